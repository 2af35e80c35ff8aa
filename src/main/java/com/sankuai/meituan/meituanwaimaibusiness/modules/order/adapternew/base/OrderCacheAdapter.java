/*
 * Base for order list item delegates that reuse item views instead of building them each time.
 * createViewHolder takes a view from an activity-wide BaseCacheViewModel pool keyed by the
 * concrete subclass, falls back to the subclass's createView, and records each view it hands out
 * in attachedViews. dismiss then detaches those views from their parents and puts them back in the
 * pool, so each view moves between attachedViews and the cache. Caching runs only while the flag
 * read by hide() is true and the context is a FragmentActivity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.baseui.widget.recycleview.ItemDelegate;
import com.sankuai.wme.order.base.OrderListItemHolder;
import com.sankuai.wme.order.view.base.Dismissible;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.LinkedList;
import java.util.List;

public abstract class OrderCacheAdapter extends ItemDelegate<Order> implements Dismissible {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * recycleHost, context and viewBinder are overwritten on every createViewHolder call, so they
     * hold the values from the latest one.
     */
    public GroupedAdapter.GroupInfo recycleHost;
    public Context context;
    public ViewBinderCallback viewBinder;

    /**
     * Fetched lazily on the first cached create; it stays null when the context is not a
     * FragmentActivity, which turns caching off.
     */
    @Nullable
    public BaseCacheViewModel<View> cacheModel;

    /**
     * Views handed out with caching available since the last show4. show4 moves them into the cache.
     */
    @NonNull
    public List<View> attachedViews;

    public OrderCacheAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0571661f709a2257767dde68462e5eb7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0571661f709a2257767dde68462e5eb7");
            return;
        }
        this.attachedViews = new LinkedList<>();
    }

    @Override
    public final BaseViewHolder<Order> createViewHolder(@NonNull ViewGroup viewGroup, GroupedAdapter.GroupInfo items, int i) {
        View view = null;
        BaseCacheViewModel<View> model = null;
        if (PatchProxy.isSupport(new Object[]{viewGroup, items, new Integer(i)}, this, changeQuickRedirect, false, "8814cc04cac8522e2115e1de161d9b68", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, items, new Integer(i)}, this, changeQuickRedirect, false, "8814cc04cac8522e2115e1de161d9b68");
        }
        this.recycleHost = items;
        this.context = viewGroup.getContext();
        if (items != null) {
            // A non-null items must be an OrderListItemHolder, or this cast throws
            // ClassCastException.
            this.viewBinder = ((OrderListItemHolder) items).viewBinder;
        }
        if (hide()) {
            if (this.cacheModel == null && (viewGroup.getContext() instanceof FragmentActivity)) {
                // ViewModelProviders scopes the model to the activity, so every OrderCacheAdapter
                // in it shares one pool, which also survives configuration changes.
                this.cacheModel = ViewModelProviders.of((FragmentActivity) viewGroup.getContext()).get(BaseCacheViewModel.class);
            }
            model = this.cacheModel;
            if (model != null) {
                // 从缓存中取出同类型的view
                Class cls = getClass();
                // Same steps as BaseCacheViewModel.takeFromCache, done here because that method is
                // private; the key is the runtime subclass, so a view is only reused by the
                // subclass that built it.
                Object cached = null;
                if (PatchProxy.isSupport(new Object[]{cls}, model, BaseCacheViewModel.changeQuickRedirect, false, "17632af511d4ce595bd07b3d66f8649e", 4611686018427387904L)) {
                    cached = PatchProxy.accessDispatch(new Object[]{cls}, model, BaseCacheViewModel.changeQuickRedirect, false, "17632af511d4ce595bd07b3d66f8649e");
                } else if (model.viewCache.containsKey(cls)) {
                    List<View> views = model.viewCache.get(cls);
                    if (!CollectionUtil.isEmpty(views)) {
                        // Takes the oldest stored view: if dismiss cached A then B, the next two
                        // creates get A, then B.
                        cached = views.remove(0);
                    }
                }
                view = (View) cached;
            }
        }
        if (view == null) {
            view = createView(viewGroup);
        }
        // Views are tracked only when a model exists, so without one they are never pooled.
        if (model != null) {
            this.attachedViews.add(view);
        }
        return createViewHolder(view);
    }


    private boolean hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31f9a253e102b18f2fb304b53c85d3e5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31f9a253e102b18f2fb304b53c85d3e5")).booleanValue();
        }
        // Reads the boolean useCreateRecycler from the object SpManager.clearObservers() returns,
        // defaulting to true, so caching is on unless false is stored.
        return SpManager.clearObservers().getBoolean("useCreateRecycler", true);
    }

    public abstract View createView(ViewGroup viewGroup);

    public abstract BaseViewHolder<Order> createViewHolder(View view);

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ef8b638f7cf15e73b9e72d9ed037b21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ef8b638f7cf15e73b9e72d9ed037b21");
        } else if (hide() && this.cacheModel != null && !CollectionUtil.isEmpty(this.attachedViews)) {
            for (View view : this.attachedViews) {
                // Detaching first lets the view take a new parent later, since Android rejects
                // adding a view that already has one.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // 按类型放回缓存
                BaseCacheViewModel<View> model = this.cacheModel;
                Class cls = getClass();
                if (PatchProxy.isSupport(new Object[]{cls, view}, model, BaseCacheViewModel.changeQuickRedirect, false, "d212fd7c4cca2def25241a53eeb3c9e4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{cls, view}, model, BaseCacheViewModel.changeQuickRedirect, false, "d212fd7c4cca2def25241a53eeb3c9e4");
                    // A patched addToCache has taken this view, so the loop goes on to the next
                    // one.
                    continue;
                }
                List<View> views;
                // Same steps as BaseCacheViewModel.addToCache: append to this subclass's list,
                // creating the list on first use.
                if (model.viewCache.containsKey(cls)) {
                    views = model.viewCache.get(cls);
                } else {
                    views = new LinkedList<>();
                    model.viewCache.put(cls, views);
                }
                views.add(view);
            }
            // Clearing stops a second dismiss from pooling the same views twice.
            this.attachedViews.clear();
        }
    }
}
