/*
 * Bridges an IM client operation callback into an RxJava subscriber. When the at-me info lookup
 * reports its result, the list is emitted as one onNext followed by onCompleted, so downstream
 * gets one value per request.
 */
package com.sankuai.wme.im.utils;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;

import java.util.List;

import rx.Subscriber;

public final class AtMeInfoCallback extends IMClient.OperationCallback<List<AtMeInfo>> {

    private final Subscriber subscriber;
    private final AtMeInfoOnSubscribe outer;

    public AtMeInfoCallback(AtMeInfoOnSubscribe atMeInfoOnSubscribe, Subscriber subscriber) {
        this.outer = atMeInfoOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onResult(List result) {
        deliverAtMeInfo(result);
    }

    private void deliverAtMeInfo(List<AtMeInfo> atMeInfos) {
        subscriber.onNext(atMeInfos);
        subscriber.onCompleted();
    }
}
