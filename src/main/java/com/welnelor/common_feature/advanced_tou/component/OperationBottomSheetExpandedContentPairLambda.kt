/*
 * A one-argument function object that accepts an Int pair and does nothing.
 */
package com.welnelor.common_feature.advanced_tou.component

internal class OperationBottomSheetExpandedContentPairLambda : Function1<Pair<Int, Int>, Unit> {
    override fun invoke(it: Pair<Int, Int>) {
    }
}
