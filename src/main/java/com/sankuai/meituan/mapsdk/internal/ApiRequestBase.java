/*
 * Base for the search classes: it owns one StarShipClient per instance and turns a query object
 * into the pieces that client's request call takes, namely a header map, a query-parameter map
 * read by reflection and a JSON body. It also converts failures into an MTMapException with a
 * search error code. Subclasses build these pieces inside each search method and send their errors
 * through toMapException. Construction also calls ApiConfig.init again with the application
 * context.
 */
package com.sankuai.meituan.mapsdk.internal;

import com.sankuai.meituan.mapfoundation.starship.BusinessException;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.StarShipCarrier;
import com.sankuai.meituan.mapfoundation.starship.StarShipClient;
import com.sankuai.meituan.mapfoundation.starship.interceptor.SecurityHeaderInterceptor;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.core.SearchPlatform;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

public abstract class ApiRequestBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getAppName();

    /**
     * Built once in the constructor with the report and security-header interceptor singletons,
     * and used for every request a subclass sends.
     */
    public final StarShipClient starShip;

    public ApiRequestBase(@NonNull Context context)  {
        // A null context skips ApiConfig.init and keeps any earlier appContext. Passing
        // getApplicationContext keeps the static field from holding a shorter-lived context such
        // as an Activity.
        if (context != null) {
            ApiConfig.init(context.getApplicationContext());
        }
        starShip = StarShipCarrier.create(false, null, MapSearchReportInterceptor.getInstance(), SecurityHeaderInterceptor.getInstance());
    }


    /**
     * 仅用 key 构造请求参数，不带 biz 和 platform
     */
    public final Map<String, Object> buildQueryParams(@NonNull String key) {
        // When PatchProxy reports support for this call, the result of PatchProxy.accessDispatch
        // is returned instead of running the body below. The same guard opens most methods in
        // these files.
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b2efdc2deae01f7e89ac34457621c214", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b2efdc2deae01f7e89ac34457621c214");
        } else {
            // Passes a null channel and a null platform, so buildHeaders falls back to the Android
            // platform.
            return buildHeaders(key, null, null);
        }
    }

    /**
     * platform 为空时使用 Android
     */
    public final Map<String, Object> buildHeaders(@NonNull String appKey, String channel, SearchPlatform platform) {
        if (PatchProxy.isSupport(new Object[]{appKey, channel, platform}, this, changeQuickRedirect, false, "9d70ff23fd36a93f503137ee75f3b95f", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{appKey, channel, platform}, this, changeQuickRedirect, false, "9d70ff23fd36a93f503137ee75f3b95f");
        } else {
            String p = SearchPlatform.Android.toString();
            if (platform != null) {
                p = platform.toString();
            }
            Map<String, Object> params = SecurityHeaderInterceptor.newRequestParams(appKey, p, channel, "4.1228.0");
            // Added to the map returned above, which must therefore be mutable. It asks the server
            // to close the connection after the response.
            params.put("Connection", "close");

            return params;
        }
    }

    /**
     * 通过反射将对象中的非空属性转换为Map参数
     * @param object 检索类
     * @param ignoreEmpty true: 只取 key 字段
     * @return 参数Map
     */
    public final Map<String, Object> toParamMap(@NonNull Object object, boolean ignoreEmpty) {
        if (PatchProxy.isSupport(new Object[]{object, new Byte(ignoreEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "42e0f7824793c125c4260d5bc02a5f3d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{object, new Byte(ignoreEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "42e0f7824793c125c4260d5bc02a5f3d");
        } else {
            Map<String, Object> paramMap = new ArrayMap<>();
            // Only a field named exactly "key", declared on the query's own class, is read.
            // getDeclaredField does not search superclasses, so an inherited or missing field
            // throws; the exception is printed and an empty map is returned. A null or empty value
            // is also left out.
            if (ignoreEmpty) {
                try {
                    Class<?> clazz = object.getClass();
                    Field field = clazz.getDeclaredField("key");
                    field.setAccessible(true);
                    Object o = field.get(object);
                    if (o != null && !o.toString().isEmpty()) {
                        paramMap.put("key", o.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return paramMap;
            }
            Class<?> clazz = object.getClass();
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null && fields.length > 0) {
                try {
                    // Each declared field of the runtime class, private ones included, becomes an
                    // entry holding its toString, and null or empty values are skipped. A
                    // non-empty @SerializedName replaces the field name, so a field pageSize
                    // annotated "page_size" with value 20 gives page_size="20". An exception stops
                    // the loop but keeps the entries added so far.
                    for (Field field : fields) {
                        field.setAccessible(true);
                        String name = field.getName(); // 获取属性的名字
                        Object o = field.get(object);;
                        if (o != null && !o.toString().isEmpty()) {
                            SerializedName serializedName = field.getAnnotation(SerializedName.class);
                            if (serializedName != null && !TextUtils.isEmpty(serializedName.value())) {
                                name = serializedName.value();
                            }
                            paramMap.put(name, o.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return paramMap;
        }
    }

    public final Request2.Body toRequestBody(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "f5201f00c644c2101256c3439f22972c", 4611686018427387904L)) {
            return (Request2.Body) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "f5201f00c644c2101256c3439f22972c");
        } else {
            // Serialises the whole query, including fields the parameter map leaves out. getBytes
            // uses the platform default charset, which is UTF-8 on Android.
            Gson gson = new Gson();
            return Request2.Body.create("application/json; charset=utf-8", gson.toJson(object).getBytes());
        }
    }
    public final MTMapException toMapException(Exception e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "43bec52d0bbdf0b4e5cb7c6b5651f84c", 4611686018427387904L)) {
            return (MTMapException) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "43bec52d0bbdf0b4e5cb7c6b5651f84c");
        } else {
            // Only the cause is inspected, not e itself. A BusinessException cause gives its code
            // after mapErrorCode, along with its reason. An IOException cause gives 1810. Anything
            // else gives 1890, including an IOException thrown directly with no cause.
            Throwable cause = e.getCause();
            if (cause instanceof BusinessException) {
                BusinessException businessException = (BusinessException) cause;
                int code = ApiConfig.mapErrorCode(businessException.getCode());
                return new MTMapException(code, "", businessException.getReason());
            } else if (cause instanceof IOException) {
                return new MTMapException(1810, "", e.toString());
            } else {
                return new MTMapException(1890, "", e.toString());
            }
        }
    }
}
