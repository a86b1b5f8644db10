package com.welnelor.designlibrary.component.button

// Kotlin lambda 클래스 정의 (object로 pool에 들어갈 수 있음=싱글톤)
internal val SelectButtonLambda2_4: () -> Unit = {}
