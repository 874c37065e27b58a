// Stand-in for the CameraX use-case result plumbing that app.core names (not served): a holder
// that accepts a use case's result, and the kinds of result.
package usecase;

public final class ResultSource {
    public enum ResultType { DEFAULT }

    public static final ResultType DEFAULT = ResultType.DEFAULT;

    private ResultSource() {
    }

    public interface ResultHolder {
        void accept(ResultPayload payload);
    }
}
