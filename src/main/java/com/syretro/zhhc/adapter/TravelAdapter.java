/*
 * A ListView adapter over a list the caller keeps. getView reuses convertView when one is given,
 * then fills the name, a one-line summary and the photo.
 */
package com.syretro.zhhc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.bean.TravelEntiy;
import com.syretro.zhhc.util.GlideUtil;

import java.util.List;

/**
 * The home page's travel-plan rows: photo, name, kind, days, cost and likes.
 */
public class TravelAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied; the caller's changes show once notifyDataSetChanged is
     * called.
     */
    private final List<TravelEntiy> list;

    public TravelAdapter(Context context, List<TravelEntiy> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TravelEntiy getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_travel_layout, parent, false);
        // The address view gets a summary of four fields: type Hiking, 3 days, cost 500 and 12
        // likes give "Hiking · 3天 · ¥500 · 赞 12"; a null field appears as "null".
        TravelEntiy item = getItem(position);
        ((TextView) row.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) row.findViewById(R.id.item_address)).setText(item.getType_name() + " · " + item.getDaynum()
                + "天 · ¥" + item.getConsume() + " · 赞 " + item.getGoodnum());
        // Every row, new or reused, reloads its photo so a recycled row does not keep the previous
        // item's image.
        GlideUtil.loadWithMemory(context, item.getPhoto(), R.mipmap.pt00_02, (ImageView) row.findViewById(R.id.item_img));
        return row;
    }
}
