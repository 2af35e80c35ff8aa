// Stand-in for the confirm-dialog picker base of the android-pickers library (obfuscated names kept; not the original): a dialog with a title, the subclass's center view, cancel and confirm.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public abstract class c {

    private final Activity activity;
    private String title;
    private int titleColor = Color.BLACK;
    private int cancelColor = Color.BLACK;
    private int submitColor = Color.BLACK;
    private int titleTextSize;
    private int cancelTextSize;
    private int submitTextSize;
    private CharSequence cancelText;
    private CharSequence submitText;
    private AlertDialog dialog;
    private boolean resetFlag;

    /** The hosting activity, as subclasses read it directly. */
    protected final Activity c_4;

    /** Divider line settings a subclass hands to its wheels (the library's lineConfig). */
    protected cn.addapp.pickers.common.LineConfig K = new cn.addapp.pickers.common.LineConfig();
    private int topLineColor;
    private int topHeight;

    public c(Activity activity) {
        this.activity = activity;
        this.c_4 = activity;
    }

    /** The hosting activity, used as the context for toasts. */
    public Activity g() {
        return activity;
    }

    /** Title text color. */
    public void f(int color) {
        titleColor = color;
    }

    /** The activity hosting the picker. */
    public Activity d() {
        return activity;
    }

    /** Title text. */
    public void c(String titleText) {
        title = titleText;
    }

    /** Cancel button text color. */
    public void d(int color) {
        cancelColor = color;
    }

    /** Confirm button text color. */
    public void e(int color) {
        submitColor = color;
    }

    /** Cancel button text. */
    public void a(int textRes) {
        cancelText = activity.getString(textRes);
    }

    public void a(CharSequence text) {
        cancelText = text;
    }

    /** Confirm button text. */
    public void b(int textRes) {
        submitText = activity.getString(textRes);
    }

    public void b(CharSequence text) {
        submitText = text;
    }

    /** Title text size in sp; 0 keeps the default. */
    public void j(int sizeSp) {
        titleTextSize = sizeSp;
    }

    /** Cancel button text size in sp; 0 keeps the default. */
    public void h(int sizeSp) {
        cancelTextSize = sizeSp;
    }

    /** Confirm button text size in sp; 0 keeps the default. */
    public void i(int sizeSp) {
        submitTextSize = sizeSp;
    }

    /** Color of the line under the title bar; only stored here. */
    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    /** Height of the title bar in dp; only stored here. */
    public void setTopHeight(int heightDp) {
        topHeight = heightDp;
    }

    /** Builds the center view shown between title and buttons. */
    @NonNull
    public abstract View j();

    /** Called when the user confirms; subclasses read their selection here. */
    public void onConfirm() {
    }

    /**
     * Confirm button handler. By default it runs onConfirm and closes the picker; a subclass that
     * overrides it decides itself whether to close (with c()).
     */
    public void i() {
        onConfirm();
        c();
    }

    /**
     * Boolean setup flag; BaseTimePicker passes true under the name "isReset". Its effect in the
     * library is unknown here, so it is only stored (guess).
     */
    public void a(boolean reset) {
        resetFlag = reset;
    }

    /** The confirm button of the showing picker; null before show(). */
    public View h() {
        return dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The window of the showing picker dialog; null before show(). */
    public Window getWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    /** Closes the picker if it is showing. */
    public void c() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(j())
                .setNegativeButton(cancelText != null ? cancelText : activity.getString(android.R.string.cancel), null)
                .setPositiveButton(submitText != null ? submitText : activity.getString(android.R.string.ok), null)
                .create();
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setTextColor(submitColor);
            if (submitTextSize > 0) {
                ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, submitTextSize);
            }
            // Set after show so the dialog stays open unless i() closes it.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    i();
                }
            });
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setTextColor(cancelColor);
            if (cancelTextSize > 0) {
                cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize);
            }
        }
        int titleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
        View titleView = titleId == 0 ? null : dialog.findViewById(titleId);
        if (titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setTextColor(titleColor);
            if (titleTextSize > 0) {
                ((android.widget.TextView) titleView).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            }
        }
    }
}
