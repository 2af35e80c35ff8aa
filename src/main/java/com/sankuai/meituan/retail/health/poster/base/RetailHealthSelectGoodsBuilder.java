/*
 * Holds the settings for a RetailHealthSelectGoodsViewController: the hosting activity, the goods
 * data source and the root view, plus span count, page size and an enabled flag with defaults of
 * 3, 10 and true. Callers such as the select-goods activity set the public fields directly, since
 * the chaining setters and the getters are private. buildController checks the three required
 * fields in debug builds and passes the builder itself to the controller constructor.
 */
package com.sankuai.meituan.retail.health.poster.base;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;

/**
 * Builder for build select goods controller
 */
public final class RetailHealthSelectGoodsBuilder {

    /**
     * Default for pageSize when a caller leaves it unset.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Default for spanCount when a caller leaves it unset.
     */
    public static final int DEFAULT_SPAN_COUNT = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseActivity activity;

    /**
     * Required; the debug check in buildController throws if it is null.
     */
    public RetailHealthSelectGoodsViewController.GoodsDataSource selectGoodsApi;

    public View rootView;

    public int spanCount = DEFAULT_SPAN_COUNT;

    public int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Defaults to true, so callers only set it to turn the controller off.
     */
    public boolean enabled = true;

    static {
        Paladin.record(-3973428520501523712L);
    }

    /**
     * Each setter returns this so calls can be chained inside the class.
     */
    private RetailHealthSelectGoodsBuilder setActivity(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    private RetailHealthSelectGoodsBuilder setSelectGoodsApi(RetailHealthSelectGoodsViewController.GoodsDataSource selectGoodsApi) {
        this.selectGoodsApi = selectGoodsApi;
        return this;
    }

    private RetailHealthSelectGoodsBuilder setRootView(View root) {
        this.rootView = root;
        return this;
    }

    private RetailHealthSelectGoodsBuilder setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    private RetailHealthSelectGoodsBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    private RetailHealthSelectGoodsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private BaseActivity getActivity() {
        return activity;
    }

    private RetailHealthSelectGoodsViewController.GoodsDataSource getSelectGoodsApi() {
        return selectGoodsApi;
    }

    private View getRootView() {
        return rootView;
    }

    private int getSpanCount() {
        return spanCount;
    }

    private int getPageSize() {
        return pageSize;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private RetailHealthSelectGoodsViewController buildController() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cc3ac2f6fd303b7c4f3df1754224d5f2",
                4611686018427387904L)) {
            return (RetailHealthSelectGoodsViewController) PatchProxy.accessDispatch(objArr, this, redirect,
                    false, "cc3ac2f6fd303b7c4f3df1754224d5f2");
        }
        // Only debug builds fail fast; release builds build the controller even with null fields.
        if (AppEnv.isDebug() && (activity == null || rootView == null || selectGoodsApi == null)) {
            throw new RuntimeException("必须设置activity ,rootView和selectGoodsApi");
        }
        // Hands over the builder object, not separate values, so the controller reads its settings
        // from these fields.
        return new RetailHealthSelectGoodsViewController(this);
    }
}
