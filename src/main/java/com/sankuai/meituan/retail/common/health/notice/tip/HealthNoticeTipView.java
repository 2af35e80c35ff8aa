/*
 * Provides a ConstraintLayout row for one health tip. Every constructor chains to the
 * three-argument one, which inflates the single-tip layout into this view and keeps its icon,
 * title, action and content children in public fields. bindTip fills those children from an item:
 * it hides the whole row for null, and otherwise shows a fixed icon and title, the item's title as
 * content, and an action that opens the item's detail URL and then calls the dismiss listener.
 */
package com.sankuai.meituan.retail.common.health.notice.tip;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.health.notice.model.HealthTipItem;
import com.sankuai.wme.baseui.MarqueeTextView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.router.RouterHelper;

public class HealthNoticeTipView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four fields are assigned in initViews and are public so HealthNoticeTipContainer can
     * fill them directly.
     */
    public AppCompatImageView iconView;
    public TextView titleView;
    public TextView actionView;
    public MarqueeTextView contentView;

    static {
        Paladin.record(-937968499757707949L);
    }

    public HealthNoticeTipView(Context context) {
        this(context, null);
    }

    public HealthNoticeTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthNoticeTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root makes the layout's children children of this view, which
        // the findViewById calls below rely on; each id must exist in the layout or its field is
        // null.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.health_common_notice_single_tip_layout), this);
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.title);
        actionView = findViewById(R.id.action);
        contentView = findViewById(R.id.content);
    }

    private void bindTip(HealthTipItem item,HealthNoticeTipContainer.OnDismissListener listener) {
        if(PatchProxy.isSupport(new Object[]{item,listener},this,changeQuickRedirect,false,"10d0fa5dc20b1c7f67494aca991f0109",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item,listener},this,changeQuickRedirect,false,"10d0fa5dc20b1c7f67494aca991f0109");
            return;
        }
        // A null item hides the whole row, and the children are left as they were.
        if (item == null) {
            setVisibility(GONE);
            return;
        }
        // The row is shown again because an earlier null bind may have hidden it.
        setVisibility(VISIBLE);
        iconView.setVisibility(VISIBLE);
        // The icon is always the same fixed image, loaded with caching, a placeholder, rounded
        // corners and a fade-in.
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = getContext();
        builder = builder.load("https://images.example/message-setting.png");
        builder.cacheEnabled = true;
        builder.placeholderRes = Paladin.trace(R.drawable.img_defalut);
        builder = builder.transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)});
        builder.fadeIn = true;
        builder.into(iconView);
        actionView.setOnClickListener(v -> {
            // An empty detailUrl makes the click a no-op; otherwise the link opens and then the
            // listener runs, so the listener must be non-null by click time.
            if(TextUtils.isEmpty(item.detailUrl)) {
                return;
            }
            RouterHelper.openUrl(getContext(),item.detailUrl,"",true);
            listener.onDismiss();
        });
        titleView.setText("重要通知");
        contentView.setText(item.title);


    }
}
