package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardFont;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fonts of the signboard texts: fetches the font library ahead of time, downloads the fonts a
 * template names and tells where they are. The files are kept by the poster FontLoader.
 */
public final class FontLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FontLoader() {
    }

    /** Fetches the font library and starts downloading its fonts. */
    public static void load(String tag) {
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getAllFont(), new ResponseCallback<BaseResponse<ArrayList<SignboardFont>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<SignboardFont>> response) {
                if (response.data == null) {
                    return;
                }
                for (SignboardFont font : response.data) {
                    if (font != null) {
                        com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.FontLoader.prefetch(font.url);
                    }
                }
            }
        }, tag);
    }

    /** Downloads the fonts of these texts, then calls callback.a(), or callback.b() on failure. */
    public static void a(Context context, List<SignboardTemplateVo.DisplayConfigBean> settings, final FontLoadCallback callback) {
        com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.FontLoader.loadUrls(context, urls(settings),
                new com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.FontLoadCallback() {
                    @Override
                    public void onSuccess() {
                        callback.a();
                    }

                    @Override
                    public void onFailure() {
                        callback.b();
                    }
                });
    }

    /** Local path of the font downloaded from url, or null while it is not on disk. */
    public static String b(String url) {
        return com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.FontLoader.getFontPath(url);
    }

    /** Stops the pending downloads of these texts' fonts. */
    public static void a(List<SignboardTemplateVo.DisplayConfigBean> settings) {
        for (String url : urls(settings)) {
            com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine.FontLoader.releaseUrl(url);
        }
    }

    private static List<String> urls(List<SignboardTemplateVo.DisplayConfigBean> settings) {
        List<String> urls = new ArrayList<>();
        if (settings != null) {
            for (SignboardTemplateVo.DisplayConfigBean bean : settings) {
                if (bean != null) {
                    urls.add(bean.downLoadUrl);
                }
            }
        }
        return urls;
    }
}
