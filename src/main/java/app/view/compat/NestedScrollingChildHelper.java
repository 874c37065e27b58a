/*
 * Links a scrolling child view to one ancestor that accepts nested scrolling, keeping a separate
 * ancestor for touch input (type 0) and non-touch input (type 1). startNestedScroll walks up the
 * parent chain and remembers the first parent that accepts. The dispatch methods forward
 * pre-scroll, scroll and fling events to the remembered parent, and stopNestedScroll notifies it
 * and forgets it. A parent is tried through NestedScrollingParent3, then NestedScrollingParent2,
 * then the plain ViewParent methods; the plain methods are used only for touch, and an
 * AbstractMethodError from them is logged rather than rethrown. Calls should run start, then
 * dispatches, then stop, and start and dispatch do nothing unless nestedScrollingEnabled is true.
 */
package app.view.compat;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

public class NestedScrollingChildHelper {
    /**
     * Set by startNestedScroll for type 0 and cleared by stopNestedScroll; a null value means no
     * touch-driven nested scroll is active.
     */
    public ViewParent nestedParentTouch;
    public ViewParent nestedParentNonTouch;

    /**
     * Gates start and every dispatch but not stopNestedScroll, so a parent that is already
     * recorded can still be stopped after the flag is turned off.
     */
    public boolean nestedScrollingEnabled;

    public final View view;

    /**
     * A reusable two-element buffer used when a caller passes no consumed array. Its contents are
     * overwritten on the next dispatch.
     */
    public int[] nestedOffsetScratch;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    /**
     * Flings always go to the touch parent; a non-touch parent is never consulted here.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    return parent.onNestedFling(view, velocityX, velocityY, consumed);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                            "method onNestedFling", e);
                }
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                try {
                    return parent.onNestedPreFling(view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                            "method onNestedPreFling", e);
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when the parent reports that it consumed some of the distance.
     * offsetInWindow is filled with how far the parent's reaction moved this view in the window.
     */
    public boolean dispatchNestedPreScroll(int deltaX, int deltaY, int[] consumed,
                                           int[] offsetInWindow, int type) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }

            // Zero movement skips the parent entirely and only resets offsetInWindow.
            if (deltaX != 0 || deltaY != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    if (nestedOffsetScratch == null) {
                        nestedOffsetScratch = new int[2];
                    }
                    consumed = nestedOffsetScratch;
                }
                // Clearing first ensures that whatever the parent writes is its own consumption. A
                // non-touch dispatch to a plain ViewParent leaves both values at 0, so the method
                // returns false.
                consumed[0] = 0;
                consumed[1] = 0;
                if (parent instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2) parent).onNestedPreScroll(view, deltaX, deltaY,
                            consumed, type);
                } else if (type == 0) {
                    // ViewParent's own nested scrolling methods only cover the touch type
                    try {
                        parent.onNestedPreScroll(view, deltaX, deltaY, consumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                                "method onNestedPreScroll", e);
                    }
                }

                // For example, if the view's window y was 300 before the call and the parent then
                // scrolled so it sits at 260, offsetInWindow[1] ends up as -40.
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Same as the internal dispatch, but the boolean result is discarded. Consumption is reported
     * through the consumed array when one is given.
     */
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                     int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type, consumed);
    }

    /**
     * The touch-only form with no consumed array. Its result says whether anything was dispatched.
     */
    public boolean dispatchNestedScrollOffset(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                              int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, 0, null);
    }

    /**
     * Returns true whenever a parent exists and any delta is nonzero, regardless of how much the
     * parent actually used.
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed,
                                                      int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }

            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                // A caller-supplied array is not cleared, so the parent's consumption adds to the
                // values already in it.
                if (consumed == null) {
                    if (nestedOffsetScratch == null) {
                        nestedOffsetScratch = new int[2];
                    }
                    consumed = nestedOffsetScratch;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                if (parent instanceof NestedScrollingParent3) {
                    ((NestedScrollingParent3) parent).onNestedScroll(view, dxConsumed, dyConsumed,
                            dxUnconsumed, dyUnconsumed, type, consumed);
                } else {
                    // Parents older than NestedScrollingParent3 cannot report consumption, so all
                    // unconsumed distance counts as taken. For example, dyUnconsumed of 15 with
                    // consumed at [0, 0] yields [0, 15].
                    consumed[0] += dxUnconsumed;
                    consumed[1] += dyUnconsumed;
                    if (parent instanceof NestedScrollingParent2) {
                        // First try the NestedScrollingParent2 API
                        ((NestedScrollingParent2) parent).onNestedScroll(view, dxConsumed,
                                dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        // ViewParent's own nested scrolling methods only cover the touch type
                        try {
                            parent.onNestedScroll(view, dxConsumed, dyConsumed,
                                    dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                                    "method onNestedScroll", e);
                        }
                    }
                }

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                // No motion, no dispatch. Keep offsetInWindow up to date.
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }


    /**
     * Any type other than 0 or 1 yields null, so hasNestedScrollParent is false and every dispatch
     * returns false.
     */
    public final ViewParent getNestedScrollParent(int type) {
        // Type 0 is touch, type 1 is non-touch.
        switch (type) {
            case 0:
                return nestedParentTouch;
            case 1:
                return nestedParentNonTouch;
        }
        return null;
    }


    public boolean hasNestedScrollParent(int type) {
        return getNestedScrollParent(type) != null;
    }


    /**
     * If a parent is already recorded for this type, returns true at once without asking again.
     * Otherwise it returns false when disabled, when the chain ends, or when no parent accepts.
     */
    public boolean startNestedScroll(int axes, int type) {
        if (hasNestedScrollParent(type)) {
            return true;
        }
        if (nestedScrollingEnabled) {
            ViewParent parent = view.getParent();
            // child tracks the direct child of the parent currently being asked, while view
            // remains the original target passed to every callback.
            View child = view;
            while (parent != null) {
                boolean accepted = false;
                if (parent instanceof NestedScrollingParent2) {
                    accepted = ((NestedScrollingParent2) parent)
                            .onStartNestedScroll(child, view, axes, type);
                } else if (type == 0) {
                    // ViewParent's own nested scrolling methods only cover the touch type
                    try {
                        accepted = parent.onStartNestedScroll(child, view, axes);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                                "method onStartNestedScroll", e);
                    }
                }
                // For a type other than 0 or 1, an accepting parent is notified but not recorded,
                // so later dispatches for that type find no parent.
                if (accepted) {
                    // This parent accepted the nested scroll operation. Remember it for later.
                    switch (type) {
                        case 0:
                            nestedParentTouch = parent;
                            break;
                        case 1:
                            nestedParentNonTouch = parent;
                            break;
                    }

                    if (parent instanceof NestedScrollingParent2) {
                        // First try the NestedScrollingParent2 API
                        ((NestedScrollingParent2) parent)
                                .onNestedScrollAccepted(child, view, axes, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedScrollAccepted(child, view, axes);
                        } catch (AbstractMethodError e) {
                            Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                                    "method onNestedScrollAccepted", e);
                        }
                    }
                    return true;
                }
                // A ViewParent that is not a View leaves child unchanged while the walk continues
                // upward.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }


    /**
     * Does nothing when no parent is recorded for the type. Otherwise the parent is notified first
     * and then forgotten, so a later start searches the parent chain again.
     */
    public void stopNestedScroll(int type) {
        ViewParent parent = getNestedScrollParent(type);
        if (parent != null) {
            if (parent instanceof NestedScrollingParent2) {
                // First try the NestedScrollingParent2 API
                ((NestedScrollingParent2) parent).onStopNestedScroll(view, type);
            } else if (type == 0) {
                // ViewParent's own nested scrolling methods only cover the touch type
                try {
                    parent.onStopNestedScroll(view);
                } catch (AbstractMethodError e) {
                    Log.e("ViewParentCompat", "ViewParent " + parent + " does not implement interface " +
                            "method onStopNestedScroll", e);
                }
            }
            switch (type) {
                case 0:
                    nestedParentTouch = null;
                    break;
                case 1:
                    nestedParentNonTouch = null;
                    break;
            }
        }
    }

}
