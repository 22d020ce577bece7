/*
 * Builds a list header that shows an image carousel: getView inflates the banner layout, loads the
 * given list of strings into the Banner, sets its style, indicator position, page limit and
 * Glide-based image loader, starts it, then adds it as a list header.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.util.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.List;

public class HeaderBannerView extends HeaderViewInterface<List<String>> {
    /**
     * Holds the Banner from the latest getView call; it stays null until then.
     */
    public Banner mBanner;

    public HeaderBannerView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected void getView(List<String> data, ListView mLv) {
        View banner_url = mInflate.inflate(R.layout.banner_layout, mLv, false);
        mBanner = banner_url.findViewById(R.id.banner);
        mBanner.update(data);
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        mBanner.setOffscreenPageLimit(2);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //开始调用banner
        mBanner.start();
        // The layout was inflated with attachToRoot false, so this call is what puts it into the
        // list.
        mLv.addHeaderView(banner_url);
    }
}
