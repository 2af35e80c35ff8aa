/*
 * Runs the bottom action bar of the food list screen. It inflates its layout, binds its buttons
 * with ButterKnife and, on each click, passes an action code to the registered callback before
 * opening the matching screen or popup. The host sets the callback, tag list, selected tag, sort
 * ability and product-guide flag through setters, and click handlers read them later. The
 * manual-add button may open a bottom popup that dims the window. When that popup closes, its
 * listener restores full opacity and reports ACTION_POPUP_DISMISS, unless the add-with-menu choice
 * set onTakeMenu first. Shared preferences record whether the sort hint dot and the video tip have
 * been seen.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.wme.wmproduct.exfood.picture.common.PictureCommonHelper;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

public class ExFoodBottomView extends RelativeLayout {
    /**
     * Delay in milliseconds before dismissVideoTipDelayed closes the video tip; the close is
     * posted on the UI thread.
     */
    private static final int DISMISS_DELAY_MS = 200;
    
    
    /**
     * The anonymous listeners in showAddFoodPopup read the popup through this static accessor; it
     * holds the latest popup, or null before one has been shown.
     */
    public static PopupWindow getAddFoodPopup(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.addFoodPopup;
    }

    /**
     * Most click handlers here call onBottomViewActionCalled with one of the codes below before
     * they navigate, so the host sees the action first.
     */
    public interface FoodBottomViewActionCallback {
        int ACTION_CATEGORY_EDIT = 0;
        int ACTION_SORT = 1;
        int ACTION_MANU_ADD = 2;
        int ACTION_SCAN = 3;
        int ACTION_VOICE = 4;
        int ACTION_PRICE = 5;
        /**
         * Sent by the add-food popup's dismiss listener, but only when the popup closes without
         * the add-with-menu choice.
         */
        int ACTION_POPUP_DISMISS = 6;
        int ACTION_ADD_WITH_MENU = 7;

        void onBottomViewActionCalled(int expressAction);
    }

    /**
     * Optional: each call site checks for null, so the view runs without a host callback.
     */
    private FoodBottomViewActionCallback actionCallback;

    /**
     * Passed to the scan, manual-add, editor and sort screens; it stays null until setSelectedTag
     * is called.
     */
    private WmProductTagVo selectedTag;
    /**
     * Handed unchanged to the category list screen.
     */
    private ArrayList<WmProductTagVo> tagList;

    @BindView(R2.id.ll_exfood_bottom_sv)
    public LinearLayout llBottomBtn;

    @BindView(R2.id.ll_bottom_action_btn)
    public RelativeLayout rlBottomActionbtn;

    @BindView(R2.id.fl_food_delivery_sort_new)
    public RelativeLayout flFoodSort;

    @BindView(R2.id.ll_food_category_mananger)
    public LinearLayout llFoodCategoryManager;

    @BindView(R2.id.tv_food_category_manager)
    public TextView tvFoodCategoryManager;

    @BindView(R2.id.tv_food_manu_new)
    public TextView tvFoodManu;

    @BindView(R2.id.tv_food_sort_new)
    public TextView tvFoodSort;

    @BindView(R2.id.fl_food_price_new)
    public FrameLayout mFlFoodPrice;

    @BindView(R2.id.fl_food_manu_new)
    public FrameLayout mFlFoodManu;

    @BindView(R2.id.fl_food_scan_new)
    public FrameLayout mFlFoodScan;

    @BindView(R2.id.fl_food_video)
    public FrameLayout mFlFoodVideo;

    @BindView(R2.id.tv_food_price_new)
    public TextView mTvFoodPrice;

    @BindView(R2.id.tv_food_video)
    public TextView mTvFoodVideo;

    @BindView(R2.id.img_dot)
    public ImageView mImgdot;

    /**
     * Set to true by the add-with-menu choice and cleared when the popup is shown again or
     * cancelled; while true, the dismiss listener sends no ACTION_POPUP_DISMISS.
     */
    private boolean onTakeMenu;

    private PopupWindow addFoodPopup;

    private PopupWindow videoTipPopup;

    /**
     * Read from the key_sort_tip preference in refreshBottomButtons; the sort listener checks it
     * to decide whether to hide the hint dot.
     */
    private boolean sortTipShown;

    /**
     * Obtained by casting the constructor context, so the view must be created with an Activity
     * context or the cast throws ClassCastException.
     */
    private Activity activity;

    private View rootView;

    private boolean showProductGuide;

    public ExFoodBottomView(Context context) {
        super(context);
        onTakeMenu = false;
        activity = (Activity) context;
    }

    public ExFoodBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onTakeMenu = false;
        // Inflating into this view attaches the layout as its children. ButterKnife then binds the
        // @BindView fields and @OnClick methods against that tree. refreshBottomButtons uses those
        // fields, so this order must hold.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_exfood_bootomview, this);
        activity = (Activity) context;
        ButterKnife.bind(this, rootView);
        refreshBottomButtons();
    }

    public void setFoodBottomViewActionCallback(FoodBottomViewActionCallback callback) {
        this.actionCallback = callback;
    }

    /**
     * Sets visibility from account switches. The price button shows only when price is enabled.
     * The video button is always hidden here, and the scan button follows FoodUtil.getScanSwitch.
     * The sort hint dot is made visible while key_sort_tip is false, and this method never hides
     * it.
     */
    public final void refreshBottomButtons() {
        if (AccountHelper.isPriceEnabled()) {
            mFlFoodPrice.setVisibility(VISIBLE);
        } else {
            mFlFoodPrice.setVisibility(GONE);
            // The video permission check runs only when price is off and video is supported; its
            // result is not used here.
            if (FoodVideoHelper.isVideoSupported()) {
                AccountHelper.checkVideoPermission();
            }
        }
        mFlFoodVideo.setVisibility(GONE);
        if (FoodUtil.getScanSwitch()) {
            mFlFoodScan.setVisibility(VISIBLE);
        } else {
            mFlFoodScan.setVisibility(GONE);
        }

        sortTipShown = SpHelper.getInstance().getBoolean("key_sort_tip", false);
        if (!sortTipShown) {
            mImgdot.setVisibility(View.VISIBLE);
        }
    }

    public final void setTagList(ArrayList<WmProductTagVo> list) {
        this.tagList = list;
    }

    public final void setSelectedTag(WmProductTagVo wmProductTagVo) {
        this.selectedTag = wmProductTagVo;
    }

    /**
     * Notifies the host, then starts the scan screen with the current selected tag, which may be
     * null.
     */
    @OnClick(R2.id.fl_food_scan_new)
    public void scanNewFood() {
        if (actionCallback != null) {
            actionCallback.onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_SCAN);
        }
        FoodUtil.startFoodScanActivity(activity, selectedTag);

    }

    @OnClick(R2.id.fl_food_manu_new)
    public void manuNewFood() {
        if (actionCallback != null) {
            actionCallback.onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_MANU_ADD);
        }
        // Price mode, or a disabled add-food menu, goes straight to the manual editor with request
        // code 3. Only when price is off and the menu is on does the popup open. For example,
        // price off and menu on gives false || !true = false, so the popup shows.
        if (AccountHelper.isPriceEnabled() || !AccountHelper.isAddFoodMenuEnabled()) {
            FoodUtil.intentNewFoodManuActivity(activity, selectedTag, 3);
        } else {
            showAddFoodPopup();
        }
        // The click is logged after either branch.
        ActivityHelper.onManuNewFoodClick(activity);
    }

    /**
     * Builds a new popup on each call and stores it in addFoodPopup, replacing the earlier
     * reference.
     */
    private void showAddFoodPopup() {
        View view = View.inflate(activity, R.layout.layout_add_food_popup, null);
        // The final true makes the popup focusable, so a back press can close it.
        addFoodPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tvAdd = (TextView) view.findViewById(R.id.tv_food_add);
        TextView tvVoice = (TextView) view.findViewById(R.id.tv_food_voice);
        TextView tvAddWithMenu = (TextView) view.findViewById(R.id.tv_food_add_with_menu);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_food_cancel);

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Dims the whole activity window to 0.6 while the popup is open; the dismiss listener sets
        // it back to 1.0.
        setWindowAlpha(0.6f);

        addFoodPopup.setFocusable(true);
        addFoodPopup.setTouchable(true);
        addFoodPopup.setOutsideTouchable(true);
        // A background drawable is set so that outside taps close the popup on older Android
        // releases.
        ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(R.color.transparent));
        addFoodPopup.setBackgroundDrawable(dw);
        // Shown at the bottom of the window, using the manual-add button's window token;
        // MATCH_PARENT makes it full width.
        addFoodPopup.showAtLocation(mFlFoodManu, Gravity.BOTTOM, 0, 0);

        // Clears any flag left by an earlier add-with-menu choice, so a plain close of this popup
        // reports ACTION_POPUP_DISMISS.
        setIsOnTakeMenu(false);
        tvAddWithMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so that the dismiss listener, which reads this flag, skips
                // ACTION_POPUP_DISMISS; the host gets only ACTION_ADD_WITH_MENU.
                setIsOnTakeMenu(true);
                if (getAddFoodPopup(ExFoodBottomView.this) != null) {
                    getAddFoodPopup(ExFoodBottomView.this).dismiss();
                }

                if (getActionCallback(ExFoodBottomView.this) != null) {
                    getActionCallback(ExFoodBottomView.this).onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_ADD_WITH_MENU);
                }

                ActivityHelper.onAddWithMenuClick(getActivity(ExFoodBottomView.this));
            }
        });

        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAddFoodPopup(ExFoodBottomView.this) != null) {
                    getAddFoodPopup(ExFoodBottomView.this).dismiss();
                }
                // Logs the "create new food" click before the editor opens for a new item with no
                // existing food_spu.
                PictureCommonHelper.reset();
                // Opens the editor for a new item: food_spu is null, edit_food_type is 1, and the
                // selected tag and product-guide flag are passed. The result uses request code 3,
                // the same code as the direct manual-add path. The cast on null selects the
                // Parcelable overload.
                Router.getInstance().build("/food/edit")
                        .withParcelable("food_spu", (Parcelable) null)
                        .withParcelable("food_tag", getSelectedTag(ExFoodBottomView.this))
                        .withInt("edit_food_type", 1)
                        .withBoolean("showProductGuide", isShowProductGuide(ExFoodBottomView.this))
                        .navigateForResult(ExFoodBottomView.this.getContext(), 3);
                ActivityHelper.onAddFoodClick(getActivity(ExFoodBottomView.this));
            }
        });

        // Reports ACTION_VOICE before dismissing. Because onTakeMenu is still false, the dismiss
        // listener then also sends ACTION_POPUP_DISMISS.
        tvVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActionCallback(ExFoodBottomView.this) != null) {
                    getActionCallback(ExFoodBottomView.this).onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_VOICE);
                }
                if (getAddFoodPopup(ExFoodBottomView.this) != null) {
                    getAddFoodPopup(ExFoodBottomView.this).dismiss();
                }
                ActivityHelper.onVoiceClick(getActivity(ExFoodBottomView.this));
            }
        });

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag so that the dismiss listener reports ACTION_POPUP_DISMISS for a
                // cancel.
                setIsOnTakeMenu(false);
                getAddFoodPopup(ExFoodBottomView.this).dismiss();
                ActivityHelper.onCancelClick(getActivity(ExFoodBottomView.this));
            }
        });

        // Runs however the popup closes: any of its four buttons, a back press or an outside tap.
        // It is the one place the window alpha is restored.
        addFoodPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                if (getActionCallback(ExFoodBottomView.this) != null && !ExFoodBottomView.this.isOnTakeMenu()) {
                    getActionCallback(ExFoodBottomView.this).onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_POPUP_DISMISS);
                }
            }
        });
    }

    public void setIsOnTakeMenu(boolean isOnTakeMenu) {
        this.onTakeMenu = isOnTakeMenu;
    }

    public final boolean isOnTakeMenu() {
        return onTakeMenu;
    }

    /**
     * Sets the alpha of the whole activity window; 0.6 dims the screen under the popup and 1.0
     * restores it.
     */
    public final void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        Window window = activity.getWindow();
        if (window != null) {
            window.setAttributes(lp);
        }
    }

    /**
     * Shows the video tip at most once per account. It returns early in price mode, without video
     * support or permission, or when the per-account preference is already true. That preference
     * is written inside the posted runnable, just before the tip is shown.
     */
    private void showVideoTip() {
        if (AccountHelper.isPriceEnabled() || !FoodVideoHelper.isVideoSupported() || !AccountHelper.checkVideoPermission()) {
            return;
        }
        //显示过一次就不显示了
        if (SpHelper.getInstance().getBoolean("KEY_VIDEO_FOOD_TIP" + AccountHelper.getAccountId(), false)) {
            return;
        }

        View view = View.inflate(activity, R.layout.layout_video_food_popup, null);

        // The constructor's focusable flag is then turned off, and outside taps do not close the
        // tip, so the close icon or dismissVideoTipDelayed removes it.
        videoTipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        videoTipPopup.setOutsideTouchable(false);
        videoTipPopup.setFocusable(false);

        ImageView tvClose = (ImageView) view.findViewById(R.id.tv_video_close);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Posting waits until the video button is laid out, so getLocationOnScreen and getWidth
        // return real values.
        mFlFoodVideo.post(new Runnable() {
            @Override
            public void run() {
                // Uses the sizes from the unbounded measure made above.
                int height = view.getMeasuredHeight();
                int width = view.getMeasuredWidth();

                int[] loc = new int[2];
                mFlFoodVideo.getLocationOnScreen(loc);

                SpHelper.getInstance().putBoolean("KEY_VIDEO_FOOD_TIP" + AccountHelper.getAccountId(), true);
                // x centres the tip over the button and y puts its bottom edge at the button's
                // top. For example, a button at (100, 1800) with width 200 and a 120x60 tip gives
                // x = 100 + 100 - 60 = 140 and y = 1800 - 60 = 1740.
                if (getVideoTipPopup(ExFoodBottomView.this) != null) {
                    //默认在View中间显示
                    getVideoTipPopup(ExFoodBottomView.this).showAtLocation(mFlFoodVideo, Gravity.NO_GRAVITY, loc[0] + mFlFoodVideo.getWidth() / 2 - width / 2, loc[1] - height);
                }
            }

        });

        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVideoTipPopup(ExFoodBottomView.this) != null) {
                    getVideoTipPopup(ExFoodBottomView.this).dismiss();
                }
            }
        });
    }

    @OnClick(R2.id.ll_food_category_mananger)
    public void intentFoodCategoryEdit() {
        if (actionCallback != null) {
            actionCallback.onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_CATEGORY_EDIT);
        }
        // The screen type is 2 in price mode and 0 otherwise; the third argument is passed as
        // null.
        FoodUtil.intentFoodcategoryListActivity(activity, tagList, null, AccountHelper.isPriceEnabled() ? 2 : 0);
        ActivityHelper.onCategoryEditClick(activity);
    }

    /**
     * Only notifies the host; the callback handles whatever follows the price click.
     */
    @OnClick(R2.id.fl_food_price_new)
    public void startPrice() {
        if (actionCallback != null) {
            actionCallback.onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_PRICE);
        }
    }

    /**
     * Closes any tip after a short delay, records the entry point in MARK_VIDEO_ENTER, opens the
     * video screen at choice position 0 and writes a click log.
     */
    @OnClick(R2.id.fl_food_video)
    public void intentVideo() {
        dismissVideoTipDelayed();
        SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EXFOOD_ACTIVITY");
        Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 0).navigate(activity);
        SeedManager.getInstance().getSeedStore().savePmLog("50009951", "click_food_video_shoot", "click");
    }

    /**
     * Does nothing if the tip was never created. The delayed runnable checks the activity, the
     * popup and isShowing again, because the close icon may have shut the tip within the delay.
     */
    public final void dismissVideoTipDelayed() {
        if (videoTipPopup == null) {
            return;
        }
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                if (getActivity(ExFoodBottomView.this) != null && getVideoTipPopup(ExFoodBottomView.this) != null && getVideoTipPopup(ExFoodBottomView.this).isShowing()) {
                    getVideoTipPopup(ExFoodBottomView.this).dismiss();
                }
            }
        }, DISMISS_DELAY_MS);
    }

    /**
     * With canSort, the area becomes clickable, gets a selector background and gets a listener
     * that opens the sort list with sortType and the selected tag. Otherwise clickable is turned
     * off and the background is filled with a divider colour.
     */
    public void setFoodSortEnable(boolean canSort, final int sortType) {
        flFoodSort.setClickable(canSort);
        if (canSort) {
            flFoodSort.setBackgroundResource(R.drawable.tv_bg_exfood_selector);
            flFoodSort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getActionCallback(ExFoodBottomView.this) != null) {
                        getActionCallback(ExFoodBottomView.this).onBottomViewActionCalled(FoodBottomViewActionCallback.ACTION_SORT);
                    }
                    FoodUtil.intentToFoodListActivity(getActivity(ExFoodBottomView.this), sortType, getSelectedTag(ExFoodBottomView.this));

                    // On a sort click while the cached flag is false, stores key_sort_tip as true
                    // and hides the dot; after that, refreshBottomButtons no longer shows the dot.
                    if (!isSortTipShown(ExFoodBottomView.this)) {
                        SpHelper.getInstance().putBoolean("key_sort_tip", true);
                        mImgdot.setVisibility(GONE);
                    }
                    ActivityHelper.onFoodSortClick(getActivity(ExFoodBottomView.this));
                }
            });
        } else {
            flFoodSort.setBackgroundColor(getResources().getColor(R.color.divider_logistic_fee));
        }
    }

    public final void setShowProductGuide(boolean showProductGuide) {
        this.showProductGuide = showProductGuide;
    }

    /**
     * These static accessors give the anonymous listeners access to the private fields.
     */
    private static FoodBottomViewActionCallback getActionCallback(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.actionCallback;
    }

    private static Activity getActivity(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.activity;
    }

    private static boolean isShowProductGuide(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.showProductGuide;
    }

    private static WmProductTagVo getSelectedTag(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.selectedTag;
    }

    private static PopupWindow getVideoTipPopup(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.videoTipPopup;
    }

    private static boolean isSortTipShown(ExFoodBottomView exFoodBottomView) {
        return exFoodBottomView.sortTipShown;
    }

}
