/*
 * Activity base that can put a search bar into the action bar and can build its screen from a cube
 * Block. When showSearchBar returns true, onInitActionBar installs the bar from getSearchBar or
 * createSearchBar as the action bar's custom view, and the bar reports to searchBarCallback. When
 * openCube returns true, onCreate builds rootBlock from onCreateRootBlock and sets its view as the
 * content; onDestroy destroys it before the superclass runs.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.widget.EditText;

import com.meituan.android.cube.core.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchBar;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchBarView;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;

public abstract class RetailSupportActivity extends RetailBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public SearchBar searchBar;
    /**
     * Set through setSearchBarCallback; null until then.
     */
    @Nullable
    public SearchListener searchBarCallback;
    /**
     * The root block of a cube screen (openCube), built in onCreate.
     */
    @Nullable
    public Block rootBlock;

    public SearchListener getSearchBarCallback() {
        return searchBarCallback;
    }

    /**
     * The search bar reports submits and text changes to this listener; a bar that already exists
     * is switched to it.
     */
    public void setSearchBarCallback(SearchListener callback) {
        this.searchBarCallback = callback;
        // Only a SearchBarView gets the new listener; other SearchBar types keep theirs. A bar not
        // yet created reads the stored callback later in createSearchBar.
        if (searchBar instanceof SearchBarView) {
            ((SearchBarView) searchBar).listener = callback;
        }
    }

    /**
     * A screen that returns true is built from the block onCreateRootBlock returns.
     */
    public boolean openCube() {
        return false;
    }

    @Nullable
    public Block onCreateRootBlock() {
        return null;
    }

    /**
     * The root block is built after the action bar (and its search bar) exists, so it can use
     * getSearchBarET.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (openCube()) {
            rootBlock = onCreateRootBlock();
            // A cube screen whose onCreateRootBlock returns null gets no content view here.
            if (rootBlock != null) {
                setContentView(rootBlock.create(this, null));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The block is destroyed before super.onDestroy runs.
        if (rootBlock != null) {
            rootBlock.destroy();
        }
        super.onDestroy();
    }

    @Nullable
    public EditText getSearchBarET() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffe9e9e53dd556266126ce0c51d6bc65", 4611686018427387904L)) {
            return (EditText) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffe9e9e53dd556266126ce0c51d6bc65");
        }
        // Null while no search bar has been installed, for example when showSearchBar returns
        // false.
        return searchBar == null ? null : searchBar.getEditText();
    }

    public boolean showSearchBar() {
        return false;
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);

        if (actionBar == null) {
            return;
        }

        if (showSearchBar()) {
            // getSearchBar returns the field by default, so a bar from an earlier call is reused
            // and a new one is created only when it is null. createSearchBar must not return null,
            // because getView is called on the result right after.
            searchBar = getSearchBar();

            if (searchBar == null) {

                searchBar = createSearchBar();
            }

            actionBar.setCustomView(searchBar.getView());
            actionBar.setDisplayShowCustomEnabled(true);
        }

    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    public SearchBar createSearchBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36fe0218c488fad235792f4babc2261f", 4611686018427387904L)) {
            return (SearchBar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36fe0218c488fad235792f4babc2261f");
        }
        SearchBarView searchBar;
        searchBar = new SearchBarView(this);
        // Takes the callback current at creation; a later setSearchBarCallback updates it through
        // its SearchBarView check.
        searchBar.listener = getSearchBarCallback();
        return searchBar;
    }
}
