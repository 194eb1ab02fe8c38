/*
 * Shows a list of content entries as a full-screen, zoomable image pager with a banner ad,
 * sharing, image saving and QR code reading. initViewOrData reads the id and flag extras, restores
 * the last viewed index from AppPreference and asks the presenter for content; onLoadSuccess keeps
 * the entries of a JSR_Show body, and initPlay builds the URL array and attaches MyAdapter. The
 * current index lives in mPosition: onPageSelected updates it on each page change, and onPause
 * writes the pager's current item back. canSave is cleared on new intents and page changes and set
 * again whenever Glide delivers a page image. Saving asks for storage permissions first, downloads
 * the current image on a worker thread, then writes a PNG on the main thread.
 */
package com.zk.dan.zazhimi.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.core.control.ToastUtil;
import com.android.core.util.ACache;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.api.AppPreference;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_Show;
import com.zk.dan.zazhimi.presenter.AvFirstShowConstant;
import com.android.core.util.Constants;
import com.zk.dan.zazhimi.util.DemoBiddingC2SUtils;
import com.zk.dan.zazhimi.view.MyDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own banner listener; the ad callbacks near the end decide when the banner container
 * is torn down.
 */
public class AvFirstShow extends AvBase implements UnifiedBannerADListener {
    private static final String TAG = "zjd";
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.show_banner)
    ViewPager viewPager;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.layout)
    AutoRelativeLayout layout;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout bottomLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view)
    View viewView;
    @BindView(R.id.adsBanner)
    FrameLayout adsBanner;
    /**
     * Replaced wholesale by each JSR_Show load. Entry 0 supplies the name in the title, and the
     * adapter count, the catalog cache and the share texts all read this list.
     */
    private ArrayList<JSR_Show.ContentBean> contentBeen = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * True while the title and bottom bar are shown; a tap on any page flips it.
     */
    private boolean visibility = true;
    /**
     * Image URL per page, in the same order as contentBeen. instantiateItem indexes it by page
     * position, so initPlay builds it before attaching the adapter.
     */
    private String[] urlList;
    private String magId;
    /**
     * When false, initPlay offers the resume dialog for a saved position above zero.
     */
    private boolean tag;
    /**
     * Current page index. It is seeded from AppPreference on create or from the "position" extra
     * in onNewIntent, then kept up to date by onPageSelected; the share texts and the catalog read
     * it.
     */
    private int mPosition;
    private MyDialog dialog;
    /**
     * Last bitmap downloaded by savePic; onDestroy recycles it.
     */
    private Bitmap bm;
    private ACache aCache;
    /**
     * Offscreen limit applied before content arrives; initPlay raises it to 3 once the adapter is
     * set.
     */
    private int cachePagers = 1;
    private Platform weibo;

    /**
     * Main-thread handler that delays the first banner load; onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler();
    UnifiedBannerView bv;
    /**
     * Placement id the current bv was built for; getBanner reuses bv only when this matches
     * BannerPosID1.
     */
    String posId;
    // 用于显示banner

    private boolean canSave;

    /**
     * Names AvFirstShowConstant as the logic class; initData casts mPresenter to that type, so the
     * two must agree.
     */
    @Override
    protected Class getLogic() {
        return AvFirstShowConstant.class;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.av_firstshow;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        Log.e(TAG, "initViewOrData:---------------- ");
        // The id in "a" keys both the content request and the saved reading position.
        magId = getIntent().getStringExtra("a");
        tag = getIntent().getBooleanExtra("tag", false);
        mPosition = AppPreference.getBrowserPosition(magId);
        initData();

        aCache = ACache.get(mContext);
        // The banner load is posted 100 ms later rather than run at once, and the container is
        // made visible right after loadAD is called.
        mHandler.postDelayed(() -> {
            getBanner().loadAD();
            adsBanner.setVisibility(View.VISIBLE);
        }, 100);
    }

    /**
     * Empties and hides the container and destroys the banner. Nulling bv makes the next getBanner
     * build a fresh one.
     */
    private void doCloseBanner() {
        adsBanner.removeAllViews();
        adsBanner.setVisibility(View.GONE);
        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    /**
     * Returns the existing banner when it was built for BannerPosID1. Otherwise it destroys any
     * old banner, builds a new one for that id, sets setRefresh(0) and adds it to the container
     * with the size from getUnifiedBannerLayoutParams.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            if (this.posId.equals(Constants.BannerPosID1)) {
                return this.bv;
            }
        }
        String posID = Constants.BannerPosID1;
        if (bv != null) {
            adsBanner.removeView(bv);
            bv.destroy();
            bv = null;
        }
        this.posId = posID;
        // 关闭自动刷新
        bv = new UnifiedBannerView(this, posID, this);
        bv.setRefresh(0);
        adsBanner.addView(bv, getUnifiedBannerLayoutParams());
        return this.bv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Full screen width, with the height being the width divided by 6.4 and rounded; on a 1080
        // px wide display that is 1080 / 6.4 = 168.75, so 169 px.
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * Builds a fresh adapter and sends the id to the presenter. The adapter is not attached here;
     * initPlay attaches it once content has arrived, so urlList exists before any page is
     * instantiated.
     */
    private void initData() {
        myAdapter = new MyAdapter();
        Map<String, String> params = new HashMap<>();
        params.put("a", magId);
        Log.e(TAG, "initData: params " + magId);
        ((AvFirstShowConstant) mPresenter).show(params);
        viewPager.setOffscreenPageLimit(cachePagers);
        Log.e(TAG, "initData: " + tag);
    }


    /**
     * Reuses the activity for another id. Unlike initViewOrData, the starting page comes from the
     * "position" extra, defaulting to 0, instead of AppPreference, and canSave is cleared so the
     * save button waits for the new images.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent:   init============" + intent.getBooleanExtra("tag", false));
        magId = intent.getStringExtra("a");
        tag = intent.getBooleanExtra("tag", false);
        mPosition = intent.getIntExtra("position", 0);
        canSave = false;
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the current item under the id, so the next launch for the same id can resume
        // there.
        AppPreference.setBrowserPosition(magId, viewPager.getCurrentItem());
    }

    @Override
    protected void onLoadSuccess(JSR_Base body) {

        // Other response types are ignored, leaving the pager as it was.
        if (body instanceof JSR_Show) {
            contentBeen = ((JSR_Show) body).getContent();
            initPlay();
        }
    }

    /**
     * Expects contentBeen to hold at least one entry, since the title reads entry 0.
     */
    private void initPlay() {
        urlList = new String[contentBeen.size()];
        for (int i = 0; i < contentBeen.size(); i++) {
            urlList[i] = contentBeen.get(i).getMagPic();
        }
        viewPager.setAdapter(myAdapter);
        // The index is applied after setAdapter so that it points into the new pages. The title
        // shows it one-based: index 4 of 20 entries reads (5/20).
        viewPager.setCurrentItem(mPosition);
        viewPager.setOffscreenPageLimit(3);
        tvName.setText(contentBeen.get(0).getMagName() + "(" + (mPosition + 1) + "/" + contentBeen.size() + ")");
        if (!tag) {
            showPositionDialog();
        }
        // Keeps mPosition and the title in step with swipes, and turns saving off until an image
        // loads again.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                tvName.setText(contentBeen.get(0).getMagName() + "(" + (position + 1) + "/" + contentBeen.size() + ")");
                canSave = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shown only for a saved index above zero; initPlay has already moved the pager there.
     * Continue just closes the dialog, while the other button jumps back to page 0.
     */
    private void showPositionDialog() {
        if (mPosition > 0) {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_position, null);
            TextView tv_lastRead = inflate.findViewById(R.id.tv_lastRead);
            tv_lastRead.setText("你上次已经浏览到" + (mPosition + 1) + "页");
            TextView tv_first = inflate.findViewById(R.id.tv_first);
            TextView textView_continue = inflate.findViewById(R.id.tv_continue);
            textView_continue.setOnClickListener(v -> {
                dialog.dismiss();
            });

            tv_first.setOnClickListener(v -> {
                viewPager.setCurrentItem(0);
                dialog.dismiss();
            });
            dialog = new MyDialog(mContext, 0, 0, inflate, R.style.posdialog);
            dialog.show();
        }
    }


    @OnClick({R.id.tv_back, R.id.tv_catalog, R.id.tv_save, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_catalog:
                // Puts the whole entry list in the cache under "data" before launching AvCatalog
                // with the id and the current index.
                aCache.put("data", contentBeen);
                Intent intent = new Intent(mContext, AvCatalog.class);
                intent.putExtra("a", magId);
                intent.putExtra("index", mPosition);
                startActivity(intent);
                break;
            case R.id.tv_save:
                // canSave is true only after Glide has delivered an image since the last content
                // or page change; otherwise a loading toast is shown.
                if (canSave) {
                    requestPermission();
                } else {
                    Toast.makeText(mContext, "图片正在加载中...", Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.tv_share:
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.share_popup, null);
                // A full-screen popup, made touchable and focusable below. Tapping the backdrop
                // layout dismisses it, and each platform button starts its share and then
                // dismisses it.
                final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                AutoRelativeLayout layout = inflate.findViewById(R.id.layout);
                TextView tv_weibo = inflate.findViewById(R.id.tv_weibo);
                TextView tv_weChat = inflate.findViewById(R.id.tv_weChat);
                TextView tv_weChatMon = inflate.findViewById(R.id.tv_weChatMon);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                tv_weibo.setOnClickListener(v -> {
                    initWeiboShare(ShareSDK.getPlatform(SinaWeibo.NAME).getName());
                    popupWindow.dismiss();
                });
                tv_weChat.setOnClickListener(v -> {
                    initWechatShare(ShareSDK.getPlatform(Wechat.NAME).getName());
                    popupWindow.dismiss();
                });
                tv_weChatMon.setOnClickListener(v -> {
                    initWechatShare(ShareSDK.getPlatform(WechatMoments.NAME).getName());
                    popupWindow.dismiss();
                });
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(viewView);
                break;
        }
    }

    private void requestPermission() {
        // Asks for write and read storage together. onNext gets one combined result, and only a
        // full grant runs savePic; errors from the request are ignored.
        final RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            //权限申请成功
                            savePic();
                        } else {
                            //权限申请失败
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

    private void savePic() {
        // Downloads the current item's image again over HTTP on a new thread, since network access
        // can't run on the main thread. The decoded bitmap goes to bm and then to saveBitmapFile
        // on the main thread; a null decode ends quietly, and any exception shows the failure
        // toast.
        new Thread(() -> {
            try {
                URL aURL = new URL(contentBeen.get(viewPager.getCurrentItem()).getMagPic());
                URLConnection conn = aURL.openConnection();
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                // getContentLength already makes the connection, so the following connect call
                // adds nothing.
                int length = httpConn.getContentLength();
                conn.connect();
                InputStream is = conn.getInputStream();
                // A response without a content length gives -1, which is no buffer size.
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
                if (bm != null) {
                    // Written on the main thread, where its toasts can show.
                    runOnUiThread(() -> saveBitmapFile(bm));
                }
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show());
                e.printStackTrace();
            }
        }).start();
    }

    //微博分享
    private void initWeiboShare(String platform) {
        // The text joins the current entry's name, its page URL and a fixed promotional line, and
        // the image is the full page image by URL. A null platform skips setPlatform.
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        // 分享文本
        oks.setText(contentBeen.get(mPosition).getMagName() + " " + contentBeen.get(mPosition).getPageUrl() + " [心]喜欢看杂志，快关注@阅刊君 都是免费的哦~ #杂志迷APP#");

        // 分享网络图片
        oks.setImageUrl(contentBeen.get(mPosition).getMagPic());
        //启动分享
        oks.show(this);
    }

    //微信及朋友圈分享
    private void initWechatShare(String platform) {
        // Follows the same flow as the weibo share but adds title, link, site and comment fields.
        // The image is the page thumbnail rather than the full image, and the link is the entry's
        // page URL. Both share methods read mPosition, so they follow the page last selected.
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("杂志迷");
        // titleUrl跳转链接
        oks.setTitleUrl("http://www.sample-mag.example");
        // 分享文本
        oks.setText(contentBeen.get(mPosition).getMagName());
        // 分享网络图片
        oks.setImageUrl(contentBeen.get(mPosition).getPageThumbUrl());
        // 分享链接
        oks.setUrl(contentBeen.get(mPosition).getPageUrl());
        // comment是对这条分享的评论
        oks.setComment(contentBeen.get(mPosition).getMagName());
        // site是分享此内容的网站名称
        oks.setSite("http://www.sample-mag.example");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.sample-mag.example");
        //启动分享
        oks.show(this);
    }

    /**
     * Re-encodes the bitmap as PNG, where the quality value of 100 has no effect, and writes it to
     * Pictures on external storage. It then broadcasts a media scan so galleries list the file. It
     * runs on the main thread, which the toasts need.
     */
    public void saveBitmapFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        File file = null;
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures");
        if (!appDir.isDirectory() || !appDir.exists()) {
            // The mkdirs result is not checked; if the folder can't be made, the FileOutputStream
            // throws and the failure toast shows.
            appDir.mkdirs();
        }
        long l = System.currentTimeMillis();
        // A millisecond timestamp name keeps saves from overwriting each other, unless two land in
        // the same millisecond.
        file = new File(appDir, l + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
            baos.flush();
            baos.close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(intent);
            Toast.makeText(mContext, "图片已保存，请到相册查看", Toast.LENGTH_SHORT).show();
            Log.e("zjd", "------>通知相册更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates one PhotoView per page on demand and removes it in destroyItem. The views themselves
     * are the page keys, so isViewFromObject compares identity.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return contentBeen.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets zoom, the shared tap listener that toggles the title and bottom bar,
            // and the long-press QR reader.
            final PhotoView iv = new PhotoView(mContext);
            iv.enable();
            iv.setOnClickListener(listener);
            setImgViewLongclickListener(iv);
            // Glide loads asynchronously, and until onResourceReady the view has no drawable,
            // which the long press checks. Any page that finishes, offscreen neighbours included,
            // sets canSave.
            Glide.with(mContext).load(urlList[position]).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    iv.setImageDrawable(resource);
                    canSave = true;
                }
            });
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setTag(position);
            container.addView(iv);
            return iv;
        }

        private void setImgViewLongclickListener(final PhotoView iv) {
            // A long press renders the currently shown drawable and tries to read a QR code from
            // it. The options dialog appears only when a code is found; before the image has
            // loaded there is no drawable and nothing to read.
            iv.setOnLongClickListener(v -> {//长按事件监听
                if (iv.getDrawable() == null) {
                    return false;
                }
                // Renders the drawable at its intrinsic size, so a 600x800 image gives an int
                // array of 480000 ARGB pixels for ZXing's luminance source.
                Bitmap bitmap = drawableToBitmap(iv.getDrawable());
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] data = new int[width * height];
                bitmap.getPixels(data, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                Result result = null;
                try {
                    // Decode failures are only logged; result stays null and no dialog appears.
                    // Returning false in every case does not consume the long click.
                    result = reader.decode(binaryBitmap);
                } catch (NotFoundException | ChecksumException | FormatException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    final String content = result.getText();
                    showSelectAlert(content);
                }
                return false;
            });

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * With no ad to show, the container is emptied and hidden, and the banner is destroyed.
     */
    @Override
    public void onNoAD(AdError adError) {
        doCloseBanner();
        Log.i(TAG, "onNoAD");
    }

    @Override
    public void onADReceive() {
        super.onADReceive();
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    /**
     * screenADIsShow is inherited. When it is set, the close only clears the flag and the banner
     * stays; otherwise the banner is removed.
     */
    @Override
    public void onADClosed() {
        super.onADClosed();
        if (!screenADIsShow) {
            doCloseBanner();
        } else {
            screenADIsShow = false;
        }
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    /**
     * Tap handler shared by every page. It hides or shows the title and bottom bar together and
     * records the state in visibility.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (visibility) {
                tvName.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                visibility = false;
            } else {
                tvName.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                visibility = true;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner and a banner load still pending go with the screen.
        mHandler.removeCallbacksAndMessages(null);
        if (bv != null) {
            bv.destroy();
        }
        // Recycles bm only if it is not already recycled, then nulls it so nothing later touches a
        // recycled bitmap.
        if (null != bm && (!bm.isRecycled())) {
            bm.recycle();
            bm = null;
        }
        System.gc();
    }

    /**
     * Offered after a QR code is found. Option 0 runs the same permission and save path as the
     * save button but skips the canSave check; option 1 parses the decoded text as a URI and opens
     * it with ACTION_VIEW in a new task.
     */
    private void showSelectAlert(final String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(new String[]{"保存图片", "识别二维码"},
                (dialogInterface, i) -> {
                    switch (i) {
                        case 0:
                            requestPermission();
                            break;
                        case 1:
                            Uri uri = Uri.parse(content);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Plain text, or a scheme that no installed app opens, has no target.
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                });
        builder.show();
    }

    /**
     * Draws at the drawable's intrinsic size, which must be positive, since createBitmap rejects a
     * width or height below 1. Opaque drawables use RGB_565 at 2 bytes a pixel; others use
     * ARGB_8888 at 4 bytes to keep alpha.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reports the bidding win or loss for the given banner through DemoBiddingC2SUtils, then sets
     * its bid eCPM to a fixed 300.
     */
    private void reportBiddingResult(UnifiedBannerView bv) {
        // 上报竞价结果
        DemoBiddingC2SUtils.reportBiddingWinLoss(bv);
        // 设置竞价eCPM
        bv.setBidECPM(300);
    }

}
