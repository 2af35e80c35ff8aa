/*
 * Wraps one Call together with optional screen context. execute checks connectivity, shows a
 * loading dialog through the stored FragmentManager, and enqueues the call. On either outcome it
 * dismisses the dialog before handing the result to the PassportBaseCallback. Activity and
 * Fragment are held weakly, so a screen that has gone away reads back as null and only causes the
 * offline toast to be skipped. State lives in public fields, and the static listenerOf and
 * dismissProgressOf let the anonymous Callback reach that state.
 */
package com.meituan.passport.network;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.interfaces.PassportBaseCallback;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.ref.WeakReference;

public final class RequestBuilder<T> {
    static {
        Paladin.record(-8736332704908795164L);
    }

    /**
     * Request to enqueue. When null, execute enqueues nothing and no callback ever fires.
     */
    public Call<T> call;
    /**
     * Weak, so the builder does not keep the screen alive. It is null until setActivity runs.
     */
    public WeakReference<Activity> activity;
    public WeakReference<Fragment> fragment;
    /**
     * Held strongly. When null, no loading dialog is shown or dismissed.
     */
    public FragmentManager fragmentManager;
    /**
     * Receives the response or failure after the dialog is dismissed. When null, results are
     * dropped. It is not called at all when execute finds the network down.
     */
    public PassportBaseCallback<T> listener;

    /**
     * Static accessor used from the anonymous Callback in execute. It throws NullPointerException
     * on a null builder.
     */
    public static PassportBaseCallback listenerOf(final RequestBuilder requestBuilder) {
        return requestBuilder.listener;
    }

    /**
     * Returns a fresh builder with all fields null, unless PatchProxy reports support for this
     * method, in which case its dispatched result is returned instead.
     */
    public static <K> RequestBuilder<K> create() {
        return (RequestBuilder<K>) (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d648c3d8b8633495a38a394277086c63", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d648c3d8b8633495a38a394277086c63") : new RequestBuilder());
    }

    private RequestBuilder<T> setCall(final Call<T> call) {
        this.call = call;
        return this;
    }

    private RequestBuilder<T> setListener(final PassportBaseCallback<T> listener) {
        this.listener = listener;
        return this;
    }

    private RequestBuilder<T> setFragmentManager(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }



    private RequestBuilder<T> setActivity(final Activity activity) {
        // When PatchProxy reports support, the dispatched result replaces the body and no
        // reference is stored here.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c9b563b6f3bef21abba2c55075ae0259", 4611686018427387904L)) {
            return (RequestBuilder<T>) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c9b563b6f3bef21abba2c55075ae0259");
        }
        this.activity = new WeakReference<Activity>(activity);
        return this;
    }

    /**
     * Returns null both when no activity was set and when the referenced one has been collected.
     */
    private Activity getActivity() {
        return (Activity)((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "955ceb87a978136b6bcdcc134900159d", 4611686018427387904L)) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "955ceb87a978136b6bcdcc134900159d") : ((this.activity != null) ? this.activity.get() : null));
    }

    private RequestBuilder<T> setFragment(final Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "9601301496e96c61b92102be5563c4b7", 4611686018427387904L)) {
            return (RequestBuilder<T>) PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "9601301496e96c61b92102be5563c4b7");
        }
        this.fragment = new WeakReference<Fragment>(fragment);
        return this;
    }

    /**
     * Like getActivity, both an unset and a collected fragment read as null.
     */
    private Fragment getFragment() {
        return (Fragment)((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4171cf2bba4a07ff37ea70185c8455be", 4611686018427387904L)) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4171cf2bba4a07ff37ea70185c8455be") : ((this.fragment != null) ? this.fragment.get() : null));
    }

    public final void execute() {
        // The connectivity check runs before anything is shown. The request is abandoned and the
        // listener gets no callback. The network-error toast appears only while the fragment is
        // still alive.
        if (!NetworkUtils2.isNetworkConnected(ContextHolder.getContext())) {
            if (this.getFragment() != null) {
                ToastUtils2.showToast(this.getFragment(), this.getActivity(), Utils.getString(R.string.passport_network_error));
            }
            return;
        }
        // The dialog is shown before enqueue, so it is already up when either callback dismisses
        // it.
        if (this.fragmentManager != null) {
            ProgressDialogFragment.show(this.fragmentManager, R.string.passport_loading);
        }
        if (this.call != null) {
            this.call.enqueue(new Callback<T>() {

                @Override
                public final void onResponse(final Call<T> call, final Response<T> response) {
                    // Dismissal comes before the listener, so the dialog is gone even if the
                    // listener throws.
                    RequestBuilder.dismissProgressOf(RequestBuilder.this);
                    if (RequestBuilder.listenerOf(RequestBuilder.this) != null) {
                        RequestBuilder.listenerOf(RequestBuilder.this).onResponse(call, response);
                    }
                }

                @Override
                public final void onFailure(final Call<T> call, final Throwable t) {
                    // Same order on failure: dismiss first, then forward the throwable if a
                    // listener is set.
                    RequestBuilder.dismissProgressOf(RequestBuilder.this);
                    if (RequestBuilder.listenerOf(RequestBuilder.this) != null) {
                        RequestBuilder.listenerOf(RequestBuilder.this).onFailure(call, t);
                    }
                }
            });
        }
    }

    private void dismissProgress() {
        if (this.fragmentManager != null) {
            ProgressDialogFragment.dismiss(this.fragmentManager);
        }
    }

    /**
     * Shows the same dialog and string as the inline step in execute, guarded by the same null
     * check.
     */
    private void showProgress() {
        if (this.fragmentManager != null) {
            ProgressDialogFragment.show(this.fragmentManager, R.string.passport_loading);
        }
    }

    /**
     * Static form used from the anonymous Callback. A null fragmentManager means no dialog was
     * shown, so there is nothing to dismiss.
     */
    public static void dismissProgressOf(final RequestBuilder requestBuilder) {
        if (requestBuilder.fragmentManager != null) {
            ProgressDialogFragment.dismiss(requestBuilder.fragmentManager);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
