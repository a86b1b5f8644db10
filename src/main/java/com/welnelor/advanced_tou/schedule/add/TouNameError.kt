/*
 * Reasons a schedule name is rejected, held in the state's nameError.
 */
package com.welnelor.advanced_tou.schedule.add

enum class TouNameError {
    TooManyCharacters,
    AlreadyExists
}
