/*
 * Shows a static help screen with no intent input. After the window, layout and view binding are
 * set up, init wires the close button to finish the activity. It then adds two price promotion
 * lines from string resources, and three map legend lines that each have an icon on the left. All
 * the added TextViews share one style: white, 14sp, full width, and a 30dp bottom margin. Each
 * method defers to a PatchProxy redirect when one is registered under its key.
 */
package com.sankuai.wme.me.logistics.presenter.manage;

import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogisticsScopePricePromoteActivity extends BaseActivity {

    @BindView(R.id.txt_map_introduce)
    public TextView txtMapIntroduce;


    @BindView(R.id.btn_close_price_promote)
    public Button btnClosePricePromote;

    @BindView(R.id.ll_map_introduce_container)
    public LinearLayout llMapIntroduceContainer;

    @BindView(R.id.txt_price_promote)
    public TextView txtPricePromote;

    @BindView(R.id.ll_price_promote_container)
    public LinearLayout llPricePromoteContainer;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("b4e34093d345e534e680799c6111c8c5");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5b7e43796e4dd32a8214781f1f2b183f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5b7e43796e4dd32a8214781f1f2b183f");
            return;
        }
        // Has to precede setContentView, since window features cannot be requested after content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_logistics_price_promote));
        // Must run before init, which uses btnClosePricePromote and both containers.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "dea34b3e9d9e89a15595eb47822acb18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "dea34b3e9d9e89a15595eb47822acb18");
            return;
        }
        btnClosePricePromote.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "a6fd61ed435a75080dc9b37833130c7d", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "a6fd61ed435a75080dc9b37833130c7d");
                    return;
                }
                LogisticsScopePricePromoteActivity.this.finish();
            }
        });

        // 价格促销说明
        List<String> pricePromoteIntroduces = new ArrayList<>();
        // Lines appear in the order they are added here, below any children the container layout
        // already declares.
        pricePromoteIntroduces.add(getString(R.string.logistics_scope_price_one));
        pricePromoteIntroduces.add(getString(R.string.logistics_scope_price_two));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // 30dp converted to whole pixels and used only as the bottom margin; for example, 45 at
        // density 1.5.
        int leftRightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics);

        for (int i = 0; i < pricePromoteIntroduces.size(); i++) {
            TextView txt = new TextView(this, null);
            LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pms.setMargins(0, 0, 0, leftRightMargin);
            txt.setLayoutParams(pms);
            txt.setText(pricePromoteIntroduces.get(i));
            txt.setTextColor(getResources().getColor(R.color.white));
            txt.setTextSize(14.0f);
            llPricePromoteContainer.addView(txt);
        }

        // 地图标识说明文案
        Map<Integer, String> mapIntroduce = new LinkedHashTreeMap<>();
        mapIntroduce.put(b.a(R.drawable.ic_logistic_scope_map_invalid), getString(R.string.logistics_scope_map_invalid));
        mapIntroduce.put(b.a(R.drawable.ic_logistic_scope_map_effctive), getString(R.string.logistics_scope_map_effective));
        mapIntroduce.put(b.a(R.drawable.ic_logistic_scope_map_shop), getString(R.string.logistics_scope_map_shop_center));

        for (Map.Entry<Integer, String> entry : mapIntroduce.entrySet()) {
            TextView txt = new TextView(this, null);
            LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pms.setMargins(0, 0, 0, leftRightMargin);
            txt.setLayoutParams(pms);
            txt.setText(entry.getValue());
            txt.setTextColor(getResources().getColor(R.color.white));
            txt.setTextSize(14.0f);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            // The key is used as the drawable resource ID, and the icon is drawn at its intrinsic
            // size to the left of the text.
            txt.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(entry.getKey()), null, null, null);
            // The padding value is in raw pixels, not dp, so the gap between icon and text changes
            // in visual size with screen density.
            txt.setCompoundDrawablePadding(20);
            llMapIntroduceContainer.addView(txt);
        }
    }
}
