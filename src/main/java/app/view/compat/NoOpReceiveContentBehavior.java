/*
 * Accepts content a view receives (paste, drop, insert) and returns every payload unchanged as its
 * remainder, so it consumes none of it; INSTANCE is one shared object.
 */
package app.view.compat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class NoOpReceiveContentBehavior implements OnReceiveContentViewBehavior {
    public static final NoOpReceiveContentBehavior INSTANCE = new NoOpReceiveContentBehavior();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
        // Hands the given value back unchanged.
        return payload;
    }
}
