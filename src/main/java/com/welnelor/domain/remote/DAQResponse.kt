/*
 * Describes a response body in which every field is a nullable string that defaults to null, so
 * any field not supplied stays null.
 */
package com.welnelor.domain.remote

data class DAQResponse(
    val path: String? = null,
    val data: String? = null,
    val resCode: String? = null,
    val resMsg: String? = null,
    val message: String? = null,
    val resData: String? = null,
    val timestamp: String? = null,
    val status: String? = null

)
