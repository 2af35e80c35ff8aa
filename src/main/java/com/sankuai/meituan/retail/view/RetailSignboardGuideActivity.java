/*
 * Shows a signboard guide screen and drives a picture flow. A tap on either poster view opens the
 * picture picker, and the chosen image's file path is routed to the signboard clip screen. A
 * successful clip moves on to the signboard list and closes this screen. Another tap opens a web
 * page whose address comes from SignUrlProvider, and a back view closes the screen. onCreate binds
 * views and picks which poster to show by screen height, onStart re-applies window UI flags, and
 * request codes 1000 and 1001 tie each launched screen to its branch in onActivityResult.
 */
package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.SignUrlProvider;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.picture.PictureSelector;
import com.sankuai.wme.picture.PictureUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.ToastUtils;

import pnf.this_.object.does.not.Exist;

public class RetailSignboardGuideActivity extends AppCompatActivity {
    /**
     * Same value as the literal 1001 that is passed to navigateForResult and matched in
     * onActivityResult for the clip screen's result.
     */
    public static final int CLIP_PICTURE_REQUEST_CODE = 1001;
    /**
     * Same value as the 1280 threshold compared with the screen height in onCreate.
     */
    private static final int MIN_HEIGHT = 1280;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so the binding class can assign it directly; that class casts it to FrameLayout and
     * routes its clicks to onViewClicked.
     */
    @BindView(R.id.tv_total_amount)
    public FrameLayout mPosterAdd1;
    /**
     * Also assigned by the binding class, which casts it to Button and routes its clicks to the
     * same onViewClicked handler.
     */
    @BindView(R.id.tv_online_count)
    public Button mPosterAdd2;

    public RetailSignboardGuideActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37bd98ae4462fc205d4c9a0abf02663a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37bd98ae4462fc205d4c9a0abf02663a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9710034f9fbeb372a390817f03c25453", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9710034f9fbeb372a390817f03c25453", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.retail.R.layout.retail_activity_shop_signboard_guide);
        // Must follow setContentView, because ButterKnife searches the views that call inflates
        // and fills the poster fields that the height check below dereferences.
        ButterKnife.bind(this);
        // Exactly one poster view stays visible. A height of 1920 shows mPosterAdd1 and hides
        // mPosterAdd2, 1184 does the reverse, and 1280 itself counts as tall.
        if (DensityUtils.getScreenHeight(this) >= 1280) {
            this.mPosterAdd1.setVisibility(View.VISIBLE);
            this.mPosterAdd2.setVisibility(View.GONE);
            return;
        }
        this.mPosterAdd1.setVisibility(View.GONE);
        this.mPosterAdd2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "378cc224c757c42f61cc3e6c58d5422e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "378cc224c757c42f61cc3e6c58d5422e", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start rather than once in onCreate, so the flags are set again each time
        // the screen comes back into view.
        setSystemUiVisibility();
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a6ed91d61fb5f0efc8da77c27e12503", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a6ed91d61fb5f0efc8da77c27e12503", new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    private void setSystemUiVisibility() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "104174bae384b9b80144429d57db7b6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "104174bae384b9b80144429d57db7b6b", new Class[0], Void.TYPE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
    }

    @OnClick({2131690415})
    public void gotoGoodCase() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a763b19959fffa67567147cc7f4a4b53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a763b19959fffa67567147cc7f4a4b53", new Class[0], Void.TYPE);
            return;
        }
        String signUrl = SignUrlProvider.getInstance().getSignUrl();
        // The request is built before the URL is checked, but it is navigated only when the URL is
        // non-empty.
        RouteRequest gotoRequset = Router.getInstance().build("/web");
        // With a null or empty URL nothing opens: debug builds show a toast and other builds do
        // nothing.
        if (!TextUtils.isEmpty(signUrl)) {
            gotoRequset.withString("url", signUrl);
            gotoRequset.withInt("exit_type", 0);
            gotoRequset.navigate(this);
        } else if (AppEnv.isDebug()) {
            ToastUtils.show(AppEnv.getContext(), "signUrl is null");
        }
    }

    @OnClick({2131690388, 2131690389})
    public void onViewClicked(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "064a265d768279da757f52c869e53137", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "064a265d768279da757f52c869e53137", new Class[]{View.class}, Void.TYPE);
        } else {
            // Both poster views share this handler and the clicked view does not change the
            // outcome; request code 1000 sends the picked image to the first branch of
            // onActivityResult.
            PictureSelector.selectPicture(this, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2f2670896e84875af7a28d7b20229436", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2f2670896e84875af7a28d7b20229436", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results from the picker or the clip
        // screen are ignored.
        if (resultCode == -1) {
            if (requestCode == 1000) {
                // Only a null Intent gets the error toast; a null Uri or an empty resolved path
                // ends the flow without feedback.
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Holds the file path string resolved from the Uri, which the clip screen
                        // receives under key_clip_bitmap with request code 1001.
                        String bitmap = PictureUtils.getPath(this, uri);
                        if (!TextUtils.isEmpty(bitmap)) {
                            Router.getInstance().build("/retail/shopDecoration/signboardClip").withString("key_clip_bitmap", bitmap).navigateForResult(this, 1001);
                        }
                    }
                } else {
                    showSelectPictureErrorToast();
                }
            } else if (1001 == requestCode) {
                Router.getInstance().build("/retail/shopDecoration/signboardList").navigate(this);
                finish();
            }
        }
    }

    private void showSelectPictureErrorToast() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c41f842b6b48d9f4c2f670cf0171f77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c41f842b6b48d9f4c2f670cf0171f77", new Class[0], Void.TYPE);
        } else {
            // Shows the message from a string resource; it is reached only when the picker returns
            // success with no Intent.
            ToastUtils.showResource(com.sankuai.meituan.retail.R.string.retail_signboard_select_picture_error);
        }
    }

    @OnClick({2131690382})
    public void onBackClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a8f50304cc4d88247a46fa5eb05caa9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a8f50304cc4d88247a46fa5eb05caa9", new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }
}
