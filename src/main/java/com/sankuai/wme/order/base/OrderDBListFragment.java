/*
 * Base fragment for order lists filled by an OrderDataLoader query whose key of type T is turned
 * into an OrderDbHelper date range. The constructor creates the loader with this fragment as its
 * query listener, and initLoader binds it after the parent's setup. Each finished query arrives in
 * onQueryComplete, which runs the onLoadOrderPreProcessed hook, hands the list to the adapter,
 * then reports the load end. The range comes from toDbEntity, then createQueryRange, then
 * buildOrderQuery, and subclasses override these. releaseLoader clears the listener of an active
 * loader.
 */
package com.sankuai.wme.order.base;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.fragment.LifecycleType;
import com.sankuai.wme.monitor.EventMonitor;
import com.sankuai.wme.order.data.OrderDataLoader;
import com.sankuai.wme.order.data.OrderQueryListener;
import com.sankuai.wme.order.today.increase.OrderNewFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

/**
 * VH is the row binder, D the row order type and T the query key; onQueryComplete checks in debug
 * builds that D is exactly Order.
 */
public abstract class OrderDBListFragment<VH extends BaseRecycleViewBinder, D extends Order, T>
        extends OrderListFragment<VH, D> implements OrderQueryListener<T> {
    /**
     * When a patch is registered here and reports support for a method, that method forwards its
     * call to the patch and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once in the constructor and kept for the fragment's life; getDataLoader and
     * getDbLoader both return this same instance.
     */
    private OrderDataLoader<T> dataLoader;

    /**
     * 可以为null
     */
    private Set<LifecycleType> lifecycleTypes;


    @Override
    public final void initLoader() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cdc37b29ec1b73c31e025836aa008df0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cdc37b29ec1b73c31e025836aa008df0", new Class[0], Void.TYPE);
            return;
        }
        // The parent's setup runs first, then the loader built in the constructor is bound;
        // because the method is final, subclasses can't change this order.
        super.initLoader();
        bindDataLoader(this.dataLoader);
    }

    /**
     * Implements the listener's conversion of a query key into a date range by passing the key
     * down the override chain.
     */
    @Override
    public OrderDbHelper.DateRange toDbEntity(T date) {
        Exist.b(Exist.a() ? 1 : 0);
        // The pages supply the range under createQueryRange or buildOrderQuery.
        return createQueryRange(date);
    }

    /**
     * A subclass that overrides this hook replaces the call to buildOrderQuery, so its own
     * buildOrderQuery would then never run from here.
     */
    public OrderDbHelper.DateRange createQueryRange(T date) {
        return buildOrderQuery(date);
    }

    /** Default gives no date range. */
    public OrderDbHelper.DateRange buildOrderQuery(T date) {
        return null;
    }

    @Override
    public final int getLoaderType() {
        Exist.b(Exist.a() ? 1 : 0);
        // Fixed at 0, and final, so every subclass reports the same loader type.
        return 0;
    }

    /**
     * 生命周期
     */
    @Nullable
    @Override
    public Set<LifecycleType> getLifecycleTypes() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aa11296ff0a4e5876d20473703936418", 4611686018427387904L, new Class[0], Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aa11296ff0a4e5876d20473703936418", new Class[0], Set.class);
        }
        // The set is built on the first call and reused afterwards, holding just ON_CREATE_VIEW,
        // which the anonymous subclass adds in its instance initializer; subclasses may return
        // null instead, as the annotation allows.
        if (lifecycleTypes == null) {
            lifecycleTypes = new HashSet<LifecycleType>() {
                        {
                            this.add(LifecycleType.ON_CREATE_VIEW);
                        }
                    };
        }
        return lifecycleTypes;
    }

    @Override
    public final void onQueryComplete(int token, ArrayList<Order> cachecursor) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(token), cachecursor}, this, patchRedirect, false, "8a60e54e613a025526f22ff44a12afba", 4611686018427387904L, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(token), cachecursor}, this, patchRedirect, false, "8a60e54e613a025526f22ff44a12afba", new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE);
            return;
        }
        // A result that arrives after the fragment is detached, or before the adapter exists, is
        // logged and dropped, so nothing is shown or reported for it.
        if (getActivity() == null || adapter == null) {
            LogUtils2.debug("onQueryComplete mAdapter:" + adapter);
            return;
        }
        // Chain events are sent only on OrderNewFragment pages, one per non-null order with a
        // positive view_id; for example, orders with view_ids 0, 7 and 9 send two events.
        if (!CollectionUtils2.isEmpty((List) cachecursor) && this instanceof OrderNewFragment) {
            for (Order order : cachecursor) {
                if (order != null && order.view_id > 0) {
                    ChainReporter.report(new ChainEventReportInfo("business_order", "module_order_new_show", "order_query", " onQueryComplete order_status: " + order.order_status, "" + order.view_id));
                }
            }
        }
        // The hook runs before the adapter gets the list and receives the same list object, so
        // changes a subclass makes to it in place are what gets shown.
        onLoadOrderPreProcessed(cachecursor);

        ((OrderListAdapter) adapter).setOrders(cachecursor);

        // The raw cast lets the Order list pass as List<D>; the debug check below keeps D equal to
        // Order.
        reportOrderLoadEnd((List) cachecursor);

        // Debug builds only: reads the second type argument of the concrete class's direct
        // superclass and throws unless it is exactly Order; when that superclass is not generic,
        // the check is skipped.
        if (AppContext.isDebug() && getClass().getGenericSuperclass() instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Type parameterizedType = type.getActualTypeArguments()[1]; // 获取泛型数组的第二个参数D
            if (parameterizedType != Order.class) {
                throw new IllegalArgumentException("LOAD_TYPE_DB just for Order, please check " + getClass().getName());
            }
        }
    }

    /**
     * Alias of getDataLoader, returning the same instance.
     */
    public final OrderDataLoader getDbLoader() {
        return getDataLoader();
    }

    public final OrderDataLoader getDataLoader() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.dataLoader;
    }

    @Override
    public final void releaseLoader() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "967fc7f0266e8a042111f67dd0701bf9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "967fc7f0266e8a042111f67dd0701bf9", new Class[0], Void.TYPE);
            return;
        }
        super.releaseLoader();
        // The listener is cleared only while the loader reports itself active, and only after the
        // parent's release has run.
        if (this.dataLoader.isActive()) {
            dataLoader.setQueryListener(null);
        }
    }

    public OrderDBListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "79282a7ba86031b26b19d08585c6873f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "79282a7ba86031b26b19d08585c6873f", new Class[0], Void.TYPE);
            return;
        }
        // The loader is built in the constructor, before any fragment lifecycle call, with this
        // fragment as listener and the concrete class's simple name as its second argument.
        this.dataLoader = new OrderDataLoader<>(this, getClass().getSimpleName());
        lifecycleTypes = null;
    }


    /**
     * 数据库加载成功后的预处理
     */
    public void onLoadOrderPreProcessed(ArrayList<Order> showOrders) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{showOrders}, this, patchRedirect, false, "06612d7e4bc111eef744f7f9cfb3902c", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showOrders}, this, patchRedirect, false, "06612d7e4bc111eef744f7f9cfb3902c", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The default hook only logs the list size, or null for a null list; subclasses override
        // it to adjust orders before they are shown.
        LogUtils2.debug("onLoadOrderPreProcessed size:" + (showOrders == null ? null : showOrders.size()));
    }

    public void reportOrderLoadEnd(List<D> orders) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{orders}, this, patchRedirect, false, "cc6f31b3fd3361eb171c8b7f70359f1f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, patchRedirect, false, "cc6f31b3fd3361eb171c8b7f70359f1f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The end mark is reported only while the loader reports itself active.
        if (this.dataLoader.isActive()) {
            EventMonitor.getInstance().mark("order_list_fragment_order_load_event", "end").report();
        }
    }
}
