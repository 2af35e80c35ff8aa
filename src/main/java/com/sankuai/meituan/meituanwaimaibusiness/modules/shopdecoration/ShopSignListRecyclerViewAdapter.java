package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.decoration.ShopSignStatusEnum;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onCreateViewHolder and onBindViewHolder deal
 * in RecyclerView.ViewHolder, and binding casts back to this class's ViewHolder.
 */
public class ShopSignListRecyclerViewAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row data, indexed directly by adapter position and held as passed in, not copied. A null
     * list makes getItemCount and binding throw.
     */
    private List<ShopSignListMode> shopSigns;

    /**
     * May be null, in which case delete taps do nothing.
     */
    private ShopSignListFragment.OnSignDeleteListener listener;

    /**
     * Stores both arguments as given. The list can be swapped later through setShopSigns; the
     * listener cannot.
     */
    public ShopSignListRecyclerViewAdapter(List<ShopSignListMode> list, ShopSignListFragment.OnSignDeleteListener onSignDeleteListener) {
        if (PatchProxy.isSupport(new Object[]{list, onSignDeleteListener}, this, changeQuickRedirect, false, "fae26ad027f6103444be8dd0d199ef1b", 6917529027641081856L, new Class[]{List.class, ShopSignListFragment.OnSignDeleteListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, onSignDeleteListener}, this, changeQuickRedirect, false, "fae26ad027f6103444be8dd0d199ef1b", new Class[]{List.class, ShopSignListFragment.OnSignDeleteListener.class}, Void.TYPE);
            return;
        }
        this.shopSigns = list;
        this.listener = onSignDeleteListener;
    }

    /**
     * The viewType argument is ignored, so every row uses the same item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "cb2f64d6e3300b98e97150dff8aa90a5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "cb2f64d6e3300b98e97150dff8aa90a5", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, since the RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_shopsignlist_item, viewGroup, false));
    }

    /**
     * Fills a new or recycled holder for position i. A view touched in only some branches keeps
     * whatever the holder's previous bind left there, so each branch must set everything it relies
     * on.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast comes before the redirect check, so the redirect receives the concrete
        // ViewHolder.
        final ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        if (PatchProxy.isSupport(new Object[]{viewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "8de207ea5305744044496ca07f70ed28", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder2, new Integer(i)}, this, changeQuickRedirect, false, "8de207ea5305744044496ca07f70ed28", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The entry is stored on the holder. The delete click reads whatever sign the holder
        // carries at tap time.
        viewHolder2.sign = this.shopSigns.get(i);
        // Requests the image at sign.url into mPic, with list_no_data set as the placeholder
        // image.
        ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig().load(viewHolder2.sign.url);
        imageBuilder.showPlaceholder = true;
        imageBuilder.placeholderResId = R.drawable.list_no_data;
        imageBuilder.into(viewHolder2.mPic);
        // A null status gives an empty badge instead of a NullPointerException from getText.
        viewHolder2.status.setText(viewHolder2.sign.status == null ? "" : viewHolder2.sign.status.getText());
        // Example: a REJECT sign shows its rejectReason in red with the red icon, and CHECKING
        // shows the fixed audit tip in gray with the yellow icon. SHOWING or any other status
        // hides the strip, so its text and icon stay stale but invisible.
        if (viewHolder2.sign.status == ShopSignStatusEnum.REJECT) {
            viewHolder2.mContentView.setText(viewHolder2.sign.rejectReason);
            viewHolder2.mContentView.setTextColor(TextResources.getColor(R.color.red_ED645));
            viewHolder2.mNoticeIcon.setImageResource(R.drawable.icon_red_notify);
            viewHolder2.mFlContent.setVisibility(View.VISIBLE);
            // Eight hex digits are read alpha first, so 0x20 (32 of 255) gives a red about 13
            // percent opaque. The six-digit colour on the CHECKING branch is fully opaque.
            viewHolder2.mFlContent.setBackgroundColor(Color.parseColor("#20F76C6C"));
        } else if (viewHolder2.sign.status == ShopSignStatusEnum.CHECKING) {
            viewHolder2.mContentView.setText(TextResources.getString(R.string.string_audit_tip));
            viewHolder2.mContentView.setTextColor(TextResources.getColor(R.color.gray_676A78));
            viewHolder2.mNoticeIcon.setImageResource(R.drawable.icon_yellow_notify);
            viewHolder2.mFlContent.setVisibility(View.VISIBLE);
            viewHolder2.mFlContent.setBackgroundColor(Color.parseColor("#FEF7E5"));
        } else {
            viewHolder2.mFlContent.setVisibility(View.GONE);
        }
        // There is no default case. Any other status keeps the badge background and delete
        // visibility left by the holder's previous bind. A null status skips the switch and shows
        // an empty badge text.
        if (viewHolder2.sign.status != null) switch (viewHolder2.sign.status) {
            // Only REJECT and SHOWING show the delete button; CHECKING hides it.
            case REJECT:
                viewHolder2.status.setBackground(viewHolder2.status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_reject));
                viewHolder2.mDelete.setVisibility(View.VISIBLE);
                break;
            case CHECKING:
                viewHolder2.status.setBackground(viewHolder2.status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_autiting));
                viewHolder2.mDelete.setVisibility(View.GONE);
                break;
            case SHOWING:
                viewHolder2.status.setBackground(viewHolder2.status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_pass));
                viewHolder2.mDelete.setVisibility(View.VISIBLE);
                break;
        }
        // A new click listener replaces the old one on every bind, so a recycled row never reports
        // the entry it showed before.
        viewHolder2.mDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "25117a55dc1b7cb5ce9fdd8ed371bda3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "25117a55dc1b7cb5ce9fdd8ed371bda3", new Class[]{View.class}, Void.TYPE);
                } else if (ShopSignListRecyclerViewAdapter.this.listener != null) {
                    ShopSignListRecyclerViewAdapter.this.listener.onDelSign(viewHolder2.sign);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b252f7a21bef04ae8a93f869507e9910", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b252f7a21bef04ae8a93f869507e9910", new Class[0], Integer.TYPE)).intValue();
        }
        // Counts every entry in the list. An empty list shows no rows, and a null list throws.
        return this.shopSigns.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.show_poster_title)

        public TextView mContentView;
        @BindView(com.sankuai.meituan.shell.R.id.ll_setting_print_help)

        public TextView mDelete;
        @BindView(com.sankuai.meituan.shell.R.id.ll_video_group)

        public FrameLayout mFlContent;
        @BindView(com.sankuai.meituan.shell.R.id.ll_setting_print_purchase)

        public ImageView mNoticeIcon;
        @BindView(com.sankuai.meituan.shell.R.id.ll_print_type)

        public ImageView mPic;
        /**
         * The whole inflated row passed to the constructor.
         */
        public View rootView;
        @BindView(com.sankuai.meituan.shell.R.id.tv_print_type)

        public TextView status;
        /**
         * Entry shown by the last bind. It is null until the first bind and is read by the delete
         * click.
         */
        public ShopSignListMode sign;

        public ViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{ShopSignListRecyclerViewAdapter.this, view}, this, changeQuickRedirect, false, "0976ba2fd89d326a7f7a5da0f35cb936", 6917529027641081856L, new Class[]{ShopSignListRecyclerViewAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ShopSignListRecyclerViewAdapter.this, view}, this, changeQuickRedirect, false, "0976ba2fd89d326a7f7a5da0f35cb936", new Class[]{ShopSignListRecyclerViewAdapter.class, View.class}, Void.TYPE);
                return;
            }
            this.rootView = view;
            // ButterKnife.bind finds the generated
            // ShopSignListRecyclerViewAdapter$ViewHolder_ViewBinding for this class and fills the
            // child-view fields from the row. The returned unbinder is dropped, so the fields stay
            // set for the holder's whole life.
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d60b37e3f16ed33c217b8f5b72d31e8f", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d60b37e3f16ed33c217b8f5b72d31e8f", new Class[0], String.class);
            }
            // Appends the content text in single quotes; for example, a CHECKING row ends with the
            // audit tip quoted. It relies on mContentView being bound.
            return super.toString() + " '" + this.mContentView.getText() + "'";
        }
    }


    /**
     * Builds a row the same way as onCreateViewHolder but returns the concrete ViewHolder type.
     */
    private ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "cb2f64d6e3300b98e97150dff8aa90a5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "cb2f64d6e3300b98e97150dff8aa90a5", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_shopsignlist_item, viewGroup, false));
    }

    /**
     * Replaces the list reference and asks the RecyclerView to rebind every row. Passing null
     * makes the next count or bind throw.
     */
    public final void setShopSigns(List<ShopSignListMode> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b10685715f4dd0e5139eb5864b47065c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b10685715f4dd0e5139eb5864b47065c", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.shopSigns = list;
        notifyDataSetChanged();
    }

    /**
     * Performs the same bind as onBindViewHolder on an already typed ViewHolder, so any change to
     * how a row is displayed has to be made in both.
     */
    private void bindViewHolder(final ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "8de207ea5305744044496ca07f70ed28", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "8de207ea5305744044496ca07f70ed28", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        viewHolder.sign = this.shopSigns.get(i);
        ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig().load(viewHolder.sign.url);
        imageBuilder.showPlaceholder = true;
        imageBuilder.placeholderResId = R.drawable.list_no_data;
        imageBuilder.into(viewHolder.mPic);
        viewHolder.status.setText(viewHolder.sign.status == null ? "" : viewHolder.sign.status.getText());
        if (viewHolder.sign.status == ShopSignStatusEnum.REJECT) {
            viewHolder.mContentView.setText(viewHolder.sign.rejectReason);
            viewHolder.mContentView.setTextColor(TextResources.getColor(R.color.red_ED645));
            viewHolder.mNoticeIcon.setImageResource(R.drawable.icon_red_notify);
            viewHolder.mFlContent.setVisibility(View.VISIBLE);
            viewHolder.mFlContent.setBackgroundColor(Color.parseColor("#20F76C6C"));
        } else if (viewHolder.sign.status == ShopSignStatusEnum.CHECKING) {
            viewHolder.mContentView.setText(TextResources.getString(R.string.string_audit_tip));
            viewHolder.mContentView.setTextColor(TextResources.getColor(R.color.gray_676A78));
            viewHolder.mNoticeIcon.setImageResource(R.drawable.icon_yellow_notify);
            viewHolder.mFlContent.setVisibility(View.VISIBLE);
            viewHolder.mFlContent.setBackgroundColor(Color.parseColor("#FEF7E5"));
        } else {
            viewHolder.mFlContent.setVisibility(View.GONE);
        }
        if (viewHolder.sign.status != null) switch (viewHolder.sign.status) {
            case REJECT:
                viewHolder.status.setBackground(viewHolder.status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_reject));
                viewHolder.mDelete.setVisibility(View.VISIBLE);
                break;
            case CHECKING:
                viewHolder.status.setBackground(viewHolder.status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_autiting));
                viewHolder.mDelete.setVisibility(View.GONE);
                break;
            case SHOWING:
                viewHolder.status.setBackground(viewHolder.status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_pass));
                viewHolder.mDelete.setVisibility(View.VISIBLE);
                break;
        }
        // Rebuilt on every bind. A tap forwards the holder's current sign to the adapter's
        // listener when one is set.
        viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "25117a55dc1b7cb5ce9fdd8ed371bda3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "25117a55dc1b7cb5ce9fdd8ed371bda3", new Class[]{View.class}, Void.TYPE);
                } else if (ShopSignListRecyclerViewAdapter.this.listener != null) {
                    ShopSignListRecyclerViewAdapter.this.listener.onDelSign(viewHolder.sign);
                }
            }
        });
    }
}
