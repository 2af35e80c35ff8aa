/*
 * Lets the signed-in user replace their login name with a new one. The fragment shows the current
 * login, keeps the submit button enabled only while the input has text, checks the input locally
 * and passes it to a presenter created in onCreate. The presenter calls back through the view
 * interface to toggle the progress indicator and to report success or failure. In each outcome a
 * plugin hook may handle the result before the fragment's own toast or finish. Pause, hide and
 * destroy events are passed on to the presenter.
 */
package com.meituan.epassport.libcore.modules.modifyaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class EPassportModifyAccountFragment extends BaseFragment implements IEPassportModifyAccountView {
    static {
        PaladinResolver.record("8c47c319f64ee69ddf6f3f95e32f67e7");
    }

    /**
     * Assigned in onViewCreated; changeAccount and checkParams read it, so they rely on the view
     * having been created.
     */
    private EditText mNewAccountEt;
    /**
     * Created in onCreate, before onViewCreated wires the button, so it exists by the time any tap
     * reaches changeAccount.
     */
    private EPassportModifyAccountPresenter mModifyAccountPresenter;

    public static EPassportModifyAccountFragment instance() {
        return new EPassportModifyAccountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModifyAccountPresenter = new EPassportModifyAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(PaladinResolver.resolve(R.layout.epassport_fragment_change_account), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SimpleActionBar actionBar = view.findViewById(R.id.action_bar);
        // The back arrow finishes the host activity unless that activity is already finishing.
        actionBar.setLeftImage(v -> {
            if (!LifecycleUtils.isActivityFinish(getActivity())) {
                getActivity().finish();
            }
        });

        TextView originAccountView = view.findViewById(R.id.origin_account);
        // Shows the current login, read from the SDK with this fragment's context.
        originAccountView.setText(String.format("原账号: %s", EPassportSDK.getInstance().getLogin(getContext())));

        mNewAccountEt = view.findViewById(R.id.user_account);
        Button completeChangeBtn = view.findViewById(R.id.complete_button);
        completeChangeBtn.setOnClickListener(v -> {
            changeAccount();
        });

        // throttleFirst(1, SECONDS) drops further taps for one second after an accepted tap, so a
        // quick double tap sends a single request.
        RxView.clicks(completeChangeBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            changeAccount();
        });

        // The complete button is enabled only while a new account has been typed
        RxTextView.textChanges(mNewAccountEt).map(sequence -> !TextUtils.isEmpty(sequence))
                .subscribe(completeChangeBtn::setEnabled);
    }

    /**
     * Nothing reaches the presenter unless every check passes; a failed check only shows a toast.
     */
    private void changeAccount() {
        if (checkParams()) {
            mModifyAccountPresenter.changeAccount(ViewUtils.getText(mNewAccountEt));
        }
    }

    /**
     * The empty check runs before the username pattern, so blank input gets the "cannot be null"
     * message rather than the rule text; the first failing check returns false.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(ViewUtils.getText(mNewAccountEt))) {
            showToast(R.string.epassport_login_can_not_be_null);
            return false;
        }
        if (!RegularUtils.isUsername(ViewUtils.getText(mNewAccountEt))) {
            showToast(R.string.epassport_username_rule);
            return false;
        }
        return true;
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void changeSuccess() {
        // Because of short-circuiting, the hook is not called when the activity is finishing. When
        // the hook's changeSuccess returns true it has handled the result, and only on false does
        // the fragment toast and close.
        if (!LifecycleUtils.isActivityFinish(getActivity())
                && !EpassportPlugins.getInstance().getEPassportModifyAccountHookV2()
                .changeSuccess(this.getActivity())) {
            showToast(R.string.account_changed);
            getActivity().finish();
        }
    }

    @Override
    public void changeFailed(Throwable throwable) {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // The error handler's result may be null, hence the null check below. If the hook does
            // not consume the failure, a toast appears only for an exception that is marked to be
            // shown.
            final EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
            if (!EpassportPlugins.getInstance().getEPassportModifyAccountHookV2().changeFailed(getActivity(), exception)) {
                if (exception != null && exception.isShow()) {
                    showToast(exception.getShowMessage());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These lifecycle calls are forwarded so the presenter follows the fragment's state.
        mModifyAccountPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModifyAccountPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mModifyAccountPresenter.onHiddenChanged(hidden);
    }
}
