/*
 * Checks server certificate chains for a TLS connection on behalf of the host given at
 * construction. When a Callback2 delegate is set, the chain, auth type and host go to it;
 * otherwise the platform's default X509 trust manager checks the chain. Any failure on either path
 * is passed to MTBizPayLogger.a and rethrown as a CertificateException, so the check fails.
 */
package com.meituan.android.bizpaysdk.tools.cert;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Description: 代理的自定义证书认证后台
 */
public final class DelegatingTrustManager implements X509TrustManager {

  public static ChangeQuickRedirect changeQuickRedirect;
  static {

    Paladin.record(-5988953296932660249L);
  }

  /**
   * Optional; when null, checkServerTrusted falls back to the default trust manager.
   */
  public Callback2 delegate;

  /**
   * Passed to the delegate on each server check and not used on the fallback path.
   */
  public String host;

  public DelegatingTrustManager(Callback2 delegate, String host) {
    // When PatchProxy reports a patch for this constructor, the call is dispatched there and both
    // fields stay unset.
    if (PatchProxy.isSupport(new Object[] { delegate, host }, this, changeQuickRedirect,
        false, "46db54f4a0ef9f835452d321c5b1b100", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[] { delegate, host }, this, changeQuickRedirect,
          false, "46db54f4a0ef9f835452d321c5b1b100");
      return;
    }
    this.delegate = delegate;
    this.host = host;
  }

  @Override
  public final void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    // Only hands the call name to MTBizPayLogger.a and throws nothing, so no client chain is
    // rejected here.
    MTBizPayLogger.a("checkClientTrusted", new Object[0]);
  }

  @Override
  public final void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    if (PatchProxy.isSupport(new Object[] { chain, authType }, this, changeQuickRedirect,
        false, "8b1e186a3adc7a82742e0c82f55c6052", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { chain, authType }, this, changeQuickRedirect,
          false, "8b1e186a3adc7a82742e0c82f55c6052");
      return;
    }
    // A null chain fails at chain.length with a NullPointerException, which the catch below wraps
    // in a CertificateException.
    try {
      MTBizPayLogger.a("checkServerTrusted,{0},{1}", chain.length, authType);
      if (delegate != null) {
        delegate.checkServerTrusted(chain, authType, host);
      } else {
        defaultTrustManager().checkServerTrusted(chain, authType);
      }
    } catch (Throwable e) {
      MTBizPayLogger.a("MyX509TrustManager:{0}", e);
      // A rejected certificate must not be silently accepted
      if (e instanceof CertificateException) {
        throw (CertificateException) e;
      }
      throw new CertificateException(e);
    }
  }

  /**
   * Builds a new factory on every call; init with a null KeyStore uses the platform's default
   * trusted CAs, and the first X509TrustManager it yields is returned.
   */
  private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
    TrustManagerFactory factory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init((KeyStore) null);
    for (TrustManager trustManager : factory.getTrustManagers()) {
      if (trustManager instanceof X509TrustManager) {
        return (X509TrustManager) trustManager;
      }
    }
    throw new CertificateException("No default X509TrustManager available");
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    // An empty array advertises no acceptable issuers.
    return new X509Certificate[0];
  }
}
