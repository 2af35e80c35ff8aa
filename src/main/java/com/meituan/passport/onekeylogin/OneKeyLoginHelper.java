/*
 * Shows the error dialog after a one-key operator login fails, and routes the user from it either
 * to a retry or to another login page. handleLoginFailure filters out codes it does not handle and
 * reports analytics view events. It then picks a dialog layout by error code, and its button
 * listeners call invokeCallback to retry through the presenter or navigateToLogin to leave the
 * flow. navigateToLogin fills a bundle from the stored LoginRecord and hands it to
 * navigateAfterLogin, which turns recommend mode off and chooses the target page from the device
 * type and the last login type. Every method first offers its arguments to PatchProxy and runs its
 * own body only when no patch takes the call.
 */
package com.meituan.passport.onekeylogin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.ErrorCodes;
import com.meituan.passport.login.ElderLoginNavigateType;
import com.meituan.passport.login.LoginNavigateType;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.bundle.BundleBuilder;
import com.meituan.passport.RecommendHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

public final class OneKeyLoginHelper {
    /**
     * Analytics page id for the first view event, which is reported for every failure that gets
     * past the guard.
     */
    public static final String FAILED_PAGE_CID = "c_gdkxlx2v";
    /**
     * Analytics page id for the view and click events of the dialogs, which are tagged with
     * operator_type.
     */
    public static final String OPERATOR_LOGIN_CID = "c_lfb1eao8";
    /**
     * Patch hook that PatchProxy.isSupport checks at the start of each static method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7912409468870889399L);
    }

    /**
     * Reads str as the server message and i as the error code; fragment hosts the dialog and
     * recommendPresenter serves retries.
     */
    public static void handleLoginFailure(String str, final int i, final Fragment fragment, final RecommendOperatorContract.RecommendPresenter recommendPresenter) {
        Object[] objArr = {str, Integer.valueOf(i), fragment, recommendPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch takes this call, PatchProxy runs it with the same arguments and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "64a8c8e8a8f3f979ff38488e9f65c47d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "64a8c8e8a8f3f979ff38488e9f65c47d");
            return;
        }
        // A null host or presenter, or a code that either ErrorCodes check accepts, ends the call
        // before any log, analytics or dialog.
        if (fragment == null || recommendPresenter == null || ErrorCodes.isKnownErrorCode(i) || ErrorCodes.isRecommendSystemError(i, str)) {
            return;
        }
        LogUtils3.log("OperatorLoginResultUtil.loginFailed", "message = " + str, "code = " + i);
        final String operatorType = PluginManager.getInstance().operatorHook.getOperatorType();
        final String string2 = fragment.getString(R.string.passport_operator_login_dialog_text);
        // An empty server message is replaced by the default resource text, so the dialogs below
        // never show an empty message.
        if (TextUtils.isEmpty(str)) {
            str = string2;
        }
        Analytics.reportView(fragment, "b_w6b4hfry", FAILED_PAGE_CID);
        // The listeners capture this map, so their click events carry the same operator_type as
        // the view events.
        final HashMap hashMap = new HashMap();
        hashMap.put("operator_type", operatorType);
        // Code 101222 gets a two-button dialog whose positive button retries the operator login
        // and whose negative button leaves for another login page.
        if (i == 101222) {
            Analytics.reportView(fragment, "b_group_flmcqxgq_mv", OPERATOR_LOGIN_CID, hashMap);
            // A message containing operator_login_identify still gets its view event, but no
            // dialog is shown.
            if (!TextUtils.isEmpty(str) && str.contains("operator_login_identify")) {
                return;
            }
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
            builder.message = str;
            builder.positiveText = "重试";
            builder.negativeText = "其他方式登录";
            // Retry goes back through the presenter and leaves the user on the current page.
            builder.positiveListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    OneKeyLoginHelper.invokeCallback(recommendPresenter);
                }
            };
            builder.negativeListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // getActivity() is read at click time, so it reflects the fragment's
                    // attachment when the button is pressed.
                    OneKeyLoginHelper.navigateToLogin(fragment.getActivity());
                    Analytics.reportClick(fragment, "b_group_flmcqxgq_mc", OPERATOR_LOGIN_CID, hashMap);
                }
            };
            builder.build().show(fragment.getChildFragmentManager(), "fail");
        } else if (i != 101190 && i != 101157) {
            // 101223 gets its own pair of view and click events; every other code here shares the
            // tim1nc6z pair.
            if (i == 101223) {
                Analytics.reportView(fragment, "b_group_vs2vv1bs_mv", OPERATOR_LOGIN_CID, hashMap);
            } else {
                Analytics.reportView(fragment, "b_group_tim1nc6z_mv", OPERATOR_LOGIN_CID, hashMap);
            }
            if (!TextUtils.isEmpty(str) && str.contains("operator_login_identify")) {
                return;
            }
            // Only these codes show the server message; all others fall back to the default text
            String str2 = i != 101144 && i != 101116 && i != 101223 ? string2 : str;
            // For example, i = 101116 with str "msg" shows "msg", while i = 101300 shows string2
            // even when str is not empty.
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
            builder.message = str2;
            builder.positiveText = "其他方式登录";
            builder.negativeText = "取消";
            // In this layout the positive button leaves the flow and the negative button only
            // dismisses the dialog.
            builder.positiveListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    OneKeyLoginHelper.navigateToLogin(fragment.getActivity());
                    // i is captured from the method's parameters, so the click event matches the
                    // view event that was reported when the dialog appeared.
                    if (i == 101223) {
                        Analytics.reportClick(fragment, "b_group_vs2vv1bs_mc", OPERATOR_LOGIN_CID, hashMap);
                    } else {
                        Analytics.reportClick(fragment, "b_group_tim1nc6z_mc", OPERATOR_LOGIN_CID, hashMap);
                    }
                }
            };
            builder.build().show(fragment.getChildFragmentManager(), "fail");
        }
    }

    /**
     * Opens a regular login page, prefilled with the username and phone saved in LoginRecord for
     * this activity.
     */
    public static void navigateToLogin(FragmentActivity fragmentActivity) {
        Object[] objArr = {fragmentActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "242500273c008f56871721d2cf5e98b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "242500273c008f56871721d2cf5e98b0");
            return;
        }
        // LoginRecord.from is called twice, once for each saved value.
        String username = LoginRecord.from(fragmentActivity).getUsername();
        String phone = LoginRecord.from(fragmentActivity).getPhone();
        BundleBuilder builder = new BundleBuilder();
        builder.username = username;
        builder.phoneNumber = phone;
        navigateAfterLogin(fragmentActivity, builder.build());
    }

    /**
     * Clears recommend mode before navigating, so later success handling that checks
     * isRecommendMode sees it as off.
     */
    private static void navigateAfterLogin(FragmentActivity fragmentActivity, Bundle bundle) {
        Object[] objArr = {fragmentActivity, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "da4bf0bfede53441e390c83683d0c3b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "da4bf0bfede53441e390c83683d0c3b2");
            return;
        }
        RecommendHelper.getInstance().setRecommendMode(false);
        // Device type 1 always goes to the elder dynamic-account page and ignores the saved login
        // type.
        if (DeviceTypeUtils.getDeviceType() == 1) {
            Utils.navigate(fragmentActivity, ElderLoginNavigateType.DynamicAccount.navigationId(), bundle);
        } else if (LoginRecord.from(fragmentActivity).getLoginType() == LoginRecord.LoginType.ACCOUNT) {
            Utils.navigate(fragmentActivity, LoginNavigateType.AccountPassword.navigationId(), bundle);
        } else {
            Utils.navigate(fragmentActivity, LoginNavigateType.DynamicAccount.navigationId(), bundle);
        }
    }

    /**
     * Asks the presenter for a new operator login. recommendPresenter must not be null;
     * handleLoginFailure only wires this call after its null check.
     */
    public static void invokeCallback(final RecommendOperatorContract.RecommendPresenter recommendPresenter) {
        Object[] objArr = {recommendPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8499a5c197ef0a9b6345d9b0e1394d96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8499a5c197ef0a9b6345d9b0e1394d96");
        } else {
            recommendPresenter.requestOperatorLogin();
        }
    }
}
