/*
 * Gson type token for parsing password reset responses as FindAccountResponse.
 */
package com.welnelor.data.repository

import com.google.gson.reflect.TypeToken

import remote.entity.cloud.FindAccountResponse

class UserResetPasswordCldResponseType : TypeToken<FindAccountResponse>()
