/*
 * Fetches the top-level categories asynchronously with no parameters. It passes the parsed
 * JSR_BigCate body to onLoadCompleteData, typed as JSR_Base.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.base.BaseCallBack;
import com.android.core.model.LoadEveryLogicImpl;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_BigCate;

import retrofit2.Call;
import retrofit2.Response;

public class FmBigCatePresenter extends LoadEveryLogicImpl<JSR_Base> implements FmBigCateConstant {

    //大分类获取
    @Override
    public void bigCate() {
        Factory.provideHttpService().bigCate().enqueue(new BaseCallBack<JSR_BigCate>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_BigCate> call, Response<JSR_BigCate> response) {
                onLoadCompleteData(response.body());
            }
        });
    }

}
