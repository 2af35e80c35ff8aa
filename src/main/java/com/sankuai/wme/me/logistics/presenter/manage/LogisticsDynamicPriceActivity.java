/*
 * Shows a title-less screen from activity_logistics_dynamic_price whose only behaviour is a close
 * button that finishes the activity. onCreate must set the content view before ButterKnife.bind,
 * and must bind before init, because init attaches the listener to the bound button.
 */
package com.sankuai.wme.me.logistics.presenter.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

public class LogisticsDynamicPriceActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind from the layout and null until onCreate has bound it.
     */
    @BindView(R.id.btn_close_dynamic_price)
    public Button btnCloseDynamicPrice;

    static {
        b.a("8d13b1aa73a477d18112f658554f5f29");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "823c11e7925e85ae09420e3083a2c1f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "823c11e7925e85ae09420e3083a2c1f2");
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, and window features must be requested before
        // content is set, so this comes first.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.activity_logistics_dynamic_price));
        // Needs the content view set above, otherwise the required button lookup throws.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fe8aa743d71523d8b639190d1c1ec00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fe8aa743d71523d8b639190d1c1ec00");
        } else {
            this.btnCloseDynamicPrice.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Without a PatchProxy replacement, a click simply finishes this activity.
                    if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bd6bf2ce8e3e413f3f9c50e799863d1c", 4611686018427387906L)) {
                        LogisticsDynamicPriceActivity.this.finish();
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bd6bf2ce8e3e413f3f9c50e799863d1c");
                    }
                }
            });
        }
    }
}
