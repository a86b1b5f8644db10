/*
 * Holds cellular details; the data plan pair defaults to null and the identifiers default to
 * empty.
 */
package com.welnelor.domain.model.cloud

data class CldACCellularInformation(
    val dataPlan: Pair<Double, Double>? = null,
    val modemId: String = "",
    val simId: String = ""
)
