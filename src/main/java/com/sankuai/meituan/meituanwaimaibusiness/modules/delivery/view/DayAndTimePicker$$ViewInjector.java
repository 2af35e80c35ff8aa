/*
 * Binds and unbinds the three wheel views of DayAndTimePicker for ButterKnife. inject looks each
 * view up by its layout id through the given finder and stores it in the picker's public field,
 * and reset sets the same three fields back to null. The constructor and both static methods first
 * ask PatchProxy whether a replacement is registered under changeQuickRedirect; if so, they hand
 * the call to it and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.view;

import butterknife.ButterKnife;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class DayAndTimePicker$$ViewInjector {

    /**
     * Shared by every instance and passed to each PatchProxy check in this class; nothing here
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DayAndTimePicker$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "928cc301a8674b3999a7efb9a86fbc2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "928cc301a8674b3999a7efb9a86fbc2e", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the view tree to search. Each findRequiredView call fails through ButterKnife when
     * its id is absent, and the quoted field name goes into that error. A layout lacking any of
     * the three ids therefore stops injection at that view.
     */
    public static void inject(ButterKnife.Finder finder, DayAndTimePicker dayAndTimePicker, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, dayAndTimePicker, obj}, null, changeQuickRedirect, true, "e1c303f54e41b1eb5e3f22555d3e189e", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, DayAndTimePicker.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, dayAndTimePicker, obj}, null, changeQuickRedirect, true, "e1c303f54e41b1eb5e3f22555d3e189e", new Class[]{ButterKnife.Finder.class, DayAndTimePicker.class, Object.class}, Void.TYPE);
            return;
        }
        dayAndTimePicker.mDayWheel = (WheelListView) finder.findRequiredView(obj, R.id.day_wheel, "field 'mDayWheel'");
        dayAndTimePicker.mHourWheel = (WheelListView) finder.findRequiredView(obj, R.id.hour_wheel, "field 'mHourWheel'");
        dayAndTimePicker.mMinuteWheel = (WheelListView) finder.findRequiredView(obj, R.id.minute_wheel, "field 'mMinuteWheel'");
    }

    /**
     * Clears the picker's references to its wheels; j() in the picker assigns the same fields
     * again whenever it builds a new view.
     */
    public static void reset(DayAndTimePicker dayAndTimePicker) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dayAndTimePicker}, null, changeQuickRedirect, true, "3805abb23bdba409b711f23fa5e3e971", 4611686018427387904L, new Class[]{DayAndTimePicker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dayAndTimePicker}, null, changeQuickRedirect, true, "3805abb23bdba409b711f23fa5e3e971", new Class[]{DayAndTimePicker.class}, Void.TYPE);
            return;
        }
        dayAndTimePicker.mDayWheel = null;
        dayAndTimePicker.mHourWheel = null;
        dayAndTimePicker.mMinuteWheel = null;
    }
}
