/*
 * Hosts the card-scanning camera screen. onCreateView inflates the layout, configures the
 * EdfuCameraView and reads pageModel, cardType and maskStyle from the CardScanner singleton's
 * config, then builds a presenter and a mask view for that page model. The lifecycle callbacks
 * drive the camera view, and onResume is gated by a camera-permission flow that can show a
 * settings dialog or finish the activity. The fragment also rebuilds the scan mode when the
 * presenter reports a state change. It sends key events to the mask view first and then to the
 * presenter, shows a loading view from onStart until onResult, and reports page duration when
 * destroyed.
 */
package com.meituan.android.edfu.cardscanner.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.KeyEventListener;
import com.meituan.android.edfu.cardscanner.ScanStateListener;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.maskview.DefaultMaskViewFactory;
import com.meituan.android.edfu.cardscanner.maskview.FrameMaskView;
import com.meituan.android.edfu.cardscanner.maskview.MaskView;
import com.meituan.android.edfu.cardscanner.maskview.MaskViewFactory;
import com.meituan.android.edfu.cardscanner.model.StateListener;
import com.meituan.android.edfu.cardscanner.presenter.BaseCardScanPresenter;
import com.meituan.android.edfu.cardscanner.presenter.CameraCardPresenter;
import com.meituan.android.edfu.cardscanner.presenter.CardScannerPresenter;
import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.cardscanner.utils.NetworkUtils2;
import com.meituan.android.edfu.edfucamera.cameraview.EdfuCameraView;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment passes itself twice to the CardScannerPresenter constructor. Its onResult,
 * onStateChanged and onKeyEvent implement the three interfaces declared here.
 */
public class CardFragment extends Fragment implements ScanStateListener, KeyEventListener, StateListener {

    public static final String TAG = "CardFragment";
    public static final String PRIVACY_TOKEN = "jcyf-1678aea0c600d696";
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set while a permission request is outstanding, so checkCameraPermission returns false on
     * later resumes instead of asking again. It is cleared when the grant arrives or when the user
     * opens app settings.
     */
    public boolean permissionRequested;
    public EdfuCameraView cameraView;
    public BaseCardScanPresenter<?> presenter;
    public FragmentActivity activity;
    public int cardType;
    public ViewGroup container;
    /**
     * Captured when the fragment object is constructed, passed to both presenters and subtracted
     * in reportPageStats. For example, a fragment created at 1000 ms and destroyed at 6500 ms
     * reports 5500.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * 0 builds a CardScannerPresenter with a FrameMaskView and 1 builds a CameraCardPresenter with
     * a MaskView. Any other value builds neither, which leaves presenter and maskView null.
     */
    public int pageModel;
    /**
     * Root of the current mask, kept so that switchMode can remove it before a new mask is added.
     */
    public View maskView;
    public int maskStyle;

    static {
        Paladin.record(-5469025794549277664L);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity; any other Context throws ClassCastException
        // here. The stored activity is used for the presenter constructor, the permission request
        // and the settings intent.
        this.activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned ViewGroup becomes the fragment's root
        // view. initCameraView must run after this because it searches this container.
        this.container = (ViewGroup) inflater.inflate(Paladin.trace(R.layout.fragment_camera), container, false);
        initCameraView();
        return this.container;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without permission the camera view is not touched here; onPermissionResult makes the
        // same call once the grant arrives.
        boolean hasPermission = checkCameraPermission();
        if (hasPermission) {
            this.cameraView.b();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs whatever the permission outcome was, and resets flash to 0, the value
        // configureCamera also sets.
        this.cameraView.c();
        this.cameraView.setFlash(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            cameraView.a();
        }
        // The singleton's callback is cleared on every destroy, however the screen ended.
        CardScanner.getInstance().callback = null;
        if (presenter != null) {
            presenter.start();
        }
        // Reads pageModel, which already reflects any switch made by onStateChanged.
        reportPageStats();
    }

    private void initCameraView() {
        cameraView = (EdfuCameraView) container.findViewById(R.id.cameraView);
        // Configuring the camera before setupScanMode means the presenter receives a camera view
        // whose facing, focus and 16:9 aspect ratio are already set.
        configureCamera();
        this.pageModel = CardScanner.getInstance().config.pageModel;
        this.cardType = CardScanner.getInstance().config.cardType;
        this.maskStyle = CardScanner.getInstance().config.maskStyle;
        setupScanMode(pageModel);
    }

    private void configureCamera() {
        cameraView.setPrivacyToken(PRIVACY_TOKEN);
        cameraView.setFlash(0);
        cameraView.setAdjustViewBounds(true);
        cameraView.setAutoFocus(true, true);
        cameraView.setFacing(EdfuCameraView.FACING_BACK);
        cameraView.setAspectRatio(AspectRatio.of(16, 9));
    }

    private void setupScanMode(int pageModel) {
        Object[] args = {Integer.valueOf(pageModel)};
        // When PatchProxy.isSupport reports true, the arguments go to accessDispatch and the body
        // below is skipped. Every method with this preamble follows the same rule.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45f5f7671ddd397bfc0ac8bb8101b57a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "45f5f7671ddd397bfc0ac8bb8101b57a");
            return;
        }
        // Mode 0 stores the presenter first so that switchMode can later call start on it. The
        // mask is then linked as the presenter's view, scanning starts, and only then is the mask
        // added to the container.
        if (pageModel == 0) {
            CardScannerPresenter cardPresenter = new CardScannerPresenter(activity, cameraView, this, this, maskStyle, startTime);
            this.presenter = cardPresenter;
            FrameMaskView frameMaskView = createCardMaskView(cardPresenter, container, maskStyle, cardType);
            this.maskView = frameMaskView.getView();
            cardPresenter.view = frameMaskView;
            cardPresenter.startScan();
            container.addView(this.maskView);
        } else if (pageModel == 1) {
            CameraCardPresenter cameraPresenter = new CameraCardPresenter(getActivity(), cameraView, maskStyle, startTime);
            MaskView multiMaskView = createMaskView(cameraPresenter, container, maskStyle, cardType);
            this.maskView = multiMaskView.getView();
            cameraPresenter.view = multiMaskView;
            container.addView(this.maskView);
            this.presenter = cameraPresenter;
        }
    }

    /**
     * Prefers a MaskViewFactory registered on the CardScanner singleton, and falls back to
     * DefaultMaskViewFactory when none is set or it returns null. The style is passed as a decimal
     * string, so 3 becomes "3".
     */
    private MaskView createMaskView(MultiInspectPresenter presenter, ViewGroup container, int style, int cardType) {
        Object[] args = {presenter, container, Integer.valueOf(style), cardType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "79c46e583e91e56d8cb8db20ba8be4f0", 4611686018427387904L)) {
            return (MaskView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "79c46e583e91e56d8cb8db20ba8be4f0");
        }
        MaskViewFactory customFactory = CardScanner.getInstance().maskView;
        if (customFactory != null) {
            MaskView view = customFactory.createMaskView(getActivity(), container, presenter, cardType, String.valueOf(style));
            if (view != null) {
                return view;
            }
        }
        return new DefaultMaskViewFactory().createMaskView(getActivity(), container, presenter, cardType, String.valueOf(style));
    }

    /**
     * Uses the same fallback as createMaskView, but asks the factories for the frame mask that the
     * mode-0 path needs.
     */
    private FrameMaskView createCardMaskView(RawImagePresenter presenter, ViewGroup container, int style, int cardType) {
        Object[] args = {presenter, container, Integer.valueOf(style), cardType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "009b19fbdc5a9064a65d34da85df6a38", 4611686018427387904L)) {
            return (FrameMaskView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "009b19fbdc5a9064a65d34da85df6a38");
        }
        MaskViewFactory customFactory = CardScanner.getInstance().maskView;
        if (customFactory != null) {
            FrameMaskView view = customFactory.createCardMaskView(getActivity(), container, presenter, cardType, String.valueOf(style));
            if (view != null) {
                return view;
            }
        }
        return new DefaultMaskViewFactory().createCardMaskView(getActivity(), container, presenter, cardType, String.valueOf(style));
    }

    @Override
    public final void onStateChanged(int preMode, int newMode) {
        Object[] args = {Integer.valueOf(preMode), Integer.valueOf(newMode)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a32b817a9a8b10339336e03cbf9cf711", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a32b817a9a8b10339336e03cbf9cf711");
            return;
        }
        EdfuLogWrapper.logTagged(TAG, "onModeChange, pre:" + preMode + " ," + "current:" + newMode);
        // pageModel is recorded on every change, but only a switch to mode 1 rebuilds the UI. For
        // example, (0,1) posts switchMode(1), while (1,0) only stores 0 for reportPageStats.
        pageModel = newMode;
        if (newMode == 1) {
            // View.post queues the rebuild on the UI thread after the current callback returns,
            // whatever thread calls onStateChanged.
            container.post(() -> switchMode(newMode));
        }
    }

    private void switchMode(int newMode) {
        Object[] args = {Integer.valueOf(newMode)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9cb94c9e7a66d18f4eefe993cf6bd6a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9cb94c9e7a66d18f4eefe993cf6bd6a8");
            return;
        }
        // The old mask is removed and start is called on the old presenter before setupScanMode
        // replaces both fields. Doing it in the reverse order would remove the new mask and call
        // start on the new presenter.
        container.removeView(maskView);
        presenter.start();
        setupScanMode(newMode);
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean checkCameraPermission() {
        // Returns false without checking while a request is outstanding, so resumes around the
        // system dialog do not stack requests.
        if (permissionRequested) return false;

        int hasPermission = Privacy.createPermissionGuard().checkPermission(getContext(), "Camera", PRIVACY_TOKEN);
        // Any positive value counts as granted; zero or a negative value leads to a request.
        if (hasPermission > 0) {
            return true;
        }
        permissionRequested = true;
        // -4: the permission is denied permanently
        boolean wasNotDeniedForever = hasPermission != -4;
        Privacy.createPermissionGuard().requestPermission(activity, "Camera", PRIVACY_TOKEN,
                (permission, result) -> onPermissionResult(wasNotDeniedForever, permission, result));
        return false;
    }

    private void onPermissionResult(boolean wasNotDeniedForever, String permission, int result) {
        Object[] args = {Byte.valueOf(wasNotDeniedForever ? (byte) 1 : (byte) 0), permission, Integer.valueOf(result)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "52b7cfc7acb7cfff19e1d14cf58cd21c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "52b7cfc7acb7cfff19e1d14cf58cd21c");
            return;
        }
        if (result > 0) {
            // Clearing the flag lets later resumes check the permission again.
            permissionRequested = false;
            cameraView.b();
        } else {
            boolean notDeniedForever = Privacy.createPermissionGuard().checkPermission(getContext(), "Camera", PRIVACY_TOKEN) != -4;
            // The dialog is reached only when the check returned -4 both before and after the
            // request. Example: a check of 0 before the request sets wasNotDeniedForever true and
            // finishes the activity. A check of -4 before and something else after gives a
            // mismatch and also finishes. -4 both times makes both flags false and shows the
            // dialog.
            if (wasNotDeniedForever || wasNotDeniedForever != notDeniedForever) {
                finishActivity();
                return;
            }
            if (!notDeniedForever) {
                // Offers app settings or gives up. The negative button and any cancel both
                // dispatch error 1004 and finish the activity.
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.request_camera_permission_desc)
                        .setPositiveButton(R.string.request_camera_permission_ok, this::openAppSettings)
                        .setNegativeButton(R.string.request_camera_permission_cancel, this::onDeniedClick)
                        .setOnCancelListener(this::onDialogCancel)
                        .show();
            }
        }
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        Object[] args = {dialog, Integer.valueOf(which)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "681072802ab0cb3ffff9aff0045a791f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "681072802ab0cb3ffff9aff0045a791f");
            return;
        }
        // Clearing the flag makes the next onResume, on return from settings, check the permission
        // instead of returning false.
        this.permissionRequested = false;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Targets this app's details page through a package: URI built from the activity's package
        // name.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        startActivity(intent);
    }

    private void onDeniedClick(DialogInterface dialog, int which) {
        Object[] args = {dialog, Integer.valueOf(which)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c04026438922926b69e008c8aa1df6a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c04026438922926b69e008c8aa1df6a9");
            return;
        }
        // Reports code 1004 with its ErrorMessages text to the CardScanner singleton before
        // closing; onDialogCancel does the same.
        CardScanner.getInstance().dispatchError(1004, ErrorMessages.getMessage(1004));
        finishActivity();
    }

    private void onDialogCancel(DialogInterface dialog) {
        Object[] args = {dialog};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8fd07de0c644e9c924b66c9d041454a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8fd07de0c644e9c924b66c9d041454a8");
            return;
        }
        CardScanner.getInstance().dispatchError(1004, ErrorMessages.getMessage(1004));
        finishActivity();
    }

    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        // The mask view gets the first chance to consume the key. If it declines, back closes
        // through the presenter and is consumed, and every other key returns false. This relies on
        // presenter having been built, which only happens for pageModel 0 or 1.
        if (presenter.view.onKeyEvent(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.close();
            return true;
        }
        return false;
    }

    private void reportPageStats() {
        HashMap<String, String> extraData = new HashMap<>();
        // Tag values are strings. PAGE_MODEL holds the final mode and NET_STATUS is 1 when
        // connected, else 0. For example, a mode-1 session online for 4200 ms reports 4200 with
        // PAGE_MODEL=1 and NET_STATUS=1.
        extraData.put("PAGE_MODEL", String.valueOf(pageModel));
        extraData.put("NET_STATUS", String.valueOf(NetworkUtils2.isNetworkConnected(getContext()) ? 1 : 0));
        MetricReporter.getInstance().reportMetricWithTags("cardscanner_page",
                System.currentTimeMillis() - startTime, extraData);
        EdfuLogWrapper.logTagged(TAG, "key: cardscanner_page extraData: " + extraData);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bd582d13f8e8c624b85030c8b09474b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bd582d13f8e8c624b85030c8b09474b8");
            return;
        }
        EdfuLogWrapper.logTagged(TAG, "start to load model and library");
        // Posted, so the loading view is added on the UI thread after the current callback;
        // onResult later removes it by its id.
        container.post(this::showLoadingView);
    }

    private void showLoadingView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b39c527e17fd77226bb02c36ed0c162c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b39c527e17fd77226bb02c36ed0c162c");
            return;
        }
        View ll = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.model_loading_view), container, false);
        // The id is what lets hideLoadingView find this view again.
        ll.setId(R.id.model_loading_view);
        container.addView(ll);
    }

    @Override
    public final void onResult(boolean resultSuccess) {
        Object[] args = {Byte.valueOf(resultSuccess ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "54d539322e43062124875af2d3825858", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "54d539322e43062124875af2d3825858");
            return;
        }
        EdfuLogWrapper.logTagged(TAG, "model and library load success:" + resultSuccess);
        // Also posted, so the removal is queued behind any pending add. resultSuccess only affects
        // the log line, and the loading view is hidden either way.
        container.post(this::hideLoadingView);
    }

    private void hideLoadingView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d323d3a525e8812c930d3fa01136325d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d323d3a525e8812c930d3fa01136325d");
            return;
        }
        View loadingView = container.findViewById(R.id.model_loading_view);
        // Null when nothing was added or the view was already removed; in that case nothing
        // happens.
        if (loadingView != null) {
            container.removeView(loadingView);
        }
    }
}
