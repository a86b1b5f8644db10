/*
 * Holds a room's id and name; same shape as SmartThingsFilterRoom.
 */
package com.welnelor.domain.model.thirdparty

data class SmartThingsRoom(
    val roomId: String,
    val roomName: String
)
