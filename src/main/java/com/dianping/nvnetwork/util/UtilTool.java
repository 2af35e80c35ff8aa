/*
 * Static helpers for URL checks and CPU bitness: scheme-prefix tests, a case-insensitive
 * host-prefix comparison, wildcard matching of a URL against a key set, and a cached 64-bit check.
 * Most public methods first ask PatchProxy whether a replacement is registered under
 * changeQuickRedirect and, if so, return its dispatched result instead of running the body.
 * is64Bit stores its answer in the shared is64 field, so the platform probe, including the /proc
 * scan in containLib64, runs only until a value is stored.
 */
package com.dianping.nvnetwork.util;

import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Set;

public class UtilTool {

    public final static String HTTPS = "https://";
    /**
     * Shared redirect hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static String httpProtocol = "http://";
    static {
        Paladin.record(4804971583135758329L);
    }
    public static boolean isHttps(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(HTTPS);
    }

    public static boolean isHttpProtocol(String url) {
        Object[] args = {url};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "735ef81fba903619bdfd17fbf71176ce",
                6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "735ef81fba903619bdfd17fbf71176ce");
        }
        return !TextUtils.isEmpty(url) && (url.startsWith(HTTPS) || url.startsWith(httpProtocol));
    }

    public static boolean isEqualWith(String keyUrl, String tlsHost) {
        Object[] args = {keyUrl, tlsHost};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e9b2974cbf73ad8a49b3634a887e8c08",
                6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e9b2974cbf73ad8a49b3634a887e8c08");
        }
        if (TextUtils.isEmpty(keyUrl) || TextUtils.isEmpty(tlsHost)) {
            return false;
        }
        String s = keyUrl.length() > tlsHost.length() ? keyUrl.substring(0, tlsHost.length()) : keyUrl;
        return s.equalsIgnoreCase(tlsHost);
    }

    /**
     * Cache for is64Bit: -1 means not yet computed, then 1 for 64-bit and 0 otherwise; it is
     * public, so outside writes change the cached answer.
     */
    public static int is64 = -1;
    // 判断是否是64bit的, 结果缓存
    public static boolean is64Bit() {
        if (is64 >= 0) {
            return is64 == 1;
        }
        // API 23 and up ask the process directly; API 21 and 22 check whether the primary ABI
        // string contains "64"; older releases scan the libraries mapped into the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            is64 = Process.is64Bit() ? 1 : 0;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            is64 = Build.CPU_ABI.contains("64") ? 1 : 0;
        } else {
            is64 = containLib64() ? 1 : 0;
        }
        return is64 == 1;
    }

    private static boolean containLib64() {
        BufferedReader reader = null;
        try {
            // Each line of the process memory map names a mapped file; the first line mentioning
            // either system library directory decides the answer.
            File file = new File("/proc/" + Process.myPid() + "/maps");
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("/system/lib64/")) {
                    return true;
                }
                if (line.contains("/system/lib/")) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Also reached when neither directory appears, so the default answer is 32-bit.
        return false;
    }

    /**
     * 判断Url是否匹配模糊匹配子集内的任意一个, 仅支持两个*,一前一后，示例： http//*,  https* ,  *example*
     * ,*example , *
     */
    public static boolean urlKeyMatch(String url, Set<String> keys) {
        Object[] args = {url, keys};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "63f9e235875d0125ad9aae108f86916e",
                6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "63f9e235875d0125ad9aae108f86916e");
        }
        // An empty url returns false even when the keys hold "*".
        if (TextUtils.isEmpty(url) || keys == null || keys.isEmpty()) {
            return false;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                // Empty keys are skipped, so they never match anything.
                continue;
            }
            if (key.contains("*")) {
                // Splitting "*" on the asterisk yields an empty array, so none of the later checks
                // could match it without this branch.
                if (key.equals("*")) { // 式子里的key为"*"单独拿出来处理
                    return true;
                }
                // split drops trailing empty pieces: "https*" gives ["https"], "*example*" and
                // "*example" both give ["", "example"], "a*b" gives ["a", "b"]; keys giving three
                // or more pieces, such as "a*b*c", match nothing.
                String split[] = key.split("\\*");
                if (split.length == 1 && url.startsWith(split[0])) { // example*
                    return true;
                }
                // The endsWith check tells "*example*" (a contains test) from "*example", which
                // falls through to the next test, where the empty head always matches and only the
                // url ending counts.
                if (split.length == 2 && split[0].isEmpty() && key.endsWith("*") && url.contains(split[1])) { // *example*
                    return true;
                }
                if (split.length == 2 && url.startsWith(split[0]) && url.endsWith(split[1])) { // head*tail
                    return true;
                }
            } else {
                // Keys without a wildcard need an exact, case-sensitive match.
                if (url.equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }
}
