package com.welnelor.mypage.main

/**
 * 기본 no-op 클릭 액션입니다.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Singleton default for click slots that should ignore taps.
     */
    override fun invoke() {
        // No-op by default
    }
}
