/*
 * Shows a page with no title bar whose only action is a close button that finishes the activity.
 * onCreate requests the window feature, inflates activity_logistics_dynamic_price and lets
 * ButterKnife fill btnCloseDynamicPrice. It then calls init, which attaches the click listener, so
 * init depends on injection having run first. Each method can be replaced at run time through the
 * PatchProxy check at its top.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseFragmentActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 提示动态调度页面.
 */
public class LogisticsDynamicPriceActivity extends BaseFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.inject in onCreate fills this field; it is null until then.
     */
    @InjectView(R.id.btn_close_dynamic_price)
    public Button btnCloseDynamicPrice;

    public LogisticsDynamicPriceActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ed0376c060a2f54ce33da2ad763cf6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ed0376c060a2f54ce33da2ad763cf6c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3f87ed44ee72e4c5f2fa92272cb123c1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3f87ed44ee72e4c5f2fa92272cb123c1", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The platform throws if requestWindowFeature comes after content has been set, so
            // this call must stay ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_logistics_dynamic_price);
            // Injection must follow setContentView, because the button is looked up in the
            // inflated layout.
            ButterKnife.inject(this);
            init();
        }

    }

    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1774b1ffdcd9850133f917651f3eeae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1774b1ffdcd9850133f917651f3eeae", new Class[0], Void.TYPE);
        } else {
            btnCloseDynamicPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing is the page's only behaviour, and no result is set for the caller.
                    finish();
                }
            });
        }

    }
}
