/*
 * Carries one signboard template, with its pricing, purchase state and layout settings, and lets
 * it pass between Android components as a Parcelable. Three nested beans describe title placement,
 * product picture placement and per-element display configs; each writes and reads its own fields,
 * and the outer writeToParcel nests them through writeParcelable and writeTypedList. A Parcel is
 * an untagged byte stream, so every parcel constructor must read fields in exactly the order its
 * writeToParcel wrote them. Each method first asks PatchProxy whether a replacement is registered
 * and, if so, runs that instead of its own body.
 */
package com.sankuai.wme.decoration.signboard.add.online.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SignboardTemplateVo implements Parcelable {

    public static final String ZERO_PRICE = "0.0";

    public static final int DEFAULT_NUMBER_TWO = 2;

    public static final int DEFAULT_NUMBER_THREE = 3;

    public static final int DEFAULT_NUMBER_ONE = 1;

    public static final int DEFAULT_NUMBER_TWELVE = 12;
    /**
     * Static hook handed to PatchProxy.isSupport at the top of each method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public int templateType;
    public long categoryId;
    public String categoryName;
    /**
     * Private with no accessor here, yet it is still written to and read from the parcel, so its
     * value survives a round trip.
     */
    private int sequence;
    public String templateDisplayPicUrl;
    public String templateSourcePicUrl;
    public String templateName;
    public long smartId;
    public int smartType;
    /**
     * 挂价
     */
    public String originalPrice;
    /**
     * 成交价格
     */
    public String goingPrice;
    public String viewType;
    /**
     * sku id
     */
    public long skuId;
    /**
     * spu id
     */
    public long spuId;
    /**
     * 是否正常领用了该模版
     */
    public boolean isPurchased;

    /**
     * Not written to the parcel, so an instance rebuilt from a parcel always has isSelected false,
     * whatever the sender held.
     */
    public boolean isSelected;
    /**
     * 审核标签
     */
    public String label;

    /**
     * May be null: writeParcelable stores a null marker, and readParcelable turns it back into
     * null.
     */
    public TitleSettingBean headtitleSetting;

    public TitleSettingBean subtitleSetting;

    public ProductPicLocationBean productPicLocation;

    public List<DisplayConfigBean> textSettings;

    public List<DisplayConfigBean> imageSettings;

    /**
     * Position, font size and colours for one title line; the colours stay as strings. Its only
     * constructor takes a Parcel, so an instance cannot be built directly without one.
     */
    @Keep
    public static class TitleSettingBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int leftDistance;

        public int topDistance;

        public int fontSize;

        public String fontColor;

        public String fontBgColor;

        /**
         * When isSupport reports a patch, accessDispatch runs it and the constructor returns
         * before reading anything. Otherwise it reads three ints and then two strings, matching
         * writeToParcel field for field.
         */
        public TitleSettingBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "afd5e50becb06924852d9d633f9d4950", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "afd5e50becb06924852d9d633f9d4950");
                return;
            }
            leftDistance = in.readInt();
            topDistance = in.readInt();
            fontSize = in.readInt();
            fontColor = in.readString();
            fontBgColor = in.readString();
        }

        /**
         * flags is not consulted, because every field written here is an int or a string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "60145302638828f1e235499067a1b12b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "60145302638828f1e235499067a1b12b");
                return;
            }
            dest.writeInt(leftDistance);
            dest.writeInt(topDistance);
            dest.writeInt(fontSize);
            dest.writeString(fontColor);
            dest.writeString(fontBgColor);
        }

        /**
         * Zero means none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Public static CREATOR that Parcel looks up by reflection when the outer readParcelable
         * rebuilds a head or sub title setting.
         */
        public static final Creator<TitleSettingBean> CREATOR = new Creator<TitleSettingBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public TitleSettingBean createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "a2f1c2e7d956d853b2775f55dc30d2a0", 4611686018427387904L)) {
                    return (TitleSettingBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "a2f1c2e7d956d853b2775f55dc30d2a0");
                }
                return new TitleSettingBean(in);
            }

            @Override
            public TitleSettingBean[] newArray(int size) {
                return new TitleSettingBean[size];
            }
        };
    }

    /**
     * Placement box for the product picture, four ints kept in the order left, top, width, high.
     */
    @Keep
    public static class ProductPicLocationBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int leftDistance;

        public int topDistance;

        public int width;

        public int high;

        /**
         * The four readInt calls follow writeToParcel's order; for example a box at 10,20 sized
         * 300 by 200 is written as 10,20,300,200 and read back into the same fields.
         */
        public ProductPicLocationBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "fec3b4049571f01c93df160440197fe9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "fec3b4049571f01c93df160440197fe9");
                return;
            }
            leftDistance = in.readInt();
            topDistance = in.readInt();
            width = in.readInt();
            high = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "ad0b429d6deaff6d805b2e3a058a7a24", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "ad0b429d6deaff6d805b2e3a058a7a24");
                return;
            }
            dest.writeInt(leftDistance);
            dest.writeInt(topDistance);
            dest.writeInt(width);
            dest.writeInt(high);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets readParcelable in the outer constructor rebuild productPicLocation.
         */
        public static final Creator<ProductPicLocationBean> CREATOR = new Creator<ProductPicLocationBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ProductPicLocationBean createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "7da9b1872da596fd0c4cc57e76d778fe", 4611686018427387904L)) {
                    return (ProductPicLocationBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "7da9b1872da596fd0c4cc57e76d778fe");
                }
                return new ProductPicLocationBean(in);
            }

            @Override
            public ProductPicLocationBean[] newArray(int size) {
                return new ProductPicLocationBean[size];
            }
        };
    }

    /**
     * Display config for one text or image element, used as the element type of both textSettings
     * and imageSettings.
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

        public String downLoadUrl;

        public int wn_ll;

        public int wn_ul;

        public int fe;

        public int fd;

        public String cw;

        public int ws;

        public int ly;

        public int w;

        public int h;

        public String tp;

        public int ps;

        /**
         * The parcel order differs from the declaration order: after wn_ul come tp and ps, then fe
         * through h, and downLoadUrl last. A new field must go into the same position in both this
         * constructor and writeToParcel, or every later read lands on the wrong value; for
         * example, dropping the tp read would make ps consume the bytes of a string as an int.
         */
        public DisplayConfigBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "e99652bceecd324f4a7d4a3ea7be1abf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "e99652bceecd324f4a7d4a3ea7be1abf");
                return;
            }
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
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "755963581650a1041e8e9b7b67fc588b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "755963581650a1041e8e9b7b67fc588b");
                return;
            }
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
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DisplayConfigBean> CREATOR = new Creator<DisplayConfigBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DisplayConfigBean createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "c4fbf4584edb4bf6b1d56b0d9701aff7", 4611686018427387904L)) {
                    return (DisplayConfigBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "c4fbf4584edb4bf6b1d56b0d9701aff7");
                }
                return new DisplayConfigBean(in);
            }

            @Override
            public DisplayConfigBean[] newArray(int size) {
                return new DisplayConfigBean[size];
            }
        };
    }

    /**
     * Rebuilds a template in writeToParcel's order. The nested beans are read through
     * readParcelable, each given its own class's loader so that the recorded class name resolves
     * to the right CREATOR. The two display-config lists are built with DisplayConfigBean.CREATOR.
     */
    public SignboardTemplateVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "270fba664b666c4487d9aa7ea8bbd9c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "270fba664b666c4487d9aa7ea8bbd9c8");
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
        headtitleSetting = in.readParcelable(TitleSettingBean.class.getClassLoader());
        // Both title settings use TitleSettingBean's loader and are read back head first, then
        // sub, as they were written.
        subtitleSetting = in.readParcelable(TitleSettingBean.class.getClassLoader());
        productPicLocation = in.readParcelable(ProductPicLocationBean.class.getClassLoader());
        smartId = in.readLong();
        smartType = in.readInt();
        // createTypedArrayList returns null when the writer stored a null list and an empty
        // ArrayList for an empty one, so either list may be null after unparcelling.
        textSettings = in.createTypedArrayList(DisplayConfigBean.CREATOR);
        imageSettings = in.createTypedArrayList(DisplayConfigBean.CREATOR);
        viewType = in.readString();
        originalPrice = in.readString();
        goingPrice = in.readString();
        // Any nonzero byte means true; writeToParcel stores 1 for true and 0 for false.
        isPurchased = in.readByte() != 0;
        spuId = in.readLong();
        skuId = in.readLong();
    }

    /**
     * Mirrors the constructor exactly: ids and strings first, then the three nested beans with the
     * caller's flags passed on, the two typed lists, view type and prices, the purchase byte, and
     * finally spuId before skuId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "32ec61e9dd738e9afc5229fc9b7c9411", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "32ec61e9dd738e9afc5229fc9b7c9411");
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
        // writeParcelable records the bean's class name ahead of its fields, and readParcelable
        // needs that name to find the CREATOR.
        dest.writeParcelable(headtitleSetting, flags);
        dest.writeParcelable(subtitleSetting, flags);
        dest.writeParcelable(productPicLocation, flags);
        dest.writeLong(smartId);
        dest.writeInt(smartType);
        dest.writeTypedList(textSettings);
        dest.writeTypedList(imageSettings);
        dest.writeString(viewType);
        dest.writeString(originalPrice);
        dest.writeString(goingPrice);
        dest.writeByte((byte) (isPurchased ? 1 : 0));
        dest.writeLong(spuId);
        dest.writeLong(skuId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel, for instance when reading Intent or Bundle extras, to rebuild a
     * SignboardTemplateVo. A patched createFromParcel returns the dispatched object instead of
     * calling the constructor.
     */
    public static final Creator<SignboardTemplateVo> CREATOR = new Creator<SignboardTemplateVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SignboardTemplateVo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "646e18a97813cffd925818073e3b9832", 4611686018427387904L)) {
                return (SignboardTemplateVo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "646e18a97813cffd925818073e3b9832");
            }
            return new SignboardTemplateVo(in);
        }

        @Override
        public SignboardTemplateVo[] newArray(int size) {
            return new SignboardTemplateVo[size];
        }
    };

    static {
        b.a("eeed46aa4aaede9cc07357c04cd11ccc");
    }
}
