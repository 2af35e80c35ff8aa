/*
 * Carries the outcome of one request: status and error codes, headers, decoded and raw body bytes,
 * timing, cache and success flags, plus attached objects and details of the transport that served
 * it. Values are gathered in the nested ResponseBuilder and copied into an instance by the
 * constructor; toBuilder goes the other way so a response can be adjusted by rebuilding. Integer
 * codes for connection type and protocol are turned into short names for display.
 */
package dianping.com.remoteshark;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Response2 {
    static {
        //noinspection ConstantConditions
        Paladin.record(-1857677400243243973L);
    }

    // Connection-type codes read by getConnectionTypeName; the values are not contiguous, so 2
    // falls through to "?".
    public static final int TYPE_HTTP = 0;

    public static final int TYPE_TUNNEL = 1;

    public static final int TYPE_UTN = 3;

    public static final int TYPE_WNS = 4;

    public static final int TYPE_HTTPS = 8;

    // Protocol codes; the field default is PROTOCOL_CIP, but the builder constructor overwrites
    // it.
    public static final int PROTOCOL_HTTP_SHARK = 3;
    public static final int PROTOCOL_CIP = 2;
    public static final int PROTOCOL_WNS = 4;

    private int statusCode;
    private int errorCode;
    private HashMap<String, String> headers;
    private byte[] body;
    private byte[] rawBody;
    private long duration;
    private boolean successful;
    private boolean fromCache;
    private Object extra;
    private String statusText;
    private Object data;
    // Public and mutable, so callers can change these four transport fields after construction,
    // unlike the private ones.
    public int protocol = PROTOCOL_CIP;
    public int connectionType;
    public String host;
    public String url;

    // Copies every builder field by reference, so body arrays and the header map are shared with
    // the builder.
    public Response2(ResponseBuilder builder) {
        this.statusCode = builder.statusCode;
        this.errorCode = builder.errorCode;
        this.headers = builder.headers;
        this.body = builder.body;
        this.rawBody = builder.rawBody;
        this.duration = builder.duration;
        this.successful = builder.successful;
        this.fromCache = builder.fromCache;
        this.extra = builder.extra;
        this.statusText = builder.statusText;
        this.data = builder.data;
        this.protocol = builder.protocol;
        this.connectionType = builder.connectionType;
        this.host = builder.host;
        this.url = builder.url;
    }


    public final int getStatusCode() {
        return statusCode;
    }

    private int getErrorCode() {
        return errorCode;
    }

    public final HashMap<String, String> getHeaders() {
        return headers;
    }

    private boolean isFromCache() {
        return fromCache;
    }

    private long getDuration() {
        return duration;
    }

    // Unlike getBody, returns the bytes stored through setRawBody; the two arrays are set
    // independently.
    private byte[] getRawBody() {
        return rawBody;
    }

    public final boolean isSuccessful() {
        return successful;
    }

    public final byte[] getBody() {
        return body;
    }

    private Object getExtra() {
        return extra;
    }

    private String getStatusText() {
        return statusText;
    }

    public final Object getData() {
        return data;
    }

    private ResponseBuilder toBuilder() {
        return new ResponseBuilder(this);
    }

    // Maps connectionType to a label, e.g. 8 gives "https" and any unlisted code gives "?".
    private String getConnectionTypeName() {
        switch (connectionType) {
            case TYPE_HTTP:
                return "http";
            case TYPE_TUNNEL:
                return "tunnel";
            case TYPE_UTN:
                return "utn";
            case TYPE_WNS:
                return "wns";
            case TYPE_HTTPS:
                return "https";
        }
        return "?";
    }

    // Maps protocol to a label; a response built from a fresh builder has protocol 0, which is
    // unlisted and yields "?" unless the field is assigned.
    private String getProtocolName() {
        switch (protocol) {
            case PROTOCOL_CIP:
                return "cip";
            case PROTOCOL_HTTP_SHARK:
                return "http(shark)";
            case PROTOCOL_WNS:
                return "wns";
        }
        return "?";
    }

    private String getUrl() {
        return url;
    }

    // Fields are package-visible; protocol, connectionType, host and url have no setter here and
    // are assigned directly, each starting at 0 or null.
    public static final class ResponseBuilder {
        int statusCode;
        int errorCode;
        HashMap<String, String> headers;
        byte[] body;
        byte[] rawBody;
        long duration;
        /**
         * Defaults to false, so a response reports failure unless setSuccessful(true) is called.
         */
        boolean successful;
        boolean fromCache;
        Object data;
        Object extra;
        String statusText;
        int protocol;
        int connectionType;
        String host;
        String url;

        public ResponseBuilder() {
        }

        /**
         * Copies every field of the response, so a rebuilt response keeps the same arrays, maps
         * and attached objects.
         */
        public ResponseBuilder(Response2 response) {
            statusCode = response.statusCode;
            errorCode = response.errorCode;
            headers = response.headers;
            body = response.body;
            rawBody = response.rawBody;
            duration = response.duration;
            successful = response.successful;
            fromCache = response.fromCache;
            data = response.data;
            extra = response.extra;
            connectionType = response.connectionType;
            protocol = response.protocol;
            host = response.host;
            url = response.url;
            statusText = response.statusText;
        }

        private ResponseBuilder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        private ResponseBuilder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        private ResponseBuilder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        private ResponseBuilder setHeaders(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        private ResponseBuilder setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
            return this;
        }

        private ResponseBuilder setSuccessful(boolean successful) {
            this.successful = successful;
            return this;
        }

        private ResponseBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        private ResponseBuilder setRawBody(byte[] rawBody) {
            this.rawBody = rawBody;
            return this;
        }

        private ResponseBuilder setData(Object data) {
            this.data = data;
            return this;
        }

        private ResponseBuilder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        private ResponseBuilder setStatusText(String statusText) {
            this.statusText = statusText;
            return this;
        }

        /**
         * Each call makes a new response from the current values.
         */
        private Response2 build() {
            return new Response2(this);
        }
    }
}
