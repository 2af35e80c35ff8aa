/*
 * Turns a JSON string into a list of OrderBaseInfo for an RxJava Observable. On each subscription,
 * call parses the stored text using the type from OrderBaseInfoListType, emits exactly one value
 * and then completes. Parse failures are logged instead of being passed to onError, so subscribers
 * receive null for empty or malformed input. A static patch hook is checked first, and when it
 * accepts the call it replaces the whole body.
 */
package com.sankuai.wme.push.vo;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.LogUtils2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class OrderBaseInfoOnSubscribe implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String json;

    public OrderBaseInfoOnSubscribe(String str) {
        this.json = str;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        // When the hook reports support, it handles the call, and the parsing and emission below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "046c9d84b5187048c499bb4fa2d38ca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "046c9d84b5187048c499bb4fa2d38ca3");
            return;
        }
        // Stays null when json is null or empty, or when parsing throws.
        List list = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                list = (List) JsonUtils2.fromJson(json, new OrderBaseInfoListType(this).getType());
            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
        // Reached on every path the hook does not take, so a null list is still emitted before
        // completion.
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    /**
     * Repeats call's parse-and-emit steps for a subscriber typed to List<OrderBaseInfo>.
     */
    private void deliverOrderDetails(Subscriber<? super List<OrderBaseInfo>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "046c9d84b5187048c499bb4fa2d38ca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "046c9d84b5187048c499bb4fa2d38ca3");
            return;
        }
        List list = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                list = (List) JsonUtils2.fromJson(json, new OrderBaseInfoListType(this).getType());
            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
        ((Subscriber) subscriber).onNext(list);
        subscriber.onCompleted();
    }
}
