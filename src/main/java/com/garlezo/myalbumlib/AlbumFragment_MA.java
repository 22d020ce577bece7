/*
 * Builds its whole screen in code in onCreateView: it reads the host activity's intent, queries
 * MediaStore into the folders map, then shows one clickable label per folder above a three-column
 * photo grid. open() copies one folder's paths into shown, which the Photos adapter reads.
 * toggle() edits selected, which the adapter also reads to tint cells. Both refresh the grid
 * through gridAdapter, so neither may run before onCreateView has created it. A listener set after
 * onCreateView misses the first pathChange and selectNumChange.
 */
package com.garlezo.myalbumlib;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Browses the device's photo folders: a row of folders, the photos of the one chosen in a grid.
 * Photos are ticked up to PICNO (the host's "picno" extra), starting from its "selected" extra;
 * the listener hears the folder opened and the count ticked, and getBackList() gives the ticked
 * paths under "selected".
 */
public class AlbumFragment_MA extends Fragment {
    /**
     * Upper limit on ticked photos; the default of 3 holds only when the intent carries no "picno"
     * extra.
     */
    public int PICNO = 3;
    private AlbumListener aListener;
    /**
     * A LinkedHashMap keeps folders in the order first met. Because the query sorts newest first,
     * the first key is the folder of the newest photo, and each folder's list is newest first.
     */
    private final Map<String, List<String>> folders = new LinkedHashMap<>();
    /**
     * toggle never adds a path already present. Paths from the intent count toward PICNO even when
     * they are in no folder.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private BaseAdapter gridAdapter;
    private DisplayImageOptions options;

    public interface AlbumListener {
        void pathChange(String path);

        void selectNumChange(int num);
    }

    public void setaListener(AlbumListener listener) {
        aListener = listener;
    }

    public Intent getBackList() {
        Intent i = new Intent();
        i.putStringArrayListExtra("selected", selected);
        return i;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent in = getActivity().getIntent();
        PICNO = in.getIntExtra("picno", PICNO);
        if (in.getStringArrayListExtra("selected") != null) {
            // Paths are taken as given, with no check against MediaStore.
            selected.addAll(in.getStringArrayListExtra("selected"));
        }
        options = AlbumConstant.getOptions();
        loadFolders();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
        LinearLayout row = new LinearLayout(getActivity());
        hsv.addView(row);
        root.addView(hsv);
        for (final String folder : folders.keySet()) {
            TextView tv = new TextView(getActivity());
            tv.setText(new File(folder).getName() + " (" + folders.get(folder).size() + ")");
            tv.setPadding(24, 16, 24, 16);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(folder);
                }
            });
            row.addView(tv);
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        gridAdapter = new Photos();
        grid.setAdapter(gridAdapter);
        // Height 0 with weight 1 gives the grid all the height left under the folder row.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (folders.isEmpty()) {
            TextView none = new TextView(getActivity());
            none.setText("没有照片");
            none.setGravity(Gravity.CENTER);
            root.addView(none);
        } else {
            // Reopens the folder named in LAST_PPATH while it still has photos, else the folder of
            // the newest photo.
            open(folders.containsKey(AlbumConstant.LAST_PPATH) ? AlbumConstant.LAST_PPATH
                    : folders.keySet().iterator().next());
        }
        if (aListener != null) {
            // Reports the starting count, e.g. 2 when the host passed two paths.
            aListener.selectNumChange(selected.size());
        }
        return root;
    }

    private void loadFolders() {
        // Asks only for the file path column, newest first.
        Cursor c = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor, folders stays empty and the screen shows the no-photos text.
        if (c == null) {
            return;
        }
        while (c.moveToNext()) {
            String path = c.getString(0);
            // Photos are grouped by parent directory, e.g. /sdcard/DCIM/Camera/a.jpg falls under
            // /sdcard/DCIM/Camera, labelled "Camera (n)".
            String folder = new File(path).getParent();
            if (!folders.containsKey(folder)) {
                folders.put(folder, new ArrayList<String>());
            }
            folders.get(folder).add(path);
        }
        c.close();
    }

    private void open(String folder) {
        shown.clear();
        // shown is a separate list, so the adapter never reads the map's lists directly.
        shown.addAll(folders.get(folder));
        gridAdapter.notifyDataSetChanged();
        if (aListener != null) {
            aListener.pathChange(folder);
        }
    }

    /**
     * A ticked path is always removed, even at the limit; a new one is added only below PICNO.
     * With PICNO 3 and three ticked, tapping a fourth shows the toast and returns with no refresh
     * or callback, while tapping a ticked one drops the count to 2.
     */
    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < PICNO) {
            selected.add(path);
        } else {
            Toast.makeText(getActivity(), "最多选择" + PICNO + "张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        gridAdapter.notifyDataSetChanged();
        if (aListener != null) {
            aListener.selectNumChange(selected.size());
        }
    }

    private class Photos extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public String getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String path = getItem(position);
            // Each call builds a new 300-pixel-high cell.
            FrameLayout cell = new FrameLayout(getActivity());
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage("file://" + path, iv, options);
            cell.addView(iv);
            View mark = new View(getActivity());
            // The overlay is added after the image, so it draws over it; ticked photos get a
            // translucent blue tint.
            mark.setBackgroundColor(selected.contains(path) ? 0x661b9ef6 : Color.TRANSPARENT);
            cell.addView(mark);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(path);
                }
            });
            return cell;
        }
    }
}
