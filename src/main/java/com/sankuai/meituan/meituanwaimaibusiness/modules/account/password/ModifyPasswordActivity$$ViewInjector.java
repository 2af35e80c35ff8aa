/*
 * Binds the three password fields of ModifyPasswordActivity and attaches a click listener, built
 * with the activity, to the confirm button. reset clears the fields but leaves the listener on the
 * button.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ModifyPasswordActivity$$ViewInjector {
    public static void inject(Finder finder, final ModifyPasswordActivity target, Object source) {
        View view;
        // Each missing id fails with the quoted field name, so the layout must hold all three edit
        // texts.
        view = finder.findRequiredView(source, R.id.et_modify_password_current, "field 'mCurrentPassword'");
        target.mCurrentPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_modify_password_new, "field 'mNewPassword'");
        target.mNewPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_modify_password_new_confirm, "field 'mNewPasswordConfirm'");
        target.mNewPasswordConfirm = (EditText) view;
        // The button gets no field; it is looked up only to attach the listener, and a missing id
        // fails with the quoted method name.
        view = finder.findRequiredView(source, R.id.btn_modify_password_confirm, "method 'modify'");
        view.setOnClickListener(new ModifyPasswordClickListener(target));
    }

    public static void reset(ModifyPasswordActivity target) {
        target.mCurrentPassword = null;
        target.mNewPassword = null;
        target.mNewPasswordConfirm = null;
    }
}
