/*
 * Serializable settings holder with timeout and auto_push integers, three Delivery lists and two
 * distributor flags. It extends BaseBean typed to itself and adds only a readable toString.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Logistics extends BaseBean<Logistics> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int timeout;
    public int auto_push;
    /**
     * Any of the three lists may be null; toString then prints "null" for it through string
     * concatenation.
     */
    public List<Delivery> third;
    public List<Delivery> self_run;
    public List<Delivery> crowd;
    public boolean poiHasThirdDistributor;
    public boolean poiHasQikeDistributor;

    static {
        Paladin.record(150055225586304367L);
    }

    @Override
    public String toString() {
        // When a patch is present, it supplies the string instead.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "91790009ca3f4d57933910cb61ba1b0a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "91790009ca3f4d57933910cb61ba1b0a");
        }
        // Each list prints through its own toString, so its Delivery items appear in the default
        // Object form, because Delivery does not override toString.
        return "Logistics{" +
                "timeout=" + timeout +
                ", auto_push=" + auto_push +
                ", third=" + third +
                ", self_run=" + self_run +
                ", crowd=" + crowd +
                ", poiHasThirdDistributor=" + poiHasThirdDistributor +
                ", poiHasQikeDistributor=" + poiHasQikeDistributor +
                '}';
    }
}
