/*
 * Alert dialog with a quiz's about text under its title and one confirm button; the null listener
 * leaves closing to the dialog.
 */
package name.wwd.various.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows what a quiz is about, under its title.
 */
public class AboutDialog extends AlertDialog {

    /**
     * Resolves the string resource first, then builds as with plain text.
     */
    public AboutDialog(Activity activity, String title, int aboutMessage) {
        this(activity, title, activity.getString(aboutMessage));
    }

    public AboutDialog(Activity activity, String title, String about) {
        super(activity);
        setTitle(title);
        setMessage(about);
        setButton(BUTTON_POSITIVE, "确认", (DialogInterface.OnClickListener) null);
    }
}
