/*
 * Static JSON helpers on top of GsonProvider2's shared Gson: parsing into classes, generic types
 * and lists, serialising either directly or through an Observable, and a shallow merge of two JSON
 * object strings using org.json. Every parse and serialise call goes through
 * GsonProvider2.getGson, so all of them share its String rules.
 */
package com.sankuai.wme.json;

import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class JsonUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1741750699857404754L);
    }

    // Json转对象
    @WorkerThread
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Malformed text makes Gson throw JsonSyntaxException, a RuntimeException; a null json
        // string gives null.
        return GsonProvider2.getGson().fromJson(json, clazz);
    }

    /**
     * Like fromJson, but text that does not parse as clazz gives null instead of an exception.
     */
    @WorkerThread
    public static <T> T fromJson20(String json, Class<T> clazz) {
        try {
            return fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Json解析范型
    @WorkerThread
    public static <T> T fromJson(String json, Type typeofT) {
        // typeofT can be any Type, such as one from a TypeToken; the result is cast to T without a
        // check.
        return GsonProvider2.getGson().fromJson(json, typeofT);
    }

    // Json解析范型
    @WorkerThread
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{json, clazz}, null, changeQuickRedirect, true, "ea36361a79923fd686d78d163dbbb7bd", 4611686018427387904L)) {
            return (java.util.List<T>) PatchProxy.accessDispatch(new Object[]{json, clazz}, null, changeQuickRedirect, true, "ea36361a79923fd686d78d163dbbb7bd");
        }
        // Builds List<clazz> at run time, so fromJsonList(text, Poi.class) parses "[{...},{...}]"
        // into a List<Poi> without a TypeToken subclass.
        ParameterizedListType type = new ParameterizedListType(clazz);
        return GsonProvider2.getGson().fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GsonProvider2.getGson().toJson(object);
    }

    /**
     * Same as toJson.
     */
    public static String toJson10(Object object) {
        return toJson(object);
    }

    public static Observable<String> toJsonObservable(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "80ccee11ed72b8266ff9d49ce131fa39", 4611686018427387904L)) {
            return (Observable<String>) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "80ccee11ed72b8266ff9d49ce131fa39");
        }
        // The observeOn before map moves the Gson work onto the computation scheduler; the second
        // observeOn delivers the single string on the Android main thread, followed by completion.
        return Observable.just(object)
                .observeOn(Schedulers.computation())
                .map(new Func1<Object, String>() {
                    @Override
                    public String call(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "b7e0d8eb4bc072c7f6c4471751694495", 4611686018427387904L)) {
                            return (String) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "b7e0d8eb4bc072c7f6c4471751694495");
                        }
                        return JsonUtils2.toJson(o);
                    }

                    private String toJson(Object object) {
                        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "b7e0d8eb4bc072c7f6c4471751694495", 4611686018427387904L)) {
                            return (String) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "b7e0d8eb4bc072c7f6c4471751694495");
                        }
                        return JsonUtils2.toJson(object);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 合并两个json
     */
    public static String mergeJson(String head, String body) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{head, body}, null, changeQuickRedirect, true, "2d862f5909ac7777a6481b384d498e9f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{head, body}, null, changeQuickRedirect, true, "2d862f5909ac7777a6481b384d498e9f");
        }
        // A null or empty side returns the other string as is, without parsing; if both are null
        // or empty, head is returned. Otherwise both must be JSON objects, or JSONException is
        // thrown.
        if (body == null || body.isEmpty()) {
            return head;
        }
        if (head == null || head.isEmpty()) {
            return body;
        }
        JSONObject mergedJSON = new JSONObject(head);
        JSONObject bodyJSON = new JSONObject(body);
        return mergeObjects(mergedJSON, bodyJSON).toString();
    }

    private static JSONObject mergeObjects(JSONObject mergedJSON, JSONObject bodyJSON) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{mergedJSON, bodyJSON}, null, changeQuickRedirect, true, "ede3054ad12f8022a3f11332f5abcf5b", 4611686018427387904L)) {
            return (org.json.JSONObject) PatchProxy.accessDispatch(new Object[]{mergedJSON, bodyJSON}, null, changeQuickRedirect, true, "ede3054ad12f8022a3f11332f5abcf5b");
        }
        // Shallow merge: each body key replaces head's value whole, so head {"a":1,"b":{"x":1}}
        // with body {"b":{"y":2}} gives {"a":1,"b":{"y":2}}. mergedJSON is changed in place and
        // returned.
        for (Iterator<String> iterator = bodyJSON.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            mergedJSON.put(key, bodyJSON.opt(key));
        }
        return mergedJSON;
    }
}
