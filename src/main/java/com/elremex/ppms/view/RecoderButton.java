/*
 * Tracks a press-to-record gesture as three states: a press enters recording, dragging outside the
 * accepted area switches to cancel and back when the finger returns, and release or cancel returns
 * to normal. Every transition request is passed to the listener as the raw state constant,
 * including repeats of the current state on each move event.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecoderButton extends AppCompatButton {

    private static final int STATE_NORMAL = 1;  //正常录制
    private static final int STATE_RECODING = 2;// 正在录制
    private static final int STATE_CACLE = 3;  //取消录制
    private int mCurState = STATE_NORMAL;

    /**
     * Extra pixels allowed below the bottom edge before a drag counts as cancel; there is no such
     * margin above the top or at the sides.
     */
    private int cancelOffset = 50;//取消偏移量
    private StateChangeListener mStateChangeListener;

    public RecoderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeState(STATE_RECODING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (wantCancel(x, y)) {
                    changeState(STATE_CACLE);
                } else {
                    changeState(STATE_RECODING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }

        return super.onTouchEvent(event);
    }

    private void reset() {
        // 回复状态
        mCurState = STATE_NORMAL;
        changeState(STATE_NORMAL);
    }

    private boolean wantCancel(int x, int y) {
        // 超出本控件范围， 认为是取消
        if (x < 0 || x > getWidth()) {
            return true;
        }
        // 超出本控件的上方也认为取消
        if (y < 0 || y > getHeight() + cancelOffset) {
            return true;
        }

        return false;
    }

    private void changeState(int state) {
        if (this.mCurState != state) {
            this.mCurState = state;

        }

        if (this.mStateChangeListener != null) {
            this.mStateChangeListener.stateChange(state);
        }
    }

    /**
     * 状态改变接口
     */
    public interface StateChangeListener {
        public void stateChange(int state);
    }

    public void setOnStateChangeListener(StateChangeListener stateChangeListener) {
        this.mStateChangeListener = stateChangeListener;
    }


}
