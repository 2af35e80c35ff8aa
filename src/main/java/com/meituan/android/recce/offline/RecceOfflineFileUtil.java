/*
 * Provides version handling and offline-file helpers. extractVersion trims a version to its
 * numeric prefix, compareVersions orders those prefixes, and the compare methods, reached through
 * the comparator singletons, drive the sort methods that move a default version to the front.
 * Other helpers hash and copy streams, gather offline files from three sources and read a bundle's
 * info.json. Every method except compareVersions and toHexString first calls PatchProxy.isSupport
 * with the static changeQuickRedirect, and when that returns true it skips its body and returns
 * accessDispatch's result instead.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.dio.easy.DioFile;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RecceOfflineFileUtil {

    public static final String TAG = "RecceOfflineFileUtil";
    /**
     * This is the descriptor file that getRecceOfflineInfo looks for inside a bundle directory.
     */
    public static final String INFO_JSON_FILE_NAME = "info.json";

    public static final String PLUGIN_PREFIX = "recce_plugin_";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Anchored at the start, it matches digits followed by any number of ".digits" groups:
     * "1.2.3-rc" yields "1.2.3", "1.2." yields "1.2", and "v1.2" yields no match.
     */
    public static final Pattern VERSION_PATTERN;

    static {
        Paladin.record(1214751377263785249L);
        VERSION_PATTERN = Pattern.compile("^\\d+(\\.\\d+)*");
    }

    public static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {

        if (PatchProxy.isSupport(new Object[]{inputStream, outputStream}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "090682bcd670a280f7df255dc5086003", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inputStream, outputStream}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "090682bcd670a280f7df255dc5086003");
            return;
        }
        // Copies in 1024-byte chunks until read returns -1, writing only the len bytes actually
        // read, so a final short read of 300 bytes writes 300 bytes, not 1024.
        final byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        // Both streams are closed on the normal path, so callers must not reuse them. If read or
        // write throws, the exception propagates before these closes run.
        inputStream.close();
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Returns the lowercase hex MD5 of the whole stream. It returns null for a null stream or for
     * any read or digest exception. A non-null stream is closed on both the success and failure paths.
     */
    public static String computeMd5(final InputStream inputStream) {
        if (PatchProxy.isSupport(new Object[]{inputStream}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5ce815622ae3949fb3ecdba8fc4d8b1a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputStream}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5ce815622ae3949fb3ecdba8fc4d8b1a");
        }
        if (inputStream == null) {
            return null;
        }
        // Feeds only the bytes actually read into the digest, so any stream length works; an empty
        // stream yields the MD5 of no input.
        final byte[] buffer = new byte[1024];
        int len;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                md5.update(buffer, 0, len);
            }
            inputStream.close();
            byte[] md5bytes = md5.digest();
            // An MD5 digest is 16 bytes, so the result is 32 hex characters.
            return toHexString(md5bytes);
        } catch (Exception e) {
            // A failure while closing on this path is ignored, so the method still returns null.
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            return null;
        }
    }

    /**
     * Writes two lowercase hex characters per byte and returns null for a null or empty array.
     */
    private static String toHexString(byte[] md5bytes) {
        StringBuilder builder = new StringBuilder("");
        if (md5bytes == null || md5bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < md5bytes.length; i++) {
            // Masking with 0xff gives the unsigned value of the byte, e.g. -1 becomes 255 and
            // prints "ff" instead of the sign-extended "ffffffff".
            int micro = md5bytes[i] & 0xff;
            String tem = Integer.toHexString(micro);
            // Integer.toHexString drops leading zeros, so values below 16 get a '0' prepended,
            // e.g. 10 becomes "0a".
            if (tem.length() < 2) {
                builder.append(0);
            }
            builder.append(tem);
        }
        return builder.toString();
    }

    /**
     * Returns 1, -1 or 0 after trimming both inputs with extractVersion and comparing them segment
     * by segment as integers. Missing or empty segments count as 0, so "1.2" equals "1.2.0" and ""
     * equals "0". The comparison is numeric, so "1.10" is greater than "1.9". A segment too large
     * for an int makes Integer.parseInt throw NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        version1 = extractVersion(version1);
        version2 = extractVersion(version2);

        final String[] vals1 = version1.split("\\.");
        final String[] vals2 = version2.split("\\.");
        if(vals1 == null)
            return 0;
        if(vals2 == null)
            return 0;
        // The loop runs to the length of the longer array. For example, comparing "2.3" with
        // "2.10" ties at 2, then 3 < 10, so the result is -1.
        for (int i = 0; i < vals1.length || i < vals2.length; i++) {
            int v1 = i < vals1.length && !vals1[i].isEmpty() ? Integer.parseInt(vals1[i]) : 0;
            int v2 = i < vals2.length && !vals2[i].isEmpty() ? Integer.parseInt(vals2[i]) : 0;
            if (v1 > v2) {
                return 1;
            } else if (v1 < v2) {
                return -1;
            }
        }
        return 0;
    }

    @NonNull
    public static String extractVersion(String version) {
        if (PatchProxy.isSupport(new Object[]{version}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5582c5106371625c0d7cd2d1eb323d62", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{version}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5582c5106371625c0d7cd2d1eb323d62");
        }
        Matcher matcher = VERSION_PATTERN.matcher(version);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }

    /**
     * Maps plugin name to version for each ReccePlugin in the list below that has both a non-empty
     * name and a non-empty version. A non-empty prefix is prepended to each key, e.g.
     * "recce_plugin_" with "map" gives "recce_plugin_map". A null or empty list gives an empty
     * map, and when two plugins share a key the later one wins.
     */
    public static Map<String, Object> getPluginVersions(String prefix) {
        if (PatchProxy.isSupport(new Object[]{prefix}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5a7a346c7a685996039aaf79e12fb3ce", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(new Object[]{prefix}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5a7a346c7a685996039aaf79e12fb3ce");
        }
        Map<String ,Object> versions = new HashMap<>();
        final List<ReccePlugin> reccePlugins = com.sankuai.meituan.serviceloader.d.b(ReccePlugin.class, null);
        if (reccePlugins != null && reccePlugins.size() > 0) {
            for (ReccePlugin reccePlugin : reccePlugins) {
                if (!TextUtils.isEmpty(reccePlugin.getPluginName()) && !TextUtils.isEmpty(reccePlugin.getPluginVersion())){
                    if (TextUtils.isEmpty(prefix)) {
                        versions.put(reccePlugin.getPluginName(), reccePlugin.getPluginVersion());
                    } else {
                        versions.put(prefix + reccePlugin.getPluginName(), reccePlugin.getPluginVersion());
                    }
                }
            }
        }

        return versions;
    }

    /**
     * Performs an inclusive range test through compareVersions. An empty version always passes,
     * and an empty bound leaves that side open. For example, "2.1" with bounds "2.0" and "2.1" is
     * true, "2.2" with only the upper bound "2.1" is false, and both bounds empty gives true.
     */
    public static boolean isVersionInRange(String version, String lower, String upper) {

        if (PatchProxy.isSupport(new Object[]{version, lower, upper}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "24dbb37050c123f1fac896fc568d471c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{version, lower, upper}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "24dbb37050c123f1fac896fc568d471c");
        }

        if (TextUtils.isEmpty(version)) {
            return true;
        }

        if (TextUtils.isEmpty(lower) || TextUtils.isEmpty(upper)) {
            if (!TextUtils.isEmpty(lower)) {
                return compareVersions(version, lower) >= 0;
            }

            if (!TextUtils.isEmpty(upper)) {
                return compareVersions(version, upper) <= 0;
            }
            return true;
        }

        return compareVersions(version, lower) >= 0 && compareVersions(version, upper) <= 0;
    }

    /**
     * Sorts using the bean's default version as the preferred one. A null bean means no
     * preference, which gives a plain higher-first order.
     */
    public static List<RecceOfflineFile> sortRecceOfflineFilesByBean(final List<? extends RecceOfflineFile> recceOfflineFiles, final RecceOfflineHornBusinessBean businessBean) {
        if (PatchProxy.isSupport(new Object[]{recceOfflineFiles, businessBean}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "9fb8d593dd748077aeef9a371a1e13e3", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{recceOfflineFiles, businessBean}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "9fb8d593dd748077aeef9a371a1e13e3");
        }

        return sortRecceOfflineFiles(recceOfflineFiles, businessBean != null ? businessBean.getDefaultVersion() : null);
    }

    private static List<DDResource> sortDDResourcesByBean(final List<DDResource> ddResources, final RecceOfflineHornBusinessBean businessBean) {
        if (PatchProxy.isSupport(new Object[]{ddResources, businessBean}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "48a03add990805fb4c32dc1e459d009d", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{ddResources, businessBean}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "48a03add990805fb4c32dc1e459d009d");
        }

        return sortDDResources(ddResources, businessBean != null ? businessBean.getDefaultVersion() : null);
    }

    /**
     * Returns a copy ordered higher version first, and the caller's list is not reordered. When
     * defaultVersion is non-empty, entries whose version string equals it exactly are moved to the
     * front, so "1.0" does not match "1.00". A null or empty input is returned as the same object.
     * For example, versions 1.2, 1.0, 1.1 with default "1.0" first sort to 1.2, 1.1, 1.0; the loop
     * keeps 1.0 and sets 1.2 and 1.1 aside, and appending those gives 1.0, 1.2, 1.1.
     */
    public static List<DDResource> sortDDResources(final List<DDResource> ddResources, final String defaultVersion) {
        if (PatchProxy.isSupport(new Object[]{ddResources, defaultVersion}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "8fa47cf85de35e6a563b52ad72e6a6f1", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{ddResources, defaultVersion}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "8fa47cf85de35e6a563b52ad72e6a6f1");
        }

        if (ddResources == null || ddResources.size() == 0) {
            return ddResources;
        }

        List<DDResource> sortedResources = new ArrayList<>(ddResources);
        Collections.sort(sortedResources, DDResourceDescComparator.getInstance());

        if (TextUtils.isEmpty(defaultVersion)) {
            return sortedResources;
        }

        Log.d(TAG, "sortDDResources: defaultVersion is " + defaultVersion);
        List<DDResource> ascDDResources = new ArrayList<>();
        final Iterator<DDResource> iterator = sortedResources.iterator();
        while (iterator.hasNext()) {
            final DDResource ddResource = iterator.next();

            // Non-matching entries are removed from the copy; non-null ones are kept for
            // re-adding, and null ones are dropped from the result.
            if (ddResource == null || !TextUtils.equals(ddResource.getVersion(), defaultVersion)) {
                if (ddResource != null) {
                    ascDDResources.add(ddResource);
                }

                iterator.remove();
            }
        }

        // DDResourceAscComparator, like the first sort, puts higher versions first, so the
        // set-aside entries keep that order when they are appended after the default-version
        // entries.
        Collections.sort(ascDDResources, DDResourceAscComparator.getInstance());
        addAllDDResources(sortedResources, ascDDResources.toArray(new DDResource[0]));

        return sortedResources;
    }

    /**
     * Swaps the arguments into compareVersions so higher versions come first: for "2.0" against
     * "1.5" it returns compareVersions("1.5", "2.0") = -1, so "2.0" sorts earlier.
     */
    public static int compareDDResourcesDesc(final DDResource o1, final DDResource o2) {

        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "8a476420c6441e760dca7bd9c3e195ff", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "8a476420c6441e760dca7bd9c3e195ff");
        }

        return compareVersions(o2.getVersion(), o1.getVersion());
    }

    /**
     * Its body matches compareDDResourcesDesc, so this comparison also ranks higher versions
     * first.
     */
    public static int compareDDResourcesAsc(final DDResource o1, final DDResource o2) {

        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "e06c658942e79c1a84be386e9f192904", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "e06c658942e79c1a84be386e9f192904");
        }

        return compareVersions(o2.getVersion(), o1.getVersion());
    }

    /**
     * Behaves like sortDDResources for RecceOfflineFile, except that a null or empty input yields
     * a new empty ArrayList, so the result is never null. The input list is copied and left
     * unchanged.
     */
    public static List<RecceOfflineFile> sortRecceOfflineFiles(final List<? extends RecceOfflineFile> recceOfflineFiles, final String defaultVersion) {

        if (PatchProxy.isSupport(new Object[]{recceOfflineFiles, defaultVersion}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "116a55d63a7eddcc3cf2a60d8c1890d5", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{recceOfflineFiles, defaultVersion}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "116a55d63a7eddcc3cf2a60d8c1890d5");
        }

        if (recceOfflineFiles == null || recceOfflineFiles.size() == 0) {
            return new ArrayList<>();
        }

        List<RecceOfflineFile> sortedRecceOfflineFiles = new ArrayList<>(recceOfflineFiles);
        Collections.sort(sortedRecceOfflineFiles, RecceOfflineFileDescComparator.getInstance());

        if (TextUtils.isEmpty(defaultVersion)) {
            return sortedRecceOfflineFiles;
        }

        Log.d(TAG, "sortRecceOfflineFiles: defaultVersion is " + defaultVersion);
        List<RecceOfflineFile> ascFiles = new ArrayList<>();
        final Iterator<RecceOfflineFile> iterator = sortedRecceOfflineFiles.iterator();
        while (iterator.hasNext()) {
            final RecceOfflineFile file = iterator.next();

            // Only an exact string match on getVersion keeps a file at the front. Null files are
            // dropped, and the rest are re-sorted and appended.
            if (file == null || !TextUtils.equals(file.getVersion(), defaultVersion)) {
                if (file != null) {
                    ascFiles.add(file);
                }

                iterator.remove();
            }
        }

        Collections.sort(ascFiles, RecceOfflineFileAscComparator.getInstance());
        addAllRecceOfflineFiles(sortedRecceOfflineFiles, ascFiles.toArray(new RecceOfflineFile[0]));

        return sortedRecceOfflineFiles;
    }

    /**
     * For "1.9" against "1.10" it returns compareVersions("1.10", "1.9") = 1, so "1.10" sorts
     * before "1.9".
     */
    public static int compareRecceOfflineFilesDesc(final RecceOfflineFile o1, final RecceOfflineFile o2) {

        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "d704927e4948fbb5990595e29901a41a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "d704927e4948fbb5990595e29901a41a");
        }

        return compareVersions(o2.getVersion(), o1.getVersion());
    }

    /**
     * Its body is identical to compareRecceOfflineFilesDesc.
     */
    public static int compareRecceOfflineFilesAsc(final RecceOfflineFile o1, final RecceOfflineFile o2) {

        if (PatchProxy.isSupport(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "220829748a0c1963576bfb3cb2e531bb", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "220829748a0c1963576bfb3cb2e531bb");
        }

        return compareVersions(o2.getVersion(), o1.getVersion());
    }

    /**
     * Concatenates local files, then preset files, then files from OfflineCache.getAvailable,
     * without sorting or removing duplicates. Null or empty sources are skipped. Because
     * Collections.sort is stable, this source order still decides the order among equal versions
     * after a later sort.
     */
    public static List<RecceOfflineFile> getOfflineFiles(final Context context, final String bundleName) {

        if (PatchProxy.isSupport(new Object[]{context, bundleName}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "9b84929c305d874219adf44c0beee829", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, bundleName}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "9b84929c305d874219adf44c0beee829");
        }

        List<RecceOfflineFile> recceOfflineFiles = new ArrayList<>();
        final List<RecceOfflineFile2> localOffineFiles = RecceOfflineFileManager.safeGetLocalOfflineFiles(context, bundleName);
        if (localOffineFiles != null && localOffineFiles.size() > 0) {
            recceOfflineFiles.addAll(localOffineFiles);
        }

        final List<RecceOfflineFilePreset> presetOffineFiles = RecceOfflineFilePreset.getPresetOfflineFiles(context, bundleName);
        if (presetOffineFiles != null && presetOffineFiles.size() > 0) {
            recceOfflineFiles.addAll(presetOffineFiles);
        }

        final List<RecceOfflineFileDiva> onlineOffineFiles = OfflineCache.getAvailable(bundleName);
        if (onlineOffineFiles != null && onlineOffineFiles.size() > 0) {
            recceOfflineFiles.addAll(onlineOffineFiles);
        }

        return recceOfflineFiles;
    }

    /**
     * Reads info.json under path as UTF-8 and parses it into a RecceOfflineInfo through
     * HornConfigSecurity.parseConfig. It returns null for a null context, an empty path, a missing
     * or unreadable file, or any exception, which is logged at debug level instead of being
     * rethrown.
     */
    public static RecceOfflineInfo getRecceOfflineInfo(final Context context, final String path) {

        if (PatchProxy.isSupport(new Object[]{context, path}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5876fd5a176257f93e395a1fe09c4c23", 4611686018427387904L)) {
            return (RecceOfflineInfo) PatchProxy.accessDispatch(new Object[]{context, path}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "5876fd5a176257f93e395a1fe09c4c23");
        }

        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }

        final DioFile dioFile = new DioFile(path, INFO_JSON_FILE_NAME);
        if (!dioFile.exists() || !dioFile.canRead()) {
            return null;
        }

        try {
            final String infoJsonContent = new String(dioFile.getData(), StandardCharsets.UTF_8);
            Log.d(TAG, "getRecceOfflineInfo: infoJsonContent is " + infoJsonContent);
            return HornConfigSecurity.parseConfig(context, infoJsonContent, new TypeToken<RecceOfflineInfo>() {});
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
        }

        return null;
    }

    /**
     * Appends the resources to the end of collection in array order, which places the re-sorted
     * non-default entries after the default-version ones.
     */
    private static void addAllDDResources(Collection<DDResource> collection, DDResource... ddResources) {

        if (PatchProxy.isSupport(new Object[]{collection, ddResources}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "0aee1632b82e116586eb130108800c3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collection, ddResources}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "0aee1632b82e116586eb130108800c3c");
            return;
        }
        Collections.addAll(collection, ddResources);
    }

    /**
     * Does the same as addAllDDResources for RecceOfflineFile.
     */
    private static void addAllRecceOfflineFiles(Collection<RecceOfflineFile> collection, RecceOfflineFile... files) {
        if (PatchProxy.isSupport(new Object[]{collection, files}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "72c1143dfc620efffa46fc042b77b271", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{collection, files}, null, RecceOfflineFileUtil.changeQuickRedirect, true, "72c1143dfc620efffa46fc042b77b271");
            return;
        }
        Collections.addAll(collection, files);
    }
}
