/*
 * Shows a screen that authenticates an account by one second factor, using the username, phone,
 * international code, auth way codes and factor list that start packs into the Intent. onCreate
 * reads these back and converts the factor codes to local names. When the only way is
 * "factorList", it forwards to AuthListActivity and finishes. Otherwise the action button acts on
 * the single way: "smsCode" asks the presenter to check the phone against the account, and "pwd"
 * opens JTLoginActivity. The presenter reports back through the LoginView callbacks below, which
 * open the SMS captcha screen, show a toast, or show an image captcha whose confirmation repeats
 * the check.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.AccountLoginPresenter;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.view.api.LoginView;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * 认证界面（仅用于单一认证）
 */
public class AuthActivity extends BaseActivity implements View.OnClickListener, LoginView {
	/**
	 * Extra keys shared by start, which writes all five, and onCreate, which reads them back.
	 */
	public static final String INTENT_KEY_UNAME = "intent_key_uname";
	public static final String INTENT_KEY_AUTH_LIST = "intent_key_auth_list";
	public static final String INTENT_KEY_PHONE = "intent_key_phone";
	public static final String INTENT_KEY_INTER_CODE = "intent_key_inter_code";
	public static final String INTENT_KEY_FACTOR_LIST = "intent_key_factor_list";
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 需要认证的二次登录方式列表
	 */
	public ArrayList<AuthFactor> factorList;
	/**
	 * Auth way codes from the Intent; null when the extra is absent, which onClick treats like an
	 * empty list.
	 */
	public ArrayList<String> authWays;

	/**
	 * Joined with mPhone as "code-phone" for the check: "86" and "13800000000" give
	 * "86-13800000000".
	 */
	public String mInterCode;
	public String mPhone;
	public String mUname;
	//数据展示相关
	public AccountLoginPresenter mAuthListPresenter;
	public DialogHelper mDialogManager;

	static {
		Paladin.record(-8145306603383031329L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Paladin.trace(R.layout.activity_auth));

		// The presenter gets this activity as its LoginView, so its results arrive through the
		// callbacks of this class.
		mAuthListPresenter = new AccountLoginPresenter(this);

		mPhone = getIntent().getStringExtra(INTENT_KEY_PHONE);
		mInterCode = getIntent().getStringExtra(INTENT_KEY_INTER_CODE);
		mUname = getIntent().getStringExtra(INTENT_KEY_UNAME);
		authWays = getIntent().getStringArrayListExtra(INTENT_KEY_AUTH_LIST);
		// Unchecked cast of the serializable extra; it is null when the caller passed none.
		factorList = (ArrayList<AuthFactor>) getIntent().getSerializableExtra(INTENT_KEY_FACTOR_LIST);
		// An empty list stands in for a missing one, so neither transFactorCode nor
		// AuthListActivity receives null.
		if (factorList == null) {
			factorList = new ArrayList<AuthFactor>();
		}

		if (authWays != null && authWays.size() > 0) {
			// Codes are rewritten in place before the list can be handed to AuthListActivity.
			transFactorCode(factorList);
			// Forwarding happens only when "factorList" is the single entry; a list that also
			// holds other ways stays on this screen.
			if (authWays.size() == 1 && "factorList".equals(authWays.get(0))) {
				//直接跳转到认证方式列表界面
				AuthListActivity.start(this, mUname, factorList, mPhone, mInterCode);
				// finish() does not leave onCreate, so the dialog helper and feedback button setup
				// below still run.
				finish();
			}
		}

		mDialogManager = new DialogHelper(this);

		// The button is hidden only when a config exists and disables feedback; with no config it
		// stays visible.
		if (SsoLoginManager.getInstance().loginConfig != null && !SsoLoginManager.getInstance().loginConfig.isFeedbackEnabled()) {
			//未开启意见反馈功能
			findViewById(R.id.mFeedBackBtn).setVisibility(View.GONE);
		}
	}

	public static void start(Activity activity, String uname, ArrayList<String> authList, String phone, String internationalCode, ArrayList<AuthFactor> factorList) {
		Object[] args = {activity, uname, authList, phone, internationalCode, factorList};
		ChangeQuickRedirect redirect = AuthActivity.changeQuickRedirect;
		// When the patch proxy reports support, the call is handed to it and the Intent below is
		// never built.
		if (PatchProxy.isSupport(args, null, redirect, true, "4b58f6ab6a6c3c85efa42afaec507ad0", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, null, redirect, true, "4b58f6ab6a6c3c85efa42afaec507ad0");
			return;
		}

		Intent intent = new Intent(activity, AuthActivity.class);
		intent.putExtra(AuthActivity.INTENT_KEY_UNAME, uname);
		intent.putExtra(AuthActivity.INTENT_KEY_AUTH_LIST, authList);
		intent.putExtra(AuthActivity.INTENT_KEY_PHONE, phone);
		intent.putExtra(AuthActivity.INTENT_KEY_INTER_CODE, internationalCode);
		intent.putExtra(AuthActivity.INTENT_KEY_FACTOR_LIST, factorList);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mFeedBackBtn:
				CommonUtils.showChoiceDialog(this, mDialogManager);
				break;
			case R.id.mActionBtn:
				// With no auth ways the action button does nothing.
				if (authWays == null || authWays.size() <= 0) {
					//认证列表为空时不处理
					break;
				}

				//只处理仅有一种认证方式的情况
				if (authWays.size() == 1) {
					// Only one way is acted on. The "smsCode" check's answer comes back through
					// checkedPhoneAndMisSuccess, checkedPhoneAndMisFailed or needImgCaptcha.
					if ("smsCode".equals(authWays.get(0))) {
						//只有短信一种认证方式，直接走检查手机号mis是否匹配接口
						mAuthListPresenter.checkPhoneAndMis(mInterCode + "-" + mPhone, mUname, CommonUtils.getRiskRuleLoginContext(this), null);
					} else if ("pwd".equals(authWays.get(0))) {
						//只有密码一种，直接跳转输入密码界面
						JTLoginActivity.startLogin(this, 2, mUname, mPhone);
					} else if ("face".equals(authWays.get(0))) {
						//只有face一种认证方式

					}
				}
				break;
			case R.id.mBackBtn:
				finish();
				break;
		}
	}


	/**
	 * 将服务端返回的认证因子编码转换为本地使用的编码
	 */
	private void transFactorCode(ArrayList<AuthFactor> factorList) {
		Object[] args = {factorList};
		ChangeQuickRedirect redirect = AuthActivity.changeQuickRedirect;
		if (PatchProxy.isSupport(args, this, redirect, false, "940a6f22180cef9fc789864b25731761", 4611686018427387904L)) {
			PatchProxy.accessDispatch(args, this, redirect, false, "940a6f22180cef9fc789864b25731761");
			return;
		}

		// Each factor is compared against three server codes, and unknown codes are left
		// unchanged. For example, "SmsCode" becomes "smsCode", the same string onClick compares
		// with.
		for (AuthFactor factor : factorList) {
			if ("AccountPwd".equals(factor.getCode())) {
				factor.setCode("pwd");
			}
			if ("FaceRecognition".equals(factor.getCode())) {
				factor.setCode("face");
			}
			if ("SmsCode".equals(factor.getCode())) {
				factor.setCode("smsCode");
			}
		}
	}

	@Override
	public void onNeedCheckTodo(String msg) {
	}

	@Override
	public void getAssistCode(String assistCode) {

	}
	@Override
	public void onDeviceAuthSuccess(LoginResponse response) {

	}

	/**
	 * Only the message is shown as a short toast; errorCode is not used.
	 */
	@Override
	public void onError(int errorCode, String error) {
		ToastUtils2.show(this, error, Toast.LENGTH_SHORT);
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void onLoginSuccess(LoginResponse data) {

	}


	@Override
	public void getRequesetCode(String requestCode, int type) {

	}

	@Override
	public void needDegraded() {
	}

	@Override
	public void checkedPhoneAndMisSuccess() {
		CommonUtils.logMessage(this, "检查手机号和mis是否匹配成功");
		// Hands the phone, country code and account to the SMS captcha screen, with a from value
		// of 2.
		Intent intent = new Intent(this, SmsCaptchaCodeActivity.class);
		intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, mPhone);
		intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, mInterCode);
		intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_ACCOUNT, mUname);
		intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM, 2);
		startActivity(intent);
	}

	@Override
	public void checkedPhoneAndMisFailed(String errorMsg) {
		// The failure is both logged and shown to the user.
		CommonUtils.logMessage(this, "checkedPhoneAndMisFailed 检查手机号和mis是否匹配失败" + errorMsg);
		ToastUtils2.show(this, errorMsg, Toast.LENGTH_SHORT);
	}

	/**
	 * 需要图形验证码才能使用短信登录
	 */
	@Override
	public void needImgCaptcha() {
		CommonUtils.logMessage(this, "检查手机号和mis是否匹配 需要图形验证码");

		// The captcha fragment is tied to the username, not the phone.
		ImgAuthCodeFragment fragment = ImgAuthCodeFragment.newInstanceForAccount(mUname);
		// On confirm the same phone and account check that the action button starts is sent again.
		fragment.listener = new DialogHelper.ConfirmListener() {
			@Override
			public final void onConfirm() {
				//验证成功，可以短信登录
				mAuthListPresenter.checkPhoneAndMis(mInterCode + "-" + mPhone, mUname, CommonUtils.getRiskRuleLoginContext(AuthActivity.this), null);
			}

			@Override
			public final void onCancel() {
				//不做处理
			}
		};

		// commitAllowingStateLoss lets the fragment be added even after the activity's state was
		// saved, accepting that it may be lost on restore.
		getFragmentManager().beginTransaction().add(fragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
	}
}
