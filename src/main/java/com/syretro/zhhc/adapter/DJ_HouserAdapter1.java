/*
 * Binds each Dj_HouserItem to one row of item_houser_layout. The name and address go into two text
 * views, the image is loaded through GlideUtil with a mipmap resource passed alongside, and tv_bh
 * is made clickable through the adapter.
 */
package com.syretro.zhhc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.bean.Dj_HouserItem;
import com.syretro.zhhc.util.GlideUtil;

import java.util.List;

public class DJ_HouserAdapter1 extends BaseQuickAdapter<Dj_HouserItem,BaseViewHolder>{

    public DJ_HouserAdapter1(@Nullable List<Dj_HouserItem> data) {
        super(R.layout.item_houser_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dj_HouserItem item) {
        // Registers tv_bh for the adapter's child-click callback, so a listener set on the adapter
        // receives taps on this view separately from taps on the whole row.
        helper.addOnClickListener(R.id.tv_bh);
        helper.setText(R.id.item_name,item.getEnt_name());
        helper.setText(R.id.item_address,item.getAddress());
        ImageView img= helper.getView(R.id.item_img);
        GlideUtil.loadWithMemory(mContext,item.getImgs(),R.mipmap.p42_14,img);
    }
}
