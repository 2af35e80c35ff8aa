/*
 * Stores per-store IM settings. Boolean switches and a reply countdown time are read and written
 * through SpManager or FlutterSharedPrefs. Message-type rules and custom emotion packages are kept
 * both in static in-memory lists and as Gson JSON in shared storage. Every key is a fixed prefix
 * followed by the current poiId, built by withAccountSuffix, so each store gets its own values.
 * Getters fall back to false or 0 when nothing is stored. The lists are static, so all callers see
 * the same contents, and hasMatchingMsgType reflects only the latest setGeneralMsgTypes call.
 */
package com.sankuai.meituan.retail.session.center;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.flutter.FlutterSharedPrefs;
import com.sankuai.meituan.retail.domain.bean.IMBlockConfig;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class ImSettingsStore {
    public static final String CUSTOM_EMOTION_PACKAGE_KEY = "customEmotionPackageList";
    public static final String GENERAL_MSG_TYPES_KEY = "merchantArtificialGeneralMsgTypes";
    public static final String HIT_MSG_BLOCK_KEY = "key_hit_msg_block_";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the non-empty names from the last setCustomEmotionPackages call, and is refilled
     * in place on each call.
     */
    public static final List<String> customEmotionPackages;
    public static final int DEFAULT_VALUE = 0;
    public static final boolean FALLBACK_FLAG = false;
    /**
     * Instance methods work only on static lists and external storage, so this single instance
     * carries no state of its own.
     */
    public static final ImSettingsStore INSTANCE;
    public static final String IM_BLOCK_CONFIG_KEY = "key_im_block_config_";
    /**
     * Filled only by setGeneralMsgTypes; it stays empty until the first call, and any later call
     * with an empty list empties it again.
     */
    public static final List<GeneralMsgTypes> generalMsgTypes;
    public static final String NEW_IM_HOME_KEY = "key_msg_new_im_home_";
    public static final String NEW_MSG_REMIND_KEY = "key_im_new_msg_remind_switch_";
    public static final String ONLY_BIZ_HOUR_REMIND_KEY = "key_im_only_biz_hour_remind_switch_";
    public static final String QUICK_REPLY_KEY = "key_im_quick_reply_";
    public static final String REPLY_COUNT_DOWN_KEY = "key_msg_reply_count_down_time_";

    static {
        Paladin.record(-9189753166559596245L);
        INSTANCE = new ImSettingsStore();
        generalMsgTypes = new ArrayList<>();
        customEmotionPackages = new ArrayList<>();
    }

    /**
     * Appends the poiId directly with no separator, so key_im_quick_reply_ with poiId 1234 gives
     * key_im_quick_reply_1234. With an empty poiId the bare prefix is returned, so values written
     * before a store is known all go under one shared key.
     */
    private static String withAccountSuffix(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a9c85ea8871c40c225a1159c9c5b65a4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a9c85ea8871c40c225a1159c9c5b65a4");
        }
        String poiId = UserCenter2.getPoiId();
        if (TextUtils.isEmpty(poiId)) {
            return str;
        }
        return str + poiId;
    }

    public final boolean isNewImHomeEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a54841d2cd64b74eb6a45f586ebf28c9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a54841d2cd64b74eb6a45f586ebf28c9")).booleanValue();
        }
        // Kept in FlutterSharedPrefs rather than SpManager; setNewImHomeEnabled writes the same
        // suffixed key there. Defaults to false when nothing is stored.
        return FlutterSharedPrefs.getInstance().getBoolean(withAccountSuffix(NEW_IM_HOME_KEY), false);
    }

    public final void setNewImHomeEnabled(boolean z) {
        // The boolean is boxed as a Byte holding 1 or 0 only to fill the argument array passed to
        // PatchProxy.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cd454bdb7c652908365b60a7451c339", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cd454bdb7c652908365b60a7451c339");
        } else {
            FlutterSharedPrefs.getInstance().putBoolean(withAccountSuffix(NEW_IM_HOME_KEY), z);
        }
    }

    public final void setReplyCountDownTime(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ebb2d433d5b757045afe3b3cd4a0c7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ebb2d433d5b757045afe3b3cd4a0c7c");
        } else {
            // Stored as given with no range check; getReplyCountDownTime returns 0 when nothing
            // has been stored for the current poiId.
            SpManager.getInstance().putLong(withAccountSuffix(REPLY_COUNT_DOWN_KEY), j);
        }
    }

    public final long getReplyCountDownTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba4b6a63628c2371d7ec317bfdb57f65", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba4b6a63628c2371d7ec317bfdb57f65")).longValue();
        }
        return SpManager.getInstance().getLong(withAccountSuffix(REPLY_COUNT_DOWN_KEY), 0L);
    }

    public final void setHitMsgBlocked(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d81ca44cfe5a730ab4cc9092d2ead329", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d81ca44cfe5a730ab4cc9092d2ead329");
        } else {
            SpManager.getInstance().putBoolean(withAccountSuffix(HIT_MSG_BLOCK_KEY), z);
        }
    }

    private boolean isHitMsgBlocked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e66a7dd9aa2632ae10e999fe9a883531", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e66a7dd9aa2632ae10e999fe9a883531")).booleanValue();
        }
        // Reads the flag written by setHitMsgBlocked under the same suffixed key, or false when it
        // is absent.
        return SpManager.getInstance().getBoolean(withAccountSuffix(HIT_MSG_BLOCK_KEY), false);
    }

    public final void setGeneralMsgTypes(List<GeneralMsgTypes> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae177f2ffb1d95f5a421391f99227b07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae177f2ffb1d95f5a421391f99227b07");
            return;
        }
        // Cleared first so the in-memory list always mirrors only the latest argument rather than
        // accumulating across calls.
        generalMsgTypes.clear();
        if (!CollectionUtil.isEmpty(list)) {
            generalMsgTypes.addAll(list);
        }
        // A non-null list is persisted even when empty, so an empty list overwrites older stored
        // rules while null leaves storage untouched and only clears memory.
        if (list != null) {
            StorageUtil.putSharedValue(AppEnv.getAppContext(), withAccountSuffix(GENERAL_MSG_TYPES_KEY), GsonProvider2.getGson().toJson(list), 1);
        }
    }

    private boolean hasMatchingMsgType(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4cd6d1c8df94b24681426232498b70f4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4cd6d1c8df94b24681426232498b70f4")).booleanValue();
        } else if (CollectionUtil.isEmpty(generalMsgTypes)) {
            return false;
        } else {
            // Returns on the first entry whose isTypeAndSubTypeEqual check passes. For example,
            // with entries (2, []) and (5, [7]), the pairs (2, 9) and (5, 7) match but (5, 8) does
            // not.
            for (int i3 = 0; i3 < generalMsgTypes.size(); i3++) {
                if (generalMsgTypes.get(i3).isTypeAndSubTypeEqual(i, i2)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final void setCustomEmotionPackages(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71c0ab30536cbd1b747be3d88388eaeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71c0ab30536cbd1b747be3d88388eaeb");
            return;
        }
        // Keeps only strings for which TextUtils.isEmpty is false, so ["a", "", null, "b"] becomes
        // ["a", "b"] before anything is held or stored.
        List filter = CollectionUtil.filter(list, new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object call(Object obj) {
                return isNonEmptyText((String) obj);
            }

            private Boolean isNonEmptyText(String str) {
                return !TextUtils.isEmpty(str);
            }
        });
        // The list is replaced rather than merged, and the JSON written next is built from the
        // same filtered list, so memory and storage agree after the call.
        customEmotionPackages.clear();
        customEmotionPackages.addAll(filter);
        String withAccountSuffix = withAccountSuffix(CUSTOM_EMOTION_PACKAGE_KEY);
        StorageUtil.putSharedValue(AppEnv.getAppContext(), withAccountSuffix, GsonProvider2.getGson().toJson(filter), 1);
    }

    private List<String> getCustomEmotionPackages() {
        // Returns the static list itself, the same object that setCustomEmotionPackages clears and
        // refills.
        return customEmotionPackages;
    }

    public final void setQuickReplyEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ddd0df475d01efb25833fcc9b1fd73d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ddd0df475d01efb25833fcc9b1fd73d");
        } else {
            SpManager.getInstance().putBoolean(withAccountSuffix(QUICK_REPLY_KEY), z);
        }
    }

    public final boolean isQuickReplyEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ebb2dd8589ca432e5e9684254d79dfc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ebb2dd8589ca432e5e9684254d79dfc")).booleanValue();
        }
        // Defaults to false when no value has been stored for the current poiId.
        return SpManager.getInstance().getBoolean(withAccountSuffix(QUICK_REPLY_KEY), false);
    }

    public final void setNewMsgRemindEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8d6d50482d449e7d9e79f38b2654162", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8d6d50482d449e7d9e79f38b2654162");
        } else {
            SpManager.getInstance().putBoolean(withAccountSuffix(NEW_MSG_REMIND_KEY), z);
        }
    }

    public final boolean isNewMsgRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e4e4280008c0f124894c0a37b958395", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e4e4280008c0f124894c0a37b958395")).booleanValue();
        }
        // Independent of the business-hours switch: each has its own key and setter, and both
        // default to false.
        return SpManager.getInstance().getBoolean(withAccountSuffix(NEW_MSG_REMIND_KEY), false);
    }

    public final void setOnlyBizHourRemindEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f69c366352f3c326a75ec9dbbba3dd1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f69c366352f3c326a75ec9dbbba3dd1e");
        } else {
            SpManager.getInstance().putBoolean(withAccountSuffix(ONLY_BIZ_HOUR_REMIND_KEY), z);
        }
    }

    public final boolean isOnlyBizHourRemindEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "823d9023d4d30b7c63e7a6437f2d44bf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "823d9023d4d30b7c63e7a6437f2d44bf")).booleanValue();
        }
        // Written only by setOnlyBizHourRemindEnabled; reads false until that setter has stored a
        // value for this poiId.
        return SpManager.getInstance().getBoolean(withAccountSuffix(ONLY_BIZ_HOUR_REMIND_KEY), false);
    }

    private void saveReplyRightConfig(IMBlockConfig iMBlockConfig) {
        Object[] objArr = {iMBlockConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a2f40ad99f0c014f73710b3232627b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a2f40ad99f0c014f73710b3232627b9");
        } else if (iMBlockConfig != null && !CollectionUtil.isEmpty(iMBlockConfig.replyRightList)) {
            List<IMBlockConfig.ReplyRightList> list = iMBlockConfig.replyRightList;
            // Only the first entry with right id 2 is stored
            for (int i = 0; i < list.size(); i++) {
                IMBlockConfig.ReplyRightList replyRightList = list.get(i);
                // Null entries are skipped. If no entry has rightId 2, the loop ends without
                // writing and the old stored value remains.
                if (replyRightList != null && replyRightList.rightId == 2) {
                    SpManager.getInstance().putString(withAccountSuffix(IM_BLOCK_CONFIG_KEY), GsonProvider2.getGson().toJson(replyRightList));
                    return;
                }
            }
        }
    }

    private IMBlockConfig.ReplyRightList getReplyRightConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b460cceb3089cdd404a01178df197e98", 4611686018427387904L)) {
            return (IMBlockConfig.ReplyRightList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b460cceb3089cdd404a01178df197e98");
        }
        // Null when nothing has been saved under this poiId's key.
        String json = SpManager.getInstance().getString(withAccountSuffix(IM_BLOCK_CONFIG_KEY), null);
        try {
            // Gson returns null for a null string, and any parse failure is also mapped to null,
            // so callers get null both for missing data and for unreadable data.
            return GsonProvider2.getGson().fromJson(json, IMBlockConfig.ReplyRightList.class);
        } catch (Exception unused) {
            return null;
        }
    }
}
