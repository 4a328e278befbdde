package coroutine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Contexts combine with +, find and drop elements by key or base AbstractKey, and fold in order. */
class CoroutineContextTest {

    private data class Name(val name: String) : CoroutineContext.Element {
        /**
         * The key is the companion, so two Names replace each other while a Name and an Id
         * coexist.
         */
        override val key: CoroutineContext.Key<*> get() = Name
        companion object : CoroutineContext.Key<Name>
    }

    private data class Id(val id: Int) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<*> get() = Id
        companion object : CoroutineContext.Key<Id>
    }

    private open class Interceptor(val tag: String) : ContinuationInterceptor {
        /**
         * Every Interceptor shares the ContinuationInterceptor key, so a context holds at most
         * one.
         */
        override val key: CoroutineContext.Key<*> get() = ContinuationInterceptor
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }

    /** A kind of interceptor with its own key, based on ContinuationInterceptor.Key. */
    private open class Dispatcher(tag: String) : Interceptor(tag) {
        /**
         * Lookups by this key go through the base key and then the cast. A plain Interceptor casts
         * to null and is not found.
         */
        companion object Key : AbstractKey<ContinuationInterceptor, Dispatcher>(ContinuationInterceptor, { it as? Dispatcher })
    }

    /** An interceptor whose own key is that AbstractKey. */
    private class KeyedDispatcher : Dispatcher("keyed") {
        /**
         * Its own key is the derived one, yet the base key still finds it.
         */
        override val key: CoroutineContext.Key<*> get() = Dispatcher
    }

    /** A key two levels down, whose topmost base is still ContinuationInterceptor.Key. */
    private val mainKey = AbstractKey<Dispatcher, Dispatcher>(Dispatcher.Key) { (it as? Dispatcher)?.takeIf { d -> d.tag == "main" } }

    private fun names(context: CoroutineContext) =
        context.fold(listOf<String>()) { acc, e -> acc + ((e as? Name)?.name ?: (e as? Id)?.id?.toString() ?: (e as Interceptor).tag) }

    @Test
    fun plusReplacesSameKeyAndKeepsInterceptorLast() {
        val io = Dispatcher("io")
        val context = io + Name("a") + Id(1) + Name("b")
        // Plus drops the old element with the same key and adds the new one. The interceptor is
        // always moved to the end, giving 1, b, io.
        assertEquals(listOf("1", "b", "io"), names(context))
        assertEquals(Name("b"), context[Name])
        // Another interceptor replaces the first and still ends last.
        val replaced = context + Interceptor("plain") + Id(2)
        // "plain" takes io's place and still ends up after Id(2).
        assertEquals(listOf("b", "2", "plain"), names(replaced))
    }

    @Test
    fun getAndMinusKeyByExactOrBaseKey() {
        val io = Dispatcher("io")
        val main = Dispatcher("main")
        val context = Name("a") + io + Id(1)
        assertSame(io, context[ContinuationInterceptor])
        assertSame(io, context[Dispatcher])
        // The derived key's cast rejects an element that does not match.
        assertNull(context[mainKey])
        assertNull((Name("a") + Interceptor("plain"))[Dispatcher])
        assertSame(main, (Name("a") + main)[mainKey])
        // Removing a key that matches nothing returns the same instance.
        assertSame(context, context.minusKey(mainKey))
        assertSame(io, io.minusKey(mainKey))
        val keyed = KeyedDispatcher()
        assertSame(keyed, (Name("a") + keyed)[Dispatcher])
        assertSame(keyed, (Name("a") + keyed)[ContinuationInterceptor])
        assertSame(keyed, (io + keyed).minusKey(Name))
        // Removing by Dispatcher drops io, since io is a Dispatcher, so the base key then finds
        // nothing.
        assertNull(context.minusKey(Dispatcher)[ContinuationInterceptor])
        assertEquals(listOf("a", "1"), names(context.minusKey(Dispatcher)))
        assertEquals(listOf("a", "io"), names(context.minusKey(Id)))

        // Removing down to one element gives that element, and then the empty context.
        val two = Name("a") + io
        // A single remaining element is returned as itself, not wrapped.
        assertSame(io, two.minusKey(Name))
        assertEquals(Name("a"), two.minusKey(ContinuationInterceptor))
        assertSame(EmptyCoroutineContext, two.minusKey(Name).minusKey(Dispatcher))
        assertSame(io, io.minusKey(Name))
    }

    @Test
    fun emptyContextIsTheIdentity() {
        val a = Name("a")
        assertSame(a, EmptyCoroutineContext + a)
        assertSame(a, a + EmptyCoroutineContext)
        assertNull(EmptyCoroutineContext[Name])
        assertSame(EmptyCoroutineContext, EmptyCoroutineContext.minusKey(Name))
        // Folding the empty context returns the initial value untouched.
        assertEquals(listOf("start"), EmptyCoroutineContext.fold(listOf("start")) { acc, _ -> acc + "element" })
        // names(e) on a single element folds just that element.
        assertEquals(listOf("start", "a", "1"), (a + Id(1)).fold(listOf("start")) { acc, e -> acc + names(e) })
    }
}
