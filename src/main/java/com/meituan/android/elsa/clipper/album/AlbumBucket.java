/*
 * A media album with an id, name, path, a count and one list of MediaItem per category. The
 * constructor creates an empty list for each category it is given, and loaders append to those
 * lists through getItems. The bucket holds no paging state itself; AlbumController's sessions
 * track how many items have been loaded into it.
 */
package com.meituan.android.elsa.clipper.album;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AlbumBucket {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    /**
     * Keys are exactly the categories passed to the constructor; a category absent from that list
     * has no entry.
     */
    public Map<AlbumCategory, List<MediaItem>> itemsByCategory;
    /**
     * AlbumController.hasNextPage compares this with its session's loaded count, so here it acts
     * as the number of items available in the bucket.
     */
    public int loadedCount;
    public String name;
    public String path;

    static {
        Paladin.record(784795216145613709L);
    }

    public AlbumBucket(String id, String name, String path, int loadedCount, List<AlbumCategory> list) {
        Object[] objArr = {id, name, path, new Integer(loadedCount), list};
        ChangeQuickRedirect changeQuickRedirect = AlbumBucket.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94842a1f3331ca820dc871ec3932d4f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94842a1f3331ca820dc871ec3932d4f0");
            return;
        }
        this.id = id;
        this.name = name;
        this.path = path;
        this.loadedCount = loadedCount;
        // Repeated categories in the list collapse to one key, so the bucket holds one list per
        // distinct category; the list argument must be non-null because it is iterated.
        this.itemsByCategory = new HashMap();
        Iterator<AlbumCategory> it = list.iterator();
        while (it.hasNext()) {
            this.itemsByCategory.put(it.next(), new ArrayList());
        }
    }

    private String getName() {
        return this.name;
    }

    private String getId() {
        return this.id;
    }

    private String getPath() {
        return this.path;
    }

    private int getLoadedCount() {
        return this.loadedCount;
    }

    public final List<MediaItem> getItems(AlbumCategory albumCategory) {
        Object[] objArr = {albumCategory};
        ChangeQuickRedirect changeQuickRedirect = AlbumBucket.changeQuickRedirect;
        // Returns the stored list itself, so appends by callers land in the bucket; a category the
        // bucket was not built with yields null from HashMap.get.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f1734f3599de94bd4eb0febe0ca4ce1", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f1734f3599de94bd4eb0febe0ca4ce1") : this.itemsByCategory.get(albumCategory);
    }
}
