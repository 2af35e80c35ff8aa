/*
 * Builds a title bar for picking goods by category. It inflates its layout into itself, binds the
 * title text, title image and three tappable areas through ButterKnife, and starts with a fixed
 * title and no category. Callers change the title and attach the chosen TagValue with setTitle,
 * read it back with getCurrentCategory, and toggle the image with setTitleSelected. The TagValue
 * is kept as the title TextView's tag, so that view both shows the title and stores the current
 * category. Search, close and title taps go to one OnMultiViewClickListener and are dropped while
 * none is set.
 */
package com.sankuai.meituan.retail.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.TagValue;

public class IMFoodSelectActionBar extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the three taps forwarded by the click handlers at the end of the class; each method
     * gets the view that was tapped.
     */
    public interface OnMultiViewClickListener {

        /**
         * 点击搜索按钮
         */
        void onSearchClicked(View view);

        /**
         * 点击头部title
         */
        void onTitleClicked(View view);

        /**
         * 点击返回关闭页面
         */
        void onBackClicked(View view);
    }
    static {
        Paladin.record(-3585691488307256934L);
    }

    @BindView(R.id.tv_food_title)
    public TextView mTitleView;
    @BindView(R.id.iv_food_img)
    public ImageView mTitleImage;
    
    //点击事件回调listener
    public OnMultiViewClickListener listener;

    public IMFoodSelectActionBar(final Context context) {
        super(context);
        initView();
    }

    public IMFoodSelectActionBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMFoodSelectActionBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private IMFoodSelectActionBar(final Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_im_food_select_title_layout), this);
        ButterKnife.bind(this, rootView);
        // No TagValue is passed, so the view tag stays null and getCurrentCategory returns null
        // until a caller supplies a category.
        setTitle("全部商品", null);
    }

    /**
     * Returns the bound title TextView itself, which is non-null once initView has run.
     */
    public View getWindowAnchorView() {
        return mTitleView;
    }

    public final void setTitle(String categoryName, TagValue tagValue) {
        Object[] objArr = {categoryName, tagValue};
        ChangeQuickRedirect changeQuickRedirect = IMFoodSelectActionBar.changeQuickRedirect;
        // When PatchProxy.isSupport reports true, the call is handed to accessDispatch and the
        // body below is skipped. The same guard opens the other patched methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "75d1c792ec376912e58c1b97f4b1bc43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "75d1c792ec376912e58c1b97f4b1bc43");
            return;
        }
        mTitleView.setText(categoryName);
        // A null tagValue leaves the previous tag in place. After setTitle("A", t) and then
        // setTitle("B", null), the bar shows B but getCurrentCategory still returns t.
        if (tagValue != null) {
            mTitleView.setTag(tagValue);
        }
    }

    public TagValue getCurrentCategory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMFoodSelectActionBar.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f61b2726dc405b0e127a641f522ebe3", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f61b2726dc405b0e127a641f522ebe3");
        }
        // The cast below relies on the tag holding a TagValue, which is what setTitle stores.
        if (mTitleView.getTag() == null) {
            return null;
        }
        return (TagValue) mTitleView.getTag();
    }

    public final void setTitleSelected(boolean selected) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the patch argument array.
        Object[] objArr = {Byte.valueOf(selected ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = IMFoodSelectActionBar.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "24d322c8f466f2b137ee15b13302655c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "24d322c8f466f2b137ee15b13302655c");
        } else {
            // Only the image's selected state changes; the title text and the stored category are
            // untouched.
            mTitleImage.setSelected(selected);
        }
    }

    public void setOnMultiViewClickListener(OnMultiViewClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.searchView)
    public void onSearchClick(View view) {
        // Taps that come before setOnMultiViewClickListener, or after it was passed null, are
        // ignored.
        if (listener == null) return;
        listener.onSearchClicked(view);
    }

    @OnClick(R.id.closeView)
    public void onBackClick(View view) {
        if (listener == null) return;
        listener.onBackClicked(view);
    }

    @OnClick(R.id.Rl_food_title)
    public void onTitleClick(View view) {
        if (listener == null) return;
        listener.onTitleClicked(view);
    }
}
