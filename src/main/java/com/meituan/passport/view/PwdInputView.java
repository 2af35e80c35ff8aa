/*
 * Builds a password input row by inflating a layout into this RelativeLayout and tying a clear
 * button and a show-password eye to the one PassportEditText it holds. The public methods work
 * through that edit text: they forward listeners, login-type data and module binding to it, set
 * its text and hint sizes, hand back its param action, focus it, or read its current text.
 * inflateView runs from the three-argument constructor, which the other two reach by chaining.
 * Each method first asks PatchProxy whether to dispatch the call elsewhere, and if so skips its
 * own body.
 */
package com.meituan.passport.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ParamAction;
import com.meituan.passport.module.Listener;
import com.meituan.passport.module.ModuleHost;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PwdInputView extends RelativeLayout implements ModuleHost {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in inflateView, so it stays null if inflation is skipped; the null checks in
     * several methods below allow for that case.
     */
    public PassportEditText editText;
    public PassportClearTextView clearView;
    public PassportPasswordEye passwordEye;

    static {
        Paladin.record(8774381971845229203L);
    }

    public PwdInputView(Context context) {
        this(context, null);
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; when the redirect check passes, the call is dispatched and
     * inflateView is never reached, leaving all three view fields null.
     */
    public PwdInputView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "40ce30a9bdb44f69136839471734b427", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "40ce30a9bdb44f69136839471734b427");
            return;
        }
        inflateView(context);
    }

    private void inflateView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "40ce30a9bdb44f69136839471734b427", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "40ce30a9bdb44f69136839471734b427");
            return;
        }
        // With a non-null root and attachToRoot true, the layout's children are added to this view
        // and inflate returns this view itself, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.passport_layout_recommend_input), this, true);
        editText = (PassportEditText) view.findViewById(R.id.input_edit_text);
        clearView = (PassportClearTextView) view.findViewById(R.id.input_clear);
        passwordEye = (PassportPasswordEye) view.findViewById(R.id.input_eye);
        // The clear button and the eye both receive the edit text to act on, and the eye is put in
        // its not-visible state before it is linked.
        clearView.setControlerView(editText);
        passwordEye.setPasswordVisible(false);
        passwordEye.setControlerView(editText);
        editText.setHintTextColor(ColorUtils2.parseColor("#80999999",Color.BLACK));

        // Applies the default hint at size 16; setHintTextSize later rebuilds the same hint string
        // with a size the caller gives.
        Utils.setHint(editText, Utils.getString(R.string.passport_enter_password), 16);
    }

    public final void setEditTextListener(PassportEditText.EditTextListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a454053c9d7ff868aee29a72f9b77da9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "a454053c9d7ff868aee29a72f9b77da9");
            return;
        }
        if (editText != null) {
            editText.setEditTextListener(listener);
        }
    }

    public String getEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2aa573e2c04aa36a74eab088c0fcbd1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2aa573e2c04aa36a74eab088c0fcbd1");
        }
        // Unlike the setters, this has no null check, so it may only be called once inflation has
        // set editText.
        return editText.getText().toString();
    }

    public final void focusAndShowKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1e3693ca7dc98f52b0dc58b8e2e98f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1e3693ca7dc98f52b0dc58b8e2e98f8");
            return;
        }
        // Neither step checks editText for null; focus is taken first and then Utils is asked to
        // show the soft keyboard for that same field.
        editText.requestFocus();
        Utils.showSoftInput(getContext(), editText);
    }

    @Override
    public final void bindModule(Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "2634214e63e721b401ed1ae73d2bec05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "2634214e63e721b401ed1ae73d2bec05");
            return;
        }
        // Fulfils the ModuleHost contract by handing the listener straight to the edit text; like
        // getEditText it assumes editText is set.
        editText.bindModule(listener);
    }

    public void setLoginType(String name, String uuid, String loginAlias) {
        if (PatchProxy.isSupport(new Object[]{name, uuid, loginAlias}, this, changeQuickRedirect, false, "4580b848d1c77d3d6c7a3f39f52569ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, uuid, loginAlias}, this, changeQuickRedirect, false, "4580b848d1c77d3d6c7a3f39f52569ec");
            return;
        }
        if (editText != null) {
            editText.setLoginType(name, uuid, loginAlias);
        }
    }

    public ParamAction<String> getParamAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "422f1e6825bf1f124598894b28c4cf71", 4611686018427387904L)) {
            return (ParamAction<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "422f1e6825bf1f124598894b28c4cf71");
        }
        // Returns the edit text's own ParamAction object, so this view adds nothing of its own to
        // it.
        return editText.getParamAction();
    }

    public void setHintTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "ef60cbef6c661d11a0b49584eee9ea9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "ef60cbef6c661d11a0b49584eee9ea9f");
            return;
        }
        Context context = getContext();
        // When no context is available the hint is left as it is; otherwise the hint string is
        // fetched again and applied at the new size, for example 14 in place of the default 16.
        if (context != null) {
            Utils.setHint(editText, context.getString(R.string.passport_enter_password), size);
        }
    }

    public void setTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "d455f9eb96a784e8dba4044da6df38e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "d455f9eb96a784e8dba4044da6df38e7");
            return;
        }
        if (editText != null) {
            // Changes only the size of typed text; the hint size is set separately through
            // setHintTextSize.
            editText.setTextSize(size);
        }
    }

}
