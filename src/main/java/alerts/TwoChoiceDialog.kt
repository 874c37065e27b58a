/*
 * Builds, only when dialog is first read, an AlertDialog whose content is the two-choice layout,
 * with a click listener on each choice that is given this object and the number 2.
 */
package alerts

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.TextView
import app.clicks.ActionSwitchClickListener
import app.clicks.DialogSwitchClickListener
import com.bravirex.hellotranslator.R

/**
 * A dialog with two choices (dialog_two_choice): each closes the dialog and then runs its action.
 */
class TwoChoiceDialog(
    activity: Activity,
    @JvmField val firstAction: () -> Unit,
    @JvmField val secondAction: () -> Unit,
) {
    @JvmField
    val dialog: Lazy<AlertDialog> = lazy {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_two_choice, null, false)
        // Here this is the TwoChoiceDialog, since lazy's initializer lambda has no receiver of its
        // own.
        view.requireViewById<TextView>(R.id.tvFirstChoice).setOnClickListener(ActionSwitchClickListener(this, 2))
        view.requireViewById<TextView>(R.id.tvSecondChoice).setOnClickListener(DialogSwitchClickListener(this, 2))
        AlertDialog.Builder(activity).setView(view).create()
    }
}
