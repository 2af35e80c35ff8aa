/*
 * Supplies a two-page pager with goods-selector fragments. Each page is built fresh in getItem
 * from the adapter's public fields, which are packed into an argument Bundle. The hosting screen
 * must fill the id, tag, source and category fields before the pager asks for a page, because the
 * values are read only when a fragment is created and already-built pages keep what they were
 * given. typeOrder maps page position to the "type" argument, so choosing one of the two static
 * orders decides which listing sits on which page.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.ProductLibraryListEntity;
import com.sankuai.meituan.retail.product.model.TagValue;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long spId;
    public long productId;
    public TagValue foodTag;
    public long firstLevelCategoryId;

    public ProductLibraryListEntity categoryList;
    public String sourceType;
    /**
     * Default order, equal to hotFirstOrder: position 0 gets type 0 and position 1 gets type 1.
     */
    public int[] typeOrder = new int[]{0, 1};

    static {
        Paladin.record(-5112682558920729432L);
    }

    /**
     * With hotFirstOrder page 0 receives type 0; with allFirstOrder page 0 receives type 1 and
     * page 1 receives type 0.
     */
    public static final int[] hotFirstOrder = new int[]{0, 1};
    public static final int[] allFirstOrder = new int[]{1, 0};

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    private void setCategoryList(ProductLibraryListEntity categoryList) {
        this.categoryList = categoryList;
    }

    private void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * When PatchProxy.isSupport returns true, accessDispatch handles the call and the field is
     * left untouched; otherwise the value is stored. The other setters with this shape behave the
     * same way.
     */
    public final void setSpId(long spId) {
        Object[] objArr = {new Long(spId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d190517c54e342fd620cff155b6a8124", 4611686018427387904L)) {
            this.spId = spId;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d190517c54e342fd620cff155b6a8124");
        }
    }

    public final void setProductId(long productId) {
        Object[] objArr = {new Long(productId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e35b06243635289d08831778673bfce", 4611686018427387904L)) {
            this.productId = productId;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e35b06243635289d08831778673bfce");
        }
    }

    private void setFoodTag(TagValue foodTag) {
        this.foodTag = foodTag;
    }

    private void setTypeOrder(int[] typeOrder) {
        this.typeOrder = typeOrder;
    }

    public final void setFirstLevelCategoryId(long firstLevelCategoryId) {
        Object[] objArr = {new Long(firstLevelCategoryId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45b2cd8090e6de610fb7124e183195a8", 4611686018427387904L)) {
            this.firstLevelCategoryId = firstLevelCategoryId;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45b2cd8090e6de610fb7124e183195a8");
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // Fixed at two pages, so getItem is only asked for positions 0 and 1, which a two-element
        // typeOrder covers.
        return 2;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76a9f5a7240eefef4664d7c7768b9ede", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76a9f5a7240eefef4664d7c7768b9ede");
        }
        Bundle bundle = new Bundle();
        // If typeOrder is null or shorter than two, no "type" key is written at all, rather than
        // risking an out-of-range index.
        if (this.typeOrder != null && this.typeOrder.length >= 2) {
            bundle.putInt("type", this.typeOrder[i]);
        }
        bundle.putString("sourceType", this.sourceType);
        bundle.putLong("sp_id", this.spId);
        bundle.putParcelable("category_list", this.categoryList);
        bundle.putLong("product_id", this.productId);
        // A value of zero or less is not written, so the key is absent instead of carrying 0. The
        // tag is likewise omitted when null.
        if (this.firstLevelCategoryId > 0) {
            bundle.putLong("first_level_category_id", this.firstLevelCategoryId);
        }
        if (this.foodTag != null) {
            bundle.putParcelable("food_tag", this.foodTag);
        }
        RetailGoodsSelectorFragment fragment = new RetailGoodsSelectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter, android.support.v4.view.PagerAdapter
    public Parcelable saveState() {
        // Returning null means no fragment states are saved with the pager, so after a restore
        // every page is built again through getItem.
        return null;
    }
}
