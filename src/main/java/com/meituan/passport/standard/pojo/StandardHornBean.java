/*
 * Configuration holder mapped by Gson: two switches, one host-level item and a map of further
 * items by string key. Each item carries a status string plus a whitelist and a blacklist of
 * strings, and both classes print their fields in toString for logging.
 */
package com.meituan.passport.standard.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardHornBean{

    public boolean enable;
    public boolean enableCTN;
    public StandardHornItemBean hostBean;
    /**
     * Initialised empty, so a bean created through its default constructor starts with an empty
     * map rather than null.
     */
    public Map<String,StandardHornItemBean> pathBeanMap = new HashMap<>();

    public static class StandardHornItemBean{
        public String status;
        /**
         * The JSON keys are all lowercase, while the Java fields use camel case.
         */
        @SerializedName("whitelist") public List<String> whiteList;
        @SerializedName("blacklist") public List<String> blackList;

        @Override
        public String toString() {
            return "StandardHornItemBean{" +
                    "status='" + status + '\'' +
                    ", whiteList=" + whiteList +
                    ", blackList=" + blackList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "StandardHornBean{" +
                "enable=" + enable +
                ", enableCTN=" + enableCTN +
                ", hostBean=" + hostBean +
                ", pathBeanList=" + pathBeanMap +
                '}';
    }
}
