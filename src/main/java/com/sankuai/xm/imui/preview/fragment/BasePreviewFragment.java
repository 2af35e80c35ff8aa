/*
 * Base class for the photo preview fragments. It moves a PhotoInfo from the fragment arguments or
 * saved state into a presenter, builds the tap-to-close and long-press listeners, and hands
 * lifecycle events to that presenter. The order is: onCreate reads PhotoInfo under the key
 * "photo", creates a presenter if none was set, and gives it the PhotoInfo. onViewCreated starts
 * the presenter, onSaveInstanceState writes the PhotoInfo back under the same key, and onDestroy
 * destroys the presenter. Subclasses assign mProgressBar and attach the listeners in their
 * onCreateView. Each method first asks PatchProxy whether a replacement is registered; if one is,
 * the call goes to PatchProxy.accessDispatch instead of the body.
 */
package com.sankuai.xm.imui.preview.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.preview.base.BasePreviewContract;
import com.sankuai.xm.imui.preview.entity.PhotoInfo;
import com.sankuai.xm.imui.session.SessionProvider;

/**
 * T is the presenter type; the fragment acts as that presenter's view, and setPresenter links the
 * two both ways.
 */
public abstract class BasePreviewFragment<T extends BasePreviewContract.Presenter> extends Fragment implements BasePreviewContract.View<T> {

    /**
     * Static handle passed to every PatchProxy.isSupport check in this class; each anonymous
     * listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setPresenter. onSaveInstanceState, onDestroy and the long-press listener
     * dereference it without a null check, so they rely on onCreate having run first.
     */
    protected T mPresenter;

    /**
     * Left null here and assigned by subclasses in onCreateView; showLoading dereferences it
     * without a check.
     */
    protected ContentLoadingProgressBar mProgressBar;
    /**
     * Both listeners are built in onCreate. Subclasses can attach them in onCreateView because
     * that runs after onCreate.
     */
    protected View.OnClickListener mOnClickListener;
    protected View.OnLongClickListener mOnLongClickListener;

    public BasePreviewFragment() {
        // The constructor has no return after the dispatch, but it has no body to skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6840c01b025e9faf9e049a5415e54176", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6840c01b025e9faf9e049a5415e54176", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a replacement handles onCreate, the return also skips super.onCreate and the
        // presenter setup below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b3b122b881ecd256d37c6d7fed1d210e", 6917529027641081856L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b3b122b881ecd256d37c6d7fed1d210e", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        PhotoInfo photoInfo = null;
        // Saved state wins over arguments, so a recreated fragment keeps the PhotoInfo saved in
        // onSaveInstanceState. When neither source exists, or arguments lack "photo", the
        // presenter receives null.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                photoInfo = getArguments().getParcelable("photo");
            }
        } else {
            photoInfo = savedInstanceState.getParcelable("photo");
        }
        // A presenter set by the caller before onCreate is kept; only when none exists does the
        // subclass default get used.
        if (mPresenter == null) {
            setPresenter(createDefaultPresenter());
        }

        // Must follow the presenter creation above, because mPresenter may be null until then.
        mPresenter.setPhotoInfo(photoInfo);

        // A tap closes the host activity. It does nothing when the fragment is detached or the
        // activity is already finishing, so finish is not called twice.
        mOnClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "277c31984c4368c28a90ac533c96bc17", 6917529027641081858L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "277c31984c4368c28a90ac533c96bc17", new Class[]{View.class}, void.class);
                } else {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        };

        // A long press looks up the session adapter for the current chat activity ID and hands the
        // view and current PhotoInfo to its preview image adapter. It returns false (event not
        // consumed) when either lookup yields null.
        mOnLongClickListener = new View.OnLongClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d8b177eed40bbbe593c56a9aad93b330", 6917529027641081856L, new Class[]{View.class}, boolean.class)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d8b177eed40bbbe593c56a9aad93b330", new Class[]{View.class}, boolean.class);
                }

                String cid = SessionCenter.getInstance().getChatActivityID();
                SessionProvider sessionAdapter = IMUIManager.getInstance().getSessionAdapter(cid);
                if (sessionAdapter != null) {
                    SessionProvider.IPreviewImgAdapter previewImgAdapter = sessionAdapter.getPreviewImgAdapter();
                    if (previewImgAdapter != null) {
                        return previewImgAdapter.onLongClick(v, mPresenter.getPhotoInfo());
                    }
                }
                return false;
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "912879b547721290d29382f207069ba5", 6917529027641081856L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "912879b547721290d29382f207069ba5", new Class[]{Bundle.class}, void.class);
        } else {
            // The key must match the one read in onCreate, or a recreated fragment falls back to
            // its arguments.
            outState.putParcelable("photo", mPresenter.getPhotoInfo());
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "fabdb56b7020b9e622186ecd49b29ea5", 6917529027641081856L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "fabdb56b7020b9e622186ecd49b29ea5", new Class[]{View.class, Bundle.class}, void.class);
        } else {
            // The root view closes on tap too, so tapping outside the image also leaves the
            // preview.
            view.setOnClickListener(mOnClickListener);
            if (mPresenter != null) {
                mPresenter.start();
            }
        }
    }

    /**
     * Ignores null, keeping the current presenter; otherwise stores it and registers this fragment
     * as its view.
     */
    @Override
    public void setPresenter(T presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "adb400ea3bbb5927a8ed48e014e022be", 6917529027641081856L, new Class[]{BasePreviewContract.Presenter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "adb400ea3bbb5927a8ed48e014e022be", new Class[]{BasePreviewContract.Presenter.class}, void.class);
        } else if (presenter != null) {
            this.mPresenter = presenter;
            this.mPresenter.setView(this);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0c05c7a89be460ac827121c70ee66d54", 6917529027641081856L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0c05c7a89be460ac827121c70ee66d54", new Class[]{boolean.class}, void.class);
        } else {
            // ContentLoadingProgressBar may delay show and hold a visible bar briefly before hide,
            // so quick loads can avoid a flash.
            if (isShow) {
                mProgressBar.show();
            } else {
                mProgressBar.hide();
            }
        }
    }

    /**
     * Called from onCreate only when no presenter has been set; it must return a new non-null
     * presenter.
     */
    @NonNull
    public abstract T createDefaultPresenter();

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04b98e9ca55050091cce38b8f0d0f421", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04b98e9ca55050091cce38b8f0d0f421", new Class[0], void.class);
        } else {
            super.onDestroy();
            // Runs after super.onDestroy; the presenter is released on every destroy.
            mPresenter.destroy();
        }
    }

    @Override
    public boolean isFinishing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "879c482bb809ba64fc1600f0ea397f20", 6917529027641081856L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "879c482bb809ba64fc1600f0ea397f20", new Class[0], boolean.class);
        }

        // A fragment with no activity counts as finishing, the same as one whose activity is
        // finishing.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        return false;
    }

}
