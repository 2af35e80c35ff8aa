/*
 * Shows a guide overlay over a screen. It loads the highlight layout and hands it any region list
 * passed in the launching intent. It then builds a one-line caption panel from a newly created
 * LayerBean and adds it to that layout at the bean's x and y offsets.
 */
package com.sankuai.wme.asg.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.view.highlight.HighLightLayout;

import java.util.ArrayList;

public class HighLightBaseActivity extends AppCompatActivity {

    /**
     * Intent key for the parcelable region list read in onCreate; callers must use this exact key
     * or no regions are applied.
     */
    public static final String EXTRA_REGION_LIST = "extra_region_list";
    public static ChangeQuickRedirect changeQuickRedirect;
    public HighLightLayout highLightLayout;

    static{
        Paladin.record(-338771263110510287L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_high_light));
        // Null when the intent lacks the extra; the layout then keeps the regions it already had.
        ArrayList highLightRegionList = getIntent().getParcelableArrayListExtra(EXTRA_REGION_LIST);
        highLightLayout = (HighLightLayout) findViewById(R.id.highLightLayout);
        if(highLightRegionList != null){
            highLightLayout.setRegions(highLightRegionList);
        }
        LinearLayout layout = new LinearLayout(HighLightBaseActivity.this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The bean supplies the title, background colour and position used below; only the title
        // is overridden here.
        LayerBean layerBean = LayerBean.create();
        layerBean.title = "Step1：点这里，我们一起找到门店信息的入口～";

        TextView textView = new TextView(HighLightBaseActivity.this);
        textView.setText(layerBean.title);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        // Color.parseColor throws IllegalArgumentException if layerBgColor is not a colour string
        // it accepts, so a bad bean value fails onCreate.
        textView.setBackgroundColor(Color.parseColor(layerBean.layerBgColor));
        layout.addView(textView);

        layout.setBackground(getDrawable(Paladin.trace(R.drawable.smart_layer_bg)));
        
        // Wrap-content sizing lets the panel grow to fit the caption; the bean's x and y are
        // applied as left and top margins, not as absolute coordinates.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = layerBean.getX();
        params.topMargin = layerBean.getY();
        highLightLayout.addView(layout,params);
    }
}
