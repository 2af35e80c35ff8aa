/*
 * Flag codes for choosing which local IM data to clear; the positive codes are distinct single
 * bits (1, 2, 4), and CLEAR_ALL is -1, whose two's-complement form has every bit set.
 */
package com.sankuai.xm.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 清除数据配置管理类
 */
public class ClearDataConfig {
    public static final int CLEAR_ALL = -1;//全部清除
    public static final int CLEAR_MSG = 1;//清除消息记录
    public static final int CLEAR_CHAT_LIST = 2;//清除会话列表
    public static final int CLEAR_SYNC_READ = 4;//清除已读同步

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7584693211334581821L);
    }
}
