/*
 * Carries seven display strings for a dialog: a title, a subtitle, an origin image and title, a
 * binded image and title, and content. Every field starts as an empty string rather than null. The
 * Parcel constructor reads the strings back in the same order writeToParcel writes them.
 */
package com.sankuai.meituan.retail.modules.exfood.data.getspubyid;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class UiData implements Serializable, Parcelable {

    /**
     * Static, so it is neither written to a Parcel nor serialized with the object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title = "";
    public String subTitle = "";
    public String originImg = "";
    public String originTitle = "";
    public String bindedImg = "";
    public String bindedTitle = "";
    public String content = "";

    static {
        Paladin.record(7467460100398451434L);
    }

    public UiData() {
    }

    /**
     * The seven strings come back purely by position. If two writes were swapped, such as
     * originImg and originTitle, the code would still compile and run, but the image string would
     * land in the title field.
     */
    public UiData(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        originImg = in.readString();
        originTitle = in.readString();
        bindedImg = in.readString();
        bindedTitle = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null set through a setter is written as null and read back as null, not as the empty
        // default.
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(originImg);
        dest.writeString(originTitle);
        dest.writeString(bindedImg);
        dest.writeString(bindedTitle);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild UiData objects, including the nested one that
     * GetSpuByIdVoDialogData reads.
     */
    public static final Creator<UiData> CREATOR = new Creator<UiData>() {
        @Override
        public UiData createFromParcel(Parcel in) {
            return new UiData(in);
        }

        @Override
        public UiData[] newArray(int size) {
            return new UiData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getOriginImg() {
        return originImg;
    }

    public void setOriginImg(String originImg) {
        this.originImg = originImg;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getBindedImg() {
        return bindedImg;
    }

    public void setBindedImg(String bindedImg) {
        this.bindedImg = bindedImg;
    }

    public String getBindedTitle() {
        return bindedTitle;
    }

    public void setBindedTitle(String bindedTitle) {
        this.bindedTitle = bindedTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
