/*
 * Holds the string names used as keys for the fields of a crash report, gathered in one final
 * class so callers share a constant instead of repeating literals. Each key is a compile-time
 * String constant, so javac copies its value into every class that uses it; a changed value takes
 * effect there only after those classes are recompiled. Constants marked @Deprecated stay defined,
 * so existing references still compile.
 */
package com.meituan.crashreporter.crash;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CrashReportKeys {
    /**
     * The only non-final static field; it starts as null and nothing in this class assigns it, and
     * reading it from another class initializes this class, unlike reading the constants.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String userInfo = "userInfo";
    public static final String appState = "appState";
    public static final String appVersion = "appVersion";
    /**
     * The stored text writes webview with a lowercase w, unlike the field name, so lookups should
     * use this constant rather than a retyped name.
     */
    public static final String chromeWebviewVersion = "chromewebviewVersion";
    public static final String webviewPackage = "webviewPackage";
    public static final String crashTime = "crashTime";
    public static final String processStartTime = "processStartTime";
    public static final String occurTime = "occurTime";
    public static final String deviceModel = "deviceModel";
    public static final String project = "project";
    public static final String cityId = "cityId";
    public static final String areaId = "areaId";
    /**
     * The Java name and the stored string differ here: code refers to reportType but the key
     * written is "type".
     */
    public static final String reportType = "type";
    public static final String deviceId = "deviceId";
    @Deprecated
    public static final String venderId = "venderId";
    public static final String apkHash = "apkHash";
    public static final String resolution = "resolution";
    @Deprecated
    public static final String deviceProvider = "deviceProvider";
    public static final String lastPageTrack = "lastPageTrack";  //最后一次pv path
    public static final String pageStack = "pageStack";
    public static final String lastPage = "lastPage";   // 最后一个页面
    public static final String net = "net";
    @Deprecated
    public static final String apn = "apn";
    @Deprecated
    public static final String deviceType = "deviceType";
    public static final String appStore = "appStore";
    public static final String buildVersion = "buildVersion";
    @Deprecated
    public static final String appBuildVersion = "appBuildVersion";
    public static final String sdkVersion = "sdkVersion";
    public static final String exceptionType = "exceptionType";
    public static final String log = "log";
    public static final String city = "city";
    /**
     * These two values use snake_case and releaseChange below is all lowercase, so a key's text
     * does not always follow its field name's casing.
     */
    public static final String compassRegion = "compass_region";
    public static final String compassCityId = "compass_cityid";
    @Deprecated
    public static final String idfa = "idfa";
    @Deprecated
    public static final String stateDuration = "stateDuration";
    public static final String platform = "platform";
    @Deprecated
    public static final String network = "network";
    public static final String userId = "userId";
    public static final String osVersion = "osVersion";
    public static final String deviceManufacturer = "deviceManufacturer";
    @Deprecated
    public static final String ch = "ch";
    public static final String uploadTime = "uploadTime";
    public static final String message = "message";
    @Deprecated
    public static final String pushToken = "pushToken";
    public static final String crashUrl = "crashUrl";
    public static final String threadName = "threadName";
    public static final String token = "token";
    @Deprecated
    public static final String carrier = "carrier";
    @Deprecated
    public static final String osBuildVersion = "osBuildVersion";
    public static final String category = "category";
    public static final String guid = "guid";
    public static final String foomSubType = "foomSubType";
    public static final String nativeCrashTrace = "nativeCrashTrace";
    public static final String storageInfoPhone = "storageInfoPhone";
    public static final String startupInfo = "startupInfo";
    public static final String aliveTime = "aliveTime";
    public static final String pullAlive = "pullAlive";
    public static final String appFirstLaunchState = "appFirstLaunchState";
    public static final String status = "status";
    public static final String processName = "processName";
    public static final String reportProcessName = "reportProcessName";
    public static final String containerInfo = "containerInfo";
    public static final String releaseChange = "releasechange";
    @Deprecated
    public static final String surfaceObjectInfo = "surfaceObjectInfo";
    public static final String vmSizeInfo = "vmSizeInfo";
    /**
     * The stored string ends in "Activitis", not the field name's spelling, so anything matching
     * keys by text must use this exact value.
     */
    public static final String aliveActivities = "aliveActivitis";
    @Deprecated
    public static final String unknownValue = "-1";
    public static final String buildFingerPrint = "buildFingerPrint";
    public static final String cpuCoreNums = "cpuCoreNums";
    public static final String cpuMaxFreq = "cpuMaxFreq";
    public static final String cpuMinFreq = "cpuMinFreq";
    public static final String maxMemApp = "maxMemApp";
    public static final String maxMemPhone = "maxMemPhone";
    public static final String totalMemPhone = "totalMemPhone";
    public static final String totalMemApp = "totalMemApp";
    public static final String deviceLevel = "deviceLevel";
    public static final String mrnJsDetails = "mrnJsDetails";
    public static final String dfpid = "dfpid";
    /**
     * The value begins with uppercase "OOM", unlike the lower camelCase field name.
     */
    public static final String oomPage = "OOMPage";

    public static final String appLaunched = "appLaunched";
    /**
     * The key text uses snake_case, "is_ohos", while the field is camelCase.
     */
    public static final String isOhos = "is_ohos";  // 是否OHOS
    public static final String processAbi = "processABI";
    public static final String writeFileStep = "writeFileStep"; // step参数
    public static final String is64 = "is64";
    public static final String foomType = "foomType";
    public static final String loganId = "loganId";

    static {
        Paladin.record(1165524091548459459L);
    }
}
