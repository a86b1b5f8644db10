/*
 * Wraps a token string; the no-argument constructor gives an empty value.
 */
package com.welnelor.common_feature.domain.model

data class DaqToken(val value: String = "")
