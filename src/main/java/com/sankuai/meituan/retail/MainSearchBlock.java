/*
 * Switches a search screen among three child blocks: saved records, a suggestion list and a result
 * list. The search bar's SearchListener callbacks drive the switch. onTextChanged picks the record
 * state for empty text and the suggestion state otherwise. onSearch saves the keyword and picks
 * the result state. Each change goes through refreshStateViews before the chosen list searches.
 * The child blocks are created in onViewCreated, so these callbacks must not arrive before it. A
 * tapped record comes back as a RecordClickEvent and refills the search bar.
 */
package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.android.cube.annotation.Cube;
import com.meituan.android.cube.core.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

@Cube(blocks = SearchRecordBlock.class, events = RecordClickEvent.class, subscriber = true)
public class MainSearchBlock extends Block implements MainSearchBlockEventHelper, SearchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The values held in state: 0 shows the record block, 1 the suggestion list and 2 the result
     * list.
     */
    private static final int STATE_RECORD = 0;
    private static final int STATE_SUGGESTION = 1;
    private static final int STATE_RESULT = 2;

    private int state = STATE_RECORD;
    @Nullable
    private EditText searchBar;
    private SearchRecordBlock recordBlock;
    private SearchListBlock suggestionBlock;
    private SearchListBlock resultBlock;

    public MainSearchBlock(@Nullable EditText searchBar) {
        if (PatchProxy.isSupport(new Object[]{searchBar}, this, changeQuickRedirect, false, "042e052d2ed343933eeab8c316fc173a", 6917529027641081856L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchBar}, this, changeQuickRedirect, false, "042e052d2ed343933eeab8c316fc173a", new Class[]{EditText.class}, Void.TYPE);
        } else {
            this.searchBar = searchBar;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, "c239051d592e9d2b6763fbdf257c1d4e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, "c239051d592e9d2b6763fbdf257c1d4e", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class) : inflater.inflate(R.layout.retail_cube_activity_search_result, parent, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4a89703273e3b6e308fa03e248739e48", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4a89703273e3b6e308fa03e248739e48", new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view);
        // The child blocks are built here and not in the constructor, so recordBlock,
        // suggestionBlock and resultBlock stay null until this method runs; every later callback
        // dereferences them.
        recordBlock = new SearchRecordBlock();
        addBlock(R.id.fl_search_record, recordBlock);
        // The suggestion and result lists are the same class, each built with its own provider.
        suggestionBlock = new SearchListBlock(new SearchSuggestionProvider());
        addBlock(R.id.fl_search_sug, suggestionBlock);
        resultBlock = new SearchListBlock(new SearchResultProvider());
        insertBlock(R.id.ll_search_result, resultBlock);
    }

    @Override
    public void onRecordClickEventReceive(RecordClickEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "ac3465b77ab8d0e6d31b413365ff67ef", 4611686018427387904L, new Class[]{RecordClickEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "ac3465b77ab8d0e6d31b413365ff67ef", new Class[]{RecordClickEvent.class}, Void.TYPE);
            return;
        }
        // Both checks matter: an empty record name would wipe the bar, and the bar may be null.
        // The cursor goes to foodName.length(), which is after the last character; a
        // four-character name puts it at position 4.
        if (!TextUtils.isEmpty(event.foodName) && searchBar != null) {
            searchBar.setText(event.foodName);
            searchBar.setSelection(event.foodName.length());
        }
    }

    @Override
    public final void onSearch(String searchKeyword) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{searchKeyword}, this, changeQuickRedirect, false, "1e456de4415d4f417552e5a7e4f09f4d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchKeyword}, this, changeQuickRedirect, false, "1e456de4415d4f417552e5a7e4f09f4d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The click is logged before validation, so empty submissions are counted too.
        AnalyticsHelper.createBuilder("b_pcotp9wl").addParam("keyword", searchKeyword).sendClick();
        // An empty keyword only shows a toast; the state, the records and the lists stay as they
        // were.
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils2.show("请输入搜索关键字");
        } else {
            // The keyword is saved first. The state switch then clears and hides the suggestions
            // before the result list runs the query.
            recordBlock.saveRecord(searchKeyword);
            state = STATE_RESULT;
            refreshStateViews();
            resultBlock.search(searchKeyword);
        }
    }

    @Override
    public final void onTextChanged(String keyword) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "94871c450cdc777e07cd2dbd55035839", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "94871c450cdc777e07cd2dbd55035839", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Typing "ab" moves to the suggestion state, hides the records, clears old results and
        // asks for suggestions for "ab". Deleting back to "" returns to the record state and
        // clears both lists.
        if (TextUtils.isEmpty(keyword)) {
            state = STATE_RECORD;
            refreshStateViews();
        } else {
            state = STATE_SUGGESTION;
            refreshStateViews();
            suggestionBlock.search(keyword);
        }

    }

    // Shows only the block that belongs to the current state.
    private void refreshStateViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12d35051aa8921507f78ac8c32f06f59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12d35051aa8921507f78ac8c32f06f59", new Class[0], Void.TYPE);
            return;
        }
        // Every branch sets all three blocks, so the outcome does not depend on the previous
        // state. The list being shown is not cleared: old suggestions stay until the next query
        // replaces them. A state outside 0 to 2 changes nothing.
        if (state == STATE_RECORD) {
            recordBlock.show();
            suggestionBlock.clear();
            suggestionBlock.hide();
            resultBlock.clear();
            resultBlock.hide();
        } else if (state == STATE_SUGGESTION) {
            recordBlock.hide();
            suggestionBlock.show();
            resultBlock.clear();
            resultBlock.hide();
        } else if (state == STATE_RESULT) {
            recordBlock.hide();
            suggestionBlock.clear();
            suggestionBlock.hide();
            resultBlock.show();
        }
    }
}
