/*
 * Makes Gson read a JSON null in place of any collection as an empty collection, and reports each
 * such case as a metric. wrapper takes the builder's instance creators and registers
 * CollectionTypeAdapterFactory, which resolves the element type, element adapter and constructor
 * for each collection type Gson asks about. The factory's Adapter reads and writes arrays element
 * by element through TypeAdapterRuntimeTypeWrapper, which on write can switch to the adapter of an
 * element's runtime class.
 */
package com.sankuai.wme.json;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dianping.monitor.impl.MetricMonitorService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ReflectionHelper;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GsonNotNullWrapper {

    public static final String TAG = "GsonNotNullWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2034123580897746420L);
    }

    /**
     * Reads GsonBuilder's private instanceCreators map by reflection and hands it to a
     * ConstructorConstructor, so collections are built with the creators the builder holds. If the
     * field is missing or unreadable, the stack trace is printed and the builder comes back
     * without the factory, so JSON null lists then stay null. Call this before create so the
     * factory is part of the built Gson.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static GsonBuilder wrapper(GsonBuilder builder) {
        try {
            Field declaredField = builder.getClass().getDeclaredField("instanceCreators");
            declaredField.setAccessible(true);
            Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) declaredField.get(builder);
            // Factories registered on the builder are consulted before Gson's built-in collection
            // support, which lets this one take over every Collection type.
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return builder;
    }

    public static final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

        public static ChangeQuickRedirect changeQuickRedirect;
        public ConstructorConstructor constructorConstructor;

        public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
            if (PatchProxy.isSupport(new Object[]{constructorConstructor}, this, changeQuickRedirect, false, "757cf787277df0f9e186eb5871a94d4f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{constructorConstructor}, this, changeQuickRedirect, false, "757cf787277df0f9e186eb5871a94d4f");
                return;
            }
            this.constructorConstructor = constructorConstructor;
        }

        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Type collectionType = typeToken.getType();
            Class<? super T> rawType = typeToken.getRawType();

            // Null tells Gson to try the next factory; maps, arrays and plain objects all go that
            // way, since their raw class is not a Collection.
            if (!Collection.class.isAssignableFrom(rawType)) {
                return null;
            }


            // For List<Poi> this gives Poi; a raw List gives Object.
            Type elementType = $Gson$Types.getCollectionElementType(collectionType, rawType);
            TypeAdapter<Object> elementTypeAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
            ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

            return (TypeAdapter<T>) new Adapter<Object>(gson, elementType, elementTypeAdapter, (ObjectConstructor<Collection<Object>>) constructor);
        }

        private final class Adapter<E> extends TypeAdapter<Collection<E>> {

            public TypeAdapter<E> elementTypeAdapter;
            public ObjectConstructor<? extends Collection<E>> constructor;

            public Adapter(Gson context, Type elementType,
                           TypeAdapter<E> elementTypeAdapter,
                           ObjectConstructor<? extends Collection<E>> constructor) {
                if (PatchProxy.isSupport(new Object[]{CollectionTypeAdapterFactory.this, context, elementType, elementTypeAdapter, constructor}, this, changeQuickRedirect, false, "92a68e5dc6d94ea2d2320685a134fece", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{CollectionTypeAdapterFactory.this, context, elementType, elementTypeAdapter, constructor}, this, changeQuickRedirect, false, "92a68e5dc6d94ea2d2320685a134fece");
                    return;
                }
                // The wrapper lets write use each element's runtime class, and gives reportRaptor
                // a field named type that holds the element type.
                this.elementTypeAdapter =
                        new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter, elementType);
                this.constructor = constructor;
            }

            @Override
            public final Collection<E> read(JsonReader in) throws IOException {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "16cf4fbdd52352a160bb3efce94cbf71", 4611686018427387904L)) {
                    return (Collection<E>) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "16cf4fbdd52352a160bb3efce94cbf71");
                }
                // A JSON null is consumed, reported, and replaced with a fresh empty collection; a
                // field absent from the JSON is never read here and keeps whatever value the
                // object already had.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    reportRaptor();
                    return constructor.construct();
                }

                Collection<E> collection = constructor.construct();
                // Any token other than an array or null makes beginArray throw
                // IllegalStateException, which Gson's fromJson surfaces as JsonSyntaxException.
                in.beginArray();
                while (in.hasNext()) {
                    // Items, JSON nulls included, go through the element adapter and are added in
                    // array order.
                    E instance = elementTypeAdapter.read(in);
                    collection.add(instance);
                }
                in.endArray();
                return collection;
            }

            /**
             * Sends one sample of value 1 under json_list_null, tagged with the element type's
             * toString (default_type if the field lookup gives null) and with poiType retail,
             * waimai, or default_type when PoiManager has no current Poi, then logs the type. A
             * new MetricMonitorService is built for each report.
             */
            private void reportRaptor() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38c14fc18eb3c2bd927ab4c88778cc00", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38c14fc18eb3c2bd927ab4c88778cc00");
                    return;
                }
                String type = "default_type";
                Object o = ReflectionHelper.getFieldValue(elementTypeAdapter, "type");
                if (o != null) {
                    type = o.toString();
                }
                MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
                List<Float> l = new ArrayList<>();
                int value = 1;
                l.add((float) value);
                metricMonitorService.addValues("json_list_null", l);
                metricMonitorService.addTags("type", type);
                Poi poi = PoiManager.getInstance().getPoi();
                String poiType = "default_type";
                if (poi != null) {
                    poiType = poi.isRetail() ? "retail" : "waimai";
                }
                metricMonitorService.addTags("poiType", poiType);
                metricMonitorService.send();
                AppLogger.logInfo(TAG, type);
            }

            @Override
            public final void write(JsonWriter out, Collection<E> collection) throws IOException {
                if (PatchProxy.isSupport(new Object[]{out, collection}, this, changeQuickRedirect, false, "c828593676d0473008a4f05e79777ee4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{out, collection}, this, changeQuickRedirect, false, "c828593676d0473008a4f05e79777ee4");
                    return;
                }
                // Null is written as JSON null, not [], so reading it back through this adapter
                // gives an empty collection instead of null.
                if (collection == null) {
                    out.nullValue();
                    return;
                }

                out.beginArray();
                for (E element : collection) {
                    elementTypeAdapter.write(out, element);
                }
                out.endArray();
            }
        }
    }


    /**
     * Wraps the element adapter: reads pass straight to the delegate, while writes may switch to
     * the adapter for the value's runtime class so that subclass fields are written.
     */
    static final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Gson context;
        public TypeAdapter<T> delegate;
        public Type type;

        public TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
            if (PatchProxy.isSupport(new Object[]{context, delegate, type}, this, changeQuickRedirect, false, "00e90ecb55aa89c266096ddc28bc2b48", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, delegate, type}, this, changeQuickRedirect, false, "00e90ecb55aa89c266096ddc28bc2b48");
                return;
            }
            this.context = context;
            this.delegate = delegate;
            this.type = type;
        }

        @Override
        public final T read(JsonReader in) throws IOException {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "038351ba6756000b0881aba9504419cf", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "038351ba6756000b0881aba9504419cf");
            }
            return delegate.read(in);
        }

        @Override
        public final void write(JsonWriter out, T value) throws IOException {
            if (PatchProxy.isSupport(new Object[]{out, value}, this, changeQuickRedirect, false, "d75bd56d22e3b54c6fa1f102ac2aecfd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{out, value}, this, changeQuickRedirect, false, "d75bd56d22e3b54c6fa1f102ac2aecfd");
                return;
            }
            // Example with declared type Animal and value a Dog: a non-reflective Dog adapter
            // wins; if Dog's is reflective but Animal's is not, the Animal adapter is kept; if
            // both are reflective, Dog's adapter writes Dog's extra fields. When the value's class
            // equals the declared class, getClass returns that same Class object, the identity
            // check fails and the delegate writes.
            TypeAdapter chosen = delegate;
            Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
            if (runtimeType != type) {
                TypeAdapter runtimeTypeAdapter = context.getAdapter(TypeToken.get(runtimeType));
                if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = runtimeTypeAdapter;
                } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = delegate;
                } else {
                    chosen = runtimeTypeAdapter;
                }
            }
            chosen.write(out, value);
        }

        /**
         * Only a plain Class or a type variable is replaced by the value's class; a
         * ParameterizedType such as List<String> is kept, and a null value keeps the declared
         * type.
         */
        private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
            if (PatchProxy.isSupport(new Object[]{type, value}, this, changeQuickRedirect, false, "6398d6cc7ce0184f73abbaa483f8a583", 4611686018427387904L)) {
                return (Type) PatchProxy.accessDispatch(new Object[]{type, value}, this, changeQuickRedirect, false, "6398d6cc7ce0184f73abbaa483f8a583");
            }
            if (value != null
                    && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
                type = value.getClass();
            }
            return type;
        }
    }
}
