/*
 * Feeds a RecyclerView with theme posters, each row showing the poster image with rounded corners
 * and its 1-based number. setPosters copies a new list into the adapter's own list and redraws all
 * rows. onCreateViewHolder inflates one row layout into a PosterViewHolder, and onBindViewHolder
 * loads the image of the poster at that position and sets its number text. Because the elements
 * are copied into a separate ArrayList, later adds or removals on the caller's list do not reach
 * the adapter.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;

public final class PosterAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("6019e758a368d594a9623b3f8bdfaba7");
    }

    /**
     * Created in the constructor and never reassigned; only its contents change, through
     * setPosters.
     */
    private ArrayList<ThemeDetail.PosterInfo> posters;

    public PosterAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "316441cf5df13733a8e2bbd732b3d246", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "316441cf5df13733a8e2bbd732b3d246");
            return;
        }
        posters = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPosterHolder is the only source of holders here and
        // viewType is never consulted, so all rows share one layout.
        bindPosterHolder((PosterViewHolder) holder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createPosterHolder(parent, viewType);
    }

    public final void setPosters(ArrayList<ThemeDetail.PosterInfo> posterInfos) {
        if (PatchProxy.isSupport(new Object[]{posterInfos}, this, changeQuickRedirect, false, "b3644c4f31aef91c4e87008ee8355a01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterInfos}, this, changeQuickRedirect, false, "b3644c4f31aef91c4e87008ee8355a01");
            return;
        }

        // A null list is ignored and keeps the current posters; an empty list clears them and
        // shows no rows.
        if (posterInfos != null) {
            posters.clear();
            posters.addAll(posterInfos);
            // Redraws every row, since the old and new lists are not compared.
            notifyDataSetChanged();
        }
    }

    @NonNull
    private PosterViewHolder createPosterHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "b7a1d2b0cd118c14cf200c97324d7b93", 4611686018427387904L)) {
            return (PosterViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "b7a1d2b0cd118c14cf200c97324d7b93");
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(b.a(R.layout.decoration_theme_detail_poster_list_item_ly), parent, false);
        return new PosterViewHolder(view);
    }

    private void bindPosterHolder(@NonNull PosterViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "75080226594614eea522d2f1de9becaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "75080226594614eea522d2f1de9becaf");
            return;
        }
        // For a position past the end of the list nothing is bound and the row keeps whatever it
        // showed before.
        if (posters.size() > position) {
            ThemeDetail.PosterInfo posterInfo = posters.get(position);
            ImageLoader2.request().load(posterInfo.imageUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation(4)}).into(holder.mPosterImg);
            // Numbers are 1-based: position 0 shows 1 and position 2 shows 3, inserted as text
            // into the theme_decoration_detail_poster_num string.
            holder.mPosterNum.setText(TextFormatUtils.format(R.string.theme_decoration_detail_poster_num, "" + (position + 1)));
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ba8e2cb3318bad5129aaf38f57ab50e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ba8e2cb3318bad5129aaf38f57ab50e");
        }
        return posters != null ? posters.size() : 0;
    }

    public static class PosterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.poster_img)
        public ImageView mPosterImg;
        @BindView(R.id.poster_num)
        public TextView mPosterNum;

        public PosterViewHolder(View itemView) {
            super(itemView);
            // After this bind, mPosterImg and mPosterNum are set from itemView, so the holder is
            // ready when the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
