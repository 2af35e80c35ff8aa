/*
 * Holds one quick-reply script with its id, text, picture address, order and status, and passes it
 * between components as a Parcel. writeToParcel and the Parcel constructor handle the five fields
 * in the same order, and CREATOR builds each instance from that constructor.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class QuickReplyScript implements Parcelable {

    /**
     * Runs the Parcel constructor unless PatchProxy reports support for the call, in which case
     * the instance comes from PatchProxy.accessDispatch.
     */
    public static final Creator<QuickReplyScript> CREATOR = new Creator<QuickReplyScript>() {
        @Override
        public QuickReplyScript createFromParcel(Parcel in) {
            ChangeQuickRedirect changeQuickRedirect = QuickReplyScript.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b66ce4a16d16fc7529aa0071fe2f8900", 4611686018427387904L)) {
                return (QuickReplyScript) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b66ce4a16d16fc7529aa0071fe2f8900");
            }
            return new QuickReplyScript(in);
        }

        @Override
        public QuickReplyScript[] newArray(int size) {
            return new QuickReplyScript[size];
        }
    };

    static {
        Paladin.record(-8569728359286675538L);
    }

    public long replyScriptId;

    public String textScript;

    public String picUrlScript;

    public int scriptOrder;

    public int status;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only constructor, so every instance is built from a Parcel; it reads a long, a string, a
     * string, an int and an int, the exact order writeToParcel writes them.
     */
    public QuickReplyScript(Parcel in) {
        replyScriptId = in.readLong();
        textScript = in.readString();
        picUrlScript = in.readString();
        scriptOrder = in.readInt();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(replyScriptId);
        dest.writeString(textScript);
        dest.writeString(picUrlScript);
        dest.writeInt(scriptOrder);
        dest.writeInt(status);
    }

}
