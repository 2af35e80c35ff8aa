/*
 * Writes each recording to a JSON array file at one fixed path. Starting a recording opens the
 * file fresh, writes "[" and a zero-time "开始" instant event. send appends events and, when told
 * the recording ended, writes "]" and closes the file. Stopping, or failing to open the file,
 * shows a notification. Its "start" button records again over the same file, and its "close"
 * button clears the active tracer. init starts recording at once.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.dev.WeaverDev;
import com.sankuai.common.utils.CloseUtils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Trace2FileImpl extends AbstractTracer {

    public BufferedOutputStream outputStream;
    public final byte[] SEP = ",\n".getBytes(StandardCharsets.UTF_8);
    public final String mOutputPath;

    public Trace2FileImpl(@NonNull Context context, @NonNull String outputPath) {
        super(context);
        mOutputPath = outputPath;
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    @Override
    public void send(TraceEvent[] trace, boolean end) {
        try {
            if (trace != null){
                for (TraceEvent event : trace) {
                    // The separator goes before each event because the start event was already
                    // written, so the array stays valid: "[\n{start},\n{e1},\n{e2}]".
                    outputStream.write(SEP);
                    outputStream.write(event.toJSON().toString().getBytes());
                }
                outputStream.flush();
            }
            // end may come with a null trace, in which case only the closing bracket is written;
            // the stream is then dropped so the next recording opens a new one.
            if (end){
                outputStream.write("]".getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
                outputStream.close();
                outputStream = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRecording(boolean recording) {
        if (recording){
            try {
                // FileOutputStream without append truncates, so each new recording overwrites the
                // previous file.
                outputStream = new BufferedOutputStream(new FileOutputStream(mOutputPath));
                outputStream.write("[\n".getBytes(StandardCharsets.UTF_8));
                outputStream.write(TraceEvent.ofZero().setPh("I").setName("开始").toJSON().toString().getBytes(StandardCharsets.UTF_8));
            } catch (Throwable e) {
                e.printStackTrace();
                CloseUtils.closeQuietly(outputStream);
                outputStream = null;
                // Forcing recording to false means the superclass sees recording as off and the
                // restart notification below is shown.
                recording = false;
            }
        }
        super.setRecording(recording);
        if (!recording){
            Map<String,Runnable> actions = new HashMap<>();
            actions.put("start", new Runnable() {
                @Override
                public void run() {
                    setRecording(true);
                }
            });
            actions.put("close", new Runnable() {
                @Override
                public void run() {
                    WeaverDev.sWeaverDev.changeTracer(null);
                }
            });
            notification.show("点击start，重新开始录制" , actions);
        }

    }

    @Override
    public void init() throws Exception {
        super.init();
        setRecording(true);
    }

    @Override
    public void close() {
        super.close();
        // Closes a stream that is still open when the tracer shuts down before the recording was
        // ended.
        CloseUtils.closeQuietly(outputStream);
    }
}
