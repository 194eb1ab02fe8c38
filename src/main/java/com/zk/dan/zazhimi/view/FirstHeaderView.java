/*
 * Header view holding a carousel banner whose slides open AvFirstShow for a chosen id. The
 * one-argument constructor inflates the layout and finds the banner. initPlay then fills the
 * banner from a list of entries, and each click is mapped back to its entry's id, which starts the
 * activity under the "a" extra.
 */
package com.zk.dan.zazhimi.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.model.JSR_Banner;
import com.zk.dan.zazhimi.util.GlideImageLoader;

import java.util.Arrays;
import java.util.List;

public class FirstHeaderView extends AutoLinearLayout {
    private Banner banner;
    private Context mContext;
    /**
     * Only this constructor inflates the layout and sets banner and mContext, and initPlay and
     * bannerClickStart rely on both.
     */
    public FirstHeaderView(Context context) {
        super(context);
        this.mContext = context;
        inflate(context, R.layout.first_header_view, this);
        initView();
    }

    private void initView() {
        banner = findViewById(R.id.bannerFirst);
    }

    public FirstHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initPlay(List<JSR_Banner.FocusEntity> focusBean)
    {
        // Two parallel arrays by index: slide i shows images[i] and opens magIdList[i]. An empty
        // list gives empty arrays, so every click is ignored.
        String[] images = new String[focusBean.size()];
        final String[] magIdList=new String[focusBean.size()];
        for (int i = 0; i < focusBean.size(); i++) {
            images[i] = focusBean.get(i).getMagPic();
            magIdList[i]=focusBean.get(i).getMagId();
        }
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(Arrays.asList(images));
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Stack);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerClickStart(position,magIdList);
            }
        });
        //设置Banner动画执行
        banner.start();
    }

    private void bannerClickStart(int position,String[] magIdList) {
        // The click position is treated as one-based. With three entries, position 3 opens
        // magIdList[2], while 0 or 4 fail the range check and are ignored.
        int pos=position-1;
        if (pos>=0&&pos<magIdList.length) {
            Intent intent = new Intent(mContext, AvFirstShow.class);
            intent.putExtra("a",magIdList[pos]);
            mContext.startActivity(intent);
        }
    }
}
