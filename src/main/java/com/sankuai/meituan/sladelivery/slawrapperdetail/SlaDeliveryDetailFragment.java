/*
 * Shows one store's delivery scopes as a map overlay with a slide-up list of scope cards, plus a
 * top notice, a customer-service phone tip and a button for changing the delivery package. The
 * delivery_type argument chooses the primary or secondary SlaDataManager in initDeliveryViews, and
 * every later read of areas, wrapper info and show/hide flags goes through that one manager.
 * onCreateView binds the views, then sets up the list and the map controller. The fragment
 * forwards its resume, pause, save-state and destroy calls to that controller. refreshView redraws
 * map, list, notices and button from the manager's current data, and the success callback of
 * requestCurrentSla runs it.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.SlaDataManager;
import com.sankuai.meituan.sladelivery.model.SlaRequestApi;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAInfoWrapperVo;
import com.sankuai.meituan.sladelivery.model.WmPoiSLASpAreaVo;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.SlideUpLayout;
import com.sankuai.wme.map.controller.LogisticsMapController;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ScreenUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.wme.utils.text.TextHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配送详情
 */
public class SlaDeliveryDetailFragment extends BasePageFragment {

  /**
   * Static accessor that lets the anonymous callbacks and dialog listeners below read the
   * fragment's activity field at the moment they fire.
   */
  private static BaseActivity activityOf(@NonNull SlaDeliveryDetailFragment fragment) {
    return fragment.activity;
  }

  /**
   * Same as activityOf, but for the data manager. The success callback in checkAndChangeWrapper
   * reads the manager through this helper each time it tests it.
   */
  private static SlaDataManager dataManagerOf(@NonNull SlaDeliveryDetailFragment fragment) {
    return fragment.dataManager;
  }

  /**
   * Every method's PatchProxy check passes this field. When isSupport accepts the call, it is
   * handed to accessDispatch and the method body is skipped.
   */
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Argument key read in onCreate. A missing key leaves deliveryType at 0, because Bundle.getInt
   * returns 0 for absent keys.
   */
  public static final String DELIVERY_TYPE_KEY = "delivery_type";

  static {
    Paladin.record("20bfa8ab425951d004aa89a08ddcecd5");
  }

  /**
   * Rebuilt in initMap for each new view. The lifecycle overrides below forward their calls to
   * whichever controller is current.
   */
  private LogisticsMapController mapController;
  /**
   * Chosen once in initDeliveryViews from deliveryType, then used for every data read, show/hide
   * update and request in this fragment.
   */
  private SlaDataManager dataManager;
  /**
   * 0 selects SlaDataManager.getInstance(); any other value selects getSecondaryInstance().
   */
  public int deliveryType;

  @BindView(R.id.sla_delivery_recycler_view)
  public RecyclerView mDeliveryRecyclerView;

  @BindView(R.id.back_down_image)
  public ImageView mBackDownImage;

  @BindView(R.id.slide_up_layout)
  public SlideUpLayout mSlideUpLayout;

  @BindView(R.id.scope_change_wrapper_text)
  public TextView mChangeWrapperText;

  @BindView(R.id.home_restaurant_img)
  public ImageView mImgHomeRestraunt;//回到药店中心位置

  @BindView(R.id.map_container)
  public ViewGroup mMapContainer;

  @BindView(R.id.sla_wrapper_detail_map)
  public MapView mMapView;

  @BindView(R.id.btn_zoom_in)
  public ImageView mZoomInImageView;//放大地图

  @BindView(R.id.btn_zoom_out)
  public ImageView mZoomOutImageView;//缩小地图

  @BindView(R.id.tv_top_tip)
  public TextView mTopTextView;//顶部提示文案

  @BindView(R.id.top_tip_ly)
  public LinearLayout mTopTipLinearLayout;

  @BindView(R.id.bottom_tip)
  public TextView mBottomTipView;

  private DeliveryAdapter deliveryAdapter;
  private static final String TAG = "SlaDeliveryDetailFragment";
  private View rootView;
  private BaseActivity activity;

  /**
   * Set to 420 in the constructor, the same dp figure adjustBottomMargins subtracts from the
   * screen height.
   */
  private int bottomOffsetDp;

  public SlaDeliveryDetailFragment() {
    // When a patch redirect applies, the defaults below are not assigned and both fields keep
    // Java's default of 0.
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "c2637df95bac1494a1e8abb21ff7102e", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "c2637df95bac1494a1e8abb21ff7102e");
      return;
    }
    deliveryType = 0;
    bottomOffsetDp = 420;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState},
        this, quickRedirect, false, "189691996ce723a1c5d263f71c8a52bb",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState},
          this, quickRedirect, false, "189691996ce723a1c5d263f71c8a52bb");
      return;
    }
    super.onCreate(savedInstanceState);
    // Arguments are read here, before onCreateView, so initDeliveryViews already sees the chosen
    // deliveryType.
    if (getArguments() != null) {
      deliveryType = getArguments().getInt(DELIVERY_TYPE_KEY);
    }
    // activity stays null when the host is not a BaseActivity. The layout manager, screen
    // measurement, request tags and dialogs in this fragment all take this field.
    if (getActivity() != null && getActivity() instanceof BaseActivity) {
      activity = (BaseActivity) getActivity();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState},
        this, quickRedirect, false, "fb90a59919c54cd1b421448bee386abc",
        4611686018427387904L)) {
      return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState},
          this, quickRedirect, false, "fb90a59919c54cd1b421448bee386abc");
    }
    rootView = inflater.inflate(Paladin.trace(R.layout.sla_delivery_info_viewpager_item), null);
    // Binding has to come before initDeliveryViews and initMap, because both use the bound views
    // directly.
    ButterKnife.bind(this, rootView);
    initDeliveryViews();
    // The saved bundle is passed on so the map controller can use what saveState wrote in
    // onSaveInstanceState.
    initMap(savedInstanceState);
    return rootView;
  }

  private void initMap(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState},
        this, quickRedirect, false, "a20503340cb4c4b2cb5d529d164f4aae",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState},
          this, quickRedirect, false, "a20503340cb4c4b2cb5d529d164f4aae");
      return;
    }
    // The controller is built for each new view. A controller left from an earlier view is
    // destroyed first, so the new one drives the current map view and buttons.
    if (mapController != null) {
      mapController.destroy();
    }
    // The controller is given the map view plus the locate and zoom buttons. create must follow
    // build before onResume, onPause or onSaveInstanceState forward calls to it.
    final LogisticsMapController.LogisticsMapControllerBuilder builder = new LogisticsMapController.LogisticsMapControllerBuilder(mMapView);
    builder.locateView = mImgHomeRestraunt;//设置中心位置
    builder.zoomInView = mZoomInImageView;//设置zoomin按钮
    builder.zoomOutView = mZoomOutImageView;//设置zoomout按钮
    mapController = builder.build();
    mapController.create(savedInstanceState);
  }

  private void initDeliveryViews() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "92be8a413a042de79d084198c20dfff4", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "92be8a413a042de79d084198c20dfff4");
      return;
    }
    // This choice is made once per view. All later calls that read or change scope data use this
    // instance.
    dataManager =
        deliveryType == 0 ? SlaDataManager.getInstance() : SlaDataManager.getSecondaryInstance();

    // The listener keeps the back-down arrow and the layout's backdrop in step with how far the
    // slide-up panel is scrolled.
    mSlideUpLayout.setOnScrollRatioListener(new SlideUpLayout.OnScrollRatioListener() {
      @Override
      public void onScrollRatioChanged(float ratio) {
        if (PatchProxy.isSupport(new Object[]{ratio},
            this, quickRedirect, false, "ac1a5fceb94ea529e3a5fa46546153c8",
            4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{ratio},
              this, quickRedirect, false, "ac1a5fceb94ea529e3a5fa46546153c8");
          return;
        }
        // Example: a ratio of 0.05 shows the arrow and a half-transparent backdrop. A ratio of 0.1
        // or more hides the arrow and makes the backdrop transparent.
        boolean showTip = ratio < 0.1f;
        if (mBackDownImage != null) {
          mBackDownImage.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
        if (mSlideUpLayout != null) {
          mSlideUpLayout.setBackgroundColor(
              ResourceUtils.getColor(showTip ? R.color.half_transparent : R.color.transparent));
        }
      }
    });
    // The adapter starts empty. Rows appear only after refreshView passes the manager's areas to
    // it through setDeliveryList.
    deliveryAdapter = new DeliveryAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mDeliveryRecyclerView.setLayoutManager(linearLayoutManager);
    mDeliveryRecyclerView.setAdapter(deliveryAdapter);
    // With nested scrolling off, the list does not dispatch nested scroll events to its parents.
    mDeliveryRecyclerView.setNestedScrollingEnabled(false);
    // The change button starts unselected and not clickable until updateWrapperButton finds an
    // active status.
    setWrapperClickable(false);
    adjustBottomMargins();
  }

  private void adjustBottomMargins() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "f17b9629e296b81c938a45cec60ddd6a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "f17b9629e296b81c938a45cec60ddd6a");
      return;
    }
    //底部距离：屏幕高度 - 420dp + 10dp
    int screenHeight = ScreenUtils.getScreenHeight(activity);
    // Despite its name, this value is the bottom margin. Example: on a 2000 px screen where dp2px
    // gives 1260 for 420 dp and 30 for 10 dp, the margin is 2000 - 1260 + 30 = 770 px.
    int statusBarHeight = screenHeight - ScreenUtils.dp2px(420.0F) + ScreenUtils.dp2px(10.0F);

    // The change button and the locate button get the same bottom margin. The casts require each
    // view's parent to be a RelativeLayout.
    RelativeLayout.LayoutParams layoutParams1 =
        (RelativeLayout.LayoutParams) mChangeWrapperText.getLayoutParams();
    layoutParams1.bottomMargin = statusBarHeight;
    mChangeWrapperText.setLayoutParams(layoutParams1);

    RelativeLayout.LayoutParams layoutParams2 =
        (RelativeLayout.LayoutParams) mImgHomeRestraunt.getLayoutParams();
    layoutParams2.bottomMargin = statusBarHeight;
    mImgHomeRestraunt.setLayoutParams(layoutParams2);
  }

  private void setDeliveryList(ArrayList<WmPoiSLASpAreaVo> wmPoiSLASpAreaVoArrayList) {
    if (PatchProxy.isSupport(new Object[]{wmPoiSLASpAreaVoArrayList},
        this, quickRedirect, false, "c361c263d1716c4193f8567c5acd353b",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{wmPoiSLASpAreaVoArrayList},
          this, quickRedirect, false, "c361c263d1716c4193f8567c5acd353b");
      return;
    }
    // Before initDeliveryViews has created the adapter, the list is dropped.
    if (deliveryAdapter != null) {
      deliveryAdapter.setItems(wmPoiSLASpAreaVoArrayList);
    }
  }

  @Override
  public void onResume() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "1470fae54c8054b5d0d8430ea2bc7172", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "1470fae54c8054b5d0d8430ea2bc7172");
      return;
    }
    super.onResume();
    // The map controller is resumed after the fragment, mirroring the pause below.
    mapController.resume();
  }

  @Override
  public void onPause() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "759e578ad94a0cc99b6146dfb1c15f4a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "759e578ad94a0cc99b6146dfb1c15f4a");
      return;
    }
    super.onPause();
    mapController.pause();
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "257a8a4bee3bde7036fb7cb9ba98c08e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "257a8a4bee3bde7036fb7cb9ba98c08e");
      return;
    }
    super.onDestroy();
    // The controller is destroyed together with the fragment. initMap separately destroys a
    // leftover controller when a new view is created.
    mapController.destroy();
  }

  /**
   * 更新运力范围
   */

  private void requestSlaData() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "5a016294298218745edb32173c05085d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "5a016294298218745edb32173c05085d");
      return;
    }
    // The request is tagged with the activity. Only onSuccess is overridden, so a failure runs
    // SlaCallback's own onError and the view is not redrawn.
    if (dataManager != null) {
      dataManager.requestCurrentSla(RequestTagUtils.getTag(activity), new SlaDataManager.SlaCallback() {
        @Override
        public void onSuccess() {
          if (PatchProxy.isSupport(new Object[0],
              this, quickRedirect, false, "148ab93e3a7efc6301f2263f293e0713",
              4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0],
                this, quickRedirect, false, "148ab93e3a7efc6301f2263f293e0713");
            return;
          }
          refreshView();
        }
      });
    }
  }

  /**
   * Redraws everything from the data manager, in this order: map overlay, scope list, top notice,
   * phone tip, then the change button.
   */
  public void refreshView() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "af3c94e8fd2d9e5e6c3b58143f9e4e3e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "af3c94e8fd2d9e5e6c3b58143f9e4e3e");
      return;
    }
    // TAG and the text are joined without a separator, so the log line reads
    // SlaDeliveryDetailFragmentrefreshView.
    LogUtils.log(TAG + "refreshView");
    updateMapArea();
    refreshDeliveryList();
    updateTopInfo();
    showCustomerServicePhone();
    updateWrapperButton();
  }

  @OnClick(R.id.back_down_image)
  public void hiddenUplayout() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "46ac39909da9b3d65568d87a7a9b340d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "46ac39909da9b3d65568d87a7a9b340d");
      return;
    }
    // The list is moved back to its first row before the slide-up layout animates its offset.
    if (mDeliveryRecyclerView != null) {
      mDeliveryRecyclerView.scrollToPosition(0);
    }
    if (mSlideUpLayout != null) {
      mSlideUpLayout.animateScrollOffset();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (PatchProxy.isSupport(new Object[]{outState},
        this, quickRedirect, false, "853220e9c5091a0821392a79bc2be68d",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{outState},
          this, quickRedirect, false, "853220e9c5091a0821392a79bc2be68d");
      return;
    }
    super.onSaveInstanceState(outState);
    // The map controller writes its state into the same bundle that initMap later passes to
    // create.
    mapController.saveState(outState);
  }

  /**
   * 更新范围显隐状态 , isShowMap 是否显示，areaPosition 要更新的区域下标
   */
  public void updateScopeVisibility(boolean isShowMap,
                                    int areaPosition) {
    if (PatchProxy.isSupport(new Object[]{(byte) (isShowMap ? 1 : 0), areaPosition},
        this, quickRedirect, false, "eedd8aafe5594e5b0faf1420d5011aec",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{(byte) (isShowMap ? 1 : 0), areaPosition},
          this, quickRedirect, false, "eedd8aafe5594e5b0faf1420d5011aec");
      return;
    }
    // This only records the flag in the manager and does not redraw the map. The toggle listener
    // follows it with updateMapArea.
    if (dataManager != null) {
      dataManager.setAreaShown(isShowMap, areaPosition);
    }
  }

  /**
   * 更新地图
   */
  public void updateMapArea() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "b61ab59fb6717c3a573026d5439e6c68", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "b61ab59fb6717c3a573026d5439e6c68");
      return;
    }
    if (dataManager != null && mapController != null) {
      // The overlay is built from the manager's areas and their show flags. A null result leaves
      // the map's current overlay as it is.
      LogisticsMapController.MapOverlayData mapData = dataManager.buildAreaOverlay();
      if (mapData != null) {
        mapController.setOverlayWithView(mapData, null);
      }
    }
  }

  private void updateTopTip(boolean isShow, String content) {
    if (PatchProxy.isSupport(new Object[]{(byte) (isShow ? 1 : 0), content},
        this, quickRedirect, false, "3c91600f803561aa170e1435eefe51f2",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{(byte) (isShow ? 1 : 0), content},
          this, quickRedirect, false, "3c91600f803561aa170e1435eefe51f2");
      return;
    }
    if (mTopTipLinearLayout != null) {
      // The row is visible only when isShow is true and content is non-empty. The text is still
      // set whenever isShow is true, even if the row stays hidden.
      mTopTipLinearLayout.setVisibility(isShow && !TextUtils.isEmpty(content) ? View.VISIBLE :
          View.GONE);
    }
    if (mTopTextView != null && isShow) {
      mTopTextView.setText(content);
    }
  }

  private void showBottomTip(String bdPhone) {
    if (PatchProxy.isSupport(new Object[]{bdPhone},
        this, quickRedirect, false, "a91dcf14e8614373b38e5bdc361da642",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{bdPhone},
          this, quickRedirect, false, "a91dcf14e8614373b38e5bdc361da642");
      return;
    }
    if (mBottomTipView == null) {
      return;
    }
    mBottomTipView.setVisibility(View.VISIBLE);
    // With no account-manager phone, the string resource number is used, so the tip always shows
    // some number.
    if (TextUtils.isEmpty(bdPhone)) {
      bdPhone = ResourceUtils.getString(R.string.logistics_scope_costomer_service_phone);
    }
    // This final copy lets the click listener capture the number after the fallback has been
    // applied.
    final String contactNumber = bdPhone;
    String content = ResourceUtils.getString(R.string.logistics_scope_contanct_customer_service, bdPhone);
    // The content string is formatted around the number, and the number's text inside it is drawn
    // in the highlight color.
    TextHelper.setHighlightText(mBottomTipView, bdPhone, content,
        ResourceUtils.getColor(R.color.yellow_F89800));
    mBottomTipView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},
            this, quickRedirect, false, "c948e48d9c838fc84541379df5696e2f",
            4611686018427387906L)) {
          PatchProxy.accessDispatch(new Object[]{v},
              this, quickRedirect, false, "c948e48d9c838fc84541379df5696e2f");
          return;
        }

        // The call dialog appears only when the number passes TextHelper.isEmpty. Otherwise a
        // toast tells the user no number is available.
        if (!TextHelper.isEmpty(contactNumber)) {
          CommonDialog dialog = new CommonDialog.AlertDialogBuilder(activityOf(SlaDeliveryDetailFragment.this))
              .setMessage(ResourceUtils.getString(R.string.logistics_contact, contactNumber))
              .setPositiveButton(R.string.call_bdphone_title, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  if (PatchProxy.isSupport(new Object[]{dialog, which},
                      this, quickRedirect, false, "d5332fc9928334f467093acd50d1566e",
                      4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, which},
                        this, quickRedirect, false, "d5332fc9928334f467093acd50d1566e");
                    return;
                  }
                  PhoneNumberUtil.makeCall(activityOf(SlaDeliveryDetailFragment.this), contactNumber);
                }
              })
              .setNegativeButton(R.string.cancel, null).create();

          // Touching outside does not close the dialog. The call is placed only from the positive
          // button, and the negative button just dismisses it.
          dialog.setCanceledOnTouchOutside(false);
          dialog.show();
        } else {
          ToastUtils2.show(R.string.logistics_no_bd_phone);
        }
      }
    });
  }

  /**
   * 控制按钮状态
   */
  private void updateWrapperButton() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "332c00a908c49c9b048a65391b2dd13d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "332c00a908c49c9b048a65391b2dd13d");
      return;
    }
    // There are three outcomes. With no packages the button is invisible. With packages but an
    // inactive status it is visible and not clickable. With packages and an active status it is
    // clickable and opens the change flow.
    boolean shouldShowButton = hasSupportPackages();
    if (shouldShowButton) {
      mChangeWrapperText.setVisibility(View.VISIBLE);
      boolean isStatusActive = isWrapperStatusActive();
      if (isStatusActive) {
        setWrapperClickable(true);
        mChangeWrapperText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v},
                this, quickRedirect, false, "4b05b65d9bce4f447125e5a0c4b92121",
                4611686018427387906L)) {
              PatchProxy.accessDispatch(new Object[]{v},
                  this, quickRedirect, false, "4b05b65d9bce4f447125e5a0c4b92121");
              return;
            }
            checkAndChangeWrapper();
          }
        });
      } else {
        setWrapperClickable(false);
      }
    } else {
      // INVISIBLE rather than GONE keeps the button's space in its RelativeLayout.
      mChangeWrapperText.setVisibility(View.INVISIBLE);
    }
  }

  private boolean hasSupportPackages() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "37426ef28c21f8354c6d5e31890c9cfe", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "37426ef28c21f8354c6d5e31890c9cfe");
    }
    // True only when the manager, its wrapper data and a non-empty supportSLAPackageList are all
    // present.
    return dataManager != null && dataManager.getWrapperVo() != null
        && !CollectionUtils.isEmpty(dataManager.getWrapperVo().supportSLAPackageList);
  }

  private boolean isWrapperStatusActive() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "7aa50f362e75331f7c4b7dd60915a398", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "7aa50f362e75331f7c4b7dd60915a398");
    }
    if (dataManager != null && dataManager.getWrapperVo() != null) {
      int status = dataManager.getWrapperVo().poiLogisticsSLAInfoStatus;
      // Only status values 5 and 6 count as active. Any other value, or missing wrapper data, is
      // inactive.
      return status == 5 || status == 6;
    }
    return false;
  }

  public void checkAndChangeWrapper() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "322081bbf99edf424d73691e24494250", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "322081bbf99edf424d73691e24494250");
      return;
    }
    if (dataManager != null) {
      // This progress cannot be dismissed by the user. Both onSuccess and onError hide it before
      // doing anything else.
      activity.showUncancelledProgress(R.string.progress_distribute);

      SlaDataManager manager = dataManager;
      String tag = RequestTagUtils.getTag(activity);
      SlaDataManager.SlaCallback callback = new SlaDataManager.SlaCallback() {
        @Override
        public void onSuccess() {
          if (PatchProxy.isSupport(new Object[0],
              this, quickRedirect, false, "05c13a779fdb2acb438fe85996bca195",
              4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0],
                this, quickRedirect, false, "05c13a779fdb2acb438fe85996bca195");
            return;
          }
          activityOf(SlaDeliveryDetailFragment.this).hideProgress();
          // These branches use the manager's own hasSupportedPackages and isStatusActive after the
          // optional-wrapper request returns, not the fragment's checks made when the button was
          // set up.
          if (dataManagerOf(SlaDeliveryDetailFragment.this) != null
              && dataManagerOf(SlaDeliveryDetailFragment.this).hasSupportedPackages()) {
            if (dataManagerOf(SlaDeliveryDetailFragment.this).isStatusActive()) {
              // The change screen receives getOptionalWrapper2 under the change_wrapper_data key
              // and opens from the current activity.
              Router.getInstance()
                  .route("/com/sankuai/meituan/sladelivery/slawrapperchange/SlaChangeWrapperActivity")
                  .withParam("change_wrapper_data",
                      dataManagerOf(SlaDeliveryDetailFragment.this).getOptionalWrapper2())
                  .open(activityOf(SlaDeliveryDetailFragment.this));
            } else {
              // Both refusal dialogs only have a confirm button. Confirming re-requests current
              // SLA data, so the page is redrawn through refreshView.
              new CommonDialog.AlertDialogBuilder(activityOf(SlaDeliveryDetailFragment.this))
                  .setMessageGravity(Gravity.CENTER).setNegativeButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  if (PatchProxy.isSupport(new Object[]{dialog, which},
                      this, quickRedirect, false, "eb7a289ded463e00f606917bf3504316",
                      4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, which},
                        this, quickRedirect, false, "eb7a289ded463e00f606917bf3504316");
                    return;
                  }
                  requestSlaData();
                }
              }).setMessageId(R.string.sla_change_wrapper_can_not_write).create().show();
            }
          } else {
            new CommonDialog.AlertDialogBuilder(activityOf(SlaDeliveryDetailFragment.this))
                .setMessageGravity(Gravity.CENTER).setNegativeButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, which},
                    this, quickRedirect, false, "77dbeb7d0a3b9b54295854912cb99c44",
                    4611686018427387904L)) {
                  PatchProxy.accessDispatch(new Object[]{dialog, which},
                      this, quickRedirect, false, "77dbeb7d0a3b9b54295854912cb99c44");
                  return;
                }
                requestSlaData();
              }
            }).setMessageId(R.string.sla_change_wrapper_no_more_wrapper).create().show();
          }
        }

        @Override
        public void onError() {
          if (PatchProxy.isSupport(new Object[0],
              this, quickRedirect, false, "7123fed7ce58a64ea89f434fed56cac9",
              4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0],
                this, quickRedirect, false, "7123fed7ce58a64ea89f434fed56cac9");
            return;
          }
          activityOf(SlaDeliveryDetailFragment.this).hideProgress();
          // Progress is hidden first, then SlaCallback's default error handling runs.
          super.onError();
        }
      };

      // 请求可选的配送套餐
      manager.requestOptionalWrapper(tag, callback);
    }
  }

  private void setWrapperClickable(boolean enable) {
    if (PatchProxy.isSupport(new Object[]{(byte) (enable ? 1 : 0)},
        this, quickRedirect, false, "7eb3afaa4be8fdc2fc6ea3c817051121",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{(byte) (enable ? 1 : 0)},
          this, quickRedirect, false, "7eb3afaa4be8fdc2fc6ea3c817051121");
      return;
    }
    // The selected state and clickability are always changed together, so the button's look
    // matches whether it responds.
    mChangeWrapperText.setSelected(enable);
    mChangeWrapperText.setClickable(enable);
  }

  private void refreshDeliveryList() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "ae02b1cc61a5f9c6e1472f9281fcdf37", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "ae02b1cc61a5f9c6e1472f9281fcdf37");
      return;
    }
    // The list starts empty, so a missing manager skips setDeliveryList. An empty result also
    // leaves the adapter's current rows in place.
    ArrayList<WmPoiSLASpAreaVo> deliveryList = new ArrayList<>();
    if (dataManager != null) {
      deliveryList = dataManager.getSpAreas();
    }
    if (!CollectionUtils.isEmpty(deliveryList)) {
      setDeliveryList(deliveryList);
    }
  }

  private void showCustomerServicePhone() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "64dc9f796c1b8ec9a49720c513c18923", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "64dc9f796c1b8ec9a49720c513c18923");
      return;
    }
    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
    // Without store info, the bottom tip is left as it is and keeps no click listener from this
    // method.
    if (poiInfo == null) {
      return;
    }
    String bdPhone = poiInfo.bdPhone;
    showBottomTip(bdPhone);
  }

  private void updateTopInfo() {
    if (PatchProxy.isSupport(new Object[0],
        this, quickRedirect, false, "6aaf7e30979d4a45340850c372312c74", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0],
          this, quickRedirect, false, "6aaf7e30979d4a45340850c372312c74");
      return;
    }
    if (dataManager != null) {
      WmPoiLogisticsSLAInfoWrapperVo info = dataManager.getWrapperVo();
      // The notice is shown only when isShowTopInfo equals 1 and topInfo has text. Any other case
      // hides it, but a missing manager changes nothing.
      if (info != null && info.isShowTopInfo == 1 && !TextUtils.isEmpty(info.topInfo)) {
        updateTopTip(true, info.topInfo);
      } else {
        updateTopTip(false, "");
      }
    }
  }

  /**
   * 配送范围适配器
   */
  public final class DeliveryAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and only refilled in place by setItems, so it is never null
     * in the code here.
     */
    private ArrayList<WmPoiSLASpAreaVo> items;

    public DeliveryAdapter() {
      if (PatchProxy.isSupport(new Object[]{SlaDeliveryDetailFragment.this},
          this, quickRedirect, false, "53f536065b8c789fa25c2c08a4d65ec3",
          6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{SlaDeliveryDetailFragment.this},
            this, quickRedirect, false, "53f536065b8c789fa25c2c08a4d65ec3");
        return;
      }
      this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)},
          this, quickRedirect, false, "4c1dad2cbb7d91ea376fe899316d37be",
          4611686018427387904L)) {
        return (DeliveryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)},
            this, quickRedirect, false, "4c1dad2cbb7d91ea376fe899316d37be");
      }
      // The holder type is not consulted; every row uses the same layout.
      return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // The cast holds because createHolder only ever returns DeliveryViewHolder.
      DeliveryViewHolder viewHolder = (DeliveryViewHolder) holder;
      if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)},
          this, quickRedirect, false, "74f31c73242753b95211cad0fd99c8c3",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)},
            this, quickRedirect, false, "74f31c73242753b95211cad0fd99c8c3");
        return;
      }
      bindHolder(viewHolder, position);
    }

    @NonNull
    private DeliveryViewHolder createHolder(ViewGroup viewGroup, int i) {
      if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)},
          this, quickRedirect, false, "4c1dad2cbb7d91ea376fe899316d37be",
          4611686018427387904L)) {
        return (DeliveryViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)},
            this, quickRedirect, false, "4c1dad2cbb7d91ea376fe899316d37be");
      }
      // The row is inflated without a parent, and its views are bound in the DeliveryViewHolder
      // constructor.
      View root = LayoutInflater.from(viewGroup.getContext()).inflate(
          Paladin.trace(R.layout.sla_delivery_scope_item), null);

      return new DeliveryViewHolder(root);
    }

    public void setItems(ArrayList<WmPoiSLASpAreaVo> items) {
      if (PatchProxy.isSupport(new Object[]{items},
          this, quickRedirect, false, "5359a67304e72ee73d18adbdb6188899",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{items},
            this, quickRedirect, false, "5359a67304e72ee73d18adbdb6188899");
        return;
      }
      // A null or empty list keeps the old rows but still triggers notifyDataSetChanged. A
      // non-empty list replaces them, copying its element references into this adapter's own list.
      if (!CollectionUtils.isEmpty(items)) {
        this.items.clear();
        this.items.addAll(items);
      }
      notifyDataSetChanged();
    }

    private void bindHolder(@NonNull DeliveryViewHolder holder, int position) {
      if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)},
          this, quickRedirect, false, "74f31c73242753b95211cad0fd99c8c3",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)},
            this, quickRedirect, false, "74f31c73242753b95211cad0fd99c8c3");
        return;
      }
      // A null entry returns early, so a recycled holder keeps whatever the previous row put in
      // its views.
      final WmPoiSLASpAreaVo areaVo = items.get(position);
      if (areaVo == null) {
        return;
      }

      // Each binder sets both the visible and the hidden state of its views, because holders are
      // reused across rows.
      bindTitleStyle(areaVo, holder);

      bindHelpButton(areaVo, holder);

      bindValidTag(areaVo, holder);

      bindHiddenToggle(areaVo, holder, position);

      bindTimeRange(areaVo, holder);

      bindReasonText(areaVo, holder);
    }

    @Override
    public int getItemCount() {
      if (PatchProxy.isSupport(new Object[0],
          this, quickRedirect, false, "98a305cf6279c2cbf5bb7bf21af66254",
          4611686018427387904L)) {
        return (int) PatchProxy.accessDispatch(new Object[0],
            this, quickRedirect, false, "98a305cf6279c2cbf5bb7bf21af66254");
      }
      // The row count is the number of areas last accepted by setItems.
      return items != null ? items.size() : 0;
    }

    /**
     * 绑定 时间段
     */
    private void bindTimeRange(WmPoiSLASpAreaVo areaVo, DeliveryViewHolder holder) {
      if (PatchProxy.isSupport(new Object[]{areaVo, holder},
          this, quickRedirect, false, "7a4e05326d00dc41d33cc25aee917b95",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{areaVo, holder},
            this, quickRedirect, false, "7a4e05326d00dc41d33cc25aee917b95");
        return;
      }
      // The time row is hidden when there are no time entries, when logisticsCode equals 3001, or
      // when cls equals 3. The cls 3 case also shows the help button in bindHelpButton.
      if (CollectionUtils.isEmpty(areaVo.time) || areaVo.logisticsCode == 3001 || areaVo.cls == 3) {
        holder.mScopeTimeLy.setVisibility(View.GONE);
        return;
      }

      holder.mScopeTimeLy.setVisibility(View.VISIBLE);
      String times = "";
      // Example: entries {"startTime":"10:00","endTime":"14:00"} and
      // {"startTime":"17:00","endTime":"21:00"} give 10:00—14:00,17:00—21:00. A comma precedes
      // every range but the first.
      for (int i = 0; areaVo.time != null && i < areaVo.time.size(); i++) {
        String value = areaVo.time.get(i);
        try {
          JSONObject object = new JSONObject(value);
          // optString returns an empty string for a missing key, so an entry without times
          // contributes just the dash.
          String curStartTime = object.optString("startTime");
          String endTime = object.optString("endTime");
          if (times.isEmpty()) {
            times += curStartTime + "—" + endTime;
          } else {
            times += "," + curStartTime + "—" + endTime;
          }
        } catch (JSONException e1) {
          e1.printStackTrace();
        }
      }
      // If every entry failed to parse, times is still empty, and the row is hidden instead of
      // showing blank text.
      if (TextUtils.isEmpty(times)) {
        holder.mScopeTimeLy.setVisibility(View.GONE);
        return;
      }

      holder.mScopeTime.setText(times);
    }

    /**
     * 绑定 显示隐藏 按钮视图
     */
    private void bindHiddenToggle(WmPoiSLASpAreaVo areaVo, DeliveryViewHolder holder, final int position) {
      if (PatchProxy.isSupport(new Object[]{areaVo, holder,
              Integer.valueOf(position)},
          this, quickRedirect, false, "60136bf9df052441908a3111e5cac6f0",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{areaVo, holder, Integer.valueOf(position)},
            this, quickRedirect, false, "60136bf9df052441908a3111e5cac6f0");
        return;
      }
      // While an area is shown, the button offers to hide it in grey. While it is hidden, the
      // button offers to show it in orange.
      holder.mShowHiddenScope.setText(areaVo.isShowArea ? R.string.sla_scope_hidden_text : R.string
          .sla_scope_show_text);
      holder.mShowHiddenScope.setTextColor(
          areaVo.isShowArea ? Color.parseColor("#CBCCD1") : Color.parseColor("#F89800"));
      holder.mShowHiddenScope.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (PatchProxy.isSupport(new Object[]{v},
              this, quickRedirect, false, "ac7c310d5454cfcee6b20ce173a4d3c8",
              4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v},
                this, quickRedirect, false, "ac7c310d5454cfcee6b20ce173a4d3c8");
            return;
          }

          // The flag is flipped on the row's own area object, so a later rebind of this position
          // shows the new state.
          areaVo.isShowArea = !areaVo.isShowArea;
          holder.mShowHiddenScope.setText(areaVo.isShowArea ? R.string.sla_scope_hidden_text : R.string.sla_scope_show_text);
          holder.mShowHiddenScope.setTextColor(
              areaVo.isShowArea ? Color.parseColor("#CBCCD1") : Color.parseColor("#F89800"));

          // The position is the one captured when the row was bound. The manager is updated before
          // updateMapArea rebuilds the overlay from it.
          updateScopeVisibility(areaVo.isShowArea, position);
          updateMapArea();
        }
      });
    }

    /**
     * 绑定 有效 标签视图
     */
    private void bindValidTag(WmPoiSLASpAreaVo areaVo, DeliveryViewHolder holder) {
      if (PatchProxy.isSupport(new Object[]{areaVo, holder},
          this, quickRedirect, false, "26f64edc7d48532f5301f24383b289a0",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{areaVo, holder},
            this, quickRedirect, false, "26f64edc7d48532f5301f24383b289a0");
        return;
      }
      // Only valid equal to 1 shows the tag; every other value hides it.
      if (areaVo.valid == 1) {// 1 有效
        holder.mValidTag.setVisibility(View.VISIBLE);
      } else {
        holder.mValidTag.setVisibility(View.GONE);
      }
    }

    /**
     * 绑定 帮助按钮视图
     */
    private void bindHelpButton(WmPoiSLASpAreaVo areaVo, DeliveryViewHolder holder) {
      if (PatchProxy.isSupport(new Object[]{areaVo, holder},
          this, quickRedirect, false, "eae96bd5168d84dfb669bbde8c61a8ab",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{areaVo, holder},
            this, quickRedirect, false, "eae96bd5168d84dfb669bbde8c61a8ab");
        return;
      }
      // Only cls 3 rows get the help icon. Tapping it shows the area's content in a left-aligned
      // dialog with a single confirm button.
      if (areaVo.cls == 3) {
        holder.mScopeHelp.setVisibility(View.VISIBLE);
        holder.mScopeHelp.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v},
                this, quickRedirect, false, "e9975f0c295d5867f4a7f771eb8d0d9b",
                4611686018427387906L)) {
              PatchProxy.accessDispatch(new Object[]{v},
                  this, quickRedirect, false, "e9975f0c295d5867f4a7f771eb8d0d9b");
              return;
            }
            new CommonDialog.AlertDialogBuilder(holder.mScopeHelp.getContext()).setMessage(areaVo.content)
                .setMessageGravity(Gravity.LEFT)
                .setNegativeButton(R.string.dialog_confirm, null).create().show();
          }
        });
      } else {
        holder.mScopeHelp.setVisibility(View.GONE);
        // The listener is cleared, so a recycled holder does not keep the help dialog from an
        // earlier cls 3 row.
        holder.mScopeHelp.setOnClickListener(null);
      }
    }

    /**
     * 绑定 标题样式：按类型绑定不同的背景
     */
    private void bindTitleStyle(WmPoiSLASpAreaVo areaVo, DeliveryViewHolder holder) {
      if (PatchProxy.isSupport(new Object[]{areaVo, holder},
          this, quickRedirect, false, "bf3b78dffd4b299e9272b6f7752d5fae",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{areaVo, holder},
            this, quickRedirect, false, "bf3b78dffd4b299e9272b6f7752d5fae");
        return;
      }
      // An empty or null clsName clears the title text (TextView.setText(null) shows "").
      holder.mScopeTitle.setText(areaVo.clsName);
      // Values 0 to 3 each pick their own background. Any other cls leaves the title's current
      // background unchanged.
      if (areaVo.cls == 0) {
        holder.mScopeTitle.setBackgroundResource(Paladin.trace(R.drawable.sla_title_normal_scope_bg));
      } else if (areaVo.cls == 1) {
        holder.mScopeTitle.setBackgroundResource(
            Paladin.trace(R.drawable.sla_title_minnight_snock_scope_bg));
      } else if (areaVo.cls == 2) {
        holder.mScopeTitle.setBackgroundResource(
            Paladin.trace(R.drawable.sla_title_afternoon_tea_scope_bg));
      } else if (areaVo.cls == 3) {
        holder.mScopeTitle.setBackgroundResource(
            Paladin.trace(R.drawable.sla_title_heavy_weather_scope_bg));
      }
    }

    /**
     * 绑定 修改原因
     */
    private void bindReasonText(WmPoiSLASpAreaVo areaVo, DeliveryViewHolder holder) {
      if (PatchProxy.isSupport(new Object[]{areaVo, holder},
          this, quickRedirect, false, "a759fc3a99759a89c9803845cc19bb13",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{areaVo, holder},
            this, quickRedirect, false, "a759fc3a99759a89c9803845cc19bb13");
        return;
      }
      // The reason is shown only when tmpAreaStatus is true and reason has text; otherwise the row
      // is hidden.
      if (areaVo.tmpAreaStatus && !TextHelper.isEmpty(areaVo.reason)) {
        holder.mReasonTv.setText(areaVo.reason);
        holder.mReasonTv.setVisibility(View.VISIBLE);
      } else {
        holder.mReasonTv.setVisibility(View.GONE);
      }
    }

    /**
     * Holds one card's views. The binding class fills these fields when ButterKnife.bind runs in
     * the constructor.
     */
    public class DeliveryViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.text_title)
      public TextView mScopeTitle;// 标题

      @BindView(R.id.scope_help)
      public ImageView mScopeHelp;// 帮助按钮

      @BindView(R.id.valid_tag)
      public TextView mValidTag;// 有效标签

      @BindView(R.id.show_hidden_scope)
      public TextView mShowHiddenScope;// 显示隐藏按钮

      @BindView(R.id.valid_time)
      public TextView mScopeTime;// 显示时间段

      @BindView(R.id.scope_valid_time_ly)
      public LinearLayout mScopeTimeLy;// 容器

      @BindView(R.id.tv_scope_modify_reason)
      public TextView mReasonTv;// 修改原因

      public DeliveryViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means every field below is set before onBindViewHolder first
        // uses the holder.
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
