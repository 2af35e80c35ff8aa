/*
 * Text view used as one day cell: it is always square, with its height forced to the width the
 * parent offers, and it carries a DateEntity that its owner sets and reads.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CalendarCell extends AppCompatTextView {

    static {
        Paladin.record(-7939663774537461435L);
    }

    /**
     * Date data bound to this cell; null until setDateEntity is called.
     */
    public DateEntity dateEntity;

    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarCell(Context context) {
        super(context);
    }

    public CalendarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "62f58aa0af6612a3d49aa9de135e4143", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "62f58aa0af6612a3d49aa9de135e4143");
            return;
        }

    }

    public CalendarCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size of the width spec is used, not the measured width, so a 100px spec gives a
        // 100x100 cell whatever the text height; under an UNSPECIFIED spec that size may be 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    public void setDateEntity(DateEntity dateEntity) {
        this.dateEntity = dateEntity;
    }

    public DateEntity getDateEntity() {
        return dateEntity;
    }

}
