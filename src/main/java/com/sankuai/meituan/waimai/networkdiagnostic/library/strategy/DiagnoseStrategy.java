// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.DiagnoseStrategy of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.strategy;

import android.content.Context;

import com.sankuai.meituan.waimai.networkdiagnostic.library.DiagnosticCallback;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One step of a network diagnosis. diagnose runs onDiagnose on its own thread; the step reports
 * what it found through publishResult and ends finished, or errored when onDiagnose throws.
 */
public abstract class DiagnoseStrategy {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_ERROR = 3;

    protected final Context context;
    private NetworkDiagnostic networkDiagnostic;
    private DiagnosticCallback diagnosticCallback;
    private final JSONObject results = new JSONObject();
    private volatile int state = STATE_IDLE;
    private Thread worker;

    public DiagnoseStrategy(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Does the checks of this step on the worker thread. */
    public abstract void onDiagnose();

    /** The step name shown to the user and used by NetworkDiagnostic.findStrategyByName. */
    public abstract String getName();

    public void setNetworkDiagnostic(NetworkDiagnostic networkDiagnostic) {
        this.networkDiagnostic = networkDiagnostic;
    }

    public void setDiagnosticCallback(DiagnosticCallback callback) {
        this.diagnosticCallback = callback;
    }

    public boolean hasDiagnosticCallback() {
        return diagnosticCallback != null;
    }

    /** Records one finding of this step and passes it on as a log line. */
    protected void publishResult(String key, String value) {
        synchronized (results) {
            try {
                results.put(key, value);
            } catch (JSONException ignored) {
                // A null key cannot be stored; the log line below still goes out.
            }
        }
        DiagnosticCallback callback = diagnosticCallback;
        if (callback != null) {
            callback.onStepLog(key + ": " + value);
        }
    }

    /** {"name": step name, "result": {key: value, ...}}. */
    public JSONObject getDiagnosticResult() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", getName());
            synchronized (results) {
                object.put("result", new JSONObject(results.toString()));
            }
        } catch (JSONException ignored) {
            // Both values are plain strings and objects, so this does not happen.
        }
        return object;
    }

    /** Starts the step once; later calls do nothing. */
    public synchronized void diagnose() {
        if (state != STATE_IDLE) {
            return;
        }
        state = STATE_RUNNING;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                DiagnosticCallback callback = diagnosticCallback;
                if (callback != null) {
                    callback.onStepStart(getName());
                }
                try {
                    onDiagnose();
                    state = STATE_FINISHED;
                } catch (Throwable t) {
                    publishResult("error", String.valueOf(t));
                    state = STATE_ERROR;
                }
                callback = diagnosticCallback;
                if (callback != null) {
                    callback.onStepResult(getDiagnosticResult().toString());
                }
                NetworkDiagnostic diagnostic = networkDiagnostic;
                if (diagnostic != null) {
                    synchronized (diagnostic) {
                        diagnostic.checkCompletion();
                    }
                }
            }
        }, "diagnose-" + getClass().getSimpleName());
        worker.start();
    }

    public boolean isRunning() {
        return state == STATE_RUNNING;
    }

    public boolean isFinished() {
        return state == STATE_FINISHED;
    }

    public boolean isErrored() {
        return state == STATE_ERROR;
    }

    /** Interrupts a running step and drops the callback. */
    public synchronized void destroy() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        diagnosticCallback = null;
        networkDiagnostic = null;
    }
}
