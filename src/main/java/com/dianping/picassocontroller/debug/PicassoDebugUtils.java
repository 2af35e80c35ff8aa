/*
 * Pushes a live-loaded JS payload into a PicassoView while debug mode is on. refreshDebugJs goes
 * on only if the payload's layoutFileName equals the cached input's name plus ".js" or ".jsData",
 * or if the cached input is the picasso_playground one. It then stores the content as the layout
 * string, recomputes the input and hands the result to the view. For the playground input, the
 * name is switched to the edited file's name for the computation and set back to
 * picasso_playground once a result or error arrives.
 */
package com.dianping.picassocontroller.debug;

import android.content.Context;

import com.dianping.picasso.PicassoInput;
import com.dianping.picasso.PicassoManager;
import com.dianping.picasso.PicassoView;
import com.dianping.picasso.rx.PicassoSubscriber;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PicassoDebugUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3798090855057773516L);
    }

    public PicassoDebugUtils() {
    }

    /**
     * 通知picasso容器刷新js内容，picasso容器拿到该js后进行渲染
     *
     * @param picassoView    picasso容器
     * @param data json数据
     * @param cacheInput     缓存的PicassoInput
     */
    public static void refreshDebugJs(PicassoView picassoView, JSONObject data, PicassoInput cacheInput) {
        Object[] os = {picassoView, data, cacheInput};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "475753e5b9f1045554025e16dcbbd04a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true, "475753e5b9f1045554025e16dcbbd04a");
            return;
        }

        if (!PicassoManager.isDebugMode()) {
            return;
        }

        // A missing payload or cached input ends the call silently. picassoView must be non-null,
        // because its context is read below.
        if (data == null || cacheInput == null) {
            return;
        }

        String name = data.optString("layoutFileName");
        if (name == null) {
            return;
        }

        String content = data.optString("content");
        if (content == null) {
            return;
        }

        Context context = picassoView.getContext();
        boolean isLiveLoad = "picasso_playground".equals(cacheInput.name);

        // Example: with cacheInput.name "home", "home.js" and "home.jsData" pass but "other.js" is
        // dropped; with the playground input any file name passes.
        if (!name.equals(cacheInput.name + ".js") && !name.equals(cacheInput.name + ".jsData") && !isLiveLoad) {
            return;
        }

        // The cached input is changed in place, so the new layout stays in it for later refreshes
        // of the same input.
        cacheInput.layoutString = content;

        // 如果修改的是 picasso_playground这个Agent,则name制定为调试离线包实际修改的js文件名
        if (isLiveLoad) {
            // The name is cut at the last dot, so "card.v2.js" becomes "card.v2" and rendering uses
            // the real file name.
            int dotIndex = name.lastIndexOf(".");
            cacheInput.name = dotIndex >= 0 ? name.substring(0, dotIndex) : name;
        }

        // 调用computePicassoInput渲染js并把新建的PicassoInput赋值给picassoView
        cacheInput.computePicassoInput(context).subscribe(new PicassoSubscriber<PicassoInput>() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable t) {
                if (PicassoManager.isDebugMode()) {
                    LiveLoadOldClient.instance().sendMessage(t.toString(), 0);
                }
                // Restoring the playground name lets the next payload be matched as live load
                // again, since isLiveLoad compares cacheInput.name to picasso_playground.
                if (isLiveLoad) {
                    cacheInput.name = "picasso_playground";
                }
            }

            @Override
            public final void onNext(PicassoInput input) {
                picassoView.setPicassoInput(input);
                PicassoManager.isDebugMode();
                // Same restore as on error, so either outcome leaves the playground input ready
                // for the next payload.
                if (isLiveLoad) {
                    cacheInput.name = "picasso_playground";
                }
            }
        });
    }
}
