// Stand-in for kotlin's Continuation: a suspended call, resumed with its result.
package continuation;

public interface Resumable {
    ExecutionContext getContext();

    void resume(Object result);
}
