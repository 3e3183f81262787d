/*
 * Small base types for view-model steps: one with a plain run, one with a suspending run, and one
 * whose run collects a flow that the subclass supplies into a handler that the subclass also
 * supplies.
 */
package app.course.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * The view-model steps below are run by the coroutine that launches them:
 * `launchIO { Step(viewModel).run() }`.
 */
abstract class BaseRunnable {
    abstract fun run()
}

abstract class FlowableRunnable {
    abstract suspend fun run()
}

/**
 * Hands every value of main() to onCollect until the flow ends or the coroutine is cancelled.
 */
abstract class FlowableCoroutine<T> {
    abstract fun main(): Flow<T>

    abstract suspend fun onCollect(data: T)

    suspend fun run() = main().collect { onCollect(it) }
}
