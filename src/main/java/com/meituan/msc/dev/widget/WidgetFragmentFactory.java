/*
 * Builds a widget fragment from one of three URLs, tried in order: the given URL, the default URL
 * in DebugManager2's debug settings, or a built-in URL. preloadData is attached as a parameter
 * map.
 */
package com.meituan.msc.dev.widget;

import android.text.TextUtils;

import com.meituan.msc.common.utils.JsonUtils2;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.modules.container.MSCWidgetFragment;

public final class WidgetFragmentFactory {

    /**
     * Passes null for both arguments, so the URL falls back to the debug or built-in default.
     */
    private static MSCWidgetFragment createDefaultFragment() {
        return createFragment(null, null);
    }

    public static MSCWidgetFragment createFragment(String widgetUrl, String preloadData) {
        // Runs before widgetDefaultUrl is read, so the field holds whatever this call sets.
        DebugManager2.loadDebugSettings();
        String url;
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the defaults.
        if (TextUtils.isEmpty(widgetUrl)) {
            if (!TextUtils.isEmpty(DebugManager2.widgetDefaultUrl)) {
                url = DebugManager2.widgetDefaultUrl;
            } else {
                url = "demoapp://www.app.example/msc?appId=YOUR_APP_ID_3&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2Fb1b3973ac37f6ef73316a1abc5240ecc.json&mscVersion=0.1.10.20220608145619&reload=true&isWidget=true&targetPath=%2Fpage%2FpageAPI%2Findex";
            }
        } else {
            url = widgetUrl;
        }

        // preloadData is parsed as JSON and converted to a map, which becomes the fragment's
        // params.
        MSCWidgetFragment.Builder builder = new MSCWidgetFragment.Builder()
                .setUrl(url)
                .setParams(JsonUtils2.toMap(JsonUtils2.parseJson(preloadData)));
        return MSCWidgetFragment.newInstance(builder);
    }
}
