/*
 * Activity that shows a single layout, binds its close button through ButterKnife and finishes
 * itself when that button is clicked.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

public class RetailLogisticsDynamicPriceActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131427633)
    public Button btnCloseDynamicPrice;

    static {
        Paladin.record(-8735144034367827196L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView adds content, so this call
        // comes first.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        // A fixed orientation is requested on every API level except Android 8.0 (O), where it is
        // left as is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }
        setContentView(Paladin.trace(R.layout.retail_logistics_dynamic_price));
        // bind must follow setContentView so the button exists to be found, and it must precede
        // init, which dereferences btnCloseDynamicPrice.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        this.btnCloseDynamicPrice.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // finish ends only this activity.
                RetailLogisticsDynamicPriceActivity.this.finish();
            }
        });
    }
}
