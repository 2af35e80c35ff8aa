/*
 * Decides, for incoming IM messages and pass-through data messages, whether to show an online push
 * and whether to play reminder sounds, based on the "TGData" object embedded in a message's JSON
 * extension. The push check, the ring precheck and the data-message handler all begin with the
 * gray-release flag from GrayStrategyManager. When that flag is on, they combine the account's
 * reception permission, the spread rule in matchesSpreadConfig, the open chat session and a
 * reminder time window. The time window comes from the VoiceSettingManager periods or, failing
 * that, from the store status in PoiInfo. Each decision reports a metric or quality code, and two
 * logging methods rebuild the same inputs into a readable summary without changing any result. The
 * class keeps no mutable state of its own; everything it reads comes from the singletons it
 * queries.
 */
package com.sankuai.wme.im.utils;

import android.app.Application;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.im.manager.AccountPermissionManager;
import com.sankuai.wme.im.manager.FilterAccIdManager;
import com.sankuai.wme.im.manager.GrayStorageManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.manager.VoiceSettingManager;
import com.sankuai.wme.im.quality.ImQualityReporter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TG透传消息拦截工具类
 * 用于处理在线推送拦截、响铃拦截等逻辑
 */
public final class TgMessageFilter {
    
    /**
     * Log tag used by every AppLogger call in this class, so all filter decisions can be found
     * under one tag.
     */
    public static final String TAG = "IMTGFilterUtil";



    /**
     * 判断是否展示在线推送
     *
     * @param imMessage 收到的消息
     * @return true: 展示（不拦截），false: 拦截
     */
    public static boolean shouldShowOnlinePush(@Nullable IMMessage imMessage) {
        // 1. 未命中灰度不拦截
        // 2. 当前会话的消息拦截
        // 3. 其余消息判断是否包含TGData、是否有接待权限、是否命中分流、配置台是否允许展示
        Map<String, String> paramMap = new HashMap<>();
        // The channel stays -1 for a null message so the metric still gets a value; msgId is only
        // put into the parameter map when a message exists.
        short channel = -1;
        if (imMessage != null) {
            channel = imMessage.getChannel();
            paramMap.put("msgId",String.valueOf(imMessage.getMsgId()));
        }
        // 检查是否命中灰度策略
        if (!GrayStrategyManager.getInstance().isGrayEnabled()) {
            // When gray is off, the push is always shown and reason code 0 is reported with the
            // intercept flag false. Every later exit reports true with its own code: 1 for no
            // TGData, 2 for a null message or the open session, 3 for no permission, 4 for a
            // spread miss and 5 for a console block.
            RouterMetricReporter.reportOnlinePush(channel, false, 0,paramMap);
            AppLogger.logInfo(TAG, "未命中灰度，不做拦截处理");
            return true; // 未命中灰度提前返回，不进行后续判断
        }
        // The null test comes first, so isCurrentSession is never called with null here. With gray
        // on, a null message and any message of the open chat session both take the else branch
        // and are blocked.
        if(imMessage != null && !isCurrentSession(imMessage)){
            // The extension is a JSON string parsed into an object, and TGData is read from inside
            // it. When getJsonObject yields null, the message is treated as older data and the
            // push is shown.
            JsonObject extension = JsonUtils2.fromJson(imMessage.getExtension(), JsonObject.class);
            JsonObject tgData = JsonUtils2.getJsonObject(extension, "TGData");
            if(tgData == null){
                RouterMetricReporter.reportOnlinePush(channel, true, 1,paramMap);
                AppLogger.logInfo(TAG, "老数据中不包含TGData，不拦截");
                return true;
            }
            // 判断账号是否有接待权限、是否命中分流、配置台是否允许展示
            if (!AccountPermissionManager.getInstance().isPatronReceptionEnabled()) {
                // 账号没有IM权限
                RouterMetricReporter.reportOnlinePush(channel, true, 3,paramMap);
                AppLogger.logInfo(TAG, "账号没有IM权限");
                return false;
            }
            // The checks run in a fixed order (permission, spread, then the showOnlinePush flag),
            // and the first one that fails decides the reason code.
            if(!matchesSpreadConfig(tgData)){
                RouterMetricReporter.reportOnlinePush(channel, true, 4,paramMap);
                AppLogger.logInfo(TAG, "账号过滤拦截");
                return false;
            }
            String showOnlinePush = JsonUtils2.getString(tgData, "showOnlinePush");
            // Only the exact string "1" lets the push through. A missing value, "0" or any other
            // string blocks it, and TextUtils.equals tolerates a null value here.
            if(!TextUtils.equals("1", showOnlinePush)){
                RouterMetricReporter.reportOnlinePush(channel, true, 5,paramMap);
                AppLogger.logInfo(TAG, "配置台拦截");
                return false;
            }
            // Reached only when TGData exists, the account has permission, the spread rule matches
            // and showOnlinePush is "1".
            return true;
        }else{
            AppLogger.logInfo(TAG, "正常拦截");
            RouterMetricReporter.reportOnlinePush(channel, true, 2,paramMap);
            return false;
        }
    }



    /**
     * 判断消息是否通过灰度、接待权限及分流条件
     *
     * @param imMessage 收到的消息
     * @return true: 不拦截，false: 拦截
     */
    private static boolean isSpreadBlocked(@Nullable IMMessage imMessage) {
        // A true result lets the ring check continue. With gray off this always returns true, so
        // canPlayRing then depends only on the time window and the session.
        if (!GrayStrategyManager.getInstance().isGrayEnabled()) {
            return true;
        }
        // Unlike the push check, a null message returns false here, while a message without TGData
        // passes. For example, with gray on and an extension lacking TGData, the result is true
        // without any permission or spread check.
        if(imMessage != null){
            JsonObject extension = JsonUtils2.fromJson(imMessage.getExtension(), JsonObject.class);
            JsonObject tgData = JsonUtils2.getJsonObject(extension, "TGData");
            if(tgData == null){
                return true;
            }
            // 判断账号是否有接待权限
            if (!AccountPermissionManager.getInstance().isPatronReceptionEnabled()) {
                return false;
            }
            // Uses the same spread rule as the online push, but the showOnlinePush flag plays no
            // part in ringing.
            if(!matchesSpreadConfig(tgData)){
                // 不命中分流，拦截
                return false;
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * 判断当前消息在判断新消息响铃前的一些拦截条件 是否能够继续判断是否能够响铃
     * @param imMessage 当前消息
     * @return true: 可以进行新消息响铃开关判断 false: 不能进行新消息响铃判断，不能提醒这类消息
     */
    public static boolean canPlayRing(@Nullable IMMessage imMessage) {
        // 1. 首先检查时间条件
        boolean isBusinessTime = isInBusinessTime();

        // 2. 检查拦截以及分流条件
        boolean isNotBlocked = isSpreadBlocked(imMessage);

        // 3. 检查会话条件
        boolean isNotCurrentSession = !isCurrentSession(imMessage);
        // All three inputs are computed before any report is sent. Only the first failing one is
        // reported, in the order time window, spread, session, so a message failing several
        // conditions yields a single report. The session report is sent for any message in the
        // open chat, even when the notify flag below still lets it ring.
        if(!isBusinessTime){
            ImQualityReporter.reportRingCheck(0, "非营业时间/自定义时间范围");
        }else if(!isNotBlocked){
            ImQualityReporter.reportRingCheck(0, "未命中分流/无接待权限");
        }else if(!isNotCurrentSession){
            ImQualityReporter.reportRingCheck(0, "在会话页");
        }
        // A message outside the open chat always passes this step; one inside it passes only when
        // the GrayStorageManager notify flag is on. Example: in business time, not blocked, in the
        // open chat with the flag off gives false; the same message with the flag on gives true.
        boolean isNotifyEnabled = GrayStorageManager.getInstance().isNotifyEnabled() || isNotCurrentSession;
        // 只有三个条件都满足才能响铃
        boolean canPlay = isNotBlocked && isBusinessTime && isNotifyEnabled;
        return canPlay;
    }

    /**
     * 判断并执行首条消息响铃
     * 条件：包含TGData + 首条消息 + 铃声类型为2 + 首条消息铃声开关开启
     *
     * @param imMessage 收到的消息
     * @return 是否为首条消息；TGData为空或首条消息铃声开关未开启时返回 false
     */
    public static boolean playFirstMessageSound(@Nullable IMMessage imMessage) {
        // A null message is reported as a failed ring check and returns false without touching any
        // other state.
        if (imMessage != null) {
            JsonObject extension = JsonUtils2.fromJson(imMessage.getExtension(), JsonObject.class);
            JsonObject tgData = JsonUtils2.getJsonObject(extension, "TGData");
            if(tgData == null){
                ImQualityReporter.reportRingCheck(0, "TGData为空");
                return false;
            }
            // 检查首条消息标记
            boolean isFirstMsg = JsonUtils2.getBoolean(tgData, "firstMsg", false);
            if (isFirstMsg) {
                // 执行播放
                Application application = AppEnv.getApplication();
                IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                JsonObject bSoundConfig = JsonUtils2.getJsonObject(tgData, "bSoundConfig");
                AppLogger.logInfo(TAG, "新链路------bSoundConfig ："+ JsonUtils2.toJson(bSoundConfig));
                if(bSoundConfig != null){
                    String soundName = JsonUtils2.getString(bSoundConfig, "soundName");
                    String type = JsonUtils2.getString(bSoundConfig, "type");
                    String soundUrl = JsonUtils2.getString(bSoundConfig, "soundUrl");
                    // Only type "2" plays. Another type or a missing bSoundConfig is reported with
                    // code -1 but still reaches the final return, so the caller gets true for a
                    // first message even though nothing played. Only a disabled first-message
                    // switch returns false early from inside this branch.
                    if(TextUtils.equals("2",type)){
                        boolean isFirstMsgRemindEnabled = VoiceSettingManager.getInstance().isFirstMsgRemindEnabled();
                        if(isFirstMsgRemindEnabled){
                            ImQualityReporter.reportRingCheck(1, "开始播放首条铃声");
                            AppLogger.logInfo(TAG, "新链路------VoiceSettingManager 开关打开播放语音");
                            RouterMetricReporter.reportVoiceReport(imMessage.getChannel(), true, 0,null);
                            // The playback outcome is reported through listener callbacks:
                            // completion is reported as success and an error as failure, while
                            // onStart reports nothing.
                            PushSoundManager.getInstance().playInternal(application,soundName, soundUrl, 30, new PushSoundManager.PlayStatusListener() {
                                @Override
                                public void onStart(String url) {
                                }

                                @Override
                                public void onComplete(String url) {
                                    ImQualityReporter.reportPlaySound(1, "播放完毕");
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    ImQualityReporter.reportPlaySound(0, "播放器异常/被中断");
                                }
                            });
                        }else{
                            ImQualityReporter.reportRingCheck(0, "首条消息铃声开关未开启");
                            RouterMetricReporter.reportVoiceReport(imMessage.getChannel(), true, -1,null);
                            return false;
                        }
                    }else{
                        ImQualityReporter.reportRingCheck(0, "bSoundConfig.type不等于2");
                        RouterMetricReporter.reportVoiceReport(imMessage.getChannel(), true, -1,null);
                    }
                }else{
                    ImQualityReporter.reportRingCheck(0, "bSoundConfig为空");
                    RouterMetricReporter.reportVoiceReport(imMessage.getChannel(), true, -1,null);
                }
            }else{
                ImQualityReporter.reportRingCheck(0, "非首条消息");
                RouterMetricReporter.reportVoiceReport(imMessage.getChannel(), true, -1,null);
            }
            // The result reflects only the firstMsg flag, except for the switch-off case above,
            // and not whether a sound actually started.
            return isFirstMsg;
        }else{
            ImQualityReporter.reportRingCheck(0, "message为空");
            return false;
        }
    }

    
    /**
     * 判断是否为当前正在进行的会话
     *
     * @param imMessage 消息
     * @return true: 是当前会话，false: 不是当前会话
     */
    private static boolean isCurrentSession(@Nullable IMMessage imMessage) {
        // True only when the SessionId built from the message equals the session that
        // SessionCenter reports as open.
        SessionId current = SessionCenter.getInstance().getSessionId();
        return SessionId.obtain(imMessage).equals(current);
    }
    
    /**
     * 判断是否命中推送分流规则
     *
     * @param tgData 分流配置数据
     * @return true: 命中分流，false: 未命中分流
     */
    public static boolean matchesSpreadConfig(JsonObject tgData) {
        // "1" matches every account. "0" requires the cached filter account id to appear in the
        // spreadAcc or bPlatformAcc list. Any other value, including a missing field, gives false.
        String spreadAll = JsonUtils2.getString(tgData, "isAllSpread");// 分流开关 0：自定义（满足by acc分流），1：不自定义（无需判断by acc分流）
        // 不自定义，全员分流
        if (TextUtils.equals("1", spreadAll)) {
            return true;
        }
        // 自定义，判断by acc的分流命中情况
        if (TextUtils.equals("0", spreadAll)) {
            // Both lists are read from the nested path dispatchAccTypeMap as JSON string arrays,
            // and a list that is absent stays null and is skipped by the checks below.
            Type type1 = new TypeToken<List<String>>(){}.getType();
            List<String> bPlatformAccList = JsonUtils2.fromJsonWithType(JsonUtils2.getByPath(tgData, "dispatchAccTypeMap/bPlatformAcc"), type1);
            List<String> spreadAccList = JsonUtils2.fromJsonWithType(JsonUtils2.getByPath(tgData, "dispatchAccTypeMap/spreadAcc"), type1);
            String filterAccIdCache = FilterAccIdManager.getInstance().getCachedFilterAccId();
            // An empty or null cached id never matches. Example: a cache of "a1" with spreadAcc
            // ["a1"] gives true at the first check; a cache of "a1" with neither list containing
            // it gives false.
            if(!TextUtils.isEmpty(filterAccIdCache) && spreadAccList != null && spreadAccList.contains(filterAccIdCache)){
                return true;
            }
            if(!TextUtils.isEmpty(filterAccIdCache) && bPlatformAccList != null && bPlatformAccList.contains(filterAccIdCache)){
                return true;
            }
        }
        return false;
    }

    
    /**
     * 判断当前是否在营业时间内或者在自定义预警提醒时间段内
     *
     * @return true: 在营业时间内/自定义时间范围内，false: 不在营业时间内且不在自定义时间范围内
     */
    private static boolean isInBusinessTime() {
        AppEnv.getApplication();
        // Without store info the result is false, so even a configured custom window is never
        // consulted.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return false;
        }
        // 获取通知提醒时间配置
        String timeRemindStart = VoiceSettingManager.getInstance().getPeriodStart();
        String timeRemindEnd = VoiceSettingManager.getInstance().getPeriodEnd();
        
        // 如果配置了时间段，检查是否在时间段内
        if (!TextUtils.isEmpty(timeRemindStart) && !TextUtils.isEmpty(timeRemindEnd)) {
            try {
                // 解析开始时间和结束时间 (格式: HH:mm)
                String[] startParts = timeRemindStart.split(":");
                String[] endParts = timeRemindEnd.split(":");
                
                // Inputs such as "9" or "09:00:00" split into a different number of parts and fall
                // back to the store status check.
                if (startParts.length == 2 && endParts.length == 2) {
                    // A non-numeric part such as "ab" throws NumberFormatException, which is
                    // caught below and also falls back to the store status check.
                    int startHour = Integer.parseInt(startParts[0]);
                    int startMinute = Integer.parseInt(startParts[1]);
                    int endHour = Integer.parseInt(endParts[0]);
                    // Values such as 25:00 parse fine but are rejected by isValidHourMinute just
                    // below, and then only the store status decides.
                    int endMinute = Integer.parseInt(endParts[1]);
                    
                    // 验证时间格式合法性
                    if (!isValidHourMinute(startHour, startMinute) || 
                        !isValidHourMinute(endHour, endMinute)) {
                        // 时间格式非法，使用营业时间判断
                        return poiInfo.status == 1 && poiInfo.subStatus == 0;
                    }
                    
                    // 获取当前时间
                    Calendar calendar = Calendar.getInstance();
                    // The current hour and minute come from Calendar in the device's default time
                    // zone.
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int currentMinute = calendar.get(Calendar.MINUTE);
                    
                    // 转换为分钟数便于比较
                    int startTimeInMinutes = startHour * 60 + startMinute;
                    // Times become minutes since midnight; for example 09:30 becomes 9*60+30 =
                    // 570.
                    int endTimeInMinutes = endHour * 60 + endMinute;
                    // Worked example: a window of 23:00-06:30 gives start 1380 and end 390, so
                    // start is greater than end and the wrap branch applies; at 01:15 the value 75
                    // is below 390 and counts as inside. A window of 09:00-18:00 gives 540-1080,
                    // and at 18:00 the value 1080 is outside because the end is exclusive. Equal
                    // start and end take the normal branch and never match.
                    int currentTimeInMinutes = currentHour * 60 + currentMinute;
                    
                    // 处理跨天的情况（例如：23:00-06:30）
                    if (startTimeInMinutes > endTimeInMinutes) {
                        // 跨天情况：当前时间在 [startTime, 23:59] 或 [00:00, endTime) 区间内都算在范围内
                        return currentTimeInMinutes >= startTimeInMinutes || 
                               currentTimeInMinutes < endTimeInMinutes;
                    } else {
                        // 正常情况：当前时间在 [startTime, endTime) 区间内
                        return currentTimeInMinutes >= startTimeInMinutes && 
                               currentTimeInMinutes < endTimeInMinutes;
                    }
                }
            } catch (Exception e) {
                // 解析失败，回退到营业时间判断
            }
        }
        
        // 其他情况只做营业时间判断，直接返回
        return poiInfo.status == 1 && poiInfo.subStatus == 0;
    }
    
    /**
     * 验证时间格式是否合法
     * @param hour 小时 (0-23)
     * @param minute 分钟 (0-59)
     * @return true: 格式合法，false: 格式非法
     */
    private static boolean isValidHourMinute(int hour, int minute) {
        // Both bounds are inclusive: 23:59 is valid, while 24:00 or a minute of 60 is not.
        return hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59;
    }

    /**
     * 处理透传消息
     *
     * @param messages 透传消息列表
     * @param offline  是否为离线消息
     */
    public static void handleDataMessages(List<DataMessage> messages, boolean offline) {
        // The application is used later for sound playback and event tracking in the msgRemind
        // branch.
        Application app = AppEnv.getApplication();
        // 检查是否命中灰度策略
        if (!GrayStrategyManager.getInstance().isGrayEnabled()) {
            // Because the gray check comes first, grayStep data messages are also dropped while
            // gray is off, so saveGrayStage is reached only when gray is already enabled.
            return; // 未命中灰度不做特殊处理
        }
        // Every message of the list is read in order; one that fails to parse skips only itself.
        if(messages != null && !messages.isEmpty()){
            for (DataMessage message : messages) {
            try {
                // The payload bytes are decoded with the platform default charset. The resulting
                // JSON carries "scene" and an "extension" field that is itself a JSON string,
                // parsed a second time into dataJson.
                if(message.getData() != null){
                    JsonObject jsonObject = JsonUtils2.fromJson(new String(message.getData()), JsonObject.class);
                    JsonObject dataJson = JsonUtils2.fromJson(JsonUtils2.getString(jsonObject, "extension"), JsonObject.class);
                    String scene = JsonUtils2.getString(jsonObject, "scene");
                    if (TextUtils.equals("bworkbenchGrayStep", scene)) {
                        //存储灰度进展
                        int grayStep = JsonUtils2.getInt(dataJson, "grayStep", 0);
                        GrayStrategyManager.getInstance().storage.saveGrayStage(grayStep);
                    }else if(TextUtils.equals("msgRemind", scene)) {

                        // Uses the same permission-then-spread order as the online push, but the
                        // spread config is read straight from dataJson rather than from a TGData
                        // object.
                        if (!AccountPermissionManager.getInstance().isPatronReceptionEnabled()) {
                            continue; // 如果没有接待权限直接跳过
                        }
                        if(!matchesSpreadConfig(dataJson)){ // 不命中分流直接跳过
                            continue;
                        }

                        // Logging happens only after permission and spread pass and before the
                        // type check, so the log also covers types that never ring.
                        logRingCondition(message,offline,scene,dataJson);
                        String soundName = JsonUtils2.getString(dataJson, "soundName");
                        String type = JsonUtils2.getString(dataJson, "type");
                        String soundUrl = JsonUtils2.getString(dataJson, "soundUrl");

                        // Only types 3 to 6 can ring; any other type ends after logging.
                        if (TextUtils.equals("3", type) || // 未回复提醒
                            TextUtils.equals("4", type) ||
                            TextUtils.equals("5", type) ||
                            TextUtils.equals("6", type)) {
                            Map<String, String> paramMap = new HashMap<>();
                            paramMap.put("msgId", String.valueOf(message.getMsgId()));
                            // 判断营业时间
                            boolean isBusinessTime = isInBusinessTime();
                            //  判断开关
                            if (VoiceSettingManager.getInstance().isRemindEnabled(type) && isBusinessTime){
                                RouterMetricReporter.reportVoiceReport((short)-1, true, 12,paramMap);
                                PushSoundManager.getInstance().play(app,soundName,soundUrl, 37);
                                // After playback is requested, the sound name is sent to event
                                // tracking.
                                OceanEventTracker.trackSoundNameEvent(app, soundName);
                            } else { // 开关关闭或非营业时间，不响铃
                                RouterMetricReporter.reportVoiceReport((short)-1, true, 13,paramMap);
                            }
                        }
                    }else if("wm_im_platform_msg_change".equals(scene)){
                        AppLogger.logInfo(TAG, "收到大象透传消息，更新平台未读数： 发送local广播");
                        // The local broadcast reaches only receivers registered in this app
                        // process, and it uses the ContextHolder context rather than the
                        // application fetched above.
                        LocalBroadcastManager.getInstance(ContextHolder.getContext()).sendBroadcast(new Intent("com.meituan.waimai.e.wm.platform.msg.refresh"));
                    }
                }
            } catch (Exception e) {
                // 捕获异常，不影响主流程
            }
            }
        }
    }
    /**
     * Recomputes the ring inputs for one data message and writes them as a single log entry. Its
     * verdict considers only type "3" together with isNoReplyRemindEnabled, and any exception is
     * swallowed so logging never affects handling.
     */
    private static void logRingCondition(DataMessage dataMessages,boolean offline,String scene,JsonObject msgData){
        try {
            // 获取收集的各个开关状态和条件结果
            boolean isGrayEnabled = GrayStrategyManager.getInstance().isGrayEnabled();
            boolean hasPermission = AccountPermissionManager.getInstance().isPatronReceptionEnabled();
            String permissionText = hasPermission ? "有" : "无";
            
            boolean isSpreadMatch = false;
            String spreadText = "dataJson为空";
            if (msgData != null) {
                // A null msgData leaves the spread result false and labels the spread text as
                // empty data.
                isSpreadMatch = matchesSpreadConfig(msgData);
                spreadText = isSpreadMatch ? "命中" : "未命中";
            }
            
            String messageId = dataMessages != null ? String.valueOf(dataMessages.getMsgId()) : "null";
            
            byte[] data = dataMessages != null ? dataMessages.getData() : null;
            // Decodes the whole payload with the default charset; it is cut to 100 characters when
            // appended below.
            String messageContent = data != null ? new String(data) : "null";
            
            boolean isRemindEnabled = VoiceSettingManager.getInstance().isNoReplyRemindEnabled();
            
            // 获取提醒类型和声音相关信息
            String soundName = "";
            String type = "";
            String soundUrl = "";
            if (msgData != null) {
                soundName = JsonUtils2.getString(msgData, "soundName");
                type = JsonUtils2.getString(msgData, "type");
                soundUrl = JsonUtils2.getString(msgData, "soundUrl");
            }
            
            // 获取时间相关信息
            String timeRemindStart = VoiceSettingManager.getInstance().getPeriodStart();
            String timeRemindEnd = VoiceSettingManager.getInstance().getPeriodEnd();
            Calendar calendar = Calendar.getInstance();
            // Hour and minute are not zero-padded, so 09:05 prints as "9:5".
            String currentTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            
            // 获取POI信息
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            String poiStatusText = "无门店信息";
            if (poiInfo != null) {
                poiStatusText = "status=" + poiInfo.status + ", subStatus=" + poiInfo.subStatus;
            }
            
            // 检查具体的条件结果
            boolean isMsgRemindScene = TextUtils.equals("msgRemind", scene);
            boolean isUnrepliedRemind = TextUtils.equals("3", type);
            boolean isTimeConditionMatch = isInBusinessTime();
            
            // 检查是否真正会响铃
            boolean meetsAllConditions = isMsgRemindScene && hasPermission && isSpreadMatch;
            // The log reports "will ring" only when the scene, permission, spread, type "3", the
            // no-reply switch and the time window all hold.
            boolean willRingUnreplied = meetsAllConditions && isUnrepliedRemind && isRemindEnabled && isTimeConditionMatch;
            
            // 格式化输出日志
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("【收到透传消息 - 响铃条件】\n");
            logBuilder.append("消息ID：").append(messageId).append("\n");
            logBuilder.append("灰度策略：").append(isGrayEnabled ? "已命中" : "未命中").append("\n");
            logBuilder.append("是否离线消息：").append(offline ? "是" : "否").append("\n");
            logBuilder.append("场景类型：").append(scene).append("\n");
            logBuilder.append("IM接待权限：").append(permissionText).append("\n");
            logBuilder.append("命中分流：").append(spreadText).append("\n");
            
            logBuilder.append("------消息内容摘要------\n");
            // Contents longer than 100 characters keep their first 100 followed by "...".
            logBuilder.append("数据内容：").append(messageContent.length() > 100 ? messageContent.substring(0, 100) + "..." : messageContent).append("\n");
            logBuilder.append("------开关状态------\n");
            logBuilder.append("N分钟未回复开关：").append(isRemindEnabled ? "开启" : "关闭").append("\n");
            logBuilder.append("N分钟未回复营业时间：").append(isTimeConditionMatch ? "在时段内" : "不在时段内").append("\n");
            logBuilder.append("------时间条件------\n");
            logBuilder.append("当前时间：").append(currentTime).append("\n");
            logBuilder.append("提醒时间方式：").append(TextUtils.isEmpty(timeRemindStart) || TextUtils.isEmpty(timeRemindEnd) ? "营业时间提醒" : "自定义时段提醒").append("\n");
            logBuilder.append("提醒时间段：").append(timeRemindStart).append("-").append(timeRemindEnd).append("\n");
            logBuilder.append("门店状态：").append(poiStatusText).append("\n");
            logBuilder.append("时间条件匹配：").append(isTimeConditionMatch ? "是" : "否").append("\n");
            
            logBuilder.append("------声音配置------\n");
            logBuilder.append("声音标题：").append(soundName).append("\n");
            logBuilder.append("提醒类型：").append(type).append("\n");
            logBuilder.append("声音URL：").append(soundUrl).append("\n");
            
            logBuilder.append("------最终结果------\n");
            if (meetsAllConditions && isUnrepliedRemind) {
                logBuilder.append("未回复提醒：").append(willRingUnreplied ? "播放" : "不播放").append("\n");
                logBuilder.append("原因：").append(!isRemindEnabled ? "N分钟未回复开关关闭" : "条件满足").append("\n");
            } else {
                logBuilder.append("未满足响铃条件\n");
                // The reason is chosen by nested checks in the order scene, permission, spread,
                // then type, so the first unmet condition is the one named.
                logBuilder.append("原因：").append(!isMsgRemindScene ? "非消息提醒场景" : (!hasPermission ? "无接待权限" : (!isSpreadMatch ? "未命中分流" : (!isUnrepliedRemind ? "非未回复提醒类型" : "未知原因")))).append("\n");
            }
            
            AppLogger.logInfo(TAG, logBuilder.toString());
        } catch (Exception e) {
            // 日志打印异常，不影响主业务
        }
    }
    /**
     * Logs every input behind the push and ring decisions for one received IM message. It returns
     * nothing and swallows any exception.
     */
    public static void logRecvMessageState(@Nullable IMMessage imMessage) {
        try {
            // 先获取所有需要检查的内容
            String messageId = imMessage != null ? String.valueOf(imMessage.getMsgId()) : "null";
            boolean isGrayEnabled = GrayStrategyManager.getInstance().isGrayEnabled();
            boolean hasPermission = AccountPermissionManager.getInstance().isPatronReceptionEnabled();
            String permissionText = hasPermission ? "有" : "无";
            
            // The session check runs only for a non-null message; null counts as not being in the
            // open session.
            boolean isCurrentSession = imMessage != null ? isCurrentSession(imMessage) : false;
            String currentSessionText = isCurrentSession ? "是" : "否";
            
            boolean isSpreadMatch = false;
            String spreadText = "消息为空";
            boolean isFirstMsg = false;
            // 分流相关所有字段初始化
            String isAllSpreadVal = "";
            String showOnlinePushVal = "";
            String firstMsgVal = "否";
            
            // TGData fields are read only for a message outside the open session; open-session
            // messages keep the defaults, and their spread text says it is the current session.
            if (imMessage != null && !isCurrentSession) {
                JsonObject extension = JsonUtils2.fromJson(imMessage.getExtension(), JsonObject.class);
                JsonObject tgData = JsonUtils2.getJsonObject(extension, "TGData");
                if(tgData != null){
                    isSpreadMatch = matchesSpreadConfig(tgData);
                    spreadText = isSpreadMatch ? "命中" : "未命中";
                    isFirstMsg = JsonUtils2.getBoolean(tgData, "firstMsg", false);
                    firstMsgVal = isFirstMsg ? "是" : "否";
                    isAllSpreadVal = JsonUtils2.getString(tgData, "isAllSpread");
                    showOnlinePushVal = JsonUtils2.getString(tgData, "showOnlinePush");
                }else{
                    spreadText = "TGData为空";
                }
            } else if (imMessage == null) {
                spreadText = "消息为空";
            } else {
                spreadText = "是当前会话";
            }
            
            boolean isNewMsgRemindEnabled = VoiceSettingManager.getInstance().isNewMsgRemindEnabled();
            boolean isFirstMsgRemindEnabled = VoiceSettingManager.getInstance().isFirstMsgRemindEnabled();
            boolean isNoReplyRemindEnabled = VoiceSettingManager.getInstance().isNoReplyRemindEnabled();
            
            // 获取时间相关信息
            String timeRemindStart = VoiceSettingManager.getInstance().getPeriodStart();
            String timeRemindEnd = VoiceSettingManager.getInstance().getPeriodEnd();
            Calendar calendar = Calendar.getInstance();
            // As above, this time string is not zero-padded.
            String currentTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            boolean isTimeConditionMatch = isInBusinessTime();
            
            // 获取POI信息
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            String poiStatusText = poiInfo != null ? "status=" + poiInfo.status + ", subStatus=" + poiInfo.subStatus : "无门店信息";
            
            // 声音配置所有字段初始化
            String soundName = "";
            String type = "";
            String soundUrl = "";
            // The extension is parsed a second time for the sound config, under the same non-null
            // and not-open-session condition.
            if (imMessage != null && !isCurrentSession) {
                JsonObject extension = JsonUtils2.fromJson(imMessage.getExtension(), JsonObject.class);
                JsonObject tgData = JsonUtils2.getJsonObject(extension, "TGData");
                if(tgData != null) {
                    JsonObject bSoundConfig = JsonUtils2.getJsonObject(tgData, "bSoundConfig");
                    if(bSoundConfig != null){
                        soundName = JsonUtils2.getString(bSoundConfig, "soundName");
                        type = JsonUtils2.getString(bSoundConfig, "type");
                        soundUrl = JsonUtils2.getString(bSoundConfig, "soundUrl");
                    }
                }
            }

            // The normal-ring summary needs permission, spread, the new-message switch and the
            // time window. The first-message summary also needs type "2" from bSoundConfig and
            // firstMsg true.
            boolean rawCondition = hasPermission && isSpreadMatch && isNewMsgRemindEnabled && isTimeConditionMatch;
            boolean finalCondition = rawCondition;
            boolean rawFirstCondition = hasPermission && isSpreadMatch && isFirstMsgRemindEnabled && isTimeConditionMatch && "2".equals(type) && "是".equals(firstMsgVal);
            boolean finalFirstCondition = rawFirstCondition;
            // When the notify flag is off, both summaries are forced to "no" for a message in the
            // open session.
            if (!GrayStorageManager.getInstance().isNotifyEnabled()) {
                finalCondition = rawCondition && !isCurrentSession;
                finalFirstCondition = rawFirstCondition && !isCurrentSession;
            }
            
            // 格式化输出日志
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("【收到一条大象消息 - 响铃条件】\n");
            logBuilder.append("消息ID：").append(messageId).append("\n");
            logBuilder.append("灰度策略：").append(isGrayEnabled ? "已命中" : "未命中").append("\n");
            logBuilder.append("是否在会话页：").append(currentSessionText).append("\n");
            logBuilder.append("IM接待权限：").append(permissionText).append("\n");
            logBuilder.append("命中分流：").append(spreadText).append("\n");
            logBuilder.append("------分流配置------\n");
            logBuilder.append("isAllSpread：").append(isAllSpreadVal).append("\n");
            logBuilder.append("showOnlinePush：").append(showOnlinePushVal).append("\n");
            logBuilder.append("是否首条消息：").append(firstMsgVal).append("\n");
            logBuilder.append("------开关状态------\n");
            logBuilder.append("新消息提醒开关：").append(isNewMsgRemindEnabled ? "开启" : "关闭").append("\n");
            logBuilder.append("首条消息提醒开关：").append(isFirstMsgRemindEnabled ? "开启" : "关闭").append("\n");
            logBuilder.append("N分钟未回复开关：").append(isNoReplyRemindEnabled ? "开启" : "关闭").append("\n");
            logBuilder.append("------时间条件------\n");
            logBuilder.append("当前时间：").append(currentTime).append("\n");
            logBuilder.append("提醒时间方式：").append(TextUtils.isEmpty(timeRemindStart) || TextUtils.isEmpty(timeRemindEnd) ? "营业时间提醒" : "自定义时段提醒").append("\n");
            logBuilder.append("提醒时间段：").append(timeRemindStart).append("-").append(timeRemindEnd).append("\n");
            logBuilder.append("门店状态：").append(poiStatusText).append("\n");
            logBuilder.append("时间条件匹配：").append(isTimeConditionMatch ? "是" : "否").append("\n");
            logBuilder.append("------声音配置------\n");
            logBuilder.append("声音标题：").append(soundName).append("\n");
            logBuilder.append("提醒类型：").append(type).append("\n");
            logBuilder.append("声音URL：").append(soundUrl).append("\n");
            logBuilder.append("------最终结果------\n");
            logBuilder.append("普通消息响铃：").append(finalCondition ? "是" : "否").append("\n");
            logBuilder.append("首条消息响铃：").append(finalFirstCondition ? "是" : "否").append("\n");
            AppLogger.logInfo(TAG, logBuilder.toString());
        } catch (Exception e) {
            // 日志打印异常，不影响主业务
        }
    }
}
