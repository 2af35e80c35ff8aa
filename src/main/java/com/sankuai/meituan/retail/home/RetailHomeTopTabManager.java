/*
 * Runs the bottom tab bar of the retail home screen. It builds five tabs, creates a fragment for
 * each, and picks the fragment class from whether the current POI is a health B2C store, from IM
 * gray flags and from routing config. Counts and badges stay current through listeners on the IM
 * session center, the unread-count manager, the manage-data badge listener and three use-case
 * subscribers, which also draw task-tab hints and a guide popup. A sticky EventBus handler,
 * registered on each selectTab, swaps fragments and refetches data on refresh strings and
 * RetailPoiInfo events. Launch-intent extras are read at construction, and unregisterPoiObserver
 * undoes the registrations.
 */
package com.sankuai.meituan.retail.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.health.HealthBlankFragment;
import com.sankuai.meituan.health.HealthHomeFragment;
import com.sankuai.meituan.health.HealthIMFragment;
import com.sankuai.meituan.health.service.HealthBadgeManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ReachNoticeManager;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailSubscriber;
import com.sankuai.meituan.retail.common.authorization.manager.RetailAuthorizationManager;
import com.sankuai.meituan.retail.common.control.serviceloader.ApplicationInitLoader;
import com.sankuai.meituan.retail.common.flutter.FlutterRouteBuilder;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantInfo;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.notice.NoticeManager;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeViewModel;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.flutter.ChangeNotifier;
import com.sankuai.meituan.retail.home.ad.RetailPoiAdHomeFragment;
import com.sankuai.meituan.retail.home.ad.RetailPoiAdHomeUtils;
import com.sankuai.meituan.retail.home.business.BusinessFlutterFragment;
import com.sankuai.meituan.retail.home.domain.bean.SignBean;
import com.sankuai.meituan.retail.home.manage_data.ManageDataManager;
import com.sankuai.meituan.retail.home.manage_data.domain.bean.BusinessBadge;
import com.sankuai.meituan.retail.home.manage_data.domain.usecase.BusinessBadgeUseCase;
import com.sankuai.meituan.retail.home.task.view.fragment.TaskFragment;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskCenterBubbleRemindBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.usecase.BubbleRemindUseCase;
import com.sankuai.meituan.retail.home.taskcenter.domain.usecase.TaskIncreaseShowUseCase;
import com.sankuai.meituan.retail.home.taskcenter2.TaskCenterFlutterFragment;
import com.sankuai.meituan.retail.im.manager.ImDialogManager;
import com.sankuai.meituan.retail.im.transfer_page.RetailIMMessageTransferActivity;
import com.sankuai.meituan.retail.manager.IMSwitchManager;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.meituan.retail.view.fragment.IMSessionFlutterFragment;
import com.sankuai.meituan.retail.view.fragment.IMSessionFragment;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.im.entry.MessageFragment;
import com.sankuai.wme.im.manager.FilterAccIdManager;
import com.sankuai.wme.im.manager.AccountPermissionManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.UnreadCountManager;
import com.sankuai.wme.im.manager.VoiceSettingManager;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.mainapi.MainApiFactory;
import com.sankuai.wme.meapi.MeApiFactory;
import com.sankuai.wme.orderapi.view.OrderViewCallback;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.ui.IMKit;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RetailHomeTopTabManager extends BaseTopTabManager implements SessionCenter2.CountListener, SessionCenter2.ConfigCallback, ChangeNotifier.ChangeListener {
    /**
     * Fallback page for the promotion tab. createAdFragment uses it whenever the configured
     * ad-home URL has a type other than mrn, mach or h5.
     */
    public static final String MACH_AD_HOME_URI = "itakeawaybiz://waimaieapi.meituan.com/mach?mach_biz=waimai&mach_bundle_name=mach_pro_waimai_ad_homepage&page_from_text=tabbar&from=navtab";
    public static final String TAG = "RetailHomeTopTabManager";
    /**
     * Intent extra read by checkSettleGuide and handleIntent. The same name is also the query
     * parameter that handleYiyaoScheme reads the pending tab from.
     */
    public static final String TAB_KEY = "tab";
    /**
     * Values carried under TAB_KEY. handleIntent and handlePendingTab turn them into TopTabType
     * values; a value with no case there is ignored.
     */
    public static final String WORKBENCH_TAB = "workbench";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String IM_TAB = "im";
    public static final String TASK_TAB = "task";
    public static final String GUIDE_TAB = "guide";
    public static final String MINE_TAB = "mine";
    public static final String PROMOTION_TAB = "promotion";
    /**
     * Together with SINGLE_SETTLE_VALUE this is checked only in checkSettleGuide. The pair has to
     * arrive alongside tab=guide to set fromSingleSettleGuide.
     */
    public static final String SETTLE_SOURCE_KEY = "settleSource";
    public static final String SINGLE_SETTLE_VALUE = "singleSettle";
    /**
     * handleIMOfflinePush acts only on a dispatch extra that starts with this prefix. Any other
     * dispatch URI is left on the intent untouched.
     */
    public static final String IM_OFFLINE_PUSH_URI = "itakeawaybiz://push.sgim.msg.offline";
    /**
     * Prefix that handleYiyaoScheme requires before it looks for yiyaoChannel and tab query
     * parameters in the dispatch extra.
     */
    public static final String YIYAO_MAIN_URI = "itakeawaybiz://waimaieapi.meituan.com/main?yiyaoChannel=b2c";
    public static final String CHAT_ID_KEY = "chatId";
    public static final String CHANNEL_KEY = "channel";
    /**
     * Page code that mapPageCodeToTab sends to the MANAGE_DATA tab. Every code that is not listed
     * falls back to TODAY.
     */
    public static final int PAGE_CODE_MANAGE_DATA = 220;
    public static final float ICON_SCALE = 0.6F;
    public static final String BIZ_DATA_ERROR_URL = "https://static.example/reco/reco-fe-static-html/app-reco-analysis-error/index.html";

    static {
        Paladin.record(-1202460294281002204L);
    }

    /**
     * Latest task-center remind result. It stays null until TaskRemindSubscriber first gets a
     * non-null bean. Once it is set, later results skip the guide popup and go straight to
     * initBadgeConfig.
     */
    public TaskCenterBubbleRemindBean taskCenterBubble;
    /**
     * Guide popup above the task tab. While it is showing, initBadgeConfig does nothing, and its
     * dismiss listener calls initBadgeConfig so the hints appear once it closes.
     */
    public PopupWindow firstRemindPopup;
    /**
     * Single-text hint that is inflated on first use and kept. Later calls only change its text
     * and visibility.
     */
    public View taskHintView;
    /**
     * Container holding a ViewFlipper with loopHintView1 and loopHintView2. It is inflated once,
     * like taskHintView, and hidden rather than removed.
     */
    public View loopHintContainer;
    public View loopHintView1;
    public View loopHintView2;
    /**
     * Set by the task_center_tab_refresh event just before refetching. The next result then skips
     * the exposure analytics event and clears the flag.
     */
    public boolean taskRemindRefreshed;
    /**
     * Set only by checkSettleGuide. createManageDataFragment reads it to choose the settle-in
     * Flutter page over the business guide page.
     */
    public boolean fromSingleSettleGuide = false;
    /**
     * Tab value taken from a health-channel URI. It is applied in handlePendingTab once fragments
     * report creation, then cleared.
     */
    public String pendingTab;

    /**
     * Kept so that showSignDialog can tell whether a sign dialog is already on screen and avoid
     * opening a second one.
     */
    public volatile MessageDialog signDialog = null;

    /**
     * Last unread total passed to updateImBadge. It is sent as message_num when the IM tab is
     * clicked.
     */
    public int imUnreadCount;
    public int imUnreadState = 0; // 0: none, 1: unread count, 2: only new messages
    /**
     * Counts FRAGMENT_CREATE_SUCCESS events. handlePendingTab acts only when this reaches exactly
     * 2.
     */
    public int tabSelectCount = 0;
    /**
     * Static handler with a weak reference back to this manager. The EventBus singleton holds the
     * handler, so the manager itself can still be collected.
     */
    public TabEventHandler eventHandler = new TabEventHandler(this);

    /**
     * 上一次的POIID
     */
    public String poiId;

    public RetailHomeTopTabManager(FragmentActivity fragmentActivity, PageTab pageTab, int containerId) {
        super(fragmentActivity, pageTab, containerId);
        // When PatchProxy.isSupport reports a redirect, the arguments go to
        // PatchProxy.accessDispatch and the constructor body is skipped. Every method below that
        // has this guard works the same way.
        if (PatchProxy.isSupport(new Object[]{fragmentActivity, pageTab, containerId}, this, changeQuickRedirect, false, "6fb7641b4dd18ceb2d7ed85b7ecd82a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity, pageTab, containerId}, this, changeQuickRedirect, false, "6fb7641b4dd18ceb2d7ed85b7ecd82a9");
            return;
        }
        this.poiId = getPoiId();
        // Registers the session-center and IM listeners first, so that a config callback can later
        // call onConfigLoaded and handle an offline push on the launch intent.
        registerImListeners();
        // Reads the launch intent for the single-settle guide flag. createManageDataFragment
        // depends on that flag.
        checkSettleGuide(fragmentActivity);
        bindManageDataListener();
        // The notice view model's page id drives tab selection: 2 selects the workbench and -1
        // selects the settings tab. Any other id is ignored.
        NoticeViewModel.getViewModel(fragmentActivity).getPageIdLiveData().observe(fragmentActivity, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer.intValue() == 2) {
                    selectTab(TopTabType.WORKBENCH);
                } else if (integer.intValue() == -1) {
                    selectTab(TopTabType.SETTING);
                }
            }
        });
        MainPageTracker.getInstance().register();
        HealthBadgeManager.syncDeviceInfo();
        // The health-channel scheme is looked for only for health B2C POIs. It reads the inherited
        // activity field, not the constructor parameter.
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            handleYiyaoScheme(activity);
        }
    }

    /**
     * Sets fromSingleSettleGuide only when the launch intent has both settleSource=singleSettle
     * and tab=guide. For example, tab=guide alone, or settleSource=singleSettle with tab=im,
     * leaves the flag false. A null activity or intent also leaves it false.
     */
    private void checkSettleGuide(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8a5f06e5cecfdb97c23db9ad708cba54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8a5f06e5cecfdb97c23db9ad708cba54");
            return;
        }
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        String tab = intent.getStringExtra(TAB_KEY);
        if (SINGLE_SETTLE_VALUE.equals(intent.getStringExtra(SETTLE_SOURCE_KEY)) && GUIDE_TAB.equals(tab)) {
            fromSingleSettleGuide = true;
        }
    }

    /**
     * Opens a chat from an offline IM push. It reads the dispatch-URI extra of the launch intent,
     * parses chatId, channel and chatSceneCode from its query, and starts the message transfer
     * activity. Each outcome, success or failure, is reported through
     * QualityMonitor.reportPushJump.
     */
    private void handleIMOfflinePush(FragmentActivity fragmentActivity) {
        if (PatchProxy.isSupport(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, "8a751be482c35802e30bcd389415ff50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, "8a751be482c35802e30bcd389415ff50");
            return;
        }

        // A missing or finishing activity means there is no screen to start the chat from, so the
        // push is only logged.
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            AppLogger.logInfo(TAG, "processIMOfflinePush activity is null");
            return;
        }
        Intent intent = fragmentActivity.getIntent();
        if (intent == null) {
            AppLogger.logInfo(TAG, "processIMOfflinePush intent is null");
            return;
        }
        try {
            long chatId = 0;
            short channel = 0;
            String chatSceneCode = "";
            String uriStr = intent.getStringExtra("extra_scheme_dispatch");
            AppLogger.logInfo(TAG, "processIMOfflinePush uriStr: " + uriStr);
            // Intents without the offline-push prefix return here, with the extra left in place
            // for other handlers such as handleYiyaoScheme.
            if (TextUtils.isEmpty(uriStr) || !uriStr.startsWith(IM_OFFLINE_PUSH_URI)) {
                return;
            }
            // The extra is removed before any further checks. A later call with the same intent,
            // for example another config load, therefore cannot jump to the chat twice, even when
            // this attempt fails.
            intent.removeExtra("extra_scheme_dispatch");
            // When IM is not connected the jump is reported as failed with channel 0. The extra is
            // already gone, so the jump is not retried.
            if(!IMKit.getInstance().checkConnected()){
                QualityMonitor.reportPushJump(0, (short)0, "IM is not connected");
                return;
            }

            Uri uri = Uri.parse(uriStr);
            String key;
            String value;
            // Only chatId, channel and chatSceneCode are used; other parameters are skipped. For
            // example, ?chatId=123&channel=5 gives chatId 123 and channel 5. A non-numeric value
            // makes parseLong or parseShort throw, and that is caught below.
            if (!CollectionUtil.isEmpty(uri.getQueryParameterNames())) {
                for (String queryParameterName : uri.getQueryParameterNames()) {
                    key = queryParameterName;
                    if (CHAT_ID_KEY.equals(key)) {
                        value = uri.getQueryParameter(queryParameterName);
                        if (!TextUtils.isEmpty(value)) {
                            chatId = Long.parseLong(value);
                        }
                    } else if (CHANNEL_KEY.equals(key)) {
                        value = uri.getQueryParameter(queryParameterName);
                        if (!TextUtils.isEmpty(value)) {
                            channel = Short.parseShort(value);
                        }
                    }else if ("chatSceneCode".equals(key)) {
                        chatSceneCode = uri.getQueryParameter(queryParameterName);
                    }
                }
            }
            AppLogger.logInfo(TAG, "processIMOfflinePush chatId: " + chatId + ", channel: " + channel + ", chatSceneCode: " + chatSceneCode);
            // Both ids must be non-zero, and 0 is also the value when a parameter is absent. A URI
            // with only chatId=123 is therefore reported as failed.
            if (chatId != 0 && channel != 0) {
                Intent newIntent = new Intent(fragmentActivity, RetailIMMessageTransferActivity.class);
                newIntent.putExtra("chatId", chatId);
                newIntent.putExtra("channel", channel);
                newIntent.putExtra("isOnline", false);
                newIntent.putExtra("cts", 0);
                // chatSceneCode defaults to an empty string. It is replaced only when the URI gave
                // a non-empty one.
                newIntent.putExtra("chatSceneCode", "");
                if (!TextUtils.isEmpty(chatSceneCode)) {
                    newIntent.putExtra("chatSceneCode", chatSceneCode);
                }
                fragmentActivity.startActivity(newIntent);
                QualityMonitor.reportPushJump(1, channel, "");
                AppLogger.logInfo(TAG, "processIMOfflinePush jump pub chat");
            } else {
                QualityMonitor.reportPushJump(0, (short)0, "chatId or channel is 0");
            }
        } catch (Exception e) {
            QualityMonitor.reportPushJump(0, (short)0, e.getMessage());
            AppLogger.logInfo(TAG, "processIMOfflinePush exception = " + e.getMessage());
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Shows the IM unread total as a count, and a dot only when nothing is unread but new messages
     * exist. Traces: (4, 2) gives count 4, no dot, state 1. (0, 3) gives count 0, a dot, state 2.
     * (0, 0) gives state 0. This is called from onChanged2 and from the gray-mode total listener,
     * which always passes newTotal 0.
     */
    public final void updateImBadge(int unreadTotal, int newTotal) {
        if (PatchProxy.isSupport(new Object[]{unreadTotal, newTotal}, this, changeQuickRedirect, false, "a28d7c24d801a619123e353e2bf4fdb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unreadTotal, newTotal}, this, changeQuickRedirect, false, "a28d7c24d801a619123e353e2bf4fdb8");
            return;
        }
        imUnreadCount = unreadTotal;
        updateTabCount(TopTabType.IM, unreadTotal);
        updateTabBadge(TopTabType.IM, unreadTotal == 0 && newTotal > 0);
        imUnreadState = imUnreadCount > 0 ? 1 : (imUnreadCount == 0 && newTotal > 0) ? 2 : 0;
    }

    /**
     * Toggles only the dot badge of the manage-data tab. Its count is set separately by
     * BusinessBadgeSubscriber.
     */
    public final void showManageDataBadge(boolean show) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f647eafc8fc00f97c5c625768c88941b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f647eafc8fc00f97c5c625768c88941b");
            return;
        }
        updateTabBadge(TopTabType.MANAGE_DATA, show);
    }

    /**
     * Picks the task-tab hint from remindType. Type 20 shows the two-text flipping hint, type 10
     * shows neither, and any other type shows the single hint. Nothing happens without a bubble,
     * or while the guide popup is up. In each branch the hint that should be hidden is hidden
     * first.
     */
    public final void initBadgeConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d0fca6c06cd621e58e35d9a505e8b2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d0fca6c06cd621e58e35d9a505e8b2f");
            return;
        }
        if (this.taskCenterBubble == null || (this.firstRemindPopup != null && this.firstRemindPopup.isShowing())) {
            return;
        }
        if (this.taskCenterBubble.remindType == 20) {
            updateTaskHint(false);
            updateTaskLoopHint(true);
        } else if (this.taskCenterBubble.remindType == 10) {
            updateTaskHint(false);
            updateTaskLoopHint(false);
        } else {
            updateTaskLoopHint(false);
            updateTaskHint(true);
        }
    }

    /**
     * Hiding only sets GONE on an existing view. Showing needs a live activity, a bubble with
     * non-empty remind content, and a current tab other than the task tab.
     */
    private void updateTaskHint(boolean show) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "842d000d05dbc2b51e480946a44a4c09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "842d000d05dbc2b51e480946a44a4c09");
            return;
        }
        if (!show) {
            if (this.taskHintView != null) {
                this.taskHintView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (this.activity == null || this.activity.isFinishing() || this.taskCenterBubble == null || TextUtils.isEmpty(this.taskCenterBubble.remindContent)) {
            return;
        }
        int taskIndex = getTabIndex(TopTabType.TASK);
        if (this.pageTab == null || getCurrentIndex() == taskIndex) {
            return;
        }
        // On first use the hint is inflated and given wrap-content size, aligned to the parent's
        // top and right edges, 5dp below the top. It is added only when the task tab's child view
        // is a RelativeLayout; otherwise it stays detached, and later visibility changes have no
        // visible effect.
        if (this.taskHintView == null) {
            View childView = this.pageTab.getChildAt(taskIndex);
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            this.taskHintView = inflater.inflate(Paladin.trace(R.layout.retail_task_tab_hint), null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(10);
            lp.addRule(11);
            lp.topMargin = DisplayUtil2.dpToPx(5.0f);
            this.taskHintView.setLayoutParams(lp);
            if (childView instanceof RelativeLayout) {
                ((RelativeLayout) childView).addView(this.taskHintView);
            }
        }
        TextView textView = (TextView) this.taskHintView.findViewById(R.id.task_tab_hint);
        // Content of three characters or fewer is shown; longer content hides the hint. For
        // example, "NEW" is shown and "HOT!!" hides it.
        if (this.taskCenterBubble.remindContent.length() <= 3) {
            textView.setText(this.taskCenterBubble.remindContent);
            this.taskHintView.setVisibility(View.VISIBLE);
        } else {
            this.taskHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows two short texts in a ViewFlipper on the task tab, at most once a day for each POI and
     * remind type. Hiding only sets GONE on an existing container.
     */
    private void updateTaskLoopHint(boolean show) {

        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f3aa96635d6b2e165170d9d75f8b96f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f3aa96635d6b2e165170d9d75f8b96f");
            return;
        }
        if (!show) {
            if (this.loopHintContainer != null) {
                this.loopHintContainer.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (this.activity == null || this.activity.isFinishing() || this.taskCenterBubble == null || TextUtils.isEmpty(this.taskCenterBubble.remindContent)) {
            return;
        }
        // The daily-once key is the POI id followed by the remind type, as a string. For example,
        // POI "100" with type 20 gives "10020". A null POI id becomes an empty prefix.
        String poiId = RestaurantInfo.getPoiId() == null ? "" : RestaurantInfo.getPoiId();
        if (RetailInfoHelper.getLocalSPForPoi().hasTaskRemindToday(poiId + this.taskCenterBubble.remindType)) {
            return;
        }
        int taskIndex = getTabIndex(TopTabType.TASK);
        if (this.pageTab == null || getCurrentIndex() == taskIndex) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // The container and its two flipper pages are built only once. Later calls reuse
        // loopHintView1 and loopHintView2 and only set their texts. The flip interval is 2000.
        if (this.loopHintContainer == null) {
            View childView = this.pageTab.getChildAt(taskIndex);
            this.loopHintContainer = inflater.inflate(Paladin.trace(R.layout.retail_task_tab_loop_hint_container), null);
            ViewFlipper flipper = (ViewFlipper) this.loopHintContainer.findViewById(R.id.task_tab_loop_hint_container);

            loopHintView1 = inflater.inflate(Paladin.trace(R.layout.retail_task_tab_loop_hint), null);
            loopHintView2 = inflater.inflate(Paladin.trace(R.layout.retail_task_tab_loop_hint), null);
            flipper.addView(loopHintView1);
            flipper.addView(loopHintView2);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(10);
            lp.addRule(11);
            lp.topMargin = DisplayUtil2.dpToPx(5.0f);
            this.loopHintContainer.setLayoutParams(lp);
            flipper.setFlipInterval(2000);
            if (childView instanceof RelativeLayout) {
                ((RelativeLayout) childView).addView(this.loopHintContainer);
            }
        }
        TextView textView1 = (TextView) this.loopHintView1.findViewById(R.id.task_tab_loop_hint);
        TextView textView2 = (TextView) loopHintView2.findViewById(R.id.task_tab_loop_hint);
        // Remind content must split on commas into exactly two parts of at most three characters
        // each. "A,B" shows A and B in turn, while "A,B,C" or "A,LONGER" hides the container. The
        // remind time is recorded only when the hint is shown, so a rejected content does not use
        // up the day.
        String[] remindContents = this.taskCenterBubble.remindContent.split(",");
        if (remindContents.length == 2 && remindContents[0].length() <= 3 && remindContents[1].length() <= 3) {
            textView1.setText(remindContents[0]);
            textView2.setText(remindContents[1]);
            this.loopHintContainer.setVisibility(View.VISIBLE);
            RetailInfoHelper.getLocalSPForPoi().updateTaskRemindTime(poiId + this.taskCenterBubble.remindType);
        } else {
            this.loopHintContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Broadcasts HM_TAB_CLICK to this app's own package. The payload is a JSON SwitchTabData with
     * the tab's index and enum name. Any throwable is printed and swallowed, so a failed broadcast
     * never interrupts tab selection.
     */
    private void reportTabSwitch(TopTabType tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "08e7b2dbd07b2fb39c0e0c1ef5710533", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "08e7b2dbd07b2fb39c0e0c1ef5710533");
            return;
        }
        try {
            Intent intent = new Intent("HM_TAB_CLICK");
            SwitchTabData data = new SwitchTabData();
            data.id = getTabIndex(tab);
            data.name = tab.name();
            intent.setPackage(this.activity.getPackageName());
            intent.putExtra("data", GsonProvider2.getGson().toJson(data));
            if (this.activity == null || this.activity.isFinishing()) {
                return;
            }
            this.activity.sendBroadcast(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 重写updateTabCount方法，在和药模式下隐藏工作台badge
     */
    @Override
    public final void updateTabCount(TopTabType tabType, int count) {
        // Every count update, including IM counts from updateImBadge and manage-data counts from
        // BusinessBadgeSubscriber, passes through here. Only the workbench count of a health B2C
        // POI is replaced with 0.
        if (PatchProxy.isSupport(new Object[]{tabType, count}, this, changeQuickRedirect, false, "e2039bce0e30167b2a6c82aab66d43aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabType, count}, this, changeQuickRedirect, false, "e2039bce0e30167b2a6c82aab66d43aa");
            return;
        }
        if (tabType == TopTabType.WORKBENCH && RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            // 和药模式下隐藏工作台badge
            super.updateTabCount(tabType, 0);
        } else {
            super.updateTabCount(tabType, count);
        }
    }

    /**
     * Session-config callback. Only the load started in registerImListeners passes this object as
     * the callback; later loads pass null.
     */
    @Override
    public final void onConfigLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0618c1ec32bbe734a8effe1c37aa037f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0618c1ec32bbe734a8effe1c37aa037f");
            return;
        }

        handleIMOfflinePush(this.activity);
    }

    /**
     * Session-center count callback. In gray mode it is ignored, because the UnreadCountManager
     * total listener set up in registerImListeners drives the IM badge instead.
     */
    @Override
    public final void onChanged2(int total, int newTotal) {
        if (PatchProxy.isSupport(new Object[]{total, newTotal}, this, changeQuickRedirect, false, "7dbeadb0778bb0f8553a04957ca763b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{total, newTotal}, this, changeQuickRedirect, false, "7dbeadb0778bb0f8553a04957ca763b1");
            return;
        }
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            return;
        }
        updateImBadge(total, newTotal);
    }

    /**
     * Stores the tab requested by a health-channel dispatch URI so that handlePendingTab can
     * select it later. For example, a URI with yiyaoChannel=b2c&tab=im sets pendingTab to "im". If
     * tab is empty or the channel is not b2c, nothing is stored. The extra is removed once the
     * prefix matches, whatever the parameters hold.
     */
    private void handleYiyaoScheme(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "bd822973e89353d0c01d07d8127617bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "bd822973e89353d0c01d07d8127617bd");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        try {
            String uriStr = intent.getStringExtra("extra_scheme_dispatch");
            AppLogger.logInfo(TAG, "processIMOfflinePush uriStr: " + uriStr);
            if (TextUtils.isEmpty(uriStr) || !uriStr.startsWith(YIYAO_MAIN_URI)) {
                return;
            }
            // 处理完之后，清理intent上设置的schemeUrl
            intent.removeExtra("extra_scheme_dispatch");

            Uri uri = Uri.parse(uriStr);
            String channelValue = "";
            String tabKeyValue = "";
            if (!CollectionUtil.isEmpty(uri.getQueryParameterNames())) {
                for (String queryParameterName : uri.getQueryParameterNames()) {
                    if ("yiyaoChannel".equals(queryParameterName)) {
                        channelValue = uri.getQueryParameter(queryParameterName);
                    }
                    if (TAB_KEY.equals(queryParameterName)) {
                        tabKeyValue = uri.getQueryParameter(queryParameterName);
                    }
                }
            }
            // 记下待切换的tab，页面创建完成后再切换
            if (!TextUtils.isEmpty(channelValue) && "b2c".equals(channelValue)) {
                if (TextUtils.isEmpty(tabKeyValue)) {
                    return;
                }
                pendingTab = tabKeyValue;
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Each time the tab page resumes, authorization polling restarts with an interval argument of
     * 1000, provided the activity is alive.
     */
    @Override
    public final void onResumeTab() {
        if (activity != null && !activity.isFinishing()) {
            RetailAuthorizationManager.getInstance().startPolling(activity, 1000);
            return;
        }
        AppLogger.logInfo(TAG, "activity is null or isFinishing");
    }

    /**
     * Undoes the constructor and selectTab registrations: the EventBus handler, authorization
     * polling, the session center, notices, the manage-data listener, the reach-notice receiver
     * and the gray-mode managers. The manage-data listener is set to null because the singleton
     * would otherwise keep calling into this manager.
     */
    @Override
    public final void unregisterPoiObserver() {
        super.unregisterPoiObserver();
        if (eventHandler != null) {
            EventBus.getDefault().unregister(eventHandler);
        }
        RetailAuthorizationManager.getInstance().stopPolling();
        SessionCenter2.getInstance().unregister();
        NoticeManager.getInstance().clear();
        ManageDataManager.getInstance().listener = null;
        ReachNoticeManager.getInstance().unregisterReceiver(activity);
        UnreadCountManager.getInstance().release();
        GrayStrategyManager.getInstance().release();
    }

    /**
     * 注册 IM 相关监听（通用 + 灰度）
     */
    private void registerImListeners() {
        // Registers the session center, asks it to notify status, and adds this object as count
        // listener before starting the config load that ends in onConfigLoaded.
        SessionCenter2.getInstance().register();
        SessionCenter2.getInstance().batchNotifyStatus();
        SessionCenter2.getInstance().addCountListener(this);
        SessionCenter2.getInstance().loadSessionConfig(this);
        ChangeNotifier.getInstance().addListener(this);
        ReachNoticeManager.getInstance().registerReceiver(activity);
        // === 灰度相关 IM 监听 ===
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            UnreadCountManager.getInstance().setContext(activity);
            // Gray-mode totals carry no separate new-message number, so newTotal is passed as 0
            // and the IM tab never gets the dot-only state from this path.
            UnreadCountManager.getInstance().addTotalListener(new UnreadCountManager.TotalUnreadListener() {
                @Override
                public void onTotalUnreadChanged(int total) {
                    updateImBadge(total, 0);
                }
            });
            UnreadCountManager.getInstance().resetAndReload();
            FilterAccIdManager.getInstance().fetchFilterAccIdFromServer();
            AccountPermissionManager.getInstance().fetchPermissionsFromServer();
            VoiceSettingManager.getInstance().requestVoiceSettingInfo();
            GrayStrategyManager.getInstance().chatOpenListener = new GrayStrategyManager.ChatOpenListener() {
                @Override
                public void onChatOpened(long chatID, short channel) {
                    AppLogger.logInfo(TAG, "GrayStrategy: 请求打开聊天页面");
                }
            };
            // When the gray switch changes, the IM tab's fragment is rebuilt. createIMFragment
            // then reads the new flag and picks the matching fragment.
            GrayStrategyManager.getInstance().switchListener = new GrayStrategyManager.SwitchListener() {
                @Override
                public void onSwitchChanged(boolean isEnabled) {
                    showTab(TopTabType.IM);
                }
            };
        }
    }

    /**
     * 用新建的对应类型 Fragment 替换当前消息Tab的 Fragment
     */
    private void showTab(TopTabType topTabType) {
        // Looks up the fragment stored for IM, removes it, and adds a fresh
        // createFragment(topTabType) under that type's name. It is shown only if that type is the
        // current tab. Nothing happens when no IM fragment exists yet.
        if (PatchProxy.isSupport(new Object[]{topTabType}, this, changeQuickRedirect, false, "d8a34f273e7065e11b100fac87eb2f50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{topTabType}, this, changeQuickRedirect, false, "d8a34f273e7065e11b100fac87eb2f50");
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        Fragment fragment = getFragment(TopTabType.IM);
        if (fragment != null) {
            Fragment imFragment = createFragment(topTabType);
            tx.remove(fragment);
            tx.add(containerId, imFragment, topTabType.name());
            if (topTabType == getCurrentTabType2()) {
                tx.show(imFragment);
            } else {
                tx.hide(imFragment);
            }
            // commitAllowingStateLoss lets the rebuild run even after the activity state has been
            // saved. executePendingTransactions then makes the new fragment attached before the
            // switch listener receives it.
            tx.commitAllowingStateLoss();

            fragmentManager.executePendingTransactions();
            if (topTabType == getCurrentTabType2()) {
                int index = getCurrentIndex();
                // The switch listener and onTabChanged are notified only when a switch listener is
                // set.
                if (tabSwitchListener != null) {
                    tabSwitchListener.onTabSwitched(imFragment, index);
                    onTabChanged(index);
                }
            }
        }
    }

    /**
     * Wraps the caller's listener so that every selection first runs this class's side effects:
     * click analytics, the IM dialog manager's current tab, the caller's callback, task-center
     * refresh, IM click analytics, a session-config reload and the tab-switch broadcast, in that
     * order.
     */
    @Override
    public final void setTabSelectedListener(final BaseTopTabManager.TabSelectedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "88ccdbbfd68485464a301d34358316db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "88ccdbbfd68485464a301d34358316db");
            return;
        }
        super.setTabSelectedListener(new BaseTopTabManager.TabSelectedListener() {
            @Override
            public void onTabSelected(Fragment fragment, int index, TopTabType topTabType) {
                reportTabClick(index);

                ImDialogManager.getInstance().topTab = getCurrentTabType2();

                if (listener != null) {
                    listener.onTabSelected(fragment, index, topTabType);
                }
                // Task Center
                int taskTabIndex = getTabIndex(TopTabType.TASK);
                if (taskTabIndex != -1 && index != taskTabIndex) {
                    fetchTaskCenterData();
                } else if (index == taskTabIndex) {
                    clearTaskHintViews();
                }

                // Report the IM tab click.
                int imTabIndex = getTabIndex(TopTabType.IM);
                // The IM tab click event carries the IM switch status as 1 or 0, the last unread
                // total, and imUnreadState.
                if (imTabIndex != -1 && imTabIndex == index) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("status", IMSwitchManager.getInstance().imEnabled ? 1 : 0);
                    params.put("message_num", imUnreadCount);
                    params.put("type", imUnreadState);
                    AnalyticsHelper
                            .createBuilder("c_ixvoza_online_e_ypko2ely", "b_ixvoza_online_e_jbp7o2lc_mc")
                            .addParams(params)
                            .sendClick();
                }

                // Selecting the workbench, task or IM tab reloads the session config with no
                // callback, so no offline-push handling follows from it.
                if (index == getTabIndex(TopTabType.WORKBENCH)
                        || index == taskTabIndex
                        || index == imTabIndex) {
                    SessionCenter2.getInstance().loadSessionConfig(null);
                }

                reportTabSwitch(topTabType);
            }
        });
    }

    /**
     * Routes a page code (named question) to a tab. Codes that map to FIND are special. For a POI
     * with the new UI they select the workbench and set order status 17 on its fragment. For other
     * POIs they open the order-manager route with the code, and no tab changes.
     */
    @Override
    public final void onTabPositionChanged(final int question) {
        if (PatchProxy.isSupport(new Object[]{question}, this, changeQuickRedirect, false, "d0dfe8a9982668a5819606b1f1b7f7fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{question}, this, changeQuickRedirect, false, "d0dfe8a9982668a5819606b1f1b7f7fe");
            return;
        }
        TopTabType tab = mapPageCodeToTab(question);
        if (tab == TopTabType.TODAY) {
            selectTab(TopTabType.WORKBENCH);
        } else if (tab == TopTabType.FIND) {
            RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
            if (poiInfo != null && poiInfo.isNeedShowNewUI()) {
                selectTab(TopTabType.WORKBENCH);
                Fragment workBenchFragment = getFragment(TopTabType.WORKBENCH);
                if (workBenchFragment instanceof OrderViewCallback) {
                    ((OrderViewCallback) workBenchFragment).setOrderStatus(17);
                }
            } else {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/manager")
                        .b("extra_page_code", question)
                        .a(activity);
            }
            return;
        } else {
            selectTab(tab);
        }
        // The page code is passed on as an order status. If the fragment does not implement
        // OrderViewCallback right after selection, the lookup is retried once after 20 ms, and the
        // code is dropped if it still does not.
        final Fragment fragment = getFragment(tab);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof OrderViewCallback) {
            ((OrderViewCallback) fragment).setOrderStatus(question);
        } else {
            final TopTabType finalTab = tab;
            pageTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = getFragment(finalTab);
                    if (fragment instanceof OrderViewCallback) {
                        ((OrderViewCallback) fragment).setOrderStatus(question);
                    }
                }
            }, 20);
        }
    }

    /**
     * Fixed table. For example, 0 and 11–16 give TODAY, 1 and 17–19 give FIND, 2 gives POI_OPS, 3
     * gives SETTING, 4 gives SERVICES, and 220 gives MANAGE_DATA. Any other code, such as 99,
     * gives TODAY.
     */
    private TopTabType mapPageCodeToTab(int pageCode) {
        if (PatchProxy.isSupport(new Object[]{pageCode}, this, changeQuickRedirect, false, "516b76273139708a5639de9de117823d", 4611686018427387904L)) {
            return (TopTabType) PatchProxy.accessDispatch(new Object[]{pageCode}, this, changeQuickRedirect, false, "516b76273139708a5639de9de117823d");
        }
        switch (pageCode) {
            case 0:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return TopTabType.TODAY;
            case 1:
            case 17:
            case 18:
            case 19:
                return TopTabType.FIND;
            case 2:
                return TopTabType.POI_OPS;
            case 4:
                return TopTabType.SERVICES;
            case 3:
                return TopTabType.SETTING;
            // 数据管理
            case PAGE_CODE_MANAGE_DATA:
                return TopTabType.MANAGE_DATA;
            default:
                return TopTabType.TODAY;
        }
    }

    /**
     * Only indices 0–4, the five built tabs, are reported, with the current tab tag as title. When
     * the index also matches the task tab, a second task-center click event is sent with
     * buildTaskParams.
     */
    public final void reportTabClick(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "7de7817a52873aba71cf2b6fffda74ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "7de7817a52873aba71cf2b6fffda74ef");
            return;
        }
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                HashMap<String, Object> paramsSend = new HashMap<String, Object>();
                paramsSend.put("index", index);
                paramsSend.put("tab_title", getCurrentTabTag());
                AnalyticsHelper
                        .createBuilder("c_ixvoza_online_e_ypko2ely", "b_ixvoza_online_e_bte4plq3_mc")
                        .addParams(paramsSend)
                        .sendClick();

                // 点击任务中心tab上报
                if (index == getTabIndex(TopTabType.TASK)) {
                    AnalyticsHelper
                            .createBuilder("c_ixvoza_online_e_atsg0i5l", "b_ixvoza_online_e_1brxv7yj_mc")
                            .addParams(buildTaskParams())
                            .sendClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Task fields are added only when the bubble and its activity-id list exist. Ids are joined
     * with commas, and only a non-empty list adds activity_id. For example, first content "A" with
     * remind content "B" gives title "A,B"; only "B" gives "B". acct_Id is always set, as an empty
     * string when no user is logged in.
     */
    private HashMap<String, Object> buildTaskParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e4088137c2126e43044830d72584986", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e4088137c2126e43044830d72584986");
        }
        HashMap<String, Object> paramsSend = new HashMap<String, Object>();
        if (taskCenterBubble != null && taskCenterBubble.activityIdList != null) {
            if (taskCenterBubble.activityIdList.size() > 0) {
                paramsSend.put("activity_id", TextUtils.join(",", taskCenterBubble.activityIdList));
            }
            if (!TextUtils.isEmpty(taskCenterBubble.firstRemindContent) && !TextUtils.isEmpty(taskCenterBubble.remindContent)) {
                paramsSend.put("title", taskCenterBubble.firstRemindContent + "," + taskCenterBubble.remindContent);
            } else if (!TextUtils.isEmpty(taskCenterBubble.remindContent)) {
                paramsSend.put("title", taskCenterBubble.remindContent);
            }
            paramsSend.put("type", taskCenterBubble.remindType);
        }

        User user = AccountManager2.getInstance().getCurrentUser();
        paramsSend.put("acct_Id", user == null ? "" : user.getAcct_id());
        return paramsSend;
    }

    /**
     * Resets state only when the task tab currently holds a TaskFragment. Flutter and blank task
     * fragments are left alone.
     */
    private void refreshTaskFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66324dd3f9453c2565c0aa4b24a82312", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66324dd3f9453c2565c0aa4b24a82312");
            return;
        }
        if (getFragment(TopTabType.TASK) != null) {
            Fragment fragment = getFragment(TopTabType.TASK);
            if (fragment instanceof TaskFragment) {
                TaskFragment taskFragment = (TaskFragment) fragment;
                taskFragment.resetState();
            }
        }
    }

    /**
     * Starts a bubble-remind request keyed by the activity's identity. TaskRemindSubscriber
     * receives the result and updates taskCenterBubble, the badge and the hints.
     */
    public final void fetchTaskCenterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43aa46b1a34661f9f27b5e96bb7978a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43aa46b1a34661f9f27b5e96bb7978a4");
            return;
        }
        BubbleRemindUseCase useCase = new BubbleRemindUseCase(ObjectIdentity.identityOf(activity));
        PresenterManager.getInstance().attach(useCase, null, new TaskRemindSubscriber(activity));
    }

    /**
     * Does nothing unless isShow is true and an activity exists, and does nothing while a previous
     * sign dialog is still showing. The dialog cannot be cancelled, and both of its buttons only
     * dismiss it.
     */
    private void showSignDialog(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "362c7f52eb02e1007472a124eed0eb9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "362c7f52eb02e1007472a124eed0eb9a");
            return;
        }
        if (!isShow || activity == null) {
            return;
        }
        if (signDialog != null && signDialog.getDialog() != null && signDialog.getDialog().isShowing()) {
            return;
        }
        String remindContentText = "尊敬的示例商家您好，您经营的门店区域开通了新的配送方式，鉴于您经营状况良好，作为试点商家，现将示例快送对您开放试用。" +
                "\n\n" +
                "示例快送的优势如下：" +
                "\n" +
                "1、配送范围扩大，服务范围最大可达6公里（具体配送范围根据当地站点情况而定，整体大于专送配送范围）" +
                "\n" +
                "2、配送服务时间长，部分站点可24小时营业" +
                "\n\n" +
                "示例快送也可后台自动发单，无需手动发单。若您同意试用示例快送服务，请点击下方申请按钮，收到您的申请后，我们会在3个工作日内为您进行配送方式更新。";
        signDialog = new MessageDialog.MessageDialogBuilder(activity)
                .setTitle("配送方式升级试用通知")
                .setContent(remindContentText)
                .setCancelable(false)
                .setPositiveButton("申请", new MessageDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(android.app.Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("放弃申请", new MessageDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(android.app.Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setGravity(Gravity.LEFT)
                .dialog;
        signDialog.show();
    }


    private void showSettleApplySuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "487b4d8e3dccb244ffe476ad276c8eeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "487b4d8e3dccb244ffe476ad276c8eeb");
            return;
        }
        new MessageDialog.MessageDialogBuilder(activity)
                .setTitle("您已申请成功")
                .setContent("")
                .setCancelable(false)
                .setPositiveButton("我知道了", new MessageDialog.OnViewCreatedListener() {
                    @Override
                    public void onClick(android.app.Dialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).dialog.show();
    }

    /**
     * Requests sign data and shows the sign dialog when the response says a popup is needed. A
     * null response or missing data does nothing.
     */
    public final void fetchSignData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a48eda6076d54681e837f1880f3a752f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a48eda6076d54681e837f1880f3a752f");
            return;
        }
        ObjectIdentity.setBaseUrl("getSign");
        SignManager.getInstance()
                .requestSign("getSign", new RetailSubscriber<RetailBaseResponse<SignBean>>() {
                    @Override
                    public void onSuccess(@NonNull RetailBaseResponse<SignBean> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ae7a3209ab2c4bad82a0262caab948f3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ae7a3209ab2c4bad82a0262caab948f3");
                            return;
                        }
                        if (response == null) return;
                        if (response.data == null) return;
                        boolean isShow = response.data.isShowPop == 0; // 0 表示需要弹窗
                        showSignDialog(isShow);
                    }
                });
    }

    /**
     * Hides both hints without removing them. The next updateTaskHint or updateTaskLoopHint call
     * reuses the same views.
     */
    private void clearTaskHintViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5521c72ee3c9850e37b02a2bb9f98e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5521c72ee3c9850e37b02a2bb9f98e9");
            return;
        }
        if (this.taskHintView != null) {
            this.taskHintView.setVisibility(View.GONE);
        }
        if (this.loopHintContainer != null) {
            this.loopHintContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string rather than null when PoiManager has no POI info.
     */
    private String getPoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df17ff280c0cd3f7e1bf229ce36400ec", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df17ff280c0cd3f7e1bf229ce36400ec");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null ? poiInfo.wmPoiId : "";
    }

    private boolean isPoiIdChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8daff33638f5be2aeb6513d8ca2b3e94", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8daff33638f5be2aeb6513d8ca2b3e94");
        }
        String newPoiId = getPoiId();
        return !TextUtils.equals(poiId, newPoiId);
    }

    private String getServerBizDataUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d3b67093f4a547e8fe7d2cfc362cb8b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d3b67093f4a547e8fe7d2cfc362cb8b");
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && !TextUtils.isEmpty(poiInfo.serverBizDataUrl) ? poiInfo.serverBizDataUrl :
                BIZ_DATA_ERROR_URL;
    }

    //创建各tab的item
    @Override
    public final List<PageTab.TabItem> createTabs() {
        // List order fixes the tab indices: workbench 0, IM 1, manage data 2, promotion 3, setting
        // 4. onTabChanged treats index 0 as the workbench, and reportTabClick covers exactly
        // indices 0–4.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0001ee8bab636c99408665fc5d57c37a", 4611686018427387904L)) {
            return (List<PageTab.TabItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0001ee8bab636c99408665fc5d57c37a");
        }
        ArrayList<PageTab.TabItem> tabs = new ArrayList<>();

        PageTab.TabItem workBenchTab = createTabItem(R.raw.dingdan, 0.6F, TopTabType.WORKBENCH, R.id.retail_home_tab_work_bench, Paladin.trace(R.drawable.icon_retail_home_order));
        PageTab.TabItem imTab = createTabItem(R.raw.sg_xiaoxi, 0.6F, TopTabType.IM, R.id.retail_home_tab_message, Paladin.trace(R.drawable.icon_retail_home_xiaoxi));
        PageTab.TabItem manageTab = createTabItem(R.raw.sg_jingyingzhidao, 0.6F, TopTabType.MANAGE_DATA, R.id.retail_home_tab_business_data, Paladin.trace(R.drawable.icon_retail_home_jingyingzhidao));
        PageTab.TabItem promotionTab = createTabItem(R.raw.sg_promotion, 0.6F, TopTabType.POI_PROMOTION, R.id.retail_home_tab_poi_promotion, Paladin.trace(R.drawable.icon_retail_home_promotion));
        PageTab.TabItem SettingTab = createTabItem(R.raw.sg_wode, 0.6F, TopTabType.SETTING, R.id.retail_home_tab_setting, Paladin.trace(R.drawable.icon_retail_home_wode));

        tabs.add(workBenchTab);
        tabs.add(imTab);
        tabs.add(manageTab);
        tabs.add(promotionTab);
        tabs.add(SettingTab);
        return tabs;
    }

    /**
     * After the base selection, the sticky event handler is registered if it is not already; the
     * EventBus isRegistered check keeps repeated calls harmless. Sticky registration delivers the
     * latest sticky RetailPoiInfo at once. The chosen tab is also recorded for ReachNoticeManager.
     */
    @Override
    public final void selectTab(@NonNull TopTabType tabType) {
        if (PatchProxy.isSupport(new Object[]{tabType}, this, changeQuickRedirect, false, "38ec9a5facb758dd1e89a4fa7b702da0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabType}, this, changeQuickRedirect, false, "38ec9a5facb758dd1e89a4fa7b702da0");
            return;
        }
        super.selectTab(tabType);
        if (eventHandler != null) {
            eventHandler.registerEventBus();
        }
        ReachNoticeManager.getInstance().currentTab = tabType;
    }

    @NonNull
    private PageTab.TabItem createTabItem(int iconResUrl, float iconScale, TopTabType tabType, int tabId, int iconResId) {
        if (PatchProxy.isSupport(new Object[]{iconResUrl, iconScale, tabType, tabId, iconResId}, this, changeQuickRedirect, false, "4b2a1cd80b20e1cadb77bd19edae5fd2", 4611686018427387904L)) {
            return (PageTab.TabItem) PatchProxy.accessDispatch(new Object[]{iconResUrl, iconScale, tabType, tabId, iconResId}, this, changeQuickRedirect, false, "4b2a1cd80b20e1cadb77bd19edae5fd2");
        }
        PageTab.TabItem tabItem = new PageTab.TabItem(iconResUrl, iconScale, 3,
                tabType.getValue(), iconResId);
        tabItem.id = tabId;
        return tabItem;
    }

    @NonNull
    private PageTab.TabItem createTabItemWithUrl(String lottieUrl, int fallBackRes, TopTabType tabType, int tabId) {
        if (PatchProxy.isSupport(new Object[]{lottieUrl, fallBackRes, tabType, tabId}, this, changeQuickRedirect, false, "8593f4fd72069a6b3d21be5b68c2f952", 4611686018427387904L)) {
            return (PageTab.TabItem) PatchProxy.accessDispatch(new Object[]{lottieUrl, fallBackRes, tabType, tabId}, this, changeQuickRedirect, false, "8593f4fd72069a6b3d21be5b68c2f952");
        }
        PageTab.TabItem tabItem = new PageTab.TabItem(lottieUrl, 0L, 3,
                fallBackRes, tabType.getValue());
        tabItem.id = tabId;
        return tabItem;
    }

    //创建各tab对应的Fragment
    @Override
    public final Fragment createFragment(TopTabType tabType) {
        // Every tab fragment, including rebuilt IM fragments from showTab, goes through here.
        // Flutter route fragments get a start timestamp added to their arguments.
        if (PatchProxy.isSupport(new Object[]{tabType}, this, changeQuickRedirect, false, "44d15387dff480118585ee4a9a70f433", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{tabType}, this, changeQuickRedirect, false, "44d15387dff480118585ee4a9a70f433");
        }
        Fragment fragment = createFragment2(tabType);
        // 注入页面启动时间戳
        if (fragment instanceof FlutterRouteFragment) {
            injectFlutterStartTime((FlutterRouteFragment) fragment);
        }
        return fragment;
    }

    private Fragment createFragment2(TopTabType tabType) {
        if (PatchProxy.isSupport(new Object[]{tabType}, this, changeQuickRedirect, false, "bc684db85479d13f9c70b293452f010f", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{tabType}, this, changeQuickRedirect, false, "bc684db85479d13f9c70b293452f010f");
        }
        AppLogger.logInfo(TAG, "create fragment by type : " + tabType.name());
        // TASK and SERVICES have cases here even though createTabs does not build them. An unknown
        // type throws in debug builds and falls back to the retail order fragment otherwise.
        switch (tabType) {
            // 消息
            case IM:
                return createIMFragment();
            case SERVICES:
                return MainApiFactory.getMain().getHomeFragment();
            case TASK:
                return createTaskFragment(RestaurantManager.getRetailPoiInfo());
            case MANAGE_DATA:
                return createManageDataFragment();
            case SETTING:
                return MeApiFactory.getMeApi().getFragment();
            case WORKBENCH:
                return createWorkbenchFragment(RestaurantManager.getRetailPoiInfo());
            case POI_PROMOTION:
                return createAdFragment();
            default: {
                if (AppEnv.isDebugMode()) {
                    throw new IllegalArgumentException("un-support topTabType:" + tabType);
                }
                return ApplicationInitLoader.getRetailOrder().getFragment();
            }
        }
    }

    /**
     * Uses the configured ad-home URL when its type is mrn, mach or h5; any other type loads
     * MACH_AD_HOME_URI instead.
     */
    private Fragment createAdFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9bbd963f3fae82f39ffc09a49f01728", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9bbd963f3fae82f39ffc09a49f01728");
        }
        String adHomeUrl = RetailPoiAdHomeUtils.getAdHomeUrl();
        String type = RetailPoiAdHomeUtils.getUrlType(adHomeUrl);
        switch (type) {
            case "mrn":
            case "mach":
            case "h5":
                return RetailPoiAdHomeFragment.newInstance(activity, adHomeUrl);
            default:
                return RetailPoiAdHomeFragment.newInstance(activity, MACH_AD_HOME_URI);
        }
    }

    /**
     * Adds mtf_ffp_start, the current time in milliseconds as a string, to the mtf_page_param map
     * in the fragment's arguments. The map is created and stored if it is missing, and the bundle
     * is set back on the fragment.
     */
    private void injectFlutterStartTime(FlutterRouteFragment flutterFragment) {
        if (PatchProxy.isSupport(new Object[]{flutterFragment}, this, changeQuickRedirect, false, "1b7228d9ed49af26c00ace2fdb5e948e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flutterFragment}, this, changeQuickRedirect, false, "1b7228d9ed49af26c00ace2fdb5e948e");
            return;
        }
        Bundle bundle = flutterFragment.getArguments();
        HashMap mtfPageParam = (HashMap) bundle.getSerializable("mtf_page_param");
        if (mtfPageParam == null) {
            mtfPageParam = new HashMap<>();
            bundle.putSerializable("mtf_page_param", mtfPageParam);
        }
        mtfPageParam.put("mtf_ffp_start", String.valueOf(System.currentTimeMillis()));
        flutterFragment.setArguments(bundle);
    }

    /**
     * Health B2C POIs get the health home fragment; all other POIs get the retail order fragment.
     */
    private Fragment createWorkbenchFragment(RetailPoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "c1ba5754c98583fde78fff8d73e3265c", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "c1ba5754c98583fde78fff8d73e3265c");
        }
        if (poiInfo.isHealthB2CPoi()) {
            return HealthHomeFragment.newInstance();
        } else {
            return ApplicationInitLoader.getRetailOrder().getFragment();
        }
    }

    /**
     * Health B2C POIs get a blank fragment with argument 1. Otherwise, a launch from the
     * single-settle guide opens the settle-in Flutter page. Any other launch opens the business
     * guide, whose route config may redirect it to a different destination URL, falling back to
     * the default URL when no config exists.
     */
    private Fragment createManageDataFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "278b68c800daacce32b123f1b403be97", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "278b68c800daacce32b123f1b403be97");
        }
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            return HealthBlankFragment.newInstance(1);
        } else {
            if (this.fromSingleSettleGuide) {
                FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(BusinessFlutterFragment.class);
                builder.uri = Uri.parse("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=SettleOperationPage&moduleName=reco_sc_e_flutter");
                return builder.build();
            } else {
                HornData.HornRouterData data = MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_business_guide&flap_entry=RetailBusinessGuidePage&moduleName=reco_sc_e_flutter");
                String url = data != null ? data.dstUrl
                        : "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_business_guide&flap_entry=RetailBusinessGuidePage&moduleName=reco_sc_e_flutter";
                return new FlutterRouteBuilder(BusinessFlutterFragment.class).setPageName(url).build();
            }
        }
    }

    /**
     * Health B2C POIs get a blank fragment with argument 2; all other POIs get the task-center
     * Flutter page.
     */
    private Fragment createTaskFragment(RetailPoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "215397edde47504fa6ff6383d61925c6", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "215397edde47504fa6ff6383d61925c6");
        }
        if (poiInfo.isHealthB2CPoi()) {
            return HealthBlankFragment.newInstance(2);
        } else {
            return new FlutterRouteBuilder(TaskCenterFlutterFragment.class)
                    .setPageName("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=task_center&flap_entry=TaskCenterPage&moduleName=reco_sc_e_flutter&api_preload=true")
                    .build();
        }
    }

    /**
     * 消息中心的Fragment&IM-FLutter-Fragment
     *
     * @return
     */
    private Fragment createIMFragment() {
        // Checked in priority order: health B2C POI, then the gray flag, then the message-center
        // switch, then the settings store, which chooses between the new and the older Flutter IM
        // home.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bbf979418b72f327f8de66de04ddb9b", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bbf979418b72f327f8de66de04ddb9b");
        }
        if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            FlutterRouteFragment.FlutterRouteFragmentBuilder b = new FlutterRouteFragment.FlutterRouteFragmentBuilder(HealthIMFragment.class);
            b.uri = Uri.parse("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=yiyao_im_new_home&flap_entry=YiYaoIMHomePage&moduleName=yiyao_fe_shangjia_flutter");
            return b.build();
        }
        // In gray mode the message fragment gets the POI's account second type, account type and
        // first category id. These default to 0, 0 and an empty string when the POI info or its
        // data-bury block is missing.
        if (GrayStrategyManager.getInstance().checkGrayEnabled()) {
            int secondType = 0;
            int accountType = 0;
            String categoryId = "";
            RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
            if (poiInfo != null && poiInfo.dataBury != null) {
                secondType = poiInfo.dataBury.accountSecondType;
                accountType = poiInfo.dataBury.accountType;
                categoryId = String.valueOf(poiInfo.dataBury.poiFirstCategoryId);
            }
            return MessageFragment.newInstance(secondType, accountType, categoryId);
        } else if (ChangeNotifier.getInstance().isMessageCenterEnabled()) {
            return new IMSessionFragment();
        } else {
            String imUrl = ImSettingsStore.INSTANCE.isNewImHomeEnabled()
                    ? "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_new_home&flap_entry=RetailIMNewHomePage&moduleName=reco_sc_e_flutter"
                    : "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_im_home&flap_entry=RetailIMHomePage&moduleName=reco_sc_e_flutter&flap_min_version=6.32.0";
            FlutterRouteFragment.FlutterRouteFragmentBuilder b = new FlutterRouteFragment.FlutterRouteFragmentBuilder(IMSessionFlutterFragment.class);
            b.uri = Uri.parse(imUrl);
            return b.build();
        }
    }

    /**
     * Rebuilds the task fragment after a POI change. A health POI whose fragment is not blank gets
     * a blank one. A task or blank fragment on an online, operating POI gets createTaskFragment,
     * which is still blank for health POIs. A blank fragment on a POI that is not online gets a
     * plain TaskFragment. In any other case nothing is replaced.
     */
    private void replaceTaskFragment(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5323231771e429c5a3b45aaf4bea674", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5323231771e429c5a3b45aaf4bea674");
            return;
        }
        RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
        Fragment fragment = getFragment(TopTabType.TASK);
        if (poiInfo.isHealthB2CPoi() && !(fragment instanceof HealthBlankFragment)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.replace(containerId, HealthBlankFragment.newInstance(), TopTabType.TASK.name());
            tx.commit();
        } else if ((fragment instanceof TaskFragment || fragment instanceof HealthBlankFragment) && poiInfo.isOnlineAndDoBusiness()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.replace(containerId, createTaskFragment(poiInfo), TopTabType.TASK.name());
            tx.commit();
        } else if (fragment instanceof HealthBlankFragment && !poiInfo.isOnlineAndDoBusiness()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.replace(containerId, new TaskFragment(), TopTabType.TASK.name());
            tx.commit();
        }
    }

    /**
     * Always puts the business guide Flutter page under the manage-data tag, after any
     * route-config redirect, without checking fromSingleSettleGuide. handleIntent calls it when
     * the change_guide_tab extra is set.
     */
    private void replaceBusinessFragment(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f881907994e8bd78021e69fb70680931", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f881907994e8bd78021e69fb70680931");
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction();
        HornData.HornRouterData data = MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_business_guide&flap_entry=RetailBusinessGuidePage&moduleName=reco_sc_e_flutter");
        String url = data != null ? data.dstUrl
                : "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_business_guide&flap_entry=RetailBusinessGuidePage&moduleName=reco_sc_e_flutter";
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(BusinessFlutterFragment.class);
        builder.uri = Uri.parse(url);
        FlutterRouteFragment fragment = builder.build();
        tx.replace(containerId, fragment, TopTabType.MANAGE_DATA.name());
        tx.commit();
    }
    /**
     * A health POI always gets a new health home fragment, even if one is already shown. A
     * non-health POI is switched back to the retail order fragment only when the workbench still
     * holds the health one.
     */
    private void replaceWorkbenchFragment(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959e701a1d839f8df03e7e94fee0eb50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959e701a1d839f8df03e7e94fee0eb50");
            return;
        }
        RetailPoiInfo poiInfo = RestaurantManager.getRetailPoiInfo();
        Fragment fragment = getFragment(TopTabType.WORKBENCH);
        if (poiInfo.isHealthB2CPoi()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.replace(containerId, HealthHomeFragment.newInstance(), TopTabType.WORKBENCH.name());
            tx.commit();
        } else if (!poiInfo.isHealthB2CPoi() && fragment instanceof HealthHomeFragment) {
            //如果是从和药切换到非和药，现将和药的fragment替换回去
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction tx = fragmentManager.beginTransaction();
            Fragment fragment2 = ApplicationInitLoader.getRetailOrder().getFragment();
            tx.replace(containerId, fragment2, TopTabType.WORKBENCH.name());
            tx.commit();
        }

    }

    @Override
    public final void handleIntent(Intent intent) {
        // Intents without a tab extra are ignored entirely, including change_guide_tab.
        String tab = intent.getStringExtra(TAB_KEY);
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        // The manage-data fragment is replaced before the tab switch, so that selecting the guide
        // tab below shows the new business guide page.
        if (intent.getBooleanExtra("change_guide_tab", false)) {
            replaceBusinessFragment();
        }
        // Values without a case, such as task, leave the selection unchanged.
        switch (tab) {
            case WORKBENCH_TAB:
                selectTab(TopTabType.WORKBENCH);
                break;
            case IM_TAB:
                selectTab(TopTabType.IM);
                break;
            case GUIDE_TAB:
                selectTab(TopTabType.MANAGE_DATA);
                break;
            case PROMOTION_TAB:
                selectTab(TopTabType.POI_PROMOTION);
                break;
            case MINE_TAB:
                selectTab(TopTabType.SETTING);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTabChanged(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "7331bf4290acefbf0c10c03e91203aba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "7331bf4290acefbf0c10c03e91203aba");
            return;
        }
        // After the base handling, index 0 (the workbench) requests sign data, and entering the
        // manage-data tab clears its dot. Every change then restarts authorization polling.
        super.onTabChanged(index);
        if (index == 0) {
            fetchSignData();
        } else if (index == getTabIndex(TopTabType.MANAGE_DATA)) {
            showManageDataBadge(false);
        }
        if (activity != null && !activity.isFinishing()) {
            RetailAuthorizationManager.getInstance().startPolling(activity, 1000);
            return;
        }
        AppLogger.logInfo(TAG, "activity is null or isFinishing");
    }

    @Override
    public final void onPoiInfoChanged() {

    }

    private int getDefaultTabIndex() {
        return 3;
    }

    /**
     * Fetches the badge once on first load, then installs a listener that replaces any earlier one
     * on the ManageDataManager singleton. Any positive count shows the manage-data dot; the style
     * argument is not used.
     */
    private void bindManageDataListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fd277af104324a442a63a83a233ee1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fd277af104324a442a63a83a233ee1c");
            return;
        }

        // 初次加载时的拉取数据
        fetchManageData();

        ManageDataManager.getInstance().listener = new ManageDataManager.BadgeChangeListener() {
            @Override
            public void onBadgeChanged(int count, int style) {
                showManageDataBadge(count > 0);
            }
        };
    }

    /**
     * 请求数据管理 BusinessTab 未读小黑点等信息的展示
     */
    private void fetchManageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ca8ef991a30b6162e93a0baf00dc97c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ca8ef991a30b6162e93a0baf00dc97c");
            return;
        }
        // The request is keyed by the activity's identity, and BusinessBadgeSubscriber applies the
        // result as a count or a dot.
        BusinessBadgeUseCase useCase = new BusinessBadgeUseCase(ObjectIdentity.identityOf(activity));
        PresenterManager.getInstance().attach(useCase, new BusinessBadgeSubscriber(activity));
    }

    @Keep
    private static final class SwitchTabData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;
    }


    /**
     * Despite its name, this subscriber drives the SETTING tab's dot from showType.isShow(), using
     * the result of getTaskCenterData.
     */
    private final class TaskCenterSubscriber extends LifecycleCallback<TaskIncreaseShowUseCase.ShowTypeResult> {

        public TaskCenterSubscriber(@NonNull android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            if (PatchProxy.isSupport(new Object[]{RetailHomeTopTabManager.this, lifecycleOwner}, this, changeQuickRedirect, false, "deb6c5904feb86e23e5a073c6462af4f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHomeTopTabManager.this, lifecycleOwner}, this, changeQuickRedirect, false, "deb6c5904feb86e23e5a073c6462af4f");
                return;
            }
        }

        @Override
        public final void handleComplete() {
        }

        @Override
        public final void handleResult(@NonNull TaskIncreaseShowUseCase.ShowTypeResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3af266385ecd3a2c5c0c9b4d1cb527e3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3af266385ecd3a2c5c0c9b4d1cb527e3");
                return;
            }
            // A result without a showType leaves the SETTING badge unchanged.
            if (result.showType == null) {
                return;
            }
            updateTabBadge(TopTabType.SETTING, result.showType.isShow());
        }
    }

    /**
     * Applies the manage-data badge style. Style 1 shows only a dot when there is unread activity.
     * Style 0 shows the count and no dot. Any other style clears both. For example, style 0 with 5
     * unread shows 5, and style 1 with 5 unread shows a dot.
     */
    private final class BusinessBadgeSubscriber extends LifecycleCallback<BusinessBadgeUseCase.BadgeResult> {

        public BusinessBadgeSubscriber(@NonNull android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            if (PatchProxy.isSupport(new Object[]{RetailHomeTopTabManager.this, lifecycleOwner}, this, changeQuickRedirect, false, "d9c88c5ebe582adf86b37d47720be352", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHomeTopTabManager.this, lifecycleOwner}, this, changeQuickRedirect, false, "d9c88c5ebe582adf86b37d47720be352");
                return;
            }
        }

        @Override
        public final void handleComplete() {
        }

        @Override
        public final void handleResult(@NonNull BusinessBadgeUseCase.BadgeResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d042c1d0a919802c10f98e57a66420c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d042c1d0a919802c10f98e57a66420c6");
                return;
            }
            BusinessBadge badge = result.badge;
            if (badge == null) {
                return;
            }
            int unreadActivityCount = badge.unreadActivityCount;
            int badgeStyle = badge.badgeStyle;
            if (badgeStyle == 1) {
                updateTabCount(TopTabType.MANAGE_DATA, 0);
                updateTabBadge(TopTabType.MANAGE_DATA, unreadActivityCount > 0 ? true : false);
            } else if (badgeStyle == 0) {
                updateTabCount(TopTabType.MANAGE_DATA, unreadActivityCount);
                updateTabBadge(TopTabType.MANAGE_DATA, false);
            } else {
                updateTabCount(TopTabType.MANAGE_DATA, 0);
                updateTabBadge(TopTabType.MANAGE_DATA, false);
            }
        }
    }

    /**
     * Receives bubble-remind results from fetchTaskCenterData and decides between the first-time
     * guide popup and the regular hints.
     */
    private final class TaskRemindSubscriber extends LifecycleCallback<BubbleRemindUseCase.BubbleRemindResult> {

        public TaskRemindSubscriber(@NonNull android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            if (PatchProxy.isSupport(new Object[]{RetailHomeTopTabManager.this, lifecycleOwner}, this, changeQuickRedirect, false, "05aa87fcce411303b63a0aeb276a15be", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailHomeTopTabManager.this, lifecycleOwner}, this, changeQuickRedirect, false, "05aa87fcce411303b63a0aeb276a15be");
                return;
            }
        }

        @Override
        public final void handleComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fa10e578575dc889ac3bd8e3b5ab16b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fa10e578575dc889ac3bd8e3b5ab16b");
                return;
            }
            updateTabBadge(TopTabType.TASK, false);
            updateTaskHint(false);
            updateTaskLoopHint(false);
        }

        @Override
        public final void handleResult(@NonNull BubbleRemindUseCase.BubbleRemindResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3cbcd6da482cc5a94582b2b3bdab4ffb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3cbcd6da482cc5a94582b2b3bdab4ffb");
                return;
            }
            if (result.remindBean == null) {
                return;
            }
            // Only remind types 1 and 2 ask for a guide. The guide is shown only for the first
            // bubble this manager receives: hadBubble is read before taskCenterBubble is
            // overwritten, so every later result goes through initBadgeConfig.
            boolean needShowGuide = result.remindBean.remindType == 1 || result.remindBean.remindType == 2;
            // 之前已有提醒数据时不再弹出引导
            boolean hadBubble = taskCenterBubble != null;
            taskCenterBubble = result.remindBean;
            // The exposure event is sent for every result except the one directly after a
            // task_center_tab_refresh event, which set taskRemindRefreshed.
            if (!taskRemindRefreshed) {
                AnalyticsHelper
                        .createBuilder("c_ixvoza_online_e_atsg0i5l", "b_ixvoza_online_e_1brxv7yj_mv")
                        .addParams(buildTaskParams())
                        .sendView();
            }
            taskRemindRefreshed = false;
            if (hadBubble || !needShowGuide) {
                initBadgeConfig();
                return;
            }
            int taskTabIndex = getTabIndex(TopTabType.TASK);
            // No guide is shown while the user is already on the task tab, and none is shown later
            // either, because the bubble is now stored.
            if (pageTab == null || getCurrentIndex() == taskTabIndex) {
                return;
            }
            View targetView = pageTab.getChildAt(taskTabIndex);
            showTaskGuide(targetView);
        }
    }

    /**
     * Bridges EventBus events to the manager through a weak reference. Each event is dropped once
     * the manager has been collected.
     */
    public static final class TabEventHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<RetailHomeTopTabManager> managerRef;

        public TabEventHandler(RetailHomeTopTabManager manager) {
            if (PatchProxy.isSupport(new Object[]{manager}, this, changeQuickRedirect, false, "4d13e5d056a92699dc84d5d14718233c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, "4d13e5d056a92699dc84d5d14718233c");
                return;
            }
            this.managerRef = new WeakReference<>(manager);
        }

        /**
         * registerSticky is used so that a RetailPoiInfo posted as sticky before registration is
         * still delivered. The isRegistered check keeps selectTab from registering it twice.
         */
        public final void registerEventBus() {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().registerSticky(this);
            }
        }

        private void unregisterEventBus() {
            EventBus.getDefault().unregister(this);
        }

        private boolean hasLiveManager() {
            return managerRef != null && managerRef.get() != null;
        }

        /**
         * Three string events are handled. task_center_tab_refresh refetches bubble data without a
         * second exposure event. business_tab_refresh shows the manage-data dot.
         * FRAGMENT_CREATE_SUCCESS advances the pending-tab counter. Other strings are ignored.
         */
        public final void onEventMainThread(String event) {
            if (TextUtils.equals("task_center_tab_refresh", event)) {
                // 任务中心刷新
                if (hasLiveManager()) {
                    RetailHomeTopTabManager manager = managerRef.get();
                    manager.taskRemindRefreshed = true;
                    manager.fetchTaskCenterData();
                }
            } else if (TextUtils.equals("business_tab_refresh", event)) {
                // 业务tab刷新
                if (hasLiveManager()) {
                    RetailHomeTopTabManager manager = managerRef.get();
                    manager.showManageDataBadge(true);
                }
            } else if (TextUtils.equals("FRAGMENT_CREATE_SUCCESS", event)) {
                if (hasLiveManager()) {
                    RetailHomeTopTabManager manager = managerRef.get();
                    manager.handlePendingTab();
                }
            }
        }

        /**
         * After a POI change it rebuilds the task and workbench fragments, requests sign data only
         * for a non-null event, resets any TaskFragment, refetches bubble and SETTING-badge data,
         * and reloads the session config.
         */
        public final void onEventMainThread(RetailPoiInfo event) {
            if (hasLiveManager()) {
                RetailHomeTopTabManager manager = managerRef.get();
                manager.replaceTaskFragment();
                manager.replaceWorkbenchFragment();
                if (event != null) {
                    manager.fetchSignData();
                }
                manager.refreshTaskFragment();
                // 刷新任务中心tab信息
                manager.fetchTaskCenterData();
                manager.getTaskCenterData();
                SessionCenter2.getInstance().loadSessionConfig(null);
            }
            // The sticky event is removed after handling, so the next registration from selectTab
            // does not replay it. This happens even when the manager is gone.
            if (event != null) {
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    private void getTaskCenterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "752882942ca748746fcd7fd6d8285b9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "752882942ca748746fcd7fd6d8285b9d");
            return;
        }
        // Keyed by the activity's identity, with ShowTypeParams built from 2. TaskCenterSubscriber
        // applies the result to the SETTING tab badge.
        TaskIncreaseShowUseCase useCase = new TaskIncreaseShowUseCase(ObjectIdentity.identityOf(activity));
        TaskIncreaseShowUseCase.ShowTypeParams params = new TaskIncreaseShowUseCase.ShowTypeParams(2);
        PresenterManager.getInstance().attach(useCase, params, new TaskCenterSubscriber(activity));
    }

    /**
     * Shows the first-remind text in a popup above the task tab. It needs a live activity, an
     * anchor view and non-empty firstRemindContent. Any popup already showing is dismissed first,
     * and a new one is created each time.
     */
    private void showTaskGuide(View targetView) {
        if (PatchProxy.isSupport(new Object[]{targetView}, this, changeQuickRedirect, false, "8e18d9377013075c85964816a9f72e8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{targetView}, this, changeQuickRedirect, false, "8e18d9377013075c85964816a9f72e8b");
            return;
        }
        if (this.activity == null || this.activity.isFinishing() || targetView == null) {
            return;
        }
        if (this.taskCenterBubble == null || TextUtils.isEmpty(this.taskCenterBubble.firstRemindContent)) {
            return;
        }
        if (this.firstRemindPopup != null && this.firstRemindPopup.isShowing()) {
            this.firstRemindPopup.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        this.firstRemindPopup = new PopupWindow(this.activity);
        View view = inflater.inflate(Paladin.trace(R.layout.retail_task_tab_guide), null);
        ((TextView) view.findViewById(R.id.task_guide)).setText(this.taskCenterBubble.firstRemindContent);
        this.firstRemindPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initBadgeConfig();
            }
        });
        this.firstRemindPopup.setContentView(view);
        this.firstRemindPopup.setOutsideTouchable(true);
        this.firstRemindPopup.setFocusable(true);

        this.firstRemindPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // measure(0, 0) measures with unspecified specs, giving the popup's natural size before it
        // is shown so the offsets can use it.
        view.measure(0, 0);
        int popupLayoutWidth = view.getMeasuredWidth();
        int popupLayoutHeight = view.getMeasuredHeight();
        // x centres the popup over the anchor, then shifts it 5dp left. y lifts it by its own
        // height plus the anchor's height, then lowers it 5dp. For example, a 200×80 popup over a
        // 100×120 tab gives x = -50 - 5dp and y = -200 + 5dp.
        this.firstRemindPopup.showAsDropDown(targetView,
                -(popupLayoutWidth - targetView.getMeasuredWidth()) / 2 - DisplayUtil2.dpToPx(5.0f),
                -(popupLayoutHeight + targetView.getMeasuredHeight()) + DisplayUtil2.dpToPx(5.0f),
                Gravity.BOTTOM | Gravity.LEFT);
    }

    private void handlePendingTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7a564ceff943f0cf87340aefb45c287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7a564ceff943f0cf87340aefb45c287");
            return;
        }
        // Acts only on the second FRAGMENT_CREATE_SUCCESS event. The first and third events onward
        // do nothing, so pendingTab is applied at most once.
        tabSelectCount ++;
        if (tabSelectCount == 2 && !TextUtils.isEmpty(pendingTab)) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // The pending tab is applied and cleared only for health B2C POIs, and only workbench,
            // im and mine are mapped. Any other value is cleared without a selection.
            if (retailPoiInfo.isHealthB2CPoi()) {
                switch (pendingTab) {
                    case WORKBENCH_TAB:
                        selectTab(TopTabType.WORKBENCH);
                        break;
                    case IM_TAB:
                        selectTab(TopTabType.IM);
                        break;
                    case MINE_TAB:
                        selectTab(TopTabType.SETTING);
                        break;
                    default:
                        break;
                }
                pendingTab = "";
            }
        }
    }
}
