/*
 * Attaches a click listener built with UnbindPhoneActivity to its bind button. reset has nothing
 * to clear because no view is kept in a field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class UnbindPhoneActivity$$ViewInjector {
    public static void inject(Finder finder, final UnbindPhoneActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_unbind_phone_bind, "method 'bindPhone'");
        view.setOnClickListener(new UnbindPhoneClickListener(target));
    }

    public static void reset(UnbindPhoneActivity target) {
    }
}
