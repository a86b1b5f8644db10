/*
 * Receives each upstream string, passes it through Theme.parse, and forwards the result
 * downstream.
 */
package com.welnelor.data.local

import com.welnelor.domain.constants.Theme
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlowCollector(val collector: FlowCollector<Theme>): FlowCollector<String> {

    override suspend fun emit(value: String) = collector.emit(Theme.parse(value))
}
