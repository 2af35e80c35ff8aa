/*
 * Base class for an album item view that binds a MediaItem to a thumbnail and a duration badge,
 * and decides whether that item may be chosen. bindItem stores the item as the view's tag and
 * routes image clicks to onClick. It loads images by URI and videos as a VideoModel2 through
 * Picasso, then calls the subclass's onBindMedia. onClick reads the tag back and forwards it to
 * the listener. isMediaAllowed runs four checks in a fixed order and shows a tip for the first one
 * that fails, reusing a single toast. This class never assigns imageView or durationView, so they
 * must be set before bindItem runs.
 */
package com.meituan.android.elsa.clipper.album.ui;

import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.album.MediaScanConfig;
import com.meituan.android.elsa.clipper.album.SelectionController;
import com.meituan.android.elsa.clipper.album.glide.VideoModel2;
import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.utils.AlbumUtils;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

public abstract class AbsAlbumItemView extends ConstraintLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public ImageView imageView;
    /**
     * This may be null; onClick checks for null before forwarding a selection.
     */
    public ItemActionListener listener;
    /**
     * Supplies the minimum video duration. It stays null until setAlbumPropertyInterface is
     * called, and isTooShort dereferences it for videos.
     */
    public MediaScanConfig albumPropertyInterface;
    public TextView durationView;
    /**
     * Uses the same unit as item.getDuration(); both the limit check and the badge formatting rely
     * on that.
     */
    public int maxVideoDuration;
    public View contentView;
    /**
     * Read only for getMaxCount() in showMaxItemsTip.
     */
    public SelectionController mediaProvider;
    /**
     * Created on the first showToast call and reused afterwards.
     */
    public CustomToast toast;

    public AbsAlbumItemView(Context context, ItemActionListener listener, SelectionController mediaProvider) {
        super(context);
        Object[] args = {context, listener, mediaProvider};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch dispatch handles the call, the body below is skipped, so maxVideoDuration
        // stays 0 and the other fields stay null.
        if (PatchProxy.isSupport(args, this, redirect, false, "9c23b120d8ae1078ea24333c7082795e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9c23b120d8ae1078ea24333c7082795e");
            return;
        }
        // 3_600_000 is 60 × 60 × 1000. It is compared with item.getDuration() in isMediaAllowed and
        // formatted into the over-limit tip.
        this.maxVideoDuration = 3_600_000;
        this.context = context;
        this.listener = listener;
        this.mediaProvider = mediaProvider;
        // The padding is 1 dp converted to pixels and truncated by the int cast: a density of 2.75
        // gives 2 px, and a density of 0.75 gives 0.
        int padding = (int) (getResources().getDisplayMetrics().density * 1);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onClick(View v) {
        // The tag is set by bindItem, so clicks that arrive before any item is bound are ignored.
        if (getTag() == null || !(getTag() instanceof MediaItem)) {
            return;
        }

        // Only clicks on imageView count; a click from any other view is dropped.
        if (v != imageView) {
            return;
        } else {
            MediaItem mediaItem = (MediaItem) getTag();
            if (listener != null) {
                listener.onItemSelected(mediaItem);
            }
        }
    }

    /**
     * Changes both the limit that isMediaAllowed uses and the value shown in the over-limit tip.
     */
    public void setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
    }

    public void setAlbumPropertyInterface(MediaScanConfig albumPropertyInterface) {
        this.albumPropertyInterface = albumPropertyInterface;
    }

    public abstract void onBindMedia(MediaItem item);

    public void bindItem(MediaItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1eff6b6ed4d55e03d0137c970f3e2a13",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1eff6b6ed4d55e03d0137c970f3e2a13");
            return;
        }
        // The tag is set before the click listener is attached, so onClick can always find the
        // bound item.
        setTag(item);
        imageView.setOnClickListener(this);

        // Non-videos are loaded from the parsed URI, and videos are passed as a VideoModel2 that
        // carries both the URI and the media id.
        if (item.getMediaType() != MediaType.VIDEO) {
            Picasso.k(context).a(Uri.parse(item.getUri())).c().a(this.imageView);
        } else {
            Picasso.k(context).a(new VideoModel2(item.getUri(), item.getMediaId())).c().a(this.imageView);
        }

        if (item.getMediaType() == MediaType.VIDEO) {
            durationView.setVisibility(VISIBLE);
            // The badge text comes from item.getDuration(), the same value isMediaAllowed checks
            // against the duration limits.
            durationView.setText(ClipperMiscUtils.formatDuration(item.getDuration()));
        } else {
            durationView.setVisibility(GONE);
        }
        // The subclass hook runs last, after the tag, image and badge for this item are already in
        // place.
        this.onBindMedia(item);
    }

    /**
     * Reruns only the subclass hook and leaves the tag, image and badge as bindItem left them.
     */
    public final void refreshItem(MediaItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9ca692242b4e9c3fdf5c7b93c352ffdb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ca692242b4e9c3fdf5c7b93c352ffdb");
            return;
        }
        this.onBindMedia(item);
    }

    /**
     * The checks run in order, and only the first failure shows its tip. An item that is both too
     * long and oversized shows only the duration tip, and isReadable is not reached.
     */
    public final boolean isMediaAllowed(MediaItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c3e9ab430d20a2d23a10c3f6a9621f23",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c3e9ab430d20a2d23a10c3f6a9621f23");
        }
        // The comparison is >=, so a duration equal to the limit is rejected. It also applies to
        // non-video items, whatever getDuration() returns for them.
        if (item.getDuration() >= maxVideoDuration) {
            showMaxDurationTip();
            return false;
        }
        if (isTooShort(item)) {
            showTooShortTip();
            return false;
        }
        if (!isReadable(item)) {
            showUnsupportedTip();
            return false;
        }
        if (isOversized(item)) {
            showTooLargeTip();
            return false;
        }

        return true;
    }

    public final boolean isTooShort(MediaItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "798643588369e047e55528155c5135de",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "798643588369e047e55528155c5135de");
        }
        // The && stops before albumPropertyInterface for non-videos. The comparison is strict, so
        // a video exactly at the minimum passes.
        return item.getMediaType() == MediaType.VIDEO && item.getDuration() < albumPropertyInterface.getVideoMinDuration();
    }

    private boolean isOversized(MediaItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0dded4702df133a31659099b88a89292",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0dded4702df133a31659099b88a89292");
        }
        // Items that are not videos are never oversized, whatever their dimensions.
        if (item.getMediaType() != MediaType.VIDEO) {
            return false;
        }

        // Videos up to 1080p in either orientation are accepted.
        int width = item.getWidth();
        // Here width comes from getWidth() and height from getHeight(). For example, 1920 ×
        // 1080 passes by the first clause and 1080 × 1920 by the second. 2048 × 1080 and 1440 ×
        // 1440 fail both clauses and count as oversized.
        int height = item.getHeight();
        // && binds tighter than ||, so each clause is checked on its own. For example, 1080 × 2048
        // passes neither clause (2048 is not ≤ 1080 and not < 2048), so it counts as oversized.
        if (width < 2048 && height <= 1080 || width <= 1080 && height < 2048) {
            return false;
        }

        return true;
    }

    private boolean isReadable(MediaItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "db0d0d672c52db4232fb03a3b4ea20d2",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "db0d0d672c52db4232fb03a3b4ea20d2");
        }
        // Items that are not videos count as readable without being probed; videos are judged by
        // AlbumUtils.isDecodable on their parsed URI.
        if (item.getMediaType() != MediaType.VIDEO) {
            return true;
        }

        return AlbumUtils.isDecodable(context, Uri.parse(item.getUri()));
    }

    public final void showMaxItemsTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ed2abd66c50dfb085e0b2b670a160e01",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ed2abd66c50dfb085e0b2b670a160e01");
            return;
        }
        // Formats the current mediaProvider.getMaxCount() into the tip; none of the isMediaAllowed
        // checks call this method.
        showToast(getResources().getString(R.string.elsa_tip_max_supported_item, mediaProvider.getMaxCount()));
    }

    private void showMaxDurationTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "faa028f29057cf1cccb6c2691b6f41d6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "faa028f29057cf1cccb6c2691b6f41d6");
            return;
        }
        // Formats maxVideoDuration with the same formatter as the badge, so the tip always shows
        // the current limit.
        showToast(getResources().getString(R.string.elsa_tip_max_video_duration, ClipperMiscUtils.formatDuration(maxVideoDuration)));
    }

    private void showTooShortTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9be2e57179fe92af0b7da1897e774f40",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9be2e57179fe92af0b7da1897e774f40");
            return;
        }
        showToast(getResources().getString(R.string.elsa_tip_video_duration_short));
    }

    private void showUnsupportedTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "259f776f657589c6e6d4b99dbc8d85fc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "259f776f657589c6e6d4b99dbc8d85fc");
            return;
        }
        showToast(getResources().getString(R.string.elsa_tip_not_support_media));
    }

    private void showTooLargeTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a52240b080c1e789f092a5f5393d0293",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a52240b080c1e789f092a5f5393d0293");
            return;
        }
        showToast(getResources().getString(R.string.elsa_tip_video_size_too_large));
    }

    private void showToast(String msg) {
        // The toast is built only once with center gravity; later calls replace just its text
        // before showing it again.
        if (toast == null) {
            toast = CustomToast.makeText(this, msg, -1).setGravity(Gravity.CENTER);
        } else {
            toast.setText(msg);
        }

        toast.show();
   }
}
