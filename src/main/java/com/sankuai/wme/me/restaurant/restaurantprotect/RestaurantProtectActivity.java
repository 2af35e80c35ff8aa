/*
 * Hosts the restaurant protection screen: it inflates the layout, binds the root view, and then
 * builds a view object around that root plus a presenter that uses it. The presenter is registered
 * as a lifecycle observer, so it follows this activity's lifecycle events. Opening the screen also
 * stores true under key_restaurant_close_protect_tip through SpHelper.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.sp.SpHelper;

public class RestaurantProtectActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private RestaurantProtectInteraction.PresenterInterface mPresenterImp;
    private RestaurantProtectInteraction.ViewInterface mViewImp;

    @BindView(R.id.restaurant_protect_root)
    public View mRoot;

    static {
        PaladinResolver.register("c1d17c462c838e0bd55d935029f9dc3a");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b51fda34b0287fd03e00a7308a23a5e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b51fda34b0287fd03e00a7308a23a5e6");
            return;
        }
        // The order matters. The layout must be set before ButterKnife.bind can find
        // restaurant_protect_root, and init reads mRoot, so init must run after binding.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.restaurant_protect_main_ly));
        ButterKnife.bind(this);
        init();
        // This is written on every onCreate, not only the first time the screen opens.
        SpHelper.getInstance().putBoolean("key_restaurant_close_protect_tip", true);
    }

    private void init(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b6c96cb97ccb1a030ae2a1a3dea14a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b6c96cb97ccb1a030ae2a1a3dea14a8");
            return;
        }
        mViewImp = new RestaurantProtectViewImp(mRoot, this);
        // The presenter gets the view object built on the previous line together with this
        // activity's network tag.
        mPresenterImp = new RestaurantProtectPresenterImp(mViewImp, this, getNetWorkTag());
        // addObserver takes a LifecycleObserver, so the presenter receives this activity's
        // lifecycle callbacks without this class making explicit calls.
        getLifecycle().addObserver(mPresenterImp);
    }
}
