/*
 * Shows a full-screen guide that presents one of two entry views depending on screen height.
 * Tapping either entry opens the poster detail route and closes this screen. The back control goes
 * through the normal back handling. The fields below are filled by ButterKnife.bind in onCreate,
 * so anything that reads them must run after that call.
 */
package com.sankuai.meituan.retail.view;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.DisplayUtil2;

public class RetailPosterGuideActivity extends BaseActivity {
    /**
     * Compared with DisplayUtil2.getScreenHeight. At this value or above, the FrameLayout entry
     * shows; below it, the Button entry shows.
     */
    public static final int MIN_HEIGHT = 1280;     //图片显示最小高度
    @BindView(R.id.poster_add1)
    public FrameLayout mPosterAdd1;
    @BindView(R.id.poster_add2)
    public Button mPosterAdd2;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-579859483531342487L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older devices keep their status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        setContentView(Paladin.trace(R.layout.retail_activity_shop_poster_guide));
        // Must follow setContentView, because binding looks the views up in the layout just set.
        // Without it, both fields stay null and the height check below throws.
        ButterKnife.bind(this);
        // Only one entry is ever visible. A height of 1920 or exactly 1280 shows mPosterAdd1,
        // while 1184 shows mPosterAdd2.
        if (DisplayUtil2.getScreenHeight(this) >= MIN_HEIGHT) {
            mPosterAdd1.setVisibility(View.VISIBLE);
            mPosterAdd2.setVisibility(View.GONE);
        } else {
            mPosterAdd1.setVisibility(View.GONE);
            mPosterAdd2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.poster_add1, R.id.poster_add2})
    public void onViewClicked(View view) {
        // When isSupport returns true, accessDispatch runs instead of the body, so no navigation
        // or finish happens here.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9b42d88a8bd6545c1c12141d0216f407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9b42d88a8bd6545c1c12141d0216f407");
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/detail").start(this);
            // Closing after starting the route removes the guide from the back stack, so backing
            // out of the detail screen does not return to it.
            finish();
        }
    }

    @OnClick(R.id.shop_back)
    public void onBackClicked() {
        onBackPressed();
    }
}
