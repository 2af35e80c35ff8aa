/*
 * Holds one popup title entry: a title, an item count, a type and a checked flag. It is
 * Serializable, so it can be passed as a single object. Each constructor first sets title to an
 * empty string and type to -1, then applies the given values through the setters. Because setTitle
 * ignores null or empty input, the constructors and setters never make title null, though the
 * public field can still be assigned directly. The setData overloads update several values in one
 * call and leave isCheck unchanged.
 */
package com.sankuai.wme.wmproduct.food.data;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class TitlePopupData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("02a744ea25e92aadba7f0df271c677eb");
    }

    /**
     * Public, so a direct write skips the empty-input guard in setTitle and can store null.
     */
    public String title;
    public int itemCount;
    /**
     * -1 is the value held until a type is given; only the no-argument constructor leaves it at
     * -1.
     */
    public int type;
    public boolean isCheck;
    /**
     * itemCount stays 0 and isCheck stays false through Java defaults.
     */
    public TitlePopupData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a014f3cff6e2f2731c18ac806ae4b67f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a014f3cff6e2f2731c18ac806ae4b67f");
            return;
        }
        title = "";
        type = -1;
    }

    public TitlePopupData(String title, int itemCount, int type) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(itemCount), new Integer(type)}, this, changeQuickRedirect, false, "c69284a801ba601ad871f4d1abf4e2de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(itemCount), new Integer(type)}, this, changeQuickRedirect, false, "c69284a801ba601ad871f4d1abf4e2de");
            return;
        }
        // Defaults are set before the setters so that an empty or null title argument leaves ""
        // rather than null. For example, new TitlePopupData(null, 3, 2) gives title "", itemCount
        // 3 and type 2.
        this.title = "";
        this.type = -1;
        setTitle(title);
        setItemCount(itemCount);
        setType(type);
    }

    public TitlePopupData(String title, int itemCount, int type, boolean isCheck) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(itemCount), new Integer(type), new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "60f651d15ced73ee34895a1e1b1bbb28", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(itemCount), new Integer(type), new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "60f651d15ced73ee34895a1e1b1bbb28");
            return;
        }
        // The same defaults as the three-argument constructor apply, and setCheck is the only
        // added step.
        this.title = "";
        this.type = -1;
        setTitle(title);
        setItemCount(itemCount);
        setType(type);
        setCheck(isCheck);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "84b962e6d7953121bd83fcdab8c83c3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "84b962e6d7953121bd83fcdab8c83c3d");
            return;
        }
        // Null or empty input is ignored and the earlier title is kept. For example, setTitle("A")
        // followed by setTitle("") leaves "A".
        if (TextUtils.isEmpty(title)) return;
        this.title = title;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Because setTitle skips empty input, setData("", 5) changes only the count; type and isCheck
     * are not touched.
     */
    public void setData(String title, int itemCount) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(itemCount)}, this, changeQuickRedirect, false, "15fe00ebff508966797e5daf6282f6f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(itemCount)}, this, changeQuickRedirect, false, "15fe00ebff508966797e5daf6282f6f2");
            return;
        }
        setTitle(title);
        setItemCount(itemCount);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Like the two-argument overload but also sets type; isCheck is left as it was.
     */
    public void setData(String title, int itemCount, int type) {
        if (PatchProxy.isSupport(new Object[]{title, new Integer(itemCount), new Integer(type)}, this, changeQuickRedirect, false, "7bc40e7039be5b84740c5fe6e2561f3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(itemCount), new Integer(type)}, this, changeQuickRedirect, false, "7bc40e7039be5b84740c5fe6e2561f3c");
            return;
        }
        setTitle(title);
        setItemCount(itemCount);
        setType(type);
    }
}
