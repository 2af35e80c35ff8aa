/*
 * Adapts an operator one-key login to the LoginContract presenter interface used by the login
 * fragments. The constructor builds a MobileProxyView over the fragment and its activity, gets a
 * RecommendPresenter for that view from LoginHelper, and then hands the presenter back to the
 * view, so the two reference each other. start only forwards to requestOperatorLogin, and
 * setParams ignores its request. The proxy view holds the activity and fragment weakly and turns
 * each UI call into a no-op once they are gone, finishing or no longer added.
 */
package com.meituan.passport.login.fragment.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.presenter.BasePresenter2;
import com.meituan.passport.pojo.request.ValidatedRequest;
import com.meituan.passport.onekeylogin.OneKeyLoginHelper;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

public final class RecommendOperatorPresenter
        extends BasePresenter2<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {

    static {
        Paladin.record(-8716991195272386934L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by detach; the proxy view keeps its own weak reference to the fragment.
     */
    public Fragment fragment;
    /**
     * Captured once, at construction, from the fragment.
     */
    public FragmentActivity activity2;
    /**
     * Receives every start call; LoginHelper creates it for proxyView.
     */
    public RecommendOperatorContract.RecommendPresenter presenter;
    public MobileProxyView proxyView;

    public RecommendOperatorPresenter(Fragment fragment,
            LoginContract.LoginView view) {
        super(view);

        if (PatchProxy.isSupport(new Object[] { fragment, view },
                this, changeQuickRedirect, false,
                "2ee03a566915b7b2e6fd4e48fe28d740",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { fragment, view },
                    this, changeQuickRedirect, false,
                    "2ee03a566915b7b2e6fd4e48fe28d740");
            return;
        }
        this.fragment = fragment;
        activity2 = fragment.getActivity();
        // The view must exist before the presenter because LoginHelper is given it; setPresenter
        // then links the view back so failure handling can reach the presenter.
        proxyView = new MobileProxyView(activity2, this.fragment);
        presenter = LoginHelper.createRecommendPresenter(fragment, proxyView);
        proxyView.setPresenter(presenter);
    }

    /**
     * Any request passed here is ignored.
     */
    @Override
    public void setParams(ValidatedRequest baseRequest) {

    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "987b226e1a571baf1afdb4ae3b872078",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "987b226e1a571baf1afdb4ae3b872078");
            return;
        }
        // All work is delegated to the inner presenter.
        presenter.requestOperatorLogin();
    }

    @Override
    public void detach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "c083c82e274c3440d242dbf53b4511cd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "c083c82e274c3440d242dbf53b4511cd");
            return;
        }
        // Only the strong fragment reference is cleared; the inner presenter and the proxy view
        // remain, and the view's weak references are untouched.
        super.detach();
        fragment = null;
    }

    /**
     * Implements RecommendView for the inner presenter. It holds the activity and fragment only
     * through weak references and checks them before each UI action.
     */
    public final static class MobileProxyView implements RecommendOperatorContract.RecommendView {

        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<FragmentActivity> activityRef;
        public WeakReference<Fragment> fragmentRef;
        public RecommendOperatorContract.RecommendPresenter presenter;

        public MobileProxyView(FragmentActivity activity, Fragment fragment) {
            if (PatchProxy.isSupport(new Object[] { activity, fragment },
                    this, changeQuickRedirect, false,
                    "185b9fab789e56ac80db864965f9cb32",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(
                        new Object[] { activity, fragment }, this,
                        changeQuickRedirect, false,
                        "185b9fab789e56ac80db864965f9cb32");
                return;
            }
            activityRef = new WeakReference<>(activity);
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Set by the outer constructor once the presenter exists; used only when a failure is
         * handed to OneKeyLoginHelper.
         */
        private void setPresenter(RecommendOperatorContract.RecommendPresenter presenter) {
            this.presenter = presenter;
        }

        private FragmentActivity getActivity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                    false, "9a842a85897ebfcef052bd1f05fa3b42",
                    4611686018427387904L)) {
                return (FragmentActivity) PatchProxy.accessDispatch(
                        new Object[0], this, changeQuickRedirect, false,
                        "9a842a85897ebfcef052bd1f05fa3b42");
            }
            // Returns null when the activity has been collected or is finishing, so callers skip
            // their UI work.
            if (activityRef != null) {
                FragmentActivity activity = activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
            return null;
        }

        private Fragment getFragment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                    false, "87a3ef3724f73cc7f6008e7838cfa5e3",
                    4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[0],
                        this, changeQuickRedirect, false,
                        "87a3ef3724f73cc7f6008e7838cfa5e3");
            }
            // Returns null when the fragment has been collected or is no longer added, which keeps
            // fragment-manager calls off a detached fragment.
            if (fragmentRef != null) {
                Fragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isAdded()) {
                    return fragment;
                }
            }
            return null;
        }

        /**
         * Messages are dropped and nothing is shown.
         */
        @Override
        public void showMessage(String message) {

        }

        @Override
        public void showToast(int stringId) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ToastUtils2.makeText(activity, stringId).show();
            }
        }

        @Override
        public void showProgress() {
            Fragment fragment = getFragment();
            if (fragment != null) {
                // The dialog is shown on the child fragment manager, the same one hideProgress
                // dismisses it from.
                ProgressDialogFragment.show(fragment.getChildFragmentManager(),
                        R.string.passport_login_loading);
            }
        }

        @Override
        public void hideProgress() {
            Fragment fragment = getFragment();
            if (fragment != null) {
                ProgressDialogFragment
                        .dismiss(fragment.getChildFragmentManager());
            }
        }

        @Override
        public void showFailDialog(String backMsg, int type) {
            // The failure is logged before the fragment check, so it is logged even when no dialog
            // can follow.
            LogUtils3.log("RecommendOperatorPresenter.MobileProxyView.handleLoginFail",
                    "message = " + backMsg, "code = " + type);
            Fragment fragment = getFragment();
            if (fragment != null) {
                // The inner presenter is passed along with the message and code.
                OneKeyLoginHelper.handleLoginFailure(backMsg, type, fragment, presenter);
            }
        }
    }
}
