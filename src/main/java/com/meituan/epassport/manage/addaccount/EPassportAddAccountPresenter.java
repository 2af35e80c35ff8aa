/*
 * Sends the entered account and password to the account-login endpoint and reports the outcome to
 * the view. Each request is one RxJava chain added to a shared CompositeSubscription. The network
 * call runs on the io scheduler, and errors go to VerifyTransform, which may call request again
 * with new params. The returned token data is saved as a related account on io, and the result
 * reaches the view on the main thread. onDestroy clears the composite; onPause and onHiddenChanged
 * do nothing.
 */
package com.meituan.epassport.manage.addaccount;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.EpassportBaseApiService;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;
import com.meituan.epassport.base.rx.TokenMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EPassportAddAccountPresenter implements IEPassportAddAccountPresenter {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(235429034189089478L);
  }

  public IEPassportAddAccountView iView;
  /**
   * Holds every chain started by request, including ones re-issued after verification, so a single
   * clear stops them all.
   */
  public CompositeSubscription compositeSubscription;


  public EPassportAddAccountPresenter(final IEPassportAddAccountView iView) {
    final Object[] args = {iView};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "98dac664c751b42fda21b7edb465783f",
            6917529027641081856L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "98dac664c751b42fda21b7edb465783f");
      return;
    }
    // The composite must exist before any addAccount call, since request adds to it without a null
    // check.
    compositeSubscription = new CompositeSubscription();
    this.iView = iView;
  }

  @Override
  public void addAccount(final String account, final String password) {
    final Object[] args = {account, password};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1a772a313a366756002a75cf6fa76556",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1a772a313a366756002a75cf6fa76556");
      return;
    }
    // The endpoint receives the account under the key "login" and the password under "password".
    final Map<String, String> params = new HashMap<>();
    params.put("login", account);
    params.put("password", password);
    request(params);
  }

  /**
   * Also re-entered from the verification callback with new params; each call adds a fresh chain
   * to the composite.
   */
  private void request(final Map<String, String> params) {
    final Object[] args = {params};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b173f44edebdcff6f2d4d3b3324dd6bf",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b173f44edebdcff6f2d4d3b3324dd6bf");
      return;
    }
    // Keeps an explicit reference to this presenter for the nested lambdas, for both the dispatch
    // check and the re-issued request.
    final EPassportAddAccountPresenter that = this;
    compositeSubscription.add(EpassportBaseApiService.getInstance().accountLogin(params)
            .compose(RxTransformer.handleResumeResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(throwable -> {
                final Object[] errorArgs = {params, throwable};
                if (PatchProxy.isSupport(errorArgs, that, changeQuickRedirect, false, "dd9e639cff97568e036530172c957ab9",
                        4611686018427387904L)) {
                    return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(errorArgs, that, changeQuickRedirect, false,
                            "dd9e639cff97568e036530172c957ab9");
                }
                // Progress is hidden before the error is handed to verification, because this path
                // does not reach the subscriber's onError.
                iView.hideLoading();
                // on verification errors, retry the request with the verified params
                return VerifyTransform.<TokenBaseModel>onErrorYodaVerification(iView.getFragmentActivity(), throwable, params,
                        param -> {
                            // Starts a new request with the params returned by verification; the
                            // failed chain does not continue.
                            that.request(param);
                        });
            })
            .observeOn(Schedulers.io())
            .map(TokenMapper.<TokenBaseModel>map())
            .filter(tokenResp -> {
                final Object[] filterArgs = {tokenResp};
                if (PatchProxy.isSupport(filterArgs, null, changeQuickRedirect, true, "33c223ebe4d8e45b9365b333149e6da3",
                        4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(filterArgs, null, changeQuickRedirect, true,
                            "33c223ebe4d8e45b9365b333149e6da3");
                }
                // The filter always passes, so it serves only to persist the token data on the io
                // thread before switching back to the main thread.
                EPassportPersistUtil.saveRelatedAccount(tokenResp.getData());
                return true;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<TokenBaseModel>>() {
                @Override
                public void onNext(final EPassportApiResponse<TokenBaseModel> tokenBaseModelEPassportApiResponse) {
                    iView.hideLoading();
                    // The view receives the response's data, not the response wrapper.
                    iView.onAddAccountSuccess(tokenBaseModelEPassportApiResponse.getData());
                }

                @Override
                public void onError(final Throwable e) {
                    iView.hideLoading();
                    // Receives any error that reaches the end of the chain, such as one raised
                    // while mapping or saving the token, or one emitted by the observable that
                    // VerifyTransform returned.
                    iView.onAddAccountFailed(e);
                }
            }))
    );
  }

  @Override
  public void onDestroy() {
    // clear() unsubscribes every chain but keeps the composite usable, so later requests can still
    // be added.
    compositeSubscription.clear();
  }

  @Override
  public void onPause() {

  }

  @Override
  public void onHiddenChanged(final boolean hidden) {

  }
}
