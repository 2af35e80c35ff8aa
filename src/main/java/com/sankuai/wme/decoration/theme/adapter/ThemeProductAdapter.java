/*
 * Shows a list of WmProductSpuVo products in a RecyclerView, one row per product with a picture,
 * name and price. The constructor stores the list. onCreateViewHolder inflates a row and binds its
 * views through ButterKnife, onBindViewHolder fills the row at a position from the list, and
 * getItemCount reports the list size. Each method first offers the call to PatchProxy and returns
 * the patch's result when one handles it.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class ThemeProductAdapter extends RecyclerView.Adapter {
    // Robust hotfix hook: when a patch is loaded, PatchProxy dispatches the method to it.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference and never copied here, so changes the caller makes to this list reach the
     * adapter. Nothing in this class notifies the RecyclerView of such changes.
     */
    private List<WmProductSpuVo> products;
    /**
     * Used only to start image loads in onBindViewHolder.
     */
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493857)
        public ImageView mProductImg;
        @BindView(2131493858)
        public TextView mPoductName;
        @BindView(2131493859)
        public TextView mProductPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static {
        b.a("b8e3ea61a13878a6e47071765da0a7e4");
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a66ebab9083173d146be51bce91a24ba", 4611686018427387904L)
                ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a66ebab9083173d146be51bce91a24ba")
                : new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(b.a(R.layout.adapter_recycle_relate), null));
    }

    public ThemeProductAdapter(List<WmProductSpuVo> list, Context context2) {
        Object[] objArr = {list, context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d83fc0069ffea60a820e35a11edb740c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d83fc0069ffea60a820e35a11edb740c");
            return;
        }
        this.context = context2;
        // A null list becomes an empty one. getItemCount then returns 0, and products is never
        // null when onBindViewHolder calls get.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.products = list;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders come from onCreateViewHolder, which builds only this ViewHolder type, so the
        // cast holds.
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Object[] objArr = {viewHolder2, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f15386e9ce345d314e1268c39ad4484", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f15386e9ce345d314e1268c39ad4484");
            return;
        }
        WmProductSpuVo wmProductSpuVo = this.products.get(i);
        // A null entry in the list leaves the row's views untouched.
        if (wmProductSpuVo != null) {
            // TextUtils.isEmpty treats null and "" alike. With a URL, the picture loads
            // asynchronously with a cross fade and rounded corners, showing ic_food_default until
            // it arrives. Without one, the default picture is set at once, so a recycled row does
            // not keep another product's image.
            if (!TextUtils.isEmpty(wmProductSpuVo.getPicUrl())) {
                ImageLoader2.getInstance().with(this.context).load(wmProductSpuVo.getPicUrl()).crossFade(true).placeholder(b.a(R.drawable.ic_food_default)).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(viewHolder2.mProductImg);
            } else {
                viewHolder2.mProductImg.setImageResource(b.a(R.drawable.ic_food_default));
            }
            viewHolder2.mPoductName.setText(wmProductSpuVo.name);
            // Concatenation converts price to its text form before setText.
            viewHolder2.mProductPrice.setText(wmProductSpuVo.price + "");
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e6f3e5dc35a262a7ba8dd581f7b51a0", 4611686018427387904L)
                ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e6f3e5dc35a262a7ba8dd581f7b51a0")).intValue()
                : this.products.size();
    }
}
