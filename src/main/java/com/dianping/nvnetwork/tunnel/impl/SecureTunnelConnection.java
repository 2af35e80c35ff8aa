/*
 * Carries tunneled traffic over one socket. Outbound packets pass through a SocketSecureManager,
 * which may encrypt them, and then a SecureProtocol writer; inbound packets are decoded on a
 * dedicated reader thread. The expected order is setSocket and setTunnel, then init to start the
 * reader, then startPing to register with the secure manager, start the 30-second heartbeat thread
 * and report device info. Requests, pings, registration and secure-handshake packets all funnel
 * into one synchronized write, so frames from different threads never interleave. Read failures,
 * write failures and heartbeat timeouts all end in close, which tears down once and reports a fail
 * code to the Tunnel.
 */
package com.dianping.nvnetwork.tunnel.impl;

import android.os.Message;
import android.text.TextUtils;

import com.dianping.networklog.NetWorkLog;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.tunnel.BlackWhiteList;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.dianping.nvnetwork.tunnel.Tunnel;
import com.dianping.nvnetwork.tunnel.TunnelConnection;
import com.dianping.nvnetwork.tunnel.TunnelRequest;
import com.dianping.nvnetwork.tunnel.TunnelResponse;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;
import com.dianping.nvnetwork.tunnel.tool.SecureTools;
import com.dianping.nvnetwork.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two roles: a tunnel connection driven by its Tunnel owner, and a cell that the secure
 * manager writes handshake packets through via writeSecure.
 */
public class SecureTunnelConnection implements SocketSecureCell, TunnelConnection {
    private Socket socket;
    private Tunnel tunnel;
    private Object tag;
    private OutputStream outputStream;
    private InputStream inputStream;
    private String headers = "{}";

    /**
     * Guards init so that only one reader thread is ever started per connection.
     */
    private boolean isInit = false;

    /**
     * Stays null until the first startPing, which also uses it to recognise later calls.
     */
    private Thread pingThread = null;
    /**
     * Both timestamps come from tunnel.timestamp() and are volatile because the ping thread, the
     * reader thread and rtt callers all read them. A send time later than the response time means
     * a ping is still unanswered.
     */
    private volatile long lastPingSendTime;
    private volatile long lastPingRespTime;
    /**
     * Written by the reader thread when a heartbeat reply arrives; rtt uses it as a floor while a
     * ping is pending.
     */
    private long lastPingRtt;
    /**
     * Set once by markClosed; the ping loop polls it to know when to stop.
     */
    private volatile boolean close = false;
    private final Object closeLock = new Object();
    /**
     * -1 means no cause has been recorded. The reader thread stores specific codes before closing,
     * and close substitutes -152 if none was set.
     */
    private int failCode = -1;

    /**
     * Keeps the exception that ended the reader loop.
     */
    private Exception error;
    /**
     * Shared writer for all outbound frames; its log hooks route to this connection's tunnel log.
     */
    private SecureProtocol protocolWrite;
    private SocketSecureManager secureManager;

    public SecureTunnelConnection() {
        protocolWrite = new SecureProtocol() {
            @Override
            public boolean loggable() {
                return SecureTunnelConnection.this.loggable();
            }

            @Override
            public void log(String msg) {
                SecureTunnelConnection.this.log(msg);
            }
        };
        // Each connection gets its own manager instance, and the sign option is read from global
        // config once, at construction.
        secureManager = SocketSecureManager.newInstance();
        secureManager.enableSignB2key(NVGlobalConfig.instance().isSignB2key());
    }

    @Override
    public void close() {
        // markClosed lets only the first caller through, so concurrent closes from the reader, the
        // ping thread and writers tear down and notify the tunnel only once.
        if (markClosed()) {

            if (pingThread != null) {
                // Wakes the ping thread from its 30-second sleep; the thread then sees close set
                // and exits its loop.
                pingThread.interrupt();
            }

            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Errors from unregistering or closing the socket are swallowed so that the broke
            // notification below still runs.
            try {
                secureManager.removeSocketSecureHandler(this);
                socket.close();
            } catch (Exception e) {
            }

            // A cause recorded by the reader thread is kept, for example -160 after a register
            // failure. A close with nothing recorded reports -152.
            if (failCode == -1) {
                failCode = -152;
            }

            // The tunnel receives postBroke first, then a notify message with what 2.
            tunnel.postBroke(this, failCode);
            Message message = new Message();
            message.what = 2;
            tunnel.postNotifyMessage(this, message);
        }
    }

    private boolean markClosed() {
        synchronized (closeLock) {
            if (close) {
                return false;
            }
            close = true;
            return true;
        }
    }

    @Override
    public int rtt() {
        // Before any ping has been sent, rtt reports Integer.MAX_VALUE.
        if (lastPingSendTime == 0) {
            return 0x7fffffff;
        } else {
            long rtt = lastPingRespTime - lastPingSendTime;
            // rtt is negative when the latest reply predates the latest ping, meaning the current
            // ping is outstanding. The wait so far is then used, but never less than the last
            // measured rtt. Example: sent at 10000, last reply at 9950, now 10300 and lastPingRtt
            // 40 gives max(40, 300) = 300.
            if (rtt < 0) {
                rtt = timestamp() - lastPingSendTime;
                rtt = Math.max(lastPingRtt, rtt);
            }

            // Clamps the long result into int range.
            return (int) Math.min(0x7fffffff, rtt);
        }
    }

    /**
     * Left empty; inbound secure packets reach the manager from the reader thread instead.
     */
    @Override
    public void readSecure(SocketSecureCell cell) {

    }

    @Override
    public void notifyMessage(Message message) {

    }

    @Override
    public void notifyConnectionMessage(Message msg) {
        // Only what 150 is handled. obj must be a byte[]; any other type raises a cast exception
        // that is caught, and the write is skipped.
        if (msg != null && msg.what == 150) {
            boolean canRequest = true;
            SecureProtocolData secureProtocolData = new SecureProtocolData();
            try {
                byte[] array = (byte[]) msg.obj;
                secureProtocolData.flag = 150;
                secureProtocolData.isSecure = isPassEncrypt();
                secureProtocolData.source = array;
            } catch (Exception e) {
                e.printStackTrace();
                canRequest = false;
            }

            if (canRequest) {
                try {
                    // A failed write closes the whole connection.
                    write(secureProtocolData);
                } catch (IOException e) {
                    close();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String toString() {
        // This string also prefixes every log line written through log().
        SocketAddress address = socket.getRemoteSocketAddress();
        if (address == null) {
            return socket.toString();
        } else {
            return address.toString();
        }
    }

    @Override
    public void ping() throws Exception {
        // The send time is recorded before writing, so the ping loop and rtt treat this ping as
        // outstanding until the reader records a reply time.
        lastPingSendTime = timestamp();
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.HEARTBEAT.getType();
        write(secureProtocolData);
    }

    @Override
    public void register() throws Exception {
        StringBuilder sb = new StringBuilder();

        sb.append("{");

        // Builds an object with unquoted keys: d, then t only when a token exists, then b and v.
        sb.append("d:\"").append(tunnel.getDpid()).append("\",");

        String token = tunnel.getToken();
        if (token != null) {
            sb.append("t:\"").append(token).append("\",");
        }
        // result is the same builder as sb, so the payload includes the v field and closing brace
        // appended after this line. With no token it reads {d:"x",b:"1",v:"y"}.
        StringBuilder result = sb.append("b:\"1\",");
        sb.append("v:\"").append(tunnel.getVersion()).append("\"");
        sb.append("}");
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.REGISTER.getType();
        secureProtocolData.securePayload = result.toString();
        write(secureProtocolData);
    }

    @Override
    public void startPing() {
        // Only the first call registers with the secure manager, posts notify message what 1,
        // starts the secure init and starts the ping thread. Later calls only resend device info.
        if (pingThread == null) {
            secureManager.addSocketSecureHandler(this);

            Message message = new Message();
            message.what = 1;
            tunnel.postNotifyMessage(this, message);

            // isPassEncrypt always returns true, so init runs whenever the manager is not yet
            // encrypted.
            if (!secureManager.isEncrypted() && isPassEncrypt()) {
                secureManager.init();
            }

            pingThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each round sleeps 30 s before acting, so the first ping goes out about 30 s
                    // after startPing.
                    while (!close) {
                        try {
                            Thread.sleep(30 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // An unanswered ping blocks new pings. The connection is closed only when
                        // the tunnel's client timeout is positive and exceeded. Example: timeout
                        // 15000, ping at 0, no reply, check at 30000 gives 30000 > 15000, so
                        // close. With a timeout of zero or less, the loop keeps waiting without
                        // pinging again.
                        if (lastPingSendTime > lastPingRespTime) {
                            if (tunnel.defaultClientTimeout() > 0) {
                                if (timestamp() - lastPingSendTime > tunnel.defaultClientTimeout()) {
                                    // If the socket's address cannot be read, an empty address is
                                    // reported.
                                    String beatFailedIp = "";
                                    try {
                                        beatFailedIp = socket.getInetAddress().getHostAddress();
                                    } catch (Exception e) {

                                    }
                                    Log.d("Tunnel ping timeout~");
                                    // Reports the timeout with code -158 and the peer address,
                                    // then closes.
                                    NVGlobal.monitorService().pv3(0L,
                                            "ping_timeout",
                                            0,
                                            1,
                                            -158,
                                            0,
                                            0,
                                            0,
                                            beatFailedIp);
                                    close();
                                }
                            }
                        } else {
                            try {
                                Log.d("Tunnel start ping~.");
                                // A failed ping write closes the connection, which also ends this
                                // loop on its next check.
                                ping();
                            } catch (Exception e) {
                                e.printStackTrace();
                                close();
                            }
                        }
                    }
                }
            });
            pingThread.start();
        }

        submitDeviceInfo();
    }


    /**
     * 上报应用及设备信息
     */
    private void submitDeviceInfo() {
        // Sends app id, app version, platform value 1 and union id as a JSON object in a
        // DISTRIBUTION_REQUEST packet. JSON errors are only printed, while write errors close the
        // connection.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("i", NVGlobal.appId());
            jsonObject.put("v", NVGlobal.appVersion());
            jsonObject.put("p", 1);
            jsonObject.put("u", NVGlobal.unionid());
            SecureProtocolData secureProtocolData = new SecureProtocolData();
            secureProtocolData.flag = SecureProtocol.DataPacketType.DISTRIBUTION_REQUEST.getType();
            secureProtocolData.securePayload = jsonObject.toString();
            write(secureProtocolData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            close();
        }
    }


    /**
     * Builds the same payload as register, including the full object through the aliased result
     * builder, but sends it as a DISTRIBUTION_REQUEST packet.
     */
    @Override
    public void loadbalance() throws Exception {
        StringBuilder sb = new StringBuilder();

        sb.append("{");

        sb.append("d:\"").append(tunnel.getDpid()).append("\",");

        String token = tunnel.getToken();
        if (token != null) {
            sb.append("t:\"").append(token).append("\",");
        }
        StringBuilder result = sb.append("b:\"1\",");
        sb.append("v:\"").append(tunnel.getVersion()).append("\"");
        sb.append("}");

        // 统一消息结构
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.DISTRIBUTION_REQUEST.getType();
        secureProtocolData.securePayload = result.toString();
        write(secureProtocolData);
    }

    @Override
    public void send(final TunnelRequest request) throws Exception {
        // A request that demands encryption is turned away before any bytes are written while the
        // handshake is incomplete. The tunnel hears of it through postNoSecure, and no response is
        // posted here.
        if (request.isNeedEncrypt && !secureManager.isEncrypted()) {
            //通知http服务,排除数据
            tunnel.postNoSecure(request.id);
            return;
        }

        //发起海豹请求
        boolean isPassEncrypt = isPassEncrypt();
        // Starts the secure handshake if it has not completed. This request still goes on with
        // isSecure taken from isPassEncrypt; createProtocolData may clear that flag, and the
        // two-argument write checks it afterwards.
        if (!secureManager.isEncrypted() && isPassEncrypt) {
            secureManager.init();
        }
        // 统一消息结构
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("m", request.method);
        // Null headers become an empty object, so "h" is always present.
        jsonObject.put("h", request.headers == null ? new JSONObject() : request.headers);
        jsonObject.put("u", request.url);
        jsonObject.put("i", request.id);

        // A positive per-request timeout wins. Otherwise a positive server default from the tunnel
        // is sent, and if neither is positive "t" is omitted. Example: timeout 0 with a default of
        // 20000 gives "t":20000.
        if (request.timeout > 0) {
            jsonObject.put("t", request.timeout);
        } else if (tunnel.defaultServerTimeout() > 0) {
            jsonObject.put("t", tunnel.defaultServerTimeout());
        }

        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.HTTP_REQUEST.getType();
        secureProtocolData.securePayload = jsonObject.toString();
        secureProtocolData.isSecure = isPassEncrypt;
        secureProtocolData.id = request.id;
        // The request body travels as raw bytes beside the JSON header payload, together with the
        // request's zip flag.
        secureProtocolData.source = request.buffer;
        secureProtocolData.zip = request.zip;
        write(secureProtocolData, request);
    }

    /**
     * Used only for HTTP requests sent through send.
     */
    private void write(SecureProtocolData targetProtocolData, TunnelRequest request) throws IOException {
        // 调用构造海豹协议数据包
        secureManager.createProtocolData(targetProtocolData);
        // When a request needs encryption but its packet came back unencrypted, it is answered
        // locally with status -146 and nothing goes on the wire.
        if (request.isNeedEncrypt && !targetProtocolData.isSecure) {
            TunnelResponse response = new TunnelResponse();
            response.id = request.id;
            response.statusCode = -146;
            tunnel.postResponse(response);
        } else {
            // 写请求
            write(targetProtocolData.flag,
                    targetProtocolData.payload,
                    targetProtocolData.array,
                    targetProtocolData.isSecure,
                    targetProtocolData.totalLength,
                    targetProtocolData.noSecureLength);
        }
    }

    //海豹加密消息包发送
    private void write(SecureProtocolData targetProtocolData) throws IOException {
        // 调用构造协议数据包
        secureManager.createProtocolData(targetProtocolData);
        // 写请求
        write(targetProtocolData.flag,
                targetProtocolData.payload,
                targetProtocolData.array,
                targetProtocolData.isSecure,
                targetProtocolData.totalLength,
                targetProtocolData.noSecureLength);
    }

    /**
     * synchronized so that frames from callers, the reader and the ping thread are each written
     * whole, one after another. The stream is fetched here if setSocket did not supply one.
     */
    private synchronized void write(int flag, String payLoad, byte[] array, boolean isSecure, int totalLength, int noSecureLength) throws IOException {
        if (outputStream == null) {
            outputStream = socket.getOutputStream();
        }
        protocolWrite.write(outputStream, flag, payLoad, array, isSecure, totalLength, noSecureLength);
    }

    private boolean loggable() {
        // Logging decisions defer to the owning tunnel.
        return tunnel.loggable();
    }

    private void log(String string) {
        // Prefixes each message with this connection's peer address from toString.
        tunnel.log(this + " " + string);
    }

    private long timestamp() {
        // All ping times use the tunnel's clock, so rtt values are only comparable with that
        // clock.
        return tunnel.timestamp();
    }

    @Override
    public void init() {
        // Runs at most once, and only after both socket and tunnel are set. A call made before
        // setSocket or setTunnel does nothing, and a later call starts the reader.
        if (!isInit && socket != null && tunnel != null) {
            isInit = true;
            new Thread("tunnel_in") {
                // The reader has its own protocol instance, separate from protocolWrite.
                private SecureProtocol protocolRead = new SecureProtocol() {
                    @Override
                    public boolean loggable() {
                        return SecureTunnelConnection.this.loggable();
                    }

                    @Override
                    public void log(String msg) {
                        SecureTunnelConnection.this.log(msg);
                    }
                };

                @Override
                public void run() {
                    try {
                        if (inputStream == null) {
                            inputStream = socket.getInputStream();
                        }

                        // The loop ends on a null packet, on flag -1, on a decode error or on any
                        // exception from a handler. Every path reaches close through the finally
                        // block.
                        while (socket.isConnected()) {
                            SecureProtocolData secureProtocolData = protocolRead.read(inputStream);
                            if (secureProtocolData == null || secureProtocolData.flag == -1) {
                                break;
                            }
                            //海豹通道协议
                            if (secureProtocolData.isSecure && !SecureTools.isEmpty(secureProtocolData.payload)) {
                                try {
                                    handlerDecodeData(secureProtocolData);
                                } catch (Exception e) {
                                    Log.d("fail to encrypt data by DES : " + e.getMessage());
                                    break;
                                }
                            }

                            // 识别协议数据包类型
                            if (SecureProtocol.DataPacketType.isSecureProtocol(secureProtocolData.flag)) {
                                secureProtocolData.encryptFlag = secureProtocolData.flag;
                                secureManager.handlerSecureProtocol(SecureTunnelConnection.this, secureProtocolData);
                            } else if (secureProtocolData.flag == 0) {
                                // A heartbeat reply; its time minus the latest send time becomes
                                // lastPingRtt.
                                lastPingRespTime = timestamp();
                                lastPingRtt = lastPingRespTime - lastPingSendTime;

                                if (loggable()) {
                                    log("ping in " + lastPingRtt + "ms");
                                }
                            } else if (secureProtocolData.flag == 2) {
                                handlerWhiteBlackList(secureProtocolData);
                            } else if (secureProtocolData.flag == 3) {
                                // For a register failure or a full server, the code is stored and
                                // an exception is thrown. Neither exception is an IOException, so
                                // the catch keeps the code and the finally block closes with it.
                                failCode = -160;
                                throw new Exception("tunnel server register fail");
                            } else if (secureProtocolData.flag == 6) {
                                failCode = -167;
                                throw new Exception("tunnel server has been full");
                            } else if (secureProtocolData.flag == 83) {
                                // 获取服务器分发的ip列表
                                handlerIPList(secureProtocolData);
                            } else if (secureProtocolData.flag == 103) {
                                // Responses without body bytes are dropped.
                                if (secureProtocolData.array != null) {
                                    handlerResponse(secureProtocolData);
                                }
                            } else if (secureProtocolData.flag == 69) {
                                // server端返回错误状态时通知给HTTP请求
                                HandlerErrorStatus(secureProtocolData);
                            } else if (secureProtocolData.flag == 151) {
                                handlerSharkResponse(secureProtocolData);
                            } else if (secureProtocolData.flag == 70) {
                                // Handled only while the global receipt-failover switch is on;
                                // otherwise the packet is ignored without logging.
                                if (NVGlobalConfig.instance().getUseReceiptFailover()) {
                                    // 接收server指令
                                    handlerServerMiddleStatus(secureProtocolData);
                                }
                            } else {
                                if (loggable()) {
                                    log("unsupported tunnel type " + secureProtocolData);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The full stack trace goes to the tunnel log when loggable, and always to
                        // NetWorkLog.
                        String errString = android.util.Log.getStackTraceString(e);
                        if (loggable()) {
                            log("recv error :" + errString);
                        }
                        NetWorkLog.w("recv error :" + errString);
                        error = e;

                        // Only I/O errors overwrite failCode, with -156. Other exceptions keep
                        // whatever code a handler set, such as -160, -167 or -168, or leave -1 so
                        // that close reports -152.
                        if (e instanceof IOException) {
                            failCode = -156;
                        }
                    } finally {
                        close();
                    }
                }

                // Forwards the body bytes as notify message what 4 with the array as obj; a packet
                // without a body produces nothing.
                private void handlerSharkResponse(SecureProtocolData secureProtocolData) {
                    if (secureProtocolData.array != null) {
                        Message message = new Message();
                        message.what = 4;
                        message.obj = secureProtocolData.array;
                        tunnel.postNotifyMessage(SecureTunnelConnection.this, message);
                    }
                }

                // Expects a JSON array of objects with host "s" and port "p". For example,
                // [{"s":"h1","p":443}] posts one InetSocketAddress through postLoadbalance. Any
                // parse error drops the whole list.
                private void handlerIPList(SecureProtocolData secureProtocolData) {
                    if (SecureTools.isEmpty(secureProtocolData.array)) {
                        return;
                    }

                    SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                    if (!SecureTools.isEmpty(parseData.secureLoad)) {
                        try {
                            JSONArray listObj = new JSONArray(parseData.secureLoad);
                            SocketAddress[] socketAddresses = new SocketAddress[listObj.length()];
                            for (int i = 0; i < socketAddresses.length; i++) {
                                JSONObject ipObj = listObj.getJSONObject(i);
                                socketAddresses[i] = new InetSocketAddress(ipObj.getString("s"),ipObj.getInt("p"));
                            }
                            tunnel.postLoadbalance(SecureTunnelConnection.this, socketAddresses);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A positive "t" builds the lists from "wl" and "bl", either of which may be null,
                // and reports the tunnel as registered. Otherwise failCode becomes -168 and the
                // exception thrown here is not a JSONException, so it escapes to run and closes
                // the connection.
                private void handlerWhiteBlackList(SecureProtocolData secureProtocolData) throws Exception {
                    if (SecureTools.isEmpty(secureProtocolData.array)) {
                        return;
                    }
                    SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                    if (!SecureTools.isEmpty(parseData.secureLoad)) {
                        try {
                            JSONObject list = new JSONObject(parseData.secureLoad);

                            int t = list.optInt("t");
                            if (t > 0) {
                                JSONArray wl = list.optJSONArray("wl");
                                JSONArray bl = list.optJSONArray("bl");

                                BlackWhiteList ipList = new BlackWhiteList(wl, bl);
                                if (loggable()) {
                                    log("tunnel reged, wl=" + wl + ", bl=" + bl);
                                }
                                tunnel.postReged(SecureTunnelConnection.this, ipList);
                            } else {
                                failCode = -168;
                                throw new Exception("tunnel does not support tunnel");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // "i" and "c" are required; if either is missing the exception is swallowed and no
                // response is posted. encryptFlag comes from "s", defaulting to -1, and
                // secure-exception types also go to the manager after the response is posted.
                private void handlerResponse(SecureProtocolData secureProtocolData) {
                    TunnelResponse tunnelResponse = new TunnelResponse();
                    try {
                        SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                        JSONObject jsonObject = new JSONObject(parseData.secureLoad);
                        tunnelResponse.id = jsonObject.getString("i");
                        tunnelResponse.statusCode = jsonObject.getInt("c");
                        tunnelResponse.headers = jsonObject.optJSONObject("h");
                        tunnelResponse.body = parseData.rsp;
                        secureProtocolData.encryptFlag = jsonObject.optInt("s", -1);
                        tunnel.postResponse(tunnelResponse);
                        // 是否为海豹密钥异常协议
                        if (SecureProtocol.DataPacketType.isSecureException(secureProtocolData.encryptFlag)) {
                            secureManager.handlerSecureProtocol(SecureTunnelConnection.this, secureProtocolData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Needs both a JSON header payload and a parsed body. The response id comes from
                // the header's "i" field, not from the body.
                private void HandlerErrorStatus(SecureProtocolData secureProtocolData) {
                    if (SecureTools.isEmpty(secureProtocolData.payload)) {
                        return;
                    }
                    SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                    if (SecureTools.isEmpty(parseData.secureLoad)) {
                        return;
                    }
                    TunnelResponse tunnelResponse = new TunnelResponse();
                    try {
                        JSONObject jsonObject = new JSONObject(parseData.secureLoad);
                        if (!SecureTools.isEmpty(secureProtocolData.payload)) {
                            JSONObject jsonMessageObject = new JSONObject(secureProtocolData.payload);
                            if (jsonMessageObject.has("i")) {
                                tunnelResponse.id = jsonMessageObject.getString("i");
                            }
                        }
                        // The four known key statuses map to -140 through -143; other values keep
                        // the TunnelResponse's initial statusCode. The response is posted only
                        // when it has an id, but the manager gets the packet either way. Without
                        // "s", status -144 is posted even when there is no id.
                        if (jsonObject.has("s")) {
                            secureProtocolData.encryptFlag = jsonObject.getInt("s");
                            int status = secureProtocolData.encryptFlag;
                            if (status == SecureProtocol.DataPacketType.KEY_EXPIRED_RESPONSE.getType()) {
                                tunnelResponse.statusCode = -140;
                            } else if (status == SecureProtocol.DataPacketType.TID_NOEXIST_RESPONSE.getType()) {
                                tunnelResponse.statusCode = -141;
                            } else if (status == SecureProtocol.DataPacketType.KEY_NOEXIST_RESPONSE.getType()) {
                                tunnelResponse.statusCode = -142;
                            } else if (status == SecureProtocol.DataPacketType.KEY_TIMEOUT_RESPONSE.getType()) {
                                tunnelResponse.statusCode = -143;
                            }
                            // 是否为HTTP业务错误消息
                            if (!TextUtils.isEmpty(tunnelResponse.id)) {
                                // 通知给HTTP请求
                                tunnel.postResponse(tunnelResponse);
                            }
                            secureManager.handlerSecureProtocol(SecureTunnelConnection.this, secureProtocolData);
                        } else {
                            tunnelResponse.statusCode = -144;
                            tunnel.postResponse(tunnelResponse);
                        }
                    } catch (Exception e) {

                    }
                }

                // Needs non-empty string fields "b" and "t" in the header, or the array is left as
                // received. The manager derives the key from both, and an empty key means no
                // decryption. Parse errors propagate, which ends the reader loop.
                private void handlerDecodeData(SecureProtocolData secureProtocolData) throws Exception {
                    JSONObject jsonObject = new JSONObject(secureProtocolData.payload);
                    if (!jsonObject.has("b") || !jsonObject.has("t")) {
                        return;
                    }
                    String b5str = jsonObject.getString("b");
                    String b2str = jsonObject.getString("t");
                    if (SecureTools.isEmpty(b5str) || SecureTools.isEmpty(b2str)) {
                        return;
                    }
                    String b2key = secureManager.getB2keyByB2(b2str, b5str);
                    if (!SecureTools.isEmpty(b2key)) {
                        secureProtocolData.array = secureManager.decryptData(secureProtocolData.array, b2key);
                        log("decryptData,b2key value : ");
                    }
                }

                /**
                 * middle业务处理
                 */
                private void handlerServerMiddleStatus(SecureProtocolData secureProtocolData) {
                    // The body bytes are decoded with the platform default charset and parsed as
                    // JSON. "s" defaults to 0 and "i" to null, and errors are only printed.
                    try {
                        JSONObject jsonObject = new JSONObject(new String(secureProtocolData.array));
                        int serverStatus = jsonObject.optInt("s", 0);
                        String tunnelId = jsonObject.optString("i", null);
                        tunnel.postServerMiddleStatus(SecureTunnelConnection.this, serverStatus, tunnelId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }
    }

    @Override
    public void setSocket(Socket socket) {
        // A null argument keeps the current socket. Both streams are re-fetched from whichever
        // socket is kept, and a getter that throws leaves that stream as it was.
        if (socket != null) {
            this.socket = socket;
        }
        if (this.socket != null) {
            try {
                outputStream = this.socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                inputStream = this.socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Socket getSocket() {
        return socket;
    }

    @Override
    public void setModel(Object o) {
        tag = o;
    }

    @Override
    public Object getModel() {
        return tag;
    }

    @Override
    public void setTunnel(Tunnel tunnel) {
        // A null tunnel is ignored, so the previous owner stays in place.
        if (tunnel != null) {
            this.tunnel = tunnel;
        }
    }

    @Override
    public long getLastPingSendTime() {
        return lastPingSendTime;
    }

    @Override
    public long getLastPingRespTime() {
        return lastPingRespTime;
    }

    @Override
    public boolean writeSecure(SecureProtocolData secureProtocolData) {
        // Returns false, after closing the connection, when the write fails.
        boolean canRequest = true;
        try {
            write(secureProtocolData);
        } catch (IOException e) {
            e.printStackTrace();
            close();
            canRequest = false;
        }
        return canRequest;
    }

    @Override
    public boolean isSocketConnected() {
        return socket.isConnected();
    }

    @Override
    public InetAddress getSecureSocketAddress() {
        // Returns null until a socket has been set.
        return socket != null ? socket.getLocalAddress() : null;
    }

    //是否走海豹加密
    public boolean isPassEncrypt() {
        // Always true, so every request and notify packet is marked for encryption and triggers
        // the secure init when needed.
        return true;
    }
}
