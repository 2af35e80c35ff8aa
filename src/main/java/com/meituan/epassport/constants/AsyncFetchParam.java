/*
 * Keeps one shared holder for the host app's required-parameter provider and turns it into SDK
 * state. setParamInterface copies the provider's keys, secrets, version, part type and related
 * values into a BizInitParams, hands that to AccountGlobal.initAccountParams, and sets tenant
 * display from the part type. The two Observable factories read the fingerprint and UUID from the
 * same provider only when subscribed. So setParamInterface must run before either Observable is
 * subscribed.
 */
package com.meituan.epassport.constants;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.theme.BizThemeManager;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * UUID和指纹异步采集
 */
public class AsyncFetchParam {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AsyncFetchParam mInstance;
    private EPassportSDK.IRequiredParams mParamInterface;

    public EPassportSDK.IRequiredParams getParamInterface() {
        return mParamInterface;
    }

    /**
     * A null provider throws NullPointerException at the first getter, before any global state is
     * changed.
     */
    public void setParamInterface(EPassportSDK.IRequiredParams paramInterface) {
        mParamInterface = paramInterface;

        BizInitParams bizInitParams = new BizInitParams();
        bizInitParams.setAppKey(paramInterface.getAppKey());
        bizInitParams.setAppSecret(paramInterface.getAppSecret());
        // The medium is always the fixed text "android", and the utm term carries the provider's
        // app version.
        bizInitParams.setUtmMedium("android");
        bizInitParams.setBgSource(paramInterface.getBgSource());
        bizInitParams.setUtmTerm(paramInterface.getAppVersion());
        bizInitParams.setPartType(paramInterface.getPartType());
        bizInitParams.setBizServicePhone(paramInterface.getBizServicePhone());
        bizInitParams.setSubBrandWaimaiAppKey(paramInterface.getSubBrandWaimaiAppKey());
        bizInitParams.setSubBrandWaimaiAppSecret(paramInterface.getSubBrandWaimaiAppSecret());

        AccountGlobal.INSTANCE.initAccountParams(bizInitParams, paramInterface.getLogDebug());
        // Any nonzero part type turns tenant display on, for example 2 shows it and 0 hides it.
        if (bizInitParams.getPartType() != 0) {
            BizThemeManager.THEME.setShowTenant(true);
        } else {
            BizThemeManager.THEME.setShowTenant(false);
        }
    }

    public static AsyncFetchParam getInstance() {
        if (mInstance == null) {
            synchronized (AsyncFetchParam.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new AsyncFetchParam();
                }
            }
        }

        return mInstance;
    }

    /**
     * 获取指纹 任务
     *
     * @return 请求指纹Observable
     */
    public Observable<String> fingerPrintRequestObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Skips the provider call when the subscriber has already gone.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // Runs on the subscribing thread. A null fingerprint is sent as "", so the
                    // subscriber never receives null, and an IOException ends the stream through
                    // onError.
                    String fingerPrint = mParamInterface.getFingerPrint();
                    subscriber.onNext(fingerPrint == null ? "" : fingerPrint);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 获取UUID 任务
     *
     * @return 请求UUID Observable
     */
    public Observable<String> uuidRequestObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // Same pattern as the fingerprint: null becomes "" and an IOException goes to
                    // onError.
                    String uuid = mParamInterface.getUUID();
                    subscriber.onNext(uuid == null ? "" : uuid);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
