/*
 * Two static helpers for CorpPlugin.onAuthSuccess. parseCid pulls the cid out of the login
 * business info, and checkCidChange compares it with the id stored for the uid under the key
 * CorpPlugin writes. Both use -1 for an unknown corporation.
 */
package com.sankuai.xm.im.corp;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.util.JSONObjectWrapper;

import org.json.JSONException;

public class CorpUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same value as the literal -1 that parseCid and checkCidChange use for an unknown
     * corporation.
     */
    public static final int DEFAULT_CORP_ID = -1;

    public CorpUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "e7d90a67a186d7d419df398987eaedb3", 6917529027641081856L, new Class[0],
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "e7d90a67a186d7d419df398987eaedb3", new Class[0], Void.TYPE);
        }
    }

    /**
     * 解析返回数据中的corporation
     *
     * @param businessInfo json字符串
     * @return 解析json字符串中"cid"字段，如果没有该字段，返回-1
     */
    public static int parseCid(String businessInfo) {
        if (PatchProxy.isSupport(new Object[]{businessInfo}, null, changeQuickRedirect, true,
            "7d12e9e57d36d2703dbab1a0dae2891a", 6917529027641081856L,
            new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy
                    .accessDispatch(new Object[]{businessInfo}, null, changeQuickRedirect, true,
                        "7d12e9e57d36d2703dbab1a0dae2891a", new Class[]{String.class},
                        Integer.TYPE)).intValue();
        }
        // Stays -1 for null or empty input, for JSON without a cid field, or for text that fails
        // to parse; info whose cid is 12 yields 12.
        int id = -1;
        if (!TextUtils.isEmpty(businessInfo)) {
            try {
                JSONObjectWrapper json = new JSONObjectWrapper(businessInfo);
                if (json.has("cid")) {
                    id = json.getInt("cid");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * 检测cid是否变更
     *
     * @param uid   用户uid
     * @param cid   新登录的用户所属的corpId
     * @return 是否需要切换corporation, true切换 false不切换
     */
    public static boolean checkCidChange(long uid, int cid) {
        if (PatchProxy.isSupport(new Object[]{uid, new Integer(cid)}, null, changeQuickRedirect, true,
            "459a650d41d18f3d1108c2fe7a9ba364", 6917529027641081856L,
            new Class[]{Long.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy
                    .accessDispatch(new Object[]{uid, new Integer(cid)}, null, changeQuickRedirect,
                        true, "459a650d41d18f3d1108c2fe7a9ba364", new Class[]{Long.TYPE, Integer.TYPE},
                        Boolean.TYPE)).booleanValue();
        }

        // An unknown new cid never triggers a switch.
        if (cid == -1) {
            return false;
        }
        // Must match CorpPlugin's CORP_ID_KEY + "_" + uid, e.g. CORP_ID_KEY_42, or the stored id
        // would never be found.
        String key = "CORP_ID_KEY_" + uid;
        int corpId = ElephantSharedPreference.getInstance().getInt(key, -1);
        // A missing stored id counts as no change, so only a move between two known corporations
        // returns true: stored 5 with cid 7 gives true, while stored 5 with cid 5, or nothing
        // stored with cid 7, gives false.
        return cid != corpId && corpId != -1 && cid != -1;
    }
}
