/*
 * Builds each grid cell in code as a square FrameLayout holding an image, a centred label and a
 * corner delete mark. setImages keeps a private copy of the chosen photos. getItemCount adds one
 * trailing add tile until the limit is reached. onBindViewHolder decides for each position whether
 * its cell is a photo or the add tile and wires both taps to the listener.
 */
package com.syretro.zhhc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of a form: the chosen photos, each with a delete mark, and an add tile while
 * fewer than the limit are chosen. A tap on a photo tells the listener (position, ITEM_IMAGE), on
 * the add tile (-1, ITEM_IMAGE), on a delete mark (position, ITEM_DELETE).
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {
    public static final int ITEM_IMAGE = 0;
    public static final int ITEM_DELETE = 1;
    /**
     * Position reported for a tap on the add tile; -1 can never be a real list index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private final Context context;
    /**
     * Once images.size() reaches this, the add tile is dropped; with 0 or less no add tile ever
     * shows, e.g. limit 0 and no photos gives 0 cells.
     */
    private final int maxImgCount;
    private List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int type);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        // Copying means later edits to the caller's list do not reach the grid; null gives an
        // empty list.
        images = data == null ? new ArrayList<ImageItem>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: limit 9 with 3 photos gives 4 cells, the last being the add tile; with 9
        // photos, 9 cells and no add tile.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // Cells are 88 dp square; at density 2 that is 176 px, with 11 px padding on each side
        // (176 / 16).
        int size = (int) (88 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setPadding(size / 16, size / 16, size / 16, size / 16);
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final boolean add = position >= images.size();
        if (add) {
            // Holders are reused, so each branch resets what the other sets: drawable, background,
            // label and delete visibility.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(Color.rgb(238, 238, 238));
            holder.label.setText("+");
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            holder.label.setText("");
            holder.delete.setVisibility(View.VISIBLE);
            // The photo loads only when ImagePicker has a loader and the context is an Activity;
            // otherwise the cell stays blank.
            if (ImagePicker.getInstance().getImageLoader() != null && context instanceof Activity) {
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context,
                        images.get(position).path, holder.image, 0, 0);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time so the position stays current after
                    // removals; the add tile always reports -1.
                    listener.onItemClick(v, add ? IMAGE_ITEM_ADD : holder.getAdapterPosition(), ITEM_IMAGE);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition(), ITEM_DELETE);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final TextView delete;

        Holder(FrameLayout cell) {
            super(cell);
            Context c = cell.getContext();
            image = new ImageView(c);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            label = new TextView(c);
            label.setTextSize(32);
            label.setTextColor(Color.GRAY);
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            delete = new TextView(c);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0xccE53935);
            delete.setGravity(Gravity.CENTER);
            // The delete mark is 20 dp square in the top-right corner and draws over the image
            // because it is added last.
            int s = (int) (20 * c.getResources().getDisplayMetrics().density);
            cell.addView(delete, new FrameLayout.LayoutParams(s, s, Gravity.TOP | Gravity.RIGHT));
        }
    }
}
