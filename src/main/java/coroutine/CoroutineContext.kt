/*
 * Defines an immutable context as a set of elements indexed by Key, where each element is itself a
 * context holding one entry.
 */
package coroutine

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(initial: R, operation: (R, Element) -> R): R
    fun minusKey(key: Key<*>): CoroutineContext
    operator fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) this
        else context.fold(this) { acc: CoroutineContext, element: Element ->
            val ongoingContext = acc.minusKey(element.key)
            if (ongoingContext === EmptyCoroutineContext) {
                element
            } else {
                // The interceptor, if present, is always moved to the end
                val interceptor = ongoingContext[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(ongoingContext, element)
                } else {
                    val left = ongoingContext.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }

    /**
     * Key that identifies an [Element] in a context.
     */
    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        /**
         * Keys are compared with ==, so a single element answers get and minusKey only for its own
         * key.
         */
        override fun <E : Element> get(key: Key<E>): E? =
                if (this.key == key) this as E else null

        override fun minusKey(key: Key<*>): CoroutineContext =
                if (this.key == key) EmptyCoroutineContext else this

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
                operation(initial, this)
    }
}
