/*
 * Defines nine composable lambdas, each emitting one FAQ answer composable with no arguments, so
 * answer content can be passed as a value.
 */
package com.welnelor.mypage.faq

import androidx.compose.runtime.Composable

/**
 * As top-level vals these are created once, so every read yields the same instance.
 */
internal val lambda_1: @Composable () -> Unit = { FAQChangePasswordAnswer() }
internal val lambda_2: @Composable () -> Unit = { FAQSecondPasswordAnswer() }
internal val lambda_3: @Composable () -> Unit = { FAQEnergyFlowAnswer() }
internal val lambda_4: @Composable () -> Unit = { FAQBackupAnswer() }
internal val lambda_5: @Composable () -> Unit = { FAQEnergyModeAnswer() }
internal val lambda_6: @Composable () -> Unit = { FAQNotUploadedAnswer() }
internal val lambda_7: @Composable () -> Unit = { FAQTurnOnOffAnswer() }
internal val lambda_8: @Composable () -> Unit = { FAQSystemStatusAnswer() }
internal val lambda_9: @Composable () -> Unit = { FAQPowerOutageAnswer() }
