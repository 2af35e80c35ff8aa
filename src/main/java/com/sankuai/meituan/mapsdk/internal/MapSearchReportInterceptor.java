/*
 * Intercepts map-search HTTP calls. After the chain returns, it reports estimated upload and
 * download sizes with the HTTP code, and reports the API name and key. It then unzips a gzip body,
 * reads the whole body as text and replaces it with an in-memory copy. The text is parsed as JSON:
 * its status is reported, and any status other than 200 is thrown as a BusinessException. A body
 * that is not JSON is reported and returned.
 */
package com.sankuai.meituan.mapsdk.internal;

import com.sankuai.meituan.mapfoundation.starship.BusinessException;
import android.net.Uri;
import android.util.ArrayMap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import com.sankuai.meituan.mapfoundation.starship.Interceptor2;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.Response2;
import com.sankuai.meituan.mapfoundation.starship.ResponseBuilder;

import okhttp3.MediaType;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class MapSearchReportInterceptor implements Interceptor2 {

    public static MapSearchReportInterceptor instance;

    /**
     * Creates the shared instance lazily on the first call; the inner null check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static MapSearchReportInterceptor getInstance() {
        if (instance == null) {
            synchronized (MapSearchReportInterceptor.class) {
                if (instance == null) {
                    instance = new MapSearchReportInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public final Response2 intercept(Chain chain) throws IOException {

        Request2 request = chain.request();

        // The request is sent before anything is measured, so the sizes and the HTTP code come
        // from the finished exchange.
        Response2 response = chain.proceed(request);

        final Uri uri = Uri.parse(request.url());
        // The API name is the URL path with "/v1/" removed, e.g. "/v1/place/search" gives
        // "place/search".
        String api = uri.getPath().replace("/v1/", "");
        String key = uri.getQueryParameter("key");

        long up = requestSize(request);
        long down = responseSize(response);
        final int bizCode = response.code();
        reportFlow(api, bizCode, up, down);
        reportSearch(api, key);
        // Unzipping happens after the flow report, so the download size uses the length declared
        // by the body as received.
        response = wrapGzip(response);
        try {
            String result;
            // UTF-8 is used unless the Content-Type names a charset, e.g. "application/json;
            // charset=GBK" makes the text decode as GBK.
            Charset charset = StandardCharsets.UTF_8;
            String ct = response.body().contentType();
            if (ct != null) {
                MediaType contentType = MediaType.parse(ct);
                if (contentType != null && contentType.charset() != null) {
                    charset = contentType.charset();
                }
            }
            // Reads the whole, possibly unzipped, stream into an okio buffer and decodes a copy of
            // it with the chosen charset.
            result = new Buffer().readFrom(response.body().byteStream()).clone().readString(charset);
            ResponseBuilder builder = new ResponseBuilder(response);
            final String bodyValue = result;
            final Charset bodyCharset = charset;
            final Response2 wrapped = response;
            // The original stream has been consumed, so serve the already read text instead.
            Response2.Body2 body2 = new Response2.Body2() {
                // The text is re-encoded with the charset it was read with, so both readers
                // below match the declared content type.
                public Buffer buffer = new Buffer().writeString(bodyValue, bodyCharset);

                @Override
                public final String contentType() {
                    return wrapped.body().contentType();
                }

                @Override
                public final long contentLength() {
                    // -1 marks the length as unknown; the re-encoded text need not match the size
                    // of the body as received.
                    return -1;
                }

                @Override
                public final String string() {
                    // string() and byteStream() drain the same buffer, so only the first read of
                    // either gets the full text.
                    return buffer.readString(bodyCharset);
                }

                @Override
                public final InputStream byteStream() {
                    return buffer.inputStream();
                }

                @Override
                public final void close() {
                    buffer.close();
                }
            };

            // The rebuilt response carries the in-memory body and becomes the response that is
            // returned or left behind when an exception is thrown.
            builder.response.body = body2;
            response = builder.response;
            JSONObject o = new JSONObject(result);
            // A missing status defaults to -1, which is reported and then thrown like any other
            // value other than 200.
            int status = o.optInt("status", -1);
            String msg = o.optString("msg", "");
            // Every JSON body is reported here, including ones whose status is 200.
            reportError(api, key, status);
            if (status != 200) {
                throw new BusinessException(status, msg);
            }
        } catch (JSONException e) {
            // A body that is not JSON is reported with the fixed status 1810, and the response is
            // returned with the rebuilt body.
            reportError(api, key, 1810);
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Estimates received bytes as header text length plus declared body length; a missing body or
     * length -1 adds nothing, e.g. 120 header bytes and a length of 800 give 920.
     */
    private long responseSize(Response2 response) {
        int header = headerBytes(response.headers());
        Response2.Body2 body = response.body();
        long body_ = 0;
        if (body != null) {
            long length = body.contentLength();
            if (length != -1) {
                body_ = length;
            }
        }
        return header + body_;
    }

    private long requestSize(Request2 request) {
        int header = headerBytes(request.headers());
        // The full URL, query included, is counted in UTF-8 bytes to cover the request line and
        // its parameters.
        int param = request.url().getBytes(StandardCharsets.UTF_8).length;
        Request2.Body requestBody = request.body();
        long body = 0;
        if (requestBody != null) {
            long length = requestBody.contentLength();
            if (length != -1) {
                body = length;
            }
        }
        return header + param + body;
    }

    /**
     * Counts the UTF-8 bytes of each name followed directly by its value, with no separators, e.g.
     * {"Host": "a.b"} gives 4 + 3 = 7; a null value counts as the four characters "null".
     */
    private int headerBytes(Map<String, String> headers) {
        if (headers == null || headers.size() == 0) {
            return 0;
        } else {
            StringBuilder headerBuilder = new StringBuilder();
            Iterator<String> iterator = headers.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                headerBuilder.append(key).append(headers.get(key));
            }
            return headerBuilder.toString().getBytes(StandardCharsets.UTF_8).length;
        }
    }

    /**
     * Only the exact value "gzip" under the key "Content-Encoding" triggers decoding; that header
     * is removed from the headers map before the body is wrapped.
     */
    private Response2 wrapGzip(Response2 response) {
        Map<String, String> headers = response.headers();
        String contentEncoding = headers.get("Content-Encoding");
        if ("gzip".equals(contentEncoding)) {
            headers.remove("Content-Encoding");
            Response2.Body2 body2 = new GzipBody(response.body());
            return new GzipDecodedResponse(response, body2);
        }
        return response;
    }

    private void reportSearch(String api, String key) {
        final Map<String, Object> searchParams = new ArrayMap<>();
        searchParams.put(SearchReportUtils.SEARCH_SDK_API_PARAM, api);
        searchParams.put(SearchReportUtils.SEARCH_SDK_KEY_PARAM, key);
        SearchReportUtils.reportSearchParams(searchParams);
    }

    private void reportFlow(String api, int bizCode, long up, long down) {
        final Map<String, String> tags = new ArrayMap<>();
        tags.put(SearchReportUtils.STATUS_KEY, String.valueOf(bizCode));
        tags.put(SearchReportUtils.API_KEY, api);
        final Map<String, Float> metrics = new ArrayMap<>();
        // Sizes are sent as floats, so counts above 2^24 bytes may lose precision.
        metrics.put(SearchReportUtils.UPLOAD_FLOW_METRIC, (float) up);
        metrics.put(SearchReportUtils.DOWNLOAD_FLOW_METRIC, (float) down);
        SearchReportUtils.reportMetrics(tags, metrics);
    }

    /**
     * Unlike the flow report, this one also tags the key, and its single metric is the status
     * value itself.
     */
    private void reportError(String api, String key, int status) {
        final Map<String, String> tagsTrs = new ArrayMap<>();
        tagsTrs.put(SearchReportUtils.STATUS_KEY, String.valueOf(status));
        tagsTrs.put(SearchReportUtils.API_KEY, api);
        tagsTrs.put(SearchReportUtils.KEY_PARAM, key);
        final Map<String, Float> metricsTrs = new ArrayMap<>();
        metricsTrs.put(SearchReportUtils.BIZ_STATUS_CODE_METRIC, (float) status);
        SearchReportUtils.reportMetrics(tagsTrs, metricsTrs);
    }

    @Override
    public String toString() {
        return "MapSearch-ReportInterceptor";
    }
}
