/*
 * Translates between the MApi request and response types and the nvnetwork Request and Response
 * types. convertRequest builds an nvnetwork Request from an MApiRequest and maps its cache type
 * through transferCacheType. It fills the settings that only BasicMApiRequest carries with fixed
 * defaults for other implementations. transferResponse turns an nvnetwork Response back into a
 * BasicMApiResponse. All methods are static and keep no state, so they can be called in any order.
 */
package com.dianping.dataservice.mapi.utils;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.impl.BasicMApiResponse;
import com.dianping.dataservice.mapi.impl.MapiProtocol;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MAPIConverter {
    static {
        Paladin.record(5597072578007757585L);
    }

    /**
     * The source MApiRequest is attached as the tag of the built Request, and its timeout is cast
     * to int for the builder.
     */
    public static Request convertRequest(MApiRequest req, boolean isYodaNotSupport){
        Map<String, String> headers = new HashMap<>();
        if(req.headers() != null) {
            // Headers are flattened into a map, so a repeated name keeps only its last value; for
            // example [(a,1),(a,2)] gives {a=2}.
            for (NameValuePair pair : req.headers()) {
                headers.put(pair.getName(), pair.getValue());
            }
        }
        // Added after the copied headers, so it replaces any header of the same name that the
        // request already had.
        if (isYodaNotSupport) {
            headers.put(MapiConfig.YODA_NOT_SUPPORT_TAG, "true");
        }
        Request.Builder builder = new Request.Builder()
                .tag(req)
                .url(req.url())
                .method(req.method())
                .input(req.input())
                .headers(headers)
                .defaultCacheType(transferCacheType(req.defaultCacheType()))
                .timeout((int) req.timeout());
        // Only BasicMApiRequest supplies failover, hostname verifier, socket factory, cache key
        // and catCommand values; samplingRate is forced to 0 whenever statistics are disabled.
        if(req instanceof BasicMApiRequest) {
            BasicMApiRequest r = ((BasicMApiRequest) req);
            builder.samplingRate(req.disableStatistics() ?0:r.samplingRate())
                    .isFailOver(r.isFailOver())
                    .isPostFailOver(r.isPostFailOver())
                    .hostnameVerifier(r.getHostnameVerifier())
                    .sslSocketFactory(r.getSslSocketFactory())
                    .cacheKey(r.getCackeKey())
                    .catCommand(r.catCommand);
        } else {
            // Other MApiRequest implementations get fixed defaults: sampling rate 100 (or 0 with
            // statistics off), failover on, POST failover off, and no verifier, socket factory,
            // cache key or catCommand.
            builder.samplingRate(req.disableStatistics() ?0:100)
                    .isFailOver(true)
                    .isPostFailOver(false)
                    .hostnameVerifier(null)
                    .sslSocketFactory(null)
                    .cacheKey(null)
                    .catCommand(null);
        }
        builder.disableInterceptors(2);
        return builder.build();
    }

    /**
     * Response headers go from a map into a list of name/value pairs; a null header map yields an
     * empty list rather than null.
     */
    public static MApiResponse transferResponse(Response res) {
        List<NameValuePair> headers = new ArrayList<NameValuePair>();
        if(res.headers() != null){
            for(Map.Entry<String, String> item: res.headers().entrySet()) {
                headers.add(new BasicNameValuePair(item.getKey(), item.getValue()));
            }
        }

        // The result object goes through MapiProtocol.getResult only when it is present; otherwise
        // the response carries a null result.
        return new BasicMApiResponse(
                res.statusCode(),
                res.result() != null ? MapiProtocol.getResult(res.result()): null,
                headers,
                res.rawData(),
                res.error(),
                res.isCache(),
                res.lastCacheTime()
        );
    }

    /**
     * Maps each MApi cache type to the nvnetwork constant of the same name. Null or any value not
     * listed falls back to DISABLED, which turns caching off.
     */
    private static CacheType transferCacheType(com.dianping.dataservice.mapi.CacheType type) {
        if(type == com.dianping.dataservice.mapi.CacheType.DISABLED) {
            return CacheType.DISABLED;
        } else if(type == com.dianping.dataservice.mapi.CacheType.NORMAL) {
            return CacheType.NORMAL;
        } else if(type == com.dianping.dataservice.mapi.CacheType.HOURLY) {
            return CacheType.HOURLY;
        } else if(type == com.dianping.dataservice.mapi.CacheType.DAILY) {
            return CacheType.DAILY;
        } else if(type == com.dianping.dataservice.mapi.CacheType.CRITICAL) {
            return CacheType.CRITICAL;
        } else if(type == com.dianping.dataservice.mapi.CacheType.SERVICE) {
            return CacheType.SERVICE;
        } else {
            return CacheType.DISABLED;
        }
    }
}
