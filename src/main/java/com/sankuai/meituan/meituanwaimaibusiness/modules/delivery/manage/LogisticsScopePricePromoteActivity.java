/*
 * Shows a title-less screen that explains logistics-scope pricing and the map legend, and its
 * close button ends it. onCreate requests the no-title feature, sets the layout, lets ButterKnife
 * fill the five @InjectView fields, then calls init, which needs those fields. init builds the
 * text rows at run time: two price lines go into llPricePromoteContainer and three icon-and-label
 * rows go into llMapIntroduceContainer. Every row is white 14sp text with a 30dp bottom margin.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.internal.LinkedHashTreeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseFragmentActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class LogisticsScopePricePromoteActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.ll_price_promote_container)
    public LinearLayout llPricePromoteContainer;
    @InjectView(R.id.ll_map_introduce_container)
    public LinearLayout llMapIntroduceContainer;
    @InjectView(R.id.btn_close_price_promote)
    public Button btnClosePricePromote;
    @InjectView(R.id.txt_map_introduce)
    public TextView txtMapIntroduce;
    @InjectView(R.id.txt_price_promote)
    public TextView txtPricePromote;

    public LogisticsScopePricePromoteActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "062612094a7c09fe22c24cc563439af9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "062612094a7c09fe22c24cc563439af9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "94b29cec9e22412223247e19a7e0f155", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "94b29cec9e22412223247e19a7e0f155", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Feature 1 is the no-title window feature. Android requires window features before any
        // content is set, so this call must come before setContentView.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_price_promote);
        // Runs after setContentView so the ids resolve, and before init, which dereferences the
        // injected views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a5d96c83eabf253a1dfff3409b091e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a5d96c83eabf253a1dfff3409b091e9", new Class[0], Void.TYPE);
            return;
        }
        // The close button only finishes this activity; no result is set.
        this.btnClosePricePromote.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fe94e227f39a902b8ce21db96ca1fee3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fe94e227f39a902b8ce21db96ca1fee3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                LogisticsScopePricePromoteActivity.this.finish();
            }
        });
        ArrayList arrayList = new ArrayList();
        arrayList.add(getString(R.string.logistics_scope_price_one));
        arrayList.add(getString(R.string.logistics_scope_price_two));
        // Unit 1 is dip, so the value is 30 times the display density, truncated by the cast. For
        // example, 30 × 2.0 = 60 px and 30 × 1.5 = 45 px. Both row loops share this margin.
        int dp2px = (int) TypedValue.applyDimension(1, 30.0f, getResources().getDisplayMetrics());
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textView = new TextView(this, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Only the bottom margin is
            // set, so the last row also keeps 30dp below it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(0, 0, 0, dp2px);
            textView.setLayoutParams(layoutParams);
            textView.setText((CharSequence) arrayList.get(i));
            textView.setTextColor(getResources().getColor(R.color.white));
            // The size is in sp, the default unit of setTextSize(float).
            textView.setTextSize(14.0f);
            this.llPricePromoteContainer.addView(textView);
        }
        // Keys are drawable ids and values are labels. This Gson map iterates in insertion order,
        // so the rows appear as invalid, effective, then shop centre. A repeated drawable id would
        // replace the earlier label.
        LinkedHashTreeMap linkedHashTreeMap = new LinkedHashTreeMap();
        linkedHashTreeMap.put(Integer.valueOf(R.drawable.ic_logistic_scope_map_invalid), getString(R.string.logistics_scope_map_invalid));
        linkedHashTreeMap.put(Integer.valueOf(R.drawable.ic_logistic_scope_map_effctive), getString(R.string.logistics_scope_map_effective));
        linkedHashTreeMap.put(Integer.valueOf(R.drawable.ic_logistic_scope_map_shop), getString(R.string.logistics_scope_map_shop_center));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashTreeMap.entrySet()) {
            TextView textView2 = new TextView(this, null);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.setMargins(0, 0, 0, dp2px);
            textView2.setLayoutParams(layoutParams2);
            textView2.setText((CharSequence) entry.getValue());
            textView2.setTextColor(getResources().getColor(R.color.white));
            textView2.setTextSize(14.0f);
            textView2.setGravity(Gravity.CENTER_VERTICAL);
            // The key's drawable sits to the left of the text at its intrinsic size. The padding
            // set next is 20 raw pixels, not dp, so the gap looks smaller on denser screens.
            textView2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(((Integer) entry.getKey()).intValue()), null, null, null);
            textView2.setCompoundDrawablePadding(20);
            this.llMapIntroduceContainer.addView(textView2);
        }
    }
}
