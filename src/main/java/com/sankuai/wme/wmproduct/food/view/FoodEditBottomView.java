/*
 * Drives the two-button bar at the bottom of the food edit screen, choosing each button's label
 * and click behavior from the mode, edit type, source type, and the SPU or tag it was given.
 * Callers chain the setters and then call refreshButtons, which paints the buttons and may also
 * replace the SPU or set isNewTag for later clicks. Clicks go to deletSpu (left) and
 * foodShelfControl (right). These either hand a FoodSaveCallback to the SaveSpuVoListener so the
 * host performs the save, or call FoodRecycleApi directly for delete and sell-status changes.
 * Success paths hide the host's progress, usually set an activity result and finish, and may
 * record the outcome through reportSaveActionOf.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.RequestTagUtil;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.StringUtil;
import com.sankuai.wme.wmproduct.R;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.EditFoodActivity;
import com.sankuai.wme.wmproduct.net.FoodSaveCallback;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproduct.net.request.listener.RequestListener;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

/**
 * Every method below opens with the same PatchProxy guard: when isSupport returns true, the call
 * is passed to accessDispatch and the method's own body is skipped, so the view logic runs only
 * when isSupport returns false.
 */
public class FoodEditBottomView extends RelativeLayout {
    /**
     * Static hook that the PatchProxy guards in this class read on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Screen mode. The value 2 selects the delete and sell-status pair, or save-and-return and
     * save-and-edit-next when RestaurantHelper is enabled and sourceType is 5. Any other value
     * selects the save buttons.
     */
    private int mode;
    /**
     * Tag the food may be built from; when it is non-null outside mode 2 and editType is not 4,
     * refreshButtons rebuilds spuVo from it.
     */
    private WmProductTagVo tagVo;
    /**
     * Left button; its clicks reach deletSpu through the OnClick binding on the same id.
     */
    @BindView(R.id.weak_pw_hint)
    public TextView tvLeft;
    /**
     * Right button; its clicks reach foodShelfControl through the OnClick binding on the same id.
     */
    @BindView(R.id.origin_pwd)
    public TextView tvRight;
    @BindView(R.id.complete_button)
    public RelativeLayout llEditAction;
    /**
     * Host screen, taken from the constructor's context and read by every click and callback for
     * resources, progress, results and finish.
     */
    private EditFoodActivity activity;
    /**
     * Set only by refreshButtons, to true when no tagVo was given outside mode 2 and editType 4.
     * saveFoodAndEdit reads it to choose between the scan screen and the new food screen, and it
     * stays false until refreshButtons runs.
     */
    private boolean isNewTag;
    /**
     * Count of saves that succeeded through saveFood; each constructor starts it at 0.
     */
    private int saveCount;
    /**
     * Target of notifyBottomActionOf; may be null, in which case events are dropped.
     */
    private BottomActionListener bottomActionListener;
    /**
     * Edit type. The value 4 turns the left button into a delete-product prompt and makes
     * saveSpuVo return an action_type 2 result carrying the result model.
     */
    private int editType;
    /**
     * Host hook that runs the actual save request; while it is null, none of the save methods
     * starts a request and no save callback ever runs.
     */
    private SaveSpuVoListener saveSpuVoListener;
    /**
     * Source of the edit; the value 5, together with mode 2 and RestaurantHelper.isEnabled,
     * switches both buttons to save actions.
     */
    private int sourceType;
    /**
     * SPU being edited. refreshButtons does nothing while it is null, and both refreshButtons and
     * shelfControl's onPrepare may replace it.
     */
    private WmProductSpuVo spuVo;

    /**
     * Receives delete and sell-status events from this view through notifyBottomActionOf.
     */
    public interface BottomActionListener {
        /**
         * confirmDelete sends 0 on cancel and 1 on confirm. shelfControl sends 2 when sellStatus
         * is 0 and 3 for any other status.
         */
        public static final int ACTION_DELETE_CANCEL = 0;
        public static final int ACTION_DELETE = 1;
        public static final int ACTION_OFFLINE = 2;
        public static final int ACTION_ONLINE = 3;
        void onBottomActionCalled(int action);
    }

    /**
     * Forwards an action code to the registered listener if one is set; otherwise the call has no
     * effect.
     */
    private void notifyBottomActionOf(int action) {
        if (PatchProxy.isSupport(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, "15bd1844a66970c95255bc10f89d7aba", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, "15bd1844a66970c95255bc10f89d7aba", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (bottomActionListener != null) {
            bottomActionListener.onBottomActionCalled(action);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences later events.
     */
    public void setFoodEditBottomActionCallback(BottomActionListener bottomActionListener) {
        this.bottomActionListener = bottomActionListener;
    }

    /**
     * Host side of saving. onSaveSpuVo receives the callback built by saveFood, saveFoodAndEdit or
     * saveSpuVo and must report the request result to it. onSaveSpuSuccess gets the spuVo id after
     * each saveFood success.
     */
    public interface SaveSpuVoListener {
        String getFoodTagName();
        void onSaveSpuSuccess(long spuId);
        void onSaveSpuVo(ResponseCallback<BaseResponse<BoxFeeConfig>> responseCallback);
    }

    /**
     * Must be set before a save click, because the save methods read the field when clicked, not
     * at construction.
     */
    public void setOnSaveSpuVoListener(SaveSpuVoListener saveSpuVoListener) {
        this.saveSpuVoListener = saveSpuVoListener;
    }

    /**
     * Does not inflate or bind the layout, yet refreshButtons and the click handlers read tvLeft
     * and tvRight, which only the two-argument constructor binds.
     */
    public FoodEditBottomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e92494be3171d9386bde3c3f788cc31f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e92494be3171d9386bde3c3f788cc31f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.saveCount = 0;
        // The context must be an EditFoodActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (EditFoodActivity) context;
    }

    /**
     * Layout constructor; it inflates view_edit_food_bottom into this view and binds the buttons
     * and click handlers.
     */
    public FoodEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f37dcee63773ecd261afe95a7c8dd448", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f37dcee63773ecd261afe95a7c8dd448", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.saveCount = 0;
        // Passing this as the root attaches the inflated children here, so the BindView ids below
        // resolve inside them.
        View editHeaderView = LayoutInflater.from(context).inflate(R.layout.view_edit_food_bottom, this);
        this.activity = (EditFoodActivity) context;
        // Binds the annotated fields and the OnClick handlers for weak_pw_hint and origin_pwd.
        ButterKnife.bind((View) this, editHeaderView);
    }

    /**
     * Fluent setters: each stores one input and returns this so calls chain. None repaints
     * anything, so refreshButtons has to be called after them.
     */
    public final FoodEditBottomView setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public final FoodEditBottomView setTagVo(@NonNull WmProductTagVo tagVo) {
        this.tagVo = tagVo;
        return this;
    }

    public final FoodEditBottomView setSpuVo(@NonNull WmProductSpuVo sku) {
        this.spuVo = sku;
        return this;
    }

    public final FoodEditBottomView setEditType(int type) {
        this.editType = type;
        return this;
    }

    public final FoodEditBottomView setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * Paints both buttons from the current inputs and returns with no change when spuVo is null.
     * Outside mode 2 it also fixes isNewTag. When a tag is set and editType is not 4, it swaps
     * spuVo for a new empty SPU filled from that tag, so later saves work on the tag's SPU rather
     * than the one passed to setSpuVo.
     */
    public final void refreshButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3963f5493028d157f621b49f732fcc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3963f5493028d157f621b49f732fcc4", new Class[0], Void.TYPE);
        } else if (this.spuVo != null) {
            // Both mode 2 branches return early, so the shared styling at the end of the method
            // applies only to the other modes.
            if (this.mode == 2) {
                // Save-only layout: left saves and returns, and right saves and moves to the next
                // SPU, matching the saveFood(true) and saveFood(false) calls in the click
                // handlers.
                if (RestaurantHelper.isEnabled() && this.sourceType == 5) {
                    this.tvLeft.setText(R.string.food_save_return);
                    this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.gray_36394D));
                    this.tvRight.setText(R.string.food_save_and_edit_next);
                    this.tvRight.setBackgroundColor(this.activity.getResources().getColor(R.color.yellow_FFD161));
                    this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.gray_36394D));
                    return;
                }
                // The label follows the current status: sellStatus 0 shows the offline action and
                // any other value the online action, matching the flag shelfControl sends.
                if (this.spuVo.sellStatus == 0) {
                    this.tvRight.setText(R.string.food_offline);
                } else {
                    this.tvRight.setText(R.string.food_online);
                }
                // The toggle is disabled only when sellStatus is 1 and offSellType is 1. Every
                // other pair re-enables it, so a view refreshed for another SPU does not stay
                // disabled.
                if (this.spuVo.sellStatus == 1 && this.spuVo.offSellType == 1) {
                    this.tvRight.setEnabled(false);
                } else {
                    this.tvRight.setEnabled(true);
                }
                this.tvLeft.setText(R.string.delete);
                // -65536 is the packed color 0xFFFF0000, opaque red, used for the delete label.
                this.tvLeft.setTextColor(-65536);
                this.tvRight.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.d_bg_btn_black_selector));
                this.tvRight.setTextColor(cn.addapp.pickers.util.a_2.a(this.activity.getResources().getColor(R.color.text_black), this.activity.getResources().getColor(R.color.text_hint)));
                return;
            }
            // Outside mode 2 the left button depends on editType and tagVo, while the right button
            // is always save-and-return, which foodShelfControl routes to saveSpuVo.
            if (this.editType == 4) {
                this.tvLeft.setText(R.string.common_content_delete_product);
                this.tvLeft.setTextColor(-65536);
                this.isNewTag = false;
            } else if (this.tagVo == null) {
                this.tvLeft.setText(R.string.food_save_scane);
                this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.text_black));
                this.isNewTag = true;
            } else {
                // For example, with editType 0 and a tagVo set, spuVo becomes
                // tag2Spu(newEmptySpuVo(), tagVo) and the left button reads food_save_new.
                this.spuVo = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), this.tagVo);
                this.tvLeft.setText(R.string.food_save_new);
                this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.text_black));
                this.isNewTag = false;
            }
            this.tvRight.setText(R.string.food_save_return);
            this.tvRight.setBackgroundColor(this.activity.getResources().getColor(R.color.yellow_FFD161));
            this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.gray_36394D));
        }
    }

    private boolean checkAndSave() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "077255c7b4cffc3012e5d4eb47587e0e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "077255c7b4cffc3012e5d4eb47587e0e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        saveSpuVo();
        return false;
    }

    /**
     * Left button handler, which does nothing while activity is null. In mode 2 it saves and
     * returns in the restaurant source-5 case, or otherwise asks to delete. In other modes,
     * editType 4 asks to delete the product and any other type saves through saveFoodAndEdit.
     */
    @OnClick({R.id.weak_pw_hint})
    public void deletSpu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa907f0d110e3b9258874f2610c7e09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa907f0d110e3b9258874f2610c7e09", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            if (this.mode == 2) {
                if (RestaurantHelper.isEnabled() && this.sourceType == 5) {
                    saveFood(true);
                } else {
                    confirmDelete();
                }
            } else if (this.editType == 4) {
                // No delete request is sent from this view here; confirming only passes an
                // action_type 1 result back and finishes.
                DialogHelper.show(this.activity, StringUtil.getString(R.string.common_prompt), StringUtil.getString(R.string.common_prompt_delete_product_v2), StringUtil.getString(R.string.common_prompt_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "83b96ea1b111c3ecc8eeed00639993d2", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "83b96ea1b111c3ecc8eeed00639993d2", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Up to KITKAT_WATCH (API 20) the result goes out as a local broadcast on
                        // the edit-detail action; newer releases use setResult with RESULT_OK
                        // (-1). Both carry action_type 1, and the screen finishes either way.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_edit_detail");
                            intent.putExtra("action_type", 1);
                            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
                        } else {
                            Intent intent2 = new Intent();
                            intent2.putExtra("action_type", 1);
                            FoodEditBottomView.this.activity.setResult(-1, intent2);
                        }
                        FoodEditBottomView.this.activity.finish();
                    }
                }, StringUtil.getString(R.string.common_prompt_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; no state changes.
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6e39835c371e85fcb031fa7248e1efff", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6e39835c371e85fcb031fa7248e1efff", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }
                });
            } else {
                saveFoodAndEdit();
            }
        }
    }

    /**
     * Right button handler, skipped while activity is null. In mode 2 it toggles sell status, or
     * in the restaurant source-5 case saves and opens the next SPU. In any other mode it saves
     * through saveSpuVo.
     */
    @OnClick({R.id.origin_pwd})
    public void foodShelfControl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3fcf90430f7168d4ac6c3d9c41e31d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3fcf90430f7168d4ac6c3d9c41e31d9", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            if (this.mode == 2) {
                if (!RestaurantHelper.isEnabled() || this.sourceType != 5) {
                    shelfControl();
                } else {
                    saveFood(false);
                }
            } else {
                saveSpuVo();
            }
        }
    }

    /**
     * This lookup and the two below fall back when activity is null, since instanceof is false for
     * null. This one and isLastSpuOf then return true, and nextTagSpuVo returns null.
     */
    private boolean isOnlyOneSaveTagOf() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b592d21c272d91e75390f47eb3c0f56c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b592d21c272d91e75390f47eb3c0f56c", new Class[0], Boolean.TYPE)).booleanValue() : this.activity instanceof EditFoodActivity ? this.activity.isOnlyOneSaveTag() : true;
    }

    /**
     * A true result makes saveFood finish the screen instead of moving on, and that includes the
     * null-activity fallback.
     */
    private boolean isLastSpuOf() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bf7222ab0fce1df40b59de137d1a57d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bf7222ab0fce1df40b59de137d1a57d", new Class[0], Boolean.TYPE)).booleanValue() : this.activity instanceof EditFoodActivity ? this.activity.isLastSPU() : true;
    }

    /**
     * saveFood passes this value straight to the next edit screen without checking it.
     */
    private WmProductSpuVo nextTagSpuVo() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "455ffe6305dd2d426b81e78ef915e875", 4611686018427387904L, new Class[0], WmProductSpuVo.class) ? (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "455ffe6305dd2d426b81e78ef915e875", new Class[0], WmProductSpuVo.class) : this.activity instanceof EditFoodActivity ? this.activity.getNextTagSpuVo() : null;
    }

    /**
     * Sends a save through saveSpuVoListener and, on success, finishes or moves on. With
     * isLastSpuOf true the screen finishes regardless of isReturnResult. Otherwise, true returns
     * food_id as RESULT_OK and finishes, while false opens the edit screen for the next tag's SPU.
     * There is no error override, so failures get only FoodSaveCallback's default handling.
     */
    public final void saveFood(boolean isReturnResult) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isReturnResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "172cd28f7346d90aad794ca8c90a1c5c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isReturnResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "172cd28f7346d90aad794ca8c90a1c5c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.activity != null) {
            // The click is logged before the request is handed to the listener.
            SeedManager.getInstance().getSeedStore().saveLog("30000193", "click_save_food");
            ResponseCallback listerner = new FoodSaveCallback(this.activity) {
                @Override
                public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "43dfadaeb85feb0dd82272424c5bfa72", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "43dfadaeb85feb0dd82272424c5bfa72", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // Base class handling runs before this view hides progress and navigates.
                    super.onSuccess(response);
                    FoodEditBottomView.this.activity.hideProgress();
                    FoodEditBottomView.this.saveCount = FoodEditBottomView.this.saveCount + 1;
                    if (FoodEditBottomView.this.saveSpuVoListener != null) {
                        // The host learns the saved id before any navigation, while this screen is
                        // still open.
                        FoodEditBottomView.this.saveSpuVoListener.onSaveSpuSuccess(FoodEditBottomView.this.spuVo.id);
                    }
                    if (FoodEditBottomView.this.isLastSpuOf()) {
                        FoodEditBottomView.this.isOnlyOneSaveTagOf();
                        ToastUtil.show(StringUtil.getString(R.string.product_dna_save_success_v2));
                        FoodEditBottomView.this.activity.finish();
                    } else if (isReturnResult) {
                        ToastUtil.show(StringUtil.getString(R.string.product_dna_save_success_v2));
                        FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                        FoodEditBottomView.this.activity.finish();
                    } else {
                        ToastUtil.show(StringUtil.getString(R.string.product_dna_save_success_v2));
                        WmProductSpuVo nextTagSpuVo = FoodEditBottomView.this.nextTagSpuVo();
                        // This screen is not finished on this path.
                        FoodUtil.intentEditFoodActivityFromNeedTag(FoodEditBottomView.this.activity, nextTagSpuVo, false, -1);
                    }
                    // Every success path records true, including the one that keeps this screen
                    // open.
                    FoodEditBottomView.this.reportSaveActionOf(true);
                }
            };
            if (this.saveSpuVoListener != null) {
                this.saveSpuVoListener.onSaveSpuVo(listerner);
            }
        }
    }

    /**
     * Save for the non-mode-2 left button. On success the saved SPU is turned into a tag. With
     * isNewTag set it opens the scan screen and finishes; otherwise it shows a toast and opens the
     * new food screen for that tag without finishing. On error, progress is hidden after the base
     * handling.
     */
    private void saveFoodAndEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1708995bf8c212ea9488b28ed318873b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1708995bf8c212ea9488b28ed318873b", new Class[0], Void.TYPE);
        } else {
            if (this.activity != null) {
                SeedManager.getInstance().getSeedStore().saveLog("30000193", "click_save_food");
                ResponseCallback listener = new FoodSaveCallback(this.activity) {
                    @Override
                    public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9253a25eee375dc347ad1e87eb8a2552", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9253a25eee375dc347ad1e87eb8a2552", new Class[]{BaseResponse.class}, Void.TYPE);
                            return;
                        }
                        super.onSuccess(response);
                        FoodEditBottomView.this.activity.hideProgress();
                        // Converted from spuVo as it stands after refreshButtons, which may have
                        // rebuilt it from tagVo.
                        WmProductTagVo tagVo = FoodEditBottomView.this.spuVo.toTagVo();
                        if (FoodEditBottomView.this.isNewTag) {
                            FoodUtil.startFoodScanActivity(FoodEditBottomView.this.activity, tagVo);
                            FoodEditBottomView.this.activity.finish();
                        } else {
                            ToastUtil.show((Context) FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_toast_save_success));
                            FoodUtil.intentNewFoodManuActivity(FoodEditBottomView.this.activity, tagVo);
                        }
                        FoodEditBottomView.this.reportSaveActionOf(true);
                    }

                    @Override
                    public final void onErrorResponse(@NonNull ResponseError<BaseResponse<BoxFeeConfig>> error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "553e50190c9943320f43b6185b3e0fd3", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "553e50190c9943320f43b6185b3e0fd3", new Class[]{ResponseError.class}, Void.TYPE);
                            return;
                        }
                        super.onErrorResponse(error);
                        FoodEditBottomView.this.activity.hideProgress();
                    }
                };
                if (this.saveSpuVoListener != null) {
                    this.saveSpuVoListener.onSaveSpuVo(listener);
                }
            }
        }
    }

    /**
     * Save for the right button outside mode 2; it starts nothing when activity or
     * saveSpuVoListener is null. On success it always finishes. editType 4 sends action_type 2
     * plus the result model, by broadcast up to API 20 and by setResult after that. Any other type
     * returns food_id as RESULT_OK.
     */
    public final void saveSpuVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f36596b796dd8f4f61ffc754b6f7a69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f36596b796dd8f4f61ffc754b6f7a69", new Class[0], Void.TYPE);
        } else {
            if (this.activity != null && this.saveSpuVoListener != null) {
                this.saveSpuVoListener.onSaveSpuVo(new FoodSaveCallback(this.activity) {
                    @Override
                    public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "2e1b58023c968e61a674cddb63162516", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "2e1b58023c968e61a674cddb63162516", new Class[]{BaseResponse.class}, Void.TYPE);
                            return;
                        }
                        super.onSuccess(response);
                        FoodEditBottomView.this.activity.hideProgress();
                        ToastUtil.show((Context) FoodEditBottomView.this.activity, "保存成功");
                        // Here editType 4 pairs with the action_type 1 sent by the delete prompt
                        // in deletSpu, so the receiver can tell a save from a delete.
                        if (FoodEditBottomView.this.editType == 4) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_edit_detail");
                                intent.putExtra("action_type", 2);
                                if (FoodEditBottomView.this.activity instanceof EditFoodActivity) {
                                    intent.putExtra("model", FoodEditBottomView.this.activity.getResultModel());
                                }
                                LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
                            } else {
                                Intent intent2 = new Intent();
                                intent2.putExtra("action_type", 2);
                                if (FoodEditBottomView.this.activity instanceof EditFoodActivity) {
                                    intent2.putExtra("model", FoodEditBottomView.this.activity.getResultModel());
                                }
                                FoodEditBottomView.this.activity.setResult(-1, intent2);
                            }
                        } else {
                            FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                        }
                        FoodEditBottomView.this.activity.finish();
                        FoodEditBottomView.this.reportSaveActionOf(true);
                    }
                });
            }
        }
    }

    /**
     * Asks before deleting the current SPU. Progress is shown before the dialog so each exit can
     * hide it: cancel hides it at once, and confirm hides it when the request succeeds or fails.
     */
    private void confirmDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9837f025ca4e90214646b78538aadbab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9837f025ca4e90214646b78538aadbab", new Class[0], Void.TYPE);
        } else {
            this.activity.showProgress(this.activity.getString(R.string.loading_request_data));
            // Single-element list, because FoodUtil.creatProductSpuIdStrs builds the request's id
            // parameter from a list of SPUs.
            final ArrayList<WmProductSpuVo> spus = new ArrayList<>();
            spus.add(this.spuVo);
            DialogHelper.show(this.activity, this.activity.getString(R.string.food_delete_title), this.activity.getString(R.string.food_delete_msg), this.activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "12d50dafcd06215037ffd2fbacf0eb41", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "12d50dafcd06215037ffd2fbacf0eb41", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The listener hears ACTION_DELETE before the request is sent, so it is told
                    // even if the request later fails.
                    FoodEditBottomView.this.notifyBottomActionOf(1);
                    FoodRecycleApi.deleteSpus(RequestTagUtil.get(FoodEditBottomView.this.activity), FoodEditBottomView.this.activity, FoodUtil.creatProductSpuIdStrs(spus), new ResponseCallback<BaseResponse>() {
                        @Override
                        public final void onSuccess(BaseResponse response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e3a1804557b52461984a0a283a3a0165", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e3a1804557b52461984a0a283a3a0165", new Class[]{BaseResponse.class}, Void.TYPE);
                                return;
                            }
                            FoodEditBottomView.this.activity.hideProgress();
                            ToastUtil.show((Context) FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_delete_success));
                            // The deleted id is returned under food_id_del, a separate key from
                            // the food_id used by the save and status paths.
                            FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id_del", FoodEditBottomView.this.spuVo.id));
                            FoodEditBottomView.this.activity.finish();
                            // A delete records false, while saves record true.
                            FoodEditBottomView.this.reportSaveActionOf(false);
                        }

                        @Override
                        public final void onErrorResponse(@NonNull ResponseError error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "4ebd87847ccc7386f1ffd3015f1d2b63", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "4ebd87847ccc7386f1ffd3015f1d2b63", new Class[]{ResponseError.class}, Void.TYPE);
                                return;
                            }
                            super.onErrorResponse(error);
                            FoodEditBottomView.this.activity.hideProgress();
                        }
                    });
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d0e7d346b79a388aff6f1f23ba9bf991", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d0e7d346b79a388aff6f1f23ba9bf991", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // ACTION_DELETE_CANCEL tells the listener nothing was removed.
                    FoodEditBottomView.this.notifyBottomActionOf(0);
                    FoodEditBottomView.this.activity.hideProgress();
                }
            });
        }
    }

    /**
     * Toggles the current SPU's sell status. When sellStatus is 0 the flag is 1 and ACTION_OFFLINE
     * is sent; for any other status the flag is 0 and ACTION_ONLINE is sent. On reply code 0 it
     * shows the matching toast, returns food_id and finishes; any other code only hides progress.
     */
    private void shelfControl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c24a74b217bf06b04865dfa2f34841b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c24a74b217bf06b04865dfa2f34841b5", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            this.activity.showProgress(this.activity.getString(R.string.loading_request_data));
            final ArrayList<WmProductSpuVo> spus = new ArrayList<>();
            spus.add(this.spuVo);
            // Captured as a final value before the request, so the success toast reflects the
            // status at click time even though onPrepare may replace spuVo.
            final int offlineFlag = this.spuVo.sellStatus == 0 ? 1 : 0;
            if (this.spuVo.sellStatus == 0) {
                notifyBottomActionOf(2);
            } else {
                notifyBottomActionOf(3);
            }
            FoodRecycleApi.updateSellStatus(RequestTagUtil.get(this.activity), this.activity, FoodUtil.creatProductSpuIdStrs(spus), offlineFlag, new RequestListener(this.activity) {
                @Override
                public final void onPrepare() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdb73083dbba14cac49c79ef121e5fde", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdb73083dbba14cac49c79ef121e5fde", new Class[0], Void.TYPE);
                        return;
                    }
                    FoodRecycleApi.getSpu(FoodEditBottomView.this.activity.getClass().getName(), FoodEditBottomView.this.activity, String.valueOf(FoodEditBottomView.this.spuVo.id), new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                        @Override
                        public final void onSuccess(BaseResponse<WmProductSpuVo> data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2fc3d515b966210547fcc38c827ad5db", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2fc3d515b966210547fcc38c827ad5db", new Class[]{BaseResponse.class}, Void.TYPE);
                            } else if (data != null && data.data != null) {
                                // From here on, the food_id returned on success is read from this
                                // fetched copy.
                                FoodEditBottomView.this.spuVo = data.data;
                                if (FoodEditBottomView.this.spuVo.sellStatus == 0) {
                                    FoodEditBottomView.this.tvRight.setText(R.string.food_offline);
                                } else {
                                    FoodEditBottomView.this.tvRight.setText(R.string.food_online);
                                }
                            }
                        }
                    });
                }

                @Override
                public final void onSuccess(BaseResponse response) {
                    // The status reply must be a StringResponse; any other BaseResponse subtype
                    // makes this cast throw ClassCastException.
                    StringResponse baseResponse = (StringResponse) response;
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "a72cf032853c03282b1adbd32bc4aa2b", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "a72cf032853c03282b1adbd32bc4aa2b", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(baseResponse);
                    FoodEditBottomView.this.activity.hideProgress();
                    // Only code 0 counts as success; otherwise the screen stays open with progress
                    // hidden.
                    if (baseResponse.code == 0) {
                        if (offlineFlag == 1) {
                            ToastUtil.show((Context) FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_offline_success));
                        } else {
                            ToastUtil.show((Context) FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.toast_online_success));
                        }
                        FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                        FoodEditBottomView.this.activity.finish();
                    }
                }

                private void handleResponse(StringResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a72cf032853c03282b1adbd32bc4aa2b", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a72cf032853c03282b1adbd32bc4aa2b", new Class[]{StringResponse.class}, Void.TYPE);
                        return;
                    }
                    super.onSuccess(response);
                    FoodEditBottomView.this.activity.hideProgress();
                    if (response.code == 0) {
                        if (offlineFlag == 1) {
                            ToastUtil.show((Context) FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_offline_success));
                        } else {
                            ToastUtil.show((Context) FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.toast_online_success));
                        }
                        FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                        FoodEditBottomView.this.activity.finish();
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ResponseError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "da0415b2cbc62ddfa4e3afb8a397b227", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "da0415b2cbc62ddfa4e3afb8a397b227", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    super.onErrorResponse(error);
                    FoodEditBottomView.this.activity.hideProgress();
                }
            });
        }
    }

    /**
     * Stores the latest outcome under edit_food_page_save_action only when RestaurantHelper is
     * enabled; otherwise nothing is recorded. Save paths pass true and the delete path passes
     * false, and each write overwrites the last.
     */
    private void reportSaveActionOf(boolean isSaveSuccess) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSaveSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a3189f99dd86255f79f4979ab1eee943", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSaveSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a3189f99dd86255f79f4979ab1eee943", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (RestaurantHelper.isEnabled()) {
            SpHelper.getInstance().putBoolean("edit_food_page_save_action", isSaveSuccess);
        }
    }
}
