/*
 * Implements ISound by translating sound names into ids and adjusting the play strategies of the
 * configured sound items. getLoopTimes converts an Android sound level into an iOS-style loop
 * count. play converts an iOS loop level into an Android strategy, applies it to the matching
 * items and uploads each one. stopAll resets every item to its default strategy and uploads all of
 * them in one call.
 */
package com.sankuai.wme.me.sound;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.me.sound.model.SoundConfigManager;
import com.sankuai.wme.me.sound.model.SoundItem;
import com.sankuai.wme.me.sound.model.SoundPlayStrategyEnum;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.meapi.sound.ISound;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundNames;
import com.sankuai.wme.utils.AppLogger;

public class SoundSettingManager implements ISound {

    static {
        Paladin.record(-5528711988938972453L);
    }

    public static final String TAG = "SoundSettingManager";

    @Override
    public final int getLoopTimes(String param) {
        // An empty param yields the converted value of level 2; any other name is converted from
        // the stored level of its sound id.
        int defaultLoopTimes = SoundPlayStrategyEnum.andoridToIosLoopStrategy(2);
        int result = !param.isEmpty() ? SoundPlayStrategyEnum.andoridToIosLoopStrategy(
                SoundManager.getSoundLevel(SoundNames.getSoundId(param))) : defaultLoopTimes;
        return result;
    }

    @Override
    public final void play(String sound, int level) {
        try {
            int soundId = SoundNames.getSoundId(sound);
            // An item matches either the raw sound id or the mapped type. Because of the else-if,
            // an item matching both is updated and uploaded only once.
            int type = SoundIdMapper.mapId(soundId);
            SoundPlayStrategyEnum playStrategy = SoundPlayStrategyEnum.fromId(SoundPlayStrategyEnum.iosToAndoridLoopStrategy(level));
            for (SoundItem item : SoundConfigManager.getInstance().getAllItems()) {
                if (item.type == soundId) {
                    item.setStrategy(playStrategy);
                    SoundSettingUtil.uploadSoundPlayCount(null, item);
                } else if (item.type == type) {
                    item.setStrategy(playStrategy);
                    SoundSettingUtil.uploadSoundPlayCount(null, item);
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged("SoundSettingManager", e);
            MonitorManager2.getInstance().reportException(e, "SoundSettingManager");
        }
    }

    @Override
    public final void stopAll() {
        // The items are copied into an array so the reset loop and the single upload work on the
        // same snapshot.
        SoundItem[] items = SoundConfigManager.getInstance().getAllItems().toArray(new SoundItem[0]);
        for (SoundItem item : items) {
            item.setStrategy(item.defaultStrategy);
        }
        SoundSettingUtil.uploadSoundPlayCount(null, items);
    }
}
