/*
 * A single-line notice banner: it inflates a layout with an icon, a title, a scrolling content
 * line and an action, and bind fills these from one notice item. bind hides the whole view for a
 * null item. Otherwise it shows the view and, when the item's id differs from the held notice,
 * loads the category icon, sets the title and content and wires the action to open the item's
 * link, report the click and ask the listener to dismiss.
 */
package com.sankuai.meituan.retail.common.notice.view.tip;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.notice.NoticeReporter;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.wme.baseui.MarqueeTextView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.router.RouterHelper;

public class NoticeTipView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatImageView iconView;
    public TextView titleView;
    public TextView actionView;
    public MarqueeTextView contentView;
    public NoticeBean.NoticeItem notice;

    static {
        Paladin.record(5604098800078499952L);
    }

    public NoticeTipView(Context context) {
        this(context, null);
    }

    public NoticeTipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All three constructors end here, so inflation and view lookup happen once per instance; if
     * PatchProxy takes the call, it returns before inflating and the view fields stay null.
     */
    public NoticeTipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fcc28238db009b6e9a41acbb3188518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fcc28238db009b6e9a41acbb3188518");
            return;
        }
        // The layout is attached with this view as its parent, so the lookups below must follow
        // it; an id missing from that layout leaves its field null.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_common_notice_single_tip_layout), this);
        this.iconView = (AppCompatImageView) findViewById(R.id.icon);
        this.titleView = (TextView) findViewById(R.id.title);
        this.actionView = (TextView) findViewById(R.id.action);
        this.contentView = (MarqueeTextView) findViewById(R.id.content);
    }

    /**
     * Repeats the constructor's inflation and lookups; calling it on an already built view would
     * inflate the layout a second time into this same container.
     */
    private void initViews(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fcc28238db009b6e9a41acbb3188518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fcc28238db009b6e9a41acbb3188518");
            return;
        }
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_common_notice_single_tip_layout), this);
        this.iconView = (AppCompatImageView) findViewById(R.id.icon);
        this.titleView = (TextView) findViewById(R.id.title);
        this.actionView = (TextView) findViewById(R.id.action);
        this.contentView = (MarqueeTextView) findViewById(R.id.content);
    }

    public final void bind(int i, NoticeBean.NoticeItem noticeItem, NoticeMultiTip.TipClickListener tipClickListener) {
        Object[] objArr = {new Integer(i), noticeItem, tipClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1917ab3537d89a7d34cbdb430804072", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1917ab3537d89a7d34cbdb430804072");
        } else if (noticeItem == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Rebinding an item with the same id as the held notice leaves the icon, listener and
            // text as they are; only the visibility set above is refreshed.
            if (this.notice == null || this.notice.id != noticeItem.id) {
                // Without a category URL the icon is removed from layout; otherwise it loads with
                // a fade-in, a placeholder until loading finishes, a RoundedBitmapTransform built
                // with 2, and center cropping.
                if (TextUtils.isEmpty(noticeItem.categoryUrl)) {
                    this.iconView.setVisibility(View.GONE);
                } else {
                    this.iconView.setVisibility(View.VISIBLE);
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = getContext();
                    ImageConfig.Builder urlBuilder = builder.load(noticeItem.categoryUrl);
                    urlBuilder.fadeIn = true;
                    urlBuilder.placeholderResId = Paladin.trace(R.drawable.img_defalut);
                    ImageConfig.Builder transformBuilder = urlBuilder.transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)});
                    transformBuilder.centerCrop = true;
                    transformBuilder.into(this.iconView);
                }
                // The listener captures this call's position, item and callback, so a later bind
                // with another id replaces it; a click does nothing when the item's link field is
                // empty.
                this.actionView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        String context = noticeItem.context;
                        if (!TextUtils.isEmpty(context)) {
                            // On a click the steps run in this order: open the link through the
                            // router, report the click with the position and id passed to bind,
                            // then ask the listener to dismiss the tip.
                            RouterHelper.openUrl(NoticeTipView.this.getContext(), context, "", true);
                            NoticeReporter.reportPopupClicked(i, noticeItem.id);
                            tipClickListener.onDismiss();
                        }
                    }
                });
                // An empty or null category name hides the title view rather than leaving blank
                // text.
                if (!TextUtils.isEmpty(noticeItem.categoryName)) {
                    this.titleView.setText(noticeItem.categoryName);
                    this.titleView.setVisibility(View.VISIBLE);
                } else {
                    this.titleView.setVisibility(View.GONE);
                }
                this.contentView.setText(noticeItem.title);
            }
        }
    }
}
