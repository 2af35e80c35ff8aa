/*
 * Carries action bar tab data: the handler id, the selected tab id and the tabs. Tab is
 * Parcelable, so a tab can be written to and rebuilt from an Android Parcel.
 */
package com.sankuai.wme.knb.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class ActionBarTabs {
    public String handlerId;
    public String selectedId;
    public Tab[] tabs;

    static {
        Paladin.record(7165556646286090726L);
    }

    public static class Tab implements Parcelable {
        public String title;
        public String id;

        public Tab() {
        }

        /**
         * Reads title and then id, the order writeToParcel writes them; changing only one of the
         * two orders would swap the fields.
         */
        public Tab(Parcel in) {
            title = in.readString();
            id = in.readString();
        }

        public static final Creator<Tab> CREATOR = new Creator<Tab>() {

            @Override
            public Tab createFromParcel(Parcel source) {
                return new Tab(source);
            }

            @Override
            public Tab[] newArray(int size) {
                return new Tab[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(id);
        }
    }
}
