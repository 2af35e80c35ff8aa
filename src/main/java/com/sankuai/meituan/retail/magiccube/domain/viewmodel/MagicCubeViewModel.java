/*
 * Holds the LiveData holders that one magic-cube screen shares: the current category, the category
 * list, the selected index, a single product result and three product sets. Each getter creates
 * its holder on first call and returns that same instance afterward, so every observer and writer
 * that goes through the getters works on one holder. The fields are public, so reading a field
 * directly before its getter has run gives null. Only selectedIndex starts with a value, 0; the
 * other holders start empty. Every getter first checks PatchProxy and returns the dispatched
 * holder when a redirect is supported.
 */
package com.sankuai.meituan.retail.magiccube.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;

import java.util.List;

/**
 * The holders live as long as this ViewModel does, so data placed in them outlasts a single view
 * instance that reads them through the getters.
 */
public class MagicCubeViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<MagicCubeCategoryBean> category;
    public LinkedHashSetLiveData<MagicCubeProduct> products;
    public MutableLiveData<TaggedValue<MagicCubeProduct>> productResult;
    public HashSetLiveData<MagicCubeProduct> mainProducts;
    public HashSetLiveData<MagicCubeProduct> secondaryProducts;
    /**
     * Null until getSelectedIndex first runs, after which it holds 0 until something sets another
     * index.
     */
    public MutableLiveData<Integer> selectedIndex;
    public MutableLiveData<List<MagicCubeCategoryBean>> categoryList;


    static {
        Paladin.record(7648873443064856266L);
    }

    public final MutableLiveData<MagicCubeCategoryBean> getCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "355b9c5739a832efdbacbc9e36e72812", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "355b9c5739a832efdbacbc9e36e72812");
        }
        // The holder is created on the first call only; later calls return the same object, so
        // observers added earlier stay attached to the data that writers later post.
        if (this.category == null) {
            this.category = new MutableLiveData<>();
        }
        return this.category;
    }

    public final LinkedHashSetLiveData<MagicCubeProduct> getProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9830e4a7dabdfad96a229d1f246428c", 4611686018427387904L)) {
            return (LinkedHashSetLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9830e4a7dabdfad96a229d1f246428c");
        }
        // products is a LinkedHashSetLiveData, a different holder type from the HashSetLiveData
        // used for the main and secondary sets.
        if (this.products == null) {
            this.products = new LinkedHashSetLiveData<>();
        }
        return this.products;
    }

    public final MutableLiveData<TaggedValue<MagicCubeProduct>> getProductResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55edd8df67e7d6b32926d8e3c656a843", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55edd8df67e7d6b32926d8e3c656a843");
        }
        if (this.productResult == null) {
            this.productResult = new MutableLiveData<>();
        }
        return this.productResult;
    }


    public final HashSetLiveData<MagicCubeProduct> getMainProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3ccde9b6523ebb3c75e1f7fa01b3e8", 4611686018427387904L)) {
            return (HashSetLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3ccde9b6523ebb3c75e1f7fa01b3e8");
        }
        // The main and secondary sets are two separate holders, so adding a product to one leaves
        // the other unchanged.
        if (this.mainProducts == null) {
            this.mainProducts = new HashSetLiveData<>();
        }
        return this.mainProducts;
    }


    public final HashSetLiveData<MagicCubeProduct> getSecondaryProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "455fd4a140d2aa34a2471edcd9e1ae1b", 4611686018427387904L)) {
            return (HashSetLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "455fd4a140d2aa34a2471edcd9e1ae1b");
        }
        if (this.secondaryProducts == null) {
            this.secondaryProducts = new HashSetLiveData<>();
        }
        return this.secondaryProducts;
    }


    public final MutableLiveData<Integer> getSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9747c28924adb046c460b73796f919d9", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9747c28924adb046c460b73796f919d9");
        }
        // Unlike the other getters, this one seeds a value, so the first observer sees index 0 at
        // once rather than nothing.
        if (this.selectedIndex == null) {
            this.selectedIndex = new MutableLiveData<>();
            // LiveData.setValue must run on the main thread, so the first call to getSelectedIndex
            // has to come from that thread.
            this.selectedIndex.setValue(0);
        }
        return this.selectedIndex;
    }

    public final MutableLiveData<List<MagicCubeCategoryBean>> getCategoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc93a5ebba714544bdc4c18beb158783", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc93a5ebba714544bdc4c18beb158783");
        }
        // Nothing seeds this holder, so its value stays null until a list is set.
        if (this.categoryList == null) {
            this.categoryList = new MutableLiveData<>();
        }
        return this.categoryList;
    }
}
