package coroutine

/**
 * A key made from [baseKey] and a [safeCast], so that elements of a subtype can be looked up
 * by a key of their own while being stored under the base key.
 */
open class AbstractKey<B : CoroutineContext.Element, E : B>(
        baseKey: CoroutineContext.Key<B>,
        private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * A chain of AbstractKeys collapses to its root base key, so every level matches the same
     * root.
     */
    private val topmostKey: CoroutineContext.Key<*> =
            if (baseKey is AbstractKey<*, *>) baseKey.topmostKey else baseKey

    /**
     * True for this key itself and for the topmost base key.
     */
    fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key

    /**
     * Null when the element is not of type E.
     */
    fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
