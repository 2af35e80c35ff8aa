/*
 * Implements IMSceneAdapter for the retail scene by connecting the current user and poi to IM and
 * handing lifecycle steps to the IRetailIM adapter from AdapterManager. initScene connects both
 * KeepAliveManager and IMKit with a token built from the logged-in user. onStart reconnects only
 * KeepAliveManager, and onStop cycles the adapter and then runs initScene again. Each method first
 * logs a fixed marker under the im_sceneadaptor_retail tag. bindView, getSceneView and openScene
 * hand off to IRetailIM or ChatDialogManager.
 */
package com.sankuai.meituan.retail.im;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.retail.im.manager.ChatDialogManager;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.IMSceneAdapter;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.horn.ImageCompressHorn;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.service.EmotionService;

import java.util.Arrays;

public class IMRetailSceneAdaptor implements IMSceneAdapter {
    /**
     * Ids passed to EmotionService.fetchPackages during initScene; the array is built once in the
     * static block.
     */
    public static final String[] EMOTION_PACKAGE_IDS;
    public static final String SCENE_NAME = "im_sceneadaptor_retail";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7074070324580285406L);
        EMOTION_PACKAGE_IDS = new String[]{"101", "102", "105"};
    }

    @Override
    public final void initScene() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== connect");
        User currentUser = AccountManager2.getInstance().getCurrentUser();
        String poiId = UserCenter2.getPoiId();
        // Both a logged-in user and a non-empty poi id are required; without either, nothing
        // connects, and the emotion fetch and image-compress settings are skipped as well.
        if (currentUser == null || TextUtils.isEmpty(poiId)) {
            AppLogger.logInfo("im_sceneadaptor_retail", "poiInfo or user is null, we can't login IM");
            return;
        }
        // Token format is "4_<acct_id>_<access_token>", e.g. acct_id 12 and token "abc" give
        // "4_12_abc". onStart builds the same string, so change both together.
        String loginToken = "4_" + currentUser.acct_id + "_" + currentUser.access_token;
        KeepAliveManager.connectIm(poiId, loginToken);
        AppLogger.logInfo("im_sceneadaptor_retail", Push.getToken(AppEnv.getAppContext()) + " uuid:" + DeviceInfo2.getSessionId());
        // The same poiId and loginToken go to both KeepAliveManager and IMKit, so the two
        // connections use one identity.
        IMKit.getInstance().setAppToken(Push.getToken(AppEnv.getAppContext()), DeviceInfo2.getSessionId());
        IMKit.getInstance().setCurrentUserNickName(UserCenter2.getPoiName());
        IMKit.getInstance().connect(poiId, loginToken);
        // The emotion fetch has its own try, so a failure there is logged and the image-compress
        // settings below are still applied.
        try {
            EmotionService emotionService = IMKit.getInstance().getService(EmotionService.class);
            if (emotionService != null) {
                emotionService.fetchPackages(EmotionService.QueryParams.obtain(Arrays.asList(EMOTION_PACKAGE_IDS)));
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        ImageCompressHorn.getInstance().applyOverLimitSendSettings();
    }

    @Override
    public final void onStart() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== loginIMPush");
        User currentUser = AccountManager2.getInstance().getCurrentUser();
        String poiId = UserCenter2.getPoiId();
        // Unlike initScene, only the keep-alive connection is made here, and a missing user or poi
        // is logged at debug level without the scene tag.
        if (currentUser == null || TextUtils.isEmpty(poiId)) {
            AppLogger.logDebug("poiInfo or user is null, we can't login IM");
        } else {
            KeepAliveManager.connectIm(poiId, "4_" + currentUser.acct_id + "_" + currentUser.access_token);
        }
    }

    @Override
    public final void onStop() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== initIMStatus");
        // findAdapter may return null here. The pause/resume/stop cycle is then skipped, but
        // initScene still runs.
        IRetailIM iRetailIM = AdapterManager.getInstance().findAdapter(IRetailIM.class, true);
        if (iRetailIM != null) {
            // Pause, resume, stop in this order, the same sequence as
            // destroyScene.
            iRetailIM.onPause();
            iRetailIM.onResume();
            iRetailIM.onStop();
        }
        // Runs only after the adapter cycle above, so IMKit reconnects after the adapter has
        // stopped; a missing user or poi makes it return early.
        initScene();
    }

    @Override
    public final void updateMessageCount() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== updateMessageCount");
        AdapterManager.getInstance().getAdapter(IRetailIM.class).onStart();
    }

    @Override
    public final void bindView(android.arch.lifecycle.LifecycleOwner lifecycleOwner, @NonNull ViewGroup viewGroup) {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== initImSetting");
        // Passes the lifecycle owner and container straight to IRetailIM.
        AdapterManager.getInstance().getAdapter(IRetailIM.class).bindView(lifecycleOwner, viewGroup);
    }

    @Override
    public final void destroyScene() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== initChannelAndRegisterListeners");
        // Same pause, resume, stop sequence as onStop, but without connecting afterwards.
        IRetailIM iRetailIM = AdapterManager.getInstance().getAdapter(IRetailIM.class);
        iRetailIM.onPause();
        iRetailIM.onResume();
        iRetailIM.onStop();
    }

    @Override
    public final void refreshScene() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== unregisterChannelAndListeners");
        // Only pauses the adapter; no resume or stop follows, unlike in onStop and destroyScene.
        AdapterManager.getInstance().getAdapter(IRetailIM.class).onPause();
    }

    @Override
    public final void clearScene() {
        // Only logs; nothing is cleared.
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== registerStartupOfflineMessageListeners");
    }

    @Override
    public final ActivityDialog getSceneView() {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== getCurrentIMNewMsgDialog");
        // Returns ChatDialogManager's current dialog as it is.
        return ChatDialogManager.getInstance().getCurrentDialog();
    }

    @Override
    public final void openScene(Context context, IMCondition iMCondition, SessionParams sessionParams, long chatId, long peerId, Bundle extras, int flags) {
        AppLogger.logInfo("im_sceneadaptor_retail", "===========Retail========== startChatInternal");
        // When no IRetailIM is found, the call does nothing and no session opens.
        IRetailIM iRetailIM = AdapterManager.getInstance().findAdapter(IRetailIM.class, true);
        if (iRetailIM != null) {
            iRetailIM.openRetailSession(context, iMCondition, sessionParams);
        }
    }

    private IMKit getIMKit() {
        return IMKit.getInstance();
    }
}
