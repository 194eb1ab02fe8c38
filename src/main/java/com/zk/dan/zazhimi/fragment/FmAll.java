/*
 * Shows a scrollable tab bar over a pager whose pages come from LetterSortAdapter, plus a search
 * field that opens the search screen when tapped. It loads nothing itself, so it keeps the base
 * class's null presenter.
 */
package com.zk.dan.zazhimi.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvSearch;
import com.zk.dan.zazhimi.adapter.LetterSortAdapter;
import com.zk.dan.zazhimi.view.MyTabLayout;

public class FmAll extends FMBase {
   

    @BindView(R.id.tabLayout)
    MyTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private LetterSortAdapter adapter;

    @BindView(R.id.et_search)
    TextView etSearch;

    @Override
    protected Class getLogic() {
        return super.getLogic();
    }



    @Override
    protected void initViewOrData() {
        super.initViewOrData();

        // Uses the child fragment manager because the pager's pages are nested inside this
        // fragment.
        adapter = new LetterSortAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(MyTabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        viewPager.setCurrentItem(0);

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_all;
    }
    /**
     * The search field works as a button that starts AvSearch.
     */
    @OnClick(R.id.et_search)
    public void onClick() {
        startActivity(new Intent(mContext,AvSearch.class));
    }
}
