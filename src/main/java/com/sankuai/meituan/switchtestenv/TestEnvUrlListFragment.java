/*
 * Screen that lists each module of the selected test environment and lets the user choose which
 * URL each module uses, with a search box that filters the rows. The environment id comes from the
 * hosting activity's intent; SwitchTestEnv.switchEnvById loads that environment and calls back
 * onComplete, which filters SwitchTestEnv.currentModules again and redraws. Tapping one of a row's
 * four candidate URLs copies it into that module's effectUrl, and tapping the effective URL opens
 * TestEnvEditUrlActivity, whose result onActivityResult writes back. Pausing the screen calls
 * SwitchTestEnv.reapplyCurrentEnv, except while the editor is open.
 */
package com.sankuai.meituan.switchtestenv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 切换测试环境url列表Fragment
 */
public class TestEnvUrlListFragment extends Fragment implements SwitchTestEnv.SwitchCallback {

    /**
     * Intent extra carrying the environment id; Bundle.getInt gives 0 when the key is absent.
     */
    private static final String KEY_ENV_ID = "envId";

    public int envId;
    public BaseAdapter adapter;
    public ListView listView;
    public EditText urlEditText;
    /**
     * Starts as the same list object as SwitchTestEnv.currentModules at construction; each search
     * keystroke and each onComplete replaces it with SearchFilter's result or the current full
     * list.
     */
    public List<SwitchTestEnv.ModuleEnv> filteredItems = SwitchTestEnv.currentModules;
    /**
     * The module being edited in TestEnvEditUrlActivity and the view showing its effective URL;
     * onActivityResult writes the returned URL through these two fields.
     */
    public SwitchTestEnv.ModuleEnv currentItem;
    public TextView currentTextView;
    /**
     * Set to false when the editor is launched, so the pause caused by opening it does not reapply
     * the environment; onActivityResult sets it back.
     */
    public boolean shouldSaveOnPause = true;

    static {
        Paladin.record(4534419447188324276L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs and adds the refresh item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because getView() returns the layout inflated in onCreateView.
        listView = (ListView) getView().findViewById(R.id.list);

        urlEditText = (EditText) getView().findViewById(R.id.editurl);
        adapter = new BaseAdapter() {
            private String getModuleName(int position) {
                if (filteredItems == null) {
                    return "";
                }

                return filteredItems.get(position).moduleName;
            }

            @Override
            public final int getCount() {
                return filteredItems == null ? 0 : filteredItems.size();

            }

            @Override
            public final Object getItem(int position) {
                if (filteredItems == null) {
                    return "";
                }

                return filteredItems.get(position).moduleName;
            }

            @Override
            public final long getItemId(int position) {
                return 0;
            }

            @Override
            public final View getView(final int position, View convertView, ViewGroup parent) {
                final SwitchTestEnv.ModuleEnv moduleEnv;
                // Rows are recycled, so every text is rewritten in both branches below to keep a
                // reused view from showing another module's values.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.listitem_devmode_testenvurl), parent, false);
                }

                if (filteredItems != null) {
                    moduleEnv = filteredItems.get(position);
                } else {
                    moduleEnv = null;
                }

                if (moduleEnv != null) {
                    ((TextView) convertView.findViewById(R.id.modulename)).setText(moduleEnv.moduleName + ":");

                    final TextView urlView = (TextView) convertView.findViewById(R.id.editurl);
                    urlView.setText(moduleEnv.effectUrl);
                    // The listener captures the module and view of this binding and is replaced
                    // each time a module is bound to the row.
                    urlView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            shouldSaveOnPause = false;
                            currentItem = moduleEnv;
                            currentTextView = urlView;
                            final Intent editUrlIntent = new Intent();
                            editUrlIntent.setClass(getActivity(), TestEnvEditUrlActivity.class);
                            editUrlIntent.putExtra("url", moduleEnv.effectUrl);
                            // Request code 0 is the code onActivityResult checks for; the current
                            // effective URL is passed in the url extra.
                            startActivityForResult(editUrlIntent, 0);
                        }
                    });

                    // Shared by the four candidate URL views: the tapped view's text becomes the
                    // module's effectUrl in memory and is shown in the effective URL field.
                    View.OnClickListener urlClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v instanceof TextView) {
                                TextView url = (TextView) v;
                                // 修改缓存
                                moduleEnv.effectUrl = String.valueOf(url.getText());
                                urlView.setText(moduleEnv.effectUrl);
                            }
                        }
                    };
                    ((TextView) convertView.findViewById(R.id.env_http_name)).setText(moduleEnv.envName + ":");
                    TextView envHttpUrl = (TextView) convertView.findViewById(R.id.env_http_url);
                    envHttpUrl.setOnClickListener(urlClickListener);
                    envHttpUrl.setText(moduleEnv.envHttpUrl);
                    ((TextView) convertView.findViewById(R.id.env_https_name)).setText(moduleEnv.envName + ":");
                    TextView envHttpsUrl = (TextView) convertView.findViewById(R.id.env_https_url);
                    envHttpsUrl.setOnClickListener(urlClickListener);
                    envHttpsUrl.setText(moduleEnv.envHttpsUrl);
                    ((TextView) convertView.findViewById(R.id.prod_http_name)).setText(moduleEnv.prodName + ":");
                    TextView prodHttpUrl = (TextView) convertView.findViewById(R.id.prod_http_url);
                    prodHttpUrl.setOnClickListener(urlClickListener);
                    prodHttpUrl.setText(moduleEnv.prodHttpUrl);
                    ((TextView) convertView.findViewById(R.id.prod_https_name)).setText(moduleEnv.prodName + ":");
                    TextView prodHttpsUrl = (TextView) convertView.findViewById(R.id.prod_https_url);
                    prodHttpsUrl.setOnClickListener(urlClickListener);
                    prodHttpsUrl.setText(moduleEnv.prodHttpsUrl);

                } else {
                    ((TextView) convertView.findViewById(R.id.modulename)).setText("");
                    ((TextView) convertView.findViewById(R.id.editurl)).setText("");
                    ((TextView) convertView.findViewById(R.id.env_http_name)).setText("");
                    ((TextView) convertView.findViewById(R.id.env_http_url)).setText("");
                    ((TextView) convertView.findViewById(R.id.env_https_name)).setText("");
                    ((TextView) convertView.findViewById(R.id.env_https_url)).setText("");
                    ((TextView) convertView.findViewById(R.id.prod_http_name)).setText("");
                    ((TextView) convertView.findViewById(R.id.prod_http_url)).setText("");
                    ((TextView) convertView.findViewById(R.id.prod_https_name)).setText("");
                    ((TextView) convertView.findViewById(R.id.prod_https_url)).setText("");
                }
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        urlEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering always starts from the full currentModules list, so deleting
                // characters widens the result again.
                filteredItems = SearchFilter.filterItems(s, SwitchTestEnv.currentModules);
                adapter.notifyDataSetChanged();
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });

        // envId keeps its previous value, 0 by default, when the activity intent has no extras.
        final Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            envId = intent.getExtras().getInt(KEY_ENV_ID);
        }
        // Loads the environment and later calls onComplete on this fragment; the refresh menu
        // makes the same call with true instead of false.
        SwitchTestEnv.switchEnvById(envId, this, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.devmode_testenvurl), container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause except the one caused by opening the URL editor.
        if (shouldSaveOnPause) {
            SwitchTestEnv.reapplyCurrentEnv();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset first, so saving on pause resumes even when the result is ignored below.
        shouldSaveOnPause = true;
        // Only request code 0 together with result code 0 is accepted, so the editor must finish
        // with result code 0 for its URL to be applied.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                String newUrl = data.getStringExtra("newurl");
                // A missing newurl extra leaves the module unchanged.
                if (newUrl == null) {
                    return;
                }

                if (currentItem != null) {
                    currentItem.effectUrl = newUrl;
                    if (currentTextView != null) {
                        currentTextView.setText(currentItem.effectUrl);
                    }
                }
            }

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.devmode_testenv_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.refresh){
            SwitchTestEnv.switchEnvById(envId, this, true);
            // Redraws at once with the current filteredItems; onComplete filters again when
            // switching reports completion.
            adapter.notifyDataSetChanged();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the current search again on SwitchTestEnv.currentModules, so the rows show the modules
     * as they stand after switching; an empty search shows the whole list.
     */
    @Override
    public final void onComplete() {
        String searchText = urlEditText.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            filteredItems = SwitchTestEnv.currentModules;
        } else {
            filteredItems = SearchFilter.filterItems(searchText, SwitchTestEnv.currentModules);
        }
        adapter.notifyDataSetChanged();
    }
}
