/*
 * Keeps the IM host and an IM scene dialog in step with activity creation and destruction.
 * Creation refreshes a ready host and dismisses a visible dialog whose activity is not finishing.
 * Destruction refreshes the host only if it holds the destroyed activity, and in the retail path
 * dismisses the dialog only if it belongs to that activity. The scene adapter's dialog is used
 * when ImPushSwitches.imOtherEnabled is on and a scene adapter exists; otherwise the retail IM
 * adapter's dialog is used.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.IMHost;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.wme.utils.ImPushSwitches;

public final class ImLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityDialog dialog;
        IMHost host = AdapterManager.getInstance().findAdapter(IIM.class, true).getHost();
        if (host != null && host.isReady()) {
            host.refresh();
        }
        if (ImPushSwitches.imOtherEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
            dialog = SceneAdapterFactory.getSceneAdapter().getSceneView();
            // On creation the dialog is dismissed whatever activity it belongs to, as long as that
            // activity is not finishing.
            if (dialog != null && dialog.isShowing() && dialog.activity != null && !dialog.activity.isFinishing()) {
                dialog.dismiss();
            }
        } else {
            dialog = AdapterManager.getInstance().findAdapter(IRetailIM.class, true).getSceneView();
            if (dialog != null && dialog.isShowing() && dialog.activity != null && !dialog.activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        IMHost host = AdapterManager.getInstance().findAdapter(IIM.class, true).getHost();
        // The host is refreshed only when the destroyed activity is the one it holds.
        if (host != null && host.getActivity() == activity && host.isReady()) {
            host.refresh();
        }
        ActivityDialog dialog;
        // In this path the dialog is dismissed regardless of which activity is being destroyed.
        if (ImPushSwitches.imOtherEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
            dialog = SceneAdapterFactory.getSceneAdapter().getSceneView();
            if (dialog != null && dialog.isShowing() && dialog.activity != null && !dialog.activity.isFinishing()) {
                dialog.dismiss();
            }
        } else {
            dialog = AdapterManager.getInstance().findAdapter(IRetailIM.class, true).getSceneView();
            if (dialog == null) {
                return;
            }
            Activity sceneActivity = dialog.activity;
            // Here the dialog is dismissed only when it belongs to the activity being destroyed.
            if (dialog.isShowing() && sceneActivity != null && !sceneActivity.isFinishing() && sceneActivity == activity) {
                dialog.dismiss();
            }

        }
    }
}
