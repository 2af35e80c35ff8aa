/*
 * One-button confirmation dialog whose title, message and button text are held in fields and
 * copied into a fixed layout only when onCreate runs. The right button forwards to
 * rightClickListener through ConfirmDialog2$1, which reads it via the static accessor
 * getRightClickListener. Because the views are filled once, values changed after the dialog has
 * been created are not shown.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.SafeDialog;

public final class ConfirmDialog2 extends SafeDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String buttonText;
    @ColorInt
    public int buttonTextColor;
    public DialogInterface.OnClickListener leftClickListener;
    public String message;
    public DialogInterface.OnClickListener rightClickListener;
    public String title;

    static {
        Paladin.record(4910685242668284016L);
    }

    public static DialogInterface.OnClickListener getRightClickListener(ConfirmDialog2 dialog) {
        return dialog.rightClickListener;
    }

    public ConfirmDialog2(@NonNull Context context) {
        super(context);
    }

    private void inflateContent() {
        View inflate = View.inflate(getContext(), Paladin.trace(R.layout.retail_category_dailog_loading), null);
        ((TextView) inflate.findViewById(R.id.retail_shop_category_dialog_title)).setText(this.title);
        ((TextView) inflate.findViewById(R.id.retail_shop_category_dialog_message)).setText(this.message);
        Button button = (Button) inflate.findViewById(R.id.retail_shop_category_dialog_button_right);
        button.setText(this.buttonText);
        // Zero is the field's unset default, so only a non-zero colour replaces the colour given
        // by the layout.
        if (this.buttonTextColor != 0) {
            button.setTextColor(this.buttonTextColor);
        }
        button.setOnClickListener(new ConfirmDialog2$1(this));
        // A null or empty buttonText hides the button entirely rather than showing a blank one.
        if (TextUtils.isEmpty(this.buttonText)) {
            button.setVisibility(View.GONE);
        }
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Content is built here rather than in the constructor, so the title, message and button
     * fields must be set before the first show.
     */
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateContent();
        setCanceledOnTouchOutside(false);
    }

    /**
     * Overrides Dialog.setTitle without calling super: the text only goes into the layout's title
     * view, and a null argument leaves the previous title unchanged.
     */
    public final void setTitle(@Nullable CharSequence charSequence) {
        if (charSequence != null) {
            this.title = charSequence.toString();
        }
    }

    /**
     * Resolves the string resource right away with the dialog's context and stores the plain text.
     */
    public final void setTitle(@StringRes int i) {
        this.title = getContext().getString(i);
    }

    private ConfirmDialog2 setTitleText(String str) {
        this.title = str;
        return this;
    }

    private ConfirmDialog2 setMessageText(String str) {
        this.message = str;
        return this;
    }

    private ConfirmDialog2 setButtonText(String str) {
        this.buttonText = str;
        return this;
    }

    private ConfirmDialog2 setButtonTextColor(int i) {
        this.buttonTextColor = i;
        return this;
    }

    private ConfirmDialog2 setLeftClickListener(DialogInterface.OnClickListener onClickListener) {
        this.leftClickListener = onClickListener;
        return this;
    }

    private ConfirmDialog2 setRightClickListener(DialogInterface.OnClickListener onClickListener) {
        this.rightClickListener = onClickListener;
        return this;
    }
}
