/*
 * A plain data holder for one dish entry, filled from and written to JSON by Gson through the
 * @SerializedName keys. It holds a name, picture URL, price, category tag name and id, and an
 * exception text with its int type code. When Gson is built to exclude fields without @Expose,
 * exception, exceptionType and hasSave are left out. toString prints every field for logs.
 */
package com.sankuai.wme.wmproduct.exfood.picture.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class RecognizeMenuModel implements Serializable {

    /**
     * The constants are 0, 1 and 2. An unset exceptionType defaults to 0, so it reads as
     * TYPE_FIRST.
     */
    public interface ExceptionTypes {
        int TYPE_FIRST = 0;
        int TYPE_SECOND = 1;
        int TYPE_THIRD = 2;
    }

    /**
     * Static patch hook checked by PatchProxy at the top of each method. When it reports a patch,
     * the patched body runs and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("picUrl")
    public String picUrl;

    @Expose
    @SerializedName("price")
    public double price;

    @SerializedName("exception")
    public String exception;

    @SerializedName("exceptionType")
    public int exceptionType;

    @Expose
    @SerializedName("tagName")
    public String tagName;

    @Expose
    @SerializedName("tagId")
    public long tagId;

    /**
     * Local flag with no JSON key mapping; the constructor starts it at false.
     */
    public boolean hasSave;

    static {
        b.a("192fd9b3bc3cfb44c814019538fbce30");
    }

    public RecognizeMenuModel() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "aabcef68a9e0b0c8d1e08dcd8fd795ed", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "aabcef68a9e0b0c8d1e08dcd8fd795ed");
            return;
        }
        hasSave = false;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dcd77f1cdbc007367e40e52d81ad2766", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dcd77f1cdbc007367e40e52d81ad2766");
        }
        // Strings are single-quoted, so a null field prints as 'null' in quotes.
        return "RecognizeMenuModel{" +
                "name='" + name + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", price=" + price +
                ", exception='" + exception + '\'' +
                ", exceptionType=" + exceptionType +
                ", tagName='" + tagName + '\'' +
                ", tagId=" + tagId +
                ", hasSave=" + hasSave +
                '}';
    }
}
