package com.android.core.model;

/**
 * A presenter that loads data and hands it to the screen attached to it.
 */
public interface LoadEveryLogic<T> {

    /**
     * Presenters calls this right after making the presenter.
     */
    void attachView(LoadEveryView<T> view);

    interface LoadEveryView<T> {

        void onLoadComplete(T body);

        void onLoadFailer(String info);
    }
}
