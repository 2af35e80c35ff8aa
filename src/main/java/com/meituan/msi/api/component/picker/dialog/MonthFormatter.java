/*
 * Labels the month column, whose values are 0-based Calendar.MONTH numbers, as 1-based text
 * without padding: 0 shows as "1" and 11 as "12". When the patch hook reports support, the patched
 * result is returned instead.
 */
package com.meituan.msi.api.component.picker.dialog;

import android.widget.NumberPicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MonthFormatter implements NumberPicker.Formatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DatePickerDialog dialog;

    public MonthFormatter(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final String format(int value) {
        return PatchProxy.isSupport(new Object[]{new Integer(value)}, this, MonthFormatter.changeQuickRedirect, false, "ae16cf3c0d1d942c8b54cd3b4596a300", 4611686018427387904L) ? ((String) PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, MonthFormatter.changeQuickRedirect, false, "ae16cf3c0d1d942c8b54cd3b4596a300")) : ("" + (value + 1));
    }
}
