/*
 * A ListFragment base that owns one shared ProgressDialog and a cached LoaderManager for its
 * subclasses, and ties both to the fragment's lifecycle. Every method first asks
 * PatchProxy.isSupport whether a redirect exists for it. If so, the call is handed to
 * PatchProxy.accessDispatch and the local body is skipped. getProgressDialog builds the dialog
 * lazily, and the show helpers reuse it, changing only its cancel flag and message. onStop hides
 * the dialog; onDestroyView hides it and drops both cached objects, so the next use builds fresh
 * ones.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;

public class BaseListFragment extends ListFragment {
    /**
     * Static redirect passed into every PatchProxy check in this class; each method runs its own
     * body whenever PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class with PaladinResolver once, when the class is loaded.
        PaladinResolver.register("106c6ad8fa2acae53ec671a55a85ba73");
    }

    /**
     * 共享的弹出框
     */
    protected ProgressDialog progressDialog;
    /**
     * Filled by ensureLoaderManager on the first successful lookup and cleared in onDestroyView,
     * so a recreated view fetches it again.
     */
    protected LoaderManager loaderManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05ae50bcb1ab64001c03717721188ee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05ae50bcb1ab64001c03717721188ee4");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3684a8b5f79c1866ac5b9ffc75e0f296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3684a8b5f79c1866ac5b9ffc75e0f296");
            return;
        }
        super.onStop();
        // Hides the dialog after the superclass stops. The instance is kept, so a later show
        // reuses it with the same activity.
        dismissProgressDialog();
    }

    private void showToast(String resId) {
        Object[] objArr = {resId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d581f0f83773ac9edc6932267592a3f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d581f0f83773ac9edc6932267592a3f1");
            return;
        }
        // The cast selects the ToastUtils2.show overload that takes a Context and a String.
        ToastUtils2.show((Context) getActivity(), resId);
    }

    private void showToast(int resId) {
        Object[] objArr = {new Integer(resId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7531ee77435af86caf2a60b5b1331c64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7531ee77435af86caf2a60b5b1331c64");
            return;
        }
        ToastUtils2.show(getActivity(), resId);
    }

    /**
     * Returns null while ViewDrawableUtils reports the host activity invalid, so callers must
     * check for null. Otherwise it creates the dialog once and returns that same instance on every
     * later call until onDestroyView clears it.
     */
    private ProgressDialog getProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afc630d9913db4e69965ec49eadbfdf5", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afc630d9913db4e69965ec49eadbfdf5");
        }
        FragmentActivity activity = getActivity();
        if (ViewDrawableUtils.isActivityInvalid(activity)) {
            return null;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            // Outside touches never dismiss it. The cancelable flag set next is only a default,
            // since each show helper overwrites it before showing.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        return progressDialog;
    }

    private void showCancelableProgress(String resId) {
        Object[] objArr = {resId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68e00feda42590615d198f4cfb527e9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68e00feda42590615d198f4cfb527e9c");
            return;
        }
        ProgressDialog dialog = getProgressDialog();
        if (dialog == null) {
            return;
        }
        // The flag is set on every show because the dialog is shared: if showProgress last made it
        // non-cancelable, this call turns cancelling back on.
        dialog.setCancelable(true);
        dialog.setMessage(resId);
        dialog.show();
    }

    private void showCancelableProgress(int resId) {
        Object[] objArr = {new Integer(resId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc7001edcbc6b01f30bca5c51f0cf44f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc7001edcbc6b01f30bca5c51f0cf44f");
            return;
        }
        ProgressDialog dialog = getProgressDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(true);
        // getString resolves the string resource id into the message text shown in the dialog.
        dialog.setMessage(getString(resId));
        dialog.show();
    }

    private void showProgress(String resId) {
        Object[] objArr = {resId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc91c1dcd2d2253a219cfdf2cbdf3f5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc91c1dcd2d2253a219cfdf2cbdf3f5b");
            return;
        }
        ProgressDialog dialog = getProgressDialog();
        if (dialog == null) {
            return;
        }
        // Non-cancelable, so the back key cannot close it. It stays up until dismissProgressDialog
        // runs, at the latest in onStop.
        dialog.setCancelable(false);
        dialog.setMessage(resId);
        dialog.show();
    }

    private void showProgress(int resId) {
        Object[] objArr = {new Integer(resId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba3b015f9f0fcedde37a8508a84ef96b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba3b015f9f0fcedde37a8508a84ef96b");
            return;
        }
        ProgressDialog dialog = getProgressDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);
        dialog.setMessage(getString(resId));
        dialog.show();
    }

    /**
     * A null field means no dialog was created yet or it was dropped in onDestroyView, and in that
     * case there is nothing to hide.
     */
    private void dismissProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24c9333cafa9a25a0df427bfde6d14ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24c9333cafa9a25a0df427bfde6d14ea");
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the fragment's LoaderManager, fetching it only when the cache is empty. If
     * getLoaderManager throws, the cache is reset and null is returned, so callers must handle
     * null.
     */
    protected LoaderManager ensureLoaderManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efc03bf721df66bcbce922ced0337be5", 4611686018427387904L)) {
            return (LoaderManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efc03bf721df66bcbce922ced0337be5");
        }
        try {
            if (loaderManager == null) {
                loaderManager = getLoaderManager();
            }
            return loaderManager;
        } catch (Exception e) {
            loaderManager = null;
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52ab0fa3b7c75b3612ed980b4165eaeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52ab0fa3b7c75b3612ed980b4165eaeb");
            return;
        }
        super.onDestroyView();
        dismissProgressDialog();
        // Nulling the dialog after dismissing it releases the instance built with this activity,
        // and getProgressDialog then creates a new one on the next show.
        if (progressDialog != null) {
            progressDialog = null;
        }
        if (loaderManager != null) {
            loaderManager = null;
        }
    }
}
