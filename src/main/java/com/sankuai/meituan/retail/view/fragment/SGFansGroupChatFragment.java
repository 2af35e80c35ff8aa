/*
 * Runs a fan-group chat screen on top of the shared group chat fragment, wiring a
 * FansGroupPresenter to the title bar, banner, message list and send panel adapters. onCreate
 * builds the presenter and banner, reads the group extras, clears cached unread counts and may
 * show a one-off guide dialog; onStart refreshes the banner and attaches the presenter's use
 * cases. The presenter answers through the GroupChatView callbacks, which toggle input, update the
 * @-mention controls and insert mentions into the editor. The send panel adapter and the view
 * clicked to open the @-user list are shared between those callbacks, so both must be set before
 * mentions can be inserted.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupChatContract;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgAtUserNumVO;
import com.sankuai.meituan.retail.domain.bean.RetailImChatListFansGroup;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase2;
import com.sankuai.meituan.retail.im.IMMetricReporter;
import com.sankuai.meituan.retail.im.UnreadCountCache;
import com.sankuai.meituan.retail.im.adapter.SGFansGroupBannerAdapter;
import com.sankuai.meituan.retail.im.adapter.SGFansGroupMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.SGFansGroupSendPanelAdapter;
import com.sankuai.meituan.retail.im.chat.BasicGroupChatFragment;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.presenter.FansGroupPresenter;
import com.sankuai.meituan.retail.presenter.GroupCouponObserver;
import com.sankuai.meituan.retail.presenter.GroupInfoObserver;
import com.sankuai.meituan.retail.session.center.ImConfigManager;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.entity.AtInfo;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IInputEditorPlugin;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.ActivityResultEvent;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;

import java.util.HashMap;
import java.util.Map;

public class SGFansGroupChatFragment extends BasicGroupChatFragment implements GroupChatContract.GroupChatView {

    /**
     * Created in onCreate; most callbacks check it for null because session events can arrive
     * before or after its lifetime.
     */
    public FansGroupPresenter presenter;

    public SGFansGroupBannerAdapter bannerAdapter;
    public DefaultTitleBarAdapter titleBarAdapter = new DefaultTitleBarAdapter();
    public SGFansGroupSendPanelAdapter sendPanelAdapter;
    /**
     * Group name, brief name and icon passed in the session params bundle; null when the bundle
     * lacks the "group_info_key" entry, which makes the title fall back to the default string and
     * skips message extensions.
     */
    public IMSession.GroupExtend groupExtend;

    /**
     * View captured when the @-user button is clicked; showUserInfo and showAtUsers need it to
     * locate the input editor plugin, so they do nothing until the button has been clicked once.
     */
    public View fragmentView;

    /**
     * Session id read from SessionCenter when the view is created, kept apart from the inherited
     * sessionId field.
     */
    public SessionId sessionId2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Built from the inherited sessionId, so the base onCreate must have run first.
        bannerAdapter = new SGFansGroupBannerAdapter(sessionId);

        // Must run before the title bar is requested, since getTitleBarAdapter reads groupExtend
        // to pick the title.
        parseGroupExtend();

        UnreadCountCache.getInstance().unreadCounts.clear();

        registerNotifyReceiver();

        // Results can also reach the presenter through onActivityResult below, so
        // handleActivityResult is reached from both paths.
        subscribeActivityResult();

        showGroupRegularMessageGuideDialog();
    }

    @Override
    public void onDestroy() {
        unregisterNotifyReceiver();
        super.onDestroy();
    }

    private FansGroupPresenter createPresenter() {
        return new FansGroupPresenter(this);
    }

    private void parseGroupExtend() {
        Bundle bundle = getSessionParams().getExtraParamBundle();
        if (bundle != null && bundle.containsKey("group_info_key")) {
            groupExtend = (IMSession.GroupExtend) bundle.get("group_info_key");
        }
    }

    private void subscribeActivityResult() {
        SessionContext context = SessionContext.obtain(getContext());
        if (context != null) {
            context.subscribeEvent(ActivityResultEvent.class, new OnEventListener<ActivityResultEvent>() {
                @Override
                public boolean onEvent(ActivityResultEvent event) {
                    if (presenter != null) {
                        presenter.handleActivityResult(event.requestCode, event.resultCode, event.data);
                    }
                    // Returning false leaves the event available to other subscribers.
                    return false;
                }
            }, true);
        }
    }

    private void bindAtButtonListener() {
        // Reads the adapter created by getSendPanelAdapter without a null check, so that method
        // must have run before onCreateView calls this.
        SGFansGroupSendPanelAdapter sendPanelAdapter = this.sendPanelAdapter;
        if (sendPanelAdapter.atUserLayout != null) {
            sendPanelAdapter.atUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // 统计
                    User user = AccountManager2.getInstance().getCurrentUser();
                    String acctId = user == null ? "" : user.getAcct_id();
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_atrtcaf0_mc")
                            .addParam("acct_Id", acctId).sendClick();
                    // Stored so that the mention picked on the opened page can later be inserted
                    // into the editor next to this view.
                    fragmentView = view;
                    String url = "itakeawaybiz://router.example/mtf?" +
                            "mtf_page=retail/im/at_user/list" +
                            "&mtf_present=true" +
                            "&mtf_opaque=false" +
                            "&mtf_animated=false" +
                            "&groupId=" + getGroupId();
                    // The page opens for a result; its request code comes back through the
                    // activity result path into presenter.handleActivityResult.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).startForResult(view.getContext(), 136);
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Placed after super.onCreateView so the send panel adapter and its @-user layout exist
        // before the listener is attached.
        bindAtButtonListener();

        sessionId2 = SessionCenter.getInstance().getSessionId();

        return view;
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        IMSession.GroupExtend groupExtend = this.groupExtend;
        // Uses the brief group name only when groupExtend exists and the name is non-empty;
        // otherwise the default fan group title resource.
        String titleName = groupExtend != null && !TextUtils.isEmpty(groupExtend.briefGroupName) ?
                this.groupExtend.briefGroupName :
                getResources().getString(R.string.retail_im_fans_group_default_title);
        titleBarAdapter.setTitle(titleName);
        titleBarAdapter.setBackgroundResource(R.color.gray_F4F4F5);
        titleBarAdapter.setTitleTextColor(getResources().getColor(R.color.retail_product_base_color_222222));
        titleBarAdapter.setBackImage(R.drawable.ic_actionbar_back_grey);
        titleBarAdapter.showRightImageButton();
        titleBarAdapter.setRightImageButtonResource(R.drawable.retail_ic_im_setting);
        titleBarAdapter.setRightImageButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMOceanHelper.reportGroupSettingClick(v.getContext());
                // Without sessionId there is no chat id, so the settings click is reported
                // but no page is opened.
                if (sessionId != null) {
                    RetailIMManager.getInstance();
                    // Builds the query with the chat id as groupId, the current IM uid as
                    // operateXmId and a fixed source of "0", then appends it to the group settings
                    // page route.
                    String params = String.format("&groupId=%1$s&operateXmId=%2$s&source=%3$s",
                            sessionId.getChatId(),
                            IMClient.getInstance().getUid(), "0");
                    String url = "itakeawaybiz://router.example/mrn?mrn_biz=supermarket&mrn_entry=retail-group-setting&mrn_component=retail-group-setting" + params;
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).start(v.getContext());
                }
            }
        });
        return titleBarAdapter;
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    private void showGroupRegularMessageGuideDialog() {
        Context context = getContext();
        // Without a context no dialog can be built, so the guide is neither shown nor counted.
        if (context == null) {
            return;
        }

        RetailImChatListFansGroup fansGroupConfig = ImConfigManager.getFansGroupConfig();
        // Only an explicit show flag of false suppresses the guide; a missing config or missing
        // timingGroupSend entry still lets it show.
        if (fansGroupConfig != null &&
                fansGroupConfig.timingGroupSend != null &&
                !fansGroupConfig.timingGroupSend.show) {
            return;
        }

        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        int order = localSP.getGroupGuideShowTimes();
        // Per-store counter of how often the guide was shown: starting from 0 it shows and stores
        // 1, then 2, then 3; once it reads 3 the guide is never shown again.
        if (order == 3) {
            return;
        }

        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.retail_im_group_regular_message_guide, null);
        // Right and bottom padding of 12dp and 50dp keep the content off the corner the window is
        // anchored to below.
        view.setPadding(0, 0, ViewUtils2.dpToPx(12.0F), ViewUtils2.dpToPx(50.0F));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Tapping anywhere on the guide closes it, in addition to a tap outside.
        view.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.END);
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams lp = window.getAttributes();
            window.setAttributes(lp);
        }
        dialog.show();
        // Counted only after show(), so an early return above never uses up one of the three
        // showings.
        localSP.setGroupGuideShowTimes(order + 1);
    }

    @Override
    public final void showTitle(String title) {
        // Presenter callback that disables input, passing the title text, and hides the settings
        // button so group settings cannot be opened meanwhile.
        setInputEnabled(false, title);
        titleBarAdapter.hideRightImageButton();
    }

    @Override
    public final void dismissLoading() {
        // Reverses showTitle: input is enabled again with an empty string and the settings button
        // returns.
        setInputEnabled(true, "");
        titleBarAdapter.showRightImageButton();
    }

    @Override
    public final long getGroupId() {
        // Returns 0 when there is no session; onStart treats any value not above 0 as no group and
        // skips the fan group state request.
        return sessionId != null ? sessionId.getChatId() : 0L;
    }

    @Override
    public final String getRequestTag() {
        // Per-instance identity string, used as the request tag for the state use case attached in
        // onStart.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public final android.arch.lifecycle.LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public final Activity getActivity11() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bannerAdapter != null) {
            bannerAdapter.refresh();

            FansGroupPresenter presenter = this.presenter;
            // The coupon state use case is attached only while the presenter still holds its view,
            // tagged with this fragment's request tag.
            if (presenter.view != null) {
                PresenterManager.getInstance().attach(new FansGroupStateUseCase(presenter.view.getRequestTag()),
                        presenter.new CouponObserver(presenter.view.getLifecycleOwner()));
            }

            long groupId = getGroupId();
            if (presenter.view != null && groupId > 0L) {
                RetailIMManager.getInstance();
                long uid = IMClient.getInstance().getUid();
                // The fan group state request needs both a positive IM uid and a positive group
                // id; with either at 0 it is skipped.
                if (uid > 0L) {
                    FansGroupStateUseCase2.FansGroupStateParams request = new FansGroupStateUseCase2.FansGroupStateParams(uid, groupId);
                    PresenterManager.getInstance().attach(presenter.fansGroupUseCase, request,
                            presenter.new FansGroupObserver(presenter.view.getLifecycleOwner()));
                }
            }

            // Coupon data is requested on every start, after the state use cases, with the
            // observer bound to the view's lifecycle.
            presenter.couponUseCase.execute(new EmptyRequest(),
                    new GroupCouponObserver(presenter, presenter.view.getLifecycleOwner()));
        }
    }

    @Override
    public boolean onPreSendMessage(UIMessage message) {
        IMMessage msg = message.getRawMsg();
        // Group name, icon url and chat id as a string are attached to every outgoing raw message,
        // plus the store id string when one is known; without group extras or a session the
        // message goes out unchanged.
        if (groupExtend != null && sessionId != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("groupName", groupExtend.groupName);
            data.put("groupUrl", groupExtend.groupIcon);
            data.put("groupId", String.valueOf(sessionId.getChatId()));

            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            if (retailPoiInfo != null && !TextUtils.isEmpty(retailPoiInfo.poiIdStr)) {
                data.put("poi_id_str", retailPoiInfo.poiIdStr);
            }

            msg.appendExtension(data);
        }
        // The base class still decides the returned value; this override only adds extension data.
        return super.onPreSendMessage(message);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new SGFansGroupMsgViewAdapter();
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        // A new adapter is built on every call and replaces the shared field, so the @-user
        // listeners and mention controls always act on the latest one.
        sendPanelAdapter = new SGFansGroupSendPanelAdapter(sessionConfig);
        sendPanelAdapter.couponDisabled = hideCoupon;
        return sendPanelAdapter;
    }

    @Override
    public final void showAtUserNum(ImGroupMsgAtUserNumVO atUserVO) {
        SGFansGroupSendPanelAdapter sendPanelAdapter = this.sendPanelAdapter;
        if (sendPanelAdapter != null && atUserVO != null) {
            if (sendPanelAdapter.atUserCountView != null) {
                // remainNum drives the controls: above 0 the count and @ button are enabled; at 0
                // both are disabled but the panel stays visible; below 0 the extra panel is hidden
                // as well.
                sendPanelAdapter.atUserCountView.setEnabled(atUserVO.remainNum > 0);
            }
            if (sendPanelAdapter.atUserLayout != null) {
                sendPanelAdapter.atUserLayout.setEnabled(atUserVO.remainNum > 0);
            }
            if (sendPanelAdapter.atTipsView != null) {
                sendPanelAdapter.atTipsView.setText(atUserVO.instruction);
            }
            if (sendPanelAdapter.extraPanel != null) {
                sendPanelAdapter.extraPanel.setVisibility(atUserVO.remainNum < 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public final void showUserInfo(long txtUid, String txtName) {
        if (fragmentView != null) {
            // A uid of 0 or below means no user was chosen, so nothing is inserted.
            if (txtUid > 0) {
                AtInfo atInfo = new AtInfo(txtUid, txtName);
                insertAtInfo(fragmentView, atInfo);
            }
        }
    }

    @Override
    public final void showAtUsers(long[] uids, String mobiles) {
        if (fragmentView != null) {
            // A null or empty uid array inserts nothing; otherwise all uids go in together with
            // the mobiles string as one mention.
            if (uids != null && uids.length > 0) {
                AtInfo atInfo = new AtInfo(uids, mobiles);
                insertAtInfo(fragmentView, atInfo);
            }
        }
    }

    private void insertAtInfo(View view, AtInfo atInfo) {
        // Posted to the main looper so the editor plugin is always touched on the UI thread,
        // whichever thread the presenter reports on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 插入@信息 拉唤起键盘可以到输入态。
                IInputEditorPlugin plugin = SessionContext.obtainSendPanelPlugin(view, IInputEditorPlugin.class);
                if (plugin != null) {
                    plugin.insertAtInfo(atInfo, true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy before and after hooks wrap the whole result handling, including the base
        // class and presenter.
        PrivacyAspect.beforeActivityResult();

        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public boolean onPostSendMessage(int msgId, UIMessage msg) {
        // A msgId of 0 together with an @ mention in the raw message triggers a group info
        // refresh, which updates the remaining @ count shown by showAtUserNum.
        if (msgId == 0 && presenter != null && ImMessageUtils.hasAtMention(msg.getRawMsg())) {
            presenter.groupInfoUseCase.execute(new EmptyRequest(),
                    new GroupInfoObserver(presenter, presenter.view.getLifecycleOwner()));
        }

        // Falls back to type 0 when the message or its raw message is null, so the metric is still
        // reported with every send result.
        int msgType = msg != null && msg.getRawMsg() != null ? msg.getRawMsg().getMsgType() : 0;
        IMMetricReporter.reportImEvent("send_message", msgId, String.valueOf(1029), String.valueOf(msgType));

        return super.onPostSendMessage(msgId, msg);
    }

    @Override
    public final SessionId getSessionId() {
        // Exposes the inherited session id to the presenter through the view contract.
        return sessionId;
    }
}
