/*
 * Debug-only switches and a launcher for automated sound-alert tests. Two flags are read through
 * StorageUtil and count as on only when the stored text equals "true". isCloseDialogEnabled and
 * shouldShowTestDialog also require AppEnv.isDebugMode. playTestSound maps a sound type to a test
 * name and opens a Flutter test page with that name; it does nothing for types that have no
 * mapping.
 */
package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.media.SoundRequest;

public final class AutomatedTestUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5349671087571920147L);
    }

    public static void playTestSound(SoundRequest soundRequest) {
        if (PatchProxy.isSupport(new Object[]{soundRequest}, null, changeQuickRedirect, true, "c1f0134b6b9a5ef42940eda9ba286069", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundRequest}, null, changeQuickRedirect, true, "c1f0134b6b9a5ef42940eda9ba286069");
            return;
        }
        // A null request is treated as type 0. getSoundName maps 0 to the empty string, so the
        // call returns before opening anything.
        final int soundType = soundRequest != null ? soundRequest.soundType : 0;
        final String soundName = getSoundName(soundType);
        if (TextUtils.isEmpty(soundName)) {
            return;
        }
        // The page is opened with the application context, so no activity is needed, and the
        // mapped name is passed as the soundName parameter.
        WmRouterHelper.getInstance().buildMtfPage("flap&flap_id=sound_automated_page_dialog&flap_entry=SoundAutomatedTestDialog&moduleName=waimai_e_flutter_order&mtf_opaque=false").withParam("soundName", soundName).open(AppEnv.getAppContext());
    }

    public static boolean isAutomatedTestEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "889a10be19bc6e97406a7635614cad01", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "889a10be19bc6e97406a7635614cad01");
        }
        // TextUtils.equals is null-safe and case-sensitive, so a missing key or a value such as
        // "TRUE" both read as off.
        return TextUtils.equals("true", StorageUtil.getSharedValue(AppEnv.getAppContext(), "automatedTestSwitch"));
     }

    private static boolean readCloseDialogSwitch() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "382466b8dc8474c3edd83aeba88ebb63", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "382466b8dc8474c3edd83aeba88ebb63");
        }
        // Follows the same rule as isAutomatedTestEnabled, applied to the close-dialog key;
        // isCloseDialogEnabled adds the debug check in front of it.
        return TextUtils.equals("true", StorageUtil.getSharedValue(AppEnv.getAppContext(), "automatedTestCloseDialogSwitch"));
    }

    private static String getSoundName(int soundType) {
        if (PatchProxy.isSupport(new Object[]{soundType}, null, changeQuickRedirect, true, "8a94b2a06447a17a804e9514afff2e68", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{soundType}, null, changeQuickRedirect, true, "8a94b2a06447a17a804e9514afff2e68");
        } else {
            String soundName;
            AppLogger.logDebug("AutomatedTestUtil", "soundType" + soundType);
            // Only two types have names: 110 gives "newOrder" and 80 gives "applyRefundOrder". Any
            // other value, including 0, gives the empty string, which stops playTestSound.
            switch (soundType) {
                case 110:
                    soundName = "newOrder";
                    break;
                case 80:
                    soundName = "applyRefundOrder";
                    break;
                default:
                    soundName = "";
            }
            return soundName;
        }
    }

    private static boolean shouldShowTestDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cd8bdaac54dfc0f998c20ce02c450056", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cd8bdaac54dfc0f998c20ce02c450056");
        } else
            return AppEnv.isDebugMode() && isAutomatedTestEnabled();
    }

    public static boolean isCloseDialogEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "412b16e83457dc96e75493c3441570f3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "412b16e83457dc96e75493c3441570f3");
        }
        // The same debug-first short circuit as shouldShowTestDialog, here paired with the
        // close-dialog switch.
        return AppEnv.isDebugMode() && readCloseDialogSwitch();
    }
}
