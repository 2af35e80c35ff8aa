/*
 * Asks for a left and a right margin in two text fields, showing the current values as hints. The
 * dialog opens with the soft keyboard raised. Pressing the confirm button hides the keyboard and
 * dismisses the dialog. Both raw strings then go to the callback, and the fields are cleared for
 * the next use.
 */
package com.meituan.android.uitool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MeasureDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-532881314804909040L);
    }

    /**
     * Obtained in onCreate and used only to hide the keyboard on confirm.
     */
    public InputMethodManager inputMethodManager;       //软键盘显示或者隐藏代理类

    public EditText leftEdit; //左边距
    public EditText rightEdit;//右边距

    /**
     * May be null; then confirming only closes the dialog and the typed text is kept.
     */
    public MeasureCallback callback;

    public interface MeasureCallback {
        void onConfirm(String leftVal, String rightVal);
    }

    public MeasureDialog(@NonNull Context context) {
        this(context, R.style.Pxe_UE_Measure_Dialog);
    }

    private MeasureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clearing this flag lets the dialog's fields take keyboard input, and STATE_VISIBLE
            // asks for the keyboard to show when the window gains focus.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        setContentView(Paladin.trace(R.layout.pxe_measure_dialog));
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        leftEdit = findViewById(R.id.dialog_edit_text_left);
        rightEdit = findViewById(R.id.dialog_edit_text_right);
        TextView okBtn = findViewById(R.id.dialog_ensure);
        okBtn.setOnClickListener(this);

        // Outside touches cannot close it, so the confirm button is the only way out through this
        // class.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (inputMethodManager != null) {
            // Uses the left field's window token; both fields share the dialog window, so this
            // hides the keyboard for either.
            inputMethodManager.hideSoftInputFromWindow(leftEdit.getWindowToken(), 0);
        }
        dismiss();
        if (callback != null) {
            callback.onConfirm(leftEdit.getText().toString(), rightEdit.getText().toString());
            // Clearing happens only when a callback exists; empty fields let the hints show again
            // next time.
            leftEdit.setText("");
            rightEdit.setText("");
        }
    }

    private void setCallback(MeasureCallback callback) {
        this.callback = callback;
    }

    private void showHints(int hintLeft, int hintRight) {
        if (PatchProxy.isSupport(new Object[]{hintLeft, hintRight}, this, changeQuickRedirect, false, "9c1acf83ea3f4621f98292dbfb78506f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hintLeft, hintRight}, this, changeQuickRedirect, false, "9c1acf83ea3f4621f98292dbfb78506f");
            return;
        }
        // Hints appear only while a field is empty, and the values are shown as dp.
        leftEdit.setHint("当前左边距: " + hintLeft + " dp");
        rightEdit.setHint("当前右边距: " + hintRight + " dp");
    }
}
