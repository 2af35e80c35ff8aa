/*
 * Builds a per-page tip setup from a NoticeProvider: page id, the set of notice types the page
 * accepts, and an optional tip view adapter. create returns null unless the provider gives a
 * positive page id and a non-empty type set, so a non-null TipConfig always meets both rules.
 * supportsType checks membership, and the numbered isTypeNSupported helpers wrap it.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.Set;

public final class TipConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int pageId;
    public Set<Integer> supportTypes;
    /**
     * May be null; create does not require it, so only canShowTip guards against a missing
     * adapter.
     */
    public NoticeTipBase tipViewAdapter;

    static {
        Paladin.record(-4388574659133441152L);
    }

    private TipConfig(int pageId, Set<Integer> supportTypes, NoticeTipBase tipViewAdapter) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageId), supportTypes, tipViewAdapter}, this, changeQuickRedirect, false, "80a5b4cf031119c68596d052d5390cf7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageId), supportTypes, tipViewAdapter}, this, changeQuickRedirect, false, "80a5b4cf031119c68596d052d5390cf7");
        } else {
            this.pageId = pageId;
            this.supportTypes = supportTypes;
            this.tipViewAdapter = tipViewAdapter;
        }
    }

    private int getPageId() {
        return pageId;
    }

    private Set<Integer> getSupportTypes() {
        return supportTypes;
    }

    private NoticeTipBase getTipViewAdapter() {
        return tipViewAdapter;
    }


    public final boolean isType3Supported() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92b61009432c736f697ce3d4be0fd85a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92b61009432c736f697ce3d4be0fd85a");
        }
        return supportsType(3);
    }

    private boolean isType2Supported() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f388fc4374630f2de241b936de82bc1a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f388fc4374630f2de241b936de82bc1a");
        }
        return supportsType(2);
    }

    private boolean isType1Supported() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4e1a6277dd534704a9fd8df82eb2d3f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4e1a6277dd534704a9fd8df82eb2d3f");
        }
        return supportsType(1);
    }

    private boolean canShowTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4909d46cf26e6cfc0bb8e8a732a347b5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4909d46cf26e6cfc0bb8e8a732a347b5");
        }
        // Requires both type 3 support and an adapter; for example, types {3} with a null adapter
        // give false.
        return isType3Supported() && tipViewAdapter != null;
    }

    private boolean isType4Supported() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cb11c5184e1bfbf41ebd1de6d64f41d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cb11c5184e1bfbf41ebd1de6d64f41d");
        }
        return supportsType(4);
    }


    public final boolean supportsType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "ea5c32e671c167d9852000a4635b133a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "ea5c32e671c167d9852000a4635b133a");
        }
        // Returns false for a null or empty set instead of throwing, and autoboxes type for the
        // lookup.
        return !CollectionUtils2.isEmpty(supportTypes) && supportTypes.contains(type);
    }

    public static TipConfig create(NoticeProvider pageIdProvider) {
        if (PatchProxy.isSupport(new Object[]{pageIdProvider}, null, changeQuickRedirect, true, "ceeb39d91a1e118a373a170332bb1ab4", 4611686018427387904L)) {
            return (TipConfig) PatchProxy.accessDispatch(new Object[]{pageIdProvider}, null, changeQuickRedirect, true, "ceeb39d91a1e118a373a170332bb1ab4");
        } else if (pageIdProvider == null) {
            return null;
        }
        int pageId = pageIdProvider.pageId();
        Set<Integer> supportTypes = pageIdProvider.supportTypes();
        NoticeTipBase tipViewAdapter = pageIdProvider.getTipViewAdapter();
        // Example: pageId 5 with types {1, 3} builds a config where supportsType(3) is true and
        // supportsType(2) is false; pageId 0, or an empty or null set, returns null.
        if (pageId > 0 && !CollectionUtils2.isEmpty(supportTypes)) {
            return new TipConfig(pageId, supportTypes, tipViewAdapter);
        }
        return null;
    }
}
