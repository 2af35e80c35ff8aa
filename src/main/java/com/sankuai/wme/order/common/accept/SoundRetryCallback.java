/*
 * Receives the playback outcome of the failure sound that is played once auto-accept gives up on
 * an order. Both outcomes only log and report metrics, and neither triggers another accept
 * attempt.
 */
package com.sankuai.wme.order.common.accept;

import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.order.sound.OrderSoundPlayer;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ListUtils;

import java.util.List;

public final class SoundRetryCallback implements SoundRequest.OrderListener {

    private final OrderSummary capturedOrder;
    private final AutoAcceptCommonOrderQueue queue;

    public SoundRetryCallback(AutoAcceptCommonOrderQueue queue, OrderSummary order) {
        this.queue = queue;
        this.capturedOrder = order;
    }

    @Override
    public final void onOrderUpdateWithEmbed(
            List<Long> list, boolean embed, int volume, int mode) {
        AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "自动接单铃声自动接单失败铃声播放成功");
        OrderReceiveMetrics.reportCount("orderAutoAcceptRetryFail", null);
        // Reports under 120, the same value passed when the sound was requested, together with the
        // volume and mode used for the listed order ids.
        OrderSoundPlayer.reportVolume(120, volume, mode, ListUtils.toLongArray(list));
    }

    @Override
    public final void onOrderUpdate(
            List<Long> list, int mode) {
        // Records an empty count under the same metric name used for the played outcome.
        OrderReceiveMetrics.reportEmptyCount("orderAutoAcceptRetryFail", null);
        AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "自动接单铃声自动接单失败铃声播放失败");
        // Reports the listed order ids as ignored, under the same 120.
        OrderSoundPlayer.reportIgnoredPriority(120, ListUtils.toLongArray(list));
    }
}
