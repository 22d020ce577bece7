/*
 * Builds a list header from a list of channel entries. It inflates a layout holding a
 * FixedGridView and binds that grid into this object. It then gives the grid an adapter over the
 * given list, with one cell per entry, and adds the inflated view as a header of the list view.
 */
package com.syretro.zhhc.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.bean.ChannelEntity;

import java.util.List;

/**
 * A list header with a grid of channels, each its icon over its title.
 */
public class HeaderChannelView extends HeaderViewInterface<List<ChannelEntity>> {

    @BindView(R.id.gv_channel)
    FixedGridView gvChannel;

    public HeaderChannelView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(final List<ChannelEntity> list, ListView listView) {
        View view = mInflate.inflate(R.layout.header_channel_layout, listView, false);
        // Binding must come before the adapter is set, because gvChannel is only filled in by this
        // call.
        ButterKnife.bind(this, view);
        gvChannel.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public ChannelEntity getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as a text view, so each of its fields is set again on
                // every call. This replaces the old cell's title and icon.
                TextView tv = convertView == null ? new TextView(mActivity) : (TextView) convertView;
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 16, 0, 16);
                tv.setText(getItem(position).getTitle());
                // The icon is a drawable resource id drawn above the text; an id of 0 shows no
                // icon.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getImage(), 0, 0);
                return tv;
            }
        });
        // Adding the header is the last step, so the grid is already bound and filled when it is
        // added.
        listView.addHeaderView(view);
    }
}
