/*
 * Describes one prefetch configuration: an id, the business whose prefetcher handles it, and a
 * list of DataUrl entries. Each entry gives a URL, a key, a method, headers, a condition map and
 * params. The fields carry Gson names so the structure can be read from JSON, and the constructors
 * replace null collections with empty ones. The builders for the config and for each DataUrl start
 * from empty collections and pass their values straight to those constructors.
 */
package com.meituan.android.data.prefetch.protocol;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrefetchConfig2 {

    static {
        Paladin.record(-1225270446991012072L);
    }

    @SerializedName("configId")
    public String configId;
    @SerializedName("business")
    public String business;
    @SerializedName("dataUrls")
    public List<DataUrl> dataUrls;

    /**
     * Gson finds no no-argument constructor here and creates instances without calling one, so a
     * config read from JSON can still have null dataUrls; only code that calls this constructor
     * gets the empty-list default.
     */
    public PrefetchConfig2(String configId, String business, List<DataUrl> dataUrls) {
        this.configId = configId;
        this.business = business;
        this.dataUrls = dataUrls == null ? new ArrayList<DataUrl>() : dataUrls;
    }

    private String getBusiness() {
        return business;
    }

    private String getConfigId() {
        return configId;
    }

    private List<DataUrl> getDataUrls() {
        return dataUrls;
    }

    /**
     * 一个URL数据请求配置
     * 具体字段说明：
     * url 请求地址
     * key 预取数据相映射的key
     * method 请求方法
     * headers 请求头
     * condition 预拉取条件
     * params 每个url的请求参数
     */
    public static final class DataUrl {

        @SerializedName("url")
        public String url;
        @SerializedName("key")
        public String key;
        @SerializedName("method")
        public String method;

        @SerializedName("headers")
        public Map<String, String> headers;
        @SerializedName("condition")
        public Map<String, Object> condition;
        @SerializedName("params")
        public Map<String, Object> params;

        /**
         * Null headers, condition or params become fresh empty maps, so code that builds a DataUrl
         * this way can call get on them without a null check; url, key and method are stored as
         * given, including null.
         */
        public DataUrl(String url, String key,
                String method,
                Map<String, String> headers, Map<String, Object> condition,
                Map<String, Object> params) {

            this.url = url;
            this.key = key;
            this.method = method;
            this.headers = headers != null ? headers : new HashMap<String, String>();
            this.condition = condition != null ? condition : new HashMap<String, Object>();
            this.params = params != null ? params : new HashMap<String, Object>();
        }

        public static final class DataUrlBuilder {

            public String url;
            public String key;
            public String method;
            /**
             * These start empty, and a setter given null still ends up as an empty map, because
             * build goes through the DataUrl constructor.
             */
            public Map<String, String> headers = new HashMap<>();
            public Map<String, Object> condition = new HashMap<>();
            public Map<String, Object> params = new HashMap<>();

            private DataUrlBuilder setUrl(String url) {
                this.url = url;
                return this;
            }

            private DataUrlBuilder setKey(String key) {
                this.key = key;
                return this;
            }

            private DataUrlBuilder setMethod(String method) {
                this.method = method;
                return this;
            }

            private DataUrlBuilder setHeaders(Map<String, String> headers) {
                this.headers = headers;
                return this;
            }

            private DataUrlBuilder setCondition(Map<String, Object> condition) {
                this.condition = condition;
                return this;
            }

            private DataUrlBuilder setParams(Map<String, Object> params) {
                this.params = params;
                return this;
            }

            private DataUrl build() {
                return new DataUrl(url, key, method, headers, condition, params);
            }
        }

        private String getKey() {
            return key;
        }

        /**
         * Returns null when the condition map is null or lacks the key. The cast is unchecked, so
         * asking for the wrong type fails with ClassCastException where the caller assigns the
         * result, not here.
         */
        private <T> T getConditionValue(@NonNull String conditionKey) {
            return condition == null ? null : (T) condition.get(conditionKey);
        }

        @NonNull
        private Map<String, String> getHeaders() {
            return headers;
        }

        private String getMethod() {
            return method;
        }

        private String getUrl() {
            return url;
        }

        @NonNull
        private Map<String, Object> getParams() {
            return params;
        }

        private Map<String, Object> getCondition() {
            return condition;
        }

        private boolean isValid() {
            // A DataUrl is valid only when both url and key are non-null and non-empty; for
            // example, a set url with an empty key gives false.
            return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(key);
        }
    }

    public static final class PrefetchConfigBuilder {

        public String configId;
        public String business;
        /**
         * Empty by default, but setDataUrls can replace it with null, which the PrefetchConfig2
         * constructor then turns back into an empty list.
         */
        public List<DataUrl> dataUrls = new ArrayList<>();

        private PrefetchConfigBuilder setConfigId(String configId) {
            this.configId = configId;
            return this;
        }

        private PrefetchConfigBuilder setBusiness(String business) {
            this.business = business;
            return this;
        }

        private PrefetchConfigBuilder setDataUrls(List<DataUrl> dataUrls) {
            this.dataUrls = dataUrls;
            return this;
        }

        private PrefetchConfig2 build() {
            return new PrefetchConfig2(configId, business, dataUrls);
        }
    }
}
