/*
 * Keeps an in-memory list, bounded by MAX_RECOMMEND_USERS, of recently logged-in users loaded
 * through SsoAccountHelper. addRecommendUser puts a user at index 0 with isLastLogin = 1 and
 * clears the flag on the others. Adding, deleting and updating entries change the list under the
 * instance lock and then call saveRecommendUserList. That method serializes the list and writes it
 * on a new background thread, using sequence numbers so an older snapshot never overwrites a newer
 * one. It also maps login-type names to integer codes and back, and hands out one shared instance
 * through getInstance.
 */
package com.meituan.passport;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.pojo.User;
import com.meituan.passport.sso.SsoAccountHelper;
import com.meituan.passport.utils.LimitUserList;
import com.meituan.passport.utils.LogUtils3;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.DateUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RecommendUserManager {

    /**
     * Returned by getApiTypeCode for empty or unknown names; addRecommendUser ignores any user
     * given this code.
     */
    public static final int INVALID_TYPE_CODE = -999;
    /**
     * The binary literals equal 100, 200, 300, 400, 500, 600 and 700 for the named types, and
     * TYPE_CODE_800 to TYPE_CODE_1200 equal their suffixes.
     */
    public static final int ACCOUNT_TYPE_CODE = 0b1100100;
    public static final int DYNAMIC_TYPE_CODE = 0b11001000;
    public static final int CHINA_MOBILE_TYPE_CODE = 0b100101100;
    public static final int CHINA_TELE_TYPE_CODE = 0b110010000;
    public static final int CHINA_UNICOM_TYPE_CODE = 0b111110100;
    public static final int WEIXIN_TYPE_CODE = 0b1001011000;
    public static final int TENCENT_TYPE_CODE = 0b1010111100;
    public static final int TYPE_CODE_800 = 0b1100100000;
    public static final int TYPE_CODE_900 = 0b1110000100;
    public static final int TYPE_CODE_1000 = 0b1111101000;
    public static final int TYPE_CODE_1100 = 0b10001001100;
    public static final int TYPE_CODE_1200 = 0b10010110000;
    /**
     * Capacity passed to both LimitUserList instances and to the load from storage.
     */
    public static final int MAX_RECOMMEND_USERS = 3;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed object.
     */
    public static volatile RecommendUserManager instance;
    /**
     * Persisted flag in the "homepage_passport" storage; once true, initRecommendUserList no
     * longer marks the first loaded entry as last login.
     */
    public static final String CONVERT_FLAG_KEY = "has_convert_old_recommend_list";
    /**
     * Produces login-time strings as year, month and day digits, an underscore, then hour, minute
     * and second digits.
     */
    public static final DateUtils.DateFormatter dateFormat;

    static {
        Paladin.record(-5997474491678034078L);
        dateFormat = new DateUtils.DateFormatter("yyyyMMdd_HHmmss");
    }

    /**
     * While true, initRecommendUserList skips both the conversion step and the save that follows
     * it.
     */
    public boolean hasConverted = false;

    /**
     * Source-only marker for int parameters meant to hold one of the type codes above; it has no
     * members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CreateUserApiType {
    }

    /**
     * Null until initRecommendUserList or addRecommendUser sets it; index 0 is treated as the last
     * logged-in user.
     */
    public LimitUserList<RecommendBean> recommendUserList;
    public LimitUserList<RecommendUserManager> userManagerList;
    private final Object saveLock = new Object();
    /**
     * Incremented under the instance lock once per save, so each snapshot gets a strictly larger
     * number.
     */
    private long saveSeq = 0;
    /**
     * Highest sequence already written; read and written only inside saveLock by the background
     * save threads.
     */
    private long writtenSeq = 0;

    public RecommendUserManager() {
        if (null == userManagerList) {
            userManagerList = new LimitUserList<>(MAX_RECOMMEND_USERS);
        }
    }

    public static RecommendUserManager getInstance() {
        if (instance == null) {
            synchronized (RecommendUserManager.class) {
                if (instance == null) {
                    instance = new RecommendUserManager();
                }
            }
        }
        return instance;
    }

    private void setConverted(boolean converted) {
        this.hasConverted = converted;
    }

    /**
     * Replaces the in-memory list with whatever storage holds, discarding unsaved changes.
     */
    public final synchronized void initRecommendUserList() {
        LogUtils3.log("initRecommendUserList start", "", "");
        recommendUserList = SsoAccountHelper.loadRecommendUserList(MAX_RECOMMEND_USERS);
        if (null != recommendUserList && !hasConverted && recommendUserList.size() > 0) {
            CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(ContextHolder.getContext(), "homepage_passport", 2);
            // The storage flag is set before marking index 0, so the conversion happens at most
            // once per storage.
            if (!cipStorageCenter.getBoolean(CONVERT_FLAG_KEY, false)) {  //未转换需手动置lastlogin
                cipStorageCenter.setBoolean(CONVERT_FLAG_KEY, true);
                RecommendBean first = recommendUserList.get(0);
                if (null != first) {
                    first.isLastLogin = 1;
                }
            }
            // Runs whenever a non-empty list loads and hasConverted is false, even if the storage
            // flag was already set.
            saveRecommendUserList();
        }
        LogUtils3.log("initRecommendUserList done", "user list is: ", (recommendUserList != null) ? recommendUserList.toString() : "");
    }

    /**
     * 这里默认是新增用户，需要把新增的用户置为最后一个登录的用户
     * 注意： 这里需要存入loginAuthTicket字段
     */
    public final synchronized void addRecommendUser(User newUser, int createUserApiType) {
        LogUtils3.log("addRecommendUser", "newUser is: ", (newUser != null) ? String.valueOf(newUser.id) : "");
        // The user is dropped without any change or save when it is null, lacks a mobile number or
        // login ticket, or has the invalid type code.
        if (null == newUser
                || TextUtils.isEmpty(newUser.mobile)
                || TextUtils.isEmpty(newUser.loginAuthTicket)
                || createUserApiType == INVALID_TYPE_CODE) {
            return;
        }

        LogUtils3.log("RecommendableUserManager.addUser", "userid = " + newUser.id, "createUserApiType = " + createUserApiType);
        if (null == recommendUserList) {
            recommendUserList = new LimitUserList<>(MAX_RECOMMEND_USERS);
        }

        RecommendBean recommendBean = new RecommendBean();
        recommendBean.phoneNum = newUser.mobile;
        recommendBean.userId = newUser.id;
        recommendBean.userName = newUser.username;
        recommendBean.avatarUrl = newUser.avatarurl;
        recommendBean.ticket = newUser.loginAuthTicket;
        recommendBean.createUserApiType = createUserApiType;
        recommendBean.isSystemUsername = newUser.isSystemUsername;
        recommendBean.loginTime = getCurrentTimeString();
        recommendBean.isLastLogin = 1;

        // Matching uses RecommendBean equality, so an existing entry is replaced rather than
        // duplicated: [A, B, C] plus an updated B becomes [B', A, C].
        if (!recommendUserList.contains(recommendBean)) {
            recommendUserList.add(0, recommendBean);
        } else {
            recommendUserList.remove(recommendBean);
            recommendUserList.add(0, recommendBean);
        }
        // Leaves index 0 as the only entry with isLastLogin set.
        resetLastLoginFlags();
        saveRecommendUserList();
    }

    /**
     * Not synchronized itself; its only caller, addRecommendUser, already holds the instance lock.
     */
    private void resetLastLoginFlags() {
        if (recommendUserList != null && recommendUserList.size() > 1) {
            for (int i = 1; i < recommendUserList.size(); i++) {
                recommendUserList.get(i).isLastLogin = 0;
            }
        }
    }

    /**
     * Removes every entry with this userId, not just the first, and saves only when something was
     * removed.
     */
    public final synchronized boolean deleteRecommendUser(long userId) {
        LogUtils3.log("deleteRecommendUser", "deleteUser userId is: ", String.valueOf(userId));
        if (recommendUserList == null || recommendUserList.size() == 0) {
            return false;
        }

        boolean success = false;
        for (Iterator<RecommendBean> iterator = recommendUserList.iterator(); iterator.hasNext(); ) {
            RecommendBean recommendBean = iterator.next();
            if (recommendBean != null && recommendBean.userId == userId) {
                iterator.remove();
                success = true;
            }
        }
        if (success) {
            saveRecommendUserList();
        }
        return success;
    }

    // 用新数据替换列表中同一位置的用户
    private synchronized void moveRecommendUserToFront(RecommendBean recommendBean) {
        LogUtils3.log("updateRecommendUser", "user is: ", (recommendBean != null) ? String.valueOf(recommendBean.userId) : "");
        if (null == recommendUserList) {
            initRecommendUserList();
        }
        if (null == recommendUserList || !recommendUserList.contains(recommendBean)) {
            return;
        }
        if (recommendBean != null) {
            // Removing and reinserting at the same index keeps the position: [A, B, C] with an
            // updated B' gives index 1, then [A, C], then [A, B', C].
            int index = recommendUserList.indexOf(recommendBean);
            recommendUserList.remove(recommendBean);
            recommendUserList.add(index, recommendBean);
            saveRecommendUserList();
        }
    }

    /**
     * The new bean is built by copyFromUser from the stored entry for this id, which may be null,
     * plus the user data. If no equal entry is in the list, moveRecommendUserToFront leaves the
     * list unchanged.
     */
    public final void updateRecommendUser(User user) {
        LogUtils3.log("updateRecommendUser", "user is: ", (user != null) ? String.valueOf(user.id) : "");
        if (user == null) {
            return;
        }
        RecommendBean recommendBean = new RecommendBean();
        recommendBean.copyFromUser(findRecommendUser(user.id), user);

        moveRecommendUserToFront(recommendBean);
    }

    /**
     * Returns the field itself, so callers see later changes and iterate outside the lock.
     */
    public final synchronized List<RecommendBean> getRecommendUserList() {
        return recommendUserList;
    }

    public final synchronized boolean hasMultipleUsers() {
        return recommendUserList != null && recommendUserList.size() > 1;
    }

    public final synchronized RecommendBean getLastLoginUser() {
        if (recommendUserList == null || recommendUserList.size() == 0) {
            return null;
        }
        return recommendUserList.get(0);
    }

    /**
     * Returns the first entry whose userId matches, or null when none matches or the list is
     * empty.
     */
    public final synchronized RecommendBean findRecommendUser(long userId) {
        if (recommendUserList == null || recommendUserList.size() == 0) {
            return null;
        }
        for (RecommendBean itemBean : recommendUserList) {
            if (itemBean != null && itemBean.userId == userId) {
                return itemBean;
            }
        }
        return null;
    }

    private synchronized void saveRecommendUserList() {
        // With nothing in the list, no thread is started and storage keeps its previous content.
        if (recommendUserList == null || recommendUserList.size() == 0) {
            return;

        }
        // The list is turned into a string on the calling thread under the lock, so the background
        // write sees this exact content. Each save starts its own thread; a snapshot older than the
        // one already written is skipped.
        final String listString = recommendUserList.toString();
        // If save 1 and save 2 start threads and thread 2 runs first, writtenSeq becomes 2, and
        // thread 1 then skips because 1 > 2 is false.
        final long seq = ++saveSeq;
        LogUtils3.log("saveRecommendUserList", "", "");
        Jarvis.newThread("passport_recommend_save", new Runnable() {
            @Override
            public void run() {
                synchronized (saveLock) {
                    if (seq > writtenSeq) {
                        SsoAccountHelper.saveRecommendUserList(listString);
                        writtenSeq = seq;
                    }
                }
            }
        }).start();
    }

    private static String getCurrentTimeString() {
        return dateFormat.format(new Date());
    }

    /**
     * Reverse of getApiTypeCode for the seven named types; INVALID_TYPE_CODE, TYPE_CODE_800 to
     * TYPE_CODE_1200 and any other value return "-999".
     */
    public final String getLoginTypeName(@CreateUserApiType int type) {
        switch (type) {
            case ACCOUNT_TYPE_CODE: {
                return "account";
            }
            case DYNAMIC_TYPE_CODE: {
                return "dynamic";
            }
            case CHINA_MOBILE_TYPE_CODE: {
                return "china_mobile";
            }
            case CHINA_TELE_TYPE_CODE: {
                return "china_tele";
            }
            case CHINA_UNICOM_TYPE_CODE: {
                return "china_unicom";
            }
            case WEIXIN_TYPE_CODE: {
                return "weixin";
            }
            case TENCENT_TYPE_CODE: {
                return "tencent";
            }
            default: {
                return "-999";
            }
        }
    }

    /**
     * Null or empty input gives INVALID_TYPE_CODE; matching is exact and case-sensitive, so
     * "weixin" gives 600 while "Weixin" gives -999.
     */
    public final int getApiTypeCode(String apiType) {
        if (TextUtils.isEmpty(apiType)) {
            return INVALID_TYPE_CODE;
        }

        switch (apiType) {
            case "account": {
                return ACCOUNT_TYPE_CODE;
            }
            case "dynamic": {
                return DYNAMIC_TYPE_CODE;
            }
            case "china_mobile": {
                return CHINA_MOBILE_TYPE_CODE;
            }
            case "china_tele": {
                return CHINA_TELE_TYPE_CODE;
            }
            case "china_unicom": {
                return CHINA_UNICOM_TYPE_CODE;
            }
            case "weixin": {
                return WEIXIN_TYPE_CODE;
            }
            case "tencent": {
                return TENCENT_TYPE_CODE;
            }
            default: {
                return INVALID_TYPE_CODE;
            }
        }
    }

}
