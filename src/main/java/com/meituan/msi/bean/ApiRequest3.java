package com.meituan.msi.bean;

/**
 * A call as a container hands it to {@link com.meituan.msi.ApiPortal}: the request JSON text,
 * the container's own data for interceptors, and when the call was made.
 */
public class ApiRequest3 {

    public final String requestData;
    public final String customData;
    public final long timestamp;

    private ApiRequest3(Builder builder) {
        String data = builder.requestData;
        if (data == null) {
            data = builder.body;
        }
        if (data == null) {
            data = builder.params;
        }
        this.requestData = data;
        this.customData = builder.customData;
        this.timestamp = builder.timestamp == 0 ? System.currentTimeMillis() : builder.timestamp;
    }

    public static class Builder {
        /**
         * The request JSON; body and params are other names for it, and the first one set is
         * used in the order requestData, body, params.
         */
        public String requestData;
        public String body;
        public String params;
        public String customData;
        public long timestamp;

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder timestamp(long timestamp) {
            return setTimestamp(timestamp);
        }

        public ApiRequest3 build() {
            return new ApiRequest3(this);
        }
    }
}
