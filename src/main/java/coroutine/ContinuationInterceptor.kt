/*
 * Defines the context element that can wrap continuations, identified by its companion Key. get
 * and minusKey are overridden so that a key of type AbstractKey is matched through its isSubKey
 * and tryCast checks against this interceptor's key. Any other key matches only when it is exactly
 * the Key object.
 */
package coroutine

/**
 * An interceptor for continuations.
 */
interface ContinuationInterceptor : CoroutineContext.Element {
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        return if (ContinuationInterceptor.Key === key) this as E else null
    }

    fun releaseContinuation(continuation: Continuation<*>) {}

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) {
                EmptyCoroutineContext
            } else this
        }
        return if (ContinuationInterceptor.Key === key) EmptyCoroutineContext else this
    }

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
}
