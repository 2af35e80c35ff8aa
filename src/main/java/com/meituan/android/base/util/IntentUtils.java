/*
 * Builds Intents for screens in the app but does not start them; callers start the result. Most
 * builders put together a merchant or review URI from UriConstants.newBaseBuilder() or from a
 * POI's own iUrl. They add query flags keyed by the show type and wrap the URI through
 * createViewIntent, which gives ACTION_VIEW plus the DEFAULT category. POI-based builders also
 * attach the whole Poi as JSON from GsonProvider2, under "merchant", or under "poi" for hotels.
 * Each method except merchantIdIntent first lets PatchProxy dispatch to a registered redirect, and
 * skips its own body when one exists.
 */
package com.meituan.android.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.GsonProvider2;
import com.sankuai.meituan.model.dao.Poi;

public final class IntentUtils {
    /**
     * Used by the outer class's methods. Each nested class keeps its own field of the same name
     * for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load and passes a fixed id to Paladin.record.
        Paladin.record(-2814946425657957207L);
    }

    public static Intent createViewIntent(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with a null bundle, so the returned intent carries no extras.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8c282bd8224bc735276da2835ab7c464", 4611686018427387904L) ? (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8c282bd8224bc735276da2835ab7c464") : createViewIntent(uri, null);
    }

    private static Intent createViewIntent(Uri uri, Bundle bundle) {
        Object[] objArr = {uri, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "43237ac499097a8e1cb9a25c2cd98ab4", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "43237ac499097a8e1cb9a25c2cd98ab4");
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addCategory("android.intent.category.DEFAULT");
        // A null bundle skips putExtras; otherwise the bundle's extras are merged into the intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Hotel detail intents use a custom action string instead of a URI, so routing depends on an
     * activity that filters on that action.
     */
    public static final class HotelDetailIntents {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static Intent bookHotelDetailIntent(Context context, Poi poi) {
            Object[] objArr = {context, poi};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de78e993742603a28e7faeefb0cdf91e", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de78e993742603a28e7faeefb0cdf91e");
            }
            // poi_id and poi_name are sent as plain extras alongside the full JSON under "poi".
            // The context argument is not read.
            Intent intent = new Intent("com.meituan.android.intent.action.book_hotel_detail");
            intent.putExtra("poi_id", poi.getId());
            intent.putExtra("poi_name", poi.getName());
            intent.putExtra("poi", GsonProvider2.getInstance().getGson().toJson(poi));
            return intent;
        }

        private static Intent bookHotelDetailIntentById(Context context, long j, String str) {
            Object[] objArr = {context, new Long(j), str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c3464a152a132f30a0151a1e35db2a1", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c3464a152a132f30a0151a1e35db2a1");
            }
            Intent intent = new Intent("com.meituan.android.intent.action.book_hotel_detail");
            // Only id and name are sent here. Unlike bookHotelDetailIntent, there is no "poi" JSON
            // extra.
            intent.putExtra("poi_id", j);
            intent.putExtra("poi_name", str);
            return intent;
        }
    }

    /**
     * Merchant intents all target the merchant path. The show type string decides which boolean
     * flags and mall parameters are added.
     */
    public static final class MerchantIntents {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static Intent merchantIntent(Poi poi) {
            Object[] objArr = {poi};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // poi must be non-null, since getShowType is called on it before any check.
            return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "065acb187903845cf33d1e0836af4878", 4611686018427387904L) ? (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "065acb187903845cf33d1e0836af4878") : merchantShowTypeIntent(poi, poi.getShowType());
        }

        private static Intent merchantMovieIntent(Poi poi, long j) {
            Object[] objArr = {poi, new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "273e2632855748f898f4f54cb58b11ce", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "273e2632855748f898f4f54cb58b11ce");
            }
            // The movie variant never reads the POI's iUrl; it always builds from the base
            // merchant URI.
            return merchantShowTypeMovieIntent(poi, poi.getShowType(), j);
        }

        private static Intent cinemaDetailIntent(Poi poi, String str, String str2) {
            Object[] objArr = {poi, str, str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9f94f363e5b37e418c537196658277d", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b9f94f363e5b37e418c537196658277d");
            }
            // The show type comes from the caller rather than the POI. cinema_detail is added only
            // as an extra, never to the URI.
            Intent merchantShowTypeIntent = merchantShowTypeIntent(poi, str);
            merchantShowTypeIntent.putExtra("cinema_detail", str2);
            return merchantShowTypeIntent;
        }

        private static Intent merchantShowTypeIntent(Poi poi, String str) {
            Uri.Builder builder;
            Object[] objArr = {poi, str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c6090daa88cd4ccf8bcc73475206715c", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c6090daa88cd4ccf8bcc73475206715c");
            }
            // A non-empty iUrl replaces the base merchant URI. Its existing query parameters stay,
            // and the ones below are appended after them.
            if (!TextUtils.isEmpty(poi.getIUrl())) {
                builder = Uri.parse(poi.getIUrl()).buildUpon();
            } else {
                // Example: id 42, empty iUrl, empty channel and show type "hotel" give
                // base/merchant?id=42&ct_poi=<stid>&showtype=hotel&hotel=true.
                builder = UriConstants.newBaseBuilder().appendPath("merchant").appendQueryParameter("id", String.valueOf(poi.getId()));
            }
            builder.appendQueryParameter("ct_poi", poi.getStid());
            // Channel is added as a query parameter only when it is non-empty. It is added again
            // below as an extra, under the same condition.
            if (!TextUtils.isEmpty(poi.getChannel())) {
                builder.appendQueryParameter("channel", poi.getChannel());
            }
            builder.appendQueryParameter("showtype", str);
            // At most one of these flags matches, since each compares the same string with a
            // different literal. Any other type adds only showtype.
            if (TextUtils.equals("cinema", str)) {
                builder.appendQueryParameter("cinema", String.valueOf(true));
            }
            if (TextUtils.equals("hotel", str)) {
                builder.appendQueryParameter("hotel", String.valueOf(true));
            }
            if (TextUtils.equals("travel", str)) {
                builder.appendQueryParameter("travel", String.valueOf(true));
            }
            // A mall POI acts as its own shopping center: its id and name fill the shopping_center
            // fields, and the category id is fixed at -1.
            if (TextUtils.equals("mall", str)) {
                builder.appendQueryParameter("shopping_center_id", String.valueOf(poi.getId()));
                builder.appendQueryParameter("shopping_center_name", poi.getName());
                builder.appendQueryParameter("shopping_center_cate_id", String.valueOf(-1));
                builder.appendQueryParameter("ct_poi", poi.getStid());
            }
            Intent createViewIntent = IntentUtils.createViewIntent(builder.build());
            // The full Poi is serialized with the shared Gson from GsonProvider2 and carried as a
            // string extra.
            createViewIntent.putExtra("merchant", GsonProvider2.getInstance().getGson().toJson(poi));
            if (!TextUtils.isEmpty(poi.getChannel())) {
                createViewIntent.putExtra("channel", poi.getChannel());
            }
            return createViewIntent;
        }

        private static Intent merchantShowTypeMovieIntent(Poi poi, String str, long j) {
            Object[] objArr = {poi, str, new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4241b2a67d0d193d00c968cee97851ee", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4241b2a67d0d193d00c968cee97851ee");
            }
            // This URI has no ct_poi, no channel query and no travel flag, and it ends with
            // movie_id. For example, poi 7, type "cinema" and movie 99 give
            // base/merchant?id=7&showtype=cinema&cinema=true&movie_id=99.
            Uri.Builder appendQueryParameter = UriConstants.newBaseBuilder().appendPath("merchant").appendQueryParameter("id", String.valueOf(poi.getId()));
            appendQueryParameter.appendQueryParameter("showtype", str);
            if (TextUtils.equals("cinema", str)) {
                appendQueryParameter.appendQueryParameter("cinema", String.valueOf(true));
            }
            if (TextUtils.equals("hotel", str)) {
                appendQueryParameter.appendQueryParameter("hotel", String.valueOf(true));
            }
            appendQueryParameter.appendQueryParameter("movie_id", String.valueOf(j));
            Intent createViewIntent = IntentUtils.createViewIntent(appendQueryParameter.build());
            createViewIntent.putExtra("merchant", GsonProvider2.getInstance().getGson().toJson(poi));
            if (!TextUtils.isEmpty(poi.getChannel())) {
                createViewIntent.putExtra("channel", poi.getChannel());
            }
            return createViewIntent;
        }

        /**
         * Id-only variant with no PatchProxy check, no Poi JSON and no channel. The target gets
         * just the URI query.
         */
        private static Intent merchantIdIntent(long j, String str) {
            Uri.Builder appendQueryParameter = UriConstants.newBaseBuilder().appendPath("merchant").appendQueryParameter("id", String.valueOf(j));
            appendQueryParameter.appendQueryParameter("showtype", str);
            if (TextUtils.equals("cinema", str)) {
                appendQueryParameter.appendQueryParameter("cinema", String.valueOf(true));
            }
            if (TextUtils.equals("hotel", str)) {
                appendQueryParameter.appendQueryParameter("hotel", String.valueOf(true));
            }
            if (TextUtils.equals("travel", str)) {
                appendQueryParameter.appendQueryParameter("travel", String.valueOf(true));
            }
            return IntentUtils.createViewIntent(appendQueryParameter.build());
        }

        private static Intent mallIntent(long j, String str, long j2, String str2) {
            Object[] objArr = {new Long(j), str, new Long(j2), str2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "22c5a3430e2541e526fe01fd4d430cbe", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "22c5a3430e2541e526fe01fd4d430cbe");
            }
            Uri.Builder appendPath = UriConstants.newBaseBuilder().appendPath("merchant");
            // A non-positive id is sent as "0" in id, but shopping_center_id still carries the raw
            // value. For example, j = -3 gives id=0 and shopping_center_id=-3.
            if (j <= 0) {
                appendPath.appendQueryParameter("id", "0");
            } else {
                appendPath.appendQueryParameter("id", String.valueOf(j));
            }
            appendPath.appendQueryParameter("showtype", "mall");
            appendPath.appendQueryParameter("shopping_center_id", j + "");
            appendPath.appendQueryParameter("shopping_center_name", str);
            // j2 fills the category id directly, where merchantShowTypeIntent fixes it at -1.
            appendPath.appendQueryParameter("shopping_center_cate_id", j2 + "");
            appendPath.appendQueryParameter("ct_poi", str2);
            // No Poi JSON extra is attached here; all data travels in the URI query.
            return IntentUtils.createViewIntent(appendPath.build());
        }

        private static Intent mallPoiIntent(Poi poi, String str, int i) {
            Uri.Builder builder;
            Object[] objArr = {poi, str, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d51ab79050ceef7aa938702755144d2e", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d51ab79050ceef7aa938702755144d2e");
            }
            // Same URI start as merchantShowTypeIntent, but channel never goes into the query; it
            // is added only as an extra at the end.
            if (!TextUtils.isEmpty(poi.getIUrl())) {
                builder = Uri.parse(poi.getIUrl()).buildUpon();
            } else {
                builder = UriConstants.newBaseBuilder().appendPath("merchant").appendQueryParameter("id", String.valueOf(poi.getId()));
            }
            builder.appendQueryParameter("ct_poi", poi.getStid());
            builder.appendQueryParameter("showtype", str);
            if (TextUtils.equals("cinema", str)) {
                builder.appendQueryParameter("cinema", String.valueOf(true));
            }
            if (TextUtils.equals("hotel", str)) {
                builder.appendQueryParameter("hotel", String.valueOf(true));
            }
            if (TextUtils.equals("travel", str)) {
                builder.appendQueryParameter("travel", String.valueOf(true));
            }
            if (TextUtils.equals("mall", str)) {
                builder.appendQueryParameter("shopping_center_id", String.valueOf(poi.getId()));
                builder.appendQueryParameter("shopping_center_name", poi.getName());
                // Mall entries take the POI's real category id and record the caller's i as
                // shopping_center_from. For example, i = 2 adds shopping_center_from=2.
                builder.appendQueryParameter("shopping_center_cate_id", poi.getCateId() + "");
                builder.appendQueryParameter("ct_poi", poi.getStid());
                builder.appendQueryParameter("shopping_center_from", String.valueOf(i));
            }
            Intent createViewIntent = IntentUtils.createViewIntent(builder.build());
            createViewIntent.putExtra("merchant", GsonProvider2.getInstance().getGson().toJson(poi));
            if (!TextUtils.isEmpty(poi.getChannel())) {
                createViewIntent.putExtra("channel", poi.getChannel());
            }
            return createViewIntent;
        }
    }

    public static final class PoiReviewIntents {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static Intent poiReviewIntent(long j, String str) {
            Object[] objArr = {new Long(j), str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9fbd0edc3eaa20d2999b84e0184f61a8", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9fbd0edc3eaa20d2999b84e0184f61a8");
            }
            Uri.Builder newBaseBuilder = UriConstants.newBaseBuilder();
            // appendEncodedPath leaves the slash unescaped, so this adds the two path segments poi
            // and review.
            newBaseBuilder.appendEncodedPath("poi/review");
            newBaseBuilder.appendQueryParameter("id", String.valueOf(j));
            newBaseBuilder.appendQueryParameter("poi_title", str);
            // Built directly rather than through createViewIntent, so no DEFAULT category is
            // added.
            return new Intent("android.intent.action.VIEW", newBaseBuilder.build());
        }
    }

    public static final class UserReviewIntents {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static Intent userReviewIntent(long j) {
            Object[] objArr = {new Long(j)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f727a9df80a92032cc9092cbfbeda07b", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f727a9df80a92032cc9092cbfbeda07b");
            }
            Uri.Builder appendEncodedPath = UriConstants.newBaseBuilder().appendEncodedPath("userreview");
            // uid is added only for positive ids. For example, j = 0 gives base/userreview with no
            // query.
            if (j > 0) {
                appendEncodedPath.appendQueryParameter("uid", String.valueOf(j));
            }
            return IntentUtils.createViewIntent(appendEncodedPath.build());
        }
    }
}
