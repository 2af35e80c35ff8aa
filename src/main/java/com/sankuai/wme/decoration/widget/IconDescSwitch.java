/*
 * Row layout with an icon, a title, a description and a SwitchCompat. It is inflated and bound in
 * the three-argument constructor, which the other two constructors call. Optional XML attributes
 * fill the title, description and icon. A user tap reports the switch's new state to
 * checkedChangeListener, and setChecked changes it without notifying the listener.
 */
package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IconDescSwitch extends FrameLayout {

    static {
        Paladin.record(1750385167132539635L);
    }

    @BindView(R.id.shop_title)
    public TextView mShopTitle;

    @BindView(R.id.shop_desc)
    public TextView mShopDesc;

    @BindView(R.id.shop_switch)
    public SwitchCompat mShopSwitch;

    @BindView(R.id.shop_icon)
    public ImageView mIcon;

    public interface SwitchCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public SwitchCheckedListener checkedChangeListener;

    public IconDescSwitch(@NonNull Context context) {
        this(context, null);
    }

    public IconDescSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconDescSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.icon_title_desc_switch), this);
        ButterKnife.bind(this, this);

        if (attrs != null) {
            // Read by position: 0 is the description, 1 the icon id and 2 the title.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.switchDesc, R.attr.switchIconId, R.attr.switchTitle});
            String title = typedArray.getString(2);
            mShopTitle.setText(title);
            String desc = typedArray.getString(0);
            mShopDesc.setText(desc);

            // -1 means the attribute was not given, so the layout's icon stays.
            int id = typedArray.getResourceId(1, -1);
            if (id != -1) {
                mIcon.setImageResource(id);
            }
            typedArray.recycle();
        }
        // A click listener rather than a check-change listener, so only user taps report.
        // isChecked already holds the toggled value.
        mShopSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(mShopSwitch.isChecked());
                }
            }
        });
    }

    /**
     * Changes the switch without any callback, because the listener above reacts only to clicks.
     */
    public void setChecked(boolean checked) {
        mShopSwitch.setChecked(checked);
    }


    public void setOnCheckedChangeListener(SwitchCheckedListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
