/*
 * Carries the supplementary pictures list and two strings, value0 and extension0, between screens,
 * either through a Parcel or through Java serialization. On the Parcel path, writeToParcel runs on
 * the sending side. The private Parcel constructor, reached through CREATOR.createFromParcel, runs
 * on the receiving side, so both must handle the same three fields in the same order. The list is
 * created lazily by addAuxiliaryPicture. getFirstAuxiliaryPicture and isAuxiliaryPictureEmpty read
 * it and treat a null list the same as an empty one. Several methods first let PatchProxy take
 * over the call before running their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 补充图页
 */
public class EditPageExportData implements Serializable, Parcelable {

    /**
     * Static, so it is written by neither writeToParcel nor Java serialization; each
     * PatchProxy.isSupport check in the instance methods below receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android finds this through the public static final field named CREATOR when rebuilding
     * instances from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<EditPageExportData> CREATOR;

    static {
        Paladin.record(-5490214361325759100L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private EditPageExportData createInstance(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b425ad66ce96945eb0b635042a524ad2", 4611686018427387904L) ? (EditPageExportData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b425ad66ce96945eb0b635042a524ad2") : new EditPageExportData(parcel);
            }

            // If PatchProxy.isSupport accepts the parcel argument, the object comes from
            // PatchProxy.accessDispatch; otherwise the private Parcel constructor reads the three
            // fields.
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b425ad66ce96945eb0b635042a524ad2", 4611686018427387904L) ? (EditPageExportData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b425ad66ce96945eb0b635042a524ad2") : new EditPageExportData(parcel);
            }

            private EditPageExportData[] createArray(int i) {
                return new EditPageExportData[i];
            }

            // Returns an array of the requested length with every slot null, as the framework
            // needs when unparcelling arrays of this type.
            public final Object[] newArray(int i) {
                return new EditPageExportData[i];
            }
        };
    }

    /**
     * 补图列表
     */
    public List<String> extraPictureList;

    public String value0;

    public String extension0;

    public EditPageExportData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: list, value0, extension0. Reordering either
     * side would shift every later field. A list written as null comes back as null, not as an
     * empty list, and strings written as null read back as null.
     */
    private EditPageExportData(Parcel in) {
        extraPictureList = in.createStringArrayList();
        value0 = in.readString();
        extension0 = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.extraPictureList);
        dest.writeString(this.value0);
        dest.writeString(this.extension0);
    }

    /**
     * 获取补图列表
     */
    public List<String> getExtraPictureList() {
        return extraPictureList;
    }

    /**
     * 获取首个补充图地址
     */
    public String getFirstAuxiliaryPicture() {
        // When a redirect is supported for this method, the dispatched value is returned and the
        // lookup below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a24be3eea5e63e06d5f3e0b008a688e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a24be3eea5e63e06d5f3e0b008a688e");
        }
        // A null list and an empty list are handled alike, returning an empty string rather than
        // null; otherwise the first entry is returned, so for ["a", "b"] the result is "a".
        if (extraPictureList == null || extraPictureList.isEmpty()) {
            return "";
        }
        return extraPictureList.get(0);
    }

    /**
     * 补充图是否为空（是否有补充图）
     */
    public boolean isAuxiliaryPictureEmpty() {
        // Unless patched, this is true for a null list or a list with no entries, which is exactly
        // when getFirstAuxiliaryPicture returns an empty string.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb33976665086163dd4aeeaecb5fad01", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb33976665086163dd4aeeaecb5fad01")).booleanValue() : extraPictureList == null || extraPictureList.isEmpty();
    }

    /**
     * 设置补充图列表
     *
     * @param extraPictureList 图片列表
     */
    public void setExtraPictureList(List<String> extraPictureList) {
        // Keeps the caller's list reference itself, so later addAuxiliaryPicture calls append into
        // that same list.
        this.extraPictureList = extraPictureList;
    }

    /**
     * Appends url at the end of the list; null and duplicate urls are added as given, with no
     * check.
     */
    public void addAuxiliaryPicture(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "d81de8a876f124212042db26ea089a2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "d81de8a876f124212042db26ea089a2c");
            return;
        }
        // Creates the list on first use, so a fresh instance, whose list starts null, can take
        // pictures without setExtraPictureList being called first.
        if (extraPictureList == null) {
            extraPictureList = new ArrayList<>();
        }
        extraPictureList.add(url);
    }

    public String getValue0() {
        return value0;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public String getExtension0() {
        return extension0;
    }

    public void setExtension0(String extension0) {
        this.extension0 = extension0;
    }
}
