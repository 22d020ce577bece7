/*
 * Binds each Para022.DataBean to one item_health_layout row through BaseQuickAdapter, writing its
 * title and its content into two text views.
 */
package com.syretro.zhhc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.module.Para022;

import java.util.List;

public class DJ_HealthAdapter extends BaseQuickAdapter<Para022.DataBean, BaseViewHolder> {

    public DJ_HealthAdapter( @Nullable List data) {
        super(R.layout.item_health_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Para022.DataBean item) {
        helper.setText(R.id.h_name,item.getTitle());
        helper.setText(R.id.h_info,item.getContent());
    }
}
