/*
 * Gson type token that deserializes storm cover settings into untyped Any values.
 */
package com.welnelor.data.repository

import com.google.gson.reflect.TypeToken

class StormCoverSettingCldResponseType : TypeToken<Any>()
