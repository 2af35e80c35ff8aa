package com.sankuai.meituan.meituanwaimaibusiness.modules.main;
import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import com.meituan.metrics.TagsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.ad.PoiAdHomeFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mach.PoiAdHomeMachFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mrn.PoiPromotionFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.web.PoiAdHomeKNBFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.FetchPromotionRedPoint;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.PromotionRedPointData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.OpeningContract;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.CommonScsEntryFloatView;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.SuggestController;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.tmatrix.TMatrixGetRetailPageIdAdapter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PermissionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.HashMap;
import java.util.Map;

/**
 * Main screen built around a top tab manager. It reports page identity, URL and screenshots for
 * the current tab, and shows the promotion red point and the floating entry view.
 */
public class MainActivity extends BaseActivity implements
        ActivityResultHandler,
        OpeningContract.AuditStatusListener,
        TagsProvider,
        SplashScreenProvider,
        GuideView2,
        TMatrixBizProvider,
        IdentifierProvider,
        PageCaptureSource {

    public static final String TAG;

    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseTopTabManager tabManager;
    public CommonScsEntryFloatView mCommonScsEntryView;

    /**
     * Holds the last value applied to the promotion tab badge.
     */
    public boolean isPoiPromotionRedPointShowing = false;


    private void getPromotionTabDataForRetail() {
        // When a patch redirect supports this method, the call is handed to PatchProxy and the
        // body below is skipped. The same preamble guards every method in this class.
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "bb29597e85ce82edff1aec4e826af44f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "bb29597e85ce82edff1aec4e826af44f");
            return;
        }
        WMNetwork.a(WMNetwork.a(FetchPromotionRedPoint.class).fetchPromotionRedPointData(), new ResponseSubscriber() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse response) {
                final PromotionRedPointData promotionRedPointData = (PromotionRedPointData) response;
                if (PatchProxy.isSupport(new Object[]{promotionRedPointData},
                        this, changeQuickRedirect, false, "99508a54e6264a91f0091487d07233e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{promotionRedPointData}, this, changeQuickRedirect, false,
                            "99508a54e6264a91f0091487d07233e0");
                    return;
                }
                handleRedPointData(promotionRedPointData);
            }
            private void handleRedPointData(@NonNull PromotionRedPointData response) {
                if (PatchProxy.isSupport(new Object[]{response},
                        this, changeQuickRedirect, false, "99508a54e6264a91f0091487d07233e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                            "99508a54e6264a91f0091487d07233e0");
                    return;
                }
                if (response.data == null) {
                    return;
                }
                // Only show == 1 turns the badge on. Any other value turns it off.
                boolean isAdPage = ((PromotionRedPointData) response.data).show == 1;
                updatePromotionRedPoint(isAdPage);
                // The retail adapter is told the same flag after the badge is updated. The adapter
                // may not be registered, so null is tolerated.
                TMatrixGetRetailPageIdAdapter adapter = AdapterManager.getInstance().
                        getAdapterByKey(TMatrixGetRetailPageIdAdapter.class, "retail_get_ad_page_id");
                if (adapter != null) {
                    adapter.onPromotionRedPointUpdated(MainActivity.this, isAdPage);
                }
            }
        }, getNetWorkTag());
    }

    private void updatePromotionRedPoint(boolean showPoiPromotionRedPoint) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPoiPromotionRedPoint ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "c4dfd91aaf23865905c909283360164e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPoiPromotionRedPoint ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "c4dfd91aaf23865905c909283360164e");
            return;
        }
        // Without a tab manager, neither the badge nor the flag changes, so the flag keeps
        // matching what was actually drawn.
        if (tabManager == null) {
            return;
        }
        tabManager.updateTabBadge(TopTabType.POI_PROMOTION, showPoiPromotionRedPoint);
        // The flag is written after the badge update, and only on this path.
        isPoiPromotionRedPointShowing = showPoiPromotionRedPoint;
    }

    private void cleanFlutterViewContainerManager() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "84780a9711574a294b95307f95461480", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "84780a9711574a294b95307f95461480");
            return;
        }

        AppLogger.logInfo(TAG, "cleanFlutterViewContainerManager");
    }


    private void updateAssistVoice() {
        if (PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, "3c3fe250cdf6862a2e46ea0a7bce0622", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "3c3fe250cdf6862a2e46ea0a7bce0622");
            return;
        }
        if ((PermissionUtil.isPermissionDenied(Manifest.permission.RECORD_AUDIO))
                || PermissionUtil.isPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionUtil.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
    }

    private void updateScsEntryView() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "a590057282d571077d412377d7002251", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "a590057282d571077d412377d7002251");
            return;
        }
        // A finishing activity gets no new float view and triggers no fetch.
        if (isFinishing()) {
            return;
        }

        // The view is created lazily and reused across calls until its close button releases it.
        if (mCommonScsEntryView == null) {
            mCommonScsEntryView = new CommonScsEntryFloatView(this);
            AppLogger.logInfo(MainActivity.TAG, "mCommonScsEntryView.new()");
            mCommonScsEntryView.setCloseClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // After release the field is cleared, so the next update builds a fresh view.
                    mCommonScsEntryView.release();
                    mCommonScsEntryView = null;
                }
            });
        }

        // The tab manager is passed on every call, including when the existing view is reused.
        mCommonScsEntryView.setTabManager(tabManager);
        mCommonScsEntryView.fetchData();
        AppLogger.logInfo(MainActivity.TAG, "mCommonScsEntryView.fetchData()");
    }

    private void addCaptureSuggestion() {
        if (PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, "9988a38078a269d0ca33bc9393e4dd7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "9988a38078a269d0ca33bc9393e4dd7a");
            return;
        }
        // The shared controller keeps a reference to this activity until another one replaces it.
        // It is set before initConfig runs.
        SuggestController.getInstance().activity = this;
        SuggestController.getInstance().initConfig();
    }

    @Override
    public void showGuide(RouteBuilder routeBuilder) {
        if (PatchProxy.isSupport(new Object[]{routeBuilder},
                this, changeQuickRedirect, false, "603bb3ebf068051f9e559d57a5dd0ccd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{routeBuilder},
                    this, changeQuickRedirect, false, "603bb3ebf068051f9e559d57a5dd0ccd");
            return;
        }
        // Request code 1003 identifies the guide's result when it returns to this activity.
        routeBuilder.launchForResult(this, 1003);
    }

    @Override
    public Map<String, String> getIdentifier() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "c3cf6b7faa166b68d0e58afe2e2c2cf7", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "c3cf6b7faa166b68d0e58afe2e2c2cf7");
        }
        Map<String, String> stringStringMap = new HashMap<>();
        String pageId = "";
        // The page id depends on the selected tab. Any tab other than promotion, IM and operation
        // leaves it empty, and then no entry is added.
        TopTabType type = tabManager.getCurrentTabType2();
        if (type == TopTabType.POI_PROMOTION) {
            // The promotion tab can hold several kinds of fragment, and each reports its page id
            // differently.
            Fragment fragment = tabManager.getFragment(TopTabType.POI_PROMOTION);
            if (fragment instanceof PoiPromotionFragment) {
                PoiPromotionFragment mRNFragment = (PoiPromotionFragment) fragment;
                pageId = mRNFragment.getPageId();
            } else if (fragment instanceof PoiAdHomeFragment) {
                PoiAdHomeFragment nativeFragment = ((PoiAdHomeFragment) fragment);
                // For the native ad home, the page id comes from whichever child fragment is
                // showing right now.
                if (nativeFragment.currentFragment instanceof PoiAdHomeMachFragment) {
                    PoiAdHomeMachFragment machFragment = ((PoiAdHomeMachFragment) nativeFragment.currentFragment);
                    Bundle bundle = machFragment.getArguments();
                    if (bundle != null) {
                        String bundleName = bundle.getString("bundle_name");
                        // Built as biz + "_" + bundle_name, so biz "ad" and bundle_name "home"
                        // give "ad_home". A missing key comes back as null and is concatenated as
                        // the text "null".
                        pageId = bundle.getString("biz") + "_" + (bundleName);
                    }
                } else if (nativeFragment.currentFragment instanceof PoiPromotionFragment) {
                    PoiPromotionFragment mRNFragment = (PoiPromotionFragment) (nativeFragment.currentFragment);
                    pageId = mRNFragment.getPageId();
                } else if (nativeFragment.currentFragment instanceof PoiAdHomeKNBFragment) {
                    pageId = ((PoiAdHomeKNBFragment) (nativeFragment.currentFragment)).getPageUrl();
                }
            } else {
                // For any other promotion fragment, the retail adapter is asked first. The fixed
                // ad homepage id is used only when the adapter is absent or returns empty text.
                TMatrixGetRetailPageIdAdapter adapter = AdapterManager.getInstance().
                        getAdapterByKey(TMatrixGetRetailPageIdAdapter.class, "retail_get_ad_page_id");
                if (adapter != null) {
                    String pageBiz = adapter.getPageId(fragment);
                    if (!TextHighlightUtils.isEmptyOrNullText(pageBiz)) {
                        pageId = pageBiz;
                    }
                }
                if (TextHighlightUtils.isEmptyOrNullText(pageId)) {
                    pageId = "waimaibiz_ad-homepage";
                }
            }
        } else if (type == TopTabType.IM) {
            pageId = "waimaibiz_im";
        } else if (type == TopTabType.POI_OPS) {
            pageId = "waimaibiz_operation";
        }

        // The map gets a "page_id" entry only when an id was found, so callers can receive an
        // empty map.
        if (!TextUtils.isEmpty(pageId)) {
            stringStringMap.put("page_id", pageId);
        }
        return stringStringMap;
    }

    @Override
    public Bitmap getCaptureView() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "e25fabbe265f5d4e7f1c8b0f4e5a0b9e", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "e25fabbe265f5d4e7f1c8b0f4e5a0b9e");
        }
        if (tabManager != null && tabManager.getCurrentTabType2() != null) {
            // Flutter content is drawn on its own surface, which the decor view's drawing cache
            // does not include, so the bitmap is taken from the Flutter engine instead.
            if (tabManager.getFragment(tabManager.getCurrentTabType2()) instanceof FlutterRouteFragment) {
                return RouteManager.getInstance()
                        .flutterJni.getBitmap();
            }
            View rootView = getWindow().getDecorView();
            if (rootView == null) {
                return null;
            }
            // Caching is switched on only long enough to take this one bitmap, then switched off
            // again so later draws are not cached.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = rootView.getDrawingCache();
            rootView.setDrawingCacheEnabled(false);
            rootView.destroyDrawingCache();
            return bitmap;
        }
        // With no tab manager or no selected tab, there is nothing to capture.
        return null;
    }

    @Override
    public String getPageUrl() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "9e78c16afd30cfd46d2f3e3011a63e86", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "9e78c16afd30cfd46d2f3e3011a63e86");
        }
        StringBuilder stringBuilder = new StringBuilder();
        String pageUrl = "";
        stringBuilder.append(pageUrl);
        // With no tab manager or no selected tab, the result has no "main-" prefix.
        if (tabManager == null || tabManager.getCurrentTabType2() == null) {
            return stringBuilder.toString();
        }
        // Gives "main-" followed by the simple class name of the current tab's fragment, for
        // example "main-PoiPromotionFragment". If that fragment is null, the result is just
        // "main-".
        stringBuilder.append("main-");
        Fragment fragment = tabManager.getFragment(tabManager.getCurrentTabType2());
        if (fragment != null) {
            stringBuilder.append(fragment.getClass().getSimpleName());
        }
        return stringBuilder.toString();
    }


    private void checkShowVoiceAssitFloatView(boolean onCreate) {
    }

    @Override
    public String getTMatrixBiz() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "f18e6c016acaab69424a6ab400b7694b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "f18e6c016acaab69424a6ab400b7694b");
        }
        // This screen always reports the same fixed biz name.
        return "waimaibiz";
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoadFailed() {
    }

}
