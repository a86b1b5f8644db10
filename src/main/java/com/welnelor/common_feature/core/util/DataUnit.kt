/*
 * Lists measurement unit names only; it holds no conversion logic.
 */
package com.welnelor.common_feature.core.util

enum class DataUnit {
    W, Wh, Wp, V, A, Vms, Hz, VAR, I,
}
