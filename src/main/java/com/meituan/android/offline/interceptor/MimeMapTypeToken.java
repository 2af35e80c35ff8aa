/*
 * Gson TypeToken subclass that captures Map<String, String>, so fromJson can build a typed string
 * map even though generics are erased at runtime.
 */
package com.meituan.android.offline.interceptor;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 扩展名与Mime-type映射表的类型
 */
public final class MimeMapTypeToken extends TypeToken<Map<String, String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
