/*
 * Builds its whole view in code: a ViewPager over the picture resources in GFConstant.PIC_LIST, a
 * bottom row with one dot per picture, and a button on the last page only. A page-change listener
 * calls mark, which repaints every dot so that only the selected one is filled. The button's tap
 * goes to the listener if one is set. GFConstant must be filled before onCreateView, since the
 * array is read there and the colours are read each time mark runs.
 */
package com.viewpagerindicator;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The first-run guide: the pictures of GFConstant.PIC_LIST as pages to swipe through, dots
 * marking the page shown, and on the last page the button picture with its word, whose tap goes to the listener.
 */
public class GuideFragment extends Fragment {
    /**
     * May stay null; the button tap is then ignored.
     */
    private guidePageListener listener;
    private LinearLayout dots;

    public interface guidePageListener {
        void btClick();
    }

    public void setListener(guidePageListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ViewPager pager = new ViewPager(getActivity());
        // The array reference is taken once, so assigning a new array to PIC_LIST after the view
        // exists does not change this pager.
        final int[] pics = GFConstant.PIC_LIST;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so an identity check matches a
                // page to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Only the last index gets the button; with one picture, that single page has it.
                View page = page(pics[position], position == pics.length - 1);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        dots = new LinearLayout(getActivity());
        dots.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(24);
        root.addView(dots, lp);
        // Adds one 8dp dot with 4dp side margins per picture, so the dot count equals getCount.
        for (int i = 0; i < pics.length; i++) {
            LinearLayout.LayoutParams dl = new LinearLayout.LayoutParams(dp(8), dp(8));
            dl.leftMargin = dl.rightMargin = dp(4);
            dots.addView(new View(getActivity()), dl);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        // onPageSelected is not fired for the first page shown, so the first dot is marked here.
        // With no pictures there are no dots, and this does nothing.
        mark(0);
        return root;
    }

    private View page(int pic, boolean last) {
        FrameLayout page = new FrameLayout(getActivity());
        ImageView iv = new ImageView(getActivity());
        // FIT_XY stretches the picture to fill the page without keeping its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageResource(pic);
        page.addView(iv);
        if (last) {
            TextView bt = new TextView(getActivity());
            bt.setBackgroundResource(GFConstant.BT_PIC);
            bt.setText("立即体验");
            bt.setTextColor(Color.WHITE);
            bt.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(120), dp(48),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // At 56dp up, the button sits above the dot row, which is 24dp from the bottom.
            lp.bottomMargin = dp(56);
            page.addView(bt, lp);
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.btClick();
                    }
                }
            });
        }
        return page;
    }

    /**
     * Makes a new drawable for each dot on every call: the selected dot is filled with F_COLOR,
     * and the rest are light grey with a 1px S_COLOR ring. Both constants go through
     * ContextCompat.getColor, so they must be colour resource ids.
     */
    private void mark(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            if (i == position) {
                d.setColor(ContextCompat.getColor(getActivity(), GFConstant.F_COLOR));
            } else {
                d.setColor(Color.LTGRAY);
                d.setStroke(1, ContextCompat.getColor(getActivity(), GFConstant.S_COLOR));
            }
            dots.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        // Truncates: at density 1.5, dp(8) is 12 and dp(4) is 6; at 2.625, dp(8) is 21.
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
