/*
 * Two-level cache for byte arrays, strings, drawables, bitmaps, parcelables and serializable
 * objects, addressed by a key plus an optional group name. A write first stores the value in one
 * of two in-memory LruCache maps under the joined key "group_key". An executor task then writes a
 * file named by the key's hash into a directory chosen from the requested maximum age. A read
 * checks memory, then reads the file under a per-key monitor from getLock and refills memory;
 * freshness is judged at read time from the stored time and the reader's maximum age, and stale
 * entries or files found on the way are dropped. The typed put and get methods and removeCache,
 * removeFile and removeByPrefix return null or false, or do nothing, until init has run. Async
 * getters run on the executor and hand results to the main thread.
 */
package com.sankuai.meituan.video.player.cache.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.util.LruCache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FileCache2 {
    public static final String TAG = "WMVideoCache";
    public static final boolean STRICT_MODE = false;
    public static final boolean VERBOSE_LOG = false;
    /**
     * Shared redirect handle passed to PatchProxy.isSupport and accessDispatch at the top of many
     * static and instance methods; when isSupport returns true, the method returns the dispatched
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean TRACE_ENABLED = false;
    // Entries are split between the two caches by the parity of the key's hash code.
    public final LruCache<String, CacheEntry> primaryCache;
    /**
     * Holds joined keys with odd hash codes; the parity test in putMemory, getMemory, removeMemory
     * and hasMemoryEntry must stay identical or entries would be looked up in the wrong map.
     */
    public final LruCache<String, CacheEntry> secondaryCache;
    /**
     * Equals the combined capacity of the two 20-entry caches built in the constructor.
     */
    public static final int MAX_CACHE_ITEMS = 40;
    /**
     * Set by init once both root directories have been created. It is static, so the single
     * instance and the static helpers share it.
     */
    public static boolean initialized;
    /**
     * Root for entries whose maximum age is at least 3,600,000 ms and below 31,539,600,000 ms. It
     * is also the tree that cleanCacheDirAsync sweeps, and cleanExpiredFile never deletes this
     * directory itself.
     */
    public static File cacheDir;
    /**
     * Root for entries whose maximum age is at least 31,539,600,000 ms. isFresh treats such
     * entries as never stale, so the age-based lookups never delete files here; removeCache,
     * removeFile and removeByPrefix still can.
     */
    public static File permanentDir;
    /**
     * Maps a lock name, usually the raw key, a group name in removeByPrefix, or a file name during
     * cleanup, to the monitor object that serialises disk work for that name. Guarded by its own
     * monitor and cleared whenever lockCount returns to zero.
     */
    public final HashMap<String, Object> lockMap;
    /**
     * Number of getLock calls not yet matched by releaseLock, counted across all names; read and
     * written only while holding lockMap.
     */
    public int lockCount;
    /**
     * Runs every queued disk write, removal, cleanup and async read; callers return before this
     * work finishes.
     */
    public ThreadPoolExecutor executor;
    /**
     * Bound to the main looper, so the async getters deliver ResultCallback.onResult on the main
     * thread.
     */
    public Handler mainHandler;

    static {
        Paladin.record(234662610067638299L);
        initialized = false;
    }

    /**
     * Holds the one instance. The JVM runs the static initializer the first time getInstance
     * touches this class, so the cache is built lazily and exactly once.
     */
    private static final class InstanceHolder
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FileCache2 INSTANCE;

        public InstanceHolder() {
        }

        static {
            INSTANCE = new FileCache2();
        }
    }

    /**
     * Receives the result of an async getter on the main thread. The key passed back is the raw
     * key argument, not the joined key, and the value is null when nothing fresh was found.
     */
    public interface ResultCallback<T>
    {
        void onResult(String key, T value);
    }

    /**
     * Named maximum ages for callers. getDirectory and isFresh compare against the literals
     * 3,600,000, 86,400,000 and 31,539,600,000 directly rather than reading these fields.
     */
    public static final class CacheTimes
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Below the one-hour floor in getDirectory, so an entry written with this age gets no
         * directory and lives in memory only.
         */
        public static final long FIVE_MINUTES_MS = 300000L;
        public static final long ONE_DAY_MS = 86400000L;
        public static final long ONE_HOUR_MS = 3600000L;
        /**
         * One millisecond under the one-hour floor, so getDirectory returns null and the entry is
         * kept in memory only.
         */
        public static final long ONE_HOUR_MINUS_1MS = 3599999L;
        /**
         * At or above this age getDirectory picks permanentDir and isFresh never expires the
         * entry.
         */
        public static final long ONE_YEAR_MS = 31539600000L;
    }

    /**
     * Wraps a memory value with the time it was stored. Only the store time is kept; the maximum
     * age comes from each reader, so two readers passing different ages can disagree about whether
     * the same entry is fresh.
     */
    public static final class CacheEntry
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Object value;
        /**
         * Set from System.currentTimeMillis when the entry is created, so replacing a key restarts
         * its age from zero.
         */
        public final long timestamp;

        public CacheEntry(final Object value) {
            this.timestamp = System.currentTimeMillis();
            this.value = value;
        }
    }

    /**
     * Public wrapper over joinKey, giving the same "group_key" string used as the memory key.
     */
    public static String makeKey(final String s, final String s2) {
        return joinKey(s, s2);
    }

    /**
     * Static entry point to cleanExpiredFile on the given instance; n is the reference time and n2
     * the minimum age at which files are deleted.
     */
    public static void cleanExpired(final FileCache2 cache, final File file, final long n, final long n2) {
        cache.cleanExpiredFile(file, n, n2);
    }

    /**
     * Private so that InstanceHolder holds the only instance.
     */
    private FileCache2() {
        // LruCache counts each entry as size 1 unless sizeOf is overridden, so each map holds at
        // most 20 entries and evicts the least recently used one beyond that.
        this.primaryCache = new LruCache<String, CacheEntry>(20);
        this.secondaryCache = new LruCache<String, CacheEntry>(20);
        this.lockMap = new HashMap<String, Object>();
        this.lockCount = 0;
        // Five core threads, ten maximum, 30-second keep-alive for threads beyond the core.
        // Because the LinkedBlockingQueue is unbounded, ThreadPoolExecutor queues extra tasks
        // instead of adding threads, so at most five tasks run at once.
        this.executor = new ThreadPoolExecutor(5, 10, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Anonymous subclass that overrides nothing; it only carries its own redirect field and
        // acts as a plain main-looper Handler.
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;
        };
    }

    /**
     * Creates the two root directories once and sets initialized. mkdir creates only the last path
     * element; its parents come from Context.getCacheDir and getFilesDir. A second call stops at
     * the flag check, so the first Context decides the paths.
     */
    public static void init(final Context context) {
        final Object[] array = {context};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, the call is dispatched and the body
        // below is skipped; the same guard opens the other methods that carry one.
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "5e72ec69c213cddec662c7ee8682edde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "5e72ec69c213cddec662c7ee8682edde");
            return;
        }
        if (!FileCache2.initialized) {
            FileCache2.cacheDir = new File(context.getCacheDir(), "cache");
            if (!FileCache2.cacheDir.exists()) {
                FileCache2.cacheDir.mkdir();
            }
            FileCache2.permanentDir = new File(context.getFilesDir(), "permanent");
            if (!FileCache2.permanentDir.exists()) {
                FileCache2.permanentDir.mkdir();
            }
            // Set even if mkdir failed; getDirectory checks that the directory exists and returns
            // null otherwise.
            FileCache2.initialized = true;
        }
    }

    /**
     * Public wrapper over findExistingFile: returns the fresh disk file or null, deleting a stale
     * file as a side effect.
     */
    public static File findCacheFile(final String s, final String s2, final long n) {
        return findExistingFile(s, s2, n);
    }

    public static File getCacheDir() {
        return FileCache2.cacheDir;
    }

    public static File getPermanentDir() {
        return FileCache2.permanentDir;
    }

    /**
     * Gives the on-disk file name for a key; removeCache uses it to rebuild paths in both roots
     * without going through the age rules.
     */
    public static String fileNameOf(final String s) {
        return hashKey(s);
    }

    public static FileCache2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Derives the file name from String.hashCode, e.g. "a" has hash 97 and becomes file "97";
     * negative hashes give names with a leading minus sign. Keys with equal hash codes share one
     * file name within a directory.
     */
    private static String hashKey(final String s) {
        final Object[] array = {s};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "390fff0b3c315b08e8c0ffa3313bb422", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "390fff0b3c315b08e8c0ffa3313bb422");
        }
        return String.valueOf(s.hashCode());
    }

    /**
     * Builds the memory key as group + "_" + key, e.g. key "a" in group "img" gives "img_a", and a
     * null group gives "_a". extractPrefix relies on the group sitting before the first
     * underscore.
     */
    private static String joinKey(final String s, final String s2) {
        final Object[] array = {s, s2};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "41526bea514257ef8cd69a72fb11b6f4", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "41526bea514257ef8cd69a72fb11b6f4");
        }
        if (s2 == null) {
            return "_" + s;
        }
        return s2 + "_" + s;
    }

    /**
     * Returns the text before the first underscore, or null when there is none. For "img_a" it
     * returns "img"; for a group that itself contains an underscore, as in "my_img_a", only "my"
     * comes back, so removeByPrefix("my_img") does not match that key.
     */
    private static String extractPrefix(final String s) {
        final Object[] array = {s};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "37942053d2977bcd8c069050f4d38ecf", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "37942053d2977bcd8c069050f4d38ecf");
        }
        final int index = s.indexOf('_');
        if (index != -1) {
            return s.substring(0, index);
        }
        return null;
    }

    /**
     * Looks up the file for key s in group s2 under the directory chosen by maximum age n.
     * Freshness is judged from the file's lastModified time. Ages under 3,600,000 ms give no
     * directory, so such lookups always return null.
     */
    private static File findExistingFile(final String s, final String s2, final long n) {
        final Object[] array = {s, s2, n};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "1e51fa533a50c0bc246455f3624f84ca", 4611686018427387904L)) {
            return (File)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "1e51fa533a50c0bc246455f3624f84ca");
        }
        if (s == null) {
            return null;
        }
        final File directory = getDirectory(s2, n);
        if (directory != null) {
            final File file = new File(directory, hashKey(s));
            if (file.exists()) {
                if (isFresh(file.lastModified(), n)) {
                    return file;
                }
                // Stale files are removed during the lookup, so a read with a short age can delete
                // a file that a later read with a longer age would have accepted, since both ages
                // map to the same directory.
                file.delete();
            }
        }
        return null;
    }

    /**
     * Gives the target path for a write without checking existence or freshness; getDirectory
     * creates the group directory on the way. Returns null for ages under 3,600,000 ms.
     */
    public static File resolveCacheFile(final String s, final String s2, final long n) {
        final Object[] array = {s, s2, n};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "0fda47d0ea285ac5d617106375f3f2be", 4611686018427387904L)) {
            return (File)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "0fda47d0ea285ac5d617106375f3f2be");
        }
        final File directory = getDirectory(s2, n);
        if (directory == null) {
            return null;
        }
        return new File(directory, hashKey(s));
    }

    /**
     * Chooses the root by maximum age: n of 31,539,600,000 or more gives permanentDir, 3,600,000
     * up to that gives cacheDir, and anything smaller gives null. For example, n = 86,400,000 with
     * group "img" gives cacheDir/img, created with mkdirs if missing. The result is also null when
     * the final path is not an existing directory, e.g. when mkdirs failed.
     */
    public static File getDirectory(final String s, final long n) {
        File parent;
        if (n >= 31539600000L) {
            parent = FileCache2.permanentDir;
        }
        else {
            if (n < 3600000L) {
                return null;
            }
            parent = FileCache2.cacheDir;
        }
        if (s != null) {
            parent = new File(parent, s);
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }
        if (!parent.exists() || !parent.isDirectory()) {
            return null;
        }
        return parent;
    }

    /**
     * Decides whether time n is still fresh for maximum age n2. At n2 of 31,539,600,000 or more it
     * is always fresh. Otherwise, apart from the one-day case below, it is fresh while n + n2 >
     * now; e.g. n = 1,000 and n2 = 3,600,000 is fresh until now reaches 3,601,000.
     */
    private static boolean isFresh(final long n, final long n2) {
        final Object[] array = { n, n2 };
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "3da43247b949eb9d25fddb0373230bd5", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "3da43247b949eb9d25fddb0373230bd5");
        }
        final long currentTimeMillis = System.currentTimeMillis();
        if (n2 >= 31539600000L) {
            return true;
        }
        // Exactly one day switches to a calendar rule: fresh only if n lies in the 24 hours before
        // the next local midnight. An entry stored at 23:59 is therefore stale one minute later,
        // while an entry from 00:01 lasts almost a full day.
        if (n2 == 86400000L) {
            final long nextMidnight = getNextMidnight();
            return nextMidnight - 86400000L <= n && n < nextMidnight;
        }
        return n + n2 > currentTimeMillis;
    }

    /**
     * Stores o under the already joined key s, choosing the map by hash parity. For example, "_a"
     * has hash 95 × 31 + 97 = 3042, which is even, so it goes to primaryCache. A null key or value
     * is ignored, which also keeps LruCache.put from throwing on null.
     */
    private void putMemory(final String s, final Object o) {
        final Object[] array = {s, o};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "6b33891a75b49252d4cbff1d703c5ae8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "6b33891a75b49252d4cbff1d703c5ae8");
            return;
        }
        if (s == null || o == null) {
            return;
        }
        if ((s.hashCode() & 0x1) == 0x0) {
            this.primaryCache.put(s, new CacheEntry(o));
        }
        else {
            this.secondaryCache.put(s, new CacheEntry(o));
        }
    }

    /**
     * Returns the value for joined key s when its entry is fresh for maximum age n. A stale entry
     * is removed, so later reads fall through to disk. The freshness rules match disk, including
     * the calendar-day rule for 86,400,000 ms.
     */
    private Object getMemory(final String s, final long n) {
        final Object[] array = { s, n };
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "a3391a70bb51a499cce880144717c89f", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "a3391a70bb51a499cce880144717c89f");
        }
        if (s == null) {
            return null;
        }
        final CacheEntry cacheEntry;
        LruCache<String, CacheEntry> lruCache;
        if ((s.hashCode() & 0x1) == 0x0) {
            // LruCache.get also marks the entry as most recently used, even when it then turns out
            // to be stale and is removed.
            cacheEntry = this.primaryCache.get(s);
            lruCache = this.primaryCache;
        }
        else {
            cacheEntry = this.secondaryCache.get(s);
            lruCache = this.secondaryCache;
        }
        if (cacheEntry != null) {
            if (isFresh(cacheEntry.timestamp, n)) {
                return cacheEntry.value;
            }
            lruCache.remove(s);
        }
        return null;
    }

    /**
     * Drops only the memory entry for joined key s; the callers queue any disk deletion
     * separately.
     */
    private void removeMemory(final String s) {
        final Object[] array = {s};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "9b34859f23398eaa00cac293115ee8dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "9b34859f23398eaa00cac293115ee8dc");
            return;
        }
        if (s == null) {
            return;
        }
        if ((s.hashCode() & 0x1) == 0x0) {
            this.primaryCache.remove(s);
        }
        else {
            this.secondaryCache.remove(s);
        }
    }

    /**
     * Empties both memory maps; no files are touched.
     */
    private void clearMemory() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "707a5803578c4bfc76cd3cedd746f13b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "707a5803578c4bfc76cd3cedd746f13b");
            return;
        }
        this.primaryCache.evictAll();
        this.secondaryCache.evictAll();
    }

    /**
     * Clears cacheDir through FileUtil2, and only after init; permanentDir is not touched here.
     */
    private void clearCacheDir() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "6518659c1ce691d63c1b6253f92e2da1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "6518659c1ce691d63c1b6253f92e2da1");
            return;
        }
        if (FileCache2.initialized) {
            FileUtil2.clearDirectory(FileCache2.cacheDir);
        }
    }

    /**
     * Reports whether a fresh memory entry exists for key s in group s2. Unlike getMemory, it
     * leaves a stale entry in place and never looks at disk.
     */
    private boolean hasMemoryEntry(final String s, final String s2, final long n) {
        final Object[] array = {s, s2, n};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "b91521eed9db76c1fdc1d7fe171c4535", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "b91521eed9db76c1fdc1d7fe171c4535");
        }
        if (s == null) {
            return false;
        }
        CacheEntry cacheEntry;
        if ((joinKey(s, s2).hashCode() & 0x1) == 0x0) {
            cacheEntry = this.primaryCache.get(joinKey(s, s2));
        }
        else {
            cacheEntry = this.secondaryCache.get(joinKey(s, s2));
        }
        if (cacheEntry != null) {
            if (isFresh(cacheEntry.timestamp, n)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronous byte write. It optionally caches the array in memory (b), resolves the target
     * file for maximum age n, writes it under the per-key monitor and returns the absolute path.
     * It returns null before init, for a null key or array, or when the age has no directory; in
     * that last case the memory entry has still been stored.
     */
    private String saveBytes(final String s, final String s2, final byte[] array, final long n, final boolean b) {
        if (FileCache2.initialized && s != null && array != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), array);
            }
            final File resolveCacheFile = resolveCacheFile(s, s2, n);
            if (resolveCacheFile != null) {
                // Readers of the same key take the same monitor from getLock, so they wait for
                // this write to finish before reading the file.
                synchronized (this.getLock(s)) {
                    FileUtil2.writeBytesToCache(resolveCacheFile, array, s2, s);
                    // releaseLock is called inside the block so the holder count drops before the
                    // monitor is released; lockMap is cleared only when no caller is left between
                    // getLock and releaseLock.
                    this.releaseLock();
                }
                return resolveCacheFile.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * True when a fresh memory entry exists or, failing that, a fresh file is on disk. The memory
     * part repeats hasMemoryEntry's logic inline under the same redirect guard. The disk part goes
     * through findExistingFile, so a stale file is deleted as a side effect.
     */
    private boolean hasValidCache(final String s, final String s2, final long n) {
        if (s == null) {
            return false;
        }
        final Object[] array = {s, s2, n};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        final boolean b = true;
        boolean b2;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "b91521eed9db76c1fdc1d7fe171c4535", 4611686018427387904L)) {
            b2 = (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "b91521eed9db76c1fdc1d7fe171c4535");
        }
        else if (s == null) {
            b2 = false;
        }
        else {
            CacheEntry cacheEntry;
            if ((joinKey(s, s2).hashCode() & 0x1) == 0x0) {
                cacheEntry = this.primaryCache.get(joinKey(s, s2));
            }
            else {
                cacheEntry = this.secondaryCache.get(joinKey(s, s2));
            }
            b2 = (cacheEntry != null && isFresh(cacheEntry.timestamp, n));
        }
        return b2 || findExistingFile(s, s2, n) != null && b;
    }

    /**
     * Stores the array in memory at once when b is set, then queues the disk write. It returns
     * true once the write is queued, not once it is written.
     */
    private boolean putBytesAsync(final String s, final String s2, final byte[] array, final long n, final boolean b) {
        final Object[] array2 = {s, s2, array, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array2, this, changeQuickRedirect, false, "a2378a9df20dc6625b91f8ad38f7f9b9", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array2, this, changeQuickRedirect, false, "a2378a9df20dc6625b91f8ad38f7f9b9");
        }
        if (FileCache2.initialized && s != null && array != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), array);
            }
            // The task passes false to saveBytes because the memory step has already run. The
            // array is captured by reference, so changes made to it before the task runs reach the
            // file, and the memory entry shares the same array.
            this.executor.submit(new Runnable() {
                public void run() {
                    FileCache2.this.saveBytes(s, s2, array, n, false);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Byte write with memory caching always on.
     */
    private boolean putBytes(final String s, final String s2, final byte[] array, final long n) {
        final Object[] array2 = {s, s2, array, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array2, this, changeQuickRedirect, false, "39fc27252e1d55ad9bd41af1dcacc4b4", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array2, this, changeQuickRedirect, false, "39fc27252e1d55ad9bd41af1dcacc4b4");
        }
        return this.putBytesAsync(s, s2, array, n, true);
    }

    /**
     * Same shape as putBytesAsync, but the task encodes the string as UTF-8 before writing. Memory
     * keeps the String itself, which getString matches with instanceof String, and the disk copy
     * is read back through FileUtil2.readString.
     */
    private boolean putStringAsync(final String s, final String s2, final String s3, final long n, final boolean b) {
        final Object[] array = {s, s2, s3, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "0449f1c001ec8f16fe5d2fd7368fab7a", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "0449f1c001ec8f16fe5d2fd7368fab7a");
        }
        if (FileCache2.initialized && s != null && s3 != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), s3);
            }
            this.executor.submit(new Runnable() {
                public void run() {
                    try {
                        final byte[] bytes = s3.getBytes("UTF-8");
                        synchronized (FileCache2.this.getLock(s)) {
                            FileUtil2.writeBytesToCache(FileCache2.resolveCacheFile(s, s2, n), bytes, s2, s);
                            FileCache2.this.releaseLock();
                        }
                    }
                    catch (UnsupportedEncodingException ex) {
                        // Every Java platform must support UTF-8, so getBytes("UTF-8") is not
                        // expected to throw here.
                        ex.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * String write with memory caching always on.
     */
    private boolean putString(final String s, final String s2, final String s3, final long n) {
        final Object[] array = {s, s2, s3, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "73d0ce5e3e0b6d18ffaf48b545f9af3e", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "73d0ce5e3e0b6d18ffaf48b545f9af3e");
        }
        return this.putStringAsync(s, s2, s3, n, true);
    }

    /**
     * Memory keeps the Drawable object itself, so a later getDrawable memory hit returns this same
     * instance to every caller; the queued task writes it through FileUtil2.writeDrawableToCache.
     */
    private boolean putDrawableAsync(final String s, final String s2, final Drawable drawable, final long n, final boolean b) {
        final Object[] array = {s, s2, drawable, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "50ed44a1c8c7e9e00c56cc2d453b00b2", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "50ed44a1c8c7e9e00c56cc2d453b00b2");
        }
        if (FileCache2.initialized && s != null && drawable != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), drawable);
            }
            this.executor.submit(new Runnable() {
                public void run() {
                    synchronized (FileCache2.this.getLock(s)) {
                        FileUtil2.writeDrawableToCache(FileCache2.resolveCacheFile(s, s2, n), drawable, s2, s);
                        FileCache2.this.releaseLock();
                    }
                }
            });
            return true;
        }
        return false;
    }

    private boolean putDrawable(final String s, final String s2, final Drawable drawable, final long n) {
        final Object[] array = {s, s2, drawable, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "d59a38444cbda1c5d22fd2233028ae44", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "d59a38444cbda1c5d22fd2233028ae44");
        }
        return this.putDrawableAsync(s, s2, drawable, n, true);
    }

    /**
     * Memory keeps the Bitmap reference, so a later getBitmap memory hit returns this same object;
     * the queued task writes it through FileUtil2.writeBitmapToCache.
     */
    private boolean putBitmapAsync(final String s, final String s2, final Bitmap bitmap, final long n, final boolean b) {
        final Object[] array = {s, s2, bitmap, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "a135da3a0334ece369c938b463b91fe2", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "a135da3a0334ece369c938b463b91fe2");
        }
        if (FileCache2.initialized && s != null && bitmap != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), bitmap);
            }
            this.executor.submit(new Runnable() {
                public void run() {
                    synchronized (FileCache2.this.getLock(s)) {
                        FileUtil2.writeBitmapToCache(FileCache2.resolveCacheFile(s, s2, n), bitmap, s2, s);
                        FileCache2.this.releaseLock();
                    }
                }
            });
            return true;
        }
        return false;
    }

    private boolean putBitmap(final String s, final String s2, final Bitmap bitmap, final long n) {
        final Object[] array = {s, s2, bitmap, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "f67db4fe354edd00643c8b58be372703", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "f67db4fe354edd00643c8b58be372703");
        }
        return this.putBitmapAsync(s, s2, bitmap, n, true);
    }

    /**
     * Memory keeps the Parcelable instance; the disk copy is later read back by getParcelable
     * through the Creator the reader supplies.
     */
    private boolean putParcelableAsync(final String s, final String s2, final Parcelable parcelable, final long n, final boolean b) {
        final Object[] array = {s, s2, parcelable, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "d366a3987788fdd00d6eeed994744bc8", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "d366a3987788fdd00d6eeed994744bc8");
        }
        if (FileCache2.initialized && s != null && parcelable != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), parcelable);
            }
            this.executor.submit(new Runnable() {
                public void run() {
                    synchronized (FileCache2.this.getLock(s)) {
                        FileUtil2.writeParcelableToCache(FileCache2.resolveCacheFile(s, s2, n), parcelable, s2, s);
                        FileCache2.this.releaseLock();
                    }
                }
            });
            return true;
        }
        return false;
    }

    private boolean putParcelable(final String s, final String s2, final Parcelable parcelable, final long n) {
        final Object[] array = {s, s2, parcelable, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "e5174cdf393f2df916f29157e39e942c", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "e5174cdf393f2df916f29157e39e942c");
        }
        return this.putParcelableAsync(s, s2, parcelable, n, true);
    }

    /**
     * Memory holds Arrays.asList of the array, a fixed-size List backed by it, because
     * getParcelableList casts memory hits to List; storing the bare array would make that cast
     * fail and the read return null.
     */
    private boolean putParcelableArrayAsync(final String s, final String s2, final Parcelable[] array, final long n, final boolean b) {
        if (FileCache2.initialized && s != null && array != null) {
            if (b) {
                this.putMemory(joinKey(s, s2), Arrays.asList(array));
            }
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    synchronized (FileCache2.this.getLock(s)) {
                        FileUtil2.writeParcelableArrayToCache(FileCache2.resolveCacheFile(s, s2, n), array, s2, s);
                        FileCache2.this.releaseLock();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Same steps as putParcelableArrayAsync with memory caching always on, written inline rather
     * than delegating.
     */
    private boolean putParcelableArray(final String s, final String s2, final Parcelable[] array, final long n) {
        final Object[] array2 = { s, s2, array, n };
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array2, this, changeQuickRedirect, false, "771d769cdf66be6a5a88cd1dbe48f44a", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array2, this, changeQuickRedirect, false, "771d769cdf66be6a5a88cd1dbe48f44a");
        }
        if (!FileCache2.initialized || s == null || array == null) {
            return false;
        }
        this.putMemory(joinKey(s, s2), Arrays.asList(array));
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (FileCache2.this.getLock(s)) {
                    FileUtil2.writeParcelableArrayToCache(FileCache2.resolveCacheFile(s, s2, n), array, s2, s);
                    FileCache2.this.releaseLock();
                }
            }
        });
        return true;
    }

    /**
     * Serializable write with memory caching always on.
     */
    private boolean putSerializable(final String s, final String s2, final Serializable serializable, final long n) {
        final Object[] array = { s, s2, serializable, n };
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "c036dd9c79c6e6566998135d9430fcd4", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "c036dd9c79c6e6566998135d9430fcd4");
        }
        return this.putSerializableAsync(s, s2, serializable, n, true);
    }

    /**
     * Memory keeps the object; the disk copy is read back by getObject through
     * FileUtil2.readSerializable.
     */
    private boolean putSerializableAsync(final String s, final String s2, final Serializable serializable, final long n, final boolean b) {
        if (!FileCache2.initialized || s == null || serializable == null) {
            return false;
        }
        if (b) {
            this.putMemory(joinKey(s, s2), serializable);
        }
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (FileCache2.this.getLock(s)) {
                    FileUtil2.writeSerializableToCache(FileCache2.resolveCacheFile(s, s2, n), serializable, s2, s);
                    FileCache2.this.releaseLock();
                }
            }
        });
        return true;
    }

    /**
     * Absolute path of the fresh disk file for key s in group s2 at maximum age n, or null. Memory
     * is not consulted, and a stale file is deleted on the way.
     */
    private String getFilePath(final String s, final String s2, final long n) {
        final Object[] array = {s, s2, n};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "b9d0e61565bbe82b01f1bdf95c3c5061", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "b9d0e61565bbe82b01f1bdf95c3c5061");
        }
        if (!FileCache2.initialized) {
            return null;
        }
        final File cacheFile = findCacheFile(s, s2, n);
        if (cacheFile != null) {
            return cacheFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * Read path behind the byte getters. With b set, memory is checked first and a hit counts only
     * if it holds a byte[]; any other type cached under the same key, such as a String, falls
     * through to disk. The disk read runs under the per-key monitor and, with b set, refills
     * memory with the result.
     */
    public final byte[] getBytes(final String s, final String s2, final long n, final boolean b) {
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory instanceof byte[]) {
                return (byte[])memory;
            }
        }
        // The monitor is taken on the raw key, not the joined key, so the same key in different
        // groups shares one monitor.
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            byte[] bytes = null;
            if (cacheFile != null) {
                bytes = FileUtil2.readBytes(cacheFile);
                if (bytes != null && b) {
                    this.putMemory(joinKey(s, s2), bytes);
                }
            }
            this.releaseLock();
            return bytes;
        }
    }

    /**
     * Byte read with the memory layer enabled.
     */
    private byte[] getBytesCached(final String s, final String s2, final long n) {
        return this.getBytes(s, s2, n, true);
    }

    /**
     * Runs getBytes on the executor and posts the result to the main thread. Before init, or with
     * a null callback, nothing is queued and no callback ever fires. A null key still queues the
     * task; getBytes then returns null and the callback receives it.
     */
    private void getBytesAsync(final String s, final String s2, final long n, final boolean b, final ResultCallback<byte[]> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "b7302c98164dcf149db129af62747ea9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "b7302c98164dcf149db129af62747ea9");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final byte[] bytes = FileCache2.this.getBytes(s, s2, n, b);
                    // The result is posted rather than delivered directly, so onResult runs on the
                    // main thread after any work already queued there.
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, bytes);
                        }
                    });
                }
            });
        }
    }

    private void getBytesAsyncCached(final String s, final String s2, final long n, final ResultCallback<byte[]> resultCallback) {
        final Object[] array = {s, s2, new Long(n), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "3fe9f0adedecc69f930d82ed0d60c19d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "3fe9f0adedecc69f930d82ed0d60c19d");
            return;
        }
        this.getBytesAsync(s, s2, n, true, resultCallback);
    }

    /**
     * Same read path as getBytes, with memory hits limited to String values and the disk copy read
     * through FileUtil2.readString.
     */
    public final String getString(final String s, final String s2, final long n, final boolean b) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "a29f8a5569aac31e49623c5b1c6bdf33", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "a29f8a5569aac31e49623c5b1c6bdf33");
        }
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory instanceof String) {
                return (String)memory;
            }
        }
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            String string = null;
            if (cacheFile != null) {
                string = FileUtil2.readString(cacheFile);
                if (string != null && b) {
                    this.putMemory(joinKey(s, s2), string);
                }
            }
            this.releaseLock();
            return string;
        }
    }

    private String getStringCached(final String s, final String s2, final long n) {
        final Object[] array = {s, s2, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "963674ee9171d117b52a66d0019e255f", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "963674ee9171d117b52a66d0019e255f");
        }
        return this.getString(s, s2, n, true);
    }

    /**
     * Runs getString on the executor and delivers the result on the main thread; nothing happens
     * before init or with a null callback.
     */
    private void getStringAsync(final String s, final String s2, final long n, final boolean b, final ResultCallback<String> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "8fe006c00c6b7feaa395fc7dd5d7a76b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "8fe006c00c6b7feaa395fc7dd5d7a76b");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final String string = FileCache2.this.getString(s, s2, n, b);
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, string);
                        }
                    });
                }
            });
        }
    }

    private void getStringAsyncCached(final String s, final String s2, final long n, final ResultCallback<String> resultCallback) {
        final Object[] array = {s, s2, new Long(n), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ae08195ab7242616c3cdb8256b17825b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ae08195ab7242616c3cdb8256b17825b");
            return;
        }
        this.getStringAsync(s, s2, n, true, resultCallback);
    }

    /**
     * Same read path as getBytes, with memory hits limited to Drawable values and the disk copy
     * read through FileUtil2.readDrawable.
     */
    public final Drawable getDrawable(final String s, final String s2, final long n, final boolean b) {
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory instanceof Drawable) {
                return (Drawable)memory;
            }
        }
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            Drawable drawable = null;
            if (cacheFile != null) {
                drawable = FileUtil2.readDrawable(cacheFile);
                if (drawable != null && b) {
                    this.putMemory(joinKey(s, s2), drawable);
                }
            }
            this.releaseLock();
            return drawable;
        }
    }

    private Drawable getDrawableCached(final String s, final String s2, final long n) {
        return this.getDrawable(s, s2, n, true);
    }

    /**
     * Runs getDrawable on the executor and delivers the result on the main thread; nothing happens
     * before init or with a null callback.
     */
    private void getDrawableAsync(final String s, final String s2, final long n, final boolean b, final ResultCallback<Drawable> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "506576d9b403213b96986390cb517edd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "506576d9b403213b96986390cb517edd");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final Drawable drawable = FileCache2.this.getDrawable(s, s2, n, b);
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, drawable);
                        }
                    });
                }
            });
        }
    }

    private void getDrawableAsyncCached(final String s, final String s2, final long n, final ResultCallback<Drawable> resultCallback) {
        final Object[] array = {s, s2, new Long(n), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ff38cf79c5b56ade6db56067fb4fd7e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ff38cf79c5b56ade6db56067fb4fd7e6");
            return;
        }
        this.getDrawableAsync(s, s2, n, true, resultCallback);
    }

    /**
     * Same read path as getBytes, with memory hits limited to Bitmap values and the disk copy read
     * through FileUtil2.readBitmap.
     */
    public final Bitmap getBitmap(final String s, final String s2, final long n, final boolean b) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "7dac7a2dd97969ce8dc8280dda7b835d", 4611686018427387904L)) {
            return (Bitmap)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "7dac7a2dd97969ce8dc8280dda7b835d");
        }
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory instanceof Bitmap) {
                return (Bitmap)memory;
            }
        }
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            Bitmap bitmap = null;
            if (cacheFile != null) {
                bitmap = FileUtil2.readBitmap(cacheFile);
                if (bitmap != null && b) {
                    this.putMemory(joinKey(s, s2), bitmap);
                }
            }
            this.releaseLock();
            return bitmap;
        }
    }

    private Bitmap getBitmapCached(final String s, final String s2, final long n) {
        final Object[] array = {s, s2, new Long(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "0b9284b46c8f4bb6c27caf69544721f4", 4611686018427387904L)) {
            return (Bitmap)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "0b9284b46c8f4bb6c27caf69544721f4");
        }
        return this.getBitmap(s, s2, n, true);
    }

    /**
     * Runs getBitmap on the executor and delivers the result on the main thread; nothing happens
     * before init or with a null callback.
     */
    private void getBitmapAsync(final String s, final String s2, final long n, final boolean b, final ResultCallback<Bitmap> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "195920bd76a87f5a70d7a95e6a513196", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "195920bd76a87f5a70d7a95e6a513196");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final Bitmap bitmap = FileCache2.this.getBitmap(s, s2, n, b);
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, bitmap);
                        }
                    });
                }
            });
        }
    }

    private void getBitmapAsyncCached(final String s, final String s2, final long n, final ResultCallback<Bitmap> resultCallback) {
        final Object[] array = {s, s2, new Long(n), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "08441622ee18cc5acda7d48dac42ec36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "08441622ee18cc5acda7d48dac42ec36");
            return;
        }
        this.getBitmapAsync(s, s2, n, true, resultCallback);
    }

    /**
     * Unlike the typed getters, any non-null memory value is returned as is, whatever type was
     * stored, e.g. a byte[] cached by putBytes under the same key. Only on a miss is the file read
     * with readSerializable.
     */
    public final Object getObject(final String s, final String s2, final long n, final boolean b) {
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory != null) {
                return memory;
            }
        }
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            Object object = null;
            if (cacheFile != null) {
                object = FileUtil2.readSerializable(cacheFile);
                if (object != null && b) {
                    this.putMemory(joinKey(s, s2), object);
                }
            }
            this.releaseLock();
            return object;
        }
    }

    private Object getObjectCached(final String s, final String s2, final long n) {
        return this.getObject(s, s2, n, true);
    }

    /**
     * Runs getObject on the executor and delivers the result on the main thread; nothing happens
     * before init or with a null callback.
     */
    private void getObjectAsync(final String s, final String s2, final long n, final boolean b, final ResultCallback<Object> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "41511986701baee2daf4af68fc4fcdc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "41511986701baee2daf4af68fc4fcdc2");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final Object object = FileCache2.this.getObject(s, s2, n, b);
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, object);
                        }
                    });
                }
            });
        }
    }

    private void getObjectAsyncCached(final String s, final String s2, final long n, final ResultCallback<Object> resultCallback) {
        final Object[] array = {s, s2, new Long(n), resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5bbb1ad780c4efc872ae0f6db64a2082", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5bbb1ad780c4efc872ae0f6db64a2082");
            return;
        }
        this.getObjectAsync(s, s2, n, true, resultCallback);
    }

    /**
     * A memory hit is returned through an unchecked cast to T with no type test, so because of
     * erasure a mismatched stored value only fails where the caller uses it as T. On a miss the
     * file is read with the supplied Creator.
     */
    public final <T> T getParcelable(final String s, final String s2, final long n, final boolean b, final Parcelable.Creator<T> creator) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), creator};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "4b6b2d74c7f4d0784ed93ed09df38912", 4611686018427387904L)) {
            return (T)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "4b6b2d74c7f4d0784ed93ed09df38912");
        }
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory != null) {
                return (T)memory;
            }
        }
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            Object object = null;
            if (cacheFile != null) {
                object = FileUtil2.readParcelable(cacheFile, creator);
                if (object != null && b) {
                    this.putMemory(joinKey(s, s2), object);
                }
            }
            this.releaseLock();
            return (T)object;
        }
    }

    private <T> T getParcelableCached(final String s, final String s2, final long n, final Parcelable.Creator<T> creator) {
        return this.getParcelable(s, s2, n, true, creator);
    }

    /**
     * Runs getParcelable on the executor with the given Creator and delivers the result on the
     * main thread; nothing happens before init or with a null callback.
     */
    private <T> void getParcelableAsync(final String s, final String s2, final long n, final boolean b, final Parcelable.Creator<T> creator, final ResultCallback<T> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), creator, resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "3f4c7e96377a207b2daa841da27cd1f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "3f4c7e96377a207b2daa841da27cd1f9");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final T parcelable = FileCache2.this.getParcelable(s, s2, n, b, creator);
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, parcelable);
                        }
                    });
                }
            });
        }
    }

    private <T> void getParcelableAsyncCached(final String s, final String s2, final long n, final Parcelable.Creator<T> creator, final ResultCallback<T> resultCallback) {
        final Object[] array = {s, s2, new Long(n), creator, resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "090a64519ad0b33a04fc476b7505d768", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "090a64519ad0b33a04fc476b7505d768");
            return;
        }
        this.getParcelableAsync(s, s2, n, true, creator, resultCallback);
    }

    /**
     * A memory hit must be a List. Anything else makes the cast throw ClassCastException, which is
     * caught and turned into null without reading disk. Element types are not checked. On a miss
     * the list is read from disk with the Creator and cached when b is set.
     */
    public final <T> List<T> getParcelableList(final String s, final String s2, final long n, final boolean b, final Parcelable.Creator<T> creator) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), creator};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "69b84e5c0736f377b1bc00f548d3c536", 4611686018427387904L)) {
            return (List<T>)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "69b84e5c0736f377b1bc00f548d3c536");
        }
        if (!FileCache2.initialized || s == null) {
            return null;
        }
        if (b) {
            final Object memory = this.getMemory(joinKey(s, s2), n);
            if (memory != null) {
                try {
                    return (List)memory;
                }
                catch (ClassCastException ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
        }
        synchronized (this.getLock(s)) {
            final File cacheFile = findCacheFile(s, s2, n);
            List<T> parcelableList = null;
            if (cacheFile != null) {
                try {
                    parcelableList = FileUtil2.readParcelableList(cacheFile, creator);
                    if (parcelableList != null && b) {
                        this.putMemory(joinKey(s, s2), parcelableList);
                    }
                }
                catch (ClassCastException ex2) {
                    ex2.printStackTrace();
                }
            }
            this.releaseLock();
            return parcelableList;
        }
    }

    private <T> List<T> getParcelableListCached(final String s, final String s2, final long n, final Parcelable.Creator<T> creator) {
        return this.getParcelableList(s, s2, n, true, creator);
    }

    /**
     * Runs getParcelableList on the executor and delivers the list on the main thread; nothing
     * happens before init or with a null callback.
     */
    private <T> void getParcelableListAsync(final String s, final String s2, final long n, final boolean b, final Parcelable.Creator<T> creator, final ResultCallback<List<T>> resultCallback) {
        final Object[] array = {s, s2, new Long(n), new Byte(b ? (byte)1 : 0), creator, resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "e0180b0bdc388e0cc9a4fa6e6382422a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "e0180b0bdc388e0cc9a4fa6e6382422a");
            return;
        }
        if (FileCache2.initialized && resultCallback != null) {
            this.executor.execute(new Runnable() {
                public void run() {
                    final List list = FileCache2.this.getParcelableList(s, s2, n, b, creator);
                    mainHandler.post(new Runnable() {
                        public void run() {
                            resultCallback.onResult(s, list);
                        }
                    });
                }
            });
        }
    }

    private <T> void getParcelableListAsyncCached(final String s, final String s2, final long n, final Parcelable.Creator<T> creator, final ResultCallback<List<T>> resultCallback) {
        final Object[] array = {s, s2, new Long(n), creator, resultCallback};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "2946d794fb30b747fa476e101ad8829c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "2946d794fb30b747fa476e101ad8829c");
            return;
        }
        this.getParcelableListAsync(s, s2, n, true, creator, resultCallback);
    }

    /**
     * Drops the memory entry at once and queues deletion of the key's file from both cacheDir and
     * permanentDir, inside group s2 when one is given, whatever its age. Returns true once queued.
     */
    private boolean removeCache(final String s, final String s2) {
        final Object[] array = {s, s2};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "31d8abdb1203f1773702e98a321730ae", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "31d8abdb1203f1773702e98a321730ae");
        }
        if (!FileCache2.initialized || s == null) {
            return false;
        }
        this.removeMemory(joinKey(s, s2));
        // The disk delete runs later on the executor. With several worker threads, a write for the
        // same key queued just after this call may finish before or after the delete.
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (FileCache2.this.getLock(s)) {
                    final File[] array = { FileCache2.getCacheDir(), FileCache2.getPermanentDir() };
                    for (int i = 0; i < array.length; ++i) {
                        File parent;
                        if (s2 == null) {
                            parent = array[i];
                        }
                        else {
                            parent = new File(array[i], s2);
                        }
                        final File file = new File(parent, FileCache2.fileNameOf(s));
                        // Only regular files are deleted; a directory that happens to carry the
                        // hashed name is left alone.
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                    FileCache2.this.releaseLock();
                }
            }
        });
        return true;
    }

    /**
     * Unlike removeCache, the task looks in just the one directory chosen by maximum age n.
     * findCacheFile deletes a stale file and a fresh one is deleted here, so any file found there
     * goes. With n under 3,600,000 ms no directory is chosen and nothing on disk is removed.
     */
    private boolean removeFile(final String s, final String s2, final long n) {
        if (!FileCache2.initialized || s == null) {
            return false;
        }
        this.removeMemory(joinKey(s, s2));
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (FileCache2.this.getLock(s)) {
                    final File cacheFile = FileCache2.findCacheFile(s, s2, n);
                    if (cacheFile != null && cacheFile.exists()) {
                        cacheFile.delete();
                    }
                    FileCache2.this.releaseLock();
                }
            }
        });
        return true;
    }

    /**
     * Removes every memory entry whose joined key begins with group s followed by an underscore,
     * then queues deletion of directory s in both roots. Before init, or for a null group, nothing
     * happens.
     */
    private void removeByPrefix(final String s) {
        final Object[] array = {s};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5fc03046e26e07d634edfac7581db56d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5fc03046e26e07d634edfac7581db56d");
            return;
        }
        if (!FileCache2.initialized || s == null) {
            return;
        }
        final LruCache[] array2 = { this.primaryCache, this.secondaryCache };
        for (int i = 0; i < array2.length; ++i) {
            final LruCache<String, CacheEntry> lruCache = (LruCache<String, CacheEntry>)array2[i];
            // snapshot() returns a copy, so entries can be removed from the live cache while this
            // loop runs.
            final Iterator<String> iterator = lruCache.snapshot().keySet().iterator();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                // Matches the whole part before the first underscore, so group "img" removes
                // "img_a" but not "imgs_a".
                if (s.equals(extractPrefix(key))) {
                    lruCache.remove(key);
                }
            }
        }
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (FileCache2.this.getLock(s)) {
                    final File[] array = { FileCache2.getCacheDir(), FileCache2.getPermanentDir() };
                    for (int i = 0; i < array.length; ++i) {
                        final File file = new File(array[i], s);
                        // Only direct children are deleted. The directory itself goes afterwards,
                        // and File.delete removes it only if it is then empty.
                        final File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            for (final File file2 : listFiles) {
                                file2.delete();
                            }
                            file.delete();
                        }
                    }
                    FileCache2.this.releaseLock();
                }
            }
        });
    }

    /**
     * Queues the default sweep: cacheDir files older than 15 days, then cacheDir files older than
     * one day.
     */
    private void cleanDefault() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "14058855d37eec6c812a3f3d914d62a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "14058855d37eec6c812a3f3d914d62a6");
            return;
        }
        this.cleanAsync(15);
    }

    /**
     * The outer task only queues the two sweeps. Each sweep holds the FileCache2 class monitor
     * while it runs, so the two never overlap.
     */
    private void cleanAsync(final int n) {
        final Object[] array = {new Integer(n)};
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "586bbda774c88469e38d7a544496b099", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "586bbda774c88469e38d7a544496b099");
            return;
        }
        if (FileCache2.initialized) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    FileCache2.this.cleanExpiredAsync(null, n);
                    // The one-day age here is a plain elapsed-time test in cleanExpiredFile, not
                    // the calendar-day rule that isFresh applies to 86,400,000.
                    FileCache2.this.cleanCacheDirAsync(86400000L);
                }
            });
        }
    }

    /**
     * Deletes files under cacheDir, or cacheDir/s for a group, that are at least n days old. The
     * 3,600,000 passed to getDirectory only selects cacheDir and is not the deletion age;
     * getDirectory also creates the group directory if it is missing.
     */
    private void cleanExpiredAsync(final String s, final int n) {
        if (FileCache2.initialized) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    // The class monitor keeps sweeps from overlapping one another; it is separate
                    // from the per-name monitors that reads and writes take.
                    synchronized (FileCache2.class) {
                        // n days in milliseconds, e.g. 15 × 86,400,000 = 1,296,000,000. The 24L
                        // makes the product a long, so large day counts do not overflow int.
                        final long maxAge = n * 24L * 60L * 60L * 1000L;
                        FileCache2.this.cleanExpiredFile(FileCache2.getDirectory(s, 3600000L), System.currentTimeMillis(), maxAge);
                    }
                }
            });
        }
    }

    /**
     * Deletes files anywhere under cacheDir, across all groups, that were last modified at least n
     * ms ago, and removes group directories left empty.
     */
    private void cleanCacheDirAsync(final long n) {
        if (FileCache2.initialized) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    synchronized (FileCache2.class) {
                        FileCache2.this.cleanExpiredFile(FileCache2.getCacheDir(), System.currentTimeMillis(), n);
                    }
                }
            });
        }
    }

    /**
     * Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Setting the hour
     * to 24 relies on Calendar's default lenient mode to roll over to 00:00:00.000 of the next day
     * in the default time zone, so any moment of a day gives the start of the following day.
     */
    private static long getNextMidnight() {
        final Calendar instance = Calendar.getInstance();
        instance.set(11, 24);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Recursively deletes files whose age, n - lastModified, is at least n2. With n2 = 86,400,000,
     * a file modified 25 hours before n is deleted and one modified 23 hours before is kept. A
     * directory is deleted once its children are processed and a fresh listing is empty, or when
     * listing fails. This includes the starting directory when it ends up empty, unless it is the
     * root cache directory. File.delete leaves non-empty directories in place.
     */
    private void cleanExpiredFile(final File file, final long n, final long n2) {
        final Object[] array = { file, n, n2 };
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "687eb80acc1bfe1ae4c19ceb4add9e7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "687eb80acc1bfe1ae4c19ceb4add9e7d");
            return;
        }
        if (file == null || !file.exists()) {
            return;
        }
        // Each level of the recursion takes a monitor from getLock while holding its parent's, and
        // calls releaseLock before leaving, so lockCount stays balanced across the whole tree.
        synchronized (this.getLock(file.getName())) {
            if (file.isFile()) {
                // Ages are measured against the reference time n passed in, not the clock read per
                // file, so one sweep uses a single cutoff for every file.
                if (n - file.lastModified() >= n2) {
                    file.delete();
                }
            }
            else if (file.isDirectory()) {
                File[] array2 = file.listFiles();
                if (array2 != null) {
                    for (final File file2 : array2) {
                        this.cleanExpiredFile(file2, n, n2);
                    }
                    array2 = file.listFiles();
                }
                if ((array2 == null || array2.length == 0) && !file.equals(FileCache2.cacheDir)) {
                    file.delete();
                }
            }
            this.releaseLock();
        }
    }

    /**
     * Returns the shared monitor for name s, creating it on first use, and counts the caller in
     * lockCount. Callers synchronize on the result and call releaseLock before leaving the block.
     * A monitor lives only while some caller is counted, so a new object may be created for the
     * same name after the map has emptied.
     */
    public final Object getLock(final String s) {
        synchronized (this.lockMap) {
            ++this.lockCount;
            Object o = this.lockMap.get(s);
            if (o == null) {
                o = new Object();
                this.lockMap.put(s, o);
            }
            return o;
        }
    }

    /**
     * Decrements the holder count and drops every monitor once it reaches zero. Clearing happens
     * only at zero, when no caller sits between getLock and releaseLock, so two callers that
     * overlap always share one monitor per name. Each getLock needs exactly one releaseLock, or
     * the count never returns to zero and the map keeps every name.
     */
    public final void releaseLock() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = FileCache2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "461bd19c529b80fa31e00fecbfe2abcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "461bd19c529b80fa31e00fecbfe2abcf");
            return;
        }
        synchronized (this.lockMap) {
            --this.lockCount;
            if (this.lockCount == 0) {
                this.lockMap.clear();
            }
        }
    }

    /**
     * Logs both caches' summaries and keys, the top-level entries of both roots with their sizes,
     * and the current lock count and lock names. Only the top level of each root is listed, so
     * files inside group directories appear only as their directory. It uses the static
     * directories directly, so init must have run.
     */
    private void dumpDebugInfo() {
        Log.d("WMVideoCache", "cache0 summary " + this.primaryCache.toString());
        for (final String s : this.primaryCache.snapshot().keySet()) {
            Log.d("WMVideoCache", "cache0 key " + s);
        }
        Log.d("WMVideoCache", "cache1 summary " + this.secondaryCache.toString());
        for (final String s2 : this.secondaryCache.snapshot().keySet()) {
            Log.d("WMVideoCache", "cache1 key " + s2);
        }
        final File[] permanentFiles = FileCache2.permanentDir.listFiles();
        if (permanentFiles != null) {
            for (final File file : permanentFiles) {
                Log.d("WMVideoCache", "permanent file=" + file + " size=" + file.length());
            }
        }
        final File[] listFiles = FileCache2.cacheDir.listFiles();
        if (listFiles != null) {
            for (final File file2 : listFiles) {
                Log.d("WMVideoCache", "cache file=" + file2 + " size=" + file2.length());
            }
        }
        Log.d("WMVideoCache", "remain locks " + this.lockCount);
        final Iterator<String> iterator4 = this.lockMap.keySet().iterator();
        while (iterator4.hasNext()) {
            Log.d("WMVideoCache", "lock key=" + iterator4.next());
        }
    }
}
