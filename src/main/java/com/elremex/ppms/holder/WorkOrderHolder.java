/*
 * Binds one row of a list that holds either a subitem (a stage with a proportion and an optional
 * list of group members) or a single group member. The bean's delete switch chooses between a
 * browse layout with arrow and percentages, and an edit layout with a drag handle, swiping and a
 * clickable content area. Taps on the delete view, presses on the drag handle and taps on the
 * content all become calls on the PrjOnClickListener field; each first closes the swipe menu and
 * passes the item view and the position captured at bind time.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.GroupListBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 功能：工单版块
 */


public class WorkOrderHolder extends BaseHolderRV {
    public boolean isDraw = false;

    public boolean isDraw() {
        return isDraw;
    }

    public WorkOrderHolder(Context context, ViewGroup parent,
                           BaseAdapterRV adapter, int layoutId, int holderId) {
        super(context, parent, adapter, layoutId, holderId);
    }

    private TextView mTvStage;//阶段名
    private TextView mTvPercent;//阶段百分百
    private TextView mTvSubitemChild;//子项
    private TextView mTvDelete;//删除
    private TextView mTvTesPercent;//质测百分比
    private TextView mTvGroupKey;//分组人员
    private ImageView mIvDeleteItem;//删除总项
    private ImageView mIvDraw;//拖动
    private ImageView mIvArrow;//展开
    /**
     * Swiping is switched on or off on every bind from the bean's delete switch, and every
     * listener below closes the menu before acting.
     */
    private SwipeMenuLayout mMenuLayout;//侧滑布局
    private LinearLayout mAddChild;//展开布局
    private ConstraintLayout mContentView;//内容视图
    /**
     * Static, so one value is shared by every holder instance rather than kept per row.
     */
    public static boolean isDeleteMode;//删除模式

    @Override
    public void onFindViews(View itemView) {
        mTvStage = itemView.findViewById(R.id.tv_stage);
        mTvPercent = itemView.findViewById(R.id.tv_percent);
        mTvSubitemChild = itemView.findViewById(R.id.tv_subitem_child);
        mTvDelete = itemView.findViewById(R.id.tv_delete);
        mIvDeleteItem = itemView.findViewById(R.id.iv_delete_item);
        mIvDraw = itemView.findViewById(R.id.iv_draw);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);
        mMenuLayout = itemView.findViewById(R.id.swipe_layout);
        mContentView = itemView.findViewById(R.id.cl_content);
        mAddChild = itemView.findViewById(R.id.ll_add_child);
        mTvTesPercent = itemView.findViewById(R.id.tv_tes_percent);
        mTvGroupKey = itemView.findViewById(R.id.tv_group_key);
    }

    /**
     * Binds by runtime type: SubitemItemBean and GroupMemberBean each get their own branch, and
     * any other type leaves the views as the previous bind left them, since holders are reused.
     */
    @Override
    protected void onRefreshView(Object data, final int position) {
        //设置UI
        if (data instanceof GroupListBean.SubitemItemBean){
            final GroupListBean.SubitemItemBean bean = (GroupListBean.SubitemItemBean) data;
            // Optional parts are hidden first so a reused holder does not keep views from an
            // earlier row; the lines below show them again as the bean requires.
            mAddChild.setVisibility(View.GONE);
            mIvDraw.setVisibility(View.GONE);
            mIvDeleteItem.setVisibility(View.GONE);
            mTvSubitemChild.setVisibility(View.GONE);
            // With a null member list the names line stays hidden; with an empty list it is shown
            // and then hidden again, so here only a non-empty list is displayed.
            if (bean.getGroupMember()!=null){
                mTvSubitemChild.setVisibility(View.VISIBLE);
                if (bean.getGroupMember().size()==0)mTvSubitemChild.setVisibility(View.GONE);
                String userName = "" ;
                // The 、 follows every member except the last one in the list, so A,
                // B, C gives "A、B、C".
                for (GroupListBean.SubitemItemBean.GroupMemberBean groupMemberBean : bean.getGroupMember()) {
                    if (groupMemberBean != bean.getGroupMember().get(bean.getGroupMember().size() - 1)) {
                        userName = userName + groupMemberBean.getName() +"、";
                    }else
                        userName = userName + groupMemberBean.getName();
                }
                mTvSubitemChild.setText(userName);
            }
            mIvDeleteItem.setVisibility(View.GONE);
            // Edit mode: the arrow is hidden, the drag handle and swiping are enabled, and the
            // group key label appears only when the member list is non-null.
            if (bean.isDeleteSwitch()){
                mIvArrow.setVisibility(View.GONE);
                if (bean.getGroupMember()!=null)mTvGroupKey.setVisibility(View.VISIBLE);
                mIvDraw.setVisibility(View.VISIBLE);//显示拖动按钮
                mMenuLayout.setSwipeEnable(true);
            }else {
                mIvArrow.setVisibility(View.VISIBLE);
                mTvPercent.setVisibility(View.VISIBLE);
                mTvGroupKey.setVisibility(View.GONE);
                mIvDraw.setVisibility(View.GONE);//隐藏拖动按钮
                mTvTesPercent.setVisibility(View.VISIBLE);
                if (bean.getGroupMember()!=null){
                    mTvSubitemChild.setVisibility(View.VISIBLE);
                }
                mMenuLayout.setSwipeEnable(false);
            }

            // A proportion of 40 displays as "40%"; the value is concatenated as given, with no
            // rounding.
            mTvPercent.setText(bean.getProportion()+"%");
            mTvStage.setText(bean.getName());
            //设置监听
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuLayout.smoothClose();
                    if (onClickListener!=null)
                        onClickListener.onDelete(itemView,position);
                }
            });//删除item

            // Touching the handle closes any open swipe menu. DOWN reports the start of a drag and
            // UP or CANCEL its end. Returning true consumes the gesture, so the later events are
            // delivered to this listener.
            mIvDraw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mMenuLayout.smoothClose();
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            if (onClickListener!=null)
                                onClickListener.onDraw(itemView,position);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            if (onClickListener!=null)
                                onClickListener.onUndraw(itemView,position);
                            break;
                    }
                    return true;
                }
            });
            // Captured at bind time so a content tap is forwarded only for beans that were in edit
            // mode when bound; in browse mode the tap just closes the swipe menu.
            final boolean isDelete = bean.isDeleteSwitch();
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuLayout.smoothClose();
                    if (onClickListener!=null&&isDelete)
                    onClickListener.onClick(itemView,position);
                }
            });//点击item
        }else if (data instanceof GroupListBean.SubitemItemBean.GroupMemberBean){
            final GroupListBean.SubitemItemBean.GroupMemberBean bean = (GroupListBean.SubitemItemBean.GroupMemberBean) data;
            mTvGroupKey.setVisibility(View.GONE);
            mAddChild.setVisibility(View.GONE);
            mIvDraw.setVisibility(View.GONE);
            mIvDeleteItem.setVisibility(View.GONE);
            mTvSubitemChild.setVisibility(View.GONE);
            if (bean.isDeleteSwitch()){
                mIvArrow.setVisibility(View.GONE);
                mIvDraw.setVisibility(View.VISIBLE);//显示拖动按钮
                mMenuLayout.setSwipeEnable(true);
            }else {
                mIvArrow.setVisibility(View.VISIBLE);
                mTvPercent.setVisibility(View.VISIBLE);
                mIvDraw.setVisibility(View.GONE);//隐藏拖动按钮
                mMenuLayout.setSwipeEnable(false);
            }

            mTvPercent.setText(bean.getProportion()+"%");
            mTvStage.setText(bean.getName());
            //设置监听
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuLayout.smoothClose();
                    if (onClickListener!=null)
                        onClickListener.onDelete(itemView,position);
                }
            });//删除item

            mIvDraw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mMenuLayout.smoothClose();
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            if (onClickListener!=null)
                                onClickListener.onDraw(itemView,position);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            if (onClickListener!=null)
                                onClickListener.onUndraw(itemView,position);
                            break;
                    }
                    return true;
                }
            });
            final boolean isDelete = bean.isDeleteSwitch();
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuLayout.smoothClose();
                    if (onClickListener!=null&&isDelete)
                        onClickListener.onClick(itemView,position);
                }
            });//点击item
        }
    }

    @Override
    protected void onItemClick(View v, int position, Object data) {
        super.onItemClick(v, position, data);
    }

    /**
     * Read when an event fires, so it can be set after binding; while null, every event only
     * closes the swipe menu.
     */
    PrjOnClickListener onClickListener;

    public void setOnClickListener(PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onDraw and onUndraw bracket one press on the drag handle, onDelete comes from the delete
     * text view, and onClick from the content area when the row was bound in edit mode.
     */
    public interface PrjOnClickListener{
        void onClick(View v, int position);
        void onDelete(View v, int position);
        void onDraw(View v, int position);
        void onUndraw(View v, int position);
        void onDeleteItem(View v, int position);
    }

}
