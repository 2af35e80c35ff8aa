/*
 * Runs the retail IM chat screen on top of BasicPubChatFragment and ties the shared chat UI to an
 * ImChatContract presenter. The presenter is created in onCreateView and released in
 * onDestroyView. Lifecycle callbacks, activity results, session changes and received or sent
 * messages are forwarded to the presenter. The presenter calls back through the ImChatView methods
 * to set input state, the title-bar icon, the smart-reply float view and the stored IMStateBean. A
 * session-change registration made with the value 1001 in onCreateView is undone in onDestroyView,
 * and an activity-result subscription made in onCreate is removed in onDestroy. After a successful
 * send, the fragment may confirm a pending reminder through OrderApi and may switch a busy status
 * back to online.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.ImChatContract;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionInfo;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.im.adapter.BasicSendPanelAdapter;
import com.sankuai.meituan.retail.im.adapter.PubMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.RetailSendPanelAdapter;
import com.sankuai.meituan.retail.im.chat.BasicPubChatFragment;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.manager.SmartReplyManager;
import com.sankuai.meituan.retail.presenter.IMChatPresenter;
import com.sankuai.meituan.retail.presenter.MessageStatusNotifier;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.meituan.retail.view.adapter.PubTitleBarAdapter;
import com.sankuai.meituan.retail.widget.CountDownView;
import com.sankuai.meituan.retail.widget.SmartReplyFloatView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DelayedKeyboardUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IInputEditorPlugin;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.ActivityResultEvent;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SGPubChatFragment extends BasicPubChatFragment implements IMClient.OnSessionChangeListener, ImChatContract.ImChatView, BasicSendPanelAdapter.NewFeatureListener, SmartReplyFloatView.OnVisibilityListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class. Whenever that check returns true,
     * the method hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix for the AppLogger lines written in onSendMsg and in the reminder confirmation
     * callback.
     */
    public static final String LOG_TAG = "IMChat:";
    /**
     * Page opened through the "/web" route when the jump button of the defraud banner is tapped.
     */
    public static final String SHOP_HELP_URL = "https://static.example/html/index.html";
    /**
     * The view returned by super.onCreateView. onActivityCreated and showSmartReply look up the
     * input-editor plugin inside it, so both need onCreateView to have run first.
     */
    public View contentView;
    /**
     * Set in onCreateView. Several callbacks (onReceiveMsg, onSendMsg, onDestroyView, the session
     * listeners, onStateChanged) use it without a null check, so they rely on onCreateView having
     * run.
     */
    public ImChatContract.ImChatPresenter presenter;
    /**
     * Created with the fragment, so getTitleBarAdapter and getPubTitleBarAdapter share one
     * instance; showNotification draws into its mRightImage.
     */
    public PubTitleBarAdapter titleBarAdapter = new PubTitleBarAdapter();
    /**
     * Stays null until getSendPanelAdapter first runs, which is why onResume and onPostSendMessage
     * check it.
     */
    public RetailSendPanelAdapter sendPanelAdapter;
    public PubMsgViewAdapter msgViewAdapter;
    /**
     * Every use in this class checks it for null first, so a fragment without a float view skips
     * all smart-reply visibility changes.
     */
    public SmartReplyFloatView smartReplyFloatView;
    /**
     * Set by updateSessionInfo when the session carries a close tip. onReceiveMsg reads it to
     * re-enable input once new messages arrive.
     */
    public boolean inputDisabled = false;
    /**
     * Kept so the same instance can be unsubscribed before a new subscription and again in
     * onDestroy.
     */
    public OnEventListener<ActivityResultEvent> activityResultListener;
    /**
     * Last non-null state passed to updateState; syncBusySwitch reads its busy switch.
     */
    public IMStateBean imStateBean;
    /**
     * Assigned when the banner adapter inflates its view and toggled by BannerVisibilityListener.
     * It stays null until the banner exists.
     */
    public View defraudBannerView;

    static {
        Paladin.record(-8485867494184808734L);
    }

    /**
     * Subscribes this fragment's presenter to ActivityResultEvent on the SessionContext found for
     * its context, and returns without subscribing if there is none. Any earlier listener is
     * unsubscribed first, so calling this again leaves a single subscription.
     */
    private void subscribeActivityResult() {
        SessionContext sessionContext = SessionContext.obtain(this.getContext());
        if (sessionContext == null) {
            return;
        }

        if (activityResultListener != null) {
            sessionContext.unsubscribeEvent(ActivityResultEvent.class, activityResultListener);
        }

        activityResultListener = new OnEventListener<ActivityResultEvent>() {
            @Override
            public boolean onEvent(ActivityResultEvent event) {
                // The subscription is made in onCreate, before onCreateView creates the presenter,
                // so an event arriving in between is dropped here.
                if (presenter != null) {
                    presenter.handleActivityResult(event.requestCode, event.resultCode, event.data);
                }
                return false;
            }
        };

        sessionContext.subscribeEvent(ActivityResultEvent.class, activityResultListener, true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeActivityResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Created before super.onCreateView, so any banner or adapter callbacks made while the
        // base view is built find it set; for example, the banner's onCreateView calls
        // presenter.bindSessionAction.
        this.presenter = new IMChatPresenter(this);

        contentView = super.onCreateView(inflater, container, savedInstanceState);

        RetailIMManager.getInstance().init();
        RetailIMManager.getInstance();
        // The same value 1001 must be passed to unregisterSessionChangeListener in onDestroyView,
        // or this fragment stays registered after its view is gone.
        IMClient.getInstance().registerSessionChangeListener((short) 1001, this);

        // Started only after the view is built and the session listener is registered, so
        // presenter callbacks can reach both.
        presenter.start();


        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, but the guide itself appears at most once because of the persisted
        // flag checked inside.
        showQuickReplyGuideOnce();

        // The quick-reply delegate is resumed only when both the send panel adapter and its
        // quick-reply plugin exist.
        if (sendPanelAdapter != null && sendPanelAdapter.quickReplyPlugin != null) {
            sendPanelAdapter.quickReplyPlugin.quickReplyDelegate.onResume();
        }

        if (titleBarAdapter != null) {
            // Repeats the blacklist check each time the screen returns to the foreground.
            titleBarAdapter.checkUserBlackList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the presenter's saved input text into the editor and opens the keyboard after a
        // delay. It returns early when the text is empty or the activity is gone, and does nothing
        // if the editor plugin or its EditText cannot be found.
        String text = presenter.getInputText();
        if (TextHighlightUtils.isEmptyOrNullText(text) || getActivity() == null) return;
        IInputEditorPlugin plugin = SessionContext.obtainSendPanelPlugin(contentView, IInputEditorPlugin.class);
        if (plugin != null) {
            EditText editText = plugin.getEditText();
            if (editText != null) {
                editText.setText(text);
                DelayedKeyboardUtil.showKeyboardDelayed((Context) getActivity());
            }
        }
    }


    @Override
    public boolean onPrepareMsg(UIMessage msg) {
        // A null message yields false. Otherwise the result is whatever presenter.isRateLimited
        // reports for this message.
        if (msg == null) {
            return false;
        }
        return presenter.isRateLimited(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Session info is fetched on every start unless the remote switch is on; the switch
        // defaults to false when it is unset.
        if (!SwitchConfig.getSwitch("switch_retail_im_later_deal_degree", false) && presenter != null) {
            presenter.fetchSessionInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls bracket the whole result handling, including
        // the base class call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Same switch as in onStart: when it is on, results reach the presenter only through the
        // SessionContext listener, if that listener gets them.
        if (!SwitchConfig.getSwitch("switch_retail_im_later_deal_degree", false) && presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onReceiveMsg(List<UIMessage> messages) {
        super.onReceiveMsg(messages);
        // Example: input was disabled by a close tip and one message arrives. Input is re-enabled
        // with an empty tip and the online state is set to false. A null or empty list changes
        // nothing here.
        if (!CollectionUtils2.isEmpty(messages) && inputDisabled) {
            setInputEnabled(true, "");
            if (presenter != null) {
                presenter.setOnlineState(false);
            }
        }
        // Every delivery, including an empty one, is handed to the presenter after the base class
        // has processed it.
        presenter.appendMessages(messages);
    }

    @Override
    public void onSendMsg(int rescode, UIMessage msg) {
        // A reminder is confirmed only when the send result code is 0, the presenter holds a
        // non-empty reminder id, and the message is non-null.
        String mReminderId = presenter.getReminderId();
        AppLogger.logInfo(LOG_TAG, "onSendMsg rescode:" + rescode + " mReminderId:" + mReminderId);
        if (rescode == 0 && !TextUtils.isEmpty(mReminderId) && msg != null) {
            String actionMsg = "";
            IMMessage rawMsg = msg.getRawMsg();
            // 转化消息格式
            if (rawMsg instanceof TextMessage) {
                actionMsg = ((TextMessage) rawMsg).getText();
            } else if (rawMsg instanceof ImageMessage) {
                actionMsg = getString(R.string.retail_product_im_image_type_desc);
            } else if (rawMsg instanceof AudioMessage) {
                actionMsg = getString(R.string.retail_product_im_audio_type_desc);
            }
            // 根据提醒消息id更新处理状态
            OrderApi.getOrder().confirmAction(getContext(), mReminderId, actionMsg, new Action1<Boolean>() {
                @Override
                public void call(Boolean isSuccess) {
                    if (isSuccess) {
                        presenter.sendMessage();
                    }
                    AppLogger.logInfo(LOG_TAG, "updateRemindStatus success:" + isSuccess);
                }
            }, ObjectIdentity.identityOf(this));
        }

        // 如果是繁忙状态，转为在线
        syncBusySwitch();
        super.onSendMsg(rescode, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the base view teardown. The session listener is removed below with the
        // same value used at registration.
        presenter.release();
        RetailIMManager.getInstance();
        IMClient.getInstance().unregisterSessionChangeListener((short) 1001, this);
        ObjectIdentity.setBaseUrl(ObjectIdentity.identityOf(this));
    }

    @Override
    public void onDestroy() {
        // Removes the activity-result listener before the base onDestroy. It is skipped if no
        // SessionContext is found or nothing was subscribed.
        SessionContext sessionContext = SessionContext.obtain(this.getContext());
        if (sessionContext != null && activityResultListener != null) {
            sessionContext.unsubscribeEvent(ActivityResultEvent.class, activityResultListener);
        }
        super.onDestroy();
    }

    @Override
    public void onSessionChanged(List<Session> list) {
        presenter.onSessionsLoaded(list);
    }

    @Override
    public void onSessionDeleted(List<Session> list) {
        presenter.onSessionsLoaded(list);
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        titleBarAdapter.setTitle("");
        titleBarAdapter.setBackgroundResource(R.color.gray_F4F4F5);
        titleBarAdapter.setTitleTextColor(getResources().getColor(R.color.retail_product_base_color_222222));
        titleBarAdapter.setSubTitleTextColor(getResources().getColor(R.color.retail_product_base_color_222222));
        titleBarAdapter.setBackImage(Paladin.trace(R.drawable.ic_actionbar_back_grey));
        return titleBarAdapter;
    }

    @Override
    public final PubTitleBarAdapter getPubTitleBarAdapter() {
        return this.titleBarAdapter;
    }

    @Override
    public final String getRequestTag() {
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        // Built once and reused on later calls.
        if (msgViewAdapter == null) {
            msgViewAdapter = new PubMsgViewAdapter();//返回自定义PubMsgViewAdapter
        }
        return msgViewAdapter;
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        // sessionConfig and hideCoupon are read only on the first call, so later changes to them
        // do not reach an adapter that already exists. The feature listener, by contrast, is
        // reassigned on every call.
        if (sendPanelAdapter == null) {
            sendPanelAdapter = new RetailSendPanelAdapter(sessionConfig);
            sendPanelAdapter.couponDisabled = hideCoupon;
        }
        sendPanelAdapter.newFeatureListener = this;
        return sendPanelAdapter;
    }


    @Override
    public final void onStateChanged(final boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe0feac191b2eb9c072b086ca737b571", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fe0feac191b2eb9c072b086ca737b571");
            return;
        }
        // The float view is shown only when SmartReplyManager allows smart reply and loading has
        // finished. Example: allowed and isLoading false gives VISIBLE; allowed and isLoading true
        // gives GONE; not allowed gives GONE either way.
        presenter.setLoadingState(isLoading);
        if (smartReplyFloatView != null) {
            smartReplyFloatView.setVisibility((!SmartReplyManager.getInstance().shouldShowSmartReply() || isLoading) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onHide() {
        // Delegates straight to the presenter to hide the keyboard.
        this.presenter.hideKeyboard();
    }

    @Override
    public final void onShow() {
        // Delegates straight to the presenter to clear the input.
        this.presenter.clearInput();
    }

    @Override
    public final void showSmartReply(IMSmartReplyInfo info, int scene, String sessionKey) {
        if (PatchProxy.isSupport(new Object[]{info, Integer.valueOf(scene), sessionKey}, this, changeQuickRedirect, false, "33fb59737614dd4c5756e88447d43efd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, Integer.valueOf(scene), sessionKey}, this, changeQuickRedirect, false, "33fb59737614dd4c5756e88447d43efd");
            return;
        }
        // Puts the suggested reply into the editor with the cursor at its end. It then calls
        // SmartReplyManager.startOcean with the session key, the reply's own scene, the caller's
        // scene and the text. info must be non-null once an EditText is found, since info.reply is
        // read then. An empty reply leaves the editor unchanged.
        IInputEditorPlugin plugin = SessionContext.obtainSendPanelPlugin(contentView, IInputEditorPlugin.class);
        if (plugin != null) {
            EditText editText = plugin.getEditText();
            if (editText != null && !TextHighlightUtils.isEmptyOrNullText(info.reply)) {
                editText.setText(info.reply);
                editText.setSelection(info.reply.length());
                SmartReplyManager.getInstance().startOcean(sessionKey, info.scene, scene, info.reply);
            }
        }
    }

    @Override
    public final void showNotification(String imgUrl, String promptMessage) {
        if (PatchProxy.isSupport(new Object[]{imgUrl, promptMessage}, this, changeQuickRedirect, false, "728385ae030a3315c281a730c883dd60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imgUrl, promptMessage}, this, changeQuickRedirect, false, "728385ae030a3315c281a730c883dd60");
            return;
        }
        // A toast appears only for a non-empty prompt; updateSessionInfo passes null, so it gets
        // the icon without a toast.
        if (!TextUtils.isEmpty(promptMessage)) {
            ToastUtils.showToast(getContext(), promptMessage);
        }
        ImageView rightImage = titleBarAdapter.mRightImage;
        // When the right image exists, a non-empty URL is loaded into it with cross-fade, centre
        // crop and the default icon as placeholder. Without a URL the default icon is set
        // directly.
        if (rightImage != null) {
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = getContext();
                ImageConfig.Builder urlBuilder = builder.load(imgUrl);
                urlBuilder.crossFade = true;
                urlBuilder.centerCrop = true;
                urlBuilder.placeholderResId = Paladin.trace(R.drawable.retail_im_title_bar_later_deal_icon);
                urlBuilder.into(rightImage);
            } else {
                rightImage.setImageResource(Paladin.trace(R.drawable.retail_im_title_bar_later_deal_icon));
            }
        }
    }

    @Override
    public final void hideSmartReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44a08cb55dc4f556d2869068fd183782", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44a08cb55dc4f556d2869068fd183782");
        } else if (this.smartReplyFloatView != null) {
            // Makes the float view's loading view visible; dismissLoading hides that same view
            // again.
            this.smartReplyFloatView.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void refreshMessageList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "154f0bf12bb16e93d2e066db56f9fc2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "154f0bf12bb16e93d2e066db56f9fc2f");
        } else if (this.smartReplyFloatView != null) {
            this.smartReplyFloatView.setVisibility(View.VISIBLE);
            this.smartReplyFloatView.expand();
        }
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5434aa0d35079a3b8c25df29aba9273a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5434aa0d35079a3b8c25df29aba9273a");
        } else if (this.smartReplyFloatView != null) {
            this.smartReplyFloatView.setVisibility(View.VISIBLE);
            this.smartReplyFloatView.collapse();
        }
    }

    @Override
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82967d6005535feae210a4ab82014b3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82967d6005535feae210a4ab82014b3a");
        } else if (this.smartReplyFloatView != null) {
            this.smartReplyFloatView.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateSessionInfo(final IMSessionInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "b4316cddd3ce99a4695855eaa23c363b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "b4316cddd3ce99a4695855eaa23c363b");
            return;
        }

        // A null info is ignored. A non-empty close tip disables input showing that tip, sets
        // inputDisabled and sets the online state to true. Otherwise input is enabled with an
        // empty tip, the flag is cleared and the online state is set to false.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getChatCloseTip())) {
                setInputEnabled(false, info.getChatCloseTip());

                inputDisabled = true;
                if (presenter != null) {
                    presenter.setOnlineState(true);
                }
            } else {
                setInputEnabled(true, "");
                inputDisabled = false;
                if (presenter != null) {
                    presenter.setOnlineState(false);
                }
            }
            // 设置会话标签
            if (info.getTagInfo() != null) {
                String iconUrl = info.getTagInfo().getIconUrl();
                if (!TextUtils.isEmpty(iconUrl)) {
                    this.showNotification(iconUrl, null);
                }
            }
        }
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        return new IBannerAdapter() {
            private CountDownView countDownView;

            @Override
            public boolean isOverlay() {
                return false;
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container) {
                // Inflated against the activity with no parent; this adapter does not attach it to
                // the container passed in.
                View view = View.inflate(getActivity(), Paladin.trace(R.layout.retail_im_pub_view_chat_top_tips), null);
                defraudBannerView = view.findViewById(R.id.defraud_banner);
                TextView jumpBtn = (TextView) defraudBannerView.findViewById(R.id.retail_im_chat_defraud_banner_jump_btn);
                jumpBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_wax87cxt_mc").sendClick();
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putExtra("url", SHOP_HELP_URL).start(getContext());
                    }
                });
                countDownView = (CountDownView) view.findViewById(R.id.ll_im_status_count_down_timer);
                // The countdown view reports its hidden state to this listener, which shows or
                // hides the defraud banner to match.
                countDownView.setVisibleChangeListener(new BannerVisibilityListener(SGPubChatFragment.this));
                presenter.bindSessionAction(countDownView);
                return view;
            }

            @Override
            public void onDestroy() {
                countDownView.reset();
                presenter.bindSessionAction(null);
            }
        };
    }

    @Override
    public final void updateState(IMStateBean imStateBean) {
        if (PatchProxy.isSupport(new Object[]{imStateBean}, this, changeQuickRedirect, false, "ec01da6322cb899436436bf20a631129", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imStateBean}, this, changeQuickRedirect, false, "ec01da6322cb899436436bf20a631129");
            return;
        }
        // A null state is ignored, so the last valid state, and the busy switch read from it, is
        // kept.
        if (imStateBean == null) {
            return;
        }
        this.imStateBean = imStateBean;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The fragment itself serves as the lifecycle owner handed to the presenter side.
        return this;
    }

    @Override
    public boolean onPostSendMessage(int rescode, UIMessage msg) {
        // The penalty check runs first. The float view is then hidden and the smart-reply plugin
        // refreshed whatever that check returns. Because of the short-circuit ||,
        // super.onPostSendMessage is not called when penalized is true.
        boolean penalized = this.presenter.notifyIfPenalized(rescode, msg);
        // 智能回复消息发送后，悬浮球和智能回复消失
        if (smartReplyFloatView != null) {
            smartReplyFloatView.setVisibility(View.GONE);
        }
        if (this.sendPanelAdapter != null) {
            this.sendPanelAdapter.refreshSmartReplyPlugin();
        }
        return penalized || super.onPostSendMessage(rescode, msg);
    }

    /**
     * Holds the fragment only through a WeakReference, so this listener alone does not keep it
     * reachable. Each callback does nothing once the fragment has been collected or its banner
     * view has not been created yet.
     */
    private static final class BannerVisibilityListener implements MessageStatusNotifier.HiddenListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<SGPubChatFragment> fragmentRef;
        public BannerVisibilityListener(SGPubChatFragment fragment) {
            if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "85df063812240cf17c1fce6bdfa63c3d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "85df063812240cf17c1fce6bdfa63c3d");
            } else {
                this.fragmentRef = new WeakReference<>(fragment);
            }
        }

        @Override
        public final void onHiddenChanged(boolean isHidden) {
            if (PatchProxy.isSupport(new Object[]{new Byte(isHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5eb1de25c20931dd92b864d32ac4f93b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(isHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5eb1de25c20931dd92b864d32ac4f93b");
                return;
            }
            if (fragmentRef == null) {
                return;
            }
            SGPubChatFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (fragment.defraudBannerView == null) {
                return;
            }
            // The banner mirrors the countdown view: hidden when it is hidden, visible otherwise.
            if (isHidden) {
                fragment.defraudBannerView.setVisibility(View.GONE);
            } else {
                fragment.defraudBannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_SHOWN = 1;
    public static final int STATE_PENDING = 2;

    private void showQuickReplyGuideOnce() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "223537229a455f91f6b3974700cf660a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "223537229a455f91f6b3974700cf660a");
            return;
        }
        // The guide runs only when quick reply is enabled in the settings store and the persisted
        // flag is still false.
        if (!ImSettingsStore.INSTANCE.isQuickReplyEnabled()) {
            return;
        }

        boolean hasShown = SpManager.getInstance().getBoolean("key_show_quick_reply_guide", false);

        if (hasShown) {
            return;
        }

        // The flag is written before runASG, so the guide counts as shown even if it then reports
        // an error. Both callbacks are empty, so its outcome is not acted on.
        SpManager.getInstance().putBoolean("key_show_quick_reply_guide", true);

        ASGSmartManager.getInstance().runASG("asg__waimai_e__reco_im_quick_reply_guide", new IPlayCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg, int stage) {
            }
        });

    }

    private void syncBusySwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7719b6678cb33bfb9668bd1f13212d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7719b6678cb33bfb9668bd1f13212d0f");
            return;
        }
        // Acts only when a state has been stored and its busy switch equals 1; any other value, or
        // no state, leaves the status unchanged.
        if (imStateBean == null || imStateBean.getBusySwitch() != 1) {
            return;
        }
        // The request values are sent as fixed literals and are not derived from imStateBean.
        Map<String, Object> data = new HashMap<>();
        data.put("switchType", 1);
        data.put("updateStatus", true);
        data.put("status", 0);
        data.put("updateContent", false);
        IMRepository.getInstance().updateIMState(ObjectIdentity.identityOf(this), data, new ResponseSubscriber<RetailBaseResponse>() {
            @Override
            public void onSuccess(@NonNull RetailBaseResponse retailBaseResponse) {
                presenter.refreshImState();
                ToastUtils2.showToastRes(R.string.retail_im_change_online_status_done);
            }
        });
    }



}
