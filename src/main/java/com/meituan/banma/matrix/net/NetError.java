/*
 * Describes a failed or rejected request as a type, code, message and trace id, and maps
 * exceptions to fixed negative codes. Server-returned codes are wrapped with the public
 * constructor, which marks them TYPE_SUCCESS, while the factory methods build preset errors of
 * TYPE_NONE, TYPE_NETWORK or TYPE_PARSE with fixed messages. codeForException looks an exception's
 * class up in EXCEPTION_CODES and falls back to CODE_UNKNOWN. The isNetworkError and isParseError
 * checks classify an instance by its type and, for parse errors, also by its code.
 */
package com.meituan.banma.matrix.net;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public final class NetError {
    /**
     * Of these type values, only TYPE_SUCCESS, TYPE_NETWORK, TYPE_PARSE and TYPE_NONE are set by
     * this class's constructors and factories.
     */
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_SERVER = 2;
    public static final int TYPE_NETWORK = 3;
    public static final int TYPE_LOCAL = 8;
    public static final int TYPE_NONE = 0;

    static {
        Paladin.record(-3179748890991354670L);
    }

    public static final int TYPE_PARSE = 4;
    public static final int HTTP_OK = 200;
    public static final int STATUS_608 = 608;
    /**
     * Every error code here is negative: -5xx for exception mappings, -5, -7 and -9 for the preset
     * data, parse and no-network errors.
     */
    public static final int CODE_UNKNOWN = -599;
    public static final int CODE_DATA_ERROR = -5;
    public static final int CODE_PARSE_ERROR = -7;
    public static final int CODE_NO_NETWORK = -9;
    public static final int CODE_SSL_KEY = -553;
    public static final int CODE_SSL_PEER_UNVERIFIED = -554;
    public static final int CODE_SSL_PROTOCOL = -555;
    // Error code by exact exception class name.
    public static final Map<String, Integer> EXCEPTION_CODES = new HashMap<String, Integer>() {
        {
            // The CODE_* constants used here are declared later but are compile-time constants, so
            // they are inlined rather than read as zero during this initializer. Because lookup is
            // by exact name, SSLHandshakeException maps to -552 rather than to the -551 of its
            // superclass SSLException.
            put(Exception.class.getName(), CODE_UNKNOWN);
            put(IOException.class.getName(), CODE_IO);
            put(SocketException.class.getName(), CODE_SOCKET);
            put(BindException.class.getName(), CODE_BIND);
            put(ConnectException.class.getName(), CODE_CONNECT);
            put(HttpRetryException.class.getName(), CODE_HTTP_RETRY);
            put(MalformedURLException.class.getName(), CODE_MALFORMED_URL);
            put(NoRouteToHostException.class.getName(), CODE_NO_ROUTE_TO_HOST);
            put(PortUnreachableException.class.getName(), CODE_PORT_UNREACHABLE);
            put(ProtocolException.class.getName(), CODE_PROTOCOL);
            put(SocketTimeoutException.class.getName(), CODE_SOCKET_TIMEOUT);
            put(UnknownHostException.class.getName(), CODE_UNKNOWN_HOST);
            put(UnknownServiceException.class.getName(), CODE_UNKNOWN_SERVICE);
            put(URISyntaxException.class.getName(), CODE_URI_SYNTAX);
            put(SSLException.class.getName(), CODE_SSL);
            put(SSLHandshakeException.class.getName(), CODE_SSL_HANDSHAKE);
            put(SSLKeyException.class.getName(), CODE_SSL_KEY);
            put(SSLPeerUnverifiedException.class.getName(), CODE_SSL_PEER_UNVERIFIED);
            put(SSLProtocolException.class.getName(), CODE_SSL_PROTOCOL);
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_IO = -500;
    public static final int CODE_SOCKET = -501;
    public static final int CODE_BIND = -502;
    public static final int CODE_CONNECT = -503;
    public static final int CODE_HTTP_RETRY = -504;
    public static final int CODE_MALFORMED_URL = -505;
    public static final int CODE_NO_ROUTE_TO_HOST = -506;
    public static final int CODE_PORT_UNREACHABLE = -507;
    public static final int CODE_PROTOCOL = -508;
    public static final int CODE_SOCKET_TIMEOUT = -509;
    public static final int CODE_UNKNOWN_HOST = -510;
    public static final int CODE_UNKNOWN_SERVICE = -511;
    public static final int CODE_URI_SYNTAX = -512;
    public static final int CODE_SSL = -551;
    public static final int CODE_SSL_HANDSHAKE = -552;
    /**
     * msg holds the preset text for factory errors or the caller-supplied message.
     */
    public String msg;
    /**
     * Only the copy constructor sets traceId, so it stays null unless a caller assigns it.
     */
    public String traceId;
    public int code;
    public int type;

    /**
     * Used for server-reported failures; type is fixed at TYPE_SUCCESS and traceId left null.
     */
    public NetError(int code, String msg) {
        this.type = TYPE_SUCCESS;
        this.code = code;
        this.msg = msg;
    }

    private NetError(int type, int code, String msg) {
        this.type = type;
        this.code = code;
        this.msg = msg;
    }

    /**
     * Copies all four fields, including traceId, which the other constructors leave null.
     */
    private NetError(NetError netError) {
        // If dispatched, this constructor returns early and leaves every field at its default.
        if (PatchProxy.isSupport(new Object[]{netError}, this, changeQuickRedirect, false, "fda56d742ded7d9f268df461f58e864a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{netError}, this, changeQuickRedirect, false, "fda56d742ded7d9f268df461f58e864a");
            return;
        }
        type = netError.type;
        code = netError.code;
        msg = netError.msg;
        traceId = netError.traceId;
    }

    /**
     * Fallback for unclassified throwables: type TYPE_NONE, code -599.
     */
    public static NetError unknownError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0e651dd9d06715e0de35f832c46b32d", 4611686018427387904L)) {
            return (NetError) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0e651dd9d06715e0de35f832c46b32d");
        }
        return new NetError(TYPE_NONE, CODE_UNKNOWN, "发生错误，请检查网络设置");
    }

    /**
     * TYPE_NETWORK with code -5, so isNetworkError is true for it.
     */
    private static NetError dataError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "21587abcfc0a372d1fa6392fee0cd592", 4611686018427387904L)) {
            return (NetError) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "21587abcfc0a372d1fa6392fee0cd592");
        }
        return new NetError(TYPE_NETWORK, CODE_DATA_ERROR, "网络返回数据错误，请重试");
    }

    private static NetError noNetworkError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7258c503012e1a01993eb8d5c81cc80b", 4611686018427387904L)) {
            return (NetError) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7258c503012e1a01993eb8d5c81cc80b");
        }
        return new NetError(TYPE_NETWORK, CODE_NO_NETWORK, "没有网络连接");
    }

    /**
     * TYPE_PARSE with code -7; BaseBanmaSubscriber returns it for JsonParseException and
     * ConversionException.
     */
    public static NetError parseError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a244ac20ea5a7a1841d668590f139bac", 4611686018427387904L)) {
            return (NetError) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a244ac20ea5a7a1841d668590f139bac");
        }
        return new NetError(TYPE_PARSE, CODE_PARSE_ERROR, "内容解析错误");
    }

    /**
     * Examples: new SocketTimeoutException() gives -509, while null, an IllegalStateException, or
     * an IOException subclass absent from the map gives -599.
     */
    public static int codeForException(Exception exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, null, changeQuickRedirect, true, "8f0143bd075f30c70c8e12782f6c2e3e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{exception}, null, changeQuickRedirect, true, "8f0143bd075f30c70c8e12782f6c2e3e");
        }
        // containsKey guards the get so the Integer is never null when unboxed.
        if (exception != null && EXCEPTION_CODES.containsKey(exception.getClass().getName())) {
            return EXCEPTION_CODES.get(exception.getClass().getName());
        } else {
            return CODE_UNKNOWN;
        }
    }

    /**
     * Among instances built here, true for dataError and noNetworkError only; wrapped server
     * errors return false.
     */
    private static boolean isNetworkError(@NonNull NetError netError) {
        if (PatchProxy.isSupport(new Object[]{netError}, null, changeQuickRedirect, true, "c8a15d3bbed5f2a2e128b6109c7086b1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{netError}, null, changeQuickRedirect, true, "c8a15d3bbed5f2a2e128b6109c7086b1");
        }
        return TYPE_NETWORK == netError.type;
    }

    /**
     * Matches on type or code, so new NetError(-7, msg) from a server also counts even though its
     * type is TYPE_SUCCESS.
     */
    private static boolean isParseError(@NonNull NetError netError) {
        if (PatchProxy.isSupport(new Object[]{netError}, null, changeQuickRedirect, true, "74c9cec9252f9b60f70418bdc9ad5db8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{netError}, null, changeQuickRedirect, true, "74c9cec9252f9b60f70418bdc9ad5db8");
        }
        return TYPE_PARSE == netError.type || CODE_PARSE_ERROR == netError.code;
    }

    private boolean isNetworkType() {
        return TYPE_NETWORK == type;
    }

    @Override
    public final String toString() {
        // A null msg or traceId prints as null.
        return String.format("{ type: %d, code: %d, msg : %s, traceId : %s }", type, code, msg, traceId);
    }
}
