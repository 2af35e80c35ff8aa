/*
 * Hosts a single child page, either H5, MRN or Mach depending on its URL type, inside a
 * FrameLayout, and switches between a home page and a guide page. onCreate resolves homeUrl from
 * the arguments, falling back to the Mach URL, and builds homeFragment. onActivityCreated
 * registers both receivers and performs the first swap through updateContainer. The receivers
 * change currentFragment, homeFragment and pendingFragment and then call updateContainer, which
 * needs the container set in onCreateView. Visibility and dismiss events are forwarded to the
 * current child, and onDestroy unregisters both receivers.
 */
package com.sankuai.meituan.retail.home.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

public class RetailPoiAdHomeFragment extends Fragment implements DismissListener {

    public static final String LOG_TAG = "PoiAdHomeFragment";
    public static final String MRN_HOME_URL = "itakeawaybiz://bizapi.example/mrn?mrn_biz=waimaibiz&mrn_entry=ad-homepage&mrn_component=ad-homepage";
    public static final String MACH_HOME_URL = "itakeawaybiz://bizapi.example/mach?mach_biz=waimai&mach_bundle_name=mach_pro_waimai_ad_homepage&page_from_text=tabbar&from=navtab";
    public static final String MP_INDEX_URL = "https://bizapp.example/ad/v1/mpindex";

    /**
     * Built from a guide broadcast's scheme by GuideReceiver, and cleared when the home page
     * returns.
     */
    public Fragment pendingFragment;
    /**
     * The child that updateContainer places in the container; hide, show and dismiss events go to
     * it.
     */
    public Fragment currentFragment;
    /**
     * Assigned in onCreateView. updateContainer reads its height, so it must not be called before
     * the view exists.
     */
    public FrameLayout container;
    /**
     * Taken from the "adHomeUrl" argument, or MACH_HOME_URL when that argument is missing or
     * empty.
     */
    public String homeUrl;
    /**
     * Registered with the activity. Because it is non-null after registration, a second
     * registration attempt is blocked.
     */
    public BroadcastReceiver guideReceiver;
    public BroadcastReceiver refreshReceiver;
    /**
     * Kept so that returning from the guide page can reuse the home page instead of rebuilding it.
     */
    public Fragment homeFragment;

    public static final String ACTION_HOMEPAGE_TO_GUIDE_PAGE = "wm_ad_homepage_to_guide_page";
    public static final String ACTION_GUIDE_PAGE_TO_HOMEPAGE = "wm_ad_guide_page_to_homepage";

    public static final String TAB_CLICKED_ACTION = "com.meituan.waimai.e.mtf.any.tab.clicked";

    /**
     * Read by RefreshReceiver to gate the tab-click action.
     */
    public boolean selected;

    /**
     * Stores the URL under "adHomeUrl", which resolveHomeUrl reads back during onCreate.
     */
    public static RetailPoiAdHomeFragment newInstance(final Activity activity, final String adHomeUrl) {
        RetailPoiAdHomeFragment retailPoiAdHomeFragment = new RetailPoiAdHomeFragment();
        Bundle args = new Bundle();
        args.putString("adHomeUrl", adHomeUrl);
        retailPoiAdHomeFragment.setArguments(args);
        return retailPoiAdHomeFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createFragment so that homeUrl is never empty when the URL type is
        // resolved.
        resolveHomeUrl();
        homeFragment = createFragment(homeUrl);
        currentFragment = homeFragment;
    }

    private void resolveHomeUrl() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            homeUrl = bundle.getString("adHomeUrl");
        }
        if (TextUtils.isEmpty(homeUrl)) {
            homeUrl = MACH_HOME_URL;
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated with a null parent; the child container is looked up by its id.
        View view = inflater.inflate(Paladin.trace(R.layout.retail_home_poi_ad), null);
        this.container = (FrameLayout) view.findViewById(R.id.ad_fragment_container);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerReceivers();
        // First placement of homeFragment; this relies on the container found in onCreateView.
        updateContainer();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a Mach child is told about visibility changes; other child types are not notified.
        if (hidden) {
            if (currentFragment instanceof RetailPoiAdHomeMachFragment) {
                ((RetailPoiAdHomeMachFragment) currentFragment).unSelected();
            }
        } else {
            if (currentFragment instanceof RetailPoiAdHomeMachFragment) {
                ((RetailPoiAdHomeMachFragment) currentFragment).selected();
            }
        }
    }

    @Override
    public final void onDismiss() {
        if (currentFragment instanceof DismissListener) {
            ((DismissListener) currentFragment).onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is removed from the kind of registry it was added to: the guide receiver
        // from the activity, and the refresh receiver from LocalBroadcastManager.
        if (getActivity() != null && guideReceiver != null) {
            getActivity().unregisterReceiver(guideReceiver);
            guideReceiver = null;
        }

        if (getActivity() != null && refreshReceiver != null) {
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    /**
     * Same filter and registration as the first half of registerReceivers. The receiver is created
     * only while guideReceiver is still null.
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshUI");
        filter.addAction("recoveryAdPoiTab");
        filter.addAction(TAB_CLICKED_ACTION);
        FragmentActivity activity = getActivity();
        if (activity != null && guideReceiver == null) {
            refreshReceiver = new RefreshReceiver(this);
            LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, filter);
        }
    }

    /**
     * Always builds a fresh home fragment from homeUrl. A null result, from an unsupported type in
     * a release build, leaves the current page shown.
     */
    void reloadHomeFragment() {
        homeFragment = createFragment(homeUrl);
        if (homeFragment == null) {
            return;
        }
        currentFragment = homeFragment;
        updateContainer();
    }

    /**
     * The refresh receiver listens through LocalBroadcastManager, which delivers in-process only.
     * The guide receiver is registered with the activity, so guide actions arrive as ordinary
     * broadcasts.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshUI");
        filter.addAction("recoveryAdPoiTab");
        filter.addAction(TAB_CLICKED_ACTION);
        FragmentActivity activity = getActivity();
        // This guard checks guideReceiver, so once the guide receiver exists a later call
        // registers neither receiver.
        if (activity != null && guideReceiver == null) {
            refreshReceiver = new RefreshReceiver(this);
            LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, filter);
        }

        IntentFilter guideFilter = new IntentFilter();
        guideFilter.addAction(ACTION_GUIDE_PAGE_TO_HOMEPAGE);
        guideFilter.addAction(ACTION_HOMEPAGE_TO_GUIDE_PAGE);
        guideFilter.addAction("wm_ad_homepage_preload_data");
        if (getActivity() != null && guideReceiver == null) {
            guideReceiver = new GuideReceiver(this);
            // On API 33 and above the receiver is flagged as not exported. Older versions instead
            // require senders to hold a permission named from the package name, and a null handler
            // means delivery on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(guideReceiver, guideFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(guideReceiver, guideFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    void updateContainer() {
        // Heights are read before the transaction. Before the first layout the container height is
        // 0, which sends MRN pages down the listener path.
        DisplayMetrics display = DisplayUtil2.getRealDisplayMetrics(ActivityStackTracker.getCurrentActivityIfIncluded());
        int screenHeight = display.heightPixels;
        int containerHeight = container.getHeight();

        // commitAllowingStateLoss lets a broadcast swap the page even after the activity has saved
        // its state, at the cost of that swap not being restored later.
        if (getActivity() != null && currentFragment != null) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ad_fragment_container, currentFragment)
                    .commitAllowingStateLoss();
        }
        // 容器高度不足屏幕一半时，等布局完成后再设置 RN 根视图高度
        if (currentFragment instanceof RetailPoiAdHomeMrnFragment) {
            // Example: with a 2400px screen and a 1800px container, 1800 > 1200 so the height is
            // set at once. A 0px container waits for layout instead.
            if (containerHeight > screenHeight / 2) {
                ((RetailPoiAdHomeMrnFragment) currentFragment).setReactRootViewHeight(containerHeight);
            } else {
                container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public final void onGlobalLayout() {
                        int height = container.getHeight();
                        DisplayMetrics display = DisplayUtil2.getRealDisplayMetrics(ActivityStackTracker.getCurrentActivityIfIncluded());
                        int screenHeight = display.heightPixels;
                        // The type is checked again because currentFragment may have changed
                        // before layout ran. A height still at or below half the screen is not
                        // applied.
                        if (height > screenHeight / 2 && currentFragment instanceof RetailPoiAdHomeMrnFragment) {
                            ((RetailPoiAdHomeMrnFragment) currentFragment).setReactRootViewHeight(height);
                        }
                        // The listener removes itself after the first layout pass whatever the
                        // outcome, so it runs at most once per call.
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    Fragment createFragment(String strUrl) {
        // The resulting type string picks the page kind: "h5", "mrn" or "mach".
        String urlType = RetailPoiAdHomeUtils.getUrlType(strUrl);

        Fragment fragment;
        switch (urlType) {
            case "h5":
                fragment = createKnbFragment(strUrl);
                break;
            case "mrn":
                fragment = createMrnFragment(strUrl);
                break;
            case "mach":
                fragment = createMachFragment(strUrl);
                break;
            // Unknown types throw in debug builds and return null in release builds, so every
            // caller checks for null.
            default:
                fragment = null;
                if (AppEnv.isDebugMode()) {
                    throw new RuntimeException(LOG_TAG + "推广首页不支持的页面类型！！！" + strUrl);
                }
                break;
        }
        return fragment;
    }

    private RetailPoiAdHomeMachFragment createMachFragment(String strUrl) {
        return RetailPoiAdHomeMachFragment.newInstance(getActivity(), strUrl);
    }

    private RetailPoiAdHomeMrnFragment createMrnFragment(String strUrl) {
        RetailPoiAdHomeMrnFragment fragment = RetailPoiAdHomeMrnFragment.newInstance(getActivity(), strUrl);
        // A null from newInstance throws in debug builds, and in release builds is replaced by an
        // empty fragment and logged, so this method never returns null.
        if (fragment == null) {
            fragment = new RetailPoiAdHomeMrnFragment();
            String message = "create Promotion fragment failed!! top tab fragment can not be null. url=" + strUrl;
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(message);
            } else {
                AppLogger.logInfo(LOG_TAG, message);
            }
        }
        return fragment;
    }

    private RetailPoiAdHomeKNBFragment createKnbFragment(String strUrl) {
        return RetailPoiAdHomeKNBFragment.setupTitleBar(strUrl);
    }

    // 当前页面标识：Mach 为 biz_bundle，MRN 为 biz_entry#component，H5 为 path_fragment
    private String getCurrentPageId() {
        // For Mach the id is "biz" + "_" + "bundle_name" from the arguments. Missing arguments
        // give "", while a missing key becomes the text "null" through concatenation.
        if (currentFragment instanceof RetailPoiAdHomeMachFragment) {
            Bundle arguments = ((RetailPoiAdHomeMachFragment) currentFragment).getArguments();
            String pageId;
            if (arguments != null) {
                String bundleName = arguments.getString("bundle_name");
                pageId = arguments.getString("biz") + "_" + bundleName;
            } else {
                pageId = "";
            }
            return pageId;
        }
        if (currentFragment instanceof RetailPoiAdHomeMrnFragment) {
            RetailWMERNFragment fragment = (RetailPoiAdHomeMrnFragment) currentFragment;
            // For example biz "a", entry "b" and component "c" give "a_b#c"; an empty component
            // drops the "#" part.
            String pageId = fragment.mrnBiz + "_" + fragment.mrnEntry;
            return !StringUtils2.isEmpty(fragment.mrnComponent) ? pageId + "#" + fragment.mrnComponent : pageId;
        }
        if (currentFragment instanceof RetailPoiAdHomeKNBFragment) {
            Bundle arguments = ((RetailPoiAdHomeKNBFragment) currentFragment).getArguments();
            if (arguments != null && !TextUtils.isEmpty(arguments.getString("url"))) {
                Uri uri = Uri.parse(arguments.getString("url"));
                if (uri != null) {
                    String encodedPath = uri.getEncodedPath();
                    String encodedFragment = uri.getEncodedFragment();
                    if (!TextUtils.isEmpty(encodedPath)) {
                        if (!TextUtils.isEmpty(encodedFragment)) {
                            int queryIndex = encodedFragment.indexOf("?");
                            encodedPath = encodedPath + "_"
                                    + (queryIndex != -1 ? encodedFragment.substring(0, queryIndex) : encodedFragment);
                        }
                        return encodedPath;
                    }
                }
            }
            // An H5 page with no url or no path gives "".
            return "";
        }
        // Any other child type, or no child, gives "".
        return "";
    }

}
