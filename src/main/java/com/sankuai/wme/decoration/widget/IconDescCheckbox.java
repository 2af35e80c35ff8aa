/*
 * Row layout with an icon, a title, a description, a state label and a ShopCheckbox. It is
 * inflated and bound in the three-argument constructor, which the other two constructors call.
 * Optional XML attributes fill the title, description and icon. A user tap reports the new checked
 * state to checkedChangeListener. setChecked changes the state from code without notifying it.
 */
package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class IconDescCheckbox extends FrameLayout {

    static {
        Paladin.record(-6610248863225101351L);
    }

    @BindView(R.id.shop_title)
    public TextView mShopTitle;

    @BindView(R.id.shop_desc)
    public TextView mShopDesc;

    @BindView(R.id.shop_compound_btn)
    public ShopCheckbox mCheckBox;

    @BindView(R.id.shop_icon)
    public ImageView mIcon;

    @BindView(R.id.shop_state)
    public TextView mShopState;

    public interface CheckboxCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public CheckboxCheckedListener checkedChangeListener;

    public IconDescCheckbox(@NonNull Context context) {
        this(context, null);
    }

    public IconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconDescCheckbox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.icon_title_desc_checkbox), this);
        ButterKnife.bind(this, this);

        if (attrs != null) {
            // Values are read by their position in this array: 0 is the description, 1 the icon id
            // and 2 the title.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.shopCheckboxDesc, R.attr.shopCheckboxIconId, R.attr.shopCheckboxTitle});
            String title = typedArray.getString(2);
            mShopTitle.setText(title);
            String desc = typedArray.getString(0);
            mShopDesc.setText(desc);

            // -1 stands for no icon attribute, so the icon from the layout stays.
            int id = typedArray.getResourceId(1, -1);
            if (id != -1) {
                mIcon.setImageResource(id);
            }
            // Returns the TypedArray to the system for reuse once the reads are done.
            typedArray.recycle();
        }
        // Listens for clicks, not check changes. By the time this runs the checkbox has toggled,
        // so isChecked gives the new state, and setChecked never reaches the listener.
        mCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(mCheckBox.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
        // The state label is shown only while checked.
        mShopState.setVisibility(checked ? View.VISIBLE : View.GONE);
    }


    public void setOnCheckedChangeListener(CheckboxCheckedListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
