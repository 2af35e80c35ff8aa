/*
 * Shows one image in a scrolling full-screen layout on a BaseTitleBackActivity. onCreate sets the
 * content view and finds mScreenPic, which setScreenImageOnClickListener and
 * setScreenImageDrawable then use, so both need onCreate to have run first. getCurrentDrawable
 * returns the last resource id stored by setScreenImageDrawable.
 */
package com.sankuai.wme.baseui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FullScreenScrollPicActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record("c988c4ab6f20bd55be45c5e6862e7afb");
    }

    public ImageView mScreenPic;
    /**
     * Is 0 until setScreenImageDrawable sets it in its own body; a dispatched call leaves it
     * unchanged here.
     */
    public int mCurrentDrawable;

    /**
     * When PatchProxy.isSupport is true, accessDispatch handles the call, and this body skips
     * super.onCreate, the layout and the view lookup.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b89e92171bd51c26ff76f7caef878307", 4611686018427387904L)) {
            super.onCreate(savedInstanceState);
            setContentView(Paladin.trace(R.layout.activiy_full_screen_scroll_pic));
            mScreenPic = findViewById(R.id.screen_pic);
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b89e92171bd51c26ff76f7caef878307");
        }

    }

    public void setScreenImageOnClickListener(View.OnClickListener onClickListener) {
        // Throws NullPointerException if called before onCreate, because mScreenPic is only
        // assigned there.
        if (!PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "b977bc1d402a4dda51d9ed357d16dbd3", 4611686018427387904L)) {
            mScreenPic.setOnClickListener(onClickListener);
        } else {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "b977bc1d402a4dda51d9ed357d16dbd3");
        }

    }

    public void setScreenImageDrawable(int drawableId) {
        if (!PatchProxy.isSupport(new Object[]{drawableId}, this, changeQuickRedirect, false, "6b0c3e5865e96aa8b502bfd64c3bd884", 4611686018427387904L)) {
            mScreenPic.setImageResource(drawableId);
            mCurrentDrawable = drawableId;
        } else {
            PatchProxy.accessDispatch(new Object[]{drawableId}, this, changeQuickRedirect, false, "6b0c3e5865e96aa8b502bfd64c3bd884");
        }

    }

    /**
     * A plain field read, with no PatchProxy check.
     */
    public int getCurrentDrawable() {
        return mCurrentDrawable;
    }
}
