/*
 * Keeps mind guide models and their play callbacks keyed by asgId, and shows mind layers on the
 * current top activity. play stores a model and its callback, then shows the first entry.
 * playMindEntry later looks up a stored model by asgId and shows the entry whose id matches.
 * notifyRunSuccess reports the run, then removes that asgId's callback and fires it. playMindEntry
 * and notifyRunSuccess do nothing until play has stored data for the same asgId.
 */
package com.sankuai.wme.asg.wrapper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.wme.asg.model.AsgMindModel;
import com.sankuai.wme.asg.model.MindBean;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.view.DataUtil;
import com.sankuai.wme.asg.view.MindLayerFragment;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 1.管理所有mindAsg信息，触发mindAsg展示
 * 2.维护mindAsg CallBack
 */
public class MindAsgManager {

    /**
     * Filled only by play and never cleared here, so a later play with the same asgId replaces the
     * earlier model.
     */
    public ConcurrentHashMap<String, AsgMindModel> mAsgMindMap = new ConcurrentHashMap<>();
    /**
     * Entries are removed in notifyRunSuccess, so onSuccess fires at most once per registration
     * made by play.
     */
    public HashMap<String, IPlayCallBack> mCallBackHashMap = new HashMap<>();
    public static MindAsgManager sInstance = null;
    
    /**
     * 获取单例
     */
    public static MindAsgManager getInstance() {
        if (sInstance == null) {
            synchronized (MindAsgManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (sInstance == null) {
                    sInstance = new MindAsgManager();
                }
            }
        }
        return sInstance;
    }

    //点击mind入口，展示
    public void playMindEntry(String asgId, String mindEntryId) {
        AsgMindModel mindModelSource = mAsgMindMap.get(asgId);
        // Returns silently when play never stored a model for this asgId.
        if (mindModelSource == null || mindModelSource.entries == null) return;
        for (MindBean mindBean : mindModelSource.entries) {
            // The match ignores case and skips entries with an empty id, so "A1" matches id "a1".
            // Only the first match is shown.
            if (!TextUtils.isEmpty(mindBean.id) && mindBean.id.equalsIgnoreCase(mindEntryId)) {
                mindBean.setAsgId(asgId);
                showMindLayer(mindBean);
                break;
            }
        }
    }

    //点击后，展示mind浮层
    public void showMindLayer(@NonNull MindBean mindBean) {
        // Nothing is shown when the top activity is absent, is not a FragmentActivity, or is
        // finishing.
        Activity activity = SmartGuideSDK.getInstance().getTopActivity();
        if (activity instanceof FragmentActivity) {
            if (!activity.isFinishing() && mindBean.data != null) {
                // mindBean.data is non-null here. Entries without data are not shown.
                if (!TextUtils.isEmpty(mindBean.data.voice)) {
                    // The voice text is spoken before the fragment is shown, and only when it is
                    // non-empty.
                    SmartGuideSDK.getInstance().speak(mindBean.data.voice);
                }
                MindLayerFragment.show((FragmentActivity) activity, mindBean);
            }
        }
    }

    //mind 调度开始
    public boolean play(@Nullable AsgMindModel mindModel, IPlayCallBack callBack) {
        if (mindModel == null || DataUtil.isEmpty(mindModel.entries)) return false;
        // Model and callback are stored before the first-entry check below, so they stay
        // registered even when this method returns false.
        mAsgMindMap.put(mindModel.asgId, mindModel);
        mCallBackHashMap.put(mindModel.asgId, callBack);
        MindBean mindBean = mindModel.entries.get(0);
        // Only entry 0 is tried. A null first entry or one without data gives false, and later
        // entries are not considered.
        if (mindBean == null || mindBean.data == null) {
            return false;
        }
        mindBean.setAsgId(mindModel.asgId);
        // Returns true even when showMindLayer shows nothing because the top activity is
        // unsuitable.
        showMindLayer(mindBean);
        return true;
    }

    public void notifyRunSuccess(String asgId, String poiId, String code) {
        //上报mind已执行成功
        if (TextUtils.isEmpty(asgId)) return;
        // Reports with fixed zeros and the type "mind" before the callback is taken out.
        SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().reportRaptor(
                asgId,
                0,
                0,
                "mind",
                poiId,
                code);
        IPlayCallBack playCallBack = mCallBackHashMap.remove(asgId);
        if (playCallBack != null) {
            playCallBack.onSuccess();
        }
    }

    public void notifyRunError() {
    }

}
