/*
 * Binds the three wheel views of a PosterEffectiveDatePicker from an inflated view and later
 * releases them. The constructor looks up the year, month and day wheels by id and assigns them to
 * the picker's public fields, failing if any is missing or is not a WheelListView. unbind nulls
 * those fields once and throws if called again. Both methods defer to a PatchProxy patch when one
 * is registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class PosterEffectiveDatePicker_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Picker being bound; null after unbind, which is how a repeated call is detected.
     */
    private PosterEffectiveDatePicker picker;

    @UiThread
    public PosterEffectiveDatePicker_ViewBinding(PosterEffectiveDatePicker target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "1231b9420afc229b50325bec22da90fc", 6917529027641081856L, new Class[]{PosterEffectiveDatePicker.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "1231b9420afc229b50325bec22da90fc", new Class[]{PosterEffectiveDatePicker.class, View.class}, Void.TYPE);
            return;
        }
        this.picker = target;
        // Each lookup throws if its id is missing under source or the view is not a WheelListView;
        // the quoted text names the field in that error.
        target.yearListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_year, "field 'yearListView'", WheelListView.class);
        target.monthListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_month, "field 'monthListView'", WheelListView.class);
        target.dayListView = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_day, "field 'dayListView'", WheelListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d5f875e29ee28f1446f600b19339f56b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d5f875e29ee28f1446f600b19339f56b", new Class[0], Void.TYPE);
            return;
        }
        // Clearing the stored picker first makes a second call fall through to the
        // IllegalStateException below.
        PosterEffectiveDatePicker target = this.picker;
        if (target != null) {
            this.picker = null;
            target.yearListView = null;
            target.monthListView = null;
            target.dayListView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
