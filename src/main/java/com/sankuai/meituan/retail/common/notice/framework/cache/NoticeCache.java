/*
 * Keeps an in-memory index from page id to the notice items that should show on that page. refresh
 * takes a server snapshot and ignores it if its serverTime is not newer than the last one applied.
 * Otherwise it rebuilds the whole index, keeping only items whose version range fits the running
 * app's version name. getPageNotices then reads one page's list. Both methods are synchronized on
 * the instance, so a getPageNotices call does not run while refresh is rebuilding.
 */
package com.sankuai.meituan.retail.common.notice.framework.cache;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public final class NoticeCache {
    /**
     * serverTime of the last snapshot applied; it starts at 0, so the first snapshot with a
     * positive serverTime is accepted.
     */
    public long lastServerTime;

    static {
        Paladin.record(-3145096558138624801L);
    }

    // index -> list
    public SparseArray<List<NoticeBean.NoticeItem>> pageNotices = new SparseArray<>();

    /**
     * Returns the list held in the index itself, not a copy, or null when no kept item names this
     * page.
     */
    public synchronized List<NoticeBean.NoticeItem> getPageNotices(int pageIndex) {
        return pageNotices.get(pageIndex);
    }

    /**
     * Setting the time back to 0 lets the next snapshot with a positive serverTime pass isStale
     * again.
     */
    private void reset() {
        lastServerTime = 0;
        pageNotices.clear();
    }

    /**
     * 仅在 serverTime 比本地记录的时间新时才会刷新缓存，否则原缓存不变
     */
    @WorkerThread
    public synchronized void refresh(NoticeBean cachedData) {

        // An equal serverTime also counts as stale, so receiving the same snapshot again leaves
        // the index untouched.
        if (isStale(cachedData)) return;

        List<NoticeBean.NoticeItem> pageMsgList = cachedData.pageMsgList;
        // The index is rebuilt before the timestamp is stored, and both steps run under the same
        // lock.
        rebuildIndex(pageMsgList);
        lastServerTime = cachedData.serverTime;

        AppLogger.logVerbose("Notice::", "cache:" + String.valueOf(pageNotices));
    }

    /**
     * @return 缓存是否过期
     */
    private boolean isStale(NoticeBean cachedData) {
        return cachedData.serverTime <= lastServerTime;
    }

    /**
     * A null or empty id list does nothing, and ids not in the index are ignored by
     * SparseArray.remove.
     */
    private void removePages(List<Integer> pageIds) {

        if (CollectionUtils2.isEmpty(pageIds)) {
            return ;
        }

        for (final int pageId : pageIds) {
            pageNotices.remove(pageId);
        }

    }

    private void rebuildIndex(List<NoticeBean.NoticeItem> pageMsgList) {

        // Clearing first means a snapshot with no items empties the cache instead of keeping the
        // old pages.
        pageNotices.clear();

        if (CollectionUtils2.isEmpty(pageMsgList)) {
            return;
        }

        for (final NoticeBean.NoticeItem noticeItem : pageMsgList) {

            final List<Integer> pageIdList = noticeItem.pageIdList;

            if (CollectionUtils2.isEmpty(pageIdList)) {
                continue;
            }

            if (!isVersionMatched(noticeItem)) {
                continue;
            }

            // An item is appended to the list of each page it names, in input order, so an item
            // for pages [1, 3] sits in both lists; a page id repeated within one item adds that
            // item twice.
            for (final int pageId : pageIdList) {
                List<NoticeBean.NoticeItem> itemList = pageNotices.get(pageId) == null
                        ? new ArrayList<NoticeBean.NoticeItem>()
                        : pageNotices.get(pageId);
                itemList.add(noticeItem);
                pageNotices.put(pageId, itemList);
            }

        }

    }

    private boolean isVersionMatched(NoticeBean.NoticeItem noticeItem) {
        // Items without version control apply to every app version.
        if (noticeItem.versionControl == null) {
            return true;
        }
        final String lowVersion = noticeItem.versionControl.lowVersion;
        final String highVersion = noticeItem.versionControl.highVersion;
        final String versionName = AppUtils2.getVersionName(AppEnv.getApplication());
        // The low bound is inclusive and the high bound exclusive: with a range of 5.1 to 5.3,
        // versions 5.1 and 5.2 match and 5.3 does not.
        return checkVersionBound(lowVersion, versionName, true) &&
                checkVersionBound(highVersion, versionName, false);
    }

    /**
     * @param eff 目标方向
     *            true: 检查本版本号是否大于等于 bound（最小版本号）
     *            false: 检查本版本号是否小于 bound（最大版本号）
     * @return true: 本版本满足条件, false: 本版本不满足条件
     */
    private boolean checkVersionBound(String bound, String currentVersion, boolean eff) {
        // A null or empty bound leaves that side of the range open.
        if (TextUtils.isEmpty(bound)) {
            return true;
        }
        // compareResult is true when the bound is not greater than the current version; eff then
        // either keeps that result or inverts it.
        boolean compareResult = compareVersions(bound, currentVersion) != -1;
        return eff == compareResult;
    }

    /**
     * 比较 version1 和 version2 的大小
     * @return 1: version1 小于 version2; -1: version1 大于 version2; 0: 相等
     * 测试:
     *      1.11  1.11    ---->  0
     *      1.1   1.12    ---->  1
     *      2.1   2.11    ---->  1
     *      2.1.3 2.11    ---->  1
     *      2.1.3 2.11    ---->  1
     *      2.1.3 2.4     ---->  1
     */
    private int compareVersions(@NonNull String version1, @NonNull String version2) {

        // i 位置 n1 长度 | j 位置 n2 长度
        // 当 i < maxLength 或者 j < maxLength 都需要进行循环
        int i = 0, j = 0, n1 = version1.length(), n2 = version2.length(), maxLength = Math.max(n1, n2);

        // 数字累加器
        int first, second;

        // Segments are parsed as decimal numbers, so 1.12 is greater than 1.9. A side that has run
        // out of segments contributes 0, so 2 and 2.0 compare equal.
        while (i < maxLength || j < maxLength) {

            first = 0;
            second = 0;

            while (i < n1 && version1.charAt(i) != '.') {
                first = first * 10 + version1.charAt(i++) - 48; // 计算第一个的版本号的子串的值
            }

            while (j < n2 && version2.charAt(j) != '.') {
                second = second * 10 + version2.charAt(j++) -48; // 计算第二个的版本号的子串的值
            }

            if (second > first) return 1;
            if (second < first) return -1;

            // This skips the dot. After the last segment the indexes move past the string length,
            // which the loop bound of maxLength allows for.
            ++i; ++j;

        }

        return 0;
    }

}
