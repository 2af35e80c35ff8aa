/*
 * Feeds an AdapterView with rows of help samples, each showing a title, a description, a correct
 * example image and an incorrect one. Rows come from sampleModels, a list created once in the
 * constructor and refilled in place by setSamples. getView recycles row views through a ViewHolder
 * kept as the view's tag. Tapping either image starts the route
 * "/exfood/picture/PicturePreviewActivity" with that image's resource id under "imgResID", the key
 * the preview page reads.
 */
package com.sankuai.wme.wmproduct.exfood.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.wmproduct.exfood.picture.model.MenuSampleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助图片样例的adapter
 */
public final class MenuSampleAdapter extends BaseAdapter {

    static {
        Paladin.record(9002379058762642457L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the constructor, so getCount's null check matters only when PatchProxy
     * dispatched the constructor before that assignment.
     */
    public List<MenuSampleModel> sampleModels;
    /**
     * Used to start the preview; while it is null, tapping an image does nothing.
     */
    public Context context;
    public LayoutInflater inflater;

    /**
     * Static helper for the correct-image click; it takes the adapter explicitly and, like
     * openPreviewImage, skips the route when the adapter has no context.
     */
    public static void openPreview(MenuSampleAdapter adapter, int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, adapter, changeQuickRedirect, false, "b15560fd7aff63038c9cd7457b436c9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, adapter, changeQuickRedirect, false, "b15560fd7aff63038c9cd7457b436c9f");
        } else if (adapter.context != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/PicturePreviewActivity").putExtra("imgResID", i).start(adapter.context);
        }
    }

    public MenuSampleAdapter(Context context, LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{context, layoutInflater}, this, changeQuickRedirect, false, "2cf8e8c7309de6ca663396f7271f6821", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, layoutInflater}, this, changeQuickRedirect, false, "2cf8e8c7309de6ca663396f7271f6821");
            return;
        }
        this.sampleModels = new ArrayList<>();
        this.context = context;
        this.inflater = layoutInflater;
    }

    /**
     * A null list leaves the current rows untouched. Otherwise the elements are copied into the
     * existing list, so later changes to the caller's list do not reach the adapter, and the
     * widget is told to redraw.
     */
    private void setSamples(List<MenuSampleModel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "8a8ab001c4cf51cf3148b367d5e392ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "8a8ab001c4cf51cf3148b367d5e392ab");
            return;
        }
        if (list == null) {
            return;
        }
        this.sampleModels.clear();
        this.sampleModels.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.sampleModels != null ? this.sampleModels.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        // Out-of-range positions such as -1 or getCount() return null instead of throwing.
        if (this.sampleModels == null || i < 0 || i >= this.sampleModels.size()) {
            return null;
        }
        return this.sampleModels.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position itself is the id, so an id stays tied to a sample only while the list order
        // is unchanged.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view2;
        // A recycled view already carries its ViewHolder as its tag; only a newly inflated view
        // gets a new holder.
        if (view != null) {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with a null parent means the layout params on the XML root are not
            // applied.
            view2 = this.inflater.inflate(Paladin.trace(R.layout.view_add_food_by_picture_help), null);
            viewHolder = new ViewHolder(view2);
            view2.setTag(viewHolder);
        }
        final MenuSampleModel menuSampleModel = this.sampleModels.get(i);
        // A null entry leaves a recycled row showing whatever it displayed before.
        if (menuSampleModel == null) {
            return view2;
        }
        viewHolder.tvTitle.setText(menuSampleModel.demoTitleResId);
        viewHolder.tvDesc.setText(menuSampleModel.demoDescriptionResId);
        viewHolder.imvRight.setImageResource(menuSampleModel.correctResId);
        // Listeners are replaced on every bind, so a recycled row opens the image of its current
        // sample rather than the one it showed last.
        viewHolder.imvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view3) {
                MenuSampleAdapter.openPreview(MenuSampleAdapter.this, menuSampleModel.correctResId);
            }
        });
        viewHolder.imvError.setImageResource(menuSampleModel.incorrectResId);
        viewHolder.imvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view3) {
                MenuSampleAdapter.this.openPreviewImage(menuSampleModel.incorrectResId);
            }
        });
        return view2;
    }

    private void openPreviewImage(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "b15560fd7aff63038c9cd7457b436c9f", 4611686018427387904L)) {
            if (this.context == null) {
                return;
            }
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/exfood/picture/PicturePreviewActivity").putExtra("imgResID", i).start(this.context);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "b15560fd7aff63038c9cd7457b436c9f");
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.imv_error)
        public ImageView imvError;
        @BindView(R.id.imv_right)
        public ImageView imvRight;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
