/*
 * Shows one image loaded from the URL in the launching intent and lets the user make it the logo.
 * onCreate inflates the layout, binds the views, reads the intent and creates a LogoUploader with
 * this activity as its listener. The action-bar button calls savePictureUrl, which passes the
 * stored URL and network tag to the uploader unless an upload is already running. The listener
 * methods show progress or a failure toast, and on completion report success to the caller and
 * close the screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.ToastUtils;

/**
 * Screen that previews one logo image and, from an action-bar button, uploads its URL as the logo.
 * It receives the upload callbacks from LogoUploader.
 */
public class LogoImageActivity extends BaseTitleBackActivity implements LogoUploader.LogoUploadListener {
    public static final int LOCAL = 0;
    public static final int ONLINE = 1;
    /**
     * Shared by every PatchProxy check in this class and its nested and anonymous classes' own
     * copies decide redirection for them separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate with this activity as its listener; savePictureUrl reads its loading state
     * and starts uploads through it.
     */
    public LogoUploader mLoader;
    @InjectView(R.id.image)
    public TouchImageView mImageView;
    @InjectView(R.id.set_logo)
    public TextView mSetLogo;
    @InjectView(R.id.title)
    public TextView mTitle;
    /**
     * URL of the shown picture, sent to the uploader; it keeps its initial value when the intent
     * has no picUrl extra.
     */
    private String mPicUrl;
    /**
     * Network tag taken once at construction and passed with every upload.
     */
    private String mTag;

    public LogoImageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8024aad5d2d7b5dc1b5b5bd63afbbdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8024aad5d2d7b5dc1b5b5bd63afbbdd", new Class[0], Void.TYPE);
            return;
        }
        // When PatchProxy redirects the constructor, the return above leaves both fields unset.
        this.mPicUrl = "";
        this.mTag = getNetWorkTag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1cf0983fa0c81a210716716b12b21392", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1cf0983fa0c81a210716716b12b21392", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_image);
        // Must follow setContentView, because injection looks the three ids up in the inflated
        // layout, and must precede handleIntent, which uses mImageView.
        ButterKnife.inject(this);
        handleIntent(getIntent());
        // finish() inside handleIntent does not end onCreate, so the uploader is still created
        // when the intent is null.
        this.mLoader = new LogoUploader();
        this.mLoader.listener = this;
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "6efd892d0376c4493812a07a18ed68aa", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "6efd892d0376c4493812a07a18ed68aa", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        super.onInitActionBar(actionBar);
        if (actionBar != null) {
            actionBar.setTitle("");
            View action = LayoutInflater.from(this).inflate(R.layout.actionbar_upload_set_logo, null);
            // Replaces the mSetLogo reference bound by ButterKnife with the button inside the
            // inflated action-bar view, so later uses of mSetLogo refer to this one.
            this.mSetLogo = (TextView) action.findViewById(R.id.set_logo);
            this.mSetLogo.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e88bdef7c5d1a899071b4ac2eec107b3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e88bdef7c5d1a899071b4ac2eec107b3", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Clicks go through savePictureUrl, which refuses to start a second upload
                        // while one is running.
                        LogoImageActivity.this.savePictureUrl();
                    }
                }
            });
            actionBar.setCustomView(action);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }

    private void savePictureUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5110649f4131782cb63979ebc67973e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5110649f4131782cb63979ebc67973e0", new Class[0], Void.TYPE);
        } else if (this.mLoader.isLoading()) {
            ToastUtils.show(this, getString(R.string.logo_set_try_later));
        } else {
            this.mLoader.upload(this.mPicUrl, this.mTag);
        }
    }

    /**
     * Shows the default drawable at once, then asks the shared Volley loader for picUrl; the
     * listener swaps in the bitmap when it arrives. A null intent closes the screen, and a missing
     * extra leaves the placeholder shown and mPicUrl unchanged.
     */
    public void handleIntent(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "bb0fa9612ff72a549524cfd7bdf857e2", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "bb0fa9612ff72a549524cfd7bdf857e2", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent == null) {
            finish();
        } else {
            String picUrl = intent.getStringExtra("picUrl");
            this.mImageView.setImageDrawable(getResources().getDrawable(R.drawable.format_img_default));
            // The constructor takes the error id before the default id; here both are the same
            // drawable, so loading and failure look alike.
            LogoImageListener listener = new LogoImageListener(this.mImageView, R.drawable.format_img_default, R.drawable.format_img_default);
            if (picUrl != null) {
                VolleyImageLoader.getImageLoader().get(picUrl, listener);
                // Stored only when a URL was given, so the uploaded URL always matches the one
                // requested for display.
                this.mPicUrl = picUrl;
            }
        }
    }

    @Override
    public void onLoadCompelete() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e98dcd954b465d4e66640f7bf2ce8981", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e98dcd954b465d4e66640f7bf2ce8981", new Class[0], Void.TYPE);
            return;
        }
        ToastUtils.show(this, getString(R.string.logo_set_success));
        // -1 is Activity.RESULT_OK, so the starting screen receives a success result once this one
        // finishes.
        setResult(-1);
        EventTracker.track("30000267", "logo_upload_success", "", "1");
        finish();
    }

    public void onLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e585131cabf837523887951bc601685d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e585131cabf837523887951bc601685d", new Class[0], Void.TYPE);
        } else {
            // Shows the base activity's progress display with the uploading message.
            showProgress(getString(R.string.logo_uploading));
        }
    }

    @Override
    public void onLoadFailed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12788344a309175980aaa8f036e0b191", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12788344a309175980aaa8f036e0b191", new Class[0], Void.TYPE);
        } else {
            // Failure only shows a toast; the screen stays open so the user can press the button
            // again.
            ToastUtils.show(this, getString(R.string.logo_set_failed));
        }
    }

    /**
     * Volley image callback bound to one ImageView: it shows the bitmap when present, otherwise
     * falls back to the default or error resource, where an id of 0 means no fallback and the
     * current image is left as is.
     */
    private static class LogoImageListener implements ImageLoader.ImageListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int mDefaultImageResId;
        private int mErrorImageResId;
        private ImageView mImageView;

        public LogoImageListener(ImageView imageView, int errorImageResId, int defaultImageResId) {
            if (PatchProxy.isSupport(new Object[]{imageView, new Integer(errorImageResId), new Integer(defaultImageResId)}, this, changeQuickRedirect, false, "a23f1593926805bf8f351d5e65c15d47", 4611686018427387904L, new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageView, new Integer(errorImageResId), new Integer(defaultImageResId)}, this, changeQuickRedirect, false, "a23f1593926805bf8f351d5e65c15d47", new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.mDefaultImageResId = defaultImageResId;
            this.mErrorImageResId = errorImageResId;
            this.mImageView = imageView;
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer imageContainer, boolean z) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{imageContainer, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4c6ccbfa2f7738c77f21b97b464a8b36", 4611686018427387904L, new Class[]{ImageLoader.ImageContainer.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageContainer, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4c6ccbfa2f7738c77f21b97b464a8b36", new Class[]{ImageLoader.ImageContainer.class, Boolean.TYPE}, Void.TYPE);
            } else if (imageContainer.getBitmap() != null) {
                this.mImageView.setImageBitmap(imageContainer.getBitmap());
            } else if (this.mDefaultImageResId != 0) {
                this.mImageView.setImageResource(this.mDefaultImageResId);
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "a17c38fad71450e563491d74e9c9612a", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "a17c38fad71450e563491d74e9c9612a", new Class[]{VolleyError.class}, Void.TYPE);
            } else if (this.mErrorImageResId != 0) {
                this.mImageView.setImageResource(this.mErrorImageResId);
            }
        }
    }
}
