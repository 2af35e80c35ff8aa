/*
 * Shows the environment tree from SwitchTestEnv as a filterable list, where groups without
 * children carry an on/off switch. Data flows from SwitchTestEnv.topEnvs into filteredEnvs, a
 * snapshot the adapter reads through countEnvs and findEnvAt. Fetch completion, changeListener,
 * switch toggles, expand clicks and filter edits all replace filteredEnvs and call
 * notifyDataSetChanged. Clicking a group with children toggles its expanded flag, and clicking any
 * other group opens TestEnvUrlListActivity for its envId. The options menu refreshes the list,
 * launches a QR scanner by URI, or edits the stored scanner URI.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv.DoneCallback;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv.EnvGroup;

import java.util.ArrayList;
import java.util.List;

public class TestEnvListFragment extends Fragment implements DoneCallback, AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onActivityCreated and null before that, which is why changeListener checks it.
     */
    public BaseAdapter adapter;
    /**
     * Ignores the flag z and rebuilds the snapshot from the full topEnvs, which also discards any
     * text filter in effect.
     */
    public EnvChangeListener changeListener = new EnvChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onEnvChanged(boolean z) {
            if (TestEnvListFragment.this.adapter != null) {
                TestEnvListFragment.this.filteredEnvs = new ArrayList(SwitchTestEnv.topEnvs);
                TestEnvListFragment.this.adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Snapshot that the adapter indexes. Because it is a copy, the list shows changes to topEnvs
     * only after it is rebuilt, and filter edits replace it with the result of
     * SearchFilter.filterNodes.
     */
    public List<EnvGroup> filteredEnvs = null;
    public EditText filterInput;
    public ListView listView;

    static {
        Paladin.record(3920637645784203693L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed so that onCreateOptionsMenu below gets called for this fragment.
        setHasOptionsMenu(true);
        // The fetch is started before the copy, so the copy holds only what is already loaded.
        // Later data arrives through onDone or changeListener.
        SwitchTestEnv.fetchEnvListIfNeeded(this);
        this.filteredEnvs = new ArrayList(SwitchTestEnv.topEnvs);
        // Registered after the snapshot is taken, so later changes to the environment data reach
        // the list through changeListener.
        SwitchTestEnv.addListener(this.changeListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The views are looked up here because getView() only returns the layout after
        // onCreateView has run.
        this.listView = (ListView) getView().findViewById(R.id.list);
        this.filterInput = (EditText) getView().findViewById(R.id.editurl);
        this.adapter = new BaseAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String getEnvName(int i) {
                if (TestEnvListFragment.this.filteredEnvs == null) {
                    return "";
                }
                EnvGroup findEnvAt = SwitchTestEnv.findEnvAt(i, TestEnvListFragment.this.filteredEnvs);
                if (findEnvAt == null) {
                    return "";
                }
                return findEnvAt.name;
            }

            @Override
            public final long getItemId(int i) {
                // Every row reports id 0, so rows are told apart by position only.
                return 0;
            }

            @Override
            public final int getCount() {
                if (TestEnvListFragment.this.filteredEnvs == null) {
                    return 0;
                }
                // countEnvs sets the number of rows, and findEnvAt resolves each of those
                // positions in the same filteredEnvs snapshot.
                return SwitchTestEnv.countEnvs(TestEnvListFragment.this.filteredEnvs);
            }

            @Override
            public final Object getItem(int i) {
                // Returns the group's name, or an empty string when nothing is loaded or the
                // position resolves to no group.
                if (TestEnvListFragment.this.filteredEnvs == null) {
                    return "";
                }
                EnvGroup findEnvAt = SwitchTestEnv.findEnvAt(i, TestEnvListFragment.this.filteredEnvs);
                if (findEnvAt == null) {
                    return "";
                }
                return findEnvAt.name;
            }

            @Override
            public final View getView(final int i, View view, ViewGroup viewGroup) {
                View view2;
                // Reuses the recycled row view when the ListView supplies one, and inflates a new
                // one otherwise.
                if (view == null) {
                    view2 = LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.listitem_devmode_testenv), viewGroup, false);
                } else {
                    view2 = view;
                }
                if (TestEnvListFragment.this.filteredEnvs == null) {
                    return view2;
                }
                final EnvGroup findEnvAt = SwitchTestEnv.findEnvAt(i, TestEnvListFragment.this.filteredEnvs);
                if (findEnvAt != null) {
                    ((TextView) view2.findViewById(R.id.name)).setText(findEnvAt.name);
                } else {
                    ((TextView) view2.findViewById(R.id.name)).setText("");
                }
                Switch envSwitch = (Switch) view2.findViewById(R.id.envswitch);
                // Groups with children expand on click instead of being switchable
                if (findEnvAt.children.size() > 0) {
                    envSwitch.setVisibility(View.INVISIBLE);
                    return view2;
                }
                envSwitch.setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked. Otherwise, on a recycled row, the
                // previous group's listener would fire and switch the wrong environment.
                envSwitch.setOnCheckedChangeListener(null);
                // Identity comparison: only the exact EnvGroup object held in currentEnv shows as
                // checked.
                if (findEnvAt == SwitchTestEnv.currentEnv) {
                    envSwitch.setChecked(true);
                } else {
                    envSwitch.setChecked(false);
                }
                envSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                        if (z) {
                            // Turning a switch on makes this group current, and turning it off
                            // resets to the default. Either way the redraw below takes every check
                            // state from currentEnv.
                            SwitchTestEnv.currentEnv = findEnvAt;
                            SwitchTestEnv.switchCurrentEnv(false);
                        } else {
                            SwitchTestEnv.resetToDefault();
                        }
                        // Redraws from the full topEnvs, which also drops any text filter in
                        // effect.
                        TestEnvListFragment.this.filteredEnvs = new ArrayList(SwitchTestEnv.topEnvs);
                        notifyDataSetChanged();
                    }
                });
                return view2;
            }
        };
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.filterInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                // Each edit filters the full topEnvs rather than the previous result, so deleting
                // characters widens the list again. Typing "a" and then "ab" filters topEnvs
                // twice.
                TestEnvListFragment.this.filteredEnvs = SearchFilter.filterNodes(editable, SwitchTestEnv.topEnvs);
                TestEnvListFragment.this.adapter.notifyDataSetChanged();
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.filteredEnvs != null) {
            EnvGroup findEnvAt = SwitchTestEnv.findEnvAt(i, this.filteredEnvs);
            if (findEnvAt != null) {
                // Groups with children only toggle expansion, and the snapshot is rebuilt and
                // redrawn so the new state shows.
                if (findEnvAt.children.size() > 0) {
                    findEnvAt.expanded = !findEnvAt.expanded;
                    this.filteredEnvs = new ArrayList(SwitchTestEnv.topEnvs);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), TestEnvUrlListActivity.class);
                // The URL list screen receives this group's envId in the "envId" extra.
                intent.putExtra("envId", findEnvAt.envId);
                startActivity(intent);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        // The layout must contain the list and editurl ids that onActivityCreated looks up.
        return layoutInflater.inflate(Paladin.trace(R.layout.devmode_testenvurl), viewGroup, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Supplies the refresh, scan and custom items handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.devmode_testenv_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.refresh) {
            SwitchTestEnv.fetchEnvList(this);
            // This copy is the state before the fetch; refreshed data reaches the list later
            // through onDone.
            this.filteredEnvs = new ArrayList(SwitchTestEnv.topEnvs);
            this.adapter.notifyDataSetChanged();
            return true;
        } else if (menuItem.getItemId() == R.id.scan) {
            // Opens the same storage channel the custom branch writes, so a saved custom_url
            // overrides the built-in scanner URI.
            CIPStorageCenter instance = CIPStorageCenter.instance(getActivity(), "mtplatform_oneclick", 2);
            Uri parse = Uri.parse(instance.isExist("custom_url") ? instance.getString("custom_url", "") : "scanapp://www.scanner.example/scanQRCodeForResult/");
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Limited to this app's package, so only an activity inside this app can handle the
            // URI. If none resolves, a toast is shown instead.
            intent.setPackage(getActivity().getPackageName());
            if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                new CustomToast(getActivity(), "没找到对应的扫码器，请设置扫码器", -1).show();
            } else {
                startActivity(intent);
            }
        } else if (menuItem.getItemId() == R.id.custom) {
            // The dialog's field is prefilled with the saved scanner URI when one exists.
            final CIPStorageCenter instance2 = CIPStorageCenter.instance(getActivity(), "mtplatform_oneclick", 2);
            final EditText editText = new EditText(getActivity());
            if (instance2.isExist("custom_url")) {
                editText.setText(instance2.getString("custom_url", ""));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("输入扫码器url").setView(editText).setNegativeButton("Cancel", (DialogInterface.OnClickListener) null);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    String obj = editText.getText().toString();
                    // Empty input is rejected with a toast and the stored value stays unchanged.
                    // Otherwise the key is removed and rewritten with the new text.
                    if (!TextUtils.isEmpty(obj)) {
                        instance2.remove("custom_url");
                        instance2.setString("custom_url", obj);
                        new CustomToast(TestEnvListFragment.this.getActivity(), "已成功保存输入内容", -1).show();
                        return;
                    }
                    new CustomToast(TestEnvListFragment.this.getActivity(), "输入为空", -1).show();
                }
            });
            builder.show();
        }
        // The scan and custom branches return the superclass result rather than true.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onDone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dcc142280ac70caf04eacd335b7ba1d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dcc142280ac70caf04eacd335b7ba1d0");
            return;
        }
        this.filteredEnvs = new ArrayList(SwitchTestEnv.topEnvs);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Returns the given fragment's adapter, which is null until that fragment's onActivityCreated
     * has run.
     */
    public static BaseAdapter getAdapter(TestEnvListFragment testEnvListFragment) {
        return testEnvListFragment.adapter;
    }
}
