package io.shared.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.shared.result.Result

/**
 * A use case whose results arrive through [result]; subclasses add its sources in execute.
 */
abstract class MediatorUseCase<in P, R> {

    protected val result = MediatorLiveData<Result<R>>()

    fun observe(): LiveData<Result<R>> = result

    abstract fun execute(parameters: P)
}
