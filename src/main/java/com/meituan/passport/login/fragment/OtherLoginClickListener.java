/*
 * Handles a click on the other-login link. It shows loading on the fragment's activity, reports a
 * recommend-login failure to the monitor, switches to the normal login flow and then records the
 * switch.
 */
package com.meituan.passport.login.fragment;

import android.view.View;

import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginMonitor;
import com.meituan.passport.utils.LoadingHelper;

final class OtherLoginClickListener implements View.OnClickListener {
    private final MultipleRecommendFragment fragment;

    OtherLoginClickListener(MultipleRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoadingHelper.getInstance().showLoading(fragment.getActivity(), true);
        RecommendLoginMonitor.reportFailure();
        RecommendHelper.getInstance().jumpToNormalLogin(fragment.getActivity());
        // The login type name comes from the fragment's current loginType, which the last item
        // action set.
        LoginAnalyticsReporter.reportSwitchLoginTypeBtn(RecommendUserManager.getInstance().getLoginTypeName(fragment.loginType), "登录其他账号");
    }
}
