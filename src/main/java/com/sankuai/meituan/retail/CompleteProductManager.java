/*
 * Keeps one shared set of RetailCompleteProductValueData lists, with products as the working list.
 * setProducts, setCubeProducts and setRubikProducts replace that list and then call syncProducts.
 * syncProducts finds each product's equal entry in originalProducts and copies title, tags, SKU
 * price and stock, or the whole SKU list, into it, as the mode argument chooses.
 * setOriginalProducts must therefore be called before those setters for any merge to happen.
 * resetStockValues sets stocks that no merge backfilled to -1, countInStockProducts counts
 * stockProducts, and most methods first offer the call to a Robust PatchProxy dispatch.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CubeSpuBean;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.bean.RubikCubeSpuBean;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompleteProductManager {

    /**
     * Robust patch hook. When PatchProxy.isSupport accepts it for a method, that method hands its
     * arguments to accessDispatch and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Working list: replaced by the three set*Products methods, merged from originalProducts, and
     * the list that resetStockValues updates and returns.
     */
    public List<RetailCompleteProductValueData> products = new ArrayList<>();
    /**
     * Filled by setStockProducts and read by countInStockProducts.
     */
    public List<RetailCompleteProductValueData> stockProducts = new ArrayList<>();
    public List<RetailCompleteProductValueData> pendingProducts = new ArrayList<>();
    public List<RetailCompleteProductValueData> recommendedProducts = new ArrayList<>();
    /**
     * Merge source for syncProducts, matched against products by equals; it is read only while a
     * set*Products call runs.
     */
    public List<RetailCompleteProductValueData> originalProducts = new ArrayList<>();
    /**
     * Items the complete-info page deleted locally and on the server, handed over when it exits.
     */
    public List<RetailCompleteProductValueData> nativeDeleteList = new ArrayList<>();
    /**
     * Like nativeDeleteList, this is set by reference rather than copied, can become null through
     * its setter, and is not emptied by clearAll.
     */
    public List<RetailCompleteProductValueData> serverDeleteList = new ArrayList<>();

    static {
        Paladin.record(-2332901988068010478L);
    }
    /**
     * Lazy-holder singleton: the JVM initializes this nested class, and so creates the single
     * instance, once on first access.
     */
    public static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static CompleteProductManager instance = new CompleteProductManager();

        public static CompleteProductManager getInstance() {
            return instance;
        }
    }

    /**
     * Returns the holder's instance unless a patch dispatch supplies a result first.
     */
    public static CompleteProductManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "0c7c1220e479d64609f1994f6d0bd26c", 4611686018427387904L)) {
            return (CompleteProductManager) PatchProxy.accessDispatch(objArr, null, redirect, true, "0c7c1220e479d64609f1994f6d0bd26c");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Private, so only code inside this class, such as InstanceHolder, can construct one.
     */
    private CompleteProductManager() {
    }

    // Stocks that were never backfilled are marked as unset (-1) and flagged as backfilled.
    public final List<RetailCompleteProductValueData> resetStockValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1c6517d7f548dafd3001bec3802f5b4c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, redirect, false, "1c6517d7f548dafd3001bec3802f5b4c");
        }
        // Skips null products, products with no SKUs and SKUs without a stock object; the same
        // list is returned, not a copy.
        for (RetailCompleteProductValueData item : this.products) {
            if (!(item == null || CollectionUtils2.isEmpty(item.getSkus()))) {
                for (SkuNewValueData skuValueData : item.getSkus()) {
                    if (!(skuValueData == null || skuValueData.getStock() == null)) {
                        // Only backfill 0 is changed: a stock with value 5 and backfill 0 becomes
                        // value -1 and backfill 1, while one with backfill 1 keeps its value.
                        // Stocks already set by mergeSkuPrice or overwriteProductFields therefore
                        // survive, and a second call changes nothing.
                        if (skuValueData.getStock().getBackfill() == 0) {
                            skuValueData.getStock().setValue(-1);
                            skuValueData.getStock().setBackfill(1);
                        }
                    }
                }
            }
        }
        return this.products;
    }

    private void syncProducts(int mode) {
        Object[] objArr = {Integer.valueOf(mode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4dd5bb025d9982bbbdfaa1a6790a352d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4dd5bb025d9982bbbdfaa1a6790a352d");
        } else if (!CollectionUtils2.isEmpty(this.originalProducts)) {
            for (RetailCompleteProductValueData product : this.products) {
                // Matching uses RetailCompleteProductValueData.equals, and indexOf takes the first
                // equal original. Both calls scan the list, so each product costs two linear
                // searches.
                if (this.originalProducts.contains(product)) {
                    mergeByMode(product, this.originalProducts.get(this.originalProducts.indexOf(product)), mode);
                }
            }
        }
    }

    // Copies values from the original product into the edited one, depending on the edit mode.
    private void mergeByMode(RetailCompleteProductValueData target, RetailCompleteProductValueData source, int mode) {
        Object[] objArr = {target, source, Integer.valueOf(mode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4ccb6ada841efdb4c00248699aa9cab8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4ccb6ada841efdb4c00248699aa9cab8");
        } else if (target != null && source != null) {
            // Mode 0: an SP product (spId above 0 and isSp 1) keeps its own fields and only takes
            // the first SKU's price and stock plus the tags. Any other product is fully
            // overwritten, tags included.
            if (mode == 0) {
                if (target.getSpId() > 0 && target.getIsSp() == 1) {
                    mergeSpProduct(target, source);
                } else {
                    overwriteProduct(target, source);
                }
            } else if (mode == 1) {
                if (target.isExistInPoi()) {
                    overwriteProduct(target, source);
                } else if (target.getSpId() <= 0 || target.getIsSp() != 1) {
                    overwriteProduct(target, source);
                } else {
                    mergeSpProduct(target, source);
                }
            } else if (mode == 2) {
                if (target.getSpId() <= 0 || target.getIsSp() != 1) {
                    overwriteProductFields(target, source, true);
                } else {
                    mergeSkuPrice(target, source, true);
                }
            } else if (mode == 3) {
                if (target.getCubeProductStatus() == 1) {
                    if (target.getSpId() <= 0 || target.getIsSp() != 1) {
                        overwriteProductFields(target, source, true);
                    } else {
                        mergeSkuPrice(target, source, true);
                    }
                } else {
                    overwriteProductFields(target, source, true);
                }
            }
        }
    }

    /**
     * Copies the first SKU's price and stock and, unlike the mode 2 and 3 calls, the tag list as
     * well.
     */
    private void mergeSpProduct(RetailCompleteProductValueData target, RetailCompleteProductValueData source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d9d5da10584474b56b4bd93d9cdd5173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d9d5da10584474b56b4bd93d9cdd5173");
        } else {
            mergeSkuPrice(target, source, false);
        }
    }

    /**
     * Touches only index 0 of each SKU list, so further SKUs on the target keep their values;
     * skipTags true leaves the tags alone.
     */
    private void mergeSkuPrice(RetailCompleteProductValueData target, RetailCompleteProductValueData source, boolean skipTags) {
        Object[] objArr = {target, source, Byte.valueOf(skipTags ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Starts as true and is cleared when the source has no SKUs, so an empty source skips the
        // SKU step but still reaches the tag step.
        boolean sourceHasSkus = true;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e7399b890c575dc31e528c1201c083d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e7399b890c575dc31e528c1201c083d3");
            return;
        }
        // An empty target SKU list also skips straight to the tags.
        if (!CollectionUtils2.isEmpty(target.getSkus())) {
            if (CollectionUtils2.isEmpty(source.getSkus())) {
                sourceHasSkus = false;
            }
            if (sourceHasSkus) {
                SkuNewValueData targetSku = target.getSkus().get(0);
                SkuNewValueData sourceSku = source.getSkus().get(0);
                // Price and stock are each copied only when both sides have that object, so a
                // missing price does not block the stock copy.
                if (!(targetSku == null || sourceSku == null || targetSku.getPrice() == null || sourceSku.getPrice() == null)) {
                    targetSku.getPrice().setValue(sourceSku.getPrice().getValue());
                }
                if (!(targetSku == null || sourceSku == null || targetSku.getStock() == null || sourceSku.getStock() == null)) {
                    targetSku.getStock().setValue(sourceSku.getStock().getValue());
                    // Marking the copied stock as backfilled stops resetStockValues from turning
                    // it into -1.
                    targetSku.getStock().setBackfill(1);
                }
            }
        }
        // Tags are copied by clearing the target's existing list and adding the source's elements,
        // so the target keeps its own list object. If either tag list or its value is null, the
        // tags stay as they were.
        if (!skipTags && target.getTagList() != null && target.getTagList().getValue() != null && source.getTagList() != null && source.getTagList().getValue() != null) {
            target.getTagList().getValue().clear();
            target.getTagList().getValue().addAll(source.getTagList().getValue());
        }
    }

    private void overwriteProduct(RetailCompleteProductValueData target, RetailCompleteProductValueData source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9d5180111f006f7e2dadf7b32e68ef1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9d5180111f006f7e2dadf7b32e68ef1a");
        } else {
            overwriteProductFields(target, source, false);
        }
    }

    /**
     * Used both for full overwrites (skipTags false) and for the tag-free branches of modes 2 and
     * 3.
     */
    private void overwriteProductFields(RetailCompleteProductValueData target, RetailCompleteProductValueData source, boolean skipTags) {
        Object[] objArr = {target, source, Byte.valueOf(skipTags ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d800a09d61690546cd135c4ffae319b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d800a09d61690546cd135c4ffae319b0");
            return;
        }
        // Only the title's value is copied; the target keeps its own title object.
        if (!(target.getTitle() == null || source.getTitle() == null)) {
            target.getTitle().setValue(source.getTitle().getValue());
        }
        if (!skipTags && target.getTagList() != null && target.getTagList().getValue() != null && source.getTagList() != null && source.getTagList().getValue() != null) {
            target.getTagList().getValue().clear();
            target.getTagList().getValue().addAll(source.getTagList().getValue());
        }
        // When both SKU lists exist, the target's list is emptied and refilled, so an empty source
        // list leaves the target with no SKUs. Null source SKUs are dropped.
        if (!(target.getSkus() == null || source.getSkus() == null)) {
            target.getSkus().clear();
            for (SkuNewValueData sku : source.getSkus()) {
                if (sku != null) {
                    if (sku.getStock() != null) {
                        // Sets backfill on the source's own stock, so the original product changes
                        // too. This happens before clone, so the copy is taken with backfill
                        // already at 1.
                        sku.getStock().setBackfill(1);
                    }
                    target.getSkus().add((SkuNewValueData) sku.clone());
                }
            }
        }
    }

    /**
     * A null list is ignored and leaves products as it was. Otherwise the elements, not the list,
     * are copied in: the products list object keeps its identity, while the caller's product
     * objects are shared and then changed by the merge.
     */
    public final void setProducts(List<RetailCompleteProductValueData> list, int mode) {
        Object[] objArr = {list, Integer.valueOf(mode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c122072837aa653e85e109a6df221b0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c122072837aa653e85e109a6df221b0e");
        } else if (list != null) {
            this.products.clear();
            this.products.addAll(list);
            syncProducts(mode);
        }
    }

    /**
     * Flattens each bean's edit list into products and stamps each product with the bean's first
     * tag. Beans that are null, lack a first tag or have no edit products are dropped, so two
     * beans with 2 and 3 edit products give 5 products. products is cleared even when every bean
     * is dropped.
     */
    public final void setCubeProducts(List<CubeSpuBean> list, int mode) {
        Object[] objArr = {list, Integer.valueOf(mode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0ce2cc13e38f1deaabf979a42cf3ea06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0ce2cc13e38f1deaabf979a42cf3ea06");
        } else if (list != null) {
            this.products.clear();
            for (CubeSpuBean cubeSpuBean : list) {
                if (!(cubeSpuBean == null || cubeSpuBean.getFirstTag() == null || CollectionUtils2.isEmpty(cubeSpuBean.getEditSpuList()))) {
                    for (RetailCompleteProductValueData product : cubeSpuBean.getEditSpuList()) {
                        product.setFirstTagValue(cubeSpuBean.getFirstTag());
                        this.products.add(product);
                    }
                }
            }
            syncProducts(mode);
        }
    }

    /**
     * Same flattening as setCubeProducts, but for RubikCubeSpuBean, and the first tag goes to
     * setMagicCubeCategoryBean.
     */
    public final void setRubikProducts(List<RubikCubeSpuBean> list, int mode) {
        Object[] objArr = {list, Integer.valueOf(mode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c692f9315c57a54c890442e95f433c37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c692f9315c57a54c890442e95f433c37");
        } else if (list != null) {
            this.products.clear();
            for (RubikCubeSpuBean rubikCubeSpuBean : list) {
                if (!(rubikCubeSpuBean == null || rubikCubeSpuBean.getFirstTag() == null || CollectionUtils2.isEmpty(rubikCubeSpuBean.getEditSpuList()))) {
                    for (RetailCompleteProductValueData product : rubikCubeSpuBean.getEditSpuList()) {
                        product.setMagicCubeCategoryBean(rubikCubeSpuBean.getFirstTag());
                        this.products.add(product);
                    }
                }
            }
            syncProducts(mode);
        }
    }

    private List<RetailCompleteProductValueData> getStockProducts() {
        return this.stockProducts;
    }

    /**
     * This setter and the pending, recommended and original setters ignore null; otherwise they
     * replace the list's elements while keeping the same list object.
     */
    public final void setStockProducts(List<RetailCompleteProductValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4c360ba6a7ebb8275a092563ce5a262a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4c360ba6a7ebb8275a092563ce5a262a");
        } else if (list != null) {
            this.stockProducts.clear();
            this.stockProducts.addAll(list);
        }
    }

    private List<RetailCompleteProductValueData> getPendingProducts() {
        return this.pendingProducts;
    }

    public final void setPendingProducts(List<RetailCompleteProductValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9d5501177fa024cc4747e2d6d90c12ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9d5501177fa024cc4747e2d6d90c12ba");
        } else if (list != null) {
            this.pendingProducts.clear();
            this.pendingProducts.addAll(list);
        }
    }

    private List<RetailCompleteProductValueData> getRecommendedProducts() {
        return this.recommendedProducts;
    }

    public final void setRecommendedProducts(List<RetailCompleteProductValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4f2ec9fb7b587ebeabe8a8918e0b5289", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4f2ec9fb7b587ebeabe8a8918e0b5289");
        } else if (list != null) {
            this.recommendedProducts.clear();
            this.recommendedProducts.addAll(list);
        }
    }

    private List<RetailCompleteProductValueData> getOriginalProducts() {
        return this.originalProducts;
    }

    /**
     * syncProducts reads originals only inside the set*Products calls, so set them first. Changing
     * originals later does not re-merge products that were already set.
     */
    public final void setOriginalProducts(List<RetailCompleteProductValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7b37db3e410d2663add3d5fab8bcde7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7b37db3e410d2663add3d5fab8bcde7f");
        } else if (list != null) {
            this.originalProducts.clear();
            this.originalProducts.addAll(list);
        }
    }

    /**
     * Unlike the copying setters, this stores the caller's list itself and accepts null, so later
     * edits by the caller show through here.
     */
    public final void setNativeDeleteList(List<RetailCompleteProductValueData> list) {
        this.nativeDeleteList = list;
    }

    /**
     * Same reference semantics as setNativeDeleteList.
     */
    public final void setServerDeleteList(List<RetailCompleteProductValueData> list) {
        this.serverDeleteList = list;
    }

    /**
     * Empties the five data lists in place; nativeDeleteList and serverDeleteList are kept.
     */
    public final void clearAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cac17627ce67e3d35b3b74f6eceda278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cac17627ce67e3d35b3b74f6eceda278");
            return;
        }
        this.products.clear();
        this.stockProducts.clear();
        this.pendingProducts.clear();
        this.recommendedProducts.clear();
        this.originalProducts.clear();
    }

    /**
     * Counts products in stockProducts, not in products, that have at least one SKU with a stock
     * value above 0.
     */
    public final int countInStockProducts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "41dd5d857cc5ca7cf7d2095576944e1e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "41dd5d857cc5ca7cf7d2095576944e1e")).intValue();
        }
        int i = 0;
        for (RetailCompleteProductValueData item : this.stockProducts) {
            if (item != null && !CollectionUtils2.isEmpty(item.getSkus())) {
                Iterator it = item.getSkus().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SkuNewValueData skuValueData = (SkuNewValueData) it.next();
                    // The break stops at the first positive stock, so each product adds at most 1.
                    // SKUs with stock 0, 3 and 5 count once, and a product whose only SKU has
                    // stock 0 counts nothing.
                    if (skuValueData != null && skuValueData.getStock() != null && skuValueData.getStock().getValue().intValue() > 0) {
                        i++;
                        break;
                    }
                }
            }
        }
        return i;
    }
}
