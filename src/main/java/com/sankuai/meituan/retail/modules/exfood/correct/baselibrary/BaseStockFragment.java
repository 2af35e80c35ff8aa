/*
 * Base fragment that inflates its layout once and keeps that root view across view destruction and
 * re-creation. onCreateView inflates getLayoutId() only when no root is cached, detaches it from
 * any old parent and returns it; onViewCreated then calls initData, so subclasses fill their views
 * there, possibly again on the same reused views. onDestroyView detaches the root again, and the
 * activity reference is held only between onAttach and onDetach. findView searches the cached
 * root.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.baselibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.utils.AppLogger;

public abstract class BaseStockFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach only when the context is an Activity, otherwise stays null; cleared in
     * onDetach.
     */
    public Activity activity;
    /**
     * Cached for the fragment's lifetime and reused by every onCreateView.
     */
    public View rootView;
    /**
     * Simple name of the runtime subclass, used as the log tag in findView.
     */
    public final String tag = getClass().getSimpleName();

    public abstract int getLayoutId();

    /**
     * Runs after every onViewCreated with the saved-state bundle, which may be null on a first
     * creation.
     */
    public abstract void initData(@Nullable Bundle bundle);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (this.rootView == null) {
            // Inflated with a null parent, so the view is not attached to any container and no
            // layout params from a container are applied.
            this.rootView = layoutInflater.inflate(getLayoutId(), (ViewGroup) null);
        }
        // the cached root view may still be attached to a previous container
        removeFromParent(this.rootView);
        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initData(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isAdded();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        isAdded();
        super.onHiddenChanged(hidden);
    }

    @Override
    @Deprecated
    public void onResume() {
        if (isAdded() && !isHidden()) {
            getUserVisibleHint();
        }
        super.onResume();
    }

    private void onUserVisibilityChanged(boolean visible) {
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached root so the next onCreateView can hand it to a new container.
        removeFromParent(this.rootView);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * Null-safe; a view without a parent is left as is, and a parent is assumed to be a ViewGroup.
     */
    private void removeFromParent(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e05c81cdf39cb257cf3e3dafc376eb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e05c81cdf39cb257cf3e3dafc376eb1");
            return;
        }
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    @Override
    public String getNetWorkTag() {
        return super.getNetWorkTag();
    }

    /**
     * Searches only the cached root; returns null when the id is not found, or when the lookup
     * throws, such as before onCreateView has set rootView, after logging the exception. The cast
     * to V is unchecked, so a wrong type fails at the caller's assignment.
     */
    public final <V extends View> V findView(int id) {
        Object[] objArr = {Integer.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ef7f8cdb4b6400b779347d8892f2f1f", 4611686018427387904L)) {
            return (V) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ef7f8cdb4b6400b779347d8892f2f1f");
        }
        try {
            return (V) this.rootView.findViewById(id);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(this.tag, e);
            return null;
        }
    }
}
