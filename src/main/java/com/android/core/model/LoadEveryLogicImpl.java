/*
 * Keeps the one attached view and forwards loaded data to it; with no view attached,
 * onLoadCompleteData does nothing.
 */
package com.android.core.model;

public class LoadEveryLogicImpl<T> implements LoadEveryLogic<T> {

    protected LoadEveryView<T> mView;

    @Override
    public void attachView(LoadEveryView<T> view) {
        mView = view;
    }

    public LoadEveryView<T> getView() {
        return mView;
    }

    public void onLoadCompleteData(T body) {
        if (mView != null) {
            mView.onLoadComplete(body);
        }
    }
}
