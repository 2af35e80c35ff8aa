package com.sankuai.waimai.ugc.creator.framework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sankuai.waimai.ugc.creator.framework.event.ActivityResultEvent2;
import com.sankuai.waimai.ugc.creator.framework.event.HandlerList;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of a creator page with its own view and lifecycle. Blocks form a tree: a page (activity
 * or fragment) has one root block, and blocks add child blocks into containers of their views.
 * Order for each block: intent hooks (applyIntent, bindIntent, parseIntent), createView /
 * onCreateView, onViewCreated (which calls initViews), onBlockReady; then onResume / onPause as
 * the page runs, and onDestroy (which calls onRelease) at the end.
 */
public class RootBlock {

    public Activity activity;
    public Fragment hostFragment;
    public PageContext pageContext;
    public RootBlock parentBlock;
    public View rootView;
    public final List<RootBlock> childBlocks = new ArrayList<>();
    public boolean resumed;

    public RootBlock() {
    }

    public RootBlock(Fragment fragment) {
        this.hostFragment = fragment;
    }

    // ---- attach and create ----

    public void attach(Activity activity, Fragment fragment, PageContext pageContext, RootBlock parent) {
        this.activity = activity;
        if (fragment != null) {
            this.hostFragment = fragment;
        }
        this.pageContext = pageContext;
        this.parentBlock = parent;
        if (pageContext != null) {
            pageContext.register(this);
        }
    }

    public void performIntent(Intent intent) {
        applyIntent(intent);
        bindIntent(intent);
        parseIntent(intent);
    }

    public View performCreateView(LayoutInflater inflater, ViewGroup parent) {
        rootView = createView(inflater, parent);
        return rootView;
    }

    public void performViewCreated() {
        onViewCreated(rootView);
        onBlockReady();
    }

    public void applyIntent(Intent intent) {
    }

    public void bindIntent(Intent intent) {
    }

    public void parseIntent(Intent intent) {
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return onCreateView(inflater, parent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return new FrameLayout(inflater.getContext());
    }

    public void onViewCreated(View view) {
        initViews(view);
    }

    public void initViews(View view) {
    }

    /**
     * Runs once the view is created and set up.
     */
    public void onBlockReady() {
    }

    public String getBlockName() {
        return getClass().getSimpleName();
    }

    // ---- child blocks ----

    /**
     * Adds a child block whose view goes into the container with the given id in this block's
     * view.
     */
    public void addBlock(int containerId, RootBlock block) {
        ViewGroup container = (ViewGroup) findView(containerId);
        addChild(block, container);
    }

    /**
     * Adds a child block whose view is placed by the caller (for example handed to another view).
     */
    public void addBlock(RootBlock block) {
        addChild(block, null);
    }

    private void addChild(RootBlock block, ViewGroup container) {
        if (block == null) {
            return;
        }
        block.attach(activity, hostFragment, pageContext, this);
        childBlocks.add(block);
        block.performIntent(getIntent());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = block.performCreateView(inflater, container);
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
        block.performViewCreated();
        if (resumed) {
            block.onResume();
        }
    }

    // ---- lifecycle ----

    public void onStart() {
        for (RootBlock child : new ArrayList<>(childBlocks)) {
            child.onStart();
        }
    }

    public void onResume() {
        resumed = true;
        for (RootBlock child : new ArrayList<>(childBlocks)) {
            child.onResume();
        }
    }

    public void onPause() {
        resumed = false;
        for (RootBlock child : new ArrayList<>(childBlocks)) {
            child.onPause();
        }
    }

    public void onStop() {
        for (RootBlock child : new ArrayList<>(childBlocks)) {
            child.onStop();
        }
    }

    public void onViewDestroyed() {
        for (RootBlock child : new ArrayList<>(childBlocks)) {
            child.onViewDestroyed();
        }
    }

    public void onDestroy() {
        for (RootBlock child : new ArrayList<>(childBlocks)) {
            child.onDestroy();
        }
        onRelease();
        hideLoading();
        if (pageContext != null) {
            pageContext.unregister(this);
        }
    }

    /**
     * Frees the block's resources; called from onDestroy.
     */
    public void onRelease() {
    }

    // ---- events and handlers ----

    /**
     * Offered each page event; return true to consume it.
     */
    public boolean onEvent(UGCEvent event) {
        if (event instanceof ActivityResultEvent2) {
            ActivityResultEvent2 result = (ActivityResultEvent2) event;
            return onActivityResult(result.requestCode, result.resultCode, result.data);
        }
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean dispatchEvent(UGCEvent event) {
        return pageContext != null && pageContext.dispatchEvent(event);
    }

    public <T> T getHandler(Class<T> type) {
        if (pageContext == null) {
            pageContext = new PageContext(activity);
        }
        return pageContext.getHandler(type);
    }

    public <T> HandlerList<T> findHandlers(Class<T> type) {
        if (pageContext == null) {
            return new HandlerList<>();
        }
        return pageContext.findHandlers(type);
    }

    public <T> HandlerList<T> getEventHandlers(Class<T> type) {
        return findHandlers(type);
    }

    // ---- access ----

    public Context getContext() {
        if (activity != null) {
            return activity;
        }
        return rootView != null ? rootView.getContext() : null;
    }

    public Activity getActivity() {
        return activity;
    }

    public Intent getIntent() {
        return activity != null ? activity.getIntent() : null;
    }

    public FragmentManager getFragmentManager() {
        if (hostFragment != null) {
            return hostFragment.getChildFragmentManager();
        }
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    public View findView(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    public View findViewById(int id) {
        return findView(id);
    }

    // ---- feedback ----

    public void showLoading() {
        if (pageContext == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (pageContext.loadingDialog == null) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            pageContext.loadingDialog = dialog;
        }
        if (!pageContext.loadingDialog.isShowing()) {
            pageContext.loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (pageContext != null && pageContext.loadingDialog != null && pageContext.loadingDialog.isShowing()) {
            pageContext.loadingDialog.dismiss();
        }
    }

    public void showTip(int resId) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showErrorMessage(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the message built from format with the error code (for example "...code=%d").
     */
    public void showError(String format, int code) {
        showErrorMessage(String.format(format, code));
    }
}
