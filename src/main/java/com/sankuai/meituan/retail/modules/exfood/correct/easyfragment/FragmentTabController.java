/*
 * Keeps a set of tab fragments in one container with one shown at a time, and carries the visible
 * index and tag list across activity recreation. On first creation it adds every fragment from the
 * provider under its tag. After recreation it reads the saved tags and index back and only
 * re-applies show/hide to the fragments the manager has restored. saveState writes the two values
 * the restore path reads, so it has to be called from onSaveInstanceState for restoring to find
 * them. Switching tabs goes through FragmentSwitcher.showOnly over the same tag list.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.easyfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用方法：
 *    0.1 先在宿主Activity实现 fragmentInfoProvider 中提供 FragmentInfo
 *    0.2 OnCreate() {
 *        easyFragmentTabManager = new FragmentTabController(fragmentInfoProvider);
 *        easyFragmentTabManager.initFragments(this, savedInstanceState, R.id.fragment_container);
 *    }
 *
 *    2.0  保存位置状态到bundle，配合使用于重建场景，如旋转手机，后台被杀等
 *     OnSaveInstanceState(Bundle outState) {
 *         easyFragmentTabManager.saveState(outState);
 *     }
 *
 *
 *    3.0 使用findFragmentByTag获取tab，需要局部刷新等操作，直接调用Fragment提供的方法即可（如需使用注意调用时机）
 *        findFragment(activity, TAG).xxxxxxx
 *
 */
public final class FragmentTabController {
    /**
     * These bundle keys are shared by saveState and restoreOrAddFragments. Renaming one means
     * state saved under the old key is no longer found.
     */
    public static final String POSITION_KEY = "currFmPosition";
    public static final String TAG_LIST_KEY = "fmTagList";
    public FragmentInfoProvider provider;
    /**
     * Tags in provider order, so index i is tab position i. The field is null until initFragments
     * runs.
     */
    public ArrayList<String> fragmentTags;
    /**
     * Index of the visible tab. On first creation it keeps the int default 0, which matches the
     * visible position initFragments passes.
     */
    public int currentPosition;

    public FragmentTabController(FragmentInfoProvider provider) {
        this.provider = provider;
    }

    public final void initFragments(FragmentActivity activity, Bundle savedInstanceState, int containerViewId) {
        // When nothing was saved, tab 0 is the one left visible.
        restoreOrAddFragments(activity, savedInstanceState, containerViewId,0);
    }

    private void restoreOrAddFragments(FragmentActivity activity, Bundle saveInstanceState, int containerViewId, int visiblePosition) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The FragmentManager restores previously added fragments itself, so this path only finds
        // them by tag and re-applies visibility. Adding new instances here would put duplicates in
        // the container.
        if (saveInstanceState != null) {
            currentPosition = saveInstanceState.getInt(POSITION_KEY, 0);
            fragmentTags = saveInstanceState.getStringArrayList(TAG_LIST_KEY);
            int fragmentSize = fragmentTags == null ? 0 : fragmentTags.size();
            for (int i = 0; i < fragmentSize && fragmentTags != null; i++) {
                String tag = fragmentTags.get(i);
                Fragment fragmentTem = fragmentManager.findFragmentByTag(tag);
                // A saved tag with no restored fragment is skipped rather than passed to show or
                // hide.
                if (fragmentTem == null) {
                    continue;
                }
                if (i == currentPosition) {
                    transaction.show(fragmentTem);
                } else {
                    transaction.hide(fragmentTem);
                }
            }
        } else {
            // Fragments are added in list order and each tag is recorded for later lookup by
            // position. For example, tags [A, B, C] with visiblePosition 0 add all three and hide
            // B and C.
            List<FragmentInfo> fragments = provider.provideFragmentInstanceList();
            fragmentTags = new ArrayList<>(4);
            for (int i = 0, max = fragments.size(); i < max; i++) {
                FragmentInfo fragmentItem = fragments.get(i);
                Fragment fragment = fragmentItem.fragment;
                // Arguments must be set before the fragment is added to the manager.
                fragment.setArguments(fragmentItem.arguments);
                transaction.add(containerViewId, fragment, fragmentItem.tag);
                fragmentTags.add(fragmentItem.tag);
                if (i != visiblePosition) {
                    transaction.hide(fragment);
                }
            }
        }
        // 使用commitAllowingStateLoss提交
        transaction.commitAllowingStateLoss();
    }

    public final void saveState(Bundle outState) {
        // A null bundle is ignored. A null fragmentTags is stored as is, and the restore path
        // reads it back as zero tabs.
        if (outState == null) {
            return;
        }
        outState.putInt(POSITION_KEY, currentPosition);
        outState.putStringArrayList(TAG_LIST_KEY, fragmentTags);
    }

    /**
     * 显示position位置的Fragment，其他隐藏，使用ALLOWING_STATE_LOSS提交方式
     */
    private void showPosition(FragmentActivity activity, int position) {
        showPosition(activity, position, CommitEnum.ALLOWING_STATE_LOSS);
    }

    /**
     * 显示position位置的Fragment，其他隐藏，使用指定的提交方式
     */
    private void showPosition(FragmentActivity activity, int position, @CommitEnum int type) {
        // Recorded before switching so that a later saveState captures the selected tab.
        currentPosition = position;
        FragmentSwitcher.showOnly(activity, fragmentTags, position,type);
    }

    private int getCurrentPosition() {
        return currentPosition;
    }

    public final <F extends Fragment> F findFragment(FragmentActivity activity, String tag) {
        // This is an unchecked cast to whatever type the caller expects. It returns null for an
        // unknown tag and throws ClassCastException at the call site if the fragment is of another
        // type.
        return (F)activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
