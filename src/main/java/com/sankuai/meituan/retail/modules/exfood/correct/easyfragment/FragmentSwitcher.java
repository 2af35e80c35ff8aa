/*
 * Static helpers that look up fragments in an activity's support FragmentManager by tag, put
 * show/hide or attach/detach operations into one transaction, and commit it in the mode given by a
 * CommitEnum value. Each helper that builds a transaction ends in commitTransaction. Overloads
 * that take no mode use commit-allowing-state-loss. FragmentTabController calls showOnly to switch
 * tabs.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.easyfragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 工具类：通过Activity的FragmentManager按tag显示/隐藏、attach/detach Fragment，并按CommitEnum提交事务
 */
public final class FragmentSwitcher {
    /**
     * 只显示position位置的Fragment，其他全部隐藏，并使用事务提交方式：ALLOWING_STATE_LOSS
     */
    private static void showOnly(FragmentActivity activity, List<String> fragmentTags, int position) {
        showOnly(activity, fragmentTags, position, CommitEnum.ALLOWING_STATE_LOSS);
    }

    /**
     * 只显示position位置的Fragment，其他全部隐藏
     */
    public static void showOnly(FragmentActivity activity, List<String> fragmentTags, int position, @CommitEnum int commitNow) {
        // A null or empty tag list returns before a transaction is begun, so nothing is committed.
        if (fragmentTags == null || fragmentTags.isEmpty()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int fragmentNum = fragmentTags.size();
        // Clamps position into 0..size-1. For example, with 3 tags a position of -1 shows index 0
        // and a position of 5 shows index 2.
        position = position < 0 ? 0 : position;
        position = position >= fragmentNum ? fragmentNum - 1 : position;

        // Every show and hide goes into the same transaction, so the whole switch takes effect
        // together at commit.
        for (int i = 0; i < fragmentNum; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        commitTransaction(transaction, commitNow);
    }

    private static void attachFragment(FragmentActivity activity, String tag) {
        attachFragment(activity, tag, CommitEnum.ALLOWING_STATE_LOSS);
    }

    private static void attachFragment(FragmentActivity activity, String tag, @CommitEnum int commitNow) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Attach rebuilds the fragment's view in its container. The detach below removes the view
        // but leaves the fragment registered in the manager under its tag.
        transaction.attach(fragment);
        commitTransaction(transaction, commitNow);
    }

    private static void detachFragment(FragmentActivity activity, String tag) {
        detachFragment(activity, tag, CommitEnum.ALLOWING_STATE_LOSS);
    }

    private static void detachFragment(FragmentActivity activity, String tag, @CommitEnum int commitNow) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(fragment);
        commitTransaction(transaction, commitNow);
    }

    private static void commitTransaction(FragmentTransaction transaction, @CommitEnum int commitNow) {
        // Any value other than DEFAULT, NOW or NOW_ALLOWING_STATE_LOSS falls through to
        // commitAllowingStateLoss. That covers ALLOWING_STATE_LOSS and any out-of-range int.
        if (commitNow == CommitEnum.DEFAULT) {
            transaction.commit();
        } else if (commitNow == CommitEnum.NOW) {
            // The Now variants run the transaction synchronously, while commit only schedules it.
            // The state-loss variants do not throw when called after the activity's state has been
            // saved.
            transaction.commitNow();
        } else if (commitNow == CommitEnum.NOW_ALLOWING_STATE_LOSS) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }
}
