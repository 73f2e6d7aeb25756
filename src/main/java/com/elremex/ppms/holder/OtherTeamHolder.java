/*
 * Binds one external company from ExternalCompaniesBean.DataBean into a collapsible card. The
 * header shows the company name and toggles an ExpandableLayout that holds the organize and
 * external-contact entries. Admin status decides whether a settings or an invite action is shown.
 * Every bind collapses the card and installs fresh click listeners that capture the bound
 * position; each action is reported through the PrjOnClickListener set with setOnClickListener, or
 * dropped if none is set.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ExternalCompaniesBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OtherTeamHolder extends BaseHolderRV {
    ConstraintLayout mClCilckLayout;
    ConstraintLayout mClExternalContack;
    ConstraintLayout mClOrganize;
    ExpandableLayout mExpandableLayout;
    TextView mTvInvite;
    TextView mTvMemberName;
    TextView mTvSetting;
    /**
     * Shared by every action listener and read at tap time, so setting it after binding still
     * takes effect.
     */
    PrjOnClickListener onClickListener;

    public void setOnClickListener(PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OtherTeamHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
    }

    @Override
    public void onFindViews(View view) {
        mTvMemberName = (TextView) view.findViewById(R.id.tv_member_name);
        mTvInvite = (TextView) view.findViewById(R.id.tv_invite);
        mTvSetting = (TextView) view.findViewById(R.id.tv_setting);
        mClCilckLayout = (ConstraintLayout) view.findViewById(R.id.cl_cilck_layout);
        mClOrganize = (ConstraintLayout) view.findViewById(R.id.cl_organize);
        mClExternalContack = (ConstraintLayout) view.findViewById(R.id.cl_external_contack);
        mExpandableLayout = (ExpandableLayout) view.findViewById(R.id.expandable_layout);
    }

    @Override
    protected void onRefreshView(Object data, final int position) {
        mExpandableLayout.collapse();
        // Replaces the previous bind's toggle, so only one listener acts on the header.
        mClCilckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded state lives only in the view. It is collapsed on each bind, so a
                // rebound holder starts closed for the new company.
                if (mExpandableLayout.isExpanded()) {
                    mExpandableLayout.collapse();
                } else {
                    mExpandableLayout.expand();
                }
            }
        });
        ExternalCompaniesBean.DataBean dataBean = (ExternalCompaniesBean.DataBean) data;
        mTvMemberName.setText(dataBean.getCompanyName());
        // Reports the position captured at bind time; if items shift without a rebind, taps report
        // the old index.
        mClOrganize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onOrganize(view, position);
                }
            }
        });
        mClExternalContack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onExternalContack(view, position);
                }
            }
        });
        // Admins see settings and non-admins see invite, so exactly one of the two is visible
        // after each bind.
        boolean companyAdmin = dataBean.isIsCompanyAdmin();
        if (companyAdmin) {
            mTvSetting.setVisibility(View.VISIBLE);
            mTvInvite.setVisibility(View.GONE);
        } else {
            mTvSetting.setVisibility(View.GONE);
            mTvInvite.setVisibility(View.VISIBLE);
        }
        // Both action listeners are installed whatever the admin flag is, but only the visible
        // view can receive a tap.
        mTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onSetting(view, position);
                }
            }
        });
        mTvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onInvite(view, position);
                }
            }
        });
    }

    /**
     * Callbacks for the card's actions. Each receives the tapped view and the position captured
     * when the row was bound.
     */
    public interface PrjOnClickListener {
        void onClick(View view, int position);

        void onExternalContack(View view, int position);

        void onInvite(View view, int position);

        void onOrganize(View view, int position);

        void onSetting(View view, int position);
    }
}
