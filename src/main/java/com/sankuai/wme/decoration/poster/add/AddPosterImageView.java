/*
 * Implements a poster tile that shows either an add-poster placeholder or a loaded poster image,
 * with an optional price label made of a current price and a struck-through past price. Both
 * constructors inflate the layout into the frame itself and bind the child views via ButterKnife,
 * so all fields are set once construction ends. Clicks are routed to the two children rather than
 * the frame, and loadPoster picks which of them is visible from the image URL. setPrice shows and
 * fills the label, and hidePriceLabel hides it again.
 */
package com.sankuai.wme.decoration.poster.add;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class AddPosterImageView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are assigned by AddPosterImageView_ViewBinding during init and are null after an
     * unbind.
     */
    @BindView(R.id.poster_current_price)
    public TextView currentPrice;

    @BindView(R.id.fl_add_poster)
    public LinearLayout flAddPoster;

    @BindView(R.id.id_poster_label_container)
    public RelativeLayout layout;

    @BindView(R.id.poster_past_price)
    public TextView pastPrice;

    @BindView(R.id.iv_poster)
    public ImageView posterImg;

    static {
        b.a("3e3b65dd26da0fc77cd223fb555f9ea1");
    }

    public AddPosterImageView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5939aec6cd2d2163eb4b6dbd6f8f7b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5939aec6cd2d2163eb4b6dbd6f8f7b6");
        } else {
            init(context);
        }
    }

    /**
     * Used when the tile is inflated from XML. attributeSet goes only to FrameLayout; init does
     * not read it.
     */
    public AddPosterImageView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73e71498074205ad17cd8fe35a401290", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73e71498074205ad17cd8fe35a401290");
        } else {
            init(context);
        }
    }

    private void init(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f315a2f4608339dbf52563541253f918", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f315a2f4608339dbf52563541253f918");
        } else {
            // Inflating with this as the root attaches the layout's children to the frame, and
            // ButterKnife.bind(this) then searches that same frame, so the two steps cannot be
            // swapped.
            LayoutInflater.from(context).inflate(b.a(R.layout.poster_add_image_view), this);
            ButterKnife.bind(this);
        }
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        Object[] objArr = {onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23a2329aa6e0f55ee4ba5751501115d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23a2329aa6e0f55ee4ba5751501115d7");
            return;
        }
        this.posterImg.setOnClickListener(onClickListener);
        this.flAddPoster.setOnClickListener(onClickListener);
    }

    private void loadPoster(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a07c6bc3ba0be2557e642874a5492660", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a07c6bc3ba0be2557e642874a5492660");
        } else if (TextUtils.isEmpty(str)) {
            this.flAddPoster.setVisibility(View.VISIBLE);
            this.posterImg.setVisibility(View.GONE);
        } else {
            this.flAddPoster.setVisibility(View.GONE);
            this.posterImg.setVisibility(View.VISIBLE);
            // The image is loaded through ImageLoader2 into posterImg, with
            // RoundedCornerTransformation(2) applied. posterImg is made visible before this load
            // is started.
            com.sankuai.meituan.mtimageloader.loader.ImageLoader2.getInstance().with(getContext()).load(str).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(this.posterImg);
        }
    }

    public void setPrice(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f388540fa72f0e3dab7f9949c22a22a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f388540fa72f0e3dab7f9949c22a22a");
            return;
        }
        // The label container is shown on every call, which undoes hidePriceLabel. Both prices are
        // plain strings put through the same poster_theme_price format, so setPrice("9.9", "19.9")
        // fills both texts with no numeric check or comparison.
        this.layout.setVisibility(View.VISIBLE);
        this.currentPrice.setText(TextFormatUtils.format(R.string.poster_theme_price, str));
        // 16 = Paint.STRIKE_THRU_TEXT_FLAG
        this.pastPrice.setPaintFlags(16);
        this.pastPrice.setText(TextFormatUtils.format(R.string.poster_theme_price, str2));
    }

    public final void hidePriceLabel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c855584f0907a8954d2513b35d45d798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c855584f0907a8954d2513b35d45d798");
        } else {
            // GONE, unlike INVISIBLE, also frees the label's layout space. The price texts stay
            // set until the next setPrice overwrites them.
            this.layout.setVisibility(View.GONE);
        }
    }
}
