/*
 * A password field that uses its own pair of open and closed eye icons and switches the text
 * between plain and masked. setChecked stores the flag, picks the icon, then calls eyeAction, so
 * the icon and the text mode always change together.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyPasswordInputText extends PasswordInputText {

    public PrettyPasswordInputText(Context context) {
        super(context);
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyPasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // Keeps the inherited checked flag in step with the icon and the text mode chosen below.
        this.checked = checked;

        @DrawableRes int drawableRes = checked
                ? R.drawable.epassport_pretty_open_eye_icon : R.drawable.epassport_pretty_close_eye_icon;
        setToggleDrawable(getResources().getDrawable(drawableRes));

        eyeAction(checked);
    }

    /**
     * 密码可见性
     */
    @Override
    public void eyeAction(boolean enable) {

        // True shows the characters in plain text; false masks them as dots.
        if (enable) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Puts the cursor after the last character so it stays at the end after the switch; empty
        // text is skipped.
        Editable editable = getText();
        if (!TextUtils.isEmpty(editable)) {
            Selection.setSelection(editable, editable.length());
        }
    }


}
