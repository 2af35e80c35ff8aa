/*
 * An image view used as a two-state toggle. It implements Checkable and shows its state by
 * swapping its background between an open icon and a closed icon.
 */
package com.sankuai.meituan.sla.mealtime.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public class SLASwitch extends AppCompatImageView implements Checkable {
    public boolean checked = false;

    public SLASwitch(Context context) {
        super(context);
        // Each constructor calls setChecked with the initial false, so the closed icon is drawn
        // from the start.
        setChecked(checked);
    }

    public SLASwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setChecked(checked);
    }

    public SLASwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChecked(checked);
    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.icon_stock_open)));
        } else {
            setBackground(TextResources.getDrawable(Paladin.trace(R.drawable.icon_stock_close)));
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // This goes through setChecked, so the background is refreshed along with the flag.
        setChecked(!checked);
    }
}
