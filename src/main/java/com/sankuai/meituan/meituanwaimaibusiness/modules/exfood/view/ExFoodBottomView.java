/*
 * Builds the bottom action bar of a food-management screen. It inflates a layout, binds its
 * entries and sends each tap two ways: to an optional callback as an integer action code, and on
 * to another screen through FoodUtil or Router. The host passes in state through setProductTags,
 * setSelectedProduct and setFoodSortEnable, and the click handlers read that state later, so it
 * should be set before the user taps. updateButtonVisibility uses restaurant settings to decide
 * which of the price, video and scan entries appear. Two popups live in fields: an add-food menu
 * that dims the activity window while open, and a video tip that SpManager remembers per
 * restaurant and that closes after a short delay.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.exfood.picture.PictureIntentConstants;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.common.PictureCommonHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;

/**
 * Both constructors cast the Context to Activity, so this view must be created with an Activity
 * context or construction throws ClassCastException.
 */
public class ExFoodBottomView extends RelativeLayout {

    /**
     * When PatchProxy reports a redirect installed here, each method hands its call to
     * accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Milliseconds dismissVideoTipPopup waits on the UI thread before closing the tip.
     */
    private static final int DISMISS_DELAY_MS = 200;

    /**
     * Sort entry; only setFoodSortEnable sets its clickability, background and click listener.
     */
    @BindView(R.id.rl_category_layout)
    public FrameLayout flFoodSort;

    @BindView(R.id.category_item)
    public LinearLayout llFoodCategoryManager;

    @BindView(R.id.module_name)
    public FrameLayout mFlFoodManu;

    /**
     * Price entry, which updateButtonVisibility shows only in price mode.
     */
    @BindView(R.id.iv_indicator)
    public FrameLayout mFlFoodPrice;

    /**
     * Scan entry, shown only when FoodUtil's scan switch is on; taps go to scanNewFood.
     */
    @BindView(R.id.detail_group)
    public FrameLayout mFlFoodScan;

    /**
     * Video entry, which also anchors the video tip popup, so the tip is positioned from this
     * view's screen location.
     */
    @BindView(R.id.pb_chart)
    public FrameLayout mFlFoodVideo;

    @BindView(R.id.txt_poi_status_explannation_dksyy)
    public TextView mTvFoodPrice;

    @BindView(R.id.module_icon)
    public TextView mTvFoodVideo;

    @BindView(R.id.category_line)
    public LinearLayout llBottomBtn;

    @BindView(R.id.divide_line)
    public RelativeLayout rlBottomActionbtn;

    @BindView(R.id.logo_category_text)
    public TextView tvFoodCategoryManager;

    @BindView(R.id.more_text)
    public TextView tvFoodManu;

    @BindView(R.id.iv_right_arrow)
    public TextView tvFoodSort;

    @BindView(R.id.edit_label)
    public View viewDivider;
    /**
     * Used to start screens, inflate popups and read the window whose alpha is changed for
     * dimming.
     */
    private Activity activity;
    /**
     * A new popup replaces this field on each showAddFoodPopup call; the entry handlers close it
     * through the field.
     */
    private PopupWindow addFoodPopup;
    /**
     * May be null; each handler checks it before reporting an action code.
     */
    private FoodBottomViewActionCallback callback;
    private View rootView;
    /**
     * May be null; it is passed to FoodUtil as is, and the help-page route falls back to id 0 and
     * a blank name.
     */
    private WmProductTagVo selectedProduct;
    /**
     * Handed as is to the category and sort screens; it stays null until setProductTags is called.
     */
    private ArrayList<WmProductTagVo> productTags;
    /**
     * Stays null unless showVideoTip passes all its checks, and in that case dismissVideoTipPopup
     * does nothing.
     */
    private PopupWindow videoTipPopup;


    /**
     * Receives the code of each tapped entry before the view opens the next screen; the handlers
     * pass literal numbers that match the constants below.
     */
    public interface FoodBottomViewActionCallback {

        int ACTION_SCAN = 3;
        int ACTION_SORT = 1;
        int ACTION_ADD_MANUALLY = 2;
        int ACTION_EDIT_CATEGORY = 0;
        int ACTION_VOICE_ADD = 4;
        int ACTION_PRICE = 5;

        /**
         * Called with one of the ACTION_ values; for example, a tap on the scan entry passes 3,
         * which is ACTION_SCAN.
         */
        void onBottomViewActionCalled(int i);
    }

    /**
     * Constructor used for XML inflation: inflates the layout with this view as parent, binds the
     * annotated fields and click methods, then applies visibility.
     */
    public ExFoodBottomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "5a93aa86f2f06b590aa4193ea8c55cb9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "5a93aa86f2f06b590aa4193ea8c55cb9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.rootView = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_exfood_bootomview, this);
        this.activity = (Activity) context;
        // Binding must come before updateButtonVisibility, which dereferences the bound
        // FrameLayouts.
        ButterKnife.bind(this, this.rootView);
        updateButtonVisibility();
    }

    public void setFoodBottomViewActionCallback(FoodBottomViewActionCallback foodBottomViewActionCallback) {
        this.callback = foodBottomViewActionCallback;
    }

    /**
     * Code-only constructor: it stores the activity, and no layout is inflated or bound here.
     */
    public ExFoodBottomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "684f95dcd7d4a0903093b55649febbaf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "684f95dcd7d4a0903093b55649febbaf", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.activity = (Activity) context;
        }
    }

    /**
     * Recomputes visibility from current restaurant settings, so call it again when they change.
     * Example: outside price mode, with video supported but disabled for the restaurant, both the
     * price and the video entries end up GONE.
     */
    public final void updateButtonVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "539997d15de8370a172f689472f9e3bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "539997d15de8370a172f689472f9e3bd", new Class[0], Void.TYPE);
            return;
        }
        // The price entry and the video entry never show together
        if (RestaurantHelper.isPriceMode()) {
            this.mFlFoodPrice.setVisibility(View.VISIBLE);
            this.mFlFoodVideo.setVisibility(View.GONE);
        } else {
            this.mFlFoodPrice.setVisibility(View.GONE);
            if (FoodVideoHelper.isVideoSupported() && RestaurantHelper.isVideoEnabled()) {
                this.mFlFoodVideo.setVisibility(View.VISIBLE);
            } else {
                this.mFlFoodVideo.setVisibility(View.GONE);
            }
        }
        // Scan visibility depends only on the scan switch, not on price mode.
        if (FoodUtil.getScanSwitch()) {
            this.mFlFoodScan.setVisibility(View.VISIBLE);
        } else {
            this.mFlFoodScan.setVisibility(View.GONE);
        }
    }

    public final void setProductTags(ArrayList<WmProductTagVo> arrayList) {
        this.productTags = arrayList;
    }

    public final void setSelectedProduct(WmProductTagVo wmProductTagVo) {
        this.selectedProduct = wmProductTagVo;
    }

    /**
     * Reports ACTION_SCAN, then opens the scan screen with the selected product, which may be
     * null.
     */
    @OnClick({R.id.detail_group})
    public void scanNewFood() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "95778739fd577dc14ddad95e78515222", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "95778739fd577dc14ddad95e78515222", new Class[0], Void.TYPE);
            return;
        }
        if (this.callback != null) {
            this.callback.onBottomViewActionCalled(3);
        }
        com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.startFoodScanActivity(this.activity, this.selectedProduct);
    }

    /**
     * Always reports ACTION_ADD_MANUALLY first, then chooses between the popup menu and the manual
     * form.
     */
    @OnClick({R.id.module_name})
    public void manuNewFood() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "314fe568596b52e0b208f4369e2e823b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "314fe568596b52e0b208f4369e2e823b", new Class[0], Void.TYPE);
            return;
        }
        if (this.callback != null) {
            this.callback.onBottomViewActionCalled(2);
        }
        // The menu opens only outside price mode with the menu feature enabled; in price mode, for
        // example, the tap goes straight to the manual form.
        if (!RestaurantHelper.isPriceMode() && RestaurantHelper.isAddFoodMenuEnabled()) {
            showAddFoodPopup();
        } else {
            com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentNewFoodManuActivity(this.activity, this.selectedProduct);
        }
    }

    /**
     * Builds a new popup on each call, dims the window to 0.6 and wires its three entries; the
     * dismiss listener restores alpha 1.0, so every way of closing the popup undoes the dimming.
     */
    private void showAddFoodPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e39dfdafaaf0486920fa65b55edb31b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e39dfdafaaf0486920fa65b55edb31b7", new Class[0], Void.TYPE);
            return;
        }
        View inflate = View.inflate(this.activity, com.sankuai.meituan.meituanwaimaibusiness.R.layout.layout_add_food_popup, null);
        // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
        this.addFoodPopup = new PopupWindow(inflate, -2,-2, true);
        TextView textView = (TextView) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_food_add);
        TextView textView2 = (TextView) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_food_voice);
        TextView textView3 = (TextView) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_food_add_with_menu);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before
        // it is shown; that size is needed to place the popup above the anchor.
        inflate.measure(0, 0);
        int measuredWidth = inflate.getMeasuredWidth();
        int measuredHeight = inflate.getMeasuredHeight();
        int[] iArr = new int[2];
        setWindowAlpha(0.6f);
        // Example: with the anchor at x=100, width 200 and y=1800, and a popup 120 wide and 80
        // tall, the popup is placed at x=140, y=1720.
        this.mFlFoodManu.getLocationOnScreen(iArr);
        this.addFoodPopup.setFocusable(true);
        this.addFoodPopup.setTouchable(true);
        // Outside touches plus the background drawable set below let a tap outside close the
        // popup, which fires the dismiss listener.
        this.addFoodPopup.setOutsideTouchable(true);
        this.addFoodPopup.setBackgroundDrawable(new ColorDrawable(this.activity.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.transparent)));
        // Center the popup horizontally above the add-food button
        this.addFoodPopup.showAtLocation(this.mFlFoodManu, 0, (iArr[0] + (this.mFlFoodManu.getWidth() / 2)) - (measuredWidth / 2), iArr[1] - measuredHeight);
        // Menu-picture entry: it closes the menu, opens the help page the first time and the
        // upload popup after that, then logs the click with the restaurant id.
        textView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "94a41732e6d3f5b3f13ca8e09f05462b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "94a41732e6d3f5b3f13ca8e09f05462b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (ExFoodBottomView.this.addFoodPopup != null) {
                    ExFoodBottomView.this.addFoodPopup.dismiss();
                }
                // The help page is shown only the first time
                if (!SpManager.getInstance().getBoolean("KEY_ADD_FOOD_PICTURE", false)) {
                    SpManager.getInstance().putBoolean("KEY_ADD_FOOD_PICTURE", true);
                    // The flag is written before navigating, so later taps take the upload-popup
                    // branch.
                    Router.getInstance().build("/exfood/picture/AddPictureHelpActivity").withLong(PictureIntentConstants.EXTRA_TAG_ID, ExFoodBottomView.this.selectedProduct != null ? ExFoodBottomView.this.selectedProduct.id : 0L).withString(PictureIntentConstants.EXTRA_TAG_NAME, ExFoodBottomView.this.selectedProduct != null ? ExFoodBottomView.this.selectedProduct.name : "").navigate(ExFoodBottomView.this.activity);
                } else {
                    com.sankuai.wme.wmproduct.util.FoodUtil.uploadMenuPicturePopup(ExFoodBottomView.this.activity, ExFoodBottomView.this.rootView);
                }
                String restaurantId = RestaurantHelper.getRestaurantId();
                // Runs PictureCommonHelper's redirect check inline; otherwise the log is written
                // only when the restaurant id is not empty.
                if (PatchProxy.isSupport(new Object[]{restaurantId}, null, PictureCommonHelper.patchRedirect, true, "19c71d13ea1f51549c5e1b3ff7be6768", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{restaurantId}, null, PictureCommonHelper.patchRedirect, true, "19c71d13ea1f51549c5e1b3ff7be6768", new Class[]{String.class}, Void.TYPE);
                } else if (!StringUtils.isEmpty(restaurantId)) {
                    SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009929", "click_food_tab_OCR", "click", restaurantId, "", new String[0]);
                }
            }
        });
        // Create-new-food entry: it opens the manual form, closes the menu, then logs the click.
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "59ff336f6519b9f0d058115aae242460", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "59ff336f6519b9f0d058115aae242460", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentNewFoodManuActivity(ExFoodBottomView.this.activity, ExFoodBottomView.this.selectedProduct);
                if (ExFoodBottomView.this.addFoodPopup != null) {
                    ExFoodBottomView.this.addFoodPopup.dismiss();
                }
                if (PatchProxy.isSupport(new Object[0], null, PictureCommonHelper.patchRedirect, true, "335326bc5ec4977e8c635ad04e95673c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], null, PictureCommonHelper.patchRedirect, true, "335326bc5ec4977e8c635ad04e95673c", new Class[0], Void.TYPE);
                } else {
                    SeedManager.getInstance().getSeedStore().savePmLog("50009913", "click_create_new_food", "click", new String[0]);
                }
            }
        });
        // Voice entry: it only reports ACTION_VOICE_ADD (4) and closes the menu, so the callback
        // is left to start voice input.
        textView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "1bd578edde5be1249c4e0e90ddf019cb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "1bd578edde5be1249c4e0e90ddf019cb", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (ExFoodBottomView.this.callback != null) {
                    ExFoodBottomView.this.callback.onBottomViewActionCalled(4);
                }
                if (ExFoodBottomView.this.addFoodPopup != null) {
                    ExFoodBottomView.this.addFoodPopup.dismiss();
                }
            }
        });
        // Restores full window opacity however the menu closes, whether by an entry or by a tap
        // outside.
        this.addFoodPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ef7288cc8ef3c7ddee26a3809e9eaab1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ef7288cc8ef3c7ddee26a3809e9eaab1", new Class[0], Void.TYPE);
                } else {
                    ExFoodBottomView.this.setWindowAlpha(1.0f);
                }
            }
        });
    }

    /**
     * Writes alpha to the activity window's attributes; 0.6 dims the screen behind the add-food
     * menu and 1.0 restores it. The change takes effect only once setAttributes is called.
     */
    public final void setWindowAlpha(float f) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, "414df42f351e5a01d5de008185c2c8ab", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, "414df42f351e5a01d5de008185c2c8ab", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = f;
        Window window = this.activity.getWindow();
        if (window != null) {
            window.setAttributes(attributes);
        }
    }

    /**
     * Shows the tip only under the same conditions that make the video entry visible, and only
     * while no flag is stored for this restaurant. The key is the fixed prefix followed by the
     * restaurant id, so each restaurant sees the tip once.
     */
    public final void showVideoTip() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "53452cf50055f185ccf7155626dce199", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "53452cf50055f185ccf7155626dce199", new Class[0], Void.TYPE);
        } else if (!RestaurantHelper.isPriceMode() && FoodVideoHelper.isVideoSupported() && RestaurantHelper.isVideoEnabled() && !SpManager.getInstance().getBoolean("KEY_VIDEO_FOOD_TIP" + RestaurantHelper.getRestaurantId(), false)) {
            View inflate = View.inflate(this.activity, com.sankuai.meituan.meituanwaimaibusiness.R.layout.layout_video_food_popup, null);
            this.videoTipPopup = new PopupWindow(inflate, -2, -2, true);
            // Neither focusable nor closed by outside touches, so the tip stays up until its close
            // button or dismissVideoTipPopup closes it.
            this.videoTipPopup.setOutsideTouchable(false);
            this.videoTipPopup.setFocusable(false);
            ImageView imageView = (ImageView) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_video_close);
            inflate.measure(0, 0);
            // Posting to the anchor delays the placement until after the anchor is laid out, so
            // getLocationOnScreen and getWidth return real values; the popup is centred above the
            // anchor the same way as the add-food menu.
            this.mFlFoodVideo.post(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9b7829d12a61c0b719240778694c809a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9b7829d12a61c0b719240778694c809a", new Class[0], Void.TYPE);
                            return;
                        }
                        int measuredHeight = inflate.getMeasuredHeight();
                        int measuredWidth = inflate.getMeasuredWidth();
                        int[] iArr = new int[2];
                        ExFoodBottomView.this.mFlFoodVideo.getLocationOnScreen(iArr);
                        // Remember that the tip was shown for this restaurant
                        SpManager.getInstance().putBoolean("KEY_VIDEO_FOOD_TIP" + RestaurantHelper.getRestaurantId(), true);
                        if (ExFoodBottomView.this.videoTipPopup != null) {
                            ExFoodBottomView.this.videoTipPopup.showAtLocation(ExFoodBottomView.this.mFlFoodVideo, 0, (iArr[0] + (ExFoodBottomView.this.mFlFoodVideo.getWidth() / 2)) - (measuredWidth / 2), iArr[1] - measuredHeight);
                        }
                    }
                });
            // Close button inside the tip; it closes the popup immediately, unlike
            // dismissVideoTipPopup.
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "32e262ed8625ca2a98319ae8fc749189", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "32e262ed8625ca2a98319ae8fc749189", new Class[]{View.class}, Void.TYPE);
                    } else if (ExFoodBottomView.this.videoTipPopup != null) {
                        ExFoodBottomView.this.videoTipPopup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Reports ACTION_EDIT_CATEGORY, then opens the category list with the tag list, a null third
     * argument and a mode of 2 in price mode or 0 otherwise.
     */
    @OnClick({R.id.category_item})
    public void intentFoodCategoryEdit() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6df71a4b215a9867dfb50438686b0f36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6df71a4b215a9867dfb50438686b0f36", new Class[0], Void.TYPE);
            return;
        }
        if (this.callback != null) {
            this.callback.onBottomViewActionCalled(0);
        }
        if (RestaurantHelper.isPriceMode()) {
            i = 2;
        }
        com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentFoodcategoryListActivity(this.activity, this.productTags, null, i);
    }

    /**
     * Only reports ACTION_PRICE (5); any navigation is left to the callback. The redirect check is
     * written negated here, but it branches the same way as in the other methods.
     */
    @OnClick({2131691831})
    public void startPrice() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e454fd061ec051de176d7a4f39272695", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.callback != null) {
                this.callback.onBottomViewActionCalled(5);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e454fd061ec051de176d7a4f39272695", new Class[0], Void.TYPE);
        }
    }

    /**
     * Starts the tip's delayed close, records in SpManager which screen the video flow was entered
     * from, opens the video screen at choice position 0, then logs the click.
     */
    @OnClick({R.id.pb_chart})
    public void intentVideo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "104182b9e1a9fb4f8af8715e0d3df16b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "104182b9e1a9fb4f8af8715e0d3df16b", new Class[0], Void.TYPE);
            return;
        }
        dismissVideoTipPopup();
        SpManager.getInstance().putString("MARK_VIDEO_ENTER", "EXFOOD_ACTIVITY");
        Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 0).navigate(this.activity);
        SeedManager.getInstance().getSeedStore().savePmLog("50009951", "click_food_video_shoot", "click", new String[0]);
    }

    /**
     * Posts the close to the UI thread after DISMISS_DELAY_MS. The runnable checks the activity,
     * the popup and isShowing again when it runs, so calling this after the tip has already closed
     * does nothing.
     */
    public final void dismissVideoTipPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5e99e92edc20c121e34ab360c96b6925", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5e99e92edc20c121e34ab360c96b6925", new Class[0], Void.TYPE);
        } else if (this.videoTipPopup != null) {
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b3af6aeb860702264706d2e4e8663cd6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b3af6aeb860702264706d2e4e8663cd6", new Class[0], Void.TYPE);
                        } else if (ExFoodBottomView.this.activity != null && ExFoodBottomView.this.videoTipPopup != null && ExFoodBottomView.this.videoTipPopup.isShowing()) {
                            ExFoodBottomView.this.videoTipPopup.dismiss();
                        }
                    }
                }, DISMISS_DELAY_MS);
        }
    }

    /**
     * z turns the sort entry on or off, and i is captured and passed to the food list screen on
     * each tap. Setting the listener also makes the view clickable, which matches the
     * setClickable(true) call above it.
     */
    public void setFoodSortEnable(boolean z, final int i) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), new Integer(i)}, this, patchRedirect, false, "3bc06b7a725468adc63d92a5c3db3fac", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), new Integer(i)}, this, patchRedirect, false, "3bc06b7a725468adc63d92a5c3db3fac", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.flFoodSort.setClickable(z);
        if (z) {
            this.flFoodSort.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.tv_bg_exfood_selector);
            this.flFoodSort.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2affb9e8ec2d3628618cd4e5b8814035", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2affb9e8ec2d3628618cd4e5b8814035", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (ExFoodBottomView.this.callback != null) {
                        ExFoodBottomView.this.callback.onBottomViewActionCalled(1);
                    }
                    // Reports ACTION_SORT (1) first, then opens the food list with the captured i,
                    // the selected product and the tag list as they are at tap time.
                    com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentToFoodListActivity(ExFoodBottomView.this.activity, i, ExFoodBottomView.this.selectedProduct, ExFoodBottomView.this.productTags);
                }
            });
            return;
        }
        // When z is false, only the background changes and clickability is turned off. No new
        // listener is set, so the entry stays unclickable.
        this.flFoodSort.setBackgroundColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.divider_logistic_fee));
    }
}
