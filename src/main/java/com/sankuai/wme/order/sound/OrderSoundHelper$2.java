/*
 * Runnable that OrderSoundHelper posts to a background thread one minute after the first reminder.
 * It looks up the order by id and plays sound 147 again, with the same count and message, only if
 * the order still exists and is appealing at that moment.
 */
package com.sankuai.wme.order.sound;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sound.SoundManager;

public final class OrderSoundHelper$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long orderId;
    public final int count;
    public final String message;

    public OrderSoundHelper$2(long orderId, int count, String message) {
        this.orderId = orderId;
        this.count = count;
        this.message = message;
    }

    @Override
    public final void run() {
        Order order = OrderRepository.getInstance().getOrderById(orderId);
        if (order != null && order.appealInfo != null && order.appealInfo.appealStatusInfo != null
                && order.appealInfo.appealStatusInfo.isAppealing()) {
            SoundManager.playSoundWithCount(147, count, message);
        }
    }
}
