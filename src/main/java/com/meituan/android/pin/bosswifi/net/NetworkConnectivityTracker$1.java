package com.meituan.android.pin.bosswifi.net;

import com.meituan.robust.ChangeQuickRedirect;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for NetworkConnectivityTracker. Server certificate chains are judged entirely by
 * the platform's default X509TrustManager.
 */
public final class NetworkConnectivityTracker$1 implements X509TrustManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final /* synthetic */ NetworkConnectivityTracker this$0;

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str)
            throws CertificateException {
        // 服务端证书交由系统默认的TrustManager校验
        systemTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Creates a new factory on every call. init with a null KeyStore loads the platform's default
     * trusted CAs, and the first X509TrustManager found is used.
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapped so that every lookup failure reaches checkServerTrusted as a
            // CertificateException, which rejects the chain.
            throw new CertificateException(e);
        }
        // With no X509 manager available, the chain is rejected rather than accepted.
        throw new CertificateException("No system X509TrustManager");
    }

    public NetworkConnectivityTracker$1(NetworkConnectivityTracker networkConnectivityTracker) {
        this.this$0 = networkConnectivityTracker;
    }
}
