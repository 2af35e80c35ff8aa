package com.sankuai.waimai.ugc.creator.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sankuai.waimai.ugc.creator.base.BaseAbilityBlock;
import com.sankuai.waimai.ugc.creator.framework.event.UGCEvent;

/**
 * Runs a creator activity's root block: builds it in onCreate, sets its view as the content in
 * onPostCreate, and forwards lifecycle calls and page events to it.
 */
public abstract class ActivityDelegate {

    public PageContext pageContext;
    public RootBlock rootBlock;

    public abstract RootBlock getRootBlock();

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        pageContext = new PageContext(activity);
        rootBlock = getRootBlock();
        if (rootBlock == null) {
            rootBlock = new RootBlock();
        }
        pageContext.rootBlock = rootBlock;
        rootBlock.attach(activity, null, pageContext, null);
        if (rootBlock instanceof BaseAbilityBlock && ((BaseAbilityBlock) rootBlock).isImmersive()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        rootBlock.performIntent(activity.getIntent());
    }

    public void onPostCreate(Activity activity, Bundle savedInstanceState) {
        View view = rootBlock.performCreateView(LayoutInflater.from(activity), null);
        if (view != null) {
            activity.setContentView(view);
        }
        rootBlock.performViewCreated();
    }

    public void onStart() {
        rootBlock.onStart();
    }

    public void onResume() {
        rootBlock.onResume();
    }

    public void onPause() {
        rootBlock.onPause();
    }

    public void onStop() {
        rootBlock.onStop();
    }

    public void onDestroy() {
        rootBlock.onViewDestroyed();
        rootBlock.onDestroy();
    }

    public boolean dispatchEvent(UGCEvent event) {
        return pageContext != null && pageContext.dispatchEvent(event);
    }
}
