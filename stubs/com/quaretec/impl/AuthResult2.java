// Stand-in for com.quaretec.impl.AuthResult2: verify result of the China Unicom auth SDK, cached as JSON (not the original).
package com.quaretec.impl;

import org.json.JSONObject;

public class AuthResult2 {
    private String appId;
    private String accessCode;
    private String operatorType;
    private String mobile;
    private long expiresIn;
    private int networkType;
    private int status;
    private long expiryTimestamp;
    private String token;
    private String backupToken;
    private String cachedToken;
    private int fromCache;

    /** expiresIn in seconds; the expiry timestamp is taken from it at creation. */
    public AuthResult2(String appId, String accessCode, String operatorType, String mobile, long expiresIn,
            int networkType, int status) {
        this.appId = appId;
        this.accessCode = accessCode;
        this.operatorType = operatorType;
        this.mobile = mobile;
        this.expiresIn = expiresIn;
        this.networkType = networkType;
        this.status = status;
        this.expiryTimestamp = expiresIn > 0 ? System.currentTimeMillis() + expiresIn * 1000L : 0L;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getMobile() {
        return mobile;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBackupToken() {
        return backupToken;
    }

    public void setCachedToken(String cachedToken) {
        this.cachedToken = cachedToken;
    }

    public void setFromCache(int fromCache) {
        this.fromCache = fromCache;
    }

    public static String toJson(AuthResult2 result) {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", result.appId);
            json.put("accessCode", result.accessCode);
            json.put("operatorType", result.operatorType);
            json.put("mobile", result.mobile);
            json.put("expiresIn", result.expiresIn);
            json.put("networkType", result.networkType);
            json.put("status", result.status);
            json.put("expiryTimestamp", result.expiryTimestamp);
            json.put("token", result.token);
            json.put("backupToken", result.backupToken);
            return json.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    public static AuthResult2 fromJson(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            AuthResult2 result = new AuthResult2(json.optString("appId", null), json.optString("accessCode", null),
                    json.optString("operatorType", null), json.optString("mobile", null), json.optLong("expiresIn"),
                    json.optInt("networkType"), json.optInt("status"));
            result.expiryTimestamp = json.optLong("expiryTimestamp");
            result.token = json.optString("token", null);
            result.backupToken = json.optString("backupToken", null);
            return result;
        } catch (Throwable e) {
            return null;
        }
    }
}
