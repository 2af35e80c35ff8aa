/*
 * Bottom action bar of the food edit screen. Callers configure it with chained setters that return
 * the view, covering listeners, product, edit mode and source mode, then call refreshRightButton
 * to label the right button. Tapping the bar's click delegate subscribes to the shelf provider and
 * logs the publish event to two analytics sinks. It then tells the save listener to save. The
 * hosting context must be a RetailEditFoodActivity, because both constructors cast it.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.modules.exfood.RetailEditFoodActivity;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.seed.SeedManager;

import rx.Observable;
import rx.Subscriber;

public class FoodEditBottomView extends RelativeLayout {
    /**
     * Asked to save the item; fired on every tap of the bar.
     */
    public static interface SaveListener {
        void onSaveSpuVo();
    }

    /**
     * Receives one of the ACTION_TYPE constants through notifyBottomAction.
     */
    public static interface BottomActionListener {
        int ACTION_TYPE_A = 0;
        int ACTION_TYPE_B = 1;
        int ACTION_TYPE_C = 2;
        int ACTION_TYPE_D = 3;

        void onBottomActionCalled(int type);
    }


    /**
     * Emits whether the item info is valid; a true value hides the activity's progress indicator.
     */
    public interface ShelfStatusProvider{
        Observable<Boolean> wmInfoValid();
    }

    @BindView(R.id.main_operation_iv)
    public TextView tvLeft;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.main_operation_sub_title)
    public TextView tvRight;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.main_operation_click_delegate)
    public RelativeLayout llEditAction;

    /**
     * Value 2 labels the right button "save". Value 1 selects the first analytics event id and
     * page code. Any other value takes the other branch in both places.
     */
    private int editMode;
    private int sourceMode;

    private BottomActionListener actionListener;
    private SaveListener saveListener;
    private TitleEditChecker titleEditChecker;
    private ShelfStatusProvider shelfProvider;

    private RetailEditFoodActivity activity;
    private RetailEditProductValueData product;
    /**
     * Empty when the product has no UPC value; decides the analytics type field.
     */
    private String upcCode;
    private long spuId;
    /**
     * Together with isSp, decides the source code returned by getPublishSource.
     */
    private long spId;
    private int isSp;

    private int unusedCounter;
    private boolean unusedFlag;

    /**
     * Only the AttributeSet constructor inflates the layout and binds the views; with this one the
     * bound fields stay unset.
     */
    public FoodEditBottomView(Context context) {
        super(context);
        activity = (RetailEditFoodActivity) context;
    }

    public FoodEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView =
                LayoutInflater.from(context).inflate(com.sankuai.meituan.retail.R.layout.retail_view_edit_food_bottom, this);
        activity = (RetailEditFoodActivity) context;
        // Binding follows inflation so ButterKnife can find the ids in the inflated layout.
        ButterKnife.bind(this, rootView);
    }

    /**
     * No-op when no action listener is set.
     */
    private void notifyBottomAction(int type){
        if(actionListener != null)actionListener.onBottomActionCalled(type);
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public final FoodEditBottomView setActionListener(BottomActionListener actionListener){
        this.actionListener = actionListener;
        return this;
    }

    public final FoodEditBottomView setSaveListener(SaveListener saveListener){
        this.saveListener = saveListener;
        return this;
    }

    public final FoodEditBottomView setTitleEditChecker(TitleEditChecker titleEditChecker) {
        this.titleEditChecker = titleEditChecker;
        return this;
    }

    public final FoodEditBottomView setShelfProvider(ShelfStatusProvider shelfProvider){
        this.shelfProvider = shelfProvider;
        return this;
    }

    public final FoodEditBottomView setProduct(RetailEditProductValueData product){
        this.product = product;
        // A null product replaces only the product field; upcCode, spuId, spId and isSp keep their
        // previous values.
        if (this.product != null) {
            upcCode = this.product.getUpcCode() != null ? this.product.getUpcCode().getValue() : "";
            spuId = this.product.getId();
            spId = this.product.getSpId();
            isSp = this.product.getIsSp();
        }
        return this;
    }

    public final FoodEditBottomView setEditMode(int editMode){
        this.editMode = editMode;
        return this;
    }

    public final FoodEditBottomView setSourceMode(@NonNull int sourceMode){
        this.sourceMode = sourceMode;
        return this;
    }

    /**
     * Does nothing until a product is set.
     */
    public final void refreshRightButton(){
        if(product == null)return;

        if(editMode == 2){
            tvRight.setText(com.sankuai.meituan.retail.R.string.retail_food_save);
        } else {
            tvRight.setText(com.sankuai.meituan.retail.R.string.retail_food_save_return);
        }
    }


    private boolean submit(){
        notifySaveSpuVo();
        return false;
    }


    /**
     * 上架操作
     */
    @OnClick(R.id.main_operation_click_delegate)
    public void foodShelfControl() {
        // Without a shelf provider, only the logging and save below run.
        if(shelfProvider != null){
            // The subscriber reacts only to a true value; false, errors and completion do nothing.
            shelfProvider.wmInfoValid().subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onNext(Boolean aBoolean) {
                    onValid(aBoolean);
                }

                private void onValid(Boolean valid){
                    if(valid){
                        activity.hideProgress();
                    }
                }
            });
        }

        // Logging and saving run as soon as subscribe returns, without waiting for the validity
        // result.
        logPublishEvent(false);

        notifySaveSpuVo();

    }

    private void logPublishEvent(boolean isAll) {
        // The type field is 1 when a UPC code is present and 2 when it is empty or null. editMode
        // 1 picks the first event id.
        AnalyticsReporter.event(editMode == 1 ? "b_u6es11aa" : "b_skd1xrrj")
                .put("type", TextUtils.isEmpty(upcCode) ? 2 : 1)
                .put("spu_id", spuId)
                .send();
        // The page code follows the same editMode test as the event id above.
        String pageCode = editMode == 1 ? "51042" : "51043";
        SeedManager.getInstance()
                .getSeedStore()
                .savePmLog("110001013", "click_retail_edit_spu_publish", "click",
                        pageCode, String.valueOf(spuId), getPublishSource());
    }

    /**
     * spId 0 takes precedence over isSp and gives "3". Otherwise isSp 1 gives "1", isSp 2 gives
     * "2", and any other value gives "0". For example, spId 7 with isSp 2 yields "2".
     */
    private String getPublishSource() {
        String source = "0";
        if (spId == 0) {
            source = "3";
        } else if (isSp == 1) {
            source = "1";
        } else if (isSp == 2) {
            source = "2";
        }
        return source;
    }

    /**
     * No-op when no save listener is set.
     */
    private void notifySaveSpuVo(){
        if(saveListener != null)saveListener.onSaveSpuVo();
    }

    /**
     * Lets the host report whether the title was edited; stored through setTitleEditChecker.
     */
    public interface TitleEditChecker {
        boolean hasTitleEdit();
    }
}
