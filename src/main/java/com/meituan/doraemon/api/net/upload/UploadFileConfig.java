/*
 * Mutable settings for a file upload. The configuration is filled in through chained setters that
 * each return the same instance, then read back through getters. isValid checks that every string
 * setting is non-empty. The two maps and the part size are not checked, so they may still be null
 * or zero when isValid returns true.
 */
package com.meituan.doraemon.api.net.upload;

import android.text.TextUtils;

import com.meituan.android.paladin.b;

import java.util.Map;

public class UploadFileConfig {
    private String mHost;
    private String mAuthUrl;
    private String mRequestType;
    private String mRequestMethod;
    private Map<String, Object> mRequestParams;
    private Map<String, Object> mRequestHeaders;
    private String mRequestSignKey;
    private String mResponseSignKey;
    private String mBucket;
    private String mRemotePath;
    private String mFilePath;
    private String mTenantId;
    /**
     * Stays 0 unless setPartSize is called; isValid does not look at it.
     */
    private int mPartSize;

    static {
        b.a("682d97d7826c26c03c85706f145c4481");
    }

    /**
     * Every setter returns this, so a config can be built in one expression, for example new
     * UploadFileConfig().setHost(h).setBucket(b).setFilePath(p).
     */
    public UploadFileConfig setHost(String host) {
        mHost = host;
        return this;
    }

    public UploadFileConfig setAuthUrl(String server) {
        mAuthUrl = server;
        return this;
    }

    public UploadFileConfig setRequestType(String requestType) {
        mRequestType = requestType;
        return this;
    }

    public UploadFileConfig setRequestMethod(String requestMethod) {
        mRequestMethod = requestMethod;
        return this;
    }

    /**
     * The map reference is stored as given, so later changes the caller makes to it show through
     * getRequestParams.
     */
    public UploadFileConfig setRequestParams(Map<String, Object> requestParams) {
        mRequestParams = requestParams;
        return this;
    }

    /**
     * Also stored by reference and never checked by isValid, so it may be null.
     */
    public UploadFileConfig setRequestHeaders(Map<String, Object> requestHeaders) {
        mRequestHeaders = requestHeaders;
        return this;
    }

    public UploadFileConfig setRequestSignKey(String requestSignKey) {
        mRequestSignKey = requestSignKey;
        return this;
    }

    public UploadFileConfig setResponseSignKey(String responseSignKey) {
        mResponseSignKey = responseSignKey;
        return this;
    }

    public UploadFileConfig setBucket(String bucket) {
        mBucket = bucket;
        return this;
    }

    public UploadFileConfig setRemotePath(String remotePath) {
        mRemotePath = remotePath;
        return this;
    }

    public UploadFileConfig setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public UploadFileConfig setTenantId(String tenantId) {
        mTenantId = tenantId;
        return this;
    }

    public UploadFileConfig setPartSize(int mPartSize) {
        this.mPartSize = mPartSize;
        return this;
    }

    public String getHost() {
        return mHost;
    }

    public String getAuthUrl() {
        return mAuthUrl;
    }

    public String getRequestType() {
        return mRequestType;
    }

    public String getRequestMethod() {
        return mRequestMethod;
    }

    public Map<String, Object> getRequestParams() {
        return mRequestParams;
    }

    public Map<String, Object> getRequestHeaders() {
        return mRequestHeaders;
    }

    public String getRequestSignKey() {
        return mRequestSignKey;
    }

    public String getResponseSignKey() {
        return mResponseSignKey;
    }

    public String getBucket() {
        return mBucket;
    }

    public String getRemotePath() {
        return mRemotePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getTenantId() {
        return mTenantId;
    }

    public int getPartSize() {
        return mPartSize;
    }

    /**
     * All ten string fields must be non-null and non-empty. A config that lacks only the tenant
     * id, for example, returns false.
     */
    public boolean isValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(mAuthUrl) || TextUtils.isEmpty(mRequestType) || TextUtils.isEmpty(mRequestMethod)
                || TextUtils.isEmpty(mRequestSignKey) || TextUtils.isEmpty(mResponseSignKey) || TextUtils.isEmpty(mHost)
                || TextUtils.isEmpty(mBucket) || TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(mRemotePath)
                || TextUtils.isEmpty(mTenantId)) {
            valid = false;
        }
        return valid;
    }


}
