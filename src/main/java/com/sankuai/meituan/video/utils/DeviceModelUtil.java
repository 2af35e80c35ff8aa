/*
 * Two static checks of the running device's Build.MODEL against fixed model lists:
 * containsBlockedModel matches any list entry as a substring, while isBlockedModel needs an exact
 * match.
 */
package com.sankuai.meituan.video.utils;

import android.os.Build;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DeviceModelUtil {
    static {
        Paladin.record(555834307413633048L);
    }

    public static boolean containsBlockedModel() {
        // matched as substrings of Build.MODEL
        List<String> blockedModels = new ArrayList<>(
                Arrays.asList(
                        "H60-L01",
                        "H60-L11",
                        "H60-L02",
                        "H60-L12",
                        "H60-L21",
                        "H60-L03",
                        "MT7-TL10",
                        "MT7-TL00",
                        "MT7-CL00",
                        "MT7-UL00",
                        "EVA-AL00",
                        "EVA-AL10",
                        "EVA-DL00",
                        "EVA-TL00",
                        "NXT-AL10",
                        "NXT-TL00",
                        "NXT-CL00",
                        "NXT-DL00",
                        "KNT-AL10",
                        "KNT-AL20",
                        "KNT-UL10",
                        "KNT-TL10",
                        "FRD-AL00",
                        "FRD-DL00",
                        "VIE-AL10"
                )
        );

        final String deviceModel = Build.MODEL;
        for (String model : blockedModels) {
            if (deviceModel!=null && deviceModel.contains(model)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBlockedModel() {
        // Exact, case-sensitive comparison only, so a model with any added prefix or suffix is not
        // matched.
        final List<String> blockedModels = Arrays.asList("SM-C9000", "DIG-AL00", "1505-A02");
        return blockedModels.contains(Build.MODEL);
    }
}
