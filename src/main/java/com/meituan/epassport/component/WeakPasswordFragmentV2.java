/*
 * Shows a dialog that makes the user replace a weak password. The click handler reads the old and
 * new password fields and hands them to a WeakPasswordPresenter created in onCreate, and results
 * come back through onPostSuccess or onPostFailure. On success the weak-password flag is cleared,
 * the stored token model goes to the inherited dialogListener and the dialog closes; on failure it
 * stays open with a toast. The toolbar's left button instead logs the user out and closes the
 * dialog. The presenter's subscription is released in onPause and the presenter itself is
 * destroyed in onDestroy.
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
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.extra.EditTextFilter;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WeakPasswordFragmentV2 extends SimpleDialogFragment<BizApiResponse<IntResult>, TokenBaseModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("09e27dad1ddce5a2f6dd68d0e54b5e48");
    }

    /**
     * Read only when the complete button is tapped; with newPassword it holds the only input sent
     * to the presenter.
     */
    private EditText oldPassword;

    private EditText newPassword;

    /**
     * Besides starting the change, it is the anchor view for every result toast.
     */
    private Button mButton;

    /**
     * Built in onCreate, before any view exists, so the click handler, onPause and onDestroy can
     * use it.
     */
    private WeakPasswordPresenter mPasswordPresenter;
    private SimpleActionBar mToolbar;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // As in each method here, a redirect reported by PatchProxy skips the body, so on that
        // path no presenter is created.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "810d96d13f339fb6659df59ae52d5e26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "810d96d13f339fb6659df59ae52d5e26");
            return;
        }
        super.onCreate(savedInstanceState);
        mPasswordPresenter = new WeakPasswordPresenter(this);
    }

    @Override
    public int mode() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "56965fe4305dc26c107ce01defc19d3e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "56965fe4305dc26c107ce01defc19d3e");
        }
        View view = inflater.inflate(b.a(R.layout.epassport_v2_fragment_weak_password), container, false);
        // Views are looked up once and kept in fields; initViewAction, run later from
        // onViewCreated, depends on them being set.
        oldPassword = (EditText) view.findViewById(R.id.v2_origin_pwd);
        newPassword = (EditText) view.findViewById(R.id.v2_new_pwd);
        mButton = (Button) view.findViewById(R.id.v2_complete_button);
        mToolbar = (SimpleActionBar) view.findViewById(R.id.weak_action_bar);
        TextView weak_pw_hint = (TextView) view.findViewById(R.id.weak_pw_hint);


        // EditTextFilter with 16 is applied to the new-password field only when the account's part
        // type is non-zero; part type 0 leaves it unfiltered, and the old-password field is never
        // filtered here.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            EditTextFilter.setFilter(newPassword, 16);
        }

        // The hint is always made visible in code, whatever its layout default.
        weak_pw_hint.setVisibility(View.VISIBLE);
        ViewUtils.setApplicationBackground((ViewGroup) (view.findViewById(R.id.weak_root)));
        // Making the root focusable in touch mode and requesting focus lets the root, rather than
        // a password field, hold initial focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c983fd47d0d446abaafd5fe754d91b56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c983fd47d0d446abaafd5fe754d91b56");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Click handlers are attached here, after onCreateView has filled the view fields.
        initViewAction();
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1604be0d124b5100f9d834a31287570f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1604be0d124b5100f9d834a31287570f");
            return;
        }
        mToolbar.setLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, WeakPasswordFragmentV2.this, changeQuickRedirect, false, "08f6a13bdc5eb5b6688742246ca61d4c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, WeakPasswordFragmentV2.this, changeQuickRedirect, false, "08f6a13bdc5eb5b6688742246ca61d4c");
                    return;
                }
                // Without an activity the logout cannot start, so the tap is ignored and the
                // dialog stays open.
                if (getActivity() == null) {
                    return;
                }
                // Only success shows the forced-logout toast, anchored on the toolbar;
                // onLogoutFailure is empty, so a failed logout gives no feedback.
                EPassportSDK.getInstance().logout(getActivity(), new EPassportSDK.ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b929b1494b1827b87aed8e0cd899738c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b929b1494b1827b87aed8e0cd899738c");
                            return;
                        }
                        ToastUtil.show(getContext(), StringUtils.getString(R.string.epassport_error_force_logout), mToolbar);
                    }

                    @Override
                    public void onLogoutFailure(final String message) {

                    }
                });
                // Dismissal follows the logout call directly instead of sitting in a callback, so
                // it does not depend on which callback fires; it runs only while Utils.isAlive
                // holds for this fragment.
                if (Utils.isAlive(WeakPasswordFragmentV2.this)) {
                    WeakPasswordFragmentV2.this.dismissAllowingStateLoss();
                }
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, WeakPasswordFragmentV2.this, changeQuickRedirect, false, "e5b985a3580c624fdf375db78a4284a9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, WeakPasswordFragmentV2.this, changeQuickRedirect, false, "e5b985a3580c624fdf375db78a4284a9");
                    return;
                }
                String oldPwd = oldPassword.getText().toString();
                String newPwd = newPassword.getText().toString();

                // An empty old or new password ends the tap silently, with no toast and no
                // request; non-empty values are passed exactly as typed, without trimming.
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                    return;
                }
                mPasswordPresenter.changePassword(oldPwd, newPwd);

            }
        });

    }

    @Override
    public void onPostSuccess(final BizApiResponse<IntResult> pResponseBaseApiResponse) {
        if (PatchProxy.isSupport(new Object[]{pResponseBaseApiResponse}, this, changeQuickRedirect, false, "22bd7bd86fa235ec6ee7e623eb33a136", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pResponseBaseApiResponse}, this, changeQuickRedirect, false, "22bd7bd86fa235ec6ee7e623eb33a136");
            return;
        }
        // Results arriving when Utils.isAlive fails are dropped without any toast or dismissal.
        if (!Utils.isAlive(WeakPasswordFragmentV2.this)) {
            return;
        }
        // With no dialogListener nothing can receive the new token, so the dialog closes with the
        // failure toast before the response is inspected, even if the server accepted the change.
        if (dialogListener == null) {
            dismissAllowingStateLoss();
            ToastUtil.show(getContext(), getString(R.string.epassport_change_password_failed), mButton);
            return;
        }
        // Success path: toast, set the persisted weak-password flag to 0, give the listener the
        // token model read from EPassportPersistUtil, then dismiss; the flag is written before the
        // listener is called.
        if (pResponseBaseApiResponse != null && pResponseBaseApiResponse.isSuccess()) {
            ToastUtil.show(getContext(), getString(R.string.epassport_password_changed), mButton);
            BizPersistUtil.changeIsWeakPassword(getContext(), 0);
            dialogListener.onChanged(EPassportPersistUtil.getTokenBaseModel());
            dismissAllowingStateLoss();
        } else {
            if (pResponseBaseApiResponse != null) {
                ToastUtil.show(getContext(), pResponseBaseApiResponse.getErrorMsg(getString(R.string.epassport_change_password_failed)), mButton);
            }
            if (pResponseBaseApiResponse == null) {
                ToastUtil.show(getContext(), getString(R.string.epassport_change_password_failed), mButton);
            }
        }

    }

    @Override
    public void onPostFailure(final EpassportException pEpassportException) {
        if (PatchProxy.isSupport(new Object[]{pEpassportException}, this, changeQuickRedirect, false, "cd6675635f4422ec4688e83602f99dbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pEpassportException}, this, changeQuickRedirect, false, "cd6675635f4422ec4688e83602f99dbf");
            return;
        }
        if (!Utils.isAlive(WeakPasswordFragmentV2.this)) {
            return;
        }
        // Every exception, whatever its type, yields the same network-unavailable toast, and the
        // dialog stays open for another attempt.
        ToastUtil.show(getContext(), getString(R.string.epassport_network_unavailable_please_check), mButton);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d3bda44593490a5c65d50c52a30e50a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d3bda44593490a5c65d50c52a30e50a5");
            return;
        }
        super.onPause();
        // unSubscribe runs on every pause, after super.onPause, while the presenter object itself
        // is kept for later taps.
        mPasswordPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3ac9606219e25965cdc39df44f906fe6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3ac9606219e25965cdc39df44f906fe6");
            return;
        }
        super.onDestroy();
        // The presenter is torn down after super.onDestroy, its last use in this fragment.
        mPasswordPresenter.onDestroy();
    }
}
