// Stand-in for kotlin's UninitializedPropertyAccessException (a final class): a lateinit property
// was read before it was set.
package runtime;

public class UninitializedPropertyException extends RuntimeException {
    public UninitializedPropertyException(String message) {
        super(message);
    }
}
