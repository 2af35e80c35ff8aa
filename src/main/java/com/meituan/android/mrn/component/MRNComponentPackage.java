/*
 * Registers this module's native pieces with React Native. When the bridge asks this ReactPackage
 * for its contents, it returns three native modules bound to the given application context and a
 * fixed list of view managers. Each call builds fresh instances, so nothing is shared between
 * calls.
 */
package com.meituan.android.mrn.component;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.textinput.MRNTextInputViewManager;
import com.meituan.android.mrn.component.Touchable.MTouchableOpacityManager;
import com.meituan.android.mrn.component.alert.AlertModule;
import com.meituan.android.mrn.component.blurview.BlurViewManager;
import com.meituan.android.mrn.component.bottomSheet.RCTBottomSheetViewManager;
import com.meituan.android.mrn.component.cardview.MRNCardViewManager;
import com.meituan.android.mrn.component.list.MListViewManager;
import com.meituan.android.mrn.component.list.item.MListExpressionManager;
import com.meituan.android.mrn.component.list.item.MListViewFooterManager;
import com.meituan.android.mrn.component.list.item.MListViewHeaderManager;
import com.meituan.android.mrn.component.list.item.MListViewItemManager;
import com.meituan.android.mrn.component.list.turbo.view.TurboListViewManager;
import com.meituan.android.mrn.component.mrntextview.MRNTextViewManager;
import com.meituan.android.mrn.component.mrntextview.MRNVirtualTextViewManager;
import com.meituan.android.mrn.component.mrnwebview.MRNNewTitansWebViewManager;
import com.meituan.android.mrn.component.mrnwebview.MRNTitansWebViewManager;
import com.meituan.android.mrn.component.mrnwebview.MRNWebViewModule;
import com.meituan.android.mrn.component.pageview.MRNPageViewManager;
import com.meituan.android.mrn.component.pullslidepage.PullSlidePageManager;
import com.meituan.android.mrn.component.realtimeblurview.RealTimeBlurViewManager;
import com.meituan.android.mrn.component.shadowview.MRNShadowViewManager;
import com.meituan.android.mrn.component.skeleton.MrnSkeletonViewManager;
import com.meituan.android.mrn.component.video.VideoPlayerFactory;
import com.meituan.android.paladin.Paladin;
import com.reactnativecommunity.cameraroll.CameraRollModule;

import java.util.Arrays;
import java.util.List;

public final class MRNComponentPackage implements ReactPackage {
    static {
        Paladin.record(3639516656264422503L);
    }

    /**
     * Builds the alert, web view and camera roll modules, each constructed with the same
     * application context passed in by the bridge.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {

        AlertModule alertModule = new AlertModule(reactApplicationContext);

        MRNWebViewModule module = new MRNWebViewModule(reactApplicationContext);

        NativeModule cameraRollModule = new CameraRollModule(reactApplicationContext);

        // The explicit type argument makes the result a List<NativeModule> even though two of the
        // variables have concrete types. Arrays.asList gives a fixed-size list, so callers cannot
        // add or remove entries.
        return Arrays.<NativeModule>asList(alertModule, module, cameraRollModule);
    }

    /**
     * None of these managers is given the context. The video manager comes from VideoPlayerFactory
     * rather than a constructor, so that factory decides which concrete video manager is
     * registered.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // To expose a new view manager from this package, add it here. The pull-to-refresh manager
        // is not in this list, because MRNPullRefreshPackage registers it separately.
        List<ViewManager> viewManagers = Arrays.asList(
                new MRNVirtualTextViewManager(),
                new MRNTextViewManager(),
                new BlurViewManager(),
                new RealTimeBlurViewManager(),
                new MRNCardViewManager(),
                new MRNShadowViewManager(),
                new MrnSkeletonViewManager(),
                new TurboListViewManager(),
                new MListViewManager(),
                new MListViewHeaderManager(),
                new MListViewFooterManager(),
                new MListViewItemManager(),
                new MListExpressionManager(),
                new MTouchableOpacityManager(),
                VideoPlayerFactory.createVideoViewManager(),
                new MRNTitansWebViewManager(),
                new MRNNewTitansWebViewManager(),
                new RCTBottomSheetViewManager(),
                new MRNPageViewManager(),
                new MRNTextInputViewManager(),
                new PullSlidePageManager());

        return viewManagers;
    }
}
