// Stand-in for androidx's ViewPropertyAnimatorUpdateListener: told of each animation step of a view.
package app.view.compat;

import android.view.View;

public interface ViewUpdateCallback {
    void onAnimationUpdate(View view);
}
