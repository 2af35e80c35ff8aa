/*
 * RxJava OnSubscribe that starts an at-me info lookup through IMKit for each subscriber. It hands
 * over an AtMeInfoCallback, which forwards the result list to that subscriber and completes it.
 */
package com.sankuai.wme.im.utils;

import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.ui.IMKit;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class AtMeInfoOnSubscribe implements Observable.OnSubscribe<List<AtMeInfo>> {

    @Override
    public void call(Subscriber<? super List<AtMeInfo>> subscriber) {
        fetchAtMeInfo(subscriber);
    }

    private void fetchAtMeInfo(Subscriber<? super List<AtMeInfo>> subscriber) {
        IMKit.getInstance().getAtMeInfoList(null, new AtMeInfoCallback(this, subscriber));
    }
}
