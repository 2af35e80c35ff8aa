// Stand-in for com.dianping.sdk.pike.PikeClient: client of the Pike push tunnel (not the original). This build has no Pike tunnel.
package com.dianping.sdk.pike;

import android.content.Context;

import com.dianping.sdk.pike.auth.AuthenticationListener;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.dianping.sdk.pike.message.PikeSendMessage;

/**
 * Keeps the configuration and the receivers a caller registers. With no Pike tunnel in this
 * build, no message ever arrives, and every operation that needs the server reports onFailed.
 */
public class PikeClient {
    public static final int ERROR_TUNNEL_UNAVAILABLE = -1;
    public static final String MSG_TUNNEL_UNAVAILABLE = "pike tunnel unavailable";

    public final Context context;
    public final PikeConfig config;
    public volatile boolean started;
    public MessageReceiver messageReceiver;
    public MessageReceiver rrpcMessageReceiver;
    public AuthenticationListener authenticationListener;

    private PikeClient(Context context, PikeConfig config) {
        this.context = context;
        this.config = config;
    }

    public static PikeClient newClient(Context context, PikeConfig config) {
        return new PikeClient(context, config);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Whether the tunnel is connected; never, with no Pike tunnel in this build. */
    public boolean isReady() {
        return false;
    }

    public void setMessageReceiver(MessageReceiver receiver) {
        this.messageReceiver = receiver;
    }

    public void setRrpcMessageReceiver(MessageReceiver receiver) {
        this.rrpcMessageReceiver = receiver;
    }

    public void setAuthenticationListener(AuthenticationListener listener) {
        this.authenticationListener = listener;
    }

    public void beginSync(String topic, CommonCallback callback) {
        fail(callback);
    }

    public void bindTag(String tag, CommonCallback callback) {
        fail(callback);
    }

    public void unbindTag(String tag, CommonCallback callback) {
        fail(callback);
    }

    public void replyRrpcMessage(PikeRrpcMessage message) {
    }

    public void sendMessage(PikeSendMessage message, CommonCallback callback) {
        fail(callback);
    }

    private static void fail(CommonCallback callback) {
        if (callback != null) {
            callback.onFailed(ERROR_TUNNEL_UNAVAILABLE, MSG_TUNNEL_UNAVAILABLE);
        }
    }
}
