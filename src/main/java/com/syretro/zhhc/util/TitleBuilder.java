/*
 * Fills a title bar that is found by fixed ids (left, center and right frames, a background layout
 * and a divider) in either an activity or an inflated view. Both constructors paint the background
 * the same color and add a default left icon, so the left frame already holds one image. Each
 * setter creates a new TextView or ImageView and appends it to its frame, so calling a setter
 * twice stacks two children instead of replacing the first. Clicks are routed through this object:
 * setting a listener makes the whole frame clickable, and onClick dispatches by the frame's id.
 */
package com.syretro.zhhc.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syretro.zhhc.R;

public class TitleBuilder implements View.OnClickListener {

	private Context mContext;

	private FrameLayout mLeftView;
	private FrameLayout mRightView;
	private FrameLayout mCenterView;

	private boolean isLeftText;
	private boolean isRightText;
	private LeftClickListener mLeftClickListener;
	private RightClickListener mRightClickListener;
	private RelativeLayout mTitleLayout;
	private View divider;

	public TitleBuilder(Activity activity) {
		mContext = activity;

		mLeftView = activity.findViewById(R.id.left_layout);
		mRightView = activity.findViewById(R.id.right_layout);
		mCenterView = activity.findViewById(R.id.center_layout);

		mTitleLayout = activity.findViewById(R.id.title_layout);
        divider=activity.findViewById(R.id.divider);
		mTitleLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_1b9ef6));
		// Because the default icon is added here, a later setLeftImage call adds a second image on
		// top of it in the frame rather than swapping it out.
		setLeftImage(R.mipmap.pb_01);
	}

	public TitleBuilder(View view, Activity context) {
		mContext = context;

		mLeftView = view.findViewById(R.id.left_layout);
		mRightView = view.findViewById(R.id.right_layout);
		mCenterView = view.findViewById(R.id.center_layout);

		mTitleLayout = view.findViewById(R.id.title_layout);
		divider=view.findViewById(R.id.divider);
		mTitleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_1b9ef6));

		setLeftImage(R.mipmap.pb_01);
	}

	public FrameLayout getCenterView() {
		return mCenterView;
	}

	public void setLeftText(String leftText) {
	}

	public void setRightText(String text) {
		setRightText(text, 0);
	}

	/**
	 * A color or size of 0 leaves the TextView default in place. textSize is in scaled pixels, the
	 * unit that setTextSize(float) uses.
	 */
	public void setRightText(String text, int color, int textSize) {
		TextView mRightTextView = new TextView(mContext);
		mRightTextView.setText(text);
		if (color != 0) {
			mRightTextView.setTextColor(color);
		}
		if (textSize != 0) {
			mRightTextView.setTextSize(textSize);
		}
		mRightView.addView(mRightTextView);
	}

	public void setRightText(String text, int color) {
		TextView mRightTextView = new TextView(mContext);
		mRightTextView.setText(text);
		// This overload always sets 18sp. The three-argument overload keeps the default size when
		// the size is 0.
		mRightTextView.setTextSize(18);
		if (color != 0) {
			mRightTextView.setTextColor(color);
		}
		mRightView.addView(mRightTextView);
	}

	public void setCenterText(String text) {
		setCenterText(text, 0);
	}

	public void setCenterText(String text, int color, int textSize) {
		TextView mCenterTextView = new TextView(mContext);
		mCenterTextView.setText(text);
		// 18sp is the base size. A non-zero textSize replaces it in dp, which ignores the user's
		// font scaling.
		mCenterTextView.setTextSize(18);
		if (textSize != 0) {
			mCenterTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
		if (color != 0) {
			mCenterTextView.setTextColor(color);
		}
		mCenterView.addView(mCenterTextView);
	}

	public void setCenterText(String text, int color) {
		setCenterText(text, color, 0);
	}

	public void setLeftImage(int resId) {
		// 0 means no resource was given, so the default left icon is used.
		if (resId == 0) {
			resId = R.mipmap.pb_01;
		}
		ImageView mLeftImageView = new ImageView(mContext);
		mLeftImageView.setImageResource(resId);
		mLeftView.addView(mLeftImageView);
	}

	public void setRightImage(int resId) {
		ImageView mRightImageView = new ImageView(mContext);
		mRightImageView.setImageResource(resId);
		mRightView.addView(mRightImageView);
	}

	public void hideDivider(){
		divider.setVisibility(View.GONE);
	}

	public void setCenterView(View view) {
		mCenterView.addView(view);
	}

	public void setBackgroudColor(int color) {
		mTitleLayout.setBackgroundColor(color);
	}

	public void setLeftClickListener(LeftClickListener leftClickListener) {
		mLeftClickListener = leftClickListener;
		mLeftView.setOnClickListener(this);
	}

	public void setRightClickListener(RightClickListener rightClickListener) {
		mRightClickListener = rightClickListener;
		mRightView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_layout:
				if (null != mLeftClickListener) {
					mLeftClickListener.leftClick();
				}
				break;
			case R.id.right_layout:
				if (null != mRightClickListener) {
					mRightClickListener.rightClick();
				}
				break;
		}
	}

	public interface LeftClickListener {
		void leftClick();
	}

	public interface RightClickListener {
		void rightClick();
	}
}
