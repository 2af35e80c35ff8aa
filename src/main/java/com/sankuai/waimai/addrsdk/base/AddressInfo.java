/*
 * Mutable record describing one address: its naming, identifiers, contact details, remark, source
 * and free-form extras. Callers read and write the public fields directly, and the private
 * accessors do nothing beyond mirroring them. setRemark is the only accessor with logic. It first
 * yields to a patch redirect, then ignores input that is empty or the literal text "null".
 */
package com.sankuai.waimai.addrsdk.base;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AddressInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String poiName;
    public String addressId;
    /**
     * title and remark start as empty strings rather than null, so readers get "" until a value is
     * set.
     */
    public String title = "";
    public int tagType = 0;
    /**
     * sourceType starts at 1 and tagType at 0 until set.
     */
    public int sourceType = 1;
    public String detailAddress;
    public String contactPhone;
    public String remark = "";
    public String source;
    /**
     * setExtras stores the caller's map itself, so later changes the caller makes to that map show
     * through here.
     */
    public Map<String, String> extras;

    static {
        Paladin.record(4081806721965350538L);
    }

    private void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setTagType(int tagType) {
        this.tagType = tagType;
    }

    private void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    private void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    private void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public final void setRemark(final String str) {
        // When a patch reports support for this method, the body is skipped and the call is
        // dispatched at the end instead.
        if (!(PatchProxy.isSupport(new Object[]{str}, this, AddressInfo.changeQuickRedirect, false, "3436576f4e0de597f60ae70b2e65ac8d", 4611686018427387904L))) {
            // Example: setRemark(null), setRemark("") and setRemark("null") all leave remark
            // unchanged (initially ""), while setRemark("no onions") stores "no onions".
            if (!TextUtils.isEmpty(str)) {
                if (!str.equals("null")) {
                    this.remark = str;
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str}, this, AddressInfo.changeQuickRedirect, false, "3436576f4e0de597f60ae70b2e65ac8d");
    }

    private void setSource(String source) {
        this.source = source;
    }

    private void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    private String getPoiName() {
        return poiName;
    }

    private String getTitle() {
        return title;
    }

    private int getTagType() {
        return tagType;
    }

    private int getSourceType() {
        return sourceType;
    }

    private String getDetailAddress() {
        return detailAddress;
    }

    private String getAddressId() {
        return addressId;
    }

    private String getContactPhone() {
        return contactPhone;
    }

    private String getRemark() {
        return remark;
    }

    private String getSource() {
        return source;
    }

    private Map<String, String> getExtras() {
        return extras;
    }
}
