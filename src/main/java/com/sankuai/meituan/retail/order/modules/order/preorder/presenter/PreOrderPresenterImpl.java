/*
 * Keeps one cached PoiPrebook in preBook and renders it into the attached PreOrderView as a switch
 * state and a matching text. loadPreOrderInfo fills the cache from SpManager storage, or with an
 * empty PoiPrebook; syncPreOrder replaces and persists it from PrebookUseCase; submitPreBook sends
 * a value through PoiManager and then persists the view's switch state. Each path ends in
 * applyPreBook, so the view always reflects whatever preBook holds. Date range and reminder text
 * come separately from the current PoiInfo in getView.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.order.preorder.usecase.PrebookUseCase;
import com.sankuai.meituan.retail.order.modules.order.preorder.view.PreorderDateSettingActivity;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.api.PoiPrebook;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextResources;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class PreOrderPresenterImpl extends BasePresenter2 implements PreOrderContract.PreOrderPresenter {

    public static final int PRE_ORDER_TYPE = 1;
    public static final String PRE_BOOK_KEY = "preBook";
    public PoiPrebook preBook;

    static {
        Paladin.record(-3054993030606303366L);
    }

    //刷新UI
    private void applyPreBook() {
        if (preBook != null) {
            // A close flag equal to 1 means the switch is on and selects close_on_text; any other
            // value selects close_off_text.
            boolean switchState = preBook.close_switch == PRE_ORDER_TYPE;
            ((PreOrderContract.PreOrderView) view).setSwitchState(switchState);
            String openText = switchState ? preBook.close_on_text : preBook.close_off_text;
            if (!TextUtils.isEmpty(openText)) {
                // Full-width colon and comma are swapped for their ASCII forms before display; an
                // empty text leaves the previous text on screen.
                if (openText.contains("：")) {
                    openText = openText.replace("：", ":");
                }
                if (openText.contains("，")) {
                    openText = openText.replace("，", ",");
                }
                ((PreOrderContract.PreOrderView) view).setOutText(openText);
            }
        }
    }

    @Override
    public void attachView(ViewHost vt, @Nullable Bundle savedInstanceState) {
        // The cast makes a non-PreOrderView host fail with ClassCastException here rather than at
        // a later view call.
        super.attachView((PreOrderContract.PreOrderView) vt, savedInstanceState);
    }

    private void attachView(PreOrderContract.PreOrderView vt, @Nullable Bundle savedInstanceState) {
        super.attachView(vt, savedInstanceState);
    }

    @Override
    public void showSwitchText(boolean state) {
        // Dereferences preBook with no null check, so loadPreOrderInfo or syncPreOrder must have
        // set it before the switch is toggled.
        String openText = state ? preBook.close_on_text : preBook.close_off_text;
        if (!TextUtils.isEmpty(openText)) {
            if (openText.contains("：")) {
                openText = openText.replace("：", ":");
            }
            if (openText.contains("，")) {
                openText = openText.replace("，", ",");
            }
            ((PreOrderContract.PreOrderView) view).setOutText(openText);
        }
    }

    @Override
    public void submitPreBook(String outValue) {
        HashMap<String, String> map = new HashMap<>();
        // The request body holds the single key preBook mapped to the caller's value.
        map.put(PRE_BOOK_KEY, outValue);

        PoiManager.getInstance().sendPoiRequest(map, ((PreOrderContract.PreOrderView) view).getNetWorkTag(), new ResponseSubscriber<BaseResponse<PoiInfo>>() {

            @Override
            public void onSuccess(@NotNull BaseResponse<PoiInfo> response) {
                ((PreOrderContract.PreOrderView) view).hideProgress();
                if (preBook != null) {
                    // After a successful send, the cache is marked open and takes the view's
                    // current switch value, then is saved so the next loadPreOrderInfo sees it.
                    preBook.open_switch = 1;
                    preBook.close_switch = ((PreOrderContract.PreOrderView) view).getSwitchState();
                    SpManager.clearObservers().save(preBook);
                }
                ((PreOrderContract.PreOrderView) view).showToast("设置成功");
                // Re-renders from the updated cache, so the text matches the switch the user left.
                applyPreBook();
                ((PreOrderContract.PreOrderView) view).retailTaskStatus();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> response) {
                super.handleError(response);
                ((PreOrderContract.PreOrderView) view).hideProgress();
                // On failure the cache is unchanged, so rendering it puts the switch and text back
                // to the last saved state.
                applyPreBook();
            }
        });
    }

    @Override
    public void loadPreOrderInfo() {
        // Falls back to an empty PoiPrebook so applyPreBook and showSwitchText have an object to
        // read.
        this.preBook = SpManager.clearObservers().load(PoiPrebook.class);
        if (null == this.preBook) {
            this.preBook = new PoiPrebook();
        }
        applyPreBook();
    }

    @Override
    public void syncPreOrder() {
        ((PreOrderContract.PreOrderView) view).showProgress("正在更新...");
        // The callback is bound to the view's lifecycle; progress is hidden in both the result and
        // response paths.
        PresenterManager.getInstance().attach(new PrebookUseCase(((PreOrderContract.PreOrderView) view).getNetWorkTag()), new LifecycleResponseCallback<PrebookUseCase.PrebookResult, BaseResponse<PoiPrebook>>(((PreOrderContract.PreOrderView) view).getLifecycle()) {

            @Override
            public void handleResult(@NonNull PrebookUseCase.PrebookResult data) {
                ((PreOrderContract.PreOrderView) view).hideProgress();
                PoiPrebook prebook = data.prebook;
                // A result without a prebook keeps the current cache and storage unchanged.
                if (prebook != null) {
                    preBook = prebook;
                    applyPreBook();
                    SpManager.clearObservers().save(prebook);
                }
            }

            @Override
            public void onResponse(@NonNull ResponseWrapper<BaseResponse<PoiPrebook>> response) {
                ((PreOrderContract.PreOrderView) view).hideProgress();
                // The toast is shown only when the response carries an error; its message is
                // appended to the fixed prefix.
                if (null != response.error) {
                    ((PreOrderContract.PreOrderView) view).showToast("获取信息失败:" + response.error.getMessage());
                }
            }
        });
    }

    @Override
    public void getView() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            // Only a flag of exactly 1 keeps the hint layout; 0 or any other value hides it.
            boolean isShowAutoSelectView = poiInfo.showReserveDayFlag == 1 ? true : false;
            if (!isShowAutoSelectView) {//如果不显示自动选单模块
                ((PreOrderContract.PreOrderView) view).hidePreOrderChooseHintLayout();
            }
            ((PreOrderContract.PreOrderView) view).setPreOrderReminder(PreOrderRemindTime.getTimeDesc(poiInfo.preOrderReminder));
            String DateRange = getDateRangeText();
            ((PreOrderContract.PreOrderView) view).setPreOrderDate(DateRange);
        }
    }

    /**
     * Turns the POI's acrossDay, stored as "start:end", into two entries of
     * PreorderDateSettingActivity.DATE; for example "0:2" formats DATE[0] and DATE[2] into the
     * resource string.
     */
    private String getDateRangeText() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return "";
        }
        String acrossDay = poiInfo.acrossDay;
        if (TextUtils.isEmpty(acrossDay)) {
            return "";
        } else {
            try {
                // A missing colon, a non-numeric part or an index outside DATE throws here and is
                // caught below, giving an empty string, as does a null POI or empty acrossDay.
                String[] split = acrossDay.split(":");
                int start = Integer.parseInt(split[0]);
                int end = Integer.parseInt(split[1]);
                String format = String.format(TextResources.getString(R.string.retail_order_pre_order_setting_date), PreorderDateSettingActivity.DATE[start], PreorderDateSettingActivity.DATE[end]);
                return format;
            } catch (Exception e) {
                LogUtils.log("PreorderSettingActivity", "index out of length");
                return "";
            }

        }

    }
}
