/*
 * Activity that shows a WeChat scan-to-login QR code and updates itself from the login presenter's
 * callbacks. onCreate applies the business theme, inflates the layout, binds the image, status
 * icon and tips views, and builds a loading dialog. Only then does it create the presenter with
 * this activity as its view, so the views and dialog already exist when a callback arrives. The
 * presenter drives the screen through showLoading and hideLoading, onAuthGotQrcode (decode and
 * show the QR image), onQrcodeScanned (mark it scanned) and onAuthFinish (stop auth, hand the code
 * on, close). Pause and destroy events are forwarded to the presenter.
 */
package com.meituan.epassport.libcore.modules.wxloginbyscan;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.thirdparty.wxapi.WXEntryUtil;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

public class EPassportWXScanLoginActivity extends AppCompatActivity implements
        IEPassportWXScanLoginView {
    /**
     * Patch hook checked at the top of each method below: when PatchProxy.isSupport reports a
     * patch, accessDispatch runs in place of the method body, which then returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView scanImage;
    /**
     * Assigned last in onCreate, which is why onPause, onDestroy and onAuthFinish null-check it
     * before use.
     */
    private IEPassportWXScanLoginPresenter loginPresenter;
    /**
     * Built once in initDialog; after that, showProgress is the only code that shows or dismisses
     * it.
     */
    private ProgressDialog progressDialog;
    private ImageView scanStatusIcon;
    private TextView tipsView;

    static {
        Paladin.record("2f8da407c74dbfbc31238d4547848888");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, "8bd658a023b28cff701cc8023b08e97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    false, "8bd658a023b28cff701cc8023b08e97f");
            return;
        }
        super.onCreate(savedInstanceState);
        // A theme id of -1 leaves the manifest theme in place. setTheme runs before setContentView
        // so that the inflated views pick up the theme.
        if(BizThemeManager.THEME.getThemeId() != -1) {
            setTheme(BizThemeManager.THEME.getThemeId());
        }
        // AppCompat needs window features requested before content is added, so this call must
        // stay ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_wx_scan_login_layout));
        initView();
        initDialog();
        // Created after initView and initDialog, so any callback it triggers finds the views and
        // the dialog ready.
        loginPresenter = new EPassportWXScanLoginPresenter(this);
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "79ad00bc5b22a304c043362e7ce63644", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "79ad00bc5b22a304c043362e7ce63644");
            return;
        }
        scanImage = findViewById(R.id.wx_scan_image);
        SimpleActionBar actionBar = findViewById(R.id.scan_action_bar);
        // The action bar's left image acts as a back button and closes this screen.
        actionBar.setLeftImage(view -> {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                    "a8eda8e44db2fdce04170309dfcf2199", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                        "a8eda8e44db2fdce04170309dfcf2199");
                return;
            }

            // If the activity is already finishing, the click is ignored rather than calling
            // finish a second time.
            if (LifecycleUtils.isActivityFinish(EPassportWXScanLoginActivity.this)) {
                return;
            }

            finish();
        });
        scanStatusIcon = findViewById(R.id.scan_status_icon);
        tipsView = findViewById(R.id.scan_tips);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "cec1b81ebbc4c0cfa3321517da4093d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "cec1b81ebbc4c0cfa3321517da4093d2");
            return;
        }

        super.onPause();

        // The pause is forwarded only once the presenter exists.
        if (loginPresenter != null) {
            loginPresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4d21ab29bf066f81ef4a7cdeb33cbfc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4d21ab29bf066f81ef4a7cdeb33cbfc7");
            return;
        }

        // The framework teardown runs first, and then the presenter gets its own onDestroy.
        super.onDestroy();

        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "009f73ed7e99c4253348d7e5b34b76a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "009f73ed7e99c4253348d7e5b34b76a1");
            return;
        }

        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "352f38862a99bf039dd853c41b16e5ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "352f38862a99bf039dd853c41b16e5ba");
            return;
        }

        showProgress(false);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void onAuthGotQrcode(String status, byte[] imgBuf) {
        if (PatchProxy.isSupport(new Object[]{status, imgBuf}, this, changeQuickRedirect,
                false, "51736e4a63cd30fd4f0dcfefdbc62c06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status, imgBuf}, this, changeQuickRedirect,
                    false, "51736e4a63cd30fd4f0dcfefdbc62c06");
            return;
        }

        // The arrival of the QR image ends the loading state.
        hideLoading();
        // A fresh default Options object sends the decode down the options branch. A null or
        // undecodable buffer gives a null bitmap, so the image view is made visible but stays
        // empty.
        Bitmap bmp = getPicFromBytes(imgBuf, new BitmapFactory.Options());
        scanImage.setVisibility(View.VISIBLE);
        scanImage.setImageBitmap(bmp);
        tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onQrcodeScanned() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7fb04237c1de5a1b88ea9e14ef1cd8da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7fb04237c1de5a1b88ea9e14ef1cd8da");
            return;
        }

        // The toast and the new tip text mark the scan, and the status icon is revealed. The QR
        // image stays on screen.
        Toast.makeText(this, "扫码成功", Toast.LENGTH_SHORT).show();
        tipsView.setText("微信扫描二维码成功");
        scanStatusIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthFinish(OAuthErrCode oAuthErrCode, String authCode) {
        if (PatchProxy.isSupport(new Object[]{oAuthErrCode, authCode}, this, changeQuickRedirect,
                false, "e4ace95239f5c0f51a037e5b5a0d6e0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oAuthErrCode, authCode}, this,
                    changeQuickRedirect, false, "e4ace95239f5c0f51a037e5b5a0d6e0f");
            return;
        }

        // Auth is stopped before the code is handed to WXEntryUtil and the activity closes.
        // authCode is forwarded as given, whatever oAuthErrCode holds.
        if (loginPresenter != null) {
            loginPresenter.stopAuth();
        }
        WXEntryUtil.wxAuthFinish(this, authCode);
        finish();
    }

    @Override
    public void getWXCodeFail() {

    }

    /**
     * Returns null for null bytes. With null opts it uses the overload without options. A
     * zero-length or corrupt array still goes to BitmapFactory, which returns null for data it
     * cannot decode.
     */
    private Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        if(PatchProxy.isSupport(new Object[]{bytes,opts}, this, changeQuickRedirect
                , false, "9a78bae2ca2476f207e09f07039689fd",4611686018427387904L)){
            // When patched, the result comes from the dispatch and is cast back to Bitmap.
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bytes,opts}, this, changeQuickRedirect
                    , false, "9a78bae2ca2476f207e09f07039689fd");
        }

        if (bytes != null) {
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }
        return null;
    }

    private void initDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5dc56b9234267326ace09791bb949873", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5dc56b9234267326ace09791bb949873");
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // The back key can cancel the dialog, but touches outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.epassport_dialog_loading));
    }

    private void showProgress(boolean show) {
        // The boolean is boxed as a Byte for the patch argument array: true becomes 1 and false
        // becomes 0.
        Object[] args = {new Byte(show ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "86b6bb6fcc0817c642baf917457d5e9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "86b6bb6fcc0817c642baf917457d5e9a");
            return;
        }

        // Once the activity is finishing, the dialog is neither shown nor dismissed, so late
        // presenter callbacks leave the window alone.
        if (isFinishing()) {
            return;
        }
        // The isShowing checks make repeated calls no-ops. For example, two showLoading calls show
        // the dialog once, and hideLoading with no dialog visible does nothing.
        if (show && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!show && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
