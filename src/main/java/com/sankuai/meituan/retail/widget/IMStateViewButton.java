/*
 * A compact button that shows the current chat state through its background, a dot image and a
 * label. Every constructor calls initView, which inflates the layout and caches the image and text
 * views. setState swaps all three for state 0 or 1.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMStateViewButton extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView stateImage;

    public TextView stateText;

    // 0 = online, 1 = busy
    public int state;

    static {
        Paladin.record(8062269522979524534L);
    }

    public IMStateViewButton(Context context) {
        this(context, null);
    }

    public IMStateViewButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IMStateViewButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_state_button_layout), this);
        this.stateImage = (ImageView) findViewById(R.id.state_img);
        this.stateText = (TextView) findViewById(R.id.state_text);
    }

    public void setState(int i) {
        // The value is stored even when it is outside 0 and 1, for example 2. The look then stays
        // as the last 0 or 1 call left it, or as the layout defines it if neither was ever set.
        this.state = i;
        switch (i) {
            case 0:
                // Background, image and label change together, so for state 0 all three show the
                // online resources.
                setBackgroundResource(Paladin.trace(R.drawable.retail_im_state_button_bg_online));
                this.stateImage.setImageResource(Paladin.trace(R.drawable.retail_product_im_state_drawable_green));
                this.stateText.setText(R.string.retail_product_im_state_online);
                return;
            case 1:
                setBackgroundResource(Paladin.trace(R.drawable.retail_im_state_button_bg_busy));
                this.stateImage.setImageResource(Paladin.trace(R.drawable.retail_product_im_state_drawable_red));
                this.stateText.setText(R.string.retail_product_im_state_busy);
                return;
            default:
                return;
        }
    }
}
