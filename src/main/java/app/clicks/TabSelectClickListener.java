/*
 * Passes its stored WebTabBean to the onTabClick callback of a MultiTabActivity.TabAdapter when
 * clicked. Both fields are final, so each listener stays bound to one adapter and one tab, and a
 * row showing a different tab needs a new listener.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.MultiTabActivity;
import com.bravirex.hellotranslator.beans.WebTabBean;

public final class TabSelectClickListener implements View.OnClickListener {
    public final MultiTabActivity.TabAdapter owner;
    public final WebTabBean tab;

    public TabSelectClickListener(MultiTabActivity.TabAdapter tabAdapter, WebTabBean webTabBean) {
        this.owner = tabAdapter;
        this.tab = webTabBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiTabActivity.TabAdapter adapter = this.owner;
        WebTabBean item = this.tab;
        Preconditions.checkParameterIsNotNull(adapter, "this$0");
        Preconditions.checkParameterIsNotNull(item, "$item");
        // Calls onTabClick for this tab, the same callback ThumbnailSelectClickListener uses.
        adapter.onTabClick.invoke(item);
    }
}
