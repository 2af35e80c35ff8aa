/*
 * Gson-mapped container for a picture list under "pics" and a flag string under
 * "has_flutter_update_image". hasFlutterUpdate turns that string into a boolean.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlutterImageDataWrapper implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3165833913357479359L);
    }

    public static final long serialVersionUID = 489820638757094405L;

    @SerializedName("pics")
    public List<FlutterImageData> pics;

    @SerializedName("has_flutter_update_image")
    public String update;

    public List<FlutterImageData> getPics() {
        return pics;
    }

    public void setPics(List<FlutterImageData> pics) {
        this.pics = pics;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public boolean hasFlutterUpdate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FlutterImageDataWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ae2013aa16ca57508866c6b98d5b9c6c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ae2013aa16ca57508866c6b98d5b9c6c")).booleanValue();
        }
        // Only the exact string "1" counts: null, "0", "true" or " 1" all give false.
        // TextUtils.equals accepts a null update without throwing.
        return TextUtils.equals(this.update, "1");
    }
}
