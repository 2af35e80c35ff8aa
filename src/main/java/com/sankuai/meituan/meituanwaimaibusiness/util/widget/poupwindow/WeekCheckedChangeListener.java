/*
 * Keeps the popup's selection map in step with its checkboxes. One instance is attached to all
 * seven boxes; on each change it finds the box by view id and stores that box's current checked
 * state under the matching key 1 to 7. Ids it does not recognise are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public final class WeekCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FoodSelectWeekPoupWindow window;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy supplies a replacement, the boolean is passed boxed as a Byte of 1 or 0,
        // and the switch below is skipped.
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "09985369e5522f3d4769162c009bb9e4", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "09985369e5522f3d4769162c009bb9e4", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The switch keys on the R.id.checkbox_N ids used by the binding class; for example,
        // unchecking the box with id checkbox_3 stores false under key 3.
        switch (compoundButton.getId()) {
            case R.id.checkbox_1:
                // The value is read again from the holder's field instead of taken from the
                // callback's boolean; the two agree when that field is the box that fired.
                this.window.selectedWeeks.put(1, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox1.isChecked());
                return;
            case R.id.checkbox_2:
                this.window.selectedWeeks.put(2, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox2.isChecked());
                return;
            case R.id.checkbox_3:
                this.window.selectedWeeks.put(3, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox3.isChecked());
                return;
            case R.id.checkbox_4:
                this.window.selectedWeeks.put(4, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox4.isChecked());
                return;
            case R.id.checkbox_5:
                this.window.selectedWeeks.put(5, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox5.isChecked());
                return;
            case R.id.checkbox_6:
                this.window.selectedWeeks.put(6, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox6.isChecked());
                return;
            case R.id.checkbox_7:
                this.window.selectedWeeks.put(7, FoodSelectWeekPoupWindow.getViewHolder(this.window).checkbox7.isChecked());
                return;
            default:
                return;
        }
    }

    public WeekCheckedChangeListener(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow) {
        this.window = foodSelectWeekPoupWindow;
    }
}
