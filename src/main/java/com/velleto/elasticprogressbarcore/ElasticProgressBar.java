/*
 * Draws a rounded track, a filled part up to the current progress, and a rounded bubble centred on
 * the fill's head that carries getText. start, setProgress, success and fail change progress and
 * state and then call invalidate; onDraw reads both to pick the text and the colours. fail keeps
 * the last progress, so the bar stops where it was.
 */
package com.velleto.elasticprogressbarcore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress line with a bubble above its head that shows the percentage, then the "done" or
 * "failed" text. Its colours come from the back_line_color, front_line_color, bubble_color and
 * text_color attributes.
 */
public class ElasticProgressBar extends View {
    private static final int RUNNING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILED = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int backLineColor;
    private final int frontLineColor;
    private final int bubbleColor;
    private final int textColor;
    private float progress;
    private int state = RUNNING;

    public ElasticProgressBar(Context context) {
        this(context, null);
    }

    public ElasticProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The four colours are read once here, and each falls back to a colour resource when its
        // attribute is absent. recycle returns the TypedArray for reuse, so it must come after the
        // last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ElasticProgressBar);
        backLineColor = a.getColor(R.styleable.ElasticProgressBar_back_line_color,
                ContextCompat.getColor(context, R.color.back_line));
        frontLineColor = a.getColor(R.styleable.ElasticProgressBar_front_line_color,
                ContextCompat.getColor(context, R.color.front_line));
        bubbleColor = a.getColor(R.styleable.ElasticProgressBar_bubble_color,
                ContextCompat.getColor(context, R.color.bubble_color));
        textColor = a.getColor(R.styleable.ElasticProgressBar_text_color,
                ContextCompat.getColor(context, R.color.text_color));
        a.recycle();
    }

    /** Starts again from 0. */
    public void start() {
        state = RUNNING;
        progress = 0;
        invalidate();
    }

    /** progress from 0 to 100. */
    public void setProgress(float progress) {
        // An out-of-range value throws and leaves the previous progress and the drawing unchanged.
        if (progress < 0 || progress > 100) {
            throw new IllegalArgumentException("progress must be 0 to 100: " + progress);
        }
        this.progress = progress;
        invalidate();
    }

    public void success() {
        state = SUCCESS;
        progress = 100;
        invalidate();
    }

    public void fail() {
        state = FAILED;
        invalidate();
    }

    public String getText() {
        // The int cast truncates, so 42.9 shows as "42%". Success and failure replace the
        // percentage with string resources.
        return state == SUCCESS ? getContext().getString(R.string.done)
                : state == FAILED ? getContext().getString(R.string.failed) : (int) progress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The geometry is in px scaled from dp. With density 3 and a 1080 px wide view, pad is 72
        // and the track runs from 72 to 1008; progress 50 puts the head at 72 + 936 * 0.5 = 540.
        float d = getResources().getDisplayMetrics().density;
        float pad = 24 * d;
        float lineY = getHeight() * 0.75f;
        float width = getWidth() - 2 * pad;
        // The one paint is reused for every shape, so its colour is set again before each draw
        // call.
        paint.setStrokeWidth(4 * d);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(backLineColor);
        canvas.drawLine(pad, lineY, pad + width, lineY, paint);
        float head = pad + width * progress / 100f;
        paint.setColor(state == FAILED ? 0xffe53935 : frontLineColor);
        canvas.drawLine(pad, lineY, head, lineY, paint);
        String text = getText();
        paint.setTextSize(12 * d);
        // The bubble is the text width plus 6dp on each side, centred on the head, and spans from
        // 34dp to 12dp above the track. The text baseline sits 7dp above the bubble's bottom.
        float tw = paint.measureText(text) + 12 * d;
        RectF bubble = new RectF(head - tw / 2, lineY - 34 * d, head + tw / 2, lineY - 12 * d);
        paint.setColor(state == FAILED ? 0xffe53935 : bubbleColor);
        canvas.drawRoundRect(bubble, 6 * d, 6 * d, paint);
        paint.setColor(textColor);
        canvas.drawText(text, bubble.left + 6 * d, bubble.bottom - 7 * d, paint);
    }
}
