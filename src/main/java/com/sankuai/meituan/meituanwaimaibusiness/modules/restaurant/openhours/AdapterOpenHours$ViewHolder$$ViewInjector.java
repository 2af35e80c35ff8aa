/*
 * Binds the three row views of an AdapterOpenHours.ViewHolder and clears them again: inject looks
 * up the start and end TextViews and the delete ImageView by id through the ButterKnife Finder,
 * with obj as the root, and reset sets the same three fields to null. The constructor and both
 * static methods first ask PatchProxy.isSupport and, when it is true, hand their arguments to
 * PatchProxy.accessDispatch instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AdapterOpenHours$ViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdapterOpenHours$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2723c3ec7165fc9bc40805ca920111a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2723c3ec7165fc9bc40805ca920111a5", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, AdapterOpenHours.ViewHolder viewHolder, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "68ab6d2c68a2e023bd60148e5a5dba5f", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, AdapterOpenHours.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "68ab6d2c68a2e023bd60148e5a5dba5f", new Class[]{ButterKnife.Finder.class, AdapterOpenHours.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView gets a description naming the field, which ButterKnife puts in the
        // exception it throws when the id is absent, so a layout missing one of these ids fails
        // here instead of leaving a null field.
        viewHolder.start = (TextView) finder.findRequiredView(obj, R.id.txt_adapter_open_hours_start, "field 'start'");
        viewHolder.end = (TextView) finder.findRequiredView(obj, R.id.txt_adapter_open_hours_end, "field 'end'");
        viewHolder.delete = (ImageView) finder.findRequiredView(obj, R.id.img_adapter_open_hours_delete, "field 'delete'");
    }

    public static void reset(AdapterOpenHours.ViewHolder viewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder}, null, changeQuickRedirect, true, "42190c5f09b0fdf4190adcf56606f2df", 4611686018427387904L, new Class[]{AdapterOpenHours.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, null, changeQuickRedirect, true, "42190c5f09b0fdf4190adcf56606f2df", new Class[]{AdapterOpenHours.ViewHolder.class}, Void.TYPE);
            return;
        }
        // After reset the holder has no views; it needs a fresh inject before use.
        viewHolder.start = null;
        viewHolder.end = null;
        viewHolder.delete = null;
    }
}
