/*
 * Binds either a staff member row or a department row of a company address book, chosen by
 * itemType: 0 means member and anything else means department. onFindViews and onRefreshView
 * branch on the same value, so each holder only touches the views of its own row type. Row clicks
 * go to an optional listener together with the item type. The member row's phone icon reports a
 * separate onCall.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class CompanyAddressBookHolder extends BaseHolderRV {

    private ImageView mIvCallPhone;

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClick(View view,int position,int type);
        void onCall(View view,int position);
    }
    public CompanyAddressBookHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }
    TextView mTvDeptName;
    ImageView mIvDown;
    TextView mTvDown;
    AnimCheckBox mCbDeleteMember;
    TextView mTvMemberRound;
    TextView mTvMemberName;


    @Override
    public void onFindViews(View findView) {
        // Only the views for this row type are looked up; the other type's fields stay null, which
        // is why onRefreshView must branch the same way.
        if (itemType == 0){
            mCbDeleteMember = (AnimCheckBox) findView.findViewById(R.id.cb_delete_member);
            mTvMemberRound = (TextView) findView.findViewById(R.id.tv_member_round);
            mTvMemberName = (TextView) findView.findViewById(R.id.tv_member_name);
            mIvCallPhone = (ImageView) findView.findViewById(R.id.iv_call_phone);
            mCbDeleteMember.setVisibility(View.VISIBLE);
        }else {
            mTvDeptName = (TextView) findView.findViewById(R.id.tv_dept_name);
            mIvDown = (ImageView) findView.findViewById(R.id.iv_down);
            mTvDown = (TextView) findView.findViewById(R.id.tv_down);
        }
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        if (itemType == 0){
            DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) data;
            String name = ucSimpleOutVosBean.getUcName();
            // The round badge gets the last two characters of the name, e.g. "ABCD" becomes "CD";
            // names of two characters or fewer are shown whole.
            if (name.length() > 2){
                String round = name.substring(name.length() - 2,name.length());
                mTvMemberRound.setText(round);
            }else{
                mTvMemberRound.setText(name);
            }
            mTvMemberName.setText(name);
            // On every member refresh, the delete checkbox that onFindViews made visible is hidden
            // here and the phone icon is shown.
            mCbDeleteMember.setVisibility(View.GONE);
            mIvCallPhone.setVisibility(View.VISIBLE);
            mIvCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null){
                        onClickListener.onCall(view,position);
                    }
                }
            });
        }else{
            DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean bean = (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean) data;
            String name = bean.getName();
            mTvDeptName.setText(name);
            // Department rows in this list never show the expand arrow or its label.
            mIvDown.setVisibility(View.GONE);
            mTvDown.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener!= null){
            // itemType is passed along so one listener can tell member clicks (0) from department
            // clicks.
            onClickListener.onClick(view,position,itemType);
        }
    }
}
