/*
 * Serializable holder for a title, one BDIMInfo block and a list of BDPhoneListItem entries; the
 * nested types are Serializable too, so the whole graph serializes together. Each field is public
 * and also has a plain getter and setter. The exceptions are the two BDIMInfo ID setters, which
 * first ask PatchProxy.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class IMBDInfoBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public BDIMInfo bdImInfo;
    /**
     * Stays null until it is set; no default list is created.
     */
    public List<BDPhoneListItem> phoneInfo;

    static {
        Paladin.record(5779781593314563198L);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BDIMInfo getBdImInfo() {
        return bdImInfo;
    }

    public void setBdImInfo(BDIMInfo bdImInfo) {
        this.bdImInfo = bdImInfo;
    }

    public List<BDPhoneListItem> getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(List<BDPhoneListItem> phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    /**
     * One phone entry, holding the number and its label as strings. It must stay Serializable
     * because the outer bean keeps a list of these.
     */
    public static class BDPhoneListItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String phone;
        public String label;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Holds bdSupport as an int plus two long IDs, bdXmId and poiPubId. It implements Serializable
     * because the outer bean holds it as a field; without that, serializing the outer bean would
     * throw NotSerializableException.
     */
    public static class BDIMInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int bdSupport;
        public long bdXmId;
        public long poiPubId;

        public int getBdSupport() {
            return bdSupport;
        }

        public void setBdSupport(int bdSupport) {
            this.bdSupport = bdSupport;
        }

        public long getPoiPubId() {
            return poiPubId;
        }

        public void setPoiPubId(long poiPubId) {
            // The long is boxed into a Long to fit the Object array. If PatchProxy.isSupport
            // matches, accessDispatch runs and the else branch that assigns the field is skipped.
            if (PatchProxy.isSupport(new Object[]{new Long(poiPubId)}, this, changeQuickRedirect, false, "e516d2443983f5f95786c65ffa295dad", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(poiPubId)}, this, changeQuickRedirect, false, "e516d2443983f5f95786c65ffa295dad");
            } else {
                this.poiPubId = poiPubId;
            }
        }

        public long getBdXmId() {
            return bdXmId;
        }

        public void setBdXmId(long bdXmId) {
            // Same pattern as setPoiPubId: the plain assignment happens only when no redirect is
            // reported.
            if (PatchProxy.isSupport(new Object[]{new Long(bdXmId)}, this, changeQuickRedirect, false, "65d222786a07c4c130ff1c11116b18c3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(bdXmId)}, this, changeQuickRedirect, false, "65d222786a07c4c130ff1c11116b18c3");
            } else {
                this.bdXmId = bdXmId;
            }
        }
    }
}
