/*
 * A generic scan overlay that reuses LicenseScanMaskView's behaviour and passes kindType up
 * unchanged, changing only the layout and the frame colour.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Title:通用扫描遮罩层UI
 */
public final class UnknownMaskView extends LicenseScanMaskView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-284490713644190948L);
    }

    public UnknownMaskView(FragmentActivity activity, ViewGroup container, RawImagePresenter presenter, int kindType) {
        super(activity, container, presenter, kindType);
    }


    @Override
    public final int getLayoutId() {
        // Swaps in the generic layout; the parent's binding still runs against whatever views it
        // contains.
        return Paladin.trace(R.layout.layout_unknown_scan_mask_view);
    }

    @Override
    public final void bindViews(View rootView) {
        // The parent binding runs first, then animationView's border is set to white, so white is
        // the last border colour set here.
        super.bindViews(rootView);

        //扫框颜色设为白色。

        animationView.setBorderColor(activity.getResources().getColor(R.color.white));
    }
}
