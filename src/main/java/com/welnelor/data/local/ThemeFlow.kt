/*
 * Turns a flow of strings into a flow of Theme values, parsing each string as it is collected.
 */
package com.welnelor.data.local

import com.welnelor.domain.constants.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlow(val flow: Flow<String>): Flow<Theme> {
    override suspend fun collect(collector: FlowCollector<Theme>) = flow.collect(ThemeFlowCollector(collector))
}
