// Stand-in for the guide-bubble library's component interface (not served): the view a guide
// shows, placed against the anchor's bounds.
package app.guide;

import android.view.LayoutInflater;
import android.view.View;

public interface GuideComponent {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
