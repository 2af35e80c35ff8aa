/*
 * Shows a guide screen that leads to adding a poster, with one of two entry views shown depending
 * on screen height. onCreate binds the layout through ButterKnife and makes only one of
 * mPosterAdd1 or mPosterAdd2 visible. A tap on either entry logs a click event, routes to the
 * add-poster page and finishes this screen. onResume records a page view under the same page id
 * that both click events use, and the back control logs its own event before the normal back
 * handling runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils;

import pnf.this_.object.does.not.Exist;

public class PosterGuideActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int MIN_HEIGHT = 1280;
    /**
     * Filled by PosterGuideActivity_ViewBinding as a plain View, so any widget type works at this
     * id; mPosterAdd2 must be a Button.
     */
    @BindView(R.id.poster_add1)
    public View mPosterAdd1;
    @BindView(R.id.poster_add2)
    public Button mPosterAdd2;

    public PosterGuideActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c2af9e8525a3b53075f284b979673cc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c2af9e8525a3b53075f284b979673cc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1d443a78d2dead894d6ba854f481a608", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1d443a78d2dead894d6ba854f481a608", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The flag is set on the decor view only on API 16 and above; older devices skip this and
        // keep their default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_poster_guide);
        // bind must follow setContentView, because the lookup searches the window's decor view;
        // calling it earlier would fail the required-view lookups.
        ButterKnife.bind(this);
        // Tall screens show the full entry, shorter ones the compact button
        if (DensityUtils.getScreenHeight(this) >= 1280) {
            // A height of exactly 1280 counts as tall because the test is >=; a height of 1279
            // falls through and shows mPosterAdd2 instead.
            this.mPosterAdd1.setVisibility(View.VISIBLE);
            this.mPosterAdd2.setVisibility(View.GONE);
            return;
        }
        this.mPosterAdd1.setVisibility(View.GONE);
        this.mPosterAdd2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58f4b7456c5d00b256dc589f45a85ef1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58f4b7456c5d00b256dc589f45a85ef1", new Class[0], Void.TYPE);
            return;
        }
        // The page view is logged before super.onResume(), under the same page id that tags both
        // click events below.
        OceanTracker.pageView(this, "c_e6sf06ia");
        super.onResume();
    }

    /**
     * The binding routes both entry views here; the view argument is not inspected, so either tap
     * has the same effect.
     */
    @OnClick({2131690054, 2131690055})
    public void onViewClicked(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "88f5f3dc6ef0456da1399126420cb6e1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "88f5f3dc6ef0456da1399126420cb6e1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        OceanTracker.clickEvent(this, "c_e6sf06ia", "b_l23vqhr9").build().send();
        Router.getInstance().build("/shopDecoration/addPoster").navigate(this);
        // finish() removes the guide, so returning from the add-poster page does not land back on
        // it.
        finish();
    }

    @OnClick({2131690048})
    public void onBackClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8283eaef22fc7e1b1eb054c172096f3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8283eaef22fc7e1b1eb054c172096f3a", new Class[0], Void.TYPE);
            return;
        }
        // The event is sent before onBackPressed, which may finish the activity.
        OceanTracker.clickEvent(this, "c_e6sf06ia", "b_o1hff7rk").build().send();
        onBackPressed();
    }
}
