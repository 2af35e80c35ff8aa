/*
 * Hosts a goods-picking screen whose behaviour lives in IMSelectGoodsViewController. onCreate
 * inflates the layout and asks the overridable createSelectGoodsControllerBuilder for a builder
 * holding this activity, the subclass's data source and the container view. It then builds the
 * controller, wires the controller's confirm callback to confirmGoods, applies the sync-switch
 * extra, and starts the controller and loads data. Back presses go to the controller first, and
 * onStop and confirmGoods both call release on it.
 */
package com.sankuai.wme.im.chat.goods.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.chat.goods.IMSelectGoodsViewController;
import com.sankuai.wme.im.chat.goods.bean.WmProductSpuVo;
import com.sankuai.wme.seed.SeedManager;

import java.util.ArrayList;

public abstract class IMBaseSelectGoodsActivity extends BaseTitleBackActivity {
    public static final String TAG = "IMBaseSelectGoodsActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and used by every later callback, so onBackPressed and confirmGoods rely
     * on onCreate having completed.
     */
    public IMSelectGoodsViewController mSelectGoodsViewController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before createSelectGoodsControllerBuilder runs, because the
        // builder looks up its root view with findViewById inside this layout and would otherwise
        // get no container.
        setContentView(Paladin.trace(R.layout.activity_im_select_goods));
        SelectGoodsControllerBuilder builder = createSelectGoodsControllerBuilder();
        Object[] buildArgs = new Object[0];
        ChangeQuickRedirect builderRedirect = SelectGoodsControllerBuilder.changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for the builder, the controller comes from
        // accessDispatch. Otherwise the same check that SelectGoodsControllerBuilder.build makes
        // is repeated here inline.
        if (PatchProxy.isSupport(buildArgs, builder, builderRedirect, false, "fd4b5a9b270a491f9ecac21e1ff3789e", 4611686018427387904L)) {
            mSelectGoodsViewController = (IMSelectGoodsViewController) PatchProxy.accessDispatch(buildArgs, builder, builderRedirect, false, "fd4b5a9b270a491f9ecac21e1ff3789e");
        } else if (!AppEnv.isDebugMode() || (builder.activity != null && builder.rootView != null && builder.selectGoodsApi != null)) {
            mSelectGoodsViewController = new IMSelectGoodsViewController(builder);
        } else {
            throw new RuntimeException("必须设置activity ,rootView和selectGoodsApi");
        }
        // The listener only forwards the picked goods and the flag to confirmGoods, so a subclass
        // can react to confirmation by overriding that method.
        mSelectGoodsViewController.confirmListener = new IMSelectGoodsViewController.SelectionConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfirm(ArrayList<WmProductSpuVo> arrayList, boolean z) {
                // The boolean is boxed as a Byte of 1 or 0 so it fits the PatchProxy argument
                // array.
                Object[] objArr = {arrayList, new Byte(z ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d1ff936f535709b59ebbe6d7542e7d5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d1ff936f535709b59ebbe6d7542e7d5");
                    return;
                }
                IMBaseSelectGoodsActivity.this.confirmGoods(arrayList, z);
            }
        };
        setShowSyncInfo();
        mSelectGoodsViewController.start();
        mSelectGoodsViewController.loadData();
    }

    private void setShowSyncInfo() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee3ee75f6c67d658239e63299176f56f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee3ee75f6c67d658239e63299176f56f");
        } else if (getIntent().getExtras() != null) {
            try {
                this.mSelectGoodsViewController.showSyncSwitch(Integer.parseInt(getIntent().getExtras().getString("showSyncInfo")) == 1);
            } catch (Exception e) {
                // a missing or malformed "showSyncInfo" extra leaves the controller unchanged
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards a stop that arrives when no controller was built, for example after onCreate
        // threw in debug mode.
        if (this.mSelectGoodsViewController != null) {
            this.mSelectGoodsViewController.release();
        }
    }

    @NonNull
    public SelectGoodsControllerBuilder createSelectGoodsControllerBuilder() {
        SelectGoodsControllerBuilder builder = new SelectGoodsControllerBuilder();
        builder.activity = this;
        builder.selectGoodsApi = createSelectGoodsApi();
        builder.rootView = findViewById(R.id.boss_select_container);
        return builder;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // This fixed menu id is routed through onBackPressed, so the controller gets the same
            // first chance to handle it as a hardware back press.
            case 16908332:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from handleBack means the controller consumed the press and the activity
        // stays open. A false result falls through to the default back behaviour.
        if (!this.mSelectGoodsViewController.handleBack()) {
            super.onBackPressed();
        }
    }

    @NonNull
    public abstract IMSelectGoodsViewController.GoodsDataSource createSelectGoodsApi();

    public void confirmGoods(ArrayList<WmProductSpuVo> arrayList, boolean z) {
        // Called from the confirm listener with the picked goods. This base version releases the
        // controller and records a click log entry; subclasses can override it to use the
        // selection.
        this.mSelectGoodsViewController.release();
        SeedManager.getInstance().pmLogger.savePmLog("50009971", "click_make_sure_product_for_boss_recommend", "click");
    }
}
