/*
 * Supplies the sound module's three settings from counts on the current order. The sound style
 * comes from the new count, the loop strategy from the pending count, and the repeat count from
 * the cancel count. No PatchProxy check or caching is done, so every call reads
 * OrderApi.getOrder() again.
 */
package com.sankuai.wme.order;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sound.IOrderSoundApi;

public class OrderSoundManager implements IOrderSoundApi {

    public static final String SOUND_API_TAG = "SoundApi";

    static {
        Paladin.record(-2842249117515813369L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int getSoundStyle() {
        return OrderApi.getOrder().getNewCount();
    }

    @Override
    public final int getLoopStrategy() {
        return OrderApi.getOrder().getPendingCount();
    }

    @Override
    public final int getRepeatCount() {
        return OrderApi.getOrder().getCancelCount();
    }
}
