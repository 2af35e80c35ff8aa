/*
 * Loads the device's system CA certificates from the Android "AndroidCAStore" key store once, into
 * a lazily created shared instance. It indexes the X.509 entries two ways: by subject X.500 name,
 * and by an MD5 hex string derived from each certificate's signature. getInstance triggers
 * loadSystemCerts on first use, which sets keyStore before loadAllSystemCerts walks its aliases.
 * When a key is already present, the first certificate stays and the later one is only logged and
 * dumped. Load failures are caught and logged, leaving the maps empty, so getCertBySubject then
 * returns null.
 */
package com.meituan.android.bizpaysdk.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class CertHelper {
    public static final String TAG = "MTBizPayCertHelper";
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Set by loadSystemCerts; if KeyStore.getInstance fails it stays null, and getCertWithAlias
     * then returns null for every alias.
     */
    public KeyStore keyStore;
    /**
     * Keyed by the lowercase hex MD5 from getHashWithCert; certificates whose hash comes back null
     * or empty are left out.
     */
    public ConcurrentHashMap<String, X509Certificate> certsByHash = new ConcurrentHashMap<>();
    /**
     * Keyed by getSubjectX500Principal().getName(); on a repeated subject the first certificate
     * loaded is kept.
     */
    public ConcurrentHashMap<String, X509Certificate> certsBySubject = new ConcurrentHashMap<>();

    /**
     * create builds the helper and loads the certificate store before returning it, so the
     * instance handed out by getValue already has its maps filled, or empty if loading failed.
     */
    public static final LazyValue<CertHelper> instanceHolder = new LazyValue<CertHelper>() {
        @Override
        public final CertHelper create() {
            return createInstance();
        }

        private CertHelper createInstance() {
            CertHelper helper = new CertHelper();
            helper.loadSystemCerts();
            return helper;
        }
    };


    static {
        Paladin.record(-183986045122681253L);
    }

    public static CertHelper getInstance() {
        return instanceHolder.getValue();
    }


    private void loadSystemCerts() {
        // try load certs
        try {
            // AndroidCAStore，系统证书库
            keyStore = KeyStore.getInstance("AndroidCAStore");
            // KeyStore.aliases throws if the store was never loaded, so this call must come before
            // loadAllSystemCerts; this store takes no input stream, hence null.
            keyStore.load(null);
            loadAllSystemCerts();
        } catch (Throwable e) {
            MTBizPayLogger.b(TAG + ", init ex:{0}", e);
        }
    }

    /**
     * 加载系统证书库的证书，
     */
    private void loadAllSystemCerts() {
        try {
            Enumeration<String> aliases = keyStore.aliases();
            // Each alias is handled on its own and null or non-X.509 certificates are skipped, but
            // an exception anywhere in the loop ends the whole walk, keeping whatever was indexed
            // so far.
            while (aliases != null && aliases.hasMoreElements()) {
                String alias = aliases.nextElement();

                MTBizPayLogger.a(TAG + ", alias:{0}", alias);

                Certificate x509Cert_ = getCertWithAlias(alias);
                if (x509Cert_ == null) {
                    continue;
                }

                //此处只处理 X.509 证书
                if (!"X.509".equalsIgnoreCase(x509Cert_.getType())) {
                    continue;
                }

                X509Certificate x509Cert = (X509Certificate) x509Cert_;
                // save by subject name
                String subjectPrincipalName = x509Cert.getSubjectX500Principal().getName();
                // Checking first means a duplicate subject never overwrites the earlier entry; the
                // duplicate is only logged and dumped.
                if (certsBySubject.containsKey(subjectPrincipalName)) {
                    // invalid
                    MTBizPayLogger.a(TAG + ", invalid subjectPrincipalName:{0}", subjectPrincipalName);
                    dumpCertInfo(x509Cert);
                } else {
                    certsBySubject.put(subjectPrincipalName, x509Cert);
                }

                // save by hash value
                String hashValue = getHashWithCert(x509Cert);
                // A failed hash yields null or an empty string; skipping both avoids a null key,
                // which ConcurrentHashMap rejects, and an empty key that every failure would
                // share.
                if (!TextUtils.isEmpty(hashValue)) {
                    if (certsByHash.containsKey(hashValue)) {
                        // invalid
                        MTBizPayLogger.a(TAG + ", invalid hash:{0}", hashValue);
                        dumpCertInfo(x509Cert);
                    } else {
                        certsByHash.put(hashValue, x509Cert);
                    }
                }
            }
        } catch (Throwable e) {
            MTBizPayLogger.b(TAG + ", getAllSystem cert ex:{0}", e);
        }
    }

    /**
     * Returns the entry for the alias, or null when keyStore is unset, the alias has no
     * certificate, or the lookup throws; the caller skips nulls.
     */
    private Certificate getCertWithAlias(String alias) {
        try {
            if (keyStore == null) {
                return null;
            }

            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate != null) {
                return certificate;
            }
        } catch (Throwable e) {
            MTBizPayLogger.b(TAG + ", getCertWithAlias ex:{0}", alias);
        }
        return null;
    }

    /**
     * hash value: MD5 of the certificate's signature
     *
     * @param cert system cert
     * @return hash value
     */
    @NonNull
    private String getHashWithCert(X509Certificate cert) {
        if (cert == null) {
            return null;
        }

        try {
            // In debug mode every certificate that is hashed gets dumped, not just duplicates.
            if (MTBizPayManagerInnerProxy.INSTANCE.isDebug()) {
                dumpCertInfo(cert);
            }
            // The signature bytes are decoded to a String here and re-encoded in getMD5WithString,
            // both with the platform default charset, so stored hashes only match values computed
            // through this same path.
            return getMD5WithString(new String(cert.getSignature()));
        } catch (Throwable e) {
            MTBizPayLogger.b(TAG + ", getHashWithX509Cert ex:{0}", e);
        }
        return null;
    }

    /**
     * 从系统证书库根据证书主题获取证书
     *
     * @param subjectPrincipalName 证书的主题名
     * @return 证书
     */
    @NonNull
    public final X509Certificate getCertBySubject(String subjectPrincipalName) {
        // Returns the certificate stored under this exact subject name, or null when the name is
        // null or empty, no entry exists, or the lookup throws.
        try {
            if (!TextUtils.isEmpty(subjectPrincipalName)
                    && certsBySubject.containsKey(subjectPrincipalName)) {
                X509Certificate x509Certificate = certsBySubject.get(subjectPrincipalName);
                return x509Certificate;
            }
        } catch (Throwable e) {
            Log.i(TAG, e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Hashes content.getBytes() with MD5 and returns the 16-byte digest as 32 lowercase hex
     * characters; it returns null for an empty digest and an empty string if hashing throws.
     */
    private String getMD5WithString(String content) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(content.getBytes(), 0, content.getBytes().length);
            byte[] md = md5.digest();
            if (md != null && md.length > 0) {
                StringBuilder builder = new StringBuilder("");
                for (int offset = 0; offset < md.length; ++offset) {
                    // Masking widens the signed byte without sign extension: byte -1 becomes 255,
                    // giving "ff"; a byte of 10 gives "a", which the next check pads to "0a", so
                    // every byte takes two characters.
                    int byteValue = md[offset] & 0xff;
                    String byteHex = Integer.toHexString(byteValue);
                    if (byteHex.length() < 2) {
                        builder.append(0);
                    }
                    builder.append(byteHex);
                }

                return builder.toString();
            }
            return null;
        } catch (Throwable e) {
            MTBizPayLogger.b(TAG + ", getMD5WithString ex:{0}", e);
        }
        return "";
    }

    /**
     * Uses the same two-digits-per-byte lowercase hex encoding as getMD5WithString, e.g. {1, -1}
     * gives "01ff"; null or empty input returns null.
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for (int offset = 0; offset < bytes.length; ++offset) {
                int byteValue = bytes[offset] & 0xff;
                String byteHex = Integer.toHexString(byteValue);
                if (byteHex.length() < 2) {
                    builder.append(0);
                }
                builder.append(byteHex);
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Logs the subject, issuer, key algorithm, signature algorithm and OID, subject alternative
     * names and validity dates in one line; any exception while reading them is caught and logged
     * instead.
     */
    private void dumpCertInfo(X509Certificate cert) {
        try {
            if (cert == null) {
                return;
            }
            String subjectDN = cert.getSubjectDN().getName();
            String IssuerPrincipalName = cert.getIssuerX500Principal().getName();
            String subjectPrincipalName = cert.getSubjectX500Principal().getName();
            String publicKeyAlgorithm = cert.getPublicKey().getAlgorithm();
            String sigAlgName = cert.getSigAlgName();

            final Collection<List<?>> subJectAlternativeNames = cert.getSubjectAlternativeNames();
            String sigAlgOID = cert.getSigAlgOID();
            Date notBeforeDate = cert.getNotBefore();
            Date notAfterDate = cert.getNotAfter();

            // Validity dates are rendered with DATE_PATTERN in the device's default locale and
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

            MTBizPayLogger.a(TAG + ", dumpX509CertInfo:{0}",
                    MessageFormat.format("subjectDN={0}, IssuerPrincipalName={1}" +
                                    ", subjectPrincipalName={2}" +
                                    ", publicKeyAlgorithm={3}" +
                                    ", sigAlgName={4}, sigAlgOID={5}" +
                                    ", subJectAlternativeNames={6}, notBeforeDate={7}" +
                                    ", notAfterDate={8}",
                            subjectDN, IssuerPrincipalName,
                            subjectPrincipalName,
                            publicKeyAlgorithm,
                            sigAlgName, sigAlgOID,
                            subJectAlternativeNames, format.format(notBeforeDate),
                            format.format(notAfterDate)));
        } catch (Throwable e) {
            MTBizPayLogger.b(TAG + ", dumpX509CertInfo ex:{0}", e);
        }
    }
}
