/*
 * Represents one tab: an id, a name and description, an optional activity given by a description
 * and a link, and a list of category items. hasActivity reports an activity only when both
 * activity strings are present. Equality and hashing use only the id and the name. The class is
 * Parcelable, with matching write and read orders.
 */
package com.sankuai.meituan.retail.rubikCube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RubikTabItem implements Parcelable {
    public long tabId;
    public String name;
    public String description;
    public String activityDesc;
    public String activityLink;
    public List<RubikCategoryItem> tagVos;

    /**
     * Exposes the tabId field under the names getId and setId.
     */
    public long getId() {
        return tabId;
    }

    public void setId(long tabId) {
        this.tabId = tabId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A null tagVos yields a new zero-capacity list that is not stored on the item, so additions
     * to it do not persist.
     */
    public List<RubikCategoryItem> getTagVos() {
        if (tagVos == null) {
            return new ArrayList<>(0);
        }
        return tagVos;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityLink() {
        return activityLink;
    }

    /**
     * Both the activity text and the link must be non-empty; either one alone does not count as an
     * activity.
     */
    public boolean hasActivity() {
        return (!TextUtils.isEmpty(activityDesc) && !TextUtils.isEmpty(activityLink));
    }

    public void setTagVos(List<RubikCategoryItem> tagVos) {
        this.tagVos = tagVos;
    }

    public RubikTabItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only tabId and name are compared. Two tabs that differ just in description, tagVos or the
     * activity fields are equal, and a null name equals only another null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RubikTabItem that = (RubikTabItem) o;

        if (tabId != that.tabId) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // XOR-ing the high and low 32 bits folds the long id into an int. The name hash is then
        // mixed in with a factor of 31, so the hash uses the same two fields as equals.
        int result = (int) (tabId ^ (tabId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tagVos is written between description and activityDesc, and the Parcel constructor reads
        // in that same order; moving one line on either side shifts every later field.
        dest.writeLong(this.tabId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeTypedList(this.tagVos);
        dest.writeString(this.activityDesc);
        dest.writeString(this.activityLink);
    }

    public RubikTabItem(Parcel in) {
        this.tabId = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.tagVos = in.createTypedArrayList(RubikCategoryItem.CREATOR);
        this.activityDesc = in.readString();
        this.activityLink = in.readString();
    }

    public static final Parcelable.Creator<RubikTabItem> CREATOR = new Parcelable.Creator<RubikTabItem>() {
        @Override
        public RubikTabItem createFromParcel(Parcel source) {
            return new RubikTabItem(source);
        }

        @Override
        public RubikTabItem[] newArray(int size) {
            return new RubikTabItem[size];
        }
    };
}
