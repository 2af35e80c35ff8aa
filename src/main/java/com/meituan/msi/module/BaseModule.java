/*
 * Lets an API module publish events and broadcasts through a dispatcher and run its own attach and
 * teardown hooks, both gated on whether the module's name is blacklisted in the loaded config. The
 * host calls handle to store the callback, then subscribe to store the dispatcher and run
 * onAttach. Calling them in that order matters: onAttach receives whatever msiContext holds at
 * that moment. destroy forwards to onLaunch with the same stored callback.
 */
package com.meituan.msi.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.util.DataConverter;
import com.meituan.msi.util.MsiConfigLoader;

public abstract class BaseModule implements ApiModule {

    public MsiCallback msiContext;
    public EventDispatcher dispatcher;

    @Override
    public final void handle(MsiCallback context) {
        this.msiContext = context;
    }

    private MsiCallback getMsiContext() {
        return msiContext;
    }

    public final boolean isAvailable() {
        // The blacklist is read from the config on every call rather than cached in the module.
        return !MsiConfigLoader.getConfig().isBlackListed(getName());
    }

    protected final void event(String name, @NonNull Object data) {
        // The event is dropped if subscribe has not yet supplied a dispatcher or the module is
        // blacklisted; the data is converted only after both checks pass.
        if (dispatcher == null || !isAvailable()) {
            return;
        }
        dispatcher.dispatchEvent(name, DataConverter.convert(data));
    }

    protected final void broadcast(@NonNull String name, @NonNull Object data) {
        if (dispatcher == null || !isAvailable()) {
            return;
        }
        BroadcastEvent broadcastEvent = new BroadcastEvent(name, data);
        // Every broadcast from a module is tagged as a common event, whatever its name.
        broadcastEvent.setEventType(EventType.COMMON_EVENT);
        dispatcher.broadcast(broadcastEvent);
    }

    @Override
    public final void subscribe(Context context, EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // The dispatcher is stored even for a blacklisted module, so the later event and broadcast
        // calls still run their own availability check.
        if (!isAvailable()) {
            return;
        }
        // msiContext is null here unless handle ran earlier.
        onAttach(context, msiContext);
    }

    @Override
    public final void destroy(Context context) {
        // Unlike subscribe, teardown does not check the blacklist before calling the subclass
        // hook.
        onLaunch(context, msiContext);
    }

    public abstract String getName();

    /**
     * 用于订阅EventDispatcher
     */
    public abstract void onAttach(Context context, MsiCallback msiContext);

    public abstract void onLaunch(Context context, MsiCallback msiContext);
}
