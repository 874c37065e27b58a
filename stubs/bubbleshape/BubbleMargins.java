// Stand-in for the guide-bubble library's margins (not served): space in pixels added around
// the anchor's bounds before a component is placed beside them.
package bubbleshape;

public class BubbleMargins {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BubbleMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
