package com.sankuai.wme.im.entry;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.MsiEvents;
import com.meituan.msi.event.EventListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.meituan.shell.launcher.attach.ui.MscStartTask;
import com.sankuai.wme.MscEnvInitializer;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.manager.TabVisibilityAware;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.meituan.retail.util.widget.CustomViewPager;
import com.sankuai.wme.im.bean.IMTabInfo;
import com.sankuai.wme.im.constant.ApiEndpoints;
import com.sankuai.wme.im.flutter.PlatformFlutterFragment;
import com.sankuai.wme.im.manager.AccountPermissionManager;
import com.sankuai.wme.im.manager.GrayStorageManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.MessageFragmentHolder;
import com.sankuai.wme.im.manager.UnreadCountManager;
import com.sankuai.wme.im.ocean.ImStatistics;
import com.sankuai.wme.im.performance.PerformanceMonitor;
import com.sankuai.wme.im.preload.MSCNativePreloadManager;
import com.sankuai.wme.im.preload.PreloadRequests;
import com.sankuai.wme.im.request.ImRequests;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息页容器：顶部展示在线联系（MSC）和平台消息（Flutter）两个 Tab，右侧为功能按钮。
 */
public class MessageFragment extends Fragment implements UnreadCountManager.BusinessUnreadListener, TabVisibilityAware {
    public static final String LOG_TAG = "MessageFragment";
    public static final String GET_IM_TAB_INFO = "getIMTabInfo";
    public static final String ACTION_DIRECT_LINK = "direct_link";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TYPE_MSC = "msc";
    public static final String TYPE_FLUTTER = "flutter";
    public static final String ACTION_POPUP = "popup";
    public static final long REFRESH_DELAY_MS = 500L;
    public static final String KEY_ACCOUNT_SECOND_TYPE = "accountSecondType";
    public static final String KEY_ACCOUNT_TYPE = "accountType";
    public static final String KEY_POI_FIRST_CATEGORY_ID = "poiFirstCategoryId";

    public boolean hideFragmentEnabled;
    public BroadcastReceiver platformReceiver;
    public IMTabInfo tabInfo;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public MessagePagerAdapter pagerAdapter;
    public PopupWindow popupWindow;
    // 功能按钮容器
    public LinearLayout functionButtons;
    public ImageView searchIcon;
    // 账号二级类型
    public int accountSecondType;
    // 账号类型
    public int accountType;
    // POI 一级类目 ID
    public String poiFirstCategoryId;
    public PlatformFlutterFragment flutterFragment;
    public MSCWidgetFragment mscFragment;
    public volatile boolean onlineContactReady = false;
    public volatile boolean bdChatReady = false;
    public boolean pageLoaded = false;
    public int unreadCount = 0;
    public boolean needShowFlutter = false;
    public boolean showOnlineDot = false;
    public boolean showPlatformDot = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshUnreadTask = new Runnable() {
        @Override
        public final void run() {
            if (isAdded() && !isDetached()) {
                UnreadCountManager.getInstance().resetAndReload();
            }
        }
    };
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public HashMap<String, Integer> businessIndexMap = new HashMap<>();
    /**
     * 监听账号权限变化，更新 MSC 参数
     */
    public AccountPermissionManager.PermissionChangeListener permissionChangeListener = new AccountPermissionManager.PermissionChangeListener() {
        @Override
        public final void onPermissionChanged(boolean enabled) {
            Map<String, Object> map = new HashMap<>();
            map.put("IMFansGroupMsg", enabled ? "1" : "0");
            if (getMscFragment(MessageFragment.this) != null) {
                getMscFragment(MessageFragment.this).setParams(map);
            }
            // 同时刷新在线联系 Tab 的红点
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    updateBadgeOf(MessageFragment.this, "online_contact",
                            UnreadCountManager.getInstance().getOnlineContactCount());
                }
            });
        }
    };
    /**
     * MSI 事件监听器：控制搜索图标隐藏
     */
    public EventListener hideSearchListener = new EventListener() {
        @Override
        public final void onEvent(String event, String scope, JsonObject jsonObject, String extra) {
            Object[] objArr = {event, scope, jsonObject, extra};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "59f22796e7dede780aa1376e71363a3a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "59f22796e7dede780aa1376e71363a3a");
                return;
            }
            if (1 == JsonUtils2.getInt(jsonObject, "hide", 0) && getSearchIcon(MessageFragment.this) != null) {
                getSearchIcon(MessageFragment.this).setVisibility(View.GONE);
            }
        }
    };
    /**
     * MSI 事件监听器：处理路由跳转
     */
    public EventListener jumpUrlListener = new EventListener() {
        @Override
        public final void onEvent(String event, String scope, JsonObject jsonObject, String extra) {
            String url = JsonUtils2.getString(jsonObject, "url");
            if (!TextUtils.isEmpty(url)) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(getActivity());
            }
        }
    };
    /**
     * 在线联系与 BD 聊天均就绪且无未读时，切换到第二个 Tab
     */
    public final Runnable tabSelectTask = new Runnable() {
        @Override
        public final void run() {
            if (getTabLayout(MessageFragment.this) == null
                    || !isOnlineContactReady(MessageFragment.this) || !isPageLoaded(MessageFragment.this) || !isBdChatReady(MessageFragment.this)
                    || getUnreadCount(MessageFragment.this) > 0
                    || UnreadCountManager.getInstance().getCountByBusiness("online_contact") > 0) {
                return;
            }
            TabLayout.Tab tab = getTabLayout(MessageFragment.this).getTabAt(1);
            if (tab != null && getFlutterFragment(MessageFragment.this) != null) {
                tab.select();
            }
        }
    };

    static {
        Paladin.record(-1579468264214437918L);
    }

    public static int dpToPxOf(MessageFragment messageFragment, int dp) {
        return messageFragment.dpToPx(dp);
    }

    public static MSCWidgetFragment getMscFragment(MessageFragment messageFragment) {
        return messageFragment.mscFragment;
    }

    /**
     * 设置 Tab 文本选中状态
     */
    public static void setTabTextSelected(MessageFragment messageFragment, TabLayout.Tab tab, boolean selected) {
        Object[] objArr = {tab, new Byte(selected ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, messageFragment, changeQuickRedirect, false, "3ee961f55ff3de6a1effc2b278a8ffff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, messageFragment, changeQuickRedirect, false, "3ee961f55ff3de6a1effc2b278a8ffff");
        } else if (tab != null && tab.getCustomView() != null) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
            if (textView != null) {
                if (selected) {
                    textView.setTextColor(0xFF111111);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(0xFF555555);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    /**
     * 显示弹窗菜单
     */
    public static void showPopupMenu(MessageFragment messageFragment, View view, IMTabInfo.PopupConfig popupConfig) {
        Object[] objArr = {view, popupConfig};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, messageFragment, changeQuickRedirect, false, "24ac9316f4bc5cab52819bbd8389b798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, messageFragment, changeQuickRedirect, false, "24ac9316f4bc5cab52819bbd8389b798");
            return;
        }
        if (popupConfig == null || popupConfig.getItems() == null || popupConfig.getItems().isEmpty()) {
            return;
        }
        View inflate = LayoutInflater.from(messageFragment.getContext()).inflate(Paladin.trace(R.layout.popup_setting), (ViewGroup) null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.popup_container);
        if (linearLayout == null) {
            return;
        }
        linearLayout.removeAllViews();
        for (IMTabInfo.PopupItem next : popupConfig.getItems()) {
            String popTitle = next.getTitle();
            String popupUrl = next.getUrl();
            String popupActionType = next.getActionType();
            if (!TextUtils.isEmpty(popTitle)) {
                TextView textView = new TextView(messageFragment.getContext());
                textView.setText(popTitle);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                textView.setTextColor(0xFF333333);
                textView.setPadding(messageFragment.dpToPx(8), messageFragment.dpToPx(10), messageFragment.dpToPx(8), messageFragment.dpToPx(10));
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new MessageFragmentPopupItemClickListener(messageFragment, next, popupActionType, popupUrl));
                linearLayout.addView(textView, new LinearLayout.LayoutParams(-2, -2));
                // 添加分隔线（除最后一项外）
                if (popupConfig.getItems().indexOf(next) < popupConfig.getItems().size() - 1) {
                    // 分隔线容器，用于控制左右边距
                    LinearLayout linearLayout2 = new LinearLayout(messageFragment.getContext());
                    linearLayout2.setOrientation(0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 1);
                    View view2 = new View(messageFragment.getContext());
                    view2.setBackgroundColor(0xFFEEEEEE);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 1);
                    layoutParams2.leftMargin = messageFragment.dpToPx(12);
                    layoutParams2.rightMargin = messageFragment.dpToPx(12);
                    linearLayout2.addView(view2, layoutParams2);
                    linearLayout.addView(linearLayout2, layoutParams);
                }
            }
        }
        if (linearLayout.getChildCount() == 0) {
            return;
        }
        messageFragment.popupWindow = new PopupWindow(inflate, -2, -2, true);
        messageFragment.popupWindow.setBackgroundDrawable(new GradientDrawable());
        messageFragment.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        messageFragment.popupWindow.setOutsideTouchable(true);
        // 计算显示位置（按钮右下方）
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        int width = view.getWidth();
        int height = view.getHeight();
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflate.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredWidth = inflate.getMeasuredWidth();
        inflate.getMeasuredHeight();
        int i3 = (i + width) - measuredWidth + messageFragment.dpToPx(8);
        int dpToPx = i2 + height + messageFragment.dpToPx(4);
        messageFragment.popupWindow.showAtLocation(view, 0, i3, dpToPx);
    }

    /**
     * 打开 Scheme 链接
     */
    public static void openScheme(MessageFragment messageFragment, String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, messageFragment, changeQuickRedirect, false, "79f2e918e0d2e423c0a9446d1589d513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, messageFragment, changeQuickRedirect, false, "79f2e918e0d2e423c0a9446d1589d513");
        } else if (!TextUtils.isEmpty(str)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).open(messageFragment.getContext());
        }
    }

    /**
     * 更新业务未读数
     */
    public static void updateBadgeOf(MessageFragment messageFragment, String str, int i) {
        messageFragment.updateTabBadge(str, i);
    }

    public static boolean setShowOnlineDot(MessageFragment messageFragment, boolean show) {
        messageFragment.showOnlineDot = show;
        return show;
    }

    public static int setUnreadCount(MessageFragment messageFragment, int i) {
        messageFragment.unreadCount = i;
        return i;
    }

    /**
     * 获取搜索图标
     */
    public static ImageView getSearchIcon(MessageFragment messageFragment) {
        return messageFragment.searchIcon;
    }

    /**
     * 设置 Tab 指示器可见性
     */
    public static void setIndicatorVisible(MessageFragment messageFragment, TabLayout.Tab tab, boolean visible) {
        Object[] objArr = {tab, new Byte(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, messageFragment, changeQuickRedirect, false, "e9df6e39871376ed07b565a915a80ba6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, messageFragment, changeQuickRedirect, false, "e9df6e39871376ed07b565a915a80ba6");
        } else if (tab != null && tab.getCustomView() != null) {
            View view = tab.getCustomView().findViewById(R.id.tab_indicator);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public static boolean setShowPlatformDot(MessageFragment messageFragment, boolean show) {
        messageFragment.showPlatformDot = show;
        return show;
    }

    public static TabLayout getTabLayout(MessageFragment messageFragment) {
        return messageFragment.tabLayout;
    }

    public static boolean setNeedShowFlutter(MessageFragment messageFragment, boolean need) {
        messageFragment.needShowFlutter = need;
        return need;
    }

    public static boolean isOnlineContactReady(MessageFragment messageFragment) {
        return messageFragment.onlineContactReady;
    }

    public static boolean setPageLoaded(MessageFragment messageFragment, boolean loaded) {
        messageFragment.pageLoaded = loaded;
        return loaded;
    }

    public static boolean isPageLoaded(MessageFragment messageFragment) {
        return messageFragment.pageLoaded;
    }

    public static boolean isBdChatReady(MessageFragment messageFragment) {
        return messageFragment.bdChatReady;
    }

    public static int getUnreadCount(MessageFragment messageFragment) {
        return messageFragment.unreadCount;
    }

    public static PlatformFlutterFragment getFlutterFragment(MessageFragment messageFragment) {
        return messageFragment.flutterFragment;
    }

    public static void onFlutterCallback(MessageFragment messageFragment) {
        messageFragment.hideFlutter();
    }

    /**
     * 构建通用上报参数
     */
    public static Map buildReportParams(MessageFragment messageFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, messageFragment, changeQuickRedirect, false, "08d08ada3fc57dd3c1c5cf4b89f40bc5", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, messageFragment, changeQuickRedirect, false, "08d08ada3fc57dd3c1c5cf4b89f40bc5");
        }
        Map<String, Object> storeId = new HashMap<>();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        User currentUser = AccountManager2.getInstance().getCurrentUser();
        storeId.put("biz_id", "-999");
        storeId.put("acct_Id", currentUser != null ? currentUser.getAcct_id() : "-999");
        storeId.put("poi_id", poiInfo != null ? poiInfo.wmPoiId : "-999");
        storeId.put("bu_id", messageFragment.getBuId());
        storeId.put("account_second_type", Integer.valueOf(messageFragment.accountSecondType));
        storeId.put("acct_poi_type", Integer.valueOf(messageFragment.accountType));
        storeId.put("first_category_id", messageFragment.poiFirstCategoryId);
        return storeId;
    }

    public static HashMap getBusinessIndexMap(MessageFragment messageFragment) {
        return messageFragment.businessIndexMap;
    }

    public static boolean isShowOnlineDot(MessageFragment messageFragment) {
        return messageFragment.showOnlineDot;
    }

    public static boolean isShowPlatformDot(MessageFragment messageFragment) {
        return messageFragment.showPlatformDot;
    }

    public static CustomViewPager getViewPager(MessageFragment messageFragment) {
        return messageFragment.viewPager;
    }

    public static boolean isNeedShowFlutter(MessageFragment messageFragment) {
        return messageFragment.needShowFlutter;
    }

    public static void showFlutterIfGray(MessageFragment messageFragment) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, messageFragment, changeQuickRedirect, false, "fbcafcc36eed0e656203b7fd3f43c8fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, messageFragment, changeQuickRedirect, false, "fbcafcc36eed0e656203b7fd3f43c8fb");
        } else if (messageFragment.hideFragmentEnabled) {
            FragmentActivity activity = messageFragment.getActivity();
            if (activity != null && messageFragment.flutterFragment != null) {
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.show(messageFragment.flutterFragment);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    public static List getTitles(MessageFragment messageFragment) {
        return messageFragment.titles;
    }

    public static PopupWindow getPopupWindow(MessageFragment messageFragment) {
        return messageFragment.popupWindow;
    }

    public static Runnable getTabSelectTask(MessageFragment messageFragment) {
        return messageFragment.tabSelectTask;
    }

    /**
     * 创建 MessageFragment 实例并传递参数
     */
    public static MessageFragment newInstance(int i, int i2, String str) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), str};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "621ee8d0f7988360d384c022b84e7f08", 4611686018427387904L)) {
            return (MessageFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "621ee8d0f7988360d384c022b84e7f08");
        }
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("accountSecondType", i);
        bundle.putInt("accountType", i2);
        bundle.putString("poiFirstCategoryId", str);
        messageFragment.setArguments(bundle);
        MessageFragmentHolder instance = MessageFragmentHolder.getInstance();
        Object[] objArr2 = {messageFragment};
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragmentHolder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect2, false, "d9ef4f5aea34f7d9e266fe24c58782b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect2, false, "d9ef4f5aea34f7d9e266fe24c58782b2");
        } else {
            instance.fragment = new WeakReference<>(messageFragment);
        }
        return messageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 防止恢复旧的子 Fragment 状态
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.accountSecondType = arguments.getInt("accountSecondType", 0);
            this.accountType = arguments.getInt("accountType", 0);
            this.poiFirstCategoryId = arguments.getString("poiFirstCategoryId", "");
        }
        UnreadCountManager instance = UnreadCountManager.getInstance();
        Object[] objArr = {this};
        ChangeQuickRedirect changeQuickRedirect = UnreadCountManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, instance, changeQuickRedirect, false, "106660ab166804f0f98b1c22e1ed1f10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, instance, changeQuickRedirect, false, "106660ab166804f0f98b1c22e1ed1f10");
        } else if (!instance.listeners.contains(this)) {
            instance.listeners.add(this);
            // 初始化当前未读数
            for (String str : new String[]{"online_contact", "platform_message"}) {
                onBusinessUnreadChanged(str, instance.getCountByBusiness(str), instance.getTotalCount());
            }
        }
        boolean a2 = PoiCategoryChecker.isPoiCategory(2);
        boolean a3 = PoiCategoryChecker.isPoiCategory(1);
        MsiEvents.addEventListener("changeTopTab", "ptim", new EventListener() {
            @Override
            public final void onEvent(String event, String scope, JsonObject jsonObject, String extra) {
                int index = JsonUtils2.getInt(jsonObject, "index", -1);
                if (getTabLayout(MessageFragment.this) == null || index == -1) {
                    return;
                }
                TabLayout.Tab tab = getTabLayout(MessageFragment.this).getTabAt(index);
                if (tab != null && getFlutterFragment(MessageFragment.this) != null) {
                    tab.select();
                }
            }
        });
        if (a2 || a3) {
            MsiEvents.addEventListener("jumpUrl", "ptim", jumpUrlListener);
            MsiEvents.addEventListener("hideSearch", "ptim", hideSearchListener);
            this.platformReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "platformMsgReadStatusChanged")) {
                        UnreadCountManager.getInstance().loadPlatformUnread();
                    } else if (TextUtils.equals(action, "kRetailReachUnreadCount")) {
                        Serializable serializableExtra = intent.getSerializableExtra("data");
                        if (serializableExtra instanceof HashMap) {
                            try {
                                int parseInt = Integer.parseInt((String) ((HashMap) serializableExtra).get("unreadCnt"));
                                // 负数表示数量无效，需重新加载平台未读数
                                if (parseInt < 0) {
                                    UnreadCountManager.getInstance().loadPlatformUnread();
                                } else {
                                    UnreadCountManager.getInstance().updateCount("platform_message", parseInt);
                                }
                            } catch (Exception e) {
                                UnreadCountManager.getInstance().loadPlatformUnread();
                                AppLogger.logExceptionWithTag(LOG_TAG, e);
                            }
                        }
                    } else if (TextUtils.equals(action, "com.meituan.retail.mtf.im.home.platform.change")) {
                        UnreadCountManager.getInstance().loadPlatformUnread();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("platformMsgReadStatusChanged");
            intentFilter.addAction("kRetailReachUnreadCount");
            intentFilter.addAction("com.meituan.retail.mtf.im.home.platform.change");
            Activity activity = getActivity();
            if (activity != null) {
                activity.registerReceiver(this.platformReceiver, intentFilter);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(Paladin.trace(R.layout.fragment_message), container, false);
        this.hideFragmentEnabled = GrayStorageManager.getInstance().isHideFragmentEnabled();
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tab_layout);
        this.viewPager = (CustomViewPager) inflate.findViewById(R.id.view_pager);
        this.functionButtons = (LinearLayout) inflate.findViewById(R.id.ll_function_buttons);
        if (GrayStorageManager.getInstance().isRepeatMeasureEnabled()) {
            CustomViewPager customViewPager = this.viewPager;
            customViewPager.addOnLayoutChangeListener(new MessageFragment$18(this, customViewPager));
        }
        this.tabLayout.setClipToPadding(false);
        if (GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            PerformanceMonitor instance = PerformanceMonitor.getInstance();
            FragmentActivity activity = getActivity();
            TabLayout tabLayout = this.tabLayout;
            Object[] objArr = {activity, tabLayout};
            ChangeQuickRedirect changeQuickRedirect = PerformanceMonitor.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, instance, changeQuickRedirect, false, "a197b3d7422ab7bcc1b00c473ddbe98c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, instance, changeQuickRedirect, false, "a197b3d7422ab7bcc1b00c473ddbe98c");
            } else if (GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
                if (activity != null && tabLayout != null) {
                    WeakReference weakReference = new WeakReference<>(activity);
                    instance.checkAndSetTabLayoutPadding(activity, tabLayout);
                } else {
                    AppLogger.logError("PTIMPerMonitor", "checkAndSetTabLayoutStatusBarPadding: activity或tabLayout为null", new Object[0]);
                }
            }
        }
        try {
            // 通过反射修改 TabLayout 的内部字段
            Field declaredField = TabLayout.class.getDeclaredField("D");
            declaredField.setAccessible(true);
            declaredField.setInt(this.tabLayout, 0);
            Field declaredField2 = TabLayout.class.getDeclaredField("h");
            declaredField2.setAccessible(true);
            declaredField2.set(this.tabLayout, 0);
            Field declaredField3 = TabLayout.class.getDeclaredField("j");
            declaredField3.setAccessible(true);
            declaredField3.set(this.tabLayout, dpToPx(20));
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetTabIndicatorHeight();
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "1176b1a4b336d2049b2687168d7c624d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "1176b1a4b336d2049b2687168d7c624d");
        } else {
            IMTabInfo iMTabInfo;
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "a27faf64d684553da073cf9b9fe8d217", 4611686018427387904L)) {
                iMTabInfo = (IMTabInfo) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "a27faf64d684553da073cf9b9fe8d217");
            } else {
                boolean isSg = PoiCategoryChecker.isPoiCategory(2);
                boolean isWm = PoiCategoryChecker.isPoiCategory(1);
                iMTabInfo = new IMTabInfo();
                List<IMTabInfo.TabList> arrayList = new ArrayList<>();
                IMTabInfo.TabList tabList;
                Object[] objArr4 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "214216f7c451fdd9654cc304b212325e", 4611686018427387904L)) {
                    tabList = (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "214216f7c451fdd9654cc304b212325e");
                } else {
                    boolean isSg2 = PoiCategoryChecker.isPoiCategory(2);
                    boolean isWm2 = PoiCategoryChecker.isPoiCategory(1);
                    tabList = new IMTabInfo.TabList();
                    tabList.setTitle(isWm2 ? "顾客消息" : "在线联系");
                    tabList.setType("msc");
                    tabList.setBusiness("online_contact");
                    Object[] objArr5 = {new Byte(isSg2 ? (byte) 1 : (byte) 0), new Byte(isWm2 ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect5 = MessageFragment.changeQuickRedirect;
                    String mscUrl;
                    if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "eb726fef229ce3103970eeeb60426526", 4611686018427387904L)) {
                        mscUrl = (String) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "eb726fef229ce3103970eeeb60426526");
                    } else {
                        MSCNativePreloadManager.PoiType type = MSCNativePreloadManager.PoiType.YY;
                        String baseUrl;
                        if (isSg2) {
                            GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                            Object[] objArr6 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect6 = GrayStrategyManager.changeQuickRedirect;
                            GrayStorageManager.MSCInfo mSCInfo;
                            if (PatchProxy.isSupport(objArr6, strategyManager, changeQuickRedirect6, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e", 4611686018427387904L)) {
                                mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr6, strategyManager, changeQuickRedirect6, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e");
                            } else if (strategyManager.storage == null) {
                                mSCInfo = null;
                            } else {
                                GrayStorageManager storage = strategyManager.storage;
                                if (storage.sgMsgInfo == null) {
                                    storage.sgMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_SG_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                                }
                                mSCInfo = storage.sgMsgInfo;
                            }
                            baseUrl = buildMscUrlFromInfo(mSCInfo);
                            type = MSCNativePreloadManager.PoiType.SG;
                        } else if (isWm2) {
                            GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                            Object[] objArr6 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect6 = GrayStrategyManager.changeQuickRedirect;
                            GrayStorageManager.MSCInfo mSCInfo;
                            if (PatchProxy.isSupport(objArr6, strategyManager, changeQuickRedirect6, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1", 4611686018427387904L)) {
                                mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr6, strategyManager, changeQuickRedirect6, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1");
                            } else if (strategyManager.storage == null) {
                                mSCInfo = null;
                            } else {
                                GrayStorageManager storage = strategyManager.storage;
                                Object[] objArr7 = new Object[0];
                                ChangeQuickRedirect changeQuickRedirect7 = GrayStorageManager.changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr7, storage, changeQuickRedirect7, false, "ad097c22ca9368132909c392e471918b", 4611686018427387904L)) {
                                    mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr7, storage, changeQuickRedirect7, false, "ad097c22ca9368132909c392e471918b");
                                } else {
                                    if (storage.waimaiMsgInfo == null) {
                                        storage.waimaiMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_WAIMAI_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                                    }
                                    mSCInfo = storage.waimaiMsgInfo;
                                }
                            }
                            baseUrl = buildMscUrlFromInfo(mSCInfo);
                            type = MSCNativePreloadManager.PoiType.WM;
                        } else {
                            baseUrl = "itakeawaybiz://router.app.example/msc?appId=MSC_APP_ID_PLACEHOLDER&targetPath=%2Fpages%2Fchatlist%2Fpages%2Findex%2Findex";
                        }
                        StringBuilder builder = new StringBuilder().append(baseUrl);
                        Object[] objArr6 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect6 = MessageFragment.changeQuickRedirect;
                        mscUrl = builder.append(PatchProxy.isSupport(objArr6, this, changeQuickRedirect6, false, "f3e08dbc2cad95d85f2b799465080074", 4611686018427387904L)
                                ? (String) PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect6, false, "f3e08dbc2cad95d85f2b799465080074")
                                : "%3FaccountSecondType%3D" + this.accountSecondType + "%26accountType%3D" + this.accountType + "%26poiFirstCategoryId%3D"
                                + this.poiFirstCategoryId + "%26buId%3D" + getBuId() + "%26bizId%3D" + getBizId() + "%26versionName%3D"
                                + AppUtils2.getVersionName(AppEnv.getAppContext())).toString();
                        String identityId = MSCNativePreloadManager.Holder.INSTANCE.getPreloadIdentityId(type);
                        if (!TextUtils.isEmpty(identityId)) {
                            mscUrl = mscUrl + "%26preloadIdentityId%3D" + identityId;
                        }
                        if (isWm2) {
                            Object[] objArr7 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect7 = MessageFragment.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr7, this, changeQuickRedirect7, false, "9be701ee1264d3abd074c330a58141a2", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr7, this, changeQuickRedirect7, false, "9be701ee1264d3abd074c330a58141a2");
                            } else {
                                PreloadRequests.fetchSessionList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MessageFragmentSessionListSubscriber(this));
                            }
                        }
                    }
                    tabList.setUrl(mscUrl);
                }
                arrayList.add(tabList);
                IMTabInfo.TabList platformTab;
                Object[] objArr8 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect8 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr8, this, changeQuickRedirect8, false, "8bc44b2111b437af532f8c44487ecd4a", 4611686018427387904L)) {
                    platformTab = (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr8, this, changeQuickRedirect8, false, "8bc44b2111b437af532f8c44487ecd4a");
                } else {
                    boolean isSg3 = PoiCategoryChecker.isPoiCategory(2);
                    boolean isWm3 = PoiCategoryChecker.isPoiCategory(1);
                    platformTab = new IMTabInfo.TabList();
                    platformTab.setTitle("平台消息");
                    platformTab.setType("flutter");
                    platformTab.setBusiness("platform_message");
                    String flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=yiyao_platform_msg_page&flap_entry=YiYaoPlatformMsgPage&moduleName=yiyao_fe_shangjia_flutter";
                    if (isSg3) {
                        flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=retail_im_platform_msg_new_home&flap_entry=RetailIMPlatformNewHomePage&moduleName=reco_sc_e_flutter";
                    } else if (isWm3) {
                        flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_platform_list_page&flap_entry=IMPlatformListPage&moduleName=waimai_e_flutter_im";
                    }
                    platformTab.setUrl(flutterUrl);
                }
                arrayList.add(platformTab);
                iMTabInfo.setTabList(arrayList);
                Object[] objArr10 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect10 = MessageFragment.changeQuickRedirect;
                List list;
                if (PatchProxy.isSupport(objArr10, this, changeQuickRedirect10, false, "049212549ddfdd750ab4a720f32169e3", 4611686018427387904L)) {
                    list = (List) PatchProxy.accessDispatch(objArr10, this, changeQuickRedirect10, false, "049212549ddfdd750ab4a720f32169e3");
                } else {
                    List<IMTabInfo.FunctionList> arrayList2 = new ArrayList<>();
                    IMTabInfo.FunctionList functionList;
                    Object[] objArr11 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect11 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr11, this, changeQuickRedirect11, false, "094cdb9f3cf13136dc23fc6aabd780c7", 4611686018427387904L)) {
                        functionList = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr11, this, changeQuickRedirect11, false, "094cdb9f3cf13136dc23fc6aabd780c7");
                    } else {
                        functionList = new IMTabInfo.FunctionList();
                        functionList.setIcon("http://p0.img.example/imdynamic/3f8d476047d3ed3facc7a0cc87cc56ba1441.png");
                        functionList.setType("search");
                        functionList.setActionType("direct_link");
                        functionList.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/im-search/index.html?" + buildQueryString());
                    }
                    arrayList2.add(functionList);
                    if (!isWm) {
                        IMTabInfo.FunctionList functionList2;
                        Object[] objArr12 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect12 = MessageFragment.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr12, this, changeQuickRedirect12, false, "a74111039481affaa73c1a93dcbb9415", 4611686018427387904L)) {
                            functionList2 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr12, this, changeQuickRedirect12, false, "a74111039481affaa73c1a93dcbb9415");
                        } else {
                            functionList2 = new IMTabInfo.FunctionList();
                            functionList2.setIcon("http://p1.img.example/imdynamic/2879502f94794b231f218429fbce514e1579.png");
                            functionList2.setType("user");
                            functionList2.setActionType("IM_BD_POP_UP_NOTIFICATION");
                            functionList2.setUrl("//事件消息，无URL");
                        }
                        arrayList2.add(functionList2);
                    }
                    IMTabInfo.FunctionList functionList3;
                    Object[] objArr13 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect13 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr13, this, changeQuickRedirect13, false, "68ad3fb717828f3754110123e92b75a1", 4611686018427387904L)) {
                        functionList3 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr13, this, changeQuickRedirect13, false, "68ad3fb717828f3754110123e92b75a1");
                    } else {
                        functionList3 = new IMTabInfo.FunctionList();
                        functionList3.setIcon("http://p0.img.example/imdynamic/4d07f2c6756cb6c885ca99b381e0b25d1733.png");
                        functionList3.setType("message");
                        functionList3.setActionType("popup");
                        IMTabInfo.PopupConfig popupConfig = new IMTabInfo.PopupConfig();
                        List<IMTabInfo.PopupItem> arrayList3 = new ArrayList<>();
                        IMTabInfo.PopupItem popupItem;
                        Object[] objArr14 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect14 = MessageFragment.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr14, this, changeQuickRedirect14, false, "976f0d0062349e36ac53fd1ce3f71534", 4611686018427387904L)) {
                            popupItem = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr14, this, changeQuickRedirect14, false, "976f0d0062349e36ac53fd1ce3f71534");
                        } else {
                            boolean isWm4 = PoiCategoryChecker.isPoiCategory(1);
                            popupItem = new IMTabInfo.PopupItem();
                            popupItem.setType("setting_online_contact");
                            popupItem.setTitle(isWm4 ? "顾客消息设置" : "在线联系设置");
                            popupItem.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/online-setting/index.html?" + buildQueryString());
                            popupItem.setActionType("direct_link");
                        }
                        arrayList3.add(popupItem);
                        if (isSg || isWm) {
                            IMTabInfo.PopupItem popupItem2;
                            Object[] objArr15 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect15 = MessageFragment.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr15, null, changeQuickRedirect15, true, "186ad0d4ee7ec603a3f5f9220a29f466", 4611686018427387904L)) {
                                popupItem2 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr15, null, changeQuickRedirect15, true, "186ad0d4ee7ec603a3f5f9220a29f466");
                            } else {
                                boolean isSg5 = PoiCategoryChecker.isPoiCategory(2);
                                popupItem2 = new IMTabInfo.PopupItem();
                                popupItem2.setType("setting_platform_message");
                                popupItem2.setTitle("平台消息设置");
                                popupItem2.setUrl(isSg5
                                        ? "itakeawaybiz://router.app.example/mrn?mrn_biz=sgb&mrn_entry=retail-platform-message-setting&mrn_component=retail-platform-message-setting"
                                        : "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=PlatformMsgSettingPage&moduleName=waimai_e_flutter_im");
                                popupItem2.setActionType("direct_link");
                            }
                            arrayList3.add(popupItem2);
                        }
                        if (isWm) {
                            IMTabInfo.PopupItem popupItem3;
                            Object[] objArr16 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect16 = MessageFragment.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr16, null, changeQuickRedirect16, true, "deb2ee2f7053f7a75e5d8277e81ceccf", 4611686018427387904L)) {
                                popupItem3 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr16, null, changeQuickRedirect16, true, "deb2ee2f7053f7a75e5d8277e81ceccf");
                            } else {
                                popupItem3 = new IMTabInfo.PopupItem();
                                popupItem3.setType("clear_wm_platform_message");
                                popupItem3.setTitle("清除平台未读消息");
                            }
                            arrayList3.add(popupItem3);
                        }
                        popupConfig.setItems(arrayList3);
                        functionList3.setPopupConfig(popupConfig);
                    }
                    arrayList2.add(functionList3);
                    list = arrayList2;
                }
                iMTabInfo.setFunctionList(list);
            }
            this.tabInfo = iMTabInfo;
            refreshTabs();
            refreshFunctionButtons();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.handler.removeCallbacks(this.refreshUnreadTask);
        this.handler.postDelayed(this.refreshUnreadTask, 500L);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.refreshUnreadTask);
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        if (activity != null && this.platformReceiver != null) {
            activity.unregisterReceiver(this.platformReceiver);
        }
        MsiEvents.removeEventListener("jumpUrl", "ptim", this.jumpUrlListener);
        MsiEvents.removeEventListener("hideSearch", "ptim", this.hideSearchListener);
        if (GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            PerformanceMonitor.getInstance().stopChatPageMonitor();
            PerformanceMonitor.getInstance().stopChatListMonitor();
        }
        super.onDestroy();
        UnreadCountManager.getInstance().removeListener(this);
        AccountPermissionManager instance = AccountPermissionManager.getInstance();
        AccountPermissionManager.PermissionChangeListener listener = this.permissionChangeListener;
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = AccountPermissionManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, instance, changeQuickRedirect, false, "0622f85ffcdfb15f173f76fa64004ed7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, instance, changeQuickRedirect, false, "0622f85ffcdfb15f173f76fa64004ed7");
        } else if (listener != null) {
            instance.listeners.remove(listener);
        }
        this.handler.removeCallbacks(this.refreshUnreadTask);
    }

    @Override
    public void onDestroyView() {
        this.viewPager = null;
        this.pagerAdapter = null;
        this.mscFragment = null;
        this.flutterFragment = null;
        this.fragments.clear();
        this.titles.clear();
        this.businessIndexMap.clear();
        this.searchIcon = null;
        super.onDestroyView();
    }

    private void setPagerScrollEnabled(boolean enabled, float f) {
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0), new Float(f)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3bdbddfb4578443b3c412d4365245c7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3bdbddfb4578443b3c412d4365245c7e");
            return;
        }
        CustomViewPager customViewPager = this.viewPager;
        if (customViewPager != null) {
            customViewPager.setScroll(enabled);
        }
    }

    @Override
    public final void onBusinessUnreadChanged(String str, int i, int i2) {
        Object[] objArr = {str, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91c44606d065a54d1855e89cfa1781f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91c44606d065a54d1855e89cfa1781f9");
            return;
        }
        updateTabBadge(str, i);
        if ("online_contact".equals(str) && !this.onlineContactReady && PoiCategoryChecker.isPoiCategory(1)) {
            this.onlineContactReady = true;
            if (i == 0) {
                new Handler(Looper.getMainLooper()).post(this.tabSelectTask);
            }
        }
        if ("bd_chat".equals(str) && !this.bdChatReady && PoiCategoryChecker.isPoiCategory(1)) {
            this.bdChatReady = true;
            if (i == 0) {
                new Handler(Looper.getMainLooper()).post(this.tabSelectTask);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.hideFragmentEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null && this.flutterFragment != null) {
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                if (hidden) {
                    beginTransaction.hide(this.flutterFragment);
                } else {
                    beginTransaction.show(this.flutterFragment);
                }
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 初始化视图组件
     */
    private void initViews(View view) {
        this.tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        this.viewPager = (CustomViewPager) view.findViewById(R.id.view_pager);
        this.functionButtons = (LinearLayout) view.findViewById(R.id.ll_function_buttons);
        if (GrayStorageManager.getInstance().isRepeatMeasureEnabled()) {
            CustomViewPager customViewPager = this.viewPager;
            customViewPager.addOnLayoutChangeListener(new MessageFragment$18(this, customViewPager));
        }
        this.tabLayout.setClipToPadding(false);
        if (GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            PerformanceMonitor instance = PerformanceMonitor.getInstance();
            FragmentActivity activity = getActivity();
            TabLayout tabLayout = this.tabLayout;
            Object[] objArr = {activity, tabLayout};
            ChangeQuickRedirect changeQuickRedirect = PerformanceMonitor.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, instance, changeQuickRedirect, false, "a197b3d7422ab7bcc1b00c473ddbe98c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, instance, changeQuickRedirect, false, "a197b3d7422ab7bcc1b00c473ddbe98c");
            } else if (GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
                if (activity != null && tabLayout != null) {
                    WeakReference weakReference = new WeakReference<>(activity);
                    instance.checkAndSetTabLayoutPadding(activity, tabLayout);
                } else {
                    AppLogger.logError("PTIMPerMonitor", "checkAndSetTabLayoutStatusBarPadding: activity或tabLayout为null", new Object[0]);
                }
            }
        }
        try {
            Field declaredField = TabLayout.class.getDeclaredField("D");
            declaredField.setAccessible(true);
            declaredField.setInt(this.tabLayout, 0);
            Field declaredField2 = TabLayout.class.getDeclaredField("h");
            declaredField2.setAccessible(true);
            declaredField2.set(this.tabLayout, 0);
            Field declaredField3 = TabLayout.class.getDeclaredField("j");
            declaredField3.setAccessible(true);
            declaredField3.set(this.tabLayout, dpToPx(20));
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetTabIndicatorHeight();
    }

    private void refreshTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "10c62fd0221116b9e419436228dcda20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "10c62fd0221116b9e419436228dcda20");
            return;
        }
        if (this.tabInfo == null || this.tabInfo.getTabList() == null || this.tabInfo.getTabList().isEmpty()) {
            return;
        }
        this.fragments.clear();
        this.titles.clear();
        this.businessIndexMap.clear();
        // Fragment 索引计数器
        int i = 0;
        for (IMTabInfo.TabList tabList : this.tabInfo.getTabList()) {
            String business = tabList.getBusiness();
            String type = tabList.getType();
            String title = tabList.getTitle();
            String url = tabList.getUrl();
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                if ("msc".equals(type)) {
                    if (!TextUtils.isEmpty(url) && url.startsWith("itakeawaybiz://router.app.example/msc")) {
                        if (!MSCEnvHelper.isInited()) {
                            AppLogger.logError(LOG_TAG, "MSC初始化异常流程 兜底，重新初始化", new Object[0]);
                            initMsc();
                        }
                        if (!MSCEnvHelper.isInited()) {
                            AppLogger.logError(LOG_TAG, "MSC初始化异常流程 MSC初始化失败，不加载会话列表页", new Object[0]);
                        } else {
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("IMFansGroupMsg", AccountPermissionManager.getInstance().isFansPermissionEnabled() ? "1" : "0");
                            MSCWidgetFragment newInstance = MSCWidgetFragment.newInstance(new MSCWidgetFragment.Builder().setUrl(url).setParams(hashMap));
                            AccountPermissionManager instance = AccountPermissionManager.getInstance();
                            AccountPermissionManager.PermissionChangeListener listener = this.permissionChangeListener;
                            Object[] objArr2 = {listener};
                            ChangeQuickRedirect changeQuickRedirect2 = AccountPermissionManager.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect2, false, "f018239c56635c8cb742f3c95bebfb0e", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect2, false, "f018239c56635c8cb742f3c95bebfb0e");
                            } else if (listener != null) {
                                instance.listeners.add(listener);
                            }
                            this.fragments.add(newInstance);
                            this.mscFragment = newInstance;
                            this.titles.add(title);
                            if (!TextUtils.isEmpty(business)) {
                                this.businessIndexMap.put(business, Integer.valueOf(i));
                            }
                            i++;
                        }
                    }
                } else if ("flutter".equals(type)) {
                    FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(PlatformFlutterFragment.class);
                    builder.uri = Uri.parse(url);
                    PlatformFlutterFragment build = (PlatformFlutterFragment) builder.build();
                    build.viewCreatedCallback = new PlatformFlutterFragment.ViewCreatedCallback() {
                        @Override
                        public final void onReady() {
                            Object[] objArr = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "6d7abadd51eb40ece3dbeb6280495ad0", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "6d7abadd51eb40ece3dbeb6280495ad0");
                                return;
                            }
                            onFlutterCallback(MessageFragment.this);
                        }
                    };
                    this.flutterFragment = build;
                    this.fragments.add(build);
                    this.titles.add(title);
                    if (!TextUtils.isEmpty(business)) {
                        this.businessIndexMap.put(business, Integer.valueOf(i));
                    }
                    i++;
                }
            }
        }
        if (GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            PerformanceMonitor.getInstance().checkFragmentCount(this.fragments);
        }
        if (this.fragments.isEmpty()) {
            return;
        }
        this.pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), this.fragments, this.titles);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // 设置自定义 Tab 视图
        for (int i2 = 0; i2 < this.tabLayout.getTabCount(); i2++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i2);
            if (tab != null) {
                Object[] objArr3 = {new Integer(i2)};
                ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
                View inflate;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "55679df44f27d2d050a541d80b7614ad", 4611686018427387904L)) {
                    inflate = (View) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "55679df44f27d2d050a541d80b7614ad");
                } else {
                    inflate = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.custom_tab_view), null);
                    if (inflate != null) {
                        TextView textView = (TextView) inflate.findViewById(R.id.tab_title);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tab_badge);
                        View findViewById = inflate.findViewById(R.id.tab_indicator);
                        FrameLayout frameLayout = (FrameLayout) findViewById.getParent();
                        if (textView != null) {
                            textView.setText(this.pagerAdapter.getPageTitle(i2));
                            if (i2 == this.viewPager.getCurrentItem()) {
                                textView.setTextColor(0xFF111111);
                                textView.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                textView.setTextColor(0xFF555555);
                                textView.setTypeface(Typeface.DEFAULT);
                            }
                            textView.post(new MessageFragmentTabIndicatorRunnable(this, textView, findViewById, frameLayout));
                        }
                        if (findViewById != null) {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setColor(0xFFFFDD00);
                            gradientDrawable.setCornerRadius(dpToPx(2));
                            findViewById.setBackground(gradientDrawable);
                            findViewById.setVisibility(i2 == this.viewPager.getCurrentItem() ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
                tab.setCustomView(inflate);
            }
        }
        this.tabLayout.post(new Runnable() {
            @Override
            public final void run() {
                if (!isAdded() || getContext() == null) {
                    return;
                }
                // 默认选中第一个 Tab
                if (getTabLayout(MessageFragment.this).getTabCount() > 0) {
                    getTabLayout(MessageFragment.this).getTabAt(0).select();
                }
            }
        });
        Object[] objArr4 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "48a02b1294e4faaba7f8b0743852bb5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "48a02b1294e4faaba7f8b0743852bb5f");
        } else {
            this.viewPager.addOnPageChangeListener(new MessageFragment$12(this));
            this.viewPager.post(new MessageFragmentTabStyleRunnable(this));
            this.tabLayout.addOnTabSelectedListener(new MessageFragmentTabSelectedListener(this));
        }
    }

    private void refreshFunctionButtons() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "feca40ea6d919cf11645e4b2bfeb0195", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "feca40ea6d919cf11645e4b2bfeb0195");
            return;
        }
        if (this.tabInfo == null || this.tabInfo.getFunctionList() == null || this.functionButtons == null || this.tabInfo.getFunctionList().isEmpty()) {
            return;
        }
        this.searchIcon = null;
        this.functionButtons.removeAllViews();
        int size = this.tabInfo.getFunctionList().size();
        for (int i = 0; i < size; i++) {
            final IMTabInfo.FunctionList functionList = this.tabInfo.getFunctionList().get(i);
            final String actionType = functionList.getActionType();
            final String url = functionList.getUrl();
            String icon = functionList.getIcon();
            boolean hasNext = i < size - 1;
            Object[] objArr1 = {new Byte(hasNext ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
            ImageView imageView;
            if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect2, false, "40e5357c4dad02c89e54cdec396fc7b6", 4611686018427387904L)) {
                imageView = (ImageView) PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect2, false, "40e5357c4dad02c89e54cdec396fc7b6");
            } else {
                imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(22), dpToPx(22));
                if (hasNext) {
                    layoutParams.rightMargin = dpToPx(16);
                }
                imageView.setLayoutParams(layoutParams);
            }
            if (!TextUtils.isEmpty(icon)) {
                Object[] objArr2 = {icon, imageView};
                ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ecfdbfa98fc46e1897b2bd9081cf4709", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ecfdbfa98fc46e1897b2bd9081cf4709");
                } else {
                    ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
                    createConfig.context = getContext();
                    createConfig.load(icon).into(imageView);
                }
                if ("search".equals(functionList.getType())) {
                    this.searchIcon = imageView;
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Map reportParams = MessageFragment.buildReportParams(MessageFragment.this);
                        if ("search".equals(functionList.getType())) {
                            ImStatistics.reportRetailHomeAction(getContext(), reportParams);
                        } else if ("user".equals(functionList.getType())) {
                            ImStatistics.reportFourthClick(getContext(), reportParams);
                            if (PoiCategoryChecker.isPoiCategory(2)) {
                                ImStatistics.reportRetailHomeClick(getContext());
                            }
                        } else {
                            "message".equals(functionList.getType());
                        }
                        if ("direct_link".equals(actionType) && !TextUtils.isEmpty(url)) {
                            openScheme(MessageFragment.this, url);
                        } else if ("popup".equals(actionType) && functionList.getPopupConfig() != null) {
                            showPopupMenu(MessageFragment.this, view, functionList.getPopupConfig());
                        } else {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("showBDInfo", Boolean.valueOf(true));
                            MsiEvents.publishEvent(actionType, "ptim", jsonObject, false);
                        }
                    }
                });
                this.functionButtons.addView(imageView);
            }
        }
    }

    private ImageView createFunctionIcon(boolean hasNext) {
        Object[] objArr = {new Byte(hasNext ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40e5357c4dad02c89e54cdec396fc7b6", 4611686018427387904L)) {
            return (ImageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40e5357c4dad02c89e54cdec396fc7b6");
        }
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(22), dpToPx(22));
        if (hasNext) {
            layoutParams.rightMargin = dpToPx(16);
        }
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * 加载图标
     */
    private void loadIcon(String str, ImageView imageView) {
        Object[] objArr = {str, imageView};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ecfdbfa98fc46e1897b2bd9081cf4709", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ecfdbfa98fc46e1897b2bd9081cf4709");
            return;
        }
        ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
        createConfig.context = getContext();
        createConfig.load(str).into(imageView);
    }

    /**
     * 通过反射将 TabLayout 指示器高度置为 0
     */
    private void resetTabIndicatorHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1748cb74bda514c82f297adc5a13c58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1748cb74bda514c82f297adc5a13c58");
            return;
        }
        try {
            Field declaredField = TabLayout.class.getDeclaredField("C");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(this.tabLayout);
            Field declaredField2 = obj.getClass().getDeclaredField("mIndicatorHeight");
            declaredField2.setAccessible(true);
            declaredField2.setInt(obj, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPageListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48a02b1294e4faaba7f8b0743852bb5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "48a02b1294e4faaba7f8b0743852bb5f");
            return;
        }
        this.viewPager.addOnPageChangeListener(new MessageFragment$12(this));
        this.viewPager.post(new MessageFragmentTabStyleRunnable(this));
        this.tabLayout.addOnTabSelectedListener(new MessageFragmentTabSelectedListener(this));
    }

    private void showPopupMenuLocal(View view, IMTabInfo.PopupConfig popupConfig) {
        Object[] objArr = {view, popupConfig};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "24ac9316f4bc5cab52819bbd8389b798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "24ac9316f4bc5cab52819bbd8389b798");
            return;
        }
        if (popupConfig == null || popupConfig.getItems() == null || popupConfig.getItems().isEmpty()) {
            return;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.popup_setting), (ViewGroup) null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.popup_container);
        if (linearLayout == null) {
            return;
        }
        linearLayout.removeAllViews();
        for (IMTabInfo.PopupItem next : popupConfig.getItems()) {
            String title = next.getTitle();
            String url = next.getUrl();
            String actionType = next.getActionType();
            if (!TextUtils.isEmpty(title)) {
                TextView textView = new TextView(getContext());
                textView.setText(title);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                textView.setTextColor(0xFF333333);
                textView.setPadding(dpToPx(8), dpToPx(10), dpToPx(8), dpToPx(10));
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new MessageFragmentPopupItemClickListener(this, next, actionType, url));
                linearLayout.addView(textView, new LinearLayout.LayoutParams(-2, -2));
                // 添加分隔线（除最后一项外）
                if (popupConfig.getItems().indexOf(next) < popupConfig.getItems().size() - 1) {
                    LinearLayout linearLayout2 = new LinearLayout(getContext());
                    linearLayout2.setOrientation(0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 1);
                    View view2 = new View(getContext());
                    view2.setBackgroundColor(0xFFEEEEEE);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 1);
                    layoutParams2.leftMargin = dpToPx(12);
                    layoutParams2.rightMargin = dpToPx(12);
                    linearLayout2.addView(view2, layoutParams2);
                    linearLayout.addView(linearLayout2, layoutParams);
                }
            }
        }
        if (linearLayout.getChildCount() == 0) {
            return;
        }
        this.popupWindow = new PopupWindow(inflate, -2, -2, true);
        this.popupWindow.setBackgroundDrawable(new GradientDrawable());
        this.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        this.popupWindow.setOutsideTouchable(true);
        int[] iArr = new int[2];
        view.getLocationInWindow(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        int width = view.getWidth();
        int height = view.getHeight();
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflate.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredWidth = inflate.getMeasuredWidth();
        inflate.getMeasuredHeight();
        int i3 = (i + width) - measuredWidth + dpToPx(8);
        int dpToPx = i2 + height + dpToPx(4);
        this.popupWindow.showAtLocation(view, 0, i3, dpToPx);
    }

    private void openSchemeLocal(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79f2e918e0d2e423c0a9446d1589d513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79f2e918e0d2e423c0a9446d1589d513");
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).open(getContext());
    }

    private View createCustomTabView(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55679df44f27d2d050a541d80b7614ad", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55679df44f27d2d050a541d80b7614ad");
        }
        View inflate = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.custom_tab_view), null);
        if (inflate != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.tab_title);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tab_badge);
            View findViewById = inflate.findViewById(R.id.tab_indicator);
            FrameLayout frameLayout = (FrameLayout) findViewById.getParent();
            if (textView != null) {
                textView.setText(this.pagerAdapter.getPageTitle(i));
                if (i == this.viewPager.getCurrentItem()) {
                    textView.setTextColor(0xFF111111);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(0xFF555555);
                    textView.setTypeface(Typeface.DEFAULT);
                }
                textView.post(new MessageFragmentTabIndicatorRunnable(this, textView, findViewById, frameLayout));
            }
            if (findViewById != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0xFFFFDD00);
                gradientDrawable.setCornerRadius(dpToPx(2));
                findViewById.setBackground(gradientDrawable);
                findViewById.setVisibility(i == this.viewPager.getCurrentItem() ? View.VISIBLE : View.INVISIBLE);
            }
        }
        return inflate;
    }

    private void setTabTextState(TabLayout.Tab tab, boolean selected) {
        Object[] objArr = {tab, new Byte(selected ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ee961f55ff3de6a1effc2b278a8ffff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ee961f55ff3de6a1effc2b278a8ffff");
            return;
        }
        if (tab != null && tab.getCustomView() != null) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
            if (textView != null) {
                if (selected) {
                    textView.setTextColor(0xFF111111);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextColor(0xFF555555);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    private void setTabIndicatorShown(TabLayout.Tab tab, boolean shown) {
        Object[] objArr = {tab, new Byte(shown ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e9df6e39871376ed07b565a915a80ba6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e9df6e39871376ed07b565a915a80ba6");
            return;
        }
        if (tab != null && tab.getCustomView() != null) {
            View view = tab.getCustomView().findViewById(R.id.tab_indicator);
            if (view != null) {
                view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * 更新 Tab 红点显示
     */
    private void updateTabBadge(String str, int i) {
        Object[] objArr = {str, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "959d561c0483ea109c10a6b2f568b320", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "959d561c0483ea109c10a6b2f568b320");
            return;
        }
        if (this.tabLayout == null || TextUtils.isEmpty(str) || !this.businessIndexMap.containsKey(str)) {
            return;
        }
        Integer num = this.businessIndexMap.get(str);
        if (num != null && num.intValue() >= 0 && num.intValue() < this.tabLayout.getTabCount()) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(num.intValue());
            if (tab != null && tab.getCustomView() != null) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_badge);
                if ("platform_message".equals(str) && PoiCategoryChecker.isPoiCategory(1)) {
                    // 仅显示顶部圆点，不显示数字
                    tab.getCustomView().findViewById(R.id.img_top_dot).setVisibility(i > 0 ? View.VISIBLE : View.GONE);
                    textView.setVisibility(View.GONE);
                    return;
                }
                if (textView != null) {
                    if (i > 0) {
                        String valueOf = String.valueOf(i);
                        // 大于 99 显示 99+
                        String text = i > 99 ? "99+" : valueOf;
                        textView.setVisibility(View.VISIBLE);
                        textView.measure(0, 0);
                        textView.setText(text);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private int dpToPx(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "09d41942c23f479b9293c1cd7fb41e28", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "09d41942c23f479b9293c1cd7fb41e28")).intValue() : (int) TypedValue.applyDimension(1, i, getResources().getDisplayMetrics());
    }

    private void buildTabInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "1176b1a4b336d2049b2687168d7c624d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "1176b1a4b336d2049b2687168d7c624d");
            return;
        }
        IMTabInfo iMTabInfo;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "a27faf64d684553da073cf9b9fe8d217", 4611686018427387904L)) {
            iMTabInfo = (IMTabInfo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "a27faf64d684553da073cf9b9fe8d217");
        } else {
            boolean isSg = PoiCategoryChecker.isPoiCategory(2);
            boolean isWm = PoiCategoryChecker.isPoiCategory(1);
            iMTabInfo = new IMTabInfo();
            List<IMTabInfo.TabList> arrayList = new ArrayList<>();
            IMTabInfo.TabList tabList;
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "214216f7c451fdd9654cc304b212325e", 4611686018427387904L)) {
                tabList = (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "214216f7c451fdd9654cc304b212325e");
            } else {
                boolean isSg2 = PoiCategoryChecker.isPoiCategory(2);
                boolean isWm2 = PoiCategoryChecker.isPoiCategory(1);
                tabList = new IMTabInfo.TabList();
                tabList.setTitle(isWm2 ? "顾客消息" : "在线联系");
                tabList.setType("msc");
                tabList.setBusiness("online_contact");
                Object[] objArr4 = {new Byte(isSg2 ? (byte) 1 : (byte) 0), new Byte(isWm2 ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
                String mscUrl;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "eb726fef229ce3103970eeeb60426526", 4611686018427387904L)) {
                    mscUrl = (String) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "eb726fef229ce3103970eeeb60426526");
                } else {
                    MSCNativePreloadManager.PoiType type = MSCNativePreloadManager.PoiType.YY;
                    String baseUrl;
                    if (isSg2) {
                        GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                        Object[] objArr5 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect5 = GrayStrategyManager.changeQuickRedirect;
                        GrayStorageManager.MSCInfo mSCInfo;
                        if (PatchProxy.isSupport(objArr5, strategyManager, changeQuickRedirect5, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e", 4611686018427387904L)) {
                            mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr5, strategyManager, changeQuickRedirect5, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e");
                        } else if (strategyManager.storage == null) {
                            mSCInfo = null;
                        } else {
                            GrayStorageManager storage = strategyManager.storage;
                            if (storage.sgMsgInfo == null) {
                                storage.sgMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_SG_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                            }
                            mSCInfo = storage.sgMsgInfo;
                        }
                        baseUrl = buildMscUrlFromInfo(mSCInfo);
                        type = MSCNativePreloadManager.PoiType.SG;
                    } else if (isWm2) {
                        GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                        Object[] objArr5 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect5 = GrayStrategyManager.changeQuickRedirect;
                        GrayStorageManager.MSCInfo mSCInfo;
                        if (PatchProxy.isSupport(objArr5, strategyManager, changeQuickRedirect5, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1", 4611686018427387904L)) {
                            mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr5, strategyManager, changeQuickRedirect5, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1");
                        } else if (strategyManager.storage == null) {
                            mSCInfo = null;
                        } else {
                            GrayStorageManager storage = strategyManager.storage;
                            Object[] objArr6 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect6 = GrayStorageManager.changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr6, storage, changeQuickRedirect6, false, "ad097c22ca9368132909c392e471918b", 4611686018427387904L)) {
                                mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr6, storage, changeQuickRedirect6, false, "ad097c22ca9368132909c392e471918b");
                            } else {
                                if (storage.waimaiMsgInfo == null) {
                                    storage.waimaiMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_WAIMAI_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                                }
                                mSCInfo = storage.waimaiMsgInfo;
                            }
                        }
                        baseUrl = buildMscUrlFromInfo(mSCInfo);
                        type = MSCNativePreloadManager.PoiType.WM;
                    } else {
                        baseUrl = "itakeawaybiz://router.app.example/msc?appId=MSC_APP_ID_PLACEHOLDER&targetPath=%2Fpages%2Fchatlist%2Fpages%2Findex%2Findex";
                    }
                    StringBuilder builder = new StringBuilder().append(baseUrl);
                    Object[] objArr5 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect5 = MessageFragment.changeQuickRedirect;
                    String withParams = builder.append(PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "f3e08dbc2cad95d85f2b799465080074", 4611686018427387904L)
                            ? (String) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "f3e08dbc2cad95d85f2b799465080074")
                            : "%3FaccountSecondType%3D" + this.accountSecondType + "%26accountType%3D" + this.accountType + "%26poiFirstCategoryId%3D" + this.poiFirstCategoryId
                            + "%26buId%3D" + getBuId() + "%26bizId%3D" + getBizId() + "%26versionName%3D"
                            + AppUtils2.getVersionName(AppEnv.getAppContext())).toString();
                    String identityId = MSCNativePreloadManager.Holder.INSTANCE.getPreloadIdentityId(type);
                    mscUrl = !TextUtils.isEmpty(identityId) ? withParams + "%26preloadIdentityId%3D" + identityId : withParams;
                    if (isWm2) {
                        Object[] objArr6 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect6 = MessageFragment.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect6, false, "9be701ee1264d3abd074c330a58141a2", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect6, false, "9be701ee1264d3abd074c330a58141a2");
                        } else {
                            PreloadRequests.fetchSessionList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MessageFragmentSessionListSubscriber(this));
                        }
                    }
                }
                tabList.setUrl(mscUrl);
            }
            arrayList.add(tabList);
            IMTabInfo.TabList platformTab;
            Object[] objArr7 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect7 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr7, this, changeQuickRedirect7, false, "8bc44b2111b437af532f8c44487ecd4a", 4611686018427387904L)) {
                platformTab = (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr7, this, changeQuickRedirect7, false, "8bc44b2111b437af532f8c44487ecd4a");
            } else {
                boolean isSg3 = PoiCategoryChecker.isPoiCategory(2);
                boolean isWm3 = PoiCategoryChecker.isPoiCategory(1);
                platformTab = new IMTabInfo.TabList();
                platformTab.setTitle("平台消息");
                platformTab.setType("flutter");
                platformTab.setBusiness("platform_message");
                String flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=yiyao_platform_msg_page&flap_entry=YiYaoPlatformMsgPage&moduleName=yiyao_fe_shangjia_flutter";
                if (isSg3) {
                    flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=retail_im_platform_msg_new_home&flap_entry=RetailIMPlatformNewHomePage&moduleName=reco_sc_e_flutter";
                } else if (isWm3) {
                    flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_platform_list_page&flap_entry=IMPlatformListPage&moduleName=waimai_e_flutter_im";
                }
                platformTab.setUrl(flutterUrl);
            }
            arrayList.add(platformTab);
            iMTabInfo.setTabList(arrayList);
            Object[] objArr8 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect8 = MessageFragment.changeQuickRedirect;
            List list;
            if (PatchProxy.isSupport(objArr8, this, changeQuickRedirect8, false, "049212549ddfdd750ab4a720f32169e3", 4611686018427387904L)) {
                list = (List) PatchProxy.accessDispatch(objArr8, this, changeQuickRedirect8, false, "049212549ddfdd750ab4a720f32169e3");
            } else {
                List<IMTabInfo.FunctionList> arrayList2 = new ArrayList<>();
                IMTabInfo.FunctionList functionList;
                Object[] objArr9 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect9 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr9, this, changeQuickRedirect9, false, "094cdb9f3cf13136dc23fc6aabd780c7", 4611686018427387904L)) {
                    functionList = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr9, this, changeQuickRedirect9, false, "094cdb9f3cf13136dc23fc6aabd780c7");
                } else {
                    functionList = new IMTabInfo.FunctionList();
                    functionList.setIcon("http://p0.img.example/imdynamic/3f8d476047d3ed3facc7a0cc87cc56ba1441.png");
                    functionList.setType("search");
                    functionList.setActionType("direct_link");
                    functionList.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/im-search/index.html?" + buildQueryString());
                }
                arrayList2.add(functionList);
                if (!isWm) {
                    IMTabInfo.FunctionList functionList2;
                    Object[] objArr10 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect10 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr10, this, changeQuickRedirect10, false, "a74111039481affaa73c1a93dcbb9415", 4611686018427387904L)) {
                        functionList2 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr10, this, changeQuickRedirect10, false, "a74111039481affaa73c1a93dcbb9415");
                    } else {
                        functionList2 = new IMTabInfo.FunctionList();
                        functionList2.setIcon("http://p1.img.example/imdynamic/2879502f94794b231f218429fbce514e1579.png");
                        functionList2.setType("user");
                        functionList2.setActionType("IM_BD_POP_UP_NOTIFICATION");
                        functionList2.setUrl("//事件消息，无URL");
                    }
                    arrayList2.add(functionList2);
                }
                IMTabInfo.FunctionList functionList3;
                Object[] objArr11 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect11 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr11, this, changeQuickRedirect11, false, "68ad3fb717828f3754110123e92b75a1", 4611686018427387904L)) {
                    functionList3 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr11, this, changeQuickRedirect11, false, "68ad3fb717828f3754110123e92b75a1");
                } else {
                    functionList3 = new IMTabInfo.FunctionList();
                    functionList3.setIcon("http://p0.img.example/imdynamic/4d07f2c6756cb6c885ca99b381e0b25d1733.png");
                    functionList3.setType("message");
                    functionList3.setActionType("popup");
                    IMTabInfo.PopupConfig popupConfig = new IMTabInfo.PopupConfig();
                    List<IMTabInfo.PopupItem> arrayList3 = new ArrayList<>();
                    IMTabInfo.PopupItem popupItem;
                    Object[] objArr12 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect12 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr12, this, changeQuickRedirect12, false, "976f0d0062349e36ac53fd1ce3f71534", 4611686018427387904L)) {
                        popupItem = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr12, this, changeQuickRedirect12, false, "976f0d0062349e36ac53fd1ce3f71534");
                    } else {
                        boolean isWm4 = PoiCategoryChecker.isPoiCategory(1);
                        popupItem = new IMTabInfo.PopupItem();
                        popupItem.setType("setting_online_contact");
                        popupItem.setTitle(isWm4 ? "顾客消息设置" : "在线联系设置");
                        popupItem.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/online-setting/index.html?" + buildQueryString());
                        popupItem.setActionType("direct_link");
                    }
                    arrayList3.add(popupItem);
                    if (isSg || isWm) {
                        IMTabInfo.PopupItem popupItem2;
                        Object[] objArr13 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect13 = MessageFragment.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr13, null, changeQuickRedirect13, true, "186ad0d4ee7ec603a3f5f9220a29f466", 4611686018427387904L)) {
                            popupItem2 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr13, null, changeQuickRedirect13, true, "186ad0d4ee7ec603a3f5f9220a29f466");
                        } else {
                            boolean isSg5 = PoiCategoryChecker.isPoiCategory(2);
                            popupItem2 = new IMTabInfo.PopupItem();
                            popupItem2.setType("setting_platform_message");
                            popupItem2.setTitle("平台消息设置");
                            popupItem2.setUrl(isSg5
                                    ? "itakeawaybiz://router.app.example/mrn?mrn_biz=sgb&mrn_entry=retail-platform-message-setting&mrn_component=retail-platform-message-setting"
                                    : "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=PlatformMsgSettingPage&moduleName=waimai_e_flutter_im");
                            popupItem2.setActionType("direct_link");
                        }
                        arrayList3.add(popupItem2);
                    }
                    if (isWm) {
                        IMTabInfo.PopupItem popupItem3;
                        Object[] objArr14 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect14 = MessageFragment.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr14, null, changeQuickRedirect14, true, "deb2ee2f7053f7a75e5d8277e81ceccf", 4611686018427387904L)) {
                            popupItem3 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr14, null, changeQuickRedirect14, true, "deb2ee2f7053f7a75e5d8277e81ceccf");
                        } else {
                            popupItem3 = new IMTabInfo.PopupItem();
                            popupItem3.setType("clear_wm_platform_message");
                            popupItem3.setTitle("清除平台未读消息");
                        }
                        arrayList3.add(popupItem3);
                    }
                    popupConfig.setItems(arrayList3);
                    functionList3.setPopupConfig(popupConfig);
                }
                arrayList2.add(functionList3);
                list = arrayList2;
            }
            iMTabInfo.setFunctionList(list);
        }
        this.tabInfo = iMTabInfo;
        refreshTabs();
        refreshFunctionButtons();
    }

    private String getBuId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9b3b5f0f5dbd67c1af513bab1f7831c6", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9b3b5f0f5dbd67c1af513bab1f7831c6") : PoiCategoryChecker.isPoiCategory(1) ? "1705" : PoiCategoryChecker.isPoiCategory(2) ? "1702" : PoiCategoryChecker.isPoiCategory(3) ? "1704" : "";
    }

    private String getBizId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ce41d2497369335eb6159704901c355d", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ce41d2497369335eb6159704901c355d") : PoiCategoryChecker.isOtherCategory() ? "170402" : PoiCategoryChecker.isSpecialCategory() ? "170401" : "";
    }

    private String buildQueryString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6db4b43f83a254d757e4979a56cbe4a5", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6db4b43f83a254d757e4979a56cbe4a5") : "clientType=" + ImRequests.getRoleCode() + "&appId=4&accountSecondType=" + this.accountSecondType + "&accountType=" + this.accountType + "&poiFirstCategoryId=" + this.poiFirstCategoryId + "&buId=" + getBuId() + "&bizId=" + getBizId();
    }

    private IMTabInfo createTabInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a27faf64d684553da073cf9b9fe8d217", 4611686018427387904L)) {
            return (IMTabInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a27faf64d684553da073cf9b9fe8d217");
        }
        boolean isSg = PoiCategoryChecker.isPoiCategory(2);
        boolean isWm = PoiCategoryChecker.isPoiCategory(1);
        IMTabInfo iMTabInfo = new IMTabInfo();
        List<IMTabInfo.TabList> arrayList = new ArrayList<>();
        IMTabInfo.TabList tabList;
        Object[] objArr1 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr1, this, changeQuickRedirect1, false, "214216f7c451fdd9654cc304b212325e", 4611686018427387904L)) {
            tabList = (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr1, this, changeQuickRedirect1, false, "214216f7c451fdd9654cc304b212325e");
        } else {
            boolean isSg2 = PoiCategoryChecker.isPoiCategory(2);
            boolean isWm2 = PoiCategoryChecker.isPoiCategory(1);
            tabList = new IMTabInfo.TabList();
            tabList.setTitle(isWm2 ? "顾客消息" : "在线联系");
            tabList.setType("msc");
            tabList.setBusiness("online_contact");
            Object[] objArr2 = {new Byte(isSg2 ? (byte) 1 : (byte) 0), new Byte(isWm2 ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
            String mscUrl;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "eb726fef229ce3103970eeeb60426526", 4611686018427387904L)) {
                mscUrl = (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "eb726fef229ce3103970eeeb60426526");
            } else {
                MSCNativePreloadManager.PoiType type = MSCNativePreloadManager.PoiType.YY;
                String baseUrl;
                if (isSg2) {
                    GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                    Object[] objArr3 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = GrayStrategyManager.changeQuickRedirect;
                    GrayStorageManager.MSCInfo mSCInfo;
                    if (PatchProxy.isSupport(objArr3, strategyManager, changeQuickRedirect3, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e", 4611686018427387904L)) {
                        mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr3, strategyManager, changeQuickRedirect3, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e");
                    } else if (strategyManager.storage == null) {
                        mSCInfo = null;
                    } else {
                        GrayStorageManager storage = strategyManager.storage;
                        if (storage.sgMsgInfo == null) {
                            storage.sgMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_SG_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                        }
                        mSCInfo = storage.sgMsgInfo;
                    }
                    baseUrl = buildMscUrlFromInfo(mSCInfo);
                    type = MSCNativePreloadManager.PoiType.SG;
                } else if (isWm2) {
                    GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                    Object[] objArr3 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = GrayStrategyManager.changeQuickRedirect;
                    GrayStorageManager.MSCInfo mSCInfo;
                    if (PatchProxy.isSupport(objArr3, strategyManager, changeQuickRedirect3, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1", 4611686018427387904L)) {
                        mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr3, strategyManager, changeQuickRedirect3, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1");
                    } else if (strategyManager.storage == null) {
                        mSCInfo = null;
                    } else {
                        GrayStorageManager storage = strategyManager.storage;
                        Object[] objArr4 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect4 = GrayStorageManager.changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr4, storage, changeQuickRedirect4, false, "ad097c22ca9368132909c392e471918b", 4611686018427387904L)) {
                            mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr4, storage, changeQuickRedirect4, false, "ad097c22ca9368132909c392e471918b");
                        } else {
                            if (storage.waimaiMsgInfo == null) {
                                storage.waimaiMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_WAIMAI_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                            }
                            mSCInfo = storage.waimaiMsgInfo;
                        }
                    }
                    baseUrl = buildMscUrlFromInfo(mSCInfo);
                    type = MSCNativePreloadManager.PoiType.WM;
                } else {
                    baseUrl = "itakeawaybiz://router.app.example/msc?appId=MSC_APP_ID_PLACEHOLDER&targetPath=%2Fpages%2Fchatlist%2Fpages%2Findex%2Findex";
                }
                StringBuilder builder = new StringBuilder().append(baseUrl);
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
                String withParams = builder.append(PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "f3e08dbc2cad95d85f2b799465080074", 4611686018427387904L)
                        ? (String) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "f3e08dbc2cad95d85f2b799465080074")
                        : "%3FaccountSecondType%3D" + this.accountSecondType + "%26accountType%3D" + this.accountType + "%26poiFirstCategoryId%3D" + this.poiFirstCategoryId
                        + "%26buId%3D" + getBuId() + "%26bizId%3D" + getBizId() + "%26versionName%3D"
                        + AppUtils2.getVersionName(AppEnv.getAppContext())).toString();
                String identityId = MSCNativePreloadManager.Holder.INSTANCE.getPreloadIdentityId(type);
                mscUrl = !TextUtils.isEmpty(identityId) ? withParams + "%26preloadIdentityId%3D" + identityId : withParams;
                if (isWm2) {
                    Object[] objArr4 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "9be701ee1264d3abd074c330a58141a2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "9be701ee1264d3abd074c330a58141a2");
                    } else {
                        PreloadRequests.fetchSessionList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MessageFragmentSessionListSubscriber(this));
                    }
                }
            }
            tabList.setUrl(mscUrl);
        }
        arrayList.add(tabList);
        IMTabInfo.TabList platformTab;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8bc44b2111b437af532f8c44487ecd4a", 4611686018427387904L)) {
            platformTab = (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8bc44b2111b437af532f8c44487ecd4a");
        } else {
            boolean isSg3 = PoiCategoryChecker.isPoiCategory(2);
            boolean isWm3 = PoiCategoryChecker.isPoiCategory(1);
            platformTab = new IMTabInfo.TabList();
            platformTab.setTitle("平台消息");
            platformTab.setType("flutter");
            platformTab.setBusiness("platform_message");
            String flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=yiyao_platform_msg_page&flap_entry=YiYaoPlatformMsgPage&moduleName=yiyao_fe_shangjia_flutter";
            if (isSg3) {
                flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=retail_im_platform_msg_new_home&flap_entry=RetailIMPlatformNewHomePage&moduleName=reco_sc_e_flutter";
            } else if (isWm3) {
                flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_platform_list_page&flap_entry=IMPlatformListPage&moduleName=waimai_e_flutter_im";
            }
            platformTab.setUrl(flutterUrl);
        }
        arrayList.add(platformTab);
        iMTabInfo.setTabList(arrayList);
        Object[] objArr3 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
        List list;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "049212549ddfdd750ab4a720f32169e3", 4611686018427387904L)) {
            list = (List) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "049212549ddfdd750ab4a720f32169e3");
        } else {
            List<IMTabInfo.FunctionList> arrayList2 = new ArrayList<>();
            IMTabInfo.FunctionList functionList;
            Object[] objArr4 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "094cdb9f3cf13136dc23fc6aabd780c7", 4611686018427387904L)) {
                functionList = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "094cdb9f3cf13136dc23fc6aabd780c7");
            } else {
                functionList = new IMTabInfo.FunctionList();
                functionList.setIcon("http://p0.img.example/imdynamic/3f8d476047d3ed3facc7a0cc87cc56ba1441.png");
                functionList.setType("search");
                functionList.setActionType("direct_link");
                functionList.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/im-search/index.html?" + buildQueryString());
            }
            arrayList2.add(functionList);
            if (!isWm) {
                IMTabInfo.FunctionList functionList2;
                Object[] objArr5 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect5 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "a74111039481affaa73c1a93dcbb9415", 4611686018427387904L)) {
                    functionList2 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "a74111039481affaa73c1a93dcbb9415");
                } else {
                    functionList2 = new IMTabInfo.FunctionList();
                    functionList2.setIcon("http://p1.img.example/imdynamic/2879502f94794b231f218429fbce514e1579.png");
                    functionList2.setType("user");
                    functionList2.setActionType("IM_BD_POP_UP_NOTIFICATION");
                    functionList2.setUrl("//事件消息，无URL");
                }
                arrayList2.add(functionList2);
            }
            IMTabInfo.FunctionList functionList3;
            Object[] objArr5 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect5 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "68ad3fb717828f3754110123e92b75a1", 4611686018427387904L)) {
                functionList3 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "68ad3fb717828f3754110123e92b75a1");
            } else {
                functionList3 = new IMTabInfo.FunctionList();
                functionList3.setIcon("http://p0.img.example/imdynamic/4d07f2c6756cb6c885ca99b381e0b25d1733.png");
                functionList3.setType("message");
                functionList3.setActionType("popup");
                IMTabInfo.PopupConfig popupConfig = new IMTabInfo.PopupConfig();
                List<IMTabInfo.PopupItem> arrayList3 = new ArrayList<>();
                IMTabInfo.PopupItem popupItem;
                Object[] objArr6 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect6 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr6, this, changeQuickRedirect6, false, "976f0d0062349e36ac53fd1ce3f71534", 4611686018427387904L)) {
                    popupItem = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr6, this, changeQuickRedirect6, false, "976f0d0062349e36ac53fd1ce3f71534");
                } else {
                    boolean isWm4 = PoiCategoryChecker.isPoiCategory(1);
                    popupItem = new IMTabInfo.PopupItem();
                    popupItem.setType("setting_online_contact");
                    popupItem.setTitle(isWm4 ? "顾客消息设置" : "在线联系设置");
                    popupItem.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/online-setting/index.html?" + buildQueryString());
                    popupItem.setActionType("direct_link");
                }
                arrayList3.add(popupItem);
                if (isSg || isWm) {
                    IMTabInfo.PopupItem popupItem2;
                    Object[] objArr7 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect7 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr7, null, changeQuickRedirect7, true, "186ad0d4ee7ec603a3f5f9220a29f466", 4611686018427387904L)) {
                        popupItem2 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr7, null, changeQuickRedirect7, true, "186ad0d4ee7ec603a3f5f9220a29f466");
                    } else {
                        boolean isSg5 = PoiCategoryChecker.isPoiCategory(2);
                        popupItem2 = new IMTabInfo.PopupItem();
                        popupItem2.setType("setting_platform_message");
                        popupItem2.setTitle("平台消息设置");
                        popupItem2.setUrl(isSg5
                                ? "itakeawaybiz://router.app.example/mrn?mrn_biz=sgb&mrn_entry=retail-platform-message-setting&mrn_component=retail-platform-message-setting"
                                : "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=PlatformMsgSettingPage&moduleName=waimai_e_flutter_im");
                        popupItem2.setActionType("direct_link");
                    }
                    arrayList3.add(popupItem2);
                }
                if (isWm) {
                    IMTabInfo.PopupItem popupItem3;
                    Object[] objArr8 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect8 = MessageFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr8, null, changeQuickRedirect8, true, "deb2ee2f7053f7a75e5d8277e81ceccf", 4611686018427387904L)) {
                        popupItem3 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr8, null, changeQuickRedirect8, true, "deb2ee2f7053f7a75e5d8277e81ceccf");
                    } else {
                        popupItem3 = new IMTabInfo.PopupItem();
                        popupItem3.setType("clear_wm_platform_message");
                        popupItem3.setTitle("清除平台未读消息");
                    }
                    arrayList3.add(popupItem3);
                }
                popupConfig.setItems(arrayList3);
                functionList3.setPopupConfig(popupConfig);
            }
            arrayList2.add(functionList3);
            list = arrayList2;
        }
        iMTabInfo.setFunctionList(list);
        return iMTabInfo;
    }

    private List<IMTabInfo.FunctionList> buildFunctionList(boolean isSg, boolean isWm) {
        Object[] objArr = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "049212549ddfdd750ab4a720f32169e3", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "049212549ddfdd750ab4a720f32169e3");
        }
        List<IMTabInfo.FunctionList> arrayList = new ArrayList<>();
        IMTabInfo.FunctionList functionList;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "094cdb9f3cf13136dc23fc6aabd780c7", 4611686018427387904L)) {
            functionList = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "094cdb9f3cf13136dc23fc6aabd780c7");
        } else {
            functionList = new IMTabInfo.FunctionList();
            functionList.setIcon("http://p0.img.example/imdynamic/3f8d476047d3ed3facc7a0cc87cc56ba1441.png");
            functionList.setType("search");
            functionList.setActionType("direct_link");
            functionList.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/im-search/index.html?" + buildQueryString());
        }
        arrayList.add(functionList);
        if (!isWm) {
            IMTabInfo.FunctionList functionList2;
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "a74111039481affaa73c1a93dcbb9415", 4611686018427387904L)) {
                functionList2 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "a74111039481affaa73c1a93dcbb9415");
            } else {
                functionList2 = new IMTabInfo.FunctionList();
                functionList2.setIcon("http://p1.img.example/imdynamic/2879502f94794b231f218429fbce514e1579.png");
                functionList2.setType("user");
                functionList2.setActionType("IM_BD_POP_UP_NOTIFICATION");
                functionList2.setUrl("//事件消息，无URL");
            }
            arrayList.add(functionList2);
        }
        IMTabInfo.FunctionList functionList3;
        Object[] objArr4 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "68ad3fb717828f3754110123e92b75a1", 4611686018427387904L)) {
            functionList3 = (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "68ad3fb717828f3754110123e92b75a1");
        } else {
            functionList3 = new IMTabInfo.FunctionList();
            functionList3.setIcon("http://p0.img.example/imdynamic/4d07f2c6756cb6c885ca99b381e0b25d1733.png");
            functionList3.setType("message");
            functionList3.setActionType("popup");
            IMTabInfo.PopupConfig popupConfig = new IMTabInfo.PopupConfig();
            List<IMTabInfo.PopupItem> arrayList2 = new ArrayList<>();
            IMTabInfo.PopupItem popupItem;
            Object[] objArr5 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect5 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect5, false, "976f0d0062349e36ac53fd1ce3f71534", 4611686018427387904L)) {
                popupItem = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect5, false, "976f0d0062349e36ac53fd1ce3f71534");
            } else {
                boolean isWm2 = PoiCategoryChecker.isPoiCategory(1);
                popupItem = new IMTabInfo.PopupItem();
                popupItem.setType("setting_online_contact");
                popupItem.setTitle(isWm2 ? "顾客消息设置" : "在线联系设置");
                popupItem.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/online-setting/index.html?" + buildQueryString());
                popupItem.setActionType("direct_link");
            }
            arrayList2.add(popupItem);
            if (isSg || isWm) {
                IMTabInfo.PopupItem popupItem2;
                Object[] objArr6 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect6 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr6, null, changeQuickRedirect6, true, "186ad0d4ee7ec603a3f5f9220a29f466", 4611686018427387904L)) {
                    popupItem2 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr6, null, changeQuickRedirect6, true, "186ad0d4ee7ec603a3f5f9220a29f466");
                } else {
                    boolean isSg2 = PoiCategoryChecker.isPoiCategory(2);
                    popupItem2 = new IMTabInfo.PopupItem();
                    popupItem2.setType("setting_platform_message");
                    popupItem2.setTitle("平台消息设置");
                    popupItem2.setUrl(isSg2
                            ? "itakeawaybiz://router.app.example/mrn?mrn_biz=sgb&mrn_entry=retail-platform-message-setting&mrn_component=retail-platform-message-setting"
                            : "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=PlatformMsgSettingPage&moduleName=waimai_e_flutter_im");
                    popupItem2.setActionType("direct_link");
                }
                arrayList2.add(popupItem2);
            }
            if (isWm) {
                IMTabInfo.PopupItem popupItem3;
                Object[] objArr7 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect7 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr7, null, changeQuickRedirect7, true, "deb2ee2f7053f7a75e5d8277e81ceccf", 4611686018427387904L)) {
                    popupItem3 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr7, null, changeQuickRedirect7, true, "deb2ee2f7053f7a75e5d8277e81ceccf");
                } else {
                    popupItem3 = new IMTabInfo.PopupItem();
                    popupItem3.setType("clear_wm_platform_message");
                    popupItem3.setTitle("清除平台未读消息");
                }
                arrayList2.add(popupItem3);
            }
            popupConfig.setItems(arrayList2);
            functionList3.setPopupConfig(popupConfig);
        }
        arrayList.add(functionList3);
        return arrayList;
    }

    private IMTabInfo.FunctionList buildSearchFunction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "094cdb9f3cf13136dc23fc6aabd780c7", 4611686018427387904L)) {
            return (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "094cdb9f3cf13136dc23fc6aabd780c7");
        }
        IMTabInfo.FunctionList functionList = new IMTabInfo.FunctionList();
        functionList.setIcon("http://p0.img.example/imdynamic/3f8d476047d3ed3facc7a0cc87cc56ba1441.png");
        functionList.setType("search");
        functionList.setActionType("direct_link");
        functionList.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/im-search/index.html?" + buildQueryString());
        return functionList;
    }

    private IMTabInfo.FunctionList buildUserFunction() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a74111039481affaa73c1a93dcbb9415", 4611686018427387904L)) {
            return (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a74111039481affaa73c1a93dcbb9415");
        }
        IMTabInfo.FunctionList functionList = new IMTabInfo.FunctionList();
        functionList.setIcon("http://p1.img.example/imdynamic/2879502f94794b231f218429fbce514e1579.png");
        functionList.setType("user");
        functionList.setActionType("IM_BD_POP_UP_NOTIFICATION");
        functionList.setUrl("//事件消息，无URL");
        return functionList;
    }

    private IMTabInfo.FunctionList buildMessageFunction(boolean isSg, boolean isWm) {
        Object[] objArr = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "68ad3fb717828f3754110123e92b75a1", 4611686018427387904L)) {
            return (IMTabInfo.FunctionList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "68ad3fb717828f3754110123e92b75a1");
        }
        IMTabInfo.FunctionList functionList = new IMTabInfo.FunctionList();
        functionList.setIcon("http://p0.img.example/imdynamic/4d07f2c6756cb6c885ca99b381e0b25d1733.png");
        functionList.setType("message");
        functionList.setActionType("popup");
        IMTabInfo.PopupConfig popupConfig = new IMTabInfo.PopupConfig();
        List<IMTabInfo.PopupItem> arrayList = new ArrayList<>();
        IMTabInfo.PopupItem popupItem;
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "976f0d0062349e36ac53fd1ce3f71534", 4611686018427387904L)) {
            popupItem = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "976f0d0062349e36ac53fd1ce3f71534");
        } else {
            boolean isWm2 = PoiCategoryChecker.isPoiCategory(1);
            popupItem = new IMTabInfo.PopupItem();
            popupItem.setType("setting_online_contact");
            popupItem.setTitle(isWm2 ? "顾客消息设置" : "在线联系设置");
            popupItem.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/online-setting/index.html?" + buildQueryString());
            popupItem.setActionType("direct_link");
        }
        arrayList.add(popupItem);
        if (isSg || isWm) {
            IMTabInfo.PopupItem popupItem2;
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, null, changeQuickRedirect3, true, "186ad0d4ee7ec603a3f5f9220a29f466", 4611686018427387904L)) {
                popupItem2 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr3, null, changeQuickRedirect3, true, "186ad0d4ee7ec603a3f5f9220a29f466");
            } else {
                boolean isSg2 = PoiCategoryChecker.isPoiCategory(2);
                popupItem2 = new IMTabInfo.PopupItem();
                popupItem2.setType("setting_platform_message");
                popupItem2.setTitle("平台消息设置");
                popupItem2.setUrl(isSg2
                        ? "itakeawaybiz://router.app.example/mrn?mrn_biz=sgb&mrn_entry=retail-platform-message-setting&mrn_component=retail-platform-message-setting"
                        : "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=PlatformMsgSettingPage&moduleName=waimai_e_flutter_im");
                popupItem2.setActionType("direct_link");
            }
            arrayList.add(popupItem2);
        }
        if (isWm) {
            IMTabInfo.PopupItem popupItem3;
            Object[] objArr4 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr4, null, changeQuickRedirect4, true, "deb2ee2f7053f7a75e5d8277e81ceccf", 4611686018427387904L)) {
                popupItem3 = (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr4, null, changeQuickRedirect4, true, "deb2ee2f7053f7a75e5d8277e81ceccf");
            } else {
                popupItem3 = new IMTabInfo.PopupItem();
                popupItem3.setType("clear_wm_platform_message");
                popupItem3.setTitle("清除平台未读消息");
            }
            arrayList.add(popupItem3);
        }
        popupConfig.setItems(arrayList);
        functionList.setPopupConfig(popupConfig);
        return functionList;
    }

    private IMTabInfo.PopupItem buildOnlineSettingItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "976f0d0062349e36ac53fd1ce3f71534", 4611686018427387904L)) {
            return (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "976f0d0062349e36ac53fd1ce3f71534");
        }
        boolean isWm = PoiCategoryChecker.isPoiCategory(1);
        IMTabInfo.PopupItem popupItem = new IMTabInfo.PopupItem();
        popupItem.setType("setting_online_contact");
        popupItem.setTitle(isWm ? "顾客消息设置" : "在线联系设置");
        popupItem.setUrl(ApiEndpoints.getSwimlaneApiHost() + "/imworkbench/im-h5/online-setting/index.html?" + buildQueryString());
        popupItem.setActionType("direct_link");
        return popupItem;
    }

    private static IMTabInfo.PopupItem buildPlatformSettingItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "186ad0d4ee7ec603a3f5f9220a29f466", 4611686018427387904L)) {
            return (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "186ad0d4ee7ec603a3f5f9220a29f466");
        }
        boolean isSg = PoiCategoryChecker.isPoiCategory(2);
        IMTabInfo.PopupItem popupItem = new IMTabInfo.PopupItem();
        popupItem.setType("setting_platform_message");
        popupItem.setTitle("平台消息设置");
        popupItem.setUrl(isSg
                ? "itakeawaybiz://router.app.example/mrn?mrn_biz=sgb&mrn_entry=retail-platform-message-setting&mrn_component=retail-platform-message-setting"
                : "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_setting&flap_entry=PlatformMsgSettingPage&moduleName=waimai_e_flutter_im");
        popupItem.setActionType("direct_link");
        return popupItem;
    }

    private static IMTabInfo.PopupItem buildClearUnreadItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "deb2ee2f7053f7a75e5d8277e81ceccf", 4611686018427387904L)) {
            return (IMTabInfo.PopupItem) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "deb2ee2f7053f7a75e5d8277e81ceccf");
        }
        IMTabInfo.PopupItem popupItem = new IMTabInfo.PopupItem();
        popupItem.setType("clear_wm_platform_message");
        popupItem.setTitle("清除平台未读消息");
        return popupItem;
    }

    private IMTabInfo.TabList buildOnlineTab() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "214216f7c451fdd9654cc304b212325e", 4611686018427387904L)) {
            return (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "214216f7c451fdd9654cc304b212325e");
        }
        boolean isSg = PoiCategoryChecker.isPoiCategory(2);
        boolean isWm = PoiCategoryChecker.isPoiCategory(1);
        IMTabInfo.TabList tabList = new IMTabInfo.TabList();
        tabList.setTitle(isWm ? "顾客消息" : "在线联系");
        tabList.setType("msc");
        tabList.setBusiness("online_contact");
        Object[] objArr2 = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        String mscUrl;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "eb726fef229ce3103970eeeb60426526", 4611686018427387904L)) {
            mscUrl = (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "eb726fef229ce3103970eeeb60426526");
        } else {
            MSCNativePreloadManager.PoiType type = MSCNativePreloadManager.PoiType.YY;
            GrayStorageManager.MSCInfo mSCInfo = null;
            String baseUrl;
            if (isSg) {
                GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = GrayStrategyManager.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, strategyManager, changeQuickRedirect3, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e", 4611686018427387904L)) {
                    mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr3, strategyManager, changeQuickRedirect3, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e");
                } else if (strategyManager.storage != null) {
                    GrayStorageManager storage = strategyManager.storage;
                    if (storage.sgMsgInfo == null) {
                        storage.sgMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_SG_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                    }
                    mSCInfo = storage.sgMsgInfo;
                }
                baseUrl = buildMscUrlFromInfo(mSCInfo);
                type = MSCNativePreloadManager.PoiType.SG;
            } else if (isWm) {
                GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = GrayStrategyManager.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, strategyManager, changeQuickRedirect3, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1", 4611686018427387904L)) {
                    mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr3, strategyManager, changeQuickRedirect3, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1");
                } else if (strategyManager.storage != null) {
                    GrayStorageManager storage = strategyManager.storage;
                    Object[] objArr4 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect4 = GrayStorageManager.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr4, storage, changeQuickRedirect4, false, "ad097c22ca9368132909c392e471918b", 4611686018427387904L)) {
                        mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr4, storage, changeQuickRedirect4, false, "ad097c22ca9368132909c392e471918b");
                    } else {
                        if (storage.waimaiMsgInfo == null) {
                            storage.waimaiMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_WAIMAI_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                        }
                        mSCInfo = storage.waimaiMsgInfo;
                    }
                }
                baseUrl = buildMscUrlFromInfo(mSCInfo);
                type = MSCNativePreloadManager.PoiType.WM;
            } else {
                baseUrl = "itakeawaybiz://router.app.example/msc?appId=MSC_APP_ID_PLACEHOLDER&targetPath=%2Fpages%2Fchatlist%2Fpages%2Findex%2Findex";
            }
            StringBuilder builder = new StringBuilder().append(baseUrl);
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
            String withParams = builder.append(PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "f3e08dbc2cad95d85f2b799465080074", 4611686018427387904L)
                    ? (String) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "f3e08dbc2cad95d85f2b799465080074")
                    : "%3FaccountSecondType%3D" + this.accountSecondType + "%26accountType%3D" + this.accountType + "%26poiFirstCategoryId%3D" + this.poiFirstCategoryId
                    + "%26buId%3D" + getBuId() + "%26bizId%3D" + getBizId() + "%26versionName%3D"
                    + AppUtils2.getVersionName(AppEnv.getAppContext())).toString();
            String identityId = MSCNativePreloadManager.Holder.INSTANCE.getPreloadIdentityId(type);
            mscUrl = !TextUtils.isEmpty(identityId) ? withParams + "%26preloadIdentityId%3D" + identityId : withParams;
            if (isWm) {
                Object[] objArr4 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = MessageFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect4, false, "9be701ee1264d3abd074c330a58141a2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect4, false, "9be701ee1264d3abd074c330a58141a2");
                } else {
                    PreloadRequests.fetchSessionList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MessageFragmentSessionListSubscriber(this));
                }
            }
        }
        tabList.setUrl(mscUrl);
        return tabList;
    }

    private IMTabInfo.TabList buildPlatformTab() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8bc44b2111b437af532f8c44487ecd4a", 4611686018427387904L)) {
            return (IMTabInfo.TabList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8bc44b2111b437af532f8c44487ecd4a");
        }
        boolean isSg = PoiCategoryChecker.isPoiCategory(2);
        boolean isWm = PoiCategoryChecker.isPoiCategory(1);
        IMTabInfo.TabList tabList = new IMTabInfo.TabList();
        tabList.setTitle("平台消息");
        tabList.setType("flutter");
        tabList.setBusiness("platform_message");
        String flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=yiyao_platform_msg_page&flap_entry=YiYaoPlatformMsgPage&moduleName=yiyao_fe_shangjia_flutter";
        if (isSg) {
            flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=retail_im_platform_msg_new_home&flap_entry=RetailIMPlatformNewHomePage&moduleName=reco_sc_e_flutter";
        } else if (isWm) {
            flutterUrl = "itakeawaybiz://router.app.example/mtf?mtf_page=flap&flap_id=im_platform_list_page&flap_entry=IMPlatformListPage&moduleName=waimai_e_flutter_im";
        }
        tabList.setUrl(flutterUrl);
        return tabList;
    }

    private String buildMscUrl(boolean isSg, boolean isWm) {
        Object[] objArr = {new Byte(isSg ? (byte) 1 : (byte) 0), new Byte(isWm ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eb726fef229ce3103970eeeb60426526", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eb726fef229ce3103970eeeb60426526");
        }
        MSCNativePreloadManager.PoiType type = MSCNativePreloadManager.PoiType.YY;
        GrayStorageManager.MSCInfo mSCInfo = null;
        String baseUrl;
        if (isSg) {
            GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = GrayStrategyManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, strategyManager, changeQuickRedirect2, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e", 4611686018427387904L)) {
                mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr2, strategyManager, changeQuickRedirect2, false, "bfd72a7ee4ac75fef30d23ce30c1ef5e");
            } else if (strategyManager.storage != null) {
                GrayStorageManager storage = strategyManager.storage;
                if (storage.sgMsgInfo == null) {
                    storage.sgMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_SG_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                }
                mSCInfo = storage.sgMsgInfo;
            }
            baseUrl = buildMscUrlFromInfo(mSCInfo);
            type = MSCNativePreloadManager.PoiType.SG;
        } else if (isWm) {
            GrayStrategyManager strategyManager = GrayStrategyManager.getInstance();
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = GrayStrategyManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, strategyManager, changeQuickRedirect2, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1", 4611686018427387904L)) {
                mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr2, strategyManager, changeQuickRedirect2, false, "0e2f7f1a0fd3fcc22d017c4ad2de9ce1");
            } else if (strategyManager.storage != null) {
                GrayStorageManager storage = strategyManager.storage;
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = GrayStorageManager.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, storage, changeQuickRedirect3, false, "ad097c22ca9368132909c392e471918b", 4611686018427387904L)) {
                    mSCInfo = (GrayStorageManager.MSCInfo) PatchProxy.accessDispatch(objArr3, storage, changeQuickRedirect3, false, "ad097c22ca9368132909c392e471918b");
                } else {
                    if (storage.waimaiMsgInfo == null) {
                        storage.waimaiMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString("KEY_WAIMAI_MSG_INFO", (String) null), GrayStorageManager.MSCInfo.class);
                    }
                    mSCInfo = storage.waimaiMsgInfo;
                }
            }
            baseUrl = buildMscUrlFromInfo(mSCInfo);
            type = MSCNativePreloadManager.PoiType.WM;
        } else {
            baseUrl = "itakeawaybiz://router.app.example/msc?appId=MSC_APP_ID_PLACEHOLDER&targetPath=%2Fpages%2Fchatlist%2Fpages%2Findex%2Findex";
        }
        StringBuilder builder = new StringBuilder().append(baseUrl);
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = MessageFragment.changeQuickRedirect;
        String withParams = builder.append(PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "f3e08dbc2cad95d85f2b799465080074", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "f3e08dbc2cad95d85f2b799465080074")
                : "%3FaccountSecondType%3D" + this.accountSecondType + "%26accountType%3D" + this.accountType + "%26poiFirstCategoryId%3D" + this.poiFirstCategoryId
                + "%26buId%3D" + getBuId() + "%26bizId%3D" + getBizId() + "%26versionName%3D"
                + AppUtils2.getVersionName(AppEnv.getAppContext())).toString();
        String identityId = MSCNativePreloadManager.Holder.INSTANCE.getPreloadIdentityId(type);
        String str = !TextUtils.isEmpty(identityId) ? withParams + "%26preloadIdentityId%3D" + identityId : withParams;
        if (isWm) {
            Object[] objArr3 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = MessageFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect3, false, "9be701ee1264d3abd074c330a58141a2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect3, false, "9be701ee1264d3abd074c330a58141a2");
            } else {
                PreloadRequests.fetchSessionList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MessageFragmentSessionListSubscriber(this));
            }
        }
        return str;
    }

    private void preloadMsc() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9be701ee1264d3abd074c330a58141a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9be701ee1264d3abd074c330a58141a2");
            return;
        }
        PreloadRequests.fetchSessionList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MessageFragmentSessionListSubscriber(this));
    }

    private String buildMscUrlFromInfo(GrayStorageManager.MSCInfo mSCInfo) {
        Object[] objArr = {mSCInfo};
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8616f3d7d51aae3d6b91d6a05a45897", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8616f3d7d51aae3d6b91d6a05a45897");
        }
        if (mSCInfo == null) {
            AppLogger.logError(LOG_TAG, "createMockTabInfo mscInfo is null", new Object[0]);
            return "";
        }
        try {
            return "itakeawaybiz://router.app.example/msc?appId=" + mSCInfo.mscAppId + "&targetPath="
                    + URLEncoder.encode(mSCInfo.mscTargetPath, "UTF-8");
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "createMockTabInfo error : " + e.getMessage(), new Object[0]);
            return "";
        }
    }

    private String buildEncodedParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3e08dbc2cad95d85f2b799465080074", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3e08dbc2cad95d85f2b799465080074") : "%3FaccountSecondType%3D" + this.accountSecondType + "%26accountType%3D" + this.accountType + "%26poiFirstCategoryId%3D" + this.poiFirstCategoryId + "%26buId%3D" + getBuId() + "%26bizId%3D" + getBizId() + "%26versionName%3D" + AppUtils2.getVersionName(AppEnv.getAppContext());
    }

    private Map<String, Object> buildStatParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "08d08ada3fc57dd3c1c5cf4b89f40bc5", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "08d08ada3fc57dd3c1c5cf4b89f40bc5");
        }
        Map<String, Object> storeId = new HashMap<>();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        User currentUser = AccountManager2.getInstance().getCurrentUser();
        storeId.put("biz_id", "-999");
        storeId.put("acct_Id", currentUser != null ? currentUser.getAcct_id() : "-999");
        storeId.put("poi_id", poiInfo != null ? poiInfo.wmPoiId : "-999");
        storeId.put("bu_id", getBuId());
        storeId.put("account_second_type", Integer.valueOf(this.accountSecondType));
        storeId.put("acct_poi_type", Integer.valueOf(this.accountType));
        storeId.put("first_category_id", this.poiFirstCategoryId);
        return storeId;
    }

    /**
     * MSC 未初始化时的兜底初始化
     */
    private void initMsc() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89a883758322f681212e96710b975513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89a883758322f681212e96710b975513");
            return;
        }
        try {
            // The same MSI setup as the launch task: environment, app info provider, client info.
            MscStartTask.initMsi();
            MscEnvInitializer.initialize(AppEnv.getAppContext());
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "MSC初始化异常流程 initMSC: " + e.getMessage(), new Object[0]);
        }
    }

    private void showFlutter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fbcafcc36eed0e656203b7fd3f43c8fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fbcafcc36eed0e656203b7fd3f43c8fb");
            return;
        }
        if (this.hideFragmentEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null && this.flutterFragment != null) {
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.show(this.flutterFragment);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onTabHide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f26291fa315821cfc5398318d5e7ef45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f26291fa315821cfc5398318d5e7ef45");
            return;
        }
        if (PoiCategoryChecker.isPoiCategory(1)) {
            hideFlutter();
        }
    }

    private void hideFlutter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MessageFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e1a62d707aae7978650c7b4ab5dbc63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e1a62d707aae7978650c7b4ab5dbc63");
            return;
        }
        if (this.hideFragmentEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null && this.flutterFragment != null) {
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.hide(this.flutterFragment);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    private void bindFunctionViews(View view) {}
}
