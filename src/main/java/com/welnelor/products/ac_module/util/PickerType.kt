/*
 * The native picker that the page's mapper_open_calendar action asks to open.
 */
package com.welnelor.products.ac_module.util

enum class PickerType {
    Day,
    Month,
    Year,
}
