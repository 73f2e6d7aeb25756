/*
 * Binds one row of an editable list of project stages, showing the stage name in both an EditText
 * and a TextView. Text typed into the EditText is written back into the bound
 * StageEditBean.DataBean. Taps on the row, on the swipe-menu delete button and on the drag handle
 * go to a PrjOnClickListener, together with the position captured at bind time. The bean's edit
 * flag switches the row between an editable mode, with swipe and handle enabled, and a read-only
 * mode in which tapping the text counts as a row click.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.StageEditBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * @description : 编辑项目阶段
 *
 */

public class PrjStageEditHolder extends BaseHolderRV {
    /**
     * 是否是画线
     */
    public  boolean isDraw;

    private ImageView mIvDeleteItem;
    private EditText mEdtStage;
    private TextView mTvStage;
    private ImageView mIvDraw;
    private ImageView mIvArrow;
    private TextView mTvDelete;
    private SwipeMenuLayout mMenuLayout;
    private ConstraintLayout mContentView;
    public boolean isDraw(){return this.isDraw;};
    /**
     * Each callback receives the row's itemView and the bound position; this holder fires onClick,
     * onDelete, onDraw and onUndraw from its own listeners.
     */
    public interface PrjOnClickListener {
        void onClick(View v, int position);

        void onDeleteItem(View v, int position);

        void onUndraw(View v, int position);

        void onDraw(View v, int position);

        void onDelete(View v, int position);
    }

    PrjOnClickListener onClickListener;
    /**
     * True except while onRefreshView fills the EditText itself; while false, a change to empty
     * text is not written into the bean.
     */
    private boolean isEdit = true;
    /**
     * The watcher attached by the latest bind, kept so the next bind can detach it before adding
     * its own.
     */
    private TextWatcher mNameWatcher;

    public void setOnClickListener(PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PrjStageEditHolder(Context mContext, ViewGroup viewGroup, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(mContext, viewGroup, adapter, layoutId, itemType);

    }

    @Override
    public void onFindViews(View view) {
        mIvDeleteItem = (ImageView) view.findViewById(R.id.iv_delete_item);
        mEdtStage = (EditText) view.findViewById(R.id.edt_stage);
        mTvStage = (TextView) view.findViewById(R.id.tv_stage);
        mIvDraw = (ImageView) view.findViewById(R.id.iv_draw);
        mIvArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        mMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipe_layout);
        mContentView = (ConstraintLayout) view.findViewById(R.id.cl_content);
    }

    @Override
    protected void onRefreshView(Object o, final int position) {
        final StageEditBean.DataBean dataBean = (StageEditBean.DataBean) o;
        itemView.setBackgroundColor(Color.DKGRAY);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            itemView.setElevation(Global.dp2px(1));
        }
        // A recycled holder would otherwise keep its old watcher, and typing would also write into
        // the bean of an earlier row.
        if (mNameWatcher != null) {
            mEdtStage.removeTextChangedListener(mNameWatcher);
        }
        mEdtStage.addTextChangedListener(mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty change is always copied; an empty one is copied only when the user
                // caused it. So an empty name set from the bean is not rewritten as "".
                if (s.length() > 0 || isEdit) {
                    dataBean.setName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Turn off empty write-back while the holder sets the text; the flag is restored right
        // after, so later user edits, including clearing the field, reach the bean.
        isEdit = false;
        mEdtStage.setText(dataBean.getName());
        mTvStage.setText(dataBean.getName());
        isEdit = true;

        // The delete button sits in the swipe menu; the menu is closed before the listener is told
        // to delete.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuLayout.smoothClose();
                if (onClickListener != null) {
                    onClickListener.onDelete(itemView, position);
                }
            }
        });
        // This icon does not delete anything; it only opens the swipe menu to reveal the delete
        // button.
        mIvDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuLayout.smoothExpand();
            }
        });
        // Only ACTION_DOWN and ACTION_UP (or ACTION_CANCEL) are reported; move is ignored.
        // Returning true consumes the whole gesture, so the handle never produces a click. The
        // menu is closed on every event.
        mIvDraw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mMenuLayout.smoothClose();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if (onClickListener != null) {
                            onClickListener.onDraw(itemView, position);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (onClickListener != null) {
                            onClickListener.onUndraw(itemView, position);
                        }
                        break;
                }
                return true;
            }
        });
        // Tapping the content also closes an open swipe menu before reporting the click.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuLayout.smoothClose();
                if (onClickListener != null) {
                    onClickListener.onClick(itemView, position);
                }
            }
        });


        // Editable mode enables swiping and shows the drag handle; the cursor is placed after the
        // last character.
        if (dataBean.isEdit()) {
            mEdtStage.setFocusableInTouchMode(true);
            mMenuLayout.setSwipeEnable(true);
            mIvDraw.setVisibility(View.VISIBLE);
            mEdtStage.setClickable(true);
            //指定光标位置
            mEdtStage.setSelection(mEdtStage.getText().length());
            // Clears the read-only click handler that an earlier bind of this recycled holder may
            // have set.
            mEdtStage.setOnClickListener(null);
        } else {
            // Read-only mode: the EditText cannot take focus or swipe, and tapping it reports the
            // same onClick as tapping the row.
            mEdtStage.setFocusableInTouchMode(false);
            mEdtStage.setClickable(false);

            mMenuLayout.setSwipeEnable(false);
            mIvDraw.setVisibility(View.GONE);
            mEdtStage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(itemView, position);
                    }
                }
            });
        }


    }

    @Override
    protected void onItemClick(View itemView, int position, Object o) {
        super.onItemClick(itemView, position, o);
    }
}
