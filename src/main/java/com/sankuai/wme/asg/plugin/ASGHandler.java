/*
 * Serves the same guide-play flow as a JavaScript bridge handler: exec parses the call arguments
 * with Gson into ASGPrams, handles a cancel action, defaults the limits, checks AsgUtil.canPlay
 * and starts the guide through ASGSmartManager. The outcome arrives asynchronously through
 * IPlayCallBack, and sendResult answers the page with jsCallback. The request is kept in mAsgPrams
 * because sendResult reads it later. When beSuccessful is 1 the play is saved only after a
 * successful run; otherwise it is saved right after the canPlay check.
 */
package com.sankuai.wme.asg.plugin;

import android.support.annotation.Keep;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.util.AsgUtil;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ASGHandler extends BaseJsHandler {
    public Integer BESUCCESSFUL = 1;
    public ASGPrams mAsgPrams;
    public Integer currentPlayCount = 0;

    static {
        Paladin.record(-8213392622013177719L);
    }

    @Override
    public void exec() {
        try {
            // Gson maps the JSON arguments onto ASGPrams fields by name. A null argument string
            // yields null, which the check below catches, and malformed JSON throws and is logged
            // by the outer catch.
            mAsgPrams = new Gson().fromJson(jsBean().args, ASGPrams.class);
            if (mAsgPrams == null) {
                SLog.e("asg.playASG: mAsgPrams==null");
                return;
            }
            // An actionType makes this a control call, so no play starts and nothing is saved.
            if (mAsgPrams.actionType != null) {
                doAction(mAsgPrams);
                return;
            }
            if (mAsgPrams.max_play_count == null) {
                mAsgPrams.max_play_count = -1;
            }

            if (mAsgPrams.time_interval == null) {
                mAsgPrams.time_interval = -1d;
            }

            SLog.e("asg.playASG: start");
            String asgId = mAsgPrams.asgId;
            if (asgId == null) {
                SLog.e("asg.playASG: asgId==null");
                return;
            }
            // The host context comes from jsHost(). When canPlay is false, the page gets no reply
            // at all.
            if (AsgUtil.canPlay(jsHost().getContext(), asgId, mAsgPrams.time_interval, mAsgPrams.max_play_count, mAsgPrams.suffixKey)) {
                playASG(asgId);
            }
            // when success is required, the play is saved in sendResult after a successful run
            if (mAsgPrams.beSuccessful == null || !mAsgPrams.beSuccessful.equals(BESUCCESSFUL)) {
                AsgUtil.savePlay(jsHost().getContext(), mAsgPrams.asgId, mAsgPrams.suffixKey);
            }
        } catch (Exception e) {
            SLog.e(e);
        }
    }

    @Override
    public String getSignature() {
        // Returns a constant that does not depend on the request.
        return "MHMoAKCAhZZ98VZW+4reVEzy8YFR8wW4GYSjxawjV6095pSefWJXQor7kEbrm2BemoilwYVdVJX2vmi/2IgFcQ==";
    }

    private void doAction(ASGPrams mAsgPrams) {
        if (mAsgPrams.actionType.equalsIgnoreCase("cancle")) {
            ASGSmartManager.getInstance().closeCurrentPlay();
        }
    }

    private void playASG(final String asgId) {
        SLog.e("asg.playASG: asgId= " + asgId);
        ASGSmartManager.getInstance().runASG(asgId, new IPlayCallBack() {
            @Override
            public void onSuccess() {
                SLog.i("asg.playASG: success");
                // Code 0 with step -1 marks success; an error passes through the callback's own
                // code and step.
                sendResult(0, "play asg success ", -1);
            }

            @Override
            public void onError(int code, String message, int step) {
                SLog.i("asg.playASG: error");
                sendResult(code, "play asg fail on step: " + step, step);
            }
        });
    }

    private void sendResult(int code, String message, int step) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Saves the play only for a code 0 result when beSuccessful is 1.
            if (mAsgPrams.max_play_count != null && mAsgPrams.beSuccessful != null && mAsgPrams.beSuccessful.equals(BESUCCESSFUL) && code == 0) {
                AsgUtil.savePlay(jsHost().getContext(), mAsgPrams.asgId, mAsgPrams.suffixKey);
            }
            JSONObject value = new JSONObject();
            value.put("asg_code", code);
            value.put("asg_message", message);
            value.put("asg_step", step);
            value.put("asg_execCount", currentPlayCount);
            jsonObject.put("result", value.toString());
        } catch (JSONException e) {
            // On a JSON error the callback still receives the object, possibly without a result
            // key.
            e.printStackTrace();
        }
        jsCallback(jsonObject);
    }
}
