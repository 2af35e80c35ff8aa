/*
 * Base fragment that fetches an error handler when created, routes exceptions to it, and keeps a
 * loading flag whose changes are reported to the nearest LoadingCallback host. Both handleError
 * and setLoading first ask PatchProxy, passing changeQuickRedirect, whether a replacement is
 * registered. If one is, they hand it their arguments and skip their own body. The progress dialog
 * and action bar helpers work through the hosting activity, so they are only useful while the
 * fragment is attached.
 */
package com.sankuai.android.spawn.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.ErrorHandlerFactory;
import com.sankuai.android.spawn.roboguice.RoboFragment;
import com.sankuai.android.spawn.utils.ErrorHandler;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseFragment extends RoboFragment {
    /**
     * Shared by every instance. handleError and setLoading pass it to PatchProxy before running
     * their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean loading = false;

    static {
        Paladin.record(-8461245978081387981L);
    }

    /**
     * Implemented by a parent fragment, target fragment or activity that wants to hear when
     * setLoading changes the flag. The call carries no value, so the receiver must read loading
     * itself.
     */
    public static interface LoadingCallback {
        void onLoadingChanged();
    }

    public ErrorHandler errorHandler;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is only set here. Before onCreate it is null, and handleError then drops
        // exceptions.
        errorHandler = ErrorHandlerFactory.getErrorHandler();
    }

    public ProgressDialog progressDialog;

    private boolean isLoading() {
        return loading;
    }

    private void showProgressDialog(int resId) {
        // The dialog can be cancelled with the back key but not by touching outside it. getString
        // throws if the fragment is not attached to an activity.
        progressDialog = ProgressDialog.show(getActivity(), "",
                getString(resId));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void dismissProgressDialog() {
        // The isAdded check skips dismissal after the fragment has been detached. The catch logs
        // the IllegalArgumentException thrown when the dialog's window is no longer attached,
        // instead of crashing.
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("progressDialog", e.getMessage());
            }
        }
    }

    public final void handleError(Exception ex) {
        // Robust hotfix dispatch
        Object[] args = {ex};
        ChangeQuickRedirect redirect = BaseFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a748eb006adfe4689a3672f0dbdeb032",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a748eb006adfe4689a3672f0dbdeb032");
            return;
        }
        if (errorHandler != null) {
            errorHandler.handle(getActivity(), ex);
        }
    }

    private void reportError(Exception ex) {
        handleError(ex);
    }

    private void addActionBarButton(int resId, View.OnClickListener l) {
        if (getActivity() == null) {
            return;
        }
        View view = getActivity().getLayoutInflater()
                .inflate(Paladin.trace(R.layout.actionbar_button), null);
        Button resetButton = (Button) view.findViewById(R.id.text);
        resetButton.setText(resId);
        resetButton.setOnClickListener(l);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        // setCustomView replaces any earlier custom view, so a second call leaves only the latest
        // button, aligned right.
        actionBar.setCustomView(view, new ActionBar.LayoutParams(Gravity.RIGHT));
    }

    private void setLoading(boolean loading) {
        // Robust hotfix dispatch
        Object[] args = {new Byte(loading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = BaseFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c4d7e42351ba2c3f5cfc2c12c202539d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c4d7e42351ba2c3f5cfc2c12c202539d");
            return;
        }
        this.loading = loading;
        // Lookup order is parent fragment, then target fragment, then activity, and only the first
        // match is notified. For example, if both the parent fragment and the activity implement
        // the callback, the activity hears nothing.
        LoadingCallback callback = null;
        if (getParentFragment() instanceof LoadingCallback) {
            callback = (LoadingCallback) getParentFragment();
        } else if (getTargetFragment() instanceof LoadingCallback) {
            callback = (LoadingCallback) getTargetFragment();
        } else if (getActivity() instanceof LoadingCallback) {
            callback = (LoadingCallback) getActivity();
        }
        if (callback != null) {
            callback.onLoadingChanged();
        }
    }
}
