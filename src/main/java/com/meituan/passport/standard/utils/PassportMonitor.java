/*
 * Samples four kinds of events and hands each sampled one to MetricReporter.reportSampled: logout,
 * request plugin time, response plugin time and oversized requests. Every method reads an integer
 * rate from StdMonitorHornUtils. It reports only when random.nextInt(100000) falls below that
 * rate. It passes one tag map as both the JSON body and the extra tags, with toRatio of the rate
 * as the sample rate.
 */
package com.meituan.passport.standard.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 *  统计埋点工具类
 */
public final class PassportMonitor {

    public static final String businessVersion = "1";
    /**
     * Unseeded, so each process start draws its own sequence.
     */
    public static final Random random = new Random();
    public static final String logoutBizName = "biz_passport_std_logout";
    //请求插件处理的时长
    public static final String requestPluginBizName = "biz_passport_std_request_plugin_time";
    //响应插件处理的时长
    public static final String responsePluginBizName = "biz_passport_std_response_plugin_time";
    //响应请求数据量过大时上报log
    public static final String requestOversizeBizName = "biz_passport_std_request_oversize";


    public static void reportLogout(String url,String status,String requestEncryptType ){
        int sampleRate = StdMonitorHornUtils.getStdLogout();
        // With a rate of 500, draws 0 to 499 pass, about 0.5% of calls; a rate of 0 never reports,
        // and 100000 or more always does.
        if(random.nextInt(100000) < sampleRate){
            Map<String,Object> map = new HashMap<>();
            map.put("code",status);
            map.put("URL",url);
            map.put("networkType",requestEncryptType);
            // The value 1 counts a single logout; the same map serves as body and tags, so the $sr
            // entry lands in both.
            MetricReporter.reportSampled(PassportMonitor.logoutBizName, map, 1, map, StdMonitorHornUtils.toRatio(sampleRate));
        }
    }

    public static void reportRequestPlugin(String url,boolean handle, double timeCost, String requestEncryptType){
        int sampleRate;
        // Handled and unhandled requests read separate rates, so each case is sampled on its own.
        if(handle){
            sampleRate = StdMonitorHornUtils.getStdRequestHitTime();
        }else{
            sampleRate = StdMonitorHornUtils.getStdRequestNotHitTime();
        }
        if(random.nextInt(100000) < sampleRate){
            Map<String,Object> map = new HashMap<>();
            map.put("type",url);
            // Stored as a Boolean; the Raptor tag receives it as "true" or "false".
            map.put("handle",handle);
            map.put("networkType",requestEncryptType);
            map.put("businessVersion",businessVersion);
            MetricReporter.reportSampled(PassportMonitor.requestPluginBizName, map, timeCost, map, StdMonitorHornUtils.toRatio(sampleRate));
        }
    }

    public static void reportResponsePlugin(String url,String storedStatus, double timeCost, boolean handle,String requestEncryptType){
        int sampleRate;
        if(handle){
            sampleRate = StdMonitorHornUtils.getStdResponseHitTime();
        }else{
            sampleRate = StdMonitorHornUtils.getStdResponseNotHitTime();
        }
        if(random.nextInt(100000) < sampleRate ){
            Map<String,Object> map = new HashMap<>();
            map.put("type",url);
            // Here the handle tag carries storedStatus; the boolean only picks which rate applies.
            map.put("handle",storedStatus);
            map.put("networkType",requestEncryptType);
            map.put("businessVersion",businessVersion);
            MetricReporter.reportSampled(PassportMonitor.responsePluginBizName, map, timeCost, map, StdMonitorHornUtils.toRatio(sampleRate));
        }
    }

    public static void reportRequestOversize(int size,String identity, String requestEncryptType){
        int sampleRate = StdMonitorHornUtils.getStdRequestOversize();
        if(random.nextInt(100000) < sampleRate){
            Map<String,Object> map = new HashMap<>();
            // Size goes under the code tag and identity under URL, reusing the tag names from the
            // logout report.
            map.put("code",size);
            map.put("URL",identity);
            map.put("networkType",requestEncryptType);
            MetricReporter.reportSampled(PassportMonitor.requestOversizeBizName, map, 1, map, StdMonitorHornUtils.toRatio(sampleRate));
        }
    }
}
