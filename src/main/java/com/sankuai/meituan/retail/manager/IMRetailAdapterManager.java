/*
 * Supplies the retail implementation of IRetailIM: it hands out the chat adapters, refreshes
 * unread counts on start, sets the supported IM channels and theme on stop, registers and
 * unregisters message listeners on resume and pause, and routes requests to open a customer chat.
 * Opening a chat goes straight to a single pub session unless PoiCategoryChecker.isOtherCategory()
 * is true and the params carry an order view id. In that case it first queries a group-entrance
 * endpoint and opens a three-party group through a scheme URL, falling back to single chat on any
 * failure. Every outcome after that query is reported through reportJump. Most methods first ask
 * PatchProxy whether a redirect applies and, if so, return its dispatched result without running
 * their own body.
 */
package com.sankuai.meituan.retail.manager;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.utils.RouterUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.health.manager.HealthIMManager;
import com.sankuai.meituan.health.model.HealthGroupInfo;
import com.sankuai.meituan.health.service.HealthApiService;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.im.message.DataMsgReceiveManager;
import com.sankuai.meituan.retail.common.mark.MarkManager;
import com.sankuai.meituan.retail.common.notice.NoticeManager;
import com.sankuai.meituan.retail.flutter.ChangeNotifier;
import com.sankuai.meituan.retail.im.adapter.PubMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.RetailSendPanelAdapter;
import com.sankuai.meituan.retail.im.config.AnonymousCustomerInfoProvider;
import com.sankuai.meituan.retail.im.config.ChatSessionInfoProvider;
import com.sankuai.meituan.retail.im.config.SessionInfoProvider;
import com.sankuai.meituan.retail.im.manager.ChatDialogManager;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.manager.ThreeGroupSchemeBuilder;
import com.sankuai.meituan.retail.im.message.RetailMessageDispatcher;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.meituan.retail.view.ImSettingView;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.view.ActivityDialog;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.ui.IMKit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds no instance state of its own; all shared state lives in the singletons it calls, so
 * several instances behave the same.
 */
public class IMRetailAdapterManager implements IRetailIM {

  /**
   * Passed to every PatchProxy.isSupport and accessDispatch check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Passed as the source argument to reportJump on every fallback to single chat, while the
   * group-chat success path passes 1.
   */
  public static final int DEFAULT_INDEX = 0;

  static {
    // Records a fixed identifier with Paladin once, when the class is loaded.
    Paladin.record(269420295919967496L);
  }

  @Override
  public DefaultSendPanelAdapter getSendPanelAdapter() {
    // When PatchProxy reports a redirect, the dispatched result is returned and the adapter below
    // is not built.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "3f16454aa35450c56d9be0008c499e18", RobustBitConfig.DEFAULT_VALUE)) {
      return (DefaultSendPanelAdapter) PatchProxy
          .accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "3f16454aa35450c56d9be0008c499e18");
    }

    // Each call builds a new adapter; nothing is cached between calls.
    return new RetailSendPanelAdapter(null);
  }

  @Override
  public MsgViewAdapter getMsgViewAdapter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "9f3dca3dd7513e1ab84baaa4bff92c0c", RobustBitConfig.DEFAULT_VALUE)) {
      return (MsgViewAdapter) PatchProxy
          .accessDispatch(new Object[0], this, changeQuickRedirect, false,
              "9f3dca3dd7513e1ab84baaa4bff92c0c");
    }

    return new PubMsgViewAdapter();
  }

  /**
   * Uses the merged counters only when the message center is enabled and both counters differ from
   * the -1 sentinel. For example, totalUnread 5 with unreadDotCount -1 still goes to the query
   * path.
   */
  @Override
  public void onStart() {
    //仅针对消息中心入口模式合并进线处理
    if (ChangeNotifier.getInstance().isMessageCenterEnabled()) {
      //如果有合并通道总进线数，则使用合并通道进线数统计
      if (SessionMergeManager.getInstance().totalUnread != -1 && SessionMergeManager.getInstance().unreadDotCount != -1) {
        // Pushes the already known merged totals to SessionCenter2 without a new query.
        SessionCenter2.getInstance().dispatchCountChanged(SessionMergeManager.getInstance().totalUnread, SessionMergeManager.getInstance().unreadDotCount);
      } else {//无合并通道进线则直接查询
        // No merged counts are available, so SessionCenter2 works the counts out itself; this is
        // the same call the disabled branch makes.
        SessionCenter2.getInstance().handleSessionChange(false, 2);
      }
    } else {
      SessionCenter2.getInstance().handleSessionChange(false, 2);
    }
  }

  /**
   * Builds a new ImSettingView tied to the given lifecycle owner on every call, so binding twice
   * creates two views in the container.
   */
  @Override
  public void bindView(android.arch.lifecycle.LifecycleOwner owner, @NonNull ViewGroup viewContainer) {
    ImSettingView settingView = new ImSettingView(owner);
    // Inflates retail_im_setting into the container, binds the listeners and starts the loads.
    settingView.initView(viewContainer);
  }

  @Override
  public void onStop() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "5cfac640b1e40c82aa2cb636ee5edee2", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "5cfac640b1e40c82aa2cb636ee5edee2");
      return;
    }

    // The channel set below is built from scratch on every call, so onStop always passes the same
    // eight channels.
    RetailIMManager manager = RetailIMManager.getInstance();

    // These eight short ids are the full set handed to IMClient. Channels 1001, 1029 and 1038 also
    // get card providers in onResume, and 1001 is the channel openSingleChat uses.
    Set<Short> channels = new HashSet<>();
    channels.add((short) 1001);
    channels.add((short) 1027);
    channels.add((short) 1016);
    channels.add((short) 1029);
    channels.add((short) 1038);
    channels.add((short) 1068);
    channels.add((short) 1087);
    channels.add((short) 1159);

    IMClient.getInstance().setSupportChannels(channels);
    // Runs after the channel set is applied.
    manager.initTheme();
  }

  @Override
  public void onResume() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "f808c4bae4741a5b5b3211d7031a51fb", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "f808c4bae4741a5b5b3211d7031a51fb");
      return;
    }

    // onPause reverses this registration and the DataMsgReceiveManager, RetailMessageDispatcher
    // and HealthIMManager steps below.
    RetailIMManager.getInstance().registerListeners();

    // Installs one card-info provider for each of three channels; the other channels set in onStop
    // get none here.
    IMKit.getInstance().setVCardInfoProvider((short) 1029, new SessionInfoProvider());
    IMKit.getInstance().setVCardInfoProvider((short) 1038, new AnonymousCustomerInfoProvider());
    IMKit.getInstance().setVCardInfoProvider((short) 1001, new ChatSessionInfoProvider());

    //打开内部通知
    DataMsgReceiveManager.getInstance().onPrepare();
    RetailMessageDispatcher.getInstance().onPrepare();
    NoticeManager.getInstance().registerPushHandlers();
    MarkManager.getInstance().registerListener();
    //注册健康相关im消息监听
    HealthIMManager.getInstance().registerListeners();
  }

  @Override
  public void onPause() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "46d6a94e07d731c973cc161fb56dced3", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "46d6a94e07d731c973cc161fb56dced3");
      return;
    }

    RetailIMManager.getInstance().unregisterListeners();
    DataMsgReceiveManager.getInstance().onComplete();
    RetailMessageDispatcher.getInstance().onComplete();
    //反注册健康相关im消息监听
    HealthIMManager.getInstance().unregisterListeners();
  }

  @Override
  public ActivityDialog getSceneView() {
    // Returns whatever dialog ChatDialogManager currently holds; no new dialog is created.
    return ChatDialogManager.getInstance().getCurrentDialog();
  }

  @Override
  public void openRetailSession(Context context, IMCondition condition, SessionParams params) {
    if (PatchProxy.isSupport(new Object[]{context, condition, params}, this, changeQuickRedirect,
        false, "97aed1ca4289694c6aa6c289ad9b4b58", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[]{context, condition, params}, this, changeQuickRedirect,
          false, "97aed1ca4289694c6aa6c289ad9b4b58");
      return;
    }

    // A missing condition, params or extra bundle ends the call silently, with no chat opened and
    // no metric reported.
    if (condition == null || params == null || params.getExtraParamBundle() == null) {
      return;
    }
    // A missing viewId reads as an empty string, which sends the request down the single-chat
    // branch.
    String orderViewId = params.getExtraParamBundle().getString("viewId", "");
    // This direct single-chat path reports no jump metric; only outcomes after the network query
    // do.
    if (!PoiCategoryChecker.isOtherCategory() || TextUtils.isEmpty(orderViewId)) {
      AppLogger.logInfo("THREE_GROUP", String.format("进入单聊，orderViewId:%s", orderViewId));
      openSingleChat(context, condition, params);
      return;
    }
    //请求接口
    WMNetwork.a(WMNetwork.a(HealthApiService.class).queryThreeGroupEntranceInfo(orderViewId, "130003"), new ResponseSubscriber<BaseResponse<HealthGroupInfo>>() {

      @Override
      public void onSuccess(@NonNull BaseResponse<HealthGroupInfo> response) {
        if (PatchProxy.isSupport(new Object[] { response }, this, changeQuickRedirect, false, "df39ba0ce91244e55de0beab36e0820c", RobustBitConfig.DEFAULT_VALUE)) {
          PatchProxy.accessDispatch(new Object[] { response }, this, changeQuickRedirect, false, "df39ba0ce91244e55de0beab36e0820c");
          return;
        }
        // A null response, a non-zero code or null data all count as an endpoint failure and are
        // reported with reason -2, the same code handleError uses.
        if (response == null || response.code != 0 || response.data == null) {
          AppLogger.logInfo("THREE_GROUP", "接口请求::response异常，进入单聊");
          reportJump(DEFAULT_INDEX, -2);
          openSingleChat(context, condition, params);
          return;
        }
        HealthGroupInfo groupInfo = response.data;
        // groupId > 0 && state == 0 表示满足进入三方群聊条件
        if (groupInfo.groupId <= 0 || groupInfo.state != 0) {
          AppLogger.logInfo("THREE_GROUP", String.format(Locale.ENGLISH, "进入单聊，groupInfo:%s", groupInfo));
          reportJump(DEFAULT_INDEX, -3);
          openSingleChat(context, condition, params);
          return;
        }
        AppLogger.logInfo("THREE_GROUP", String.format(Locale.ENGLISH, "进入群聊，groupInfo:%s", groupInfo));
        // Only a positive groupId with state 0 reaches the group route, which reports its own
        // outcome.
        openGroupChat(context, orderViewId, condition, params, groupInfo);
      }

      @Override
      public void handleError(@NonNull ResponseWrapper<BaseResponse<HealthGroupInfo>> errorResponse) {
        if (PatchProxy.isSupport(new Object[] { errorResponse }, this, changeQuickRedirect, false, "b9124029c5eb5681dcf05a7198a666f5", RobustBitConfig.DEFAULT_VALUE)) {
          PatchProxy.accessDispatch(new Object[] { errorResponse }, this, changeQuickRedirect, false, "b9124029c5eb5681dcf05a7198a666f5");
          return;
        }
        // A transport or server error falls back to single chat with the same reason, -2, as a
        // malformed response.
        AppLogger.logInfo("THREE_GROUP", "接口异常，进入单聊");
        reportJump(DEFAULT_INDEX, -2);
        openSingleChat(context, condition, params);
      }
    }, "threeGroupInfo");
  }

  /**
   * IM通用单聊路由(打开单聊)
   * @param context 上下文环境
   * @param condition IM条件
   * @param params 会话参数
   */
  private void openSingleChat(Context context, IMCondition condition, SessionParams params) {
    if (PatchProxy.isSupport(new Object[]{context, condition, params}, this, changeQuickRedirect,
        false, "926e661d5b12414087e885f1338a45e7", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[]{context, condition, params}, this, changeQuickRedirect,
          false, "926e661d5b12414087e885f1338a45e7");
      return;
    }
    // Repeats the checks from openRetailSession because this method is also reached later from the
    // network callbacks and from openGroupChat.
    if (condition == null || params == null || params.getExtraParamBundle() == null) {
      return;
    }
    // The session is always built on channel 1001, and id.getChannel() below passes that same
    // channel to openPubSession.
    SessionId id = SessionId
        .obtain(condition.poiPubId, condition.userXmId, 3,
            Short.parseShort("4"), (short) 1001);
    // Writes fromEntry into the caller's own extras bundle, so the caller's params still carry the
    // value after the call returns.
    params.getExtraParamBundle().putInt("fromEntry", 0);
    RetailIMManager.getInstance()
        .openPubSession(context, id.getChannel(), id, params, RetailIMManager.PubSessionRouteSource.DEFAULT);
  }

  /**
   * 跳转三方群聊
   */
  private void openGroupChat(Context context, String orderViewId, IMCondition condition, SessionParams params, HealthGroupInfo groupInfo) {
    if (PatchProxy.isSupport(new Object[] { context, orderViewId, condition, params, groupInfo }, this, changeQuickRedirect, false, "c692d1355a90a34510cf062060ec43ae", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[] { context, orderViewId, condition, params, groupInfo }, this, changeQuickRedirect, false, "c692d1355a90a34510cf062060ec43ae");
      return;
    }
    // Success is reported as source 1 with reason 0. A scheme that cannot be built is reported as
    // source DEFAULT_INDEX with reason -1, and single chat opens instead.
    long groupId = groupInfo.groupId;
    if (tryOpenMsc(params, orderViewId, context, groupId)) {
      reportJump(1, 0);
    } else {
      reportJump(DEFAULT_INDEX, -1);
      openSingleChat(context, condition, params);
    }
  }

  /**
   * 尝试用MSC路由进入群聊
   */
  private boolean tryOpenMsc(SessionParams params, String orderViewId, Context context, long groupId) {
    if (PatchProxy.isSupport(new Object[] { params, orderViewId, context, new Long(groupId) }, this, changeQuickRedirect, false, "f01ca59958d1f9aac47858c9b6f66631", RobustBitConfig.DEFAULT_VALUE)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[] { params, orderViewId, context, new Long(groupId) }, this, changeQuickRedirect, false, "f01ca59958d1f9aac47858c9b6f66631");
    }
    // A null or empty scheme means the group route could not be built, and the method returns
    // false.
    String schemeUrl = ThreeGroupSchemeBuilder.buildScheme(groupId, orderViewId, 3);
    if (!(TextUtils.isEmpty(schemeUrl))) {
      AppLogger.logInfo("THREE_GROUP", String.format("MSC路由构建成功，url:%s", schemeUrl));
      // True means only that a URL was built and handed to openUrl; whether the page actually
      // opens is not checked here.
      RouterUrlBuilder.openUrl(context, schemeUrl);
      return true;
    }
    return false;
  }

  /**
   * 路由结果上报
   * @param source 0-单聊；1-群聊
   * @param reason -1：MSC路由构建失败 0：MSC路由构建成功 -2：接口异常 -3：接口返回不满足进入群聊条件
   */
  private void reportJump(int source, int reason) {
    if (PatchProxy.isSupport(new Object[] { new Integer(source), new Integer(reason) }, this, changeQuickRedirect, false, "3ffd932525c8b4c25781f2102477b7e0", RobustBitConfig.DEFAULT_VALUE)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(source), new Integer(reason) }, this, changeQuickRedirect, false, "3ffd932525c8b4c25781f2102477b7e0");
      return;
    }
    // The reason and a fixed platform tag go into the map as strings. The map and the source
    // number are then passed to reportMetric under the key key_three_group_jump.
    Map<String, String> map = new HashMap<>();
    map.put("source", String.valueOf(1));
    map.put("reason", String.valueOf(reason));
    map.put("platform", "android");
    ThreeGroupSchemeBuilder.reportMetric("key_three_group_jump", source, map);
  }

}
