/*
 * Fills item_houser_layout rows from Para010.DataBean entries with ent_name and address text, and
 * loads the image through GlideUtil.loadWithMemory, which also receives R.mipmap.p42_14.
 */
package com.syretro.zhhc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.module.Para010;
import com.syretro.zhhc.util.GlideUtil;

import java.util.List;

public class DJ_HouserAdapter extends BaseQuickAdapter<Para010.DataBean, BaseViewHolder> {

    public DJ_HouserAdapter( @Nullable List data) {
        super(R.layout.item_houser_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Para010.DataBean item) {
        // Registering tv_bh lets BaseQuickAdapter report taps on that child, together with the row
        // position, to its item-child click listener.
        helper.addOnClickListener(R.id.tv_bh);
        helper.setText(R.id.item_name,item.getEnt_name());
        helper.setText(R.id.item_address,item.getAddress());
        ImageView imageView=helper.getView(R.id.item_img);
        GlideUtil.loadWithMemory(mContext,item.getImages(),R.mipmap.p42_14,imageView);
    }
}
