/*
 * Holds one room's id and name for a SmartThingsFilter's room list.
 */
package com.welnelor.domain.model.thirdparty

data class SmartThingsFilterRoom(
    val roomId: String,
    val roomName: String
)
