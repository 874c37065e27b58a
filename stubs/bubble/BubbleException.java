// Stand-in for the guide-bubble library's build exception (not served).
package bubble;

public class BubbleException extends RuntimeException {
    public BubbleException(String message) {
        super(message);
    }
}
