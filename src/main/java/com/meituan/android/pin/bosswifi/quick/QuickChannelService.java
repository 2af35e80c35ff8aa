/*
 * Bound service the quick app talks to through a Messenger, with messages handled on a dedicated
 * HandlerThread. A message with what 0 is a handshake, answered with what 1 on replyTo and echoing
 * idAtReceiver. A message with what 2 carries a "content" bundle that is passed to
 * QuickAppUtils.sendQuickChannelReceiver. A null message or any thrown error forwards a null
 * bundle instead, and other what values are ignored.
 */
package com.meituan.android.pin.bosswifi.quick;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.QuickAppUtils;

/**
 * 收到快应用发过来的消息，通过BroadCast发起到Receiver
 */
public class QuickChannelService extends Service {
    public MessageHandler handler;
    public HandlerThread handlerThread;

    /**
     * Static with a static dispatch method, so queued messages do not hold a reference to the
     * service.
     */
    static final class MessageHandler extends Handler {
        public MessageHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            dispatchQuickMessage(msg);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onBind, so the handler exists by the time a Messenger wraps it;
        // work stays off the main thread.
        this.handlerThread = new HandlerThread("QuickChannelService-Thread");
        this.handlerThread.start();
        this.handler = new MessageHandler(handlerThread.getLooper());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils2.error("PinWifiManager", "QuickChannelService onBind");
        // Every bind wraps the same handler, so messages from all clients are handled one at a
        // time, in arrival order.
        final Messenger messenger = new Messenger(handler);
        return messenger.getBinder();
    }

    private static void dispatchQuickMessage(Message msg) {
        try {
            LogUtils2.error("PinWifiManager", "QuickChannelService handleQuickMessage msg = " + msg);
            if (msg == null) {
                // A null message forwards a null bundle, the same as the catch block below.
                QuickAppUtils.sendQuickChannelReceiver(ActivityUtils2.getAppContext(), null);
                return;
            }
            switch (msg.what) {
                case 0: {
                    // If the sender supplied no replyTo, send throws, and the catch block forwards
                    // a null bundle instead of replying.
                    final Messenger replyTo = msg.replyTo;
                    Message message = Message.obtain();
                    message.what = 1;
                    message.getData().putBoolean("result", true);
                    message.getData().putString("message", "ok");
                    // Echoing idAtReceiver lets the client match this reply to its request.
                    message.getData().putString("idAtReceiver", msg.getData().getString("idAtReceiver"));
                    replyTo.send(message);
                    break;
                }
                case 2: {
                    final Bundle data = msg.getData().getBundle("content");
                    QuickAppUtils.sendQuickChannelReceiver(ActivityUtils2.getAppContext(), data);
                    break;
                }
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", "QuickChannelService handleQuickMessage e = " + e.getMessage());
            QuickAppUtils.sendQuickChannelReceiver(ActivityUtils2.getAppContext(), null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                // Dropping all pending messages before quitSafely leaves the looper nothing left
                // to run, so the thread can end.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", "QuickChannelService e = " + e.getMessage());
        }
    }
}
