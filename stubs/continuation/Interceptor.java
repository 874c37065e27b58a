// Stand-in for kotlin's ContinuationInterceptor: the context element that decides where a
// continuation resumes.
package continuation;

public interface Interceptor extends ExecutionContext.Element {
    Resumable intercept(Resumable continuation);

    final class Key {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
