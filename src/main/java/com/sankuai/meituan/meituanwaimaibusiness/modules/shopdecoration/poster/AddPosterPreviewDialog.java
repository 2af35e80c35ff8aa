/*
 * Shows a full-screen dialog that previews one poster image and can offer a menu action to buy a
 * poster theme. onCreateView reads the poster URI and purchase options from the fragment arguments
 * and sets up the action bar. It then either shows the given URI at once or, when none was passed,
 * fetches poster URLs in the background and previews the first one. fetchPosters stores its
 * request in the subscription field, and onDestroy cancels it so a late result does not reach a
 * destroyed view. Every method first asks PatchProxy whether a redirect applies and, if so, hands
 * the call to accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterRepository;
import com.sankuai.wme.decoration.poster.model.PosterH5JumpUtils;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 添加海报内，生成的海报预览平面。
 */
public class AddPosterPreviewDialog extends BaseDialogFragment {
    /**
     * Redirect holder passed to each PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect redirect;
    private static final String TAG = "AddPosterPreviewDialog";

    /**
     * Handle to the poster-URL request started by fetchPosters; it stays null when a URI was
     * passed in, which is why onDestroy checks it before unsubscribing.
     */
    private Subscription subscription;
    /**
     * Poster URI from the "key_poster_info" argument; a non-empty value means no network fetch is
     * needed (see hasPosterInfo).
     */
    @Nullable
    private String posterInfo;
    /**
     * Optional arguments: buyParams is passed to the purchase page, and categoryName and
     * templateName go into the tracking event; each stays null when its argument key is absent.
     */
    private String picSource,templateName,categoryName,buyParams;
    /**
     * Chooses the menu text and whether a menu click opens the purchase page; it stays false
     * unless the "key_poster_need_buy_theme" argument is present and true.
     */
    private boolean needBuyTheme;
    /**
     * Both view fields are filled by ButterKnife.bind in onCreateView and must not be used before
     * that call.
     */
    @BindView(R.id.ll_acc_login)
    public ImageView mPosterContainer;
    @BindView(R.id.food_category_change)
    public CommonActionBar mActionBar;

    /**
     * Sets needBuyTheme to false, the same as the field default, unless a patch redirect takes the
     * call.
     */
    public AddPosterPreviewDialog() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "fe2185c8c8025fa7ed5e5e5cd88e6299", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "fe2185c8c8025fa7ed5e5e5cd88e6299", new Class[0], Void.TYPE);
        } else {
            needBuyTheme = false;
        }
    }

    /**
     * Only a non-empty posterInfo is put into the arguments, so an empty string behaves like null
     * and later makes onCreateView fetch posters instead.
     */
    public static AddPosterPreviewDialog newInstance(@Nullable final String posterInfo, @Nullable final ShopPosterManagerTemplateVo posterParams) {
        if (PatchProxy.isSupport(new Object[]{posterInfo, posterParams}, null, redirect, true, "913d93d2079b7083d8a618094abd9e91", 4611686018427387904L, new Class[]{String.class, ShopPosterManagerTemplateVo.class}, AddPosterPreviewDialog.class)) {
            return (AddPosterPreviewDialog) PatchProxy.accessDispatch(new Object[]{posterInfo, posterParams}, null, redirect, true, "913d93d2079b7083d8a618094abd9e91", new Class[]{String.class, ShopPosterManagerTemplateVo.class}, AddPosterPreviewDialog.class);
        }
        AddPosterPreviewDialog piaPianPreviewActivity = new AddPosterPreviewDialog();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(posterInfo)) {
            bundle.putString("key_poster_info", posterInfo);
        }
        // The value goes into the arguments rather than a field so the framework can restore it
        // when it recreates the fragment.
        piaPianPreviewActivity.setArguments(bundle);
        return piaPianPreviewActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirect, false, "8303c6ba5a7954ab125cd1958f7059c0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirect, false, "8303c6ba5a7954ab125cd1958f7059c0", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // setStyle has to run before the dialog is created, which is why it sits in onCreate;
            // the theme drops the window action bar because the view carries its own
            // CommonActionBar.
            setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, "3af568f297e12d2385057c90adcc79c2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, "3af568f297e12d2385057c90adcc79c2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_add_poster_preview, container, false);
        // Binding must happen before the action bar is configured below, or mActionBar would still
        // be null.
        ButterKnife.bind(this, view);

        // Each key is read on its own: a missing key leaves that field unchanged, so any subset of
        // arguments works.
        Bundle extras = getArguments();
        if (extras != null && extras.containsKey("key_poster_info")) {
            posterInfo = extras.getString("key_poster_info");
        }

        if (extras != null && extras.containsKey("pic_source")) {
            picSource = extras.getString("pic_source");
        }

        if (extras != null && extras.containsKey("template_name")) {
            templateName = extras.getString("template_name");
        }

        if (extras != null && extras.containsKey("category_name")) {
            categoryName = extras.getString("category_name");
        }

        if (extras != null && extras.containsKey("key_poster_need_buy_theme")) {
            needBuyTheme = extras.getBoolean("key_poster_need_buy_theme");
        }

        if (extras != null && extras.containsKey("key_poster_buy_params")) {
            buyParams = extras.getString("key_poster_buy_params");
        }

        // Example: with "key_poster_need_buy_theme" true the menu reads as the buy button,
        // otherwise as the "next" text.
        if (needBuyTheme) {
            mActionBar.setMenuText(TextFormatUtils.getString(R.string.poster_theme_buy_button_text));
        } else {
            mActionBar.setMenuText(TextFormatUtils.getString(R.string.next));
        }

        // The menu is visible only when a URI was passed in; a fetch never sets posterInfo, so
        // after fetching the menu stays hidden.
        mActionBar.setMenuVisible(hasPosterInfo());

        // With needBuyTheme set, a click opens the purchase page using buyParams and the purchase
        // URL from DecorationConfigManager, sends a tracking event with the category and template
        // names, and closes the dialog.
        mActionBar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "eeb54e8bce3f8a3a7050e46da933bb46", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "eeb54e8bce3f8a3a7050e46da933bb46", new Class[]{View.class}, Void.TYPE);
                } else if (needBuyTheme) {
                    PosterH5JumpUtils.jumpToPurchase(getContext(),
                            buyParams,
                            DecorationConfigManager.getInstance().getPurchaseUrl());
                    Map<String, Object> map = new HashMap<>();
                    map.put("category_name", categoryName);
                    map.put("template_name", templateName);
                    OceanTracker.create(this, "c_fbybaq10", "b_tdqw1wxx").withParams(map).build().send();
                    dismiss();
                }
            }
        });
        // The back button only closes the dialog; onDestroy then cancels any fetch still running.
        mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "f74749e1d06fb4a7e6d2f39354973aa4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "f74749e1d06fb4a7e6d2f39354973aa4", new Class[]{View.class}, Void.TYPE);
                } else {
                    dismiss();
                }
            }
        });
        // Example: arguments holding a URI go straight to showPosters(null); without one,
        // fetchPosters runs and showPosters receives the fetched list later.
        if (!hasPosterInfo()) {
            //没有动态海报时，请求一次
            fetchPosters();
        } else {
            showPosters(null);
        }
        return view;
    }

    /**
     * Requests poster URLs on the io scheduler and delivers them on the main thread, where
     * showPosters touches views. The progress indicator shown first is hidden in doOnTerminate,
     * which runs on both completion and error, so it is not left on screen.
     */
    private void fetchPosters() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "330ef7d329118a905ec46864b29ee0a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "330ef7d329118a905ec46864b29ee0a2", new Class[0], Void.TYPE);
            return;
        }
        showProgress(R.string.loading);
        Observable queryRx = PosterRepository.getPosterUrls();
        subscription = queryRx.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void call() {
                        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "4e81e8d077bdec9bc3fb3796fd2535f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "4e81e8d077bdec9bc3fb3796fd2535f1", new Class[0], Void.TYPE);
                        } else {
                            dismissProgress();
                        }
                    }
                })
                .subscribe(new Observer<List<String>>() {

                    public static ChangeQuickRedirect redirect;
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false, "ace3f1db788506a24b4a1f63172ad892", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false, "ace3f1db788506a24b4a1f63172ad892", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        ToastUtils2.show(R.string.net_error);
                        LogUtils.error(e);
                    }

                    @Override
                    public void onNext(List<String> posterList) {
                        if (PatchProxy.isSupport(new Object[]{posterList}, this, redirect, false, "845e92dadac7b34e5f2094137af54b31", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{posterList}, this, redirect, false, "845e92dadac7b34e5f2094137af54b31", new Class[]{List.class}, Void.TYPE);
                        } else {
                            showPosters(posterList);
                        }
                    }
                });
    }

    /**
     * Prefers the passed-in URI, then the first URL of posterList, and otherwise closes the
     * dialog. Trace: with posterInfo empty and a list of 3 URLs, size is 3, so the first URL loads
     * with animation; with a null or empty list, size is 0 and the dialog shows a toast and
     * dismisses.
     */
    private void showPosters(@Nullable final List<String> posterList) {
        if (PatchProxy.isSupport(new Object[]{posterList}, this, redirect, false, "f8ef737552c0e78cec18f047a9eb1266", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{posterList}, this, redirect, false, "f8ef737552c0e78cec18f047a9eb1266", new Class[]{List.class}, Void.TYPE);
            return;
        }

        int size = posterList == null ? 0 : posterList.size();
        if (hasPosterInfo() || size != 0) {
            if (hasPosterInfo()) {
                if (!TextUtils.isEmpty(posterInfo)) {
                    // This URI is loaded with the image loader's cache turned off.
                    ImageLoader2.getInstance().with(this)
                            .transform(new BitmapTransformation[]{new ImageTransformation()})
                            .loadUri(posterInfo)
                            .setCacheEnabled(false)
                            .into(mPosterContainer);
                }
            } else {
                //使用第一张海报作为预览
                if (!CollectionUtils2.isEmpty(posterList)) {
                    ImageLoader2.getInstance().with(this)
                            .load(posterList.get(0))
                            .transform(new BitmapTransformation[]{new ImageTransformation()})
                            .setAnimate(true)
                            .into(mPosterContainer);
                }
            }
        } else {
            // Reached only when there is neither a URI nor any fetched URL.
            ToastUtils2.show(R.string.no_can_show_posters);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e23dfbe0bd29e33d3597fa064beb5567", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e23dfbe0bd29e33d3597fa064beb5567", new Class[0], Void.TYPE);
        } else {
            // Unsubscribing drops a fetch result that arrives after destruction, which would
            // otherwise call showPosters on a destroyed fragment.
            super.onDestroy();
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
    }

    private boolean hasPosterInfo() {
        // True only for a non-null, non-empty posterInfo, since TextUtils.isEmpty treats null and
        // "" alike.
        return PatchProxy.isSupport(new Object[0], this, redirect, false, "67f98d8d16c71de55f31c95a0d3cbab4", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "67f98d8d16c71de55f31c95a0d3cbab4", new Class[0], Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(this.posterInfo);
    }

}
