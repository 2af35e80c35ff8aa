/*
 * Carries a list of category values plus an integer category code, typed as a network response
 * (BaseResponse) and passed between Android components through a Parcel. writeToParcel and the
 * private Parcel constructor form a pair. The list is written and read first, then the int, and
 * the two must stay in this order or the int would be read from the wrong bytes. The public
 * two-argument constructor builds an instance directly, and the empty constructor leaves the list
 * null and the code at 0.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品库列表class
 */
public class ProductLibraryListEntity extends BaseResponse implements Serializable, BasePresenter3.Response2, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8012279833269493533L);
    }

    /**
     * Written with writeTypedList and rebuilt with CategoryValue.CREATOR, so a null list comes
     * back as null after a Parcel round trip.
     */
    public ArrayList<CategoryValue> categoryValues;

    /**
     * Starts at 0 unless a constructor or the parcel sets another value.
     */
    public int categoryEnum = 0;

    private ProductLibraryListEntity(Parcel in) {
        categoryValues = in.createTypedArrayList(CategoryValue.CREATOR);
        categoryEnum = in.readInt();
    }

    public ProductLibraryListEntity(ArrayList<CategoryValue> categoryValues, int categoryEnum) {
        // When a patch is registered for this constructor, PatchProxy.isSupport returns true and
        // accessDispatch runs instead, so neither field is set in this body.
        if (!(PatchProxy.isSupport(new Object[]{categoryValues, new Integer(categoryEnum)}, this, changeQuickRedirect, false, "0df4534e4c6fa0231e5ae47dca96c3f2", 6917529027641081856L))) {
            this.categoryEnum = 0;
            this.categoryValues = categoryValues;
            this.categoryEnum = categoryEnum;
        } else {
            PatchProxy.accessDispatch(new Object[]{categoryValues, new Integer(categoryEnum)}, this, changeQuickRedirect, false, "0df4534e4c6fa0231e5ae47dca96c3f2");
        }
    }

    public static final Creator<ProductLibraryListEntity> CREATOR
            = new Creator<ProductLibraryListEntity>() {
        private ProductLibraryListEntity createFromParcelInternal(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b33306a2963ba950d713d176c2cd6639", 4611686018427387904L)) {
                return (ProductLibraryListEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b33306a2963ba950d713d176c2cd6639");
            }
            return new ProductLibraryListEntity(in);
        }

        private ProductLibraryListEntity[] createArrayInternal(int size) {
            return new ProductLibraryListEntity[size];
        }

        @Override
        public final ProductLibraryListEntity createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b33306a2963ba950d713d176c2cd6639", 4611686018427387904L)) {
                return (ProductLibraryListEntity) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b33306a2963ba950d713d176c2cd6639");
            }
            return new ProductLibraryListEntity(in);
        }

        @Override
        public final ProductLibraryListEntity[] newArray(int size) {
            return new ProductLibraryListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categoryValues);
        dest.writeInt(categoryEnum);
    }

    public ProductLibraryListEntity() {
    }
}
