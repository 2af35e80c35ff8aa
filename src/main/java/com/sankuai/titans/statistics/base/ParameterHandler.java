/*
 * Defines how one argument of a reporting call is copied into a StatisticsEntity.Builder. Each
 * subclass takes a value of its own type and writes it to one builder slot. Time sets the time and
 * Detail sets the detail string. Body serializes any object to JSON with JsonUtils' exclusion
 * Gson, reads it back as a string-keyed map and sets that map as the value map. StatisticsFactory
 * picks one handler per method parameter and calls apply once per argument, in order.
 */
package com.sankuai.titans.statistics.base;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class ParameterHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Implementations write into the shared builder and return nothing, so the handlers for the
     * different parameters of one call all add to the same entity.
     */
    public abstract void apply(StatisticsEntity.Builder builder, T value);

    static final class Time extends ParameterHandler<Long> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Time() {}

        @Override
        public final void apply(StatisticsEntity.Builder builder, Long time) {
            // When PatchProxy.isSupport reports true, the call is passed to accessDispatch and the
            // assignment below is skipped.
            if (PatchProxy.isSupport(new Object[]{builder, time}, this, changeQuickRedirect, false, "8bf6671ad6c27c862d04212cdc2dceb1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{builder, time}, this, changeQuickRedirect, false, "8bf6671ad6c27c862d04212cdc2dceb1");
                return;
            }
            builder.time(time);
        }
    }

    static final class Detail extends ParameterHandler<String> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Detail() {}

        @Override
        public final void apply(StatisticsEntity.Builder builder, String value) {
            if (PatchProxy.isSupport(new Object[]{builder, value}, this, changeQuickRedirect, false, "1ca213f991fc5d0b7eedd2f4f11b7916", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{builder, value}, this, changeQuickRedirect, false, "1ca213f991fc5d0b7eedd2f4f11b7916");
                return;
            }
            builder.detail(value);
        }
    }

    static final class Body<T> extends ParameterHandler<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Body() {}

        @Override
        public final void apply(StatisticsEntity.Builder builder, T value) {
            if (PatchProxy.isSupport(new Object[]{builder, value}, this, changeQuickRedirect, false, "a8101deffdacca18d85ec379582d4ef2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{builder, value}, this, changeQuickRedirect, false, "a8101deffdacca18d85ec379582d4ef2");
                return;
            }
            Map<String, Object> valueMap;
            // The JSON round trip turns the fields of an arbitrary object into map entries. A
            // value that does not serialize to a JSON object, such as a plain string, cannot be
            // read as a map, so the parse fails and the catch below handles it.
            try {
                String json = JsonUtils.getExcludeGson().toJson(value);
                // An anonymous TypeToken subclass keeps the generic Map<String, Object> type at
                // runtime, so Gson knows the target type for fromJson.
                Type type = new TypeToken<Map<String, Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType();
                valueMap = JsonUtils.getExcludeGson().fromJson(json, type);
            } catch (Exception e) {
                // Any serialization or parse failure is wrapped with its cause kept, so it
                // propagates out of apply and out of StatisticsFactory.create.
                throw new RuntimeException("Unable to convert" + value + "to valueMap", e);
            }
            builder.valueMap(valueMap);
        }
    }
}
