/*
 * Shows one drawable resource full screen, with no paging or zoom, and closes when the back image
 * is tapped. The resource id arrives as the int extra "imgResID", and onCreate binds the views
 * through ButterKnife before reading it, because the null check on imvPreview depends on that
 * binding having run.
 */
package com.sankuai.wme.wmproduct.exfood.picture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 图片预览页面。不需要滑动和放大缩小，简单实现
 */
public class PicturePreviewActivity extends AppCompatActivity {

    static {
        Paladin.record(-4929935369863756621L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.imv_preview)
    public ImageView imvPreview;
    @BindView(R.id.imv_back)
    public ImageView imvBack;
    /**
     * Drawable resource being shown; 0 means no image was passed.
     */
    public int mImgResId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.aty_picture_preview));
        ButterKnife.bind(this);
        mImgResId = getIntent().getIntExtra("imgResID", 0);
        // A missing extra reads as 0, so the page closes at once rather than passing an invalid id
        // to setImageResource.
        if (mImgResId == 0 || imvPreview == null) {
            finish();
            return;
        }
        imvPreview.setImageResource(mImgResId);
    }

    @OnClick({R.id.imv_back})
    public void onBack(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "961f88b8d994daec3c76cf79cb17039e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "961f88b8d994daec3c76cf79cb17039e");
        } else {
            finish();
        }
    }
}
