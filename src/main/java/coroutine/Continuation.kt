package coroutine

/**
 * A computation that is resumed once with a value or an exception.
 */
interface Continuation<in T> {
    val context: CoroutineContext

    /**
     * Success carries the value, failure the exception.
     */
    fun resumeWith(result: Result<T>)
}
