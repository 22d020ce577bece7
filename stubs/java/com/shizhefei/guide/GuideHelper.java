// Replacement of shizhefei GuideHelper, which no registry here serves: coach marks over an
// activity. Each page dims the screen and places its tips by gravity next to their target views,
// within the screen; a tap on the screen (on pages that allow it) shows the next page, and after
// the last one the guide closes.
package com.shizhefei.guide;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideHelper {
    private static final long AUTO_PLAY_MS = 3000;
    private final Activity activity;
    private final List<TipData[]> pages = new ArrayList<>();
    private final List<Boolean> tapToNext = new ArrayList<>();
    private FrameLayout layer;
    private int current = -1;
    private boolean autoPlay;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, getLayer(), false);
    }

    public GuideHelper addPage(TipData... tips) {
        return addPage(true, tips);
    }

    public GuideHelper addPage(boolean clickToNext, TipData... tips) {
        pages.add(tips);
        tapToNext.add(clickToNext);
        return this;
    }

    public void show(boolean autoPlay) {
        this.autoPlay = autoPlay;
        FrameLayout l = getLayer();
        if (l.getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(l,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        current = -1;
        // after the next layout pass, so that the targets have their places
        l.post(autoNext);
    }

    public void dismiss() {
        if (layer != null) {
            layer.removeCallbacks(autoNext);
            if (layer.getParent() != null) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
        }
        current = -1;
    }

    private final Runnable autoNext = new Runnable() {
        @Override
        public void run() {
            next();
        }
    };

    private FrameLayout getLayer() {
        if (layer == null) {
            layer = new FrameLayout(activity);
            layer.setBackgroundColor(0x99000000);
            layer.setClickable(true);
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current >= 0 && tapToNext.get(current)) {
                        next();
                    }
                }
            });
        }
        return layer;
    }

    private void next() {
        current++;
        if (current >= pages.size()) {
            dismiss();
            return;
        }
        final TipData[] tips = pages.get(current);
        layer.removeAllViews();
        for (TipData tip : tips) {
            View v = tip.view != null ? tip.view : new ImageView(activity);
            if (tip.view == null) {
                ((ImageView) v).setImageResource(tip.imageRes);
            }
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            layer.addView(v, place(tip, v));
        }
        if (autoPlay) {
            layer.removeCallbacks(autoNext);
            layer.postDelayed(autoNext, AUTO_PLAY_MS);
        }
    }

    /** Layout params putting the tip beside the union of its targets, as its gravity and offsets say. */
    private FrameLayout.LayoutParams place(TipData tip, View v) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Rect target = null;
        int[] origin = new int[2];
        layer.getLocationInWindow(origin);
        for (View t : tip.targets) {
            if (t == null) {
                continue;
            }
            int[] loc = new int[2];
            t.getLocationInWindow(loc);
            Rect r = new Rect(loc[0] - origin[0], loc[1] - origin[1],
                    loc[0] - origin[0] + t.getWidth(), loc[1] - origin[1] + t.getHeight());
            if (target == null) {
                target = r;
            } else {
                target.union(r);
            }
        }
        if (target == null) {
            lp.gravity = tip.gravity;
            lp.leftMargin = tip.x;
            lp.topMargin = tip.y;
            return lp;
        }
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        int left;
        switch (tip.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = target.left;
                break;
            case Gravity.RIGHT:
                left = target.right - w;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = target.centerX() - w / 2;
                break;
            default:
                // no horizontal gravity: beside the target, on its left
                left = target.left - w;
        }
        int top;
        switch (tip.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                top = target.top - h;
                break;
            case Gravity.BOTTOM:
                top = target.bottom;
                break;
            default:
                top = target.centerY() - h / 2;
        }
        // moved by the tip's offsets, and kept within the screen
        View screen = (View) layer.getParent();
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.leftMargin = Math.max(0, Math.min(left + tip.x, screen.getWidth() - w));
        lp.topMargin = Math.max(0, Math.min(top + tip.y, screen.getHeight() - h));
        return lp;
    }

    public static class TipData {
        final int imageRes;
        final View view;
        final int gravity;
        final View[] targets;
        int x;
        int y;

        public TipData(int imageRes, int gravity, View... targets) {
            this.imageRes = imageRes;
            this.view = null;
            this.gravity = gravity;
            this.targets = targets;
        }

        public TipData(View tipView, int gravity, View... targets) {
            this.imageRes = 0;
            this.view = tipView;
            this.gravity = gravity;
            this.targets = targets;
        }

        /** Moves the tip by x, y pixels from where its gravity puts it. */
        public void setLocation(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
