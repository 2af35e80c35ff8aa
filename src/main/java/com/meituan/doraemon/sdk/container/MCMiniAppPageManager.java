/*
 * Keeps an ordered list of open mini-app pages, most recently added first, and passes close and
 * reload calls on to each page. The list is created on the first accepted add. add and remove act
 * only on the UI thread; off it they log and return. closeAllPages and reload loop over a copy of
 * the list, and getAllMiniAppPages returns a copy. Every public method first asks PatchProxy; when
 * it reports a replacement, the call is sent there and the body below is skipped.
 */
package com.meituan.doraemon.sdk.container;

import android.os.Bundle;
import android.support.annotation.UiThread;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MCMiniAppPageManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first accepted add. The head is the page added most recently. It never holds
     * two equal pages, because add removes an existing entry before inserting.
     */
    private LinkedList<IMiniAppPage> pageList;
    private final static String TAG = "MCMiniAppPageManager";

    static {
        b.a("73109bc46bb1bd637cb07e51d78e697b");
    }

    @UiThread
    public void add(IMiniAppPage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = MCMiniAppPageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dec66c84636fa9c40e147f1a86dfd262",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dec66c84636fa9c40e147f1a86dfd262");
            return;
        }
        if (page == null) {
            return;
        }

        // Calls from other threads are dropped with a log, not posted to the UI thread. The list
        // has no locking, so it relies on single-thread access.
        if (!MCThreadUtil.isOnUiThread()) {
            MCLog.logan(TAG, page.toString() + " add action not in UI thread!");
            return;
        }

        if (pageList == null) {
            pageList = new LinkedList<>();
        }

        // The page is already on top, so there is nothing to move and nothing is logged.
        if (pageList.peekFirst() == page){
            return;
        }
        // 重复加入后，移动到队列顶部
        if (pageList.contains(page)) {
            pageList.remove(page);
        }

        // Example: with [B, A], add(A) removes A to give [B], then inserts it at the head to give
        // [A, B].
        pageList.addFirst(page);
        MCLog.logan("add Pages:" + page);
    }

    @UiThread
    public void remove(IMiniAppPage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = MCMiniAppPageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6e3a5353779eaaac406d5eb622ad8e55",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6e3a5353779eaaac406d5eb622ad8e55");
            return;
        }
        if (page == null) {
            return;
        }

        if (!MCThreadUtil.isOnUiThread()) {
            MCLog.logan(TAG, page.toString() + " remove action not in UI thread!");
            return;
        }

        // Nothing has been added yet, so there is nothing to remove and nothing is logged, unlike
        // the missing-page branch below.
        if (pageList == null) {
            return;
        }
        // contains and remove compare with equals(), so an equal but different object counts as
        // the same page.
        if (pageList.contains(page)) {
            pageList.remove(page);
            MCLog.logan("remove Pages:" + page);
        } else {
            MCLog.logan(TAG, page.toString() + " not exist !!!");
        }
    }

    @UiThread
    public final List<IMiniAppPage> getAllMiniAppPages() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCMiniAppPageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "324cb6c363838668cc8f79317a80a4e9",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "324cb6c363838668cc8f79317a80a4e9");
        }
        // Never returns null. The result is always a fresh list, so a caller that changes it
        // leaves pageList as it was.
        if (pageList == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(pageList);
    }

    @UiThread
    public boolean checkPageAlreadyExist(IMiniAppPage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = MCMiniAppPageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2a9f1b7a4fbaaff768ca5ea025bbcb42",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2a9f1b7a4fbaaff768ca5ea025bbcb42");
        }
        // A null page, or a manager that has had nothing added, simply reports false.
        if (page == null || pageList == null) {
            return false;
        }
        return pageList.contains(page);
    }

    @UiThread
    public void closeAllPages() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCMiniAppPageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "556a2d2fb85e7f659d59aa7fece616ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "556a2d2fb85e7f659d59aa7fece616ca");
            return;
        }
        if (pageList != null && pageList.size() > 0) {
            // Looping over a copy keeps the loop valid even if a page's close() changes pageList,
            // for example by calling remove on this manager.
            List<IMiniAppPage> allMiniAppPages = new ArrayList<>(pageList);
            for (IMiniAppPage miniAppPage : allMiniAppPages) {
                if (miniAppPage != null) {
                    miniAppPage.close();
                }
            }
            // Cleared after every page was told to close, so pages that did not remove themselves
            // are dropped too.
            pageList.clear();
            MCLog.logan("closeAllPages");
        }
    }

    @UiThread
    public void reload(Bundle data) {
        Object[] args = {data};
        ChangeQuickRedirect changeQuickRedirect = MCMiniAppPageManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c216ea09947bb7374b2b08122550e024",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c216ea09947bb7374b2b08122550e024");
            return;
        }
        if (pageList != null && pageList.size() > 0) {
            // Every page gets the same Bundle, in head-first order, and the list itself is left
            // unchanged.
            List<IMiniAppPage> allMiniAppPages = new ArrayList<>(pageList);
            for (IMiniAppPage miniAppPage : allMiniAppPages) {
                if (miniAppPage != null) {
                    miniAppPage.reload(data);
                }
            }
            MCLog.logan("reload");
        }
    }

}
