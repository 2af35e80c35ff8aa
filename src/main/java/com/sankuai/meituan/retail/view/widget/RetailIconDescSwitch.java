/*
 * Compound row that inflates an icon, title, description and SwitchCompat layout, takes its texts
 * and icon from XML attributes, and passes switch clicks to a SwitchCheckedListener. setChecked
 * moves the switch silently, since only clicks reach the listener.
 */
package com.sankuai.meituan.retail.view.widget;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @description 左:Icon, 右:Title 文字加描述文字, 最右侧为Switch的自定义view
 */
public class RetailIconDescSwitch extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.shop_title)
    public TextView mShopTitle;
    @BindView(R.id.shop_desc)
    public TextView mShopDesc;
    @BindView(R.id.shop_switch)
    public SwitchCompat mShopSwitch;
    @BindView(R.id.shop_icon)
    public ImageView mIcon;

    public SwitchCheckedListener listener;

    static {
        Paladin.record(-8865489804717852453L);
    }

    public RetailIconDescSwitch(@NonNull Context context) {
        this(context, null);
    }

    public RetailIconDescSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailIconDescSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout has to be inflated before ButterKnife.bind can find the four bound children.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_icon_title_desc_switch), this);

        ButterKnife.bind(this, this);

        if (attrs != null) {
            // The getString and getResourceId indexes refer to positions in this array: 0
            // description, 1 icon, 2 title.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.switchDesc, R.attr.switchIconId,
                    R.attr.switchTitle});
            String title = typedArray.getString(2);
            mShopTitle.setText(title);
            String desc = typedArray.getString(0);
            mShopDesc.setText(desc);
            // -1 means the icon attribute was not given, so the layout's default image stays.
            int iconId = typedArray.getResourceId(1, -1);
            if (iconId != -1) {
                mIcon.setImageResource(iconId);
            }
            // Recycling hands the array back to the framework; reading it afterwards is not
            // allowed.
            typedArray.recycle();
        }
        mShopSwitch.setOnClickListener(new OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // CompoundButton toggles before invoking the click listener, so isChecked
                    // already holds the new state; unlike the checkbox row, clicks report both
                    // true and false.
                    listener.onCheckedChanged(mShopSwitch.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean isChecked) {
        mShopSwitch.setChecked(isChecked);
    }

    public void setOnCheckedChangeListener(SwitchCheckedListener listener) {
        this.listener = listener;
    }

    public interface SwitchCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

}
