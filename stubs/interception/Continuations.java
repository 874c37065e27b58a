// Stand-in for kotlin's intercepted(): a continuation as its context's interceptor resumes it.
package interception;

import continuation.ExecutionContext;
import continuation.Interceptor;
import continuation.Resumable;

public final class Continuations {
    private Continuations() {
    }

    public static Resumable intercepted(Resumable continuation) {
        ExecutionContext.Element element = continuation.getContext().get(Interceptor.Key.INSTANCE);
        return element instanceof Interceptor ? ((Interceptor) element).intercept(continuation) : continuation;
    }
}
