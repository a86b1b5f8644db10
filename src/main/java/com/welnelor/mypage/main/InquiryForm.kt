package com.welnelor.mypage.main

/**
 * 1:1 문의 입력값을 보관하는 데이터 클래스입니다.
 *
 * @property subject 문의 제목 입력값입니다.
 * @property text 문의 내용 입력값입니다.
 * @property emailAddress 문의 답변을 받을 이메일 주소입니다.
 */
data class InquiryForm(val subject: String, val text: String, val emailAddress: String)
