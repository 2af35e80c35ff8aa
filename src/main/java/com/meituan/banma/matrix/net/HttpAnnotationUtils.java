/*
 * Reads the Retrofit-style annotations on a service interface method to decide per-request
 * behaviour and to rebuild the request's relative path. getConnectionType and the four
 * is...Enabled checks each inspect one method's annotations and fall back to a fixed default (0 or
 * true) when the annotation or the method is absent. buildRequestPath takes the path from a GET,
 * POST, PUT or DELETE annotation and fills its {name} placeholders from @Path arguments. When no
 * such path exists, it derives the path from the @Url argument instead, then ensures a leading
 * slash. Every method first offers its call to PatchProxy and runs its own body only when no
 * dispatch is taken.
 */
package com.meituan.banma.matrix.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.net.annotation.CatReport;
import com.meituan.banma.matrix.net.annotation.CipForce;
import com.meituan.banma.matrix.net.annotation.CipPostFailOverForce;
import com.meituan.banma.matrix.net.annotation.ConnectionType;
import com.meituan.banma.matrix.net.annotation.HttpForce;
import com.meituan.banma.matrix.net.annotation.Signature;
import com.meituan.banma.matrix.net.annotation.WithDefaultParams;
import com.meituan.banma.matrix.net.annotation.WithDefaultQueries;
import com.meituan.banma.matrix.utils.UrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.DELETE;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Url;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 注解处理工具
 */
public final class HttpAnnotationUtils {

    /**
     * Consulted at the top of every method here: when PatchProxy.isSupport accepts it together
     * with the method's string key, the result of PatchProxy.accessDispatch is returned and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Records this class with Paladin once, when the class is initialised.
        Paladin.record(-5278493830921813069L);
    }

    /**
     * 获取强制连接类型
     */
    public static @ConnectionType int getConnectionType(@NonNull Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3709ceecc7d3fa5b67bc58aefcd9b271", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3709ceecc7d3fa5b67bc58aefcd9b271")).intValue();
        }
        // Annotations are checked in the array's order, and the first HttpForce (1), CipForce (2)
        // or CipPostFailOverForce (3) found decides; a method carrying both CipForce and HttpForce
        // gets whichever comes first in getAnnotations(). A null method, or one with none of the
        // three, yields 0.
        if (method != null && method.getAnnotations() != null) {
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof HttpForce) {
                    return 1;
                }
                if (annotation instanceof CipForce) {
                    return 2;
                }
                if (annotation instanceof CipPostFailOverForce) {
                    return 3;
                }
            }
            return 0;
        }
        return 0;
    }

    public static boolean isSignatureEnabled(@NonNull Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ca8e72d649d8c4e6451631618e4b655", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ca8e72d649d8c4e6451631618e4b655")).booleanValue();
        }
        if (method != null && method.isAnnotationPresent(Signature.class)) {
            return method.getAnnotation(Signature.class).value();
        }
        return true;
    }

    public static boolean isCatReportEnabled(@NonNull Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d291372960c444c676d7536d4f095e2b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d291372960c444c676d7536d4f095e2b")).booleanValue();
        }
        if (method != null && method.isAnnotationPresent(CatReport.class)) {
            return method.getAnnotation(CatReport.class).value();
        }
        return true;
    }

    public static boolean isDefaultParamsEnabled(@NonNull Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6b130baea193d5b719b40866b0d77437", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6b130baea193d5b719b40866b0d77437")).booleanValue();
        }
        if (method != null && method.isAnnotationPresent(WithDefaultParams.class)) {
            return method.getAnnotation(WithDefaultParams.class).value();
        }
        return true;
    }

    public static boolean isDefaultQueriesEnabled(@NonNull Method method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c5d044c180ae9d010dcaa1889ddd403b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c5d044c180ae9d010dcaa1889ddd403b")).booleanValue();
        }
        if (method != null && method.isAnnotationPresent(WithDefaultQueries.class)) {
            return method.getAnnotation(WithDefaultQueries.class).value();
        }
        return true;
    }

    public static String buildRequestPath(@NonNull Method method, Object[] objArr) {
        Object[] objArr2 = {method, objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "4023f860dfe9b011ca69aa6d4665ff5d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "4023f860dfe9b011ca69aa6d4665ff5d");
        }
        if (method == null) {
            return "";
        }
        Annotation[] annotations = method.getAnnotations();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        String pathFromAnnotations = getPathFromAnnotations(annotations);
        if (TextUtils.isEmpty(pathFromAnnotations)) {
            // no path on the HTTP method annotation: fall back to the @Url argument
            pathFromAnnotations = getUrlParam(parameterAnnotations, objArr);
        } else {
            pathFromAnnotations = replacePathParams(pathFromAnnotations, parameterAnnotations, objArr);
        }
        // A slash is prepended only to a non-empty path that lacks one, so an empty result stays
        // "" rather than becoming "/".
        return (TextUtils.isEmpty(pathFromAnnotations) || pathFromAnnotations.startsWith("/")) ? pathFromAnnotations : "/" + pathFromAnnotations;
    }

    /**
     * Returns the first non-empty path among the annotations, so with no GET, POST, PUT or DELETE
     * annotation, or only ones with empty values, the result is "".
     */
    private static String getPathFromAnnotations(Annotation[] annotationArr) {
        Object[] objArr = {annotationArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2197c37df09f61345144a02ae4a769b1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2197c37df09f61345144a02ae4a769b1");
        }
        if (annotationArr == null || annotationArr.length == 0) {
            return "";
        }
        String str = "";
        for (Annotation annotation : annotationArr) {
            str = getPathFromAnnotation(annotation);
            if (!TextUtils.isEmpty(str)) {
                break;
            }
        }
        return str;
    }

    /**
     * Only GET, POST, PUT and DELETE are recognised; any other annotation maps to "".
     */
    private static String getPathFromAnnotation(Annotation annotation) {
        Object[] objArr = {annotation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "070b8c54f14f60579503b3e8cf5499d2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "070b8c54f14f60579503b3e8cf5499d2");
        }
        String str = "";
        if (annotation instanceof GET) {
            str = ((GET) annotation).value();
        } else if (annotation instanceof POST) {
            str = ((POST) annotation).value();
        } else if (annotation instanceof PUT) {
            str = ((PUT) annotation).value();
        } else if (annotation instanceof DELETE) {
            str = ((DELETE) annotation).value();
        }
        return str;
    }

    private static String getUrlParam(Annotation[][] annotationArr, Object[] objArr) {
        Object[] objArr2 = {annotationArr, objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "34ea6804f5fd5c1333c30fc8a25219c3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "34ea6804f5fd5c1333c30fc8a25219c3");
        }
        if (annotationArr == null || annotationArr.length == 0) {
            return "";
        }
        int i = 0;
        while (true) {
            if (i >= annotationArr.length) {
                return "";
            }
            // Parameters without annotations are passed over without reading objArr.
            if (annotationArr[i] != null && annotationArr[i].length != 0) {
                for (Annotation annotation : annotationArr[i]) {
                    if ((annotation instanceof Url) && objArr[i] != null) {
                        return UrlUtils2.getPath2(objArr[i].toString());
                    }
                }
            }
            i++;
        }
    }

    /**
     * Returns str unchanged when it is empty or the method has no parameters.
     */
    private static String replacePathParams(String str, Annotation[][] annotationArr, Object[] objArr) {
        Object[] objArr2 = {str, annotationArr, objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "d78322d87707f65251bef1aee476a033", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "d78322d87707f65251bef1aee476a033");
        }
        if (TextUtils.isEmpty(str) || annotationArr == null || annotationArr.length == 0) {
            return str;
        }
        // Each non-null @Path argument replaces its own placeholder as the parameters are scanned.
        for (int i = 0; i < annotationArr.length; i++) {
            if (!(annotationArr[i] == null || annotationArr[i].length == 0)) {
                for (Annotation annotation : annotationArr[i]) {
                    // String.replace swaps every occurrence, so "{id}/x/{id}" with id=7 gives
                    // "7/x/7". Placeholders are filled in parameter order. A null argument, an
                    // empty @Path name, or an argument whose string is empty leaves its
                    // placeholder in the path.
                    if ((annotation instanceof Path) && objArr[i] != null) {
                        String str3 = ((Path) annotation).value();
                        String str4 = objArr[i].toString();
                        if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
                            str = str.replace("{" + str3 + "}", str4);
                        }
                    }
                }
            }
        }
        return str;
    }
}
