package com.welnelor.domain.model.thirdparty

/**
 * arguments defaults to empty and is List<Any>, so element types are not checked here.
 */
data class SmartThingsCommand(
    /**
     * 명령어 타입
     */
    val command: SmartThingsCommandType,

    /**
     * 명령어 값
     */
    val value: String,

    /**
     * 명령어 인자
     */
    val arguments: List<Any> = emptyList()
)
