package com.meituan.android.base.util;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public final class UriConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7117023292323861205L);
    }

    public static final String APP_SCHEME = "ishop";

    public static final String HTTP_SCHEME = "http";

    public static final String ID_PARAM = "id";

    /**
     * This authority is shared by BASE_URI, every link built with LinkBuilder(String) and the
     * matcher registration, so changing it changes which links match RESERVE_INFO_CODE.
     */
    public static final String HOST = "www.shop.example";

    public static final String WEB_PATH = "web";

    public static final String MAP_PATH = "map";

    /**
     * Paths are added with appendEncodedPath, so each slash keeps its segments separate (this one
     * yields .../map/poi), and any reserved characters must already be percent-encoded.
     */
    public static final String MAP_POI_PATH = "map/poi";

    public static final String MAP_SELECT_POINT_PATH = "map/selectpoint";

    public static final String TRAVEL_SEARCH_PATH = "travel/search";

    public static final String SEARCH_PATH = "search";

    public static final String SEARCH_RESULT_PATH = "search/result";

    public static final String DEAL_PATH = "deal";

    public static final String GROUP_DEAL_LIST_PATH = "group/deal/list";

    public static final String CITY_LIST_PATH = "city/list";

    public static final String TRAVEL_LIST_PATH = "travel/list";

    public static final String TRAVEL_HOTSALE_LIST_PATH = "travel/hotsale/list";

    public static final String TRAVEL_SEARCH_RESULT_PATH = "travel/search/result";

    public static final String HOT_TOPIC_PATH = "hottopic";

    public static final String TAKEOUT_HOMEPAGE_PATH = "takeout/homepage";

    public static final String HOTEL_HOMEPAGE_PATH = "hotel/homepage";

    public static final String BEAUTY_HOMEPAGE_PATH = "beauty/homepage";

    public static final String SHOPPING_HOMEPAGE_PATH = "shopping/homepage";

    public static final String SUBMIT_ORDER_PATH = "submitorder";

    public static final String MOVIE_LIST_PATH = "movielist";

    public static final String DEAL_BRANCHES_PATH = "deal/branches";

    public static final String ONSITE_ORDER_LIST_PATH = "onsite/orderlist";

    public static final String VOUCHER_LIST_PATH = "voucher/list";

    public static final String COUPON_LIST_PATH = "coupon/list";

    public static final String LOTTERY_LIST_PATH = "lottery/list";

    public static final String ORDER_PATH = "order";

    public static final String HOTEL_BOOKING_PATH = "booking/hotel";

    public static final String ORDER_CREATE_PATH = "booking/order/create";

    public static final String ORDER_PAY_PATH = "booking/order/pay";

    public static final String ORDER_PAY_RESULT_PATH = "booking/order/pay/result";

    public static final String TICKET_BOOK_PATH = "tour/ticket/book";

    public static final String SURVEY_PATH = "survey";

    public static final String TRIP_HOMEPAGE_PATH = "trip/homepage";

    public static final String TRIP_LIST_PATH = "trip/list";

    public static final String REFUND_PATH = "refund";

    public static final String TRAVEL_HOMEPAGE_PATH = "travel/homepage";

    public static final String RESERVE_INFO_PATH = "homeinn/reserveinfo";
    /**
     * UriParser.getMatchCode returns this code for the host plus homeinn/reserveinfo. It must
     * differ from UriMatcher.NO_MATCH (-1), which marks no match.
     */
    public static final int RESERVE_INFO_CODE = 1;

    public static final Uri BASE_URI = new Uri.Builder().scheme(APP_SCHEME).authority(HOST).build();

    /**
     * The root code NO_MATCH makes any unregistered uri match to -1. Static initializers run in
     * source order, so this field must stay above the block that registers into it.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(HOST, RESERVE_INFO_PATH, RESERVE_INFO_CODE);
    }

    /**
     * A read-only view over one Uri. Every accessor checks isValid first, so a parser built from a
     * null Intent, an Intent without data or a null Uri answers -1, false, "" or 0 instead of
     * throwing on the missing uri.
     */
    public static final class UriParser {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Uri uri;

        private UriParser(Intent intent) {
            // getData may itself be null, which leaves the parser invalid in the same way as a
            // null intent.
            this.uri = intent == null ? null : intent.getData();
        }

        private UriParser(Uri uri) {
            this.uri = uri;
        }

        private Uri getUri() {
            return this.uri;
        }

        private int getMatchCode() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b04f641ac96db1dc6a1520ade9aca98", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b04f641ac96db1dc6a1520ade9aca98")).intValue();
            }
            return isValid() ? getUriMatcher().match(uri) : -1;
        }

        private boolean hasParam(String paramName) {
            // True only for a present, non-empty value. A blank value such as "  " counts as
            // present here, even though getParam trims it to "".
            return isValid() && !TextUtils.isEmpty(uri.getQueryParameter(paramName));
        }

        private String getParam(String paramName) {
            // Returns the decoded value with surrounding whitespace trimmed, or "" when the uri is
            // null or the parameter is missing or empty. When a name repeats, getQueryParameter
            // gives the first value.
            return isValid() && !TextUtils.isEmpty(uri.getQueryParameter(paramName)) ? uri.getQueryParameter(paramName).trim() : "";
        }

        /**
         * Parses the trimmed id parameter as a long: " 42 " gives 42. A missing id, "12a" or
         * 9223372036854775808 (one past Long.MAX_VALUE) all give 0, so 0 also means no usable id.
         * Any exception is printed and swallowed, never propagated.
         */
        private long getId() {
            long id = 0;
            try {
                if (!TextUtils.isEmpty(getParam("id"))) {
                    id = Long.parseLong(getParam("id"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                id = 0;
            }
            return id;
        }

        private boolean isValid() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c08e0b6db8c7e76d6d0119dd05021a6", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c08e0b6db8c7e76d6d0119dd05021a6")).booleanValue();
            }
            // Validity depends only on having a Uri; the scheme, host and path are not checked.
            return this.uri != null;
        }
    }

    public static UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    public static Uri.Builder newBaseBuilder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "569e6c0da808b33c8c378112ba7a9182", 4611686018427387904L)) {
            return (Uri.Builder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "569e6c0da808b33c8c378112ba7a9182");
        }
        // buildUpon returns a new builder seeded from BASE_URI, so appending to it leaves the
        // shared constant unchanged.
        return BASE_URI.buildUpon();
    }

    /**
     * Holds the URI in builder and the extras in intent separately. The intent receives the URI
     * only when toIntent runs, while toString and toUri read the builder alone and so never show
     * extras.
     */
    public static final class LinkBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Uri.Builder builder;

        public Intent intent;

        public LinkBuilder(String path) {
            builder = new Uri.Builder();
            builder.scheme(APP_SCHEME);
            builder.authority(HOST);
            builder.appendEncodedPath(path);
            intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Intent.ACTION_VIEW);
        }

        private LinkBuilder(Uri uri) {
            intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Intent.ACTION_VIEW);
            // Starts from a copy of the given uri's scheme, host, path and query, so its existing
            // parameters are kept and new ones are appended after them. The uri must be non-null.
            builder = uri.buildUpon();
        }

        public final LinkBuilder appendParam(String key, Object value) {
            Object[] objArr = {key, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "984666bc890a3ae25a7c035f622e8978", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "984666bc890a3ae25a7c035f622e8978");
            }
            // String.valueOf turns null into the text "null" and 5 into "5". Key and value are
            // percent-encoded, and a repeated key adds a second pair instead of replacing the
            // first.
            builder.appendQueryParameter(key, String.valueOf(value));
            return this;
        }

        private LinkBuilder appendId(long id) {
            Object[] objArr = {Long.valueOf(id)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53ed172600c393456426ad266b2b831d", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53ed172600c393456426ad266b2b831d");
            }
            // Equivalent to appendParam("id", id). UriParser.getId reads back the first id, so
            // after two appends the earlier value is the one parsed.
            builder.appendQueryParameter("id", String.valueOf(id));
            return this;
        }

        private LinkBuilder putExtra(String key, String value) {
            Object[] objArr = {key, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0cadc1f7a8a0149f694b768db378f350", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0cadc1f7a8a0149f694b768db378f350");
            }
            // Extras travel only inside the intent and are never encoded into the URI.
            intent.putExtra(key, value);
            return this;
        }

        private LinkBuilder putExtra(String key, CharSequence[] value) {
            Object[] objArr = {key, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e4fbf952cbc0c518c98fc85ef34e9eb", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e4fbf952cbc0c518c98fc85ef34e9eb");
            }
            intent.putExtra(key, value);
            return this;
        }

        private LinkBuilder putExtra(String key, int value) {
            Object[] objArr = {key, Integer.valueOf(value)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30206aca948258e4881c1d2b98ae19fe", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30206aca948258e4881c1d2b98ae19fe");
            }
            intent.putExtra(key, value);
            return this;
        }

        /**
         * Each overload fixes which Intent.putExtra variant runs, so the receiver must read the
         * extra with the matching typed getter, such as getIntArrayExtra for int[].
         */
        private LinkBuilder putExtra(String key, int[] value) {
            Object[] objArr = {key, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a884d4d28adbc3135fbfd90ac3d2214", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a884d4d28adbc3135fbfd90ac3d2214");
            }
            intent.putExtra(key, value);
            return this;
        }

        private LinkBuilder putExtra(String key, boolean[] value) {
            Object[] objArr = {key, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66b97966e596b98316ab25b0ad2ff0f1", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66b97966e596b98316ab25b0ad2ff0f1");
            }
            intent.putExtra(key, value);
            return this;
        }

        private LinkBuilder putExtra(String key, Serializable value) {
            Object[] objArr = {key, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15486b906a9e88005163f370384a9ebc", 4611686018427387904L)) {
                return (LinkBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15486b906a9e88005163f370384a9ebc");
            }
            intent.putExtra(key, value);
            return this;
        }

        public final Intent toIntent() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cea313ff424b906942e81283c5d53791", 4611686018427387904L)) {
                return (Intent) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cea313ff424b906942e81283c5d53791");
            }
            // setData returns the same Intent, so repeated calls hand back one shared object
            // updated to the latest URI. setData also clears any type previously set on that
            // intent.
            return intent.setData(builder.build());
        }

        private Uri toUri() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70560082cf6fd1b7ccb488c977ee7467", 4611686018427387904L)) {
                return (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70560082cf6fd1b7ccb488c977ee7467");
            }
            // Builds a fresh Uri from the current builder state on each call, so later appends do
            // not appear in an earlier result.
            return builder.build();
        }

        @Override
        public final String toString() {
            return builder.toString();
        }
    }
}
