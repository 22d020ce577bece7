// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: a plain view that draws the map's markers, lines and own position on a grid, moves the map when dragged and passes a tap on a marker to the map's listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private LatLng downTarget;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(236, 240, 232));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * onResume and onPause do nothing in this stub, while the SDK's MapView uses them to resume
     * and pause its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only the overlays are cleared here; the SDK's MapView also releases the map itself.
     */
    public void onDestroy() {
        map.clear();
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360 * getResources().getDisplayMetrics().density / 2;
    }

    /** Where a point falls on this view. */
    public PointF toScreen(LatLng p) {
        LatLng c = map.getMapStatus().target;
        double k = pixelsPerDegree();
        return new PointF((float) (getWidth() / 2 + (p.longitude - c.longitude) * k),
                (float) (getHeight() / 2 - (p.latitude - c.latitude) * k));
    }

    private LatLng shifted(LatLng from, float dx, float dy) {
        double k = pixelsPerDegree();
        return new LatLng(from.latitude + dy / k, from.longitude - dx / k);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(214, 220, 206));
        for (int x = 0; x < getWidth(); x += (int) (48 * d)) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = 0; y < getHeight(); y += (int) (48 * d)) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Polyline) {
                Polyline line = (Polyline) o;
                paint.setColor(line.color);
                paint.setStrokeWidth(4 * d);
                for (int i = 1; i < line.points.size(); i++) {
                    PointF a = toScreen(line.points.get(i - 1));
                    PointF b = toScreen(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (o instanceof Marker) {
                PointF p = toScreen(((Marker) o).position);
                paint.setColor(Color.rgb(229, 57, 53));
                canvas.drawCircle(p.x, p.y, 8 * d, paint);
            }
        }
        MyLocationData me = map.getLocationData();
        if (me != null) {
            PointF p = toScreen(new LatLng(me.latitude, me.longitude));
            paint.setColor(Color.rgb(27, 158, 246));
            canvas.drawCircle(p.x, p.y, 7 * d, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float slop = 8 * getResources().getDisplayMetrics().density;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                downTarget = map.getMapStatus().target;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > slop) {
                    dragging = true;
                    map.moveTo(downTarget, false, true);
                }
                if (dragging) {
                    map.moveTo(shifted(downTarget, e.getX() - downX, e.getY() - downY), false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.moveTo(shifted(downTarget, e.getX() - downX, e.getY() - downY), true, false);
                } else {
                    tap(e.getX(), e.getY(), 3 * slop);
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y, float reach) {
        Marker nearest = null;
        double best = reach;
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                PointF p = toScreen(((Marker) o).position);
                double dist = Math.hypot(p.x - x, p.y - y);
                if (dist <= best) {
                    best = dist;
                    nearest = (Marker) o;
                }
            }
        }
        if (nearest != null) {
            map.clickMarker(nearest);
        }
    }
}
