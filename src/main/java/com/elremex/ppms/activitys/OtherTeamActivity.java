/*
 * Lists the companies returned by the other-companies request in a vertical RecyclerView and sends
 * taps on each row to other screens. initData makes an empty list, starts the request and shows a
 * progress dialog. onHttpSuccess, for request code 62, replaces both mData and the adapter's list
 * with the response and hides the dialog. onHttpError shows the error and hides the dialog. The
 * row callbacks in initListener look up rows by position in mData, so mData has to stay the same
 * list the adapter is showing.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.OtherTeamAdapter;
import com.elremex.ppms.bean.ExternalCompaniesBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.OtherTeamHolder;

import java.util.ArrayList;
import java.util.List;

public class OtherTeamActivity extends BaseActivity {

    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The row list shared by the adapter and the click callbacks. A successful load replaces it
     * wholesale, so positions reported by the holder index into the latest response.
     */
    private List<ExternalCompaniesBean.DataBean> mData;
    private OtherTeamAdapter mAdapter;

    @Override
    public void initView() {
        setPageTitle("我的其他团队");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with whatever mData holds at this point. The loaded rows reach it
        // later through setDatas.
        mAdapter = new OtherTeamAdapter(this, mData);
        mRv.setAdapter(mAdapter);
        // The spacing is 10 dp converted to pixels by Global.dp2px.
        mRv.addItemDecoration(new SpacesItemDecoration(Global.dp2px(10), 3));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_other_team;
    }

    @Override
    public void initListener() {
        // The holder reports five kinds of taps with the row position. The onClick and onInvite
        // bodies are empty, so those taps do nothing.
        mAdapter.setOnClickListener(new OtherTeamHolder.PrjOnClickListener() {
            @Override
            public void onClick(View v, int position) {

            }

            @Override
            public void onSetting(View v, int position) {
                Intent intent = new Intent(OtherTeamActivity.this, ManagementCompanyActivity.class);
                // getCompanyCode returns an int, as the assignment in onOrganize shows, so
                // companyCode travels as an int extra and the receiver must read it as one.
                intent.putExtra("companyCode", mData.get(position).getCompanyCode());
                intent.putExtra("companyName", mData.get(position).getCompanyName());
                startActivity(intent);
            }

            @Override
            public void onOrganize(View v, int position) {
                ExternalCompaniesBean.DataBean dataBean = mData.get(position);
                int compnayCode = dataBean.getCompanyCode();
                String companyName = dataBean.getCompanyName();
                Intent intent = new Intent(OtherTeamActivity.this, DeptsInCompanyActivity.class);
                intent.putExtra("companyCode", compnayCode);
                intent.putExtra("companyName", companyName);
                // Sends the same two extras as onSetting plus type, so DeptsInCompanyActivity can
                // tell this entry apart from other callers.
                intent.putExtra("type", 3);//组建团队
                startActivity(intent);
            }

            @Override
            public void onInvite(View v, int position) {

            }

            @Override
            public void onExternalContack(View v, int position) {
                // This tap opens FindLinkMenActivity with no extras, so the result is the same
                // whichever row was tapped.
                startActivity(new Intent(OtherTeamActivity.this, FindLinkMenActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        // The result comes back asynchronously through onHttpSuccess or onHttpError, and both of
        // those dismiss the dialog shown on the next line.
        new CommonProtocol().getFindOtherCompanies(this);//访问其他团队接口
        showProgressDialog("请稍等……");
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        // Any other request code falls through, and the progress dialog stays up.
        if (requestCode == 62) {//访问其他团队接口
            ExternalCompaniesBean bean = (ExternalCompaniesBean) msg.obj;
            List<ExternalCompaniesBean.DataBean> temp = bean.getData();
            // The field and the adapter are given the same response list, so a position from a
            // click matches the row shown.
            mData = temp;
            mAdapter.setDatas(temp);
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpError(int requestCode, String error) {
        // requestCode is not checked here, so a failure of any request clears the dialog.
        showErrorToast(error);
        dismissProgressDialog();
    }
}
