/*
 * Runs the settings tab. It shows the installed version and image cache size, and handles taps on
 * the upgrade, clear cache, about and disclaimer rows. Upgrade asks the UpdateAppConstant
 * presenter for the server's latest release. The reply reaches onLoadSuccess, which compares
 * version numbers and shows an update dialog when the server's is higher. The dialog's button
 * requests storage permissions and, once they are granted, hands the download link and version
 * code to AppUpdateUtils. versionName is read at setup and newVersionCode is set by the reply;
 * together they carry state from setup to the dialog callback.
 */
package com.zk.dan.zazhimi.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvWebView;
import com.zk.dan.zazhimi.api.ApiConstant;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.UpdateAppBean;
import com.zk.dan.zazhimi.presenter.UpdateAppConstant;
import com.zk.dan.zazhimi.util.GlideCacheUtil;
import com.zk.dan.zazhimi.view.UpdateAppDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FmMore extends FMBase {


    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.upgrade_layout)
    AutoRelativeLayout upgradeLayout;
    @BindView(R.id.clear_layout)
    AutoRelativeLayout clearLayout;
    @BindView(R.id.about_layout)
    AutoRelativeLayout aboutLayout;
    @BindView(R.id.disclaimer_layout)
    AutoRelativeLayout disclaimerLayout;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    private UpdateAppDialog updateAppDialog;
    /**
     * The server's version code from the last update reply; it is also passed to the download.
     */
    private int newVersionCode;
    /**
     * Installed version name, used as the local side of the version comparison.
     */
    private String versionName;



    @Override
    protected Class getLogic() {
        return UpdateAppConstant.class;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();

        try {
            // Flags 0 asks only for basic package info, which includes versionName.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            tvVersion.setText("V"+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tvClear.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));


    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_more;
    }

    @OnClick({R.id.upgrade_layout, R.id.clear_layout, R.id.about_layout,R.id.disclaimer_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // This only starts the request; the result arrives in onLoadSuccess.
            case R.id.upgrade_layout:
                ((UpdateAppConstant)mPresenter).updateApp();

                break;
            case R.id.clear_layout:
                GlideCacheUtil.getInstance().clearImageAllCache(mContext);
                // Re-reads the size after clearing so the label reflects the cleared cache.
                tvClear.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));

                break;
            case R.id.about_layout:
                        Intent intent=new Intent(mContext, AvWebView.class);
                        // The about row opens the privacy policy address in the in-app web view.
                        intent.putExtra("url",ApiConstant.PRIVATEURL);
                        startActivity(intent);

                break;
            case R.id.disclaimer_layout:
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_view, null);
                // Full-screen popup. It is focusable so it takes input and is not closed by
                // outside touches, so only the sure button dismisses it.
                PopupWindow w = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Button sure = contentView.findViewById(R.id.btn_sure);
                w.setTouchable(true);
                w.setFocusable(true);
                w.setOutsideTouchable(false);
                sure.setOnClickListener(v -> w.dismiss());
                w.showAsDropDown(viewTop);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onLoadSuccess(JSR_Base body) {
        super.onLoadSuccess(body);
        if (body instanceof UpdateAppBean){
            UpdateAppBean.UpdateAppEntity data = ((UpdateAppBean) body).getData();
            // The server sends the version code as a string, so it must parse as an integer.
            newVersionCode = Integer.parseInt(data.getVersionCode());

            // Dots are stripped from the installed version name to get a comparable number, so
            // "1.0.5" becomes 105. A server code of 106 then shows the dialog, while 105 does not.
            // Both strings must be all digits, or parseInt throws.
            int oldVersionCode = Integer.parseInt(versionName.replaceAll("\\.", ""));
            if (newVersionCode > oldVersionCode) {
                showAppUpdateDialog(data);
            }
        }
    }

    private void showAppUpdateDialog(final UpdateAppBean.UpdateAppEntity data) {
        // One dialog per fragment, built on first use and reused on later checks.
        if (updateAppDialog == null) {
            updateAppDialog = new UpdateAppDialog(mContext);
        }
        updateAppDialog.show();
        updateAppDialog.setUpdateContent(data.getDescription());
        boolean isForceUpdate = TextUtils.equals("1", data.getIsCompulsory());//1为强制更新，0为一般更新
        // A forced update hides the close button.
        updateAppDialog.setCloseIsShow(!isForceUpdate);
        updateAppDialog.setUpdateBtnListener(new UpdateAppDialog.OnUpdateBtnListener() {
            @Override
            public void onClickListener() {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                //先判断有没有权限
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                // granted is true only when both storage permissions were granted.
                                if (granted) {
                                    // The download uses the url and the version code taken from
                                    // the same reply.
                                    DownloadInfo downloadInfo = new DownloadInfo().setApkUrl(data.getUrl()).setProdVersionCode(newVersionCode);
                                    AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
                                    // The dialog closes only on the granted path; on refusal it
                                    // stays open and a toast is shown.
                                    updateAppDialog.dismiss();
                                } else {
                                    ToastUtil.showLong("未开启权限，部分功能不能使用,请前往设置权限打开");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so that a showing dialog does not outlive the fragment's window.
        if(updateAppDialog!=null){
            updateAppDialog.dismiss();
        }
    }



}
