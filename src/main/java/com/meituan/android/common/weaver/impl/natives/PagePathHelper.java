// Stand-in for the Weaver (first-screen paint) SDK's PagePathHelper (outside SDK absent from the tree; not the original): only the members the app and its subclasses use.
package com.meituan.android.common.weaver.impl.natives;

import android.app.Activity;
import android.view.View;

import com.meituan.android.common.weaver.impl.RemoteConfig;

/**
 * Describes one measured page: its root view, whether it fills the screen and the path it is
 * reported under (by default the activity's class name).
 */
public class PagePathHelper {
    public final Activity activity;
    /** Sample rate the page was drawn at (1.0 unless RemoteConfig attached another). */
    public double sample = 1.0;
    // Cached remote-config switches: 1 on, -1 off, 0 not read yet.
    protected int correctFfp;
    protected int detectImage;
    protected int detectEmptyText;
    protected int detectHintText;
    protected int detectMap;
    protected int detectLive;
    protected int detectIgnoreFilter;
    protected int correctImeAdjustPan;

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

    /** Path the page is reported under when it has no special path: the activity's class name. */
    public String getPagePath() {
        return getActivityClassName();
    }

    public void withSample(double sample) {
        this.sample = sample;
    }

    public int correctFfp() {
        if (correctFfp == 0) correctFfp = RemoteConfig.sConfig.needCorrectFfp(this) ? 1 : -1;
        return correctFfp;
    }

    public int detectImage() {
        if (detectImage == 0) detectImage = RemoteConfig.sConfig.detectImage(this) ? 1 : -1;
        return detectImage;
    }

    public int detectEmptyText() {
        if (detectEmptyText == 0) detectEmptyText = RemoteConfig.sConfig.detectEmptyText(this) ? 1 : -1;
        return detectEmptyText;
    }

    public int detectHintText() {
        if (detectHintText == 0) detectHintText = RemoteConfig.sConfig.detectHintText(this) ? 1 : -1;
        return detectHintText;
    }

    public int detectMap() {
        if (detectMap == 0) detectMap = RemoteConfig.sConfig.detectMap(this) ? 1 : -1;
        return detectMap;
    }

    public int detectLive() {
        if (detectLive == 0) detectLive = RemoteConfig.sConfig.detectLive(this) ? 1 : -1;
        return detectLive;
    }

    public int detectIgnoreFilter() {
        if (detectIgnoreFilter == 0) detectIgnoreFilter = RemoteConfig.sConfig.detectIgnoreFilter(this) ? 1 : -1;
        return detectIgnoreFilter;
    }

    public int correctImeAdjustPan() {
        if (correctImeAdjustPan == 0) correctImeAdjustPan = RemoteConfig.sConfig.correctImeAdjustPan(this) ? 1 : -1;
        return correctImeAdjustPan;
    }

    /** Path helper of a plain native activity page. */
    public static class NativePathHelper extends PagePathHelper {

        public NativePathHelper(Activity activity) {
            super(activity);
        }

        /** Called once when native measuring starts; plain native pages need no set-up here. */
        public static void init() {
        }
    }
}
