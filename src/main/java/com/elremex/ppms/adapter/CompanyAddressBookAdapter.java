/*
 * Shows a mixed address-book list of staff members and departments. getItemViewType returns 0 for
 * DeptsAndStaffBean.DataBean.UcSimpleOutVosBean items and 1 for anything else. createViewHolder
 * uses that type to pick a member or department layout for the same holder class. Row clicks and
 * call taps are relayed to two separate listeners, each checked when its event fires.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.CompanyAddressBookHolder;

import java.util.List;

public class CompanyAddressBookAdapter extends BaseAdapterRV {


    public CompanyAddressBookAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        BaseHolderRV baseHolderRV;
        // Type 0 is a staff member and gets the member layout; every other type gets the
        // department layout.
        if (viewType == 0) {
            baseHolderRV = new CompanyAddressBookHolder(context, parent, this, viewType, R.layout.view_create_prj_member_new);
        } else {
            baseHolderRV = new CompanyAddressBookHolder(context, parent, this, viewType, R.layout.view_create_prj_dept_new);
        }

        ((CompanyAddressBookHolder) baseHolderRV).setOnClickListener(new CompanyAddressBookHolder.OnClickListener() {
            // The holder reports (view, posI, posJ), and the adapter reorders these to (posI,
            // view, posJ) for its listener.
            @Override
            public void onClick(View view, int posI, int posJ) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(posI, view, posJ);
                }
            }

            @Override
            public void onCall(View view, int pos) {
                if (mOnCallListener != null) {
                    mOnCallListener.onCall(pos, view);
                }
            }
        });

        return baseHolderRV;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a staff member, including null, counts as a department.
        if (listData.get(position) instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
            return 0;
        } else {
            return 1;
        }
    }

    OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int posI, View view, int posJ);
    }

    OnCallListener mOnCallListener;
    public void setOnCallListener(OnCallListener onCallListener) {
        mOnCallListener = onCallListener;
    }

    public interface OnCallListener {
        void onCall(int pos, View view);
    }
}
