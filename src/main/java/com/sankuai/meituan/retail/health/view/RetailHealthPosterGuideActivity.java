/*
 * Shows a full-screen guide page for adding a poster and picks one of two add controls by screen
 * height. Either add control opens the poster detail route and closes this guide, and the back
 * control acts like the system back key. ButterKnife binds the views from the layout before the
 * height check reads them.
 */
package com.sankuai.meituan.retail.health.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.DisplayUtil2;

public class RetailHealthPosterGuideActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MIN_HEIGHT = 1280;

    @BindView(R.id.poster_add1)
    public FrameLayout mPosterAdd1;

    @BindView(R.id.poster_add2)
    public Button mPosterAdd2;

    static {
        Paladin.record(-3212426677326359275L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Hide the status bar
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
        setContentView(Paladin.trace(R.layout.retail_health_activity_shop_poster_guide));
        // Binding must come before the visibility calls, because mPosterAdd1 and mPosterAdd2 stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this);
        // Tall screens get the framed add button, shorter ones the plain button
        if (DisplayUtil2.getScreenHeight(this) >= 1280) {
            this.mPosterAdd1.setVisibility(View.VISIBLE);
            this.mPosterAdd2.setVisibility(View.GONE);
            return;
        }
        this.mPosterAdd1.setVisibility(View.GONE);
        this.mPosterAdd2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both add controls share this handler, and the view argument is not read.
     */
    @OnClick({R.id.poster_add1, R.id.poster_add2})
    public void onViewClicked(View view) {
        MemoryGcHook.createRoute(PageContext.getInstance(), "/health/shopDecoration/poster/detail").open(this);
        // Finishing takes the guide off the back stack, so coming back from the detail page does
        // not show it again.
        finish();
    }

    @OnClick({R.id.shop_back})
    public void onBackClicked() {
        onBackPressed();
    }
}
