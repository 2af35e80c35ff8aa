/*
 * Carries one signboard template, with its two title settings, a product picture location and two
 * lists of display settings, so that it can be flattened into an Android Parcel and rebuilt from
 * it. For each type, writeToParcel and the Parcel constructor move the same fields in the same
 * order. The outer type hands its nested values to the nested writeToParcel and reads them back
 * through the nested CREATOR. Each CREATOR rebuilds an object by calling its type's Parcel
 * constructor. Every constructor, writeToParcel and CREATOR fromParcel first asks PatchProxy
 * whether to dispatch the call through a changeQuickRedirect field, and returns at once when it
 * does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Declares only a Parcel constructor, so there is no no-argument constructor and new
 * SignboardTemplateVo() will not compile; all fields are public and mutable apart from sequence.
 */
public class SignboardTemplateVo implements Parcelable {
    public static final int DEFAULT_NUMBER_ONE = 1;
    public static final int DEFAULT_NUMBER_TWO = 2;
    public static final int DEFAULT_NUMBER_THREE = 3;
    public static final int DEFAULT_NUMBER_TWELVE = 12;
    public static final String ZERO_PRICE  = "0.0";
    /**
     * Redirect handle passed to the PatchProxy checks in this class's own constructor and
     * writeToParcel; each nested type and each CREATOR declares its own field of the same name, so
     * each type's checks read a separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public int templateType;
    public long categoryId;
    public String categoryName;
    /**
     * Private and without an accessor here, yet still written and read at its own slot in the
     * parcel, so removing it means removing it from both methods.
     */
    private int sequence;
    public String templateDisplayPicUrl;
    public String templateSourcePicUrl;
    public String templateName;
    public String label;
    public TitleSettingBean headtitleSetting;
    public TitleSettingBean subtitleSetting;
    public ProductPicLocationBean productPicLocation;
    public List<DisplayConfigBean> textSettings;
    public List<DisplayConfigBean> imageSettings;
    public long smartId;
    public int smartType;
    public String viewType;
    public String originalPrice;//原价
    public String goingPrice;//售价
    public long spuId;
    public long skuId;
    /**
     * Not written by writeToParcel nor read by the Parcel constructor, so a rebuilt copy starts
     * with false whatever the sender held.
     */
    public boolean isSelected;
    public boolean isPurchased;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. If writeToParcel put smartId before productPicLocation while this still read
     * the parcelable first, every later value would shift and be misread, so both methods must
     * change together.
     */
    public SignboardTemplateVo(Parcel in) {
        // When PatchProxy reports a redirect for this constructor, the call is dispatched and the
        // return skips all reads, leaving every field at its default.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "08dc3d760c685cba40b258866a69367a", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "08dc3d760c685cba40b258866a69367a", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        id = in.readLong();
        templateType = in.readInt();
        categoryId = in.readLong();
        categoryName = in.readString();
        sequence = in.readInt();
        templateDisplayPicUrl = in.readString();
        templateSourcePicUrl = in.readString();
        templateName = in.readString();
        label = in.readString();
        // readParcelable needs a class loader that can load the nested type; a null written by
        // writeParcelable comes back as null, so these three fields may be null after rebuilding.
        headtitleSetting = in.readParcelable(TitleSettingBean.class.getClassLoader());
        subtitleSetting = in.readParcelable(TitleSettingBean.class.getClassLoader());
        productPicLocation = in.readParcelable(ProductPicLocationBean.class.getClassLoader());
        smartId = in.readLong();
        smartType = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list and an empty
        // list when it was given an empty one, so null and empty survive the trip as distinct
        // values.
        textSettings = in.createTypedArrayList(DisplayConfigBean.CREATOR);
        imageSettings = in.createTypedArrayList(DisplayConfigBean.CREATOR);
        viewType = in.readString();
        originalPrice = in.readString();
        goingPrice = in.readString();
        // One byte per boolean: true is written as 1, and any non-zero byte reads back as true, so
        // 1 gives true and 0 gives false.
        isPurchased = in.readByte() != 0;
        spuId = in.readLong();
        skuId = in.readLong();
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
    }

    /**
     * Parcelable factory that the framework looks up by the name CREATOR; createFromParcel and
     * newArray only forward to the two private helpers below.
     */
    public static final Creator<SignboardTemplateVo> CREATOR = new Creator<SignboardTemplateVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SignboardTemplateVo createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public SignboardTemplateVo[] newArray(int size) {
            return newArrayOf(size);
        }

        // Builds a new instance from the parcel's current read position unless PatchProxy
        // dispatches the call, in which case the dispatched result is returned as is.
        private SignboardTemplateVo fromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b1117adac3989340dc6de69a224c5a5e", 4611686018427387904L, new Class[]{Parcel.class}, SignboardTemplateVo.class)) {
                return (SignboardTemplateVo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b1117adac3989340dc6de69a224c5a5e", new Class[]{Parcel.class}, SignboardTemplateVo.class);
            }
            return new SignboardTemplateVo(in);
        }

        // Returns an array of the requested size whose slots are all null; a size of 0 gives an
        // empty array and a negative size throws NegativeArraySizeException.
        private static SignboardTemplateVo[] newArrayOf(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new SignboardTemplateVo[size];
        }
    };

    /**
     * Zero says the flattened form holds no file descriptors, which matches the writes below: only
     * numbers, strings and nested parcelables of the same kind.
     */
    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same redirect check as the constructor; when it dispatches, nothing below is written.
        if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "a6897723d667a453d499ae19a672a99d", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "a6897723d667a453d499ae19a672a99d", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeLong(id);
        dest.writeInt(templateType);
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(sequence);
        dest.writeString(templateDisplayPicUrl);
        dest.writeString(templateSourcePicUrl);
        dest.writeString(templateName);
        dest.writeString(label);
        // writeParcelable records the nested object's class name before its fields, or a null
        // marker, and passes flags down to the nested writeToParcel.
        dest.writeParcelable(headtitleSetting, flags);
        dest.writeParcelable(subtitleSetting, flags);
        dest.writeParcelable(productPicLocation, flags);
        dest.writeLong(smartId);
        dest.writeInt(smartType);
        // writeTypedList writes the element count, or -1 for a null list, then each element
        // through DisplayConfigBean.writeToParcel without class names, which is why the reader
        // must name DisplayConfigBean.CREATOR.
        dest.writeTypedList(textSettings);
        dest.writeTypedList(imageSettings);
        dest.writeString(viewType);
        dest.writeString(originalPrice);
        dest.writeString(goingPrice);
        dest.writeByte((byte) (isPurchased ? 1 : 0));
        // spuId and skuId come last; a new field added anywhere needs a read at the matching slot
        // in the Parcel constructor.
        dest.writeLong(spuId);
        dest.writeLong(skuId);
    }

    @Keep
    public static class TitleSettingBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int leftDistance;
        public int topDistance;
        public int fontSize;
        public String fontColor;
        public String fontBgColor;

        /**
         * Reads three ints, then two strings. Distances 10 and 20 with size 14 come back as 10, 20
         * and 14 only because writeToParcel writes them in that same order.
         */
        public TitleSettingBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "37c8a4c4df7f09ae9ecfb32f13e36121", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "37c8a4c4df7f09ae9ecfb32f13e36121", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            leftDistance = in.readInt();
            topDistance = in.readInt();
            fontSize = in.readInt();
            fontColor = in.readString();
            fontBgColor = in.readString();
        }

        static {
            Exist.b(Exist.a() ? 1 : 0);
        }

        /**
         * Found by the outer class's readParcelable after it reads the class name that
         * writeParcelable stored ahead of the fields.
         */
        public static final Creator<TitleSettingBean> CREATOR = new Creator<TitleSettingBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public TitleSettingBean createFromParcel(Parcel in) {
                return fromParcel(in);
            }

            @Override
            public TitleSettingBean[] newArray(int size) {
                return newArrayOf(size);
            }

            private TitleSettingBean fromParcel(Parcel in) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "6c8bd4ce89fe1f13c3fabf0f97783f3e", 4611686018427387904L, new Class[]{Parcel.class}, TitleSettingBean.class)) {
                    return (TitleSettingBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "6c8bd4ce89fe1f13c3fabf0f97783f3e", new Class[]{Parcel.class}, TitleSettingBean.class);
                }
                return new TitleSettingBean(in);
            }

            private static TitleSettingBean[] newArrayOf(int size) {
                Exist.b(Exist.a() ? 1 : 0);
                return new TitleSettingBean[size];
            }
        };

        @Override
        public int describeContents() {
            Exist.b(Exist.a() ? 1 : 0);
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "0ce7095ac5f28e17138934b259a87941", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "0ce7095ac5f28e17138934b259a87941", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Mirrors the constructor's order: leftDistance, topDistance, fontSize, fontColor,
            // fontBgColor; null strings are allowed and read back as null.
            dest.writeInt(leftDistance);
            dest.writeInt(topDistance);
            dest.writeInt(fontSize);
            dest.writeString(fontColor);
            dest.writeString(fontBgColor);
        }
    }

    /**
     * Four ints giving left and top offsets plus width and high, carried through the parcel in
     * that order.
     */
    @Keep
    public static class ProductPicLocationBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int leftDistance;
        public int topDistance;
        public int width;
        public int high;

        /**
         * Reads the four ints in writeToParcel's order; there are no strings or booleans, so each
         * value is one plain int slot.
         */
        public ProductPicLocationBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "1c9a8e76634c8d08b71a891b256a675a", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "1c9a8e76634c8d08b71a891b256a675a", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            leftDistance = in.readInt();
            topDistance = in.readInt();
            width = in.readInt();
            high = in.readInt();
        }

        static {
            Exist.b(Exist.a() ? 1 : 0);
        }

        public static final Creator<ProductPicLocationBean> CREATOR = new Creator<ProductPicLocationBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ProductPicLocationBean createFromParcel(Parcel in) {
                return fromParcel(in);
            }

            @Override
            public ProductPicLocationBean[] newArray(int size) {
                return newArrayOf(size);
            }

            // Same redirect check as the other creators before falling back to the Parcel
            // constructor.
            private ProductPicLocationBean fromParcel(Parcel in) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "137a4c74d59504d75d3344c99ec1c633", 4611686018427387904L, new Class[]{Parcel.class}, ProductPicLocationBean.class)) {
                    return (ProductPicLocationBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "137a4c74d59504d75d3344c99ec1c633", new Class[]{Parcel.class}, ProductPicLocationBean.class);
                }
                return new ProductPicLocationBean(in);
            }

            private static ProductPicLocationBean[] newArrayOf(int size) {
                Exist.b(Exist.a() ? 1 : 0);
                return new ProductPicLocationBean[size];
            }
        };

        @Override
        public int describeContents() {
            Exist.b(Exist.a() ? 1 : 0);
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "701fc34468c41bfe4ee8d509b8fcf9e0", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "701fc34468c41bfe4ee8d509b8fcf9e0", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The order must stay left, top, width, high to match the constructor. Swapping width
            // and high here alone would swap the rebuilt box's dimensions, so 300 by 200 would
            // come back as 200 by 300.
            dest.writeInt(leftDistance);
            dest.writeInt(topDistance);
            dest.writeInt(width);
            dest.writeInt(high);
        }
    }


    /**
     * One element of textSettings or imageSettings, holding nineteen values: twelve ints, six
     * strings and a boolean, moved in declaration order.
     */
    @Keep
    public static class DisplayConfigBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int ml;
        public int mt;
        public int fs;
        public String fc;
        public String bc;
        public String ft;
        public int wn_ll;
        public int wn_ul;
        public String tp;
        public int ps;
        public int fe;
        public int fd;
        public String cw;
        public int ws;
        public int ly;
        public int w;
        public int h;
        public String downLoadUrl;
        public boolean isCompliance;

        public DisplayConfigBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "a653045b972dcb7634eaa87d9de6ca22", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "a653045b972dcb7634eaa87d9de6ca22", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // Ints and strings interleave here. A misplaced read between an int and a string does
            // not just swap two values: the string read consumes the int's bytes, so every later
            // value is misread.
            ml = in.readInt();
            mt = in.readInt();
            fs = in.readInt();
            fc = in.readString();
            bc = in.readString();
            ft = in.readString();
            wn_ll = in.readInt();
            wn_ul = in.readInt();
            tp = in.readString();
            ps = in.readInt();
            fe = in.readInt();
            fd = in.readInt();
            cw = in.readString();
            ws = in.readInt();
            ly = in.readInt();
            w = in.readInt();
            h = in.readInt();
            downLoadUrl = in.readString();
            // Last slot: one byte, where non-zero means true.
            isCompliance = in.readByte() != 0;
        }

        static {
            Exist.b(Exist.a() ? 1 : 0);
        }

        public static final Creator<DisplayConfigBean> CREATOR = new Creator<DisplayConfigBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DisplayConfigBean createFromParcel(Parcel in) {
                return fromParcel(in);
            }

            @Override
            public DisplayConfigBean[] newArray(int size) {
                return newArrayOf(size);
            }

            // Same redirect check as the other creators; without a dispatch it reads a fresh
            // element at the current parcel position.
            private DisplayConfigBean fromParcel(Parcel in) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "d7bf189b108fec02a6ae078e0984eba3", 4611686018427387904L, new Class[]{Parcel.class}, DisplayConfigBean.class)) {
                    return (DisplayConfigBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "d7bf189b108fec02a6ae078e0984eba3", new Class[]{Parcel.class}, DisplayConfigBean.class);
                }
                return new DisplayConfigBean(in);
            }

            private static DisplayConfigBean[] newArrayOf(int size) {
                Exist.b(Exist.a() ? 1 : 0);
                return new DisplayConfigBean[size];
            }
        };

        @Override
        public int describeContents() {
            Exist.b(Exist.a() ? 1 : 0);
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "fefeb3e10f3afecb6ce0b7d0638f5d58", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "fefeb3e10f3afecb6ce0b7d0638f5d58", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Writes the nineteen values in the constructor's order. A new field must go into both
            // methods at the same position, for instance directly after downLoadUrl and before the
            // compliance byte in each.
            dest.writeInt(ml);
            dest.writeInt(mt);
            dest.writeInt(fs);
            dest.writeString(fc);
            dest.writeString(bc);
            dest.writeString(ft);
            dest.writeInt(wn_ll);
            dest.writeInt(wn_ul);
            dest.writeString(tp);
            dest.writeInt(ps);
            dest.writeInt(fe);
            dest.writeInt(fd);
            dest.writeString(cw);
            dest.writeInt(ws);
            dest.writeInt(ly);
            dest.writeInt(w);
            dest.writeInt(h);
            dest.writeString(downLoadUrl);
            dest.writeByte((byte) (isCompliance ? 1 : 0));
        }
    }

}
