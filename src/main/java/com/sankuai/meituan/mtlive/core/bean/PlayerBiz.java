/*
 * Describes a player's business with biz and flavor strings, an integer playState and an optional
 * nested OutPlayerBiz that has its own integer state. toString prints each field.
 */
package com.sankuai.meituan.mtlive.core.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PlayerBiz {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3183174228913514229L);
    }

    public String biz;
    public String flavor;
    public int playState;
    public OutPlayerBiz outPlayerBiz;

    @Override
    public final String toString() {
        // outPlayerBiz prints through Object's default toString, because OutPlayerBiz defines
        // none.
        return "PlayerBiz{" +
                "biz='" + biz + '\'' +
                ", flavor='" + flavor + '\'' +
                ", playState=" + playState +
                ", outPlayerBiz=" + outPlayerBiz +
                '}';
    }

    public final class OutPlayerBiz {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int state;

        /**
         * This is a non-static inner class with a private constructor, so only PlayerBiz code can
         * create one, and each instance needs an enclosing PlayerBiz.
         */
        private OutPlayerBiz() {
        }
    }
}
