package com.sankuai.xm.imui.session;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * What belongs to one open conversation screen: its session id, its params and extra info shared
 * by the parts of the screen. A screen is an activity started with the session id and params in
 * its intent ({@link #EXTRA_SESSION_ID}, {@link #EXTRA_SESSION_PARAMS}); every context inside it
 * (views, fragments) obtains the same SessionContext.
 */
public class SessionContext {

    public static final String EXTRA_SESSION_ID = "com.sankuai.xm.imui.session.SESSION_ID";
    public static final String EXTRA_SESSION_PARAMS = "com.sankuai.xm.imui.session.SESSION_PARAMS";

    private static final Map<Activity, SessionContext> sContexts = new WeakHashMap<>();

    private final SessionId mSessionId;
    private final SessionParams mParams;
    private final Bundle mExtraInfoBundle = new Bundle();
    private final Map<Class<?>, List<OnEventListener<?>>> mEventListeners = new HashMap<>();

    private SessionContext(SessionId sessionId, SessionParams params) {
        mSessionId = sessionId;
        mParams = params == null ? new SessionParams() : params;
    }

    /**
     * The context of the screen the context belongs to; outside a screen, that of the current
     * conversation screen, or an empty one (no session id, default params) when none is open.
     */
    public static SessionContext obtain(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            activity = SessionCenter.getInstance().getSessionActivity();
        }
        if (activity == null) {
            return new SessionContext(null, null);
        }
        synchronized (sContexts) {
            SessionContext sessionContext = sContexts.get(activity);
            if (sessionContext == null) {
                Intent intent = activity.getIntent();
                SessionId sessionId = intent == null ? null : (SessionId) intent.getParcelableExtra(EXTRA_SESSION_ID);
                SessionParams params = intent == null ? null : (SessionParams) intent.getParcelableExtra(EXTRA_SESSION_PARAMS);
                sessionContext = new SessionContext(sessionId, params);
                sContexts.put(activity, sessionContext);
            }
            return sessionContext;
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * The plugin of the send panel of the view's screen that is of the class, or null.
     */
    public static <T> T obtainSendPanelPlugin(View view, Class<T> clazz) {
        if (view == null || clazz == null) {
            return null;
        }
        return findView(view.getRootView(), clazz);
    }

    private static <T> T findView(View view, Class<T> clazz) {
        if (clazz.isInstance(view)) {
            return clazz.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), clazz);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The conversation fragment of the context's screen, or null outside a conversation screen.
     */
    public static SessionFragment obtainSessionFragment(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof SessionActivity ? ((SessionActivity) activity).getSessionFragment() : null;
    }

    public static SessionFragment obtainSessionFragment(View view) {
        return view == null ? null : obtainSessionFragment(view.getContext());
    }

    /**
     * The common adapter of the message views of the view's conversation, or null outside one.
     */
    public static ICommonAdapter obtainCommonAdapter(View view) {
        SessionFragment fragment = obtainSessionFragment(view);
        IMsgViewAdapter adapter = fragment == null ? null : fragment.obtainMsgViewAdapter();
        return adapter instanceof MsgViewAdapter ? ((MsgViewAdapter) adapter).getCommonAdapter() : null;
    }

    public <T> void subscribeEvent(Class<T> eventClass, OnEventListener<T> listener) {
        subscribeEvent(eventClass, listener, false);
    }

    /**
     * Hears the events of the class published in this screen, for as long as the screen lives.
     *
     * @param first whether the listener hears the events before the ones already subscribed
     */
    public <T> void subscribeEvent(Class<T> eventClass, OnEventListener<T> listener, boolean first) {
        if (eventClass == null || listener == null) {
            return;
        }
        synchronized (mEventListeners) {
            List<OnEventListener<?>> listeners = mEventListeners.get(eventClass);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mEventListeners.put(eventClass, listeners);
            }
            if (!listeners.contains(listener)) {
                if (first) {
                    listeners.add(0, listener);
                } else {
                    listeners.add(listener);
                }
            }
        }
    }

    public <T> void unsubscribeEvent(Class<T> eventClass, OnEventListener<T> listener) {
        synchronized (mEventListeners) {
            List<OnEventListener<?>> listeners = mEventListeners.get(eventClass);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Gives the event to the listeners of its class until one consumes it; true when one did.
     */
    @SuppressWarnings("unchecked")
    public boolean publishEvent(Object event) {
        if (event == null) {
            return false;
        }
        List<OnEventListener<?>> listeners;
        synchronized (mEventListeners) {
            List<OnEventListener<?>> registered = mEventListeners.get(event.getClass());
            listeners = registered == null ? new ArrayList<OnEventListener<?>>() : new ArrayList<>(registered);
        }
        for (OnEventListener<?> listener : listeners) {
            if (((OnEventListener<Object>) listener).onEvent(event)) {
                return true;
            }
        }
        return false;
    }

    public SessionId getSessionId() {
        return mSessionId;
    }

    public SessionParams getParams() {
        return mParams;
    }

    /**
     * Information the parts of the screen share (for instance whether the user is a group
     * admin).
     */
    public Bundle getExtraInfoBundle() {
        return mExtraInfoBundle;
    }

    /**
     * Multi-selecting messages is a mode of the message list, which this build does not have.
     */
    public boolean isMsgMultiSelecting() {
        return false;
    }
}
