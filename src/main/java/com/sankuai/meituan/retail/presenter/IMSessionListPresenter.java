/*
 * Abstract presenter for an IM session list. attachView creates a RetailIMSessionAdapter, gives it
 * itemClickListener and hands it to the view, and sessionListener pushes each new session list
 * into that adapter. Tapping a row either routes channel -10 rows through RetailRouter or opens
 * the conversation after checking the IM switch, choosing group, public, chat-id or single-session
 * entry by channel. Long-pressing a row shows a one-item ListDialog. Its click deletes the session
 * through SessionUpdateUseCase, and the result callback removes the row from the adapter. Opening,
 * the dialog and deletion all return early once no view is attached.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMSessionContract.Presenter;
import com.sankuai.meituan.retail.IMSessionContract.View2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.usecase.SessionUpdateUseCase;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.manager.IMSwitchManager;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.adapter.RetailIMSessionAdapter;
import com.sankuai.meituan.retail.widget.ListDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.util.List;

/**
 * Concrete subclasses fix T to their View2. From the view, this class uses getActivity,
 * getLifecycle and setAdapter, and it treats a null view as detached.
 */
public abstract class IMSessionListPresenter<T extends View2> extends
        BasePresenter2<T> implements
        Presenter {
    /**
     * Shared hook passed to the PatchProxy checks in this class and in its inner listeners, which
     * have no field of their own by that name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Labels for the long-press dialog. With a single entry, position 0 is the only item, and the
     * click handler ignores position anyway.
     */
    public String[] deleteLabels = new String[]{"删除"};


    /**
     * Assigned in attachView and null before that, so sessionListener and RemoveSessionSubscriber
     * must not fire before a view has been attached.
     */
    public RetailIMSessionAdapter adapter;
    /**
     * One use case instance is reused for every delete request issued by deleteSession.
     */
    public SessionUpdateUseCase sessionUseCase = new SessionUpdateUseCase();

    public IMSessionListPresenter() {
        // When PatchProxy reports a replacement for a method, accessDispatch forwards the call and
        // the method returns without running its own body. Most methods below open with the same
        // check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faa42caee4214a742166d54532768568", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faa42caee4214a742166d54532768568");
            return;
        }
    }

    @Override
    public void attachView(T view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3ccb7fadc4698eb698c4392c4e7572a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3ccb7fadc4698eb698c4392c4e7572a4");
            return;
        }
        // super.attachView runs first. The adapter then gets its action listener before it is
        // given to the view, so rows the view shows already route taps, long presses and
        // selections back here.
        super.attachView(view, savedInstanceState);
        adapter = refreshSpace();
        adapter.onSessionActionListener = getItemClickListener();
        this.view.setAdapter(adapter);
    }

    @Override
    public final void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfda0fec553e0435f1be17637d9a3ed7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfda0fec553e0435f1be17637d9a3ed7");
            return;
        }
        super.detachView();
    }

    /**
     * Result callback for one delete request. It keeps the long-pressed model because removal uses
     * that model, and the SessionResult itself is never read.
     */
    private final class RemoveSessionSubscriber extends LifecycleCallback<SessionUpdateUseCase.SessionResult> {
        public IMSessionUIModel session;

        public RemoveSessionSubscriber(@NonNull android.arch.lifecycle.Lifecycle lifecycle, IMSessionUIModel session) {
            super(lifecycle);
            if (PatchProxy.isSupport(new Object[]{IMSessionListPresenter.this, lifecycle, session}, this, changeQuickRedirect, false, "fff157bfde4343d14f8bd95ec81bb759", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{IMSessionListPresenter.this, lifecycle, session}, this, changeQuickRedirect, false, "fff157bfde4343d14f8bd95ec81bb759");
                return;
            }
            this.session = session;
        }

        @Override
        public final void handleComplete() {
        }

        @Override
        public final void handleResult(@NonNull SessionUpdateUseCase.SessionResult sessionResult) {
            if (PatchProxy.isSupport(new Object[]{sessionResult}, this, changeQuickRedirect, false, "7f5f6c83829f60d06849320bb3748a6f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{sessionResult}, this, changeQuickRedirect, false, "7f5f6c83829f60d06849320bb3748a6f");
                return;
            }
            removeSession(sessionResult);
        }

        private void removeSession(@NonNull SessionUpdateUseCase.SessionResult sessionResult) {
            if (PatchProxy.isSupport(new Object[]{sessionResult}, this, changeQuickRedirect, false, "7f5f6c83829f60d06849320bb3748a6f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{sessionResult}, this, changeQuickRedirect, false, "7f5f6c83829f60d06849320bb3748a6f");
                return;
            }

            // Removes the captured session model from the adapter, not anything taken from
            // sessionResult.
            adapter.removeSession(session);
        }
    }

    // 视图已解绑（为 null）时返回 true
    @Override
    public final boolean isEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8973058f1e138ff12713dca30d478ad0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8973058f1e138ff12713dca30d478ad0");
        }
        return view == null;
    }

    @Override
    public final void onSessionClick(IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "2ab94b3236808d57febacf7c91c310d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "2ab94b3236808d57febacf7c91c310d3");
            return;
        }
        if (isEnabled()) {
            return;
        }
        // Rows that MsgUtils.isPlatformChannel accepts get no delete dialog at all.
        if (MsgUtils.isPlatformChannel(session)) {
            return;
        }
        showDeleteDialog(session);
    }

    private void showDeleteDialog(final IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "545db173df3a944a149e8e89510223e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "545db173df3a944a149e8e89510223e0");
            return;
        }
        // The dialog is built on the view's Activity from deleteLabels. bindItems is called before
        // the listener is set and before show.
        final ListDialog dialog = new ListDialog(view.getActivity(), deleteLabels);
        dialog.bindItems();
        // Whichever item is clicked, the dialog is dismissed first and then the captured session,
        // the one that was long-pressed, is deleted.
        dialog.listener = new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                dialog.dismiss();
                deleteSession(session);
            }
        };
        dialog.show();
    }

    void deleteSession(IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "14bdae77318c42f02689e2cc81ff61e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "14bdae77318c42f02689e2cc81ff61e5");
            return;
        }
        // A detached view, a null session, missing base info or a null session id each end the
        // call silently, with no toast and no request.
        if (isEnabled() || session == null || session.getBaseInfo() == null || session.getBaseInfo().getSessionId() == null) {
            return;
        }
        // The request carries the session id and false. state.attach receives the use case, these
        // params and a subscriber built on the view's Lifecycle, which removes the row once a
        // result arrives.
        SessionUpdateUseCase.SessionParams2 params2 = new SessionUpdateUseCase.SessionParams2(session.getBaseInfo().getSessionId(), false);
        state.attach(sessionUseCase, params2, new RemoveSessionSubscriber(((View2) view).getLifecycle(), session));
    }

    @Override
    public final void onSessionLongClick(IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "65ae0cf594a94754f9b708ce2052758b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "65ae0cf594a94754f9b708ce2052758b");
            return;
        }
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "ae2320dd2976cfa9654a56994e9aa4c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "ae2320dd2976cfa9654a56994e9aa4c0");
            return;
        }
        if (isEnabled()) {
            return;
        }
        // While the IM switch is off, a toast says online chat is closed and asks for another
        // contact method, and nothing opens.
        if (!IMSwitchManager.getInstance().imEnabled) {
            ToastUtils2.showToast("在线会话功能暂时关闭,请使用其他联系方式");
            return;
        }
        // Dispatch by channel: 1027 opens a group chat, 1029 a public chat and 1038 a chat by its
        // chat id. Any other value, for example 1, falls through to openSingleSession.
        short channel = session.getBaseInfo().getChannel();
        if (channel == 1027) {
            openGroupChat(view.getActivity(), session);
        } else if (channel == 1029) {
            openPubSession(view.getActivity(), session);
        } else if (channel == 1038) {
            openChatById(view.getActivity(), session);
        } else {
            openSingleSession(view.getActivity(), session);
        }

    }

    /**
     * 打开会话
     */
    private void openSession(IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "ae2320dd2976cfa9654a56994e9aa4c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "ae2320dd2976cfa9654a56994e9aa4c0");
            return;
        }
        if (isEnabled()) {
            return;
        }
        if (!IMSwitchManager.getInstance().imEnabled) {
            ToastUtils2.showToast("在线会话功能暂时关闭,请使用其他联系方式");
            return;
        }
        short channel = session.getBaseInfo().getChannel();
        if (channel == 1027) {
            openGroupChat(view.getActivity(), session);
        } else if (channel == 1029) {
            openPubSession(view.getActivity(), session);
        } else if (channel == 1038) {
            openChatById(view.getActivity(), session);
        } else {
            openSingleSession(view.getActivity(), session);
        }
    }

    private void openGroupChat(Context context, IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{context, session}, this, changeQuickRedirect, false, "137f7dd875148eade62ef27f6829cfd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, session}, this, changeQuickRedirect, false, "137f7dd875148eade62ef27f6829cfd3");
            return;
        }
        RetailIMManager.getInstance().openGroupChat(context, session.getBaseInfo().getSessionId(), session.getBaseInfo().getGroupExtend());
    }

    private void openPubSession(Context context, IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{context, session}, this, changeQuickRedirect, false, "caeddd3c071ae6250aa16a7bef4e57ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, session}, this, changeQuickRedirect, false, "caeddd3c071ae6250aa16a7bef4e57ee");
            return;
        }
        // Group and public chats both pass the session id plus the group extend info; they differ
        // only in which RetailIMManager entry they call.
        RetailIMManager.getInstance().openPubChat(context, session.getBaseInfo().getSessionId(), session.getBaseInfo().getGroupExtend());
    }

    private void openChatById(Context context, IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{context, session}, this, changeQuickRedirect, false, "84f36ac4fac102e31922ecdbc9794b82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, session}, this, changeQuickRedirect, false, "84f36ac4fac102e31922ecdbc9794b82");
            return;
        }
        // Opened by chat id alone; the session id plays no part here.
        RetailIMManager.getInstance().openChatById(context, session.getBaseInfo().getChatId());
    }

    private void openSingleSession(Context context, IMSessionUIModel session) {
        if (PatchProxy.isSupport(new Object[]{context, session}, this, changeQuickRedirect, false, "03d17d16b716abb98efb493c77897e93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, session}, this, changeQuickRedirect, false, "03d17d16b716abb98efb493c77897e93");
            return;
        }
        SessionParams sessionParams = new SessionParams();
        // The extras carry fromEntry 1, the user id from the extend info (or an empty string when
        // extend is null) and a complaint flag from MsgUtils.isSubTypeOne on the session's
        // message.
        Bundle sessionBundle = sessionParams.getExtraParamBundle();
        // If the params give no extra bundle, the session still opens, just without these extras.
        if (sessionBundle != null) {
            sessionBundle.putInt("fromEntry", 1);
            sessionBundle.putString("wmUserId", session.getBaseInfo().getExtend() == null ? "" : session.getBaseInfo().getExtend().user_id);
            sessionBundle.putBoolean("complaint", MsgUtils.isSubTypeOne(session.getBaseInfo().getMessage()));
        }
        // Opened with the session's own channel and id, the prepared params and the DEFAULT route
        // source.
        RetailIMManager.getInstance().openSession(context, session.getBaseInfo().getChannel(), session.getBaseInfo().getSessionId(), sessionParams, RetailIMManager.PubSessionRouteSource.DEFAULT);
    }

    /**
     * Returns a new adapter on every call, so each attachView replaces any adapter built earlier.
     */
    @NonNull
    private RetailIMSessionAdapter refreshSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac5f47e0423d4416c24c25bc7f9244e4", 4611686018427387904L)) {
            return (RetailIMSessionAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac5f47e0423d4416c24c25bc7f9244e4");
        }
        return new RetailIMSessionAdapter();
    }

    /**
     * Each change replaces the adapter's whole data set with the given list. A clear does nothing,
     * so the rows already shown stay on screen.
     */
    public SessionDataListener sessionListener = new SessionDataListener() {
        @Override
        public final void onSessionsChanged(List<IMSessionUIModel> sessions) {
            if (PatchProxy.isSupport(new Object[]{sessions}, this, changeQuickRedirect, false, "491417be03e3d52e8bde54366b199c91", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{sessions}, this, changeQuickRedirect, false, "491417be03e3d52e8bde54366b199c91");
                return;
            }
            adapter.setData(sessions);
        }

        @Override
        public final void onSessionsCleared() {
        }
    };

    private SessionDataListener getSessionListener() {
        return sessionListener;
    }

    /**
     * Adapter callbacks: a tap opens, a long press goes to onSessionClick, which offers deletion,
     * and a selection only reports analytics.
     */
    public RetailIMSessionAdapter.OnSessionActionListener itemClickListener = new RetailIMSessionAdapter.OnSessionActionListener() {
        @Override
        public final void onSessionTap(View view, IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{view, session}, this, changeQuickRedirect, false, "a866efbb949ab020a07a3cf605b9da90", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, session}, this, changeQuickRedirect, false, "a866efbb949ab020a07a3cf605b9da90");
                return;
            }
            // Channel -10 rows open a router page built from platform info and the UI title. Every
            // other row goes through longClickSession to onSessionLongClick, which opens the chat.
            if (session.getBaseInfo().getChannel() == -10) {
                openRouter(view, session);
            } else {
                longClickSession(view, session);
            }
        }

        @Override
        public final void onSessionLongPress(View view, IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{view, session}, this, changeQuickRedirect, false, "1c54741f50195698cea1594c1425348e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, session}, this, changeQuickRedirect, false, "1c54741f50195698cea1594c1425348e");
                return;
            }
            // A long press reaches onSessionClick, which shows the delete dialog unless the view
            // is detached or the row is a platform channel.
            onSessionClick(session);
        }

        @Override
        public final void onSessionSelect(View view, IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{view, session}, this, changeQuickRedirect, false, "fb843bb0d53d006b1a73cfb1be9574f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, session}, this, changeQuickRedirect, false, "fb843bb0d53d006b1a73cfb1be9574f8");
                return;
            }
            // Selecting a channel -10 row reports a click for that session. Any other row reports
            // its user id, unread flag, channel and unread count.
            if (session.getBaseInfo().getChannel() == -10) {
                reportOcean(session);
            } else {
                reportOceanUnread(session);
            }
        }

        private void openRouter(View view, IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{view, session}, this, changeQuickRedirect, false, "4168d555e99e789105aaa2dc62839051", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, session}, this, changeQuickRedirect, false, "4168d555e99e789105aaa2dc62839051");
                return;
            }

            // Expects platform info and UI info to be present on -10 rows; msgType, title and
            // bizOrg are passed through unchanged.
            RetailRouter.openRouterMessage(view.getContext(), session.getPlatformInfo().msgType, session.getUIInfo().title, session.getPlatformInfo().bizOrg);
        }

        private void longClickSession(View view, IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{view, session}, this, changeQuickRedirect, false, "400d8621d8cd44ecd1afcfee7570ad7f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, session}, this, changeQuickRedirect, false, "400d8621d8cd44ecd1afcfee7570ad7f");
                return;
            }
            onSessionLongClick(session);
        }

        private String buildMrnUrl(String type) {
            if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "84a09084ebd9840e17a31809cee2d46a", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "84a09084ebd9840e17a31809cee2d46a");
            }
            // Appends four fixed query parameters and then message_type to the base URI. For type
            // "2", the query ends with message_type=2, and appendQueryParameter encodes the
            // values.
            return Uri.parse("itakeawaybiz://bizapi.example/mrn").buildUpon()
                    .appendQueryParameter("mrn_biz", "supermarket")
                    .appendQueryParameter("mrn_entry", "retail-message-list")
                    .appendQueryParameter("mrn_component", "retail-message-list")
                    .appendQueryParameter("message_type", type)
                    .build().toString();
        }

        private void reportOcean(IMSessionUIModel session) {
            IMOceanHelper.report4fkzflngClick(session);
        }

        private void reportOceanType(IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "7d33ce927563e5ef80a8fcc613e9b085", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "7d33ce927563e5ef80a8fcc613e9b085");
                return;
            }
            // noticeStatus is 0 with no unread messages and 2 with any, so an unread count of 3
            // gives 2. msgType 1 to 4 each call their own report with this status, 5 reports
            // without it, and any other type reports nothing.
            int noticeStatus = 0;
            if (session.getUIInfo().unread > 0) {
                noticeStatus = 2;
            }
            if (session.getPlatformInfo().msgType == 1) {
                IMOceanHelper.reportOqmzn3gpClick(noticeStatus);
            } else if (session.getPlatformInfo().msgType == 2) {
                IMOceanHelper.reportEcc129t6Click(noticeStatus);
            } else if (session.getPlatformInfo().msgType == 4) {
                IMOceanHelper.reportTjd3x3o3Click(noticeStatus);
            } else if (session.getPlatformInfo().msgType == 3) {
                IMOceanHelper.report0y8fxh32Click(noticeStatus);
            } else if (session.getPlatformInfo().msgType == 5) {
                IMOceanHelper.reportMz16qm8iClick();
            }
        }

        private void reportOceanUnread(IMSessionUIModel session) {
            if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "5c75699bf372ee8dc3a1a983a91d05c1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "5c75699bf372ee8dc3a1a983a91d05c1");
                return;
            }
            // A null session or null base info skips reporting entirely.
            if (session == null || session.getBaseInfo() == null) {
                return;
            }
            // Collapses the count to a flag: an unread count of 5 gives 1, and 0 or a negative
            // count gives 0. The raw count is still sent as the last argument.
            int hasUnRead = session.getUIInfo().unread <= 0 ? 0 : 1;
            // The user id falls back to an empty string when the extend info is null.
            IMOceanHelper.reportAlt68458Click(session.getBaseInfo().getExtend() == null ? "" : session.getBaseInfo().getExtend().user_id,
                    hasUnRead,
                    session.getBaseInfo().getChannel(),
                    session.getUIInfo().unread);
        }
    };

    private RetailIMSessionAdapter.OnSessionActionListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Callback pair for session list updates; sessionListener implements it to feed the adapter.
     */
    public interface SessionDataListener {

        void onSessionsCleared();

        void onSessionsChanged(List<IMSessionUIModel> sessions);
    }

    private void getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93afae119d01e1d03cb3bdedbe503220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93afae119d01e1d03cb3bdedbe503220");
            return;
        }
        setSessionListener(this.sessionListener);
    }

    private void setSessionListener(SessionDataListener pLinearSessionListener) {
    }

}
