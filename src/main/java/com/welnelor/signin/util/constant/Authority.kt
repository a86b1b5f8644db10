/*
 * Enumerates four authority levels (Normal, Demo, Master and Tester) with no extra data.
 */
package com.welnelor.signin.util.constant

enum class Authority {
    Normal, Demo, Master, Tester
}
