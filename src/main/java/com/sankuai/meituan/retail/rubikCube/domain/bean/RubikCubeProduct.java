/*
 * Extends MagicCubeProduct with source labels, three levels of category ids and names, and a
 * product status, and writes them to a Parcel after the parent's own fields. getAllSellInfo and
 * getHotStarCount read the same labelList but pick labels by type: type 0 labels become
 * newline-separated text, and type 1 labels supply a star rating. getFirstCategory rebuilds a
 * MagicCubeCategoryBean from the first-level fields on each call. The write and read sides of the
 * Parcel must keep the same order, with the parent's data first. Guarded methods hand off to
 * PatchProxy when changeQuickRedirect redirects them.
 */
package com.sankuai.meituan.retail.rubikCube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.SpannableStringBuilder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔方商品
 */
@Keep
public class RubikCubeProduct extends MagicCubeProduct {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8463146350742926978L);
    }

    public int sourceLabel;
    /**
     * Labels of mixed types; null means none, and getLabelList turns that into a fresh empty list.
     */
    public List<RubikSourceLabel> labelList;

    public long firstCategoryId;
    public String firstCategoryName;
    public long secondCategoryId;
    public String secondCategoryName;
    public long thirdCategoryId;
    public String thirdCategoryName;

    // 商品状态
    public int cubeProductStatus;

    public int getCubeProductStatus() {
        return cubeProductStatus;
    }

    public void setCubeProductStatus(int cubeProductStatus) {
        this.cubeProductStatus = cubeProductStatus;
    }

    @Override
    public MagicCubeCategoryBean getFirstCategory() {
        // A new bean is built on every call from firstCategoryId and firstCategoryName, with level
        // fixed at 1, so editing the returned bean does not change this product.
        MagicCubeCategoryBean bean = new MagicCubeCategoryBean();
        bean.setId(firstCategoryId);
        bean.setName(firstCategoryName);
        bean.setLevel(1);
        return bean;
    }

    public CharSequence getAllSellInfo() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "60eb9a40a74877cadf7b8336d108763f",
                4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "60eb9a40a74877cadf7b8336d108763f");
        }
        // No labels yield an empty string rather than null.
        if (CollectionUtils2.isEmpty(labelList)) {
            return "";
        }
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        for (RubikSourceLabel label : labelList) {
            // Only type 0 labels contribute text, and each red span is followed by a newline.
            if (label.getType() != 0) {
                continue;
            }
            sb.append(label.getRedSpan()).append("\n");
        }
        // If labels exist but none is type 0, nothing was appended and the empty string is
        // returned.
        if (sb.length() < 1) {
            return "";
        }
        // Drops the trailing newline: spans A and B build A, newline, B, newline, and the final
        // newline is cut off.
        return sb.subSequence(0, sb.length() - 1);
    }

    public int getHotStarCount() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "30eaea39accb6db213faf032c11c06a7",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "30eaea39accb6db213faf032c11c06a7");
        }
        // Returns -1 when there are no labels, the same value as when no label is of type 1.
        if (CollectionUtils2.isEmpty(labelList)) {
            return -1;
        }
        int result = -1;
        for (RubikSourceLabel label : labelList) {
            if (label.getType() != 1) {
                continue;
            }
            // Keeps the highest star among type 1 labels, starting from -1, so a list with no type
            // 1 label leaves -1.
            result = Math.max(result, label.getStar());
        }
        // Caps the result at 5: stars 3 and 7 give 7, which is returned as 5, while stars 2 and 4
        // give 4.
        return Math.min(result, 5);
    }

    public int getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(int sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    @SuppressWarnings("unchecked")
    public List<RubikSourceLabel> getLabelList() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dbe26001a73093306a46451b57a0c943",
                4611686018427387904L)) {
            return (List<RubikSourceLabel>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "dbe26001a73093306a46451b57a0c943");
        }
        // A null field yields a new empty list, so items added to the result are not kept;
        // setLabelList is what stores labels.
        if (labelList == null) {
            return new ArrayList<>();
        }
        return labelList;
    }

    public void setLabelList(List<RubikSourceLabel> labelList) {
        this.labelList = labelList;
    }

    public long getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(long firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public long getThirdCategoryId() {
        return thirdCategoryId;
    }

    public void setThirdCategoryId(long thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }

    public String getThirdCategoryName() {
        return thirdCategoryName;
    }

    public void setThirdCategoryName(String thirdCategoryName) {
        this.thirdCategoryName = thirdCategoryName;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parent's fields go first because the Parcel constructor reads them with super(in)
        // before this class's fields; the rest must keep this exact order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sourceLabel);
        // A typed list pairs with createTypedArrayList and RubikSourceLabel.CREATOR on the read
        // side.
        dest.writeTypedList(this.labelList);
        dest.writeLong(this.firstCategoryId);
        dest.writeString(this.firstCategoryName);
        dest.writeLong(this.secondCategoryId);
        dest.writeString(this.secondCategoryName);
        dest.writeLong(this.thirdCategoryId);
        dest.writeString(this.thirdCategoryName);
        dest.writeInt(this.cubeProductStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RubikCubeProduct() {
    }

    public RubikCubeProduct(final Parcel in) {
        super(in);
        this.sourceLabel = in.readInt();
        this.labelList = in.createTypedArrayList(RubikSourceLabel.CREATOR);
        this.firstCategoryId = in.readLong();
        this.firstCategoryName = in.readString();
        this.secondCategoryId = in.readLong();
        this.secondCategoryName = in.readString();
        this.thirdCategoryId = in.readLong();
        this.thirdCategoryName = in.readString();
        this.cubeProductStatus = in.readInt();
    }

    public static final Parcelable.Creator<RubikCubeProduct> CREATOR = new Parcelable.Creator<RubikCubeProduct>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RubikCubeProduct createFromParcel(final Parcel source) {
            // Rebuilding goes through parseCubeProduct, which applies the redirect check before
            // calling the Parcel constructor.
            return parseCubeProduct(source);
        }

        @Override
        public RubikCubeProduct[] newArray(final int size) {
            return createCubeProductArray(size);
        }

        private RubikCubeProduct parseCubeProduct(final Parcel source) {
            Object[] args = {source};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5db9559f230d15f8a4f85386bf79f3e4",
                    4611686018427387904L)) {
                return (RubikCubeProduct) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "5db9559f230d15f8a4f85386bf79f3e4");
            }
            return new RubikCubeProduct(source);
        }

        private RubikCubeProduct[] createCubeProductArray(final int size) {
            return new RubikCubeProduct[size];
        }
    };
}
