/*
 * Moves a pair of product identifiers, stored as longs under the extra keys spu_id and st_spu_id,
 * from one navigation target to the next. The copy methods read both values from a source Intent,
 * or from the calling Activity's own launch Intent, and write them into the destination through
 * the private Intent overload of putSpuIds. The public RouteBuilder overload writes the same two
 * keys into a route instead. Each method first offers its arguments to the patch proxy and returns
 * the patched result if one takes over.
 */
package com.sankuai.meituan.retail.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.RouteBuilder;

public final class SpuIntentUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3451777648843211141L);
    }

    /**
     * Writes both ids into the given intent and returns that same intent so calls can be chained;
     * a null intent comes back as null.
     */
    private static Intent putSpuIds(final long id, final long stId, final Intent intent) {
        Object[] args = {new Long(id), new Long(stId), intent};
        ChangeQuickRedirect changeQuickRedirect = SpuIntentUtils.changeQuickRedirect;
        // Hot-patch dispatch: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f4a0efe8c3ff279e1a13dc459336f384",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f4a0efe8c3ff279e1a13dc459336f384");
        }
        if (intent == null) {
            return null;
        }

        intent.putExtra("spu_id", id);
        intent.putExtra("st_spu_id", stId);

        return intent;
    }

    public static Intent copySpuFromActivity(final Context context, final Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect changeQuickRedirect = SpuIntentUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5c02ef371d579024117d13d505137aa6",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5c02ef371d579024117d13d505137aa6");
        }
        // Only an Activity has a launch Intent to copy from, so with any other context the
        // destination is returned unchanged.
        if (context instanceof Activity) {
            copySpuExtras(((Activity) context).getIntent(), intent);
        }

        return intent;
    }

    public static Intent copySpuExtras(final Intent src, final Intent dst) {
        Object[] args = {src, dst};
        ChangeQuickRedirect changeQuickRedirect = SpuIntentUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "15d3f127c3e7b0238b3afc3be0bb24a4",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "15d3f127c3e7b0238b3afc3be0bb24a4");
        }
        // A missing source or destination leaves dst as given, so a null dst is returned as null.
        if (src == null || dst == null) {
            return dst;
        }

        // Absent extras default to 0, so dst always receives both keys. A source without ids
        // writes 0 and 0, overwriting any ids dst already held.
        final long id = src.getLongExtra("spu_id", 0L);
        final long stId = src.getLongExtra("st_spu_id", 0L);
        // The return value is ignored because the overload changes dst in place.
        putSpuIds(id, stId, dst);

        return dst;
    }

    public static RouteBuilder putSpuIds(final long id, final long stId, final RouteBuilder routeBuilder) {
        Object[] args = {new Long(id), new Long(stId), routeBuilder};
        ChangeQuickRedirect changeQuickRedirect = SpuIntentUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "17306c45e41dbfbd81e072039986b025",
                4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "17306c45e41dbfbd81e072039986b025");
        }
        // Same keys as the Intent overload, written into a route builder; a null builder is
        // returned as null.
        if (routeBuilder == null) {
            return null;
        }

        routeBuilder.putLong("spu_id", id);
        routeBuilder.putLong("st_spu_id", stId);

        return routeBuilder;
    }
}
