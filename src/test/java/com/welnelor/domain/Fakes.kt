package com.welnelor.domain

import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/** A call a fake received: method name (property getters as getX) and arguments. */
typealias Call = Pair<String, List<Any?>>

/**
 * Test stand-in for a domain interface (repository): every call is recorded in [calls] and
 * answered by [answer]; suspend functions answer at once.
 */
inline fun <reified T : Any> fake(
    calls: MutableList<Call> = mutableListOf(),
    noinline answer: (name: String, args: List<Any?>) -> Any? = { _, _ -> null },
): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
    val a = args.orEmpty().filterNot { it is Continuation<*> }
    when (method.name) {
        "hashCode" -> System.identityHashCode(proxy)
        "equals" -> proxy === a[0]
        "toString" -> "fake ${T::class.simpleName}"
        else -> answer(method.name, a).also { calls += method.name to a }
    }
} as T
