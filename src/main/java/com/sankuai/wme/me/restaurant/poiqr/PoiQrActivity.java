/*
 * Shows the store's QR code, lets the user switch between two code images, zoom into the loaded
 * image and add it to the device gallery. On each start the activity observes a StoredBean of
 * PoiQrCode and calls PoiAPI.requestQRInfo; each delivered code goes through refreshUI, which
 * settles mQrState and hands off to loadQr. loadQr resolves mUrl from mQrState, fetches the bitmap
 * and writes it to a file named after mUrl, and zoomQrcode and saveQrcode both look that file up
 * by the same mUrl. Every method first asks PatchProxy whether a replacement is registered and, if
 * it is, dispatches there and skips its own body.
 */
package com.sankuai.wme.me.restaurant.poiqr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.meituan.waimaib.account.StoredBean;
import com.sankuai.meituan.waimaib.account.poi.PoiAPI;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.zoom.ImageZoomActivity;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.QrState;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.QrStateListener;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.StringUtils2;
import com.sankuai.wme.utils.file.ImageFileUtils;

import java.io.File;

import rx.functions.Action1;

public class PoiQrActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ll_title)
    public PoiQrTitleView mTitle;
    @BindView(R.id.img_qr_code)
    public ImageView mIvQrCode;
    @BindView(R.id.tv_setting_save_qrcode)
    public TextView mTvSaveQrcode;
    @BindView(R.id.tv_qrcode_desc)
    public TextView mTvQrCodeDes;
    /**
     * URL of the image for the current state; it also names the saved file and decides whether a
     * finished fetch is still wanted.
     */
    private String mUrl;
    /**
     * Last bitmap delivered by a load; zoom and save do nothing while it is null.
     */
    private Bitmap mBitmap;
    /**
     * Which code is shown; set to Small only when still null, so a state the user picked survives
     * a stop and restart.
     */
    private QrState mQrState;
    /**
     * The PoiQrCode store this screen observes; created in the constructor so it exists before any
     * lifecycle call uses it.
     */
    private StoredBean<PoiQrCode> mQRManager;

    static {
        PaladinResolver.record("7d4dafec0c7e6091b24baa3453283a17");
    }

    public PoiQrActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e906ce95e219b39f9a1b8ee9e197e9bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e906ce95e219b39f9a1b8ee9e197e9bd");
        } else {
            this.mQRManager = new StoredBean<>(PoiQrCode.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "62c90ef113b85de0fb85acdb9a9c7aa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "62c90ef113b85de0fb85acdb9a9c7aa5");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_poi_qr));
        ButterKnife.bind(this);
        // Saving stays off until a bitmap has loaded; onSuccess turns it on.
        this.mTvSaveQrcode.setClickable(false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c81050b559de97537dd6e9877a60e50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c81050b559de97537dd6e9877a60e50");
            return;
        }
        super.onStart();
        // init runs on every start, not just the first, so each return to the screen observes
        // again and requests the code again; onStop's unobserve is its pair.
        init();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0f706ab61ee150ec188491012d593c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0f706ab61ee150ec188491012d593c5");
            return;
        }
        super.onStop();
        this.mQRManager.unobserve();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49f854fd76a928ab0e4b7c5bd5bc92c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49f854fd76a928ab0e4b7c5bd5bc92c9");
            return;
        }
        // Records the page view under the tracker's page id before the base class resumes.
        OceanTracker.trackPageView(this, "c_gyp3e5r5");
        super.onResume();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bba4a9eef44941f26e40b229c75c7c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bba4a9eef44941f26e40b229c75c7c5");
            return;
        }
        if (this.mQrState == null) {
            this.mQrState = QrState.Small;
        }
        // Each code the store delivers is passed to refreshUI on this activity.
        this.mQRManager.observe(new Action1<PoiQrCode>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void onQrCode(PoiQrCode poiQrCode) {
                if (PatchProxy.isSupport(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "000e390c0de442eb6888cc68edd9b5ed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "000e390c0de442eb6888cc68edd9b5ed");
                } else {
                    PoiQrActivity.this.refreshUI(poiQrCode);
                }
            }

            @Override
            public final void call(PoiQrCode poiQrCode) {
                if (PatchProxy.isSupport(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "000e390c0de442eb6888cc68edd9b5ed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "000e390c0de442eb6888cc68edd9b5ed");
                } else {
                    PoiQrActivity.this.refreshUI(poiQrCode);
                }
            }
        });
        // The request carries this activity's network tag and null as its last argument, so this
        // call site handles no result itself; the screen updates only through the observer above.
        StoredBean.sendRequest(getNetWorkTag(), WMNetwork.getService(PoiAPI.class).requestQRInfo(), null);
    }

    /**
     * Settles mQrState from the delivered code and then always calls loadQr, so even a null code
     * refreshes the description text.
     */
    private void refreshUI(PoiQrCode poiQrCode) {
        if (PatchProxy.isSupport(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "923a881aabb20fb64fb24a18f935f48e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "923a881aabb20fb64fb24a18f935f48e");
            return;
        }
        // The size switcher is only made visible when xcxQrPic is non-empty. Otherwise the title
        // keeps its layout visibility and a loaded code falls back to the Normal state.
        if (poiQrCode != null && StringUtils2.isNotEmpty(poiQrCode.xcxQrPic)) {
            this.mTitle.setVisibility(View.VISIBLE);
            this.mTitle.setOnTitleChangeListener(new QrStateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTitleChange(QrState qrState) {
                    if (PatchProxy.isSupport(new Object[]{qrState}, this, changeQuickRedirect, false, "4710d12fe3b16e1fd37673b83894c492", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{qrState}, this, changeQuickRedirect, false, "4710d12fe3b16e1fd37673b83894c492");
                    } else if (qrState != PoiQrActivity.this.mQrState) {
                        PoiQrActivity.this.mQrState = qrState;
                        // Reloads from the poiQrCode captured when this listener was created.
                        PoiQrActivity.this.loadQr(poiQrCode);
                    }
                }
            });
        } else if (poiQrCode != null) {
            this.mQrState = QrState.Normal;
        }
        // Example: a code arrives with xcxQrPic empty and qrCodeIconUrl set; mQrState becomes
        // Normal and loadQr fetches the icon URL.
        loadQr(poiQrCode);
    }

    /**
     * When poiQrCode is null or the state is neither Normal nor Small, mUrl keeps its earlier
     * value and that image is fetched again if it is non-empty.
     */
    private void loadQr(PoiQrCode poiQrCode) {
        if (PatchProxy.isSupport(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "a9f34d2e326a8e582f9464874f09d395", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiQrCode}, this, changeQuickRedirect, false, "a9f34d2e326a8e582f9464874f09d395");
            return;
        }
        // The description text follows mQrState even when no image ends up loading.
        this.mTvQrCodeDes.setText(this.mQrState.getTextId());
        if (poiQrCode != null) {
            if (this.mQrState == QrState.Normal) {
                this.mUrl = poiQrCode.qrCodeIconUrl;
            } else if (this.mQrState == QrState.Small) {
                this.mUrl = poiQrCode.xcxQrPic;
            }
        }
        if (!TextUtils.isEmpty(this.mUrl)) {
            // Local copy of the URL being fetched; the callback compares it with the field to spot
            // a result for a URL that is no longer current.
            final String url = this.mUrl;
            // Disk caching is on; the bitmap comes back through the listener below rather than as
            // a return value.
            ImageLoader2.getInstance().with(this).load(url).cacheOnDisk(true).fetch(new ImageLoadConfig.BitmapListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "b5be370c6a9313f8c823962a0387e574", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "b5be370c6a9313f8c823962a0387e574");
                        return;
                    }
                    // Drops stale results. Example: a Small fetch is pending, the user switches to
                    // Normal so mUrl becomes qrCodeIconUrl; when the Small bitmap lands, url
                    // differs from mUrl and it is neither shown nor saved.
                    if (!TextUtils.equals(url, PoiQrActivity.this.mUrl)) {
                        return;
                    }
                    // Stored before the null check, so a null bitmap clears mBitmap and zoom and
                    // save then do nothing until another load succeeds.
                    PoiQrActivity.this.mBitmap = bitmap;
                    if (PoiQrActivity.this.mBitmap != null) {
                        PoiQrActivity.this.mIvQrCode.setImageBitmap(PoiQrActivity.this.mBitmap);
                        PoiQrActivity.this.mTvSaveQrcode.setClickable(true);
                        // keep a file copy so the code can be zoomed and saved to the gallery
                        ImageFileUtils.saveBitmap(PoiQrActivity.this.mBitmap, ImageFileUtils.IMAGE_DIR, PoiQrActivity.this.mUrl);
                    }
                }

                // A failed fetch changes nothing: the previous image, mBitmap and the save
                // button's state stay as they were.
                @Override
                public final void onFailure() {
                }
            });
        }
    }

    /**
     * Opens ImageZoomActivity on the file saved for mUrl, passing its path under the "path" extra;
     * nothing happens until a bitmap has loaded and its file exists.
     */
    @OnClick({R.id.img_qr_code})
    public void zoomQrcode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a4e290090a4f23056befb7dfe7605d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a4e290090a4f23056befb7dfe7605d");
        } else if (this.mBitmap != null && !TextUtils.isEmpty(this.mUrl)) {
            File file = ImageFileUtils.getFile(ImageFileUtils.IMAGE_DIR, this.mUrl);
            if (file != null && file.exists()) {
                Intent intent = new Intent(this, ImageZoomActivity.class);
                intent.putExtra("path", file.getPath());
                startActivity(intent);
            }
        }
    }

    /**
     * Adds the saved file for mUrl to the gallery by having the media scanner index it; it needs
     * the same loaded bitmap and existing file as zoomQrcode.
     */
    @OnClick({R.id.tv_setting_save_qrcode})
    public void saveQrcode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4082e01a2d8ea0725ee04cd6552e6e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4082e01a2d8ea0725ee04cd6552e6e3");
        } else if (this.mBitmap != null && !TextUtils.isEmpty(this.mUrl)) {
            final File file = ImageFileUtils.getFile(ImageFileUtils.IMAGE_DIR, this.mUrl);
            if (file != null && file.exists()) {
                try {
                    // Each save builds its own connection, which scans this save's file and
                    // disconnects once that scan completes.
                    final MediaScannerConnection[] conn = new MediaScannerConnection[1];
                    // The client is built before the connection it must use exists, so it reaches
                    // the connection through this one-slot final array, whose element is filled in
                    // after the anonymous class captures it.
                    conn[0] = new MediaScannerConnection(getApplicationContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onMediaScannerConnected() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "811919a73fcd07789903104232cc7b57", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "811919a73fcd07789903104232cc7b57");
                                return;
                            }
                            // scanFile is only called on a connected scanner; the path is scanned
                            // as image/jpeg.
                            if (conn[0] != null && conn[0].isConnected()) {
                                conn[0].scanFile(file.getAbsolutePath(), "image/jpeg");
                                // The success toast appears as soon as the scan is requested,
                                // before onScanCompleted reports the outcome.
                                ToastUtils2.show(PoiQrActivity.this.getApplicationContext(), "保存成功");
                            }
                        }

                        @Override
                        public final void onScanCompleted(String str, Uri uri) {
                            if (PatchProxy.isSupport(new Object[]{str, uri}, this, changeQuickRedirect, false, "cf55b4ee5fb14cb7e634ead261e35337", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{str, uri}, this, changeQuickRedirect, false, "cf55b4ee5fb14cb7e634ead261e35337");
                                return;
                            }
                            if (conn[0] != null) {
                                conn[0].disconnect();
                            }
                        }
                    });
                    // connect returns before the service is bound; the scan starts in
                    // onMediaScannerConnected.
                    conn[0].connect();
                } catch (Exception e) {
                }
            }
        }
    }

    @OnClick({R.id.right_back})
    public void back() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fe3e90b4607a0b387405e8a2e353b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fe3e90b4607a0b387405e8a2e353b33");
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e01c96db33cd4c5ddb1ecf9e63840181", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e01c96db33cd4c5ddb1ecf9e63840181");
            return;
        }
        super.onDestroy();
        // Releases this activity's reference to the last loaded bitmap.
        this.mBitmap = null;
    }
}
