/*
 * Holds the app id, key, secret, business id, business type and product code. These are copied
 * from a NetConfigBuilder whose public fields are filled first, then turned into a config by
 * build() or by passing the builder to the public constructor.
 */
package com.meituan.elsa.bean.config;

import android.support.annotation.Keep;

@Keep
public class ElsaNetConfig {
    public int appId;
    /**
     * The constructor always overwrites these initial strings with the builder's appKey and
     * appSecret, which are null unless set on the builder.
     */
    public String appKey = "YOUR_APP_KEY";
    public String appSecret = "YOUR_APP_SECRET";
    public String businessId;
    public int productCode;
    public String businessType;

    public ElsaNetConfig(NetConfigBuilder builder) {
        this.appId = builder.appId;
        this.productCode = builder.productCode;
        this.businessType = builder.businessType;
        this.businessId = builder.businessId;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
    }

    public int getAppId() {
        return appId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public static final class NetConfigBuilder {
        public int appId;
        public String businessId;
        public String appKey;
        public String appSecret;
        public int productCode;
        public String businessType;

        private NetConfigBuilder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        private NetConfigBuilder setBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        private NetConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        private NetConfigBuilder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current field values.
         */
        public ElsaNetConfig build() {
            return new ElsaNetConfig(this);
        }
    }


}
