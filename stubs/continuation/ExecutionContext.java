// Stand-in for kotlin's CoroutineContext: the elements a coroutine runs with, found by key.
package continuation;

public interface ExecutionContext {
    /** The element under key, or null. */
    Element get(Object key);

    interface Element {
    }
}
