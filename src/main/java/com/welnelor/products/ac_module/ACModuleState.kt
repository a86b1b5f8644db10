/*
 * Screen state with one local date-time, which defaults to the moment it is created.
 */
package com.welnelor.products.ac_module

import org.joda.time.LocalDateTime

data class ACModuleState constructor(
    val today: LocalDateTime = LocalDateTime.now(),
)
