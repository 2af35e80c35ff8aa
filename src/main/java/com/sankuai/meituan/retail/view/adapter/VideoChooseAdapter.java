/*
 * Feeds a RecyclerView a list whose first row is an add tile, followed by one row per product
 * video. setVideos rebuilds the list and appendVideos adds rows at the end; both go through
 * buildItems, which wraps each bean in a ListItem and also records it in the parallel videos list.
 * onBindViewHolder fills a video row with its duration, title and cover image, then picks one of
 * three overlay views from the bound-product count and the video's status. Clicks go to a single
 * ItemClickListener: the add tile reports onAddClick, and a video row reports onItemClick with the
 * bean read from its view tag. Many methods first ask PatchProxy whether a redirect is registered
 * for them and, if so, pass the call to it instead of running their own body.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values match the literal 0 and 1 that setVideos, buildItems, onCreateViewHolder and
     * onBindViewHolder use, so changing a constant means changing those literals too.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_ADD = 1;
    /**
     * Static field that this class's redirect-capable methods pass to PatchProxy.isSupport; each
     * nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows in adapter order: RecyclerView position i is items.get(i), and that item's type field
     * drives getItemViewType.
     */
    public ArrayList<ListItem> items;
    /**
     * Receives clicks from the add tile and the video rows; while it is null, both click handlers
     * drop the click.
     */
    public VideoChooseAdapter.ItemClickListener listener;
    /**
     * Holds only the beans, in the order buildItems met them. When the lists are built through
     * setVideos and appendVideos, the add tile sits at index 0 of items, so the bean at videos
     * index k is at items index k+1.
     */
    public ArrayList<ProductVideoBean> videos;
    static {
        Paladin.record(969526595156569904L);
    }

    /**
     * Both lists start empty, so until setVideos runs there are no rows, not even the add tile,
     * and appendVideos does nothing.
     */
    public VideoChooseAdapter() {
        this.items = new ArrayList();
        this.videos = new ArrayList();
    }

    /**
     * The inner click listeners read the listener through this accessor at click time, so a
     * listener assigned after the rows were created is still used.
     */
    public static ItemClickListener getListener(VideoChooseAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the live items list itself, so changes made through it bypass the notify calls that
     * setVideos and appendVideos make.
     */
    public static ArrayList getItems(VideoChooseAdapter adapter) {
        return adapter.items;
    }

    /**
     * Layout for video rows; its id passes through Paladin.trace before inflation.
     */
    private int getItemLayoutId() {
        return Paladin.trace(R.layout.retail_product_video_choose_item_layout);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type comes straight from the stored ListItem, so the position must be inside items.
        return this.items.get(position).type;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. Type 0
        // gets an ItemHolder and type 1 gets an AddViewHolder; any other type returns null.
        return viewType == 0 ? new ItemHolder(inflater.inflate(this.getItemLayoutId(), parent, false)) : (viewType == 1 ? new VideoChooseAdapter.AddViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_product_video_choose_item_add_layout), parent, false)) : null);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only video rows are bound here; the add tile gets its click listener when its holder is
        // created and carries no per-row data.
        if (this.getItemViewType(position) == 0) {
            ItemHolder holder2 = (ItemHolder) holder;
            VideoChooseAdapter.ListItem item = this.items.get(position);
            // A row whose item or bean is null is left exactly as it is.
            if (item != null && item.bean != null) {
                ProductVideoBean video = item.bean;
                // ItemHolderClickListener reads this tag on click, so it is set on every bind to
                // follow the bean now shown in this holder.
                holder2.itemView.setTag(video);
                Object[] args = new Object[]{video};
                ChangeQuickRedirect redirect = ItemHolder.changeQuickRedirect;
                boolean isStatic = false;
                // When PatchProxy has a redirect for this step, the redirect fills the title,
                // duration and cover instead of the code below.
                if (PatchProxy.isSupport(args, holder2, redirect, isStatic, "792906a5d12e9a5f88dfa1aecf3cae1a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, holder2, redirect, isStatic, "792906a5d12e9a5f88dfa1aecf3cae1a");
                } else {
                    // The duration is shown as the number followed by "s"; for example, a length
                    // of 15 gives "15s".
                    holder2.mVideoInfo.setText(video.length + "s");
                    holder2.mVideoName.setText(video.title);
                    holder2.mVideoName.setVisibility(View.VISIBLE);
                    ImageConfig.ImageRequestBuilder loader = ImageLoader2.builder();
                    loader.context = holder2.itemView.getContext();
                    // The cover is loaded from videoPicUrl through a RoundAndCenterCropTransform,
                    // and default_food_pic is shown while the image loads and when the load fails.
                    loader = loader.load(video.videoPicUrl).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
                    loader.placeholderResId = Paladin.trace(R.drawable.default_food_pic);
                    loader.errorResId = Paladin.trace(R.drawable.default_food_pic);
                    loader.into(holder2.mVideoImage);
                }

                // Reaching the bound-product limit takes precedence over the status views.
                int status = video.status;
                // Example: with a limit of 3, a video with 3 or more bound products shows only the
                // bind view and its count, whatever its status; with 2 products, or with a null
                // spuList, the status checks below decide.
                if (video.spuList != null && video.spuList.size() >= RetailInfoHelper.getLocalSPForPoi().getVideoRelSpuLimit()) {
                    args = new Object[]{video};
                    redirect = ItemHolder.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, holder2, redirect, isStatic, "970c759e50edeafaa08543407296d58d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, holder2, redirect, isStatic, "970c759e50edeafaa08543407296d58d");
                    } else {
                        holder2.mAuditFailView.setVisibility(View.GONE);
                        holder2.mBindProductView.setVisibility(View.VISIBLE);
                        holder2.mConvertView.setVisibility(View.GONE);
                        // The product count is formatted into the retail_video_choose_bind_nums
                        // string.
                        holder2.mBindTip.setText(TextResources.getFormattedString(R.string.retail_video_choose_bind_nums, new Object[]{video.spuList.size()}));
                    }
                } else if (2 == status) {
                    args = new Object[]{video};
                    redirect = ItemHolder.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, holder2, redirect, isStatic, "40f9d2cbabd94593b11a843a8db447c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, holder2, redirect, isStatic, "40f9d2cbabd94593b11a843a8db447c6");
                    } else {
                        holder2.mAuditFailView.setVisibility(View.GONE);
                        holder2.mBindProductView.setVisibility(View.GONE);
                        holder2.mConvertView.setVisibility(View.VISIBLE);
                    }
                } else if (3 == status) {
                    args = new Object[]{video};
                    redirect = ItemHolder.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, holder2, redirect, isStatic, "c98a12ccdf4c7466ceb435939d8c1d41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, holder2, redirect, isStatic, "c98a12ccdf4c7466ceb435939d8c1d41");
                    } else {
                        holder2.mAuditFailView.setVisibility(View.VISIBLE);
                        holder2.mBindProductView.setVisibility(View.GONE);
                        holder2.mConvertView.setVisibility(View.GONE);
                        holder2.mFailCause.setText(video.auditReason);
                    }
                } else if (1 == status) {
                    args = new Object[]{video};
                    redirect = ItemHolder.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, holder2, redirect, isStatic, "afd134c3cb8647fe11de3173aefe2764", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, holder2, redirect, isStatic, "afd134c3cb8647fe11de3173aefe2764");
                    } else {
                        holder2.mAuditFailView.setVisibility(View.GONE);
                        holder2.mBindProductView.setVisibility(View.GONE);
                        holder2.mConvertView.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Stores the callback that both click handlers read through getListener.
     */
    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears both lists before rebuilding, then appends one type 0 row per video after the add
     * tile. For example, 2 videos give rows of types [1, 0, 0], and a null or empty list leaves
     * only the add tile. notifyDataSetChanged redraws everything because every position may have
     * changed.
     */
    public final void setVideos(ArrayList<ProductVideoBean> videos) {
        this.items.clear();
        this.videos.clear();
        // The "add" entry always comes first.
        this.items.add(new ListItem(1, null));
        if (!CollectionUtil.isEmpty(videos)) {
            this.items.addAll(this.buildItems(videos));
        }

        this.notifyDataSetChanged();
    }

    /**
     * Adds rows after the current ones and leaves the add tile where it is. While items is empty,
     * that is before setVideos has run, nothing is added and nothing is notified.
     */
    public final void appendVideos(ArrayList<ProductVideoBean> videos) {
        Object[] args = new Object[]{videos};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = false;
        if (PatchProxy.isSupport(args, this, redirect, isStatic, "0ae0d6d327728bd4c5623b410f84cef5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, isStatic, "0ae0d6d327728bd4c5623b410f84cef5");
        } else if (!CollectionUtil.isEmpty(this.items)) {
            // The start index is taken before adding so that it points at the first new row. For
            // example, 3 existing rows plus 2 new videos are inserted at position 3 with a count
            // of 2, leaving 5 rows.
            int start = this.items.size();
            this.items.addAll(this.buildItems(videos));
            this.notifyItemRangeInserted(start, videos.size());
        }
    }

    /**
     * Wraps each bean as a type 0 ListItem and also appends it to videos. Callers then add the
     * returned list to items, which keeps the two lists in the same order.
     */
    private ArrayList<ListItem> buildItems(ArrayList<ProductVideoBean> videos) {
        Object[] args = new Object[]{videos};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = false;
        if (PatchProxy.isSupport(args, this, redirect, isStatic, "3f20a366683d8630587ad924859c3aea", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(args, this, redirect, isStatic, "3f20a366683d8630587ad924859c3aea");
        } else {
            ArrayList list = new ArrayList();
            Iterator iterator = videos.iterator();

            while (iterator.hasNext()) {
                ProductVideoBean bean = (ProductVideoBean) iterator.next();
                list.add(new ListItem(0, bean));
                this.videos.add(bean);
            }

            return list;
        }
    }

    /**
     * Returns the live videos list itself, not a copy.
     */
    private ArrayList<ProductVideoBean> getVideos() {
        return this.videos;
    }

    /**
     * One adapter row: type 0 with a bean for a video, or type 1 with a null bean for the add
     * tile.
     */
    private static final class ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public ProductVideoBean bean;

        public ListItem(int type, ProductVideoBean bean) {
            Object[] args = new Object[]{Integer.valueOf(type), bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (PatchProxy.isSupport(args, this, redirect, isStatic, "f01c99cdb721f6675124417d7752cb57", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "f01c99cdb721f6675124417d7752cb57");
            } else {
                this.type = type;
                this.bean = bean;
            }

        }
    }

    /**
     * Holder for the add tile. Its only behaviour is the click listener attached in the
     * constructor.
     */
    private final class AddViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AddViewHolder(View itemView) {
            super(itemView);
            Object[] args = new Object[]{VideoChooseAdapter.this, itemView};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (PatchProxy.isSupport(args, this, redirect, isStatic, "80fcef4ecc0e3f3c8c27c5693138af0a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "80fcef4ecc0e3f3c8c27c5693138af0a");
            } else {
                // The listener is attached once at creation, not at bind time, since the tile
                // looks the same at every position.
                itemView.setOnClickListener(new VideoChooseAdapter.AddViewHolder.AddClickListener());
            }

        }

        /**
         * Forwards a tap on the add tile to the adapter's listener, which it looks up on each
         * click.
         */
        private final class AddClickListener implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            private AddClickListener() {
                Object[] args = new Object[]{AddViewHolder.this};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                boolean isStatic = false;
                if (PatchProxy.isSupport(args, this, redirect, isStatic, "248e4cca4711591f901e3daee640e1cf", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(args, this, redirect, isStatic, "248e4cca4711591f901e3daee640e1cf");
                }

            }

            @Override
            public final void onClick(View v) {
                if (VideoChooseAdapter.getListener(VideoChooseAdapter.this) != null) {
                    VideoChooseAdapter.getListener(VideoChooseAdapter.this).onAddClick(v);
                }

            }
        }
    }

    /**
     * Holder for a video row. ButterKnife fills its eight view fields by id, and its single click
     * listener stays valid for the holder's life because the clicked video is read from the row's
     * tag, not captured at creation.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131498614)
        public TextView mVideoName;
        @BindView(R.layout.device_list_item)
        public TextView mBindTip;
        @BindView(R.layout.retail_common_item_bottom_multiple_choice)
        public TextView mFailCause;
        @BindView(2131498612)
        public TextView mVideoInfo;
        @BindView(2131498611)
        public ImageView mVideoImage;
        @BindView(R.layout.commonui_action_bar_double_tab)
        public View mAuditFailView;
        @BindView(R.layout.dev_onekeyswitch_edit_url_layout)
        public View mBindProductView;
        @BindView(R.layout.mtmapsdk_mapview_internal)
        public View mConvertView;

        public ItemHolder(View itemView) {
            super(itemView);
            // The views must be bound before any bind step touches the fields; a required view
            // missing from the layout makes this call throw.
            ButterKnife.bind(this, itemView);
            // One listener per holder; it reads the current bean from the tag at each click.
            itemView.setOnClickListener(new VideoChooseAdapter.ItemHolder.ItemHolderClickListener());
        }

        /**
         * Runs the same steps as onBindViewHolder for one position, reading the outer adapter's
         * items: it sets the tag, fills the text and cover, then picks the overlay view by product
         * count and status.
         */
        private void bindItem(int position) {
            VideoChooseAdapter.ListItem item = VideoChooseAdapter.this.items.get(position);
            if (item != null && item.bean != null) {
                ProductVideoBean video = item.bean;
                this.itemView.setTag(video);
                Object[] args = new Object[]{video};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                boolean isStatic = false;
                if (PatchProxy.isSupport(args, this, redirect, isStatic, "792906a5d12e9a5f88dfa1aecf3cae1a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, isStatic, "792906a5d12e9a5f88dfa1aecf3cae1a");
                } else {
                    this.mVideoInfo.setText(video.length + "s");
                    this.mVideoName.setText(video.title);
                    this.mVideoName.setVisibility(View.VISIBLE);
                    ImageConfig.ImageRequestBuilder loader = ImageLoader2.builder();
                    loader.context = this.itemView.getContext();
                    loader = loader.load(video.videoPicUrl).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
                    loader.placeholderResId = Paladin.trace(R.drawable.default_food_pic);
                    loader.errorResId = Paladin.trace(R.drawable.default_food_pic);
                    loader.into(this.mVideoImage);
                }

                int status = video.status;
                // Here too the bound-product limit is checked before status, so a video at or
                // above the limit shows the bind view whatever its status.
                if (video.spuList != null && video.spuList.size() >= RetailInfoHelper.getLocalSPForPoi().getVideoRelSpuLimit()) {
                    args = new Object[]{video};
                    redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, isStatic, "970c759e50edeafaa08543407296d58d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, isStatic, "970c759e50edeafaa08543407296d58d");
                    } else {
                        this.mAuditFailView.setVisibility(View.GONE);
                        this.mBindProductView.setVisibility(View.VISIBLE);
                        this.mConvertView.setVisibility(View.GONE);
                        this.mBindTip.setText(TextResources.getFormattedString(R.string.retail_video_choose_bind_nums, new Object[]{video.spuList.size()}));
                    }
                } else if (2 == status) {
                    args = new Object[]{video};
                    redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, isStatic, "40f9d2cbabd94593b11a843a8db447c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, isStatic, "40f9d2cbabd94593b11a843a8db447c6");
                    } else {
                        this.mAuditFailView.setVisibility(View.GONE);
                        this.mBindProductView.setVisibility(View.GONE);
                        this.mConvertView.setVisibility(View.VISIBLE);
                    }
                } else if (3 == status) {
                    args = new Object[]{video};
                    redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, isStatic, "c98a12ccdf4c7466ceb435939d8c1d41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, isStatic, "c98a12ccdf4c7466ceb435939d8c1d41");
                    } else {
                        this.mAuditFailView.setVisibility(View.VISIBLE);
                        this.mBindProductView.setVisibility(View.GONE);
                        this.mConvertView.setVisibility(View.GONE);
                        this.mFailCause.setText(video.auditReason);
                    }
                } else if (1 == status) {
                    args = new Object[]{video};
                    redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, isStatic, "afd134c3cb8647fe11de3173aefe2764", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, isStatic, "afd134c3cb8647fe11de3173aefe2764");
                    } else {
                        this.mAuditFailView.setVisibility(View.GONE);
                        this.mBindProductView.setVisibility(View.GONE);
                        this.mConvertView.setVisibility(View.GONE);
                    }
                }
            }

        }

        /**
         * Fills the duration, title and cover image of the row; the overlay views are left
         * untouched.
         */
        private void bindVideo(ProductVideoBean bean) {
            Object[] args = new Object[]{bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (PatchProxy.isSupport(args, this, redirect, isStatic, "792906a5d12e9a5f88dfa1aecf3cae1a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "792906a5d12e9a5f88dfa1aecf3cae1a");
            } else {
                this.mVideoInfo.setText(bean.length + "s");
                this.mVideoName.setText(bean.title);
                this.mVideoName.setVisibility(View.VISIBLE);
                ImageConfig.ImageRequestBuilder loader = ImageLoader2.builder();
                loader.context = this.itemView.getContext();
                loader = loader.load(bean.videoPicUrl).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
                loader.placeholderResId = Paladin.trace(R.drawable.default_food_pic);
                loader.errorResId = Paladin.trace(R.drawable.default_food_pic);
                loader.into(this.mVideoImage);
            }

        }

        /**
         * Hides all three overlay views, the state used for status 1.
         */
        private void hideBindViews(ProductVideoBean bean) {
            Object[] args = new Object[]{bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (!PatchProxy.isSupport(args, this, redirect, isStatic, "afd134c3cb8647fe11de3173aefe2764", 4611686018427387904L)) {
                this.mAuditFailView.setVisibility(View.GONE);
                this.mBindProductView.setVisibility(View.GONE);
                this.mConvertView.setVisibility(View.GONE);
            } else {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "afd134c3cb8647fe11de3173aefe2764");
            }

        }

        /**
         * Shows only the audit-fail view, with the video's auditReason as its text.
         */
        private void showAuditFail(ProductVideoBean bean) {
            Object[] args = new Object[]{bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (PatchProxy.isSupport(args, this, redirect, isStatic, "c98a12ccdf4c7466ceb435939d8c1d41", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "c98a12ccdf4c7466ceb435939d8c1d41");
            } else {
                this.mAuditFailView.setVisibility(View.VISIBLE);
                this.mBindProductView.setVisibility(View.GONE);
                this.mConvertView.setVisibility(View.GONE);
                this.mFailCause.setText(bean.auditReason);
            }

        }

        /**
         * Shows only the bind view, with the number of bound products; spuList must not be null
         * because its size is read.
         */
        private void showBindProduct(ProductVideoBean bean) {
            Object[] args = new Object[]{bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (PatchProxy.isSupport(args, this, redirect, isStatic, "970c759e50edeafaa08543407296d58d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "970c759e50edeafaa08543407296d58d");
            } else {
                this.mAuditFailView.setVisibility(View.GONE);
                this.mBindProductView.setVisibility(View.VISIBLE);
                this.mConvertView.setVisibility(View.GONE);
                this.mBindTip.setText(TextResources.getFormattedString(R.string.retail_video_choose_bind_nums, new Object[]{bean.spuList.size()}));
            }

        }

        /**
         * Shows only the convert view, the state used for status 2.
         */
        private void showConvert(ProductVideoBean bean) {
            Object[] args = new Object[]{bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean isStatic = false;
            if (PatchProxy.isSupport(args, this, redirect, isStatic, "40f9d2cbabd94593b11a843a8db447c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, isStatic, "40f9d2cbabd94593b11a843a8db447c6");
            } else {
                this.mAuditFailView.setVisibility(View.GONE);
                this.mBindProductView.setVisibility(View.GONE);
                this.mConvertView.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Forwards a tap on a video row, together with its bean, to the adapter's listener.
         */
        private final class ItemHolderClickListener implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            private ItemHolderClickListener() {
                Object[] args = new Object[]{ItemHolder.this};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                boolean isStatic = false;
                if (PatchProxy.isSupport(args, this, redirect, isStatic, "21097e8dbbd41b30614fba568ea481f9", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(args, this, redirect, isStatic, "21097e8dbbd41b30614fba568ea481f9");
                }

            }

            @Override
            public final void onClick(View v) {
                // The bound video is stored as the item view's tag.
                Object video = v.getTag();
                // The tag must be a ProductVideoBean, because a row whose bean was null was never
                // tagged by a bind. A listener must also be set; if either check fails, the click
                // is dropped.
                if (video instanceof ProductVideoBean && VideoChooseAdapter.getListener(VideoChooseAdapter.this) != null) {
                    VideoChooseAdapter.getListener(VideoChooseAdapter.this).onItemClick(v, (ProductVideoBean) video);
                }

            }
        }
    }

    /**
     * Callback for the chooser: onAddClick for the add tile, and onItemClick with the tapped row's
     * video bean.
     */
    public interface ItemClickListener {
        void onAddClick(View view);

        void onItemClick(View view, ProductVideoBean video);
    }
}
