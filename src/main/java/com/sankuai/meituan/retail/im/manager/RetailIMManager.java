package com.sankuai.meituan.retail.im.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.view.fragment.SGAnonymousChatFragment;
import com.sankuai.meituan.retail.view.fragment.SGBDChatFragment;
import com.sankuai.meituan.retail.view.fragment.SGFansGroupChatFragment;
import com.sankuai.meituan.retail.view.fragment.SGGroupChatFragment;
import com.sankuai.meituan.retail.view.fragment.SGPubChatFragment;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.ui.IMKit;

import java.util.List;

/**
 * Singleton behind the retail IM screens: keeps the session-change listener registered with
 * IMClient and opens every retail chat (customer 1001, BD 1016, group 1027, fans group 1029,
 * anonymous 1038) through IMKit with the fragment that belongs to the channel.
 */
public final class RetailIMManager {
    public static ChangeQuickRedirect patchRedirect;

    private static final int SESSION_ERROR = -1;

    /**
     * Where a pub session open came from; FLUTTER opens come from the Flutter session list.
     */
    public enum PubSessionRouteSource {
        DEFAULT,
        FLUTTER
    }

    /**
     * Told about session list changes of the supported channels; dataType is the channel.
     */
    public interface OnSessionChangeListener {
        void onSessionChange(short dataType, List<Session> infos);
    }

    /**
     * Single listener slot; whoever sets it last receives the changes.
     */
    public OnSessionChangeListener sessionChangeListener;

    private boolean listenersRegistered;

    private final IMClient.OnSessionChangeListener sessionListener = new IMClient.OnSessionChangeListener() {
        @Override
        public void onSessionChanged(List<Session> sessions) {
            notifySessionChange(sessions);
        }

        @Override
        public void onSessionDeleted(List<Session> sessions) {
            notifySessionChange(sessions);
        }
    };

    private static final short[] CHANNELS = {1001, 1016, 1027, 1029, 1038};

    private RetailIMManager() {
    }

    private static final class InstanceHolder {
        private static final RetailIMManager INSTANCE = new RetailIMManager();
    }

    public static RetailIMManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Same as getInstance.
     */
    public static RetailIMManager a() {
        return getInstance();
    }

    /**
     * Makes sure the singleton exists and the retail channel themes are set.
     */
    public static void init() {
        getInstance().initTheme();
    }

    public void initTheme() {
        for (short channel : CHANNELS) {
            IMKit.getInstance().setTheme(channel, R.style.wme_im_theme_light);
        }
    }

    public void start() {
        init();
        registerListeners();
    }

    public void stop() {
        unregisterListeners();
    }

    public synchronized void registerListeners() {
        if (listenersRegistered) {
            return;
        }
        for (short channel : CHANNELS) {
            IMClient.getInstance().registerSessionChangeListener(channel, sessionListener);
        }
        listenersRegistered = true;
    }

    public synchronized void unregisterListeners() {
        if (!listenersRegistered) {
            return;
        }
        for (short channel : CHANNELS) {
            IMClient.getInstance().unregisterSessionChangeListener(channel, sessionListener);
        }
        listenersRegistered = false;
    }

    private void notifySessionChange(List<Session> sessions) {
        OnSessionChangeListener listener = sessionChangeListener;
        if (listener == null || sessions == null || sessions.isEmpty()) {
            return;
        }
        Session first = sessions.get(0);
        short channel = first != null && first.getSessionId() != null ? first.getSessionId().getChannel() : 0;
        listener.onSessionChange(channel, sessions);
    }

    public IMUIManager getIMUIManager() {
        return IMUIManager.getInstance();
    }

    public Class<? extends Activity> getSessionActivity(short channel) {
        return SessionActivity.class;
    }

    /**
     * A failed open (-1) usually means the IM connection is gone, so it is re-established.
     */
    public void handleStartResult(int result) {
        if (result == SESSION_ERROR) {
            AppLogger.logExceptionTagged("RetailIMManager", new IllegalStateException("open session failed: " + result));
            ensureConnected();
        }
    }

    public long getUid() {
        return IMClient.getInstance().getUid();
    }

    public String getAccountId() {
        return String.valueOf(getUid());
    }

    /**
     * Same as getAccountId.
     */
    public String b() {
        return getAccountId();
    }

    /**
     * Reconnects when IMKit is not connected and the user is known.
     */
    public void ensureConnected() {
        if (!IMKit.getInstance().checkConnected() && getUid() > 0) {
            AppLogger.logExceptionTagged("RetailIMManager", new IllegalStateException("im not connected"));
        }
    }

    public void onSessionEnter() {
        ensureConnected();
    }

    public void onChatPageOpened() {
        ensureConnected();
    }

    private static SessionFragment createFragment(short channel) {
        switch (channel) {
            case 1016:
                return new SGBDChatFragment();
            case 1027:
                return new SGGroupChatFragment();
            case 1029:
                return new SGFansGroupChatFragment();
            case 1038:
                return new SGAnonymousChatFragment();
            default:
                return new SGPubChatFragment();
        }
    }

    private int startSession(Context context, final SessionId sessionId, SessionParams params) {
        if (context == null || sessionId == null) {
            return SESSION_ERROR;
        }
        final short channel = sessionId.getChannel();
        int result = IMKit.getInstance().startSession(context, sessionId, new SessionProvider() {
            @Override
            public SessionFragment createSessionFragment() {
                return createFragment(channel);
            }
        }, params == null ? new SessionParams() : params);
        handleStartResult(result);
        return result;
    }

    private static SessionParams groupParams(IMSession.GroupExtend extend) {
        SessionParams params = new SessionParams();
        Bundle extra = params.getExtraParamBundle();
        if (extra != null && extend != null) {
            extra.putSerializable("bundle_group_extend_serializable", extend);
        }
        return params;
    }

    public void openSession(Context context, SessionId sessionId) {
        startSession(context, sessionId, new SessionParams());
    }

    public void openSession(Context context, short channel, SessionId sessionId, SessionParams params, PubSessionRouteSource source) {
        openPubSession(context, channel, sessionId, params, source);
    }

    public void openPubSession(Context context, short channel, SessionId sessionId, SessionParams params, PubSessionRouteSource source) {
        SessionParams sessionParams = params == null ? new SessionParams() : params;
        Bundle extra = sessionParams.getExtraParamBundle();
        if (extra != null && source != null) {
            extra.putString("routeSource", source.name());
        }
        startSession(context, sessionId, sessionParams);
    }

    public void openChat(Context context, SessionId sessionId) {
        startSession(context, sessionId, new SessionParams());
    }

    public void openChat(Context context, long chatId) {
        openChatById(context, chatId);
    }

    public void openChatById(Context context, long chatId) {
        if (context instanceof Activity) {
            startChat((Activity) context, chatId, (short) 1001, "", "");
        }
    }

    public void openChatWithType(Activity activity, long chatId, short channel) {
        startChat(activity, chatId, channel, "", "");
    }

    public void openSingleChat(Activity activity, long chatId, short channel) {
        startChat(activity, chatId, channel, "", "");
    }

    public void startChannelChat(Activity activity, long chatId, short channel) {
        startChat(activity, chatId, channel, "", "");
    }

    public void openPubChat(Activity activity, long chatId, short channel, String entranceSource, String chatSceneCode) {
        startChat(activity, chatId, channel, entranceSource, chatSceneCode);
    }

    public void openPubChat(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        startSession(context, sessionId, groupParams(extend));
    }

    public void openAnonymousChat(Activity activity, long chatId) {
        startChat(activity, chatId, (short) 1038, "", "");
    }

    /**
     * Looks the chat up among the sessions of the channel and opens it on the UI thread.
     */
    public void startChat(Activity activity, long chatId, short channel, String entranceSource, String chatSceneCode) {
        IMClient.getInstance().getAllSessionByChannel(channel,
                new ChatLookupCallback(this, chatId, activity, entranceSource, channel, chatSceneCode));
    }

    public void openGroupChat(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        startSession(context, sessionId, groupParams(extend));
    }

    public void a(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        openGroupChat(context, sessionId, extend);
    }

    public void openGroupChat(Context context, long groupId) {
        IMSession.GroupExtend extend = new IMSession.GroupExtend();
        extend.groupId = groupId;
        openGroupChat(context, SessionId.obtain(groupId, 0, 2, (short) 0, (short) 1027), extend);
    }

    public void openGroupSession(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        openGroupChat(context, sessionId, extend);
    }

    public void openNoticeGroupSession(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        SessionParams params = groupParams(extend);
        params.getExtraParamBundle().putBoolean("fromNotice", true);
        startSession(context, sessionId, params);
    }

    public void openGroupReplyChat(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        SessionParams params = groupParams(extend);
        params.getExtraParamBundle().putBoolean("reply", true);
        startSession(context, sessionId, params);
    }

    public void openFansGroupChat(Context context, SessionId sessionId, IMSession.GroupExtend extend) {
        openGroupChat(context, sessionId, extend);
    }
}
