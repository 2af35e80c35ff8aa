/*
 * Shows a full-screen guide for adding a poster. onCreate hides the status bar, inflates the
 * layout, binds views with ButterKnife and shows one of two add entries depending on screen
 * height. Tapping either entry records a click event, routes to the add-poster page and closes the
 * guide. Tapping the background records a different event and behaves as the back key, and
 * onResume records a page view on each return to the front.
 */
package com.sankuai.wme.decoration.poster;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils2;

public class PosterGuideActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int MIN_HEIGHT = 1280;
    /**
     * Only one of these two entries is visible at a time, and both route to onViewClicked.
     */
    @BindView(R.id.sv_add_poster_before)
    public View mPosterAdd1;
    @BindView(R.id.tv_add_poster_after)
    public Button mPosterAdd2;

    static {
        Paladin.record("bcd4b47b39a35a8f5c68eaabb2be788e");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2458b0a76bd2fdfa66ee841055e8b230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2458b0a76bd2fdfa66ee841055e8b230");
            return;
        }
        super.onCreate(savedInstanceState);
        // The fullscreen flag is defined only from JELLY_BEAN, so older devices keep their status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // SYSTEM_UI_FLAG_FULLSCREEN: hide the status bar
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
        setContentView(Paladin.trace(R.layout.activity_shop_poster_guide));
        // bind must follow setContentView, because it looks up mPosterAdd1 and mPosterAdd2 in the
        // inflated layout; before this call both are null.
        ButterKnife.bind(this);
        // Tall screens show the first entry, shorter ones the button instead
        if (DensityUtils2.getScreenHeight(this) >= 1280) {
            // The comparison is inclusive: at a height of exactly 1280 the first entry shows and
            // the button is gone, while at 1279 the button shows instead.
            this.mPosterAdd1.setVisibility(View.VISIBLE);
            this.mPosterAdd2.setVisibility(View.GONE);
            return;
        }
        this.mPosterAdd1.setVisibility(View.GONE);
        this.mPosterAdd2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d695fdcbc0edec3a71aff238eeb4da6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d695fdcbc0edec3a71aff238eeb4da6a");
            return;
        }
        // Runs on every resume, so returning to the guide from another screen records another page
        // view.
        OceanTracker.pageView(this, "c_e6sf06ia");
        super.onResume();
    }

    @OnClick({R.id.sv_add_poster_before, R.id.tv_add_poster_after})
    public void onViewClicked(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8b80af4b258a2be989e940991260c9b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8b80af4b258a2be989e940991260c9b7");
            return;
        }
        OceanTracker.event(this, "c_e6sf06ia", "b_l23vqhr9").asClick().send();
        // finish() follows navigate, so the guide leaves the back stack, and backing out of the
        // add-poster page does not return here.
        Router.getInstance().build("/shopDecoration/addPoster").navigate(this);
        finish();
    }

    @OnClick({R.id.disbale_click_bg})
    public void onBackClicked() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7a7c287ba67d0fac4e6847238fb955b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7a7c287ba67d0fac4e6847238fb955b9");
            return;
        }
        OceanTracker.event(this, "c_e6sf06ia", "b_o1hff7rk").asClick().send();
        // Delegates to onBackPressed, so a tap on the background takes the same path as the back
        // key.
        onBackPressed();
    }
}
