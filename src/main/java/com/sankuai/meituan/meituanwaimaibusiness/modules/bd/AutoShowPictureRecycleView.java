/*
 * A RecyclerView that lays picture items out in a grid whose column count follows its own width.
 * Each constructor runs init, which installs a four-column GridLayoutManager and an empty
 * PictureAdapter. Every layout pass then resets the column count to the measured width divided by
 * 70dp, with a minimum of one. setData copies a list of ImageSource items into the adapter, which
 * inflates one image view per item and loads the item's URL into it through ImageLoader2. Most
 * methods first offer the call to PatchProxy; when PatchProxy takes it, the body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoShowPictureRecycleView<T extends AutoShowPictureRecycleView.ImageSource> extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in init and kept for the view's life. setData dereferences it, so init must
     * have run first.
     */
    private PictureAdapter<T> adapter;
    /**
     * onLayout changes this manager's span count on every pass, so it must be the same instance
     * that init set on the view.
     */
    private GridLayoutManager layoutManager;

    static {
        PaladinResolver.register("c304ae5fae5ec03c2442d41abf1cfd8e");
    }

    /**
     * All three constructors hand their arguments to RecyclerView and then run init. Views built
     * in code and views inflated from XML therefore get the same grid and adapter.
     */
    public AutoShowPictureRecycleView(Context context) {
        super(context);
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f0fb6c48807e676ed7f2c25a4704dbdd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f0fb6c48807e676ed7f2c25a4704dbdd");
            return;
        }
        init();
    }

    public AutoShowPictureRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = new Object[]{context, attrs};
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "83eb9053a9d8f4097a5e95f99a72eb25", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "83eb9053a9d8f4097a5e95f99a72eb25");
            return;
        }
        init();
    }

    public AutoShowPictureRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = new Object[]{context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "881c47aebc9a0e450971e2ede5f7d3cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "881c47aebc9a0e450971e2ede5f7d3cd");
            return;
        }
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1aff3a63b41fe0479baeec04e800861f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1aff3a63b41fe0479baeec04e800861f");
            return;
        }
        // Four columns is only the starting span count; the first onLayout replaces it with a
        // value derived from the width.
        layoutManager = new GridLayoutManager(getContext(), 4);
        setLayoutManager(layoutManager);
        adapter = new PictureAdapter<>();
        setAdapter(adapter);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Object[] objArr = new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r),
                new Integer(b)};
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df1ed3fd22356e4ac61b5f10877b6f20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df1ed3fd22356e4ac61b5f10877b6f20");
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Integer division drops any partial column. For example, a 1080 px width with dp2px(70)
        // returning 210 gives 1080 / 210 = 5 columns. Any width under 70dp gives 0.
        int can_set_column = getMeasuredWidth()/DensityUtils2.dp2px(70.0F);
        LogUtils.log("可以设置的列数:"+can_set_column);
        // Math.max keeps the span count at one or more, because GridLayoutManager rejects a span
        // count below one. A zero-width layout still yields a single column.
        layoutManager.setSpanCount(Math.max(1, can_set_column));
    }

    /**
     * @param data 要显示的图片列表
     */
    public void setData(List<T> data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = AutoShowPictureRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79f22ef2a6ab4f6541cf6676ee19176d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79f22ef2a6ab4f6541cf6676ee19176d");
            return;
        }
        // A null list clears the grid, since setItems empties its list before copying.
        adapter.setItems(data);
    }

    /**
     * Each item must supply the address of its picture. The view's type parameter is bounded by
     * this interface so the adapter can call getUrl on any item.
     */
    public interface ImageSource {

        /**
         * 获取图片Url的返回值
         * @return url路径
         */
        String getUrl();
    }

    /**
     * ButterKnife.bind in the constructor fills iv through the generated binding class. iv is
     * usable as soon as the holder is constructed.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.id_simple_image)
        public ImageView iv;

        public PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 适配器
     */
    static final class PictureAdapter<D extends ImageSource> extends RecyclerView.Adapter<PictureViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Owned by the adapter and never handed out. setItems copies elements into it, so later
         * edits to the caller's list do not show until setData is called again.
         */
        private List<D> items;

        public PictureAdapter() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = PictureAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b0e3ac6025526436dee6b3ab70fd02f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b0e3ac6025526436dee6b3ab70fd02f");
                return;
            }
            // Starting empty makes getItemCount return 0 before any data is set.
            this.items = new ArrayList<>();
        }

        public final void setItems(List<D> newItems) {
            Object[] objArr = new Object[]{newItems};
            ChangeQuickRedirect changeQuickRedirect = PictureAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "256ae3b0d036808f8adf1be817074a97", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "256ae3b0d036808f8adf1be817074a97");
                return;
            }
            // Clearing before copying makes each call a full replacement, not an append.
            // notifyDataSetChanged then rebinds every visible holder against the new contents.
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
            notifyDataSetChanged();
        }

        @NonNull
        private PictureViewHolder createPictureHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] objArr = new Object[]{parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect = PictureAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d1aee52a5ce160f33ce769c09f8d470a", 4611686018427387904L)) {
                return (PictureViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "d1aee52a5ce160f33ce769c09f8d470a");
            }
            // Inflating with attachToRoot false gives the item layout params from the parent
            // without adding it. RecyclerView attaches the view itself. The layout id is passed
            // through PaladinResolver.resolve before inflating.
            return new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(PaladinResolver.resolve(R.layout.item_simple_image_view),parent,false));
        }

        private void bindPictureHolder(@NonNull PictureViewHolder holder, int position) {
            Object[] objArr = new Object[]{holder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = PictureAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "71dddee83e3cb8dbda003eba0c900636", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "71dddee83e3cb8dbda003eba0c900636");
                return;
            }
            //图片加载
            Log.e("Recycle",items.get(position).getUrl());
            // Loads the picture at the item's URL into the holder's ImageView. position comes from
            // RecyclerView and stays below getItemCount, so items.get is in range while the list
            // matches the last notify.
            ImageLoader2.getInstance()
                    .with(holder.itemView.getContext())
                    .setFlag(true)
                    .load(items.get(position).getUrl())
                    .attach((View) holder.iv)
                    .into(holder.iv);
        }

        @Override
        @NonNull
        public final PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Delegates without its own PatchProxy check; the check runs inside
            // createPictureHolder.
            return createPictureHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
            // Delegates to bindPictureHolder, which carries the PatchProxy check and the image
            // load.
            bindPictureHolder(holder, position);
        }

        @Override
        public final int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = PictureAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ac9ebaa40fc67aa5c89476aa5199c4a", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ac9ebaa40fc67aa5c89476aa5199c4a");
            }
            // The count is read from the copied list, so it always matches the positions
            // bindPictureHolder reads.
            return items.size();
        }
    }
}
