/*
 * Adapts a Retrofit callback so subclasses see only 2xx responses. Any other status, or a
 * transport failure, becomes a text message for the presenter's attached view.
 */
package com.android.core.base;

import com.android.core.model.LoadEveryLogicImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a successful response to onResponseSuccess; an HTTP error or a network failure reaches
 * the presenter's view through onLoadFailer.
 */
public abstract class BaseCallBack<T> implements Callback<T> {

    private final LoadEveryLogicImpl<?> mPresenter;

    public BaseCallBack(LoadEveryLogicImpl<?> presenter) {
        mPresenter = presenter;
    }

    public abstract void onResponseSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponseSuccess(call, response);
        } else {
            // Any non-2xx status lands here, with the HTTP code appended to the message, so a 404
            // shows that number.
            onFailure("网络错误：" + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The Throwable is not used; every transport failure gets the same fixed message.
        onFailure("网络繁忙，请稍后重试");
    }

    private void onFailure(String info) {
        // With no view attached, the failure is dropped without notice.
        if (mPresenter.getView() != null) {
            mPresenter.getView().onLoadFailer(info);
        }
    }
}
