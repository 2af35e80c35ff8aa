package com.meituan.android.bizpaysdk.tools.cert;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import rx.schedulers.Schedulers;

/**
 * After a cashier page failed to load, checks the certificate chain its https host presents
 * (platform trust, through DelegatingTrustManager) and logs the outcome.
 */
public final class MTBizPayCertChecker {
    public static final String TAG = "MTBizPayCertChecker";
    public static final int TIMEOUT_MILLIS = 10000;

    public static final MTBizPayCertChecker INSTANCE = new MTBizPayCertChecker();

    private MTBizPayCertChecker() {
    }

    /**
     * Only https urls are checked; the check runs on the io scheduler.
     */
    public void postUrlForCheck(final String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("https://")) {
            return;
        }
        final String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Schedulers.io().createWorker().schedule(() -> check(url, host));
    }

    private void check(String url, String host) {
        HttpsURLConnection connection = null;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new DelegatingTrustManager(null, host)}, null);
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setSSLSocketFactory(context.getSocketFactory());
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.connect();
            MTBizPayLogger.a("{0}, cert check passed: {1}", TAG, host);
        } catch (Throwable e) {
            MTBizPayLogger.b("{0}, cert check failed: {1}, {2}", TAG, host, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
