/*
 * Hosts a group chat screen on top of BasicGroupChatFragment and acts as the view that
 * GroupInfoPresenter drives. onCreate reads the group extras and subscribes to activity results.
 * onCreateView builds the presenter, wires the send panel's master and all buttons, registers the
 * member-change and data-message listeners and starts the first group-info load; onStart then
 * attaches the group-state use case and refreshes the banner. The presenter answers through the
 * ChatSessionView callbacks, which toggle the input bar, its hint and click action, the settings
 * button and the shared forbidden flag. That flag and groupExtend are read when a message is sent,
 * and the listeners are removed in onDestroyView and onDestroy.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ChatSessionContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.im.message.DataMsgReceiveManager;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.usecase.GroupStatusUseCase;
import com.sankuai.meituan.retail.im.adapter.GroupMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.RetailGroupSendPanelAdapter;
import com.sankuai.meituan.retail.im.adapter.SGGroupBannerAdapter;
import com.sankuai.meituan.retail.im.chat.BasicGroupChatFragment;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.presenter.GroupInfoPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.entity.AtInfo;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IInputEditorPlugin;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.controller.group.OnGroupMemberChangeListener;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.ActivityResultEvent;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.ui.IMKit;

import java.util.HashMap;
import java.util.Map;

public class SGGroupChatFragment extends BasicGroupChatFragment implements ChatSessionContract.ChatSessionView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sentinel value; getGroupId returns the same -1 literal when there is no session.
     */
    public static final int NO_CODE = -1;
    /**
     * Bound in onCreateView; setForbiddenClickListener dereferences it, so the view callbacks
     * below must not arrive before the view exists.
     */
    public TextView forbiddenTextView;
    /**
     * Created in onCreateView, not onCreate, so onStart, the activity-result paths and the member
     * listener all depend on the view having been built first.
     */
    public GroupInfoPresenter presenter;
    /**
     * Assigned only in getSendPanelAdapter, which replaces it with a new instance on every call;
     * the null checks in updateTimestamp and setLoading cover the time before that first call.
     */
    public RetailGroupSendPanelAdapter sendPanelAdapter;
    /**
     * Group metadata passed in under the "group_info_key" extra; it stays null when the extra is
     * absent, and the title, net tag and message extension then fall back or are skipped.
     */
    public IMSession.GroupExtend groupExtend;
    public SGGroupBannerAdapter bannerAdapter;
    /**
     * One final instance, so the same object is registered in onCreateView and unregistered in
     * onDestroy with the matching listener type.
     */
    public final MemberChangeListener memberChangeListener = new MemberChangeListener();
    /**
     * Read by onPreSendMessage and onPostSendMessage. Among the state callbacks only hideLoading
     * sets it to true; the others reset it to false, and setForbidden sets it directly.
     */
    public boolean forbidden = false;
    /**
     * Kept as a field so the state callbacks can later hide or show its right image button after
     * getTitleBarAdapter has configured it.
     */
    public DefaultTitleBarAdapter titleBarAdapter = new DefaultTitleBarAdapter();

    /**
     * Reacts to group membership events by reloading group info with the false flag, whereas the
     * first load in onCreateView passes true. Both callbacks ignore the id they receive.
     */
    private final class MemberChangeListener implements OnGroupMemberChangeListener {

        private MemberChangeListener() {
        }

        @Override
        public final void onChanged(long j) {
            SGGroupChatFragment.getPresenter(SGGroupChatFragment.this).loadGroupInfo(SGGroupChatFragment.this.sessionId, false);
        }

        @Override
        public final void onKick(long j) {
            SGGroupChatFragment.getPresenter(SGGroupChatFragment.this).loadGroupInfo(SGGroupChatFragment.this.sessionId, false);
        }
    }

    static {
        Paladin.record(2951543198559519963L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.bannerAdapter = new SGGroupBannerAdapter(this.sessionId, this);
        // The same extraction is repeated in loadGroupExtend; the cast assumes the extra holds an
        // IMSession.GroupExtend.
        Bundle extraParamBundle = getSessionParams().getExtraParamBundle();
        if (extraParamBundle != null && extraParamBundle.containsKey("group_info_key")) {
            this.groupExtend = (IMSession.GroupExtend) extraParamBundle.get("group_info_key");
        }
        // SessionContext may be null for this context, in which case activity-result events are
        // never forwarded through this path.
        SessionContext obtain = SessionContext.obtain(getContext());
        if (obtain != null) {
            obtain.subscribeEvent(ActivityResultEvent.class, new OnEventListener() {
                @Override
                public final boolean onEvent(Object o) {
                    ActivityResultEvent event = (ActivityResultEvent) o;
                    // Returns false after forwarding the request code, result code and data to the
                    // presenter. The presenter only exists once onCreateView has run, so this
                    // callback depends on that order.
                    SGGroupChatFragment.getPresenter(SGGroupChatFragment.this).dispatchActivityResult(event.requestCode, event.resultCode, event.data);
                    return false;
                }
            }, true);
        }
        // Paired with unregisterNotifyReceiver in onDestroyView, so the receiver is registered
        // once per create but released once per view teardown.
        registerNotifyReceiver();
    }

    /**
     * Repeats the subscription that onCreate performs, forwarding each ActivityResultEvent to the
     * presenter.
     */
    private void subscribeActivityResult() {
        SessionContext obtain = SessionContext.obtain(getContext());
        if (obtain != null) {
            obtain.subscribeEvent(ActivityResultEvent.class, new OnEventListener() {
                @Override
                public final boolean onEvent(Object o) {
                    ActivityResultEvent event = (ActivityResultEvent) o;
                    SGGroupChatFragment.getPresenter(SGGroupChatFragment.this).dispatchActivityResult(event.requestCode, event.resultCode, event.data);
                    return false;
                }
            }, true);
        }
    }

    /**
     * Repeats the extraction from onCreate: groupExtend is replaced only when the bundle exists
     * and holds the key, otherwise the previous value stays.
     */
    private void loadGroupExtend() {
        Bundle extraParamBundle = getSessionParams().getExtraParamBundle();
        if (extraParamBundle != null && extraParamBundle.containsKey("group_info_key")) {
            this.groupExtend = (IMSession.GroupExtend) extraParamBundle.get("group_info_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must run before the lookups below, because they use the root it returns.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.presenter = new GroupInfoPresenter(this);
        this.forbiddenTextView = (TextView) onCreateView.findViewById(R.id.input_bar_forbidden_tv);
        // Uses sendPanelAdapter, which is set only in getSendPanelAdapter, so that method must
        // already have been called when this line runs.
        this.sendPanelAdapter.setMasterClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long masterUid = SGGroupChatFragment.sendPanelAdapterOf(SGGroupChatFragment.this).getMasterUid();
                // -1 means no master uid has been tagged yet
                if (masterUid == -1L) {
                    return;
                }
                // Inserts one mention carrying the master uid, labelled with the master text
                // resource.
                insertAtMembers(view, new long[]{masterUid}, getResources().getString(R.string.retail_im_group_chat_master_text));
            }
        });
        this.sendPanelAdapter.setAllClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Uses the single-id AtInfo form with -1 and the all-members label, rather than
                // the uid-array form used for the master button.
                insertAtMember(view, -1, getResources().getString(R.string.retail_im_group_chat_all_text));
            }
        });
        // Registers the member listener and makes sure the IM connection is up before the first
        // load, so membership changes seen during loading also trigger a reload.
        registerGroupChangeListener();
        GroupInfoPresenter groupInfoPresenter = this.presenter;
        // Listener key 1 must match the key used in removeListener in onDestroyView, or the
        // presenter's listener would stay registered.
        DataMsgReceiveManager.getInstance().addListener(1, groupInfoPresenter.messageListener);
        // First group-info load for this session, with the true flag; later reloads from
        // MemberChangeListener pass false.
        this.presenter.loadGroupInfo(this.sessionId, true);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super.onDestroyView: it ends the group-state subscription, removes
        // the data-message listener and unregisters the notify receiver.
        GroupInfoPresenter groupInfoPresenter = this.presenter;
        GroupStatusUseCase groupStatusUseCase = groupInfoPresenter.groupStateUseCase;
        // When PatchProxy reports support, the call goes to accessDispatch and the local body is
        // skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[0], groupStatusUseCase, GroupStatusUseCase.changeQuickRedirect, false, "cf3094b3e4dce912641142fc4e69424d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], groupStatusUseCase, GroupStatusUseCase.changeQuickRedirect, false, "cf3094b3e4dce912641142fc4e69424d");
        } else if (groupStatusUseCase.subscription != null && !groupStatusUseCase.subscription.isUnsubscribed()) {
            groupStatusUseCase.subscription.unsubscribe();
        }
        DataMsgReceiveManager.getInstance().removeListener(1, groupInfoPresenter.messageListener);
        unregisterNotifyReceiver();
        super.onDestroyView();
    }

    @Override
    public IBannerAdapter getBannerAdapter() {
        return this.bannerAdapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a session nothing is attached and the banner is not refreshed.
        if (this.sessionId != null) {
            GroupInfoPresenter groupInfoPresenter = this.presenter;
            SessionId sessionId = this.sessionId;
            String accountId = RetailIMManager.getInstance().getAccountId();
            if (PatchProxy.isSupport(new Object[]{sessionId, accountId}, groupInfoPresenter, GroupInfoPresenter.changeQuickRedirect, false, "8eea49c2a295b9597ec71c6d6203d081", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{sessionId, accountId}, groupInfoPresenter, GroupInfoPresenter.changeQuickRedirect, false, "8eea49c2a295b9597ec71c6d6203d081");
            } else if (sessionId != null) {
                // Attaches the group-state use case with the session, the IM account id and
                // getSessionTitle. In this class that title is the fragment's object identity, not
                // a display name. The subscriber is bound to this fragment as lifecycle owner.
                PresenterManager.getInstance().attach(groupInfoPresenter.groupStateUseCase, new GroupStatusUseCase.GroupStatusParams(sessionId, accountId, groupInfoPresenter.view.getSessionTitle()), groupInfoPresenter.new UserGroupStateSubscriber(groupInfoPresenter.view.getLifecycleOwner()));
            }
            if (this.bannerAdapter != null) {
                this.bannerAdapter.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Must use the same listener type and instance as registerGroupChangeListener; any
            // exception is passed to failFastException instead of being thrown.
            IMKit.getInstance().getService(GroupService.class).unregisterGMChangeListener((short) 1027, this.memberChangeListener);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        // Builds a new adapter from sessionConfig on each call and stores it, so callers and the
        // click wiring in onCreateView see the latest instance.
        this.sendPanelAdapter = new RetailGroupSendPanelAdapter(this.sessionConfig);
        return this.sendPanelAdapter;
    }

    private void registerGroupChangeListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08db7aeea70ee73d548eb695ba5d815a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08db7aeea70ee73d548eb695ba5d815a");
            return;
        }
        // Ensures the IM connection before registering with the group service.
        RetailIMManager.getInstance().ensureConnected();
        try {
            IMKit.getInstance().getService(GroupService.class).registerGMChangeListener((short) 1027, this.memberChangeListener);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Repeats the view binding and button wiring done in onCreateView against the given root.
     */
    private void bindForbiddenViews(View view) {
        this.forbiddenTextView = (TextView) view.findViewById(R.id.input_bar_forbidden_tv);
        this.sendPanelAdapter.setMasterClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long masterUid = SGGroupChatFragment.sendPanelAdapterOf(SGGroupChatFragment.this).getMasterUid();
                // -1 means no master uid has been tagged yet
                if (masterUid == -1L) {
                    return;
                }
                insertAtMembers(view, new long[]{masterUid}, getResources().getString(R.string.retail_im_group_chat_master_text));
            }
        });
        this.sendPanelAdapter.setAllClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                insertAtMember(view, -1, getResources().getString(R.string.retail_im_group_chat_all_text));
            }
        });
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        // An empty briefGroupName counts as missing, e.g. a groupExtend with briefGroupName ""
        // falls back to the default title resource, as does a null groupExtend.
        String str = (this.groupExtend == null || TextUtils.isEmpty(this.groupExtend.briefGroupName)) ? null : this.groupExtend.briefGroupName;
        if (str == null) {
            str = getResources().getString(R.string.retail_im_group_default_title);
        }
        this.titleBarAdapter.setTitle(str);
        this.titleBarAdapter.setBackgroundResource(R.color.gray_F4F4F5);
        this.titleBarAdapter.setTitleTextColor(getResources().getColor(R.color.retail_product_base_color_222222));
        this.titleBarAdapter.setBackImage(Paladin.trace(R.drawable.ic_actionbar_back_grey));
        // The settings button shown here is later hidden by onKickedOut, hideSmartReply and
        // showKeyboard and shown again by finishPage.
        this.titleBarAdapter.showRightImageButton();
        this.titleBarAdapter.setRightImageButtonResource(Paladin.trace(R.drawable.retail_im_group_space_icon_black));
        this.titleBarAdapter.setRightImageButtonListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (SGGroupChatFragment.this.sessionId != null) {
                    IMOceanHelper.reportGroupSettingClick(getActivity());
                    if (SGGroupChatFragment.this.sessionId != null) {
                        Object[] objArr = new Object[3];
                        objArr[0] = Long.valueOf(SGGroupChatFragment.this.sessionId.getChatId());
                        RetailIMManager.getInstance();
                        objArr[1] = IMClient.getInstance().getUid();
                        objArr[2] = "1";
                        // With chatId 12345 and uid 678 this yields
                        // "&groupId=12345&operateXmId=678&source=1", which is appended to the
                        // settings route.
                        String query = String.format("&groupId=%1$s&operateXmId=%2$s&source=%3$s", objArr);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mrn?mrn_biz=supermarket&mrn_entry=retail-group-setting&mrn_component=retail-group-setting" + query).open(view.getContext());
                    }
                }
            }
        });
        return this.titleBarAdapter;
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new GroupMsgViewAdapter();
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // Lets the presenter's subscriber in onStart follow this fragment's lifecycle.
        return this;
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "027b5fcc7de48a8b4920e515c231b4b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "027b5fcc7de48a8b4920e515c231b4b4");
            return;
        }
        // Disables input with the forbidden text and clears the click action; this is the only
        // state callback that sets the forbidden flag to true.
        setInputEnabled(false, getString(R.string.retail_im_group_chat_forbidden_text));
        this.forbidden = true;
        setForbiddenClickListener(null);
    }

    @Override
    public final void onKickedOut() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6153272307256e09f04eb9c62de66b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6153272307256e09f04eb9c62de66b2");
            return;
        }
        // Disables input with the kick-out text, clears the flag and click action, and hides the
        // settings button.
        setInputEnabled(false, getString(R.string.retail_im_group_chat_kick_out_text));
        this.forbidden = false;
        setForbiddenClickListener(null);
        this.titleBarAdapter.hideRightImageButton();
    }

    @Override
    public final void hideSmartReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceae73f73164c38801d031f6110d8ab1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceae73f73164c38801d031f6110d8ab1");
            return;
        }
        // Disables input with the out text. This is the only state whose hint is clickable: it
        // opens the IM manage settings route.
        setInputEnabled(false, getString(R.string.retail_im_group_chat_out_text));
        this.forbidden = false;
        setForbiddenClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/manage/setting").open(view.getContext());
            }
        });
        this.titleBarAdapter.hideRightImageButton();
    }

    @Override
    public final void showKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3d800a48b4afe0be31ab3861c22bdad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3d800a48b4afe0be31ab3861c22bdad");
            return;
        }
        // Disables input with the dismiss text, clears the flag and click action, and hides the
        // settings button.
        setInputEnabled(false, getString(R.string.retail_im_group_chat_dismiss_text));
        this.forbidden = false;
        setForbiddenClickListener(null);
        this.titleBarAdapter.hideRightImageButton();
    }

    @Override
    public final void finishPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eac74847ef99a5a18099d0311e01e37d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eac74847ef99a5a18099d0311e01e37d");
            return;
        }
        // Restores normal input with an empty hint and shows the settings button again, undoing
        // the other state callbacks.
        setInputEnabled(true, "");
        this.forbidden = false;
        setForbiddenClickListener(null);
        this.titleBarAdapter.showRightImageButton();
    }

    @Override
    public final void updateTimestamp(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "60e9e915e854b0c44547455b3c379e16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "60e9e915e854b0c44547455b3c379e16");
        } else if (this.sendPanelAdapter != null) {
            // Forwards the value as the master uid used by the master button; until one is set,
            // getMasterUid returns -1 and that button does nothing.
            this.sendPanelAdapter.updateMasterUid(Long.valueOf(j));
        }
    }

    @Override
    public final void setLoading(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9c52a2c6d4d7eeef8bd2782096b9d7b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "9c52a2c6d4d7eeef8bd2782096b9d7b6");
        } else if (this.sendPanelAdapter != null) {
            // Enables or disables the send panel's mention buttons directly from the flag.
            this.sendPanelAdapter.enableAt(z);
        }
    }

    @Override
    public final String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "437b2f39f42cd779282453dffa1b7ce2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "437b2f39f42cd779282453dffa1b7ce2");
        } else if (this.groupExtend == null) {
            return TextResources.getString(R.string.retail_im_group_default_title);
        } else {
            return this.groupExtend.groupName;
        }
    }

    @Override
    public final SessionId getCurrentSessionId() {
        return this.sessionId;
    }

    @Override
    public final String getSessionTitle() {
        // Returns an identity string for this instance, which onStart passes to the group-state
        // use case as its title parameter.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public final long getGroupId() {
        // Returns -1 when there is no session, otherwise the session's chat id.
        if (this.sessionId == null) {
            return -1;
        }
        return this.sessionId.getChatId();
    }

    @Override
    public final void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    @Override
    public void onSendMsg(int i, UIMessage uIMessage) {
        super.onSendMsg(i, uIMessage);
    }

    @Override
    public boolean onPreSendMessage(UIMessage uIMessage) {
        // While forbidden, returns true right away: the base class is not consulted and no group
        // extension is added.
        if (this.forbidden) {
            return true;
        }
        IMMessage iMMessage = uIMessage.getRawMsg();
        // The extension with groupName, groupUrl (from groupIcon) and groupId is added only when
        // both groupExtend and sessionId are present; otherwise the message goes to the base class
        // unchanged.
        if (!(this.groupExtend == null || this.sessionId == null)) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("groupName", this.groupExtend.groupName);
            hashMap.put("groupUrl", this.groupExtend.groupIcon);
            hashMap.put("groupId", Long.valueOf(this.sessionId.getChatId()));
            iMMessage.appendExtension(hashMap);
        }
        return super.onPreSendMessage(uIMessage);
    }

    @Override
    public boolean onPostSendMessage(int i, UIMessage uIMessage) {
        // Codes 985, 991 and 990 each show their own toast and return true without calling the
        // base class.
        if (i == 985) {
            ToastUtils2.showToastRes(R.string.retail_im_group_chat_error_forbidden_toast);
            return true;
        } else if (i == 991) {
            ToastUtils2.showToastRes(R.string.retail_im_group_chat_error_kick_out_toast);
            return true;
        } else if (i == 990) {
            ToastUtils2.showToastRes(R.string.retail_im_group_chat_dismiss_text);
            return true;
        } else if (i != -1 || !this.forbidden) {
            return super.onPostSendMessage(i, uIMessage);
        } else {
            ToastUtils2.showToastRes(R.string.retail_im_group_chat_forbidden_text);
            return true;
        }
    }

    private boolean isInputForbidden() {
        return this.forbidden;
    }

    private void insertAtMembers(View view, long[] jArr, String str) {
        if (PatchProxy.isSupport(new Object[]{view, jArr, str}, this, changeQuickRedirect, false, "6b46fb2a5af578325ac63edbe9017872", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, jArr, str}, this, changeQuickRedirect, false, "6b46fb2a5af578325ac63edbe9017872");
        } else {
            insertAtInfo(view, new AtInfo(jArr, str));
        }
    }

    private void insertAtMember(View view, int i, String str) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i), str}, this, changeQuickRedirect, false, "996a320c331b8cd5662f7cfe64a00023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i), str}, this, changeQuickRedirect, false, "996a320c331b8cd5662f7cfe64a00023");
        } else {
            insertAtInfo(view, new AtInfo(i, str));
        }
    }

    private void insertAtInfo(View view, AtInfo atInfo) {
        // The plugin is looked up from the clicked view; when none is found, no mention is
        // inserted.
        IInputEditorPlugin iInputEditorPlugin = SessionContext.obtainSendPanelPlugin(view, IInputEditorPlugin.class);
        if (iInputEditorPlugin != null) {
            iInputEditorPlugin.insertAtInfo(atInfo, true);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The privacy hooks enclose both the base handling and the presenter dispatch, and
        // afterActivityResult runs after the presenter returns.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        this.presenter.dispatchActivityResult(i, i2, intent);
        PrivacyAspect.afterActivityResult();
    }

    public void setForbiddenClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "61732bdfab098f070d9a0940ba71f0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "61732bdfab098f070d9a0940ba71f0b4");
        } else {
            // A null listener removes any click action left by hideSmartReply.
            this.forbiddenTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Static accessors used by the inner listeners to reach the presenter and send-panel adapter
     * of the enclosing fragment.
     */
    public static GroupInfoPresenter getPresenter(SGGroupChatFragment sGGroupChatFragment) {
        return sGGroupChatFragment.presenter;
    }

    public static RetailGroupSendPanelAdapter sendPanelAdapterOf(SGGroupChatFragment sGGroupChatFragment) {
        return sGGroupChatFragment.sendPanelAdapter;
    }
}
