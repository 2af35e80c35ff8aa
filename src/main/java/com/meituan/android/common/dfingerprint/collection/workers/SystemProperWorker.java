/*
 * Reads device build constants and system properties and returns each as a string for device
 * information collection. Callers normally get one shared instance through getInstance, which
 * keeps the first Context it receives; only serial() reads that Context, for its permission check.
 * Most methods first ask PatchProxy whether a patch is registered in changeQuickRedirect and, if
 * so, return the dispatched result instead of running their own body. Property readers go through
 * the private SystemProperties helper, which turns any failure or empty value into "unknown". Most
 * Build-backed readers pass their field through StringUtils.change before returning it.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.common.utils.mtguard.Permissions;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

/**
 * 采集设备相关信息(系统属性)
 */
public class SystemProperWorker {
    /**
     * Patch hook passed to PatchProxy at the top of each guarded method; when PatchProxy.isSupport
     * accepts the call, the method returns PatchProxy.accessDispatch's result and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the unlocked first check in getInstance, run on another thread, sees a
     * fully constructed worker.
     */
    private static volatile SystemProperWorker instance = null;
    /**
     * Set only from a non-null constructor argument and otherwise left null; on Android O and
     * later serial() hands it to the permission check.
     */
    private Context mContext;

    static {
        // Runs once when the class loads, passing this class's fixed key to PaladinResolver before
        // any instance exists.
        PaladinResolver.resolve("0e38ffd3da28943d9cb145417096a109");
    }

    public SystemProperWorker(Context context) {
        // Arguments are packed into an array so a dispatched patch receives the same context; if
        // the patch handles the call, the field assignment below never runs.
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a4c389002a5e173442a8c12514fab24",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2a4c389002a5e173442a8c12514fab24");
            return;
        }
        // A null context is ignored, so mContext stays null.
        if (context != null) {
            this.mContext = context;
        }
    }

    /**
     * Creates the shared worker on first use; the Context passed on any later call is ignored, so
     * the first caller decides which Context serial() uses.
     */
    public static SystemProperWorker getInstance(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        // Unlike the instance methods below, which pass this and false, this static method passes
        // a null receiver and true to PatchProxy.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "64958a01f7a8384576204f6e58a86f8c",
                4611686018427387904L)) {
            return (SystemProperWorker) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "64958a01f7a8384576204f6e58a86f8c");
        }
        // The unlocked check keeps the already-created path cheap; the second check inside the
        // lock stops two threads that both saw null from each building a worker.
        if (instance == null) {
            synchronized (SystemProperWorker.class) {
                if (instance == null) {
                    instance = new SystemProperWorker(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Reads one system property by reflection on android.os.SystemProperties.get(String), which is
     * not part of the public SDK. Callers never get an empty string from here, because both
     * failures and empty values come back as "unknown".
     */
    private String SystemProperties(String key) {
        Object[] os = {key};
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "898c70b40fac38a75911a42acf734762",
                4611686018427387904L)) {
            // The dispatched result is cast to String, so a patch for this method must return a
            // String or the cast throws ClassCastException.
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "898c70b40fac38a75911a42acf734762");
        }
        String systemProperties;
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method method = spClass.getDeclaredMethod("get", new Class[]{String.class});
            // get is static, so invoke ignores the spClass receiver argument and only the key is
            // used.
            systemProperties = (String) method.invoke(spClass, new Object[]{key});
        } catch (Throwable t) {
            // Any Throwable is caught here, including a missing class or method and refused
            // reflective access; it is logged and mapped to "unknown".
            MTGuardLog.error(t);
            return "unknown";
        }
        // A key with no value reads as "", which is reported as "unknown", the same as a failure,
        // so callers cannot tell the two cases apart.
        if (systemProperties.equals("")) {
            return "unknown";
        }
        return systemProperties;
    }

    public String secure() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "596f15691d3f6202f0e1e378db482f3c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "596f15691d3f6202f0e1e378db482f3c");
        }
        // ro.secure is a read-only build property; like every property reader here, the result is
        // returned without StringUtils.change.
        return SystemProperties("ro.secure");
    }

    public String debuggable() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "72bfb491b7204590a06cd5c7ff8414f6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "72bfb491b7204590a06cd5c7ff8414f6");
        }
        // ro.debuggable is read the same way; a device that does not define it yields "unknown"
        // rather than "0".
        return SystemProperties("ro.debuggable");
    }

    public String psuc() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "806152dcb2f2a40b94d5f1172952b9d4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "806152dcb2f2a40b94d5f1172952b9d4");
        }
        // The persist.* key is the stored USB setting, while suc() reads the runtime
        // sys.usb.config and sus() reads sys.usb.state; these are three separate reads and their
        // values may differ.
        return SystemProperties("persist.sys.usb.config");
    }

    public String suc() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b57821445f681eeb3741f40c7289236a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b57821445f681eeb3741f40c7289236a");
        }
        return SystemProperties("sys.usb.config");
    }

    public String sus() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d664fe076968ae297119c68a1b019c64",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d664fe076968ae297119c68a1b019c64");
        }
        // Each call re-reads the property, so the value can change between calls as the USB state
        // changes.
        return SystemProperties("sys.usb.state");
    }

    public String wi() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0d5183adf98f2f3c3593ebcbc932a7ae",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0d5183adf98f2f3c3593ebcbc932a7ae");
        }
        // Devices that do not set wifi.interface produce "unknown".
        return SystemProperties("wifi.interface");
    }

    public String sim1() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e927df6251ba61e9b7f44787741335e4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "e927df6251ba61e9b7f44787741335e4");
        }
        // sim2() reads the same key with a ".2" suffix; both values are returned as stored, with
        // no further processing.
        return SystemProperties("gsm.sim.state");
    }

    public String sim2() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "66d8692f2a72044be258fba9d16763c5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "66d8692f2a72044be258fba9d16763c5");
        }
        return SystemProperties("gsm.sim.state.2");
    }

    public String gvb() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "eeb5d24cf8bac3364b7a1717f1243208",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "eeb5d24cf8bac3364b7a1717f1243208");
        }
        // Like the other gsm.* readers, any failure or empty value becomes "unknown".
        return SystemProperties("gsm.version.baseband");
    }

    public String gvri() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6f5a7186f285887cd164e5a478498a81",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "6f5a7186f285887cd164e5a478498a81");
        }
        return SystemProperties("gsm.version.ril-impl");
    }

    /**
     * 获取引导程序版本
     *
     * @return 引导程序版本
     */
    public String bootloader() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "45391b6c11c0d9dd21bfb4578b4eedc9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "45391b6c11c0d9dd21bfb4578b4eedc9");
        }
        // From here on, values come from the platform's static Build constants rather than from
        // SystemProperties, and most are passed through StringUtils.change.
        return StringUtils.change(Build.BOOTLOADER);
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String device() {
        // Has no patch check and returns Build.DEVICE as it is, without StringUtils.change, so its
        // output form can differ from the other Build readers.
        return Build.DEVICE;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public String model() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "43fb88a720494abd922cf84627c12366",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "43fb88a720494abd922cf84627c12366");
        }
        // Build fields are static constants filled once by the platform, so repeated calls return
        // the same value.
        return StringUtils.change(android.os.Build.MODEL);
    }

    /**
     * 获取无线电固件版本
     *
     * @return 无线电固件版本
     */
    public String radio() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b3931e9f09668bc873bef59ba644f478",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b3931e9f09668bc873bef59ba644f478");
        }
        return StringUtils.change(android.os.Build.RADIO);
    }

    /**
     * 获取android版本号
     *
     * @return android版本号
     */
    public String version() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "06b90670c8e715f8455cd7de25a92e43",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "06b90670c8e715f8455cd7de25a92e43");
        }
        // Not passed through StringUtils.change; instead every '=' and '&' is removed, e.g.
        // "8.1&=0" becomes "8.10", while a plain release such as "10" passes unchanged.
        return android.os.Build.VERSION.RELEASE.replace("=", "").replace("&", "");
    }

    /**
     * 获取主板型号
     *
     * @return 主板型号
     */
    public String board() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ccc411b8f99204c7d4ef20c2337d1481",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ccc411b8f99204c7d4ef20c2337d1481");
        }
        return StringUtils.change(Build.BOARD);
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌
     */
    public String brand() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "94fb743a665e2fca00ebf2b38ab3ef7e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "94fb743a665e2fca00ebf2b38ab3ef7e");
        }
        return StringUtils.change(Build.BRAND);
    }

    /**
     * 获取CPU指令集
     *
     * @return CPU指令集
     */
    public String cpuABI() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d1717020357292d131da3bd9e5f15616",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d1717020357292d131da3bd9e5f15616");
        }
        // Collects each ABI as an "abi," piece, then trims the final comma below.
        StringBuilder abiString = new StringBuilder();
        // SUPPORTED_ABIS exists from API 21; older releases only offer the two single-value fields
        // CPU_ABI and CPU_ABI2.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//针对Android 5.0 以上的设备
            String[] abiList = Build.SUPPORTED_ABIS;
            // Keeps the platform's order, e.g. {"arm64-v8a", "armeabi-v7a", "armeabi"} builds
            // "arm64-v8a,armeabi-v7a,armeabi,".
            for (String lStr : abiList) {
                abiString.append(lStr).append(",");
            }
        } else {
            String a = android.os.Build.CPU_ABI;//CPU指令集1
            String b = Build.CPU_ABI2;//CPU指令集2
            // Both fields are appended with a comma after each, e.g. "armeabi-v7a" and "armeabi"
            // build "armeabi-v7a,armeabi,".
            abiString.append(a).append(",").append(b).append(",");
        }
        String abi = abiString.toString();//CPU指令集，多个以逗号分割
        // Only the single last comma is cut, so "arm64-v8a,armeabi-v7a,armeabi," becomes
        // "arm64-v8a,armeabi-v7a,armeabi"; an empty ABI list leaves "", which has no comma to
        // remove.
        if (abi.endsWith(",")) {
            abi = abi.substring(0, abi.lastIndexOf(","));
        }
        // Trimming happens first, so StringUtils.change receives the finished comma-joined list.
        return StringUtils.change(abi);
    }

    /**
     * 获取设备显示的版本包(在系统设置中显示为版本号)
     *
     * @return 设备显示的版本包
     */
    public String displayRom() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1228f5d46d33e5725238b8a47c5d154e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "1228f5d46d33e5725238b8a47c5d154e");
        }
        // Build.DISPLAY is a single display string and is returned whole.
        return StringUtils.change(Build.DISPLAY);
    }

    /**
     * 获取系统构建指纹
     *
     * @return 系统构建指纹
     */
    public String fingerprint() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4f0e8695bb32a40b2a275bf44f99a567",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "4f0e8695bb32a40b2a275bf44f99a567");
        }
        // Build.FINGERPRINT is the platform's combined build identifier, returned as one string.
        return StringUtils.change(Build.FINGERPRINT);
    }

    /**
     * 获取硬件名称
     *
     * @return 硬件名称
     */
    public String hardware() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b7ae77999a4eed187990731461d2f40f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b7ae77999a4eed187990731461d2f40f");
        }
        return StringUtils.change(Build.HARDWARE);
    }

    /**
     * 获取设备主机的信息
     *
     * @return 设备主机信息
     */
    public String host() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "90937703042cd054d3200b08d47b2399",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "90937703042cd054d3200b08d47b2399");
        }
        // Build.HOST names the machine that built the system image, not the running device.
        return StringUtils.change(Build.HOST);
    }

    /**
     * 获取构建ID
     *
     * @return ID
     */
    public String id() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2d9dd9e0cbcb014e60bd2d780f1502a4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2d9dd9e0cbcb014e60bd2d780f1502a4");
        }
        // Build.ID is the build label as reported by the platform.
        return StringUtils.change(Build.ID);
    }

    /**
     * 获取设备制造商
     *
     * @return 设备制造商
     */
    public String manufacturer() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b91e6ee7ceb2f1fa6ffa8a2338036941",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b91e6ee7ceb2f1fa6ffa8a2338036941");
        }
        // Manufacturer and brand are separate Build fields; brand() reads the other one, and the
        // two may hold different text.
        return StringUtils.change(Build.MANUFACTURER);
    }

    /**
     * 获取产品名称
     *
     * @return 产品名称
     */
    public String product() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5decc0a49ae9f1c738337dcfc351cb2a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5decc0a49ae9f1c738337dcfc351cb2a");
        }
        return StringUtils.change(Build.PRODUCT);
    }

    /**
     * 获取硬件序列号
     *
     * @return 硬件序列号
     */
    @SuppressLint("MissingPermission")
    public String serial() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "614f38fb2a194629e0d07e9ebe1ab8b4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "614f38fb2a194629e0d07e9ebe1ab8b4");
        }
        // Before Android O the static Build.SERIAL field is read directly, with no runtime
        // permission check.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return StringUtils.change(Build.SERIAL);
        }
        String ret;
        // From O on, getSerial() needs READ_PHONE_STATE, which is checked through the Permissions
        // helper with mContext; lint cannot see that check, hence the @SuppressLint on the method.
        if (Permissions.isPermissionGranted(android.Manifest.permission.READ_PHONE_STATE, mContext)) {
            try {
                // Still wrapped because the platform can refuse this call with a SecurityException
                // even when the permission check above passed.
                ret = Build.getSerial();
            } catch (SecurityException e) {
                // This path returns "unknown" directly and never calls StringUtils.change.
                MTGuardLog.error(e);
                return "unknown";
            }
            ret = StringUtils.change(ret);
        }else{
            // Without the permission, getSerial() is not attempted, and the result is the same
            // "unknown" as on the failure path.
            ret = "unknown";
        }
        return ret;
    }

    /**
     * 获取设备标签:如release-keys 或测试-keys
     *
     * @return 设备标签
     */
    public String tags() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b90602bafbbb4a0f94bec650bd293ef5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b90602bafbbb4a0f94bec650bd293ef5");
        }
        // Build.TAGS may hold several comma-separated tags; they are returned as one string and
        // not split.
        return StringUtils.change(Build.TAGS);
    }

    /**
     * 获取设备版本类型
     *
     * @return 设备版本类型
     */
    public String type() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a8dbc97eccb4462e4bb3ce97157e4811",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a8dbc97eccb4462e4bb3ce97157e4811");
        }
        // Build.TYPE is the build variant string, e.g. "user" or "userdebug".
        return StringUtils.change(Build.TYPE);
    }

    /**
     * 获取系统构建用户
     *
     * @return 系统构建用户
     */
    public String user() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemProperWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d8310a3b77ac84c72a66cde9c5c1c3b7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d8310a3b77ac84c72a66cde9c5c1c3b7");
        }
        // Build.USER names the account that built the system image, not the person using the
        // device.
        return StringUtils.change(android.os.Build.USER);
    }
}
