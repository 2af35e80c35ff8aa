/*
 * Groups integer message-type constants on an annotation kept only in source, so marking a
 * parameter, field or method with it records which values it expects at no runtime cost.
 */
package com.sankuai.meituan.retail.common.im.message;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class DataMsgType {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3728240217122800640L);
    }

    @Documented
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgType {

        // Values skip 3, 4 and 7; nothing here checks that a value is one of these constants.
        public static final int TT_FORBID = 1;
        public static final int TT_NOTICE = 2;
        public static final int TT_MARK = 5;
        public static final int TT_REMINDER = 6;
        public static final int TT_TASK = 8;
        public static final int TT_BUSINESS_TAB_MARK = 9;
        public static final int TT_STOP_PROTECT = 10;

    }
}
