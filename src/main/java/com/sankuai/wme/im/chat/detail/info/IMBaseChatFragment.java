/*
 * Chat-session fragment that extends the IM kit's session screen with broadcast-driven actions,
 * Mach-rendered title and banner cards, and a paced outgoing-message queue. onCreate registers a
 * receiver that routes actions to quick-reply clearing, refresh hooks, coupon sending and queued
 * sends; onDestroy unregisters it, drops pending send tasks and releases the Mach instances.
 * machPresenter is only created by initMach, so the pre-send, query-result and receive hooks skip
 * their Mach work until that has run. The title and banner each take one of two forms depending on
 * dialog mode: plain layouts filled by setTitleText and bindOrderBanner, or Mach containers
 * rendered from titleJson and bannerJson once their bundles load. Subclasses add chat-specific
 * behaviour through onRefreshChatInfo, onFunctionClick and onOrderInfoLoaded.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.im.chat.bean.IMSendMessage;
import com.sankuai.wme.im.chat.bean.IMMessageHolder;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMChatTitleInfo;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;
import com.sankuai.wme.im.chat.detail.sendpanel.BaseSendPanelAdapter;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.mach.ImMachData;
import com.sankuai.wme.im.mach.MachCardPresenter;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.wme.im.mach.MachBundleRenderListener;
import com.sankuai.wme.im.manager.IMBroadcastReceiverManager;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.utils.NumberFormatUtils;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.utils.IMMessageUtil;
import com.sankuai.wme.im.view.generalMsg.bean.IMCouponInfoItem;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.StatusBarUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Also acts as the ImMachData source for the presenter it creates, supplying commonDataInfo,
 * sessionExtra and the live extraParams map through the getters near the end.
 */
public class IMBaseChatFragment extends SessionFragment implements ImMachData {

    /**
     * Tag shared by every delayed send task, so onDestroy can remove all pending sends in one
     * call.
     */
    public static final String SEND_MESSAGE_TAG = "IM_SEND_MESSAGE_TAG";
    /**
     * Action forwarded to onFunctionClick. Senders must use the same string, because the receiver
     * only gets actions added to the filter in onCreate.
     */
    public static final String FUNCTION_CLICK_ACTION = "ACTION_WMB_IM_FUNCTION_CLICK";

    public static final String TAG = "IMBaseChatFragment";

    /**
     * FIFO of messages waiting to go out. processSendQueue drains it one holder per delayed task.
     */
    public ConcurrentLinkedQueue<IMMessageHolder> sendQueue = new ConcurrentLinkedQueue<>();
    /**
     * True from the moment a delayed send task is posted until that task has sent its message.
     * While it is set, processSendQueue posts nothing new.
     */
    public boolean sending = false;
    /** 额外动态参数 **/
    public volatile Map<String, Object> extraParams = new HashMap<>();

    /**
     * Only receives the actions registered in onCreate. Set to null after a successful unregister
     * in onDestroy.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Comparing on the literal means a null action matches no branch and the intent is
            // ignored.
            if ("WMBIMEditQuickReplyVCPoped".equals(action)) {
                SessionRepository.getInstance().clearQuickReplies();
            } else if ("ACTION_WMB_IM_REFRESH_CHAT_INFO".equals(action)) {
                onRefreshChatInfo();
            } else if ("ACTION_WMB_IM_REFRESH_CHAT_LIST".equals(action)) {
                refreshMsgListView();
            } else if ("im_send_coupon".equals(intent.getAction())) {
                handleCouponMessage(intent);
            } else if ("im_send_message".equals(intent.getAction())) {
                handleSendMessage(intent);
            } else if (FUNCTION_CLICK_ACTION.equals(intent.getAction())) {
                onFunctionClick(intent);
            }
        }
    };

    /** mach 动态卡片 presenter **/
    public MachCardPresenter machPresenter;
    /**
     * Set by initMach and null when parsing yields nothing. onQueryMsgResult then skips Mach
     * message loading.
     */
    public WMCommonDataInfo commonDataInfo;
    /**
     * Handed to Mach consumers through getSessionId6.
     */
    public String sessionExtra;
    /**
     * Passed unparsed to the send panel by refreshInputTopBundle.
     */
    public String inputTopJson;
    /**
     * Parsed two ways: as IMChatTitleInfo for the dialog title text, and as a generic map for the
     * Mach title card.
     */
    public String titleJson;
    /**
     * Built in the title bundle callback and reused by refreshTitleBundle. Released in onDestroy.
     */
    public Mach titleMach;
    /**
     * Parsed into a map each time the banner card is rendered or refreshed.
     */
    public String bannerJson;
    public Mach bannerMach;
    /**
     * Only inflated in dialog mode by createBannerView. bindOrderBanner does nothing while it is
     * null.
     */
    public View bannerView;
    /**
     * Only assigned by createTitleView, so setTitleText has no effect outside dialog mode.
     */
    public TextView titleTextView;

    @Override
    public long getTimestamp() {
        // Returns 0 in every case.
        return 0L;
    }

    /**
     * Base value 0. handleCouponMessage uses it as the coupon group_id for channel 1001, and
     * subclasses can override it.
     */
    public long getGroupId() {
        return 0L;
    }

    @Override
    public boolean onScrollFromLeft() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Adds a monitor observer tied to this fragment's lifecycle each time the fragment
        // attaches.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the host is not a SessionActivity, sessionActivity stays null and autofill is left
        // unchanged.
        if (getActivity() instanceof SessionActivity) {
            sessionActivity = ((SessionActivity) getActivity());
            setAutofillDisabled();
        }

        // API 23 and above get the light status bar; older versions use the compatible variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils2.setLightStatusBar(getActivity());
        } else {
            StatusBarUtils2.setCompatStatusBar(getActivity());
        }

        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WMBIMEditQuickReplyVCPoped");
        intentFilter.addAction("ACTION_WMB_IM_REFRESH_CHAT_INFO");
        intentFilter.addAction("ACTION_WMB_IM_REFRESH_CHAT_LIST");
        intentFilter.addAction("im_send_coupon");
        intentFilter.addAction("im_send_message");
        intentFilter.addAction(FUNCTION_CLICK_ACTION);
        // Android 13+ registers the receiver as not exported. Older versions instead require the
        // package-specific permission, so only senders holding it can deliver these broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Marks the chat page as open and mutes push sounds while the view exists. onDestroyView
        // undoes both, so the two must stay paired.
        IMManager.getInstance().inChatPage = true;
        PushSoundManager.getInstance().setMuted(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        IMManager.getInstance().inChatPage = false;
        PushSoundManager.getInstance().setMuted(false);
        // Drops the identity entry kept for this fragment instance.
        ObjectIdentity.release(ObjectIdentity.identityOf(this));
    }

    @Override
    public void onDestroy() {
        // receiver is nulled only after a successful unregister, so a later onDestroy will not try
        // again. If unregister throws, the warning is logged and the field keeps its value.
        if (receiver != null) {
            try {
                getActivity().unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                AppLogger.logWarning(TAG, e);
            }
        }
        // Cancels posted send tasks before clearing the queue and flag, so no queued message fires
        // after destruction.
        ThreadManager.getInstance().removeTasks(SEND_MESSAGE_TAG);
        sendQueue.clear();
        sending = false;

        // These instances exist only if a bundle loaded outside dialog mode.
        if (bannerMach != null) {
            bannerMach.release();
        }
        if (titleMach != null) {
            titleMach.release();
        }

        super.onDestroy();
        // The presenter is cancelled after the superclass teardown.
        if (machPresenter != null) {
            machPresenter.cancel();
        }
    }

    @Override
    public boolean onPreSendMessage(UIMessage message) {
        // Only raw messages of type 16 are preloaded as dynamic cards before sending. The return
        // value still comes from the superclass.
        if (machPresenter != null && message != null && message.getRawMsg() != null
                && message.getRawMsg().getMsgType() == 16) {
            machPresenter.preloadDynamicCard(message.getRawMsg());
        }
        return super.onPreSendMessage(message);
    }

    @Override
    public void onQueryMsgResult(int rescode, String extra, List<UIMessage> msgList, int msgCnt, boolean isForward) {
        if (commonDataInfo != null) {
            // Mach loading runs only when msgCnt is 1, 2 or 4 and common data was parsed.
            if (msgCnt == 1
                    || msgCnt == 2
                    || msgCnt == 4) {
                // Uses the size of the whole current message list, not just the queried batch. The
                // presenter loads messages only if attach accepts that count.
                int msgCount = CollectionUtils2.size(getMsgList());
                if (machPresenter != null && machPresenter.attach(msgCount)) {
                    machPresenter.loadMessages();
                }
            }
        }
        super.onQueryMsgResult(rescode, extra, msgList, msgCnt, isForward);
    }

    @Override
    public void onSendMsg(int rescode, UIMessage msg) {
        // A nonzero rescode is a failure. It is reported to the chain monitor and seed log with
        // the code and the message text, or "" when msg is null. Zero reports success. Both paths
        // then call the superclass.
        if (rescode != 0) {
            AppLogger.logInfo("onSendMessageResult fail rescode:" + rescode);
            String sendMessage = msg == null ? "" : msg.toString();
            ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo("business_basic_function2",
                    "modules_im_send_message", "im_send_error", "onSendMessageResult fail rescode:" + rescode, sendMessage));
            //mv打点,发送消息
            SeedManager.getInstance().seedStore.savePmLog("71000024",
                    "send_message", "fail", String.valueOf(rescode), sendMessage);
        } else {
            ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("business_basic_function2",
                    "modules_im_send_message", "im_send_success", null));
            //mv打点,发送消息
            SeedManager.getInstance().seedStore.savePmLog("71000024",
                    "send_message", "success");
        }
        super.onSendMsg(rescode, msg);
    }

    @Override
    public void onReceiveMsg(List<UIMessage> msgList) {
        // Forwards to the presenter only raw type-16 messages whose chat id equals the current
        // session's. For example, a type-16 message from another chat is skipped.
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (CollectionUtils2.isNotEmpty(msgList) && machPresenter != null && sessionId != null) {
            List<IMMessage> messageList = new ArrayList<>();
            for (UIMessage message : msgList) {
                if (message != null && message.getRawMsg() != null) {
                    IMMessage msg = message.getRawMsg();
                    if (msg.getMsgType() == 16) {
                        long cid = msg.getChatId();
                        if (cid == sessionId.getChatId()) {
                            messageList.add(msg);
                        }
                    }
                }
            }
            if (!messageList.isEmpty()) {
                machPresenter.onMessagesLoaded(messageList);
            }
        }

        // The superclass receives the full list whether or not any message was forwarded.
        super.onReceiveMsg(msgList);
    }

    /**
     * Created lazily by getLoadingDialog and reused after that.
     */
    public SafeProgressDialog loadingDialog;
    /**
     * Set in onCreate only when the host activity is a SessionActivity.
     */
    public SessionActivity sessionActivity;

    /**
     * Stores the parsed common data and the extra string. It creates the presenter only when both
     * the parsed info and the current session id are non-null. Any exception is logged and
     * swallowed, which can leave machPresenter null.
     */
    public final void initMach(String commonDataInfoStr, String sessionExtra) {
        try {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            commonDataInfo = IMMessageUtil.parseCommonDataInfo(commonDataInfoStr);
            this.sessionExtra = sessionExtra;
            if (commonDataInfo != null && sessionId != null) {
                // Passes this fragment as the presenter's ImMachData source.
                machPresenter = new MachCardPresenter(sessionId, getActivity(), this);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "onCreateMachPresenter Mach预加载错误" + e);
        }
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        // In dialog mode, builds the dialog title and takes its text from titleJson. Otherwise,
        // inflates the conversation title with a back button and fills its content area with a
        // Mach card once the bundle loads.
        return new DefaultTitleBarAdapter() {
            @Override
            public View createView(Context context, ViewGroup parent) {
                if (isDialogMode2()) {
                    View view = createTitleView(context, parent);
                    // A null titleJson, or a parse that yields null, leaves the title text
                    // unchanged.
                    if (titleJson != null) {
                        IMChatTitleInfo title = new Gson().fromJson(titleJson, IMChatTitleInfo.class);
                        if (title != null) {
                            setTitleText(title.title);
                        }
                    }
                    return view;
                } else {
                    // With attachToRoot set to true, inflate returns parent itself, so the lookups
                    // below search the whole parent.
                    View titleView = LayoutInflater.from(context).inflate(getLayoutID(), parent, true);
                    View back = titleView.findViewById(R.id.img_back);
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Finishes the host only if the fragment is still attached.
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                    final FrameLayout machView = (FrameLayout) titleView.findViewById(R.id.fl_im_chat_title_content);
                    // The callback can arrive after the fragment has detached. Rendering happens
                    // only if titleJson is non-empty and an activity still exists at that moment.
                    IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.TITLE, new IMMachLoaderManager.LoadCallback() {
                        @Override
                        public void onLoadSuccess(CacheItem item) {
                            Activity activity = getActivity();
                            if (!TextUtils.isEmpty(titleJson) && activity != null) {
                                Map<String, Object> data = new Gson().fromJson(titleJson, new TypeToken<HashMap<String, Object>>(){}.getType());
                                // Each successful load builds a new Mach instance into titleMach.
                                // The render listener is added after the first render call.
                                titleMach = IMMachLoaderManager.getInstance().createMachBuilder().build();
                                titleMach.initWithBundle(activity, machView, item);
                                titleMach.render(data);
                                MachBundleRenderListener listener = new MachBundleRenderListener(IMMachBundleType.TITLE, titleMach, data);
                                titleMach.addRenderListener(listener);
                            }
                        }
                    });

                    return titleView;
                }
            }
        };
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        // Dialog mode returns a plain banner that bindOrderBanner fills later. Otherwise it
        // returns an empty Mach container that is rendered when the banner bundle arrives.
        return new IBannerAdapter() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container) {
                if (isDialogMode2()) {
                    return createBannerView(getActivity());
                } else {
                    // Returned straight away. The Mach card is drawn into it inside the load
                    // callback, and only when bannerJson is non-empty and an activity exists.
                    final ViewGroup machView = new MachViewGroup(getContext());
                    IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.BANNER, new IMMachLoaderManager.LoadCallback() {
                        @Override
                        public void onLoadSuccess(CacheItem item) {
                            Activity activity = getActivity();
                            if (!TextUtils.isEmpty(bannerJson) && activity != null) {
                                Map<String, Object> data = new Gson().fromJson(bannerJson, new TypeToken<HashMap<String, Object>>(){}.getType());
                                bannerMach = IMMachLoaderManager.getInstance().createMachBuilder().build();
                                bannerMach.initWithBundle(activity, machView, item);
                                bannerMach.render(data);
                                MachBundleRenderListener listener = new MachBundleRenderListener(IMMachBundleType.BANNER, bannerMach, data);
                                bannerMach.addRenderListener(listener);
                            }
                        }
                    });

                    return machView;
                }
            }

            @Override
            public boolean isOverlay() {
                return false;
            }

            @Override
            public void onDestroy() {

            }
        };
    }

    /**
     * Layout used for the non-dialog title. It must contain img_back and fl_im_chat_title_content,
     * which getTitleBarAdapter looks up.
     */
    public int getLayoutID() {
        return R.layout.im_chat_conversation_title;
    }

    private View createTitleView(Context context, ViewGroup parent) {
        // Inflated with attachToRoot set to true, so view is the parent and the returned view is
        // the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.imchat_dialog_detail_title, parent, true);
        titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        View close = view.findViewById(R.id.iv_dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while closing the session is swallowed.
                try {
                    SessionFragment fragment = SessionContext.obtainSessionFragment(v);
                    if (fragment != null) {
                        fragment.closeSession();
                    }
                } catch(Exception e) {
                    // ignore
                }
            }
        });
        TextView fullScreen = (TextView) view.findViewById(R.id.tv_full_chat);
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionFragment fragment = SessionContext.obtainSessionFragment(v);
                if (fragment != null) {
                    fragment.enterFullScreenMode();
                }
            }
        });
        return view;
    }

    /**
     * Stores chatInfo under "chat_info" in the session's extra bundle. It silently does nothing if
     * the params or the bundle are missing.
     */
    public final void setChatInfo(IMBaseChatInfo chatInfo) {
        if (getSessionParams() == null || getSessionParams().getExtraParamBundle() == null) {
            return;
        }
        Bundle params = getSessionParams().getExtraParamBundle();
        params.putSerializable("chat_info", chatInfo);
    }

    /**
     * Reads dialog mode from the session context on every call instead of caching it.
     */
    public final boolean isDialogMode2() {
        return SessionContext.obtain(getContext()).getParams().isDialogMode();
    }

    /**
     * Applies only in dialog mode once the title view exists. Empty text keeps the previous title.
     */
    private void setTitleText(CharSequence text) {
        if (titleTextView != null && isDialogMode2()) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            titleTextView.setText(text);
        }
    }

    private View createBannerView(Context context) {
        // Inflated without a parent, so the layout root is returned and kept in bannerView for
        // bindOrderBanner.
        bannerView = LayoutInflater.from(context).inflate(R.layout.imchat_dialog_detail_banner, null);
        return bannerView;
    }

    /**
     * Requires the dialog-mode banner and a non-null order. It makes the banner visible, fills the
     * number, status and time lines, and makes the banner open the order detail page.
     */
    public final void bindOrderBanner(final IMOrderInfo orderInfo) {
        if (bannerView != null && orderInfo != null) {
            bannerView.setVisibility(View.VISIBLE);
            TextView tvId = (TextView) bannerView.findViewById(R.id.tv_banner_order_num);
            TextView tvTitle = (TextView) bannerView.findViewById(R.id.tv_banner_order_status);
            TextView tvDesc = (TextView) bannerView.findViewById(R.id.tv_banner_order_time);
            // For example, order_num 12 shows as "#12".
            tvId.setText("#" + orderInfo.order_num);
            OrderApi.getOrder();
            // The time line is picked in this order: customer pickup, then a positive
            // delivery_btime, then the estimated arrival. estimateArrivalTime is in seconds; for
            // example, 1000 becomes 1,000,000 ms before formatting as HH:mm.
            if (orderInfo.isCustomerFetch()) {
                tvDesc.setText(String.format(TextResources.getString(R.string.order_fetch_food_child_time_im), orderInfo.delivery_btime_fmt));
            } else if (orderInfo.delivery_btime > 0) {
                tvDesc.setText(String.format(TextResources.getString(R.string.order_logistics_pre_time_im), orderInfo.delivery_btime_fmt));
            } else {
                tvDesc.setText(String.format(TextResources.getString(R.string.order_logistics_time_im), TextResources.getString(R.string.order_current_logistics_time), TimeUtil2.formatTime("HH:mm", orderInfo.estimateArrivalTime * 1000L)));
            }

            // Statuses 2, 8 and 9 use fixed titles, and 8 and 9 also overwrite the time line with
            // utime formatted as MM.dd HH:mm. Any other status shows status_desc.
            if (orderInfo.order_status == 2) {
                tvTitle.setText(TextResources.getString(R.string.im_order_new));
            } else if (orderInfo.order_status == 8) {
                tvTitle.setText(TextResources.getString(R.string.im_order_finish));
                tvDesc.setText(String.format(TextResources.getString(R.string.order_finish_time_im), TimeUtil2.formatTime("MM.dd HH:mm", orderInfo.utime * 1000L)));
            } else if (orderInfo.order_status == 9) {
                tvTitle.setText(TextResources.getString(R.string.im_order_cancel));
                tvDesc.setText(String.format(TextResources.getString(R.string.order_cancel_time_im), TimeUtil2.formatTime("MM.dd HH:mm", orderInfo.utime * 1000L)));
            } else {
                tvTitle.setText(orderInfo.status_desc);
            }

            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the activity the tracker reports as current rather than the fragment's
                    // own host, and does nothing when there is none.
                    Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                    if (activity == null) {
                        return;
                    }
                    OceanEventTracker.trackClickSwitchEntry(activity);
                    // The detail route carries the order's view_id, not its numeric id.
                    WmRouterHelper.getInstance().buildMtfPage("order/detail&mtf_channel=waimai_e_flutter_order&orderViewId=" + orderInfo.view_id).start(activity);
                }
            });
        }
    }

    /**
     * Ids of zero or below are ignored. Errors and completion are dropped, and each non-null
     * emitted order is passed to onOrderInfoLoaded.
     */
    public final void loadOrder(long orderId) {
        if (orderId > 0) {
            IMUtils2.getOrderInfo(ConvertUtils.longToString(orderId)).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    // The emitted item is cast directly, so anything other than an IMOrderInfo
                    // throws here.
                    IMOrderInfo orderInfo = (IMOrderInfo) o;
                    handleOrderInfo(orderInfo);
                }

                private void handleOrderInfo(IMOrderInfo orderInfo) {
                    if (orderInfo != null) {
                        onOrderInfoLoaded(orderInfo);
                    }
                }
            });
        }

    }

    /**
     * Empty in the base class. Subclasses override it to react to orders fetched by loadOrder.
     */
    public void onOrderInfoLoaded(IMOrderInfo info) {

    }

    /**
     * Reads the "data" extra as JSON and requires a coupon_info object. It fills in the channel
     * key, poi id, group id and im_type, builds a summary, and sends the coupon as a general
     * message. Any exception is logged and the coupon is not sent.
     */
    private void handleCouponMessage(Intent intent) {
        try {
            if (intent.hasExtra("data")) {
                String data = intent.getStringExtra("data");
                JSONObject jsonObject = new JSONObject(data);
                JSONObject couponJson = jsonObject.optJSONObject("coupon_info");
                String channelKey = jsonObject.optString("channel_url_key");
                if (couponJson != null) {
                    IMCouponInfoItem.CouponInfo couponInfo = new Gson().fromJson(couponJson.toString(), IMCouponInfoItem.CouponInfo.class);
                    SessionId sessionId = SessionCenter.getInstance().getSessionId();
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    couponInfo.channel_url_key = channelKey;
                    // Falls back to 0 when there is no poi info or its id does not parse as a
                    // long.
                    couponInfo.poi_id = (poiInfo == null ? 0L : NumberUtils.parseLong(poiInfo.wmPoiId, 0L));
                    // Channels other than 1001, 1025 and 1036 keep the group_id and im_type that
                    // came from the JSON.
                    int type = sessionId.getChannel();
                    if (type == 1001) {
                        couponInfo.group_id = getGroupId();
                        couponInfo.im_type = 1;
                    } else if (type == 1025) {
                        couponInfo.group_id = (sessionId != null ? sessionId.getChatId() : 0L);
                        couponInfo.im_type = 3;
                    } else if (type == 1036) {
                        couponInfo.group_id = (sessionId != null ? sessionId.getChatId() : 0L);
                        couponInfo.im_type = 5;
                    }

                    String msg = null;
                    // A summary is built only for categories 1 and 2. For example, category 2 with
                    // promotion 85 formats 8.5. Other categories are sent without a summary.
                    if (couponInfo.category == 1) {
                        msg = "您收到一张满" + NumberFormatUtils.formatMoney(couponInfo.limit_price) + "减" + NumberFormatUtils.formatMoney(couponInfo.promotion) + "优惠券，赶快领取使用吧";
                    } else if (couponInfo.category == 2) {
                        msg = "您收到一张" + NumberFormatUtils.formatMoney(couponInfo.promotion / 10.0) + "折商品券，赶快领取使用吧";
                    }

                    // Wrapped as item type 601, then serialized with Gson and encoded as UTF-8 for
                    // the general message body.
                    IMCouponInfoItem item = new IMCouponInfoItem(601, couponInfo);
                    String json = new Gson().toJson(item);
                    GeneralMessage message = IMKitMessageUtils.createGeneralMessage(json.getBytes("utf-8"));
                    if (!TextUtils.isEmpty(msg)) {
                        message.setSummary(msg);
                    }
                    // Coupons are sent at once and bypass the paced send queue.
                    IMUIManager.getInstance().sendSimpleMessage(message, false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(TAG, e);
        }
    }

    /**
     * Parses the "data" extra into an IMSendMessage. Type 1 builds a text message, 2 an event
     * message, and 3 a general message from body. The result is queued with its sendType, and
     * failures are logged.
     */
    private void handleSendMessage(Intent intent) {
        try {
            if (intent.hasExtra("data")) {
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)) {
                    IMSendMessage msg = new Gson().fromJson(data, IMSendMessage.class);
                    if (msg != null) {
                        IMMessage imMessage = null;
                        switch (msg.messageType) {
                            case 1:
                                imMessage = IMKitMessageUtils.createTextMessage(msg.text);
                                break;
                            case 2:
                                imMessage = IMKitMessageUtils.createEventMessage(msg.text);
                                break;
                            case 3: {
                                // Blocked container messages return here, before anything is
                                // queued.
                                if (IMBroadcastReceiverManager.isContainerBlockMessage(msg)) {
                                    return;
                                }
                                String json2 = msg.body;
                                imMessage = IMKitMessageUtils.createGeneralMessage(json2.getBytes("utf-8"));
                                if (!TextUtils.isEmpty(msg.summary)) {
                                    ((GeneralMessage) imMessage).setSummary(msg.summary);
                                }
                                break;
                            }
                        }

                        // An unknown messageType leaves imMessage null. The holder is still queued
                        // and takes a 600 ms slot, and sendMessageByType then skips it.
                        sendQueue.add(new IMMessageHolder(msg.sendType, imMessage));
                        processSendQueue();

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logException(TAG, e);
        }
    }

    /**
     * Posts at most one task at a time. Each task runs 600 ms later on the UI thread, sends the
     * head of the queue, clears the flag and calls this again. For example, three messages queued
     * together go out at about 600, 1200 and 1800 ms.
     */
    private void processSendQueue() {
        if (!sending && !sendQueue.isEmpty()) {
            sending = true;
            // 依次延迟发送队列中的消息
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    IMMessageHolder holder = sendQueue.poll();
                    sendMessageByType(holder.type, holder.message);
                    sending = false;
                    processSendQueue();
                }
            }, 600L, SEND_MESSAGE_TAG);
        }
    }

    /**
     * sendType 1 sends the message normally. sendType 2 addresses it to the current session and
     * only inserts it locally without sending. Any other type, or a null message, does nothing.
     */
    private void sendMessageByType(int type, IMMessage imMessage) {
        if (imMessage != null && type == 1) {
            IMUIManager.getInstance().sendSimpleMessage(imMessage, false);
        } else if (imMessage != null && type == 2) {
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            // Both the recipient uid and the chat id are set to the session's chat id. The
            // session's sub-category goes into the pub category, and the sender is the logged-in
            // IM user.
            imMessage.setToUid(sessionId.getChatId());
            imMessage.setChatId(sessionId.getChatId());
            imMessage.setCategory(sessionId.getCategory());
            imMessage.setPubCategory(sessionId.getSubCategory());
            imMessage.setChannel(sessionId.getChannel());
            imMessage.setFromUid(IMClient.getInstance().getUid());
            UIMessage uiMsg = new UIMessage<>();
            uiMsg.setRawMsg(imMessage);
            // Runs the fragment's prepare step on the wrapper before the local insert.
            onPrepareMsg(uiMsg);
            IMUIManager.getInstance().insertLocalMessage(imMessage, false, null);
        }
    }

    /**
     * Shows a cancellable loading dialog with the text of the given string resource.
     */
    private void showLoadingRes(int resId) {
        String message = getString(resId);
        showLoading(message, true);
    }

    /**
     * Returns null while the activity is invalid. Otherwise it creates one dialog that cannot be
     * dismissed by touching outside it, and reuses that dialog afterwards.
     */
    private ProgressDialog getLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (ApiCompatUtil.isActivityInvalid(activity)) {
            return null;
        }
        if (loadingDialog == null) {
            loadingDialog = new SafeProgressDialog(activity);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    private void showLoading(String text, boolean show) {
        ProgressDialog pd = getLoadingDialog();
        if (pd == null) {
            return;
        }
        // The show flag controls whether back can cancel the dialog.
        pd.setCancelable(show);
        pd.setMessage(text);
        // Exceptions from show are logged and not rethrown.
        try {
            pd.show();
        } catch (Exception e) {
            AppLogger.printException(e);
        }
    }

    private void dismissLoading() {
        // Does nothing if no dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Base version is empty. The receiver calls it for ACTION_WMB_IM_REFRESH_CHAT_INFO.
     */
    public void onRefreshChatInfo() {
        // subclass implement
    }

    /**
     * Base version is empty. The receiver calls it for FUNCTION_CLICK_ACTION and passes the whole
     * intent.
     */
    public void onFunctionClick(Intent intent) {
        // subclass implement
    }

    @NonNull
    @Override
    public final Map<String, Object> getParams2() {
        // Returns the live map, so callers see and share later changes to extraParams.
        return extraParams;
    }

    /* ---------- ImMachData ---------- */
    @Override
    public final WMCommonDataInfo getCommonDataInfo() {
        return commonDataInfo;
    }

    @Override
    public final String getSessionId6() {
        // Supplies the sessionExtra string stored by initMach.
        return sessionExtra;
    }

    /**
     * Title and banner are refreshed only if their Mach instances exist and their JSON is
     * non-empty. The input top bar is refreshed whenever inputTopJson is set and the adapter type
     * matches.
     */
    public final void refreshMachBundles() {
        refreshTitleBundle();
        refreshBannerBundle();
        refreshInputTopBundle();
    }

    private void refreshTitleBundle() {
        if (titleMach != null && !TextUtils.isEmpty(titleJson)) {
            // The data is parsed before the bundle loads, so the render uses the JSON as it was at
            // call time. The existing instance is reloaded rather than rebuilt, and no new render
            // listener is added.
            final Map<String, Object> data = new Gson().fromJson(titleJson, new TypeToken<HashMap<String, Object>>(){}.getType());
            IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.TITLE, new IMMachLoaderManager.LoadCallback() {
                @Override
                public void onLoadSuccess(CacheItem item) {
                    titleMach.reloadBundle(item);
                    titleMach.render(data);
                }
            });
        }
    }

    private void refreshBannerBundle() {
        if (bannerMach != null && !TextUtils.isEmpty(bannerJson)) {
            // Same approach as the title: snapshot the data, then reload and render the existing
            // banner instance.
            final Map<String, Object> data = new Gson().fromJson(bannerJson, new TypeToken<HashMap<String, Object>>(){}.getType());
            IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.BANNER, new IMMachLoaderManager.LoadCallback() {
                @Override
                public void onLoadSuccess(CacheItem item) {
                    bannerMach.reloadBundle(item);
                    bannerMach.render(data);
                }
            });
        }
    }

    private void refreshInputTopBundle() {
        // Applies only when the send panel adapter is a BaseSendPanelAdapter, which takes the JSON
        // string as input-top-bar props.
        if (!TextUtils.isEmpty(inputTopJson) && getSendPanelAdapter() != null && getSendPanelAdapter() instanceof  BaseSendPanelAdapter) {
            BaseSendPanelAdapter adapter = (BaseSendPanelAdapter) getSendPanelAdapter();
            adapter.setInputTopBarProps(inputTopJson);
        }
    }

    private void scrollMach() {
        // Sends a page_view_scroll JS event with scroll set to 1 to the banner card, and does
        // nothing if there is no banner instance.
        if (bannerMach != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("scroll", 1);
            bannerMach.sendJsEvent("page_view_scroll", params);
        }

    }

    private void setAutofillDisabled() {
        // On API 26 and above, excludes the whole window, including every descendant view, from
        // autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }
}
