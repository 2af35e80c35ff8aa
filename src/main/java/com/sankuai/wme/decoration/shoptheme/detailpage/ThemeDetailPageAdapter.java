package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.imageloader.ImageLoader2;

/**
 * Pages of the theme detail screen: 0 the theme preview, 1 the theme's decoration pictures
 * (signboard, then posters). The order matches the tabs built in ThemeDetailView.
 */
public class ThemeDetailPageAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int PAGE_COUNT = 2;

    public ThemeDetailPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ThemePreviewFragment() : new ThemeDecorationFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Shows the decoration pictures of the theme held by ThemeDetailViewModel, one under another.
     */
    public static class ThemeDecorationFragment extends Fragment {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LinearLayout container;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
            ScrollView scrollView = new ScrollView(inflater.getContext());
            container = new LinearLayout(inflater.getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ThemeDetailViewModel.obtain(getActivity()).observeTheme(getViewLifecycleOwner(), new Observer<ThemeDetail>() {
                @Override
                public void onChanged(@Nullable ThemeDetail theme) {
                    showDecoration(theme);
                }
            });
            return scrollView;
        }

        private void showDecoration(@Nullable ThemeDetail theme) {
            if (container == null) {
                return;
            }
            container.removeAllViews();
            if (theme == null || theme.decoration == null) {
                return;
            }
            if (theme.decoration.signboard != null) {
                addImage(theme.decoration.signboard.imageUrl);
            }
            if (theme.decoration.posters != null) {
                for (ThemeDetail.PosterInfo poster : theme.decoration.posters) {
                    if (poster != null) {
                        addImage(poster.imageUrl);
                    }
                }
            }
        }

        private void addImage(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            container.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader2.getInstance().with(getContext()).load(url).into(imageView);
        }
    }
}
