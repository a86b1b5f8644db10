/*
 * Holds the base URL constant and the endpoint paths that CloudInterceptor sends without an
 * Authorization header.
 */
package com.welnelor.data.module

private const val DEFAULT_URL = "https://defualturl"
internal val NO_AUTH_ENDPOINT_LIST = listOf<String>(
    "/manager/apis/v2/managements/users/validations/email-user-id",
    "/authentication/apis/v2/login/social",
    "/manager/apis/v2/managements/mobiles/pro-apps/terms"
)
