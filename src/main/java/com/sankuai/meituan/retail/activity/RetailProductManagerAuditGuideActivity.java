/*
 * Shows a full-screen guide image in portrait that closes when tapped. onCreate inflates the
 * layout, binds the image and sets the tap-to-close listener, then initData picks one of two
 * drawables from the "key_show_banner" extra, which is false when absent.
 */
package com.sankuai.meituan.retail.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;

public class RetailProductManagerAuditGuideActivity extends RetailBaseActivity {

    /**
     * Callers set this intent extra to true to get the image with the banner.
     */
    public static final String KEY_SHOW_BANNER = "key_show_banner";
    public ImageView imageView;

    static {
        Paladin.record(4640999493019349673L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(Paladin.trace(R.layout.retail_layout_product_manager_audit_guide));
        imageView = (ImageView) findViewById(R.id.retail_product_guide_iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetailProductManagerAuditGuideActivity.this.finish();
                // Passing zero animations right after finish makes the guide vanish without an
                // exit transition.
                RetailProductManagerAuditGuideActivity.this.overridePendingTransition(0, 0);
            }
        });
        initData();
    }

    private void initData() {
        boolean showBanner = getIntent().getBooleanExtra(KEY_SHOW_BANNER, false);
        // Guards against the view being absent from the layout, in which case no image is set.
        if (imageView != null) {
            if (showBanner) {
                imageView.setImageResource(Paladin.trace(R.drawable.retail_product_manager_audit_guide_with_banner));
            } else {
                imageView.setImageResource(Paladin.trace(R.drawable.retail_product_manager_audit_guide_without_banner));
            }
        }
    }
}
