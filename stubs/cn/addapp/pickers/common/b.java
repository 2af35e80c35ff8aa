// Stand-in for the confirm popup of the android-pickers library (cn.addapp.pickers.common.ConfirmPopup, obfuscated names kept; not the original): a dialog with a title, the subclass's center view, cancel and submit.
package cn.addapp.pickers.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class b<V extends View> {

    /** The hosting activity, as subclasses read it directly. */
    protected final Activity c_3;
    private CharSequence title;
    private CharSequence submitText;
    private int titleColor = Color.BLACK;
    private int submitColor = Color.BLACK;
    private int titleTextSize;
    private int cancelTextSize;
    private int submitTextSize;
    private DialogInterface.OnDismissListener onDismissListener;
    private AlertDialog dialog;

    public b(Activity activity) {
        this.c_3 = activity;
    }

    /** The hosting activity. */
    public Activity g() {
        return c_3;
    }

    /** The context resources are read from. */
    public Activity e() {
        return c_3;
    }

    /** Cancel button text size in sp. */
    public void h(int sizeSp) {
        cancelTextSize = sizeSp;
    }

    /** Title text. */
    public void c(CharSequence text) {
        title = text;
    }

    /** Title text size in sp. */
    public void j(int sizeSp) {
        titleTextSize = sizeSp;
    }

    /** Title text color. */
    public void f(int color) {
        titleColor = color;
    }

    /** Submit button text. */
    public void b(CharSequence text) {
        submitText = text;
    }

    /** Submit button text size in sp. */
    public void i(int sizeSp) {
        submitTextSize = sizeSp;
    }

    /** Submit button text color. */
    public void e(int color) {
        submitColor = color;
    }

    /** Whether the popup is showing. */
    public boolean b() {
        return dialog != null && dialog.isShowing();
    }

    /** Builds the center view shown between title and buttons. */
    @NonNull
    public abstract V k();

    /** Called after the popup closed from its submit button. */
    public void l() {
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog = new AlertDialog.Builder(c_3)
                .setTitle(title)
                .setView(k())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(submitText != null ? submitText : c_3.getString(android.R.string.ok), null)
                .create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setTextColor(submitColor);
            if (submitTextSize > 0) {
                ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, submitTextSize);
            }
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    l();
                }
            });
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && cancelTextSize > 0) {
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize);
        }
        int titleId = c_3.getResources().getIdentifier("alertTitle", "id", "android");
        View titleView = titleId == 0 ? null : dialog.findViewById(titleId);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setTextColor(titleColor);
            if (titleTextSize > 0) {
                ((TextView) titleView).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            }
        }
    }
}
