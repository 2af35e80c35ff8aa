/*
 * Response shape holding a syncReceipt int and a list of SafeCardItem entries, each carrying name,
 * temperature and job strings; @Keep on both classes keeps their field names through shrinking.
 */
package com.sankuai.wme.printer.api.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SafeCardResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1174107865201192123L);
    }

    @Keep
    public static class SafeCardItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name; // 姓名
        public String temperature; // 体温
        public String job;
    }

    public int syncReceipt; // 同步凭条
    public List<SafeCardItem> cardItemList; // 安心卡列表
}
