/*
 * Runs the product-style block of the dynamic product editor, which offers three ways to fill a
 * product: a barcode scan, a standard product search, and a photo flow. Click listeners start each
 * path. The photo flow passes a one-time guide first. The guide's answer comes from either a
 * dialog fragment or a routed page and lands in onSubmit, which opens the photo selector after a
 * short delay. Results return through onActivityResult, keyed by the request codes registered in
 * the constructor. Timestamp fields feed the elapsed-second values sent with the analytics events.
 */
package com.sankuai.meituan.retail.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.mrn.MrnHornRouterConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.bubble.BubblePopup;
import com.sankuai.meituan.retail.dialog.PicTipFragment;
import com.sankuai.meituan.retail.framework.component.ProductStyleDynamicView;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements PhotoSelectorListener so the selector dialog calls back into onPhotoSelectorClick.
 * Implements PicTipFragment.OnSubmitListener so the guide fragment calls onSubmit.
 */
public final class ProductStyleController extends AbstractDynamicViewController<ProductStyleDynamicView> implements PhotoSelectorListener, PicTipFragment.OnSubmitListener {
    /**
     * PatchProxy checks this hook at the start of most methods below. When PatchProxy.isSupport
     * reports a replacement, accessDispatch runs it and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds before showScanFailTip dismisses its bubble.
     */
    public static final int BUBBLE_DELAY_MS = 5000;
    /**
     * Equals the 200 ms delay that onSubmit waits before opening the photo selector, though
     * onSubmit passes the literal rather than this constant.
     */
    public static final int DIALOG_DELAY_MS = 200;
    /**
     * Same cap as the literal 3 in showScanFailTip. The stored counter lets the tip show at counts
     * 0, 1 and 2, so three times in all.
     */
    public static final int MAX_SCAN_FAIL_SHOW_TIMES = 3;
    /**
     * Stamped just before the photo selector is shown. handlePictureResult sends the whole seconds
     * since then as viewtime.
     */
    public long viewStartTime;
    /**
     * Stamped only before the guide page is opened by route. The 60020 result turns it into
     * examplesDialogTime.
     */
    public long examplesStartTime;
    /**
     * Stamped when any option in the photo selector is tapped. handlePictureResult turns it into
     * selectPicTime.
     */
    public long photoSelectStartTime;
    /**
     * Last known UPC value. It starts empty and is replaced only when incoming data carries a UPC
     * object, so refreshSkuUpcInfo can receive an earlier value.
     */
    public String upcCode;
    /**
     * productId and spId start at 1. updateWithProductData overwrites them only when its data has
     * a UPC object. Both are passed to the scan and search screens.
     */
    public long productId;
    public long spId;
    /**
     * Built in the constructor, so it binds to the Looper of the thread that creates this
     * controller. It carries the delayed photo selector and is emptied in onDestroyView.
     */
    public Handler handler;

    /**
     * Opens the barcode scan screen. It marks the operation start and secondary page 0 in the
     * cross-page tracker before launching, then logs the click with the tracker's page ids and
     * types.
     */
    private class BarCodeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private BarCodeClickListener() {
        }

        @Override
        public final void onClick(View view) {
            OceanAcrossPageUtil.getInstance().markOperateStart();
            OceanAcrossPageUtil.getInstance().setSecondaryPage(0);
            if (ProductStyleController.this.getEditActivity() != null) {
                // Records type 1 on the edit activity, the same way the camera paths record 3.
                // This is skipped when there is no edit activity.
                ProductStyleController.this.getEditActivity().setNewType(1);
            }
            // Passes the current productId and spId, which are still 1 if updateWithProductData
            // has not yet received a UPC object.
            FoodUtil.startDynamicNewFoodScanActivityForResultNew(ProductStyleController.this.getActivity(), ProductStyleController.this.productId, ProductStyleController.this.spId, 0, true);
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_jkd32u4q_mc").addParam("select_time", Long.valueOf(System.currentTimeMillis())).addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
        }
    }

    /**
     * Starts the photo flow from a tap. It resets the selection counter, marks secondary page 11,
     * and logs the click with page_source. It then takes one of three paths: the selector
     * directly, the guide fragment, or the routed guide page.
     */
    private class CameraClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CameraClickListener() {
        }

        @Override
        public final void onClick(View view) {
            String router;
            OceanAcrossPageUtil.getInstance().selectCount = 0;
            OceanAcrossPageUtil.getInstance().setSecondaryPage(11);
            if (ProductStyleController.this.getEditActivity() != null) {
                ProductStyleController.this.getEditActivity().setNewType(3);
            }
            Map<String, Object> val = new HashMap();
            // The host must be a RetailDynamicProductActivity here. The cast reads its pageSource
            // for the click log.
            val.put("page_source", ((RetailDynamicProductActivity) ProductStyleController.this.getActivity()).pageSource);
            val.put("select_time", Long.valueOf(System.currentTimeMillis()));
            val.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
            val.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_7lpit53m_mc").addParams(val).sendClick();
            // Go straight to the photo selector once the guide is known; otherwise show the guide first
            if (RetailInfoHelper.getLocalSPForPoi().isQuickStandardKnown()) {
                // The view start time is stamped before the selector opens, so viewtime in
                // handlePictureResult counts from its display.
                ProductStyleController.this.recordViewStartTime();
                new PhotoSelectorDialog(ProductStyleController.this.getActivity()).showPhotoSelector(ProductStyleController.this.getActivity().findViewById(android.R.id.content), false, ProductStyleController.this);
            } else if (MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_photo_pick_guide&flap_entry=RetailPhotoPickGuidePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false") != null) {
                PicTipFragment picTipFragment = PicTipFragment.defaultLayoutParams();
                picTipFragment.listener = ProductStyleController.this;
                picTipFragment.show(ProductStyleController.this.getActivity().getSupportFragmentManager(), ProductStyleController.this.getActivity().getClass().getSimpleName());
            } else {
                // Otherwise the guide page is opened by route for result 60020, with trace and
                // source params appended. examplesStartTime is set only on this path, so
                // examplesDialogTime measures the routed guide alone.
                ProductStyleController.this.examplesStartTime = System.currentTimeMillis();
                Map<String, String> map = new HashMap();
                map.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
                map.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
                router = UrlUtils2.appendEncodedParams("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_photo_pick_guide&flap_entry=RetailPhotoPickGuidePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false", map);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), router).startForResult(ProductStyleController.this.getActivity(), 60020);
            }
        }
    }

    /**
     * Opens standard product search after resetting the edit counter and marking the view start
     * and secondary page 1.
     */
    private class SearchClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SearchClickListener() {
        }

        @Override
        public final void onClick(View view) {
            OceanAcrossPageUtil.getInstance().editCount = 0;
            OceanAcrossPageUtil.getInstance().markViewStart();
            OceanAcrossPageUtil.getInstance().setSecondaryPage(1);
            String num = ProductStyleController.this.mDynamicProductViewModel.mode == 1 ? "2" : "3";
            // Passes the current productId and spId. Like the scan path, these are still 1 before
            // updateWithProductData has set them.
            RetailRouter.openStandardProductSearch(ProductStyleController.this.getActivity(), null, num, ProductStyleController.this.productId, ProductStyleController.this.spId, -2, 0);
            AnalyticsHelper.createBuilder("c_rqzhovbq", "b_47ewwcm9").addParam("select_time", Long.valueOf(System.currentTimeMillis())).addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
        }
    }

    /**
     * Runs the same three-way photo flow as CameraClickListener, but without its click log and
     * page_source. postCameraGuide queues it instead of waiting for a tap.
     */
    private class CameraGuideRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CameraGuideRunnable() {
        }

        @Override
        public final void run() {
            String router;
            OceanAcrossPageUtil.getInstance().selectCount = 0;
            OceanAcrossPageUtil.getInstance().setSecondaryPage(11);
            if (ProductStyleController.this.getEditActivity() != null) {
                ProductStyleController.this.getEditActivity().setNewType(3);
            }
            // Same order as the tap path: a known quick standard skips the guide entirely.
            if (RetailInfoHelper.getLocalSPForPoi().isQuickStandardKnown()) {
                ProductStyleController.this.recordViewStartTime();
                new PhotoSelectorDialog(ProductStyleController.this.getActivity()).showPhotoSelector(ProductStyleController.this.getActivity().findViewById(android.R.id.content), false, ProductStyleController.this);
            } else if (MrnHornRouterConfig.getInstance().getRouterData("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_photo_pick_guide&flap_entry=RetailPhotoPickGuidePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false") != null) {
                PicTipFragment picTipFragment = PicTipFragment.defaultLayoutParams();
                picTipFragment.listener = ProductStyleController.this;
                picTipFragment.show(ProductStyleController.this.getActivity().getSupportFragmentManager(), ProductStyleController.this.getActivity().getClass().getSimpleName());
            } else {
                ProductStyleController.this.examplesStartTime = System.currentTimeMillis();
                Map<String, String> map = new HashMap();
                map.put("trace_id", OceanAcrossPageUtil.getInstance().getPageIds());
                map.put("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
                router = UrlUtils2.appendEncodedParams("itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_photo_pick_guide&flap_entry=RetailPhotoPickGuidePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false", map);
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), router).startForResult(ProductStyleController.this.getActivity(), 60020);
            }
        }
    }

    /**
     * Opens the photo selector after the guide. It runs 200 ms after onSubmit, so it checks that
     * the activity is still present and not finishing. The view start time is stamped even when
     * the dialog is skipped.
     */
    private class PhotoSelectorRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PhotoSelectorRunnable() {
        }

        @Override
        public final void run() {
            ProductStyleController.this.recordViewStartTime();
            if (ProductStyleController.this.getActivity() != null && !ProductStyleController.this.getActivity().isFinishing()) {
                new PhotoSelectorDialog(ProductStyleController.this.getActivity()).showPhotoSelector(ProductStyleController.this.getActivity().findViewById(android.R.id.content), false, ProductStyleController.this);
            }
        }
    }

    static {
        Paladin.record(5727984604146201721L);
    }

    /**
     * Must run on a thread with a Looper because of the Handler. It registers the request codes
     * that onActivityResult switches on, shows the camera frame only when the POI's photograph
     * switch is on, and wires the scan, camera and search buttons.
     */
    public ProductStyleController(ProductStyleDynamicView dynamicView) {
        super(dynamicView);
        Object[] objArr = new Object[]{dynamicView};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        // If a patch takes over the constructor, the setup below never runs. The fields then keep
        // Java defaults: null upcCode, 0 ids, and no handler.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4734a5203fd68260e20dcbc553bcd265", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4734a5203fd68260e20dcbc553bcd265");
            return;
        }
        this.upcCode = "";
        this.productId = 1;
        this.spId = 1;
        this.handler = new Handler();
        // 60015 and 60016 are the camera and gallery requests, 60013 is the scan result, and 60020
        // is the routed guide page.
        addActivityRequest(60015);
        addActivityRequest(60016);
        addActivityRequest(60013);
        addActivityRequest(60020);
        // The same flag gates showScanFailTip, so the tip never points at a hidden camera frame.
        if (RetailInfoHelper.getLocalSPForPoi().isPhotographSwitch()) {
            dynamicView.flCamera.setVisibility(View.VISIBLE);
        } else {
            dynamicView.flCamera.setVisibility(View.GONE);
        }
        dynamicView.tvBarCode.setOnClickListener(new BarCodeClickListener());
        dynamicView.tvCamera.setOnClickListener(new CameraClickListener());
        dynamicView.tvSearch.setOnClickListener(new SearchClickListener());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03493e7cd7229f98f90621fd6a318aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03493e7cd7229f98f90621fd6a318aac");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Scan result carrying edit product data.
            case 60013:
                if (resultCode == -1) {
                    handleSpuUpcResult(data);
                    return;
                }
                return;
            // Both picture codes share one handler: 60015 comes from openCamera and 60016 from
            // openGallery. The click is logged only after handlePictureResult has returned.
            case 60015:
            case 60016:
                if (resultCode == -1) {
                    handlePictureResult(requestCode, data);
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_lq6uzqwe_mc").addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).addParam("select_time", Long.valueOf(System.currentTimeMillis())).addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
                    return;
                }
                return;
            // Routed guide page result; the intent data must be present.
            case 60020:
                if (resultCode == -1 && data != null) {
                    if (getEditActivity() != null) {
                        // Whole seconds since the guide page opened, using integer division. For
                        // example, 12,800 ms elapsed gives 12.
                        getEditActivity().examplesDialogTime = (System.currentTimeMillis() - this.examplesStartTime) / 1000;
                    }
                    // resultData must be a Map whose "check" value is a String. parseBoolean is
                    // true only for "true" in any letter case, so a missing value gives false, and
                    // onSubmit then opens the selector without storing the quick flag.
                    Serializable result = data.getSerializableExtra("resultData");
                    if (result instanceof Map) {
                        onSubmit(Boolean.parseBoolean((String) ((Map) result).get("check")));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Applies scanned product data to the host activity. It returns silently when the intent, its
     * extras, or the edit_product_value_data parcelable is absent.
     */
    private void handleSpuUpcResult(Intent data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2566ada168314ed41f0ade26b62ff1cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2566ada168314ed41f0ade26b62ff1cc");
            return;
        }
        RetailEditProductValueDataNew retailEditProductValueData;
        if (data == null || data.getExtras() == null || (retailEditProductValueData = (RetailEditProductValueDataNew) data.getParcelableExtra("edit_product_value_data")) == null) {
            return;
        }
        // An isSp value at or below 0 shows the fail tip, but processing continues, so the scanned
        // data is still applied below.
        if (retailEditProductValueData.getIsSp() <= 0) {
            showScanFailTip();
        }
        // Without a UPC object the earlier upcCode is kept and passed on to refreshSkuUpcInfo.
        if (retailEditProductValueData.getUpcCode() != null) {
            this.upcCode = retailEditProductValueData.getUpcCode().getValue();
        }
        // Only a RetailDynamicProductActivity host receives the data. finishOperate pairs with the
        // markOperateStart call made in BarCodeClickListener.
        if (getActivity() instanceof RetailDynamicProductActivity) {
            OceanAcrossPageUtil.getInstance().finishOperate();
            RetailDynamicProductActivity activity = (RetailDynamicProductActivity) getActivity();
            activity.backFromSpuUpc(retailEditProductValueData);
            activity.refreshSkuUpcInfo(this.upcCode);
        }
    }

    /**
     * Logs timing for the photo flow, finds a local path for the picture, and routes that path to
     * picture analysis for result 60017.
     */
    private void handlePictureResult(int requestCode, Intent data) {
        Object[] objArr = new Object[]{Integer.valueOf(requestCode), data};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5053467da653245ef9182ff8a2954fc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5053467da653245ef9182ff8a2954fc0");
            return;
        }
        Map<String, Object> map = new HashMap();
        if (getEditActivity() != null) {
            // Example: the selector is shown at 0 ms, an option is tapped at 3,000 ms, and the
            // result arrives at 10,500 ms. selectPicTime is then 7 and viewtime is 10, both
            // truncated to whole seconds.
            getEditActivity().selectPicTime = (System.currentTimeMillis() - this.photoSelectStartTime) / 1000;
        }
        map.put("viewtime", Long.valueOf((System.currentTimeMillis() - this.viewStartTime) / 1000));
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_t6bngucz_mv").addParams(map).sendView();
        Uri uri = null;
        String localPicPath = null;
        // For any code other than the two cases below, type stays -1 and the path stays null, so
        // the empty check sends no route.
        int type = -1;
        switch (requestCode) {
            case 60015:
                // Camera results carry no URI here. The path comes from PictureProcessController's
                // temp picture path, and type is 1.
                localPicPath = PictureProcessController.getTempPicPath(getActivity());
                type = 1;
                break;
            case 60016:
                // Gallery results give a URI in the intent, which is resolved to a file path; type
                // is 0.
                uri = data.getData();
                localPicPath = PictureProcessController.findRealPath(getActivity(), uri);
                type = 0;
                break;
        }
        // Nothing is routed when no path could be found, so a failed resolve ends the flow without
        // any message.
        if (!TextUtils.isEmpty(localPicPath)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/picture/analyse").withParcelable("image_uri", uri).withString("image_path", localPicPath).withInt("image_type", type).startForResult(getActivity(), 60017);
        }
    }

    /**
     * Shows a bubble anchored to the camera button, only while the photograph switch is on. It
     * shows at most three times, counted in the POI's local preferences.
     */
    private void showScanFailTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad3686a9c0666c6104495e270f7a34ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad3686a9c0666c6104495e270f7a34ea");
            return;
        }
        LocalSP poi = RetailInfoHelper.getLocalSPForPoi();
        if (!poi.isPhotographSwitch()) {
            return;
        }
        int mScanFailShowTimes = poi.getScanFailShowTimes();
        if (mScanFailShowTimes < 3) {
            // The counter is raised before the bubble is built, so each call that gets past the
            // check uses one of the three showings.
            RetailInfoHelper.getLocalSPForPoi().setScanFailShowTimes(mScanFailShowTimes + 1).apply();
            View contentView = LayoutInflater.from(getActivity()).inflate(Paladin.trace(R.layout.retail_pop_product_style), null);
            // Text is set only when the inflated root is a TextView; otherwise the layout's own
            // content is shown.
            if (contentView instanceof TextView) {
                ((TextView) contentView).setText(TextResources.getString(R.string.retail_section_recommend_picture));
            }
            BubblePopup bubble = new BubblePopup(getActivity(), contentView);
            bubble.showAtGravity(this.mDynamicView.tvCamera, 80);
            // Dismisses the bubble after BUBBLE_DELAY_MS, which is 5 s. It posts on a new Handler
            // rather than this.handler, so onDestroyView does not cancel it. The isShowing check
            // skips a bubble that is already gone.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (bubble != null && bubble.isShowing()) {
                        bubble.dismiss();
                    }
                }
            }, BUBBLE_DELAY_MS);
        }
    }

    @Override
    public final void onPhotoSelectorClick(int resultCode) {
        Object[] objArr = new Object[]{Integer.valueOf(resultCode)};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "77a2f5b5c2d0ac6311291ef6ae80aaa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "77a2f5b5c2d0ac6311291ef6ae80aaa0");
            return;
        }
        this.photoSelectStartTime = System.currentTimeMillis();
        switch (resultCode) {
            case 2:
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_2dmh4283_mc").sendClick();
                openGallery();
                break;
            case 3:
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_881xfwbx_mc").sendClick();
                openCamera();
                break;
            case 4:
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_uzk5meoi_mc").sendClick();
                break;
            default:
                break;
        }
    }

    /**
     * Requests a camera image under 60015, which onActivityResult hands to handlePictureResult.
     * The last argument is passed through unchanged.
     */
    private void openCamera() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd63f4738295ab25b2b47e6f0fa27e81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd63f4738295ab25b2b47e6f0fa27e81");
            return;
        }
        PictureChoiceController.getImageFromCamera(getActivity(), 60015, "dj-63b0c2034a15ea8c");
    }

    /**
     * Requests a gallery image under 60016, which handlePictureResult resolves from the returned
     * URI.
     */
    private void openGallery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3077f647ad07a735b7748d0f23033154", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3077f647ad07a735b7748d0f23033154");
            return;
        }
        PictureChoiceController.getImageFromGallery(getActivity(), 60016, "dj-183f53d12cfca43d");
    }

    @Override
    public final void onSubmit(boolean isQuick) {
        // The boolean is boxed as byte 1 or 0 for the patch hook.
        Object[] objArr = new Object[]{Byte.valueOf(isQuick ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c4da5c8db34fe93a30c5cb40fde0b25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c4da5c8db34fe93a30c5cb40fde0b25");
            return;
        }
        if (isQuick) {
            RetailInfoHelper.getLocalSPForPoi().setQuickStandardKnown(true).apply();
        }
        this.handler.postDelayed(new PhotoSelectorRunnable(), 200);
    }

    @Override
    public final void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "274124aa6eb142c3125ad93b8da41c54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "274124aa6eb142c3125ad93b8da41c54");
            return;
        }
        super.onDestroyView();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void handleResult(JSONObject jsonObject) {
        Object[] objArr = new Object[]{jsonObject};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "764f709e27fa70a4aecd50510cc64663", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "764f709e27fa70a4aecd50510cc64663");
            return;
        }
        super.handleResult(jsonObject);
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d6117150eb434cc635978e8c34382d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d6117150eb434cc635978e8c34382d5");
            return;
        }
        super.updateWithProductData(data);
        if (data != null && data.getUpcCode() != null) {
            this.upcCode = data.getUpcCode().getValue();
            this.isRequire = data.getUpcCode().isRequire();
            this.productId = data.getId();
            this.spId = data.getSpId();
        }
    }

    /**
     * Starts the photo flow without a tap, but only when the camera button exists and is VISIBLE.
     * Posting to the button's queue runs CameraGuideRunnable on the UI thread later rather than
     * inline. When a patch handles this call, nothing is posted.
     */
    public void postCameraGuide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2862f42528c2fd55ac036448039cdad9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2862f42528c2fd55ac036448039cdad9");
        } else if (this.mDynamicView != null && this.mDynamicView.tvCamera != null && this.mDynamicView.tvCamera.getVisibility() == View.VISIBLE) {
            this.mDynamicView.tvCamera.post(new CameraGuideRunnable());
        }
    }

    /**
     * Stamps the start of the viewtime period reported in handlePictureResult. Every path here
     * calls it just before showing the photo selector.
     */
    public final void recordViewStartTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductStyleController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3dd19273c297c549d0c8d6a76d1d999c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3dd19273c297c549d0c8d6a76d1d999c");
        } else {
            this.viewStartTime = System.currentTimeMillis();
        }
    }
}
