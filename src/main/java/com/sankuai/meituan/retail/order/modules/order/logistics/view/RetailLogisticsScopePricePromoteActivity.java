/*
 * Shows a full-screen delivery price notice with two lines of explanation, a legend of three map
 * icons with their captions, and a close button that ends the activity. The rows are built at
 * runtime into two containers. onCreate sets up the window, inflates the layout and binds the
 * views, then init adds the listener and the rows.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.internal.LinkedHashTreeMap;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>配送价格提示<p/>
 */
public class RetailLogisticsScopePricePromoteActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3243396178642765672L);
    }

    /**
     * ButterKnife.bind in onCreate fills these fields, and they stay null before that call.
     */
    @BindView(R.id.txt_price_promote)
    public TextView txtPricePromote;
    @BindView(R.id.ll_price_promote_container)
    public LinearLayout llPricePromoteContainer;
    @BindView(R.id.txt_map_introduce)
    public TextView txtMapIntroduce;
    @BindView(R.id.btn_close_price_promote)
    public Button btnClosePricePromote;
    @BindView(R.id.ll_map_introduce_container)
    public LinearLayout llMapIntroduceContainer;

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Android 8.0 上不锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be in place before binding, and binding must finish before init, which
        // uses the containers and the button.
        setContentView(Paladin.trace(R.layout.retail_logistics_price_promote));
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btnClosePricePromote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each string becomes one white 14sp row in the price container, in list order.
        List<String> stringList = new ArrayList<>(); //存放说明文字列表

        stringList.add(getString(R.string.retail_order_logistics_scope_price_one));
        stringList.add(getString(R.string.retail_order_logistics_scope_price_two));

        // Converts 30dp to pixels for the current screen; at density 2.75, for example, this gives
        // 82.5, which the cast truncates to 82.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics()); //面板上各项的间距

        for (int i = 0; i < stringList.size(); i++) {
            TextView textView = new TextView(this, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a bottom margin is set, so the last row also has the gap below it.
            layoutParams.setMargins(0, 0, 0, margin);
            textView.setLayoutParams(layoutParams);
            textView.setText(stringList.get(i));
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(14);
            llPricePromoteContainer.addView(textView);
        }

        // The map is keyed by drawable id, and Gson's LinkedHashTreeMap iterates in insertion
        // order, so the legend reads invalid, effective, shop centre. If two entries shared an
        // icon id, only the later caption would remain.
        Map<Integer, String> infoMap = new LinkedHashTreeMap<>();
        infoMap.put(Paladin.trace(R.drawable.retail_icon_logistic_scope_map_invalid), getString(R.string.retail_order_logistics_scope_map_invalid));
        infoMap.put(Paladin.trace(R.drawable.retail_icon_logistic_scope_map_effctive), getString(R.string.retail_order_logistics_scope_map_effective));
        infoMap.put(Paladin.trace(R.drawable.retail_icon_logistic_scope_map_shop), getString(R.string.retail_order_logistics_scope_map_shop_center));

        for (Map.Entry<Integer, String> entry : infoMap.entrySet()) { //显示说明 icon+文字
            TextView textView = new TextView(this, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, margin);
            textView.setLayoutParams(layoutParams);
            textView.setText(entry.getValue());
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(14);
            // Centres the caption vertically against the icon drawn at its left.
            textView.setGravity(Gravity.CENTER_VERTICAL);
            Drawable drawable = getResources().getDrawable(entry.getKey());
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // This gap between icon and text is 20 raw pixels, not dp, unlike the row margin.
            textView.setCompoundDrawablePadding(20);
            llMapIntroduceContainer.addView(textView);
        }
    }


}
