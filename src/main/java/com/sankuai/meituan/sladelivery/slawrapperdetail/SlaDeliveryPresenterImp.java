/*
 * Drives a map-based detail screen for a store's SLA delivery data. It forwards lifecycle events
 * to a LogisticsMapController and reads all data from the shared SlaDataManager singleton.
 * restoreState has to run before onResume, onPause, saveState and onDestroy, because restoreState
 * builds the map controller and those four use it without a check. Each onResume calls
 * loadCurrentWrapper, whose success callback redraws the area overlay, fills the view from the
 * loaded wrapper and hides the delivery panel. onMapReady requests the optional wrappers instead,
 * then opens the change-wrapper screen or shows a dialog whose confirm button reloads the current
 * wrapper. Every method first offers its call to PatchProxy and runs its own body only when
 * PatchProxy.isSupport returns false.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.SlaDataManager;
import com.sankuai.meituan.sladelivery.model.SlaRequestApi;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAInfoWrapperVo;
import com.sankuai.meituan.sladelivery.model.WmPoiSLASpAreaVo;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.Router;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.map.controller.LogisticsMapController;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

/**
 * Holds one activity, one view and one tag for its whole life. The constructor registers the
 * presenter with the view, so the view's later calls reach this instance.
 */
public class SlaDeliveryPresenterImp implements SlaDeliveryContactInterface.SlaDeliveryPresenterInterface {
    /**
     * Static redirect target passed to each PatchProxy call in this class; the anonymous callbacks
     * below each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private BaseActivity activity;
    /**
     * Stays null until the first restoreState builds it, and is then reused; onResume, onPause,
     * onDestroy and saveState dereference it without a null check.
     */
    private LogisticsMapController mapController;
    /**
     * Taken from SlaDataManager.getInstance(), so the wrapper, sp areas and packages are read from
     * that shared instance rather than stored here.
     */
    private SlaDataManager slaModel;
    /**
     * Passed unchanged as the request tag to both requestCurrentSla and requestOptionalWrapper.
     */
    private String tag;
    private SlaDeliveryContactInterface.SlaDeliveryView view;

    /**
     * Stores the collaborators first and calls view.setPresenter(this) last, so the fields are
     * already set if the view uses the presenter during that call.
     */
    public SlaDeliveryPresenterImp(BaseActivity activity, String tag, SlaDeliveryContactInterface.SlaDeliveryView slaDeliveryView) {
        // When PatchProxy reports a redirect for this constructor, accessDispatch handles the call
        // and returns before any field is set.
        if (PatchProxy.isSupport(new Object[]{activity, tag, slaDeliveryView}, this, changeQuickRedirect, false, "686f31296914c50335ad9e081152197f", 6917529027641081856L, new Class[]{BaseActivity.class, String.class, SlaDeliveryContactInterface.SlaDeliveryView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, tag, slaDeliveryView}, this, changeQuickRedirect, false, "686f31296914c50335ad9e081152197f", new Class[]{BaseActivity.class, String.class, SlaDeliveryContactInterface.SlaDeliveryView.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.view = slaDeliveryView;
        this.tag = tag;
        this.slaModel = SlaDataManager.getInstance();
        this.view.setPresenter(this);
    }

    /**
     * Builds the map controller only on the first call, then passes the bundle to create on every
     * call.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void restoreState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ef5481e25ed16999b7703055a8f916c0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ef5481e25ed16999b7703055a8f916c0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The null check keeps a second call from building a new controller and replacing the one
        // already in use.
        if (this.mapController == null) {
            // The builder takes the view's map view, and the home, zoom-in and zoom-out views
            // become the locate and zoom buttons the controller drives.
            LogisticsMapController.LogisticsMapControllerBuilder builder = new LogisticsMapController.LogisticsMapControllerBuilder(this.view.getMapView());
            builder.locateView = this.view.getHomeImageView();
            builder.zoomInView = this.view.getZoomInView();
            builder.zoomOutView = this.view.getZoomOutView();
            this.mapController = builder.build();
        }
        this.mapController.create(bundle);
    }

    /**
     * Ends the hosting activity when one is set. No data is fetched here; the current wrapper is
     * requested in onResume.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcbebe64d83dc51fae6e7f00369c8444", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcbebe64d83dc51fae6e7f00369c8444", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            this.activity.finish();
        }
    }

    /**
     * Requests the current wrapper on every resume and then resumes the map. mapController must
     * already exist, so restoreState has to have run first.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "758deeeaf1ae9a1522f22dceeac477fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "758deeeaf1ae9a1522f22dceeac477fb", new Class[0], Void.TYPE);
            return;
        }
        loadCurrentWrapper();
        this.mapController.resume();
    }

    /**
     * Pauses the map; needs the controller built by restoreState.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09303c1bbffc231cf380b5c050b8faed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09303c1bbffc231cf380b5c050b8faed", new Class[0], Void.TYPE);
        } else {
            this.mapController.pause();
        }
    }

    /**
     * Destroys the map controller; needs the controller built by restoreState.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00c2d11cfa9deb976c4bed0507dcf50c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00c2d11cfa9deb976c4bed0507dcf50c", new Class[0], Void.TYPE);
        } else {
            this.mapController.destroy();
        }
    }

    /**
     * Lets the map controller write its own state into the bundle, which restoreState later passes
     * back to create.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void saveState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7ee50e0ff9e3c5c55817a420125fafcc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7ee50e0ff9e3c5c55817a420125fafcc", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            this.mapController.saveState(bundle);
        }
    }

    /**
     * Opens the wrapper's packageInfoURL, passed through HostHelper.getWebHost, via the router. It
     * does nothing when the model or wrapper is null or the URL is empty.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void refreshArea() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f7c4e9264ce2887bb311db9f57f0a80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f7c4e9264ce2887bb311db9f57f0a80", new Class[0], Void.TYPE);
        } else if (this.slaModel != null && this.slaModel.getWrapperVo() != null && !TextUtils.isEmpty(this.slaModel.getWrapperVo().packageInfoURL)) {
            Router.getInstance().build(HostHelper.getWebHost(this.slaModel.getWrapperVo().packageInfoURL)).navigate(this.activity);
        }
    }

    /**
     * Hands the expanded flag and list position straight to the shared model's setAreaShown; the
     * view is not updated here.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void setExpanded(boolean expanded, int position) {
        if (PatchProxy.isSupport(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "365e76a1dfd7e6eb0fd3c6d57e948248", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, "365e76a1dfd7e6eb0fd3c6d57e948248", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.slaModel != null) {
            this.slaModel.setAreaShown(expanded, position);
        }
    }

    /**
     * Asks the model for an area overlay and gives it to the map controller with a null view. A
     * null overlay, model or controller leaves the map as it is. loadCurrentWrapper's success path
     * also calls this to redraw the map.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c158616d77cb14fd2596378274b5151", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c158616d77cb14fd2596378274b5151", new Class[0], Void.TYPE);
        } else if (this.slaModel != null && this.mapController != null) {
            LogisticsMapController.MapOverlayData overlay = this.slaModel.buildAreaOverlay();
            if (overlay != null) {
                this.mapController.setOverlayWithView(overlay, null);
            }
        }
    }

    /**
     * Shows a progress dialog, then requests the optional wrappers. Both callback paths call
     * hideProgress first, so the progress stays on screen until the request reports back.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final void onMapReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce03e6e452411411c830c9d31cafa61d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce03e6e452411411c830c9d31cafa61d", new Class[0], Void.TYPE);
        } else if (this.slaModel != null) {
            this.activity.showUncancelledProgress(R.string.progress_distribute);
            SlaDataManager slaDeliveryModel = this.slaModel;
            String requestTag = this.tag;
            SlaDataManager.SlaCallback callback = new SlaDataManager.SlaCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.sladelivery.model.SlaDataManager.SlaCallback
                public final void onSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "449e7c5c7f3f417196467d1e4becc3f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "449e7c5c7f3f417196467d1e4becc3f0", new Class[0], Void.TYPE);
                        return;
                    }
                    SlaDeliveryPresenterImp.this.activity.hideProgress();
                    if (SlaDeliveryPresenterImp.this.slaModel != null && SlaDeliveryPresenterImp.this.slaModel.hasSupportedPackages()) {
                        if (SlaDeliveryPresenterImp.this.slaModel.isStatusActive()) {
                            // The wrapper data from getOptionalWrapper2 travels under the
                            // change_wrapper_data key, the name the target screen must use to read
                            // it.
                            Router.getInstance().build("/com/sankuai/meituan/sladelivery/slawrapperchange/SlaChangeWrapperActivity").with("change_wrapper_data", SlaDeliveryPresenterImp.this.slaModel.getOptionalWrapper2()).navigate(SlaDeliveryPresenterImp.this.activity);
                        } else {
                            // Message gravity 17 is Android's Gravity.CENTER, so the message is
                            // centered. Confirming calls loadCurrentWrapper, which reloads the
                            // wrapper and redraws the screen.
                            new BaseDialog.Builder(SlaDeliveryPresenterImp.this.activity).setMessageGravity(17).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // android.content.DialogInterface.OnClickListener
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "155d955d441f074df5a44d2298d2b426", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "155d955d441f074df5a44d2298d2b426", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    } else {
                                        SlaDeliveryPresenterImp.this.loadCurrentWrapper();
                                    }
                                }
                            }).setMessage(R.string.sla_change_wrapper_can_not_write).create().show();
                        }
                    } else {
                        // Same centered dialog and the same reload on confirm, shown when the
                        // model has no supported packages.
                        new BaseDialog.Builder(SlaDeliveryPresenterImp.this.activity).setMessageGravity(17).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "4c6111bf89f82e3341e53bb38829967c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "4c6111bf89f82e3341e53bb38829967c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    SlaDeliveryPresenterImp.this.loadCurrentWrapper();
                                }
                            }
                        }).setMessage(R.string.sla_change_wrapper_no_more_wrapper).create().show();
                    }
                }

                @Override // com.sankuai.meituan.sladelivery.model.SlaDataManager.SlaCallback
                public final void onError() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f16be2ee953855b14ae0cfe7c1723274", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f16be2ee953855b14ae0cfe7c1723274", new Class[0], Void.TYPE);
                        return;
                    }
                    SlaDeliveryPresenterImp.this.activity.hideProgress();
                    // After the progress is hidden, the failure goes on to the default handling in
                    // SlaDataManager.SlaCallback.
                    super.onError();
                }
            };
            // Uses the same tag as requestCurrentSla; the callback checks slaModel again because
            // it runs only after the request reports back.
            slaDeliveryModel.requestOptionalWrapper(requestTag, callback);
        }
    }

    /**
     * Returns true only when the wrapper exists and supportSLAPackageList is not empty. A null
     * model or wrapper, or an empty list, gives false; a list holding one package gives true.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final boolean isExpanded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4bc1a1b5cd3115a2efad00fd01ab600", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4bc1a1b5cd3115a2efad00fd01ab600", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.slaModel == null || this.slaModel.getWrapperVo() == null || CollectionUtils2.isEmpty(this.slaModel.getWrapperVo().supportSLAPackageList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only for poiLogisticsSLAInfoStatus 5 or 6. For example, status 5 gives true,
     * while 4 or 7 gives false, and so does a null model or wrapper.
     */
    @Override // com.sankuai.meituan.sladelivery.slawrapperdetail.SlaDeliveryContactInterface.SlaDeliveryPresenterInterface
    public final boolean isLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75d9eae7b8dd685c2fba16187291afb5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75d9eae7b8dd685c2fba16187291afb5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.slaModel == null || this.slaModel.getWrapperVo() == null) {
            return false;
        }
        int status = this.slaModel.getWrapperVo().poiLogisticsSLAInfoStatus;
        return status == 5 || status == 6;
    }

    /**
     * Reads bdPhone from PoiManager's current store info rather than from the SLA model and shows
     * it as the bottom tip. A null PoiInfo or view leaves the tip unchanged.
     */
    private void loadBdPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3409fe7ccb89b8e1405c17c5b65bf6d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3409fe7ccb89b8e1405c17c5b65bf6d1", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            String bdPhone = poiInfo.bdPhone;
            if (this.view != null) {
                this.view.setBottomTip(bdPhone);
            }
        }
    }

    /**
     * Starts from an empty list so that a null model shows nothing. When getSpAreas yields no
     * areas, the view keeps whatever areas it showed before.
     */
    private void loadSpAreas() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "787485655b4f6fa5e0cf2efff25c3c89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "787485655b4f6fa5e0cf2efff25c3c89", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            ArrayList<WmPoiSLASpAreaVo> arrayList = new ArrayList<>();
            if (this.slaModel != null) {
                arrayList = this.slaModel.getSpAreas();
            }
            if (!CollectionUtils2.isEmpty(arrayList)) {
                this.view.showDeliveryAreas(arrayList);
            }
        }
    }

    /**
     * Requests the current SLA under this presenter's tag and refreshes the map and the view from
     * the result.
     */
    private void loadCurrentWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3861f1125f12a8f3fdeccc5a8540737", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3861f1125f12a8f3fdeccc5a8540737", new Class[0], Void.TYPE);
        } else if (this.slaModel != null) {
            SlaDataManager slaDeliveryModel = this.slaModel;
            String requestTag = this.tag;
            // Only onSuccess is overridden here, so a failed load goes to the default handling in
            // SlaDataManager.SlaCallback.
            SlaDataManager.SlaCallback callback = new SlaDataManager.SlaCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.sladelivery.model.SlaDataManager.SlaCallback
                public final void onSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8e1475f100cbd9c096078fa0f394de0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8e1475f100cbd9c096078fa0f394de0", new Class[0], Void.TYPE);
                        return;
                    }
                    // The overlay is redrawn first, then the sp areas, top tip, title and phone
                    // tip are filled from the loaded wrapper. showEmptyState runs last, so the
                    // delivery panel is hidden after every successful load.
                    SlaDeliveryPresenterImp.this.onBackPressed();
                    SlaDeliveryPresenterImp.this.loadSpAreas();
                    SlaDeliveryPresenterImp.this.loadTopInfo();
                    SlaDeliveryPresenterImp.this.loadLogisticsName();
                    SlaDeliveryPresenterImp.this.loadBdPhone();
                    SlaDeliveryPresenterImp.this.showEmptyState();
                }
            };
            slaDeliveryModel.requestCurrentSla(requestTag, callback);
        }
    }

    /**
     * Only hides the delivery panel; it does not check whether any data is empty, and a null view
     * skips it.
     */
    private void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c1a4e4b00ac071b14022560867bbe55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c1a4e4b00ac071b14022560867bbe55", new Class[0], Void.TYPE);
        } else if (this.view != null) {
            this.view.hideDeliveryPanel();
        }
    }

    /**
     * Falls back to an empty title when the model has no wrapper, so an earlier title is cleared
     * rather than kept.
     */
    private void loadLogisticsName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55f4cabf0a6dd343b2cfc09598731ca0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55f4cabf0a6dd343b2cfc09598731ca0", new Class[0], Void.TYPE);
        } else if (this.slaModel != null && this.view != null) {
            WmPoiLogisticsSLAInfoWrapperVo wrapperInfo = this.slaModel.getWrapperVo();
            this.view.setWrapperTitle(wrapperInfo != null ? wrapperInfo.logisticsName : "");
        }
    }

    /**
     * Shows the top tip only when isShowTopInfo equals 1 and topInfo is not empty. Every other
     * case hides the tip with empty text; for example, isShowTopInfo 1 with an empty topInfo hides
     * it. A null model skips the method.
     */
    private void loadTopInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1125ac84d3d96618a102368b76025f15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1125ac84d3d96618a102368b76025f15", new Class[0], Void.TYPE);
        } else if (this.slaModel != null) {
            WmPoiLogisticsSLAInfoWrapperVo wrapperInfo = this.slaModel.getWrapperVo();
            if (wrapperInfo == null || wrapperInfo.isShowTopInfo != 1 || TextUtils.isEmpty(wrapperInfo.topInfo)) {
                if (this.view != null) {
                    this.view.showTopTip(false, "");
                }
            } else if (this.view != null) {
                this.view.showTopTip(true, wrapperInfo.topInfo);
            }
        }
    }
}
