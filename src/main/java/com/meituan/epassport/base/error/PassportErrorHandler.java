/*
 * Turns a Throwable into an EpassportException carrying a user-facing message from string
 * resources. caughtException tries the private matchers in a fixed order: network, JSON parsing,
 * null pointer, then server. It returns the first non-null result and otherwise falls back to a
 * generic failure message. Each result also keeps the throwable's stack trace text from
 * convertException. The handler is a lazily created singleton, and the context it captures at
 * construction is used only for the connectivity check.
 */
package com.meituan.epassport.base.error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.support.annotation.MainThread;

import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * 统一处理错误.
 * <p>
 * 单例模式.
 * <code>
 * try{
 * }catch(Throwable throwable){
 * PassportErrorHandler.singleInstance().caughtException(throwable);
 * }
 * </code>
 */
public class PassportErrorHandler {
    /**
     * Robust redirect; wherever PatchProxy.isSupport reports a patch for a method, the result of
     * accessDispatch is returned in place of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String EMPTY;

    static {
        Paladin.record(-1451463429619083284L);
        EMPTY = "";
    }

    public Context application;

    public PassportErrorHandler() {
        // Captured once, when Stub builds the instance; if the SDK context is null at that moment
        // it stays null, and isConnected then always reports no network.
        application = EPassportSdkManager.getContext();
    }

    public static PassportErrorHandler singleInstance() {
        return Stub.INSTANCE;
    }

    /**
     * Renders the printed stack trace, including any causes, into one string; a null throwable
     * gives EMPTY.
     */
    public static String convertException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "66baa78d9d633393f292dce35ac977d0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "66baa78d9d633393f292dce35ac977d0");
        }
        if (throwable == null) {
            return EMPTY;
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        return writer.toString();
    }

    /**
     * 空指针异常
     */
    private EpassportException caughtNullException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "10ea99053e0be3917299594229c360f6", 4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "10ea99053e0be3917299594229c360f6");
        }
        if (throwable instanceof NullPointerException) {
            return new EpassportException(throwable, StringUtils.getString(R.string.epassport_operate_fail_exit_retry));
        }
        return null;
    }

    /**
     * 网络异常
     */
    private EpassportException caughtNetException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "ff2a82d3730738650b3e8219207b7fe7", 4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "ff2a82d3730738650b3e8219207b7fe7");
        }
        if (throwable instanceof HttpException) {
            return new EpassportException(throwable, StringUtils.getString(R.string.epassport_service_error_retry));
        } else if (throwable instanceof SSLException) {
            return new EpassportException(throwable, StringUtils.getString(R.string.epassport_error_net_check_datetime));
        } else if (throwable instanceof SocketException || throwable instanceof UnknownHostException) {
            return new EpassportException(throwable, StringUtils.getString(R.string.epassport_error_net_check_network));
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectTimeoutException) {
            return new EpassportException(throwable, StringUtils.getString(R.string.epassport_error_timeout_retry));
        } else if (!isConnected(application)) {
            return new EpassportException(null, StringUtils.getString(R.string.epassport_network_unavailable));
        }
        return null;
    }

    /**
     * json 异常
     */

    private EpassportException caughtJsonException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "03669de2e5d7c08dedd1a834cf3c4558", 4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "03669de2e5d7c08dedd1a834cf3c4558");
        }
        // Covers Gson's JsonParseException, org.json's JSONException and
        // android.net.ParseException.
        if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            return new EpassportException(throwable, StringUtils.getString(R.string.epassport_error_data_parse));
        }
        return null;
    }

    /**
     * 其他异常
     */
    private EpassportException caughtOtherException(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "100261048442c49baec8ba34a702c06c", 4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "100261048442c49baec8ba34a702c06c");
        }
        // Always builds a shown exception, which is why it closes caughtException's chain.
        return new EpassportException(t, StringUtils.getString(R.string.epassport_login_failure_exit_retry));
    }

    /**
     * 服务端异常
     */
    private EpassportException caughtServerException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5e7a7745a4711e395626854bf18fde78", 4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5e7a7745a4711e395626854bf18fde78");
        }
        if (throwable instanceof ServerException) {
            // Without an error message the server failure is kept for logging only, with show
            // false; otherwise that message becomes showMessage.
            if (((ServerException) throwable).getErrorMsg() == null) {
                return new EpassportException(throwable);
            }
            return new EpassportException(throwable, ((ServerException) throwable).getErrorMsg());
        }
        return null;
    }


    /**
     * 攫取可预知的异常
     */
    @MainThread
    public EpassportException caughtException(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "158c3c94473174af0f0125578ded8a71", 4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "158c3c94473174af0f0125578ded8a71");
        }
        // While online, a NullPointerException fails the network and JSON checks and is caught by
        // caughtNullException. A ServerException with errorMsg "x" passes the first three checks
        // and yields showMessage "x".
        EpassportException exception;
        if ((exception = caughtNetException(throwable)) != null) {
            return exception;
        }
        if ((exception = caughtJsonException(throwable)) != null) {
            return exception;
        }
        if ((exception = caughtNullException(throwable)) != null) {
            return exception;
        }
        if (((exception = caughtServerException(throwable)) != null)) {
            return exception;
        }
        return caughtOtherException(throwable);
    }

    /**
     * 判断是否有网络
     */
    private boolean isConnected(Context context) {
        // A null context, a missing ConnectivityManager or no active network each count as
        // offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();

    }

    /**
     * 使用的单例的静态内部类
     */
    static private class Stub {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Created when Stub is first initialized, which is the first singleInstance call; class
         * initialization guarantees this happens once.
         */
        public static PassportErrorHandler INSTANCE = new PassportErrorHandler();

        public Stub() {
        }
    }


}
