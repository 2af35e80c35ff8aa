/*
 * JSON helpers that pass parsing and serialization to com.sankuai.wme.json.JsonUtils2 (fromJson20,
 * fromJsonList, toJson10), with private wrappers that place each result in an RxJava 1 Observable
 * subscribed on Schedulers.io(). The public methods only delegate, so parse errors and null
 * handling are whatever the delegate does. The async wrappers add no parsing of their own; they
 * only wrap a value already produced by the matching public method.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class JsonUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6870544903529030722L);
    }

    private static <T> Observable<T> parseJsonAsync(String jsonStr, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "af74ddd5c87789aabd883e06e8ef70d6", 4611686018427387904L)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "af74ddd5c87789aabd883e06e8ef70d6");
        }
        // Observable.just takes an already computed value, so fromJson runs on the calling thread
        // when this method is called; subscribeOn(Schedulers.io()) only moves the emission of that
        // value to an io thread.
        return Observable.just(fromJson(jsonStr, clazz)).subscribeOn(Schedulers.io());
    }

    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        // The delegate is fully qualified because it shares the simple name JsonUtils2 with this
        // class; an unqualified JsonUtils2 would name this class instead.
        return PatchProxy.isSupport(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "4a05173405860f30711cd7e8686d8bf6", 4611686018427387904L)
                ? (T) PatchProxy.accessDispatch(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "4a05173405860f30711cd7e8686d8bf6")
                : com.sankuai.wme.json.JsonUtils2.fromJson20(jsonStr, clazz);
    }

    private static <T> Observable<List<T>> parseJsonListAsync(String jsonStr, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "b0e5f73b923b712c7ae784c3aa337d99", 4611686018427387904L)) {
            return (Observable<List<T>>) PatchProxy.accessDispatch(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "b0e5f73b923b712c7ae784c3aa337d99");
        }
        // Same eager evaluation as parseJsonAsync: the whole list is parsed before anyone
        // subscribes.
        return Observable.just(fromJsonList(jsonStr, clazz)).subscribeOn(Schedulers.io());
    }

    /**
     * The element type is passed as clazz because a generic List<T> carries no element type at
     * runtime.
     */
    public static <T> List<T> fromJsonList(String jsonStr, Class<T> clazz) {
        return PatchProxy.isSupport(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "dfb69178e112724f2df51e4f3bb94071", 4611686018427387904L)
                ? (List<T>) PatchProxy.accessDispatch(new Object[]{jsonStr, clazz}, null, changeQuickRedirect, true, "dfb69178e112724f2df51e4f3bb94071")
                : com.sankuai.wme.json.JsonUtils2.fromJsonList(jsonStr, clazz);
    }

    private static Observable<String> toJsonAsync(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "45dbb7ab65f5963d892b376197328cb5", 4611686018427387904L)) {
            return (Observable<String>) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "45dbb7ab65f5963d892b376197328cb5");
        }
        // toJson runs at once on the caller's thread; only delivery of the resulting string moves
        // to an io thread.
        return Observable.just(toJson(item)).subscribeOn(Schedulers.io());
    }

    public static String toJson(Object item) {
        return PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, "ec84349761fd382e06627cd85c7a6a11", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, "ec84349761fd382e06627cd85c7a6a11")
                : com.sankuai.wme.json.JsonUtils2.toJson10(item);
    }

}
