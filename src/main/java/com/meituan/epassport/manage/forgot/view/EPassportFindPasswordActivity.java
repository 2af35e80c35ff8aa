/*
 * Runs a three-step password recovery flow, choosing the fragment sequence and step titles from a
 * mode read from the launching intent. One fragment at a time is shown in the container. Fragments
 * call onNext through OnStepCallBack to advance and onFinish at the end. Values gathered across
 * steps (login, SMS code, mobile, ticket, account info) live in an activity-scoped ForgotViewModel
 * reached through the static helpers. onFinish returns the login as the activity result, then
 * either defers to a plugin hook or shows a confirmation dialog that closes the activity.
 */
package com.meituan.epassport.manage.forgot.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.dialog.SimpleDialogFragment;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.forgot.ForgotViewModel;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class EPassportFindPasswordActivity extends AppCompatActivity implements OnStepCallBack {
    public StepView mStepView;
    public SimpleActionBar mActionBar;
    /**
     * Fragments in step order; index points at the one currently shown.
     */
    public List<Fragment> mFragmentList;
    public StepView.StepAdapter mStepAdapter;
    /**
     * Current step; it starts at 0 and onNext only moves it forward.
     */
    public int index = 0;
    /**
     * Mode set by initParams; 1 and 2 select the two fragment sequences built in initFragments.
     */
    public int mMode = 1;

    static {
        Paladin.record(3075181964841077054L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is rebuilt from saved state, it is asked to finish, and the setup
        // below still runs in this call.
        if (savedInstanceState != null) {
            finish();
        }
        // A window feature must be requested before setContentView, because it cannot be changed
        // once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_find_pass));
        mStepView = findViewById(R.id.step_header);
        mActionBar = findViewById(R.id.action_bar);
        // Order matters: the mode must be read before initFragments builds the sequence, and
        // showBiz needs that list to exist.
        initParams();
        initFragments();
        showBiz();
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        // Mode 2 runs the SMS verify, account list and reset fragments; mode 1 runs account
        // verify, SMS-for-account and reset. Each case also sets the action bar title and a
        // three-title step adapter.
        switch (mMode) {
            case 2:
                EPassportVerifySmsFragment verifySmsFragment = EPassportVerifySmsFragment.newInstance(mMode);
                mFragmentList.add(verifySmsFragment);
                EPassportAccountInfoListFragment accountInfoListFragment = EPassportAccountInfoListFragment.newInstance(mMode);
                mFragmentList.add(accountInfoListFragment);
                EPassportResetPasswordFragment resetPasswordFragment = EPassportResetPasswordFragment.newInstance(mMode);
                mFragmentList.add(resetPasswordFragment);
                mActionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_forget_account_and_password", StringUtils.getString(R.string.epassport_forget_acc_pw)));
                mStepAdapter = new StepView.StepAdapter() {
                    String[] titles = new String[]{
                            EpassportTextUtils.getI18nText("ep_sdk_verify_phone_number", "验证手机号"),
                            EpassportTextUtils.getI18nText("ep_sdk_select_account", "选择账号"),
                            EpassportTextUtils.getI18nText("ep_sdk_reset_password", "重设密码")
                    };

                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public String getTitle(int position) {
                        // Positions 0 to 2 map to the three titles, and anything past the array
                        // gives null.
                        return position < titles.length ? titles[position] : null;
                    }
                };
                break;
            case 1:
                EPassportVerifyAccountFragment verifyAccountFragment = EPassportVerifyAccountFragment.newInstance(mMode);
                mFragmentList.add(verifyAccountFragment);
                EPassportVerifySmsForAccountFragment verifySmsForAccountFragment = EPassportVerifySmsForAccountFragment.newInstance(mMode);
                mFragmentList.add(verifySmsForAccountFragment);
                EPassportResetPasswordFragment resetPasswordFragment1 = EPassportResetPasswordFragment.newInstance(mMode);
                mFragmentList.add(resetPasswordFragment1);
                mActionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_forget_password", StringUtils.getString(R.string.epassport_forget_password)));
                mStepAdapter = new StepView.StepAdapter() {
                    String[] titles = new String[]{
                            EpassportTextUtils.getI18nText("ep_sdk_enter_account", "输入账号"),
                            EpassportTextUtils.getI18nText("ep_sdk_verify_phone_number", "验证手机号"),
                            EpassportTextUtils.getI18nText("ep_sdk_reset_password", "重设密码")
                    };

                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public String getTitle(int position) {
                        return position < titles.length ? titles[position] : null;
                    }
                };
                break;
        }
        mActionBar.showLeftImage();
        // The step header gets the adapter chosen above, so its labels follow the same order as
        // mFragmentList.
        mStepView.setAdapter(mStepAdapter);
    }

    private void showBiz() {
        // Hides the keyboard so input from the previous step does not stay open over the new one.
        com.meituan.epassport.base.extra.Utils.hideKeyboard(EPassportFindPasswordActivity.this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first step appears without animation; later steps slide in from the right while the
        // previous one leaves to the left.
        if (index != 0) {
            transaction.setCustomAnimations(R.anim.epassport_in_from_right, R.anim.epassport_out_to_left);
        }
        // replace swaps out whichever step is shown. commitAllowingStateLoss lets the commit go
        // ahead even after state has been saved, accepting that the change may not be restored.
        // The header is then moved to the same index.
        transaction.replace(R.id.container, mFragmentList.get(index), null).commitAllowingStateLoss();
        mStepView.setStepPosition(index);
    }

    private void initParams() {
        // A data URI takes precedence: launch_type is read as a query string and parsed,
        // defaulting to "1". Otherwise the int extra with the same key is used, also defaulting to
        // 1.
        if (getIntent() != null && getIntent().getData() != null) {
            mMode = Integer.parseInt(getQueryParameter("launch_type", String.valueOf(1)));
        } else {
            mMode = getIntent().getIntExtra("launch_type", 1);
        }
    }

    @Nullable
    public String getQueryParameter(String key, String defaultValue) {
        Intent intent = getIntent();
        if (intent == null || intent.getData() == null) {
            return defaultValue;
        }
        String data = intent.getData().getQueryParameter(key);
        // An empty value counts as missing, so "launch_type=" with no value falls back to the
        // default just like an absent key.
        return TextUtils.isEmpty(data) ? defaultValue : data;
    }

    @Override
    public void onNext() {
        // index is clamped to the last step. With three fragments, onNext at index 2 keeps 2, and
        // showBiz replaces the container with the same fragment again.
        if (index < mFragmentList.size() - 1) {
            index++;
        }
        showBiz();
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent();
        // The result is set before the hook check, so it is in place whether or not the hook takes
        // over.
        intent.putExtra("login", getLogin(this));
        setResult(RESULT_OK, intent);
        // A true return means the hook handled success itself, and no dialog is shown.
        if (EPassportManagerPlugins.getEPassportForgotHook().onResetPasswordSuccess(this)) {
            return;
        }
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment.Builder()
                .setContent(EpassportTextUtils.getI18nText("ep_sdk_modification_successful_please_use", StringUtils.getString(R.string.epassport_modify_success_hint)))
                .setRightBtnText(EpassportTextUtils.getI18nText("ep_sdk_i_know",StringUtils.getString(R.string.epassport_i_know)))
                .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                    @Override
                    public void onRightBtnClick(final View v, DialogFragment dialog) {
                        dialog.dismiss();
                        EPassportFindPasswordActivity.this.finish();
                    }

                    @Override
                    public void onLeftBtnClick(View v, DialogFragment dialog) {
                    }
                })
                .build();
        // Not cancelable, so the dialog can only be left through the right button, which also
        // finishes the activity.
        simpleDialogFragment.setCancelable(false);
        simpleDialogFragment.show(getSupportFragmentManager(), "FindPasswordSuccess");
    }

    /**
     * Every static accessor goes through ViewModelProviders.of(activity), which returns the same
     * ForgotViewModel for a given activity. Fragments that call these with getActivity() therefore
     * share one store across steps.
     */
    public static void setLogin(FragmentActivity activity, String account) {
        ViewModelProviders.of(activity).get(ForgotViewModel.class).setLogin(account);
    }

    public static void setSmsCode(FragmentActivity activity, String smsCode) {
        ViewModelProviders.of(activity).get(ForgotViewModel.class).setSmsCode(smsCode);
    }

    public static void setMobile(FragmentActivity activity, String mobile) {
        ViewModelProviders.of(activity).get(ForgotViewModel.class).setMobile(mobile);
    }

    public static void setTicket(FragmentActivity activity, String ticket) {
        ViewModelProviders.of(activity).get(ForgotViewModel.class).setTicket(ticket);
    }

    public static void setAccInfo(FragmentActivity activity, AccInfo accInfo) {
        ViewModelProviders.of(activity).get(ForgotViewModel.class).setAccInfo(accInfo);
    }

    public static String getLogin(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(ForgotViewModel.class).getLogin();
    }

    public static String getSmsCode(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(ForgotViewModel.class).getSmsCode();
    }

    public static String getMobile(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(ForgotViewModel.class).getMobile();
    }

    public static String getTicket(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(ForgotViewModel.class).getTicket();
    }

    public static AccInfo getAccInfo(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(ForgotViewModel.class).getAccInfo();
    }
}
