package io.shared.domain

import io.shared.result.Result

/**
 * Runs business logic on the caller's thread; executeNow wraps the outcome in a [Result].
 */
abstract class UseCase<in P, R> {

    fun executeNow(parameters: P): Result<R> {
        return try {
            Result.Success(execute(parameters))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    abstract fun execute(parameters: P): R
}
