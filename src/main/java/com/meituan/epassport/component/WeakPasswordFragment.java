/*
 * Shows a dialog that makes a user with a weak password set a new one, sending the old and new
 * passwords through WeakPasswordPresenter and reacting to the result. The presenter is created in
 * onCreate, the views are bound in onCreateView, and the listeners are attached in onViewCreated,
 * so a button click always finds all three ready. The toolbar's back icon logs the account out
 * instead of letting the user skip the change. On success it clears the stored weak-password flag,
 * hands the stored user to dialogListener and closes. On failure it only shows a toast and stays
 * open. The presenter gets unSubscribe in onPause and onDestroy when the fragment is destroyed.
 */
package com.meituan.epassport.component;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.extra.EditTextFilter;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * BizApiResponse<IntResult> is the type onPostSuccess receives, and User matches what is handed to
 * dialogListener.onChanged.
 */
public class WeakPasswordFragment extends SimpleDialogFragment<BizApiResponse<IntResult>, User> {
    /**
     * When this is set and PatchProxy.isSupport matches a method, each method passes its arguments
     * to PatchProxy.accessDispatch and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText oldPassword;
    private EditText newPassword;
    private Button mButton;
    private SimpleActionBar mToolbar;

    /**
     * Null until onCreate runs; onPause, onDestroy and the button listener all dereference it.
     */
    private WeakPasswordPresenter mPasswordPresenter;

    static {
        b.a("5c3695e0d15601a23f91d717b26fce77");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc54522196f729ce091a343ab16554e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc54522196f729ce091a343ab16554e8");
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is given this fragment, so it exists before any view or click can need it.
        mPasswordPresenter = new WeakPasswordPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "806fed4be369a1a67402090cd153b3fb", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "806fed4be369a1a67402090cd153b3fb");
        }
        View view = inflater.inflate(b.a(R.layout.v2_fragment_weak_password),
                container, false);
        oldPassword = (EditText) view.findViewById(R.id.v2_origin_pwd);
        newPassword = (EditText) view.findViewById(R.id.v2_new_pwd);
        mButton = (Button) view.findViewById(R.id.v2_complete_button);
        mToolbar = (SimpleActionBar) view.findViewById(R.id.weak_action_bar);
        TextView weakPwHint = (TextView) view.findViewById(R.id.weak_pw_hint);
        // Only a non-zero partType puts EditTextFilter with 16 on the new-password field; with
        // partType 0 neither field is filtered, and the old-password field never is.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            EditTextFilter.setFilter(newPassword, 16);
        }
        weakPwHint.setVisibility(View.VISIBLE);
        ViewUtils.setApplicationBackground((ViewGroup) view.findViewById(R.id.weak_root));
        // Gives the root view focus at creation rather than leaving it to the first EditText.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a0ffbcf7f76c2f689a16015b03d5c7ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a0ffbcf7f76c2f689a16015b03d5c7ac");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView has assigned mToolbar and mButton, or the listener setup
        // would hit null fields.
        initViewAction();
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f8a0079e2fc600b8fe09cde4036d4ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f8a0079e2fc600b8fe09cde4036d4ad");
            return;
        }
        // Back does not close the dialog on its own; the account is logged out, so a weak-password
        // session cannot continue.
        mToolbar.setLeftImage(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "55013429d4ac5e47680bc097cd57d26f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "55013429d4ac5e47680bc097cd57d26f");
                return;
            }
            // A detached fragment has no activity to pass to logout, so the tap is ignored.
            if (getActivity() == null) {
                return;
            }

            //直接退出登录
            EPassportSDK.getInstance().logout(getActivity(), new EPassportSDK.ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79fa3e4222117dc0823d567b2f69185a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79fa3e4222117dc0823d567b2f69185a");
                        return;
                    }
                    // The application context is used because the dialog may already be dismissed
                    // when this callback fires.
                    ToastUtil.show(V2SdkDelegate.application, "该账号已强制登出");
                }

                @Override
                public void onLogoutFailure(String err) {
                }
            });

            // Dismissal happens right after logout is requested, without waiting for either
            // callback, so the dialog closes whether logout succeeds or fails.
            if (Utils.isAlive(this)) {
                dismissAllowingStateLoss();
            }
        });

        mButton.setOnClickListener(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cb63c1ece3bf230d6402af522d92d513", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cb63c1ece3bf230d6402af522d92d513");
                return;
            }
            String oldPW = oldPassword.getText().toString();
            String newPW = newPassword.getText().toString();
            // If either field is empty the tap does nothing and shows no message; for example old
            // "abc" with new "" never reaches the presenter.
            if (!TextUtils.isEmpty(oldPW) && !TextUtils.isEmpty(newPW)) {
                mPasswordPresenter.changePassword(oldPW, newPW);
            }
        });
    }

    @Override
    public int mode() {
        return 0;
    }

    @Override
    public void onPostSuccess(BizApiResponse<IntResult> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "12f28d20940134391472c41699374587", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "12f28d20940134391472c41699374587");
            return;
        }
        // Results can arrive after the fragment is gone, and touching getString or dismissing then
        // would fail.
        if (!Utils.isAlive(this)) {
            return;
        }
        // This branch runs before result is examined, so the failure toast shows here whatever the
        // result holds.
        if (dialogListener == null) { // 无法回传更新数据时直接关闭对话框
            dismissAllowingStateLoss();
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.change_password_failed));
            return;
        }
        if (result != null && result.isSuccess()) {
            // 强制重置密码成功，通知外面更新数据
            ToastUtil.show(V2SdkDelegate.application, getString(R.string.password_changed));
            // The flag is written before getUser is called, so the User passed on is read after
            // the update.
            BizPersistUtil.changeIsWeakPassword(getContext(), 0);
            // dialogListener is known to be non-null here because of the early return above.
            dialogListener.onChanged(BizPersistUtil.getUser(getContext()));
            dismissAllowingStateLoss();
        } else {
            if (result != null) {
                // The generic failure text is passed as getErrorMsg's argument. The dialog is not
                // dismissed, so the user can correct the input and tap again.
                ToastUtil.show(V2SdkDelegate.application, result.getErrorMsg(getString(R.string.change_password_failed)));
            }
            if (result == null) {
                ToastUtil.show(V2SdkDelegate.application, getString(R.string.change_password_failed));
            }
        }
    }

    @Override
    public void onPostFailure(EpassportException exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "6934cc88e72c559857a8acd6f669f500", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "6934cc88e72c559857a8acd6f669f500");
            return;
        }
        if (!Utils.isAlive(this)) {
            return;
        }
        // Every exception type gets the same network-unavailable toast, and the dialog stays open
        // for a retry.
        ToastUtil.show(V2SdkDelegate.application, getString(R.string.network_unavailable_please_check));
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "528b3f9b98743135fdf5c7ba2c49a59a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "528b3f9b98743135fdf5c7ba2c49a59a");
            return;
        }
        super.onPause();
        // Runs on every pause, so a request still pending when the user leaves is no longer
        // followed by this fragment; a later tap starts a fresh changePassword call.
        mPasswordPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8dfada4b2efb40cde7e161c069aaded", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8dfada4b2efb40cde7e161c069aaded");
            return;
        }
        super.onDestroy();
        // The presenter is released only here, after super.onDestroy, matching its creation in
        // onCreate.
        mPasswordPresenter.onDestroy();
    }
}
