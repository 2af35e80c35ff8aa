/*
 * Holds one shared instance that fetches a picture config over the network and republishes it to
 * listeners. loadEffectPicCount sends the request, and a success with non-null data updates
 * effectPicCount and enabled before pushing the config into a BehaviorSubject. getConfigObservable
 * replays the latest config to each new subscriber on the main thread. Until a load succeeds,
 * enabled stays false and effectPicCount stays 10.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public final class SellAdvantageConfigManager {
    public static final String FIRST_SHOW_TIME_KEY = "key_sell_advantage_first_show_time";
    /**
     * 30*24*60*60 is computed as an int (2,592,000), and multiplying by 1000L widens it to a long,
     * giving 2,592,000,000 ms without int overflow.
     */
    public static final long THIRTY_DAYS = 30 * 24 * 60 * 60 * 1000L;

    public static final SellAdvantageConfigManager instance;

    static {
        Paladin.record(2424352982120730910L);
        instance = new SellAdvantageConfigManager();
    }

    /**
     * A late subscriber still gets the most recent config, because a BehaviorSubject replays its
     * last value.
     */
    public final BehaviorSubject<PictureConfig> configSubject;
    public boolean enabled;
    public int effectPicCount;

    public SellAdvantageConfigManager() {
        configSubject = BehaviorSubject.create();
        enabled = false;
        effectPicCount = 10;
    }

    public static SellAdvantageConfigManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Observable<PictureConfig> getConfigObservable() {
        // onTerminateDetach drops the chain's references when it ends or is unsubscribed, and
        // emissions are delivered on the Android main thread.
        return configSubject.onTerminateDetach()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadEffectPicCount() {
        WMNetwork.request(WMNetwork.getService(SellAdvantageService.class).getEffectPicCount(),
                new ResponseSubscriber<BaseResponse<PictureConfig>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<PictureConfig> responseBean) {
                        // A response without data changes no state and emits nothing, so
                        // subscribers keep the previous config.
                        if (responseBean.data != null) {
                            effectPicCount = responseBean.data.effectPicCount;
                            // The fields are set before onNext, so a subscriber calling isEnabled
                            // during delivery already sees the new values.
                            enabled = responseBean.data.isEnable();
                            configSubject.onNext(responseBean.data);
                        }
                    }
                }, null);
    }
}
