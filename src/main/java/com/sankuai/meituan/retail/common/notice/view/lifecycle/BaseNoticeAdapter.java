/*
 * Abstract NoticeProvider base that fixes the tip view adapter to null. Subclasses supply the
 * other provider methods, such as supportTypes and pageId.
 */
package com.sankuai.meituan.retail.common.notice.view.lifecycle;

import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;

public abstract class BaseNoticeAdapter implements NoticeProvider {
    @Override
    public final NoticeTipBase getTipViewAdapter() {
        return null;
    }
}
