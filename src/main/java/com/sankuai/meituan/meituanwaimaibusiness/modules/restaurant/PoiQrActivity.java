/*
 * Shows the store's QR code image, lets the user open it full-screen, and registers the cached
 * image file with the media scanner. On each start, init reads PoiInfo from PersistenceManager and
 * shows the title switcher only when PoiInfo.xcxQrPic is a valid URL. It then calls loadQr, which
 * picks a URL by mQrState and asks Volley's image loader for it. The shared imageListener keeps
 * only responses for the current mUrl, stores the bitmap in mBitmap and writes it to the file
 * cache with the URL as key. zoomQrcode and saveQrcode read that cache file by the same key, so
 * both do nothing until a bitmap has arrived.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.PoiQrTitleView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.QrState;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.QrStateListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.ImageZoomActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.io.File;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlUtils;

public class PoiQrActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single listener shared by every loadQr request; it reads mUrl at the moment each response
     * arrives, not when the request was made.
     */
    private ImageListener imageListener;

    /**
     * Last QR bitmap received for mUrl. It is null until a load succeeds and again after
     * onDestroy; zoomQrcode and saveQrcode check it before acting.
     */
    private Bitmap mBitmap;
    /**
     * URL of the QR image currently wanted; also the key under which the bitmap is written to and
     * read from the image file cache.
     */
    private String mUrl;
    @InjectView(R.id.img_qr_code)
    public ImageView mIvQrCode;
    @InjectView(R.id.ll_title)
    public PoiQrTitleView mTitle;
    @InjectView(R.id.tv_setting_save_qrcode)
    public TextView mTvSaveQrcode;
    @InjectView(R.id.tv_qrcode_desc)
    public TextView mTvQrCodeDes;
    /**
     * Which QR variant is shown. It is set to Normal on the first init and changed only by the
     * title listener, so it survives later onStart calls.
     */
    private QrState mQrState;

    public PoiQrActivity() {
        // When a patch is installed for the constructor, PatchProxy runs it and the listener below
        // is never created.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22c28167f455b1da95578c52901d477d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22c28167f455b1da95578c52901d477d", new Class[0], Void.TYPE);
            return;
        }
        this.imageListener = new ImageListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response, new Byte((byte) (isImmediate ? 1 : 0))}, this, changeQuickRedirect, false, "4e80868dd9595b222d845d6fc411394b", 4611686018427387904L, new Class[]{ImageContainer.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response, new Byte((byte) (isImmediate ? 1 : 0))}, this, changeQuickRedirect, false, "4e80868dd9595b222d845d6fc411394b", new Class[]{ImageContainer.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Drops responses for a URL that is no longer current. For example, a Normal image
                // arriving after the user switched to Small cannot overwrite the newer code.
                if (!TextUtils.equals(response.getRequestUrl(), PoiQrActivity.this.mUrl)) {
                    return;
                }
                PoiQrActivity.this.mBitmap = response.getBitmap();
                // Volley may answer first with a container holding no bitmap, such as an immediate
                // callback for an uncached image, so only a real bitmap updates the view.
                if (PoiQrActivity.this.mBitmap != null) {
                    PoiQrActivity.this.mIvQrCode.setImageBitmap(PoiQrActivity.this.mBitmap);
                    // Saving is enabled only at this point, matching onCreate, which disables it
                    // until a bitmap exists.
                    PoiQrActivity.this.mTvSaveQrcode.setClickable(true);
                    // The URL is the file key; zoomQrcode and saveQrcode call getCacheFile with
                    // the same directory and URL to find this file.
                    FileUtil2.saveBitmapByKey(PoiQrActivity.this.mBitmap, FileUtil2.IMAGE_DIR, PoiQrActivity.this.mUrl);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ca45159f8674679076c7197c9bc8f9a1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ca45159f8674679076c7197c9bc8f9a1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_qr);
        // Binds the annotated views. It must follow setContentView, since the views are looked up
        // in that layout, and must precede the use of mTvSaveQrcode on the next line.
        ButterKnife.inject(this);
        this.mTvSaveQrcode.setClickable(false);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d6d5e58de323ab8c116d9495ae9307b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d6d5e58de323ab8c116d9495ae9307b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, so the QR is requested again each time the activity becomes
        // visible.
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4fa0e39f5f75bc06c1e6537e1192ff4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4fa0e39f5f75bc06c1e6537e1192ff4", new Class[0], Void.TYPE);
            return;
        }
        if (this.mQrState == null) {
            this.mQrState = QrState.Normal;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        // The switcher appears only when the Small variant has a usable URL; otherwise nothing
        // here can change mQrState.
        if (poiInfo != null && UrlUtils.isValidUrl(poiInfo.xcxQrPic)) {
            this.mTitle.setVisibility(View.VISIBLE);
            this.mTitle.setOnTitleChangeListener(new QrStateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTitleChange(QrState state) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "bf59a5f18200a848db90b289cae14334", 4611686018427387904L, new Class[]{QrState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "bf59a5f18200a848db90b289cae14334", new Class[]{QrState.class}, Void.TYPE);
                    } else if (state != PoiQrActivity.this.mQrState) {
                        PoiQrActivity.this.mQrState = state;
                        PoiQrActivity.this.loadQr();
                    }
                }
            });
        }
        // Loads the current variant whether or not the switcher is shown.
        loadQr();
    }

    private void loadQr() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fcef1f4cba1049c83c12fe97ad767de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fcef1f4cba1049c83c12fe97ad767de", new Class[0], Void.TYPE);
            return;
        }
        // The description is updated before the URL lookup, so it follows the selected variant
        // even when no image is requested.
        this.mTvQrCodeDes.setText(this.mQrState.getTextId());
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        // If PoiInfo is missing, mUrl keeps its previous value, so the last requested image is
        // fetched again.
        if (poiInfo != null) {
            if (this.mQrState == QrState.Normal) {
                this.mUrl = poiInfo.qrCodeIconUrl;
            } else if (this.mQrState == QrState.Small) {
                this.mUrl = poiInfo.xcxQrPic;
            }
        }
        // A null or empty URL skips the request, leaving the previous image and mBitmap in place.
        if (!TextUtils.isEmpty(this.mUrl)) {
            VolleyImageLoader.getImageLoader().get(this.mUrl, this.imageListener);
        }
    }

    @OnClick({2131690122})
    public void zoomQrcode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8327244a4a40024a3fc64e30927f2dd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8327244a4a40024a3fc64e30927f2dd7", new Class[0], Void.TYPE);
        } else if (this.mBitmap != null && !TextUtils.isEmpty(this.mUrl)) {
            File file = FileUtil2.getCacheFile(FileUtil2.IMAGE_DIR, this.mUrl);
            // If the cache write did not happen or the file was removed, the tap does nothing.
            if (file != null && file.exists()) {
                Intent intent = new Intent(this, ImageZoomActivity.class);
                intent.putExtra("path", file.getPath());
                startActivity(intent);
            }
        }
    }

    @OnClick({2131690123})
    public void saveQrcode() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f09cf98f0cb49f8600b52f6dd893da84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f09cf98f0cb49f8600b52f6dd893da84", new Class[0], Void.TYPE);
        } else if (this.mBitmap != null && !TextUtils.isEmpty(this.mUrl)) {
            // Saving means asking the media scanner to index the file already cached by the image
            // listener; no new file is written here.
            final File file = FileUtil2.getCacheFile(FileUtil2.IMAGE_DIR, this.mUrl);
            if (file != null && file.exists()) {
                try {
                    // Each tap builds its own connection, so a scan not yet completed keeps its
                    // file and a later tap's file is scanned too.
                    final MediaScannerConnection[] conn = new MediaScannerConnection[1];
                    // The client needs the connection it belongs to, so the reference lives in a
                    // one-element final array that is filled right after construction.
                    conn[0] = new MediaScannerConnection(getApplicationContext(), new MediaScannerConnectionClient() {
                        private static final String IMAGE_TYPE = "image/jpeg";
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onMediaScannerConnected() {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81b3f9d2381dd21bd5abd68352ed85c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81b3f9d2381dd21bd5abd68352ed85c1", new Class[0], Void.TYPE);
                            } else if (conn[0] != null && conn[0].isConnected()) {
                                conn[0].scanFile(file.getAbsolutePath(), IMAGE_TYPE);
                                // The toast is shown as soon as the scan is requested, before
                                // onScanCompleted reports the result.
                                ToastUtils.showToast(PoiQrActivity.this.getApplicationContext(), "保存成功");
                            }
                        }

                        @Override
                        public final void onScanCompleted(String path, Uri uri) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{path, uri}, this, changeQuickRedirect, false, "9847ab0785212ead1714bc5b300fe64c", 4611686018427387904L, new Class[]{String.class, Uri.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{path, uri}, this, changeQuickRedirect, false, "9847ab0785212ead1714bc5b300fe64c", new Class[]{String.class, Uri.class}, Void.TYPE);
                                return;
                            }
                            // Disconnects this save's connection once its scan completes.
                            if (conn[0] != null) {
                                conn[0].disconnect();
                            }
                        }
                    });
                    // Connecting is asynchronous; onMediaScannerConnected runs later and starts
                    // the scan.
                    conn[0].connect();
                } catch (Exception e) {
                    new StringBuilder("msg: ").append(e.getMessage());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abc0b7f4aba6d1d3bf42aae76a26124a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abc0b7f4aba6d1d3bf42aae76a26124a", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Releases the activity's hold on the last QR bitmap.
        this.mBitmap = null;
    }
}
