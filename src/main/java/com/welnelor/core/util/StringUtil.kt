/*
 * String helpers for temperature text, numeric form validation and region display names.
 */
package com.welnelor.core.util

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.design.R
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.constants.Region

/**
 * 문자열에 온도 기호를 붙여서 반환함.
 */
fun String.toFormattedTemperature(): String = "º$this"

/**
 * Blank and non-digit input fail, so negatives and decimals such as "1.5" fail too. Otherwise the
 * bounds are inclusive: with min 1 and max 10, "10" succeeds and "11" fails.
 */
fun String.validationMinMaxNumber(min: Double, max: Double): ValidationState {
    return when {
        this.isBlank() -> ValidationState.Fail
        this.isNumberUnit() ->
            when {
                this.toDouble() < min -> ValidationState.Fail
                this.toDouble() > max -> ValidationState.Fail
                else -> ValidationState.Success
            }

        else -> ValidationState.Fail
    }
}

fun String.validationStepValue(step: Int, min: Double, max: Double): ValidationState {
    return when {
        // Blank input returns Normal here, unlike the min-max check, which fails it.
        this.isBlank() -> ValidationState.Normal
        // The value must parse as an Int and be a multiple of a non-zero step before the range
        // check. With step 5, "15" passes on and "17" fails; a step of 0 fails, and digits beyond
        // Int range fail too.
        this.isNumberUnit() ->
            if (this.toIntOrNull()?.let { step != 0 && it % step == 0 } == true) this.validationMinMaxNumber(min, max)
            else ValidationState.Fail

        else -> ValidationState.Fail
    }
}

// 숫자 자리수가 1자리 이상일 때 문자열을 0으로 시작할 수 있어서, digit only 조건만 추가함.
fun String.isNumberUnit(): Boolean =
    TextUtils.isDigitsOnly(this) && this.toDoubleOrNull() != null

@Composable
fun Region.getLocationName(): String {
    // The four US variants share one label, Stage and Dev get fixed text, and any other region
    // gets an empty string.
    return when (this) {
        Region.US,
        Region.StageUS,
        Region.DevUS,
        Region.QaUS -> stringResource(R.string.region_us)

        Region.Australia -> stringResource(R.string.re_26)
        Region.NewZealand -> stringResource(R.string.re_27)
        Region.Europe -> stringResource(R.string.re_25)
        Region.Stage -> "Stage"
        Region.Dev -> "Dev"
        else -> ""
    }
}
