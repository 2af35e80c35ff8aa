/*
 * A FrameLayout that shows an empty-state message with an optional sub-message and image. Its
 * constructors inflate a layout into the frame and cache four child views. The setters then show
 * or hide the text and image views depending on the arguments they get.
 */
package com.sankuai.wme.order.today.increase.ads;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.StringUtils;

public class EmptyOrderViewForBusinessStream extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RelativeLayout layoutEmpty;

    public TextView textEmpty;

    public TextView textEmptySub;

    public ImageView imgEmpty;

    static {
        com.meituan.android.paladin.b.a("f533a017e2d09039f96071ebb72e93ff");
    }

    /**
     * This constructor delegates to the two-argument constructor, so the layout is inflated and
     * all four view fields are set.
     */
    public EmptyOrderViewForBusinessStream(Context context) {
        this(context, null);
    }

    /**
     * Passing this as the parent attaches the inflated layout directly to the frame. The
     * findViewById calls must follow inflation, since the children only exist after it.
     */
    public EmptyOrderViewForBusinessStream(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.new_business_stream_empty_view), this);
        layoutEmpty = findViewById(R.id.layout_empty);
        textEmpty = findViewById(R.id.text_empty);
        textEmptySub = findViewById(R.id.text_empty_sub);
        imgEmpty = findViewById(R.id.img_empty);
    }


    /**
     * When StringUtils.isEmpty reports str empty, the main text is hidden rather than set. A later
     * non-empty call shows it again, because visibility is set on every call.
     */
    public void setEmptyText(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "625ae35fcb5b9babc5f24ba64b7e1d2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "625ae35fcb5b9babc5f24ba64b7e1d2d");
        } else if (!StringUtils.isEmpty(str)) {
            textEmpty.setVisibility(VISIBLE);
            textEmpty.setText(str);
        } else {
            textEmpty.setVisibility(GONE);
        }
    }

    /**
     * Same show-or-hide rule as setEmptyText, applied to the sub-text, but with no patch check.
     */
    public void setSubEmptyText(String str) {
        if (!StringUtils.isEmpty(str)) {
            textEmptySub.setVisibility(VISIBLE);
            textEmptySub.setText(str);
            return;
        }
        textEmptySub.setVisibility(GONE);
    }

    /**
     * -1 means no image. Text goes through setEmptyText, so empty content hides the text as well:
     * setEmptyTextImage(-1, "") hides both the image and the text.
     */
    public void setEmptyTextImage(int ResId, String content) {
        Object[] objArr = {Integer.valueOf(ResId), content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5658d30c0603432b48bf909c361441e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5658d30c0603432b48bf909c361441e");
        } else if (ResId != -1) {
            setEmptyText(content);
            imgEmpty.setVisibility(VISIBLE);
            imgEmpty.setImageResource(ResId);
        } else {
            setEmptyText(content);
            imgEmpty.setVisibility(GONE);
        }
    }

    /**
     * Unlike the String overload, this always shows the text view, even when content has no
     * characters; only the image follows the -1 rule.
     */
    public void setEmptyTextImage(int ResId, SpannableStringBuilder content) {
        if (ResId != -1) {
            imgEmpty.setVisibility(VISIBLE);
            imgEmpty.setImageResource(ResId);
        } else {
            imgEmpty.setVisibility(GONE);
        }
        textEmpty.setVisibility(VISIBLE);
        textEmpty.setText(content);
    }
}
