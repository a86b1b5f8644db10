/*
 * Holds one nullable string property, abc, with data-class equality and copy.
 */
package remote.entity.cloud

data class ErrorDtMap(val abc: String?)
