/*
 * Runs the album flow of the card scanner: checks storage read permission, opens the system
 * document picker for one image, decodes it scaled to the configured pixel limit and hands it to
 * the album page for recognition. onCreate and onResume both try to open the picker.
 * permissionRequested keeps a permission request from repeating, and chooserOpened keeps the
 * picker from reopening. An empty pick or an unreadable image closes the album controller. A
 * refused permission either ends with error 1006 or offers a settings dialog. On destroy it
 * reports how long the page was open.
 */
package com.meituan.android.edfu.cardscanner.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.cardscanner.KeyEventListener;
import com.meituan.android.edfu.cardscanner.album.AlbumPage;
import com.meituan.android.edfu.cardscanner.album.AlbumPageCreator;
import com.meituan.android.edfu.cardscanner.album.AlbumPageFactory;
import com.meituan.android.edfu.cardscanner.album.AlbumPresenterImpl;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.cardscanner.utils.ImageCodec;
import com.meituan.android.edfu.cardscanner.utils.NetworkUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.IOException;
import java.util.HashMap;

/**
 * 相册扫描界面
 */
@SuppressWarnings("ConstantConditions")
public class AlbumFragment extends Fragment implements KeyEventListener {

    static {
        Paladin.record(2773562092037346352L);
    }

    /**
     * Token passed with every Privacy call here, both for the content resolver and for the
     * permission guard.
     */
    public static final String privacyKey = "PRIVACY_TOKEN_PLACEHOLDER";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identifies the picker's result in onActivityResult; that method's parameter shadows this
     * field, so the comparison there names the class.
     */
    public static final int requestCode = 100;

    public static final String logTag = AlbumFragment.class.getSimpleName();

    /**
     * 是否申请过权限
     */
    public boolean permissionRequested;

    /**
     * fragment所在的activity
     */
    public FragmentActivity activity;

    /**
     * 相册扫描页的控制器
     */
    public AlbumPresenterImpl albumController;

    /**
     * 相册扫描页的view对象，受{@link #albumController}控制
     */
    public AlbumPage albumView;

    /**
     * 是否打开相册选项框
     */
    public boolean chooserOpened = false;


    /**
     * Set when the fragment object is constructed; reportPageStats measures the page's open time
     * from this value.
     */
    public final long startTime = System.currentTimeMillis();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; a plain Activity throws
        // ClassCastException here.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdfuLogWrapper.i(logTag, "onCreate");
        // Opens the picker at once only if permission is already granted; otherwise
        // checkStoragePermission has started a request and onResume tries again later.
        if (checkStoragePermission()) {
            choosePhoto();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
        savedInstanceState) {
        // The album view is built into fragment_container inside the inflated layout; the root is
        // returned unattached because attachToRoot is false.
        View rootView = inflater.inflate(Paladin.trace(R.layout.fragment_album), container, false);
        ViewGroup albumContainer = (ViewGroup) rootView.findViewById(R.id.fragment_container);
        initAlbum(albumContainer);
        return rootView;
    }

    /**
     * 初始化相册
     */
    private void initAlbum(final ViewGroup albumContainer) {
        Object[] args = {albumContainer};
        // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // call is forwarded to it and the body below is skipped; the same guard opens each private
        // method in this class.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2b70b2b01d76db2b6b5e81587e067d33",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2b70b2b01d76db2b6b5e81587e067d33");
            return;
        }

        int pageType = CardScanner.getInstance().config.pageType;
        albumController = new AlbumPresenterImpl(activity, pageType, startTime);
        AlbumPageCreator creator = CardScanner.getInstance().album;
        // A page creator set on CardScanner takes priority; AlbumPageFactory is the fallback both
        // when none is set and when the creator returns null.
        if (creator != null) {
            albumView = creator.create(activity, albumContainer, pageType, albumController);
        }
        if (albumView == null) {
            albumView = new AlbumPageFactory().create(activity, albumContainer, pageType,
                albumController);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EdfuLogWrapper.i(logTag, "onResume");
        // Once a grant clears permissionRequested, or the user returns from settings, the next
        // resume checks again and opens the picker; chooserOpened stops it from reopening after a
        // pick.
        if (!chooserOpened && checkStoragePermission()) {
            choosePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes pass through without any handling here.
        if (requestCode == AlbumFragment.requestCode) {
            // Set here as well, so the resume that follows the picker does not open it a second
            // time.
            chooserOpened = true;
            EdfuLogWrapper.i(logTag, "onActivityResult");
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                try {
                    // The stream is decoded scaled against CardScanner's maxPixels before the
                    // bitmap goes to the album page for recognition.
                    Bitmap bitmap = ImageCodec.decodeStreamScaled(
                        Privacy.createContentResolver(activity, privacyKey).openInputStream(uri),
                        CardScanner.getInstance().config.maxPixels);
                    albumView.recognize(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    EdfuLogWrapper.w(logTag, "error: " + e.getLocalizedMessage());
                    // A stream that cannot be read also closes the album page rather than leaving
                    // it without an image.
                    albumController.close();
                }
            } else {
                // Reached when the picker returns no intent or an intent without a URI.
                albumController.close();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * 弹出相册选取界面
     */
    private void choosePhoto() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "edc3fbb23862e66e7c89f06a520d4860",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "edc3fbb23862e66e7c89f06a520d4860");
            return;
        }
        EdfuLogWrapper.i(logTag, "choosePhoto");
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // If no app handles the intent, nothing starts and chooserOpened stays false, so every
        // later onResume tries again.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
            chooserOpened = true;
        }
    }

    /**
     * Returns true only when storage read is already granted; otherwise it starts at most one
     * request until permissionRequested is cleared, whose answer arrives in onPermissionResult,
     * and returns false.
     */
    private boolean checkStoragePermission() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a8a11b15a573ab9b80b87574f8138c40",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a8a11b15a573ab9b80b87574f8138c40");
        }
        // While a request is pending or was refused, this returns false without checking, which
        // keeps onResume from asking again.
        if (permissionRequested) {
            return false;
        }
        int status = Privacy.createPermissionGuard().checkPermission(getContext(),
            "Storage.read", privacyKey);
        // A positive status counts as granted.
        if (status > 0) {
            return true;
        }
        permissionRequested = true;
        // Captured before the request so onPermissionResult can compare the -4 state before and
        // after the user answers.
        boolean shouldShowAlert = status != -4;

        Privacy.createPermissionGuard().requestPermission(activity, "Storage.read", privacyKey,
                (permission, status1) -> {
                  onPermissionResult(shouldShowAlert, permission, status1);
                }
        );
        return false;
    }

    /**
     * A grant clears permissionRequested so the next onResume opens the picker. On refusal the
     * permission is checked again: if the status was -4 both before and after the request, a
     * dialog offers app settings; in any other case, for example 0 before and -4 after, error 1006
     * is dispatched and the activity finishes.
     */
    private void onPermissionResult(boolean shouldShowAlert, String permission, int status) {
        Object[] args = {Byte.valueOf(shouldShowAlert ? (byte) 1 : (byte) 0), permission, Integer.valueOf(status)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b26295163cb6acc40e87147622899ed",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4b26295163cb6acc40e87147622899ed");
            return;
        }
        if (status > 0) {
            permissionRequested = false;
        } else {
            boolean showAlert = Privacy.createPermissionGuard().checkPermission(getContext(),
                "Storage.read", privacyKey) != -4;
            // With shouldShowAlert false, the second test is true only when showAlert is true, so
            // execution passes only when both are false; the !showAlert test below therefore
            // always holds.
            if (shouldShowAlert || shouldShowAlert != showAlert) {
                finishWithError();
                return;
            }
            if (!showAlert) {
                // The positive button opens app settings; the negative button and cancelling both
                // finish the activity without dispatching an error.
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.request_sdcard_permission_desc)
                        .setPositiveButton(R.string.request_camera_permission_ok,
                                (di, i) -> onSettingsClicked(di, i)
                        )
                        .setNegativeButton(R.string.request_camera_permission_cancel,
                                (di, i) -> onNegativeClicked(di, i)
                        )
                        .setOnCancelListener(di -> onDialogCancelled(di))
                        .show();
            }
        }
    }

    private void onSettingsClicked(DialogInterface dialog, int which) {
        Object[] args = {dialog, Integer.valueOf(which)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ace37d51b4bc5ba4cdead4eb6c34551e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ace37d51b4bc5ba4cdead4eb6c34551e");
            return;
        }
        // Cleared so that, on return from settings, onResume checks the permission again instead
        // of returning early.
        permissionRequested = false;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's detail page in system settings through a package: URI.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        startActivity(intent);
    }

    private void onNegativeClicked(DialogInterface dialog, int which) {
        Object[] args = {dialog, Integer.valueOf(which)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "02bb9bdec97d6983091bcd86ad30d942",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "02bb9bdec97d6983091bcd86ad30d942");
            return;
        }
        activity.finish();
    }

    private void onDialogCancelled(DialogInterface dialog) {
        Object[] args = {dialog};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c69f58c5508d68845da2be3d2c45b91a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c69f58c5508d68845da2be3d2c45b91a");
            return;
        }
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPageStats();
        permissionRequested = false;
        // albumController is null when onCreateView never ran, so the detector reset is skipped
        // then.
        if (albumController != null) {
            albumController.detector.reset();
        }
    }

    private void finishWithError() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0d899d24df3b4a0c6244899fdb12f48b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0d899d24df3b4a0c6244899fdb12f48b");
            return;
        }
        // Error 1006 goes to CardScanner's error dispatch with its ErrorMessages text before the
        // activity closes.
        CardScanner.getInstance().dispatchError(
            1006,
            ErrorMessages.getMessage(1006));
        activity.finish();
    }

    /**
     * 上报埋点
     * 页面从打开到关闭的耗时
     */
    private void reportPageStats() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0852c74640cc9b6bf16f4266c3b71926",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0852c74640cc9b6bf16f4266c3b71926");
            return;
        }
        // Tags sent with the metric: PAGE_MODEL from the config, and NET_STATUS as 1 with a
        // network or 0 without.
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("PAGE_MODEL",
            String.valueOf(CardScanner.getInstance().config.pageModel));
        extraData.put("NET_STATUS",
            String.valueOf(NetworkUtils2.isNetworkAvailable(getContext()) ? 1 : 0));
        // Milliseconds since construction; a fragment built 4500 ms before onDestroy reports 4500.
        long time = System.currentTimeMillis() - startTime;
        MetricReporter.getInstance().reportMetricWithTags(
            "cardscanner_page",
            time,
            extraData);
        EdfuLogWrapper.i(logTag, "key: cardscanner_page extraData: " + extraData);
    }

    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the controller's close; other keys return false so the
        // caller handles them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            albumController.close();
            return true;
        }
        return false;
    }
}
