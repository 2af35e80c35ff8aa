/*
 * Converts a JSON string for a favorited item into a FavoriteEntry. parseDeal reads its "id" and
 * tags the entry "deal", while parsePoi reads "poiid" and tags it "poi". Each returns null when
 * the field is missing or parsing fails, because every exception is caught and discarded.
 */
package com.sankuai.android.favorite.rx.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.model.FavoriteEntry;

import org.json.JSONObject;

public final class FavoriteTypeParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(408056540845803068L);
    }
    public static final String dealType = "deal_type";
    public static final String poiType = "poi_type";
    public static final String haiwaiType = "haiwai_type";
    public static final String waimaiType = "waimai_type";
    public static final String albumType = "album_type";
    public static final String articleType = "article_type";

    private static FavoriteEntry parseDeal(String originId) {
        FavoriteEntry entry = null;
        // When Robust's PatchProxy reports a patch for this call, its dispatched result is
        // returned and the parsing below is skipped.
        if (PatchProxy.isSupport(new Object[]{originId}, null, changeQuickRedirect, true, "2d22aaed86275e84f0ebd517738a49ba", 4611686018427387904L)) {
            return (FavoriteEntry) PatchProxy.accessDispatch(new Object[]{originId}, null, changeQuickRedirect, true, "2d22aaed86275e84f0ebd517738a49ba");
        }
        try {
            JSONObject jsonObject = new JSONObject(originId);
            if (jsonObject.has("id")) {
                // getLong accepts a number or a numeric string. {"id":123} yields an entry with id
                // 123, while {"id":"abc"} throws before the entry is created, so null is returned.
                long id = jsonObject.getLong("id");
                entry = new FavoriteEntry();
                entry.key = "deal";
                entry.id = id;
            }

        } catch (Exception ex) {

        }
        return entry;

    }

    private static FavoriteEntry parsePoi(String originId) {
        FavoriteEntry entry = null;
        if (PatchProxy.isSupport(new Object[]{originId}, null, changeQuickRedirect, true, "ea96fbdf5ecf8b6501dfb0adb4cce239", 4611686018427387904L)) {
            return (FavoriteEntry) PatchProxy.accessDispatch(new Object[]{originId}, null, changeQuickRedirect, true, "ea96fbdf5ecf8b6501dfb0adb4cce239");
        }
        try {
            JSONObject jsonObject = new JSONObject(originId);
            // Only the "poiid" field counts here: {"poiid":42} gives key "poi" and id 42, but
            // {"id":42} leaves entry null.
            if (jsonObject.has("poiid")) {
                long id = jsonObject.getLong("poiid");
                entry = new FavoriteEntry();
                entry.key = "poi";
                entry.id = id;

            }

        } catch (Exception ex) {

        }
        return entry;

    }
}
