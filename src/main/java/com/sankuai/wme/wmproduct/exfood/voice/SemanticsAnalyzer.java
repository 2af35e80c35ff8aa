/*
 * Sends food text to the analysis endpoint and reports the outcome to a single AnalysisCallback.
 * Empty input fails at once, without any request. Otherwise the text goes out through WMNetwork
 * under the caller's tag. The reply, or a network error, is reported to both the monitoring chain
 * and the callback. Monitoring reports are sent only while a callback is set. Nothing in this
 * class calls onAnalysisEmpty.
 */
package com.sankuai.wme.wmproduct.exfood.voice;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;

import java.util.HashMap;
import java.util.Map;

public final class SemanticsAnalyzer {

    static {
        Paladin.record(4603428523814574351L);
    }

    /**
     * Read when the reply arrives rather than when the request is sent, so changing it in between
     * changes who is notified.
     */
    public AnalysisCallback callback;

    private void setCallback(AnalysisCallback callback) {
        this.callback = callback;
    }

    public void analyze(final String content, String tag) {
        Map<String, String> params = new HashMap<>();
        // A null or empty string fails here without a network call.
        if (TextUtils.isEmpty(content)) {
            if (callback != null) {
                callback.onAnalysisFail();
            }
            return;
        }
        // The whole text is sent as the single form field "nameAndPrice"; the name and price come
        // back as separate fields of AnalysisResult.
        params.put("nameAndPrice", content);
        WMNetwork
                .request(WMNetwork.getService(SemanticsAnalysisService.class).getParams(params), new ResponseSubscriber<SemanticsAnalysisResponse>() {
                    @Override
                    public final void onSuccess(SemanticsAnalysisResponse response) {
                        if (callback != null) {
                            // A null body and a null data object are reported under different
                            // monitoring types, so the two failures can be told apart.
                            if (response == null) {
                                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_voice_analysis", "type_analysis_none_response_fail", ""));
                                callback.onAnalysisFail();
                                return;
                            }
                            SemanticsAnalysisResponse.AnalysisResult result = response.data;
                            if (result == null) {
                                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_voice_analysis", "type_analysis_none_response_data_fail", ""));
                                callback.onAnalysisFail();
                                return;
                            }
                            ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_food", "food_voice_analysis", "type_analysis_success", null));
                            // The original input text is passed back with the result.
                            callback.onAnalysisSuccess(result, content);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper errorResponseWrapper) {
                        if (callback != null) {
                            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_voice_analysis", "type_analysis_net_fail", errorResponseWrapper.toString()));
                            callback.onAnalysisFail();
                        }
                        // Runs even when no callback is set, so the base error handling always
                        // happens.
                        super.handleError(errorResponseWrapper);
                    }

                }, tag)
        ;
    }

    /**
     * Receives the outcome of analyze(): success with the parsed result and the input text, or
     * failure.
     */
    public interface AnalysisCallback {

        void onAnalysisSuccess(SemanticsAnalysisResponse.AnalysisResult analysisResult, String content);

        void onAnalysisFail();

        void onAnalysisEmpty();
    }
}
