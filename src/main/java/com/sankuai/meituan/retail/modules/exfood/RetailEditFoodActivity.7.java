package com.sankuai.meituan.retail.modules.exfood;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanReportHelper;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.config.RetailConfig;
import com.sankuai.meituan.retail.framework.utils.ProductFormatDialogHelper;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveSpuReqData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.view.BaseView;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.view.model.ErrorCheckView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.net.api.data.SaveSpuResultVo;
import com.sankuai.meituan.retail.net.api.service.RetailSaveSpuService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.seed.SeedClock;
import com.sankuai.meituan.retail.util.PicErrorDialogs;
import com.sankuai.meituan.retail.util.StringUtils;
import com.sankuai.meituan.retail.util.sniffer.SnifferReporter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.utils.ToastUtils2;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Edit screen for a retail product. It gathers the form from its child views, checks them, and
 * posts the product to the save service. It implements the callback interfaces of those child
 * views.
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity implements ViewTreeObserver.OnGlobalLayoutListener,
    ExfoodListenerHolder.ExfoodListener, SingleProductFormatAdapter.FormatAdapterListenerA,
    SingleProductFormatAdapter.FormatAdapterListenerB, PhotoContract.PhotoContractListener, PhotoPopupListener,
    FoodEditBottomView.BottomActionListener, FoodEditBottomView.ShelfStatusProvider, FoodEditBottomView.SaveListener,
    FoodEditBottomView.TitleEditChecker, RetailBrandView.OceanBrandListener,
    RetailFoodAttributeShowView.OnAttrShowReportListener, RetailFoodDescriptionView.OnDescReportListener,
    RetailFoodEditAdditionView.OnAdditionReportListener, RetailFoodEditAttrView.OceanEditAttrListener,
    RetailNameView.OnNameChangeListener, RetailPictureView.PicReportListener,
    RetailProductCategoryView.ReportListener, RetailProductCategoryView.SuggestionListener,
    RetailProductFormatShowView.FormatShowReportListener, RetailShopCategoryView.OceanTagListener,
    RetailTitleView.CombineTitleListener, RetailTitleView.TitleActionListener, RetailTopHintView.HintClickListener,
    RetailUpccodeView.OceanReporter, RetailUpccodeView.CreateFromSpListener, RetailUpccodeView.UpcChangeListener,
    WeightView.FoodEditListener, FoodDelegateHolder.FoodDelegateListener {
  /**
   * When a redirect is set here, every method guarded by PatchProxy.isSupport hands its call to
   * accessDispatch and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private long mProductId;

  private long beginTime;
  /**
   * Passed unchanged into the save request.
   */
  public int mIsSaveCorrectMsg;

  // 图片埋点
  private int countPicScaleOne;
  /**
   * Sent as one_one_number and four_three_number in the save result event.
   */
  private int countPicScaleFour;

  private int newType;

  private int mMode;

  private int picType;

  @BindView(com.sankuai.meituan.retail.R.id.compensate_fee_arrow) public RetailFoodFormatView mLlFoodFormatView;
  @BindView(com.sankuai.wme.flutter.R.id.logistics_update_action) public RetailFoodEditAttrView mFoodEditAttrView;
  @BindView(com.sankuai.wme.flutter.R.id.logistics_update_des) public RetailFoodEditAdditionView mFoodEditAdditionAttrView;

  WmProductSpuVo mSpuVo;

  RetailEditProductValueData mProductValueData;

  /**
   * Saves only when the field checks in hasError report no error. The sniffer report follows the
   * dispatch of the request, not its reply.
   */
  private void sendSaveRequest() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17861f2235d5696f447aa3ee524418d9",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "17861f2235d5696f447aa3ee524418d9", new Class[0], Void.TYPE);
      return;
    }
    hasError(true).subscribe(new Action1<Boolean>() {
      @Override public void call(Boolean error) {
        if (!error) {
          saveSpuInternal();
          SnifferReporter.report();
        }
      }
    });
  }

  /**
   * Builds the request and fires it. The outcome arrives in requestSaveSuccess or requestSaveFail.
   * mSpuVo must be non-null here.
   */
  private void saveSpuInternal() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85e67723586d88fee6fda5482d306b4e",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "85e67723586d88fee6fda5482d306b4e", new Class[0], Void.TYPE);
      return;
    }
    // One timestamp serves both durations. For example, with now at 5000 ms, a seed start of 3000
    // and beginTime of 1000, picCostTime is 2000 and time is 4000.
    long currentTimeMillis = System.currentTimeMillis();
    long picCostTime = currentTimeMillis - SeedClock.getStartTime();
    long time = currentTimeMillis - beginTime;
    SaveSpuReqData saveSpuReqData = new SaveSpuReqData();
    saveSpuReqData.setIsSaveCorrectMsg(mIsSaveCorrectMsg);

    saveSpuReqData.setMode(mMode);
    saveSpuReqData.setNewType(newType);
    saveSpuReqData.setPicType(picType);
    saveSpuReqData.setShowUpc(StringUtils.getShowUpc(mSpuVo));

    saveSpuReqData.setPicCostTime(picCostTime);
    saveSpuReqData.setTime(time);
    saveSpuReqData.setRelevanceType(mSpuVo.relevanceType);
    // The suggested category is optional and is left unset when there is none.
    if (mProductValueData != null && mProductValueData.getSuggestCategory() != null) {
      saveSpuReqData.setSuggestCategoryId(mProductValueData.getSuggestCategory().id);
    }

    ResponseCallback<BaseResponse<SaveSpuResultVo>> callback =
        new ResponseCallback<BaseResponse<SaveSpuResultVo>>() {
          @Override public final void onError(@NonNull ResponseError<BaseResponse<SaveSpuResultVo>> exception) {
            requestSaveFail(exception);
          }

          @Override public final void onSuccess(BaseResponse<SaveSpuResultVo> exception) {
            requestSaveSuccess();
          }
        };
    // Progress is shown before dispatch, and both callbacks hide it again.
    showProgress(com.sankuai.meituan.retail.R.string.retail_save_data);
    RetailSaveSpuService api = WMNetwork.getService(RetailSaveSpuService.class);
    WMNetwork.request(api.save(StringUtils.buildSaveParams(mSpuVo, saveSpuReqData)), callback, getNetWorkTag());

  }

  /**
   * Reports status -1. A failure with no response or an empty message shows nothing to the user
   * beyond closing the progress.
   */
  public void requestSaveFail(@NonNull ResponseError<BaseResponse<SaveSpuResultVo>> exception) {
    if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false,
        "cde659b22acb52d2d5c549b35cbfb678", 4611686018427387904L, new Class[]{ResponseError.class},
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false,
          "cde659b22acb52d2d5c549b35cbfb678", new Class[]{ResponseError.class}, Void.TYPE);
      return;
    }
    hideProgress();
    AnalyticsReporter.event("b_sbcief4i")
        .put("spu_id", mProductId)
        .put("one_one_number", countPicScaleOne)
        .put("four_three_number", countPicScaleFour)
        .put("status", -1)
        .report();
    if (exception.response != null && !TextUtils.isEmpty(exception.response.msg)) {
      // Code 4001 opens the format dialog for the current mode instead of a toast.
      if (exception.response.code == 4001) {
        ProductFormatDialogHelper.show(this, exception.response.msg, mMode);
        OceanReportHelper.report(mMode);
      } else {
        ToastUtils2.show(exception.response.msg);
      }
    }
  }

  /**
   * Reports status 0. The screen closes only when mProductValueData is present; otherwise it stays
   * open.
   */
  private void requestSaveSuccess() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "731c4d75225bbba81810fccb4bafaa55",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "731c4d75225bbba81810fccb4bafaa55", new Class[0], Void.TYPE);
      return;
    }
    hideProgress();
    AnalyticsReporter.event("b_sbcief4i")
        .put("spu_id", mProductId)
        .put("one_one_number", countPicScaleOne)
        .put("four_three_number", countPicScaleFour)
        .put("status", 0)
        .report();
    if (mProductValueData != null) {
      ToastUtils2.showRes(com.sankuai.meituan.retail.R.string.retail_save_sucess);
      finish();
    }
  }

  /**
   * Emits true when any field fails its check. When the save check is disabled by config, it emits
   * false at once and runs no view check.
   */
  private Observable<Boolean> hasError(final boolean haserror) {
    if (PatchProxy.isSupport(new Object[]{new Byte(haserror ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        "a36f10512471b55273d6c13369568ef7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Observable.class)) {
      return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[]{new Byte(haserror ? (byte) 1 : (byte) 0)}, this,
          changeQuickRedirect, false, "a36f10512471b55273d6c13369568ef7", new Class[]{Boolean.TYPE}, Observable.class);
    }
    if (!RetailConfig.isSaveCheckEnabled()) {
      return Observable.just(false);
    }
    // The product and its JSON are taken on the calling thread, before subscription, so every
    // check sees the data as it was at call time.
    final WmProductSpuVo spuVo = getSpudate();
    final JSONObject priceJSONObject = RetailDataManager.getInstance().toJson(spuVo);
    return Observable.create(new Observable.OnSubscribe<List<Boolean>>() {
      @Override public void call(Subscriber<? super List<Boolean>> subscriber) {
        List<Boolean> result = new ArrayList<>();
        // Each entry of mViewList must implement ErrorCheckView, or the cast throws. The first
        // view that reports an error ends the walk, and later views are not checked.
        for (BaseView exfoodModelBaseView : mViewList) {
          if (((ErrorCheckView) exfoodModelBaseView).checkError(haserror, priceJSONObject))  {
            result.add(true);
            subscriber.onNext(result);
            subscriber.onCompleted();
            return;
          }
        }
        // These checks stop at the first error. The format view counts only while visible.
        if (mLlFoodFormatView.getVisibility() == View.VISIBLE && mLlFoodFormatView.checkError(haserror, priceJSONObject,false)) {
          result.add(true);
        } else if (mFoodEditAdditionAttrView.checkError(haserror, priceJSONObject)) {
          result.add(true);
        } else if (mFoodEditAttrView.checkError(haserror, priceJSONObject)) {
          result.add(true);
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
      }
    }).flatMap(new Func1<List<Boolean>, Observable<? extends Boolean>>() {
      // The list holds at most one entry, and an empty list means no error.
      @Override public Observable<? extends Boolean> call(List<Boolean> booleen) {
        // 任意一个为 true 即返回 true
        for(Boolean boo : booleen){
          if(boo == true){
            return Observable.just(true);
          }
        }
        return Observable.just(false);
      }
    }).subscribeOn(Schedulers.from(RetailDataManager.getInstance().executor)).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Walks the SKUs in order from index and saves once it passes the last one. mProductValueData
   * must be non-null. This path calls saveSpuInternal directly, without the hasError checks.
   */
  final void checkPriceAndSaveSpu(int index) {
    if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
        "af112e555211c1e077781babc62ab34c", 4611686018427387904L, new Class[]{Integer.TYPE},
        Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
          "af112e555211c1e077781babc62ab34c", new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }
    List<SkuValueData> datas = mProductValueData.getSkus();
    if (index >= datas.size()) {
      saveSpuInternal();
      SnifferReporter.report();
    } else {
      // A null SKU, or a missing rise or floor price, ends the walk without saving.
      if (datas.get(index) == null || mProductValueData.getRisePrice() == null
          || mProductValueData.getFloorPrice() == null) {
        return;
      }
      final int currentIndex = index;
      SkuValueData skuValueData = datas.get(index);
      Double risePrice = mProductValueData.getRisePrice().getValue();
      Double floorPrice = mProductValueData.getFloorPrice().getValue();
      Double currentPrice = skuValueData.getPrice().getValue();
      // A rise price of 0 or less turns off the upper bound, and a floor price of -1 or less turns
      // off the lower bound. With rise 100 and floor 10, a price of 120 or 5 opens the dialog, and
      // 50 passes. With rise 0, a price of 120 passes.
      boolean hasError = (currentPrice > risePrice && risePrice > 0) || (currentPrice < floorPrice && floorPrice > -1);
      if (hasError) {
        PicErrorDialogs.showPriceDialog(this, mProductValueData, index, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Here `this` is the listener, not the activity.
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                "ea4111e27354eddb86f3451412232f64", 4611686018427387904L,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                  "ea4111e27354eddb86f3451412232f64", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
              return;
            }
            // Only dismisses, which ends the walk, so nothing is saved.
            dialog.dismiss();
          }
        }, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                "36f201fa90c771d0ba81f651f2c33bc7", 4611686018427387904L,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
              PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                  "36f201fa90c771d0ba81f651f2c33bc7", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
              return;
            }
            dialog.dismiss();
            // Continues with the next SKU, so the price at this index is accepted as is.
            checkPriceAndSaveSpu(currentIndex+1);
          }
        });
      } else {
        checkPriceAndSaveSpu(index + 1);
      }
    }
  }

  /**
   * super is not called, so leaving the screen depends on judgeDataChange.
   */
  @Override public void onBackPressed() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c820255851fd9f79b927627c8360c0d5",
        4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
          "c820255851fd9f79b927627c8360c0d5", new Class[0], Void.TYPE);
      return;
    }
    judgeDataChange();
  }

}
