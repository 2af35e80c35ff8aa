/*
 * Shows one chat photo full screen in a PhotoDraweeView loaded through Fresco. onCreate reads the
 * PhotoInfo from saved state or, on first creation, from the "photo" argument, and decides from
 * its type whether it is a GIF. onSaveInstanceState writes the same object back under that key so
 * a recreated fragment finds it. onCreateView inflates the layout and keeps the drawee view, and
 * onActivityCreated then calls loadPicture, which needs both the view and the PhotoInfo to be set
 * by then. loadPicture picks a local file or remote URL, hands the decoded size to the view, and
 * wires long-press and tap handlers.
 */
package com.sankuai.xm.ui.photo.fragment;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.PictureLongClickListener;
import com.sankuai.xm.ui.photo.bean.PhotoInfo;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.view.photodrawee.OnViewTapListener;
import com.sankuai.xm.ui.view.photodrawee.PhotoDraweeView;

import java.io.File;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class PhotoShowFragment extends Fragment {
    /**
     * Checked by every PatchProxy.isSupport call in this class; when that call answers true, the
     * method's body is skipped and PatchProxy.accessDispatch runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Photo being shown; restored in onCreate and saved in onSaveInstanceState under the key
     * "photo", and handed to the long-press handler.
     */
    private PhotoInfo mPhotoInfo;
    private PhotoDraweeView mPhotoView;
    private View rootview;
    /**
     * True only when the photo type, lowercased, equals "gif"; it chooses the animated branch in
     * loadPicture and stays false when no PhotoInfo was found.
     */
    private boolean mIsGif;

    public PhotoShowFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d83db76b14b192cc16638bccf6be2e21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d83db76b14b192cc16638bccf6be2e21", new Class[0], Void.TYPE);
        } else {
            this.mIsGif = false;
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e235b12d3667e9eb655bbe463ea663de", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e235b12d3667e9eb655bbe463ea663de", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // A null bundle means first creation, so the photo comes from the arguments; after
        // recreation the copy saved by onSaveInstanceState is used instead.
        if (bundle == null) {
            this.mPhotoInfo = (PhotoInfo) getArguments().getParcelable("photo");
        } else {
            this.mPhotoInfo = (PhotoInfo) bundle.getParcelable("photo");
        }
        if (this.mPhotoInfo != null) {
            // A null or empty type counts as not GIF, and lowercasing makes "GIF" and "Gif" match
            // as well.
            this.mIsGif = !TextUtils.isEmpty(this.mPhotoInfo.getType()) && TextUtils.equals(this.mPhotoInfo.getType().toLowerCase(), "gif");
        }
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "521c219bc6a0e87d3f3b8eaa17b6e521", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "521c219bc6a0e87d3f3b8eaa17b6e521", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so nothing is attached here; the fragment machinery adds the
        // returned view to its container.
        this.rootview = layoutInflater.inflate(R.layout.xmui_photo_view_layout, (ViewGroup) null);
        this.mPhotoView = (PhotoDraweeView) this.rootview.findViewById(R.id.photo_view);
        return this.rootview;
    }

    @Override // android.support.v4.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e83a07b2b64975605aff52c1c9393647", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e83a07b2b64975605aff52c1c9393647", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Stored before the super call under the same key onCreate reads back.
        bundle.putParcelable("photo", this.mPhotoInfo);
        super.onSaveInstanceState(bundle);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "22b3927dc7a9e9338924f6358dce0e5c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "22b3927dc7a9e9338924f6358dce0e5c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Loading waits until here because loadPicture uses mPhotoView, which onCreateView has set
        // by this point.
        loadPicture();
    }

    private void loadPicture() {
        File file = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0943fca074e4a3e3b4a8a00409aaa1a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0943fca074e4a3e3b4a8a00409aaa1a5", new Class[0], Void.TYPE);
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // The photo's own local path is tried first; the File object is built even when nothing
        // exists at that path.
        File file2 = new File(this.mPhotoInfo.getPath());
        // For a GIF the cached download of the origin URL is the only fallback file and the remote
        // origin URL the last resort; animation starts by itself once decoded.
        if (this.mIsGif) {
            if (file2.exists()) {
                file = file2;
            } else {
                file = MessageTransferManager.getInstance().getDownloadFile(4, this.mPhotoInfo.getOriginUrl());
            }
            if (file.exists()) {
                builder.setUri(Uri.fromFile(file));
            } else {
                builder.setUri(Uri.parse(this.mPhotoInfo.getOriginUrl()));
            }
            builder.setAutoPlayAnimations(true);
        } else {
            // For a still image the search order is local path, cached origin download, cached
            // normal download; for example, with no local path and only the normal-size file
            // cached, that third file is used.
            if (file2.exists()) {
                file = file2;
            } else {
                file = MessageTransferManager.getInstance().getDownloadFile(4, this.mPhotoInfo.getOriginUrl());
                if (!file.exists()) {
                    file = MessageTransferManager.getInstance().getDownloadFile(4, this.mPhotoInfo.getNormalUrl());
                }
            }
            // With no file on disk the remote normal URL is preferred, falling back to the origin
            // URL only when the normal URL is empty.
            if (file.exists()) {
                builder.setUri(Uri.fromFile(file));
            } else if (!TextUtils.isEmpty(this.mPhotoInfo.getNormalUrl())) {
                builder.setUri(Uri.parse(this.mPhotoInfo.getNormalUrl()));
            } else {
                builder.setUri(Uri.parse(this.mPhotoInfo.getOriginUrl()));
            }
        }
        // Passing the current controller lets Fresco reuse it for the new request instead of
        // creating a fresh one.
        builder.setOldController(this.mPhotoView.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() { // from class: com.sankuai.xm.ui.photo.fragment.PhotoShowFragment.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinalImageSet(String str, ImageInfo imageInfo, Animatable animatable) {
                if (PatchProxy.isSupport(new Object[]{str, imageInfo, animatable}, this, changeQuickRedirect, false, "8aac29e6ef111076437148c5b408d8fa", 4611686018427387904L, new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, imageInfo, animatable}, this, changeQuickRedirect, false, "8aac29e6ef111076437148c5b408d8fa", new Class[]{String.class, ImageInfo.class, Animatable.class}, Void.TYPE);
                    return;
                }
                super.onFinalImageSet(str, imageInfo, animatable);
                // The decoded width and height are logged and passed to the view's update; for
                // example a 1080 x 1920 image calls update(1080, 1920). A null imageInfo leaves
                // the view unchanged.
                if (imageInfo != null) {
                    UILog.e(String.format("LargeImageAdapter ,controllerListener.onFinalImageSet ;Final image received! Size %d x %d", Integer.valueOf(imageInfo.getWidth()), Integer.valueOf(imageInfo.getHeight())));
                    PhotoShowFragment.this.mPhotoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onFailure(String str, Throwable th) {
                if (PatchProxy.isSupport(new Object[]{str, th}, this, changeQuickRedirect, false, "620a56a19f7b5a3326dc61b4487807f1", 4611686018427387904L, new Class[]{String.class, Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, th}, this, changeQuickRedirect, false, "620a56a19f7b5a3326dc61b4487807f1", new Class[]{String.class, Throwable.class}, Void.TYPE);
                    return;
                }
                // Failures are only logged; a null throwable is printed as an empty string.
                UILog.e(String.format("LargeImageAdapter ,controllerListener . onFailure; Error loading %s, err: %s", str, th == null ? "" : th.toString()));
            }
        });
        this.mPhotoView.setController(builder.build());
        // The placeholder drawable is set only when the view has a hierarchy to hold it.
        if (this.mPhotoView.getHierarchy() != null) {
            this.mPhotoView.getHierarchy().setPlaceholderImage(R.drawable.xmui_img_no_exist);
        }
        this.mPhotoView.setOnLongClickListener(new View.OnLongClickListener() { // from class: com.sankuai.xm.ui.photo.fragment.PhotoShowFragment.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b1dae7543330cb8e66d10d2adec63377", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b1dae7543330cb8e66d10d2adec63377", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                }
                // The long press is consumed in both branches, so true is returned even when no
                // handler is registered with ActionManager.
                PictureLongClickListener pictureLongClickListener = ActionManager.getInstance().getPictureLongClickListener();
                if (pictureLongClickListener != null) {
                    pictureLongClickListener.onLongClick(PhotoShowFragment.this.getActivity(), PhotoShowFragment.this.mPhotoInfo);
                    return true;
                }
                return true;
            }
        });
        this.mPhotoView.setOnViewTapListener(new OnViewTapListener() { // from class: com.sankuai.xm.ui.photo.fragment.PhotoShowFragment.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.ui.view.photodrawee.OnViewTapListener
            public void onViewTap(View view, float f, float f2) {
                if (PatchProxy.isSupport(new Object[]{view, new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "e08e14907e477fc2fe8a81dc97ec64f4", 4611686018427387904L, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "e08e14907e477fc2fe8a81dc97ec64f4", new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                } else {
                    // A single tap finishes the whole hosting activity, not just this fragment.
                    PhotoShowFragment.this.getActivity().finish();
                }
            }
        });
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9ee07592939ab97f9cad728c4951450", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9ee07592939ab97f9cad728c4951450", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
        }
    }
}
