/*
 * Routes a request to a handler and, when a callback is given, guarantees an error result if there
 * is no handler or the handler throws. dispatch prefers the handler passed in and falls back to
 * the global one stored by setHandler. The handler receives the callback and delivers its own
 * result.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.result.Result2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求路由器，用于将请求分发给相应的处理器
 *
 */
public final class RecceRequestRouter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-272658973163294757L);
    }

    public static final String EMPTY = "";

    /**
     * 请求参数接口
     */
    public interface RequestArgs {
        // 空接口，用于约束参数类型
    }

    /**
     * 请求结果接口
     */
    public interface RequestKeyProvider {
        /**
         * 获取结果的 key
         *
         * @return key
         */
        String getKey();
    }

    /**
     * Shared fallback for every dispatch call made with a null handler. It stays null until
     * setHandler runs, and each later call replaces it for all subsequent dispatches.
     */
    public static RecceRequestHandler handler;

    /**
     * 设置全局默认处理器
     *
     * @param handler 处理器
     */
    public static void setHandler(RecceRequestHandler handler) {
        RecceRequestRouter.handler = handler;
    }

    /**
     * 分发请求
     *
     * @param context 上下文
     * @param handler 指定处理器，为 null 时使用全局默认处理器
     * @param args 请求参数
     * @param callback 结果回调
     */
    public static <T extends RequestArgs, R extends RequestKeyProvider> void dispatch(
            Context context,
            RecceRequestHandler handler,
            T args,
            ResultCallback2<R> callback
    ) {
        Object[] objArr = {context, handler, args, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
            return;
        }
        // Example: dispatch(ctx, null, args, cb) with no global handler set reaches the branch
        // below, and cb receives Result2.ofError with an empty message.
        RecceRequestHandler actualHandler = handler != null ? handler : RecceRequestRouter.handler;
        if (actualHandler == null) {
            Log.e(EMPTY, EMPTY);
            if (callback != null) {
                callback.onResult(Result2.ofError(EMPTY));
            }
            return;
        }

        // Only Exception is caught, so an Error thrown by the handler reaches the caller. The
        // error text is the exception message appended to an empty prefix: "boom" for a message of
        // "boom", or "null" when the message is null.
        try {
            actualHandler.handle(context, args, callback);
        } catch (Exception e) {
            Log.e(EMPTY, EMPTY, e);
            if (callback != null) {
                callback.onResult(Result2.ofError(EMPTY + e.getMessage()));
            }
        }
    }
}
