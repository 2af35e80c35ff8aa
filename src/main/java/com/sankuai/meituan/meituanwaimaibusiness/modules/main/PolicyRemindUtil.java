package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.CallWayApi;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the rate change reminder and, while a change is pending and not yet
 * confirmed, shows its dialog on the main screen. Showing it marks the account as reminded.
 */
public class PolicyRemindUtil {

    public void setChangeRemindDialog(final MainActivity activity) {
        ResponseSubscriber subscriber = new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                StringResponse stringResponse = (StringResponse) baseResponse;
                try {
                    JSONObject json = new JSONObject(stringResponse.data);
                    int changeStage = json.optInt("changeStage");
                    int changeStatus = json.optInt("changeStatus");
                    final String title = json.optString("title");
                    final String content = json.optString("content");
                    if (changeStage != 0 && changeStatus != 1) {
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                new WmAlertDialog.Builder(activity).setTitle(title).setCancelable(true).setMessage(content)
                                        .setNegativeButtonRes(R.string.change_remind_confirm, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                WmRouterHelper.getInstance().buildMtfPage("new/fee/ratePlanExplanation").open(activity);
                                            }
                                        })
                                        .setPositiveButtonRes(R.string.wlan_cancel, null).create().show();
                                SpManager.getInstance().putBoolean("rate_change_remind" + PoiLicenseHelper.getAccountId(), true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    AppLogger.logExceptionTagged(MainActivity.TAG, e);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(CallWayApi.class).changeRemindInfo(), subscriber,
                NetworkUtil2.getNetworkTypeName(activity));
    }
}
