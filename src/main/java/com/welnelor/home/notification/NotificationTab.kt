/*
 * Lists the notification tabs in display order, each with its title string resource.
 */
package com.welnelor.home.notification

import com.welnelor.design.R

enum class NotificationTab(val stringRes: Int) {
    Notice(R.string.notice),
    Service(R.string.service)
}
