/*
 * Builds and drives a merchant settings page: an account header, wallet and invite entries, a
 * special shipping-time notice, a notification-state badge, an auto-update switch and a set of
 * rows that open other screens through Router. onCreateView binds the views and subscribes to the
 * PoiManager POI stream and the MineVo StoredBean. onStart and onFragmentVisible call loadData,
 * which rebinds the cached POI info and sends the mine and shipping-time requests whose results
 * reach setPoiInfo, setMineVo and applyShippingTimeData. Contacting the business manager chains an
 * IM-condition request, a phone request and an items dialog of PhoneCallClickListener entries.
 * Most methods first ask PatchProxy whether a replacement is registered and, if so, delegate to it
 * and skip their own body.
 */
package com.sankuai.wme.me.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.StoredBean;
import com.sankuai.meituan.waimaib.account.poi.PoiAPI;
import com.sankuai.meituan.waimaib.account.poi.bean.MineVo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantTracker;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.ButtonConfig;
import com.sankuai.wme.baseui.dialog.WMItemsDialog;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.ChannelHelper;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.customerservice.CustomerRequestBuilder;
import com.sankuai.wme.customerservice.CustomerResponse;
import com.sankuai.wme.data.polling.PollingManager;
import com.sankuai.wme.im.model.IMConditionBd;
import com.sankuai.wme.im.request.IMConditionBdResponse;
import com.sankuai.wme.im.request.IMConditionRequestBdBuilder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.me.data.BdPhoneApi;
import com.sankuai.wme.me.restaurant.poistatus.request.PoiShippingTimeData;
import com.sankuai.wme.me.restaurant.poistatus.request.PoiShippingTimeService;
import com.sankuai.wme.me.setting.shopcenter.ShopCenterHelper;
import com.sankuai.wme.me.sound.SoundSettingsNewActivity;
import com.sankuai.wme.me.update.AutoUpdateManager;
import com.sankuai.wme.me.update.UpdateChecker;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.user.permission.PermissionCheckAspect;
import com.sankuai.wme.user.permission.RequireUserPermission;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UrlUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SettingFragment extends BasePageFragment implements FragmentVisibilityCallback {

    /**
     * Passed to every PatchProxy.isSupport/accessDispatch pair in this class; when isSupport
     * reports a replacement, the method hands its arguments to accessDispatch, returns that result
     * where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static join point describing goToRestaurant, built once in ajc$preClinit and passed to
     * Factory.makeJP on every goToRestaurant call so the permission aspect knows which method it
     * is guarding.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Message code that FragmentHandler answers by resetting clickCount; onVersionTapped posts it
     * with a 500 ms delay after a first tap and removes any pending copy on every tap.
     */
    private static final int MSG_BACKDOOR_CHECK = 2;

    /**
     * The invite icon is shown only when invitationEntryFlag equals this value; any other flag
     * value, or a null MineVo, hides the icon.
     */
    private static final int DEFAULT_FLAG_VALUE = 1;

    /**
     * Minimum gap between two accepted taps on the current-account row; a tap less than 1000 ms
     * after the previous one is dropped by isRapidRepeatClick.
     */
    private static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Static, so the timestamp is shared by every instance of this fragment; a tap on a freshly
     * created page within 1000 ms of a tap on an earlier one still counts as a repeat. Starting at
     * 0 makes the first tap pass, since the current time minus 0 is far above 1000.
     */
    private static long lastClickTime = 0;
    /**
     * SpHelper flag; once goToPrintSetting writes true, updatePrintSettingPop hides the
     * print-setting pop marker on every later onStart.
     */
    private static final String PRINT_SETTING_CLICKED_KEY = "hasClickPrintSetting";
    /**
     * This class only reads this flag; while it is missing or false, updateRestProtectPop keeps
     * the store-setting pop marker visible.
     */
    private static final String REST_PROTECT_NEW_FEATURE_KEY = "restProtectNewFeature";
    @BindView(R.id.layout_exchange_restaurant)
    public View llExchangeRestaurant;
    @BindView(R.id.iv_me_invite_icon)
    public ImageView mInviteIcon;
    @BindView(R.id.me_contact_bd)
    public View mContactBd;
    @BindView(R.id.me_print_set_pop)
    public View mPrintSettingPop;
    @BindView(R.id.store_setting_pop)
    public View mStoreSettingPop;
    @BindView(R.id.me_bd_div)
    public View mBdDiv;
    @BindView(R.id.ll_notice_shippingtime)
    public LinearLayout mLlNoticeShippingTime;
    @BindView(R.id.tv_notice_shippingtime_check)
    public TextView mTvNoticeShippingTimeCheck;
    @BindView(R.id.tv_notice_shippingtime_desc)
    public TextView mTvNoticeShippingTimeDesc;
    /**
     * Header view that setPoiInfo binds with the POI data and background colour, and whose notice
     * area applyShippingTimeData shows or hides.
     */
    @BindView(R.id.layout_header)
    public PoiHeaderView mRlPoiInfo;
    @BindView(R.id.rl_me_self_in)
    public View mSelfIn;
    @BindView(R.id.tv_current_account)
    public TextView mCurrentAccount;
    /**
     * Bound once in onCreateView through settingHelper.bindNewWallet, unlike the old wallet view,
     * which is rebound on every MineVo update.
     */
    @BindView(R.id.charge_info_wallet_new)
    public View mNewMyWalletView;
    /**
     * Rebound by setMineVo with the current myWalletUrl, or null when no MineVo is available; its
     * click handler goToWallet also reads mineVo.
     */
    @BindView(R.id.charge_info_wallet)
    public View mOldMyWalletView;
    @BindView(R.id.ll_service_entrance)
    public LinearLayout mLlCenterService;
    /**
     * Shows "NEW" or an abnormal-state label next to the notice-setting row, as decided by
     * updateNotifyState on each onStart.
     */
    @BindView(R.id.tv_me_notice_state)
    public TextView mTvNotifyState;
    @BindView(R.id.ll_order_setting)
    public View mLlOrderSetting;
    @BindView(R.id.btn_logout)
    public TextView mLogoutBtn;
    @BindView(R.id.me_order_notice)
    public View mOrderNoticeView;
    @BindView(R.id.me_order_notice_divider)
    public View mOrderNoticeDivider;
    @BindView(R.id.me_knbtest)
    public View mKnbTest;

    @BindView(R.id.me_background)
    public View mBackView;

    @BindView(R.id.tv_version)
    public TextView mTvCurrentVersion;

    @BindView(R.id.me_pop_up)
    public View mPopUp;

    /**
     * Reflects AutoUpdateManager's stored auto-update preference and writes every user change back
     * to it.
     */
    @BindView(R.id.auto_update_switch)
    public MTSwitch mAutoUpdateSwitch;

    /**
     * Holds the last contact dialog built by showBdServiceDialog; each call replaces the reference
     * with a newly built dialog.
     */
    public WMItemsDialog itemsDialog;

    /**
     * Stays null until setPoiInfo receives a non-null value; onClickContactBd does nothing while
     * it is null, and applyShippingTimeData only shows the header notice when it is set.
     */
    private PoiInfo poiInfo;
    /**
     * Latest MineVo delivered through setMineVo; goToWallet and goToInviteWeb do nothing while it
     * is null.
     */
    private MineVo mineVo;
    /**
     * Cache of MineVo values observed from subscribeData and released by unsubscribeAll in
     * onDestroyView.
     */
    private StoredBean<MineVo> mineVoCache;
    /**
     * Counts version taps inside the current 500 ms window; reset to 0 when it reaches 2 or when
     * FragmentHandler receives MSG_BACKDOOR_CHECK.
     */
    private int clickCount;

    /**
     * Collects the POI-info subscription; unsubscribeAll uses clear, which unsubscribes the
     * members but leaves the composite usable, so a later onCreateView can add a new subscription
     * to the same object.
     */
    @NonNull
    private CompositeSubscription subscriptions;

    /**
     * Created in the constructor, initialised in onCreate, used to bind both wallet views, and
     * refreshed on each onStart.
     */
    private SettingHelper settingHelper;

    /**
     * A FragmentHandler holding only a weak reference to this fragment, so a pending delayed reset
     * message does not keep a destroyed fragment reachable.
     */
    private Handler handler;

    static {
        // Runs once when the class loads: registers the class with PaladinResolver, then builds
        // the join point that goToRestaurant needs before any instance can call it.
        PaladinResolver.register("594e1285afee756ef3ef223de9488441");
        ajc$preClinit();
    }

    /**
     * Creates the method-execution static part for goToRestaurant and stores it in ajc$tjp_0; it
     * must run before the first goToRestaurant call, which is why the static block calls it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SettingFragment.java", SettingFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "goToRestaurant", "com.sankuai.wme.me.setting.SettingFragment", "", "", "",
                        "void"), 489);
    }

    /**
     * All helper objects are created here rather than in onCreate, so they exist before any
     * lifecycle callback; the handler receives this instance so its weak reference points at the
     * fragment it serves.
     */
    public SettingFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c4b468e9a2d30b37bbea8543a30f137", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c4b468e9a2d30b37bbea8543a30f137");
            return;
        }
        mineVoCache = new StoredBean<>(MineVo.class);
        clickCount = 0;
        subscriptions = new CompositeSubscription();
        settingHelper = new SettingHelper();
        handler = new FragmentHandler(this);
    }

    /**
     * settingHelper.init runs once per fragment instance, before any view exists; settingHelper
     * must be initialised before onCreateView binds the wallet and onStart refreshes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9c4cb72ad409be030608ae725bc6075d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9c4cb72ad409be030608ae725bc6075d");
            return;
        }
        super.onCreate(savedInstanceState);
        settingHelper.init();
    }

    /**
     * The order matters: ButterKnife.bind must come first because every later step writes to bound
     * views, and subscribeData must follow it because the POI observer calls setPoiInfo, which
     * updates mRlPoiInfo. In dark style the page keeps the layout's own background; otherwise it
     * is painted light grey.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e2ca52908702ce1a4d522e1e31690006", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e2ca52908702ce1a4d522e1e31690006");
        }
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.fragment_setting), container, false);
        ButterKnife.bind(this, view);
        updateContactBdVisibility();
        subscribeData();
        mTvCurrentVersion.setText(getString(R.string.setting_current_version) + "V" + AppInfo.versionName);
        if (!AccountHelper.isDarkStyle()) {
            mBackView.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.gray_F2F2F2));
        }
        logTopTabSettingClick();
        // The switch is seeded before the listener is attached, so setting the stored value here
        // does not call the listener and write the same value back.
        mAutoUpdateSwitch.setChecked(AutoUpdateManager.getInstance().isAutoUpdateEnabled());
        mAutoUpdateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // The boolean is passed to PatchProxy as a Byte, 1 for checked and 0 for
                // unchecked, matching how the other methods of this class box booleans.
                Object[] objArr = {compoundButton, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0192f49c94e8bf63ad3ebde36e03c78", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0192f49c94e8bf63ad3ebde36e03c78");
                    return;
                }
                AutoUpdateManager.getInstance().setAutoUpdateEnabled(z);
            }
        });
        settingHelper.bindNewWallet(this, mNewMyWalletView, R.id.me_setting_my_wallet_new);
        FragmentMonitor.getInstance().register(this);
        return view;
    }

    /**
     * The contact row and its divider always change together, so in dark style neither leaves an
     * empty gap; in any other style both are shown.
     */
    private void updateContactBdVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c76a8cfdc7dcfd8ec66a04404681c7ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c76a8cfdc7dcfd8ec66a04404681c7ed");
        } else if (AccountHelper.isDarkStyle()) {
            mContactBd.setVisibility(View.GONE);
            mBdDiv.setVisibility(View.GONE);
        } else {
            mContactBd.setVisibility(View.VISIBLE);
            mBdDiv.setVisibility(View.VISIBLE);
        }
    }

    private void updateRestProtectPop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4915b74d1525bf330c6eb8fd3bfbf767", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4915b74d1525bf330c6eb8fd3bfbf767");
        } else {
            // A missing key reads as false, so the marker shows until the flag is stored as true;
            // for example a first install shows it, and a stored true hides it.
            mStoreSettingPop.setVisibility(SpHelper.getInstance().getBoolean(REST_PROTECT_NEW_FEATURE_KEY, false) ? View.GONE : View.VISIBLE);
        }
    }

    private void updatePrintSettingPop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e3d15c6f5602381f8b8f61448546d0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e3d15c6f5602381f8b8f61448546d0a");
        } else {
            // Same rule as the store-setting marker: the pop stays visible until goToPrintSetting
            // has stored true under PRINT_SETTING_CLICKED_KEY.
            mPrintSettingPop.setVisibility(SpHelper.getInstance().getBoolean(PRINT_SETTING_CLICKED_KEY, false) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Called from onCreateView, so each time the view is recreated one more log entry is saved
     * through the SeedManager store.
     */
    private void logTopTabSettingClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2338048eedc0b08a6ef598d8f88d4247", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2338048eedc0b08a6ef598d8f88d4247");
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009996", "click_top_tab_setting", "submit", "我的");
        }
    }

    /**
     * Runs on every start, including a return from a screen this page opened; because
     * goToPrintSetting stores its flag before navigating, returning here hides the print pop at
     * once. loadData runs first so the cached POI info is bound before the other rows are updated.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "637858b49badc8c0e4aac7097a451b15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "637858b49badc8c0e4aac7097a451b15");
            return;
        }
        super.onStart();
        loadData();
        updateNotifyState();
        refreshAccountViews();
        bindLogoutListener();
        updateRestProtectPop();
        updatePrintSettingPop();
        settingHelper.refresh();
    }

    /**
     * Attaches a new logout listener on each onStart, replacing the previous one; nothing is
     * attached while the fragment has no activity.
     */
    private void bindLogoutListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c02a40df901c38bb89f0bcee19f60c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c02a40df901c38bb89f0bcee19f60c6");
        } else if (getActivity() != null) {
            mLogoutBtn.setOnClickListener(new SettingFragment$3(this));
        }
    }

    /**
     * Each row is toggled independently: self-in for self-open accounts, restaurant switching only
     * for accounts with more than one POI, and the service centre when ShopCenterHelper enables
     * it. The username is rewritten every time.
     */
    private void refreshAccountViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ed2e2dae4d168b49fb08176a603d8df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ed2e2dae4d168b49fb08176a603d8df");
            return;
        }
        if (UserCenter2.isSelfOpen()) {
            mSelfIn.setVisibility(View.VISIBLE);
        } else {
            mSelfIn.setVisibility(View.GONE);
        }
        if (PoiManager.getInstance().isSinglePoi()) {
            llExchangeRestaurant.setVisibility(View.GONE);
        } else {
            llExchangeRestaurant.setVisibility(View.VISIBLE);
        }
        if (ShopCenterHelper.isServiceCenterEnabled()) {
            mLlCenterService.setVisibility(View.VISIBLE);
        } else {
            mLlCenterService.setVisibility(View.GONE);
        }
        updateKnbTestVisibility();
        mCurrentAccount.setText(UserCenter2.getUsername());
    }

    private void updateKnbTestVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5b2428f1676484fde71bbb55c13c1ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5b2428f1676484fde71bbb55c13c1ca");
            return;
        }
        // The KNB test entry is only shown when the environment code is 3
        if (3 != AppContext.getEnv()) {
            mKnbTest.setVisibility(View.GONE);
            return;
        }
        mKnbTest.setVisibility(View.VISIBLE);
    }

    /**
     * Called once per view from onCreateView and paired with unsubscribeAll in onDestroyView, so
     * each view lifetime has exactly one POI subscription and one cache observer.
     */
    private void subscribeData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a807ad29e2b09ea0e7ae520e4db0b4d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a807ad29e2b09ea0e7ae520e4db0b4d7");
        } else {
            Subscription subscription = PoiManager.getInstance().observePoiInfo()
                    .subscribe(new SettingFragment$4(this));
            subscriptions.add(subscription);

            mineVoCache.observe(new SettingFragment$5(this));
        }
    }

    /**
     * Releases both sources that subscribeData registered; it runs after super.onDestroyView so no
     * further updates reach the views that are being torn down.
     */
    private void unsubscribeAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d44d155e5769f6d860dd2a444327aa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d44d155e5769f6d860dd2a444327aa5");
        } else {
            if (subscriptions != null) {
                subscriptions.clear();
            }
            mineVoCache.unobserve();
        }
    }

    /**
     * Runs from both onStart and onFragmentVisible, so both requests may be sent twice when both
     * callbacks occur. The cached POI info is bound synchronously first, so the header fills
     * before any network reply arrives.
     */
    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e13c5ca7bc486e0cdf0f8d5ccd54af71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e13c5ca7bc486e0cdf0f8d5ccd54af71");
            return;
        }
        setPoiInfo(AccountManager2.getInstance().getPoiInfo());
        if (poiInfo != null) {
            AccountHelper.checkPoiInfo(poiInfo, getActivity());
        }
        // The mine request is tagged with the fragment tag and given no callback; its result is
        // consumed through the StoredBean that mineVoCache observes.
        StoredBean.sendRequest(getTag(), WMNetwork.getService(PoiAPI.class).requestMine(), null);
        // Only onSuccess is overridden, so request failures fall through to the ResponseCallback
        // default and leave the notice views as they were.
        WMNetwork.request(WMNetwork.getService(PoiShippingTimeService.class).getShoppingTime(), new ResponseCallback<BaseResponse<PoiShippingTimeData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<PoiShippingTimeData> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d83d738213ca6721cb5d6a9f1714ba59", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d83d738213ca6721cb5d6a9f1714ba59");
                    return;
                }
                // data may be null here; applyShippingTimeData treats a null payload the same as
                // one with no special shipping time.
                applyShippingTimeData(baseResponse.data);
            }
        }, getNetWorkTag());
    }

    /**
     * Both a null payload and hasSpecialShippingTime false take the else branch, which hides the
     * notice row and the header notice and reports the flag value 0. In the shown branch the
     * header notice appears only when poiInfo is set, while the hide branch touches the header
     * unconditionally.
     */
    private void applyShippingTimeData(final PoiShippingTimeData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b59ddec22c5419774efc5107ff839f51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b59ddec22c5419774efc5107ff839f51");
        } else if (data != null && data.hasSpecialShippingTime) {
            mLlNoticeShippingTime.setVisibility(View.VISIBLE);
            mTvNoticeShippingTimeDesc.setText(data.noticeTitle);
            // The check link gets a new listener carrying this response's data on every successful
            // reply, so it always acts on the latest notice.
            mTvNoticeShippingTimeCheck.setOnClickListener(new SettingFragment$7(this, data));
            if (poiInfo != null) {
                mRlPoiInfo.updateNoticeView(View.VISIBLE);
            }
            OceanTracker.create(this, "c_waimai_e_me", "b_waimai_e_me_notice_mv")
                    .keys("b_waimai_e_me_notice_title").values(data.noticeTitle)
                    .build().reportView();
            OceanTracker.create(this, "c_waimai_e_me", "b_waimai_e_me_biz_status_mv")
                    .keys("is_delivery_temp_biz_hour_effective").values(1)
                    .build().reportView();
        } else {
            mLlNoticeShippingTime.setVisibility(View.GONE);
            mRlPoiInfo.updateNoticeView(View.GONE);
            OceanTracker.create(this, "c_waimai_e_me", "b_waimai_e_me_biz_status_mv")
                    .keys("is_delivery_temp_biz_hour_effective").values(0)
                    .build().reportView();
        }
    }

    /**
     * A non-null MineVo with the flag equal to DEFAULT_FLAG_VALUE loads the icon from
     * invitationEntryIcon with memory and disk caching and a placeholder; any other case hides the
     * icon.
     */
    private void updateInviteIcon(MineVo mineVo) {
        if (PatchProxy.isSupport(new Object[]{mineVo}, this, changeQuickRedirect, false, "332abb3897209cfceb9f72f965f81f9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mineVo}, this, changeQuickRedirect, false, "332abb3897209cfceb9f72f965f81f9b");
        } else if (mineVo != null && mineVo.invitationEntryFlag == DEFAULT_FLAG_VALUE) {
            ImageLoader2.getInstance()
                    .with(this)
                    .load(mineVo.invitationEntryIcon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .placeholder(PaladinResolver.resolve(R.drawable.me_invite_default_icon))
                    .into(mInviteIcon);

            // 当分辨率较大时，假如iv_me_invite_icon距顶部topMargin = 0.7 * 手机屏幕高度
            ViewGroup.LayoutParams layoutParams = mInviteIcon.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                // The margin is set only when the parent uses FrameLayout params; for example a
                // screen height of 2000 px gives (int)(2000 × 0.7F) = 1400 px.
                int marginTop = (int) (DensityUtils2.getScreenHeight(getActivity()) * 0.7F);
                ((FrameLayout.LayoutParams) layoutParams).topMargin = marginTop;
                mInviteIcon.setLayoutParams(layoutParams);
            }
            mInviteIcon.setVisibility(View.VISIBLE);
        } else {
            mInviteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the navigation that goToRestaurant wraps with its permission check; it is static and
     * receives the fragment explicitly, returning early when the fragment has no activity.
     */
    public static final void goToRestaurant_aroundBody0(SettingFragment settingFragment, JoinPoint joinPoint) {
        if (settingFragment.getActivity() == null) {
            return;
        }
        Router.getInstance()
                .build("mrn://app.example/mrn")
                .withString("url", "itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=poiSettings&mrn_component=poiSettings")
                .navigate(settingFragment.getContext());
        RestaurantTracker.trackClick("门店设置");
    }

    /**
     * The permission id on the annotation is what the permission aspect checks before the body
     * runs. Any Throwable raised along the way, checked or not, is rethrown unchanged through
     * sneakyThrow instead of being wrapped.
     */
    @RequireUserPermission(permissionId = 1001L)
    @OnClick(R.id.container_account)
    public void goToRestaurant() {
        try {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51dcc82ff60e9e5bd33e95bac588e026", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51dcc82ff60e9e5bd33e95bac588e026");
            } else {
                // The permission check runs around goToRestaurant_aroundBody0 through the woven closure
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
                PermissionCheckAspect.aspectOf().checkPermission(new SettingFragment$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This row is visible only for multi-POI accounts, as set by refreshAccountViews; the POI
     * picker is opened with -1 as its second argument.
     */
    @OnClick(R.id.layout_exchange_restaurant)
    public void changeRestaurant() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b99d9c345b0a997c1830de47148ed5eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b99d9c345b0a997c1830de47148ed5eb");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        ChangePoiUtil.startPoiChoose(getActivity(), -1);
        RestaurantTracker.trackClick("门店切换");
    }

    /**
     * A silent no-op until a MineVo has arrived, since the wallet URL comes from mineVo.
     */
    @OnClick(R.id.charge_info_wallet)
    public void goToWallet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e58032ec365670eee41c8eb7d27babb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e58032ec365670eee41c8eb7d27babb2");
            return;
        }
        if (mineVo != null) {
            Router.getInstance().build(mineVo.myWalletUrl).navigate(getActivity());
        }
    }

    /**
     * Each early exit is logged under "goInvite", and the click is reported only after navigation
     * has been started, so aborted taps are not counted.
     */
    @OnClick(R.id.iv_me_invite_icon)
    public void goToInviteWeb() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "286b864b598804ccf88f368637418dde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "286b864b598804ccf88f368637418dde");
            return;
        }
        if (getActivity() == null) {
            return;
        }

        if (mineVo == null) {
            LogUtils.info("goInvite", "jump failed because poiinfo is null");
            return;
        }

        String invitationEntryURL = mineVo.invitationEntryURL;
        if (StringUtils2.isEmpty(invitationEntryURL)) {
            LogUtils.info("goInvite", "jump failed because url is empty ");
            return;
        }

        Router.getInstance().build(invitationEntryURL).navigate(getActivity());

        OceanTracker.create(this, "c_ke87tu8p", "b_dej7y4fn")
                    .build().reportClick();
    }

    /**
     * Opens the order settings route and records the click; nothing happens while the fragment is
     * detached.
     */
    @OnClick(R.id.ll_order_setting)
    public void goToOrderSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeac98a11601bc0538ab481ae86dda57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeac98a11601bc0538ab481ae86dda57");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        Router.getInstance().build("/order/setting").navigate(getActivity());
        RestaurantTracker.trackClick("订单设置");
    }

    /**
     * The NEW flag is cleared only while polling runs, so updateNotifyState stops showing the
     * badge on the next onStart; when polling is stopped the flag is kept and the abnormal label
     * stays.
     */
    @OnClick(R.id.me_notice_setting)
    public void goToNoticeSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e9765c71a25aa81f204254719ef2626", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e9765c71a25aa81f204254719ef2626");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (PollingManager.getInstance().isPolling()) {
            SpHelper.getInstance().putBooleanIn("account_voice_common", "KEY_SOUND_SETTING_NEW", false);
        }
        startActivity(new Intent(getActivity(), SoundSettingsNewActivity.class));
        RestaurantTracker.trackClick("消息和铃声");
    }

    /**
     * The flag is stored before navigation so that onStart, on returning, already sees it and
     * hides the print pop.
     */
    @OnClick(R.id.me_print_set)
    public void goToPrintSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e1b78008de7b694c3cec5f16c5d3a5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e1b78008de7b694c3cec5f16c5d3a5c");
            return;
        }

        if (getActivity() == null) {
            return;
        }
        SpHelper.getInstance().putBoolean(PRINT_SETTING_CLICKED_KEY, true);
        Router.getInstance().build("/printer/setting").navigate(getActivity());
        RestaurantTracker.trackClick("打印设置");
    }

    /**
     * After the update check, debug builds and environment 3 also count this tap towards
     * onVersionTapped, so two quick taps here open BackdoorHelper.showBackDoor.
     */
    @OnClick(R.id.check_update)
    public void checkUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b30d5cc6738f5b0d65e76ab3c23f787c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b30d5cc6738f5b0d65e76ab3c23f787c");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        RestaurantTracker.trackClick("检查更新");
        UpdateChecker updateChecker = new UpdateChecker(getActivity(), true);
        updateChecker.checkUpdate();

        if (AppContext.isDebug() || 3 == AppContext.getEnv()) {
            onVersionTapped();
        }
    }

    /**
     * Stops silently when there is no context, no cached POI, or an empty wmPoiId. Otherwise a
     * progress dialog is shown, and the callback closes it on both the success and error paths.
     */
    @OnClick(R.id.ll_service_entrance)
    public void goToService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "734ed83e141185b614aeb14a23b13257", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "734ed83e141185b614aeb14a23b13257");
            return;
        }
        if (getContext() == null) {
            return;
        }
        PoiInfo info = AccountManager2.getInstance().getPoiInfo();
        if (info == null) {
            return;
        }
        String wmPoiId = info.wmPoiId;
        if (TextUtils.isEmpty(wmPoiId)) {
            return;
        }
        final ProgressDialog progressDialog = DialogUtils.showProgress(getContext(), AppContext.getApplication().getString(R.string.loading));
        // The raw callback receives a BaseResponse that onSuccess casts to CustomerResponse before
        // passing it on.
        ResponseCallback responseCallback = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                CustomerResponse customerResponse = (CustomerResponse) baseResponse;
                Object[] objArr = {customerResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1419ffd45d25e2fd781d86e3ca3f8127", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1419ffd45d25e2fd781d86e3ca3f8127");
                    return;
                }
                handleResponse(customerResponse);
            }

            // The progress dialog is dismissed before any branch, so it closes for null responses,
            // for disabled service and for a page opened through KnbNavigator.
            private void handleResponse(@NonNull CustomerResponse customerResponse) {
                Object[] objArr = {customerResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1419ffd45d25e2fd781d86e3ca3f8127", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1419ffd45d25e2fd781d86e3ca3f8127");
                    return;
                }
                DialogUtils.dismiss(progressDialog);
                if (customerResponse == null) {
                    LogUtils.debug("response null");
                    return;
                }
                CustomerResponse.CustomerData data = customerResponse.data;
                // A missing payload and showCustomerService false both show the same toast; only
                // an enabled payload opens its url.
                if (data == null || !data.showCustomerService) {
                    ToastUtils2.showToast(SettingFragment.this.getContext(), TextFormatUtils.getString(R.string.adapter_customer_cance));
                } else {
                    LogUtils.debug("order customer response " + data.toString());
                    KnbNavigator.openPage(SettingFragment.this.getContext(), data.url);
                }
            }

            // The default error handling runs first through super, and then the progress dialog is
            // closed so it never stays on screen after a failure.
            @Override
            public final void onError(@NonNull ResponseError responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04204c7bb02d980f56e3cfd30b955e05", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04204c7bb02d980f56e3cfd30b955e05");
                    return;
                }
                super.onError(responseError);
                DialogUtils.dismiss(progressDialog);
            }
        };
        WMNetwork.request(WMNetwork.getService(CustomerRequestBuilder.class)
                .request(wmPoiId, "1", "0"), responseCallback, RequestTagUtils.getTag(getContext()));
        RestaurantTracker.trackClick("商家服务中心");
    }

    /**
     * Opens the feedback route and records the click; nothing happens while the fragment is
     * detached.
     */
    @OnClick(R.id.feedback_sender)
    public void goToFeedback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24142a9e567d63d770b3c54b2ba8fab7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24142a9e567d63d770b3c54b2ba8fab7");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        Router.getInstance().build("/feedback/sender").navigate(getActivity());
        RestaurantTracker.trackClick("产品意见反馈");
    }

    /**
     * Requires an activity and a bound poiInfo. With a non-zero bdId, the IM-condition check
     * decides whether the online option is offered. A bdId of 0 skips that check and goes straight
     * to the phone request without the IM option.
     */
    @OnClick(R.id.me_contact_bd)
    public void onClickContactBd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a55ee02a111707d8c899af5bfc8cea7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a55ee02a111707d8c899af5bfc8cea7");
            return;
        }
        if (getActivity() == null || poiInfo == null) {
            return;
        }
        RestaurantTracker.trackClick("联系我的业务经理");

        if (poiInfo.bdId != 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("bdId", String.valueOf(poiInfo.bdId));
            WMNetwork.request(WMNetwork.getService(IMConditionRequestBdBuilder.class).getIMConditionBd(params)
                    , new ResponseCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull BaseResponse baseResponse) {
                            IMConditionBdResponse iMConditionBdResponse = (IMConditionBdResponse) baseResponse;
                            Object[] objArr = {iMConditionBdResponse};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "008ce75b3f3bfa19cb8be66e024394c2", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "008ce75b3f3bfa19cb8be66e024394c2");
                                return;
                            }
                            handleResponse(iMConditionBdResponse);
                        }

                        // Only bdSupport equal to 1 carries the IM condition on to the dialog; any
                        // other value requests the phones without it. A response with null data
                        // stops the flow with no dialog.
                        private void handleResponse(@NonNull IMConditionBdResponse iMConditionBdResponse) {
                            Object[] objArr = {iMConditionBdResponse};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "008ce75b3f3bfa19cb8be66e024394c2", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "008ce75b3f3bfa19cb8be66e024394c2");
                            } else if (iMConditionBdResponse.data != null) {
                                IMConditionBd iMConditionBd = iMConditionBdResponse.data;
                                if (iMConditionBd.bdSupport == 1) {
                                    requestBdPhones(true, iMConditionBd);
                                } else {
                                    requestBdPhones(false, null);
                                }
                            }
                        }
                    }
                    , getNetWorkTag());

        } else {
            requestBdPhones(false, null);
        }
    }

    /**
     * bdSupport and the IM condition are captured by the callback and handed to
     * showBdServiceDialog together with poiInfo as read when the reply arrives. The dialog is
     * skipped when the activity is gone or finishing, and a reply with null data is only logged.
     */
    private void requestBdPhones(final boolean bdSupport, final IMConditionBd iMConditionBd) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bdSupport ? (byte) 1 : (byte) 0), iMConditionBd}, this, changeQuickRedirect, false, "fea4ebbbfc3b8e66dc5c907d70efc80c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bdSupport ? (byte) 1 : (byte) 0), iMConditionBd}, this, changeQuickRedirect, false, "fea4ebbbfc3b8e66dc5c907d70efc80c");
        } else {
            WMNetwork.request(WMNetwork.getService(BdPhoneApi.class).getBdPhones(), new ResponseCallback<BdPhoneApi.Result>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BdPhoneApi.Result result) {
                    BdPhoneApi.Result result2 = result;
                    Object[] objArr = {result2};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2bda88e942a474f1c4c6c5b036407e64", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2bda88e942a474f1c4c6c5b036407e64");
                        return;
                    }
                    if (result2.data != null) {
                        BdPhoneApi.Info info = result2.data;
                        if (SettingFragment.this.getActivity() == null || SettingFragment.this.getActivity().isFinishing()) {
                            return;
                        }
                        showBdServiceDialog(info, SettingFragment.this.poiInfo, bdSupport, iMConditionBd);
                        return;
                    }
                    LogUtils.warn("onClickContactBd", "response invalidate : " + result2);
                }

                @Override
                public final void onError(@NonNull ResponseError responseError) {
                    Object[] objArr = {responseError};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf0aa8525cc560783b39dc23da0780b2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf0aa8525cc560783b39dc23da0780b2");
                        return;
                    }
                    super.onError(responseError);
                    LogUtils.warn("onClickContactBd", responseError.toString());
                }
            }, getNetWorkTag());
        }
    }

    /**
     * The phone number is chosen in order: info.bdPhone when non-empty, else poiInfo.bdPhone when
     * non-empty, else the customer-service string resource. For example, an empty info.bdPhone and
     * a POI phone of "123" give "123".
     */
    private String getBdServicePhone(@NonNull BdPhoneApi.Info info, @NonNull PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{info, poiInfo}, this, changeQuickRedirect, false, "852730797236b6d30d7312a4a2f85cb6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{info, poiInfo}, this, changeQuickRedirect, false, "852730797236b6d30d7312a4a2f85cb6");
        }
        String string = StringUtils2.isEmpty(poiInfo.bdPhone) ? getString(R.string.logistics_scope_costomer_service_phone) : poiInfo.bdPhone;
        if (TextUtils.isEmpty(info.bdPhone)) {
            LogUtils.warn("showBdServiceDialog", "empty bdPhone");
        } else {
            string = info.bdPhone;
        }
        return string;
    }

    /**
     * The list is built from up to four items. With IM support there is an online-chat item plus
     * one call item, which is the free-chat tel when info.tel is set and otherwise the resolved
     * phone. Without IM support there are separate items for info.tel and the resolved phone, each
     * added only if it is non-empty. A brand-manager item is appended in both cases when
     * brandBdphone is set.
     */
    private void showBdServiceDialog(@NonNull final BdPhoneApi.Info info, @NonNull final PoiInfo poiInfo, boolean z, final IMConditionBd iMConditionBd) {
        if (PatchProxy.isSupport(new Object[]{info, poiInfo, new Byte(z ? (byte) 1 : (byte) 0), iMConditionBd}, this, changeQuickRedirect, false, "f05cfe5eb02bcbffb87655f61cd60185", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, poiInfo, new Byte(z ? (byte) 1 : (byte) 0), iMConditionBd}, this, changeQuickRedirect, false, "f05cfe5eb02bcbffb87655f61cd60185");
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            LogUtils.warn("showBdServiceDialog", "activity == null");
            return;
        }
        ArrayList<ButtonConfig> newList = new ArrayList<>();
        final String string = getBdServicePhone(info, poiInfo);
        // Both a true flag and a non-null condition are needed; a true flag with a null condition
        // falls through to the plain phone list.
        if (z && iMConditionBd != null) {
            ButtonConfig dialogItem = new ButtonConfig();
            dialogItem.text = "在线沟通";
            dialogItem.height = PaladinResolver.resolve(R.drawable.dialog_im_icon);
            dialogItem.clickListener = new SettingFragment$2(this, iMConditionBd, activity);
            newList.add(dialogItem);
            ButtonConfig dialogItem2 = new ButtonConfig();
            if (!TextUtils.isEmpty(info.tel)) {
                dialogItem2.text = getResources().getString(R.string.bd_free_chat);
                dialogItem2.clickListener = new PhoneCallClickListener(activity, info.tel);
                newList.add(dialogItem2);
            } else {
                ButtonConfig dialogItem3 = new ButtonConfig();
                dialogItem3.text = getResources().getString(R.string.bd_call);
                dialogItem3.clickListener = new PhoneCallClickListener(activity, string);
                newList.add(dialogItem3);
            }
        } else {
            if (!TextUtils.isEmpty(info.tel)) {
                ButtonConfig dialogItem4 = new ButtonConfig();
                dialogItem4.text = info.tel;
                dialogItem4.clickListener = new PhoneCallClickListener(activity, info.tel);
                newList.add(dialogItem4);
            }
            if (!StringUtils2.isEmpty(string)) {
                ButtonConfig dialogItem5 = new ButtonConfig();
                dialogItem5.text = string;
                dialogItem5.clickListener = new PhoneCallClickListener(activity, string);
                newList.add(dialogItem5);
            }
        }
        String str = info.brandBdphone;
        String str2 = info.brandBdName;
        if (!StringUtils2.isEmpty(str)) {
            ButtonConfig dialogItem6 = new ButtonConfig();
            // The label joins the brand-manager text with the name; a null name or the literal
            // text "null" adds nothing, so the label never ends in "null".
            dialogItem6.text = getResources().getString(R.string.brand_manager) + nullToEmpty(str2);
            dialogItem6.clickListener = new PhoneCallClickListener(activity, str);
            newList.add(dialogItem6);
        }
        // The dialog is built and shown from whatever items were collected, and the reference is
        // kept in itemsDialog.
        WMItemsDialog.Builder builder = new WMItemsDialog.Builder(activity);
        builder.items = newList;
        this.itemsDialog = builder.build();
        this.itemsDialog.show();
    }

    /**
     * Maps null and the four-character text "null" to an empty string; any other value, including
     * an empty one, is returned unchanged.
     */
    private String nullToEmpty(String str) {
        return (str == null || "null".equals(str)) ? "" : str;
    }

    /**
     * Because of short-circuit evaluation, isRapidRepeatClick runs only while the fragment has an
     * activity, so taps on a detached fragment do not move lastClickTime.
     */
    @OnClick(R.id.ll_current_account)
    public void goToCurrentAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42143751b7b5dafc1b80b5ed38010f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42143751b7b5dafc1b80b5ed38010f7");
        } else if (getActivity() != null && !isRapidRepeatClick()) {
            Router.getInstance()
                    .build("itakeawaybiz://app.example/mtf?mtf_page=setting/my/account").navigate(getActivity());
            RestaurantTracker.trackClick("当前账号");
        }
    }

    /**
     * The timestamp is updated even when a tap is rejected, so steady tapping keeps being blocked.
     * For example, taps at 5000, 5600, 6200 and 7300 ms give accepted, rejected (600 ms gap),
     * rejected (600 ms gap) and accepted (1100 ms gap).
     */
    private static boolean isRapidRepeatClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ae23bf0a14bd38c0442eb38cbaa87cb6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ae23bf0a14bd38c0442eb38cbaa87cb6")).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean timeD = currentTimeMillis - lastClickTime < CLICK_INTERVAL_MS;
        lastClickTime = currentTimeMillis;
        return timeD;
    }

    /**
     * Reachable only when updateKnbTestVisibility has shown the entry; it opens a fixed test page
     * through Router.
     */
    @OnClick(R.id.me_knbtest)
    public void goToKnbTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "092884613f70fa419638b4440472093d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "092884613f70fa419638b4440472093d");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        Router.getInstance().build("http://knb-test.example/page/132").navigate(getActivity());
    }

    /**
     * Refreshes only the account rows and reloads data; unlike onStart, it leaves the pop markers,
     * the notification badge and the settingHelper untouched.
     */
    @Override
    public final void onFragmentVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37822f53ad01d5c8d577d2675bd29b25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37822f53ad01d5c8d577d2675bd29b25");
            return;
        }
        refreshAccountViews();
        loadData();
    }

    /**
     * There are three outcomes: polling with the flag still true (the default when the key is
     * absent) shows "NEW", polling with the flag false hides the badge, and no polling always
     * shows the abnormal label.
     */
    private void updateNotifyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36642f2930c990ef2cdef4f7f42a6654", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36642f2930c990ef2cdef4f7f42a6654");
            return;
        }
        if (PollingManager.getInstance().isPolling()) {
            if (SpHelper.getInstance().getBooleanIn("account_voice_common", "KEY_SOUND_SETTING_NEW", true)) {
                mTvNotifyState.setVisibility(View.VISIBLE);
                mTvNotifyState.setText("NEW");
            } else {
                mTvNotifyState.setVisibility(View.GONE);
            }
        } else {
            mTvNotifyState.setVisibility(View.VISIBLE);
            mTvNotifyState.setText("异常");
        }
    }

    /**
     * Adds nothing to the base behaviour; the subscriptions are released earlier, in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d746e76e3f48f988a1e386df7574bbb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d746e76e3f48f988a1e386df7574bbb9");
            return;
        }
        super.onDestroy();
    }

    /**
     * super runs first, and unsubscribeAll then detaches both data sources, so no observer
     * outlives this view.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ae832061e9ea79202eaf6aa2c71c599", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ae832061e9ea79202eaf6aa2c71c599");
            return;
        }
        super.onDestroyView();
        unsubscribeAll();
    }

    /**
     * Requires a non-empty self-in URL from PollingManager; a source query parameter built by
     * ChannelHelper.appendChannel from "8" is added before the page opens through KnbNavigator.
     */
    @OnClick(R.id.rl_me_self_in)
    public void goToSelfIn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5b8eb4f8663f49d67f1c841cf2c6852", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5b8eb4f8663f49d67f1c841cf2c6852");
            return;
        }
        if (getActivity() == null) {
            return;
        }
        String url = PollingManager.getSelfInUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("source", ChannelHelper.appendChannel("8"));
        KnbNavigator.openPage(getActivity(), UrlUtils.appendQueryParams(url, hashMap), null, true, true);
        RestaurantTracker.trackClick("新开门店");
    }

    /**
     * The row is visible only when the bound POI reports needShowNewOrderRemind, as decided by
     * setPoiInfo.
     */
    @OnClick(R.id.me_order_notice)
    public void gotoOrderNoticePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8619c1ec3640a189e38df39a66a5ce8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8619c1ec3640a189e38df39a66a5ce8");
        } else if (getActivity() != null) {
            Router.getInstance().buildPage("newOrderInaudibleSetting").navigate(getActivity());
        }
    }

    /**
     * Adds nothing to the base behaviour; data is reloaded on the next onStart instead.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecda4c6ba2c86a8414e178cc3066d001", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecda4c6ba2c86a8414e178cc3066d001");
            return;
        }
        super.onStop();
    }

    /**
     * Removing the pending reset first keeps at most one reset queued. Trace: the first tap sets
     * the count to 1 and posts a reset for 500 ms later; a second tap within that time makes it 2,
     * resets it to 0 and shows the backdoor. A later tap finds the count already reset and starts
     * again at 1.
     */
    private void onVersionTapped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f536b76f5f940e9303cce5b63ca7cbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f536b76f5f940e9303cce5b63ca7cbf");
            return;
        }
        handler.removeMessages(MSG_BACKDOOR_CHECK);
        clickCount++;
        if (clickCount >= 2) {
            clickCount = 0;
            BackdoorHelper.showBackDoor(getActivity());
        } else {
            handler.sendEmptyMessageDelayed(MSG_BACKDOOR_CHECK, 500);
        }
    }

    /**
     * Holds an activity and a number; a click never dials directly but asks for confirmation
     * first, and the positive button's handler receives the number.
     */
    public static final class PhoneCallClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String phoneNumber;
        public Activity activity;

        public PhoneCallClickListener(Activity activity, String str) {
            if (PatchProxy.isSupport(new Object[]{activity, str}, this, changeQuickRedirect, false, "2976dbfdf44abfff74ff13d5fdf74906", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{activity, str}, this, changeQuickRedirect, false, "2976dbfdf44abfff74ff13d5fdf74906");
                return;
            }
            this.phoneNumber = str;
            this.activity = activity;
        }

        /**
         * Does nothing for an empty number or a null activity. Otherwise the confirmation message
         * is call_bdphone_msg formatted with the number, and the negative button simply closes the
         * dialog.
         */
        private void callNumber(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c4456d6e87f32b5f083a2aa61ed9e859", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c4456d6e87f32b5f083a2aa61ed9e859");
                return;
            }
            if (TextUtils.isEmpty(str)) {
                return;
            }
            if (this.activity == null) {
                LogUtils.warn("callNumber", "context == null");
                return;
            }
            new CommonDialog.AlertDialogBuilder(this.activity).setMessage(String.format(this.activity.getString(R.string.call_bdphone_msg), str)).setPositiveButton(this.activity.getString(R.string.call_bdphone_title), new SettingFragment$CallHelper$1(this, str)).setNegativeButton(R.string.cancel, null).create().show();
        }

        @Override
        public final void onClick(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65b1142d47e54076d15a7f73ead30b9d", 4611686018427387906L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65b1142d47e54076d15a7f73ead30b9d");
            } else {
                callNumber(this.phoneNumber);
            }
        }
    }

    // Accessors for the separate callback classes SettingFragment$4 and SettingFragment$5.
    public static void onPoiInfoLoaded(SettingFragment settingFragment, PoiInfo poiInfo) {
        // Static entry point so callback objects outside this class can reach the private
        // setPoiInfo.
        settingFragment.setPoiInfo(poiInfo);
    }

    public static void onMineVoLoaded(SettingFragment settingFragment, MineVo mineVo) {
        // Static entry point so callback objects outside this class can reach the private
        // setMineVo.
        settingFragment.setMineVo(mineVo);
    }

    /**
     * A null value is stored but leaves the header and the order-notice row as they were; a
     * non-null value repaints the header for the current style, rebinds it, and shows or hides the
     * order-notice row.
     */
    private void setPoiInfo(@Nullable PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "11a6b7925ac99111d6390abccaab2c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "11a6b7925ac99111d6390abccaab2c48");
            return;
        }
        this.poiInfo = poiInfo;
        if (this.poiInfo == null) {
            return;
        }
        mRlPoiInfo.setBackgroundResource(AccountHelper.isDarkStyle() ? R.color.gray_36394D : R.color.gray_F2F2F2);
        mRlPoiInfo.bindData(this.poiInfo);
        if (this.poiInfo.needShowNewOrderRemind()) {
            setOrderNoticeVisible(true);
        } else {
            setOrderNoticeVisible(false);
        }
    }

    /**
     * The divider and the row always change together, so the page never shows a lone divider.
     */
    private void setOrderNoticeVisible(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5b0574132017982b3cd2f463c3d5a51c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5b0574132017982b3cd2f463c3d5a51c");
        } else if (z) {
            mOrderNoticeDivider.setVisibility(View.VISIBLE);
            mOrderNoticeView.setVisibility(View.VISIBLE);
        } else {
            mOrderNoticeDivider.setVisibility(View.GONE);
            mOrderNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * A null value is accepted: the old wallet view is bound with a null URL and the invite icon
     * is hidden by updateInviteIcon.
     */
    private void setMineVo(@Nullable MineVo mineVo) {
        if (PatchProxy.isSupport(new Object[]{mineVo}, this, changeQuickRedirect, false, "60d74820c79f3606ad349dca55182d4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mineVo}, this, changeQuickRedirect, false, "60d74820c79f3606ad349dca55182d4a");
            return;
        }
        this.mineVo = mineVo;
        String str = this.mineVo == null ? null : this.mineVo.myWalletUrl;
        this.settingHelper.bindOldWallet(mOldMyWalletView, str);
        updateInviteIcon(this.mineVo);
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged even when
     * it is a checked exception. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), so their method needs no return statement after it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles the delayed reset messages from onVersionTapped. Messages are ignored once the
     * fragment has been collected or has no activity, so a reset never touches a detached page.
     */
    private static final class FragmentHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<SettingFragment> fragmentRef;

        public FragmentHandler(SettingFragment bpFragment) {
            if (PatchProxy.isSupport(new Object[]{bpFragment}, this, changeQuickRedirect, false, "058984627c351493c08f2092ec5f75b6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{bpFragment}, this, changeQuickRedirect, false, "058984627c351493c08f2092ec5f75b6");
            } else {
                this.fragmentRef = new WeakReference<>(bpFragment);
            }
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "9df5fba8a458d5e4544b9afd83c67f1d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "9df5fba8a458d5e4544b9afd83c67f1d");
                return;
            }
            SettingFragment settingFragment = this.fragmentRef.get();
            if (settingFragment == null || settingFragment.getActivity() == null) {
                return;
            }
            switch (message.what) {
                case SettingFragment.MSG_BACKDOOR_CHECK:
                    // Ends the current tap window, so a tap arriving after this needs another
                    // quick follow-up tap to reach 2.
                    settingFragment.clickCount = 0;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The same page id is passed to OceanTracker when goToInviteWeb reports its click.
     */
    @Nullable
    @Override
    public final String getPageCid() {
        return "c_ke87tu8p";
    }
}
