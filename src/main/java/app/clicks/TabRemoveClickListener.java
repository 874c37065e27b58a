/*
 * Passes its stored WebTabBean to the onTabRemove callback of a MultiTabActivity.TabAdapter when
 * clicked; the listener itself changes no list or store, leaving that to the callback.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.MultiTabActivity;
import com.bravirex.hellotranslator.beans.WebTabBean;

public final class TabRemoveClickListener implements View.OnClickListener {
    public final MultiTabActivity.TabAdapter owner;
    public final WebTabBean tab;

    public TabRemoveClickListener(MultiTabActivity.TabAdapter tabAdapter, WebTabBean webTabBean) {
        this.owner = tabAdapter;
        this.tab = webTabBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiTabActivity.TabAdapter adapter = this.owner;
        WebTabBean item = this.tab;
        Preconditions.checkParameterIsNotNull(adapter, "this$0");
        Preconditions.checkParameterIsNotNull(item, "$item");
        adapter.onTabRemove.invoke(item);
    }
}
