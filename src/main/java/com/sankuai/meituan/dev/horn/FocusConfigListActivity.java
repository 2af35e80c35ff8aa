/*
 * Lists the focus filter names kept by NetworkMonitor and lets the user add new ones. init() reads
 * NetworkMonitor.getFilters() and shows one of two states: an intro text with a centered add
 * button when the list is null or empty, or the ListView backed by a ConfigListAdapter. In the
 * list state a letter side bar scrolls the list and a DescendingSelectionHandler serves
 * multi-select. Both add buttons open a dialog whose confirmed name is trimmed and passed to
 * NetworkMonitor.addFilter, after which init() runs again so the screen reflects the new list.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkMonitor;
import com.sankuai.meituan.dev.horn.view.CircleTextView;
import com.sankuai.meituan.dev.horn.view.SideBar;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FocusConfigListActivity extends Activity {
    public ImageView iv_add;
    public ImageView iv_back;
    public ImageView iv_center_add;
    public TextView tv_intro;
    public ListView listView;
    public ConfigListAdapter adapter;
    public SideBar sideBar;
    public CircleTextView circleTextView;

    static {
        Paladin.record(-5892755621577026133L);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_focus_config_list));

        listView = (ListView) findViewById(R.id.listView);
        // Modal multi-choice lets a long press start a selection action mode; the listener that
        // handles it is set in init only when there are filters.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        circleTextView = (CircleTextView) findViewById(R.id.circleTextView);
        sideBar.setTextView(circleTextView);

        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        iv_center_add = findViewById(R.id.iv_center_add);
        // init dereferences every view field, so it runs only after all of them are looked up.
        init();
    }

    /**
     * Runs on create and after every confirmed add; each call re-sets the side bar, selection and
     * click listeners, replacing the ones set by the previous call.
     */
    private void init() {
        if (NetworkMonitor.getFilters() == null || NetworkMonitor.getFilters().size() == 0) {
            tv_intro.setVisibility(View.VISIBLE);
            iv_center_add.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            tv_intro.setVisibility(View.GONE);
            iv_center_add.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // The adapter is built once, on the first non-empty load; later calls swap its items
            // for the current filter list and notify it, so the ListView keeps the same adapter.
            if (adapter == null) {
                adapter = new ConfigListAdapter(this, listView, NetworkMonitor.getFilters());
                listView.setAdapter(adapter);
            } else {
                adapter.items = NetworkMonitor.getFilters();
                adapter.notifyDataSetChanged();
            }
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
                @Override
                public void onLetterChanged(String letter) {
                    // Only the first character of the touched letter is looked up; indexOfLetter
                    // gives -1 when no item matches, and then the list is not scrolled.
                    char firstChar = letter.charAt(0);
                    int position = adapter.indexOfLetter(firstChar);
                    if (-1 != position)
                        listView.setSelection(position);
                }
            });
            listView.setMultiChoiceModeListener(new DescendingSelectionHandler(listView, adapter, this));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                // Plain item taps have no effect.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFocusConfigDialog();
            }
        });

        iv_center_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFocusConfigDialog();
            }
        });
    }

    private void showAddFocusConfigDialog() {
        // The confirm listener is the only place in this code that dismisses the dialog, and it
        // does so only for non-blank text.
        View view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.dialog_add_focus_config), null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        EditText editText = view.findViewById(R.id.et_config_name);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input leaves the dialog open and adds nothing; the name
                // itself is trimmed inside addFocusConfig.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    addFocusConfig(editText.getText().toString());
                    dialog.dismiss();
                    // Refreshing here is what swaps the empty state for the list: with no filters,
                    // adding one makes getFilters() non-empty, so this call creates the adapter
                    // and shows the list.
                    init();
                }
            }
        });
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_dialog)));
        dialog.show();
    }

    /**
     * Only null or empty names are rejected here; the name is trimmed before storing, so "  foo "
     * is added as "foo".
     */
    private void addFocusConfig(String keyName) {
        if (!TextUtils.isEmpty(keyName)) {
            NetworkMonitor.addFilter(keyName.trim());
        }
    }
}
