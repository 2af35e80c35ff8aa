/*
 * Base for objects that receive a fragment host's lifecycle callbacks and turn two of them into
 * hooks. View creation hands the content view to initViews, and activity creation calls loadData.
 * The other callbacks are final and empty, so subclasses act only through the abstract hooks.
 */
package com.sankuai.meituan.retail.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.meituan.retail.activity.FragmentLifeCycleHost;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment 生命周期委托的基类
 */
public abstract class BaseViewDelegate implements FragmentLifeCycleHost.FragmentLifeCycleCallback {

    @NonNull
    public FragmentLifeCycleHost fragment;

    @NonNull
    public String tag;

    public BaseViewDelegate(@NonNull FragmentLifeCycleHost fragment, @NonNull String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    /**
     * Calls requireContext on the host fragment, which throws IllegalStateException when the
     * fragment is not attached, so call this only while attached.
     */
    @NonNull
    public final Context getContext() {
        return fragment.getFragment().requireContext();
    }

    @NotNull
    private String onReset() {
        return tag;
    }

    @Override
    public final void onAttach(Context context) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    public abstract void initArguments();

    public abstract void initViews(View contentView);

    public abstract void initListeners();

    /**
     * Unlike the other callbacks this one is not final, so an override that skips super loses the
     * loadData call.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        loadData();
    }

    public abstract void loadData();

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroyView() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onDetach() {

    }

}
