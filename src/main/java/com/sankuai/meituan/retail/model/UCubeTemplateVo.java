/*
 * Carries one template's display data (titles, tips, description, link, picture list, flags, order
 * and version) so it can be passed between Android components as a Parcel, and it is also
 * Serializable and Cloneable. The Parcel constructor and writeToParcel must handle the fields in
 * the same sequence. CREATOR rebuilds instances from a Parcel through that constructor.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class UCubeTemplateVo implements Parcelable, Cloneable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;


    public int id;
    public String title;
    public String subTitle;

    public String tips;
    public String desc;

    public String url;

    public int isNew;
    public int isListStyle;

    public List<String> pictures;

    public int seq;
    public long versionId;

    static {
        Paladin.record(-1998458153495964372L);
    }

    /**
     * Reads in the order writeToParcel writes: id, title, subTitle, tips, url, pictures, isNew,
     * seq, isListStyle, versionId, desc. desc comes last here although it is declared beside tips,
     * so a new field has to be added at the same position in both places.
     */
    public UCubeTemplateVo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        tips = in.readString();
        url = in.readString();
        pictures = in.createStringArrayList();
        isNew = in.readInt();
        seq = in.readInt();
        isListStyle = in.readInt();
        versionId = in.readLong();
        desc = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(tips);
        dest.writeString(url);
        dest.writeStringList(pictures);
        dest.writeInt(isNew);
        dest.writeInt(seq);
        dest.writeInt(isListStyle);
        dest.writeLong(versionId);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UCubeTemplateVo> CREATOR = new Creator<UCubeTemplateVo>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public UCubeTemplateVo createFromParcel(Parcel source) {
            return createFromParcelCompat(source);
        }

        private UCubeTemplateVo createFromParcelCompat(Parcel source) {
            // If PatchProxy has a redirect for this method, its result is returned in place of a
            // newly constructed instance.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "c890bd28367240d8b39c82da2632e14e", 4611686018427387904L)) {
                return (UCubeTemplateVo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "c890bd28367240d8b39c82da2632e14e");
            } else {
                return new UCubeTemplateVo(source);
            }
        }

        @Override
        public UCubeTemplateVo[] newArray(int size) {
            return newTypedArray(size);
        }

        private UCubeTemplateVo[] newTypedArray(int size) {
            return new UCubeTemplateVo[size];
        }


    };
}
