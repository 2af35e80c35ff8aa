/*
 * Collects what a poster share needs: an image string, titles, logo and QR-code data, an image URL
 * list and flags, plus optional in-memory bitmaps. Only part of this state crosses a Parcel:
 * writeToParcel and the Parcel constructor handle six strings, the image list and three booleans
 * stored as bytes, in one fixed order that both sides must keep. imageUrl, posterDesc and both
 * bitmap references are not written, so they come back null after parceling. The bitmaps sit
 * behind weak references, so their getters may return null once the garbage collector has
 * reclaimed them.
 */
package com.sankuai.android.share.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

@Keep
public class PosterConfig implements Parcelable {//海报分享配置

    public static final String KEY_CUSTOM_POSTER = "customPoster";
    public static final String KEY_DIRECT_POSTER = "directPoster";

    public static ChangeQuickRedirect changeQuickRedirect;

    public String posterImageString; //海报的图片
    public String posterTitle; //海报对应的标题

    /**
     * transient only affects Java serialization; writeToParcel still writes these flags to a
     * Parcel as bytes.
     */
    public transient boolean customPoster; //是否是自定义海报
    public transient boolean directPoster; //是否是直接返回海报图片

    public String imageUrl;

    public String logoImageUrl; //海报对应的logo图片，而且该logo是远端图片
    /**
     * Held weakly so this config does not keep the logo bitmap alive; it is set through
     * setLogoBitmap, read through getLogoBitmap and never parceled.
     */
    public WeakReference<Bitmap> logoBitmapWeakRef; //海报中的logo图片

    public String qrCodeDesc; //海报对应的二维码描述
    public String qrCodeJumpUrl; //海报对应的二维码的跳转链接

    public String posterDesc;

    public List<String> posterImgList; //海报图片url列表

    /**
     * The poster bitmap is held weakly in the same way, through setPosterBitmap and
     * getPosterBitmap.
     */
    public WeakReference<Bitmap> posterBitmapWeakRef;
    public String posterMainTitle; //海报主标题
    public transient boolean hidePosterMainTitle; //海报主标题是否隐藏

    static {
            Paladin.record(-5473684088867795595L);
        }

    public static final Creator<PosterConfig> CREATOR = new Creator<PosterConfig>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PosterConfig createFromParcel(Parcel in) {
            Object[] args = {in};
            // When a replacement is reported for this method, its dispatched result is returned
            // instead of parcel-based construction.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5d937cec71e720f166fcd2bfdd82ddfc", 4611686018427387904L)) {
                return (PosterConfig) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5d937cec71e720f166fcd2bfdd82ddfc");
            }
            return new PosterConfig(in);
        }

        @Override
        public PosterConfig[] newArray(int size) {
            return new PosterConfig[size];
        }
    };

    public PosterConfig() {
    }

    /**
     * Sets the five core strings; posterMainTitle, the image list, the flags and the bitmaps keep
     * their defaults of null or false.
     */
    public PosterConfig(String posterImageString, String posterTitle, String logoImageUrl, String qrCodeDesc, String qrCodeJumpUrl) {
        this.posterImageString = posterImageString;
        this.posterTitle = posterTitle;
        this.logoImageUrl = logoImageUrl;
        this.qrCodeDesc = qrCodeDesc;
        this.qrCodeJumpUrl = qrCodeJumpUrl;
    }

    public String getPosterImageString() {
        return posterImageString;
    }

    public void setPosterImageString(String posterImageString) {
        this.posterImageString = posterImageString;
    }

    public String getPosterTitle() {
        return posterTitle;
    }

    public void setPosterDesc(String posterDesc) {
        this.posterDesc = posterDesc;
    }

    public String getPosterDesc() {
        return posterDesc;
    }

    /**
     * Stores into imageUrl, which writeToParcel skips, so the URL is lost when the config is sent
     * through a Parcel.
     */
    public void setPosterImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getPosterImageUrl() {
        return imageUrl;
    }

    public void setPosterTitle(String posterTitle) {
        this.posterTitle = posterTitle;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public String getQrCodeDesc() {
        return qrCodeDesc;
    }

    public void setQrCodeDesc(String qrCodeDesc) {
        this.qrCodeDesc = qrCodeDesc;
    }

    public String getQrCodeJumpUrl() {
        return qrCodeJumpUrl;
    }

    public void setQrCodeJumpUrl(String qrCodeJumpUrl) {
        this.qrCodeJumpUrl = qrCodeJumpUrl;
    }

    public String getPosterMainTitle() {
        return posterMainTitle;
    }

    public void setPosterMainTitle(String posterMainTitle) {
        this.posterMainTitle = posterMainTitle;
    }

    public boolean isHidePosterMainTitle() {
        return hidePosterMainTitle;
    }

    public void setHidePosterMainTitle(boolean hidePosterMainTitle) {
        this.hidePosterMainTitle = hidePosterMainTitle;
    }

    public boolean isCustomPoster() {
        return customPoster;
    }

    public void setCustomPoster(boolean customPoster) {
        this.customPoster = customPoster;
    }

    public boolean isDirectPoster() {
        return directPoster;
    }

    public void setDirectPoster(boolean directPoster) {
        this.directPoster = directPoster;
    }

    public List<String> getPosterImgList() {
        return posterImgList;
    }

    public void setPosterImgList(List<String> posterImgList) {
        this.posterImgList = posterImgList;
    }

    public PosterConfig(Parcel in) {
        posterImageString = in.readString();
        posterTitle = in.readString();
        logoImageUrl = in.readString();
        qrCodeDesc = in.readString();
        qrCodeJumpUrl = in.readString();
        posterMainTitle = in.readString();
        // createStringArrayList pairs with writeStringList; a list written as null comes back as
        // null.
        posterImgList = in.createStringArrayList();
        // The three booleans follow as single bytes, and any non-zero byte reads as true; for
        // example, hidePosterMainTitle true is written as 1 and read back as true.
        hidePosterMainTitle = in.readByte() != 0;
        customPoster = in.readByte() != 0;
        directPoster = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly: six strings, the list, then three
        // flag bytes.
        dest.writeString(posterImageString);
        dest.writeString(posterTitle);
        dest.writeString(logoImageUrl);
        dest.writeString(qrCodeDesc);
        dest.writeString(qrCodeJumpUrl);
        dest.writeString(posterMainTitle);
        dest.writeStringList(posterImgList);
        // Each flag is stored as byte 1 for true and 0 for false.
        dest.writeByte((byte)(hidePosterMainTitle?1:0));
        dest.writeByte((byte)(customPoster?1:0));
        dest.writeByte((byte)(directPoster?1:0));
    }

    public void setPosterBitmap(Bitmap posterBitmap) {
        // Outside the dispatched path, each call replaces the previous weak reference; passing
        // null stores a reference to null, so getPosterBitmap then returns null.
        if (PatchProxy.isSupport(new Object[] {posterBitmap}, this, changeQuickRedirect, false, "0ec871d8e0e29485c5e36dc8fc3fb87c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {posterBitmap}, this, changeQuickRedirect, false, "0ec871d8e0e29485c5e36dc8fc3fb87c");
        } else {
            posterBitmapWeakRef = new WeakReference<>(posterBitmap);
        }
    }

    public Bitmap getPosterBitmap() {
        // Returns null in two cases: no bitmap was ever set, or the weakly held bitmap has been
        // reclaimed, so callers must handle null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ffc46a8927d7609dd4f615e50bbad70", 4611686018427387904L) ? (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ffc46a8927d7609dd4f615e50bbad70") : posterBitmapWeakRef != null ? posterBitmapWeakRef.get() : null;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        if (PatchProxy.isSupport(new Object[] {logoBitmap}, this, changeQuickRedirect, false, "5459846fc696b673e02931d66a467b70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {logoBitmap}, this, changeQuickRedirect, false, "5459846fc696b673e02931d66a467b70");
        } else {
            logoBitmapWeakRef = new WeakReference<>(logoBitmap);
        }
    }

    public Bitmap getLogoBitmap() {
        // Mirrors the poster bitmap getter: it returns null if nothing was set or the logo has
        // been reclaimed.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "556362f7fd8ec318c849dea3e8edd9e9", 4611686018427387904L) ? (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "556362f7fd8ec318c849dea3e8edd9e9") : logoBitmapWeakRef != null ? logoBitmapWeakRef.get() : null;
    }
}
