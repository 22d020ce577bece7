/*
 * Header rows show the section's header text and icon. Other rows show the name and icon of the
 * item's service, held in item.t. onCreateViewHolder lets the library build each holder, then
 * strips header holders of click handling.
 */
package com.syretro.zhhc.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.bean.MySection;

import java.util.List;

/**
 * The house services grid: a header row (title and icon) over the services of each section. Only
 * service rows answer taps.
 */
public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Runs after the library has built the holder, so a header ends with no listener and
        // unclickable, whatever was attached before.
        if (viewType == SECTION_HEADER_VIEW) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
        return holder;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_jzfw_titleitem, item.header);
        helper.setImageResource(R.id.iv, item.getImg());
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Service rows read name and icon from item.t, not from the section itself.
        helper.setText(R.id.tv_jzfw_titleitem, item.t.getName());
        helper.setImageResource(R.id.iv, item.t.getImg());
    }
}
