/*
 * Names the three kinds of change an update operation can make.
 */
package com.welnelor.domain.constants.type

enum class OperationUpdateType {
    Add, Edit, Delete
}
