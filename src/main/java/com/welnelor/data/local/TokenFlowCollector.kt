/*
 * Decodes each incoming JSON string into a Token with the manager's Gson and emits it downstream.
 */
package com.welnelor.data.local

import com.welnelor.domain.model.cloud.Token
import kotlinx.coroutines.flow.FlowCollector

class TokenFlowCollector(val collector: FlowCollector<Token>, val manager: DataStoreManager): FlowCollector<String> {

    override suspend fun emit(value: String) = collector.emit(manager.gson.fromJson(value, Token::class.java))
}
