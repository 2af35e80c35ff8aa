/*
 * Supplies one description step in a fragment-based flow built on BaseFragment. It inflates a
 * single layout, hides the soft keyboard whenever it becomes visible, and reports a null
 * description, type 0 and a very high order value. Every method first calls PatchProxy.isSupport.
 * When that returns true, accessDispatch handles the call and, except in the constructor, the
 * local body is skipped. A private factory builds instances that carry a "request_code" argument
 * and a callback.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class DescriptionFragment extends BaseFragment {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, so it is shared
     * by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DescriptionFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "157c45ae7ff48434377f1078e2883d6f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "157c45ae7ff48434377f1078e2883d6f", new Class[0], Void.TYPE);
        }
    }

    private static Fragment newInstance(String str, FragmentCallback fragmentCallback) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        DescriptionFragment descriptionFragment;
        if (PatchProxy.isSupport(new Object[]{str, fragmentCallback}, null, changeQuickRedirect, true, "76ba67cb5f5998ba238a908d3d7aefb9", 4611686018427387904L, new Class[]{String.class, FragmentCallback.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{str, fragmentCallback}, null, changeQuickRedirect, true, "76ba67cb5f5998ba238a908d3d7aefb9", new Class[]{String.class, FragmentCallback.class}, Fragment.class);
        }
        DescriptionFragment fragment = new DescriptionFragment();
        Bundle bundle = new Bundle();
        // The callback lives only in a field, not in the arguments bundle. If the system recreates
        // the fragment from its arguments, only "request_code" comes back.
        fragment.callback = fragmentCallback;
        bundle.putString("request_code", str);
        fragment.setArguments(bundle);
        descriptionFragment = fragment;
        return descriptionFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c87d04465e43aea56fe115cb38ae245b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c87d04465e43aea56fe115cb38ae245b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The support library throws IllegalStateException when a nested fragment asks to be
        // retained. Retention is therefore requested only when there is no parent fragment.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        // Inflates with attachToRoot false: the container only supplies layout parameters, and the
        // FragmentManager attaches the returned view itself.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "28c2dc588f0eabceaaeb4a59b2ce58df", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "28c2dc588f0eabceaaeb4a59b2ce58df", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.yoda_fragment_description, viewGroup, false);
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b6b1a0e83b221ccd05514e1451495daa", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b6b1a0e83b221ccd05514e1451495daa", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            // getView() returns the view built by onCreateView, so this depends on onCreateView
            // having run.
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public final String getDescription() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        // Always null, so callers must cope with this step having no description.
        return null;
    }

    @Override
    public final int getOrder() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        // Evaluates to 2147483645, near the top of the int range, so almost any other order value
        // compares below it.
        return Integer.MAX_VALUE - 2;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int getType() {
        Exist.touch(Exist.enabled() ? 1 : 0);
        return 0;
    }
}
