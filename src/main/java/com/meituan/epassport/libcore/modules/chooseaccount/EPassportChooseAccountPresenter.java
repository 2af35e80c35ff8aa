/*
 * Presenter for a choose-account screen: it hands an account list to the view, logs in with the
 * chosen account's post fields plus a ticket, and can then bind a WeChat identity. Login and bind
 * requests run on the io scheduler, deliver on the main thread and are added to one
 * CompositeSubscription that onDestroy clears. chooseAccountLoginAndBindWX stores accessToken and
 * openId before login, and the login success callback reads them to call bindWX. Login errors go
 * through a verification step that may call accountLogin again with a verified map.
 */
package com.meituan.epassport.libcore.modules.chooseaccount;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.libcore.modules.base.VerifyTransform;
import com.meituan.epassport.libcore.modules.loginv2.model.MobileInfoNew;
import com.meituan.epassport.libcore.networkv2.ApiService;
import com.meituan.epassport.libcore.networkv2.RxTransformerV2;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.utils.LifecycleUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class EPassportChooseAccountPresenter implements IEPassportChooseAccountPresenter {
  private IEPassportChooseAccountView chooseAccountView;

  private CompositeSubscription subscription;

  /**
   * Both hold the values from the latest chooseAccountLoginAndBindWX call; bindWX receives
   * accessToken as its identity token and openId as its user id.
   */
  private String accessToken;
  private String openId;

  static {
    b.a("84834faa21b413fe103d028da0fa86ae");
  }

  public EPassportChooseAccountPresenter(IEPassportChooseAccountView chooseAccountView) {
    this.chooseAccountView = chooseAccountView;
    subscription = new CompositeSubscription();
  }

  @Override
  public void setAccountListData(List<NeedAcctSwitch> list) {
    chooseAccountView.onInitAccountList(list);
  }

  @Override
  public void chooseAndLogin(MobileInfoNew item, String ticket) {
    // Returns before showing loading or sending anything when the activity is finishing.
    if (LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity())) {
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("ticket", ticket);
    // Added after the ticket, so a "ticket" key from createPostMap would replace the ticket
    // argument.
    map.putAll(item.createPostMap());
    accountLogin(map, false);
  }

  @Override
  public void chooseAccountLoginAndBindWX(
      MobileInfoNew item, String ticket, String accessToken, String openId) {
    if (LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity())) {
      return;
    }
    this.accessToken = accessToken;
    this.openId = openId;
    Map<String, String> map = new HashMap<>();
    map.put("ticket", ticket);
    map.putAll(item.createPostMap());
    accountLogin(map, true);
  }

  /**
   * isWxManualBind decides whether success ends with onLoginSuccess directly or goes through
   * bindWX first; it is passed unchanged into any verified retry.
   */
  private void accountLogin(Map<String, String> map, boolean isWxManualBind) {
    chooseAccountView.showLoading();
    subscription.add(
        ApiService.getInstance()
            .mobileLogin(map)
            .compose(RxTransformerV2.<MobileSwitchResponse>handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(
                throwable -> {
                  // Loading is hidden before verification runs; a retry through accountLogin shows
                  // it again and adds a new subscription.
                  chooseAccountView.hideLoading();
                  // retries the login with the verified parameters
                  return VerifyTransform.onErrorYodaVerification(
                      chooseAccountView.getFragmentActivity(),
                      throwable,
                      map,
                      map1 -> {
                        accountLogin(map1, isWxManualBind);
                      });
                })
            .subscribe(
                response -> {
                  // Tokens are saved before any bind, so a failed or skipped bind still leaves the
                  // login stored.
                  StoreDelegate.saveTokenInfo(
                      chooseAccountView.getFragmentActivity(), response.getData());
                  // In bind mode, missing data or a missing access token falls back to a plain
                  // login success.
                  if (isWxManualBind
                      && response.getData() != null
                      && response.getData().getAccessToken() != null) {
                    // The login's own access token goes first; the stored WeChat accessToken and
                    // openId fill the identityToken and userId slots.
                    bindWX(
                        response.getData().getAccessToken().getAccessToken(),
                        accessToken,
                        openId,
                        response.getData());
                  } else {
                    chooseAccountView.hideLoading();
                    chooseAccountView.onLoginSuccess(response.getData());
                  }
                },
                throwable -> {
                  chooseAccountView.hideLoading();
                  chooseAccountView.onLoginException(throwable);
                }));
  }

  private void bindWX(
      String accessToken,
      String identityToken,
      String userId,
      MobileSwitchResponse mobileSwitchResponse) {
    // When the activity is finishing this returns without hiding loading or reporting success.
    if (LifecycleUtils.isActivityFinish(chooseAccountView.getFragmentActivity())) {
      return;
    }
    // Without both WeChat values there is nothing to bind, so the login is reported as a plain
    // success.
    if (TextUtils.isEmpty(identityToken) || TextUtils.isEmpty(userId)) {
      chooseAccountView.hideLoading();
      chooseAccountView.onLoginSuccess(mobileSwitchResponse);
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("thirdCategory", "WECHAT_MOBILE_APP");
    map.put("accessToken", accessToken);
    map.put("identityToken", identityToken);
    map.put("userId", userId);

    subscription.add(
        ApiService.getInstance()
            .bindWX(map)
            .compose(RxTransformerV2.<NormalResponse>handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                stringResponseWrapper -> {
                  // Both outcomes report login success first, then the bind result, so the view
                  // always sees onLoginSuccess before onWxBindSuccess or onWxBindFail.
                  chooseAccountView.hideLoading();
                  chooseAccountView.onLoginSuccess(mobileSwitchResponse);
                  chooseAccountView.onWxBindSuccess();
                },
                throwable -> {
                  chooseAccountView.hideLoading();
                  chooseAccountView.onLoginSuccess(mobileSwitchResponse);
                  chooseAccountView.onWxBindFail(throwable);
                }));
  }

  public CompositeSubscription getSubscription() {
    return subscription;
  }

  @Override
  public void onDestroy() {
    // clear unsubscribes pending requests but leaves the composite usable, so a request added
    // later is not cancelled.
    subscription.clear();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {}

  @Override
  public void onPause() {}
}
