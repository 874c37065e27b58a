/*
 * Tracks axis bit flags per input type; getAxes returns their union.
 */
package app.view.compat;

public class NestedScrollAxes {
    public int touchAxes;
    public int nonTouchAxes;

    public int getAxes() {
        return touchAxes | nonTouchAxes;
    }
}
