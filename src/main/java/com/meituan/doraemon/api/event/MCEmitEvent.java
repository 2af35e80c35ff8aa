/*
 * Connects a business and mini-app pair to MCEventRouter so that incoming events reach an
 * IMCEventHandle. registerReceiver subscribes each action the filter lists, then registers a
 * receiver whose callback checks the filter, moves to the UI thread, turns the raw string data
 * into a map and hands both to the handle. unregisterReceiver unsubscribes the filter's actions
 * and removes the receiver registered under the same biz and miniAppId.
 */
package com.meituan.doraemon.api.event;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.router.IMCEventReceiver;
import com.meituan.doraemon.api.router.MCEventRouter;
import com.meituan.doraemon.api.thread.MCThreadUtil;

import java.util.HashMap;

/**
 * 下行事件
 */
public class MCEmitEvent {


    static {
        Paladin.record("9f8cf1004810db62560a7179dbd233e3");
    }

    /**
     * 事件处理 Handle 存储
     */
    private IMCEventHandle handle;

    /**
     * Event Action Filter
     */
    private ActionFilter filter;

    /**
     * 业务名字
     */
    private String biz;

    /**
     * 小程序 appID
     */
    private String miniAppId;

    public MCEmitEvent(@NonNull String biz, @NonNull String miniAppId, @NonNull IMCEventHandle eventHandle) {
        this.biz = biz;
        this.miniAppId = miniAppId;
        this.handle = eventHandle;
        this.filter = new DefaultActionFilter();
    }

    /**
     * A null actionFilter means no actions are subscribed and every received event is passed on.
     */
    public MCEmitEvent(@NonNull String biz, @NonNull String miniAppId, @NonNull IMCEventHandle eventHandle, ActionFilter actionFilter) {
        this.biz = biz;
        this.miniAppId = miniAppId;
        this.handle = eventHandle;
        this.filter = actionFilter;
    }

    /**
     * 注册事件监听
     */
    public void registerReceiver() {
        if (filter != null && filter.getActions().size() > 0) {
            for (String action : filter.getActions()) {
                MCEventRouter.getInstance().subscribe(action, biz, miniAppId);
            }
        }
        MCEventRouter.getInstance().registerReceiver(biz, miniAppId, new IMCEventReceiver() {

            @Override
            public void onReceive(final String action, final String data) {
                // Events are filtered on the thread that calls onReceive, before any UI-thread
                // work is scheduled.
                if (filter == null || filter.filter(action)) {  //拦截
                    MCThreadUtil.executeOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (handle != null) {
                                //原始数据转 Map
                                HashMap<String, Object> mapData;
                                try {
                                    // Empty or null data becomes an empty map. Otherwise Gson maps
                                    // the JSON, which turns numbers into Double values.
                                    if (!TextUtils.isEmpty(data)) {
                                        mapData = new Gson().fromJson(data, HashMap.class);
                                    } else {
                                        mapData = new HashMap<>();
                                    }
                                } catch (JsonSyntaxException exception) {
                                    // Data that is not a JSON object, for example abc, is wrapped
                                    // as {data: abc}, so the handle still gets the raw text.
                                    mapData = new HashMap<>();
                                    mapData.put("data", data);
                                    MCLog.codeLog(MCEmitEvent.class.getSimpleName(), exception.getCause());
                                }
                                MCLog.logan("yheng", "MCEmitEvent:" + action);
                                handle.process(action, mapData);

                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 解除注册事件监听
     */
    public void unregisterReceiver() {
        // Unsubscribes the actions returned by filter.getActions() at call time, so they match the
        // registered ones only if the filter's list has not changed.
        if (filter != null && filter.getActions().size() > 0) {
            for (String action : filter.getActions()) {
                MCEventRouter.getInstance().unsubscribe(action, biz, miniAppId);
            }
        }
        MCEventRouter.getInstance().unregisterReceiver(biz, miniAppId);
    }
}
