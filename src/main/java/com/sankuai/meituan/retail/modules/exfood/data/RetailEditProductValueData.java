/*
 * Holds one retail product's values: primitive ids and int flags, a header tip string, one nested
 * value object per product field, a list of SKU values, and dialog data. Instances move through
 * Android Parcels, where the Parcel constructor must read every value in exactly the sequence
 * writeToParcel writes it. The class also supports Java serialization and a shallow clone. Setters
 * and getters store and hand out references directly, so no nested object or list is ever copied.
 * Any object field, skus included, may be null, and a null survives a parcel round trip as null.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FlavourValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FloorPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OffShelfTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OriginNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RisePriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RiskCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SellStatusTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ShippingTimeXValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SugPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.wme.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone in clone() succeed. Java serialization of an
 * instance additionally requires every non-null nested value object to be Serializable, or writing
 * throws NotSerializableException.
 */
public class RetailEditProductValueData implements Parcelable, Serializable, Cloneable {

    public static final int ONE_VALUE = 1;

    /**
     * Primitive fields are written and read first, and they stay 0 when an instance comes from the
     * no-argument constructor.
     */
    private long id;
    private int isSp;
    private long spId;
    private int correction;
    private int correctable;
    /**
     * headTips uses writeString and readString, which carry null as well as text.
     */
    private String headTips;
    /**
     * Each nested value below goes through writeParcelable, which records the runtime class name
     * so readParcelable can rebuild that exact class.
     */
    private UpcCodeValueData upcCode;
    private TitleValueData title;
    private OriginNameValueData originName;
    private BrandValueData brand;
    private SpNameValueData spName;
    private FlavourValueData flavour;
    private TagValueData tag;
    private PicValueData pic;
    private DescriptionValueData description;
    private AttributeValueData attributes;
    private ShippingTimeXValueData shippingTimeX;
    private LabelValueData labels;
    private CategoryValueData category;
    private MinOrderCountValueData minOrderCount;
    /**
     * skus is the only collection field and is parceled as a typed list, so element class names
     * are not recorded.
     */
    private List<SkuValueData> skus;
    private SugPriceValueData suggestPrice;
    private RisePriceValueData risePrice;
    private FloorPriceValueData floorPrice;
    private SellStatusTypeValueData sellStatus;
    private OffShelfTypeValueData offShelfType;
    private RiskCodeValueData riskManaVo;
    private GetSpuByIdVoDialogData dialog;

    public RetailEditProductValueData() {
    }

    /**
     * Reads values in the same order and with the same types as writeToParcel writes them. Adding,
     * removing or reordering a field in only one of the two methods shifts every later read. For
     * example, if isSp and spId were swapped on the write side only, readInt here would take half
     * of the spId long, and every field after it would be misread.
     */
    public RetailEditProductValueData(Parcel parcel) {
        this();
        this.id = parcel.readLong();
        this.isSp = parcel.readInt();
        this.spId = parcel.readLong();
        this.correction = parcel.readInt();
        this.correctable = parcel.readInt();
        this.headTips = parcel.readString();
        // Each nested read resolves the stored class name through the class loader of the declared
        // field type, and a null written there is read back as null.
        this.upcCode = parcel.readParcelable(UpcCodeValueData.class.getClassLoader());
        this.title = parcel.readParcelable(TitleValueData.class.getClassLoader());
        this.originName = parcel.readParcelable(OriginNameValueData.class.getClassLoader());
        this.brand = parcel.readParcelable(BrandValueData.class.getClassLoader());
        this.spName = parcel.readParcelable(SpNameValueData.class.getClassLoader());
        this.flavour = parcel.readParcelable(FlavourValueData.class.getClassLoader());
        this.tag = parcel.readParcelable(TagValueData.class.getClassLoader());
        this.pic = parcel.readParcelable(PicValueData.class.getClassLoader());
        this.description = parcel.readParcelable(DescriptionValueData.class.getClassLoader());
        this.attributes = parcel.readParcelable(AttributeValueData.class.getClassLoader());
        this.shippingTimeX = parcel.readParcelable(ShippingTimeXValueData.class.getClassLoader());
        this.labels = parcel.readParcelable(LabelValueData.class.getClassLoader());
        this.category = parcel.readParcelable(CategoryValueData.class.getClassLoader());
        this.minOrderCount = parcel.readParcelable(MinOrderCountValueData.class.getClassLoader());
        // Pairs with writeTypedList and uses SkuValueData.CREATOR directly. A null list comes back
        // as null, an empty list as an empty ArrayList, and every element is rebuilt as
        // SkuValueData.
        this.skus = parcel.createTypedArrayList(SkuValueData.CREATOR);
        this.suggestPrice = parcel.readParcelable(SugPriceValueData.class.getClassLoader());
        this.risePrice = parcel.readParcelable(RisePriceValueData.class.getClassLoader());
        this.floorPrice = parcel.readParcelable(FloorPriceValueData.class.getClassLoader());
        this.sellStatus = parcel.readParcelable(SellStatusTypeValueData.class.getClassLoader());
        this.offShelfType = parcel.readParcelable(OffShelfTypeValueData.class.getClassLoader());
        this.riskManaVo = parcel.readParcelable(RiskCodeValueData.class.getClassLoader());
        this.dialog = parcel.readParcelable(GetSpuByIdVoDialogData.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public int getIsSp() {
        return isSp;
    }

    public void setIsSp(int value) {
        this.isSp = value;
    }

    public long getSpId() {
        return spId;
    }

    public void setSpId(long value) {
        this.spId = value;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(int value) {
        this.correction = value;
    }

    public int getCorrectable() {
        return correctable;
    }

    public void setCorrectable(int value) {
        this.correctable = value;
    }

    public String getHeadTips() {
        return headTips;
    }

    public void setHeadTips(String value) {
        this.headTips = value;
    }

    public UpcCodeValueData getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(UpcCodeValueData value) {
        this.upcCode = value;
    }

    public TitleValueData getTitle() {
        return title;
    }

    public void setTitle(TitleValueData value) {
        this.title = value;
    }

    public OriginNameValueData getOriginName() {
        return originName;
    }

    public void setOriginName(OriginNameValueData value) {
        this.originName = value;
    }

    public BrandValueData getBrand() {
        return brand;
    }

    public void setBrand(BrandValueData value) {
        this.brand = value;
    }

    public SpNameValueData getSpName() {
        return spName;
    }

    public void setSpName(SpNameValueData value) {
        this.spName = value;
    }

    public FlavourValueData getFlavour() {
        return flavour;
    }

    public void setFlavour(FlavourValueData value) {
        this.flavour = value;
    }

    public TagValueData getTag() {
        return tag;
    }

    public void setTag(TagValueData value) {
        this.tag = value;
    }

    public PicValueData getPic() {
        return pic;
    }

    public void setPic(PicValueData value) {
        this.pic = value;
    }

    public DescriptionValueData getDescription() {
        return description;
    }

    public void setDescription(DescriptionValueData value) {
        this.description = value;
    }

    public AttributeValueData getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeValueData value) {
        this.attributes = value;
    }

    public ShippingTimeXValueData getShippingTimeX() {
        return shippingTimeX;
    }

    public void setShippingTimeX(ShippingTimeXValueData value) {
        this.shippingTimeX = value;
    }

    public LabelValueData getLabels() {
        return labels;
    }

    public void setLabels(LabelValueData value) {
        this.labels = value;
    }

    public CategoryValueData getCategory() {
        return category;
    }

    public void setCategory(CategoryValueData value) {
        this.category = value;
    }

    public MinOrderCountValueData getMinOrderCount() {
        return minOrderCount;
    }

    public void setMinOrderCount(MinOrderCountValueData value) {
        this.minOrderCount = value;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's SKUs.
     */
    public List<SkuValueData> getSkus() {
        return skus;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in any
     * parcel written afterwards.
     */
    public void setSkus(List<SkuValueData> value) {
        this.skus = value;
    }

    public SugPriceValueData getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(SugPriceValueData value) {
        this.suggestPrice = value;
    }

    public RisePriceValueData getRisePrice() {
        return risePrice;
    }

    public void setRisePrice(RisePriceValueData value) {
        this.risePrice = value;
    }

    public FloorPriceValueData getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(FloorPriceValueData value) {
        this.floorPrice = value;
    }

    /**
     * The accessor order here differs from the parcel order, where riskManaVo follows
     * offShelfType. Only the order inside writeToParcel and the Parcel constructor matters.
     */
    public RiskCodeValueData getRiskManaVo() {
        return riskManaVo;
    }

    public void setRiskManaVo(RiskCodeValueData value) {
        this.riskManaVo = value;
    }

    public SellStatusTypeValueData getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(SellStatusTypeValueData value) {
        this.sellStatus = value;
    }

    public OffShelfTypeValueData getOffShelfType() {
        return offShelfType;
    }

    public void setOffShelfType(OffShelfTypeValueData value) {
        this.offShelfType = value;
    }

    public GetSpuByIdVoDialogData getDialog() {
        return dialog;
    }

    public void setDialog(GetSpuByIdVoDialogData dialog) {
        this.dialog = dialog;
    }

    @Override
    public int describeContents() {
        // Declares no special contents for this object's own parcel data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeInt(this.isSp);
        parcel.writeLong(this.spId);
        parcel.writeInt(this.correction);
        parcel.writeInt(this.correctable);
        // A null headTips is written as a null string and read back as null.
        parcel.writeString(this.headTips);
        parcel.writeParcelable(this.upcCode, flags);
        parcel.writeParcelable(this.title, flags);
        parcel.writeParcelable(this.originName, flags);
        parcel.writeParcelable(this.brand, flags);
        parcel.writeParcelable(this.spName, flags);
        parcel.writeParcelable(this.flavour, flags);
        parcel.writeParcelable(this.tag, flags);
        parcel.writeParcelable(this.pic, flags);
        parcel.writeParcelable(this.description, flags);
        parcel.writeParcelable(this.attributes, flags);
        parcel.writeParcelable(this.shippingTimeX, flags);
        parcel.writeParcelable(this.labels, flags);
        parcel.writeParcelable(this.category, flags);
        parcel.writeParcelable(this.minOrderCount, flags);
        // writeTypedList calls each element's own writeToParcel without writing its class name,
        // which is why the read side must use SkuValueData.CREATOR.
        parcel.writeTypedList(this.skus);
        parcel.writeParcelable(this.suggestPrice, flags);
        parcel.writeParcelable(this.risePrice, flags);
        parcel.writeParcelable(this.floorPrice, flags);
        parcel.writeParcelable(this.sellStatus, flags);
        parcel.writeParcelable(this.offShelfType, flags);
        parcel.writeParcelable(this.riskManaVo, flags);
        // dialog is written last, so it must also stay the last value read in the constructor.
        parcel.writeParcelable(this.dialog, flags);
    }

    /**
     * Shallow copy; returns null if cloning fails.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // o is replaced only when super.clone returns normally.
        Object o = null;
        try {
            // Object.clone copies each field value, so the copy shares the same skus list and
            // nested value objects with the original. Changing a nested object through either
            // instance affects both. Because the class implements Cloneable, this call does not
            // throw CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Both catch blocks only log, so the CloneNotSupportedException in the signature never
            // actually propagates out of this method.
            LogUtils.logException(e);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // Callers must cast the Object result to RetailEditProductValueData and handle a null
        // result.
        return o;
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild instances in readParcelable and in
     * typed list or array reads of this class.
     */
    public static final Parcelable.Creator<RetailEditProductValueData> CREATOR = new Parcelable.Creator<RetailEditProductValueData>() {

        @Override
        public RetailEditProductValueData createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so its read order governs how the source is
            // consumed.
            return new RetailEditProductValueData(source);
        }

        @Override
        public RetailEditProductValueData[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to fill
            // during typed array reads.
            return new RetailEditProductValueData[size];
        }
    };
}
