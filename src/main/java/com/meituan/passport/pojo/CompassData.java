/*
 * Models a reply that has a code, a message and a Data payload; Data holds a version string and
 * two lists, login entries (name and extra parameter) and problem entries (name, title, url and a
 * show flag). Through SerializedName, the Gson keys login_entities, has_problem_entities and
 * extra_param map onto the Java fields. The three nested types implement Parcelable, so each
 * constructor that takes a Parcel must read fields in exactly the order its writeToParcel wrote
 * them. Data rebuilds its lists with the CREATORs of LoginType and Problem. The outer CompassData
 * is not Parcelable.
 */
package com.meituan.passport.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CompassData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int code;
    public String message;
    public Data data;

    static {
        Paladin.record(2877939791823277612L);
    }

    public static class Data implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String version;

        @SerializedName("login_entities")
        public List<LoginType> loginEntities;

        @SerializedName("has_problem_entities")
        public List<Problem> problemEntities;


        /**
         * Reads version, then the login list, then the problem list, matching writeToParcel; a
         * list written as null comes back as null, because writeTypedList records a null marker
         * that createTypedArrayList honours.
         */
        public Data(Parcel in) {
            version = in.readString();
            loginEntities = in.createTypedArrayList(LoginType.CREATOR);
            problemEntities = in.createTypedArrayList(Problem.CREATOR);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents flag is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(version);
            // writeTypedList writes a count and then each element's own writeToParcel, so the
            // order of elements survives the round trip.
            dest.writeTypedList(loginEntities);
            dest.writeTypedList(problemEntities);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Data createFromParcel(Parcel in) {
                // If PatchProxy reports a patch for this method, its result is returned and the
                // constructor below is not run.
                Object[] os = {in};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "bb34f6f87696309f90f332201572499a",
                        4611686018427387904L)) {
                    return (Data) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                            "bb34f6f87696309f90f332201572499a");
                }
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Returns an array of the given size filled with nulls.
                return new Data[size];
            }
        };

        @Override
        public String toString() {
            // Lists are turned into text through Utils.listToString, and each value is wrapped in
            // single quotes.
            return "Data{" +
                    "version='" + version + '\'' +
                    ", loginEntities='" + Utils.listToString(loginEntities) + '\'' +
                    ", problemEntities='" + Utils.listToString(problemEntities) + '\'' +
                    '}';
        }
    }

    public static class Problem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String title;
        public String url;

        /**
         * Written to the Parcel as a single byte, 1 for true and 0 for false.
         */
        public boolean show;

        public Problem(Parcel in) {
            name = in.readString();
            title = in.readString();
            url = in.readString();
            // Any non-zero byte reads back as true, so the 1 or 0 written by writeToParcel
            // round-trips.
            show = in.readByte() != 0;
        }

        public static final Creator<Problem> CREATOR = new Creator<Problem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Problem createFromParcel(Parcel in) {
                Object[] os = {in};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                // Same patch check as in Data's creator: a patched result replaces new
                // Problem(in).
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "292539051a5be0c10bd93466ae70bcdc",
                        4611686018427387904L)) {
                    return (Problem) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                            "292539051a5be0c10bd93466ae70bcdc");
                }
                return new Problem(in);
            }

            @Override
            public Problem[] newArray(int size) {
                return new Problem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeByte((byte) (show ? 1 : 0));
        }

        @Override
        public String toString() {
            // show is also printed inside quotes, for example show='true'.
            return "Problem{" +
                    "name='" + name + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", show='" + show + '\'' +
                    '}';
        }
    }

    public static class LoginType implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;

        @SerializedName("extra_param")
        public String extraParam;

        /**
         * Reads name before extraParam, the same order writeToParcel uses; a change to the order
         * on only one side would swap the two values.
         */
        public LoginType(Parcel in) {
            name = in.readString();
            extraParam = in.readString();
        }

        public static final Creator<LoginType> CREATOR = new Creator<LoginType>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public LoginType createFromParcel(Parcel in) {
                Object[] os = {in};
                ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                // A patched creation, if one is installed, replaces the constructor call.
                if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "fdaba1a7e8f741ed15467f10861cacb6",
                        4611686018427387904L)) {
                    return (LoginType) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                            "fdaba1a7e8f741ed15467f10861cacb6");
                }
                return new LoginType(in);
            }

            @Override
            public LoginType[] newArray(int size) {
                return new LoginType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(extraParam);
        }

        @Override
        public String toString() {
            // Null fields print as the word null inside quotes, for example name='null'.
            return "LoginType{" +
                    "name='" + name + '\'' +
                    ", extraParam='" + extraParam + '\'' +
                    '}';
        }
    }

}
