/*
 * Keeps decoded bitmaps in one shared, memory-bounded LRU map so Volley's ImageLoader can reuse
 * them instead of fetching and decoding again. ImageLoader reads and writes entries through
 * getBitmap and putBitmap, while other code can measure, empty or drop single entries. Each method
 * first asks PatchProxy whether to hand the call to accessDispatch, and runs its own body only
 * when that check is false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.volley.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BitmapCache implements ImageLoader.ImageCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared instance returned by getInstance; nothing here resets it.
     */
    private static BitmapCache bitmapCache;
    /**
     * Stays null when the constructor hands off to PatchProxy and returns early, so every method
     * below checks it before use.
     */
    private LruCache<String, Bitmap> cache;

    public BitmapCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "840b66912d1bb0b366328eba8c46320a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "840b66912d1bb0b366328eba8c46320a", new Class[0], Void.TYPE);
            return;
        }
        Runtime.getRuntime().maxMemory();
        // 10 MB, measured in bitmap bytes
        this.cache = new LruCache<String, Bitmap>(10485760) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.util.LruCache
            public final int sizeOf(String str, Bitmap bitmap) {
                // Sizes each entry in bytes rather than counting entries, so the cap is a byte
                // budget; for example a 100×50 ARGB_8888 bitmap has 400 row bytes, giving 400 × 50
                // = 20000.
                return PatchProxy.isSupport(new Object[]{str, bitmap}, this, changeQuickRedirect, false, "eb72a84daf1fc7bd081558d2d900f430", 4611686018427387904L, new Class[]{String.class, Bitmap.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str, bitmap}, this, changeQuickRedirect, false, "eb72a84daf1fc7bd081558d2d900f430", new Class[]{String.class, Bitmap.class}, Integer.TYPE)).intValue() : bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74af2146f0f5af88fff8ed57d6b8b4c7", 4611686018427387904L, new Class[0], BitmapCache.class)) {
            return (BitmapCache) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74af2146f0f5af88fff8ed57d6b8b4c7", new Class[0], BitmapCache.class);
        }
        // The instance is created on the first call and reused afterwards.
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }
        return bitmapCache;
    }

    /**
     * Returns null on a miss or when no map exists; LruCache rejects a null key with
     * NullPointerException.
     */
    @Override // com.android.volley.toolbox.ImageLoader.ImageCache
    public Bitmap getBitmap(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "cfbd9e010e57c7edef32956197a9ab01", 4611686018427387904L, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "cfbd9e010e57c7edef32956197a9ab01", new Class[]{String.class}, Bitmap.class);
        }
        if (this.cache != null) {
            return this.cache.get(str);
        }
        return null;
    }

    /**
     * Adding an entry can evict the least recently used ones until the summed sizeOf total fits
     * the byte cap.
     */
    @Override // com.android.volley.toolbox.ImageLoader.ImageCache
    public void putBitmap(String str, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{str, bitmap}, this, changeQuickRedirect, false, "bc3d277ace78fef12945aa10ec8de8f1", 4611686018427387904L, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, bitmap}, this, changeQuickRedirect, false, "bc3d277ace78fef12945aa10ec8de8f1", new Class[]{String.class, Bitmap.class}, Void.TYPE);
        } else if (this.cache != null) {
            this.cache.put(str, bitmap);
        }
    }

    /**
     * LruCache.size() sums sizeOf values, so this gives bytes currently held, not the number of
     * bitmaps, and 0 when no map exists.
     */
    public int getBitmapCacheSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14eabd3df42455d97b79c6f83e4b1521", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14eabd3df42455d97b79c6f83e4b1521", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.cache != null) {
            return this.cache.size();
        }
        return 0;
    }

    /**
     * Empties the whole map at once, releasing every cached bitmap reference.
     */
    public void removeBitmapSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b217a76c395779ace2de3a425d0986ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b217a76c395779ace2de3a425d0986ff", new Class[0], Void.TYPE);
        } else if (this.cache != null) {
            this.cache.evictAll();
        }
    }

    /**
     * Removes only the entry whose key was built from this URL and these two dimensions; any other
     * size of the same image stays cached.
     */
    public void clearBitmap(String str, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "66e45dfed5e1243f008d40168d1ba2de", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "66e45dfed5e1243f008d40168d1ba2de", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.cache != null) {
            this.cache.remove(getCacheKey(str, i, i2));
        }
    }

    /**
     * Builds keys as "#W" + width + "#H" + height + str; for example ("a.png", 100, 50) gives
     * "#W100#H50a.png". The extra 12 in the builder is only an initial capacity hint for the
     * prefix characters.
     */
    private static String getCacheKey(String str, int i, int i2) {
        return PatchProxy.isSupport(new Object[]{str, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "01b866d4f3dad57439cf99b2e4118837", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str, new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "01b866d4f3dad57439cf99b2e4118837", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class) : new StringBuilder(str.length() + 12).append("#W").append(i).append("#H").append(i2).append(str).toString();
    }
}
