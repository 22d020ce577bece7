// Replacement of ImagePicker (com.lzy.imagepicker), which no registry here serves: lists the images
// on the device (MediaStore), lets the user tick up to the select limit and returns the ticked
// ones; with EXTRAS_TAKE_PICKERS it takes a photo through the camera app instead.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_TAKE = 1001;
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button done;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePhoto();
            return;
        }
        // MediaStore is queried at once, without the storage-permission request the library's grid
        // makes first, so the app must already hold that permission.
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticked images go back as RESULT_CODE_ITEMS even when none are ticked,
                // whereas the library disables its done button while nothing is selected.
                finishWith(selected);
            }
        });
        root.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Thumbs());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (images.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("没有图片");
            none.setGravity(Gravity.CENTER);
            root.addView(none);
        }
        setContentView(root);
        showCount();
    }

    /**
     * Every image is listed newest first in one grid, with no folder chooser or preview screen as
     * in the library.
     */
    private void loadImages() {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c == null) {
            return;
        }
        while (c.moveToNext()) {
            ImageItem item = new ImageItem();
            item.path = c.getString(0);
            item.name = c.getString(1);
            images.add(item);
        }
        c.close();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    private void toggle(ImageItem item) {
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() < ImagePicker.getInstance().getSelectLimit()) {
            selected.add(item);
        } else {
            Toast.makeText(this, "最多选择" + ImagePicker.getInstance().getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        }
        showCount();
    }

    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE) {
            return;
        }
        ArrayList<ImageItem> taken = new ArrayList<>();
        if (resultCode == RESULT_OK && photoUri != null) {
            Cursor c = getContentResolver().query(photoUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null && c.moveToFirst()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(0);
                taken.add(item);
            }
            if (c != null) {
                c.close();
            }
        }
        if (taken.isEmpty()) {
            finish();
        } else {
            finishWith(taken);
        }
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    private class Thumbs extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ImageItem item = getItem(position);
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            int size = parent.getWidth() / 3;
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
            ImageView iv = new ImageView(ImageGridActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, 300, 300);
            }
            cell.addView(iv);
            final View mark = new View(ImageGridActivity.this);
            mark.setBackgroundColor(selected.contains(item) ? 0x661b9ef6 : Color.TRANSPARENT);
            cell.addView(mark);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(item);
                    mark.setBackgroundColor(selected.contains(item) ? 0x661b9ef6 : Color.TRANSPARENT);
                }
            });
            return cell;
        }
    }
}
