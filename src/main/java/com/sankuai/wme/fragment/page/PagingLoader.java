package com.sankuai.wme.fragment.page;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.fragment.LifecycleAware;
import com.sankuai.wme.fragment.LifecycleType;
import com.sankuai.wme.utils.LogUtil;

import java.util.EnumSet;
import java.util.Set;

import rx.functions.Action1;

/**
 * Keeps the paging state of one list: the page to ask for next and whether more pages may follow.
 * A load hands that page to resultListener, which fetches it; the owner then reports the outcome
 * through onLoadFinished (or one of its other names), which moves the page on and passes the load
 * type to loadTypeAction so the refresh indicators can be stopped.
 * As a LifecycleAware of a list fragment it loads on ON_REFRESH and ON_LOADMORE.
 */
public class PagingLoader implements LifecycleAware {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Number of the first page handed to the result listener. */
    public static final int FIRST_PAGE = 1;

    public enum PagingLoadType {
        /** The first page again, asked for by the user (pull to refresh). */
        REFRESH,
        /** The page after the ones already shown. */
        LOAD_MORE,
        /** The first page again, without touching the refresh indicators. */
        RELOAD
    }

    /** Tag of the owner, for the log. */
    public final String name;
    @Nullable
    public PagingResultListener resultListener;
    @Nullable
    public Action1<PagingLoadType> loadTypeAction;
    /** Page (or cursor) handed to resultListener on the next load of more. */
    public int page = FIRST_PAGE;
    public boolean hasMore = true;

    public PagingLoader(String name) {
        this.name = name;
    }

    @Override
    public Set<LifecycleType> getLifecycleTypes() {
        return EnumSet.of(LifecycleType.ON_REFRESH, LifecycleType.ON_LOADMORE);
    }

    @Override
    public void addLifecycleType(LifecycleType type) {
        if (type == LifecycleType.ON_REFRESH) {
            load(PagingLoadType.REFRESH);
        } else if (type == LifecycleType.ON_LOADMORE) {
            load(PagingLoadType.LOAD_MORE);
        }
    }

    /**
     * Starts a load: REFRESH and RELOAD go back to the first page, LOAD_MORE asks for the page
     * after the last one loaded. The listener also learns whether more pages were expected, and
     * decides itself what to do when none are.
     */
    public void load(PagingLoadType type) {
        if (type != PagingLoadType.LOAD_MORE) {
            reset();
        }
        LogUtil.log(name + " load " + type + " page:" + page + " hasMore:" + hasMore);
        if (resultListener != null) {
            resultListener.onPagingLoadResult(page, type, hasMore);
        }
    }

    public void refresh() {
        load(PagingLoadType.REFRESH);
    }

    public void startRefresh() {
        load(PagingLoadType.REFRESH);
    }

    public void reload() {
        load(PagingLoadType.RELOAD);
    }

    public void startLoad() {
        load(PagingLoadType.RELOAD);
    }

    /**
     * Back to the first page, with more pages expected; nothing is loaded.
     */
    public void reset() {
        page = FIRST_PAGE;
        hasMore = true;
    }

    /**
     * The load of type has ended. hasData true means the page came back with rows: the next load
     * of more asks for the page after it. false (no rows, or a failure) means no more pages are
     * expected and the page stays where it was.
     */
    public void onLoadFinished(PagingLoadType type, boolean hasData) {
        if (hasData) {
            page++;
        }
        hasMore = hasData;
        finish(type);
    }

    /**
     * The load of type has ended, with the paging given by the server: on success nextPage is what
     * the next load of more hands to the listener (a page number or a cursor).
     */
    public void onLoadFinished(PagingLoadType type, boolean success, boolean hasMore, int nextPage) {
        if (success) {
            page = nextPage;
        }
        this.hasMore = hasMore;
        finish(type);
    }

    // Other names of onLoadFinished used by the owners.

    public void load(PagingLoadType type, boolean hasData) {
        onLoadFinished(type, hasData);
    }

    public void onLoadComplete(PagingLoadType type, boolean hasData) {
        onLoadFinished(type, hasData);
    }

    public void finishLoad(PagingLoadType type, boolean hasData) {
        onLoadFinished(type, hasData);
    }

    public void finishLoading(PagingLoadType type, boolean hasData) {
        onLoadFinished(type, hasData);
    }

    public void load(PagingLoadType type, boolean success, boolean hasMore, int nextPage) {
        onLoadFinished(type, success, hasMore, nextPage);
    }

    public void onPageLoaded(PagingLoadType type, boolean success, boolean hasMore, int nextPage) {
        onLoadFinished(type, success, hasMore, nextPage);
    }

    private void finish(PagingLoadType type) {
        LogUtil.log(name + " finished " + type + " next page:" + page + " hasMore:" + hasMore);
        if (loadTypeAction != null) {
            loadTypeAction.call(type);
        }
    }
}
