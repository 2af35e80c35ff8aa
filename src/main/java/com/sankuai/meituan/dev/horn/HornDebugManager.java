/*
 * Keeps Horn configuration files on disk in two directories under the app's files dir, a live one
 * "horn" and a test one "hornTest", and lets debug tools list, copy, delete, read and overwrite
 * them. init must run first: it stores the application context in the shared singleton and sets
 * the two directory paths that the static helpers read. Each file is named CONFIG_PREFIX plus an
 * appkey and holds an object stream: an app version string, an entry count, then key and value
 * strings in pairs. saveCustomerConfig reads the test copy through loadConfig, sets its "customer"
 * entry and writes it back. Listing can also run on a background thread, with the names handed to
 * a callback.
 */
package com.sankuai.meituan.dev.horn;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class HornDebugManager {

    /**
     * Each config file is named this prefix followed by the appkey; listConfigNames strips it off
     * again to recover the appkeys.
     */
    public static final String CONFIG_PREFIX = "final_horn_config_";
    public Context context;
    /**
     * Created by the first init and reused afterwards; loadConfig and saveCustomerConfig
     * dereference it, so init must run before them.
     */
    public static volatile HornDebugManager instance;
    /**
     * A single worker thread, so queued listConfigNamesAsync tasks run one at a time in the order
     * they were submitted.
     */
    public final static Executor executor = Jarvis.newSingleThreadExecutor(
            "Devtools-HornDebug");
    public static String cacheDir;
    public static String testCacheDir;

    /**
     * Prefers the application context over the one passed in, keeping the given context only if
     * getApplicationContext returns null. A later call replaces the stored context and recomputes
     * both paths.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        if (instance == null) {
            instance = new HornDebugManager();
        }
        instance.context = context;
        // Both paths are plain strings built from getFilesDir and stay null until init runs.
        cacheDir = instance.context.getFilesDir() + "/horn";
        testCacheDir = instance.context.getFilesDir() + "/hornTest";
    }

    private static boolean hasTestConfig() {
        return FileUtils2.deleteRecursively(new File(testCacheDir));
    }

    private static void copyCacheToTest() {
        try {
            FileUtils2.copyRecursively(new File(cacheDir), new File(testCacheDir));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one appkey's live file into the test directory; nothing happens when the live file is
     * absent, and copy failures are only printed.
     */
    public static void copyConfigToTest(String appkey) {
        try {
            File configFile = new File(cacheDir, CONFIG_PREFIX + appkey);
            File testConfigFile = new File(testCacheDir, CONFIG_PREFIX + appkey);
            if (configFile.exists()) {
                FileUtils2.copyRecursively(configFile, testConfigFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * test selects hornTest, otherwise horn; a missing file is ignored and the result of delete is
     * not checked.
     */
    public static void deleteConfig(String appkey, boolean test) {
        String deleteCacheDir = test ? testCacheDir : cacheDir;
        File configFile = new File(deleteCacheDir, CONFIG_PREFIX + appkey);
        if (configFile.exists()) {
            configFile.delete();
        }
    }

    /**
     * Returns an empty list when the directory listing is null, and skips null names and names
     * without the prefix.
     */
    public static List<String> listConfigNames(boolean test) {
        String sourceDir = test ? testCacheDir : cacheDir;
        List<String> result = new ArrayList<>();
        List<String> configFiles = FileUtils2.listFileNames(new File(sourceDir));
        if (configFiles == null) {
            return result;
        }
        for (String fileName : configFiles) {
            if (fileName != null && fileName.startsWith(CONFIG_PREFIX)) {
                // replaceAll treats the prefix as a regular expression and removes every
                // occurrence, e.g. "final_horn_config_abc" becomes "abc".
                fileName = fileName.replaceAll(CONFIG_PREFIX, "");
                result.add(fileName);
            }
        }
        return result;
    }

    /**
     * The callback runs on the executor thread, not on the caller's thread; with a null callback
     * the names are read and then dropped.
     */
    public static void listConfigNamesAsync(final boolean test, final ConfigCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<String> configNames = listConfigNames(test);
                if (callback != null) {
                    callback.onResult(configNames);
                }
            }
        });

    }

    /**
     * Loads the test file without fallback. Because readConfigFile returns an empty map when no
     * file exists, a first save creates a test file holding only the customer entry.
     */
    public static void saveCustomerConfig(String appkey, String customerContent) {
        Map<String, String> prevConfigMap = HornDebugManager.loadConfig(appkey, true, false);
        if (prevConfigMap != null) {
            // All spaces and newlines are stripped, including those inside string values: "{
            // \"k\": \"a b\" }\n" becomes "{\"k\":\"ab\"}".
            prevConfigMap.put("customer", customerContent.replaceAll(" ", "").replaceAll("\n", ""));
            instance.writeConfigFile(prevConfigMap, appkey);
        }
    }

    /**
     * Always writes into hornTest, whatever directory the map was read from. Returns silently on
     * an empty appkey or a null map, and any error is only printed. The write order (version via
     * writeUTF, count, then key and value objects) must match what readConfigFile reads.
     */
    private void writeConfigFile(@Nullable Map<String, String> configs, String appkey) {
        ObjectOutputStream os = null;
        try {
            if (TextUtils.isEmpty(appkey)) {
                return;
            }
            if (configs == null) {
                return;
            }
            File configFile = new File(context.getFilesDir() + "/hornTest", CONFIG_PREFIX + appkey);
            if (configFile.exists()) {
                configFile.delete();
            }
            // mkdirs creates hornTest on the first write, so the file can be created even before
            // that directory exists.
            configFile.getParentFile().mkdirs();
            configFile.createNewFile();

            os = new ObjectOutputStream(new FileOutputStream(configFile));
            os.writeUTF(getAppVersion(context));
            int size = configs.size();
            os.writeInt(size);
            for (Map.Entry<String, String> entry : configs.entrySet()) {
                os.writeObject(entry.getKey());
                os.writeObject(entry.getValue());
            }
            os.flush();
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Throwable th) {

            }
        }
    }

    /**
     * source picks the test (true) or live directory, but autoFallback overrides it and prefers
     * the test file when one exists. Returns null for a null appkey, or when the call throws, for
     * example with a null instance before init or a null source being unboxed; a missing file
     * gives an empty map instead.
     */
    public static Map<String, String> loadConfig(@NonNull String appkey, Boolean source, boolean autoFallback) {
        if (appkey == null) {
            return null;
        }

        try {
            return instance.readConfigFile(appkey, source, autoFallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    interface ConfigCallback {
        void onResult(List<String> configNames);
    }

    /**
     * Returns an empty map when there is no context, an empty appkey or no file. Any read error
     * ends the loop silently and returns the entries read so far, so a truncated file gives a
     * partial map.
     */
    private Map<String, String> readConfigFile(String appkey, boolean test, boolean autoFallback) {
        if (context == null) {
            return new HashMap<>();
        }
        if (TextUtils.isEmpty(appkey)) {
            return new HashMap<>();
        }
        Map<String, String> result = new HashMap<>();
        ObjectInputStream is = null;
        try {
            File configFile = autoFallback ? resolveConfigFile(appkey) : getConfigFile(appkey, test);
            if (!configFile.exists()) {
                return new HashMap<>();
            }
            is = new ObjectInputStream(new FileInputStream(configFile));
            String version = is.readUTF();
            int size = is.readInt();
            // A zero or negative count skips the loop; a key or value that is not a String fails
            // the cast and stops reading at that point.
            for (int i = 0; i < size; i++) {
                String key = (String )is.readObject();
                String value = (String )is.readObject();
                result.put(key, value);
            }
        } catch (Throwable th) {

        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    private File getConfigFile(String appkey, boolean test) {

        if (test) {
            return new File(context.getFilesDir() + "/hornTest", CONFIG_PREFIX + appkey);
        } else {
            return new File(context.getFilesDir() + "/horn", CONFIG_PREFIX + appkey);
        }

    }

    /**
     * Returns the test file when it exists, otherwise the live path whether or not that file
     * exists; readConfigFile checks existence afterwards.
     */
    private File resolveConfigFile(String appkey) {
        File file = new File(context.getFilesDir() + "/hornTest", CONFIG_PREFIX + appkey);
        if (file.exists()) {
            return new File(context.getFilesDir() + "/hornTest", CONFIG_PREFIX + appkey);
        }
        return new File(context.getFilesDir() + "/horn", CONFIG_PREFIX + appkey);
    }

    /**
     * Returns the empty string when context is null or the package lookup throws.
     */
    private static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    16384).versionName;
        } catch (Throwable e) {

        }
        return version;
    }
}
