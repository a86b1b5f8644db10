/*
 * Wraps a flow of JSON strings so that each collected string is decoded into a Token using the
 * manager's Gson.
 */
package com.welnelor.data.local

import com.welnelor.domain.model.cloud.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenFlow(val flow: Flow<String>, val manager: DataStoreManager): Flow<Token> {
    override suspend fun collect(collector: FlowCollector<Token>) = flow.collect(TokenFlowCollector(collector, manager))
}
