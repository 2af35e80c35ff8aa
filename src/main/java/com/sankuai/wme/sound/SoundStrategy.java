/*
 * Decides a loop strategy per sound type. A strategy saved under loopStrategyPrefix plus the type
 * is read first, with a built-in default from strategyMap as the fallback. mapStrategyCode turns a
 * strategy into the code that getLoopCode returns. setSoundStrategy saves a new strategy and
 * passes the mapped code to SoundManager.updatePlayCount. When the saved strategy is 1, it also
 * hands a value from the IOrderSoundApi adapter to SoundManager.setSoundVolume.
 */
package com.sankuai.wme.sound;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;

public final class SoundStrategy {
    /**
     * The key is this prefix followed by the type in decimal, e.g. type 80 gives
     * "SOUND_TYPE_LOOP_STRATEGY_80".
     */
    public static final String loopStrategyPrefix = "SOUND_TYPE_LOOP_STRATEGY_";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SparseArray<Integer> strategyMap = new SparseArray();

    // Default loop strategy per sound type; types not listed fall back to 2.
    static {
        Paladin.record(929620504899281492L);
        strategyMap.put(40, 0);
        strategyMap.put(110, 0);
        strategyMap.put(111, 0);
        strategyMap.put(90, 0);
        strategyMap.put(80, 0);
        strategyMap.put(101, 0);
        strategyMap.put(115, 0);
        strategyMap.put(103, 0);
        strategyMap.put(128, 0);
        strategyMap.put(210, 2);
        strategyMap.put(220, 3);
        strategyMap.put(230, 2);
    }

    public static int getSavedStrategy(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "3f75e49a96cad7ad76b31a2c67301596", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "3f75e49a96cad7ad76b31a2c67301596")).intValue();
        }
        // lookupStrategy is passed as the default: for type 220 that is 3, and for an unlisted
        // type such as 50 it is 2.
        return SpManager.clearObservers().getInt(buildPrefixKey(i2), lookupStrategy(i2));
    }

    private static String buildPrefixKey(@SoundType int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "a3b3d708c4879aac5588b88b7ca835b7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "a3b3d708c4879aac5588b88b7ca835b7");
        }
        return loopStrategyPrefix + i2;
    }

    private static int lookupStrategy(@SoundType int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "4b9c14e8a5415892af701342310614f4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "4b9c14e8a5415892af701342310614f4")).intValue();
        }
        return strategyMap.get(i2, 2).intValue();
    }

    public static int getLoopCode(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "ca8d8c037d0ff624d433910cda1a6d77", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "ca8d8c037d0ff624d433910cda1a6d77")).intValue();
        }
        // Example: type 40 with its default strategy 0 maps to 3.
        return mapStrategyCode(getSavedStrategy(i2));
    }

    public static void setSoundStrategy(@SoundType int i2, int i3) {
        int soundStyle;
        int i4 = i2;
        if (PatchProxy.isSupport(new Object[]{new Integer(i4), new Integer(i3)}, null, changeQuickRedirect, true, "34b2d0a8d2409ab6fc7f125dd3b150e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i4), new Integer(i3)}, null, changeQuickRedirect, true, "34b2d0a8d2409ab6fc7f125dd3b150e2");
            return;
        }
        SpManager.clearObservers().saveEncrypted(buildPrefixKey(i4), i3);
        // The play count is updated from i3 directly, while the strategy-1 check below rereads the
        // saved value through getSavedStrategy.
        SoundManager.updatePlayCount(i4, mapStrategyCode(i3));
        if (getSavedStrategy(i4) == 1) {
            IOrderSoundApi iOrderSoundApi = AdapterManager.getInstance().getAdapterOrNull(IOrderSoundApi.class);
            // Without an IOrderSoundApi adapter this step is skipped, but the strategy and play
            // count are already saved.
            if (iOrderSoundApi != null) {
                int soundStyle2 = iOrderSoundApi.getSoundStyle();
                // Type 80 takes getLoopStrategy, type 50 takes getRepeatCount, and any other type
                // takes getSoundStyle. The chosen value is applied only when positive.
                if (i4 == 80) {
                    soundStyle = iOrderSoundApi.getLoopStrategy();
                } else {
                    soundStyle = i4 == 50 ? iOrderSoundApi.getRepeatCount() : soundStyle2;
                }
                if (soundStyle > 0) {
                    SoundManager.setSoundVolume(i4, soundStyle);
                }
            }
        }
    }

    public static int mapStrategyCode(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "ce295a9c5f4acfadddea4d02af053e5b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "ce295a9c5f4acfadddea4d02af053e5b")).intValue();
        }
        // 0 gives 3, 1 gives 99, 3 gives -1, and any other input, including 2 and negatives, gives
        // 1.
        if (i2 == 0) {
            return 3;
        }
        if (i2 != 1) {
            return i2 != 3 ? 1 : -1;
        }
        return 99;
    }
}
