/*
 * Pairs an int type with a Data object holding machVersion, an item_type and an int height. The
 * data field is declared after the constructor, which Java allows because declaration order does
 * not affect assignment.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class IMMachMessageItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    static {
        Paladin.record(-7295670342637758311L);
    }


    @Keep
    public static class Data {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Named item_type values 1 to 3; item_type itself is an unchecked int.
         */
        public static final int CARD_TYPE = 1;
        public static final int LEFT_TYPE = 2;
        public static final int RIGHT_TYPE = 3;

        public String machVersion;

        public int item_type;

        public int height;


    }

    /**
     * Under a PatchProxy redirect the assignments are skipped, so type stays 0 and data null.
     */
    public IMMachMessageItem(int type, Data data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, "d105a32e1a9d15a3740fa831a398d03f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, "d105a32e1a9d15a3740fa831a398d03f");
            return;
        }
        this.type = type;
        this.data = data;
    }

    public Data data;

}
