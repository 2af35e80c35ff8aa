/*
 * Runs a one-shot network and device diagnosis built from a set of strategies: four built-in ones,
 * plus any classes registered statically, which the constructor instantiates by reflection. start
 * moves the instance from idle to running and calls diagnose on each strategy. checkCompletion
 * gathers every strategy's result into a JSON array once all have finished or errored. The final
 * string goes to each added DiagnosticCallback and then to the static OnCompleteListener.
 * Registered classes, their callbacks, the uuid and the listener are static and shared by every
 * instance.
 */
package com.sankuai.meituan.waimai.networkdiagnostic.library;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.BasicInfoStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.CheckCDNStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.CheckHttpsStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.DiagnoseStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.PingDomainStrategy;
import com.sankuai.meituan.waimai.networkdiagnostic.library.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * 网络及设备信息诊断
 */

public final class NetworkDiagnostic {
    /**
     * States only advance from idle to running to finished, and nothing resets them, so an
     * instance diagnoses at most once.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISHED = 2;
    /**
     * A HashSet, so strategies run and their results are collected in no fixed order.
     */
    public Set<DiagnoseStrategy> strategies;
    public int state = STATE_IDLE;
    public List<DiagnosticCallback> callbacks;
    public Context appContext;
    public JSONArray resultArray;
    /**
     * Static and shared by all instances: maps a registered class to the callback set on each
     * strategy built from it, and re-registering a class replaces its callback.
     */
    public static Map<Class<? extends DiagnoseStrategy>, DiagnosticCallback> strategyCallbacks;
    public static List<Class<? extends DiagnoseStrategy>> strategyClasses;
    public static String uuid;
    /**
     * 自定义的监听序列化后的诊断结果
     */
    public static OnCompleteListener completeListener;

    static {
        Paladin.record(740802942428159423L);
    }

    /**
     * Only the application context is kept, so a null context leaves appContext null and start
     * does nothing, while strategies still receive the raw context. A registered class needs a
     * public constructor taking a Context; a reflection failure is printed, that class is skipped,
     * and the rest are still built.
     */
    public NetworkDiagnostic(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        strategies = new HashSet<>();
        if (strategyCallbacks == null) {
            strategyCallbacks = new HashMap<>();
        }
        resultArray = new JSONArray();
        callbacks = new ArrayList<>();
        addDefaultStrategies(context);
        if (strategyClasses != null && !strategyClasses.isEmpty()) {
            for (Class<? extends DiagnoseStrategy> cls : strategyClasses) {
                try {
                    DiagnoseStrategy strategy = cls.getConstructor(Context.class).newInstance(context);
                    if (strategyCallbacks != null && strategyCallbacks.containsKey(cls)) {
                        strategy.setDiagnosticCallback(strategyCallbacks.get(cls));
                    }
                    strategies.add(strategy);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean hasAppContext() {
        return appContext != null;
    }

    /**
     * 注入默认的诊断策略
     *
     * @param context
     */
    private NetworkDiagnostic addDefaultStrategies(Context context) {
        // Each built-in strategy is linked back to this instance through addStrategy, and the
        // chain works because addStrategy returns this.
        return addStrategy(new BasicInfoStrategy(context))
                .addStrategy(new PingDomainStrategy(context))
                .addStrategy(new CheckHttpsStrategy(context))
                .addStrategy(new CheckCDNStrategy(context));
    }

    /**
     * Affects only instances created afterwards. Registering the same class twice lists it twice,
     * so it is instantiated twice, while the map keeps only the last callback.
     */
    public static synchronized void registerStrategy(Class<? extends DiagnoseStrategy> clazz, DiagnosticCallback callback) {
        if (strategyClasses == null) {
            strategyClasses = new ArrayList<>();
        }
        strategyClasses.add(clazz);
        if (strategyCallbacks == null) {
            strategyCallbacks = new HashMap<>();
        }
        strategyCallbacks.put(clazz, callback);
    }


    private NetworkDiagnostic addStrategy(DiagnoseStrategy strategy) {
        strategies.add(strategy);
        strategy.setNetworkDiagnostic(this);
        return this;
    }

    /**
     * Returns the first strategy whose getName equals name, compared null-safely, or null if none
     * matches.
     */
    public final DiagnoseStrategy findStrategyByName(String name) {
        DiagnoseStrategy strategy = null;
        for (DiagnoseStrategy s : strategies) {
            if (s != null && TextUtils.equals(s.getName(), name)) {
                strategy = s;
                break;
            }
        }

        return strategy;
    }

    private boolean isRunning() {
        return state == STATE_RUNNING;
    }

    private boolean isFinished() {
        return state == STATE_FINISHED;
    }


    public final NetworkDiagnostic start() {
        // Any call after the first returns at once, as does a call after stop.
        if (!isRunning() && !isFinished()) {
            // The state turns to running before the context check, so without an app context no
            // strategy runs and later calls also return immediately.
            state = STATE_RUNNING;
        } else {
            return this;
        }
        if (!hasAppContext()) {
            return this;
        }

        for (DiagnoseStrategy s : strategies) {
            s.diagnose();
        }

        return this;
    }

    /**
     * 检查诊断任务完成情况
     * 所有策略都已完成或出错时，回调诊断结果
     */
    public final void checkCompletion() {
        // Example: four strategies, three finished and one errored, give completeSize 4 and
        // allComplete true, producing a four-element JSON array that also holds the errored
        // strategy's result.
        int completeSize = 0;
        boolean allComplete = false;
        for (DiagnoseStrategy s : strategies) {
            if ((s.isFinished() || s.isErrored())) {
                completeSize++;
            }
            // Despite its name, allComplete becomes true as soon as at least one strategy has
            // finished.
            if (s.isFinished()) {
                allComplete = true;
            }
        }
        LogUtil.log("diagnostic", "----------------size: " + (strategies != null ? strategies.size() : -1) + " complete-count:", "" + completeSize, " all-complete: ", "" + allComplete);
        // With no strategies, for instance after stop has cleared them, the condition holds at
        // once and null is delivered.
        if (completeSize >= (strategies != null ? strategies.size() : -1)) {
            if (allComplete) {
                for (DiagnoseStrategy s : strategies) {
                    resultArray.put(s.getDiagnosticResult());
                }
                notifyComplete(resultArray.toString());
            } else {
                // Every strategy errored, so listeners receive null instead of a JSON string.
                notifyComplete(null);
            }
            state = STATE_FINISHED;
        }
    }


    /**
     * Instance callbacks are notified in the order they were added, then the static listener.
     */
    private void notifyComplete(String result) {
        for (DiagnosticCallback callback : callbacks) {
            callback.onComplete(result);
        }
        if (completeListener != null) {
            completeListener.onComplete(result);
        }
    }

    /**
     * 提供设置回调的方法
     * 支持注入多个诊断回调
     * 默认任务结束统一回调一次
     *
     * @param callback
     */
    public final void addCallback(DiagnosticCallback callback) {
        // Only strategies that lack a callback get this one, so the first callback added sticks to
        // each strategy, while later callbacks are kept only in the list used by notifyComplete.
        if (callback != null) {
            callbacks.add(callback);
        }
        if (strategies != null) {
            for (DiagnoseStrategy s : strategies) {
                if (s != null && !s.hasDiagnosticCallback()) {
                    s.setDiagnosticCallback(callback);
                }
            }
        }
    }

    private boolean containsCallback(DiagnosticCallback callback) {
        return callback != null && callbacks != null && callbacks.contains(callback);
    }

    /**
     * Destroys and drops every strategy and clears the static registered-class list, so later
     * instances build only the defaults, while the callback map is kept.
     */
    public final void stop() {
        if (isFinished()) {
            return;
        }
        state = STATE_FINISHED;
        if (strategies != null && strategies.size() > 0) {
            for (DiagnoseStrategy s : strategies) {
                s.destroy();
            }
            strategies.clear();
        }
        if (strategyClasses != null && strategyClasses.size() > 0) {
            strategyClasses.clear();
        }
    }

    /**
     * uuid is read and written under the class lock, whereas completeListener is set without it.
     */
    public static synchronized void setUuid(String newUuid) {
        uuid = newUuid;
    }


    public static synchronized String getUuid() {
        return uuid;
    }

    public static void setCompleteListener(OnCompleteListener completeListener) {
        NetworkDiagnostic.completeListener = completeListener;
    }
}
