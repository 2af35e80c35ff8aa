/*
 * Holds the editable state of one retail product and carries it between Android components as a
 * Parcelable: a few ids and int flags, one nullable value-wrapper object per product attribute,
 * and a list of SKUs. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, and CREATOR goes through that constructor, so the two must always change together.
 * The getters and setters only read and store the fields, with no checks or copies.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RetailProductEditData implements Parcelable {

    /**
     * The primitive fields come first in the parcel, ahead of the nested objects, in the order id,
     * isSp, spId, correction, correctable.
     */
    private long id;
    private int isSp;
    private long spId;
    private int correction;
    private int correctable;
    /**
     * Each wrapper field may be null, because writeParcelable records a null marker and
     * readParcelable returns null for it.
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
     * This may also be null: writeTypedList writes a length of -1 for a null list, and
     * createTypedArrayList turns that back into null.
     */
    private List<SkuValueData> skus;

    public RetailProductEditData() {
    }

    /**
     * Every read must match the write at the same position in writeToParcel; adding, removing or
     * reordering a field on only one side shifts every later read and corrupts or fails the
     * unparcel.
     */
    public RetailProductEditData(Parcel in) {
        this();
        id = in.readLong();
        isSp = in.readInt();
        spId = in.readLong();
        correction = in.readInt();
        correctable = in.readInt();
        // readParcelable first reads the class name stored by writeParcelable, then looks up that
        // class's CREATOR through the given loader, so each wrapper type must itself be Parcelable
        // with a CREATOR.
        upcCode = in.readParcelable(UpcCodeValueData.class.getClassLoader());
        title = in.readParcelable(TitleValueData.class.getClassLoader());
        originName = in.readParcelable(OriginNameValueData.class.getClassLoader());
        brand = in.readParcelable(BrandValueData.class.getClassLoader());
        spName = in.readParcelable(SpNameValueData.class.getClassLoader());
        flavour = in.readParcelable(FlavourValueData.class.getClassLoader());
        tag = in.readParcelable(TagValueData.class.getClassLoader());
        pic = in.readParcelable(PicValueData.class.getClassLoader());
        description = in.readParcelable(DescriptionValueData.class.getClassLoader());
        attributes = in.readParcelable(AttributeValueData.class.getClassLoader());
        shippingTimeX = in.readParcelable(ShippingTimeXValueData.class.getClassLoader());
        labels = in.readParcelable(LabelValueData.class.getClassLoader());
        category = in.readParcelable(CategoryValueData.class.getClassLoader());
        minOrderCount = in.readParcelable(MinOrderCountValueData.class.getClassLoader());
        // The typed list stores no class names, so every element is rebuilt with
        // SkuValueData.CREATOR, which means elements must round-trip as SkuValueData itself.
        skus = in.createTypedArrayList(SkuValueData.CREATOR);
    }

    /**
     * Android's Parcel and Bundle machinery looks up this static field by name to rebuild
     * instances, so it must stay public, static and named CREATOR.
     */
    public static final Creator<RetailProductEditData> CREATOR = new Creator<RetailProductEditData>() {
        @Override
        public RetailProductEditData createFromParcel(Parcel in) {
            return new RetailProductEditData(in);
        }

        @Override
        public RetailProductEditData[] newArray(int size) {
            // The slots are left null, and the caller fills them.
            return new RetailProductEditData[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsSp() {
        return isSp;
    }

    public void setIsSp(int isSp) {
        this.isSp = isSp;
    }

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(int correction) {
        this.correction = correction;
    }

    public int getCorrectable() {
        return correctable;
    }

    public void setCorrectable(int correctable) {
        this.correctable = correctable;
    }

    public UpcCodeValueData getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(UpcCodeValueData upcCode) {
        this.upcCode = upcCode;
    }

    public TitleValueData getTitle() {
        return title;
    }

    public void setTitle(TitleValueData title) {
        this.title = title;
    }

    public OriginNameValueData getOriginName() {
        return originName;
    }

    public void setOriginName(OriginNameValueData originName) {
        this.originName = originName;
    }

    public BrandValueData getBrand() {
        return brand;
    }

    public void setBrand(BrandValueData brand) {
        this.brand = brand;
    }

    public SpNameValueData getSpName() {
        return spName;
    }

    public void setSpName(SpNameValueData spName) {
        this.spName = spName;
    }

    public FlavourValueData getFlavour() {
        return flavour;
    }

    public void setFlavour(FlavourValueData flavour) {
        this.flavour = flavour;
    }

    public TagValueData getTag() {
        return tag;
    }

    public void setTag(TagValueData tag) {
        this.tag = tag;
    }

    public PicValueData getPic() {
        return pic;
    }

    public void setPic(PicValueData pic) {
        this.pic = pic;
    }

    public DescriptionValueData getDescription() {
        return description;
    }

    public void setDescription(DescriptionValueData description) {
        this.description = description;
    }

    public AttributeValueData getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeValueData attributes) {
        this.attributes = attributes;
    }

    public ShippingTimeXValueData getShippingTimeX() {
        return shippingTimeX;
    }

    public void setShippingTimeX(ShippingTimeXValueData shippingTimeX) {
        this.shippingTimeX = shippingTimeX;
    }

    public LabelValueData getLabels() {
        return labels;
    }

    public void setLabels(LabelValueData labels) {
        this.labels = labels;
    }

    public CategoryValueData getCategory() {
        return category;
    }

    public void setCategory(CategoryValueData category) {
        this.category = category;
    }

    public MinOrderCountValueData getMinOrderCount() {
        return minOrderCount;
    }

    public void setMinOrderCount(MinOrderCountValueData minOrderCount) {
        this.minOrderCount = minOrderCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<SkuValueData> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuValueData> skus) {
        this.skus = skus;
    }

    @Override
    public int describeContents() {
        // Zero means none of the parcelled contents are file descriptors.
        return 0;
    }

    /**
     * Fields go out in the same order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(isSp);
        dest.writeLong(spId);
        dest.writeInt(correction);
        dest.writeInt(correctable);
        // The flags are passed through unchanged to each nested object's own writeToParcel.
        dest.writeParcelable(upcCode, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(originName, flags);
        dest.writeParcelable(brand, flags);
        dest.writeParcelable(spName, flags);
        dest.writeParcelable(flavour, flags);
        dest.writeParcelable(tag, flags);
        dest.writeParcelable(pic, flags);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(attributes, flags);
        dest.writeParcelable(shippingTimeX, flags);
        dest.writeParcelable(labels, flags);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(minOrderCount, flags);
        // Elements are written without their class names, matching createTypedArrayList on the
        // read side.
        dest.writeTypedList(skus);
    }
}
