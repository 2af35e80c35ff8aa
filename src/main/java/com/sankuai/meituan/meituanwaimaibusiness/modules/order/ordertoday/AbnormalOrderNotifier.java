package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;

import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.utils.AppLogger;

/**
 * Publishes the abnormal order count to the order repository, whose observers update the
 * abnormal order badge.
 */
public final class AbnormalOrderNotifier {

    public static final String TAG = "AbnormalOrderNotifier";
    private static final AbnormalOrderNotifier INSTANCE = new AbnormalOrderNotifier();

    public static AbnormalOrderNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyCountChanged(Context context, int count) {
        AppLogger.logInfo(TAG, "notifyCountChanged count:" + count);
        OrderRepository.getInstance().setAbnormalOrderNumValue(count);
    }
}
