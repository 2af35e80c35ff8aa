/*
 * Defines integer codes for the state of a merchant's IM right and for dialog styles, plus @Keep
 * data classes for a tips bar, an upgrade popup and a general popup. Code shrinking neither
 * removes nor renames the @Keep classes, so their public field names stay as written.
 */
package com.sankuai.wme.im.chat.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class IMRight {

    //商家没有商家权益
    public static final int IM_NO_RIGHT_EMPTY = -2;

    /**
     * The status codes run from -3 to 2. The negative codes are the cases without a usable right,
     * 0 hides the entry, and 1 and 2 both mean a right exists.
     */
    public static final int IM_NO_RIGHT_NOT_EMPTY = -1;

    //不显示
    public static final int IM_NOT_SHOW = 0;

    //有im权益,但是空列表
    public static final int IM_RIGHT_EMPTY = 1;

    //有效权益
    public static final int IM_RIGHT_NOT_EMPTY = 2;

    //权益已下线
    public static final int IM_TAKE_BACK = -3;

    /**
     * The style codes overlap in value: 1 is both IM_STYLE_NATIVE and IM_STYLE_TEXT_DIALOG, and 2
     * is both IM_STYLE_LIST_DIALOG and IM_STYLE_FLUTTER. A bare number cannot tell them apart; its
     * meaning depends on which field holds it.
     */
    public static final int IM_STYLE_NATIVE = 1;

    public static final int IM_STYLE_LIST_DIALOG = 2;

    public static final int IM_STYLE_NO_DIALOG = 0;

    public static final int IM_STYLE_TEXT_DIALOG = 1;

    public static final int IM_STYLE_FLUTTER = 2;

    static {
        Paladin.record(2905625226665337445L);
    }

    @Keep
    public static class IMRightToptips {

        public String averageRate;
        public String messageRespRateDesc;
        public String messageRespRateSuggestion;
        public String messageRespRateTag;
        public String rightNewTag;
        public boolean showEntrance;
        public String targetRate;
        public int status;
        public int style;

    }

    @Keep
    public static class IMRightUpgradePopups {

        public int style;

        public String desc;

        public RightRuleUpdate rightRuleUpdate;

        public String title;

        public List<IMRight.IMRightUpgradePopups.Right> rightList;

        /**
         * This is a non-static inner class, as are Right and PopupDetail, so creating one needs an
         * enclosing instance of its outer class.
         */
        @Keep
        public class RightRuleUpdate {
            public String title;

            public String desc;
        }

        @Keep
        public class Right {

            public int id;

            public String logo;

            public String name;

            public String desc;
        }
    }

    @Keep
    public static class IMRgightPopups {

        public int status;

        public PopupDetail detail;

        @Keep
        public class PopupDetail {

            public String content;

            public int version;

            public String title;
        }


    }
}
