package com.sankuai.wme.orderapi.bean;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.sync.strategy.increment.IncrementOrderSyncStrategy;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;

import java.util.Collections;

import rx.Observable;

/**
 * Entry to the order store for the order screens: server syncs go through OrderRequest and the
 * increment sync strategy, local reloads and resets through OrderOperations.
 */
public final class OrderStore {
    private static final OrderStore INSTANCE = new OrderStore();

    private final Cache cache = new Cache();
    private final Api api = new Api();

    private OrderStore() {
    }

    public static OrderStore getInstance() {
        return INSTANCE;
    }

    public static Builder builder() {
        return new Builder();
    }

    private static OrderOperations operations() {
        return OrderApi.getOrder().getOrderOperations();
    }

    /**
     * Syncs the orders with the server into the order table (OrderRepository) that the day's list
     * reads.
     */
    public void sync() {
        OrderRequest.builder().build().loadWithCallback(AppEnv.getAppContext(), null, null);
    }

    /**
     * Reloads the stored orders from the database.
     */
    public void refresh() {
        operations().reloadOrders();
    }

    /**
     * Resets the order counts.
     */
    public void invalidate() {
        operations().resetOrders();
    }

    public OrderStore getController() {
        return this;
    }

    public Cache getCache() {
        return cache;
    }

    public Api getApi() {
        return api;
    }

    public static final class Cache {
        private Cache() {
        }

        public void clear() {
            operations().clearCompensateCache();
        }
    }

    public static final class Api {
        private Api() {
        }

        /**
         * Syncs the orders with the server; emits the summary of changed and new orders.
         */
        public Observable<SyncOrderSummary> syncOrder() {
            return OrderRequest.builder().build().createObservable();
        }
    }

    public static final class Builder {
        private long viewId;

        private Builder() {
        }

        public Builder viewId(long viewId) {
            this.viewId = viewId;
            return this;
        }

        public Request build() {
            return new Request(viewId);
        }
    }

    /**
     * Sync of one order, by its view id.
     */
    public static final class Request {
        private final long viewId;

        private Request(long viewId) {
            this.viewId = viewId;
        }

        public void execute() {
            IncrementOrderSyncStrategy.getInstance().notifySync(Collections.singleton(viewId),
                    Collections.<OrderOperations.ResultCallback>emptyList(), false);
        }
    }
}
