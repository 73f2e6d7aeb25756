/*
 * Composite settings row. The constructor reads styled XML attributes into the m* flags. init then
 * inflates the row layout, looks up its children, and shows or hides the label, right text, arrow,
 * edit box, switch, star and link-man tag strip according to those flags. After construction,
 * callers drive the row through the public setters and getters, which act directly on the
 * looked-up children. Click listeners registered on the row are passed to the inner container mCl
 * instead of this outer layout.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.Const;

/**
 * description 设置页面控件
 */

public class SettingItemView extends ConstraintLayout {

	private String mItemText;
	private boolean mStarVis;
	private boolean mArrowVis;
	private boolean mEdtVis;
	private boolean mSwVIs;
	private String mEdtHint;
	private boolean mIsPwd;
	private boolean mLinkMenType;
	private String mRightItemText;

	private LinearLayout mLlLinkMen;
	private TextView mRightTextView;
	private TextView mStar;
	private TextView mTextView;
	private ImageView mIvArrow;
	private ConstraintLayout mCl;
	public Switch mSw;
	EditText mEdt;

	/**
	 * Passes the listener to the container looked up in findView, so it fires for taps on that
	 * container rather than on this outer layout; mCl is set only once init has run.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener clickListener) {
		mCl.setOnClickListener(clickListener);
	}

	public SettingItemView(Context context) {
		this(context, null);
	}

	public SettingItemView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The numeric indices are positions within R.styleable.SettingItemView and must stay in
		// step with its declared order. When an attribute is absent, the arrow defaults to shown
		// and every other boolean flag to off.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
		if (typedArray != null) {
			mItemText = typedArray.getString(4);
			mRightItemText = typedArray.getString(6);
			mArrowVis = typedArray.getBoolean(0, true);
			mStarVis = typedArray.getBoolean(7, false);
			mEdtVis = typedArray.getBoolean(2, false);
			mSwVIs = typedArray.getBoolean(8, false);
			mEdtHint = typedArray.getString(1);
			mIsPwd = typedArray.getBoolean(3,false);
			mLinkMenType = typedArray.getBoolean(5,false);
			typedArray.recycle();
		}
		// init must come after the attributes are read, because it applies the stored flags and
		// texts to the children.
		init();
	}

	public void setEdtEnabled(boolean enabled){
		mEdt.setEnabled(enabled);
	}

	private void init() {
		// Inflated without attaching and then added by hand, so the row root gets layout params
		// generated for this parent.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_setting_item, this, false);
		addView(view);
		// The lookups search this view's hierarchy, so they can only succeed after addView above.
		findView(view);
		if (mItemText != null) {
			mTextView.setText(mItemText);
		}

		if (!TextUtils.isEmpty(mRightItemText)) {
			mRightTextView.setText(mRightItemText);
			mRightTextView.setVisibility(VISIBLE);
		} else {
			mRightTextView.setVisibility(GONE);
		}

		if (!mArrowVis) {
			mIvArrow.setVisibility(GONE);
		}else{
			mIvArrow.setVisibility(VISIBLE);
		}

		if (mEdtVis) {
			mEdt.setVisibility(VISIBLE);
		}else{
			mEdt.setVisibility(GONE);
		}

		// The hint is applied only when the edit box was made visible just above; otherwise the
		// layout's own hint is left in place.
		if (!TextUtils.isEmpty(mEdtHint) && mEdt != null && mEdt.getVisibility() == VISIBLE) {
			mEdt.setHint(mEdtHint);
		}

		if (mSwVIs) {
			mSw.setVisibility(VISIBLE);
		}else{
			mSw.setVisibility(GONE);
		}

		// Only switches the box to masked password text; when the flag is false, the input type
		// from the layout is left as is.
		if(mIsPwd){
			mEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

		if(mStarVis){
			mStar.setVisibility(VISIBLE);
		}else{
			mStar.setVisibility(GONE);
		}

		if(mLinkMenType){
			mLlLinkMen.setVisibility(VISIBLE);
		}else{
			mLlLinkMen.setVisibility(GONE);
		}
	}

	private void findView(View view) {
		mTextView = (TextView) findViewById(R.id.tv);
		mRightTextView = (TextView) findViewById(R.id.tv_right);
		mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
		mEdt = (EditText) findViewById(R.id.edt);
		mSw = (Switch) findViewById(R.id.sw);
		mCl = (ConstraintLayout) findViewById(R.id.cl);
		mStar = (TextView) findViewById(R.id.tv_star);
		mLlLinkMen = (LinearLayout) findViewById(R.id.ll_linkmen_type);
	}

	/**
	 * Fills the tag strip child by child: index 0 gets the Const label for type, 1 for level, 2
	 * for status and 3 for hr. A null label hides that child, and any child past index 3 always
	 * gets null and is hidden. Every child must be a TextView or the cast fails.
	 */
	public void setLinkMenType(byte type, byte level, byte status, byte hr){
		for (int i = 0; i < mLlLinkMen.getChildCount(); i++) {
			TextView childAt = (TextView) mLlLinkMen.getChildAt(i);
			String btnStr = null;
			switch (i){
				case 0:
					btnStr = Const.getlkmTagType(type);
					break;
				case 1:
					btnStr = Const.getlkmTagLevel(level);
					break;
				case 2:
					btnStr = Const.getlkmTagStatus(status);
					break;
				case 3:
					btnStr = Const.getlkmTagHr(hr);
					break;
			}
			if(btnStr == null){
				childAt.setVisibility(GONE);
			}else{
				childAt.setVisibility(VISIBLE);
			}
			childAt.setText(btnStr);
		}
	}

	/**
	 * Never returns null: a missing or empty editable yields the empty string.
	 */
	public String getEdtText(){
		Editable text = mEdt.getText();
		if(text == null || TextUtils.isEmpty(text.toString())){
			return "";
		}else{
			return text.toString();
		}
	}

	public void setEdtInputType(int type) {
		mEdt.setInputType(type);
	}

	/**
	 * Null is stored as the empty string, matching what getEdtText returns for an empty box.
	 */
	public void setEdtText(String txt){
		mEdt.setText(txt == null ?"":txt);
	}

	/**
	 * Same rule as init: non-empty text shows the right label, while null or empty text hides it.
	 */
	public void setRightItemText(String rightItemText){
		if(!TextUtils.isEmpty(rightItemText)){
			mRightTextView.setText(rightItemText);
			mRightTextView.setVisibility(VISIBLE);
		}else{
			mRightTextView.setVisibility(GONE);
		}
	}

	/**
	 * Reads the switch state directly; it is meaningful even when the switch was hidden by the
	 * attributes.
	 */
	public boolean isCheck(){
		return mSw.isChecked();
	}

	public void setSwCheck(boolean isCheck){
		mSw.setChecked(isCheck);
	}
}
