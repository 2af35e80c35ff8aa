/*
 * Carries the settings IMSelectGoodsViewController is built from: the hosting activity, its goods
 * data source, the root view, a type, selection limits and an enabled flag. Callers set the public
 * fields directly and pass the builder to the controller's constructor. build checks, in debug
 * mode only, that activity, rootView and selectGoodsApi are set before creating the controller.
 */
package com.sankuai.wme.im.chat.goods.base;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.chat.goods.IMSelectGoodsViewController;

public final class SelectGoodsControllerBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals the initial maxCount of 5, and DEFAULT_TYPE likewise equals the initial type of 1.
     */
    public static final int DEFAULT_MAX_COUNT = 5;
    public static final int DEFAULT_TYPE = 1;
    public BaseActivity activity;
    public boolean enabled = true;
    public int maxCount = 5;
    /** Picks needed before confirm is enabled. */
    public int minCount = 1;
    public IMSelectGoodsViewController.GoodsDataSource selectGoodsApi;
    public View rootView;
    public int type = 1;

    static {
        Paladin.record(8225413424151023375L);
    }

    /**
     * Each setter stores its argument without validation and returns this so calls can be chained.
     */
    private SelectGoodsControllerBuilder setActivity(BaseActivity baseActivity) {
        this.activity = baseActivity;
        return this;
    }

    private SelectGoodsControllerBuilder setSelectGoodsApi(IMSelectGoodsViewController.GoodsDataSource goodsDataSource) {
        this.selectGoodsApi = goodsDataSource;
        return this;
    }

    private SelectGoodsControllerBuilder setRootView(View view) {
        this.rootView = view;
        return this;
    }

    private SelectGoodsControllerBuilder setType(int i) {
        this.type = i;
        return this;
    }

    private SelectGoodsControllerBuilder setMaxCount(int i) {
        this.maxCount = i;
        return this;
    }

    private SelectGoodsControllerBuilder setEnabled(boolean z) {
        this.enabled = z;
        return this;
    }

    private BaseActivity getActivity() {
        return this.activity;
    }

    private IMSelectGoodsViewController.GoodsDataSource getSelectGoodsApi() {
        return this.selectGoodsApi;
    }

    private View getRootView() {
        return this.rootView;
    }

    private int getType() {
        return this.type;
    }

    private int getMaxCount() {
        return this.maxCount;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private IMSelectGoodsViewController build() {
        Object[] objArr = new Object[0];
        // A PatchProxy redirect, when reported, supplies the controller and skips the checks
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd4b5a9b270a491f9ecac21e1ff3789e", 4611686018427387904L)) {
            return (IMSelectGoodsViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd4b5a9b270a491f9ecac21e1ff3789e");
        } else if (!AppEnv.isDebugMode() || (this.activity != null && this.rootView != null && this.selectGoodsApi != null)) {
            return new IMSelectGoodsViewController(this);
        } else {
            throw new RuntimeException("必须设置activity ,rootView和selectGoodsApi");
        }
    }
}
