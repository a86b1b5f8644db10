/*
 * Declares the class tmp, which has no members or behavior.
 */
package com.welnelor.domain

class tmp {
}
