/*
 * Holds a table from sound type to an integer value, filled with fixed entries at class load.
 * putVolume can change it later. getVolume looks a type up and falls back to defaultValue.
 * findIdByVolume searches the other way, from a value back to the first type that holds it.
 */
package com.sankuai.wme.sound;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoundVolumeTable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Several types share a value (2811 for 100, 101, 102 and 103; 2810 for 110 and 115; 2812 for
     * 125 and 126), so a reverse search cannot tell them apart.
     */
    public static SparseArray<Integer> volumeMap = new SparseArray<>();
    public static int defaultValue = 0;
    public static int altValue = 1;

    static {
        Paladin.record(-8699661489809515546L);
        volumeMap.put(10, 100);
        volumeMap.put(130, 200);
        volumeMap.put(120, 300);
        volumeMap.put(70, 500);
        volumeMap.put(8, 600);
        volumeMap.put(50, 800);
        volumeMap.put(29, 850);
        volumeMap.put(20, 900);
        volumeMap.put(21, 950);
        volumeMap.put(30, 1000);
        volumeMap.put(38, 1100);
        volumeMap.put(35, 1200);
        volumeMap.put(36, 1300);
        volumeMap.put(37, 1350);
        volumeMap.put(39, 1400);
        volumeMap.put(31, 1500);
        volumeMap.put(210, 1540);
        volumeMap.put(220, 1541);
        volumeMap.put(230, 699);
        volumeMap.put(75, 1550);
        volumeMap.put(40, 1600);
        volumeMap.put(128, 1650);
        volumeMap.put(105, 1700);
        volumeMap.put(140, 2100);
        volumeMap.put(146, 2200);
        volumeMap.put(150, 2400);
        volumeMap.put(160, 2500);
        volumeMap.put(170, 2600);
        volumeMap.put(180, 2700);
        volumeMap.put(190, 2800);
        volumeMap.put(145, 2805);
        volumeMap.put(147, 2806);
        volumeMap.put(113, 2807);
        volumeMap.put(110, 2810);
        volumeMap.put(101, 2811);
        volumeMap.put(100, 2811);
        volumeMap.put(125, 2812);
        volumeMap.put(115, 2810);
        volumeMap.put(103, 2811);
        volumeMap.put(102, 2811);
        volumeMap.put(126, 2812);
        volumeMap.put(118, 2820);
        volumeMap.put(111, 2825);
        volumeMap.put(60, 2850);
        volumeMap.put(80, 2900);
        volumeMap.put(116, 2950);
        volumeMap.put(90, 3000);
        volumeMap.put(250, 3100);
    }

    public static void putVolume(int i2, int i3) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), new Integer(i3)}, null, changeQuickRedirect, true, "8440232d4058d755b4ea12070ccb9796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i2), new Integer(i3)}, null, changeQuickRedirect, true, "8440232d4058d755b4ea12070ccb9796");
            return;
        }
        // Overwrites any existing entry for the type, including the fixed ones set at class load.
        volumeMap.put(i2, Integer.valueOf(i3));
    }

    public static int getVolume(@SoundType int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "763170d13e1f6e80151765d51c3d1636", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "763170d13e1f6e80151765d51c3d1636")).intValue();
        }
        Integer num = volumeMap.get(i2);
        // Types absent from the table get defaultValue, which is 0 unless reassigned, since the
        // field is public and not final.
        return num != null ? num.intValue() : defaultValue;
    }

    private static int findIdByVolume(int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "a364db455512b64b9a2e39369451239d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, "a364db455512b64b9a2e39369451239d")).intValue();
        }
        // SparseArray keeps its keys in ascending order, so the scan returns the smallest matching
        // type. For example, 2811 resolves to 100, not 101.
        for (int i3 = 0; i3 < volumeMap.size(); i3++) {
            int keyAt = volumeMap.keyAt(i3);
            if (volumeMap.get(keyAt).intValue() == i2) {
                return keyAt;
            }
        }
        // When no entry matches, the result is defaultValue, which is 0 by default.
        return defaultValue;
    }
}
