/*
 * Receives playback callbacks for the auto-accept alert sound and forwards them to
 * OrderSoundPlayer under the same 120 that AutoAcceptPrinter passes to SoundManager. Each id list
 * is turned into a long array first.
 */
package com.sankuai.wme.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.order.sound.OrderSoundPlayer;
import com.sankuai.wme.utils.ListUtils;

import java.util.List;

public final class OrderSoundListener implements SoundRequest.OrderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoAcceptPrinter printer;

    public OrderSoundListener(AutoAcceptPrinter printer2) {
        this.printer = printer2;
    }

    @Override // com.sankuai.wme.media.SoundRequest.OrderListener
    public final void onOrderUpdateWithEmbed(List<Long> orderIds, boolean embed, int volume, int streamVolume) {
        // Both the volume and the stream volume are forwarded as received.
        OrderSoundPlayer.reportVolume(120, volume, streamVolume, ListUtils.toLongArray(orderIds));
    }

    @Override // com.sankuai.wme.media.SoundRequest.OrderListener
    public final void onOrderUpdate(List<Long> orderIds, int priority) {
        OrderSoundPlayer.reportIgnoredPriority(120, ListUtils.toLongArray(orderIds));
    }
}
