package com.quaretec.impl;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONObject;

public class CrashReport {
    private static volatile CrashReport instance;
    private String initInfo;
    private HashMap<String, String> cachedValues;
    private Object lock = new Object();
    private AppRuntime appRuntime = AppRuntime.getInstance(SdkConfig.getContext());

    // Fields are joined with \u0001; null values are written as empty strings.
    private String buildPayload(ReportEntry entry, String info, String detail) {
        try {
            String packageName = AppRuntime.getInstance(SdkConfig.getContext()).getPackageName();
            String appKey = SdkConfig.getAppKey();
            String signature = AppRuntime.getInstance(SdkConfig.getContext()).getSignature(packageName);
            String rawVersion = AppRuntime.getInstance(SdkConfig.getContext()).getAppVersion();
            String appVersion = rawVersion.contains("#") ? rawVersion.replace("#", "_") : rawVersion;
            String imsi = AppRuntime.getInstance(SdkConfig.getContext()).getImsi();
            AppRuntime.getInstance(SdkConfig.getContext());
            String duid = CacheStore.getDuid();
            long currentTimeMillis = System.currentTimeMillis();
            int sdkVersion = CacheStore.sdkVersion;
            String mnc = AppRuntime.getInstance(SdkConfig.getContext()).getMnc();
            String tag = entry.getTag();
            String status = String.valueOf(entry.getStatus());
            String count = String.valueOf(entry.getCount());
            String subId = String.valueOf(CacheStore.getSubId());
            Object[] values = {appKey, duid, "1", packageName, appVersion, sdkVersion, "", signature, null, currentTimeMillis,
                    imsi, "", "", "", mnc, "false", tag, status, count, "2", subId, info, detail};
            StringBuilder builder = new StringBuilder();
            for (Object value : values) {
                builder.append(value == null ? "" : String.valueOf(value));
                builder.append("\u0001");
            }
            return builder.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    // A random 16-byte AES key is sent RSA-encrypted, followed by the AES-encrypted payload.
    public final String encryptReport(ReportEntry entry, String info, String detail) {
        try {
            String payload = buildPayload(entry, info, detail);
            ByteArrayOutputStream keyStream = new ByteArrayOutputStream();
            DataOutputStream keyOut = new DataOutputStream(keyStream);
            SecureRandom random = new SecureRandom();
            keyOut.writeLong(random.nextLong());
            keyOut.writeLong(random.nextLong());
            keyOut.flush();
            keyOut.close();
            byte[] key = keyStream.toByteArray();
            byte[] bytes = payload.getBytes("utf-8");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(stream);
            byte[] encryptedKey = new RsaEncryptor(1024)
                    .encryptBlocks(key,
                    new BigInteger("d008219b14c84872559aaf9e69d1348175289c186912da64b2393bab376bb0d6b471220cb29cbc9875b148b593eb9d7c4c359549a1aff22f6de9d18d22f0b6cb",
                    16),
                    new BigInteger("1f228b2b8fbb7317674db20bab1d4b0f0ddb3e1f3a93177f1821c026ffd7c6b782be720a308ab69bf6c631c3c0c4d68bf9d92ddaaf712a032d591ba1c296df13332a23e37b281e5fd9b93ab016dd3efc5de45e264ed692ac63ac40013f507cd272b7aeeb85be9fe2f31f11b8c55d904b5331932c70c7cf3f2b05cb802f6b89a7",
                    16));
            out.writeInt(encryptedKey.length);
            out.write(encryptedKey);
            byte[] encryptedData = AesCipher.encrypt(key, bytes);
            out.writeInt(encryptedData.length);
            out.write(encryptedData);
            out.flush();
            out.close();
            return "0:" + Base64.encodeToString(stream.toByteArray(), 2);
        } catch (Throwable e) {
            return null;
        }
    }

    private CrashReport() {}

    public static CrashReport getInstance() {
        if (instance == null) {
            synchronized (CrashReport.class) {
                if (instance == null) {
                    instance = new CrashReport();
                }
            }
        }
        return instance;
    }

    private static String encryptPayload(byte[] key, String payload) throws Throwable {
        byte[] bytes = payload.getBytes("utf-8");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(stream);
        byte[] encryptedKey = new RsaEncryptor(1024)
                .encryptBlocks(key,
                new BigInteger("d008219b14c84872559aaf9e69d1348175289c186912da64b2393bab376bb0d6b471220cb29cbc9875b148b593eb9d7c4c359549a1aff22f6de9d18d22f0b6cb",
                16),
                new BigInteger("1f228b2b8fbb7317674db20bab1d4b0f0ddb3e1f3a93177f1821c026ffd7c6b782be720a308ab69bf6c631c3c0c4d68bf9d92ddaaf712a032d591ba1c296df13332a23e37b281e5fd9b93ab016dd3efc5de45e264ed692ac63ac40013f507cd272b7aeeb85be9fe2f31f11b8c55d904b5331932c70c7cf3f2b05cb802f6b89a7",
                16));
        out.writeInt(encryptedKey.length);
        out.write(encryptedKey);
        byte[] encryptedData = AesCipher.encrypt(key, bytes);
        out.writeInt(encryptedData.length);
        out.write(encryptedData);
        out.flush();
        out.close();
        return Base64.encodeToString(stream.toByteArray(), 2);
    }

    private String joinFields(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            builder.append(value == null ? "" : String.valueOf(value));
            builder.append("\u0001");
        }
        return builder.toString();
    }

    final HashMap<String, Object> buildUserParams(String operator, String phone) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("appkey", SdkConfig.getAppKey());
            map.put("appSecret", SdkConfig.getAppSecret());
            map.put("appVersion", AppRuntime.getInstance(SdkConfig.getContext()).getAppVersion());
            map.put("duid", CacheStore.getDuid());
            map.put("plat", "1");
            map.put("sdkVersion", CacheStore.sdkVersion);
            map.put("appPackage", AppRuntime.getInstance(SdkConfig.getContext()).getPackageName());
            map.put("operator", operator);
            map.put("phone", phone);
            map.put("imsi", AppRuntime.getInstance(SdkConfig.getContext()).getImsi());
            map.put("mnc", AppRuntime.getInstance(SdkConfig.getContext()).getMnc());
            map.put("subid", CacheStore.getSubId());
            map.put("oaid", "");
        } catch (Throwable e) {}
        return map;
    }

    // Expects "clientId,clientSecret,expiry,cacheType"; returns null once expired or incomplete.
    private String[] parseInitInfo(String value) {
        String[] parts = value.split(",");
        long expiry = 0L;
        try {
            expiry = Long.parseLong(parts[2]);
        } catch (Throwable e) {}
        if (expiry > 0L && System.currentTimeMillis() < expiry && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])
                && !TextUtils.isEmpty(parts[3])) {
            return new String[]{parts[0], parts[1], parts[3]};
        }
        return null;
    }

    private void reportUsedMobile(String phone) {
        try {
            new CuccUsageReporter(this, phone).start();
        } catch (Throwable e) {}
    }

    private HashMap requestInitConfig() throws AuthException {
        if (TextUtils.isEmpty(SdkConfig.getAppKey())) {
            throw new AuthException(ErrorCode.C_Init_APPKEY_NULL);
        }
        String baseUrl = ApiClient.getInstance().getBaseUrl(3) + "api/initSecCdn/1/";
        String packageName = appRuntime.getPackageName();
        String signature = appRuntime.getSignature(packageName);
        String appKey = SdkConfig.getAppKey();
        String url = new StringBuilder().append(baseUrl).append(appKey + "/" + packageName + "/" + signature).toString();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("appkey", SdkConfig.getAppKey());
            String response = HttpHelper.request(true, url, null, params, "application/json", false, 3000, 5000, null);
            SystemClock.uptimeMillis();
            boolean parseFailed = false;
            String json = AesCipher.decrypt("YOUR_AES_KEY_16B", Base64.decode(response, 0));
            JSONObject object = new JSONObject(json);
            String res = object.optString("res");
            HashMap result = null;
            try {
                result = MapParser.parse(res);
            } catch (Throwable e) {
                parseFailed = true;
            }
            int status = object.optInt("status");
            String error = object.optString("error");
            if (status != 200 || parseFailed) {
                throw new AuthException(ErrorCode.C_Init_Server_Error.getCode(), error);
            }
            if (result == null) {
                throw new AuthException(ErrorCode.C_Init_Server_Error.getCode(), error);
            }
            return result;
        } catch (Throwable e) {
            if (e instanceof AuthException) {
                throw (AuthException) e;
            }
            String message = CacheStore.getStackTraceString(e);
            throw new AuthException(ErrorCode.C_INIT_UNEXPECTED_ERROR.getCode(), message);
        }
    }

    private static byte[] randomKey() throws Throwable {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(stream);
        SecureRandom random = new SecureRandom();
        out.writeLong(random.nextLong());
        out.writeLong(random.nextLong());
        out.flush();
        out.close();
        return stream.toByteArray();
    }

    // The copy lacks this member; how the SDK combined the serial id and backup token into the
    // token is not in the sources, so the operator's token is kept as it came.
    final String buildToken(AuthResult2 result, String serialId, String backupToken) {
        return result.getToken();
    }

    public final String getMapValue(String key) {
        HashMap<String, String> cachedValues = this.cachedValues;
        if (cachedValues != null) {
            return cachedValues.get(key);
        }
        return null;
    }

    public final void putMapValue(String key, String value) {
        if (cachedValues == null) {
            cachedValues = new HashMap<>();
        }
        cachedValues.put(key, value);
    }

    public final void init() {
        try {
            Thread thread = new Thread() {
                @Override
                public final void run() {
                    try {
                        synchronized (CrashReport.this.lock) {
                            if (SdkConfig.isInitialized()) {
                                return;
                            }
                            HashMap map = null;
                            VerifyLogger trace = new VerifyLogger("init");
                            try {
                                trace.logEvent("start", null, false, 200, null, 200, null, true);
                                map = CrashReport.this.requestInitConfig();
                                trace.logEvent("init", null, false, 200, null, 200, null, true);
                            } catch (AuthException exception) {
                                trace.logEvent("init", null, true, ErrorCode.C_INIT_UNEXPECTED_ERROR.getCode(), ErrorCode.C_INIT_UNEXPECTED_ERROR.getMessage(),
                                        exception.getCode(), exception.getMessage(), true);
                            }
                            trace.flushLogs();
                            if (map != null) {
                                int cacheType = (Integer) map.get("cacheType");
                                HashMap login = (HashMap) map.get("cuccLogin");
                                if (login != null && login.containsKey("clientId") && login.containsKey("clientSecret")) {
                                    String clientId = String.valueOf(login.get("clientId"));
                                    String clientSecret = String.valueOf(login.get("clientSecret"));
                                    // Valid for ten minutes.
                                    long expiry = System.currentTimeMillis() + 600000L;
                                    CrashReport.this.initInfo = clientId + "," + clientSecret + "," + expiry + "," + cacheType;
                                    CacheStore.put("init", CrashReport.this.initInfo);
                                }
                            }
                        }
                    } catch (Throwable e) {}
                }
            };
            thread.start();
            thread.join();
        } catch (Throwable e) {}
    }

    public final String[] getCuccLoginInfo() {
        String info = initInfo;
        String[] parts;
        if (info != null) {
            parts = parseInitInfo(info);
        } else {
            parts = null;
        }
        if (parts == null) {
            String cached = CacheStore.get("init");
            if (cached != null) {
                parts = parseInitInfo(cached);
            } else {
                CacheStore.put("init", null);
            }
        }
        return parts;
    }
}
