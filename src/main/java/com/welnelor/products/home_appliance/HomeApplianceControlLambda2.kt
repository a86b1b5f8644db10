/*
 * Holds a private file-level lambda of type () -> Unit whose body is empty.
 */
package com.welnelor.products.home_appliance

private val HomeApplianceControlLambda2 = { }
