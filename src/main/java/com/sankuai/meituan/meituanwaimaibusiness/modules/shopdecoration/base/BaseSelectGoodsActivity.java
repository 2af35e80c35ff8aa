/*
 * Base screen for picking goods and then ordering them. onCreate builds a
 * SelectGoodsViewController from the layout container and a data source that each subclass
 * supplies through createSelectGoodsApi. When the controller reports a confirmed selection,
 * confirmGoods hides the selected list, logs the click and adds a SortGoodsFragment into the same
 * container on the back stack. Back presses reach the controller first, onStart reloads categories
 * each time the screen becomes visible, and onStop removes whatever fragment sits in the
 * container. The controller field is shared by these lifecycle methods and exists only after
 * onCreate has run its normal path.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsControllerBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.SortGoodsFragment;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * Abstract because each subclass supplies its own goods source. The
 * SortGoodsFragment.PublishListener methods are not defined in this class.
 */
public abstract class BaseSelectGoodsActivity extends BaseTitleBackActivity implements SortGoodsFragment.PublishListener {
    /**
     * Also used as the back-stack entry name for the sort fragment's transaction.
     */
    private static final String TAG = "BaseSelectGoodsActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in onCreate; it is null before that, or when a redirect skips onCreate's body,
     * which is why onStart checks it.
     */
    protected SelectGoodsViewController mSelectGoodsViewController;

    public BaseSelectGoodsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06b779ec46c337e9f2e81a86821040df", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06b779ec46c337e9f2e81a86821040df", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a7a207c9702670b9e9e6807748d77872", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a7a207c9702670b9e9e6807748d77872", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before building the controller, because createSelectGoodsControllerBuilder
        // looks up R.id.boss_select_container with findViewById, which finds nothing until the
        // layout is set.
        setContentView(R.layout.activity_boss_select_goods);
        // createSelectGoodsApi is called here, inside onCreate, so whatever a subclass's data
        // source needs must already exist at this point.
        this.mSelectGoodsViewController = createSelectGoodsControllerBuilder().build();
        this.mSelectGoodsViewController.setConfirmListener(new SelectGoodsViewController.ConfirmListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onConfirm(ArrayList<WmProductSpuVo> selectedGoods) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{selectedGoods}, this, patchRedirect, false, "b5d0c0e33916f27e7b0ebbe2034e2982", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selectedGoods}, this, patchRedirect, false, "b5d0c0e33916f27e7b0ebbe2034e2982", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                // Routed through the activity's confirmGoods rather than handled inline, so a
                // subclass can override what confirming does.
                BaseSelectGoodsActivity.this.confirmGoods(selectedGoods);
            }
        });
        // Called once, after the controller is built and its confirm listener is attached.
        this.mSelectGoodsViewController.updateSelectedCount();
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9096f17ee5697107ab8baadf4c773c82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9096f17ee5697107ab8baadf4c773c82", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Guards against a controller that was never built because a redirect replaced onCreate.
        if (this.mSelectGoodsViewController != null) {
            // Runs on every start, so returning to the screen reloads the categories instead of
            // keeping the first result.
            this.mSelectGoodsViewController.loadCategories();
        }
    }

    @Override
    public void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45011971a6d7294a3b2a2052b4d34846", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45011971a6d7294a3b2a2052b4d34846", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Whenever the screen stops, the sort fragment is dropped, so coming back shows the
        // selection view rather than the sort step.
        hideSortFragment();
    }

    @NonNull
    public SelectGoodsControllerBuilder createSelectGoodsControllerBuilder() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the builder unbuilt, so an override can add settings before onCreate calls
        // build(). The container given here is the same view the sort fragment is later added
        // into.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83f7fb42892f40cb0932b197f00b46b5", 4611686018427387904L, new Class[0], SelectGoodsControllerBuilder.class) ? (SelectGoodsControllerBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83f7fb42892f40cb0932b197f00b46b5", new Class[0], SelectGoodsControllerBuilder.class) : new SelectGoodsControllerBuilder().setActivity(this).setGoodsDataSource(createSelectGoodsApi()).setContainer(findViewById(R.id.boss_select_container));
    }

    /**
     * Called once per onCreate; the result must not be null.
     */
    @NonNull
    public abstract SelectGoodsViewController.GoodsDataSource createSelectGoodsApi();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0d9b96a1bed17bbb3863e407ac08ddca", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0d9b96a1bed17bbb3863e407ac08ddca", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            // The toolbar up arrow is sent down the same path as the hardware back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7e369e0846b41aa8eed36213ce23fcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7e369e0846b41aa8eed36213ce23fcd", new Class[0], Void.TYPE);
        } else if (!this.mSelectGoodsViewController.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public void confirmGoods(ArrayList<WmProductSpuVo> selectedGoods) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{selectedGoods}, this, changeQuickRedirect, false, "1873ef04849a77f922707a2d6da831e6", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedGoods}, this, changeQuickRedirect, false, "1873ef04849a77f922707a2d6da831e6", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The selected list is hidden before the sort fragment is shown over the container.
        this.mSelectGoodsViewController.hideSelectedList();
        // Records a fixed click event for the confirm action; the identifiers are constants and do
        // not depend on the selection.
        SeedManager.getInstance().getSeedStore().savePmLog("50009971", "click_make_sure_product_for_boss_recommend", "click", new String[0]);
        SortGoodsFragment fragment = createSortGoods(selectedGoods);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // In order these are enter, exit, pop-enter and pop-exit. The sort fragment appears with
        // the dialog-show animation, and when its entry is popped it leaves with the
        // dialog-dismiss animation.
        transaction.setCustomAnimations(R.anim.anim_dialog_show, R.anim.anim_dialog_dismiss, R.anim.biz_in_from_right, R.anim.anim_dialog_dismiss);
        // add, not replace, keeps the controller's views underneath, and addToBackStack lets back
        // pop the fragment. commitAllowingStateLoss avoids the IllegalStateException that commit()
        // throws after state is saved, but the transaction is lost if the activity is recreated.
        transaction.add(R.id.boss_select_container, fragment).addToBackStack(TAG).commitAllowingStateLoss();
    }

    public void hideSortFragment() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaec29720813ba551a3bd6b8763450ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaec29720813ba551a3bd6b8763450ca", new Class[0], Void.TYPE);
        } else {
            // findFragmentById returns the fragment most recently added to the container, here the
            // sort fragment, or null if none has been added.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.boss_select_container);
            if (fragment != null) {
                // State loss is allowed because this runs from onStop, when the activity state may
                // already be saved and commit() would throw.
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    public SortGoodsFragment createSortGoods(ArrayList<WmProductSpuVo> datas) {
        Exist.b(Exist.a() ? 1 : 0);
        // Factory hook: a subclass can override it to supply a different SortGoodsFragment for the
        // same selected list.
        return PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, "ce30f9bd2557336905072e20cc55d4ca", 4611686018427387904L, new Class[]{ArrayList.class}, SortGoodsFragment.class) ? (SortGoodsFragment) PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, false, "ce30f9bd2557336905072e20cc55d4ca", new Class[]{ArrayList.class}, SortGoodsFragment.class) : SortGoodsFragment.newInstance(datas);
    }
}
