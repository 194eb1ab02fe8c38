/*
 * Hosts the home screen: a four-button radio group switches among four fragments in one container,
 * and a version check starts once the views are ready. The first fragment is added directly during
 * setup; the others are created on first selection and afterwards only hidden or shown, so each
 * keeps its state while another is visible. The presenter's update request comes back through
 * AvBase.onLoadComplete into onLoadSuccess. That method compares version codes and may open an
 * update dialog, which starts the download once storage permissions are granted.
 */
package com.zk.dan.zazhimi.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.android.core.control.ToastUtil;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.fragment.FmAll;
import com.zk.dan.zazhimi.fragment.FmCate;
import com.zk.dan.zazhimi.fragment.FmFirst;
import com.zk.dan.zazhimi.fragment.FmMore;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.UpdateAppBean;
import com.zk.dan.zazhimi.presenter.UpdateAppConstant;
import com.zk.dan.zazhimi.view.AutoRadioGroup;
import com.zk.dan.zazhimi.view.UpdateAppDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AVHome extends AvBase
{

    @BindView(R.id.btn_first)
    RadioButton btnFirst;

    @BindView(R.id.btn_cate)
    RadioButton btnCate;

    @BindView(R.id.btn_all)
    RadioButton btnAll;

    @BindView(R.id.btn_more)
    RadioButton btnMore;

    @BindView(R.id.radioGroup)
    AutoRadioGroup radioGroup;


    /**
     * Rebuilt for every tab change, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    /**
     * Each fragment stays null until its tab is first chosen; once set, hideBeforeFragment hides
     * it on every later switch.
     */
    private FmFirst fmFirst;
    private FmCate fmCate;
    private FmAll fmAll;
    private FmMore fmMore;


    @Override
    protected Class getLogic() {
        // initViewOrData casts mPresenter to UpdateAppConstant, so this must keep returning that
        // type.
        return UpdateAppConstant.class;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.av_home;
    }


    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

        // The first button is checked before initFragment attaches the listener, so no listener
        // call happens for it; the first fragment therefore has to be added here directly.
        transaction = getSupportFragmentManager().beginTransaction();
        //  显示第一个
        if (fmFirst == null) {
            fmFirst = new FmFirst();
            transaction.add(R.id.fragment_layout, fmFirst).commit();
        }


        initFragment();

        ((UpdateAppConstant) mPresenter).updateApp();

    }

    private void initFragment() {
        // Each checked change hides every fragment created so far, then adds the chosen one on
        // first use or shows it again.
        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            transaction = getSupportFragmentManager().beginTransaction();
            hideBeforeFragment(transaction);
            switch (checkedId) //判断点击在哪个item上
            {
                case R.id.btn_first:
                    //如果fragment没有被创建则实例化一个
                    if (fmFirst == null) {
                        fmFirst = new FmFirst();
                        transaction.add(R.id.fragment_layout, fmFirst).commit();
                    } else {//否则 直接开启这个fragment就可以了。
                        transaction.show(fmFirst).commit();
                    }
                    break;


                case R.id.btn_cate:
                    if (fmCate == null) {
                        fmCate = new FmCate();
                        // Unlike the other branches, this commit does not throw if the activity
                        // state has already been saved.
                        transaction.add(R.id.fragment_layout, fmCate).commitAllowingStateLoss();
                    } else {
                        transaction.show(fmCate).commit();
                    }
                    break;

                case R.id.btn_all:
                    if (fmAll == null) {
                        fmAll = new FmAll();
                        transaction.add(R.id.fragment_layout, fmAll).commit();
                    } else {
                        transaction.show(fmAll).commit();
                    }
                    break;

                case R.id.btn_more:
                    if (fmMore == null) {
                        fmMore = new FmMore();
                        transaction.add(R.id.fragment_layout, fmMore).commit();
                    } else {
                        transaction.show(fmMore).commit();
                    }
                    break;
            }
        });
    }


    private int newVersionCode;

    @Override
    protected void onLoadSuccess(JSR_Base body) {
        super.onLoadSuccess(body);
        if (body instanceof UpdateAppBean) {
            UpdateAppBean.UpdateAppEntity data = ((UpdateAppBean) body).getData();
            // The server sends the code as a string; parseInt throws on non-digits, and
            // AvBase.onLoadComplete catches that and shows its generic toast.
            newVersionCode = Integer.parseInt(data.getVersionCode());
            String versionName;
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // Dots are stripped to get a comparable number: "1.2.3" becomes 123, so a server code
            // of 124 opens the dialog and 123 does not.
            int currentVCode = Integer.parseInt(versionName.replaceAll("\\.", ""));
            if (newVersionCode > currentVCode) {
                showAppUpdateDialog(data);
            }
        }
    }

    /**
     * Created once and reused across checks; onDestroy dismisses it so its window does not outlive
     * the activity.
     */
    private UpdateAppDialog updateAppDialog;

    private void showAppUpdateDialog(UpdateAppBean.UpdateAppEntity data) {
        if (updateAppDialog == null) {
            updateAppDialog = new UpdateAppDialog(mContext);
        }
        updateAppDialog.show();
        updateAppDialog.setUpdateContent(data.getDescription());
        // "1" marks a forced update, and then the close control is hidden so the dialog can only
        // be left by updating.
        boolean compulsory = TextUtils.equals("1", data.getIsCompulsory());
        updateAppDialog.setCloseIsShow(!compulsory);
        updateAppDialog.setUpdateBtnListener(new UpdateAppDialog.OnUpdateBtnListener() {
            @Override
            public void onClickListener() {
                RxPermissions rxPermission = new RxPermissions(AVHome.this);
                // Both storage permissions are requested on every tap of the update button; the
                // Observer receives one combined granted result.
                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE

                ).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Passes the download URL and the parsed server version code to the
                            // update library, then closes the dialog; if the permissions are
                            // refused, the dialog stays open for another try.
                            DownloadInfo downloadInfo = new DownloadInfo().setApkUrl(data.getUrl()).setProdVersionCode(newVersionCode);
                            AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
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


    /**
     * 隐藏所有的Fragment
     *
     * @param transaction
     */
    private void hideBeforeFragment(FragmentTransaction transaction) {
        // Every fragment created so far is hidden, including the one about to be shown; the caller
        // then shows it again in the same transaction.
        if (null != fmFirst) {
            transaction.hide(fmFirst);
        }
        if (null != fmCate) {
            transaction.hide(fmCate);
        }

        if (null != fmAll) {
            transaction.hide(fmAll);
        }

        if (null != fmMore) {
            transaction.hide(fmMore);
        }

    }


    /**
     * Time of the last hint-producing back press in ms; starting at 0 makes the first press always
     * show the hint.
     */
    private long exitTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within two seconds exits. A press at 10000 ms shows the hint; a
            // press at 11500 ms (1500 ≤ 2000) reports the process end to the analytics SDK and
            // finishes. Both paths return true, so default back handling never runs.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(AVHome.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                MobclickAgent.onKillProcess(mContext);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateAppDialog != null) {
            updateAppDialog.dismiss();
        }
    }


}
