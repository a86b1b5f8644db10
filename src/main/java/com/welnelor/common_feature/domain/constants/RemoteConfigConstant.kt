/*
 * Remote Config keys: a force-update flag per app type, plus live and test notice keys.
 */
package com.welnelor.common_feature.domain.constants

object RemoteConfigConstant {

    const val PRO_FORCE_UPDATE = "qommand_pro_force_update"

    const val HOME_FORCE_UPDATE = "qommand_home_force_update"

    const val NOTICE = "qommand_notice"

    const val NOTICE_TEST = "qommand_notice_test"
}
