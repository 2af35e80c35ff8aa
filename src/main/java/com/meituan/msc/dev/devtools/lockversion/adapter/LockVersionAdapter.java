/*
 * Base RecyclerView adapter that keeps a full item list plus a filtered copy, and the list shows
 * only the filtered copy. Subclasses implement loadData and report results through setItems or
 * onLoadFailed. refresh shows the optional progress bar first, and every display update hides it
 * again. Each edit to the optional search field reruns the VersionFilter over all items.
 */
package com.meituan.msc.dev.devtools.lockversion.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class LockVersionAdapter<T> extends RecyclerView.Adapter {

    public static final String TAG = "LockVersion";

    public interface VersionFilter<T> {
        boolean matches(T item, String filter);
    }

    public View.OnClickListener itemClickListener;

    public List<T> allItems = new ArrayList<>();

    /**
     * Backs getItemCount and getItem; showItems clears and refills it in place rather than
     * replacing it.
     */
    public List<T> filteredItems = new ArrayList<>();

    public ProgressBar progressBar;

    /**
     * When null, filterItems does nothing and the full list stays visible.
     */
    public VersionFilter filter;

    public EditText searchInput;

    public LockVersionAdapter(View.OnClickListener itemClickListener, ProgressBar progressBar, EditText searchInput, VersionFilter filter) {
        this.itemClickListener = itemClickListener;
        this.progressBar = progressBar;
        this.filter = filter;
        this.searchInput = searchInput;

        // Registered once, here; an edit before any data arrives filters an empty list.
        registerTextWatcher();
    }

    private void registerTextWatcher() {
        if (searchInput != null) {
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        filterItems(s.toString());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public final T getItem(int i) {
        return filteredItems.get(i);
    }

    public final void filterItems(String query) {
        // A null query, item list or filter leaves the displayed rows unchanged.
        if (query == null || allItems == null || this.filter == null) {
            return;
        }

        // Builds a new list and does not prune filteredItems, so each query is matched against
        // every item rather than the previous result.
        List<T> newItems = new ArrayList<>();
        for (int i = 0; i < allItems.size(); i++) {
            if (this.filter.matches(allItems.get(i), query)) {
                newItems.add(allItems.get(i));
            }
        }
        showItems(newItems);
    }

    public final void setItems(List<T> mItems) {
        // Stores the caller's list itself. The full list is then shown without reapplying any text
        // already in the search field, until the next edit.
        this.allItems = mItems;
        showItems(this.allItems);
    }

    private void showItems(List<T> items) {
        filteredItems.clear();
        filteredItems.addAll(items);
        // Redraws the whole list, then hides the progress bar, so any load outcome that reaches
        // here ends the spinner.
        notifyDataSetChanged();
        hideProgress();
    }

    public final void onLoadFailed(String err) {
        ToastUtils2.show("拉取数据失败: " + err);
        // Clears the visible rows but leaves allItems as it was, so a later search edit can bring
        // old items back.
        showItems(new ArrayList<T>());
    }

    public final void refresh() {
        showProgress();
        loadData();
    }

    private void showProgress() {
        if (progressBar != null) {
            // Posted to the UI thread so refresh can be called from any thread.
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    public abstract void loadData();
}
