/*
 * Holds a private file-level lambda that takes no arguments and does nothing.
 */
package com.welnelor.products.home_appliance

private val HomeApplianceControlPreviewLambda1 = { }
