/*
 * Reports a tap on one language row of the ListActivity adapter by passing that row's Language to
 * the adapter's onLanguageClick callback and then refreshing the whole list.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import model.Language;
import com.bravirex.hellotranslator.activity.ListActivity;

public final class ListItemClickListener implements View.OnClickListener {
    public final Language item;
    public final ListActivity.LanguageAdapter owner;

    public ListItemClickListener(Language language, ListActivity.LanguageAdapter languageAdapter) {
        this.item = language;
        this.owner = languageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Language item = this.item;
        ListActivity.LanguageAdapter adapter = this.owner;
        Preconditions.checkParameterIsNotNull(item, "$item");
        Preconditions.checkParameterIsNotNull(adapter, "this$0");
        // Tapping a row whose language is already selected does nothing; neither the callback nor
        // the refresh runs.
        if (!item.selected) {
            adapter.getOnLanguageClick().invoke(item);
            adapter.notifyDataSetChanged();
        }
    }
}
