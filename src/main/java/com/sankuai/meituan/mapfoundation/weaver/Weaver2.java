/*
 * Declares DataProvider, a callback that returns a map for the sequence ids between a low and a
 * high bound; isEnabled reports false and setDataProvider discards the provider it is given.
 */
package com.sankuai.meituan.mapfoundation.weaver;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class Weaver2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(852364251905706737L);
    }

    private boolean isEnabled() {
        return false;
    }

    private void setDataProvider(final DataProvider provider) {
        // do nothing
    }

    /**
     * 数据提供者接口
     */
    public interface DataProvider {
        /**
         * 查询数据
         *
         * @return 数据
         */
        Map<String, Object> query(final long lowSeqId, final long highSeqId);
    }
}
