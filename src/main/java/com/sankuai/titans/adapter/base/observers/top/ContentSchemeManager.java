/*
 * Holds a process-wide switch, on by default, that decides whether URLs pointing at another app's
 * content are blocked. init hands one callback to both Horn.accessCache and Horn.register under
 * HORN_TYPE, so cached and pushed configs update the switch the same way. The callback parses the
 * JSON "forbidden" field into the static flag. forbiddenContentScheme(Context, String) consults
 * that flag first and only then asks UrlUtils.
 */
package com.sankuai.titans.adapter.base.observers.top;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.protocol.utils.JsonUtils;
import com.sankuai.titans.protocol.utils.UrlUtils;

public class ContentSchemeManager {

    public static final String HORN_TYPE = "titans_content_provider";

    static {
        Paladin.record(3150951034602984327L);
    }

    public static boolean forbiddenContentScheme = true;

    public static void init() {
        HornCallback hornCallback = new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // An unsuccessful or empty config leaves the flag at its previous value, which
                // starts as true.
                if (b && !TextUtils.isEmpty(s)) {
                    ContentSchemeEntity contentSchemeEntity = JsonUtils.getExcludeGson().fromJson(s, ContentSchemeEntity.class);
                    forbiddenContentScheme = contentSchemeEntity.forbidden;
                }
            }
        };
        Horn.accessCache(HORN_TYPE, hornCallback);
        Horn.register(HORN_TYPE, hornCallback);
    }

    public static boolean forbiddenContentScheme(Context context, String url) {
        // With the switch off every URL is allowed and UrlUtils is never consulted.
        if (!forbiddenContentScheme) {
            return false;
        }
        return UrlUtils.isOtherAppContent(context, url);
    }

    private static class ContentSchemeEntity {
        @SerializedName("forbidden")
        @Expose
        public boolean forbidden;
    }

}
