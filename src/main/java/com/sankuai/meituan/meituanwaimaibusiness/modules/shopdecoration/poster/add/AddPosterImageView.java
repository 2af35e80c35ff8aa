/*
 * A frame that shows either an add-poster placeholder or the chosen poster image. Both
 * constructors inflate its layout into the frame and bind the two children with ButterKnife.
 * setPosterImage then decides which child is visible and loads the image, and click listeners go
 * to the children rather than to the frame.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageTransformation;

import pnf.this_.object.does.not.Exist;

public class AddPosterImageView extends FrameLayout {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Assigned by ButterKnife.bind in init; visible only while a poster URL is set.
     */
    @BindView(R.id.tv_banma_wifi_setting)
    public ImageView posterImg;
    /**
     * Placeholder that is visible while no poster URL is set.
     */
    @BindView(R.id.tv_banma_feedback)
    public LinearLayout flAddPoster;

    /**
     * Both constructors run init, so the children exist before any setter is called.
     */
    public AddPosterImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false,
                "6df5c7a011d050a444a1c4d30c86e633", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false,
                    "6df5c7a011d050a444a1c4d30c86e633", new Class[]{Context.class}, void.class);
        } else {
            init(context);
        }
    }

    /**
     * attrs go only to FrameLayout; init does not read them.
     */
    public AddPosterImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeRedirect, false,
                "e2b1cb3a6d65059c678625ef7d4fc9a8", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeRedirect, false,
                    "e2b1cb3a6d65059c678625ef7d4fc9a8", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            init(context);
        }
    }

    /**
     * Inflating with this as the root attaches the layout's views directly under the frame.
     * ButterKnife.bind(this) then searches the frame itself, so the bind must follow the inflate.
     */
    private void init(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false,
                "c907983c34ad912398750647350997fe", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false,
                    "c907983c34ad912398750647350997fe", new Class[]{Context.class}, void.class);
        } else {
            LayoutInflater.from(context).inflate(R.layout.poster_add_image_view, this);
            ButterKnife.bind(this);
        }
    }

    /**
     * Overridden so that one listener serves both children. The frame keeps no listener of its
     * own, and a call made before init has bound the children would find null fields.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false,
                "ea473e5fe8874ee5c7938d114dd16eb3", 4611686018427387904L, new Class[]{View.OnClickListener.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false,
                    "ea473e5fe8874ee5c7938d114dd16eb3", new Class[]{View.OnClickListener.class}, void.class);
        } else {
            posterImg.setOnClickListener(listener);
            flAddPoster.setOnClickListener(listener);
        }
    }

    /**
     * Exactly one of the two children is visible afterwards. A null or "" URL (TextUtils.isEmpty)
     * brings back the placeholder, for example after a chosen poster is cleared. Any other string
     * is loaded through ImageLoader2 into posterImg with an ImageTransformation applied.
     */
    public void setPosterImage(String url) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, changeRedirect, false,
                "fb2e2b077704f73db5b5e6c781a2732a", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeRedirect, false,
                    "fb2e2b077704f73db5b5e6c781a2732a", new Class[]{String.class}, void.class);
        } else {
			/*
			设置选择海报
			 */
            if (TextUtils.isEmpty(url)) {
                flAddPoster.setVisibility(VISIBLE);
                posterImg.setVisibility(GONE);
            } else {
                flAddPoster.setVisibility(GONE);
                posterImg.setVisibility(VISIBLE);
                ImageLoader2.getInstance().with(getContext())
                        .load(url)
                        .transform(new BitmapTransformation[]{new ImageTransformation(2)})
                        .into(posterImg);
            }
        }

    }
}
