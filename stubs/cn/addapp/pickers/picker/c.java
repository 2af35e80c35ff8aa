// Stand-in for the confirm-dialog picker base of the android-pickers library (obfuscated names kept; not the original): a dialog with a title, the subclass's center view, cancel and confirm.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

public abstract class c {

    private final Activity activity;
    private String title;
    private int titleColor = Color.BLACK;
    private int submitColor = Color.BLACK;

    public c(Activity activity) {
        this.activity = activity;
    }

    /** The activity hosting the picker. */
    public Activity d() {
        return activity;
    }

    /** Title text. */
    public void c(String titleText) {
        title = titleText;
    }

    /** Title text color. */
    public void d(int color) {
        titleColor = color;
    }

    /** Confirm button text color. */
    public void e(int color) {
        submitColor = color;
    }

    /** Builds the center view shown between title and buttons. */
    @NonNull
    public abstract View j();

    /** Called when the user confirms; subclasses read their selection here. */
    public void onConfirm() {
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(j())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                })
                .create();
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setTextColor(submitColor);
        }
        int titleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
        View titleView = titleId == 0 ? null : dialog.findViewById(titleId);
        if (titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setTextColor(titleColor);
        }
    }
}
