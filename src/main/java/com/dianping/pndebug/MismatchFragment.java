/*
 * Shows one mismatch report from DebugManager: the page taken from misSchemaUrl in the top text
 * view and, below it, the entries of pageCompareList as alternating labelled pairs. The data is
 * read once in onActivityCreated and is not refreshed while the fragment stays alive.
 */
package com.dianping.pndebug;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MismatchFragment extends Fragment {

    public TextView textPage;
    public TextView textRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                Paladin.trace(R.layout.prefetch_mismatch), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        textPage = (TextView)getView().findViewById(R.id.text_page);
        textRequest = (TextView)getView().findViewById(R.id.text_request);

        textPage.setText("页面：" + DebugManager.getInstance().misSchemaUrl);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < DebugManager.getInstance().pageCompareList.size(); i++) {
            // Even indices get the first label and odd ones the second, so entries pair up as 0-1
            // and 2-3; four entries give two blocks separated by a blank line, and with an odd
            // count the last entry stands alone.
            if (i % 2 == 0) {
                sb.append("前置请求 \n");
                sb.append(DebugManager.getInstance().pageCompareList.get(i));
                sb.append("\n");
            } else {
                sb.append("正式请求 \n");
                sb.append(DebugManager.getInstance().pageCompareList.get(i));
                sb.append("\n\n");
            }
        }

        textRequest.setText(sb);
    }
}
