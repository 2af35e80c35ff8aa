/*
 * Declares the main-module contract as an Adapter, which MainApiFactory looks up through
 * AdapterManager so callers never depend on the implementing class. Its operations cover
 * navigation by node name, push handling, tips, the home fragment and RxJava title streams.
 */
package com.sankuai.wme.mainapi;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.push.vo.RefundPushMessage;
import com.sankuai.wme.tip.Tip;

import rx.Observable;

public interface IMain extends Adapter {

    void refresh();

    void showPushNotification(final long waybillId, final String wmOrderViewId, String text,
                              boolean needFetchDetail, String pushId, String pushToken,
                              String pushChannelName, int type);

    void openWebPage(Context context, String nodeName);

    void openPage(Context context, String nodeName);

    void onPushReceived(RefundPushMessage message);

    Fragment getHomeFragment();

    void showTip(Tip tip);

    void hideTip(Tip tip);

    Observable<String> getTitleObservable();

    Observable<String> getSubTitleObservable();

    void clearCache();

}
