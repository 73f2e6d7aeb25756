/*
 * Shows one staff member with a checkbox and keeps the bean's select flag in step with that
 * checkbox. The full name goes to one TextView and its last two characters go to a badge. The
 * checkbox and a click anywhere on the row both update the same flag.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.StaffsInDeptBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class ContactHolder extends BaseHolderRV {

    private TextView mMemberName;

    private TextView mMember;

    private CheckBox mCheckBox;
    ContactOnClickListener onClickListener;

    public void setOnClickListener(ContactOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface ContactOnClickListener{
        void onClick(View view,int position);
    }

    public ContactHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    @Override
    public void onFindViews(View findView) {
        mMemberName = (TextView) findView.findViewById(R.id.tv_member_name);
        mMember = (TextView) findView.findViewById(R.id.tv_member);
        mCheckBox = (CheckBox) findView.findViewById(R.id.cb);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        final StaffsInDeptBean.DataBean dataBean = (StaffsInDeptBean.DataBean) data;
        mMemberName.setText(dataBean.getName());
        String name = dataBean.getName();
        String round;
        // E.g. "ABCD" gives "CD"; a one-character name is shown as is.
        if (name.length() >= 2){
             round = name.substring(name.length() - 2,name.length());
        }else {
             round = name;
        }
        mMember.setText(round);
        // The change listener is installed before the checked state is restored below. That way
        // the restoring call writes into this row's current bean rather than a bean from an
        // earlier binding.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                dataBean.setSelect(b);
            }
        });

        // Each refresh replaces any listener set from outside with one that toggles the checkbox.
        // onItemClick then runs this toggle, so a tap on the row flips the selection and updates
        // the bean.
        setOnClickListener(new ContactOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
                dataBean.setSelect(mCheckBox.isChecked());
            }
        });
        mCheckBox.setChecked(dataBean.isSelect());
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener != null){
            onClickListener.onClick(view,position);
        }
    }
}
