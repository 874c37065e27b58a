// Stand-in for kotlin's Unit as a coroutine's result: the one value of a call that returns none.
package runtime;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
