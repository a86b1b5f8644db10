/*
 * Three inquiry categories; their ordinals 0, 1, 2 follow declaration order.
 */
package com.welnelor.mypage.inquiry

enum class InquiryType {
    AppIssue,
    ProductIssue,
    GeneralIssue
}
