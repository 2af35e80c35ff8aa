/*
 * Wraps a push-channel tunnel connection: incoming packets with flag 0x97 are handed to the owning
 * SharkPushTunnel as message what 4, and bodies sent in through notifyConnectionMessage as what
 * 150 are written out as packets with flag 0x96. When the base class reports the connection ready,
 * one heartbeat runnable is installed through an AtomicReference. It reschedules itself every 30
 * seconds on the tunnel's scheduler and pings when checkNeedPing asks for it. The tunnel hears of
 * start as what 1 and of close as what 2 followed by postBroke, and every schedule or unschedule
 * call is delegated to it.
 */
package com.dianping.sharkpush;

import android.os.Message;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel2.BaseTunnelConnection;
import com.dianping.nvnetwork.util.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicReference;

public class SharkPushTunnelConnection extends BaseTunnelConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the first heartbeat delay uses this constant; the runnable hardcodes 30 * 1000 for its
     * own rescheduling and for checkNeedPing, so changing this value alone moves only the first
     * tick.
     */
    private final static int DEFAULT_HEARTBEAT_TIME_INTERVAL = 30 * 1000;

    private SharkPushTunnel tunnel;
    /**
     * Stays null until the first notifyConnectionStartWork installs a runnable; connectionClosed
     * reads it to cancel the pending heartbeat.
     */
    private AtomicReference<Runnable> heartbeatRunnableRef;

    public SharkPushTunnelConnection(SharkPushTunnel tunnel, SocketAddress socketAddress) {
        super(socketAddress);
        // When PatchProxy.isSupport reports a dispatch for this call, accessDispatch handles it
        // and the rest of the body is skipped; the same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{tunnel, socketAddress}, this, changeQuickRedirect, false, "8792a7a9b70976ebd16890ff1f27fed5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tunnel, socketAddress}, this, changeQuickRedirect, false, "8792a7a9b70976ebd16890ff1f27fed5");
            return;
        }
        heartbeatRunnableRef = new AtomicReference<Runnable>();
        this.tunnel = tunnel;
    }

    @Override
    public void handlerDataPacketProtocol(SecureProtocolData dataPacketRaw) throws Exception {
        if (PatchProxy.isSupport(new Object[]{dataPacketRaw}, this, changeQuickRedirect, false, "0089517aeb47d733291f21ac446fa7ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dataPacketRaw}, this, changeQuickRedirect, false, "0089517aeb47d733291f21ac446fa7ca");
            return;
        }
        // The base class sees every packet first; only the flag switch below belongs to this
        // connection.
        super.handlerDataPacketProtocol(dataPacketRaw);
        switch (dataPacketRaw.flag) {
            case 0x97: {
                Message message = new Message();
                message.what = 4;
                // The raw byte array goes through unchanged as obj, so the receiver must cast it
                // back to byte[].
                message.obj = dataPacketRaw.array;
                this.tunnel.postNotifyMessage(SharkPushTunnelConnection.this, message);
                break;
            }
            default:
                // Any other flag is only logged; the connection stays open and nothing is
                // forwarded.
                Log.d("unsupported tunnel type " + dataPacketRaw.flag);
                break;
        }
    }

    @Override
    public void notifyConnectionStartWork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "860b4a91fe885fa8691e4260f7fa2977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "860b4a91fe885fa8691e4260f7fa2977");
            return;
        }
        super.notifyConnectionStartWork();
        // This check is only a shortcut; the compareAndSet below is what keeps a single runnable
        // when two threads reach this point together.
        if (heartbeatRunnableRef.get() == null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22e0620667afe4892a2d2601fc07d8cd", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22e0620667afe4892a2d2601fc07d8cd");
                        return;
                    }
                    // Inside the anonymous class, this is the runnable, so the same task is
                    // rescheduled, and it happens before the ping so a slow ping does not delay
                    // the next tick.
                    tunnel.scheduleRun(this, 30 * 1000);
                    try {
                        // checkNeedPing may throw IOException and ping may throw anything; both
                        // cases close the connection.
                        if (checkNeedPing(30 * 1000)) {
                            try {
                                ping();
                            } catch (Exception e) {
                                closeConnection();
                                return;
                            }
                        }
                    } catch (IOException e) {
                        closeConnection();
                    }
                }
            };
            // Only the thread whose compareAndSet succeeds posts what 1 and starts the timer; a
            // losing thread drops its runnable and returns. Example: two concurrent calls give one
            // start message and one 30 s timer.
            if (heartbeatRunnableRef.compareAndSet(null, runnable)) {
                Message message = new Message();
                message.what = 1;
                tunnel.postNotifyMessage(SharkPushTunnelConnection.this, message);
            } else {
                return;
            }

            // The first tick fires after 30 s; from then on the runnable reschedules itself every
            // 30 s.
            tunnel.scheduleRun(runnable, DEFAULT_HEARTBEAT_TIME_INTERVAL);
        }

    }

    @Override
    public void connectionClosed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fb682fea25dbc351784f93cdb3e3713", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fb682fea25dbc351784f93cdb3e3713");
            return;
        }
        super.connectionClosed();
        // The heartbeat is cancelled before the tunnel is told; if start work never ran, the
        // reference is null and nothing is unscheduled.
        Runnable runnable = heartbeatRunnableRef.get();
        if (runnable != null) {
            tunnel.unscheduleRun(runnable);
        }
        Message message = new Message();
        message.what = 2;
        // The tunnel receives what 2 before postBroke, in that order.
        tunnel.postNotifyMessage(SharkPushTunnelConnection.this, message);
        tunnel.postBroke(SharkPushTunnelConnection.this);
    }

    @Override
    public void scheduleRun(Runnable runnable, long delayDeal) {
        if (PatchProxy.isSupport(new Object[]{runnable, delayDeal}, this, changeQuickRedirect, false, "b479f756602fc791e4baafaf076f55c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable, delayDeal}, this, changeQuickRedirect, false, "b479f756602fc791e4baafaf076f55c7");
            return;
        }
        // Base-class timers and the heartbeat share the tunnel's scheduler through this override
        // and unscheduleRun.
        tunnel.scheduleRun(runnable, delayDeal);
    }

    @Override
    public void unscheduleRun(Runnable source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "c14be11359cf132c22eb0504d5316dd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "c14be11359cf132c22eb0504d5316dd8");
            return;
        }
        tunnel.unscheduleRun(source);
    }

    public void notifyConnectionMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "e20a7c04e773464c7acb8d9c1a928ea8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "e20a7c04e773464c7acb8d9c1a928ea8");
            return;
        }
        // A null message is ignored, and any what other than 150 is dropped silently.
        if (message != null) {
            switch (message.what) {
                case 150: {
                    boolean result = true;
                    SecureProtocolData pingDataPacket = new SecureProtocolData();
                    try {
                        // If obj is not a byte[], the cast fails, result turns false and nothing
                        // is written; a null obj casts fine and is sent as a null source.
                        byte[] body = (byte[]) message.obj;
                        pingDataPacket.flag = 0x96;
                        // The packet's secure flag follows the connection's current encryption
                        // state.
                        pingDataPacket.isSecure = isPassEncrypt();
                        pingDataPacket.source = body;
                    } catch (Exception e) {
                        result = false;
                        e.printStackTrace();
                    }
                    if (result) {
                        try {
                            // A failed write closes the connection rather than retrying.
                            write(pingDataPacket);
                        } catch (IOException e) {
                            closeConnection();
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
