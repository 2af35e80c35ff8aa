/*
 * Builds the forgot-password web address and opens it in the app's web view. The base is the
 * current SSO environment's IAM service address with the verify-mobile path appended. Query
 * parameters then carry the platform tag, the configured client id and the login name. Phone
 * details from a login response are added when an operator type is given. The finished URL is
 * logged and handed to CommonWebViewActivity.
 */
package com.meituan.ssologin.utils.business;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.activity.CommonWebViewActivity;

public final class ForgetPasswordHelper {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Relative path joined onto the environment's service address; it is public and non-final, so
	 * other code can reassign it before a URL is built.
	 */
	public static String verifyMobilePath;
	
	static {
		Paladin.record(2056472874501362165L);
		verifyMobilePath = "dc/pass/forget/verify-mobile";
	}
	
	/**
	 * Joins the base and the path by plain concatenation with no separator added, so the base
	 * address has to end in a slash for the path to form its own segment; a base ending in "/"
	 * yields that base followed by dc/pass/forget/verify-mobile.
	 */
	private static String getVerifyMobileUrl() {
		// When PatchProxy reports support for this method, the result comes from
		// PatchProxy.accessDispatch and the body below is skipped.
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d1e688847fb06eb89259400c7bc99704", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d1e688847fb06eb89259400c7bc99704");
		}
		return SsoEnvironment.getEnvironment().getIamSrvUrl() + verifyMobilePath;
	}

    public static void openForgetPassword(Activity activity, String loginName, int operatorType, LoginResponse.Data dada) {
		if (PatchProxy.isSupport(new Object[]{activity, loginName, Integer.valueOf(operatorType), (Object) dada}, null, changeQuickRedirect, true, "0fd0038db691d9a90a7ef85aed8da65c", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{activity, loginName, Integer.valueOf(operatorType), (Object) dada}, null, changeQuickRedirect, true, "0fd0038db691d9a90a7ef85aed8da65c");
			return;
		}
        // buildUpon keeps whatever path and query the parsed address already has, and each
        // appendQueryParameter call adds an encoded pair after them.
        Uri.Builder builder = Uri.parse(getVerifyMobileUrl()).buildUpon();
        builder.appendQueryParameter("os", "android");
        builder.appendQueryParameter("client_id", SsoLoginManager.getInstance().loginConfig.clientId);
        builder.appendQueryParameter("loginName", loginName);
        // Phone details are added only when operatorType is positive and a response is present;
        // with operatorType 0 or a null dada the URL carries just os, client_id and loginName.
        if (operatorType > 0 && dada != null) {
            builder.appendQueryParameter("type", dada.getType());
            builder.appendQueryParameter("mobile", dada.getMobile());
            builder.appendQueryParameter("interCode", dada.getInterCode());
        }
        // build() is called again for the web view, so logging and opening each produce their own
        // Uri from the same builder state.
        CommonUtils.logMessage(activity, "forgetPassword url: " + builder.build().toString());
        CommonWebViewActivity.startWebview(activity, builder.build().toString());
    }

    /**
     * Works like the public overload, but first adds caller-supplied mobile and interCode when
     * they are non-empty; TextUtils.isEmpty treats null and "" alike, so either one skips its
     * parameter.
     */
    private static void openForgetPassword(Activity activity, String loginName, String mobile, String interCode, int operatorType, LoginResponse.Data dada) {
		if (PatchProxy.isSupport(new Object[]{activity, loginName, mobile, interCode, Integer.valueOf(operatorType), (Object) dada}, null, changeQuickRedirect, true, "aa1c5b64601640534f9f4695bf335cec", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{activity, loginName, mobile, interCode, Integer.valueOf(operatorType), (Object) dada}, null, changeQuickRedirect, true, "aa1c5b64601640534f9f4695bf335cec");
			return;
		}
        Uri.Builder builder = Uri.parse(getVerifyMobileUrl()).buildUpon();
        builder.appendQueryParameter("os", "android");
        builder.appendQueryParameter("client_id", SsoLoginManager.getInstance().loginConfig.clientId);
        builder.appendQueryParameter("loginName", loginName);
        if (!TextUtils.isEmpty(mobile)) {
            builder.appendQueryParameter("mobile", mobile);
        }
        if (!TextUtils.isEmpty(interCode)) {
            builder.appendQueryParameter("interCode", interCode);
        }
        // appendQueryParameter adds pairs rather than replacing them, so when both sources are
        // present the URL holds mobile and interCode twice, with the caller's values first.
        if (operatorType > 0 && dada != null) {
            builder.appendQueryParameter("type", dada.getType());
            builder.appendQueryParameter("mobile", dada.getMobile());
            builder.appendQueryParameter("interCode", dada.getInterCode());
        }
        // Passes the fixed string "SsoHelper" where the public overload passes the activity.
        CommonUtils.logMessage("SsoHelper", "forgetPassword url: " + builder.build().toString());
        CommonWebViewActivity.startWebview(activity, builder.build().toString());
    }
}
