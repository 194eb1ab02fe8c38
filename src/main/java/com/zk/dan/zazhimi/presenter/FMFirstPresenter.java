/*
 * Runs the first page's banner and latest-issues requests, each enqueued asynchronously. Both pass
 * their parsed body to the same onLoadCompleteData, typed as JSR_Base. So the view receiving them
 * must tell JSR_Banner from JSR_New by type, the way TabLetterSortFragment checks instanceof.
 */
package com.zk.dan.zazhimi.presenter;

import com.android.core.base.BaseCallBack;
import com.android.core.model.LoadEveryLogicImpl;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.model.JSR_Banner;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_New;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FMFirstPresenter extends LoadEveryLogicImpl<JSR_Base> implements FMFirstConstant {

    @Override
    public void fmBanner(Map<String, String> params) {
        Factory.provideHttpService().banner(params).enqueue(new BaseCallBack<JSR_Banner>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_Banner> call, Response<JSR_Banner> response) {
                onLoadCompleteData(response.body());
            }
        });
    }

    @Override
    public void fmNew(Map<String, String> params) {
        Factory.provideHttpService().getNew(params).enqueue(new BaseCallBack<JSR_New>(this) {
            @Override
            public void onResponseSuccess(Call<JSR_New> call, Response<JSR_New> response) {
                onLoadCompleteData(response.body());
            }
        });
    }

}
