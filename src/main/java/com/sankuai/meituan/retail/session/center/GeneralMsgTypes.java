/*
 * A serializable rule pairing a message type with an optional list of sub-types, used to test
 * whether a given type and sub-type pair is covered by the rule.
 */
package com.sankuai.meituan.retail.session.center;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.io.Serializable;
import java.util.List;

@Keep
public class GeneralMsgTypes implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Integer> subTypes;
    public int type;

    static {
        Paladin.record(-6149138984873936207L);
    }

    /**
     * Returns true only when i equals type and subTypes is either empty, which acts as a wildcard,
     * or contains i2; for example type 3 with subTypes [1, 5] matches (3, 5) but not (3, 2) or (4,
     * 5), while type 3 with no sub-types matches (3, any).
     */
    public boolean isTypeAndSubTypeEqual(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2b5a57e4a3d736255acd12b80eb753e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2b5a57e4a3d736255acd12b80eb753e")).booleanValue();
        } else if (this.type != i) {
            return false;
        } else {
            if (CollectionUtil.isEmpty(this.subTypes)) {
                return true;
            }
            if (this.subTypes.contains(Integer.valueOf(i2))) {
                return true;
            }
            return false;
        }
    }
}
