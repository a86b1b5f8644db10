/*
 * Holds the path prefix shared by the embedded command endpoints.
 */
package com.welnelor.data.remote.service

const val COMMAND_BASE_URL = "/v1/ems/command/"
