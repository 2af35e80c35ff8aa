/*
 * Stores typed values as strings in a named CIPStorageCenter channel. An inner converter turns
 * them to and from strings as plain text, ISO-8859-1 byte text or Gson JSON, chosen by the runtime
 * class of the value or default supplied. A manager is valid only when built with a non-null
 * channel name; every public operation checks that first and otherwise falls back to false, null,
 * 0 or the caller's default. Instances come from instance(), which builds a new single-process
 * manager per call, or from getDefaultInstance(), which lazily shares one multi-process manager on
 * the default channel.
 */
package com.meituan.doraemon.api.storage.cache;

import android.os.Process;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.storage.file.MCFileOperate;
import com.meituan.doraemon.sdk.storage.file.MCFileCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class MCCacheManager {
    static {
        b.a("5e01b5e9a69fb6d82628f96ef1b916d9");
    }

    private static final String TAG = "MCCacheManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile MCCacheManager defaultCache;

    public static final String DEFAULT_CHANNEL_NAME = "doraemon";

    private CIPStorageCenter storageCenter;

    /**
     * One Gson instance, shared by every manager and converter through getGson.
     */
    private static Gson gson = new GsonBuilder().create();

    /**
     * 当前进程id
     */
    private static final int myPid = Process.myPid();
    /**
     * Counter behind genKey. It is seeded with the wall-clock milliseconds at class load and
     * advanced atomically, so concurrent callers in one process never receive the same value.
     */
    private static final AtomicLong atomicInteger = new AtomicLong(System.currentTimeMillis());

    private String channelName;

    public MCCacheManager(String channelName) {
        // Delegates with isMulProcess false, so managers built this way use single-process mode 1.
        // The patch check below runs only after the delegate has already set up the fields.
        this(channelName, false);
        Object[] args = {channelName};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6c976e29364992bab1efe6fe57d1fd29",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6c976e29364992bab1efe6fe57d1fd29");
        }
    }

    public MCCacheManager(String channelName, boolean isMulProcess) {
        Object[] args = {channelName, new Byte(isMulProcess ? (byte) 1 : (byte) 0)};
        // When PatchProxy.isSupport reports a patch for this method, the call is handed to
        // accessDispatch and the body below is skipped; every method in this class opens with the
        // same check.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e93b19215025188993f2d9e1237136a9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e93b19215025188993f2d9e1237136a9");
            return;
        }
        // A null channel name leaves both channelName and storageCenter null, so checkValide fails
        // and every operation on this manager returns its fallback.
        if (channelName != null) {
            this.channelName = channelName;
            // 1: 单进程模式, 2: 多进程模式
            storageCenter = CIPStorageCenter.instance(APIEnviroment.getInstance().getAppContext(), channelName,
                    isMulProcess ? 2 : 1);
        }
    }

    public static MCCacheManager instance(@NonNull String channelName) {
        Object[] args = {channelName};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "37981398a37cd6881445bb939b713db5",
                4611686018427387904L)) {
            return (MCCacheManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "37981398a37cd6881445bb939b713db5");
        }
        // Nothing is cached: each call builds a fresh single-process manager, so two calls with
        // the same name yield distinct objects over the same channel name.
        return new MCCacheManager(channelName);
    }

    public static MCCacheManager getDefaultInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0d5d034121f803f6320b1d20ee852fa7",
                4611686018427387904L)) {
            return (MCCacheManager) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0d5d034121f803f6320b1d20ee852fa7");
        }
        // Double-checked locking on the volatile field creates the default manager once, in
        // multi-process mode on the doraemon channel, even when several threads call here at the
        // same time.
        if (defaultCache == null) {
            synchronized (MCCacheManager.class) {
                if (defaultCache == null) {
                    defaultCache = new MCCacheManager(DEFAULT_CHANNEL_NAME, true);
                }
            }
        }
        return defaultCache;
    }

    /**
     * 保存一个数据
     */
    public <T> boolean setStorage(@NonNull String key, @NonNull T value) {
        Object[] args = {key, value};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "40757798533751b08ea8562d6bb3d74b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "40757798533751b08ea8562d6bb3d74b");
        }
        if (!checkValide()) {
            return false;
        }
        // A null value stores nothing and returns false. Otherwise the converter, chosen by the
        // value's runtime class, turns the value into the string that is written.
        if (value != null) {
            boolean result = storageCenter.setString(key, new InternalICIPSerializer<T>(value).serializeAsString(value));
            if (!result) {
                // A failed write logs only the value's class, not the key or the data.
                MCLog.codeLog(TAG, new Throwable("setStorage " + value.getClass().toString()));
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * 删除一个存储数据
     */
    public boolean removeStorage(@NonNull String key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "797957f36e765e068c36c6c271367ced",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "797957f36e765e068c36c6c271367ced");
        }
        // Existence is checked first, so a missing key reports false instead of whatever remove
        // would return.
        if (checkValide() && storageCenter.isExist(key)) {
            return storageCenter.remove(key);
        } else {
            return false;
        }
    }

    /**
     * 是否存在存储数据
     */
    public boolean contains(@NonNull String key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "414dd104df12bcd139c4701fcc3b078d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "414dd104df12bcd139c4701fcc3b078d");
        }
        if (!checkValide() || !storageCenter.isExist(key)) {
            return false;
        }
        return true;
    }

    /**
     * 清空存储空间
     */
    public boolean clearStorage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "042b128e44040addecbdc7791cefa217",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "042b128e44040addecbdc7791cefa217");
        }
        if (checkValide()) {
            // The true result reports only that the manager was valid; the outcome of
            // clearByDefaultConfig is not checked.
            storageCenter.clearByDefaultConfig();
        } else {
            return false;
        }
        return true;
    }

    /**
     * 返回所有的key值
     */
    public List<String> getAllKeys() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1500752031b4cd98e4a8775e26261866",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1500752031b4cd98e4a8775e26261866");
        }
        // An invalid manager returns null, while a valid but empty channel returns an empty list,
        // so callers must handle both cases.
        if (!checkValide()) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        Map<String, ?> allStorageKeys = storageCenter.getAll();
        if (allStorageKeys != null && allStorageKeys.size() > 0) {
            result.addAll(allStorageKeys.keySet());
        }
        return result;
    }

    /**
     * 获取key对应的value值
     */
    public <T> T getStorage(@NonNull String key, @NonNull T defaultValue) {
        Object[] args = {key, defaultValue};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bfe0cb72c95e240413f99e0fb77c0ecb",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "bfe0cb72c95e240413f99e0fb77c0ecb");
        }
        // The default fixes how the stored string is decoded, because its runtime class chooses
        // the converter path. A value written as the Integer 42 is stored as "42" and must be read
        // with an Integer default such as 0, which Gson then parses back to 42.
        if (checkValide() && storageCenter.isExist(key)) {
            if (defaultValue != null) {
                String str = storageCenter.getString(key, (String) null);
                T tmp = new InternalICIPSerializer<T>(defaultValue).deserializeFromString(str);
                // A null result, for example when Gson parses an empty stored string, is logged
                // with the key and raw data and replaced by the default.
                if (tmp == null) {
                    MCLog.codeLog(TAG, new Throwable("getStorage: key = " + key + "  data:" + str));
                }
                return tmp == null ? defaultValue : tmp;
            } else {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static String genKey() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b8a9a83bbc2165fae7d43aad953549db",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b8a9a83bbc2165fae7d43aad953549db");
        }
        // Builds "ShareDataKey:<pid>:<n>", where n grows by 2 per call. With a seed of 1000 the
        // first two keys end in 1002 and 1004, and the pid part keeps keys from different
        // processes apart.
        return "ShareDataKey" + ":" + myPid + ":" + atomicInteger.addAndGet(2);
    }

    /**
     * 获取当前缓存空间的所有文件的总大小（字节）
     *
     * @return 文件大小
     */
    public int getAllStorageSize() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c9e15f3053189aa8d513411b262f3773",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c9e15f3053189aa8d513411b262f3773");
        }
        int allFileSize = 0;
        if (checkValide()) {
            // Asks MCFileCenter for this channel's path and sums the size of its parent directory,
            // so the figure covers everything in that directory. A missing path or parent leaves
            // the result at 0.
            File storagePath = MCFileCenter.getInstance().requestFilePathNoUserStorage(channelName, null);

            if (storagePath != null && storagePath.getParentFile() != null) {
                allFileSize = MCFileOperate.getFileSize(storagePath.getParentFile());
            }
        }
        return allFileSize;
    }

    /**
     * A converter is created per call around the value or default whose runtime class decides the
     * format. It is an inner class so that it can reach the manager's shared Gson.
     */
    public class InternalICIPSerializer<T> implements ObjectStringConverter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private T defaultValue;

        public InternalICIPSerializer(@NonNull T value) {
            Object[] args = {MCCacheManager.this, value};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0858912a9f4cc35a53f56d2d7497c80b",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0858912a9f4cc35a53f56d2d7497c80b");
                return;
            }
            this.defaultValue = value;
        }

        private Class getTType() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "156cc80a22f01856771659110e570151",
                    4611686018427387904L)) {
                return (Class) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "156cc80a22f01856771659110e570151");
            }
            // Only the raw class is recovered. Elements of a generic collection therefore come
            // back as Gson's default types rather than T's element type.
            return defaultValue.getClass();
        }

        @Override
        public T deserializeFromString(String s) {
            Object[] args = {s};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fddbb3748e24c2d9c3d685b42763faa6",
                    4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "fddbb3748e24c2d9c3d685b42763faa6");
            }
            if (getTType() == String.class) {
                return (T) s;
            } else if (getTType() == byte[].class) {
                try {
                    // ISO-8859-1 maps every byte from 0 to 255 to one char and back, so a byte[]
                    // round trip through the stored string is lossless: 0xFF becomes U+00FF and
                    // returns as 0xFF.
                    return (T) s.getBytes("ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    return defaultValue;
                }
            } else {
                try {
                    // Any Gson failure, such as malformed JSON or a type mismatch, is logged and
                    // the default is returned instead of an exception being thrown.
                    return (T) getGson().fromJson(s, getTType());
                } catch (Exception e) {
                    MCLog.codeLog(TAG, e);
                    return defaultValue;
                }
            }
        }

        @Override
        public String serializeAsString(T t) {
            Object[] args = {t};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0fa2564ce98645865165188933a3d9dc",
                    4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "0fa2564ce98645865165188933a3d9dc");
            }
            if (getTType() == String.class) {
                return (String) t;
            } else if (getTType() == byte[].class) {
                try {
                    return new String((byte[]) t, "ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    return "";
                }
            } else {
                // Every other type is written as Gson JSON, which matches the fromJson path in
                // deserializeFromString.
                return getGson().toJson(t);
            }
        }
    }

    private Gson getGson() {
        return gson;
    }

    /**
     * Valid means the manager was built with a non-null channel name, so a storage center was
     * opened.
     */
    private boolean checkValide() {
        return channelName != null && storageCenter != null;
    }
}
