/*
 * Maps any Throwable from passport operations to an EpassportException with a user-facing Chinese
 * message. caughtException runs the classifiers in a fixed order (network, JSON parsing, null
 * pointer, server) and returns the first non-null result, falling back to a generic login-failure
 * message. The network check also looks at device connectivity through the Context read when the
 * instance is built, so the shared instance depends on V2SdkDelegate.application being set before
 * first use. convertException is a separate static helper that renders a stack trace as text.
 */
package com.meituan.epassport.core.error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.support.annotation.MainThread;

import com.google.gson.JsonParseException;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * description: Exception对外提供的错误. {@link Throwable}
 */

public class PassportErrorHandler {

    private static String EMPTY = "";

    /**
     * Read once in the constructor; if it is null at that moment, isConnected reports offline for
     * the whole life of this instance.
     */
    private Context application;

    static {
        b.a("621eab372f18ed23e98ef99ca2a2e0f8");
    }

    public PassportErrorHandler() {
        application = V2SdkDelegate.application;
    }


    /**
     * Holder class: INSTANCE is created when singleInstance is first called and the JVM
     * initializes this class, so the application context is read at that point rather than at load
     * of the outer class.
     */
    private static class Stub {
        public static PassportErrorHandler INSTANCE = new PassportErrorHandler();
    }

    public static PassportErrorHandler singleInstance() {
        return Stub.INSTANCE;
    }

    /**
     * Prints the full stack trace, causes included, into an in-memory writer and returns the text;
     * a null throwable yields the empty string.
     */
    public static String convertException(Throwable e) {

        if (e == null) {
            return EMPTY;
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * 错误
     *
     * @param e 具体的错误
     * @return 自定义的错误
     */

    private EpassportException caughtNullException(Throwable e) {
        if (e instanceof NullPointerException) {
            return new EpassportException(e, "操作失败，请您退出应用后，重新尝试");
        }
        return null;
    }

    private EpassportException caughtNetException(Throwable e) {
        EpassportException result = null;
        if (e instanceof HttpException) {
            result = new EpassportException(e, "服务器异常，请稍后重试");
        } else if (e instanceof SSLException) {
            result = new EpassportException(e, "网络连接失败，请检查系统日期、时间是否正确");
        } else if (e instanceof SocketException || e instanceof UnknownHostException) {
            result = new EpassportException(e, "网络连接失败，请检查设置");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            result = new EpassportException(e, "网络请求超时，请稍后重试");
        } else if (!isConnected(application)) {
            result = new EpassportException(null, "网络不可用");
        }
        return result;
    }

    private EpassportException caughtJsonException(Throwable e) {
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new EpassportException(e, "数据解析错误");
        }
        return null;
    }

    private EpassportException caughtOtherException(Throwable e) {
        return new EpassportException(e, "登录失败，请退出应用，重新登录");
    }

    /**
     * Uses the server-supplied message when there is one; with a null message it uses the
     * EpassportException constructor that takes no text.
     */
    private EpassportException caughtServerException(Throwable e) {
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            if (serverException.getErrorMsg() == null) {
                return new EpassportException(e);
            } else {
                return new EpassportException(e, serverException.getErrorMsg());
            }
        }
        return null;
    }

    /**
     * Order matters: the network classifier runs first and checks connectivity, so while offline,
     * errors of every other kind are reported as network problems. Example: a ServerException
     * while offline returns 'network unavailable', but while online it returns its own message. A
     * null e matches no instanceof and, when online, ends in the generic login-failure message.
     */
    @MainThread
    public EpassportException caughtException(final Throwable e) {
        // 网络类型的错误
        EpassportException result = caughtNetException(e);
        if (result != null) {
            return result;
        }
        // json解析类型的错误
        result = caughtJsonException(e);
        if (result != null) {
            return result;
        }
        // null类型的错误
        result = caughtNullException(e);
        if (result != null) {
            return result;
        }
        // 服务器发出的错误
        result = caughtServerException(e);
        if (result != null) {
            return result;
        }
        return caughtOtherException(e);
    }


    /**
     * Returns false when the context or the connectivity service is missing, when there is no
     * active network, or when that network is not connected.
     */
    private boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
        return activeInfo != null && activeInfo.isConnected();
    }

}
