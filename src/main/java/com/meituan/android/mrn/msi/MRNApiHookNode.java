/*
 * Describes one API hook by alias, name, scope, two flags and JSON params. It can travel as a
 * Parcelable or be created empty through a jscore DecodingFactory. writeToParcel and CREATOR must
 * handle the same fields in the same order: booleans as single bytes, and params last as a JSON
 * string that Gson parses again on the way in.
 */
package com.meituan.android.mrn.msi;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.dianping.jscore.model.DecodingFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MRNApiHookNode implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String aliasName;
    public String name;
    public JsonObject params;
    /**
     * These defaults apply to nodes built by either factory until fields are set; CREATOR
     * overwrites scope, isSync and useCache from the parcel.
     */
    public String scope = "default";
    public boolean isSync = false;

    public boolean useCache = true;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aliasName);
        dest.writeString(this.name);
        dest.writeString(this.scope);
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeByte((byte) (useCache ? 1 : 0));
        // params is written as its JSON text, so it must be non-null at this point; the reader
        // parses it back into a JsonObject.
        dest.writeString(this.params.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final DecodingFactory<MRNApiHookNode> decodingFactory = new DecodingFactory() {
        @Override
        public Object createInstance() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Unless a patch handles the call, this returns a new node that carries only the field
            // defaults.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ac744e52a15ea019e1c2b66444b7fb2", 4611686018427387904L) ? (MRNApiHookNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ac744e52a15ea019e1c2b66444b7fb2") : new MRNApiHookNode();
        }

        @Override
        public Object[] createArray(int size) {
            return new MRNApiHookNode[size];
        }
    };

    public static final Parcelable.Creator<MRNApiHookNode> CREATOR = new Parcelable.Creator<MRNApiHookNode>() {
        @Override
        public MRNApiHookNode createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1d105be0babbdf1614c1f7d1e858172", 4611686018427387904L)) {
                return (MRNApiHookNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1d105be0babbdf1614c1f7d1e858172");
            }
            MRNApiHookNode info = new MRNApiHookNode();
            info.aliasName = source.readString();
            info.name = source.readString();
            info.scope = source.readString();
            // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
            info.isSync = source.readByte() != 0;
            info.useCache = source.readByte() != 0;
            String paramJson = source.readString();
            JsonParser parser = new JsonParser();
            // getAsJsonObject throws if the text is valid JSON but not an object, so params must
            // have been a JSON object when it was written.
            info.params = parser.parse(paramJson).getAsJsonObject();
            return info;
        }

        @Override
        public MRNApiHookNode[] newArray(int size) {
            return new MRNApiHookNode[size];
        }
    };

    static {
        Paladin.record(-7314022499295382462L);
    }

}
