package com.sankuai.meituan.meituanwaimaibusiness.modules.main.tab;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.content.DialogInterface;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.ad.PoiAdHomeFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mrn.PoiPromotionFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.utils.PoiAdHomeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.BaseHomeFlutterFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.ShopManagerFlutterFragment;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNFragment;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.TabGrayConfig;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.H5HostHelper;
import com.sankuai.wme.im.entry.MessageFragment;
import com.sankuai.wme.im.manager.AccountPermissionManager;
import com.sankuai.wme.im.manager.FilterAccIdManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.UnreadCountManager;
import com.sankuai.wme.im.manager.VoiceSettingManager;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.meapi.MeApiFactory;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderViewModel;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GroupSettings;
import com.sankuai.wme.voice_new.AsrManager;
import com.sankuai.wme.voice_new.api.GrayStatusManager;
import com.sankuai.wme.voice_new.ui.ClawVoiceDialog;
import com.sankuai.wme.voice_new.ui.ClawVoiceToast;
import com.sankuai.xm.im.IMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TopTabManager extends BaseTopTabManager {
	public static final int SHOP_TAB_INDEX = 2;
	static {
		Paladin.record(4435134001088088801L);
	}

	/**
	 * When isSupport reports a registered redirect, each method below hands its arguments to
	 * accessDispatch and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static final String TAG = "WMTopTabManager";
	public static final int IM_TAB_INDEX = 1;

	public static final String IM_TAB_CLICKED_ACTION = "com.meituan.waimai.e.mtf.im.tab.clicked";
	public static final String TAB_SELECTED_CHANGED_ACTION = "com.meituan.waimai.e.WMBTabBarSelectedItemChangedNotification";
	public static final String ANY_TAB_CLICKED_ACTION = "com.meituan.waimai.e.mtf.any.tab.clicked";
	public static final String PROMOTION_HOME_URL = "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=ad-homepage&mrn_component=ad-homepage";

	// 录音权限请求码
	public static final int RECORD_AUDIO_REQUEST_CODE = 31745;

	// 会话页 H5 路径
	public static final String MAIN_SESSION_PATH = "/claw/h5/mainSession.html";

	// KNB 查询插件名称
	public static final String QUERY_PLUGIN_NAME = "waimaiMerchantQueryPlugin001";

	public int tabState;

	// 语音功能灰度开关，默认 false（灰度未返回时语音关闭）
	public volatile boolean voiceEnabled = false;

	// 延迟长按任务，用于在 ACTION_UP 时取消
	@Nullable
	public Runnable longPressTask;

	// 主线程 Handler，用于延迟激活语音
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	// 语音录音弹窗，全局单实例
	@Nullable
	public ClawVoiceDialog voiceDialog;

	// 按下开始时间戳，用于区分长按和短按
	public long pressStartTime = 0L;

	// 按钮是否处于按下状态（未触发长按）
	public boolean pressing = false;

	/**
	 * 构造函数，初始化Tab管理器，并设置Tab点击监听
	 */
	public TopTabManager(@NonNull FragmentActivity activity, PageTab pageTab, int containerId) {
		super(activity, pageTab, containerId);

		final OrderViewModel orderViewModel = ViewModelProviders.of(activity).get(OrderViewModel.class);

		this.pageTab.setOnTabClickListener(new PageTab.TabClickListener() {
			@Override
			public final void onTabClick(int index) {
				// 点击非店铺 tab 时重置语音交互状态
				if (!isPoiOpsTab(index)) {
					clearVoiceInteraction();
				}
				// 语音按钮点击时显示长按提示（由于 OnTabClickListener 无法区分，使用标记位区分）
				if (voiceEnabled && isPoiOpsTab(index) && pressing) {
					pressing = false;
					showVoiceLongPressHint();
					return;
				}

				// Always cleared here so a stale flag cannot turn a later ordinary click into a
				// voice hint.
				pressing = false;

				// Sent for every tab click before the per-tab broadcasts below.
				Intent intent = new Intent(ANY_TAB_CLICKED_ACTION);
				intent.putExtra("data", index);
				LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
				// Position 0 is ORDER or GROUP in every layout built by createTabs; the IM and
				// shop broadcasts go by tab type.
				if (index == 0) {
					orderViewModel.showLoading();
					// This one goes through the global broadcast restricted to the app's own
					// package rather than LocalBroadcastManager. Its receivers must register on
					// the global channel to get it.
					Intent intent2 = new Intent("waimai_e_flutter_order/actionPagetabSelectChange");
					intent2.setPackage(AppEnv.getApplication().getPackageName());
					intent2.putExtra("data", 0);
					AppEnv.getApplication().sendBroadcast(intent2);
				} else if (isImTab(index)) {
					LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(new Intent(IM_TAB_CLICKED_ACTION));
				} else if (isPoiOpsTab(index)) {
					Intent intent2 = new Intent(TAB_SELECTED_CHANGED_ACTION);
					intent2.putExtra("data", "店铺");
					LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent2);
				}
			}
		});
		initBadgeConfig();
	}

	private boolean isImTab(int tabPosition) {
		return this.tabs != null && tabPosition >= 0 && tabPosition < this.tabs.size() && this.tabs.get(tabPosition).tabType == TopTabType.IM.getValue();
	}

	private void initBadgeConfig() {
		//消息tab角标  灰度限制
		if (GrayStrategyManager.getInstance().isGrayEnabled()) {
			UnreadCountManager.getInstance().setContext(activity);
			UnreadCountManager.getInstance().addTotalListener(new UnreadCountListener(this));
			UnreadCountManager.getInstance().resetAndReload();
			FilterAccIdManager.getInstance().fetchFilterAccIdFromServer();
			AccountPermissionManager.getInstance().fetchPermissionsFromServer();
			VoiceSettingManager.getInstance().requestVoiceSettingInfo();
			GrayStrategyManager.getInstance().chatOpenListener = new ChatOpenHandler(this);
			GrayStrategyManager.getInstance().switchListener = new SwitchChangeHandler(this);
		}

		// 查询一次语音灰度状态，初始化语音 tab
		bindVoiceListener(TAG);
	}

	private void commitTabFragment(TopTabType tabType) {
		FragmentManager fManager = this.activity.getSupportFragmentManager();
		FragmentTransaction transition = fManager.beginTransaction();
		Fragment fragment = getFragment(TopTabType.IM);

		if (fragment != null) {
			Fragment card = createFragment(tabType);
			transition.hide(fragment);
			transition.add(this.containerId, card, tabType.name());

			if (tabType == getCurrentTabType2()) {
				transition.show(card);
			} else {
				transition.hide(card);
			}

			transition.commitAllowingStateLoss();
			fManager.executePendingTransactions();

			// 通知外部监听
			if (tabType == getCurrentTabType2()) {
				int index = getCurrentIndex();
				if (null != this.tabSwitchListener) {
					this.tabSwitchListener.onTabSwitched(card, index);
					onTabChanged(index);
				}
			}
		}
	}

	/**
	 * The count shows total unread messages. The plain badge shows only when that count is 0 and
	 * unreadWithoutRestaurant is positive. For example, (0, 3) gives count 0 with a badge, and (2,
	 * 3) gives count 2 with no badge.
	 */
	private void updateImUnread(int unread, int unreadWithoutRestaurant) {
		updateTabCount(TopTabType.IM, unread);
		updateTabBadge(TopTabType.IM, unread == 0 && unreadWithoutRestaurant > 0);
	}

	@Override
	public final void onPoiInfoChanged() {
		if (PatchProxy.isSupport(
				new Object[0],
				this,
				changeQuickRedirect,
				false,
				"f26798674541a077ba579623e01ebcf8",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(
					new Object[0],
					this,
					changeQuickRedirect,
					false,
					"f26798674541a077ba579623e01ebcf8");
			return;
		}

		// The tab list is rebuilt only when promotion visibility changed and the promotion tab is
		// not the one showing. A visible promotion page is therefore never removed by this call.
		Runnable task = new Runnable() {
			@Override
			public final void run() {
				boolean shouldShowPromotion = PoiAdHomeUtils.isAdHomeEnabled();
				boolean hasPromotion = hasPromotionTab();

				boolean isCurrentTypePromotion = getCurrentTabType2() == TopTabType.POI_PROMOTION;
				if (hasPromotion != shouldShowPromotion && !isCurrentTypePromotion) {
					AppLogger.logInfo(TAG, "top tab need refresh. hasShown:[" + hasPromotion + "]\tneedShow:[" + shouldShowPromotion + "]");
					refreshTabs();
				}
			}
		};

		// Tab and fragment changes must happen on the main thread. Calls from other threads are
		// posted there; a call already on the main thread runs at once.
		Looper mainLooper = Looper.getMainLooper();//获取主线程
		Looper myLooper = Looper.myLooper();//获取当前线程
		if (myLooper == mainLooper) {
			task.run();
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(task);
		}
	}

	private void refreshTabs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21778ff71d7027018c535f4cbcd91756", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21778ff71d7027018c535f4cbcd91756");
			return;
		}
		int oldIndex = getCurrentIndex();
		TopTabType oldType = getCurrentTabType2();
		AppLogger.logInfo(TAG, "top tab old type : " + oldType + "\t old index: " + oldIndex);

		// The old list is copied before this.tabs is replaced, so the dropped tab types can be
		// computed afterwards.
		List<PageTab.TabItem> oldList = new ArrayList<>(this.tabs);
		this.tabs = createTabs();
		this.pageTab.setHeaders(this.tabs);
		// initCurrent is reset before the new items are handed to the adapter and is set again
		// only after the new selection index is known.
		this.tabAdapter.currentIndex = -1;
		this.tabAdapter.tabs = this.tabs;

		ArrayList<PageTab.TabItem> newList = new ArrayList<>(this.tabs);
		// Fragments of tab types that disappeared are removed, except the one for the previously
		// current type. oldType may still be null here, in which case nothing is kept back.
		removeOtherFragments(subtractTabs(oldList, newList), oldType);

		// A missing previous type, or one absent from the new list, falls back to ORDER.
		if (oldType == null) {
			AppLogger.logInfo(TAG, "top tab old type empty, use TODAY instead");
			oldType = TopTabType.ORDER;
		}
		int switchIndex = getTabIndex(oldType);
		if (switchIndex == -1) {
			AppLogger.logInfo(TAG, "top tab old type nor exist, use TODAY instead");
			oldType = TopTabType.ORDER;
			switchIndex = getTabIndex(oldType);
		}
		this.tabAdapter.currentIndex = switchIndex;
		this.pageTab.setSelection(switchIndex);
		AppLogger.logInfo(TAG, "switch to new index :[" + switchIndex + "] for page type:[" + oldType + "]");
		// Listeners are told the tab list changed only after the new selection is set.
		if (this.tabInitListener != null) {
			AppLogger.logInfo(TAG, "notify top tab size changed event. current size : " + this.tabs.size());
			this.tabInitListener.onTabInit(this.pageTab);
		}
	}

	/**
	 * 删除已不存在的 tab 的 fragment
	 * @param tabs 需要删除的tab列表
	 * @param keepType 需要保留、不删除的tab
	 */
	private void removeOtherFragments(@NonNull List<PageTab.TabItem> tabs, TopTabType keepType) {
		if (PatchProxy.isSupport(new Object[]{tabs, keepType}, this, changeQuickRedirect, false, "96904da2b9acec4d45bacb4bf257ae2e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{tabs, keepType}, this, changeQuickRedirect, false, "96904da2b9acec4d45bacb4bf257ae2e");
			return;
		}
		// An empty list commits no transaction.
		if (tabs.isEmpty()) {
			return;
		}
		try {
			FragmentManager manager = activity.getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			for (PageTab.TabItem tabItem : tabs) {
				TopTabType tabType = TopTabType.fromValue(tabItem.tabType);
				Fragment fragment = getFragment(tabType);
				if (fragment != null && tabType != keepType) {
					AppLogger.logInfo(TAG,"remove fragment : " + fragment + "\t" + tabType.name());
					transaction.remove(fragment);
				}
			}
			// commitAllowingStateLoss allows this to run after state has been saved.
			// executePendingTransactions applies the removal right away, before the new selection
			// is made.
			transaction.commitAllowingStateLoss();
			manager.executePendingTransactions();
		} catch (Exception e) {
			AppLogger.logExceptionTagged(TAG, e);
		}
	}

	/**
	 * 从列表a中减去列表b，返回只存在于a不存在于b的元素
	 */
	@NonNull
	private List<PageTab.TabItem> subtractTabs(@NonNull List<PageTab.TabItem> a, @NonNull List<PageTab.TabItem> b) {
		if (PatchProxy.isSupport(new Object[]{a, b}, this, changeQuickRedirect, false, "edf9dadf07c638d603121a4ae420d797", 4611686018427387904L)) {
			return (List<PageTab.TabItem>) PatchProxy.accessDispatch(new Object[]{a, b}, this, changeQuickRedirect, false, "edf9dadf07c638d603121a4ae420d797");
		}
		List<PageTab.TabItem> diff = new ArrayList<>();
		for (PageTab.TabItem aTab : a) {
			boolean exists = false;
			for (PageTab.TabItem bTab : b) {
				if (bTab.tabType == aTab.tabType) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				diff.add(aTab);
			}
		}
		return diff;
	}

	/**
	 * 当前是否存在营销 tab
	 */
	private boolean hasPromotionTab() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5748a16bfbc2f5a2c36fd6bc89367984", 4611686018427387904L)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5748a16bfbc2f5a2c36fd6bc89367984");
		}

		for (PageTab.TabItem tabItem : this.tabs) {
			TopTabType tabType = TopTabType.fromValue(tabItem.tabType);
			if (tabType == TopTabType.POI_PROMOTION) {
				return true;
			}
		}

		return false;
	}

	private int getMaxTabCount() {
		return 3;
	}

	@Override
	@NonNull
	public final List<PageTab.TabItem> createTabs() {
		// There are three layouts. Stores whose wmUnionPoiType is 2 get ORDER, an optional FINANCE
		// and SETTING. Group mode gets GROUP, IM, POI_OPS and SETTING. All other stores get ORDER,
		// IM, POI_OPS, an optional POI_PROMOTION and SETTING. onPoiInfoChanged compares the
		// current list against isAdHomeEnabled to decide whether to rebuild.
		List<TopTabType> types = new ArrayList<>();
		PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
		boolean isJointlyPoi = poiInfo != null && poiInfo.wmUnionPoiType == 2;
		if (isJointlyPoi) {
			// 共配门店
			types.add(TopTabType.ORDER);
			// 如果门店不展示对账，则不显示对账tab
			if (poiInfo.notShowReconciliationTab != 1) {
				types.add(TopTabType.FINANCE);
			}
			types.add(TopTabType.SETTING);
		} else if (GroupSettings.isGroupEnabled()) {
			types.add(TopTabType.GROUP);
			types.add(TopTabType.IM);
			types.add(TopTabType.POI_OPS);
			types.add(TopTabType.SETTING);
		} else {
			types.add(TopTabType.ORDER);
			types.add(TopTabType.IM);
			types.add(TopTabType.POI_OPS);
			if (PoiAdHomeUtils.isAdHomeEnabled()) {
				types.add(TopTabType.POI_PROMOTION);
			}
			types.add(TopTabType.SETTING);
		}
		ArrayList<PageTab.TabItem> result = new ArrayList<>();
		for (TopTabType type : types) {
			result.add(createTab(type));
		}
		return result;
	}

	private PageTab.TabItem createTab(TopTabType type) {
		if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "a3d8bb8e267a3dd5a0c2936e3f19eb28", 4611686018427387904L)) {
			return (PageTab.TabItem) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "a3d8bb8e267a3dd5a0c2936e3f19eb28");
		}
		// POI_OPS depends on voiceEnabled at the time of the call. Types without a case throw
		// IllegalArgumentException.
		switch (type) {
			case ORDER:
				return createTabItem(R.raw.dingdan, 0.6f, TopTabType.ORDER, R.id.tab_today, Paladin.trace(R.drawable.menue_dingdan_default));
			case IM:
				return createTabItem(R.raw.xiaoxi, 0.6f, TopTabType.IM, R.id.tab_im, Paladin.trace(R.drawable.menue_xiaoxi_default));
			case POI_OPS:
				// 当语音功能开启时，使用语音识别 TAB 配置；否则使用默认店铺 TAB
				return createVoiceTab();
			case SETTING:
				return createTabItem(R.raw.wode, 0.6f, TopTabType.SETTING, R.id.tab_setting, Paladin.trace(R.drawable.menue_wode_default));
			case GROUP:
				return createTabItem(R.raw.dingdan, 0.6f, TopTabType.GROUP, R.id.tab_today, Paladin.trace(R.drawable.menue_dingdan_default));
			case POI_PROMOTION:
				return createTabItem(R.raw.tuiguang, 0.6f, TopTabType.POI_PROMOTION, R.id.poi_promotion, Paladin.trace(R.drawable.menue_tuiguang_default));
			case MANAGE_DATA:
				return createTabItem(R.raw.shuju, 0.6f, TopTabType.MANAGE_DATA, R.id.tab_manage_data, Paladin.trace(R.drawable.menu_shuju_default));
			case FINANCE:
				return createTabItem(R.raw.duizhang, 0.6f, TopTabType.FINANCE, R.id.tab_finance, Paladin.trace(R.drawable.menu_duizhang_default));
			default:
				break;
		}
		throw new IllegalArgumentException("un-support topTabType:" + type);
	}

	@NonNull
	private ArrayList<PageTab.TabItem> buildDefaultTabs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3daf681d7202d76883579da68722561d", 4611686018427387904L)) {
			return (ArrayList<PageTab.TabItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3daf681d7202d76883579da68722561d");
		}
		ArrayList<PageTab.TabItem> tabs = new ArrayList<>();

		PageTab.TabItem orderItem = createTabItem(R.raw.dingdan, 0.6f, TopTabType.ORDER, R.id.tab_today, Paladin.trace(R.drawable.menue_dingdan_default));
		PageTab.TabItem imItem = createTabItem(R.raw.xiaoxi, 0.6f, TopTabType.IM, R.id.tab_im, Paladin.trace(R.drawable.menue_xiaoxi_default));
		PageTab.TabItem poiItem = createTabItem(R.raw.dianpu, 0.6f, TopTabType.POI_OPS, R.id.tab_poi, Paladin.trace(R.drawable.menue_dianpu_default));
		PageTab.TabItem promotionItem = createTabItem(R.raw.tuiguang, 0.6f, TopTabType.POI_PROMOTION, R.id.poi_promotion, Paladin.trace(R.drawable.menue_tuiguang_default));
		PageTab.TabItem settingItem = createTabItem(R.raw.wode, 0.6f, TopTabType.SETTING, R.id.tab_setting, Paladin.trace(R.drawable.menue_wode_default));
		tabs.add(orderItem);
		tabs.add(imItem);
		tabs.add(poiItem);
		tabs.add(promotionItem);
		tabs.add(settingItem);
		return tabs;
	}

	@NonNull
	private ArrayList<PageTab.TabItem> buildGroupTabs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "916492e59e372431df08edf52f2c8c24", 4611686018427387904L)) {
			return (ArrayList<PageTab.TabItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "916492e59e372431df08edf52f2c8c24");
		}
		ArrayList<PageTab.TabItem> tabs = new ArrayList<>();

		PageTab.TabItem orderItem = GroupSettings.isGroupEnabled() ? createTabItem(R.raw.dingdan, 0.6f, TopTabType.GROUP, R.id.tab_today, Paladin.trace(R.drawable.menue_dingdan_default)) : createTabItem(R.raw.dingdan, 0.6f, TopTabType.ORDER, R.id.tab_today, Paladin.trace(R.drawable.menue_dingdan_default));
		PageTab.TabItem imItem = createTabItem(R.raw.xiaoxi, 0.6f, TopTabType.IM, R.id.tab_im, Paladin.trace(R.drawable.menue_xiaoxi_default));
		PageTab.TabItem poiItem = createTabItem(R.raw.dianpu, 0.6f, TopTabType.POI_OPS, R.id.tab_poi, Paladin.trace(R.drawable.menue_dianpu_default));

		PageTab.TabItem settingItem = createTabItem(R.raw.wode, 0.6f, TopTabType.SETTING, R.id.tab_setting, Paladin.trace(R.drawable.menue_wode_default));
		tabs.add(orderItem);
		tabs.add(imItem);
		tabs.add(poiItem);
		tabs.add(settingItem);
		return tabs;
	}

	private PageTab.TabItem createTabItem(int animatorRes, float size, TopTabType topTabType, int id, int res) {
		PageTab.TabItem tabItem = new PageTab.TabItem(animatorRes, size, 3, topTabType.getValue(), res);
		tabItem.id = id;
		return tabItem;
	}

	// ==================== 语音识别 TAB ====================
	private PageTab.TabItem createVoiceTab() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "e8280da3c9f5a513a6e12d3cf2e3e3f5",
				4611686018427387904L)) {
			return (PageTab.TabItem) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "e8280da3c9f5a513a6e12d3cf2e3e3f5");
		}
		// Must use the same resources as setVoiceEnabled, so a rebuilt tab matches the one updated
		// in place.
		return voiceEnabled
				? createTabItem(R.raw.dianpu_voice, 0.6f, TopTabType.POI_OPS, R.id.tab_poi, Paladin.trace(R.drawable.ic_claw_voice_tab))
				: createTabItem(R.raw.dianpu, 0.6f, TopTabType.POI_OPS, R.id.tab_poi, Paladin.trace(R.drawable.menue_dianpu_default));
	}

	private Fragment createShopManageFragment() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "cc24c6f9ddd589fd5561fea9574b7920",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "cc24c6f9ddd589fd5561fea9574b7920");
		}
		// Only a non-empty gray URL produces a routed shop page. Both null and empty fall back to
		// the default shop_manage page.
		String oldUrl = TabGrayConfig.getInstance().getPoiOperationUrl();
		if (oldUrl != null) {
			return createShopFragmentWithUrl(oldUrl);
		}
		return createDefaultShopFragment();
	}

	private Fragment createShopFragmentWithUrl(String url) {
		if (PatchProxy.isSupport(new Object[]{url}, this,
				changeQuickRedirect, false, "5a401bbf4d7d9cd939fb5462dcef3b72",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[]{url}, this,
					changeQuickRedirect, false, "5a401bbf4d7d9cd939fb5462dcef3b72");
		}
		if (!TextUtils.isEmpty(url)) {
			FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(ShopManagerFlutterFragment.class);
			builder.uri = Uri.parse(url);
			return builder.build();
		} else {
			return createDefaultShopFragment();
		}
	}

	private Fragment createDefaultShopFragment() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "b478e38e1637a49ea95cdbbfe1c22b51",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "b478e38e1637a49ea95cdbbfe1c22b51");
		}
		HashMap<String, String> mtPageParam = new HashMap<>();
		String pageName = "shop_manage";
		mtPageParam.put("mtf_page", pageName);
		FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(ShopManagerFlutterFragment.class);
		builder.pageName = pageName;
		return builder.build();
	}

	private Fragment createGroupOrderFragment() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "1a1cb2ba73e64a7de441d66106941daa",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "1a1cb2ba73e64a7de441d66106941daa");
		}
		Uri groupOrderRouteUri = Uri.parse("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=group_order&moduleName=waimai_cfe_group_b_flutter&flap_entry=GroupOrderPage&flap_min_version=0.0.99");
		FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(BaseHomeFlutterFragment.class);
		builder.uri = groupOrderRouteUri;
		builder.pageName = "group";
		return builder.build();
	}

	private Fragment createFlutterFragmentWithUrl(String url) {
		if (PatchProxy.isSupport(new Object[]{url}, this,
				changeQuickRedirect, false, "103e2d05c63265a9cce74b91b4aa45e2",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[]{url}, this,
					changeQuickRedirect, false, "103e2d05c63265a9cce74b91b4aa45e2");
		}
		Uri groupOrderRouteUri = Uri.parse(url);
		FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(BaseHomeFlutterFragment.class);
		builder.uri = groupOrderRouteUri;
		return builder.build();
	}

	private Fragment createPromotionFragment() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "60d471a3818c2e00e6ff8e8571555b00",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "60d471a3818c2e00e6ff8e8571555b00");
		}
		String adHomeUrl = PoiAdHomeUtils.getAdHomeUrl();
		// Ad-home types "mrn", "mach" and "h5" get PoiAdHomeFragment. Any other type, including an
		// unrecognised one, loads PROMOTION_HOME_URL.
		switch (PoiAdHomeUtils.getAdHomeType(adHomeUrl)) {
			case "mrn":
			case "mach":
			case "h5":
				return PoiAdHomeFragment.newInstance(this.activity, adHomeUrl);
			default:
				return createPromotionFragmentWithUrl(PROMOTION_HOME_URL);
		}
	}

	private PoiPromotionFragment createPromotionFragmentWithUrl(String url) {
		if (PatchProxy.isSupport(new Object[]{url}, this,
				changeQuickRedirect, false, "9f4607b38898c6fbde890c81e894c0ab",
				4611686018427387904L)) {
			return (PoiPromotionFragment) PatchProxy.accessDispatch(new Object[]{url}, this,
					changeQuickRedirect, false, "9f4607b38898c6fbde890c81e894c0ab");
		}
		// An empty URL is replaced with PROMOTION_HOME_URL and reported to Sniffer.
		if (TextUtils.isEmpty(url)) {
			url = PROMOTION_HOME_URL;
			AppLogger.logInfo(TAG, "currentTabUrl is null, use default url " + url);
			Sniffer.smell("business_page_load", "poi_promotion_module", "type_page_load_exception", "currentTabUrl is null, use default url!", "currentTabUrl is null");
		}

		PoiPromotionFragment fragment = WMERNFragment.createFromUri(PoiPromotionFragment.class, this.activity, url);
		// This method never returns null. Debug builds throw when creation fails; release builds
		// log, report and return an empty PoiPromotionFragment.
		if (fragment == null) {
			fragment = new PoiPromotionFragment();
			String errorMessage = "create Promotion fragment failed!! top tab fragment can not be null. url=" + url;
			if (AppEnv.isDebugMode()) {
				throw new RuntimeException(errorMessage);
			}
			AppLogger.logInfo(TAG, errorMessage);
			Sniffer.smell("business_page_load", "poi_promotion_module", "type_page_load_exception", errorMessage, "PoiPromotionFragment is null");
		}
		Weaver.getExtension().clickJump2Fragment(this.activity, fragment);
		return fragment;
	}

	// 为 Flutter 页面在 arguments 中记录创建时间 mtf_ffp_start
	@Override
	public final Fragment createFragment(TopTabType type) {
		Fragment fragment = createFragmentByType(type);
		if (fragment instanceof FlutterRouteFragment) {
			attachFlutterStartTime((FlutterRouteFragment) fragment);
		}
		return fragment;
	}

	private Fragment createFragmentByType(TopTabType type) {
		AppLogger.logInfo(TAG, "create fragment by type : " + type.name());
		switch (type) {
			case ORDER:
				return OrderApi.getOrder().getOrderFragment();
			case IM:
				return createImFragment();
			case POI_OPS:
				return createShopManageFragment();
			case SETTING:
				return MeApiFactory.getMeApi().getFragment();
			case GROUP:
				return createGroupOrderFragment();
			case POI_PROMOTION:
				return createPromotionFragment();
			case MANAGE_DATA:
				String dataStreamingUrl = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=b_fe_bizdata&flap_entry=IndexPage&moduleName=waimai_e_fe_flutter_bizdata";
				return createFlutterFragmentWithUrl(dataStreamingUrl);
			case FINANCE:
				String financeUrl = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=stall_finance&flap_entry=HomePage&moduleName=waimai_e_fe_flutter_stall_finance";
				return createFlutterFragmentWithUrl(financeUrl);
			// An unsupported type throws in debug builds. Release builds fall back to the retail
			// order fragment so a tab never gets a null fragment.
			default:
				if (AppEnv.isDebugMode()) {
					throw new IllegalArgumentException("un-support topTabType:" + type);
				}
				return OrderApi.getOrder().getOrderFragment();
		}
	}

	private void attachFlutterStartTime(FlutterRouteFragment fragment) {
		Bundle args = fragment.getArguments();
		HashMap mtPageParam = (HashMap) args.getSerializable("mtf_page_param");
		if (mtPageParam == null) {
			mtPageParam = new HashMap();
			args.putSerializable("mtf_page_param", mtPageParam);
		}
		// The creation time is stored in epoch milliseconds as a string, inside the mtf_page_param
		// map. An existing map is reused; otherwise a new one is created and put into the
		// arguments.
		mtPageParam.put("mtf_ffp_start", String.valueOf(System.currentTimeMillis()));
		fragment.setArguments(args);
	}

	private Fragment createImFragment() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "733d09b235409656c92f9e84d5266347",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "733d09b235409656c92f9e84d5266347");
		}

		Fragment imFragment = createMessageFragment();
		// Without IM gray access createMessageFragment returns null. The IM slot then holds the
		// auto-accept page.
		if (imFragment == null) {
			// 灰度未上时，标签占位为orderAutoAccept页面
			imFragment = OrderApi.getOrder().getOrderAutoAccept();
		}
		return imFragment;
	}

	private Fragment createMessageFragment() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "fb950c8fdcad5c66a22b1c9297ea62f8",
				4611686018427387904L)) {
			return (Fragment) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "fb950c8fdcad5c66a22b1c9297ea62f8");
		}
		if (GrayStrategyManager.getInstance().checkGrayEnabled()) {
			return MessageFragment.newInstance(0, 0, "");
		}
		return null;
	}

	@Override
	public final void onTabChanged(int index) {
		super.onTabChanged(index);
		// Index 1 is tracked by position, matching IM_TAB_INDEX.
		if (index == 1) {
			OceanEventTracker.trackClickChatEvent(this.activity);
		}
		// 当前为店铺 tab 时重新查询语音灰度状态
		if (this.pageTab != null && this.pageTab.getCurrentTabType() == TopTabType.POI_OPS.getValue()) {
			bindVoiceListener(TAG);
		}
	}

	@Override
	public final void handleIntent(Intent intent) {
		if (PatchProxy.isSupport(new Object[]{intent}, this,
				changeQuickRedirect, false, "c80a8429d1c155c2dbece6c2c018ab17",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{intent}, this,
					changeQuickRedirect, false, "c80a8429d1c155c2dbece6c2c018ab17");
			return;
		}
		if (intent == null) {
			return;
		}
		// Only navigation values 1 and 2 are acted on. A missing extra reads as -1 and is ignored.
		// The IM tab is selected before its fragment is looked up and handed to navigate.
		int action = intent.getIntExtra("key_navigate_params", -1);
		if (action == 1 || action == 2) {
			selectTab(TopTabType.IM);
			Fragment fragment = getFragment(TopTabType.IM);
			OrderApi.getPageManager().showPage(fragment, action);
		}
	}

	@Override
	public final void onResumeTab() {
		super.onResumeTab();
		// 当前为店铺 tab 时重新查询语音灰度状态
		if (this.pageTab != null && this.pageTab.getCurrentTabType() == TopTabType.POI_OPS.getValue()) {
			bindVoiceListener(TAG);
		}
	}

	@Override
	public final void unregisterPoiObserver() {
		// 关闭消息未读数监听
		if (GrayStrategyManager.getInstance().isGrayEnabled()) {
			UnreadCountManager.getInstance().release();
		}
		GrayStrategyManager.getInstance().release();
		super.unregisterPoiObserver();
	}

	// ==================== 语音识别 TAB 实现 ====================

	/** 当前语音识别 Tab 是否可用（灰度开关） */
	private boolean isVoiceTabActive() {
		return voiceEnabled;
	}

	/**
	 * 请求语音功能灰度状态并在回调中更新 TAB。
	 */
	private void bindVoiceListener(final String tag) {
		if (PatchProxy.isSupport(new Object[]{tag}, this,
				changeQuickRedirect, false, "c41eeacabed906116ac0e25a7bd86dc8",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{tag}, this,
					changeQuickRedirect, false, "c41eeacabed906116ac0e25a7bd86dc8");
			return;
		}
		GrayStatusManager.requestGrayStatus(tag, new GrayStatusManager.GrayStatusCallback() {
			@Override
			public final void onResult(boolean granted) {
				// Read before setVoiceEnabled, which overwrites the field. Going from enabled to
				// disabled then cancels a pending long press and closes an open dialog. This also
				// happens when setVoiceEnabled returned early because pageTab was null.
				boolean previousVoiceEnabled = voiceEnabled;
				setVoiceEnabled(granted);
				if (!granted && previousVoiceEnabled) {
					clearVoiceInteraction();
				}
			}
		});
	}

	/**
	 * 根据灰度状态动态更新语音识别 TAB 的样式。
	 * 此方法仅负责灰度状态变更时更新 tab，Tab 初始显示由 createTabs() 控制。
	 *
	 * @param enabled true=显示语音动效和提示，false=显示普通店铺样式
	 */
	private void setVoiceEnabled(boolean enabled) {
		if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
				changeQuickRedirect, false, "31529462369875f678c9ffb44e0bda38",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
					changeQuickRedirect, false, "31529462369875f678c9ffb44e0bda38");
			return;
		}
		if (this.pageTab == null) {
			return;
		}

		// 灰度状态相同时跳过，避免重复更新 tab
		if (enabled == voiceEnabled) {
			return;
		}

		this.voiceEnabled = enabled;

		if (enabled) {
			// These resources must match createVoiceTab, which picks the same pair when the tab
			// list is rebuilt.
			this.pageTab.updateAnimation(TopTabType.POI_OPS.getValue(), R.raw.dianpu_voice, Paladin.trace(R.drawable.ic_claw_voice_tab));
		} else {
			this.pageTab.updateAnimation(TopTabType.POI_OPS.getValue(), R.raw.dianpu, Paladin.trace(R.drawable.menue_dianpu_default));
		}
		// Rebound on every change, including disable. The handler itself returns false while voice
		// is off.
		bindVoiceTouchListener();
	}

	private boolean isPoiOpsTab(int tabPosition) {
		if (PatchProxy.isSupport(
				new Object[]{tabPosition},
				this,
				changeQuickRedirect,
				false,
				"4b6c4d4036387cd0b0523b4b42e1fd05",
				4611686018427387904L)) {
			return ((Boolean) PatchProxy.accessDispatch(
					new Object[]{tabPosition},
					this,
					changeQuickRedirect,
					false,
					"4b6c4d4036387cd0b0523b4b42e1fd05"));
		} else {
			// tabPosition is an index into this.tabs. A null list or an out-of-range index gives
			// false.
			return this.tabs != null && tabPosition >= 0 && tabPosition < this.tabs.size() ? this.tabs.get(tabPosition).tabType == TopTabType.POI_OPS.getValue() : false;
		}
	}

	/**
	 * 为语音 TAB 绑定触摸监听器
	 */
	private void bindVoiceTouchListener() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "5a42b7c6dfce47fc4e70413faf5e7934",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "5a42b7c6dfce47fc4e70413faf5e7934");
			return;
		}
		if (this.pageTab == null) {
			return;
		}

		View voiceTabView = this.pageTab.getTabViewByType(TopTabType.POI_OPS.getValue());
		if (voiceTabView == null) {
			return;
		}

		voiceTabView.setOnTouchListener(new VoiceTouchListener(this));
	}

	/**
	 * 清理语音交互状态，避免残留
	 */
	private void clearVoiceInteraction() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "51a0b655c6cb5aea31588c5e7a2cda9d",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "51a0b655c6cb5aea31588c5e7a2cda9d");
			return;
		}
		// 取消待激活的延迟任务
		if (this.longPressTask != null) {
			this.mainHandler.removeCallbacks(this.longPressTask);
			this.longPressTask = null;
		}
		this.pressStartTime = 0L;
		this.pressing = false;

		// 关闭语音录音弹窗
		if (voiceDialog != null && voiceDialog.isShowing()) {
			// Dismissal failures are ignored. The reference is dropped only when the dialog was
			// showing.
			try {
				voiceDialog.dismiss();
			} catch (Throwable ignored) {
			}
			voiceDialog = null;
		}
	}

	/**
	 * 处理语音 TAB 的触摸事件。
	 * 使用延迟激活模式：ACTION_DOWN 记录按下时间，500ms 后自动激活录音；
	 * ACTION_UP 时判断按压时长区分长按和短按。
	 *
	 * @return ACTION_DOWN 返回 false 让事件正常分发；抬起/取消时返回 true 消费事件；
	 *         移动时仅在按压超过 500ms 后返回 true
	 */
	private boolean handleVoiceTouch(View view, MotionEvent event) {
		// Touch state machine for the voice tab. DOWN records the press and schedules recording
		// 500 ms later. MOVE and UP compare event times against that start, and CANCEL ends like
		// UP. The 500 ms value appears three times below (postDelayed, the MOVE check and the UP
		// check), and all three must stay equal or short and long presses will be classified
		// differently from when recording actually starts.
		if (PatchProxy.isSupport(new Object[]{view, event}, this,
				changeQuickRedirect, false, "02be8aca0ff9ac3e2961759874735819",
				4611686018427387904L)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, event}, this,
					changeQuickRedirect, false, "02be8aca0ff9ac3e2961759874735819"));
		} else {
			if (!this.voiceEnabled) {
				return false;
			}
			if (this.pageTab == null || this.pageTab.getCurrentTabType() != TopTabType.POI_OPS.getValue()) {
				this.clearVoiceInteraction();
				return false;
			}
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN) {
				// 取消可能存在的旧延迟任务
				if (this.longPressTask != null) {
					// A second DOWN with a task still pending would otherwise leave two recordings
					// scheduled.
					this.mainHandler.removeCallbacks(this.longPressTask);
				}
				this.pressStartTime = event.getEventTime();
				this.pressing = true;

				// 启动延迟激活
				this.longPressTask = new Runnable() {
					@Override
					public final void run() {
						// The field is cleared before the checks so a later DOWN or UP never tries
						// to remove a task that has already run. Voice state and the current tab
						// are checked again because either may change during the 500 ms wait.
						longPressTask = null;
						if (voiceEnabled && TopTabManager.this.pageTab != null && TopTabManager.this.pageTab.getCurrentTabType() == TopTabType.POI_OPS.getValue()) {
							launchVoiceRecording(TopTabManager.this);
						}
					}
				};
				// MotionEvent event times and Handler delays share the same uptime clock, so a
				// press stamped at 10000 fires this task at about 10500. An UP at 10200 measures
				// 200 ms and counts as a short press; an UP at 10800 measures 800 ms and ends the
				// long press.
				this.mainHandler.postDelayed(this.longPressTask, 500L);

				// 返回 false 让系统正常分发事件给 OnClickListener
				return false;
			} else if (action == MotionEvent.ACTION_MOVE) {
				// 按压未到 500ms 时不处理，让系统正常分发事件给 OnClickListener
				if (this.pressStartTime <= 0 || event.getEventTime() - this.pressStartTime < 500L) {
					return false;
				}
				if (this.voiceDialog != null && this.voiceDialog.isShowing()) {
					int currentAction = this.resolveVoiceAction(this.voiceDialog, event.getRawX(), event.getRawY());
					this.voiceDialog.setState(currentAction);
				}
				return true;
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				// The click event is reported on every UP and CANCEL, short or long, before the
				// press is classified.
				OceanBuilder builder = OceanBuilder.forPage(this);
				builder.cid = "c_waimai_e_742h21bc";
				builder.bid = "b_waimai_e_rgsyw7cx_mc";
				builder.build().reportClick();

				// 取消待激活的延迟任务
				if (this.longPressTask != null) {
					this.mainHandler.removeCallbacks(this.longPressTask);
					this.longPressTask = null;
				}

				// 判断是短按还是长按结束
				long pressDuration = this.pressStartTime > 0 ? event.getEventTime() - this.pressStartTime : 0L;
				this.pressStartTime = 0L;

				if (pressDuration < 500L) {
					// 短按结束，重置状态并提示长按
					this.pressing = false;
					showVoiceLongPressHint();
					return true;
				}

				// 长按结束（弹窗已激活），根据结束位置执行对应动作
				if (this.voiceDialog != null && this.voiceDialog.isShowing()) {
					// A CANCEL after a long press is always resolved as action 1, the same result
					// as releasing on the left half. Otherwise the release position picks the
					// action.
					int releaseAction = action == MotionEvent.ACTION_CANCEL ? 1 : resolveVoiceAction(this.voiceDialog, event.getRawX(), event.getRawY());
					this.voiceDialog.handleRelease(releaseAction);
				}
				// A long press that ends with no dialog showing, for example after a permission
				// request, does nothing except reset the flag.
				this.pressing = false;
				return true;
			}
			return false;
		}
	}

	/**
	 * 根据触摸坐标判定松开位置对应的语音动作。
	 * <ul>
	 *   <li>命中 releaseArcView 范围（中部弧形按钮）→ 0</li>
	 *   <li>触摸点 x &lt; 弹窗宽度 / 2（左半屏）→ 1</li>
	 *   <li>触摸点 x &gt;= 弹窗宽度 / 2（右半屏）→ 2</li>
	 * </ul>
	 */
	private int resolveVoiceAction(@NonNull ClawVoiceDialog dialog, float rawX, float rawY) {
		if (PatchProxy.isSupport(new Object[]{dialog, rawX, rawY}, this,
				changeQuickRedirect, false, "143dd7f8a4184d5b93f360e29b779c87",
				4611686018427387904L)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{dialog, rawX, rawY}, this,
					changeQuickRedirect, false, "143dd7f8a4184d5b93f360e29b779c87");
		} else {
			View arcView = dialog.releaseArcView;
			if (arcView != null && arcView.getVisibility() == View.VISIBLE) {
				// Writes into the shared screenLocation field rather than a new array, so
				// concurrent callers would overwrite each other's coordinates.
				arcView.getLocationOnScreen(this.screenLocation);
				float centerX = screenLocation[0] + arcView.getWidth() / 2f;
				float centerY = screenLocation[1] + arcView.getHeight() / 2f;
				float rx = arcView.getWidth() / 2f;
				float ry = arcView.getHeight() / 2f;
				// A view that has not been laid out yet has zero radii, and dividing by them is
				// skipped.
				if (rx > 0 && ry > 0) {
					float dx = (rawX - centerX) / rx;
					float dy = (rawY - centerY) / ry;
					if (dx * dx + dy * dy <= 1f) {
						return 0;
					}
				}
			}
			// The dialog's decor width is used when it has been measured; otherwise the screen
			// width is used. With a width of 1080 the split is 540, so rawX 300 gives 1 and rawX
			// 800 gives 2.
			float halfWidth;
			if (dialog.getWindow() != null && dialog.getWindow().getDecorView().getWidth() > 0) {
				halfWidth = dialog.getWindow().getDecorView().getWidth() / 2f;
			} else {
				halfWidth = this.activity.getResources().getDisplayMetrics().widthPixels / 2f;
			}
			return rawX < halfWidth ? 1 : 2;
		}
	}

	public final int[] screenLocation = new int[2];

	/**
	 * 启动语音录音流程：检查权限 → 初始化 ASR → 弹出对话框
	 */
	private void startVoiceRecording() {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		// 检查录音权限，未授权时请求权限
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
				!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
					Manifest.permission.RECORD_AUDIO)) {
				// 用户之前拒绝过权限，提示用户
				ClawVoiceToast.showHint(activity, R.string.claw_voice_mic_permission_hint);
			}
			ActivityCompat.requestPermissions(activity,
					new String[]{Manifest.permission.RECORD_AUDIO},
					RECORD_AUDIO_REQUEST_CODE);
			return;
		}

		// 确保 ASR 已初始化
		AsrManager asrManager = AsrManager.getInstance();
		if (!asrManager.isReady()) {
			asrManager.init();
		}

		// 如果弹窗已显示，不重复弹出
		if (voiceDialog != null && voiceDialog.isShowing()) {
			return;
		}

		voiceDialog = new ClawVoiceDialog(activity);
		voiceDialog.resultCallback = new VoiceResultHandler(this);
		voiceDialog.setOnDismissListener(new VoiceDismissListener(this));
		voiceDialog.show();

		// 埋点：语音弹窗展示
		OceanBuilder builder = OceanBuilder.forPage(this);
		builder.cid = "c_waimai_e_742h21bc";
		builder.bid = "b_waimai_e_f8xphvqy_mv";
		builder.build().reportView();
	}

	private void showVoiceLongPressHint() {
		if (PatchProxy.isSupport(new Object[0], this,
				changeQuickRedirect, false, "2bec087d9f01851b74e21dfbe2dcd18b",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, "2bec087d9f01851b74e21dfbe2dcd18b");
			return;
		}
		if (activity == null || activity.isFinishing()) {
			return;
		}
		ClawVoiceToast.showHint(activity, R.string.claw_voice_long_press_hint);
	}

	// ==================== 会话页 ====================
	// 拼接 mainSession.html 的 KNB 内部 URL。
	// 参数：queryText=查询文本, msgId=消息ID, msgTimestamp=消息时间戳
	public static String buildSessionKnbUrl(String queryText, String msgId, String msgTimestamp) {
		Object[] args = {queryText, msgId, msgTimestamp};
		ChangeQuickRedirect cqr = changeQuickRedirect;
		if (PatchProxy.isSupport(args, null, cqr, true, "953d8af6ca0b43c486889ee47370afd1", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(args, null, cqr, true, "953d8af6ca0b43c486889ee47370afd1");
		}
		String clawH5Host = H5HostHelper.getH5Host();
		// An http host is switched to https, and any other scheme is kept as is.
		if (clawH5Host != null && clawH5Host.startsWith("http://")) {
			clawH5Host = "https://" + clawH5Host.substring("http://".length());
		}
		String sessionH5Url = clawH5Host + MAIN_SESSION_PATH;
		Uri.Builder paramsBuilder = Uri.parse(sessionH5Url).buildUpon();
		// Empty or null parameters are left out of the page URL rather than sent blank.
		if (!TextUtils.isEmpty(queryText)) {
			paramsBuilder.appendQueryParameter("queryText", queryText);
		}
		if (!TextUtils.isEmpty(msgId)) {
			paramsBuilder.appendQueryParameter("msgId", msgId);
		}
		if (!TextUtils.isEmpty(msgTimestamp)) {
			paramsBuilder.appendQueryParameter("msgTimestamp", msgTimestamp);
		}
		String h5UrlWithParams = paramsBuilder.build().toString();
		// The whole session page URL, with its own query, is encoded into a single url parameter
		// of the KNB link.
		Uri.Builder knbBuilder = Uri.parse("itakeawaybiz://www.meituan.com/knb").buildUpon()
				.appendQueryParameter("knb_enable_plugins", QUERY_PLUGIN_NAME)
				.appendQueryParameter("knb_no_title_bar", "true")
				.appendQueryParameter("knb_no_status_bar", "true")
				.appendQueryParameter("url", h5UrlWithParams);
		return knbBuilder.build().toString();
	}

	private static String buildSessionKnbUrlFallback(@Nullable String queryText, @Nullable String msgId, @Nullable String msgTimestamp) {
		Object[] args = {queryText, msgId, msgTimestamp};
		ChangeQuickRedirect cqr = changeQuickRedirect;
		if (PatchProxy.isSupport(args, null, cqr, true, "953d8af6ca0b43c486889ee47370afd1", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(args, null, cqr, true, "953d8af6ca0b43c486889ee47370afd1");
		}
		String clawH5Host = H5HostHelper.getH5Host();
		if (clawH5Host != null && clawH5Host.startsWith("http://")) {
			clawH5Host = "https://" + clawH5Host.substring("http://".length());
		}
		String sessionH5Url = clawH5Host + MAIN_SESSION_PATH;
		Uri.Builder paramsBuilder = Uri.parse(sessionH5Url).buildUpon();
		if (!TextUtils.isEmpty(queryText)) {
			paramsBuilder.appendQueryParameter("queryText", queryText);
		}
		if (!TextUtils.isEmpty(msgId)) {
			paramsBuilder.appendQueryParameter("msgId", msgId);
		}
		if (!TextUtils.isEmpty(msgTimestamp)) {
			paramsBuilder.appendQueryParameter("msgTimestamp", msgTimestamp);
		}
		String h5UrlWithParams = paramsBuilder.build().toString();
		Uri.Builder knbBuilder = Uri.parse("itakeawaybiz://www.meituan.com/knb").buildUpon()
				.appendQueryParameter("knb_enable_plugins", QUERY_PLUGIN_NAME)
				.appendQueryParameter("knb_no_title_bar", "true")
				.appendQueryParameter("knb_no_status_bar", "true")
				.appendQueryParameter("url", h5UrlWithParams);
		return knbBuilder.build().toString();
	}

	// 按渠道拉取全部会话，结果交给 SessionListCallback 处理
	private void loadSessionsByChannelWithId(long platformId, short channelId) {
		if (PatchProxy.isSupport(new Object[]{platformId, channelId}, this,
				changeQuickRedirect, false, "09a44c71a7a63a2d27b80fd72dd6abeb", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{platformId, channelId}, this,
					changeQuickRedirect, false, "09a44c71a7a63a2d27b80fd72dd6abeb");
			return;
		}
		IMClient.getInstance().getAllSessionByChannel(channelId,
				new SessionListCallback(this, platformId));
	}

	/**
	 * 移除 IM tab 的 Fragment，并添加新建的目标 tab Fragment。
	 */
	public static void swapTabFragment(TopTabManager manager, TopTabType targetTabType) {
		FragmentManager fManager = manager.activity.getSupportFragmentManager();
		FragmentTransaction transition = fManager.beginTransaction();
		Fragment imFragment = manager.getFragment(TopTabType.IM);
		if (imFragment != null) {
			Fragment newFragment = manager.createFragment(targetTabType);
			transition.remove(imFragment);
			transition.add(manager.containerId, newFragment, targetTabType.name());
			if (targetTabType == manager.getCurrentTabType2()) {
				transition.show(newFragment);
			} else {
				transition.hide(newFragment);
			}
			transition.commitAllowingStateLoss();
			fManager.executePendingTransactions();
			// The switch listener, and then onTabChanged, are called only for the current tab and
			// only when a listener is set.
			if (targetTabType == manager.getCurrentTabType2()) {
				int currentIndex = manager.getCurrentIndex();
				if (manager.tabSwitchListener != null) {
					manager.tabSwitchListener.onTabSwitched(newFragment, currentIndex);
					manager.onTabChanged(currentIndex);
				}
			}
		}
	}

	/**
	 * 启动语音录音流程（与 startVoiceRecording 相同）。
	 */
	public static void launchVoiceRecording(TopTabManager manager) {
		if (manager.activity == null || manager.activity.isFinishing()) {
			return;
		}
		if (ContextCompat.checkSelfPermission(manager.activity, Manifest.permission.RECORD_AUDIO)
				!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(manager.activity,
					Manifest.permission.RECORD_AUDIO)) {
				ClawVoiceToast.showHint(manager.activity, R.string.claw_voice_mic_permission_hint);
			}
			ActivityCompat.requestPermissions(manager.activity,
					new String[]{Manifest.permission.RECORD_AUDIO},
					RECORD_AUDIO_REQUEST_CODE);
			return;
		}
		AsrManager asrManager = AsrManager.getInstance();
		// ASR is initialised before the dialog opens so recording can start as soon as the dialog
		// is shown.
		if (!asrManager.isReady()) {
			asrManager.init();
		}
		// A second long press while the dialog is open keeps the existing dialog instead of
		// stacking another.
		if (manager.voiceDialog != null && manager.voiceDialog.isShowing()) {
			return;
		}
		manager.voiceDialog = new ClawVoiceDialog(manager.activity);
		manager.voiceDialog.resultCallback = new VoiceResultHandler(manager);
		manager.voiceDialog.setOnDismissListener(new VoiceDismissListener(manager));
		manager.voiceDialog.show();

		// The exposure event is reported only after a new dialog has been shown.
		OceanBuilder builder = OceanBuilder.forPage(manager);
		builder.cid = "c_waimai_e_742h21bc";
		builder.bid = "b_waimai_e_f8xphvqy_mv";
		builder.build().reportView();
	}


	/** 消息 tab 总未读数变化时更新角标 */
	static final class UnreadCountListener implements UnreadCountManager.TotalUnreadListener {
		private final TopTabManager manager;

		UnreadCountListener(TopTabManager manager) {
			this.manager = manager;
		}

		@Override
		public final void onTotalUnreadChanged(int total) {
			manager.updateImUnread(total, 0);
		}
	}

	/** 旧版 IM 跳转：按渠道查会话，打开对应会话页 */
	static final class ChatOpenHandler implements GrayStrategyManager.ChatOpenListener {
		private final TopTabManager manager;

		ChatOpenHandler(TopTabManager manager) {
			this.manager = manager;
		}

		@Override
		public final void onChatOpened(long chatID, short channel) {
			manager.loadSessionsByChannelWithId(chatID, channel);
		}
	}

	/** IM 灰度开关变化时重建 IM tab 的 Fragment */
	static final class SwitchChangeHandler implements GrayStrategyManager.SwitchListener {
		private final TopTabManager manager;

		SwitchChangeHandler(TopTabManager manager) {
			this.manager = manager;
		}

		@Override
		public final void onSwitchChanged(boolean isEnabled) {
			if (manager.activity == null || manager.activity.isFinishing()) {
				return;
			}
			swapTabFragment(manager, TopTabType.IM);
		}
	}

	static final class VoiceTouchListener implements View.OnTouchListener {
		private final TopTabManager manager;

		VoiceTouchListener(TopTabManager manager) {
			this.manager = manager;
		}

		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			return manager.handleVoiceTouch(view, event);
		}
	}

	/** 语音识别结果：有文本时打开会话页并带上识别文本 */
	static final class VoiceResultHandler implements ClawVoiceDialog.ResultCallback {
		private final TopTabManager manager;

		VoiceResultHandler(TopTabManager manager) {
			this.manager = manager;
		}

		@Override
		public final void onResult(@Nullable String text) {
			if (TextUtils.isEmpty(text) || manager.activity == null || manager.activity.isFinishing()) {
				return;
			}
			RouterHelper.openUrl(manager.activity, buildSessionKnbUrl(text, null, null), TAG);
		}
	}

	static final class VoiceDismissListener implements DialogInterface.OnDismissListener {
		private final TopTabManager manager;

		VoiceDismissListener(TopTabManager manager) {
			this.manager = manager;
		}

		@Override
		public final void onDismiss(DialogInterface dialog) {
			if (manager.voiceDialog == dialog) {
				manager.voiceDialog = null;
			}
			manager.pressing = false;
			manager.pressStartTime = 0L;
		}
	}

	/** 在渠道会话中找到 chatId 对应的会话并打开 */
	static final class SessionListCallback extends IMClient.OperationCallback<List<Session>> {
		private final TopTabManager manager;
		private final long platformId;

		SessionListCallback(TopTabManager manager, long platformId) {
			this.manager = manager;
			this.platformId = platformId;
		}

		@Override
		public final void onResult(List<Session> sessions) {
			if (sessions == null || manager.activity == null || manager.activity.isFinishing()) {
				return;
			}
			for (Session session : sessions) {
				if (session != null && session.getSessionId() != null && session.getSessionId().getChatId() == platformId) {
					IMUIManager.getInstance().startSession(manager.activity, session.getSessionId(), null);
					return;
				}
			}
		}
	}
}
