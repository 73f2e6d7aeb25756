/*
 * Draws a bordered two-half button with a minus on the left and a plus on the right, and reports
 * taps and press-and-hold repeats for either half. A press picks the half, down and move events
 * drive an accelerating repeat of onLongClick, and release fires onClick and resets the repeat
 * timing. The size cached in onMeasure serves both drawing and hit-testing; repeats are checked
 * only when touch events arrive, as no timer is used.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.Global;

public class SeekBarControlButton extends View {
    private int defaultSize = Global.dp2px(50);
    private int mHeight, mWidth;
    private Paint linePaint;
    private int lineColor;
    private float barWidth;
    private RectF mRectF;
    private OnClickListener mOnclickListener;
    private boolean mIsReduce;
    /**
     * Held time at the last repeat; the next repeat needs the press to exceed this by more than
     * limit milliseconds.
     */
    private long lastClickDuration = 1000L;
    private int coefficient = 2;
    /**
     * Repeat gap in milliseconds, divided by coefficient after each repeat while it is above 20.
     */
    private int limit = 1000;

    public SeekBarControlButton(Context context) {
        this(context, null);
    }

    public SeekBarControlButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarControlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        getAtts(context, attrs);
        createLinePaint();
        mRectF = new RectF();
    }

    private void getAtts(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        // Values are read by index into the CircleBarView styleable, so the indices follow that
        // declaration's order; the defaults are colorPrimary and one dp.
        lineColor = typedArray.getColor(2, getResources().getColor(R.color.colorPrimary));
        barWidth = typedArray.getDimension(0, Global.dp2px(1));
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                //点击左半边为减 否则增加
                mIsReduce = (mWidth / 2) > x;
                withLongClick(event);
                break;
            case MotionEvent.ACTION_MOVE:
                withLongClick(event);
                break;
            case MotionEvent.ACTION_UP:
                if (mOnclickListener != null) {
                    mOnclickListener.onClick(mIsReduce);
                }
                // Reset to 200 rather than 1000, so after the first release a hold repeats as soon
                // as it passes one second; ACTION_CANCEL falls to default and gets neither onClick
                // nor this reset.
                lastClickDuration = 200;
                coefficient = 2;
                limit = 200;
                break;
            default:
                break;
        }
        return true;
    }

    boolean isLongPressed(float lastX, float lastY, float thisX, float thisY) {
        float offsetX = Math.abs(thisX - lastX);
        float offsetY = Math.abs(thisY - lastY);
        return !(offsetX > 10 || offsetY > 10);

    }

    private void withLongClick(MotionEvent event) {
        long downMillis = event.getDownTime();
        long currentMillis = event.getEventTime();
        long duration = currentMillis - downMillis;
        //按住超过1秒则为长按
        if ((duration > 1000L) && (duration - lastClickDuration) > limit) {
            if (mOnclickListener != null) {
                mOnclickListener.onLongClick(mIsReduce);
            }
            if (limit > 20) {//连续操作时间的递减
                limit = limit / coefficient;
                lastClickDuration = duration;
            }
        }
    }

    private void createLinePaint() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(barWidth);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = measureSize(defaultSize, heightMeasureSpec);
        mWidth = measureSize(defaultSize, widthMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    private int measureSize(int defaultSize, int measureSpec) {

        int result = defaultSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            // UNSPECIFIED keeps the default, while AT_MOST caps it, so a 40 px limit wins over a
            // larger default.
            result = Math.min(result, specSize);
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRectF.set(0f + barWidth, mHeight - barWidth, mWidth - barWidth, 0f + barWidth);
        canvas.drawRoundRect(mRectF, 4f, 4f, linePaint);

        //中间线
        canvas.drawLine(mWidth / 2, mHeight, mWidth / 2, 0, linePaint);

        //加减
        int padding = (mWidth / 2) / 3;
        canvas.drawLine(padding, mHeight / 2, mWidth / 2 - padding, mHeight / 2, linePaint);
        canvas.drawLine(mWidth / 2 + padding, mHeight / 2, mWidth - padding, mHeight / 2, linePaint);
        //竖线，与右侧横线组成加号
        canvas.drawLine(mWidth - mWidth / 4, (mHeight - padding) / 2, mWidth - mWidth / 4, mHeight - (mHeight - padding) / 2, linePaint);

    }

    public void setLineColor(int trackColor) {
        this.lineColor = trackColor;
        if (linePaint != null) {
            // No redraw is requested, so the new color appears at the next draw.
            linePaint.setColor(trackColor);
        }
    }


    public void setOnclickListener(OnClickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
    }


    public interface OnClickListener {
        void onClick(boolean isLeft);

        void onLongClick(boolean isLeft);
    }
}
