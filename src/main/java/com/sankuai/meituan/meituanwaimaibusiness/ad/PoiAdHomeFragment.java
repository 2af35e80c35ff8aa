/*
 * Hosts the ad promotion home page as a child fragment picked by the type of its URL argument
 * ("mach", "mrn" or "h5"), falling back to MRN_HOME_URL when the argument is empty. onCreate
 * builds the home fragment into both pendingFragment and currentFragment, and onActivityCreated
 * registers two receivers and then places currentFragment into the layout container through
 * showCurrentFragment. The guide receiver swaps between a guide fragment built from a broadcast
 * scheme and the home fragment kept in pendingFragment. The local tab receiver rebuilds the home
 * fragment on refresh or recovery broadcasts, and tab visibility and dismiss events are forwarded
 * to whichever child is current.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mach.PoiAdHomeMachFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mrn.PoiPromotionFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.utils.PoiAdHomeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.ad.web.PoiAdHomeKNBFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.tmatrix.view.recovery.RecoveryLogger;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.waimai.machpro.base.MachMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ad 门店推广首页
 */
public class PoiAdHomeFragment extends Fragment implements DismissListener {

    /**
     * 协议为空时，默认使用MRN协议
     */
    public static final String MRN_HOME_URL = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=ad-homepage&mrn_component=ad-homepage";

    public static final String MACH_HOME_URL = "itakeawaybiz://waimaieapi.meituan.com/mach?mach_biz=waimai&mach_bundle_name=mach_pro_waimai_ad_homepage";

    public static final String MP_INDEX_URL = "https://waimaieapp.meituan.com/ad/v1/mpindex";

    /**
     * Log tag for the AppLogger calls in this class.
     */
    public static final String TAG = "PoiAdHomeFragment";

    /**
     * tab广播
     */
    public static final String TAB_CLICKED_ACTION = "com.meituan.waimai.e.mtf.any.tab.clicked";
    /**
     * 从首页跳转到引导页面
     */
    public static final String HOMEPAGE_TO_GUIDE_ACTION = "wm_ad_homepage_to_guide_page";
    /**
     * 从引导页跳转到首页
     */
    public static final String GUIDE_TO_HOMEPAGE_ACTION = "wm_ad_guide_page_to_homepage";

    /**
     * Local broadcast receiver for refresh, recovery and tab-click actions; it is created in
     * registerReceivers and unregistered and cleared in onDestroy.
     */
    public BroadcastReceiver tabReceiver;
    /**
     * Set when a recovery broadcast arrives while the promotion tab is on screen, so the refresh
     * waits for the next tab click that leaves this tab; cleared once that refresh runs.
     */
    public boolean pendingRefresh;
    public LocalBroadcastManager localBroadcastManager;

    /**
     * 容器
     */
    public FrameLayout container;

    /**
     * url 参数
     */
    public String adHomeUrl;

    /**
     * 当前展示的 fragment
     */
    public Fragment currentFragment;
    /**
     * Holds the home page fragment, so that returning from a guide page shows the same instance
     * instead of building a new one.
     */
    public Fragment pendingFragment;

    /**
     * Fragment built from the scheme of the last "homepage to guide" broadcast; reset to null when
     * the home page is shown again.
     */
    public Fragment guideFragment;

    /**
     * Receiver registered on the activity, not through LocalBroadcastManager, for switching
     * between home and guide pages and for preload data.
     */
    public BroadcastReceiver guideReceiver;

    /**
     * Stores the URL under "adHomeUrl", the key readUrlArgument reads back in onCreate; a null or
     * empty url ends up as MRN_HOME_URL.
     */
    public static PoiAdHomeFragment newInstance(Activity activity, String url) {
        PoiAdHomeFragment fragment = new PoiAdHomeFragment();
        Bundle args = new Bundle();
        args.putString("adHomeUrl", url);
        fragment.setArguments(args);
        Weaver.getExtension().clickJump2Fragment(activity, fragment);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readUrlArgument();
        // Built once here, before any view exists; showCurrentFragment attaches it later in
        // onActivityCreated.
        pendingFragment = createFragment(adHomeUrl);
        currentFragment = pendingFragment;
    }

    private void readUrlArgument(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            adHomeUrl = bundle.getString("adHomeUrl");
        }
        // Covers both a missing argument bundle and an empty string, so createFragment always gets
        // a non-empty URL.
        if (TextUtils.isEmpty(adHomeUrl)) {
            adHomeUrl = MRN_HOME_URL;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the ViewGroup parameter is not used; the field container
        // is the inner frame that child fragments are placed into.
        View contentView = inflater.inflate(Paladin.trace(R.layout.fragment_poi_ad_home), null);
        this.container = contentView.findViewById(R.id.ad_fragment_container);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration and display run here rather than in onCreate because showCurrentFragment
        // reads the container's height and needs a non-null activity to run the transaction.
        registerReceivers();

        showCurrentFragment();
    }

    /**
     * Hiding maps to onTabUnselected for a mach child and to initFromArguments for an mrn child;
     * showing maps to onTabSelected or onTabShown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (currentFragment instanceof PoiAdHomeMachFragment) {
                ((PoiAdHomeMachFragment) currentFragment).onTabUnselected();
            }
            if (currentFragment instanceof PoiPromotionFragment) {
                ((PoiPromotionFragment) currentFragment).initFromArguments();
            }

        } else {
            if (currentFragment instanceof PoiAdHomeMachFragment) {
                ((PoiAdHomeMachFragment) currentFragment).onTabSelected();
            }
            if (currentFragment instanceof PoiPromotionFragment) {
                ((PoiPromotionFragment) currentFragment).onTabShown();
            }
        }
    }

    /**
     * Forwards the dismiss only when the current child implements DismissListener; other children
     * ignore it.
     */
    @Override
    public final void onDismiss() {
        if (currentFragment instanceof DismissListener) {
            ((DismissListener) currentFragment).onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only when the activity is still reachable; the field is
        // then nulled so a second call does nothing.
        if (getActivity() != null && guideReceiver != null) {
            getActivity().unregisterReceiver(guideReceiver);
            guideReceiver = null;
        }
        if (getActivity() != null && tabReceiver != null) {
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }
    }

    private void registerReceivers() {
        RecoveryLogger.log("门店推广页面启动，并注册容灾广播📢📢📢📢📢");
        // 首页刷新、容灾处理tab广播
        IntentFilter tabFilter = new IntentFilter();
        tabFilter.addAction("refreshUI");
        tabFilter.addAction("recoveryAdPoiTab");
        tabFilter.addAction(TAB_CLICKED_ACTION);
        final FragmentActivity activity = getActivity();
        if (activity != null && guideReceiver == null) {
            tabReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if("refreshUI".equals(intent.getAction())){
                        //立即刷新UI
                        RecoveryLogger.log("收到桥消息刷新页面");
                        refreshFragment();
                    }else if("recoveryAdPoiTab".equals(intent.getAction())){
                        RecoveryLogger.log("收到隐式更新指令");
                        // Tab checks need MainActivity's tabManager; with any other host or a null
                        // tabManager the broadcast is dropped and pendingRefresh is not set.
                        if (!(activity instanceof MainActivity)) {
                            return;
                        }
                        MainActivity mainActivity = (MainActivity) activity;
                        if (mainActivity.tabManager == null) {
                            return;
                        }
                        // Example: recovery arrives while another tab is shown, so the page is
                        // rebuilt off screen now; if the promotion tab is shown, the rebuild is
                        // deferred to avoid replacing the page the user is viewing.
                        if (mainActivity.tabManager.getCurrentTabType2() != TopTabType.POI_PROMOTION) {
                            refreshFragment();
                            RecoveryLogger.log("当前页面非推广，直接刷新页面！！");
                        }else {
                            pendingRefresh = true;
                            RecoveryLogger.log("当前推广页面用户正在浏览，等待用户切走后台刷新页面！！");
                        }
                    }else if(pendingRefresh && TAB_CLICKED_ACTION.equals(intent.getAction())){
                        RecoveryLogger.log("收到tab切换消息 & 需要隐式刷新页面");
                        if (!(activity instanceof MainActivity)) {
                            return;
                        }
                        MainActivity mainActivity = (MainActivity) activity;
                        if (mainActivity.tabManager == null) {
                            return;
                        }
                        // A click that leaves the promotion tab selected keeps pendingRefresh
                        // true, so the next click on another tab still triggers the deferred
                        // refresh.
                        if (mainActivity.tabManager.getCurrentTabType2() == TopTabType.POI_PROMOTION) {
                            RecoveryLogger.log("隐式刷新,但是点击了相同的门店推广，跳过本次隐式刷新");
                            return;
                        }

                        refreshFragment();
                        pendingRefresh = false;
                    }
                }
            };
            LocalBroadcastManager.getInstance(activity).registerReceiver(tabReceiver, tabFilter);
        }

        //广告首页跳转子页面、子页面返回首页
        IntentFilter guideFilter = new IntentFilter();
        guideFilter.addAction(GUIDE_TO_HOMEPAGE_ACTION);
        guideFilter.addAction(HOMEPAGE_TO_GUIDE_ACTION);
        guideFilter.addAction("wm_ad_homepage_preload_data");
        if (getActivity() != null && guideReceiver == null) {
            guideReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if(HOMEPAGE_TO_GUIDE_ACTION.equals(intent.getAction())){
                        // Expects a "data" extra holding JSON with a non-empty "scheme" string; a
                        // missing extra, empty data, missing scheme or unknown page type leaves
                        // the current page unchanged, and invalid JSON is only logged.
                        if (!intent.hasExtra("data")) {
                            return;
                        }
                        String data = intent.getStringExtra("data");
                        AppLogger.logInfo(TAG, "wm_ad_homepage_to_guide_page data = " + data);

                        if (!TextUtils.isEmpty(data)) {
                            try {
                                // data转json
                                JSONObject inputObject = new JSONObject(data);
                                String schema = inputObject.optString("scheme", "");
                                if (!TextUtils.isEmpty(schema)) {
                                    guideFragment = createFragment(schema);
                                    if (guideFragment != null) {
                                        // pendingFragment is not touched, so the home fragment
                                        // stays available for the return broadcast.
                                        currentFragment = guideFragment;
                                        showCurrentFragment();
                                    }
                                }
                            } catch (JSONException e) {
                                AppLogger.logExceptionWithTag(TAG, e);
                            }
                        }
                    }else if(GUIDE_TO_HOMEPAGE_ACTION.equals(intent.getAction())){
                        // Rebuilds the home fragment from adHomeUrl only if none is kept; if it
                        // still cannot be built, the guide page stays on screen.
                        if (pendingFragment == null) {
                            pendingFragment = createFragment(adHomeUrl);
                        }
                        if (pendingFragment == null) {
                            return;
                        }
                        currentFragment = pendingFragment;
                        showCurrentFragment();
                        guideFragment = null;
                    }else if("wm_ad_homepage_preload_data".equals(intent.getAction())){
                        // Preload data is forwarded only to a mach child, as a container event
                        // carrying the broadcast's "url" extra under the key "url"; other child
                        // types ignore it.
                        if (currentFragment != null && currentFragment instanceof PoiAdHomeMachFragment) {
                            String machParams = intent.getStringExtra("url");
                            MachMap machMap = new MachMap();
                            machMap.put("url", machParams);
                            ((PoiAdHomeMachFragment) currentFragment).mpContainer.sendEvent("wm_ad_homepage_preload_data", machMap);
                        }
                    }
                }
            };
            // On Android 13 and later the receiver is marked not exported; older versions instead
            // require senders to hold a permission named after this app's package plus
            // ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(guideReceiver, guideFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(guideReceiver, guideFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    private void showCurrentFragment() {
        // Both heights are read before the transaction, so containerHeight reflects the layout as
        // it was before the new child is added.
        int screenHeight = DisplayUtil2.getRealDisplayMetrics(ActivityStackTracker.getCurrentActivityIfIncluded()).heightPixels;
        int containerHeight = container.getHeight();
        if (getActivity() != null && currentFragment != null) {
            // Uses the activity's fragment manager and replaces whatever sits in the container;
            // commitAllowingStateLoss lets this run from broadcasts after state has been saved.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ad_fragment_container, currentFragment).commitAllowingStateLoss();
        }

        if (currentFragment instanceof PoiPromotionFragment) {
            // Example: screen 2000px and container 0 before first layout gives 0 > 1000 false, so
            // a layout listener waits; after layout the container is 1700px, 1700 > 1000, and the
            // React root gets height 1700.
            if(containerHeight > screenHeight/2){
                ((PoiPromotionFragment) currentFragment).setReactRootViewHeight(containerHeight);
            }else {
                // 布局完成后再按容器高度设置
                container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        int containerHeight = container.getHeight();
                        int screenHeight = DisplayUtil2.getRealDisplayMetrics(ActivityStackTracker.getCurrentActivityIfIncluded()).heightPixels;
                        if (containerHeight > screenHeight/2) {
                            // currentFragment is checked again because it may have been replaced
                            // by a guide or refresh before layout finished.
                            if (currentFragment instanceof PoiPromotionFragment) {
                                ((PoiPromotionFragment) currentFragment).setReactRootViewHeight(containerHeight);
                            }
                        }
                        // The listener removes itself after the first layout pass whether or not
                        // the height was applied, so it fires at most once per call.
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }

        }
    }

    /**
     * A new home fragment replaces pendingFragment each time; if createFragment returns null, the
     * previous pendingFragment is lost but the page on screen stays unchanged.
     */
    private void refreshFragment() {
        pendingFragment = createFragment(adHomeUrl);
        if (pendingFragment == null) {
            return;
        }
        currentFragment = pendingFragment;
        showCurrentFragment();

        RecoveryLogger.log("页面刷新完成");
    }


    /**
     * 根据对应的协议，创建相应的fragment
     */
    private Fragment createFragment(String url) {
        Fragment fragment = null;

        //h5/mrn/mach协议解析
        final String adHomeType = PoiAdHomeUtils.getAdHomeType(url);
        // Release builds return null for an unknown type, which every caller in this class checks;
        // debug builds throw with the URL attached.
        switch (adHomeType) {
            case "mach":
                fragment = createMachFragment(url);
                break;
            case "mrn":
                fragment = createPromotionFragment(url);
                break;
            case "h5":
                fragment = createKnbFragment(url);
                break;
            default:
                if (AppEnv.isDebugMode()) {
                    throw new RuntimeException("PoiAdHomeFragment推广首页不支持的页面类型！！！"+url);
                }
        }

        return fragment;
    }

    private PoiAdHomeMachFragment createMachFragment(String fullUrl) {
        return PoiAdHomeMachFragment.createFromUrl(getActivity(), fullUrl);
    }

    /**
     * Never returns null: when newInstance fails, an empty PoiPromotionFragment is returned after
     * the failure is logged and reported as a page-load exception; debug builds throw instead.
     */
    private PoiPromotionFragment createPromotionFragment(String url) {
        PoiPromotionFragment fragment = PoiPromotionFragment.newInstance(getActivity(), url);
        if (fragment == null) {
            fragment = new PoiPromotionFragment();
            final String msg = "create Promotion fragment failed!! top tab fragment can not be null. url=" + url;
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(msg);
            }
            AppLogger.logInfo(TAG, msg);

            Sniffer.smell("business_page_load", "poi_promotion_module", "type_page_load_exception", msg, "PoiPromotionFragment is null");
        }
        return fragment;
    }

    private PoiAdHomeKNBFragment createKnbFragment(String url) {
        return PoiAdHomeKNBFragment.onUploaded(url);
    }

    /**
     * 获取当前的页面名称
     */
    private String getCurrentPageName() {
        // Mach pages are named as biz + "_" + bundle_name from the child's arguments, mrn pages
        // use their page key and KNB pages their page name; any other child, or a mach child
        // without arguments, gives an empty string.
        String pageName = "";
        if (currentFragment instanceof PoiAdHomeMachFragment) {
            final Bundle bundle = ((PoiAdHomeMachFragment) currentFragment).getArguments();
            if (bundle != null) {
                String machName = bundle.getString("bundle_name");
                String bizName = bundle.getString("biz");
                pageName = bizName + "_" + machName;
            }
        } else if (currentFragment instanceof PoiPromotionFragment) {
            pageName = ((PoiPromotionFragment) currentFragment).getPageKey();
        } else if (currentFragment instanceof PoiAdHomeKNBFragment) {
            pageName = ((PoiAdHomeKNBFragment) currentFragment).getPageName();
        }
        return pageName;
    }
}
