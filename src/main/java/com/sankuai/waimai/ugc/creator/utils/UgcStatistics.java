/*
 * Turns actions in the creator flow into analytics calls. Each report method reads the current key
 * set from CreatorManager.getJudas(), picks an event key and a cid from it, and passes them to one
 * of three senders. sendEvent emits an event through EventTracker on the "waimai" channel.
 * sendActivityEvent attaches value labels to an Activity and then sends a page view.
 * writePageState writes a page view or a page disappear through the Statistics channel. All three
 * senders do nothing when a key is empty or the target object is null, so callers need no checks
 * of their own.
 */
package com.sankuai.waimai.ugc.creator.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.judas.BaseJudasCids;
import com.sankuai.waimai.ugc.creator.manager.CreatorManager;

import java.util.HashMap;
import java.util.Map;

public final class UgcStatistics {
    /**
     * Shared hook read at the start of every method except reportNextStep; while
     * PatchProxy.isSupport reports no handler for a call, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, before any report method can run.
        Paladin.record(8868011321678835695L);
    }

    /**
     * Sends event key A under the page cid, with no extra value labels; obj is the target that
     * sendEvent requires to be non-null.
     */
    public static void reportEventA(Object obj) {
        Object[] objArr = {obj};
        // Copied into a local so the isSupport check and the accessDispatch call below both see
        // the same reference, even if the static field is reassigned in between.
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        // When PatchProxy reports a handler, the packed arguments go to accessDispatch and the
        // method returns without running its body; every method below except reportNextStep opens
        // with this guard, each with its own id string.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "cd491dd778d69b59173b10ace8ce4828", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "cd491dd778d69b59173b10ace8ce4828");
            return;
        }
        // The key set is read again on every call rather than cached, so each event uses whatever
        // set CreatorManager returns at that moment.
        BaseJudasCids b2 = CreatorManager.getJudas();
        // A null map means the event carries no value labels; if eventKeyA or cidPage is empty,
        // sendEvent drops the event.
        sendEvent(b2.eventKeyA, b2.cidPage, null, obj);
    }

    public static void reportEventB(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "38a5033ad073d9a6e64662b2f04b7513", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "38a5033ad073d9a6e64662b2f04b7513");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyB, b2.cidPage, null, obj);
    }

    /**
     * Same shape as A and B, but the event is filed under the fragment cid instead of the page
     * cid.
     */
    public static void reportEventC(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5e2ca90fb24cee66c333c1a9267b391b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5e2ca90fb24cee66c333c1a9267b391b");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyC, b2.cidFragment, null, obj);
    }

    /**
     * Pairs eventKeyD with cidD.
     */
    public static void reportEventD(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "55797a57381a81159b84e77f5ca5f917", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "55797a57381a81159b84e77f5ca5f917");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyD, b2.cidD, null, obj);
    }

    /**
     * Pairs eventKeyE with cidE; as in the other event reporters, a null obj means nothing is
     * sent.
     */
    public static void reportEventE(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e05702d73f9f73629afb6311b37caa3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e05702d73f9f73629afb6311b37caa3e");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyE, b2.cidE, null, obj);
    }

    /**
     * The only event reporter that adds a value label: str is stored under "video_filters" and
     * sent with videoFiltersKey under cidVideo.
     */
    public static void reportVideoFilters(String str, Object obj) {
        Object[] objArr = {str, obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2f3af241bb01e91522df36d91a7028fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2f3af241bb01e91522df36d91a7028fa");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        // A fresh map is built on each call, so labels from one event never carry over to the
        // next.
        Map<String, Object> hashMap = new HashMap<>();
        // A null str is still put into the map, since HashMap accepts null values; only the keys
        // and obj are checked before sending.
        hashMap.put("video_filters", str);
        sendEvent(b2.videoFiltersKey, b2.cidVideo, hashMap, obj);
    }

    /**
     * Uses the fragment cid, as reportEventC does, with key F.
     */
    public static void reportEventF(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "37464fc0ed57c9e0b02c49a2662f14c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "37464fc0ed57c9e0b02c49a2662f14c5");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyF, b2.cidFragment, null, obj);
    }

    /**
     * A step's next-step click, sent as event G under the page's own key.
     */
    public static void reportNextStep(Activity activity) {
        // The Activity is passed as the plain Object target that reportEventG expects; a null
        // activity reaches sendEvent and nothing is sent.
        reportEventG(activity);
    }

    /**
     * Unlike the public reporters above, this one and those that follow use pageKey, cidJ or cidN
     * as the cid.
     */
    private static void reportEventG(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3bdd2c2cfe5c55692cc382725f904e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3bdd2c2cfe5c55692cc382725f904e70");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        // pageKey takes the cid slot here; sendActivityEvent and writePageState use the same kind
        // of key as their page key.
        sendEvent(b2.eventKeyG, b2.pageKey, null, obj);
    }

    /**
     * Key H, also under pageKey.
     */
    private static void reportEventH(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4aa3f93890b18a8ca525341fcb795ed6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4aa3f93890b18a8ca525341fcb795ed6");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyH, b2.pageKey, null, obj);
    }

    /**
     * Key I, also under pageKey.
     */
    private static void reportEventI(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5217dbbf5eefce351bd559e096fda1b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5217dbbf5eefce351bd559e096fda1b6");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyI, b2.pageKey, null, obj);
    }

    /**
     * Keys J, K, L and M are all filed under cidJ.
     */
    private static void reportEventJ(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e0d176d8ce4ea7367ab0dc1e3bad9993", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e0d176d8ce4ea7367ab0dc1e3bad9993");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        // cidJ is also the key that reportActivityVisibility writes page states under.
        sendEvent(b2.eventKeyJ, b2.cidJ, null, obj);
    }

    /**
     * Key K under cidJ.
     */
    private static void reportEventK(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3c129fee40acf4d621371b4c8bfb76e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3c129fee40acf4d621371b4c8bfb76e3");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyK, b2.cidJ, null, obj);
    }

    /**
     * Key L under cidJ.
     */
    private static void reportEventL(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a1540b57751d414ae2b29892d8ee3b0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a1540b57751d414ae2b29892d8ee3b0a");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyL, b2.cidJ, null, obj);
    }

    /**
     * Key M under cidJ.
     */
    private static void reportEventM(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "56278539f8bc666c75b18ce45efae92d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "56278539f8bc666c75b18ce45efae92d");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyM, b2.cidJ, null, obj);
    }

    /**
     * Keys N, O and P are all filed under cidN.
     */
    private static void reportEventN(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "cf4f362efb4b7ab9072c50337b040c42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "cf4f362efb4b7ab9072c50337b040c42");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        // cidN is also the page key that reportActivityEnd sends its page view under.
        sendEvent(b2.eventKeyN, b2.cidN, null, obj);
    }

    /**
     * Key O under cidN.
     */
    private static void reportEventO(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c4dbf2576c21caf631693cf641ccd379", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c4dbf2576c21caf631693cf641ccd379");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyO, b2.cidN, null, obj);
    }

    /**
     * Key P under cidN.
     */
    private static void reportEventP(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c0b9c82a26709606d94e886dfd320f51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c0b9c82a26709606d94e886dfd320f51");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        sendEvent(b2.eventKeyP, b2.cidN, null, obj);
    }

    /**
     * Sends a page view for the activity under the page cid, with the creator's customData
     * attached under the label "custom".
     */
    public static void reportActivityCustom(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "93de88860bdc216381547da35512ea92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "93de88860bdc216381547da35512ea92");
            return;
        }
        BaseJudasCids b2 = CreatorManager.getJudas();
        Map<String, Object> hashMap = new HashMap<>();
        // customData is read from the singleton at call time, so a later change to it only affects
        // later reports.
        hashMap.put("custom", CreatorManager.getInstance().customData);
        // The labels are set on the activity's page-info key before the page view is sent.
        sendActivityEvent(activity, b2.cidPage, hashMap);
    }

    /**
     * Sends a page view whose page key is activityBackKey, with no labels.
     */
    public static void reportActivityBack(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4b081be9abbcb0b60b422f0aa713a339", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4b081be9abbcb0b60b422f0aa713a339");
        } else {
            // Here the if/else form replaces the early return used above; the effect is the same:
            // the body runs only when no handler takes the call.
            sendActivityEvent(activity, CreatorManager.getJudas().activityBackKey, null);
        }
    }

    /**
     * Sends a page view under pageKey, with no labels.
     */
    private static void reportActivityStart(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5ccff372b187cbed20bc7e4ee098fa32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5ccff372b187cbed20bc7e4ee098fa32");
        } else {
            sendActivityEvent(activity, CreatorManager.getJudas().pageKey, null);
        }
    }

    /**
     * Writes a page-view state for the fragment under the fragment cid.
     */
    public static void reportFragmentShow(Fragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0701909826cb10f83ed9e2fe6fb02ee6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0701909826cb10f83ed9e2fe6fb02ee6");
        } else {
            // Passing true selects writePageView; the null map adds no labels.
            writePageState(fragment, CreatorManager.getJudas().cidFragment, true, null);
        }
    }

    public static void reportFragmentHide(Fragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "900ad37a35e19bacdbff3b0769ed9f8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "900ad37a35e19bacdbff3b0769ed9f8a");
        } else {
            writePageState(fragment, CreatorManager.getJudas().cidD, true, null);
        }
    }

    /**
     * z chooses between page view (true) and page disappear (false) for the activity under cidJ.
     */
    private static void reportActivityVisibility(Activity activity, boolean z) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can be placed in the
        // Object[] passed to PatchProxy.
        Object[] objArr = {activity, Byte.valueOf((byte) (z ? 1 : 0))};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "61f3774d8a3c132688f955d88b5912d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "61f3774d8a3c132688f955d88b5912d0");
        } else {
            // For example, z=false reaches writePageState's else branch and calls
            // writePageDisappear for this activity under cidJ.
            writePageState(activity, CreatorManager.getJudas().cidJ, z, null);
        }
    }

    /**
     * Sends a page view under cidN, with no labels.
     */
    private static void reportActivityEnd(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5526ff366b1e2bf512508e38d22fd527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5526ff366b1e2bf512508e38d22fd527");
        } else {
            sendActivityEvent(activity, CreatorManager.getJudas().cidN, null);
        }
    }

    /**
     * Shared sender for activity page views: it sets value labels on the activity's page-info key
     * through Statistics, then sends a page view through EventTracker under str.
     */
    private static void sendActivityEvent(Activity activity, String str, Map<String, Object> map) {
        Object[] objArr = {activity, str, map};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "14ebfcc64d50fceef4c840b58c1d8d85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "14ebfcc64d50fceef4c840b58c1d8d85");
        } else if (!TextUtils.isEmpty(str) && activity != null) {
            // map may be null here; every caller except reportActivityCustom passes null.
            Statistics.setValLab(AppUtil.generatePageInfoKey(activity), map);
            // Sent only after setValLab, so the labels are already stored on the activity's key
            // when the page view goes out.
            EventTracker.pageView(str, activity);
        }
    }

    /**
     * Shared writer for page states on an Activity or Fragment: z=true writes a page view with map
     * as labels, and z=false writes a page disappear.
     */
    private static void writePageState(Object obj, String str, boolean z, Map<String, Object> map) {
        // The boolean is boxed as Byte 1 or 0 for the argument array, in the same way as in
        // reportActivityVisibility.
        Object[] objArr = {obj, str, Byte.valueOf(z ? (byte) 1 : 0), map};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d8cf0b85e5bce0879cc5da1cde375a1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d8cf0b85e5bce0879cc5da1cde375a1c");
        } else if (!TextUtils.isEmpty(str) && obj != null) {
            // The same object always produces the key under which both its view and its disappear
            // are written.
            String generatePageInfoKey = AppUtil.generatePageInfoKey(obj);
            if (z) {
                Statistics.getChannel().writePageView(generatePageInfoKey, str, map);
            } else {
                // writePageDisappear takes no map, so any labels passed with z=false are dropped.
                Statistics.getChannel().writePageDisappear(generatePageInfoKey, str);
            }
        }
    }

    /**
     * Shared event sender: str is the event key, str2 is the cid, map holds optional value labels,
     * and obj is the target the event is attached to.
     */
    private static void sendEvent(String str, String str2, Map<String, Object> map, Object obj) {
        Object[] objArr = {str, str2, map, obj};
        ChangeQuickRedirect changeQuickRedirect = UgcStatistics.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "68cd8093d20fddc9dd03bf167df30d42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "68cd8093d20fddc9dd03bf167df30d42");
        } else if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && obj != null) {
            // The labels are set on the builder before send, and the event always goes to the
            // "waimai" channel; a null map is passed through to valLab as it is.
            EventTracker.event(str, str2, obj).valLab(map).send("waimai");
        }
    }
}
