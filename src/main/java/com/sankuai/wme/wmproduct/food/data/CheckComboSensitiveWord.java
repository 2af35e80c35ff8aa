/*
 * Holds a name and an exception string and lets them pass between Android components as a
 * Parcelable. createByName builds an instance with only the name set. writeToParcel writes name
 * and then exception, and the Parcel constructor reads them back in that same order, so the two
 * must change together. CREATOR rebuilds instances from a parcel through that constructor.
 */
package com.sankuai.wme.wmproduct.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckComboSensitiveWord implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<CheckComboSensitiveWord> CREATOR;

    static {
        b.a("0c064ea01e48e5824f7510c95000c50e");
        // Android looks up this static CREATOR by name when unparceling this type; without it,
        // reading an instance back from a Parcel fails.
        CREATOR = new Parcelable.Creator<CheckComboSensitiveWord>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CheckComboSensitiveWord createFromParcel(Parcel parcel) {
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "3afa0fc3287ec7a44b03756a69c49bd1", 4611686018427387904L)) {
                    return (CheckComboSensitiveWord) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "3afa0fc3287ec7a44b03756a69c49bd1");
                }

                return new CheckComboSensitiveWord(parcel);
            }

            @Override
            public CheckComboSensitiveWord[] newArray(int size) {
                // The returned array holds only nulls; the framework fills it from the parcel.
                return new CheckComboSensitiveWord[size];
            }
        };
    }

    /**
     * Leaves both name and exception null.
     */
    public CheckComboSensitiveWord() {
    }

    public static CheckComboSensitiveWord createByName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "9d3db47005f7775ac9793e72618cb0dd", 4611686018427387904L)) {
            return (CheckComboSensitiveWord) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "9d3db47005f7775ac9793e72618cb0dd");
        }
        // exception stays null here; Parcel.writeString accepts null, and readString returns it as
        // null again.
        final CheckComboSensitiveWord word = new CheckComboSensitiveWord();
        word.name = name;

        return word;
    }

    public String name;

    public String exception;

    public CheckComboSensitiveWord(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "7ab5af238a0988204f200b238672209d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "7ab5af238a0988204f200b238672209d");
            return;
        } else {
            // The order must match writeToParcel: name first, then exception.
            name = in.readString();
            exception = in.readString();
        }
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "f59287d6d142d551a311a4debc5678af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "f59287d6d142d551a311a4debc5678af");
            return;
        }
        dest.writeString(name);
        dest.writeString(exception);
    }
}
