/*
 * Keeps the global registry of table mappers and the change notifications for each table. init
 * must run first to store the delegate and the table class names. The first getInstance call then
 * builds the singleton, which registers mappers for Table classes that PluginManager finds and for
 * the names given to init. Observers register per bean class name. Notify calls post a message to
 * the main looper, which marks the table's observable changed and notifies it, so observers run on
 * the main thread. Repeated notifications still pending for one table collapse into one.
 */
package com.sankuai.wme.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.db.annotations.Table;
import com.sankuai.wme.db.mapper.EntityMapper;
import com.sankuai.wme.db.mapper.TableMapper;
import com.sankuai.wme.plugin.PluginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unused")
public class DbManager {

    public static BaseDbHelper dbHelperDelegate;

    public volatile static DbManager instance;

    static {
        Paladin.record(6124807907790947897L);
    }

    /**
     * Only stores the values. The singleton reads tableClassNames once when it is built, so names
     * passed after the first getInstance call are never registered.
     */
    public static void init(@NonNull BaseDbHelper dbHelperDelegate, @Nullable ArrayList<String> tableClassNames) {
        DbManager.dbHelperDelegate = dbHelperDelegate;
        DbManager.tableClassNames = tableClassNames;
    }

    public static @NonNull BaseDbHelper getDbHelperDelegate() {
        if (dbHelperDelegate == null) {
            throw new RuntimeException("you should invoke DBManager.init() first");
        }
        return dbHelperDelegate;
    }
    public static ArrayList<String> tableClassNames;

    public DbManager() {
        registerTables(PluginManager.getClasses(getContext(), Table.class.getName()));
        registerTables(tableClassNames);
        // 数据库相关观察者，处理异步。
        handler = new ObserverHandler(Looper.getMainLooper());
    }

    private Context getContext() {
        return getDbHelperDelegate().getContext();
    }

    /**
     * A class that cannot be loaded is skipped in debug mode; otherwise the constructor fails with
     * a RuntimeException. A name registered twice replaces the earlier mapper under the same key.
     */
    private void registerTables(ArrayList<String> classNames) {
        if (classNames != null) {
            for (String className : classNames) {
                getDbHelperDelegate().logMessage("className:" + className);
                try {
                    Class clazz = Class.forName(className);
                    createMapper(clazz);
                } catch (ClassNotFoundException e) {
                    if (!AppEnv.isDebugMode()) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }


    /**
     * Double-checked locking: instance is volatile, so a thread that reads it as non-null sees a
     * fully constructed manager.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null)
                    instance = new DbManager();
            }
        }
        return instance;
    }

    private <T> TableMapper<T> createMapper(final Class<T> beanClass) {
        EntityMapper<T> tableMapper = new EntityMapper<>(beanClass);
        putMapper(beanClass, tableMapper);
        return tableMapper;
    }

    private <T> void putMapper(@NonNull final Class<T> beanClass, @NonNull final TableMapper<T> tableMapper) {
        tableMappers.put(beanClass.getName(), tableMapper);
    }

    /**
     * Lookup uses the fully qualified class name. On a miss it builds an EntityMapper and stores
     * it, replacing any mapper stored for the same name in the meantime.
     */
    @SuppressWarnings("unchecked")
    public final <T> TableMapper<T> getMapper(final Class<T> beanClass) {
        TableMapper tableMapper = tableMappers.get(beanClass.getName());
        if (tableMapper == null) {
            tableMapper = createMapper(beanClass);
        }
        return tableMapper;
    }

    private List<TableMapper> getMappers() {
        return new ArrayList<>(tableMappers.values());
    }

    /**
     * Observable.setChanged is protected in java.util. This public override lets ObserverHandler
     * mark the observable changed; otherwise notifyObservers would skip every observer.
     */
    static final class TableObservable extends Observable {
        /**
         * Holds the last value given to notifyObserversWithValue. Plain notifyObservers leaves it
         * unchanged, so observers receive the earlier value again.
         */
        public long value;

        private TableObservable() {
        }

        @Override
        public final void setChanged() {
            super.setChanged();
        }
    }

    /**
     * Handler to notify table change.
     */
    private static final class ObserverHandler extends Handler {
        public ObserverHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Runs on the main looper, so observers are called on the main thread.
            TableObservable observable = (TableObservable) msg.obj;

            observable.setChanged();
            observable.notifyObservers(observable.value);
        }
    }

    public ConcurrentHashMap<String, TableObservable> observers = new ConcurrentHashMap<>();
    public Map<String, TableMapper> tableMappers = new ConcurrentHashMap<>();

    public Handler handler;

    private <T> Class<T> resolveClass(Class<T> clazz) {
        return clazz;
    }

    private int getVersion() {
        return getDbHelperDelegate().getVersion();
    }

    /**
     * addObserver
     *
     * @param beanClass table bean class
     * @param observer  Observer
     */
    public final void addObserver(final Class beanClass, final Observer observer) {
        String name = beanClass.getName();
        TableObservable observable = observers.get(name);
        if (observable == null) {
            observable = new TableObservable();
        }
        // putIfAbsent makes threads that race on the same name share a single observable, so no
        // observer is added to a copy that gets thrown away.
        TableObservable existing = observers.putIfAbsent(name, observable);
        if (existing != null) {
            observable = existing;
        }
        observable.addObserver(observer);
    }

    /**
     * remove Observer
     *
     * @param beanClass table bean class
     * @param observer  Observer
     */
    public final void removeObserver(final Class beanClass, final Observer observer) {
        String name = beanClass.getName();
        TableObservable observable = observers.get(name);
        if (observable == null) {
            return;
        }
        // The observable stays in the map even after its last observer is removed.
        observable.deleteObserver(observer);
    }

    /**
     * notifyObservers
     *
     * @param beanClass table bean class
     */
    final void notifyObserversWithValue(final Class beanClass, long value) {
        getDbHelperDelegate().logMessage("notifyObservers beanClass:" + beanClass);
        TableObservable observable = observers.get(beanClass.getName());
        if (observable != null) {
            int hashCode = observable.hashCode();
            handler.removeMessages(hashCode);
            // The value is written to the shared observable and not to the message, so a callback
            // reads whatever value is newest when it runs.
            observable.value = value;
            Message message = handler.obtainMessage(hashCode);
            message.obj = observable;
            handler.sendMessage(message);
        }
    }

    /**
     * Same coalescing as notifyObserversWithValue, but the stored value is left unchanged.
     */
    public final void notifyObservers(final Class beanClass) {
        getDbHelperDelegate().logMessage("notifyObservers beanClass:" + beanClass);
        TableObservable observable = observers.get(beanClass.getName());
        if (observable != null) {
            int hashCode = observable.hashCode();
            handler.removeMessages(hashCode);
            Message message = handler.obtainMessage(hashCode);
            message.obj = observable;
            handler.sendMessage(message);
        }
    }
}
