/*
 * Base fragment that inflates a layout chosen by the subclass, keeps the fragment registered on
 * the shared event bus while its view exists, and catches failures when it starts activities.
 * onCreateView inflates the view and registers with BusManager. onDestroyView removes that
 * registration and closes any progress dialog held by the host activity. The progress-dialog
 * helpers pass their calls to the host only when it is a CommonBaseActivity. Each method first
 * hands its arguments to PatchProxy, and when a patch claims the call, the method's own body is
 * skipped.
 */
package com.meituan.banma.errand.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.banma.errand.common.bus.BusManager;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CommonBaseFragment extends Fragment {
    /**
     * Passed to PatchProxy.isSupport at the start of each method; when that returns true, the call
     * goes to accessDispatch instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = CommonBaseActivity.class.getSimpleName();

    /**
     * Layout resource that onCreateView inflates; subclasses must supply it here because
     * onCreateView is final and cannot be overridden.
     */
    public abstract int getLayoutId();

    @Override // android.support.v4.app.Fragment
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c99106f0d44049628652be9cb25e47d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c99106f0d44049628652be9cb25e47d");
        }
        // attachToRoot is false because the container only supplies layout params; the fragment
        // framework adds the returned view to the container itself.
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        // Registration happens on every view creation, so a fragment whose view is rebuilt
        // registers again after the matching unregister in onDestroyView.
        BusManager.getInstance().register(this);
        return inflate;
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "449470a46e8220f025fa043d47ce5439", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "449470a46e8220f025fa043d47ce5439");
            return;
        }
        // Pairs with the register call in onCreateView, so bus events stop reaching the fragment
        // once its view is torn down.
        BusManager.getInstance().unregister(this);
        super.onDestroyView();
        // Runs while the fragment is still attached, so getActivity can still return the host; if
        // the host is not a CommonBaseActivity, nothing happens.
        dismissProgressDialog2();
    }

    /**
     * Shows the host's progress dialog with a message and a flag; skipped when there is no host or
     * the host is not a CommonBaseActivity, since instanceof is false for null.
     */
    private void showProgressDialog2(String str, Boolean bool) {
        Object[] objArr = {str, bool};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3105ee1d448eb421cb98b54f9cfee508", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3105ee1d448eb421cb98b54f9cfee508");
        } else if (getActivity() instanceof CommonBaseActivity) {
            ((CommonBaseActivity) getActivity()).showProgressDialog(str, bool);
        }
    }

    /**
     * Same delegation as showProgressDialog2, but calls the host's one-argument
     * showProgressDialog.
     */
    private void showProgressDialog3(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "968f4e77b6b161a7a75f2d050767f658", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "968f4e77b6b161a7a75f2d050767f658");
        } else if (getActivity() instanceof CommonBaseActivity) {
            ((CommonBaseActivity) getActivity()).showProgressDialog(str);
        }
    }

    private void dismissProgressDialog2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abeafe84aec3df05fe7c8bbc622aef43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abeafe84aec3df05fe7c8bbc622aef43");
        } else if (getActivity() instanceof CommonBaseActivity) {
            ((CommonBaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void startActivityForResult(Intent intent, int i) {
        Object[] objArr = {intent, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf5383d25aeeba29f5c0aac9e9b82cb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf5383d25aeeba29f5c0aac9e9b82cb9");
            return;
        }
        // Any exception from the launch, such as an intent that no activity can handle, is logged
        // under TAG and swallowed, so the caller never learns the launch failed.
        try {
            super.startActivityForResult(intent, i);
        } catch (Exception e) {
            AppLog.error(TAG, e);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void startActivity(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a88786ae07142b91991d267af68f30f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a88786ae07142b91991d267af68f30f");
            return;
        }
        // Same catch-and-log handling as startActivityForResult.
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            AppLog.error(TAG, e);
        }
    }
}
