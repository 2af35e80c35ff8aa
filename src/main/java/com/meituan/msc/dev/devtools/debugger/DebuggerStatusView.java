/*
 * Shows a debugger's connection state and server health as two colored dots with labels, plus
 * finish, refresh and inspect-finish buttons, inside a status container of the host activity's
 * DebugView. Each show* method first calls attachToDebugView, which queues the insertion of this
 * view on the main thread, and then queues its own text, color and button changes there too. The
 * attached flag is shared by the attach and remove paths and is checked again inside each queued
 * runnable, so repeated show* calls add the view at most once while it stays attached. The context
 * must be an Activity, because it is cast to one to find the DebugView.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.ContainerControllerAop;
import com.meituan.msc.dev.devtools.ui.DebugView;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DebuggerStatusView extends FrameLayout {
    public static final String TAG = "DebuggerStatusView";
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final ImageView connectStatusCircle;
    public final TextView connectStatusText;
    public final ImageView serverStatusCircle;
    public final TextView serverStatusText;
    public final TextView finishButton;
    public final TextView refreshButton;
    public final TextView finishInspectButton;
    /**
     * True only after this view has been added to the DebugView container; it is changed only
     * inside main-thread runnables, but read both before posting and again inside them.
     */
    public boolean attached = false;
    public final LinearLayout widgetLayout;

    static {
        Paladin.record(5274099964810603084L);
    }

    public DebuggerStatusView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Inflates the status layout into this FrameLayout itself, which is why the findViewById
        // calls below find its children.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.msc_debugger_status), this);
        connectStatusCircle = findViewById(R.id.connect_status_circle);
        connectStatusText = findViewById(R.id.connect_status_text);
        serverStatusCircle = findViewById(R.id.server_status_circle);
        serverStatusText = findViewById(R.id.server_status_text);
        finishButton = findViewById(R.id.debugger_finish_btn);
        refreshButton = findViewById(R.id.debugger_refresh_btn);
        finishInspectButton = findViewById(R.id.debugger_finish_inspect_btn);
        widgetLayout = findViewById(R.id.layout_widget);
        // Starting state is not-connected text and gray dots for both rows; the casts below assume
        // the dot backgrounds are GradientDrawable shapes, otherwise a ClassCastException is
        // thrown during construction.
        connectStatusText.setText(R.string.msc_debugger_status_not_connect);
        serverStatusText.setText(R.string.msc_debugger_status_not_connect);
        ((GradientDrawable) connectStatusCircle.getBackground()).setColor(Color.GRAY);
        ((GradientDrawable) serverStatusCircle.getBackground()).setColor(Color.GRAY);
    }


    public final void showConnected() {
        // The attach runnable is queued before the state runnable below, so the view is placed
        // first; if no DebugView exists yet, the state still changes on the detached view and a
        // later show* call retries the attach.
        attachToDebugView();
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                // Finish and refresh are shown only in the connected state; the connecting and
                // disconnected states hide them again with GONE.
                finishButton.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.VISIBLE);
                connectStatusText.setText(R.string.msc_debugger_status_connected);
                setCircleColor(connectStatusCircle, Color.GREEN);
            }
        });
    }

    private void showConnecting() {
        attachToDebugView();
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                // Connecting hides the buttons and marks the connection dot yellow; the server row
                // is left as it was.
                finishButton.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);
                connectStatusText.setText(R.string.msc_debugger_status_connecting);
                setCircleColor(connectStatusCircle, Color.YELLOW);
            }
        });
    }

    public final void showDisconnected() {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped; the same guard opens several methods in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da3172fa893d02b2bc7bf9156233ae8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da3172fa893d02b2bc7bf9156233ae8c");
            return;
        }
        attachToDebugView();
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                finishButton.setVisibility(View.GONE);
                refreshButton.setVisibility(View.GONE);
                connectStatusText.setText(R.string.msc_debugger_status_disconnected);
                // Only the connection row changes here; the server dot keeps whatever healthy or
                // error color it last had.
                setCircleColor(connectStatusCircle, Color.RED);
            }
        });
    }

    public final void showServerHealthy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aa3676a41ecfcf90a6db5d361da9780", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aa3676a41ecfcf90a6db5d361da9780");
            return;
        }
        attachToDebugView();
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                // The server row is independent of the connection row, so neither the connection
                // dot nor the buttons change here.
                serverStatusText.setText(R.string.msc_debugger_server_healthy);
                setCircleColor(serverStatusCircle, Color.GREEN);
            }
        });
    }

    public final void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15560a8255df8f8c5a1db52140b91920", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15560a8255df8f8c5a1db52140b91920");
            return;
        }
        attachToDebugView();
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                serverStatusText.setText(R.string.msc_debugger_server_error);
                setCircleColor(serverStatusCircle, Color.RED);
            }
        });
    }

    public void setOnDebuggerFinishListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "43081f970233ac2bda56e892320af20d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "43081f970233ac2bda56e892320af20d");
            return;
        }
        // A null listener is ignored rather than clearing the current one, so this method cannot
        // remove a finish handler once set.
        if (listener != null) {
            finishButton.setOnClickListener(listener);
        }
    }

    public void setOnDebuggerRefreshListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d98bcd7669e253039bfc2070f8e8ad5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d98bcd7669e253039bfc2070f8e8ad5e");
            return;
        }
        // Same null rule as the finish listener: passing null leaves any existing refresh handler
        // in place.
        if (listener != null) {
            refreshButton.setOnClickListener(listener);
        }
    }

    public void setOnDebuggerInspectFinishListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ed0b4d2eb4e1655118a4f0d205809dcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ed0b4d2eb4e1655118a4f0d205809dcc");
            return;
        }
        // Same null rule again for the inspect-finish button.
        if (listener != null) {
            finishInspectButton.setOnClickListener(listener);
        }
    }

    /**
     * Removes this view from the debug view's status container on the main thread.
     */
    private void removeFromDebugView() {
        // Exits without posting when not attached; the flag is checked again inside the runnable
        // because it may change before the runnable runs.
        if (!attached) return;
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (!attached) return;
                DebugView debugView = ((Activity) context).findViewById(ContainerControllerAop.debugViewId);
                if (debugView != null) {
                    FrameLayout container = debugView.findViewById(R.id.debugger_status_container);
                    // Removes every child of the container, not just this view; if the DebugView
                    // is not found, attached stays true.
                    container.removeAllViews();
                    attached = false;
                }
            }
        });
    }

    private void attachToDebugView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d2c4cf4937589cee7680b0f6d7500ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d2c4cf4937589cee7680b0f6d7500ba");
            return;
        }
        // Skips queuing a runnable when already attached, so frequent show* calls cost nothing
        // once the view is in place.
        if (attached) return;
        MainThread2.postToMainThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        // Rechecked here because several attach runnables can be queued before the
                        // first one sets the flag; without it the second addView would fail
                        // because the view already has a parent.
                        if (attached) return;
                        // The DebugView is found by the id held in ContainerControllerAop; when it
                        // is absent, attached stays false so the next call tries again.
                        DebugView debugView = ((Activity) context).findViewById(ContainerControllerAop.debugViewId);
                        if (debugView != null) {
                            FrameLayout container = debugView.findViewById(R.id.debugger_status_container);
                            container.addView(DebuggerStatusView.this);
                            attached = true;
                        }
                    }
                }
        );
    }

    /**
     * Unlike the show* methods, this neither attaches nor posts to the main thread, so callers
     * must already be on the UI thread; the new value is also logged.
     */
    public final void setInspectEnabled(boolean enabled) {
        finishInspectButton.setVisibility(enabled ? VISIBLE : GONE);
        ReporterLogger.log("[DebuggerStatusView@toggleInspectEnable]", enabled);
    }

    private void setCircleColor(ImageView imageView, int color) {
        if (PatchProxy.isSupport(new Object[]{imageView, Integer.valueOf(color)}, this, changeQuickRedirect, false, "5614533fe2507232258053bf3e75993f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageView, Integer.valueOf(color)}, this, changeQuickRedirect, false, "5614533fe2507232258053bf3e75993f");
            return;
        }
        // A null view is skipped, and so is a null background; any other background that is not a
        // GradientDrawable would fail the cast.
        if (imageView == null) {
            return;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) imageView.getBackground();
        if (gradientDrawable != null) {
            gradientDrawable.setColor(color);
        }
    }

    public final void setWidgetVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (visible ? 1 : 0))}, this, changeQuickRedirect, false, "941de66ee8265ee5e0ab97dba187ebd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (visible ? 1 : 0))}, this, changeQuickRedirect, false, "941de66ee8265ee5e0ab97dba187ebd6");
            return;
        }
        // GONE rather than INVISIBLE, so the hidden widget row takes no layout space.
        widgetLayout.setVisibility(visible ? VISIBLE : GONE);
    }
}
