/*
 * Connects the logged-in account to the IM and keep-alive services and maps the IM scene callbacks
 * onto IIM, IMManager, IMUtils2 and the Flutter plugin. initScene and onStart both read the
 * current user and poi id, return early when either is missing, and build the same login token.
 * Only initScene also configures and connects IMKit and fetches emotion packages. Some callbacks
 * do nothing beyond a log call.
 */
package com.sankuai.wme.im.secenadaptor;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.IMSceneAdapter;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.flutter.IMWaiMaiFlutterPlugin;
import com.sankuai.wme.im.horn.ImageCompressHorn;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.utils.IMUtils2;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.service.EmotionService;

import java.util.Arrays;

/**
 * 外卖IM的情景适配器
 */

public class IMWaiIMAISecenAdaptor implements IMSceneAdapter{

    public static final String TAG = "im_sceneadaptor_waimai";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package ids that initScene wraps in a list for the emotion service's fetch query.
     */
    public static final String[] EMOTION_PACKAGE_IDS = new String[]{"101", "102", "105"};

    static {
        Paladin.record(-863873018680722824L);
    }

    @Override
    public void initScene() {
        AppLogger.logDebug(TAG, "connect: ");

        // A user and a non-empty poi id are both required; without them the method returns before
        // any connection or IMKit call.
        final User user = AccountManager2.getInstance().getCurrentUser();
        final String uid = UserCenter2.getPoiId();
        if (user == null || TextUtils.isEmpty(uid)) {
            AppLogger.logDebug("poiInfo or user is null, we can't login IM");
            return;
        }

        // Token is "4_" + account id + "_" + access token, e.g. acct_id 123 and access_token abc
        // give 4_123_abc; onStart builds the same string, so a format change must go in both
        // places.
        String im_token = "4_" + user.acct_id + "_" + user.access_token;

        KeepAliveManager.connectIm(uid,im_token);

        AppLogger.logInfo(TAG,Push.getToken(AppEnv.getAppContext()) + " uuid:" + DeviceInfo2.getSessionId());
        // Push token and device session id are handed to IMKit, then the nickname, before connect
        // runs with the poi id and token.
        IMKit.getInstance().setAppToken(Push.getToken(AppEnv.getAppContext()), DeviceInfo2.getSessionId());
        IMKit.getInstance().setCurrentUserNickName(UserCenter2.getPoiName());
        IMKit.getInstance().connect(uid, im_token);

        //Fire and Forget
        try {
            // Any exception from the lookup or the fetch is logged and swallowed, so the image
            // compression settings below are still applied; a null service just skips the fetch.
            EmotionService es = IMKit.getInstance().getService(EmotionService.class);
            if(es != null){
                es.fetchPackages(EmotionService.QueryParams.obtain(Arrays.asList(EMOTION_PACKAGE_IDS)));
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

        ImageCompressHorn.getInstance().applyOverLimitSendSettings();
    }

    @Override
    public void onStop() {
        AppLogger.logDebug(TAG, "initIMStatus: ");

        // Calls release, reconnect and onPause on the IIM adapter in that order, then starts the
        // Flutter plugin's connection.
        IIM iIM = AdapterManager.getInstance().findAdapter(IIM.class, true);
        iIM.release();
        iIM.reconnect();
        iIM.onPause();

        IMWaiMaiFlutterPlugin.startConnect();//IMWaiMai启动长连接
    }

    private IMKit getIMKit() {
        return IMKit.getInstance();
    }


    @Override
    public void updateMessageCount() {
        AppLogger.logDebug(TAG, "updateMessageCount: ");

    }

    @Override
    public void bindView(LifecycleOwner lifecycle, @NonNull ViewGroup viewGroup) {
        AppLogger.logDebug(TAG, "initImSetting: ");

    }

    @Override
    public void destroyScene() {
        AppLogger.logDebug(TAG, "initChannelAndRegisterListeners: ");

        // Starts IMManager listening; refreshScene below does the opposite by stopping it.
        IMManager.getInstance().startListening();
    }

    @Override
    public void refreshScene() {
        AppLogger.logDebug(TAG, "unregisterChannelAndListeners: ");

        IMManager.getInstance().stopListening();
    }

    @Override
    public ActivityDialog getSceneView() {
        AppLogger.logDebug(TAG, "getCurrentIMNewMsgDialog: ");

        // Always null, so callers must cope with having no dialog.
        return null;
    }

    @Override
    public void openScene(Context context, IMCondition cond, SessionParams sessionParams, long sessionId, long userId, Bundle bundle, int category) {
        AppLogger.logDebug(TAG, "startChatInternal: ");

        // Opens the chat through IMUtils2 with the condition, session and user ids, bundle and
        // category.
        IMUtils2.createGroupAndOpenChat(context, cond, sessionId, userId, bundle, category);
    }

    @Override
    public void clearScene() {
        AppLogger.logDebug(TAG, "registerStartupOfflineMessageListeners: ");
        IMManager.getInstance().registerReceiveMessageListeners();
    }

    @Override
    public void onStart() {
        AppLogger.logDebug(TAG, "loginIMPush: ");
        // Same user and poi guard as initScene; when it passes, the IIM adapter is resumed before
        // the keep-alive connection is reopened, and IMKit is not reconnected here.
        User user = AccountManager2.getInstance().getCurrentUser();
        String wmpoiId = UserCenter2.getPoiId();
        if (user == null || TextUtils.isEmpty(wmpoiId)) {
            AppLogger.logDebug("poiInfo or user is null, we can't login IM");
            return;
        }
        IIM iIM = AdapterManager.getInstance().findAdapter(IIM.class, true);
        iIM.onResume();
        String imToken = "4_" + user.acct_id + "_" + user.access_token;
        KeepAliveManager.connectIm(wmpoiId,imToken);
    }
}
