/*
 * Product-edit bean that extends RetailEditProductValueDataNew with sales attributes, a
 * store-presence flag, a first tag, source ids, a cube category, a status and operation labels,
 * and carries all of them across a Parcel. The Parcel constructor reads the parent's part first
 * and then this class's fields in the exact order writeToParcel writes them, so the two must
 * change together. Equality and hashing look only at getId and getSpId, so two instances with the
 * same ids are equal whatever their other fields hold. getOperationLabelsForOcean flattens the
 * label list into a bracketed string of label types.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RetailCompleteProductValueData extends RetailEditProductValueDataNew {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5932421931316283149L);
    }

    /**
     * The parent reads its own part first, then the fields follow in writeToParcel's order;
     * reordering either side makes every later field read from the wrong position. existInPoi is
     * stored as an int, where 1 means true. sources and operationLabels get new ArrayLists before
     * readList fills them, so after this constructor those two lists are never null.
     */
    public RetailCompleteProductValueData(Parcel in) {
        super(in);
        salesAttrAndValueVos = in.createTypedArrayList(CategoryAttrAndValue.CREATOR);
        existInPoi = in.readInt() == 1;
        firstTagValue = in.readParcelable(TagValue.class.getClassLoader());
        sources = new ArrayList<>();
        in.readList(sources, Integer.class.getClassLoader());
        mMagicCubeCategoryBean = in.readParcelable(MagicCubeCategoryBean.class.getClassLoader());
        cubeProductStatus = in.readInt();
        operationLabels = new ArrayList<>();
        in.readList(operationLabels, OperationLabelBean.class.getClassLoader());
    }

    /**
     * Fields added by this class keep Java defaults here: null lists and tag, false for existInPoi
     * and 0 for cubeProductStatus.
     */
    public RetailCompleteProductValueData() {
        super();
    }

    /**
     * The order written here is the order the Parcel constructor reads back: parent, sales
     * attributes, flag as 1 or 0, tag, sources, cube category, status, labels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(salesAttrAndValueVos);
        dest.writeInt(existInPoi ? 1 : 0);
        dest.writeParcelable(firstTagValue, flags);
        dest.writeList(sources);
        dest.writeParcelable(mMagicCubeCategoryBean,flags);
        dest.writeInt(cubeProductStatus);
        dest.writeList(operationLabels);
    }

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances, delegating to the
     * Parcel constructor above.
     */
    public static final Parcelable.Creator<RetailCompleteProductValueData> CREATOR = new Parcelable.Creator<RetailCompleteProductValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RetailCompleteProductValueData parseFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"647b0c74050ac6b8b9ef42cf2311b3e4",4611686018427387904L)){
                return (RetailCompleteProductValueData) PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"647b0c74050ac6b8b9ef42cf2311b3e4");
            }
            return new RetailCompleteProductValueData(source);
        }

        @Override
        public RetailCompleteProductValueData createFromParcel(Parcel source) {
            // When PatchProxy reports a replacement for this method, the dispatched result is
            // returned and the constructor call below is skipped.
            if (PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,"647b0c74050ac6b8b9ef42cf2311b3e4",4611686018427387904L)){
                return (RetailCompleteProductValueData) PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,"647b0c74050ac6b8b9ef42cf2311b3e4");
            }
            return new RetailCompleteProductValueData(source);
        }

        private RetailCompleteProductValueData[] newDataArray(int size) {
            return new RetailCompleteProductValueData[size];
        }

        @Override
        public RetailCompleteProductValueData[] newArray(int size) {
            return newDataArray(size);
        }
    };

    /**
     * 结构化商品信息
     */
    public List<CategoryAttrAndValue> salesAttrAndValueVos;
    /**
     * 当前商品是否已存在于门店中
     */
    public boolean existInPoi;
    /**
     * 商品标签
     */
    public TagValue firstTagValue;
    /**
     * spu来源
     */
    public List<Integer> sources;

    /**
     * 魔方类目信息
     */
    public  MagicCubeCategoryBean mMagicCubeCategoryBean;

    /**
     * 商品状态
     */
    public int cubeProductStatus;

    /**
     * 商品的运营标签
     */
    public List<OperationLabelBean> operationLabels;

    /**
     * Accessor pair for salesAttrAndValueVos, though the method names differ from the field name.
     */
    public List<CategoryAttrAndValue> getSaleCategoryAttr() {
        return salesAttrAndValueVos;
    }

    public void setSaleCategoryAttr(List<CategoryAttrAndValue> list) {
        salesAttrAndValueVos = list;
    }

    public boolean isExistInPoi() {
        return existInPoi;
    }

    public void setExistInPoi(boolean existInPoi) {
        this.existInPoi = existInPoi;
    }

    public TagValue getFirstTagValue() {
        return firstTagValue;
    }

    public void setFirstTagValue(TagValue firstTagValue) {
        this.firstTagValue = firstTagValue;
    }

    public MagicCubeCategoryBean getMagicCubeCategoryBean() {
        return mMagicCubeCategoryBean;
    }

    public void setMagicCubeCategoryBean(MagicCubeCategoryBean magicCubeCategoryBean) {
        mMagicCubeCategoryBean = magicCubeCategoryBean;
    }

    public List<Integer> getSources() {
        return sources;
    }

    public void setSources(List<Integer> sources) {
        this.sources = sources;
    }

    public int getCubeProductStatus() {
        return cubeProductStatus;
    }

    public void setCubeProductStatus(int cubeProductStatus) {
        this.cubeProductStatus = cubeProductStatus;
    }

    public List<OperationLabelBean> getOperationLabels() {
        return operationLabels;
    }

    /**
     * Collects each label's type into a list and returns that list's toString. Two labels whose
     * types print as 2 and 5 give "[2, 5]". When CollectionUtils2 reports the list empty, the
     * literal "[]" is returned, which is also what an empty ArrayList prints.
     */
    public String getOperationLabelsForOcean() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"028c2665f66a48144746f280f96a5a60",4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"028c2665f66a48144746f280f96a5a60");
        }
        // The patch check above runs first, so an empty list reaches this branch only when no
        // replacement is dispatched.
        if (CollectionUtils2.isEmpty(operationLabels)) {
            return "[]";
        } else {
            List<Object> labels = new ArrayList<>();
            for (OperationLabelBean labelBean : operationLabels) {
                labels.add(labelBean.type);
            }
            return labels.toString();
        }
    }

    public void setOperationLabels(List<OperationLabelBean> operationLabels) {
        this.operationLabels = operationLabels;
    }

    /**
     * Each long id is folded into an int by XOR-ing its upper and lower 32 bits, then the two are
     * combined with the factor 31. For example, id 1 and spId 0 give 1, then 31 * 1 + 0 = 31. Only
     * the fields equals compares are used, so equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (int) (getSpId() ^ (getSpId() >>> 32));

        return result;
    }

    /**
     * The getClass comparison means an instance of a subclass never equals an instance of this
     * class, even with matching ids.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RetailCompleteProductValueData that = (RetailCompleteProductValueData) obj;
        return (getId() == that.getId()
                && getSpId() == that.getSpId());
    }
}
