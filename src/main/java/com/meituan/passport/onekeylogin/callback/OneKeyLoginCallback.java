/*
 * Handles a successful one-key operator login, with one entry point for a Fragment host and one
 * for a FragmentActivity host. Each path checks that the host is still live and labels the result
 * as -999, signup or login from the returned User. It then reports that label and, depending on
 * recommend mode and the inherited reportEnabled and shouldLogin flags, reports further events and
 * completes the login through LoginUtils. Finally it stores the login type, tells CleanThresholds
 * about the success, and reports a success event for the operator named by pageCid. pageCid is set
 * once in the constructor and is read on each of these paths.
 */
package com.meituan.passport.onekeylogin.callback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaMobileLoginReport;
import com.meituan.passport.exception.skyeyemonitor.module.ChinaTelecomLoginReport;
import com.meituan.passport.exception.skyeyemonitor.module.NewChinaUnicomLoginReport;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.pojo.User;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.CleanThresholds;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.RecommendHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class OneKeyLoginCallback extends BaseSuccessCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as the analytics page id and as the operator key in reportOperator, which matches
     * china_tele, china_mobile or china_unicom.
     */
    public String pageCid;

    static {
        Paladin.record(1234092096387718956L);
    }

    /**
     * str becomes pageCid unless a patch takes the constructor, in which case the field is left
     * unset here.
     */
    public OneKeyLoginCallback(Fragment fragment, String str) {
        super(fragment);
        Object[] objArr = {fragment, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "807e6a8e838f846ba75fbdd35cfc2bed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "807e6a8e838f846ba75fbdd35cfc2bed");
        } else {
            this.pageCid = str;
        }
    }

    @Override
    public final void onSuccess(Object obj, Fragment fragment) {
        String str;
        User user = (User) obj;
        // A detached fragment makes the whole callback a no-op: nothing is reported, logged in or
        // recorded.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // A null User gives the label -999. newreg == 1 gives signup, and any other value gives
        // login.
        if (user == null) {
            str = "-999";
        } else if (user.newreg == 1) {
            str = "signup";
        } else {
            str = "login";
        }
        // The result event is sent on every live path, whether or not recommend mode or either
        // flag is set.
        LoadingHelper.getInstance().reportLoginResult(fragment.getActivity(), 1, this.pageCid, str);
        // The success event is skipped in recommend mode, and navigateAfterLogin in the helper
        // turns that mode off.
        if (!RecommendHelper.getInstance().isRecommendMode()) {
            LoadingHelper.getInstance().reportLoginSuccess(fragment.getActivity(), this.pageCid, str);
        }
        // reportEnabled and shouldLogin are inherited from BaseSuccessCallback; each one gates
        // only the call directly under it.
        if (this.reportEnabled) {
            LoadingHelper.getInstance().reportOperatorLogin(fragment.getActivity(), this.pageCid, str, 1);
        }
        if (this.shouldLogin) {
            // The user reaches LoginUtils.login only when shouldLogin is set. Otherwise the
            // user only feeds the result label.
            LoginUtils.login(user, fragment.getActivity(), 500, RecommendUserManager.getInstance().getApiTypeCode(this.pageCid), true);
        }
        // The stored login type is CHINA_MOBILE whatever pageCid holds, and it is written through
        // the application context, not the host.
        LoginRecord.from(ContextHolder.getContext()).setLoginType(LoginRecord.LoginType.CHINA_MOBILE);
        // CleanThresholds is told about the success even when shouldLogin is false.
        CleanThresholds.getInstance().onLoginSuccess(fragment.getActivity());
        // Runs last, after the stored login type has already been updated.
        reportOperator(this.pageCid);
    }

    @Override
    public final void onSuccess(Object obj, FragmentActivity fragmentActivity) {
        String str;
        User user = (User) obj;
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }
        if (user == null) {
            str = "-999";
        } else if (user.newreg == 1) {
            str = "signup";
        } else {
            str = "login";
        }
        LoadingHelper.getInstance().reportLoginResult(fragmentActivity, 1, this.pageCid, str);
        if (!RecommendHelper.getInstance().isRecommendMode()) {
            LoadingHelper.getInstance().reportLoginSuccess(fragmentActivity, this.pageCid, str);
        }
        if (this.reportEnabled) {
            LoadingHelper.getInstance().reportOperatorLogin(fragmentActivity, this.pageCid, str, 1);
        }
        if (this.shouldLogin) {
            LoginUtils.login(user, fragmentActivity, 500, RecommendUserManager.getInstance().getApiTypeCode(this.pageCid), true);
        }
        LoginRecord.from(ContextHolder.getContext()).setLoginType(LoginRecord.LoginType.CHINA_MOBILE);
        CleanThresholds.getInstance().onLoginSuccess(fragmentActivity);
        reportOperator(this.pageCid);
    }

    /**
     * Uses the same steps as onSuccess for a Fragment host, but takes a User that is already
     * typed.
     */
    private void handleSuccess(User user, Fragment fragment) {
        String str;
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        if (user == null) {
            str = "-999";
        } else if (user.newreg == 1) {
            str = "signup";
        } else {
            str = "login";
        }
        LoadingHelper.getInstance().reportLoginResult(fragment.getActivity(), 1, this.pageCid, str);
        if (!RecommendHelper.getInstance().isRecommendMode()) {
            LoadingHelper.getInstance().reportLoginSuccess(fragment.getActivity(), this.pageCid, str);
        }
        if (this.reportEnabled) {
            LoadingHelper.getInstance().reportOperatorLogin(fragment.getActivity(), this.pageCid, str, 1);
        }
        if (this.shouldLogin) {
            LoginUtils.login(user, fragment.getActivity(), 500, RecommendUserManager.getInstance().getApiTypeCode(this.pageCid), true);
        }
        LoginRecord.from(ContextHolder.getContext()).setLoginType(LoginRecord.LoginType.CHINA_MOBILE);
        CleanThresholds.getInstance().onLoginSuccess(fragment.getActivity());
        reportOperator(this.pageCid);
    }

    /**
     * Uses the same steps as onSuccess for an activity host, but takes a User that is already
     * typed.
     */
    private void handleSuccess(User user, FragmentActivity fragmentActivity) {
        String str;
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }
        if (user == null) {
            str = "-999";
        } else if (user.newreg == 1) {
            str = "signup";
        } else {
            str = "login";
        }
        LoadingHelper.getInstance().reportLoginResult(fragmentActivity, 1, this.pageCid, str);
        if (!RecommendHelper.getInstance().isRecommendMode()) {
            LoadingHelper.getInstance().reportLoginSuccess(fragmentActivity, this.pageCid, str);
        }
        if (this.reportEnabled) {
            LoadingHelper.getInstance().reportOperatorLogin(fragmentActivity, this.pageCid, str, 1);
        }
        if (this.shouldLogin) {
            LoginUtils.login(user, fragmentActivity, 500, RecommendUserManager.getInstance().getApiTypeCode(this.pageCid), true);
        }
        LoginRecord.from(ContextHolder.getContext()).setLoginType(LoginRecord.LoginType.CHINA_MOBILE);
        CleanThresholds.getInstance().onLoginSuccess(fragmentActivity);
        reportOperator(this.pageCid);
    }

    /**
     * str must be non-null, because hashCode() is called on it with no null check.
     */
    private void reportOperator(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbf4ee7a489fc69e62e44acbce7be435", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbf4ee7a489fc69e62e44acbce7be435");
            return;
        }
        // 65535 is the char maximum and matches no case below, so any unmatched str falls to
        // default and reports nothing.
        char c = 65535;
        // The hash only picks a candidate; equals then confirms it, so a different string with the
        // same hash still leaves c at 65535.
        switch (str.hashCode()) {
            case -1250703982:
                if (str.equals("china_tele")) {
                    c = 0;
                    break;
                }
                break;
            case 472856714:
                if (str.equals("china_mobile")) {
                    c = 1;
                    break;
                }
                break;
            case 701169273:
                if (str.equals("china_unicom")) {
                    c = 2;
                    break;
                }
                break;
        }
        // Each matched operator sends its own success report, and every report is passed a null
        // map.
        switch (c) {
            case 0:
                ChinaTelecomLoginReport.reportChinaTelecomLoginSuccess((Map) null);
                return;
            case 1:
                ChinaMobileLoginReport.reportChinaMobileLoginSuccess((Map) null);
                return;
            case 2:
                NewChinaUnicomLoginReport.reportNewChinaUnicomLoginSuccess((Map) null);
                return;
            default:
                return;
        }
    }
}
