package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.FontVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.ArrayList;

/**
 * Fetches the poster font library and downloads its fonts ahead of the content screen, which
 * then finds them through FontLoader.getFontPath.
 */
public final class PosterFontLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PosterFontLoader() {
    }

    public static void loadFonts(String tag) {
        WMNetwork.request(WMNetwork.getService(PosterService.class).getAllFont(), new ResponseCallback<BaseResponse<ArrayList<FontVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<FontVo>> response) {
                if (response.data == null) {
                    return;
                }
                for (FontVo fontVo : response.data) {
                    if (fontVo != null) {
                        FontLoader.prefetch(fontVo.url);
                    }
                }
            }
        }, tag);
    }
}
