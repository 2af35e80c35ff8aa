/*
 * Builds HTTP requests that add mapi settings on top of BasicHttpRequest: a default cache type, a
 * statistics opt-out, a sampling rate, an optional decoder, a Yoda flag and a cache key. Every
 * constructor chains down to the nine-argument one. That constructor stores the fields and adds a
 * Content-Type of application/mapi when there is a body and the caller's headers lack that header
 * in any letter case. Static factories build GET requests with no body and POST requests with a
 * form or gzip-wrapped body, every POST with caching disabled. samplingRate() folds in the
 * statistics opt-out, reporting 0 whenever statistics are disabled.
 */
package com.dianping.dataservice.mapi;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.archive.DecodingFactory;
import com.dianping.dataservice.http.BasicHttpRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class BaseMApiRequest<T> extends BasicHttpRequest implements MApiRequest<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CacheType defaultCacheType;
    public boolean disableStatistics;
    /**
     * Set by the nine-argument constructor on its normal path, which every other constructor
     * reaches, so the initial 100 is replaced during construction.
     */
    public int samplingRate = 100;
    public DecodingFactory<T> decoder;
    /**
     * False unless setEnableYoda is called; no constructor or factory sets it.
     */
    public boolean enableYoda;
    /**
     * Only its setter and getter touch this key; nothing else in this class reads it.
     */
    public String cackeKey;

    static {
        Paladin.record(-727398827762506773L);
    }

    /**
     * The superclass constructor must run first and receives the url, method, body, headers and
     * timeout; only the mapi-specific settings are stored here.
     */
    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, boolean disableStatistics, int samplingRate, List<NameValuePair> headers, long timeout, DecodingFactory<T> decoder) {
        super(url, method, input, headers, timeout);
        Object[] objArr = {url, method, input, cacheType, new Byte(disableStatistics ? (byte) 1 : (byte) 0), new Integer(samplingRate), headers, new Long(timeout), decoder};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, it handles the call and the field
        // setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af6b3dce95033ddf872141a01ee1d0b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af6b3dce95033ddf872141a01ee1d0b0");
            return;
        }
        this.defaultCacheType = cacheType;
        this.decoder = decoder;
        this.disableStatistics = disableStatistics;
        // The given rate is stored as passed. samplingRate() reports 0 for disabled requests
        // either way.
        this.samplingRate = samplingRate;
        // The Content-Type default applies only when there is a body. Example: a POST body with
        // headers [("content-type", "text/plain")] keeps its own type because the check ignores
        // case, while the same body with null headers gets application/mapi appended through
        // addHeaders.
        if (input != null && !headersContainsKeyIgnoreCase(headers, "Content-Type")) {
            List<NameValuePair> newHeaders = new ArrayList<>();
            newHeaders.add(new BasicNameValuePair("Content-Type", "application/mapi"));
            addHeaders(newHeaders);
        }
    }

    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, boolean disableStatistics, List<NameValuePair> headers, long timeout, DecodingFactory<T> decoder) {
        // Passes a sampling rate of 0 when statistics are disabled and 100 otherwise.
        this(url, method, input, cacheType, disableStatistics, disableStatistics ? 0 : 100, headers, timeout, decoder);
        // This patch check runs only after the delegated constructor has set every field, so a
        // dispatch here cannot skip that setup; the same holds for each chained constructor below.
        Object[] objArr = {url, method, input, cacheType, new Byte(disableStatistics ? (byte) 1 : (byte) 0), headers, new Long(timeout), decoder};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57deeea434a760f7f47c3f1133a312b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57deeea434a760f7f47c3f1133a312b0");
            return;
        }
    }

    /**
     * Delegates with a null decoder.
     */
    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, boolean disableStatistics, List<NameValuePair> headers, long timeout) {
        this(url, method, input, cacheType, disableStatistics, headers, timeout, null);
        Object[] objArr = {url, method, input, cacheType, new Byte(disableStatistics ? (byte) 1 : (byte) 0), headers, new Long(timeout)};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4a015fcf8dbe2b06c1e90cb6bd074ecc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4a015fcf8dbe2b06c1e90cb6bd074ecc");
            return;
        }
    }

    /**
     * Delegates with a timeout of 0.
     */
    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, boolean disableStatistics, List<NameValuePair> headers) {
        this(url, method, input, cacheType, disableStatistics, headers, 0L);
        Object[] objArr = {url, method, input, cacheType, new Byte(disableStatistics ? (byte) 1 : (byte) 0), headers};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "60f7a71dda862d33b6421ac66bae9c9d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "60f7a71dda862d33b6421ac66bae9c9d");
            return;
        }
    }

    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, int samplingRate, List<NameValuePair> headers, long timeout, DecodingFactory<T> decoder) {
        // Statistics are always enabled on this path, so the caller's samplingRate is exactly what
        // samplingRate() later reports.
        this(url, method, input, cacheType, false, samplingRate, headers, timeout, decoder);
        Object[] objArr = {url, method, input, cacheType, new Integer(samplingRate), headers, new Long(timeout), decoder};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cb1d891af352f80a1408a5381643289e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cb1d891af352f80a1408a5381643289e");
            return;
        }
    }

    /**
     * Delegates with a null decoder.
     */
    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, int samplingRate, List<NameValuePair> headers, long timeout) {
        this(url, method, input, cacheType, false, samplingRate, headers, timeout, null);
        Object[] objArr = {url, method, input, cacheType, new Integer(samplingRate), headers, new Long(timeout)};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40b71ef3bc245cf522894f88d734fc72", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40b71ef3bc245cf522894f88d734fc72");
            return;
        }
    }

    /**
     * Delegates with a timeout of 0.
     */
    public BaseMApiRequest(String url, String method, InputStream input, CacheType cacheType, int samplingRate, List<NameValuePair> headers) {
        this(url, method, input, cacheType, samplingRate, headers, 0L);
        Object[] objArr = {url, method, input, cacheType, new Integer(samplingRate), headers};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6cc9b172141655cb3a634f921201f36d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6cc9b172141655cb3a634f921201f36d");
            return;
        }
    }

    /**
     * When the caller supplies a header list, it is modified in place by adding Content-Encoding
     * gzip; a null list is replaced by a new one. The result is a POST with caching disabled,
     * timeout 0 and no decoder. Because the body is non-null, it also gets application/mapi as
     * Content-Type unless the caller's headers already name one.
     */
    public static MApiRequest mapiPostGzipString(String url, String stream, int samplingRate, List<NameValuePair> headers) {
        Object[] objArr = {url, stream, new Integer(samplingRate), headers};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b25bdddc1de43a859984fef7345ab014", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b25bdddc1de43a859984fef7345ab014");
        }
        // Turning the string into body bytes is left to MapiGzipWarpInputStream; this method only
        // labels the request as gzip-encoded.
        final MapiGzipWarpInputStream gzipWarpInputStream = new MapiGzipWarpInputStream(stream);
        if (headers == null) {
            headers = new ArrayList<>(1);
        }
        List<NameValuePair> list = headers;
        list.add(new BasicNameValuePair("Content-Encoding", "gzip"));
        return new BaseMApiRequest(url, "POST", gzipWarpInputStream, CacheType.DISABLED, samplingRate, list);
    }

    public static MApiRequest mapiPostGzipString(String url, String stream, boolean disableStatistics, List<NameValuePair> headers) {
        int i = 0;
        Object[] objArr = {url, stream, new Byte(disableStatistics ? (byte) 1 : (byte) 0), headers};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f140a82b8045e0f3213c3aa906849dbf", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f140a82b8045e0f3213c3aa906849dbf");
        }
        // Maps the flag to a rate: true gives 0 and false gives 100. The request is then built
        // through the sampling-rate constructors, which set disableStatistics to false, so
        // disableStatistics() on the result reports false and the opt-out survives only as
        // samplingRate() returning 0.
        return mapiPostGzipString(url, stream, disableStatistics ? i : 100, headers);
    }

    public static InputStream compress(String str) throws IOException {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0d83202dc25622f37d21a03c24fe1a31", 4611686018427387904L)) {
            return (InputStream) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0d83202dc25622f37d21a03c24fe1a31");
        }
        // Encodes the string as UTF-8 and gzips it entirely in memory. finish() writes the
        // remaining compressed data and trailer before the buffer is read, so toByteArray sees a
        // complete gzip stream; an empty string still yields a valid, non-empty stream of header
        // and trailer.
        byte[] indata = str.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream ziper = new GZIPOutputStream(out);
        ziper.write(indata);
        ziper.finish();
        ziper.close();
        byte[] retainedBuffer = out.toByteArray();
        out.close();
        // The compressed bytes are served from a ByteArrayInputStream wrapped in
        // MApiFileInputStream, so the whole compressed body is held in memory.
        return new MApiFileInputStream(new ByteArrayInputStream(retainedBuffer));
    }

    public static MApiRequest mapiGet(String url, CacheType type) {
        Object[] objArr = {url, type};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fac99910f1de9154c226dacd463357a2", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fac99910f1de9154c226dacd463357a2");
        }
        // No body, so no Content-Type is added; statistics stay enabled, so samplingRate() reports
        // 100, with no decoder and timeout 0.
        return new BaseMApiRequest(url, "GET", null, type, false, (List<NameValuePair>) null);
    }

    public static MApiRequest mapiGet(String url, CacheType type, int samplingRate) {
        Object[] objArr = {url, type, new Integer(samplingRate)};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1c0aeb1485a92a6dcf8803f26aa430d1", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1c0aeb1485a92a6dcf8803f26aa430d1");
        }
        // Statistics enabled with the given rate, no headers, no decoder and timeout 0.
        return new BaseMApiRequest(url, "GET", null, type, samplingRate, (List<NameValuePair>) null);
    }

    public static <T> MApiRequest mapiGet(String url, CacheType type, DecodingFactory<T> factory) {
        Object[] objArr = {url, type, factory};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3191786f142ea08221269b15074db4c7", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3191786f142ea08221269b15074db4c7");
        }
        // Goes through the boolean overload with statistics enabled, so the rate is 100 and
        // decoder() returns the given factory.
        return new BaseMApiRequest<T>(url, "GET", null, type, false, null, 0L, factory);
    }

    public static <T> MApiRequest mapiGet(String url, CacheType type, DecodingFactory<T> factory, int samplingRate) {
        Object[] objArr = {url, type, factory, new Integer(samplingRate)};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0d634f383354e12cce3c71075fe7184a", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0d634f383354e12cce3c71075fe7184a");
        }
        // As above, but the caller's rate replaces 100.
        return new BaseMApiRequest(url, "GET", null, type, samplingRate, null, 0L, factory);
    }

    public static MApiRequest mapiPost(String url, String... params) {
        Object[] objArr = {url, params};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "04d920741a11dc1b56669c9fa91c9c18", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "04d920741a11dc1b56669c9fa91c9c18");
        }
        // With null headers the header check finds nothing, so every request from these POST
        // factories gets Content-Type application/mapi alongside the MApiFormInputStream body
        // built from params; caching is disabled and statistics enabled at rate 100.
        return new BaseMApiRequest(url, "POST", new MApiFormInputStream(params), CacheType.DISABLED, false, (List<NameValuePair>) null);
    }

    public static MApiRequest mapiPost(String url, int samplingRate, String... params) {
        Object[] objArr = {url, new Integer(samplingRate), params};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f2ca54f75cecbb959e4b07dd449205b3", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f2ca54f75cecbb959e4b07dd449205b3");
        }
        // Same form POST, with the caller's rate and the statistics flag false.
        return new BaseMApiRequest(url, "POST", new MApiFormInputStream(params), CacheType.DISABLED, samplingRate, (List<NameValuePair>) null);
    }

    public static <T> MApiRequest<T> mapiPost(String url, DecodingFactory<T> factory, String... params) {
        Object[] objArr = {url, factory, params};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "52c8ab2ad639b785d9671a180dc0dd1e", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "52c8ab2ad639b785d9671a180dc0dd1e");
        }
        // Form POST with a decoder; the rate is 100 via the boolean overload.
        return new BaseMApiRequest<T>(url, "POST", new MApiFormInputStream(params), CacheType.DISABLED, false, null, 0L, factory);
    }

    public static <T> MApiRequest<T> mapiPost(String url, DecodingFactory<T> factory, int samplingRate, String... params) {
        Object[] objArr = {url, factory, new Integer(samplingRate), params};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ef3a28a7590ac777030a316dceda094a", 4611686018427387904L)) {
            return (MApiRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ef3a28a7590ac777030a316dceda094a");
        }
        // Same with the caller's rate in place of 100.
        return new BaseMApiRequest<T>(url, "POST", new MApiFormInputStream(params), CacheType.DISABLED, samplingRate, null, 0L, factory);
    }

    @Override
    public DecodingFactory<T> decoder() {
        return decoder;
    }

    public int samplingRate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c8d15e05df7de74fbdb9c1f4656f729", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c8d15e05df7de74fbdb9c1f4656f729")).intValue();
        }
        // Reads the flag through its accessor, so the opt-out wins over any stored rate. Example:
        // mapiGet(url, type, 30) leaves the flag false and reports 30.
        return disableStatistics() ? 0 : samplingRate;
    }

    @Override
    public CacheType defaultCacheType() {
        return defaultCacheType;
    }

    @Override
    public boolean disableStatistics() {
        return disableStatistics;
    }

    @Override
    public boolean enableYoda() {
        return enableYoda;
    }

    public void setEnableYoda(boolean enableYoda) {
        this.enableYoda = enableYoda;
    }

    public void setCackeKey(String cackeKey) {
        this.cackeKey = cackeKey;
    }

    public String getCackeKey() {
        return cackeKey;
    }

    /**
     * Case-insensitive search of header names, used by the constructor's Content-Type check; null
     * headers count as absent, and the first match ends the scan. Example: the key "Content-Type"
     * matches a header named "CONTENT-TYPE".
     */
    private boolean headersContainsKeyIgnoreCase(List<NameValuePair> headers, String key) {
        Object[] objArr = {headers, key};
        ChangeQuickRedirect changeQuickRedirect = BaseMApiRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e45db968ee667866133021a346431ee3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e45db968ee667866133021a346431ee3")).booleanValue();
        }
        if (headers == null) {
            return false;
        }
        for (NameValuePair header : headers) {
            if (header.getName().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

}
