// Stand-in for the Weaver (first-screen paint) SDK's PagePathHelper (outside SDK absent from the tree; not the original): only the members the app and its subclasses use.
package com.meituan.android.common.weaver.impl.natives;

import android.app.Activity;
import android.view.View;

/**
 * Describes one measured page: its root view, whether it fills the screen and the path it is
 * reported under (by default the activity's class name).
 */
public class PagePathHelper {
    public final Activity activity;

    public PagePathHelper(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getActivityClassName() {
        return activity == null ? "" : activity.getClass().getName();
    }

    public String getConfigPagePath() {
        return getActivityClassName();
    }

    public View getRootView() {
        return activity == null || activity.getWindow() == null ? null : activity.getWindow().getDecorView();
    }

    public boolean fullPage() {
        return true;
    }

    public boolean hasSpecialPagePath() {
        return false;
    }

    public void fillPagePathInfo(NativeFFPEvent event) {
        event.with("pagePath", getConfigPagePath());
    }

    /** Whether the page renders its content once, without later rebuilding the view tree. */
    public boolean getStaticRenderType() {
        return false;
    }

    /** Whether layout shifts of this page are matched between two view trees. */
    public boolean isEnableDoubleTreeMatch() {
        return false;
    }

    /** Source URI of the image a view shows, for pages whose image views carry one; null by default. */
    public String getImageSourceUri(View view) {
        return null;
    }

    /** Path helper of a plain native activity page. */
    public static class NativePathHelper extends PagePathHelper {

        public NativePathHelper(Activity activity) {
            super(activity);
        }
    }
}
