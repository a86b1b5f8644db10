/*
 * Gson type token for parsing alarm mail flag responses as AlarmMailResponse.
 */
package com.welnelor.data.repository

import com.google.gson.reflect.TypeToken

import remote.entity.cloud.AlarmMailResponse

class UserAlarmMailFlagCldResponseType : TypeToken<AlarmMailResponse>()
