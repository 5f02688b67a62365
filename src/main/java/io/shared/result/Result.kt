/*
 * Outcome of a use case: either the returned data or the caught exception.
 */
package io.shared.result

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
