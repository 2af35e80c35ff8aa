/*
 * Gson model of the Horn routing configuration. routerGlobal carries the routing switches, the MRN
 * and Flutter route lists and a list of bundle names to preload. Each route maps a source URL to a
 * destination URL and has a trace name.
 */
package com.sankuai.wme.data;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.List;
import java.util.Map;

/**
 * Horn 路由配置数据模型.
 */
@Keep
public class HornData {
    static {
        Paladin.record(1216026877727574997L);
    }

    public HornRouterGlobal routerGlobal;

    @Keep
    public class HornRouterGlobal {

        public Boolean routerSwitch;

        /**
         * mrn 路由配置开关
         */
        public Boolean mrnSwitch;

        public List<HornRouterData> mrn;
        public List<HornRouterData> flutter;

        public List<String> preLoadBundleList;

    }

    @Keep
    public class HornRouterData implements Cloneable {

        /**
         * 用于展示 Trace 页面名称
         */
        @SerializedName(value = "traceName", alternate = {"nm"})
        public String traceName;
        /**
         * Gson fills each of these fields from either its full key or the short alternate key, so
         * both "src" and "srcUrl" set srcUrl.
         */
        @SerializedName(value = "srcUrl", alternate = {"src"})
        public String srcUrl;
        @SerializedName(value = "dstUrl", alternate = {"dst"})
        public String dstUrl;

        /**
         * Shallow copy through Object.clone, so the copy shares the same String references as the
         * original.
         */
        @Override
        public HornRouterData clone() throws CloneNotSupportedException {
            return (HornRouterData) super.clone();
        }
    }

    @Keep
    public class HornPageMessageData implements Cloneable{

        @SerializedName(value = "srcUrl", alternate = {"src"})
        public String srcUrl;

        public Map page;

        @Override
        public HornRouterData clone() throws CloneNotSupportedException {
            return (HornRouterData) super.clone();
        }
    }
}
