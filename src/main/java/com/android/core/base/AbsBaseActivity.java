package com.android.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views, makes the presenter named by the @Implement of getLogic()
 * and attaches this screen to it, then runs init and initViewOrData.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Object mPresenter;

    protected abstract Class getLogic();

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResource());
        // Bound after setContentView so the views exist to be found.
        ButterKnife.bind(this);
        // Made before init so init and initViewOrData can use it; a null getLogic leaves
        // mPresenter null.
        mPresenter = Presenters.create(getLogic(), this);
        init(savedInstanceState);
        initViewOrData();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void initViewOrData() {
    }
}
