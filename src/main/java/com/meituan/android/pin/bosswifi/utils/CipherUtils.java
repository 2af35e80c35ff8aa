/*
 * Passes strings through one shared, lazily built TTE instance and returns its output, plus a
 * Base64 key string read from that instance. The blocking methods encrypt, decrypt and getEdk all
 * reach the instance through getTte, which builds it on first use. Each blocking method has an Rx
 * counterpart that runs it on the io scheduler and turns any error into a single null emission.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.crypto.CipherException;
import com.sankuai.meituan.crypto.TTE;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class CipherUtils {

    static {
        Paladin.record(-4180777043006442036L);
    }

    /**
     * Stays null until getTte builds it; once set it is reused by every later call instead of
     * being rebuilt.
     */
    public static TTE tte = null;

    /**
     * Whatever context is passed in, only its application context is handed on.
     */
    public static void init(@NonNull Context context) {
        TTE.a(context.getApplicationContext(), 2000L);
    }

    private static TTE getTte() {
        if (tte == null) {
            // TEST is chosen only when both checks hold; for example, a debug build on the
            // production network still gets PROD.
            boolean isDebug = RomUtils.isDebugBuild() && ChannelStorage.isDevNetEnv();
            Context appContext = ActivityUtils2.getAppContext();
            TTE.a.a_2 builder = TTE.a.b();
            builder.a = isDebug ? TTE.Env.TEST : TTE.Env.PROD;
            builder.b = TTE.CipherSuite.FIPS;
            builder.c = "boss-wifi";
            tte = TTE.a(appContext, builder.a());
        }
        return tte;
    }

    @WorkerThread
    @Nullable
    public static String encrypt(@NonNull String value) throws CipherException {
        // Null or "" returns null without touching TTE, so callers must handle a null result.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // getBytes uses the platform default charset, and decrypt rebuilds the string with new
        // String, which uses the same default, so a round trip depends on that charset matching.
        return getTte().a(value.getBytes());
    }

    @NonNull
    private static Observable<String> encryptAsync(@NonNull final String value) {
        // defer postpones the empty check and the observable's creation until each subscription,
        // so every subscriber gets its own run.
        return Observable.defer(() -> encryptObservable(value));
    }

    @NonNull
    private static Observable encryptObservable(@NonNull final String value) {
        if (TextUtils.isEmpty(value)) {
            // Empty input emits one null at once, without moving to the io scheduler.
            return Observable.just(null);
        }
        // The create lambda runs on the io scheduler, and onErrorResumeNext swaps any error for a
        // single null followed by completion, so subscribers never receive onError.
        return Observable.create(subscriber -> encryptToSubscriber(value, subscriber))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> onEncryptError(e));
    }

    private static void encryptToSubscriber(@NonNull String value, @NonNull Subscriber subscriber) {
        try {
            // Once unsubscribed, the blocking call is skipped and nothing is emitted.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(encrypt(value));
                subscriber.onCompleted();
            }
        } catch (CipherException e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new RuntimeException("Encryption failed", e));
            }
        }
    }

    @NonNull
    private static Observable onEncryptError(@NonNull Throwable error) {
        return Observable.just(null);
    }

    @WorkerThread
    @Nullable
    public static String decrypt(@NonNull String secretValue) throws CipherException {
        if (TextUtils.isEmpty(secretValue)) {
            return null;
        }
        // A null result from the instance becomes a null return rather than an empty string.
        byte[] decrypt = getTte().a(secretValue);
        if (decrypt == null) {
            return null;
        }
        return new String(decrypt);
    }

    @NonNull
    private static Observable<String> decryptAsync(@NonNull final String value) {
        return Observable.defer(() -> decryptObservable(value));
    }

    @NonNull
    private static Observable decryptObservable(@NonNull final String value) {
        if (TextUtils.isEmpty(value)) {
            return Observable.just(null);
        }
        return Observable.create(subscriber -> decryptToSubscriber(value, subscriber))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> onDecryptError(e));
    }

    private static void decryptToSubscriber(@NonNull String value, @NonNull Subscriber subscriber) {
        try {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(decrypt(value));
                subscriber.onCompleted();
            }
        } catch (CipherException e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new RuntimeException("Decrypt failed", e));
            }
        }
    }

    @NonNull
    private static Observable onDecryptError(@NonNull Throwable error) {
        return Observable.just(null);
    }

    @WorkerThread
    @Nullable
    private static String getEdk() throws CipherException {
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        byte[] edk = getTte().b();
        if (edk == null) {
            return null;
        }
        return Base64.encodeToString(edk, Base64.NO_WRAP);
    }

    @WorkerThread
    @NonNull
    private static Observable<String> getEdkAsync() {
        // There is no defer here, but create already waits for a subscriber before it calls
        // getEdkToSubscriber.
        return Observable.create(subscriber -> getEdkToSubscriber(subscriber))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> onGetEdkError(e));
    }

    private static void getEdkToSubscriber(Subscriber subscriber) {
        try {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(getEdk());
                subscriber.onCompleted();
            }
        } catch (CipherException e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(new RuntimeException("getEDK failed", e));
            }
        }
    }

    @NonNull
    private static Observable onGetEdkError(@NonNull Throwable error) {
        return Observable.just(null);
    }
}
