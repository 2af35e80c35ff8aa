/*
 * Handles the playASG API call: it stores the request, routes a cancel action to ASGSmartManager,
 * defaults the play limits, asks AsgUtil.canPlay whether the guide may play now, and if so runs it
 * through ASGSmartManager. The play result comes back asynchronously through IPlayCallBack, and
 * sendResult turns it into a JSON reply on the MsiCallback. When beSuccessful is 1 the play is
 * recorded only after a success reply; otherwise it is recorded right after the canPlay check.
 */
package com.sankuai.wme.asg.plugin;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.util.AsgUtil;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ASGApi implements IMsiApi {
    /**
     * Value of beSuccessful that moves the savePlay call from playASG into sendResult, so only a
     * successful run is recorded.
     */
    public Integer BESUCCESSFUL = 1;
    /**
     * Latest request. sendResult reads this field when the callback fires, so a newer playASG call
     * replaces the values that an earlier pending play will see.
     */
    public ASGPrams mAsgPrams;
    public Integer currentPlayCount = 0;

    static {
        Paladin.record(-8623279292027074325L);
    }

    @MsiApiMethod(name = "playASG", request = ASGPrams.class)
    public void playASG(ASGPrams params, final MsiCallback msiCallback) {
        try {
            mAsgPrams = params;
            if (mAsgPrams == null) {
                SLog.e("asg.playASG: mAsgPrams==null");
                return;
            }
            // A request carrying actionType is a control command: it neither plays nor records a
            // play.
            if (mAsgPrams.actionType != null) {
                doAction(mAsgPrams);
                return;
            }
            // Missing limits become -1 before they reach canPlay and before sendResult checks
            // max_play_count for null.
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
            // When canPlay returns false, nothing runs and no reply is sent from this method.
            if (AsgUtil.canPlay(msiCallback.getHost().getContext(), asgId, mAsgPrams.time_interval,
                mAsgPrams.max_play_count, mAsgPrams.suffixKey)) {
                playASGID(asgId, msiCallback);
            }
            // when success is required, the play is saved in sendResult after a successful run
            if (mAsgPrams.beSuccessful == null || !mAsgPrams.beSuccessful.equals(BESUCCESSFUL)) {
                AsgUtil.savePlay(msiCallback.getHost().getContext(), mAsgPrams.asgId, mAsgPrams.suffixKey);
            }
        } catch (Exception e) {
            SLog.e(e);
        }
    }

    private void doAction(ASGPrams mAsgPrams) {
        // Only an actionType equal to cancle, in any letter case, closes the current play; any
        // other value is ignored.
        if (mAsgPrams.actionType.equalsIgnoreCase("cancle")) {
            ASGSmartManager.getInstance().closeCurrentPlay();
        }
    }

    private void playASGID(final String asgId, final MsiCallback msiCallback) {
        SLog.e("asg.playASG: asgId= " + asgId);
        ASGSmartManager.getInstance().runASG(asgId, new IPlayCallBack() {
            @Override
            public void onSuccess() {
                SLog.i("asg.playASG: success");
                // A success is reported as code 0 with step -1; an error keeps the code and step
                // given by the callback.
                sendResult(0, "play asg success ", -1, msiCallback);
            }

            @Override
            public void onError(int code, String message, int step) {
                SLog.i("asg.playASG: error");
                sendResult(code, "play asg fail on step: " + step, step, msiCallback);
            }
        });
    }

    private void sendResult(int code, String message, int step, MsiCallback msiCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Records the play here only for a code 0 reply when beSuccessful is 1, which pairs
            // with the skipped save in playASG.
            if (mAsgPrams.max_play_count != null && mAsgPrams.beSuccessful != null && mAsgPrams.beSuccessful.equals(BESUCCESSFUL) && code == 0) {
                AsgUtil.savePlay(msiCallback.getHost().getContext(), mAsgPrams.asgId, mAsgPrams.suffixKey);
            }
            JSONObject value = new JSONObject();
            value.put("asg_code", code);
            value.put("asg_message", message);
            value.put("asg_step", step);
            value.put("asg_execCount", currentPlayCount);
            // result holds the inner object as a string, e.g. {"result":"{\"asg_code\":0,...}"},
            // not as a nested object.
            jsonObject.put("result", value.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            msiCallback.onError("ASG 调用失败");
        }
        msiCallback.onSuccess(jsonObject);
    }
}
