/*
 * Shows one logo picture in a zoomable image view and lets the user pick it. onCreate binds the
 * layout and passes the launching intent to handleIntent. handleIntent shows a default drawable,
 * loads the "picUrl" extra over it and remembers that URL. onInitActionBar replaces the bar title
 * with a custom view holding a set-logo text; tapping it returns the remembered URL under "url"
 * with RESULT_OK and closes the screen, but does nothing until a non-empty URL has been stored.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.imageview.TouchImageView;
import com.sankuai.wme.imageloader.ImageLoader2;

public class LogoImageActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 设置的logo来源
     */
    public static final int LOCAL = 0;
    public static final int ONLINE = 1;

    /**
     * URL of the picture on show. Only handleIntent writes it, and the set-logo click reads it;
     * that click treats null and "" alike and ignores the tap.
     */
    private String mPicUrl;
    @BindView(R.id.set_logo)
    public TextView mSetLogo;

    @BindView(R.id.image)
    public TouchImageView mImageView;
    @BindView(R.id.title)
    public TextView mTitle;

    static {
        PaladinResolver.register("e131f41e4865c30b6f6aaafb778741e0");
    }

    @Override


    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If a patch is registered for this method, the call is handed to the patch and the rest
        // of the body is skipped; the same guard opens the other methods and constructors here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e9c862a00c9b79d7db2880a453e5a366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e9c862a00c9b79d7db2880a453e5a366");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_logo_image));
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set; handleIntent then relies on mImageView being bound.
        ButterKnife.bind(this);
        handleIntent(getIntent());
    }

    @Override
    public void onInitActionBar(ActionBar bar) {
        if (PatchProxy.isSupport(new Object[]{bar}, this, changeQuickRedirect, false, "287764375742a50fcb8178f6719cbce5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bar}, this, changeQuickRedirect, false, "287764375742a50fcb8178f6719cbce5");
            return;
        }
        super.onInitActionBar(bar);
        if (bar == null) {
            return;
        }
        bar.setTitle("");
        // Inflated without a parent because the action bar takes it as its custom view further
        // down.
        View view = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.actionbar_upload_set_logo), null);
        // Points mSetLogo at the set-logo text inside the action bar view, replacing the one the
        // binding found in the layout, so the listener sits on the view shown in the bar.
        mSetLogo = (TextView) view.findViewById(R.id.set_logo);
        mSetLogo.setOnClickListener(new View.OnClickListener() {
            @Override


            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "460608c5d9866b8bd261eb70b5ae17dd", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "460608c5d9866b8bd261eb70b5ae17dd");
                    return;
                }
                if (TextUtils.isEmpty(mPicUrl)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("url", mPicUrl);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        bar.setCustomView(view);
        bar.setDisplayShowCustomEnabled(true);
    }

    public void handleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "e39e999f362e99321646efa62619116e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "e39e999f362e99321646efa62619116e");
            return;
        }
        // A null intent leaves nothing to show, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        final String url = intent.getStringExtra("picUrl");

        // The default drawable goes in first so the view is not blank, and it stays alone when no
        // "picUrl" extra is present.
        mImageView.setImageDrawable(getResources().getDrawable(PaladinResolver.resolve(R.drawable.format_img_default)));
        if (url != null) {
            // skipCache(true) makes the loader fetch the picture again rather than reuse a cached
            // copy; the placeholder shows while it loads.
            ImageLoader2.getInstance().with(this).url(url).centerCrop(true)

                    .placeholder(PaladinResolver.resolve(R.drawable.format_img_default)).skipCache(true)
                    .into(mImageView);
            // The URL is stored only here, so a missing extra keeps the set-logo tap inert.
            mPicUrl = url;
        }
    }

}
