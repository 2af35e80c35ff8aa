/*
 * Base fragment for a pull-to-refresh list: onCreateView inflates a layout, wires a RecyclerView
 * to the adapter a subclass builds, and routes empty-view taps and header or footer pulls into
 * overridable hooks. Subclasses supply createAdapter and may override getLayoutId,
 * createAdapterHeader, triggerHeaderRefresh and triggerFooterRefresh. Their load code then ends
 * the spinners with stopLoading or the separate stop methods. The view fields stay null until
 * onCreateView runs, so helpers that touch emptyView or adapter need it to have run, while the
 * refresh start and stop helpers check for null and return. Most methods first offer the call to a
 * registered patch through PatchProxy.
 */
package com.sankuai.wme.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.HeaderRecyclerAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * VH and D are passed straight to HeaderRecyclerAdapter, so the subclass's adapter fixes both the
 * holder type and the row data type.
 */
public abstract class RefreshListFragment<VH extends BaseViewHolder, D> extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields below are assigned in onCreateView; a second onCreateView replaces them with
     * fresh views and a fresh adapter.
     */
    public PullToRefreshView refreshView;
    public EmptyRecyclerView recyclerView;
    public HeaderRecyclerAdapter<VH, D> adapter;
    public View rootView;
    public EmptyView emptyView;
    public TextView footerTextView;

	/**
	 * The framework re-creates fragments through a public no-argument constructor, so subclasses
	 * need one as well.
	 */
	public RefreshListFragment() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd007132fecfc46af84c560e23af3e63", 6917529027641081856L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd007132fecfc46af84c560e23af3e63", new Class[0], Void.TYPE); return;}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "da3b5379fa761b73270e262fc702a6a6", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "da3b5379fa761b73270e262fc702a6a6", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent, so the root element's layout attributes are not resolved
        // against container and nothing is attached here. The layout must contain refresh,
        // recycle_view, txt_order_footview and refresh_empty of the cast types, or the casts and
        // later calls fail.
        rootView = inflater.inflate(getLayoutId(), null);
        refreshView = (PullToRefreshView) rootView.findViewById(R.id.refresh);
        recyclerView = (EmptyRecyclerView) rootView.findViewById(R.id.recycle_view);
        // The RecyclerView cannot lay out rows without a layout manager; LinearLayoutManager
        // defaults to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        footerTextView = (TextView) rootView.findViewById(R.id.txt_order_footview);
        emptyView = (EmptyView) rootView.findViewById(R.id.refresh_empty);
        // The header is built before createAdapter runs, so createAdapterHeader cannot use the
        // adapter field; the default returns null.
        View headerView = createAdapterHeader(inflater, recyclerView);
        adapter = createAdapter();
        adapter.setHeaderViews(null, headerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyCallback(emptyView);
        // A tap on the empty view goes through triggerRefresh and so starts the header refresh
        // only when none is already running.
        emptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "28ff89677f71287e84db46b6bdeaac8b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "28ff89677f71287e84db46b6bdeaac8b", new Class[]{View.class}, Void.TYPE); return;};
                triggerRefresh();
            }
        });
        // The empty view's refresh action calls the subclass hook directly, without starting the
        // pull-to-refresh header.
        emptyView.setRefreshListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cf575205648fa7df65ccf80d32d3d9fa", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cf575205648fa7df65ccf80d32d3d9fa", new Class[]{View.class}, Void.TYPE); return;};
                triggerHeaderRefresh();
            }
        });
        // Both pull directions are enabled; footer pulls reach triggerFooterRefresh even when the
        // subclass has no further data to load.
        refreshView.setHeaderRefreshable(true);
        refreshView.setFooterRefreshale(true);
        // Header pulls map to triggerHeaderRefresh and footer pulls to triggerFooterRefresh; both
        // defaults are empty, so nothing loads unless a subclass overrides them.
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "04c65640dff7bed8f333ea586604f881", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "04c65640dff7bed8f333ea586604f881", new Class[]{PullToRefreshView.class}, Void.TYPE); return;};
                triggerHeaderRefresh();
            }
        });
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2a549afc75a228fd65ab28396a21e60c", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2a549afc75a228fd65ab28396a21e60c", new Class[]{PullToRefreshView.class}, Void.TYPE); return;};
                triggerFooterRefresh();
            }
        });
        return rootView;
    }

    /**
     * Override to use another layout; it still needs the four ids and view types that onCreateView
     * looks up.
     */
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.fragment_list;
    }

    /**
     * Used only by the empty-view tap; going through startRefreshing applies its null and
     * already-refreshing guards.
     */
    private void triggerRefresh() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "175fcec8b50cc499e6b6b208f4ec70da", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "175fcec8b50cc499e6b6b208f4ec70da", new Class[0], Void.TYPE); return;};
        startRefreshing();
    }

    /**
     * Ends both the header and footer indicators; each stop method returns early when its side is
     * idle or the view is not yet created, so calling this after any load leaves the idle side
     * untouched.
     */
    public final void stopLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a27e4003f5bf5ed6faf47f8931a16320", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a27e4003f5bf5ed6faf47f8931a16320", new Class[0], Void.TYPE); return;};
        stopHeaderRefreshing();
        stopFooterLoading();
    }

    /**
     * Hook for a header pull or the empty view's refresh action; the subclass reloads here and
     * then calls stopHeaderRefreshing or stopLoading.
     */
    public void triggerHeaderRefresh() {
    }

    public View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    /**
     * The returned view goes to the adapter in onCreateView; container is the RecyclerView, so the
     * header can be inflated with its layout parameters.
     */
    public View createAdapterHeader(LayoutInflater inflater, ViewGroup container) {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    /**
     * Touches emptyView without a null check, so it must run after onCreateView.
     */
    public final void setEmptyText(String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "4f6463dafc016820a07a8b92be29fd97", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "4f6463dafc016820a07a8b92be29fd97", new Class[]{String.class}, Void.TYPE); return;};
        emptyView.setEmptyText(text);
    }

    /**
     * Like setEmptyText, this needs emptyView to exist; the image and text are passed to it
     * together.
     */
    public final void setEmptyTextAndImage(int emptyImage, String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{emptyImage, text}, this, changeQuickRedirect, false, "46fc08b845458e767bbff5fea01fd42d", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{emptyImage, text}, this, changeQuickRedirect, false, "46fc08b845458e767bbff5fea01fd42d", new Class[]{int.class, String.class}, Void.TYPE); return;};
        emptyView.setEmptyTextImage(emptyImage, text);
    }

    /**
     * Returns early before onCreateView or while a header refresh is already showing, so repeated
     * empty-view taps cannot start overlapping refreshes.
     */
    public final void startRefreshing() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a63256bcbdbca240af0eb0110c61fcc3", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a63256bcbdbca240af0eb0110c61fcc3", new Class[0], Void.TYPE); return;};
        if (refreshView == null || refreshView.isHeaderRefreshing()) {
            return;
        }
        refreshView.startHeaderRefresh();
    }

    /**
     * Completes the header refresh only when one is running; a second call, or a call while idle,
     * returns early.
     */
    public final void stopHeaderRefreshing() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cec499341e2edb8cbae26a35ab45796", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cec499341e2edb8cbae26a35ab45796", new Class[0], Void.TYPE); return;};
        if (refreshView == null || !refreshView.isHeaderRefreshing()) {
            return;
        }
        refreshView.onHeaderRefreshComplete();
    }

    /**
     * Hook for a footer pull; pair it with stopFooterLoading once that load ends.
     */
    public void triggerFooterRefresh() {
    }

    /**
     * Mirrors stopHeaderRefreshing for the footer indicator, with the same null and idle guards.
     */
    public final void stopFooterLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aab24d875bc729b8228a102bcca4e812", 4611686018427387904L, new Class[0], Void.TYPE)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aab24d875bc729b8228a102bcca4e812", new Class[0], Void.TYPE); return;};
        if (refreshView == null || !refreshView.isFooterRefreshing()) {
            return;
        }
        refreshView.onFooterRefreshComplete();
    }

    /**
     * The flag is forwarded to emptyView, which onCreateView must already have created.
     */
    public final void setNetworkErrorPageEnabled(boolean enableNetworkError) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(enableNetworkError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df3cbc4f726862c50490ce2c9d5c26e2", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{new Byte(enableNetworkError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df3cbc4f726862c50490ce2c9d5c26e2", new Class[]{boolean.class}, Void.TYPE); return;};
        emptyView.setEnableNetworkErrorPage(enableNetworkError);
    }

    /**
     * Header changes go straight to the adapter, so this needs onCreateView to have created it.
     */
    public final void addHeaderView(View newView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{newView}, this, changeQuickRedirect, false, "7fe5c2eb79aeb54f9d095a846036baa2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{newView}, this, changeQuickRedirect, false, "7fe5c2eb79aeb54f9d095a846036baa2", new Class[]{View.class}, Void.TYPE); return;};
        adapter.addHeaderView(newView);
    }

    /**
     * Same precondition as addHeaderView: the adapter from onCreateView must exist.
     */
    public final void removeHeaderView(View removeView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{removeView}, this, changeQuickRedirect, false, "c998f5fefae5a6d3e9bf262daa32f3f3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {PatchProxy.accessDispatch(new Object[]{removeView}, this, changeQuickRedirect, false, "c998f5fefae5a6d3e9bf262daa32f3f3", new Class[]{View.class}, Void.TYPE); return;};
        adapter.removeHeaderView(removeView);
    }

    /**
     * Reports adapter.getDataCount() rather than the RecyclerView's own item count; before
     * onCreateView adapter is null and this throws a NullPointerException.
     */
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd6e674aa6d649837cdd36e1b1b81b53", 4611686018427387904L, new Class[0], Integer.TYPE)) {return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd6e674aa6d649837cdd36e1b1b81b53", new Class[0], Integer.TYPE)).intValue();}
        return adapter.getDataCount();
    }

    /**
     * Called once per onCreateView, after createAdapterHeader; it must return a non-null adapter,
     * because setHeaderViews is called on it right away.
     */
    public abstract HeaderRecyclerAdapter<VH, D> createAdapter();
}
