/*
 * Holds the Lyingkit overall control config that Gson fills from JSON. Each component has an entry
 * holding a belong-biz config and a component version config. Both the belong-biz verification and
 * remind settings, and the version config, carry an enabled flag and a list of component versions.
 * The remind and version configs also hold a prompt level and message.
 */
package com.meituan.android.nom.lyingkit.horn.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 存放Lyingkit总管控配置对应的Model
 */
@Keep
public class LyingkitControlConfigModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("c53aa0165560a91742411fa5af803398");
    }

    /**
     * Keyed by string, with one ComponentInfo per key; stays null when the JSON has no "data" key.
     */
    public Map<String, ComponentInfo> data;

    @Keep
    public class ComponentInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("belongbiz_config")
        public BelongBizConfig belongBizConfig;

        @SerializedName("component_version_config")
        public ComponentVersionConfig versionConfig;

        public ComponentInfo() {
            // Passes the enclosing model as the only argument; when the redirect reports support,
            // the call is dispatched to it, and otherwise the constructor body does nothing.
            if (PatchProxy.isSupport(new Object[]{LyingkitControlConfigModel.this}, this, changeQuickRedirect, false, "1c354359fc65deca41289c9c4e5e54a7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{LyingkitControlConfigModel.this}, this, changeQuickRedirect, false, "1c354359fc65deca41289c9c4e5e54a7");
            }
        }
    }

    @Keep
    public class BelongBizConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The JSON key "validBelongBizList" fills this field; each entry pairs a belongBiz with an
         * appName.
         */
        @SerializedName("validBelongBizList")
        public List<BelongBiz> belongBizList;

        /**
         * Has no SerializedName, so Gson reads it from the JSON key "verifyBelongBiz".
         */
        public VerifyBelongBiz verifyBelongBiz;

        @SerializedName("belongBizRemindConfig")
        public BelongBizRemindConfig remindConfig;
    }

    @Keep
    public class BelongBiz {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String belongBiz;
        public String appName;
    }

    @Keep
    public class VerifyBelongBiz {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean enabled; //是否开启
        @SerializedName("componentVersions")
        public List<String> versions; //需要校验的组件版本
    }

    @Keep
    public class BelongBizRemindConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean enabled; //是否开启
        /**
         * Read from the JSON key "componentVersions", like the list in VerifyBelongBiz.
         */
        @SerializedName("componentVersions")
        public List<String> versions; //需要校验的组件版本
        public int level; //提示级别
        public String message; //提示文案
    }

    @Keep
    public static final class ComponentVersionConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean enabled;//是否生效
        /**
         * Filled from the JSON key "componentVersions".
         */
        @SerializedName("componentVersions")
        public List<String> versions;//组件版本号
        public int level; //提示级别
        public String message; // 提示文案
    }
}
