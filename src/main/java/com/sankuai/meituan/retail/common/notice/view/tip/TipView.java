/*
 * An expandable notice row: bind joins a bold category name and the title into one content line,
 * loads the category icon and wires the action to open the item's link. After layout, a posted
 * task measures how much text fits on the first line. Text that fits shows the action directly;
 * longer text is cut to one line and gets an expand area whose clicks call toggleExpanded. The
 * expanded flag and the notice field are the state shared by bind, the posted task and the toggle.
 */
package com.sankuai.meituan.retail.common.notice.view.tip;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.StyleSpan;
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
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.router.RouterHelper;

public class TipView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false and is flipped only by toggleExpanded; bind does not reset it.
     */
    public boolean expanded;
    public AppCompatImageView expandIconView;
    public View expandAreaView;
    public TextView actionBlockView;
    public TextView actionView;
    public TextView contentView;
    public AppCompatImageView iconView;
    /**
     * Set only inside the task that bind posts, after measuring, so a second bind of the same item
     * before that task runs still redoes the full binding.
     */
    public NoticeBean.NoticeItem notice;

    static {
        Paladin.record(9185232922478728735L);
    }

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.expanded = false;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_common_notice_multy_tip_layout), this);
        this.iconView = (AppCompatImageView) findViewById(R.id.icon);
        this.expandIconView = (AppCompatImageView) findViewById(R.id.expand);
        this.expandAreaView = findViewById(R.id.expand_area);
        this.actionView = (TextView) findViewById(R.id.action);
        this.contentView = (TextView) findViewById(R.id.content);
        this.actionBlockView = (TextView) findViewById(R.id.action_block);
    }

    private void bind(int i, NoticeBean.NoticeItem noticeItem) {
        CharSequence text;
        Object[] objArr = {new Integer(i), noticeItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27f12f4396e9ae673f0ec1ee80205cb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27f12f4396e9ae673f0ec1ee80205cb9");
        } else if (noticeItem == null) {
            setVisibility(View.GONE);
        } else {
            if (this.notice == null || this.notice.id != noticeItem.id) {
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
                // The action click opens the item's link field through the router and reports the
                // click with bind's position and id. It does nothing for an empty link and does
                // not dismiss the row.
                this.actionView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        String context = noticeItem.context;
                        if (!TextUtils.isEmpty(context)) {
                            RouterHelper.openUrl(TipView.this.getContext(), context, "", true);
                            NoticeReporter.reportPopupClicked(i, noticeItem.id);
                        }
                    }
                });
                // With a category name, the text becomes name, space, title, and a StyleSpan of
                // style 1 (bold) covers only the name: for "Sale" and "ends today" the text is
                // "Sale ends today", with characters 0 to 3 bold. Flag 33 keeps the span from
                // growing when text is inserted at its edges.
                if (!TextUtils.isEmpty(noticeItem.categoryName)) {
                    SpannableString spannableString = new SpannableString(noticeItem.categoryName + " " + noticeItem.title);
                    spannableString.setSpan(new StyleSpan(1), 0, noticeItem.categoryName.length(), 33);
                    text = spannableString;
                } else {
                    text = noticeItem.title;
                }
                this.contentView.setText(text);
                final CharSequence charSequence = text;
                // Measuring is posted to run later on the UI thread; by then contentView has
                // usually been laid out. Measured during bind, a view that has never been laid out
                // reports a width of 0.
                this.actionBlockView.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        // Text that does not fit on the first line is collapsed behind an expand toggle.
                        if (TipView.this.measureVisibleLength(charSequence, TipView.this.contentView) >= charSequence.length()) {
                            // Example: a 30-character text whose first line ends at offset 30
                            // fits, so the expand area is hidden and the action is shown; empty
                            // text also lands here, since 0 is not less than its length 0.
                            TipView.this.expandAreaView.setVisibility(View.GONE);
                            TipView.this.actionView.setVisibility(View.VISIBLE);
                        } else {
                            // Collapsed state: one line, the action hidden until toggleExpanded
                            // shows it, and a down icon; a new listener replaces any earlier one
                            // on the expand area.
                            TipView.this.contentView.setMaxLines(1);
                            TipView.this.actionView.setVisibility(View.GONE);
                            TipView.this.expandAreaView.setVisibility(View.VISIBLE);
                            TipView.this.expandAreaView.setOnClickListener(new View.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(View view) {
                                    TipView.this.toggleExpanded();
                                }
                            });
                            TipView.this.expandIconView.setImageResource(Paladin.trace(R.drawable.ic_down_orange));
                        }
                        TipView.this.notice = noticeItem;
                    }
                });
            }
        }
    }

    /**
     * Flips expanded and applies it: expanded shows the up icon, allows two lines and shows the
     * action; collapsed shows the down icon and one line, and hides the action. The first click
     * after a collapsing bind therefore expands.
     */
    private void toggleExpanded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38d816e276d2f1afe8ae646449f33ecc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38d816e276d2f1afe8ae646449f33ecc");
            return;
        }
        this.expanded = !this.expanded;
        this.expandIconView.setImageResource(Paladin.trace(this.expanded ? R.drawable.ic_up_orange : R.drawable.ic_down_orange));
        this.contentView.setMaxLines(this.expanded ? 2 : 1);
        this.actionView.setVisibility(this.expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the offset just past the last character of the first line when the text is laid out
     * with the view's paint at its current width, normal alignment, spacing multiplier 1.0, extra
     * spacing 0 and no font padding. Empty text, a null view or a negative width give 0.
     */
    private int measureVisibleLength(CharSequence charSequence, TextView textView) {
        Object[] objArr = {charSequence, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63ea8a60072642cbb18ca12256eadd27", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63ea8a60072642cbb18ca12256eadd27")).intValue();
        } else if (TextUtils.isEmpty(charSequence) || textView == null || textView.getWidth() < 0) {
            return 0;
        } else {
            StaticLayout staticLayout = new StaticLayout(charSequence, textView.getPaint(), textView.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            return staticLayout.getLineEnd(0);
        }
    }
}
