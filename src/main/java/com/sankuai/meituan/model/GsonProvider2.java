/*
 * Holds a GsonBuilder preloaded with custom deserializers for Deal, Order, Filter and Poi, and
 * hands out a single Gson built from it on demand. getInstance returns one shared provider,
 * creating it on the first call under the class lock. getGson creates the Gson on first use and
 * returns that same object afterwards. Any adapter added to the builder after that first call does
 * not reach the Gson that is returned.
 */
package com.sankuai.meituan.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Order;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.model.datarequest.deal.DealDeserializer;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;
import com.sankuai.meituan.model.datarequest.dealfilter.FilterDeserializer;
import com.sankuai.meituan.model.datarequest.order.OrderDeserializer;
import com.sankuai.meituan.model.datarequest.poi.PoiDeserializer;

import java.lang.reflect.Type;

public final class GsonProvider2 {

    public static GsonProvider2 instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Gson gson;
    public final GsonBuilder gsonBuilder;

    static {
        Paladin.record(6184089838977391150L);
    }

    public GsonProvider2() {
        gsonBuilder = new GsonBuilder();
        // The deserializers are registered in the constructor so that they are already on the
        // builder when getGson first creates the Gson.
        gsonBuilder.registerTypeAdapter(Deal.class, new DealDeserializer());
        gsonBuilder.registerTypeAdapter(Order.class, new OrderDeserializer());
        gsonBuilder.registerTypeAdapter(Filter.class, new FilterDeserializer());
        gsonBuilder.registerTypeAdapter(Poi.class, new PoiDeserializer());
    }

    public static synchronized GsonProvider2 getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = GsonProvider2.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, its dispatched result is returned
        // instead of running the body below.
        if (PatchProxy.isSupport(args, null, redirect, true, "2deefdf57d79981a716b1feddbbb842e",
                4611686018427387904L)) {
            return (GsonProvider2) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2deefdf57d79981a716b1feddbbb842e");
        }
        if (null != instance) {
            return instance;
        }

        // The assignment happens inside the synchronized method, so concurrent first calls still
        // create only one instance.
        return instance = new GsonProvider2();
    }

    /**
     * 设置gsonbuilder
     */
    private void addTypeAdapter(Type type, Object jsonDeserializer) {
        gsonBuilder.registerTypeAdapter(type, jsonDeserializer);
    }

    /**
     * 执行gsonBuilder.create
     */
    private void buildGson() {
        // Unlike getGson, this rebuilds unconditionally, so later callers get a new Gson that
        // reflects the builder's current adapters.
        gson = gsonBuilder.create();
    }

    public final Gson getGson() {
        if (null == gson) {
            synchronized (this) {
                // This is checked again under the lock so that two threads that both saw null
                // create the Gson only once.
                if (null == gson) {
                    gson = gsonBuilder.create();
                }
            }
        }

        return this.gson;
    }

}
