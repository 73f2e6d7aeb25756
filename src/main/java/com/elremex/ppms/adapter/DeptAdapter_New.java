/*
 * Shows a mixed list in which getItemViewType picks the member layout (type 0) for
 * DeptsAndStaffBean.DataBean.UcSimpleOutVosBean items and the department layout otherwise, with
 * both using DeptHolder_New. Each holder is made non-recyclable and gets two relays: one for row
 * clicks and toggle changes, and one for call taps. The relays read the adapter's three listener
 * fields when an event fires, so the listeners can be set in any order, before or after the list
 * is shown.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.DeptHolder_New;

import java.util.List;

/**
 * 包含部门和成员
 */

public class DeptAdapter_New extends BaseAdapterRV {


    public OnCallListener getOnCallListener() {
        return onCallListener;
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    /**
     * Call-tap target; its getter and setter let callers swap it while holders hold only the relay
     * that reads this field.
     */
    OnCallListener onCallListener;
    public DeptAdapter_New(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        BaseHolderRV baseHolderRV;
        // The type comes from getItemViewType below: 0 for a staff member, 1 for a department.
        if (viewType==0){
            baseHolderRV =new DeptHolder_New(context,parent
                    ,this,viewType, R.layout.view_create_prj_member_new);
        }else{
            baseHolderRV =new DeptHolder_New(context,parent
                    ,this,viewType, R.layout.view_create_prj_dept_new);
        }
        (( DeptHolder_New)baseHolderRV).setIsRecyclable(false);
        ((DeptHolder_New)baseHolderRV).setOnClickListener(new DeptHolder_New.OnClickListener() {
            // The holder's (view, posI, posJ) is reordered to (posI, view, posJ) for the adapter's
            // listener.
            @Override
            public void onClick(View view, int posI, int posJ) {
                if (mOnClickListener!=null){
                    mOnClickListener.onClick(posI,view,posJ);
                }
            }

            @Override
            public void onChange(View view, int pos, boolean aBoolean) {
                if (mOnChangeListener!=null){
                    mOnChangeListener.onChange(pos,view,aBoolean);
                }
            }
        });

        ((DeptHolder_New)baseHolderRV).setOnCallListener(new DeptHolder_New.OnCallListener() {
            @Override
            public void onCall(int pos) {
                if(onCallListener!=null){
                    onCallListener.onCall(pos);
                }
            }
        });

        return baseHolderRV;
    }


    @Override
    public int getItemViewType(int position) {
        // Anything that is not a staff member, null included, is shown with the department layout.
        if (listData.get(position) instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean){
            return 0;
        }else{
            return 1;
        }

    }

    OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener=onClickListener;
    }

    public interface OnClickListener{
        void onClick(int posI,View view,int posJ);
    }

    OnChangeListener mOnChangeListener;
    public void setOnChangeListener(OnChangeListener onChangeListener){
        mOnChangeListener=onChangeListener;
    }

    public interface OnChangeListener{
        void onChange(int pos,View view,boolean aBoolean);
    }


    public interface OnCallListener{
        void onCall(int pos);
    }

}
