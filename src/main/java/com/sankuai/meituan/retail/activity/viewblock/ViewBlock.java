/*
 * Base for a UI piece that builds its root view once and then lets subclasses bind to it.
 * Subclasses override createView to inflate the layout and onViewReady to look up children;
 * getView and attachView both run onViewReady right after rootView is assigned. The visibility,
 * alpha and lookup helpers act on rootView only, and before it exists they do nothing or return
 * null or false.
 */
package com.sankuai.meituan.retail.activity.viewblock;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBlock {
    @NonNull
    public final Context context;
    @NonNull
    public final LayoutInflater inflater;
    public View rootView;

    public ViewBlock(@NonNull final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    //从外面传进来view
    private void attachView(final View view) {
        // Bypasses createView for a view built elsewhere, yet still runs onViewReady so binding
        // happens the same way.
        rootView = view;
        onViewReady();
    }

    //返回当前view的root view
    public final View getView(final ViewGroup group) {
        // The first call inflates with group as layout parent; later calls return the cached view
        // and ignore group.
        if (rootView == null) {
            rootView = createView(inflater, group);
            onViewReady();
        }
        return rootView;
    }

    //将自己作为某个group的子view，添加进去并返回
    private View attachToChild(final View parent, @IdRes final int resId) {
        final ViewGroup group = (ViewGroup) parent.findViewById(resId);
        return attachToGroup(group);
    }

    //将自己作为某个group的子view，添加进去并返回
    private View attachToGroup(final ViewGroup group) {
        final View view = getView(group);
        // Clearing first leaves this block as the only child and lets it be re-added to the same
        // group, since Android's addView rejects a view that still has a parent.
        group.removeAllViews();
        group.addView(view);
        return view;
    }


    //获取context
    @NonNull
    private Context getContext() {
        return context;
    }

    //获取inflater
    @NonNull
    private LayoutInflater getInflater() {
        return inflater;
    }

    private View getRootView() {
        return rootView;
    }


    private void setAlpha(final float alpha) {
        if (rootView != null) {
            rootView.setAlpha(alpha);
        }
    }


    private void show() {
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    private void setVisible(final boolean visible) {
        if (rootView != null) {
            // GONE rather than INVISIBLE, so a hidden block also gives up its layout space.
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isVisible() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    //在当前view下查找并返回某个子view
    private <T extends View>T findView(final int resId) {
        if (rootView != null) {
            return rootView.findViewById(resId);
        }
        return null;
    }

    /////////////////////////////////////////////////////
    //子类实现代码

    public void onResume() {

    }

    public void onDestroy() {

    }

    public void onViewReady() {

    }

    public View createView(@NonNull final LayoutInflater inflater, final ViewGroup container) {
        return null;
    }

}
