/*
 * Shared state for the dynamic product page: a product id, a display mode (VIEW_TYPE_PRIMARY 0 or
 * VIEW_TYPE_SECONDARY 1, starting at 1), a timestamp and four LiveData holders. The holders cover
 * the left and right values, the product info text and the item to unfold. Each getter creates its
 * holder on the first call with a default of 0 or an empty string, then returns that same
 * instance. Code that reads the raw holder fields before the matching getter has run sees null.
 */
package com.sankuai.meituan.retail.framework.model.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.StringLiveData;

public class DynamicProductViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int VIEW_TYPE_PRIMARY = 0;
    public static final int VIEW_TYPE_SECONDARY = 1;

    public long productId;

    public int mode = VIEW_TYPE_SECONDARY;

    public IntLiveData rightViewModel;
    public IntLiveData leftViewModel;

    public StringLiveData productInfo;

    /**
     * Item to unfold on the edit page, e.g. 1 after a Flutter-side verification error.
     */
    public IntLiveData foldItemLiveData;

    public long timestamp;

    static {
        Paladin.record(4852334747428754493L);
    }

    public DynamicProductViewModel() {
    }

    private long getProductId() {
        return productId;
    }

    private void setProductId(long productId) {
        this.productId = productId;
    }

    private int getMode() {
        return mode;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    private long getTimestamp() {
        return timestamp;
    }

    private void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final IntLiveData getLeftViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c33ff1c2fba570a42b242ffb58b42505",
            4611686018427387904L)) {
            return (IntLiveData) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "c33ff1c2fba570a42b242ffb58b42505");
        }
        if (leftViewModel == null) {
            // Starts at 0; every later call returns this same instance, so observers attached to
            // it and writers setting it share one object.
            leftViewModel = new IntLiveData(0);
        }
        return leftViewModel;
    }

    public final IntLiveData getRightViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "279d71d59a4aaaaa1f5e1a025917e598",
            4611686018427387904L)) {
            return (IntLiveData) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "279d71d59a4aaaaa1f5e1a025917e598");
        }
        if (rightViewModel == null) {
            rightViewModel = new IntLiveData(0);
        }
        return rightViewModel;
    }

    public final StringLiveData getProductInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd9554f2ecbb55b6239e7550594fc118",
            4611686018427387904L)) {
            return (StringLiveData) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "dd9554f2ecbb55b6239e7550594fc118");
        }
        if (productInfo == null) {
            // Created with an empty string as its initial value rather than null.
            productInfo = new StringLiveData("");
        }
        return productInfo;
    }

    /**
     * Unlike the other getters, this one has no PatchProxy redirect check; it always runs the lazy
     * creation below.
     */
    public final IntLiveData getFoldItemLiveData() {
        if (foldItemLiveData == null) {
            foldItemLiveData = new IntLiveData(0);
        }
        return foldItemLiveData;
    }
}
