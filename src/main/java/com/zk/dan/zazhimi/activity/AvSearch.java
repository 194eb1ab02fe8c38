/*
 * Runs a magazine search screen. Each edit to the search box, once trimmed and non-empty, is
 * percent-encoded as GB2312 and sent to the presenter under the key "k". The response arrives in
 * onLoadSuccess and refills the list adapter, and a failure empties it. Tapping a result opens
 * AvFirstShow with that magazine's id, and the cancel text closes the screen.
 */
package com.zk.dan.zazhimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.adapter.SearchListAdapter;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_Search;
import com.zk.dan.zazhimi.presenter.FmAllConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvSearch extends AvBase {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.search_layout)
    AutoRelativeLayout searchLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.dependView)
    View dependView;


    /**
     * Owns the rows on screen: onLoadFailer clears its list, and the item click reads the tapped
     * magazine id from it.
     */
    private SearchListAdapter mSearchAdapter;
    private List<JSR_Search.MagazineEntity> searchData = new ArrayList<>();

    @Override
    protected Class getLogic() {
        // afterTextChanged casts mPresenter to FmAllConstant, so the class returned here must stay
        // in step with that cast.
        return FmAllConstant.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        mSearchAdapter = new SearchListAdapter(mContext);
        listView.setAdapter(mSearchAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input, such as "   ", sends no request, so the previous
                // results stay on screen.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                Map<String, String> map = new HashMap<>();

                try {
                    // The trimmed query is encoded in the GB2312 charset, so a Chinese character
                    // turns into several %XX bytes and a space turns into '+'.
                    String shuru = URLEncoder.encode(s.toString().trim(), "gb2312");
                    map.put("k", shuru);
                    Log.e("zjd", "afterTextChanged: " + shuru);
                    ((FmAllConstant) mPresenter).search(map);
                } catch (UnsupportedEncodingException e) {
                    // If the runtime cannot encode GB2312, no request is sent and the error is
                    // only printed.
                    e.printStackTrace();
                }


            }
        });

        // The position indexes the adapter's current list, so a click always maps to the row that
        // is shown.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //杂志id
                String magId = mSearchAdapter.getList().get(position).getMagId();
                Intent intent = new Intent(mContext, AvFirstShow.class);
                intent.putExtra("a", magId);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLoadFailer(String failData) {
        super.onLoadFailer(failData);
        // On failure the old results are removed, not left stale under a new query.
        mSearchAdapter.getList().clear();
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadSuccess(JSR_Base data) {
        super.onLoadSuccess(data);
        // Only search responses refill the list; any other response type is ignored.
        if (data instanceof JSR_Search) {
            searchData = ((JSR_Search) data).getMagazine();
            mSearchAdapter.refreshDatas(searchData);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.av_search;
    }
}
