/*
 * Two-button selector. The constructor inflates its layout into this LinearLayoutCompat and sets
 * the background. It wires each TextView so a click selects it, clears the other and reports index
 * 0 or 1 to the optional listener. The first button starts selected, and both labels come from two
 * custom XML attributes.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 两态选择按钮
 */
public class TwoStateToggleButton extends LinearLayoutCompat {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5219520583853884893L);
    }

    public TextView firstButton;  //第一个按钮

    public TextView secondButton;  //第二个按钮

    public TagClickListener<Integer> clickListener;

    public void setClickListener(TagClickListener<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    public TwoStateToggleButton(Context context) {
        // The shorter constructors chain to the three-argument one, passing a null attribute set
        // and style 0, so all setup lives there.
        this(context, null);
    }

    public TwoStateToggleButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TwoStateToggleButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        LayoutInflater.from(getContext()).inflate(
                Paladin.trace(R.layout.retail_common_two_state_toggle_button),
                this, true);

        this.setBackgroundResource(Paladin.trace(R.drawable.retail_common_two_state_toggle_btn_bg));

        //init buttons
        firstButton = (TextView) findViewById(R.id.retail_two_state_toggle_btn_first);
        // Only the first button is marked selected at start; the selected states of the two
        // TextViews are the only record of the current choice.
        firstButton.setSelected(true);//默认选择第一个
        secondButton = (TextView) findViewById(R.id.retail_two_state_toggle_btn_second);

        firstButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                //选择器
                firstButton.setSelected(true);
                // The listener is called even when the clicked button was already selected, so a
                // repeated click on the same choice is reported again.
                secondButton.setSelected(false);

                if (clickListener != null) {
                    clickListener.onTagClick(view, 0);
                }
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                //选择器
                firstButton.setSelected(false);
                secondButton.setSelected(true);

                if (clickListener != null) {
                    clickListener.onTagClick(view, 1);
                }
            }
        });

        //读取写在xml中的属性
        TypedArray a = context.obtainStyledAttributes(
                attributeSet, new int[]{R.attr.retail_common_first_text, R.attr.retail_common_second_text});
        // Indices 0 and 1 follow the order of the attribute array above; an attribute with no
        // value gives null, which setText shows as empty text.
        String firstText = a.getString(0);
        firstButton.setText(firstText);     //初始化文字
        String secondText = a.getString(1);
        secondButton.setText(secondText);
        // Both labels are read before recycle, since the array must not be used after it is
        // recycled.
        a.recycle();


    }


}
