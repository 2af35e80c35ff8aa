/*
 * Runs the multi-step find-password flow. It reads a launch mode from the intent's "launch_type"
 * extra (default 1), builds an ordered list of step fragments for that mode, and shows them one at
 * a time in R.id.container. Each step fragment gets this activity as its OnStepCallBack, and
 * onNext copies the current step's map into the next step, so one map is passed along through the
 * flow. onFinish puts "part_key" and "login" from that map into a RESULT_OK intent, then finishes
 * directly, hands off to a global callback, or shows a success dialog.
 */
package com.meituan.epassport.modules.password.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.modules.password.contract.FindPasswordBaseView;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 找回密码
 */
public class V2FindPasswordActivity extends BaseActivity implements OnStepCallBack {

    /**
     * Launch mode. It picks the step list and the toolbar title.
     */
    private int mMode;
    private List<Fragment> mFragmentList;
    /**
     * Position in mFragmentList of the step on screen. It only ever increases, and it stops at the
     * last step.
     */
    private int index;

    public V2FindPasswordActivity() {
        mMode = 1;
        index = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.v2_activity_find_password, true);
        showBackButton();
        setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        // initParams has to run before initView and initFragments because both read mMode, and
        // initFragments has to run before showBiz, which indexes the list.
        initParams();
        initView();
        initFragments();
        showBiz();
    }


    private void initFragments() {
        mFragmentList = new ArrayList<>();
        // Modes 1 and 2 build three steps that end in ResetPasswordFragment, and mode 3 builds two
        // steps. Any other value leaves the list empty.
        switch (mMode) {
            case 1:
                VerifyTenantAndAccountFragment verifyTenantAndAccountFragment = VerifyTenantAndAccountFragment.newInstance(mMode);
                verifyTenantAndAccountFragment.setOnStepCallBack(this);
                mFragmentList.add(verifyTenantAndAccountFragment);
                VerifySmsCodeForAccountFragment verifySmsCodeForAccountFragment = VerifySmsCodeForAccountFragment.newInstance(mMode);
                verifySmsCodeForAccountFragment.setOnStepCallBack(this);
                mFragmentList.add(verifySmsCodeForAccountFragment);
                ResetPasswordFragment resetPasswordFragment = ResetPasswordFragment.newInstance(mMode);
                resetPasswordFragment.setOnStepCallBack(this);
                mFragmentList.add(resetPasswordFragment);
                break;
            case 2:
                VerifySmsFragment verifySmsFragment = VerifySmsFragment.newInstance(mMode);
                verifySmsFragment.setOnStepCallBack(this);
                mFragmentList.add(verifySmsFragment);
                AccountInfoListFragment accountInfoListFragment = AccountInfoListFragment.newInstance(mMode);
                accountInfoListFragment.setOnStepCallBack(this);
                mFragmentList.add(accountInfoListFragment);
                // This reuses the variable declared under case 1, because all switch cases share
                // one scope.
                resetPasswordFragment = ResetPasswordFragment.newInstance(mMode);
                resetPasswordFragment.setOnStepCallBack(this);
                mFragmentList.add(resetPasswordFragment);
                break;
            case 3:
                verifySmsFragment = VerifySmsFragment.newInstance(mMode);
                verifySmsFragment.setOnStepCallBack(this);
                mFragmentList.add(verifySmsFragment);
                accountInfoListFragment = AccountInfoListFragment.newInstance(mMode);
                accountInfoListFragment.setOnStepCallBack(this);
                mFragmentList.add(accountInfoListFragment);
                break;
        }
    }

    private void showBiz() {
        // The keyboard is hidden before every step swap, so it does not carry over onto the next
        // screen.
        Utils.hideKeyboard(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first step appears with no animation. Each later step slides in from the right while
        // the old one leaves to the left.
        if (index != 0) {
            //从第二个界面起 右边进左边出
            transaction.setCustomAnimations(R.anim.biz_in_from_right, R.anim.biz_out_to_left);
        }
        // replace removes the previous step from the container. commitAllowingStateLoss lets the
        // swap go through even after the activity's state has been saved.
        transaction.replace(R.id.container, mFragmentList.get(index), null)
                .commitAllowingStateLoss();
    }

    private void initView() {
        setToolbarTitle(getTitleByMode());
    }

    private void initParams() {
        if (getIntent() != null) {
            mMode = getIntent().getIntExtra("launch_type", 1);
        }
    }

    @StringRes
    private int getTitleByMode() {
        switch (mMode) {
            case 2:
                return R.string.biz_forget_acc_pw;
            case 3:
                return R.string.biz_forget_tenant;
            default:
                return R.string.biz_forget_password;
        }
    }

    @Override
    public void onNext() {
        // The map is read from the current step before index moves. For example, in mode 2 at
        // index 0, the VerifySmsFragment map is passed to AccountInfoListFragment at index 1.
        FindPasswordBaseView curFindPasswordBaseView = (FindPasswordBaseView) mFragmentList.get(index);
        Map<String, String> map = curFindPasswordBaseView.getMap();
        // At the last step, index does not change, so the same fragment gets its own map back and
        // is shown again.
        if (index < mFragmentList.size() - 1) {
            index++;
        }
        FindPasswordBaseView findPasswordBaseView = (FindPasswordBaseView) mFragmentList.get(index);
        findPasswordBaseView.setMap(map);
        showBiz();
    }

    @Override
    public void onFinish() {
        // The map comes from whichever step is current. In modes 1 and 2 this is normally
        // ResetPasswordFragment, whose map also holds "newpassword".
        FindPasswordBaseView curFindPasswordBaseView = (FindPasswordBaseView) mFragmentList.get(index);
        Map<String, String> map = curFindPasswordBaseView.getMap();
        Intent intent = new Intent();
        intent.putExtra("tenant", map.get("part_key"));
        intent.putExtra("login", map.get("login"));
        // The result is set before every exit path, so the caller receives tenant and login
        // however the activity closes.
        setResult(RESULT_OK, intent);
        // Mode 3 finishes at once, with no dialog and no global callback.
        if (mMode == 3) {
            finish();
        } else {
            // When a global forgot callback is registered, it receives this activity, and nothing
            // here finishes the activity.
            if (AccountGlobal.INSTANCE.mIForgotCallback != null) {
                AccountGlobal.INSTANCE.mIForgotCallback.onResetPasswordSuccess(this);
            } else {
                SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment.Builder().setContent("修改成功,下次登录请使用新密码")
                        .setRightBtnText("我知道了")
                        .setOnBtnClickListener(new SimpleDialogFragment.OnDialogBtnClickListener() {
                            @Override
                            public void onRightBtnClick(View view, DialogFragment fragment) {
                                fragment.dismiss();
                                V2FindPasswordActivity.this.finish();
                            }

                            @Override
                            public void onLeftBtnClick(View view, DialogFragment fragment) {
                            }
                        }).build();
                // The dialog cannot be cancelled, so the right button, which dismisses it and
                // finishes the activity, is the only way to close it.
                simpleDialogFragment.setCancelable(false);
                simpleDialogFragment.show(getSupportFragmentManager(), "FindPasswordSuccess");
            }
        }
    }
}
