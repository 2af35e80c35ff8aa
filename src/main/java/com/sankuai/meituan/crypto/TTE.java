// Stand-in for com.sankuai.meituan.crypto.TTE, the outside crypto library's client (not the original): AES-GCM from the JDK with one random 256-bit key per env/cipher suite/business, kept in the app's private SharedPreferences; output is the 12-byte IV followed by the cipher text, no key server is used.
package com.sankuai.meituan.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TTE {

    public enum Env {
        PROD, TEST
    }

    public enum CipherSuite {
        FIPS, SM
    }

    private static final String PREFS = "tte_stand_in_keys";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static volatile Context appContext;

    public final Config config;
    public final Context context;

    TTE(Context context, Config config) {
        this.context = context != null ? context.getApplicationContext() : appContext;
        this.config = config;
    }

    /**
     * Early set-up with a time limit for getting keys ready; here it keeps the application context.
     */
    public static void a(Context context, long timeoutMillis) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static TTE create(Context context, Config config) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
        return new TTE(context, config);
    }

    public static TTE a(Context context, a config) {
        return create(context, config);
    }

    public byte[] encrypt(byte[] plaintext) throws CipherException {
        if (plaintext == null) {
            throw new CipherException("plaintext is null");
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plaintext);
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new CipherException("encrypt failed", e);
        }
    }

    public byte[] decrypt(byte[] ciphertext) throws CipherException {
        if (ciphertext == null || ciphertext.length <= IV_LENGTH) {
            throw new CipherException("ciphertext too short");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, ciphertext, 0, IV_LENGTH));
            return cipher.doFinal(ciphertext, IV_LENGTH, ciphertext.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new CipherException("decrypt failed", e);
        }
    }

    /**
     * Same as encrypt.
     */
    public byte[] b(byte[] plaintext) throws CipherException {
        return encrypt(plaintext);
    }

    /**
     * Encrypts and returns the result as Base64 (NO_WRAP).
     */
    public String a(byte[] plaintext) throws CipherException {
        return Base64.encodeToString(encrypt(plaintext), Base64.NO_WRAP);
    }

    /**
     * Decrypts Base64 text made by a(byte[]).
     */
    public byte[] a(String ciphertext) throws CipherException {
        if (ciphertext == null) {
            throw new CipherException("ciphertext is null");
        }
        try {
            return decrypt(Base64.decode(ciphertext, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            throw new CipherException("bad base64", e);
        }
    }

    /**
     * The encrypted data key; in this stand-in, the name that identifies the key in use.
     */
    public byte[] b() throws CipherException {
        return keyName().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private String keyName() {
        return config.env + "|" + config.cipherSuite + "|" + config.biz + "|" + config.msid;
    }

    private SecretKeySpec key() throws CipherException {
        if (context == null) {
            throw new CipherException("no context");
        }
        String name = keyName();
        synchronized (TTE.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(name, null);
            byte[] raw;
            if (stored == null) {
                raw = new byte[32];
                RANDOM.nextBytes(raw);
                prefs.edit().putString(name, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
            } else {
                raw = Base64.decode(stored, Base64.NO_WRAP);
            }
            return new SecretKeySpec(raw, "AES");
        }
    }

    public static class Config {
        public Env env = Env.PROD;
        public CipherSuite cipherSuite = CipherSuite.FIPS;
        public String biz;
        public String msid;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            public Env env = Env.PROD;
            public CipherSuite cipherSuite = CipherSuite.FIPS;
            public String biz;
            public String msid;

            public Config build() {
                Config config = new Config();
                config.env = env;
                config.cipherSuite = cipherSuite;
                config.biz = biz;
                config.msid = msid;
                return config;
            }
        }
    }

    /**
     * Config in the short-named form: a.b() gives the builder, whose fields a, b and c are env,
     * cipher suite and business, and whose a() builds.
     */
    public static class a extends Config {

        public static a_2 b() {
            return new a_2();
        }

        public static class a_2 {
            public Env a = Env.PROD;
            public CipherSuite b = CipherSuite.FIPS;
            public String c;

            public a a() {
                a config = new a();
                config.env = a;
                config.cipherSuite = b;
                config.biz = c;
                return config;
            }
        }
    }
}
