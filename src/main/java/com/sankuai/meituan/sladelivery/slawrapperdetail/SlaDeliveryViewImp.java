/*
 * Drives a screen that pairs a map, with zoom and home controls, with a slide-up panel listing
 * delivery areas, plus top and bottom tips and an action bar. The constructor binds the annotated
 * view fields from the container through ButterKnife and wires the listeners. A presenter is
 * attached later through setPresenter and shared with the inner list adapter, so each presenter
 * call here first checks it for null. The presenter pushes state in through the show and set
 * methods and reaches the map controls through the getters, while taps on the action bar, list
 * rows and change button flow back to it as presenter calls. Every method first asks PatchProxy
 * whether a replacement exists; if one does, the call is dispatched there and the body is skipped.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.sladelivery.model.WmPoiSLASpAreaVo;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.SlideUpLayout;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SlaDeliveryViewImp implements SlaDeliveryContactInterface.SlaDeliveryView {
    /**
     * Static hook read by each PatchProxy.isSupport check in this class; when it reports a patch,
     * the method body is skipped and accessDispatch handles the call.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setPresenter runs; each use checks for null first, so taps before then do
     * nothing.
     */
    private SlaDeliveryContactInterface.SlaDeliveryPresenterInterface presenter;
    private ViewGroup container;
    private Activity activity;
    /**
     * Value in dp, set to 420 in the constructor; the margin calculation subtracts it from the
     * screen height, so it acts as a height.
     */
    private int contentWidth;
    /**
     * Created once in initViews; it receives the presenter and the area list from this view and
     * renders the rows of mDeliveryRecyclerView.
     */
    private DeliveryAdapter adapter;
    /**
     * Its scroll ratio drives the back-down arrow and the panel background in initViews, and
     * hiddenUplayout animates its offset.
     */
    @BindView(R.id.rl_title)
    public SlideUpLayout mSlideUpLayout;
    @BindView(R.id.action_confirm)
    public CommonActionBar mCommonActionBar;
    @BindView(R.id.header)
    public RecyclerView mDeliveryRecyclerView;
    @BindView(R.id.bt_order)
    public TextView mTopTextView;
    @BindView(R.id.food_price)
    public LinearLayout mTopTipLinearLayout;
    @BindView(R.id.viewpager)
    public TextView mBottomTipView;
    @BindView(R.id.textView11)
    public ImageView mBackDownImage;
    /**
     * Its visibility and its selected and clickable state are managed by hideDeliveryPanel and
     * setChangeWrapperEnabled; initViews sets its bottom margin.
     */
    @BindView(R.id.food_number)
    public TextView mChangeWrapperText;
    @BindView(R.id.edit_image)
    public ImageView mImgHomeRestraunt;
    @BindView(R.id.food_name)
    public ViewGroup mMapContainer;
    @BindView(R.id.tv_upload_image_title)
    public MapView mMapView;
    @BindView(R.id.tv_image_tip)
    public ImageView mZoomInImageView;
    @BindView(R.id.tv_image_tip_content)
    public ImageView mZoomOutImageView;

    /**
     * The container must already hold the inflated layout with every bound id; the presenter is
     * not known yet and must be supplied afterwards through setPresenter.
     */
    public SlaDeliveryViewImp(ViewGroup container, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{container, activity}, this, patchRedirect, false, "b6d2cf705e1fd2f4459efc6f6d386683", 6917529027641081856L, new Class[]{ViewGroup.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, activity}, this, patchRedirect, false, "b6d2cf705e1fd2f4459efc6f6d386683", new Class[]{ViewGroup.class, Activity.class}, Void.TYPE);
            return;
        }
        // Set before initViews because the bottom-margin calculation there reads it.
        this.contentWidth = 420;
        this.container = container;
        this.activity = activity;
        // Fills the @BindView fields and hooks hiddenUplayout to its click; it must run before
        // initViews, which uses several bound fields without null checks.
        ButterKnife.bind(this, this.container);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41f305695f0bce935f2e966f11912821", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41f305695f0bce935f2e966f11912821", new Class[0], Void.TYPE);
            return;
        }
        // The back-button listener only calls presenter.loadData; with no presenter set, a tap
        // does nothing.
        mCommonActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "dc9f43cbfd98721194c55f074f9318e5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "dc9f43cbfd98721194c55f074f9318e5", new Class[]{View.class}, Void.TYPE);
                } else if (SlaDeliveryViewImp.this.presenter != null) {
                    SlaDeliveryViewImp.this.presenter.loadData();
                }
            }
        });
        // The menu action asks the presenter to refresh the area, again only once a presenter
        // exists.
        mCommonActionBar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "acc26caea7975753342ee6fc71d7ff7d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "acc26caea7975753342ee6fc71d7ff7d", new Class[]{View.class}, Void.TYPE);
                } else if (SlaDeliveryViewImp.this.presenter != null) {
                    SlaDeliveryViewImp.this.presenter.refreshArea();
                }
            }
        });
        this.mSlideUpLayout.setOnScrollRatioListener(new SlideUpLayout.OnScrollRatioListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.wme.baseui.widget.SlideUpLayout.OnScrollRatioListener
            public final void onScrollRatioChanged(float ratio) {
                boolean atTop;
                int i = 0;
                if (PatchProxy.isSupport(new Object[]{Float.valueOf(ratio)}, this, patchRedirect, false, "7d1a6f7be5322452c27399c8193c33dd", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Float.valueOf(ratio)}, this, patchRedirect, false, "7d1a6f7be5322452c27399c8193c33dd", new Class[]{Float.TYPE}, Void.TYPE);
                    return;
                }
                // A ratio below 0.1 counts as at the top. For 0.05 the arrow gets 0 (View.VISIBLE)
                // and the panel a half-transparent background; for 0.5 the arrow gets 8
                // (View.GONE) and the background turns transparent.
                if (ratio < 0.1f) {
                    atTop = true;
                } else {
                    atTop = false;
                }
                if (SlaDeliveryViewImp.this.mBackDownImage != null) {
                    ImageView imageView = SlaDeliveryViewImp.this.mBackDownImage;
                    if (!atTop) {
                        i = 8;
                    }
                    imageView.setVisibility(i);
                }
                if (SlaDeliveryViewImp.this.mSlideUpLayout != null) {
                    SlaDeliveryViewImp.this.mSlideUpLayout.setBackgroundColor(DrawableUtils.getColor(atTop ? com.sankuai.meituan.meituanwaimaibusiness.R.color.half_transparent : com.sankuai.meituan.meituanwaimaibusiness.R.color.transparent));
                }
            }
        });
        // The title starts empty until setWrapperTitle supplies one.
        this.mCommonActionBar.setActionBarTitle("");
        // this.presenter is still null at this point, so the adapter starts without one;
        // setPresenter later passes it in.
        this.adapter = new DeliveryAdapter(this.presenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        // 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom.
        linearLayoutManager.setOrientation(1);
        this.mDeliveryRecyclerView.setLayoutManager(linearLayoutManager);
        this.mDeliveryRecyclerView.setAdapter(this.adapter);
        // With nested scrolling off, the list does not dispatch its scrolls as nested-scroll
        // events to the surrounding layout.
        this.mDeliveryRecyclerView.setNestedScrollingEnabled(false);
        // The change button starts neither selected nor clickable; hideDeliveryPanel may enable it
        // later.
        setChangeWrapperEnabled(false);
        // This second check uses the same key as adjustBottomMargins; when that key is patched, it
        // dispatches the patch and returns before the margins below are set.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "133236e9ef4dcf79591cd0c41d219f41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "133236e9ef4dcf79591cd0c41d219f41", new Class[0], Void.TYPE);
            return;
        }
        // Margin is screen height minus contentWidth in pixels plus 10 dp. Example: if
        // getScreenHeight gives 1920 and dp2px gives 1260 for 420 and 30 for 10, the margin is
        // 1920 - 1260 + 30 = 690 px.
        int dimensionPixelSize = (DensityUtils.getScreenHeight(this.activity) - DensityUtils.dp2px(this.contentWidth)) + DensityUtils.dp2px(10.0f);
        // Both casts assume the views sit directly in a RelativeLayout; any other parent's layout
        // params would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mChangeWrapperText.getLayoutParams();
        layoutParams.bottomMargin = dimensionPixelSize;
        this.mChangeWrapperText.setLayoutParams(layoutParams);
        // The home image gets the same margin, so it lines up with the change button.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mImgHomeRestraunt.getLayoutParams();
        layoutParams2.bottomMargin = dimensionPixelSize;
        this.mImgHomeRestraunt.setLayoutParams(layoutParams2);
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final void setPresenter(SlaDeliveryContactInterface.SlaDeliveryPresenterInterface slaDeliveryPresenterInterface) {
        if (PatchProxy.isSupport(new Object[]{slaDeliveryPresenterInterface}, this, patchRedirect, false, "73cf3342957c9f1d073f3b668cdfda59", 4611686018427387904L, new Class[]{SlaDeliveryContactInterface.SlaDeliveryPresenterInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{slaDeliveryPresenterInterface}, this, patchRedirect, false, "73cf3342957c9f1d073f3b668cdfda59", new Class[]{SlaDeliveryContactInterface.SlaDeliveryPresenterInterface.class}, Void.TYPE);
            return;
        }
        this.presenter = slaDeliveryPresenterInterface;
        if (this.adapter != null) {
            this.adapter.setPresenter(this.presenter);
        }
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final MapView getMapView() {
        return this.mMapView;
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final ImageView getHomeImageView() {
        return this.mImgHomeRestraunt;
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final ImageView getZoomInView() {
        return this.mZoomInImageView;
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final ImageView getZoomOutView() {
        return this.mZoomOutImageView;
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final void showDeliveryAreas(ArrayList<WmPoiSLASpAreaVo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "bdbd02e50da88a3aabce1ac07b1ad3df", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "bdbd02e50da88a3aabce1ac07b1ad3df", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (this.adapter != null) {
            this.adapter.setItems(arrayList);
        }
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final void showTopTip(boolean visible, String str) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), str}, this, patchRedirect, false, "a678ef463e6bed17d1f6a93538bcf7be", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), str}, this, patchRedirect, false, "a678ef463e6bed17d1f6a93538bcf7be", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (this.mTopTipLinearLayout != null) {
            this.mTopTipLinearLayout.setVisibility((!visible || TextUtils.isEmpty(str)) ? View.GONE : View.VISIBLE);
        }
        if (this.mTopTextView != null && visible) {
            this.mTopTextView.setText(str);
        }
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final void setWrapperTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "54600372c55c17ac092897fab7bcd5bb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "54600372c55c17ac092897fab7bcd5bb", new Class[]{String.class}, Void.TYPE);
        } else if (this.mCommonActionBar != null) {
            this.mCommonActionBar.setActionBarTitle(str);
        }
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final void setBottomTip(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "2cedc8b9f16a8980fecb5a3536380f99", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "2cedc8b9f16a8980fecb5a3536380f99", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (this.mBottomTipView != null) {
            this.mBottomTipView.setVisibility(View.VISIBLE);
            // An empty or null str falls back to the default service number from resources, so the
            // tip never shows a blank number.
            if (TextUtils.isEmpty(str)) {
                str = DrawableUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.logistics_scope_costomer_service_phone);
            }
            StringUtils.setHighlightText(this.mBottomTipView, str, DrawableUtils.getFormattedString(com.sankuai.meituan.meituanwaimaibusiness.R.string.logistics_scope_contanct_customer_service, str), DrawableUtils.getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.yellow_F89800));
            // Copied into a final local because the listener below must capture it, and str was
            // reassigned above, so it cannot be captured directly.
            final String phone = str;
            this.mBottomTipView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f8fd7a48e11d47f437c5b9084680c112", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f8fd7a48e11d47f437c5b9084680c112", new Class[]{View.class}, Void.TYPE);
                    } else if (!StringUtils.isEmpty(phone)) {
                        BaseDialog.Builder builder = new BaseDialog.Builder(SlaDeliveryViewImp.this.activity);
                        BaseDialog.Builder dialogBuilder = builder.setMessage(DrawableUtils.getFormattedString(com.sankuai.meituan.meituanwaimaibusiness.R.string.logistics_contact, phone));
                        dialogBuilder.setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.call_bdphone_title, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "1185881f7eda4837182ef02c7c29fa23", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "1185881f7eda4837182ef02c7c29fa23", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // The positive button dials the captured number with the screen's
                                // activity as context.
                                PhoneNumberUtil.makeCall(SlaDeliveryViewImp.this.activity, phone);
                            }
                        });
                        // The negative button has no listener and only closes the dialog; the next
                        // step stops touches outside from closing it.
                        dialogBuilder.setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, (DialogInterface.OnClickListener) null);
                        BaseDialog dialog = dialogBuilder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.logistics_no_bd_phone);
                    }
                }
            });
        }
    }

    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryView
    public final void hideDeliveryPanel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6334721dae594e63cda8a7407f42a316", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6334721dae594e63cda8a7407f42a316", new Class[0], Void.TYPE);
        } else if (this.presenter != null) {
            if (this.presenter.isExpanded()) {
                this.mChangeWrapperText.setVisibility(View.VISIBLE);
                if (this.presenter.isLoading()) {
                    setChangeWrapperEnabled(true);
                    // A fresh listener is installed on each call, replacing any earlier one.
                    this.mChangeWrapperText.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "759d2063bf9da9e2feb726ae41b3b696", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "759d2063bf9da9e2feb726ae41b3b696", new Class[]{View.class}, Void.TYPE);
                            } else if (SlaDeliveryViewImp.this.presenter != null) {
                                SlaDeliveryViewImp.this.presenter.onMapReady();
                            }
                        }
                    });
                    return;
                }
                // Any earlier listener stays attached; only the selected and clickable flags turn
                // off.
                setChangeWrapperEnabled(false);
                return;
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            this.mChangeWrapperText.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_upload_image_upload_title})
    public void hiddenUplayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1d95b7cb5444a01c78b4aa5bbb5c1d08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1d95b7cb5444a01c78b4aa5bbb5c1d08", new Class[0], Void.TYPE);
            return;
        }
        if (this.mDeliveryRecyclerView != null) {
            this.mDeliveryRecyclerView.scrollToPosition(0);
        }
        if (this.mSlideUpLayout != null) {
            this.mSlideUpLayout.animateScrollOffset();
        }
    }

    /**
     * Keeps selected and clickable in step, so the button's selected look matches whether it
     * accepts taps; it assumes the view is bound.
     */
    private void setChangeWrapperEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "481d64296e75357bccad59bed4bfbf11", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "481d64296e75357bccad59bed4bfbf11", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mChangeWrapperText.setSelected(enabled);
        this.mChangeWrapperText.setClickable(enabled);
    }

    /**
     * Performs the same bottom-margin calculation that initViews runs inline; see the worked
     * example there.
     */
    private void adjustBottomMargins() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "133236e9ef4dcf79591cd0c41d219f41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "133236e9ef4dcf79591cd0c41d219f41", new Class[0], Void.TYPE);
            return;
        }
        int dimensionPixelSize = (DensityUtils.getScreenHeight(this.activity) - DensityUtils.dp2px(this.contentWidth)) + DensityUtils.dp2px(10.0f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mChangeWrapperText.getLayoutParams();
        layoutParams.bottomMargin = dimensionPixelSize;
        this.mChangeWrapperText.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mImgHomeRestraunt.getLayoutParams();
        layoutParams2.bottomMargin = dimensionPixelSize;
        this.mImgHomeRestraunt.setLayoutParams(layoutParams2);
    }

    /**
     * Shows one row per area. Each bind sets the title and its background by category, the help
     * icon, the valid tag, the show/hide toggle and the time ranges. The adapter keeps its own
     * list filled from the caller's list, but the area objects are shared, and the toggle changes
     * them in place.
     */
    public static final class DeliveryAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        private ArrayList<WmPoiSLASpAreaVo> items;
        /**
         * May be null until the outer view calls setPresenter; only the toggle click uses it.
         */
        private SlaDeliveryContactInterface.SlaDeliveryPresenterInterface presenter;

        public DeliveryAdapter(SlaDeliveryContactInterface.SlaDeliveryPresenterInterface slaDeliveryPresenterInterface) {
            if (PatchProxy.isSupport(new Object[]{slaDeliveryPresenterInterface}, this, patchRedirect, false, "d924dd1ff4408723ef5b47343d3ffc8d", 6917529027641081856L, new Class[]{SlaDeliveryContactInterface.SlaDeliveryPresenterInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{slaDeliveryPresenterInterface}, this, patchRedirect, false, "d924dd1ff4408723ef5b47343d3ffc8d", new Class[]{SlaDeliveryContactInterface.SlaDeliveryPresenterInterface.class}, Void.TYPE);
                return;
            }
            // Starts empty, so getItemCount is 0 until setItems receives a non-empty list.
            this.items = new ArrayList<>();
            this.presenter = slaDeliveryPresenterInterface;
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            DeliveryViewHolder deliveryViewHolder;
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, "fe3962eb03316a73b4714a84dab1d294", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DeliveryViewHolder.class)) {
                deliveryViewHolder = (DeliveryViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, "fe3962eb03316a73b4714a84dab1d294", new Class[]{ViewGroup.class, Integer.TYPE}, DeliveryViewHolder.class);
            } else {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.sla_delivery_scope_item, (ViewGroup) null);
                deliveryViewHolder = new DeliveryViewHolder(inflate);
            }
            return deliveryViewHolder;
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast relies on onCreateViewHolder producing DeliveryViewHolder rows.
            DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) viewHolder;
            if (PatchProxy.isSupport(new Object[]{deliveryViewHolder, Integer.valueOf(i)}, this, patchRedirect, false, "baaa33affde9a3f90eee0e7e4a1f5ecb", 4611686018427387904L, new Class[]{DeliveryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{deliveryViewHolder, Integer.valueOf(i)}, this, patchRedirect, false, "baaa33affde9a3f90eee0e7e4a1f5ecb", new Class[]{DeliveryViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            WmPoiSLASpAreaVo wmPoiSLASpAreaVo = this.items.get(i);
            // A null entry is skipped, leaving whatever a recycled holder last showed.
            if (wmPoiSLASpAreaVo != null) {
                bindTitle(wmPoiSLASpAreaVo, deliveryViewHolder);
                bindHelp(wmPoiSLASpAreaVo, deliveryViewHolder);
                bindValidTag(wmPoiSLASpAreaVo, deliveryViewHolder);
                // The toggle also gets the position so the presenter can tell which area changed.
                bindHiddenToggle(wmPoiSLASpAreaVo, deliveryViewHolder, i);
                bindTime(wmPoiSLASpAreaVo, deliveryViewHolder);
            }
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public final int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e5fb47670ddb8113d4a02a0703cc97c6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e5fb47670ddb8113d4a02a0703cc97c6", new Class[0], Integer.TYPE)).intValue();
            }
            // Guards against a null list, although the constructor always creates one.
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }

        public final void setPresenter(SlaDeliveryContactInterface.SlaDeliveryPresenterInterface slaDeliveryPresenterInterface) {
            this.presenter = slaDeliveryPresenterInterface;
        }

        public final void setItems(ArrayList<WmPoiSLASpAreaVo> arrayList) {
            if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "4caa8a2d3eabf4d741302c61346612a1", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "4caa8a2d3eabf4d741302c61346612a1", new Class[]{ArrayList.class}, Void.TYPE);
                return;
            }
            // A non-empty list replaces the current contents, and an empty one leaves them in
            // place; either way the whole list is redrawn.
            if (!CollectionUtils2.isEmpty(arrayList)) {
                this.items.clear();
                this.items.addAll(arrayList);
            }
            notifyDataSetChanged();
        }

        private void bindTitle(WmPoiSLASpAreaVo wmPoiSLASpAreaVo, DeliveryViewHolder deliveryViewHolder) {
            if (PatchProxy.isSupport(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "9a28b2f860e6f44b3a433750555f8fa4", 4611686018427387904L, new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "9a28b2f860e6f44b3a433750555f8fa4", new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE);
                return;
            }
            // An empty or null clsName clears the title text (TextView.setText(null) shows "").
            deliveryViewHolder.mScopeTitle.setText(wmPoiSLASpAreaVo.clsName);
            // cls values 0 to 3 each pick a title background; any other value leaves whatever
            // background a recycled row had before.
            switch (wmPoiSLASpAreaVo.cls) {
                case 0:
                    deliveryViewHolder.mScopeTitle.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.sla_title_normal_scope_bg);
                    return;
                case 1:
                    deliveryViewHolder.mScopeTitle.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.sla_title_minnight_snock_scope_bg);
                    return;
                case 2:
                    deliveryViewHolder.mScopeTitle.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.sla_title_afternoon_tea_scope_bg);
                    return;
                case 3:
                    deliveryViewHolder.mScopeTitle.setBackgroundResource(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.sla_title_heavy_weather_scope_bg);
                    return;
            }
        }

        /**
         * Only cls 3 rows show the help icon. Tapping it opens a dialog with the area's content
         * text and a single confirm button. Other rows hide the icon and drop its listener so a
         * recycled row does not keep the old dialog.
         */
        private void bindHelp(final WmPoiSLASpAreaVo wmPoiSLASpAreaVo, final DeliveryViewHolder deliveryViewHolder) {
            if (PatchProxy.isSupport(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "725527aac705d662598079ca3a56edeb", 4611686018427387904L, new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "725527aac705d662598079ca3a56edeb", new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE);
            } else if (wmPoiSLASpAreaVo.cls == 3) {
                deliveryViewHolder.mScopeHelp.setVisibility(View.VISIBLE);
                deliveryViewHolder.mScopeHelp.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4533e3e4536eabd28d2d81a1442f49b3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4533e3e4536eabd28d2d81a1442f49b3", new Class[]{View.class}, Void.TYPE);
                        } else {
                            new BaseDialog.Builder(deliveryViewHolder.mScopeHelp.getContext()).setMessage(wmPoiSLASpAreaVo.content).setMessageGravity(3).setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.dialog_confirm, null).create().show();
                        }
                    }
                });
            } else {
                deliveryViewHolder.mScopeHelp.setVisibility(View.GONE);
                deliveryViewHolder.mScopeHelp.setOnClickListener(null);
            }
        }

        private void bindValidTag(WmPoiSLASpAreaVo wmPoiSLASpAreaVo, DeliveryViewHolder deliveryViewHolder) {
            if (PatchProxy.isSupport(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "1bff8235a1cea1d7895bda079a19f72d", 4611686018427387904L, new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "1bff8235a1cea1d7895bda079a19f72d", new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE);
            } else if (wmPoiSLASpAreaVo.valid == 1) {
                deliveryViewHolder.mValidTag.setVisibility(View.VISIBLE);
            } else {
                deliveryViewHolder.mValidTag.setVisibility(View.GONE);
            }
        }

        private void bindHiddenToggle(final WmPoiSLASpAreaVo wmPoiSLASpAreaVo, final DeliveryViewHolder deliveryViewHolder, final int i) {
            if (PatchProxy.isSupport(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder, Integer.valueOf(i)}, this, patchRedirect, false, "03e35dc04317b2954874b8a66fcca29d", 4611686018427387904L, new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder, Integer.valueOf(i)}, this, patchRedirect, false, "03e35dc04317b2954874b8a66fcca29d", new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Label and colour mirror isShowArea: true gives the hidden-text label in the first
            // colour, false gives the show-text label in the second.
            deliveryViewHolder.mShowHiddenScope.setText(wmPoiSLASpAreaVo.isShowArea ? com.sankuai.meituan.meituanwaimaibusiness.R.string.sla_scope_hidden_text : com.sankuai.meituan.meituanwaimaibusiness.R.string.sla_scope_show_text);
            deliveryViewHolder.mShowHiddenScope.setTextColor(wmPoiSLASpAreaVo.isShowArea ? Color.parseColor("#CBCCD1") : Color.parseColor("#F89800"));
            deliveryViewHolder.mShowHiddenScope.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    boolean showArea = false;
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d67d91efb34169d2fe22a3118cb33de2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d67d91efb34169d2fe22a3118cb33de2", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Flips the flag on the shared area object, so the new state survives a
                    // rebind. Example: isShowArea false becomes true, the label switches to
                    // sla_scope_hidden_text, and setExpanded(true, i) follows.
                    WmPoiSLASpAreaVo area = wmPoiSLASpAreaVo;
                    if (!wmPoiSLASpAreaVo.isShowArea) {
                        showArea = true;
                    }
                    area.isShowArea = showArea;
                    deliveryViewHolder.mShowHiddenScope.setText(wmPoiSLASpAreaVo.isShowArea ? com.sankuai.meituan.meituanwaimaibusiness.R.string.sla_scope_hidden_text : com.sankuai.meituan.meituanwaimaibusiness.R.string.sla_scope_show_text);
                    deliveryViewHolder.mShowHiddenScope.setTextColor(wmPoiSLASpAreaVo.isShowArea ? Color.parseColor("#CBCCD1") : Color.parseColor("#F89800"));
                    if (DeliveryAdapter.this.presenter != null) {
                        // i is the position captured at bind time. setExpanded runs before
                        // onBackPressed, and neither runs without a presenter, although the label
                        // has already changed by then.
                        DeliveryAdapter.this.presenter.setExpanded(showArea, i);
                        DeliveryAdapter.this.presenter.onBackPressed();
                    }
                }
            });
        }

        /**
         * Hides the time block when the time list is empty, when logisticsCode is 3001, or when
         * cls is 3. Otherwise it builds one line of time ranges from the JSON strings in time.
         */
        private void bindTime(WmPoiSLASpAreaVo wmPoiSLASpAreaVo, DeliveryViewHolder deliveryViewHolder) {
            if (PatchProxy.isSupport(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "335775f3b3d88eed3f0b2624066d6bcb", 4611686018427387904L, new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiSLASpAreaVo, deliveryViewHolder}, this, patchRedirect, false, "335775f3b3d88eed3f0b2624066d6bcb", new Class[]{WmPoiSLASpAreaVo.class, DeliveryViewHolder.class}, Void.TYPE);
            } else if (CollectionUtils2.isEmpty(wmPoiSLASpAreaVo.time) || wmPoiSLASpAreaVo.logisticsCode == 3001 || wmPoiSLASpAreaVo.cls == 3) {
                deliveryViewHolder.mScopeTimeLy.setVisibility(View.GONE);
            } else {
                deliveryViewHolder.mScopeTimeLy.setVisibility(View.VISIBLE);
                String timeText = "";
                // Each entry is parsed as a JSON object, and its startTime and endTime are joined
                // with a dash; later entries are appended after a comma. Example: entries
                // 10:00/14:00 and 17:00/21:00 give "10:00—14:00,17:00—21:00".
                for (int i = 0; wmPoiSLASpAreaVo.time != null && i < wmPoiSLASpAreaVo.time.size(); i++) {
                    String timeJson = wmPoiSLASpAreaVo.time.get(i);
                    try {
                        JSONObject jSONObject = new JSONObject(timeJson);
                        // optString yields an empty string for a missing key, so an entry lacking
                        // both keys still adds a bare dash.
                        String optString = jSONObject.optString("startTime");
                        String optString2 = jSONObject.optString("endTime");
                        timeText = timeText.isEmpty() ? timeText + optString + "—" + optString2 : timeText + "," + optString + "—" + optString2;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // If no entry produced text, the block is hidden again even though it was made
                // visible above.
                if (TextUtils.isEmpty(timeText)) {
                    deliveryViewHolder.mScopeTimeLy.setVisibility(View.GONE);
                } else {
                    deliveryViewHolder.mScopeTime.setText(timeText);
                }
            }
        }

        /**
         * Holds the six row views, which ButterKnife.bind fills in the constructor through the
         * generated binding class for this holder.
         */
        public static class DeliveryViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            @BindView(R.id.ll_hours)
            public ImageView mScopeHelp;
            @BindView(R.id.iv_top_point)
            public TextView mScopeTime;
            @BindView(R.id.rl_refund_top)
            public LinearLayout mScopeTimeLy;
            @BindView(R.id.img_adapter_open_hours_delete)
            public TextView mScopeTitle;
            @BindView(R.id.txt_adapter_open_hours_end)
            public TextView mShowHiddenScope;
            @BindView(R.id.txt_adapter_open_hours_start)
            public TextView mValidTag;

            public DeliveryViewHolder(View view) {
                super(view);
                // Must run before the adapter binds data, because every bind method writes to
                // these fields without null checks.
                ButterKnife.bind(this, view);
            }
        }
    }
}
