/*
 * Gson type token for parsing user information updates as UpdateUserInformationResponse.
 */
package com.welnelor.data.repository

import com.google.gson.reflect.TypeToken

import remote.entity.cloud.UpdateUserInformationResponse

class UserInformationCldResponseType : TypeToken<UpdateUserInformationResponse>()
