/*
 * Translates a throwable into an integer error code for reporting. errorCodeOf first checks
 * cancelCodes, so known cancel and closed-socket exceptions become CODE_CANCELED. Otherwise it
 * looks up the exact runtime class in exceptionCodes, then falls back to CODE_RUNTIME_ERROR or
 * CODE_UNKNOWN_ERROR. Both maps are built in the static initializer, and errorCodeOf only reads
 * them.
 */
package com.meituan.android.mss.utils;

import java.io.IOException;
import java.io.InterruptedIOException;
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

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Maps exceptions to numeric error codes.
 */
public final class ErrorCodes {

    public static final int CODE_SUCCESS = 200;

    public static final int CODE_GENERIC_FAILURE = -5000;
    public static final int CODE_CANCELED = -5001;
    public static final int CODE_ABORTED = -5002;
    public static final int CODE_NO_CONNECTION = -5005;
    public static final int CODE_NULL_ERROR = -5010;
    public static final int CODE_RUNTIME_ERROR = -5011;
    public static final int CODE_UNKNOWN_ERROR = -5012;

    public static final int CODE_NET_REQUEST_FAILED = -5103;
    public static final int CODE_NET_RESPONSE_FAILED = -5104;
    public static final int CODE_NET_PARSE_FAILED = -5105;
    public static final int CODE_NET_IO_FAILED = -5106;

    public static final int CODE_OK = 200;

    public static final int CODE_LOCAL_NOT_FOUND = -2000;
    public static final int CODE_LOCAL_FAILED = -2001;

    /**
     * Lookups use the exact class, not inheritance, so a subclass missing from this map does not
     * inherit its parent's code. The Exception.class entry -599 applies only when the class is
     * exactly Exception.
     */
    public static Map<Class, Integer> exceptionCodes;
    /**
     * Keys are template instances, not lookup keys: Exception keeps identity equals/hashCode, so
     * errorCodeOf iterates them and compares class and message itself.
     */
    public static final Map<Exception, Integer> cancelCodes;

    static {
        exceptionCodes = new HashMap<Class, Integer>() {
            {
                put(IOException.class, -500);
                put(SocketException.class, -501);
                put(BindException.class, -502);
                put(ConnectException.class, -503);
                put(HttpRetryException.class, -504);
                put(MalformedURLException.class, -505);
                put(NoRouteToHostException.class, -506);
                put(PortUnreachableException.class, -507);
                put(ProtocolException.class, -508);
                put(SocketTimeoutException.class, -509);
                put(UnknownHostException.class, -510);
                put(UnknownServiceException.class, -511);
                put(URISyntaxException.class, -512);

                put(SSLException.class, -551);
                put(SSLHandshakeException.class, -552);
                put(SSLKeyException.class, -553);
                put(SSLPeerUnverifiedException.class, -554);
                put(SSLProtocolException.class, -555);

                put(Exception.class, -599);

                put(ConnectTimeoutException.class, -406);
                put(InterruptedIOException.class, -407);

                put(IllegalArgumentException.class, -417);
                put(IllegalStateException.class, -418);
            }
        };

        cancelCodes = new HashMap<Exception, Integer>() {
            {
                put(new IOException("Canceled"), CODE_CANCELED);
                put(new IOException("Already canceled"), CODE_CANCELED);
                put(new SocketException("Socket closed"), CODE_CANCELED);
                put(new SocketException("Socket is closed"), CODE_CANCELED);
            }
        };
    }

    public static int errorCodeOf(Throwable exception) {
        if (exception instanceof Exception) {
            Exception e = (Exception) exception;

            // Example: new SocketException("Socket closed") matches and returns -5001, while
            // SocketException("Connection reset") fails the message test and falls through to
            // -501. An exception with a null message never matches here.
            for (Exception key : cancelCodes.keySet()) {
                if (e.getClass().equals(key.getClass())
                        && e.getMessage() != null
                        && e.getMessage().equals(key.getMessage())) {
                    return cancelCodes.get(key);
                }
            }

            // A NullPointerException is not in the map and is a RuntimeException, so it gets
            // -5011. An unlisted checked exception gets -5012.
            Integer errorCode = exceptionCodes.get(e.getClass());
            if (errorCode != null) {
                return errorCode;
            } else if (e instanceof RuntimeException) {
                return CODE_RUNTIME_ERROR;
            } else {
                return CODE_UNKNOWN_ERROR;
            }
        } else {
            // Non-Exception throwables such as Errors get -5012, and a null argument gets -5010.
            return exception == null ? CODE_NULL_ERROR : CODE_UNKNOWN_ERROR;
        }
    }
}
