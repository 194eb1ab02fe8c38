/*
 * Base fragment for the tabs. It reloads data through the overridable refreshData hook whenever
 * the fragment becomes visible again. It sends every finished load, by its status code, either to
 * onLoadSuccess or to a toast showing the server's error text. Subclasses override getLogic,
 * getLayoutResource and these hooks.
 */
package com.zk.dan.zazhimi.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.android.core.base.AbsBaseFragment;
import com.android.core.model.LoadEveryLogic;
import com.zk.dan.zazhimi.api.ApiConstant;
import com.zk.dan.zazhimi.model.JSR_Base;

public class FMBase extends AbsBaseFragment implements LoadEveryLogic.LoadEveryView<JSR_Base>{
    /**
     * Defaults to null; subclasses that load data return their presenter class here.
     */
    @Override
    protected Class getLogic() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {          //重新显示时刷新
            refreshData();
        }
    }

    /**
     * 设置fragment是否可见时调用
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                refreshData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(){

    }

    /**
     * 数据获取成功(子类重写）
     */
    protected void onLoadSuccess(JSR_Base body){

    }

    @Override
    public void onLoadComplete(JSR_Base body) {
        // Only the exact string "200" counts as success. Any other status, including null, goes to
        // onLoadFailer with the body's error text.
        if (ApiConstant.OK_HTTPCODE.equals(body.getStatus())) {
            onLoadSuccess(body);
        }else  {
            onLoadFailer(body.getError());
        }
    }

    @Override
    public void onLoadFailer(String msg) {
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }
}
