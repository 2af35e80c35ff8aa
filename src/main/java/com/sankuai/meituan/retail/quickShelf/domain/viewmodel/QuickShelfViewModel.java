/*
 * Keeps the shared state of the quick-shelf screen: four product sets wrapped in LiveData and one
 * stream of single tagged products. Each getter creates its holder on first call and returns the
 * same one after that. Instances come from ViewModelProviders for an activity, so every caller
 * asking with the same activity gets the same sets and stream. The presenter's observer reads each
 * event from the stream, applies it to the selected set, and republishes that set.
 */
package com.sankuai.meituan.retail.quickShelf.domain.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;

public class QuickShelfViewModel extends ViewModel {
    /**
     * Each getter first asks PatchProxy whether this redirect handles the call. If it does, the
     * getter returns the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A LinkedHashSet keeps the order in which products were added, so anything built from the
     * selection (such as the verify request) follows selection order.
     */
    public LinkedHashSetLiveData<QuickShelfProduct> selectedProducts;
    /**
     * The flag of each TaggedValue tells the presenter's observer whether to add the product to
     * the selected set (true) or remove it (false).
     */
    public MutableLiveData<TaggedValue<QuickShelfProduct>> selectionEvents; //单个选中产品的事件流
    /**
     * Unordered set, created lazily like the others; nothing in this class fills it.
     */
    public HashSetLiveData<QuickShelfProduct> loadedProducts;
    public HashSetLiveData<QuickShelfProduct> pendingProducts;

    static {
        Paladin.record(-6201911195187570830L);
    }

    public final LinkedHashSetLiveData<QuickShelfProduct> getSelectedProducts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4370418154d2cf42a5589be7ec974d4", 4611686018427387904L)) {
            return (LinkedHashSetLiveData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4370418154d2cf42a5589be7ec974d4");
        }
        // The field stays null until the first call, so read the holder through this getter rather
        // than through the field.
        if (this.selectedProducts == null) {
            this.selectedProducts = new LinkedHashSetLiveData<>();
        }
        return this.selectedProducts;
    }

    public final MutableLiveData<TaggedValue<QuickShelfProduct>> getSelectionEvents() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d735a153980dd7ab8f91dd6cc8d0665b", 4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d735a153980dd7ab8f91dd6cc8d0665b");
        }
        if (this.selectionEvents == null) {
            this.selectionEvents = new MutableLiveData<>();
        }
        return this.selectionEvents;
    }

    public final HashSetLiveData<QuickShelfProduct> getLoadedProducts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66b5e554e518f2d25f41b1c6df044f0d", 4611686018427387904L)) {
            return (HashSetLiveData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66b5e554e518f2d25f41b1c6df044f0d");
        }
        if (this.loadedProducts == null) {
            this.loadedProducts = new HashSetLiveData<>();
        }
        return this.loadedProducts;
    }

    public final HashSetLiveData<QuickShelfProduct> getPendingProducts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c8bd9bbf178248261bdeb3e30fe072b", 4611686018427387904L)) {
            return (HashSetLiveData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c8bd9bbf178248261bdeb3e30fe072b");
        }
        if (this.pendingProducts == null) {
            this.pendingProducts = new HashSetLiveData<>();
        }
        return this.pendingProducts;
    }
}
