/*
 * Binds PoiStatusActivity's view fields to views found in obj and wires three click targets to
 * activity methods; reset clears those fields again. inject looks each view up through
 * ButterKnife.Finder, casts it to the field's type and stores it straight on the activity, so it
 * must run after the activity's layout exists. Three views get click listeners: one also backs a
 * field, two are only click targets. Every method here first asks PatchProxy.isSupport whether to
 * divert; if so, its arguments go to accessDispatch and none of its own work runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poistatus;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class PoiStatusActivity$$ViewInjector {
    /**
     * Handed to the PatchProxy check in the constructor and in both static methods; the anonymous
     * listeners each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiStatusActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "995d96c311674f0f7de82f2cb5353570", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "995d96c311674f0f7de82f2cb5353570", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, final PoiStatusActivity poiStatusActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // When this check answers true, the arguments go to accessDispatch and the return skips
        // every lookup, so none of the activity's fields or listeners are set.
        if (PatchProxy.isSupport(new Object[]{finder, poiStatusActivity, obj}, null, changeQuickRedirect, true, "bfe9cf140b6c9b4c8f1f0f1855f39449", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PoiStatusActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, poiStatusActivity, obj}, null, changeQuickRedirect, true, "bfe9cf140b6c9b4c8f1f0f1855f39449", new Class[]{ButterKnife.Finder.class, PoiStatusActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails instead of returning null when the id is absent from obj, and the
        // quoted text names the binding in that failure.
        poiStatusActivity.mStatus = (TextView) finder.findRequiredView(obj, R.id.txt_poi_status_status, "field 'mStatus'");
        poiStatusActivity.mOpenTime = (TextView) finder.findRequiredView(obj, R.id.txt_poi_status_open_time, "field 'mOpenTime'");
        poiStatusActivity.mDescription = (TextView) finder.findRequiredView(obj, R.id.txt_poi_status_description, "field 'mDescription'");
        // A single lookup backs both the mBtnOperation field and the changePoiStatus click
        // binding, which is why its description names both.
        View findRequiredView = finder.findRequiredView(obj, R.id.btn_poi_status_change_status, "field 'mBtnOperation' and method 'changePoiStatus'");
        poiStatusActivity.mBtnOperation = (Button) findRequiredView;
        // The anonymous listener captures the final poiStatusActivity parameter, so each click
        // reaches the instance that was passed to inject.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                // This check uses the listener's own changeQuickRedirect; when it diverts,
                // changePoiStatus is not called for that click.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "86f0656b89d7e5dbf0ab382e8859c0e0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "86f0656b89d7e5dbf0ab382e8859c0e0", new Class[]{View.class}, Void.TYPE);
                } else {
                    poiStatusActivity.changePoiStatus();
                }
            }
        });
        poiStatusActivity.mOperationDescription = (TextView) finder.findRequiredView(obj, R.id.txt_poi_status_action_description, "field 'mOperationDescription'");
        poiStatusActivity.mDividerOpenTime = finder.findRequiredView(obj, R.id.divider_poi_status_open_time, "field 'mDividerOpenTime'");
        // These two views are kept in no field, so reset has nothing of theirs to clear.
        finder.findRequiredView(obj, R.id.img_poi_status_explanation, "method 'showExplanation'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e3f0867a04d98898399914f6e2fc6712", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e3f0867a04d98898399914f6e2fc6712", new Class[]{View.class}, Void.TYPE);
                } else {
                    poiStatusActivity.showExplanation();
                }
            }
        });
        finder.findRequiredView(obj, R.id.ll_poi_status_header, "method 'clickHeader'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4dd596f28c7ff0fdff755aa69583848d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4dd596f28c7ff0fdff755aa69583848d", new Class[]{View.class}, Void.TYPE);
                } else {
                    poiStatusActivity.clickHeader();
                }
            }
        });
    }

    /**
     * Nulls only the six fields that inject set; the click listeners stay on their views and keep
     * their captured reference to the activity.
     */
    public static void reset(PoiStatusActivity poiStatusActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{poiStatusActivity}, null, changeQuickRedirect, true, "e1d471f04368487433f1d29361706877", 4611686018427387904L, new Class[]{PoiStatusActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiStatusActivity}, null, changeQuickRedirect, true, "e1d471f04368487433f1d29361706877", new Class[]{PoiStatusActivity.class}, Void.TYPE);
            return;
        }
        poiStatusActivity.mStatus = null;
        poiStatusActivity.mOpenTime = null;
        poiStatusActivity.mDescription = null;
        poiStatusActivity.mBtnOperation = null;
        poiStatusActivity.mOperationDescription = null;
        poiStatusActivity.mDividerOpenTime = null;
    }
}
