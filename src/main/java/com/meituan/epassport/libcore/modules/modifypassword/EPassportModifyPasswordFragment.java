/*
 * Runs the password-change form: it reads the original and new passwords, checks them locally, and
 * passes them to a presenter that reports back through the IEPassportModifyPasswordView callbacks
 * (loading, success, failure). The presenter is created in onCreate and is then told about pause,
 * destroy and hidden-state changes. On success or failure, the plugin hook from EpassportPlugins
 * gets the first chance to handle the result. Only when the hook declines does the fragment show
 * its own toast and, on success, close the activity. Every method first offers PatchProxy a chance
 * to substitute its body.
 */
package com.meituan.epassport.libcore.modules.modifypassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码
 */
public class EPassportModifyPasswordFragment extends BaseFragment implements IEPassportModifyPasswordView {

    static {
        PaladinResolver.register("e39362ca768dccca5f6b7f44be2fde14");
    }

    /**
     * This is set in onCreate with this fragment as its view. onPause, onDestroy and
     * onHiddenChanged dereference it without a null check, so they depend on onCreate having run
     * first.
     */
    private IEPassportModifyPasswordPresenter mModifyPasswordPresenter;
    private TextView mOriginalPasswordTv;
    private TextView mNewPasswordTv;
    private Button mCompleteBtn;
    private SimpleActionBar mSimpleActionBar;
    /**
     * When this is non-null and PatchProxy.isSupport accepts a method's key, that method's body is
     * replaced by PatchProxy.accessDispatch with the same arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returns a fresh fragment with no arguments on every call.
     */
    public static EPassportModifyPasswordFragment instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "52c2b9923d86df663668ed2db15a3f83", 4611686018427387904L)) {
            return (EPassportModifyPasswordFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "52c2b9923d86df663668ed2db15a3f83");
        }
        return new EPassportModifyPasswordFragment();
    }

    public EPassportModifyPasswordFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d0c9cf7edf8a8dfd12975a66f6e38f05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d0c9cf7edf8a8dfd12975a66f6e38f05");
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its view, so its callbacks land on the methods
        // below.
        mModifyPasswordPresenter = new EPassportModifyPasswordPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "dd172c1bbbbeba9489a51064e897cdf4", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "dd172c1bbbbeba9489a51064e897cdf4");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(PaladinResolver.resolve(R.layout.epassport_fragment_change_pwd), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "feb93fe781890f50f023ac20a9df0f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "feb93fe781890f50f023ac20a9df0f9a");
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        mOriginalPasswordTv = view.findViewById(R.id.origin_pwd);
        mNewPasswordTv = view.findViewById(R.id.new_pwd);
        mCompleteBtn = view.findViewById(R.id.complete_button);
        // throttleFirst lets through only the first click in each one-second window. For example,
        // taps at 0.0s, 0.4s and 1.2s trigger doChangePassword at 0.0s and 1.2s; the 0.4s tap is
        // dropped, so a double tap sends at most one request.
        RxView.clicks(mCompleteBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "cba8a49832ca38cac4d7000ef720bc2f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "cba8a49832ca38cac4d7000ef720bc2f");
                return;
            }
            doChangePassword();
        });

        mSimpleActionBar = view.findViewById(R.id.action_bar);
        // The action bar's left image acts as a back button that finishes the hosting activity.
        mSimpleActionBar.setLeftImage(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4941cf62dec2cadd999e045e58557064", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4941cf62dec2cadd999e045e58557064");
                return;
            }
            // This skips finish() when the activity is already finishing or gone, which also
            // avoids calling it on a null activity.
            if (LifecycleUtils.isActivityFinish(getActivity())) {
                return;
            }
            getActivity().finish();
        });
    }

    private void doChangePassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72b866a099f26d702a55c892a0151931", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72b866a099f26d702a55c892a0151931");
            return;
        }
        if (checkParams()) {
            // Both fields are read again here, after checkParams has accepted the same values.
            mModifyPasswordPresenter.changePassword(ViewUtils.getText(mOriginalPasswordTv), ViewUtils.getText(mNewPasswordTv));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. For an empty original password and a new password of "abc", only "please enter the
     * original password" is shown. Only the new password is tested against
     * RegularUtils.isPassword; the original only has to be non-empty.
     */
    private boolean checkParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e34ca33be00433c0f43134fcb266e96a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e34ca33be00433c0f43134fcb266e96a");
        }
        if (TextUtils.isEmpty(ViewUtils.getText(mOriginalPasswordTv))) {
            showToast("请输入原密码");
            return false;
        }
        if (TextUtils.isEmpty(ViewUtils.getText(mNewPasswordTv))) {
            showToast("请输入新密码");
            return false;
        }
        if (!RegularUtils.isPassword(ViewUtils.getText(mNewPasswordTv))) {
            // This uses a string resource holding the password-rule message, not a literal.
            showToast(R.string.epassport_password_rule);
            return false;
        }
        return true;
    }

    /**
     * 密码修改成功，告诉用户即可
     */
    @Override
    public void onModifyPasswordSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f1fc62c1c78cedc58121dc17a4b743d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f1fc62c1c78cedc58121dc17a4b743d");
            return;
        }
        // Results can arrive after the user has left the screen, so both callbacks return silently
        // once the activity is finishing.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // A true return means the hook has fully handled success, so the default toast and finish
        // are skipped.
        if (EpassportPlugins.getInstance().getEPassportModifyPasswordHookV2().onModifyPasswordSuccess(getActivity())) {
            return;
        }
        showToast("修改成功");
        getActivity().finish();
    }


    /**
     * 密码修改失败，统一处理异常
     */
    @Override
    public void onModifyPasswordFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "859b8e05bcd4a5fd7dc4ee8c7f81d06e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "859b8e05bcd4a5fd7dc4ee8c7f81d06e");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The error handler turns the raw throwable into an EpassportException. The result is
        // null-checked below before use.
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);
        // As with success, a true return from the hook suppresses the default error toast.
        if (EpassportPlugins.getInstance().getEPassportModifyPasswordHookV2().onModifyPasswordFailed(getActivity(), epassportException)) {
            return;
        }
        // A message is shown only when the exception exists and isShow() allows it; otherwise the
        // failure passes without visible feedback.
        if (epassportException != null && epassportException.isShow()) {
            showToast(epassportException.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac5b098b3fff2aa303a8f63eac2f20b9", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac5b098b3fff2aa303a8f63eac2f20b9");
        }
        // This returns null while the fragment is not attached to an activity.
        return getActivity();
    }


    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e83ccac0d4e04bcda0e51886db8026d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e83ccac0d4e04bcda0e51886db8026d");
            return;
        }
        // Loading state is delegated to BaseFragment's progress display; hideLoading passes false
        // to the same method.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4129d4a84446345f52da10aa44a2e87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4129d4a84446345f52da10aa44a2e87");
            return;
        }
        showProgress(false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8aaa0767141eb40ee599eb35a0e8ce10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8aaa0767141eb40ee599eb35a0e8ce10");
            return;
        }
        super.onPause();
        // The presenter is told about pause after the framework's own pause handling.
        mModifyPasswordPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe5af115e0411894a1c2dba3b9e75bb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe5af115e0411894a1c2dba3b9e75bb4");
            return;
        }
        super.onDestroy();
        // The presenter gets its destroy notice after the fragment's own teardown.
        mModifyPasswordPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is boxed as a Byte, 1 or 0, so it can go in PatchProxy's Object argument
        // array.
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bac625549c9bde696c33bcb39231dabe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bac625549c9bde696c33bcb39231dabe");
            return;
        }
        super.onHiddenChanged(hidden);
        // Hide and show changes are forwarded so the presenter can react when the fragment is
        // hidden without being destroyed.
        mModifyPasswordPresenter.onHiddenChanged(hidden);
    }
}
