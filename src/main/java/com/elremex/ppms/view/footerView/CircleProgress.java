/*
 * Draws a full grey circle as the track and a rounded arc from twelve o'clock whose sweep is
 * mProgress out of mMaxProgress. setProgressNum runs a ValueAnimator from 0 to 1 and scales it by
 * the target. Each frame updates mProgress and, when a listener is set, asks it for the bound
 * TextView's text and lets it adjust the arc paint. invalidate then redraws through onDraw.
 */
package com.elremex.ppms.view.footerView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Progress ring: a grey track with an arc from the top, clockwise, out of 100. setProgressNum
 * animates the arc from 0; each frame the listener gives the text for the bound TextView and may
 * change the arc's paint.
 */
public class CircleProgress extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The scale for mProgress: 100 is a full circle, so a progress of 25 sweeps 90 degrees.
     */
    private final float mMaxProgress = 100;
    /**
     * The current animated value, not the target, and it starts at 0.
     */
    private float mProgress;
    private TextView mTextView;
    private OnAnimationListener mOnAnimationListener;

    public interface OnAnimationListener {
        String howToChangeText(float interpolatedTime, float progress_float, float maxprogress);

        void howTiChangeProgressColor(Paint progressPaint, float interpolatedTime, float progress_float, float maxprogress);
    }

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8dp stroke in pixels shared by both paints, so the arc lies exactly on the track.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mTrackPaint, mProgressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        // Only the arc gets round ends, because the track is a closed circle.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setColor(Color.parseColor("#409EFF"));
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        mOnAnimationListener = listener;
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        // Redraws at once, but a running animation can still change the colour on its next frame
        // through howTiChangeProgressColor.
        invalidate();
    }

    /**
     * Animates the ring from 0 to progress (0 to 100) over time milliseconds.
     */
    public void setProgressNum(final int progress, int time) {
        // Animates a 0 to 1 fraction instead of the progress itself, so the same fraction doubles
        // as the interpolated time given to the listener.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(time);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // For example, progress 80 at fraction 0.5 gives mProgress 40, which draws a
            // 144-degree arc.
            mProgress = fraction * progress;
            if (mOnAnimationListener != null) {
                // Text is set only when both a listener and a TextView exist. The colour callback
                // still runs when there is a listener but no TextView.
                if (mTextView != null) {
                    mTextView.setText(mOnAnimationListener.howToChangeText(fraction, progress, mMaxProgress));
                }
                // The listener gets the live paint, so whatever it sets is used by the invalidate
                // just below.
                mOnAnimationListener.howTiChangeProgressColor(mProgressPaint, fraction, progress, mMaxProgress);
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width, so the stroke's outer edge stays inside the
        // view bounds.
        float half = mTrackPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        // -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(mRect, -90, 360 * mProgress / mMaxProgress, false, mProgressPaint);
    }
}
