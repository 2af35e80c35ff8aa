/*
 * Bottom button bar for the food edit screen: a RelativeLayout whose left and right buttons change
 * their labels and their click results with a set of mode fields. The host first sets the spu,
 * tag, edit type, action type and page type through the chaining setters, then calls
 * refreshBottomView to choose the labels. Clicks go to deletSpu or foodShelfControl, which read
 * those same fields. Most saves are handed to the host's SaveSpuListener with a FoodSaveCallback,
 * while deleting and sale-status changes call FoodApi directly. Outcomes reach the host through
 * setResult and finish, a broadcast on older Android releases, the BottomActionCallback and a
 * SpHelper flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodSaveCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.listener.FoodApiListener;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.RequestTagUtil;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FoodEditBottomView extends RelativeLayout {
    /**
     * Shared PatchProxy hook for the view. Most methods first ask PatchProxy.isSupport with their
     * own key. When it answers true, the call is forwarded to PatchProxy.accessDispatch with the
     * same arguments and the local body is skipped, so each branch below runs only when no
     * replacement is registered.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in the two-argument constructor, using the id in the annotation.
     * The one-argument constructor never binds, so this stays null there.
     */
    @BindView(com.sankuai.meituan.shell.R.id.tv_food_tip)
    public RelativeLayout llEditAction;
    /**
     * Left button. Its click handler is deletSpu, whose action (confirm-delete, delete, save-new,
     * scan-save or save-and-return) follows the same fields that refreshBottomView used to pick
     * this label.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_food_group)
    public TextView tvLeft;
    /**
     * Right button, handled by foodShelfControl. refreshBottomView sets its text and enabled
     * state, and the reload after a sale-status request rewrites its text from the refetched spu.
     */
    @BindView(com.sankuai.meituan.shell.R.id.img_food)
    public TextView tvRight;
    /**
     * The spu the bar acts on. Every click path reads its id or sell status. It is replaced by
     * refreshBottomView when a tag is present and by the spu refetched in reloadData. Most success
     * callbacks read spuVo.id without a null check, so it must be set before a button is clicked.
     */
    private WmProductSpuVo spuVo;
    /**
     * Mode switch read on every refresh and click. Only the value 2 selects the existing-item
     * layout (delete plus the sale toggle, or the two batch save buttons); any other value selects
     * the save layouts.
     */
    private int editType;
    /**
     * Only the value 4 changes behaviour. The left button becomes a confirm-delete that reports
     * action_type 1 with no network call, and saveSpu reports action_type 2 with the result model
     * instead of a food_id.
     */
    private int actionType;
    /**
     * Compared only with 5, and only together with RestaurantHelper.d(). When both are true while
     * editType is 2, the delete and sale buttons are replaced by save-and-return and
     * save-and-edit-next.
     */
    private int pageType;
    /**
     * Set only by refreshBottomView: true when actionType is not 4 and there is no tag. Read in
     * the save-with-callback success path, where true opens the scan screen and finishes, and
     * false opens the manual new-food screen.
     */
    private boolean isScanSave;
    /**
     * Host hook that sends the actual save request for saveSpu, saveSpuAndFinish and the
     * save-with-callback path. Each of these builds its FoodSaveCallback, but when this is null
     * the callback is never used.
     */
    private SaveSpuListener saveSpuListener;
    /**
     * Used only by save(). It is separate from saveSpuListener, so setting one does not enable the
     * other path.
     */
    private OnSaveSpuVoListener onSaveSpuVoListener;
    /**
     * Both constructors cast the context to EditFoodActivity, so creating the view in any other
     * context throws ClassCastException. Every progress, result and finish call goes through this
     * field.
     */
    private EditFoodActivity activity;
    /**
     * Optional; notifyBottomAction skips the call while it is null.
     */
    private BottomActionCallback bottomActionCallback;
    /**
     * When set, and actionType is not 4 and editType is not 2, refreshBottomView turns it into a
     * new spuVo and labels the left button save-new.
     */
    private WmProductTagVo tagVo;
    /**
     * Starts at 0 in both constructors and goes up by one on each successful saveSpuAndFinish
     * callback.
     */
    private int clickCount;

    public FoodEditBottomView(Context context) {
        super(context);
        // Construction from code only records the activity. It neither inflates the layout nor
        // binds the buttons, so refreshBottomView and the click handlers depend on the
        // two-argument constructor having run.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8b2d86740e98ebe125e5dee0dcecbd3b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8b2d86740e98ebe125e5dee0dcecbd3b", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.clickCount = 0;
            this.activity = (EditFoodActivity) context;
        }
    }

    public FoodEditBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "51a9c695c2da8648fa994cb2a7da2f01", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "51a9c695c2da8648fa994cb2a7da2f01", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            // A dispatched call returns here, so neither the inflation nor the binding below
            // happens.
            return;
        }
        this.clickCount = 0;
        // Inflating with this as the root attaches the layout's children to this RelativeLayout.
        // The returned view is this view itself, and ButterKnife searches it next.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_food_bottom, this);
        this.activity = (EditFoodActivity) context;
        // Must come after the inflation; binding first would find none of the button ids.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Forwards an action code to the host callback. Callers send it before any network result is
     * known: 1 when a delete is confirmed, 0 when the delete dialog is cancelled, and 2 or 3 just
     * before a sale-status request. The code therefore reports the attempt, not the outcome.
     */
    private void notifyBottomAction(int action) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, "7ecfe3670a111b4b91caf2a4e4ad0015", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, "7ecfe3670a111b4b91caf2a4e4ad0015", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.bottomActionCallback != null) {
            this.bottomActionCallback.onBottomActionCalled(action);
        }
    }

    public void setFoodEditBottomActionCallback(BottomActionCallback callback) {
        // Replaces any earlier callback; passing null makes notifyBottomAction a no-op.
        this.bottomActionCallback = callback;
    }

    /**
     * Two overloads share this name and are told apart by argument type, so a bare null argument
     * is ambiguous and needs a cast. This overload feeds every save path except save().
     */
    public void setOnSaveSpuVoListener(SaveSpuListener listener) {
        this.saveSpuListener = listener;
    }

    public void setOnSaveSpuVoListener(OnSaveSpuVoListener listener) {
        // Feeds only save().
        this.onSaveSpuVoListener = listener;
    }

    /**
     * Save for the screens on the older listener: the screen checks and sends the spu itself and
     * reports the reply to the given listener. On success it shows the saved toast, returns the
     * spu id as food_id and closes the screen. Nothing happens without a listener.
     */
    public final void save() {
        if (this.onSaveSpuVoListener == null) {
            return;
        }
        // Takes the host from getContext rather than from the activity field; the cast fails if
        // the view sits in a context that is not an Activity.
        final Activity host = (Activity) getContext();
        // Only onSuccess is overridden. A failed save goes through BaseListener's own handling,
        // and this view neither toasts nor finishes.
        this.onSaveSpuVoListener.onSaveSpuVo(new BaseListener(host) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                ToastUtils.showToast(host, "保存成功");
                if (FoodEditBottomView.this.spuVo != null) {
                    // The id goes back only when spuVo is set; otherwise the screen still
                    // finishes, with no result set here.
                    host.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                }
                host.finish();
                // Runs after finish has been requested. finish does not stop this method, so the
                // save flag is still stored.
                FoodEditBottomView.this.sendSaveActionEventNow(true);
            }
        });
    }

    public final FoodEditBottomView setEditType(int editType) {
        // The setters only store values and return this for chaining. None of them redraws, so
        // call refreshBottomView after the last one.
        this.editType = editType;
        return this;
    }

    public final FoodEditBottomView setTagVo(@NonNull WmProductTagVo tag) {
        this.tagVo = tag;
        return this;
    }

    public final FoodEditBottomView setSpuVo(@NonNull WmProductSpuVo spu) {
        // Must be set before refreshBottomView, which does nothing while spuVo is null.
        this.spuVo = spu;
        return this;
    }

    public final FoodEditBottomView setActionType(int type) {
        this.actionType = type;
        return this;
    }

    public final FoodEditBottomView setPageType(int type) {
        this.pageType = type;
        return this;
    }

    /**
     * Chooses both labels, the colours and the right button's enabled state from editType,
     * pageType, actionType, tagVo and the spu's sale fields, and sets isScanSave. Call it after
     * the setters, and again whenever they change, because the click handlers read the same
     * fields. A stale label would describe a different action from the one a click runs.
     */
    public final void refreshBottomView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb0bf101a74279f4e580b38cd3db6845", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb0bf101a74279f4e580b38cd3db6845", new Class[0], Void.TYPE);
        } else if (this.spuVo != null) {
            if (this.editType == 2) {
                // Example: RestaurantHelper.d() true with pageType 5 takes the else branch below
                // (two save buttons). d() false, or any other pageType, gives delete plus the sale
                // toggle.
                if (!RestaurantHelper.d() || this.pageType != 5) {
                    // The label names the action a click will take. A sellStatus of 0 leads
                    // toggleShelfStatus to send flag 1 (offline); any other value sends flag 0
                    // (online).
                    if (this.spuVo.sellStatus == 0) {
                        this.tvRight.setText(R.string.food_offline);
                    } else {
                        this.tvRight.setText(R.string.food_online);
                    }
                    // Disabled only for the single pair sellStatus 1 with offSellType 1. For
                    // example, sellStatus 1 with offSellType 0, or sellStatus 0 with offSellType
                    // 1, stays enabled.
                    if (this.spuVo.sellStatus != 1 || this.spuVo.offSellType != 1) {
                        this.tvRight.setEnabled(true);
                    } else {
                        this.tvRight.setEnabled(false);
                    }
                    this.tvLeft.setText(R.string.delete);
                    // -65536 is 0xFFFF0000, opaque red, marking the delete action.
                    this.tvLeft.setTextColor(-65536);
                    this.tvRight.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.d_bg_btn_black_selector));
                    this.tvRight.setTextColor(cn.addapp.pickers.util.a_2.a(this.activity.getResources().getColor(R.color.text_black), this.activity.getResources().getColor(R.color.text_hint)));
                } else {
                    // The clicks match these labels: the left button runs saveSpuAndFinish(true)
                    // and the right runs saveSpuAndFinish(false). The -1 text colour below is
                    // opaque white.
                    this.tvLeft.setText(R.string.food_save_return);
                    this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.text_black));
                    this.tvRight.setText(R.string.food_save_and_edit_next);
                    this.tvRight.setBackgroundColor(this.activity.getResources().getColor(R.color.green));
                    this.tvRight.setTextColor(-1);
                }
            } else {
                // actionType 4 takes precedence over a present tag: the left button becomes a
                // confirm-delete and scan saving is turned off.
                if (this.actionType == 4) {
                    this.tvLeft.setText(R.string.common_content_delete_product);
                    this.tvLeft.setTextColor(-65536);
                    this.isScanSave = false;
                } else if (this.tagVo == null) {
                    this.tvLeft.setText(R.string.food_save_scane);
                    this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.text_black));
                    this.isScanSave = true;
                } else {
                    // Builds a fresh spu from an empty one filled from the tag, replacing the
                    // spuVo reference held here. Every refresh in this state builds a new one.
                    this.spuVo = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), this.tagVo);
                    this.tvLeft.setText(R.string.food_save_new);
                    this.tvLeft.setTextColor(this.activity.getResources().getColor(R.color.text_black));
                    this.isScanSave = false;
                }
                // In all three cases where editType is not 2, the right button is save-and-return,
                // which foodShelfControl routes to saveSpu.
                this.tvRight.setText(R.string.food_save_return);
                this.tvRight.setBackgroundColor(this.activity.getResources().getColor(R.color.green));
                this.tvRight.setTextColor(-1);
            }
        }
    }

    /**
     * Starts the saveSpu flow and returns false whenever the local body runs. The save outcome
     * arrives later through the callback, never through this value.
     */
    private boolean canSave() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dc62299e642eeaf61ec2ef735be9a49", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dc62299e642eeaf61ec2ef735be9a49", new Class[0], Boolean.TYPE)).booleanValue();
        }
        saveSpu();
        return false;
    }

    /**
     * Left button handler. When editType is not 2, it confirms a delete for actionType 4 and
     * otherwise saves through the scan/new-food path. When editType is 2, it either confirms and
     * deletes the spu on the server or, with RestaurantHelper.d() and pageType 5, saves and
     * returns.
     */
    @OnClick({com.sankuai.meituan.shell.R.id.ll_food_group})
    public void deletSpu() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f91cfaec552f28a87a5d8abe7792a46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f91cfaec552f28a87a5d8abe7792a46", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            if (this.editType != 2) {
                // This delete never calls the server; it only reports action_type 1 to the host
                // and closes the screen.
                if (this.actionType == 4) {
                    DialogUtils.showTextDialog(this.activity, ResourceUtils.getString(R.string.common_prompt), ResourceUtils.getString(R.string.common_prompt_delete_product_v2), ResourceUtils.getString(R.string.common_prompt_delete), new DialogInterface.OnClickListener() {
                        // Each anonymous class declares its own changeQuickRedirect, so its
                        // PatchProxy checks are separate from the view's.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6ec5f4617ad3cfaf3feb55374b203836", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6ec5f4617ad3cfaf3feb55374b203836", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // KITKAT_WATCH is API 20. Up to that level the report goes out as an
                            // application-wide broadcast on action_edit_detail; above it, as the
                            // activity result with RESULT_OK (-1). The action_type extra is the
                            // same in both.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                                Intent actionTypeIntent = new Intent("action_edit_detail");
                                actionTypeIntent.putExtra("action_type", 1);
                                AppEnv.getContext().sendBroadcast(actionTypeIntent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("action_type", 1);
                                FoodEditBottomView.this.activity.setResult(-1, intent);
                            }
                            // Finishing comes after either report, so the broadcast or the result
                            // is already in place when the screen closes.
                            FoodEditBottomView.this.activity.finish();
                        }
                    }, ResourceUtils.getString(R.string.common_prompt_cancel), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Exist.b(Exist.a() ? 1 : 0);
                            // When no replacement is registered this returns at once, so the
                            // cancel button runs no code of its own here.
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "eb306a98a1d063a19cbc3a37cb202028", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "eb306a98a1d063a19cbc3a37cb202028", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
                } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62b4b49b483c44e3492309ea62baad09", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62b4b49b483c44e3492309ea62baad09", new Class[0], Void.TYPE);
                } else if (this.activity != null) {
                    // Records the save click in SeedManager's store before the request is handed
                    // off, so it is logged even if the save fails or no listener is set.
                    SeedManager.getInstance().getSeedStore().saveLog("30000193", "click_save_food");
                    FoodSaveCallback callback = new FoodSaveCallback(this.activity) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6bf86e8231a16e58d4e4e018bd9f37e9", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                super.onSuccess(response);
                                FoodEditBottomView.this.activity.hideProgress();
                                // Converts the current spuVo into a tag for the next screen, so
                                // spuVo must be non-null when the save succeeds.
                                WmProductTagVo tagVo = FoodEditBottomView.this.spuVo.toTagVo();
                                if (FoodEditBottomView.this.isScanSave) {
                                    FoodUtil.startFoodScanActivity(FoodEditBottomView.this.activity, tagVo);
                                    FoodEditBottomView.this.activity.finish();
                                } else {
                                    ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.toast_save_success));
                                    // In the new-food case this screen stays open; only the scan
                                    // case finishes it.
                                    FoodUtil.intentNewFoodManuActivity(FoodEditBottomView.this.activity, tagVo);
                                }
                                FoodEditBottomView.this.sendSaveActionEventNow(true);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6bf86e8231a16e58d4e4e018bd9f37e9", new Class[]{BaseResponse.class}, Void.TYPE);
                        }

                        @Override
                        public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<BoxFeeConfig>> error) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "c2d1024a69871b9897ffdf9831ac48a6", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                                // On error the base class handles the response first; then only
                                // the progress is cleared, and the screen and mode stay as they
                                // were.
                                super.onErrorResponse(error);
                                FoodEditBottomView.this.activity.hideProgress();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "c2d1024a69871b9897ffdf9831ac48a6", new Class[]{ErrorResponse.class}, Void.TYPE);
                        }
                    };
                    // The callback runs only if the host's listener hands it to a request. With no
                    // listener nothing is sent, and no progress is shown or hidden here.
                    if (this.saveSpuListener != null) {
                        this.saveSpuListener.onSaveSpuVo(callback);
                    }
                }
            } else if (!RestaurantHelper.d() || this.pageType != 5) {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19f778f0ff292f4fd199a5d2d46ff52c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    // Progress is shown before the dialog appears. The cancel button hides it
                    // again, and the delete callbacks hide it once the server replies.
                    this.activity.showProgress(this.activity.getString(R.string.loading_request_data));
                    // The one spu is wrapped in a list because FoodUtil.creatProductSpuIdStrs
                    // takes a list; the list is final so the dialog listener can capture it.
                    final ArrayList<WmProductSpuVo> foodList = new ArrayList<>();
                    foodList.add(this.spuVo);
                    DialogUtils.showTextDialog(this.activity, this.activity.getString(R.string.food_delete_title), this.activity.getString(R.string.food_delete_msg), this.activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9b1ac4a7ddd1eb0793de46cf73017324", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9b1ac4a7ddd1eb0793de46cf73017324", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // The host hears ACTION_DELETE as soon as the user confirms, before
                            // the request has any result.
                            FoodEditBottomView.this.notifyBottomAction(1);
                            FoodApi.deleteSpus(RequestTagUtil.identityOf(FoodEditBottomView.this.activity), FoodEditBottomView.this.activity, FoodUtil.creatProductSpuIdStrs(foodList), new ResponseCallback<BaseResponse>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onSuccess(BaseResponse response) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9cd7b0018ce9cdd730d4b756ab476403", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                        FoodEditBottomView.this.activity.hideProgress();
                                        ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_delete_success));
                                        // The deleted id goes back under food_id_del, a different
                                        // key from the food_id used after saves and sale changes.
                                        FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id_del", FoodEditBottomView.this.spuVo.id));
                                        FoodEditBottomView.this.activity.finish();
                                        // false records that the last completed action on the page
                                        // was a delete, not a save.
                                        FoodEditBottomView.this.sendSaveActionEventNow(false);
                                        return;
                                    }
                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9cd7b0018ce9cdd730d4b756ab476403", new Class[]{BaseResponse.class}, Void.TYPE);
                                }

                                @Override
                                public final void onErrorResponse(@NonNull ErrorResponse error) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "85c9334a46c333d4359323af99f5fb8d", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                                        // Failure clears progress and leaves the screen open with
                                        // no result set.
                                        super.onErrorResponse(error);
                                        FoodEditBottomView.this.activity.hideProgress();
                                        return;
                                    }
                                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "85c9334a46c333d4359323af99f5fb8d", new Class[]{ErrorResponse.class}, Void.TYPE);
                                }
                            });
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5c5294bc0db956fbe647aecf923c1022", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                // Cancelling reports ACTION_NONE and clears the progress that was
                                // shown before the dialog.
                                FoodEditBottomView.this.notifyBottomAction(0);
                                FoodEditBottomView.this.activity.hideProgress();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5c5294bc0db956fbe647aecf923c1022", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    });
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19f778f0ff292f4fd199a5d2d46ff52c", new Class[0], Void.TYPE);
                }
            } else {
                // RestaurantHelper.d() with pageType 5: the left button is save-and-return.
                saveSpuAndFinish(true);
            }
        }
    }

    /**
     * Right button handler. Outside editType 2 it saves and returns. For an existing item it
     * toggles the sale status, and with RestaurantHelper.d() and pageType 5 it saves and opens the
     * next spu.
     */
    @OnClick({com.sankuai.meituan.shell.R.id.img_food})
    public void foodShelfControl() {
        int offLineFlag = 0;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66b7170e541eb6bf7d15d68bc190f70f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66b7170e541eb6bf7d15d68bc190f70f", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            if (this.editType != 2) {
                // Matches the save-and-return label that refreshBottomView gives the right button
                // in every mode where editType is not 2.
                saveSpu();
            } else if (!RestaurantHelper.d() || this.pageType != 5) {
                // Same body and PatchProxy key as toggleShelfStatus.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43a8770d325a316e178be2a1e96a2bb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43a8770d325a316e178be2a1e96a2bb6", new Class[0], Void.TYPE);
                } else if (this.activity != null) {
                    this.activity.showProgress(this.activity.getString(R.string.loading_request_data));
                    ArrayList<WmProductSpuVo> foodList = new ArrayList<>();
                    foodList.add(this.spuVo);
                    if (this.spuVo.sellStatus == 0) {
                        offLineFlag = 1;
                        notifyBottomAction(2);
                    } else {
                        notifyBottomAction(3);
                    }
                    final int flag = offLineFlag;
                    FoodApi.updateSaleStatus(RequestTagUtil.identityOf(this.activity), this.activity, FoodUtil.creatProductSpuIdStrs(foodList), offLineFlag, new FoodApiListener(this.activity) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        private void onStringResponse(StringResponse response) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                super.onSuccess(response);
                                FoodEditBottomView.this.activity.hideProgress();
                                if (response.code == 0) {
                                    if (flag == 1) {
                                        ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_offline_success));
                                    } else {
                                        ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.toast_online_success));
                                    }
                                    FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                                    FoodEditBottomView.this.activity.finish();
                                    return;
                                }
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", new Class[]{StringResponse.class}, Void.TYPE);
                        }

                        @Override
                        public final void reloadData() {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a78221f3506c14114c8a66e403d15a3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                // fetchSpu is tagged with the activity's class name, not with
                                // RequestTagUtil.identityOf.
                                FoodApi.fetchSpu(FoodEditBottomView.this.activity.getClass().getName(), FoodEditBottomView.this.activity, String.valueOf(FoodEditBottomView.this.spuVo.id), new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onSuccess(BaseResponse<WmProductSpuVo> response) {
                                        Exist.b(Exist.a() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6d3421562e111a68d7e5a2c4fe677066", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6d3421562e111a68d7e5a2c4fe677066", new Class[]{BaseResponse.class}, Void.TYPE);
                                        } else if (response != null && response.data != null) {
                                            FoodEditBottomView.this.spuVo = response.data;
                                            if (FoodEditBottomView.this.spuVo.sellStatus == 0) {
                                                FoodEditBottomView.this.tvRight.setText(R.string.food_offline);
                                            } else {
                                                FoodEditBottomView.this.tvRight.setText(R.string.food_online);
                                            }
                                        }
                                    }
                                });
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a78221f3506c14114c8a66e403d15a3c", new Class[0], Void.TYPE);
                        }

                        @Override
                        public final void onSuccess(BaseResponse response) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{(StringResponse) response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                onStringResponse((StringResponse) response);
                            } else {
                                PatchProxy.accessDispatch(new Object[]{(StringResponse) response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", new Class[]{StringResponse.class}, Void.TYPE);
                            }
                        }

                        @Override
                        public final void onErrorResponse(@NonNull ErrorResponse error) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "b2cf0fab5a8985e29bf1a1cf7ab1b110", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                                super.onErrorResponse(error);
                                FoodEditBottomView.this.activity.hideProgress();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "b2cf0fab5a8985e29bf1a1cf7ab1b110", new Class[]{ErrorResponse.class}, Void.TYPE);
                        }
                    });
                }
            } else {
                // false continues the batch: saveSpuAndFinish opens the next spu unless the
                // current one is the last.
                saveSpuAndFinish(false);
            }
        }
    }

    /**
     * Asks the host whether only one save tag is in play. activity is declared as
     * EditFoodActivity, so the instanceof test fails only when it is null, and then true is
     * returned.
     */
    private boolean isOnlyOneSaveTagNow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dbef16b08844a65b549a3da9aba02a6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dbef16b08844a65b549a3da9aba02a6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.activity instanceof EditFoodActivity) {
            return this.activity.isOnlyOneSaveTag();
        }
        return true;
    }

    /**
     * Same pattern. A null activity counts as the last spu, which makes saveSpuAndFinish finish
     * the screen.
     */
    private boolean isLastSpuNow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cd5b9c15b9595e6f61e3f8235c74f86", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cd5b9c15b9595e6f61e3f8235c74f86", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.activity instanceof EditFoodActivity) {
            return this.activity.isLastSPU();
        }
        return true;
    }

    /**
     * Returns the host's next tag spu, or null when activity is null.
     */
    private WmProductSpuVo getNextSpuVoNow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8db6be6784770bd8a39635dd04c86a3", 4611686018427387904L, new Class[0], WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8db6be6784770bd8a39635dd04c86a3", new Class[0], WmProductSpuVo.class);
        } else if (this.activity instanceof EditFoodActivity) {
            return this.activity.getNextTagSpuVo();
        } else {
            return null;
        }
    }

    /**
     * Batch-mode save through the host listener, followed by navigation. The last spu always
     * finishes the screen. Otherwise finish true returns the id and closes, and finish false opens
     * the next spu in a new edit screen. Example: isLastSpuNow false with finish false opens the
     * spu from getNextSpuVoNow and leaves this screen running.
     */
    public final void saveSpuAndFinish(final boolean finish) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(finish ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6b09c157e02bcfd02704b1eecb8abcb0", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(finish ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "6b09c157e02bcfd02704b1eecb8abcb0", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.activity != null) {
            // The click is logged before the request, as in the other save paths.
            SeedManager.getInstance().getSeedStore().saveLog("30000193", "click_save_food");
            // Only onSuccess is overridden, so a failed save gets only FoodSaveCallback's own
            // handling and no extra progress or navigation code here.
            FoodSaveCallback callback = new FoodSaveCallback(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d5e4348305277b0697c5c2b4e031560c", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        super.onSuccess(response);
                        FoodEditBottomView.this.activity.hideProgress();
                        FoodEditBottomView.this.clickCount = FoodEditBottomView.this.clickCount + 1;
                        if (FoodEditBottomView.this.saveSpuListener != null) {
                            // The host receives the saved id before any navigation, whichever
                            // branch follows.
                            FoodEditBottomView.this.saveSpuListener.onSaveSpuSuccess(FoodEditBottomView.this.spuVo.id);
                        }
                        // Checked before finish, so the last spu closes the screen even for
                        // save-and-next. This branch sets no result, unlike the finish branch.
                        if (FoodEditBottomView.this.isLastSpuNow()) {
                            FoodEditBottomView.this.isOnlyOneSaveTagNow();
                            ToastUtils.showToast(ResourceUtils.getString(R.string.product_dna_save_success_v2));
                            FoodEditBottomView.this.activity.finish();
                        } else if (finish) {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.product_dna_save_success_v2));
                            // Returns the saved id as food_id with RESULT_OK (-1).
                            FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                            FoodEditBottomView.this.activity.finish();
                        } else {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.product_dna_save_success_v2));
                            WmProductSpuVo nextSpuVo = FoodEditBottomView.this.getNextSpuVoNow();
                            boolean onlyOneSaveTag = FoodEditBottomView.this.isOnlyOneSaveTagNow();
                            // Opens the next spu and passes on the only-one-tag flag; null, false
                            // and -1 are fixed arguments. This activity is not finished here.
                            FoodNavigator.openEditFood(FoodEditBottomView.this.activity, nextSpuVo, null, false, onlyOneSaveTag, -1);
                        }
                        // Runs after all three branches, so every successful save stores true.
                        FoodEditBottomView.this.sendSaveActionEventNow(true);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d5e4348305277b0697c5c2b4e031560c", new Class[]{BaseResponse.class}, Void.TYPE);
                }
            };
            if (this.saveSpuListener != null) {
                this.saveSpuListener.onSaveSpuVo(callback);
            }
        }
    }

    /**
     * Save for the scan and new-food modes. After success, isScanSave picks between reopening the
     * scan screen (closing this one) and opening the manual new-food screen on top of it.
     * isScanSave must reflect the latest refreshBottomView, and deletSpu holds an identical body
     * for the same case.
     */
    private void saveSpuWithCallback() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62b4b49b483c44e3492309ea62baad09", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62b4b49b483c44e3492309ea62baad09", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            SeedManager.getInstance().getSeedStore().saveLog("30000193", "click_save_food");
            FoodSaveCallback callback = new FoodSaveCallback(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6bf86e8231a16e58d4e4e018bd9f37e9", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        super.onSuccess(response);
                        FoodEditBottomView.this.activity.hideProgress();
                        // spuVo is converted after the save, so it must be non-null by the time
                        // the request succeeds.
                        WmProductTagVo tagVo = FoodEditBottomView.this.spuVo.toTagVo();
                        if (FoodEditBottomView.this.isScanSave) {
                            FoodUtil.startFoodScanActivity(FoodEditBottomView.this.activity, tagVo);
                            FoodEditBottomView.this.activity.finish();
                        } else {
                            ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.toast_save_success));
                            FoodUtil.intentNewFoodManuActivity(FoodEditBottomView.this.activity, tagVo);
                        }
                        FoodEditBottomView.this.sendSaveActionEventNow(true);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6bf86e8231a16e58d4e4e018bd9f37e9", new Class[]{BaseResponse.class}, Void.TYPE);
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<BoxFeeConfig>> error) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "c2d1024a69871b9897ffdf9831ac48a6", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        // Failures leave the screen and mode unchanged; only the progress is
                        // cleared.
                        super.onErrorResponse(error);
                        FoodEditBottomView.this.activity.hideProgress();
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "c2d1024a69871b9897ffdf9831ac48a6", new Class[]{ErrorResponse.class}, Void.TYPE);
                }
            };
            if (this.saveSpuListener != null) {
                this.saveSpuListener.onSaveSpuVo(callback);
            }
        }
    }

    /**
     * Save-and-return: hands the save to the host and, on success, reports the result and closes
     * the screen. Both activity and saveSpuListener are required; missing either makes the call do
     * nothing.
     */
    public final void saveSpu() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7323997bf35e40f3d2f1ae153199eca1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7323997bf35e40f3d2f1ae153199eca1", new Class[0], Void.TYPE);
        } else if (this.activity != null && this.saveSpuListener != null) {
            FoodSaveCallback callback = new FoodSaveCallback(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<BoxFeeConfig> response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "b2fc3a553b2aa1e8125b442630f179d4", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        super.onSuccess(response);
                        FoodEditBottomView.this.activity.hideProgress();
                        // The success toast text is fixed here rather than read from resources,
                        // unlike the other save paths.
                        ToastUtils.showToast(FoodEditBottomView.this.activity, "保存成功");
                        // actionType 4 reports action_type 2 with the activity's result model
                        // instead of a food id. It uses the same Android split as the delete
                        // confirmation: a broadcast up to API 20 and the activity result above.
                        if (FoodEditBottomView.this.actionType == 4) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                                Intent intent = new Intent("action_edit_detail");
                                intent.putExtra("action_type", 2);
                                if (FoodEditBottomView.this.activity instanceof EditFoodActivity) {
                                    intent.putExtra("model", FoodEditBottomView.this.activity.getResultModel());
                                }
                                AppEnv.getContext().sendBroadcast(intent);
                            } else {
                                Intent intent2 = new Intent();
                                intent2.putExtra("action_type", 2);
                                if (FoodEditBottomView.this.activity instanceof EditFoodActivity) {
                                    intent2.putExtra("model", FoodEditBottomView.this.activity.getResultModel());
                                }
                                FoodEditBottomView.this.activity.setResult(-1, intent2);
                            }
                        } else {
                            // All other action types return only the id, as food_id.
                            FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                        }
                        // Finishes for both kinds of result, after the result has been set.
                        FoodEditBottomView.this.activity.finish();
                        FoodEditBottomView.this.sendSaveActionEventNow(true);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "b2fc3a553b2aa1e8125b442630f179d4", new Class[]{BaseResponse.class}, Void.TYPE);
                }
            };
            this.saveSpuListener.onSaveSpuVo(callback);
        }
    }

    /**
     * Confirm-then-delete for an existing spu. It shows progress, asks in a dialog, and calls
     * FoodApi.deleteSpus with the spu's id only once the user confirms. Success returns
     * food_id_del and closes the screen; failure or cancel only clears the progress. The left
     * button's editType 2 path runs an identical body.
     */
    private void confirmDeleteSpu() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19f778f0ff292f4fd199a5d2d46ff52c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.activity.showProgress(this.activity.getString(R.string.loading_request_data));
            final ArrayList<WmProductSpuVo> foodList = new ArrayList<>();
            foodList.add(this.spuVo);
            DialogUtils.showTextDialog(this.activity, this.activity.getString(R.string.food_delete_title), this.activity.getString(R.string.food_delete_msg), this.activity.getString(R.string.delete), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9b1ac4a7ddd1eb0793de46cf73017324", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9b1ac4a7ddd1eb0793de46cf73017324", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    FoodEditBottomView.this.notifyBottomAction(1);
                    // The request is tagged with RequestTagUtil.identityOf(activity), and its ids
                    // come from the one-element list captured above.
                    FoodApi.deleteSpus(RequestTagUtil.identityOf(FoodEditBottomView.this.activity), FoodEditBottomView.this.activity, FoodUtil.creatProductSpuIdStrs(foodList), new ResponseCallback<BaseResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BaseResponse response) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9cd7b0018ce9cdd730d4b756ab476403", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                FoodEditBottomView.this.activity.hideProgress();
                                ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_delete_success));
                                // Uses the food_id_del key, so the caller can tell this result
                                // apart from the food_id returned after saves.
                                FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id_del", FoodEditBottomView.this.spuVo.id));
                                FoodEditBottomView.this.activity.finish();
                                FoodEditBottomView.this.sendSaveActionEventNow(false);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9cd7b0018ce9cdd730d4b756ab476403", new Class[]{BaseResponse.class}, Void.TYPE);
                        }

                        @Override
                        public final void onErrorResponse(@NonNull ErrorResponse error) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "85c9334a46c333d4359323af99f5fb8d", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                                super.onErrorResponse(error);
                                FoodEditBottomView.this.activity.hideProgress();
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "85c9334a46c333d4359323af99f5fb8d", new Class[]{ErrorResponse.class}, Void.TYPE);
                        }
                    });
                }
            }, "取消", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5c5294bc0db956fbe647aecf923c1022", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        FoodEditBottomView.this.notifyBottomAction(0);
                        FoodEditBottomView.this.activity.hideProgress();
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5c5294bc0db956fbe647aecf923c1022", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19f778f0ff292f4fd199a5d2d46ff52c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Flips the spu's sale status on the server. The request flag comes from the current
     * sellStatus: 0 sends 1 and notifies ACTION_OFFLINE (2); any other value sends 0 and notifies
     * ACTION_ONLINE (3). The notification goes out before the request starts.
     */
    private void toggleShelfStatus() {
        int offLineFlag = 0;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43a8770d325a316e178be2a1e96a2bb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43a8770d325a316e178be2a1e96a2bb6", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            // Progress is shown before the request and cleared by both the success and the error
            // callbacks.
            this.activity.showProgress(this.activity.getString(R.string.loading_request_data));
            ArrayList<WmProductSpuVo> foodList = new ArrayList<>();
            foodList.add(this.spuVo);
            if (this.spuVo.sellStatus == 0) {
                offLineFlag = 1;
                notifyBottomAction(2);
            } else {
                notifyBottomAction(3);
            }
            // offLineFlag is reassigned above, so a final copy is needed for the anonymous
            // listener to capture.
            final int flag = offLineFlag;
            FoodApi.updateSaleStatus(RequestTagUtil.identityOf(this.activity), this.activity, FoodUtil.creatProductSpuIdStrs(foodList), offLineFlag, new FoodApiListener(this.activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Receives each success after onSuccess has cast the response; it runs the base
                // onSuccess first, then clears progress.
                private void onStringResponse(StringResponse response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        super.onSuccess(response);
                        FoodEditBottomView.this.activity.hideProgress();
                        // Only code 0 counts. For example, code 0 with flag 1 shows
                        // food_offline_success, returns food_id and closes the screen. Any other
                        // code leaves the screen open with the progress cleared and no toast from
                        // here.
                        if (response.code == 0) {
                            if (flag == 1) {
                                ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.food_offline_success));
                            } else {
                                ToastUtils.showToast(FoodEditBottomView.this.activity, FoodEditBottomView.this.activity.getString(R.string.toast_online_success));
                            }
                            FoodEditBottomView.this.activity.setResult(-1, new Intent().putExtra("food_id", FoodEditBottomView.this.spuVo.id));
                            FoodEditBottomView.this.activity.finish();
                            return;
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", new Class[]{StringResponse.class}, Void.TYPE);
                }

                // Refetches the spu by id. When the reply carries data, it replaces spuVo and
                // resets the right label from the new sellStatus; a reply with no data leaves both
                // unchanged.
                @Override
                public final void reloadData() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a78221f3506c14114c8a66e403d15a3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        FoodApi.fetchSpu(FoodEditBottomView.this.activity.getClass().getName(), FoodEditBottomView.this.activity, String.valueOf(FoodEditBottomView.this.spuVo.id), new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(BaseResponse<WmProductSpuVo> response) {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6d3421562e111a68d7e5a2c4fe677066", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6d3421562e111a68d7e5a2c4fe677066", new Class[]{BaseResponse.class}, Void.TYPE);
                                } else if (response != null && response.data != null) {
                                    FoodEditBottomView.this.spuVo = response.data;
                                    if (FoodEditBottomView.this.spuVo.sellStatus == 0) {
                                        FoodEditBottomView.this.tvRight.setText(R.string.food_offline);
                                    } else {
                                        FoodEditBottomView.this.tvRight.setText(R.string.food_online);
                                    }
                                }
                            }
                        });
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a78221f3506c14114c8a66e403d15a3c", new Class[0], Void.TYPE);
                }

                @Override
                public final void onSuccess(BaseResponse response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Casts to StringResponse for both the PatchProxy check and the handler, so
                    // the listener must receive a StringResponse here.
                    if (!PatchProxy.isSupport(new Object[]{(StringResponse) response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        onStringResponse((StringResponse) response);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{(StringResponse) response}, this, changeQuickRedirect, false, "6be0a95be417b26028607b965fcdd001", new Class[]{StringResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse error) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "b2cf0fab5a8985e29bf1a1cf7ab1b110", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        // Failure clears progress and keeps the screen; the right label keeps its
                        // current text.
                        super.onErrorResponse(error);
                        FoodEditBottomView.this.activity.hideProgress();
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "b2cf0fab5a8985e29bf1a1cf7ab1b110", new Class[]{ErrorResponse.class}, Void.TYPE);
                }
            });
        }
    }

    /**
     * Stores under edit_food_page_save_action whether the page's last completed action was a save
     * (true) or a delete (false). It writes only when RestaurantHelper.d() is true; otherwise
     * nothing is stored.
     */
    private void sendSaveActionEventNow(boolean isSaveAction) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isSaveAction ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ccbca0d18e46f141a001bee90c5afc99", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSaveAction ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ccbca0d18e46f141a001bee90c5afc99", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (RestaurantHelper.d()) {
            SpHelper.getInstance().putBoolean("edit_food_page_save_action", isSaveAction);
        }
    }

    /**
     * Codes sent through notifyBottomAction: 1 on a confirmed delete, 0 on a cancelled delete, 2
     * before an offline request and 3 before an online request.
     */
    public interface BottomActionCallback {
        public static final int ACTION_DELETE = 1;
        public static final int ACTION_NONE = 0;
        public static final int ACTION_OFFLINE = 2;
        public static final int ACTION_ONLINE = 3;

        void onBottomActionCalled(int action);
    }

    /**
     * Host side of saving. The view never sends a save request itself; it relies on onSaveSpuVo to
     * send one and report the outcome to the given callback.
     */
    public interface SaveSpuListener {
        String getFoodTagName();

        /**
         * Called by saveSpuAndFinish with spuVo.id after each successful save, before any
         * navigation.
         */
        void onSaveSpuSuccess(long spuId);

        /**
         * The callback passed in already hides progress and navigates on success, so the host only
         * needs to send the request and forward the reply.
         */
        void onSaveSpuVo(ResponseCallback<BaseResponse<BoxFeeConfig>> responseCallback);
    }

    /**
     * The older save hook: the screen sends the spu over its own request and reports the reply
     * to the given listener.
     */
    public interface OnSaveSpuVoListener {
        void onSaveSpuVo(BaseListener baseListener);
    }
}
