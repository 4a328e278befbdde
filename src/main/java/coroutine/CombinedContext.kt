package coroutine

/**
 * A context of several elements: [left] holds the earlier ones and [element] the last one.
 */
class CombinedContext(
        private val left: CoroutineContext,
        private val element: CoroutineContext.Element
) : CoroutineContext {

    /**
     * Checks [element] first, then walks left.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A loop rather than recursion, so long chains do not deepen the stack.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost part is not combined, so its own get ends the walk.
                return next[key]
            }
        }
    }

    /**
     * Visits left to right: [left] is folded first, then [element].
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            operation(left.fold(initial, operation), element)

    /**
     * Gives the rest without the matching element, or this when nothing matches.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Only the first match is removed, since left is returned unchecked.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Unchanged contexts are reused, not rebuilt.
            newLeft === left -> this
            // A single remaining element stands alone, e.g. (A, B) minus A's key gives B.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
}
