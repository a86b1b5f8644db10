// Stand-in for Orbit MVI's old "simple syntax" API (org.orbitmvi.orbit.syntax.simple), which the
// served Orbit 11/12 no longer have. It hands every call on to the real Orbit 12 container:
// SimpleSyntax is Orbit 12's Syntax, SimpleContext its IntentContext, and intent/blockingIntent/
// reduce/postSideEffect/repeatOnSubscription call Orbit 12's own functions.
package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.blockingIntent as orbitBlockingIntent
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

/** The receiver of an intent block: current state, reduce, postSideEffect. */
typealias SimpleSyntax<S, SE> = Syntax<S, SE>

/** The receiver of a reduce block: holds the current state. */
typealias SimpleContext<S> = IntentContext<S>

/** Runs [transformer] on the host's container (Orbit 12 `ContainerHost.intent`). */
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit,
): Job = intent(registerIdling, transformer)

/** Runs [transformer] on the host's container and waits for it (Orbit 12 `blockingIntent`). */
fun <S : Any, SE : Any> ContainerHost<S, SE>.blockingIntent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit,
): Unit = orbitBlockingIntent(registerIdling, transformer)

/** Replaces the state with the result of [reducer] (Orbit 12 `Syntax.reduce`). */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S): Unit =
    reduce(reducer)

/** Sends [sideEffect] to the side-effect flow (Orbit 12 `Syntax.postSideEffect`). */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE): Unit =
    postSideEffect(sideEffect)

/** Runs [block] while the container has subscribers (Orbit 12 `Syntax.repeatOnSubscription`). */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.repeatOnSubscription(block: suspend CoroutineScope.() -> Unit): Unit =
    repeatOnSubscription(block)
