package com.sankuai.titans.base;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.protocol.utils.JsonUtils;

/**
 * 用于控制JavaScriptEnabled的动态下发开关
 */
public class JavaScriptControl {

    static {
        Paladin.record(-4712864765581219484L);
    }

    public static final String CONFIG_JS_CONTROL_SWITCH = "js_control_switch";
    public static JsControlConfig jsControlConfig;

    // 总开关设置是否禁用JS
    private static class JsControlConfig {
        @Expose
        @SerializedName("forbidJs")
        public boolean forbidJs;
    }

    /**
     * 拉取horn配置开关。
     */
    public static void pullJsControlConfig() {
        HornCallback controlConfigCallback = new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // A false flag or an empty string leaves the previous config in place.
                if (b && !TextUtils.isEmpty(s)) {
                    try {
                        jsControlConfig = JsonUtils.getExcludeGson().fromJson(s, JsControlConfig.class);
                    } catch (Exception e) {
                        // 解析失败时保留原配置
                    }
                }
            }
        };
        // The cached read and the registration use the same callback, so both write the same
        // field.
        Horn.accessCache(CONFIG_JS_CONTROL_SWITCH, controlConfigCallback);
        Horn.register(CONFIG_JS_CONTROL_SWITCH, controlConfigCallback);
    }

    /**
     * 获取是否禁用js执行
     * @return true 禁用 false 不禁用
     */
    public static boolean getJsControlConfig() {
        // Stays null until a config string is parsed, so by default JS is not forbidden.
        if (jsControlConfig == null) {
            return false;
        }
        return jsControlConfig.forbidJs;
    }
}
