/*
 * Scales values into k, M or G prefixed unit strings using 1000-based thresholds on the magnitude,
 * so negative values pick the same prefix as positive ones.
 */
package com.welnelor.common_feature.core.util

import kotlin.math.abs

/**
 * 가장 큰 단위를 불러옴
 */
fun Double.toUnit(unit: DataUnit) = when {
    // Checks run largest first, so 1,500,000 picks M rather than k, and exactly 1000 already
    // counts as k.
    abs(this) >= 1000000000 -> "${UnitSize.Giga.value}${unit.name}"
    abs(this) >= 1000000 -> "${UnitSize.Mega.value}${unit.name}"
    abs(this) >= 1000 -> "${UnitSize.Kilo.value}${unit.name}"
    else -> unit.name
}


/**
 * 가장 큰 단위를 불러옴
 */
fun Double.toFormattedValueWithUnit(unit: DataUnit) = when {
    abs(this) >= 1000000000 -> "${this.toFormattedNumber()} ${UnitSize.Giga.value}${unit.name}"
    abs(this) >= 1000000 -> "${this.toFormattedNumber()} ${UnitSize.Mega.value}${unit.name}"
    abs(this) >= 1000 -> "${this.toFormattedNumber()} ${UnitSize.Kilo.value}${unit.name}"
    else -> "${this.toFormattedNumber()} ${unit.name}"
}

/**
 * abs is applied first, so -2000 is formatted as a positive value with the k prefix.
 */
fun Double.toFormattedAbsoluteValueWithUnit(unit: DataUnit) = abs(this).toFormattedValueWithUnit(unit = unit)

/**
 * 입력된 데이터를 원하는 단위로 나누어서 숫자 반환
 * 3자리수 포맷으로 가져옴
 */
fun Double.toFormattedValueByUnitSizeWith3DigitFormat(unitSize: UnitSize) = when (unitSize) {
    UnitSize.Kilo -> (this / 1000).to3DigitFormat()
    UnitSize.Mega -> (this / 1000000).to3DigitFormat()
    UnitSize.Giga -> (this / 1000000000).to3DigitFormat()
}

/**
 * Returns the plain quotient with no rounding, e.g. 2500.0 with Kilo gives 2.5; RealtimeUtil
 * rounds this to one decimal.
 */
fun Double.toFormattedValueByUnitSize(unitSize: UnitSize) = when (unitSize) {
    UnitSize.Kilo -> (this / 1000)
    UnitSize.Mega -> (this / 1000000)
    UnitSize.Giga -> (this / 1000000000)
}
