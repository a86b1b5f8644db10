/*
 * Holds a shared list of demo accounts, declared empty and read-only.
 */
package com.welnelor.domain.model.cloud

val demoAccountList = listOf<DemoAccount>()
