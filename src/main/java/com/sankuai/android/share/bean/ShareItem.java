/*
 * Carries one share target: an integer type and channel, a display name, an optional code and
 * summary, plus title, url, description, icon name and custom id. Callers read and write the
 * public fields directly, because every getter and setter here is private. Each of the two public
 * constructors first asks PatchProxy whether to handle the call elsewhere. If it does, the field
 * assignments are skipped. The icon and channel fields are transient, so serializers that honor
 * that modifier, such as Java serialization, leave them out.
 */
package com.sankuai.android.share.bean;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("unused")
public final class ShareItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the five-argument constructor fills this; otherwise callers set it directly.
     */
    public String code;
    /**
     * A Drawable is tied to runtime resources, and as a transient field it is not serialized along
     * with the text fields.
     */
    public transient Drawable icon;
    public transient int channel;
    public String title;
    public String url;
    public String name;
    public int type;
    public String description;
    public String summary;
    public String iconName;
    public String customId;

    static {
        Paladin.record(-1489712255810050827L);
    }

    public ShareItem() {
    }

    /**
     * Assigns the same three fields as the public constructors, but without the PatchProxy check.
     */
    private ShareItem(int i, int i2, String str) {
        this.type = i;
        this.channel = i2;
        this.name = str;
    }

    public ShareItem(int i, int i2, String str, String str2) {
        long i3 = 6917529027641081856L;
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport is true, accessDispatch takes over and the early return leaves every
        // field at its default (0 or null). Only a false result reaches the assignments below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ba777def9414c9104eef86b8cc43d70", i3)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ba777def9414c9104eef86b8cc43d70");
            return;
        }
        this.type = i;
        this.channel = i2;
        this.name = str;
        this.summary = str2;
    }

    /**
     * Argument order differs from the four-argument form: here the fourth argument is the code and
     * the fifth is the summary. In the four-argument form the fourth argument is the summary.
     */
    public ShareItem(int i, int i2, String str, String str2, String str3) {
        long i3 = 6917529027641081856L;
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6c58bd0078ef3f7acb9c2f7c2cfd624", i3)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6c58bd0078ef3f7acb9c2f7c2cfd624");
            return;
        }
        this.type = i;
        this.channel = i2;
        this.name = str;
        this.code = str2;
        this.summary = str3;
    }

    private String getCode() {
        return this.code;
    }

    private void setCode(String str) {
        this.code = str;
    }

    private String getSummary() {
        return this.summary;
    }

    private void setSummary(String str) {
        this.summary = str;
    }

    private int getChannel() {
        return this.channel;
    }

    private Drawable getIcon() {
        return this.icon;
    }

    private void setChannel(int i) {
        this.channel = i;
    }

    private void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    private String getName() {
        return this.name;
    }

    private void setName(String str) {
        this.name = str;
    }

    private int getType() {
        return this.type;
    }

    private void setType(int i) {
        this.type = i;
    }

    private void setTitle(String str) {
        this.title = str;
    }

    private String getTitle() {
        return this.title;
    }

    /**
     * Returns this so the call can chain, as in setUrl(u).setDescription(d).
     */
    private ShareItem setUrl(String str) {
        this.url = str;
        return this;
    }

    private ShareItem setDescription(String str) {
        this.description = str;
        return this;
    }

    private String getDescription() {
        return this.description;
    }

    private String getUrl() {
        return this.url;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so either gives false. A whitespace-only
     * url such as " " still counts as present and gives true.
     */
    private boolean hasUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3533241aca657521b045159924824b0", 4611686018427387904L)
                ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3533241aca657521b045159924824b0")).booleanValue()
                : !TextUtils.isEmpty(this.url);
    }
}
