/*
 * Builds a draggable floating button that starts or stops V8 profiling through a ProfilerService
 * bound by setCurrentRuntime. Until a runtime has been bound, a tap shows the toast "不是MSC页面".
 * Once bound, the service's state listener sets the button label to "结束录制" or "开始录制" through
 * MainThread2.
 */
package com.meituan.msc.dev.devtools.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.dev.utils.UIUtils2;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.service.ProfilerService;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class V8ProfilerControllerView extends FloatView {

    private final TextView statusText;
    private ProfilerService profilerService;

    public V8ProfilerControllerView(Context context) {
        super(context);

        // Passing this as the root attaches the inflated layout as the button's child, which is
        // why the status text is found in the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.msc_profiler_controller_view, this);
        statusText = view.findViewById(R.id.tv_performance_start_profiling);

        // 设置单击事件
        setOnSingleClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (profilerService == null) {
                    UIUtils2.showToast("不是MSC页面");
                    return;
                }

                // The call depends on isRecording(). When it is true, startRecording is called
                // with the cache directory path from PerfDebugSettings. When it is false,
                // stopRecording is called.
                if (profilerService.isRecording()) {
                    String cacheDirPath = PerfDebugSettings.getCacheDirPath();
                    profilerService.startRecording(cacheDirPath);
                } else {
                    profilerService.stopRecording();
                }
            }
        });
    }

    /**
     * A null engine context leaves any previously bound service and its listener in place.
     */
    public void setCurrentRuntime(EngineContext engineContext) {
        if (engineContext == null) {
            return;
        }

        // The service is the mapView field of the app service module's service engine.
        this.profilerService = engineContext.getModule(AppServiceModule.class).getServiceEngine().mapView;
        this.profilerService.stateListener = new ProfilerService.ProfilerStateListener() {
            @Override
            public void onRecordingStarted(ProfilerService service) {
                // The label change is posted through MainThread2.runOnMainThread instead of being
                // set directly in the callback.
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText("结束录制");
                    }
                });
            }

            @Override
            public void onRecordingStopped(ProfilerService service) {
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        statusText.setText("开始录制");
                    }
                });
            }
        };
        // This brings the label in line with the service's current state right away, without
        // waiting for the next start or stop callback.
        if (this.profilerService != null) {
            if (profilerService.isRecording()) {
                statusText.setText("结束录制");
            } else {
                statusText.setText("开始录制");
            }
        }
    }

    private void updateButtonText() {
        if (profilerService == null) {
            return;
        }

        if (profilerService.isRecording()) {
            statusText.setText("结束录制");
        } else {
            statusText.setText("开始录制");
        }
    }

    @Override
    public final int getInitialY() {
        return super.getInitialY() * 2;
    }
}
