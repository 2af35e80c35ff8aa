/*
 * Builds a Volley request that can be signed, picks a queue, and turns a JSON reply with a "code"
 * field into a ResponseWrapper or a typed VolleyError. getUrl and getHeaders both go through
 * getCandy, which creates one signing preprocessor on first use and keeps it for the life of the
 * request. The material it is built from reads back this request's own method, body, headers and
 * content type. The mCanShark flag and the shark filter together decide both the queue from
 * getRequestQueue and whether results and errors are sent to CatReporter. setSignature must be
 * called before the first getUrl or getHeaders.
 */
package com.sankuai.meituan.mtnetwork.request.volley;

import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meituan.android.common.candy.CandyBaseMaterial;
import com.meituan.android.common.candy.CandyPreprocessor;
import com.meituan.android.common.candy.CandyVersion;
import com.meituan.android.common.candy.IWhiteListFilter;
import com.meituan.android.common.candy.MyCandyPreprocessor;
import com.meituan.android.common.mtguard.MTGuard;
import com.sankuai.meituan.mtnetwork.MTNetwork;
import com.sankuai.meituan.mtnetwork.request.volley.error.HtmlError;
import com.sankuai.meituan.mtnetwork.request.volley.error.JsonParseError;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;
import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.mtnetwork.shark.FailOverRequest;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

import com.sankuai.meituan.mtnetwork.CatReporter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonUtil2;

public class MTVolleyRequest<T extends BaseResponse> extends VolleyRequest<T> implements FailOverRequest {
    /**
     * Returned by isPostFailOver; false until sharkPostFailOver sets it.
     */
    private boolean mSharkPostFailOver;
    /**
     * Defaults to true, so signing only depends on the filter and builder unless
     * setSignature(false) is called before the preprocessor exists.
     */
    private boolean mSignature;

    public MTVolleyRequest(int method, String url, Map<String, String> headers, Map<String, String> params,
                           byte[] body, Response.Listener<ResponseWrapper<T>> listener, Response.ErrorListener errorListener, Type responseClass) {
        super(method, url, headers, params, listener, errorListener, responseClass);
        mSharkPostFailOver = false;
        mSignature = true;
        mBody = body;
    }

    /**
     * Raw body given at construction; getBody only returns it for POST when it is non-empty.
     */
    private byte[] mBody;

    /**
     * Returns the cached preprocessor, or creates it when there is a builder, signing is on and
     * the signature filter accepts the URL. Once created it is returned even if mSignature is
     * later turned off. When the conditions fail it returns null and nothing is cached, so every
     * later call checks them again.
     */
    private CandyPreprocessor getCandy(String url) {
        if (null != mCandyPreprocessor) {
            return mCandyPreprocessor;
        }
        if (null != mRequestBuilder && mSignature && MTNetwork.getSignatureFilter().signature(url)) {
            initCandyProcessor(url);
        } else {
            return null;
        }
        return mCandyPreprocessor;
    }

    private CandyPreprocessor mCandyPreprocessor;
    /**
     * When true, the request goes to the shark queue and CatReporter calls are skipped, whatever
     * the shark filter says for the URL.
     */
    private boolean mCanShark = false;

    /**
     * The anonymous material gives the preprocessor its view of this request. Its getters call
     * back into getBody, getHeaders and getBodyContentType when the preprocessor reads them.
     */
    private void initCandyProcessor(final String url) {
        CandyBaseMaterial material = new CandyBaseMaterial() {
            @Override
            public final boolean isPost() {
                return MTVolleyRequest.this.getMethod() == Request.Method.POST;
            }

            @Override
            public final byte[] getPostContent() {
                try {
                    // A body that throws AuthFailureError is signed as an empty byte array.
                    return MTVolleyRequest.this.getBody();
                } catch (AuthFailureError e) {
                    // ignore
                    e.printStackTrace();
                }
                return new byte[0];
            }

            @Override
            public final String getUserAgent() {
                // Calls this request's getHeaders, which goes through getCandy again. By then
                // mCandyPreprocessor is already set, so it does not create a second one.
                String result = MTVolleyRequest.this.getHeaders().get("User-Agent");
                if (TextUtils.isEmpty(result)) {
                    result = "";
                }
                return result;
            }

            @Override
            public final String getContentType() {
                return MTVolleyRequest.this.getBodyContentType();
            }

            @Override
            public final URI getFinalUri() {
                try {
                    // A URL that is not a valid URI gives a null final URI.
                    return new URI(url);
                } catch (URISyntaxException e) {
                    // ignore
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public final CandyVersion _getVersion() {
                return CandyVersion.Ver1_1;
            }

            @Override
            public final IWhiteListFilter _getFilter() {
                return null;
            }

            @Override
            public final String getBasicAuthUserName() {
                return null;
            }

            @Override
            public final String getBasicAuthPassWD() {
                return null;
            }
        };
        mCandyPreprocessor = new MyCandyPreprocessor(material);
    }


    @Override
    public void setCanShark(boolean canShark) {
        mCanShark = canShark;
    }

    /**
     * Returns the signed request URL when the request is signed, otherwise the plain URL.
     */
    @Override
    public String getUrl() {
        // The unsigned URL is the fallback when there is no preprocessor, when it returns a null
        // URI, or when signing throws.
        String url = super.getUrl();
        // The signing decision uses getOriginalUrl rather than the possibly signed value, so
        // calling getUrl again does not sign a URL that was already signed.
        CandyPreprocessor preprocessor = getCandy(getOriginalUrl());
        if (null != preprocessor) {
            try {
                URI u = mCandyPreprocessor.getRequestUri(MTNetwork.getContext());
                if (null != u) {
                    url = u.toASCIIString();
                }
            } catch (Exception e) {
                // ignore
                e.printStackTrace();
            }
        }
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        CandyPreprocessor preprocessor = getCandy(getOriginalUrl());
        if (null != preprocessor) {
            Header[] hs = mCandyPreprocessor.getHeaders();
            if (null != hs) {
                for (Header header : hs) {
                    // Headers from the signer overwrite base headers that have the same name.
                    headers.put(header.getName(), header.getValue());
                }
            }
        }
        headers.put("Charset", "UTF-8");
        // the user identification header is only added off the main thread
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // The identification bytes are turned into a String with the platform default charset.
            headers.put("siua", new String(MTGuard.userIdentification(MTNetwork.getContext())));
        }
        return headers;
    }

    @Override
    public void sharkPostFailOver(boolean isPostFailOver) {
        mSharkPostFailOver = isPostFailOver;
    }

    @Override
    public void setSignature(boolean needSignature) {
        mSignature = needSignature;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<ResponseWrapper<T>> parseNetworkResponse(NetworkResponse response) {
        String json = null;
        try {
            // The body is decoded with the charset from the response headers, or UTF-8 when none
            // is given.
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            if (mListener instanceof VolleyPlatform.MyResponseListener){
                ((VolleyPlatform.MyResponseListener)mListener).data = json;
            }
            MTNetwork.getBabelStrategy().log(json);

            if (mResponsePreParser != null) {
                try {
                    // If pre-parsing fails, the error message is logged and the decoded text is
                    // still parsed as it was.
                    json = mResponsePreParser.preParse(json);
                } catch (Exception e) {
                    MTNetwork.getBabelStrategy().log(e.getMessage());
                }
            }

            JSONObject jo = new JSONObject(json);
            // A reply with no "code" key is treated as a parse failure before the class mapping
            // step runs.
            if (!jo.has("code")) {
                if (checkEnableCatReport()) {
                    CatReporter.reportError(this, null, getRequestBytes(), response);
                }

                return Response.error(new ParseError());
            }

            // For example {"code":5,"msg":"x","data":"y"} becomes JsonParseError(5, "x", "y"). If
            // "msg" or "data" is missing, getString throws, and the outer catch turns that into a
            // ParseError instead.
            if (jo.getInt("code") != 0) {
                int code = jo.getInt("code");
                if (checkEnableCatReport()) {
                    CatReporter.reportResult(this, getRequestBytes(), code , response);
                }
                String msg = jo.getString("msg");
                String data = jo.getString("data");

                AppLogger.log(msg);
                return Response.error(new JsonParseError(code, msg, data));
            } else {
                T result = null;

                // If the response type is not a plain Class, this cast throws and the reply ends
                // as a ParseError. A null class leaves result null.
                Class clz=(Class) getResponseClass();
                if ( clz!=null ) {
                    try {
                        result = (T) GsonUtil2.fromJson(json, (Class<T>) clz);
                    }catch (Exception e){
                        // Fallback when Gson cannot map the whole reply: a fresh instance gets
                        // only code and msg. For types that StringResponse can be assigned to, the
                        // raw "data" is also copied as a string.
                        result = (T)clz.newInstance();
                        BaseResponse baseResponse = GsonUtil2.fromJson(json,BaseResponse.class);
                        result.code = baseResponse.code;
                        result.msg = baseResponse.msg;
                        if(clz.isAssignableFrom(StringResponse.class)){
                            result.data = jo.get("data").toString();
                        }
                    }
                }
                if (result != null) {
                    if (checkEnableCatReport()) {
                        CatReporter.reportResult(this, getRequestBytes(), result.code, response);
                    }
                    return Response.success(new ResponseWrapper<>(this, result, response.headers), HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    if (checkEnableCatReport()) {
                        CatReporter.reportError(this, null, getRequestBytes(), response);
                    }
                    return Response.error(new ParseError(response));
                }
            }
        } catch (Throwable t) {
            if (checkEnableCatReport()) {
                CatReporter.reportError(this, t, getRequestBytes(), response);
            }
            // Failures on a body that contains "<html>" are told apart from other parse failures.
            if (!TextUtils.isEmpty(json) && json.contains("<html>")) {
                return Response.error(new HtmlError(t));
            } else {
                return Response.error(new ParseError(t));
            }
        }
    }

    /**
     * Used only as the request size passed to CatReporter. It is 0 when there is no body or
     * getBody throws.
     */
    private int getRequestBytes() {
        try {
            int requestBytes = 0;
            if (getBody() != null) {
                requestBytes = getBody().length;
            }
            return requestBytes;
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        return 0;
    }

    @Override
    public VolleyError parseNetworkError(VolleyError error) {
        if (checkEnableCatReport()) {
            CatReporter.reportError(this, error, getRequestBytes(), null);
        }
        // A null error is replaced with a VolleyError carrying a fixed message, so callers always
        // get a non-null error.
        if (error == null) {
            error = new VolleyError("加载数据失败，请稍后重试");
        }
        return error;
    }

    private boolean checkEnableCatReport() {
        // Reporting happens only on the plain queue path. This is the negation of the condition
        // used in getRequestQueue.
        return !(mCanShark || MTNetwork.getSharkFilter().shouldUseShark(getOriginalUrl()));
    }


    @Override
    public RequestQueue getRequestQueue() {
        if (mCanShark || MTNetwork.getSharkFilter().shouldUseShark(getOriginalUrl())) {
            return VolleyPlatform.getSharkQueue();
        }
        return VolleyPlatform.getVolleyQueue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Non-POST requests, and POSTs with a null or empty stored body, fall back to the parent
        // body.
        if (getMethod() == Request.Method.POST && mBody != null && mBody.length > 0) {
            return mBody;
        } else
            return super.getBody();
    }

    @Override
    public boolean isPostFailOver() {
        return mSharkPostFailOver;
    }

    @Override
    public boolean isFailOver() {
        // Always reports the request as fail-over capable, whatever the flags say.
        return true;
    }
}
