/*
 * Shows a centred dialog, 303dp wide, with a title, a clearable text input, an optional error line
 * and two text buttons. onContentViewCreated caches every view in fields, and the setters use
 * these fields without null checks, so they work only after the content view has been created.
 * Button taps pass the dialog and the tapped view to the caller's OnViewCreatedListener; the
 * handlers here do not dismiss the dialog themselves. The negativeHidden flag makes
 * setNegativeButton hide that button instead of configuring it.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.clearedit.ClearEditText;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class InputDialog extends SimpleViewDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * While true, setNegativeButton only hides the button and ignores its text and listener
     * arguments.
     */
    public boolean negativeHidden = false;
    public TextView negativeButton;
    public TextView positiveButton;
    public TextView titleView;
    public ClearEditText inputView;
    /**
     * Keeps the layout's initial visibility until setErrorTip shows it; nothing in this class
     * hides it again.
     */
    public TextView errorTipView;

    static {
        Paladin.record(-6827172934598453512L);
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(Paladin.trace(R.layout.retail_common_input_dialog), null);
    }

    @Override
    public final void onContentViewCreated(View view) {
        // All later accessors dereference these fields directly, so a missing id in the layout
        // leads to a NullPointerException in the first setter that uses it.
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.inputView = (ClearEditText) view.findViewById(R.id.clearView);
        this.negativeButton = (TextView) view.findViewById(R.id.negative);
        this.positiveButton = (TextView) view.findViewById(R.id.positive);
        this.errorTipView = (TextView) view.findViewById(R.id.tv_error_tip);
    }

    public InputDialog(Context context) {
        super(context);
    }

    public final String getInputContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = InputDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d72e2de6635de7e710e5c63a6ed5e78", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d72e2de6635de7e710e5c63a6ed5e78");
        }
        // The text comes from ClearEditText.getContent, not straight from the underlying EditText.
        return this.inputView.getContent();
    }

    public final void setInputMaxLength(int i) {
        Object[] objArr = new Object[]{Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = InputDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "436dcbfab6b67caf00def7673a6d6af4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "436dcbfab6b67caf00def7673a6d6af4");
            return;
        }
        // The length limit is enforced by ClearEditText.setMaxInput.
        this.inputView.setMaxInput(i);
    }

    public final void setTitle(String str) {
        this.titleView.setText(str);
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        // 303dp is converted to pixels for the current display density; a height of -2 is
        // WindowManager.LayoutParams.WRAP_CONTENT.
        layoutParams.width = DisplayUtil2.dpToPx(303.0f);
        layoutParams.height = -2;
        return layoutParams;
    }

    public final void setInputContent(String str) {
        this.inputView.setContent(str);
    }

    public final void setPositiveButton(String str, final OnViewCreatedListener onViewCreatedListener) {
        this.positiveButton.setVisibility(View.VISIBLE);
        // A null label becomes an empty string, and the button is still made visible and
        // clickable.
        this.positiveButton.setText(str == null ? "" : str);
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // With a null listener a tap does nothing at all, and the dialog stays open.
                if (onViewCreatedListener != null) {
                    onViewCreatedListener.onClick(InputDialog.this.getDialog(), view);
                }
            }
        });
    }

    private void setNegativeHidden(boolean z) {
        this.negativeHidden = z;
        if (this.negativeHidden) {
            // Passing nulls is harmless because the hidden branch returns before either argument
            // is read.
            setNegativeButton(null, null);
        }
    }

    public final void setNegativeButton(String str, final OnViewCreatedListener onViewCreatedListener) {
        // Once hidden, every later call keeps the button hidden until negativeHidden becomes false
        // again.
        if (this.negativeHidden) {
            ViewUtils2.hide(this.negativeButton);
            return;
        }
        ViewUtils2.show(this.negativeButton);
        this.negativeButton.setText(str == null ? "" : str);
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (onViewCreatedListener != null) {
                    onViewCreatedListener.onClick(InputDialog.this.getDialog(), view);
                }
            }
        });
    }

    private void addTextWatcher(TextWatcher textWatcher) {
        this.inputView.addTextWatcher(textWatcher);
    }

    private void setMultiLine() {
        this.inputView.setInputMultiLine();
    }

    private void setInputHint(String str) {
        this.inputView.setTextHint(str);
    }

    private void setNegativeTextColor(@ColorRes int i) {
        Object[] objArr = new Object[]{Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = InputDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3dd6cb43c87a33c31578b49a59eafdbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3dd6cb43c87a33c31578b49a59eafdbe");
            return;
        }
        // The @ColorRes id is resolved to a color value through TextResources.getColor before it
        // is applied.
        this.negativeButton.setTextColor(TextResources.getColor(i));
    }

    public final void setPositiveTextColor(@ColorRes int i) {
        Object[] objArr = new Object[]{Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = InputDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0f1b0c97a66c4f27c7d08bceecfe1ce2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f1b0c97a66c4f27c7d08bceecfe1ce2");
            return;
        }
        this.positiveButton.setTextColor(TextResources.getColor(i));
    }

    private void setInputFilters(InputFilter[] inputFilterArr) {
        this.inputView.setFilters(inputFilterArr);
    }

    public final void setErrorTip(String str) {
        this.errorTipView.setVisibility(View.VISIBLE);
        // The error line is made visible on every call, including when the text is null or empty.
        this.errorTipView.setText(str);
    }

    private EditText getEditText() {
        return this.inputView.getEditText();
    }

    /**
     * The method is synchronized on this dialog. It shows the dialog through super.show() and only
     * then asks the ClearEditText to set its selection.
     */
    public final synchronized void showAndSelectInput() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = InputDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7f381581ea8a6bb00e2b1456c8332bad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7f381581ea8a6bb00e2b1456c8332bad");
            return;
        }
        super.show();
        this.inputView.setSelection();
    }
}
