package com.sankuai.wme.baseui.widget;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>degrade of RecyclerView with {@see ViewProvider}&{@see BaseAdapterWrapper}  </p>
 *
 * <p> method not in fragment lifecycle support
 * <ul>
 * <li>{@see refreshViews}</li>
 * <li>{@see setAdapter(SimpleListView.ViewProvider adapter)}</li>
 * <li>{@see setAdapter(android.widget.BaseAdapter adapter)}</li>
 * </ul>
 * </p>
 */
public class SimpleListView extends LinearLayout {

    /**
     * Read once at construction from the preference key useSimpleListCache, defaulting to true. It
     * gates both choosing CachingAdapterWrapper and shouldUseCache.
     */
    private boolean useCache;

    /**
     * The only source of rows; while it is null, every refresh leaves the container empty.
     */
    private ViewProvider adapter;
    @Nullable
    private SimpleListViewModel viewModel;

    protected Map<Object, View> attachedViews = new HashMap<>();

    /**
     * Set on each detach and cleared only after a caching reattach has rebuilt the rows, so that
     * rebuild runs once per detach and attach cycle.
     */
    private boolean reattachPending = false;

    public SimpleListView(Context context) {
        this(context, null);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        useCache = SpManager.clearObservers().getBoolean("useSimpleListCache", true);
    }

    @NonNull
    private SimpleListViewModel getModel() {
        if (viewModel == null) {
            // Fetched lazily and then kept. The cast needs a FragmentActivity context, which every
            // caller checks first. The same ViewModel instance is returned for the whole activity,
            // so every SimpleListView there shares one pool.
            viewModel = ViewModelProviders.of(((FragmentActivity) getContext())).get(SimpleListViewModel.class);
        }
        return viewModel;
    }

    /**
     * Performs the same rebuild as refreshViews but sends no layout request. A null row returns at
     * once, leaving only the rows added before it.
     */
    private void addChildViews() {
        recycleViews();
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.createView(i, this);

            if (view == null) {
                return;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                // Rows without params fill the width in vertical mode. In horizontal mode each row
                // gets width 0 and weight 1, so three rows share the width in thirds.
                if (getOrientation() == VERTICAL) {
                    lp = (new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                } else {
                    lp = (new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
                }
            }
            // addViewInLayout does not request a layout per child, so the caller must request one.
            addViewInLayout(view, i, lp);
        }
    }

    /**
     * Empties the container. When caching is active and the context is a FragmentActivity, each
     * child tagged with a view type is first handed to the ViewModel under its adapter-class tag
     * and view-type tag. Untagged children are just dropped.
     */
    private void recycleViews() {
        if (shouldUseCache() && getContext() != null && getContext() instanceof FragmentActivity) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view.getTag(R.id.cached_view_type) != null) {
                    getModel().cacheView(view.getTag(R.id.cached_adapter_class), view.getTag(R.id.cached_view_type), view);
                }
            }
        }

        // Runs in every case, so a rebuild always starts from index 0.
        removeAllViewsInLayout();
    }

    /**
     * Rebuilds every row from the adapter in position order, and a null view ends the loop.
     * Example: with 5 items, where createView returns null for the third, two rows remain.
     */
    public final void refreshViews() {
        recycleViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.createView(i, this);

                if (view == null) {
                    break;
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    if (getOrientation() == VERTICAL) {
                        lp = (new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    } else {
                        lp = (new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
                    }
                }
                addViewInLayout(view, i, lp);
            }
        }

        // A single layout request after all rows are in, because addViewInLayout sent none per
        // child.
        requestLayout();
    }

    /**
     * Rebuilds the rows after the adapter's data changed.
     */
    public final void notifyDataChanged() {
        refreshViews();
    }

    public void setAdapter(ViewProvider adapter) {
        // The field is replaced before refreshViews, so the old rows are cached only if the new
        // adapter is a CachingAdapterWrapper.
        this.adapter = adapter;
        refreshViews();
    }

    public void setAdapter(android.widget.BaseAdapter adapter) {
        setAdapter(new BaseAdapterWrapper(adapter));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter, false);
    }

    /**
     * 在setAdapter时是否进行view缓存，默认为false
     * 局限性：同一页面, viewType相同，而实际和data的对应关系不同（实际使用很少），存在bug
     *
     * @param diffViewTypeForDifStyleData 是否缓存view
     */
    public void setAdapter(RecyclerView.Adapter adapter, boolean diffViewTypeForDifStyleData) {
        // Caching needs both the preference flag and the caller's flag; otherwise each refresh
        // builds fresh view holders.
        if (useCache && diffViewTypeForDifStyleData) {
            setAdapter(new CachingAdapterWrapper(adapter));
        } else {
            setAdapter(new RecyclerAdapterWrapper(adapter));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds on reattach only in caching mode, since only then did onDetachedFromWindow
        // empty the container.
        if (shouldUseCache() && reattachPending) {
            refreshViews();
            reattachPending = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shouldUseCache()) {
            recycleViews();
        }
        // Set even without caching, but read only together with shouldUseCache.
        reattachPending = true;
    }

    private boolean shouldUseCache() {
        // Needs both the flag and the wrapper type, so a RecyclerAdapterWrapper never touches the
        // pool.
        return useCache && adapter instanceof CachingAdapterWrapper;
    }


    /**
     * The contract the rebuild loops use: getCount bounds the loop, and createView returns the row
     * for a position, where null ends the rebuild.
     */
    public interface ViewProvider {
        int getCount();

        View createView(int position, ViewGroup parent);
    }

    /**
     * ViewProvider for callers that name the view factory getView.
     */
    public interface Adapter extends ViewProvider {
        View getView(int position, ViewGroup parent);

        @Override
        default View createView(int position, ViewGroup parent) {
            return getView(position, parent);
        }
    }

    public interface SimpleListAdapter extends Adapter {
    }

    public interface ListAdapter extends Adapter {
    }

    // adapters
    public final class BaseAdapterWrapper implements ViewProvider {
        @NonNull
        private final BaseAdapter adapter;


        public BaseAdapterWrapper(@NonNull BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final int getCount() {
            return adapter.getCount();
        }

        @Override
        public final View createView(int position, ViewGroup parent) {
            // Passes null as convertView, so the BaseAdapter builds every row anew on each
            // refresh.
            return adapter.getView(position, null, parent);
        }
    }

    public final class RecyclerAdapterWrapper implements ViewProvider {
        @NonNull
        private RecyclerView.Adapter adapter;

        public RecyclerAdapterWrapper(@NonNull RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public final View createView(int position, ViewGroup parent) {
            // Creates and binds a new holder for each position on every refresh, using that
            // position's view type, and keeps only its itemView.
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(viewHolder, position);
            return viewHolder.itemView;
        }
    }

    public final class CachingAdapterWrapper implements ViewProvider {
        @NonNull
        private final RecyclerView.Adapter adapter;

        public CachingAdapterWrapper(@NonNull RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public final View createView(int position, ViewGroup parent) {
            int viewType = adapter.getItemViewType(position);
            // Looks up a pooled view by the adapter's class and this position's view type, but
            // only when caching is active and the context is a FragmentActivity. Otherwise it
            // behaves like RecyclerAdapterWrapper.
            View existed = shouldUseCache() && (getContext() != null) && (getContext() instanceof FragmentActivity)
                    ? getModel().obtainCachedView(adapter.getClass(), viewType) : null;
            if (existed != null) {
                // A reused view must carry its holder under the cached_view_holder tag; it is
                // re-bound to the new position instead of being created again.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) existed.getTag(R.id.cached_view_holder);
                adapter.bindViewHolder(viewHolder, position);
                return existed;
            }
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(parent, viewType);
            adapter.bindViewHolder(viewHolder, position);
            return viewHolder.itemView;
        }
    }
}
