/*
 * Gallery look and request-code settings travel between screens as sixteen int fields. A caller
 * fills a Builder, whose fields start at the defaults declared inside it, through its setters or
 * the alias methods that forward to them. build() then copies each value through the Builder's
 * static getters into the private constructor. The same sixteen ints leave through writeToParcel
 * and return through the Parcel constructor in one fixed order, so both sides must change
 * together. Call order matters: build() throws unless GalleryApi.isInitialized() is already true
 * when it runs.
 */
package com.sankuai.waimai.gallery;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.api.GalleryFactory;
import com.sankuai.waimai.gallery.api.GalleryApi;

/**
 * Immutable-by-convention gallery settings, mostly drawable and color resource ids. They are
 * created through Builder.build() or restored from a Parcel. A parcel-restored instance never
 * passes build()'s GalleryApi.isInitialized() check.
 */
public class GalleryConfig implements Parcelable {
    /**
     * Passed to PatchProxy.isSupport at the top of the guarded methods; when isSupport returns
     * true, the call goes to PatchProxy.accessDispatch and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Builder has no setter for this field, so it stays 0 unless a caller writes
     * Builder.imageLoadType directly or the value arrives through a Parcel.
     */
    public int imageLoadType;
    /**
     * The Builder setters mark badgeTextBg as a drawable id and badgeTextColor as a color id.
     */
    public int badgeTextBg;
    public int badgeTextColor;
    public int cameraIcon;
    /**
     * The Builder's default is android.R.color.transparent, a color id, even though
     * setImagePlaceHolder is annotated for drawables; the backgroundColor alias also passes a
     * color id here.
     */
    public int imagePlaceHolder;
    public int leftTitleTextColor;
    public int rightTitleTextColor;
    /**
     * Defaults to 100 in Builder; uploadLimit copies ImageUploadLimit.minSize into it.
     */
    public int minImageSize;
    /**
     * Builder defaults are 1 for the select request and 2 for the preview request.
     */
    public int selectImageRequestCode;
    public int previewImageRequestCode;
    /**
     * Builder leaves this at 0 unless setSelectLineCount is called.
     */
    public int selectLineCount;
    public int rightTitleBg;
    public int imageSelectedIcon;
    public int imagePreviewPlaceHolder;
    public int folderSelectedBackgroundResId;
    /**
     * Builder default is 0.
     */
    public int imageSourceType;

    /**
     * Only Builder.build() reaches this. It copies all sixteen Builder values, reading each one
     * through its static getter rather than the field.
     */
    private GalleryConfig(Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect = GalleryConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b57f63e15237d64aba90ffbb29c2da74", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b57f63e15237d64aba90ffbb29c2da74");
            return;
        }
        this.folderSelectedBackgroundResId = Builder.getFolderSelectedBackgroundResId(builder);
        this.leftTitleTextColor = Builder.getLeftTitleTextColor(builder);
        this.rightTitleTextColor = Builder.getRightTitleTextColor(builder);
        this.rightTitleBg = Builder.getRightTitleBg(builder);
        this.imageSelectedIcon = Builder.getImageSelectedIcon(builder);
        this.cameraIcon = Builder.getCameraIcon(builder);
        this.imageLoadType = Builder.getImageLoadType(builder);
        this.minImageSize = Builder.getMinImageSize(builder);
        this.imagePreviewPlaceHolder = Builder.getImagePreviewPlaceHolder(builder);
        this.imagePlaceHolder = Builder.getImagePlaceHolder(builder);
        this.selectLineCount = Builder.getSelectLineCount(builder);
        this.selectImageRequestCode = Builder.getSelectImageRequestCode(builder);
        this.previewImageRequestCode = Builder.getPreviewImageRequestCode(builder);
        this.badgeTextBg = Builder.getBadgeTextBg(builder);
        this.badgeTextColor = Builder.getBadgeTextColor(builder);
        this.imageSourceType = Builder.getImageSourceType(builder);
    }

    /**
     * Mutable collector for the settings. Every setter returns this for chaining. Each build()
     * call takes a snapshot of the current int values, so one Builder can produce several configs.
     */
    public static final class Builder {
        /**
         * Each default below refers to a static constant declared further down; static
         * initialization finishes before any Builder instance exists, so these references see the
         * final values.
         */
        public int folderSelectedBackgroundResId = SUBMIT_ICON;
        public int leftTitleTextColor = TITLE_TEXT_COLOR;
        public int rightTitleTextColor = SOLID_TXT_BTN_BG;
        public int rightTitleBg = SOLID_BTN_BG;
        public int imageSelectedIcon = CHECKBOX_ICON;
        public int cameraIcon = TAKE_PHOTO_ICON;
        public int imageLoadType;
        public int minImageSize = DEFAULT_MIN_IMAGE_SIZE;
        public int imagePreviewPlaceHolder = PLACEHOLDER_IMAGE;
        public int imagePlaceHolder = TRANSPARENT_COLOR;
        public int selectLineCount;
        public int selectImageRequestCode = SELECT_REQUEST_CODE;
        public int previewImageRequestCode = PREVIEW_REQUEST_CODE;
        public int reservedCode;
        public int badgeTextBg = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_ic_image_count_bubble);
        public int badgeTextColor = R.color.gallery_common_text_highlight;
        public int imageSourceType = 0;

        /**
         * Default request codes; setSelectImageRequestCode and setPreviewImageRequestCode override
         * them.
         */
        public static final int SELECT_REQUEST_CODE = 1;
        public static final int PREVIEW_REQUEST_CODE = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int DEFAULT_MIN_IMAGE_SIZE = 100;
        public static final int TRANSPARENT_COLOR = android.R.color.transparent;
        /**
         * Drawable defaults are the int returned by Paladin.trace for the drawable id, while color
         * defaults use the R.color id as it is.
         */
        public static final int SUBMIT_ICON = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_ic_menu_submit);
        public static final int TITLE_TEXT_COLOR = R.color.gallery_common_text_title;
        public static final int SOLID_TXT_BTN_BG = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_common_txt_btn_solid);
        public static final int SOLID_BTN_BG = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_common_btn_solid);
        public static final int CHECKBOX_ICON = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_common_checkbox_orange);
        public static final int TAKE_PHOTO_ICON = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_comment_ic_take_photo);
        public static final int PLACEHOLDER_IMAGE = com.meituan.android.paladin.Paladin.trace(R.drawable.gallery_comment_img_load_placeholder);

        /**
         * GalleryConfig's private constructor reads every value through these static accessors;
         * each one only returns the field.
         */
        public static int getFolderSelectedBackgroundResId(Builder builder) {
            return builder.folderSelectedBackgroundResId;
        }

        public static int getLeftTitleTextColor(Builder builder) {
            return builder.leftTitleTextColor;
        }

        public static int getRightTitleTextColor(Builder builder) {
            return builder.rightTitleTextColor;
        }

        public static int getRightTitleBg(Builder builder) {
            return builder.rightTitleBg;
        }

        public static int getImageSelectedIcon(Builder builder) {
            return builder.imageSelectedIcon;
        }

        public static int getCameraIcon(Builder builder) {
            return builder.cameraIcon;
        }

        public static int getImageLoadType(Builder builder) {
            return builder.imageLoadType;
        }

        public static int getMinImageSize(Builder builder) {
            return builder.minImageSize;
        }

        public static int getImagePreviewPlaceHolder(Builder builder) {
            return builder.imagePreviewPlaceHolder;
        }

        public static int getImagePlaceHolder(Builder builder) {
            return builder.imagePlaceHolder;
        }

        public static int getSelectLineCount(Builder builder) {
            return builder.selectLineCount;
        }

        public static int getSelectImageRequestCode(Builder builder) {
            return builder.selectImageRequestCode;
        }

        public static int getPreviewImageRequestCode(Builder builder) {
            return builder.previewImageRequestCode;
        }

        public static int getBadgeTextBg(Builder builder) {
            return builder.badgeTextBg;
        }

        public static int getBadgeTextColor(Builder builder) {
            return builder.badgeTextColor;
        }

        public static int getImageSourceType(Builder builder) {
            return builder.imageSourceType;
        }
        /**
         * Setters store the given value unchecked; the annotations only mark whether a drawable or
         * a color resource is expected.
         */
        public Builder setFolderSelectedBackgroundResId(@DrawableRes int id) {
            folderSelectedBackgroundResId = id;
            return this;
        }

        public Builder setLeftTitleTextColor(@ColorRes int color) {
            leftTitleTextColor = color;
            return this;
        }

        public Builder setRightTitleTextColor(@ColorRes int color) {
            rightTitleTextColor = color;
            return this;
        }

        public Builder setRightTitleBg(@DrawableRes int id) {
            rightTitleBg = id;
            return this;
        }

        public Builder setImageSelectedIcon(@DrawableRes int id) {
            imageSelectedIcon = id;
            return this;
        }

        public Builder setCameraIcon(@DrawableRes int id) {
            cameraIcon = id;
            return this;
        }

        /**
         * No range check, so zero or negative values are stored as given.
         */
        public Builder setMinImageSize(int value) {
            minImageSize = value;
            return this;
        }

        public Builder setImagePlaceHolder(@DrawableRes int id) {
            imagePlaceHolder = id;
            return this;
        }

        public Builder setImagePreviewPlaceHolder(@DrawableRes int id) {
            imagePreviewPlaceHolder = id;
            return this;
        }

        public Builder setSelectLineCount(int count) {
            selectLineCount = count;
            return this;
        }

        public Builder setSelectImageRequestCode(int code) {
            selectImageRequestCode = code;
            return this;
        }

        public Builder setReservedCode(int code) {
            reservedCode = code;
            return this;
        }

        // Fluent names used by ChangePoiNameActivity; each sets the field of the same meaning.
        public int quality = 100;

        /**
         * These aliases only forward. selectRequestCode, previewRequestCode and cameraRequestCode
         * set the select, preview and reserved codes. submitIcon sets
         * folderSelectedBackgroundResId, buttonBackground and buttonTextColor set the right-title
         * pair, and countBubble and highlightColor set the badge pair.
         */
        public Builder selectRequestCode(int code) {
            return setSelectImageRequestCode(code);
        }

        public Builder cameraRequestCode(int code) {
            return setReservedCode(code);
        }

        public Builder previewRequestCode(int code) {
            return setPreviewImageRequestCode(code);
        }

        public Builder submitIcon(@DrawableRes int id) {
            return setFolderSelectedBackgroundResId(id);
        }

        public Builder cameraIcon(@DrawableRes int id) {
            return setCameraIcon(id);
        }

        public Builder buttonBackground(@DrawableRes int id) {
            return setRightTitleBg(id);
        }

        public Builder buttonTextColor(@ColorRes int color) {
            return setRightTitleTextColor(color);
        }

        public Builder checkboxDrawable(@DrawableRes int id) {
            return setImageSelectedIcon(id);
        }

        /**
         * The color id passed here lands in imagePlaceHolder, whose default is also a color id.
         */
        public Builder backgroundColor(@ColorRes int color) {
            return setImagePlaceHolder(color);
        }

        public Builder countBubble(@DrawableRes int id) {
            return setBadgeTextBg(id);
        }

        public Builder highlightColor(@ColorRes int color) {
            return setBadgeTextColor(color);
        }

        /** JPEG quality (0-100) wanted for the compressed upload. */
        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        /**
         * Only limit.minSize is read; a null limit throws NullPointerException when the field is
         * accessed.
         */
        public Builder uploadLimit(com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadLimit limit) {
            return setMinImageSize(limit.minSize);
        }

        public Builder setPreviewImageRequestCode(int code) {
            previewImageRequestCode = code;
            return this;
        }

        public Builder setImageSourceType(int imageSourceType) {
            this.imageSourceType = imageSourceType;
            return this;
        }

        /**
         * The factory goes to GalleryApi.setFactory and is not stored on this Builder. Call this before build(),
         * which checks only GalleryApi.isInitialized().
         */
        public final Builder setImageHookFactory(GalleryFactory factory) {
            Object[] objArr = {factory};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a385ac0ec4790807038e5782c0b17877", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a385ac0ec4790807038e5782c0b17877");
            }
            // Returns this even though no Builder field changes, so the call can sit inside a
            // setter chain.
            GalleryApi.setFactory(factory);
            return this;
        }

        public Builder setBadgeTextBg(@DrawableRes int badgeTextBg) {
            this.badgeTextBg = badgeTextBg;
            return this;
        }

        public Builder setBadgeTextColor(@ColorRes int badgeTextColor) {
            this.badgeTextColor = badgeTextColor;
            return this;
        }

        /**
         * Returns a new GalleryConfig on every call; setter calls made afterwards do not reach
         * configs that were already built.
         */
        public final GalleryConfig build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03cfe53b455e9ac0664219d3c5ec6052", 4611686018427387904L)) {
                return (GalleryConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03cfe53b455e9ac0664219d3c5ec6052");
            }
            // The exception message says an ImageHookFactory must be specified. build() throws
            // IllegalArgumentException whenever GalleryApi.isInitialized() is false, whatever the other fields hold.
            if (!GalleryApi.isInitialized()) {
                throw new IllegalArgumentException("必须指定ImageHookFactory");
            }
            // Hands this Builder to the private constructor, which copies its current values.
            return new GalleryConfig(this);
        }
    }

    static {
        com.meituan.android.paladin.Paladin.record(905048704528614379L);
    }

    /**
     * Android looks up Parcelable creators through a public static field named CREATOR, so the
     * name and modifiers must stay.
     */
    public static final Creator<GalleryConfig> CREATOR = new Creator<GalleryConfig>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // The Parcel must be positioned at the start of this config's data, because the
        // constructor reads sixteen ints in sequence.
        public final GalleryConfig createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "2d0f6ffd693d6fc3a12b06302722435f", 4611686018427387904L)) {
                return (GalleryConfig) PatchProxy.accessDispatch(objArr, this, redirect, false, "2d0f6ffd693d6fc3a12b06302722435f");
            }
            return new GalleryConfig(in);
        }

        // Returns an array of the given length with every element null, as Parcelable.Creator
        // requires.
        public final GalleryConfig[] newArray(int size) {
            return newConfigArray(size);
        }

        // Performs the same steps as createFromParcel, with the same PatchProxy key.
        private GalleryConfig createConfig(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "2d0f6ffd693d6fc3a12b06302722435f", 4611686018427387904L)) {
                return (GalleryConfig) PatchProxy.accessDispatch(objArr, this, redirect, false, "2d0f6ffd693d6fc3a12b06302722435f");
            }
            return new GalleryConfig(in);
        }

        private GalleryConfig[] newConfigArray(int size) {
            return new GalleryConfig[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly. It differs from the Builder copy order:
     * minImageSize comes before imageLoadType and badgeTextColor before badgeTextBg. Swapping one
     * side alone would silently exchange those values.
     */
    public GalleryConfig(Parcel in) {
        this.folderSelectedBackgroundResId = in.readInt();
        this.leftTitleTextColor = in.readInt();
        this.rightTitleTextColor = in.readInt();
        this.rightTitleBg = in.readInt();
        this.imageSelectedIcon = in.readInt();
        this.cameraIcon = in.readInt();
        this.minImageSize = in.readInt();
        this.imageLoadType = in.readInt();
        this.imagePlaceHolder = in.readInt();
        this.imagePreviewPlaceHolder = in.readInt();
        this.selectLineCount = in.readInt();
        this.selectImageRequestCode = in.readInt();
        this.previewImageRequestCode = in.readInt();
        this.badgeTextColor = in.readInt();
        this.badgeTextBg = in.readInt();
        this.imageSourceType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is ignored. Sixteen ints are written, so a parceled config takes 64 bytes of
        // payload.
        parcel.writeInt(folderSelectedBackgroundResId);
        parcel.writeInt(leftTitleTextColor);
        parcel.writeInt(rightTitleTextColor);
        parcel.writeInt(rightTitleBg);
        parcel.writeInt(imageSelectedIcon);
        parcel.writeInt(cameraIcon);
        parcel.writeInt(minImageSize);
        parcel.writeInt(imageLoadType);
        parcel.writeInt(imagePlaceHolder);
        parcel.writeInt(imagePreviewPlaceHolder);
        parcel.writeInt(selectLineCount);
        parcel.writeInt(selectImageRequestCode);
        parcel.writeInt(previewImageRequestCode);
        parcel.writeInt(badgeTextColor);
        parcel.writeInt(badgeTextBg);
        parcel.writeInt(imageSourceType);
    }
}
