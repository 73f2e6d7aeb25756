/*
 * Binds one row of an editable list of HomePrjCraItemBean items, showing a check box, a name and
 * the iv_draw image. onRefreshView restores the check state from the bean and wires the check box,
 * the image's touch events and the content area to a HomeTypeClickListener. Each call to that
 * listener carries the position given at bind time. The image reports press and release separately
 * as onDraw and onUndraw, while the content area reports onClick.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.HomePrjCraItemBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class HomeTypeEditHolder extends BaseHolderRV {
    AnimCheckBox mAcbCheck;
    private TextView mTvStage;
    private ImageView mIvDraw;
    private ConstraintLayout mContentView;
    public boolean isDraw;
    public boolean isDraw(){
        return isDraw;
    }
    HomeTypeClickListener onClickListener;

    public void setOnClickListener(HomeTypeClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public HomeTypeEditHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(context, parent, adapter, layoutId, itemType);
    }

    private boolean isEdit = true;
    @Override
    public void onFindViews(View itemView) {
        mAcbCheck = itemView.findViewById(R.id.acb_check);
        mTvStage = itemView.findViewById(R.id.tv_stage);
        mIvDraw = itemView.findViewById(R.id.iv_draw);
        mContentView = itemView.findViewById(R.id.cl_content);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        final HomePrjCraItemBean.DataBean dataBean = (HomePrjCraItemBean.DataBean) data;
        // Every bound row gets a dark gray background. On API 21 and later it also gets 1dp of
        // elevation, since setElevation exists only from that level.
        itemView.setBackgroundColor(Color.DKGRAY);
        if (Build.VERSION.SDK_INT >= 21) {
            itemView.setElevation(Global.dp2px(1));
        }
        // The old listener is removed before the state is restored from the bean, so any change
        // callback raised by setChecked reaches no listener and a recycled row does not report its
        // earlier position.
        mAcbCheck.setOnCheckedChangeListener(null);
        mAcbCheck.setChecked(dataBean.isCheck());
        // A user toggle reports the new checked value and this row's position; the bean is not
        // updated here, so the listener has to store the change.
        mAcbCheck.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox animCheckBox, boolean b) {
                if (onClickListener!= null){
                    onClickListener.onCheckChange(b,position);
                }
            }
        });
        mTvStage.setText(dataBean.getName());
        mIvDraw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN calls onDraw and ACTION_UP or ACTION_CANCEL calls onUndraw. Returning
                // true consumes every event, so the image keeps the whole gesture and fires no click.
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //松开反应
                        if (onClickListener!=null){
                            onClickListener.onUndraw(itemView,position);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        //按下反应
                        if (onClickListener!=null){
                            onClickListener.onDraw(itemView,position);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }

        });
        // A tap on the content area reports onClick with the whole row view rather than the tapped
        // area.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener!=null){
                    onClickListener.onClick(itemView,position);
                }
            }
        });

    }

    /**
     * Adds nothing to the base handling, so a plain row click reaches no HomeTypeClickListener;
     * only the views wired above report.
     */
    @Override
    protected void onItemClick(View v, int position, Object data) {
        super.onItemClick(v, position, data);

    }

    /**
     * Callbacks for the row's check box, image and content area; onDraw and onUndraw bracket one
     * touch on the image.
     */
    public interface HomeTypeClickListener{
        public void onCheckChange(boolean isCheck,int position);
        public void onDraw(View view, int position);
        public void onUndraw(View view, int position);
        public void onClick(View view, int position);
    }
}
