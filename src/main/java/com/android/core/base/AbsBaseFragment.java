/*
 * Builds a fragment's view in the same order as AbsBaseActivity. It inflates the layout without
 * attaching it and binds its views. It then creates and attaches the presenter, and calls init and
 * initViewOrData after both are ready.
 */
package com.android.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The fragment counterpart of AbsBaseActivity.
 */
public abstract class AbsBaseFragment extends Fragment {

    protected Context mContext;
    protected Object mPresenter;

    protected abstract Class getLogic();

    protected abstract int getLayoutResource();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken from the host activity on every onCreateView.
        mContext = getActivity();
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        // Stays null when getLogic returns null.
        mPresenter = Presenters.create(getLogic(), this);
        init(savedInstanceState);
        initViewOrData();
        return view;
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void initViewOrData() {
    }
}
