/*
 * Runs heap-dump analysis on the IntentService worker thread, then broadcasts the result text and
 * a collected trace to an action chosen by the caller. startAnalysis packs the dump file, the size
 * limit and the broadcast action into extras, and onHandleIntent reads them back under the same
 * keys. A stored attempt count is raised before each analysis, and when it reads 3 the dump is
 * dropped instead. Each path that passes the intent and duplicate checks ends by killing the
 * service's own process.
 */
package com.alletec.leaklink.analysis;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.alletec.leaklink.AndroidExcludedRefs;
import com.alletec.leaklink.ExcludedRefs;
import com.alletec.leaklink.HeapAnalyzer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pnf.this_.object.does.not.Exist;

import unnamed.TraceCollector;
import unnamed.AnalysisCounter;
import unnamed.MonitorInstaller;

public final class HeapAnalyzerService extends IntentService {

    private boolean analyzing = false;
    private SharedPreferences preferences;

    public HeapAnalyzerService() {
        super(HeapAnalyzerService.class.getSimpleName());
    }

    /**
     * The extra keys written here must match the ones onHandleIntent reads.
     */
    public static void startAnalysis(Context context, File file, float maxSize, String actionFilter) {
        Exist.mark(Exist.check() ? 1 : 0);
        Intent intent = new Intent(context.getApplicationContext(),HeapAnalyzerService.class);
        intent.putExtra("heapdump_extra_file",file);
        intent.putExtra("heapdump_capacity_param",maxSize);
        intent.putExtra("action_filter_key",actionFilter);
        context.getApplicationContext().startService(intent);
    }

    @Override protected final void onHandleIntent(Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (intent == null){
            return;
        }
        //初始化参数
        preferences = getSharedPreferences("probe_config", Context.MODE_PRIVATE);

        //防止重复分析
        if (!analyzing) {
            // The flag is cleared only after a finished analysis, and both paths that follow end
            // by killing the process.
            analyzing = true;
        } else {
            return;
        }

        ExcludedRefs excludedRefs = AndroidExcludedRefs.createAppDefaults().build();
        HeapAnalyzer heapAnalyzer = new HeapAnalyzer(excludedRefs);

        File heapDumpFile = ((File) intent.getSerializableExtra("heapdump_extra_file"));
        // On the third recorded attempt the dump is deleted and the count is reset without
        // analysis, so a dump that keeps failing is not retried.
        if (AnalysisCounter.getAnalysisTimes(this) == 3) {
            heapDumpFile.delete();
            AnalysisCounter.resetAnalysisTimes(this);
            Process.killProcess(Process.myPid());
            return;
        } else {
            //分析次数+1
            if (heapDumpFile.exists()) {
                // The count rises only when the dump still exists. commit() writes it
                // synchronously, so it is stored before the analysis begins.
                SharedPreferences sharedPreferences = getSharedPreferences("probe",Context.MODE_PRIVATE);
                int times = AnalysisCounter.getAnalysisTimes(this);
                times++;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("leak_file_analysis_times",times);
                editor.commit();
            }
        }
        // A missing size extra falls back to 5.
        float maxHeapSize = intent.getFloatExtra("heapdump_capacity_param", 5);
        String action = intent.getStringExtra("action_filter_key");
        long current = System.currentTimeMillis();
        Date date = new Date(current);
        String analyzResult = "analysis start: " + new SimpleDateFormat("yyyy.MM.dd.hh.mm.ss").format(date);

        MonitorInstaller.getInstance().install(this);

        ArrayList result = heapAnalyzer.analyze(heapDumpFile, maxHeapSize);
        AnalysisController.getInstance().setEnabled(false);

        // A null result replaces the whole message, including the start time.
        if (result == null) {
            analyzResult = "results is null";
        } else {
            analyzResult += "\n" + result.toString();
        }

        Intent mIntent = new Intent(action);
        mIntent.putExtra("resultKey", analyzResult);
        mIntent.putExtra("leak_analysis_trace",TraceCollector.collect());
        sendBroadcast(mIntent);
        // Deletion and the count reset happen only after the broadcast has been sent.
        heapDumpFile.delete();
        AnalysisCounter.resetAnalysisTimes(this);
        analyzing = false;
        Process.killProcess(Process.myPid());
    }
}
