/*
 * Serializable record of one menu item: name, picture URL, price and tag, with an error message
 * and an exceptionType level from ExceptionType. Gson maps each field to the JSON key in its
 * SerializedName; hasSave has no such annotation and starts false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@Keep
public class RecognizeMenuModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("exception")
    public String exception;
    @SerializedName("exceptionType")
    public int exceptionType;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("picUrl")
    public String picUrl;
    @Expose
    @SerializedName("price")
    public double price;
    /**
     * Lacks both Gson annotations; it is set only by code outside this class.
     */
    public boolean hasSave;
    @Expose
    @SerializedName("tagId")
    public long tagId;
    @Expose
    @SerializedName("tagName")
    public String tagName;

    /**
     * Levels stored in exceptionType: 0 none, 1 warning, 2 fatal.
     */
    public interface ExceptionType {
        public static final int FATAL = 2;
        public static final int NONE = 0;
        public static final int WARNING = 1;
    }

    public RecognizeMenuModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "188e1ca6e3bf4726e32fe1229e670e0e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "188e1ca6e3bf4726e32fe1229e670e0e", new Class[0], Void.TYPE);
        } else {
            // Runs only when no patch handles the constructor; a patched constructor leaves the
            // field at Java's default, which is also false.
            this.hasSave = false;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27b054ec6d9ffb7171d78d5d5fd61daf", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27b054ec6d9ffb7171d78d5d5fd61daf", new Class[0], String.class);
        }
        // Null strings print as the word null inside quotes; for example name "Tea" with price
        // 12.5 and nothing else set gives RecognizeMenuModel{name='Tea', picUrl='null',
        // price=12.5, exception='null', exceptionType=0, tagName='null', tagId=0, hasSave=false}.
        return "RecognizeMenuModel{name='" + this.name + "', picUrl='" + this.picUrl + "', price=" + this.price + ", exception='" + this.exception + "', exceptionType=" + this.exceptionType + ", tagName='" + this.tagName + "', tagId=" + this.tagId + ", hasSave=" + this.hasSave + '}';
    }
}
