/*
 * Shows the template management screen: a four-column grid of eight fixed project categories,
 * backed by a template list fetched from the server. initData builds the tiles and starts the
 * request behind a progress dialog. onHttpSuccess stores the result in mTmplsBean and closes the
 * dialog, while onHttpError only closes it. Tapping a tile filters the stored templates by that
 * tile's type number and opens StencilListActivity with the matches.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.PrjCteAdapter;
import com.elremex.ppms.bean.HomePrjCraItemBean;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.PrjCteHolder;

import java.util.ArrayList;

/**
 * 设置页面
 */
public class StencilSettingActivity extends BaseActivity {
    /**
     * Tile entries for the grid, filled in initData; a tile's position plus one is its type
     * number.
     */
    private ArrayList data;
    private PrjCteAdapter mPrjCteAdapter;
    /**
     * Template list from the server; it stays null until a response with id 45 arrives, and the
     * click handler relies on that.
     */
    private TmplsBean mTmplsBean;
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
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    @Override
    public void initView() {
        setPageTitle("模版管理");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mRecyView.setLayoutManager(new GridLayoutManager(this, 4));
        mPrjCteAdapter = new PrjCteAdapter(this, data);
        mRecyView.setAdapter(mPrjCteAdapter);
        // One twenty-fifth of the screen width, truncated to int: a width of 1080 gives 43. The
        // extra division by 1.0 leaves the value unchanged.
        int spacing = (int) (Global.mScreenWidth / 25.0f / 1.0F);
        mRecyView.addItemDecoration(new SpacesItemDecoration(spacing, 2));
    }

    @Override
    public void initListener() {
        mPrjCteAdapter.setOnClickListener(new PrjCteHolder.VpOnClickListener() {
            @Override
            public void onClick(View view, int i) {
                // Template list not loaded (yet or after a failed request)
                if (mTmplsBean == null) {
                    return;
                }
                Intent intent = new Intent(StencilSettingActivity.this, StencilListActivity.class);

                ArrayList<TmplsBean.DataBean> dataBeans = new ArrayList<>();

                for (TmplsBean.DataBean dataBean : mTmplsBean.getData()) {
                    // Positions are zero-based but type numbers start at 1: tapping the third tile
                    // (i = 2) keeps only templates whose typeNum is 3.
                    if(dataBean.getTypeNum()==(i+1)){
                        dataBeans.add(dataBean);
                    }
                }


                // The list travels as a Serializable extra, so its elements must serialize as
                // well; typeNum is sent even when nothing matched and the list is empty.
                intent.putExtra("dataBeans", dataBeans);
                intent.putExtra("typeNum", i + 1);

                startActivity(intent);

            }
        });
    }

    @Override
    public void initData() {

        // The dialog stays up until onHttpSuccess receives id 45 or onHttpError runs.
        showProgressDialog("正在获取模版列表，请稍候……");
        data = new ArrayList();
        // Order matters: the n-th entry added here maps to type number n in the click handler.
        data.add(new HomePrjCraItemBean.DataBean("核电工程", R.mipmap.item1));
        data.add(new HomePrjCraItemBean.DataBean("电网工程", R.mipmap.item2));
        data.add(new HomePrjCraItemBean.DataBean("岩土工程", R.mipmap.item3));
        data.add(new HomePrjCraItemBean.DataBean("海上风电", R.mipmap.item4));
        data.add(new HomePrjCraItemBean.DataBean("市政工程", R.mipmap.item5));
        data.add(new HomePrjCraItemBean.DataBean("环境工程", R.mipmap.item6));
        data.add(new HomePrjCraItemBean.DataBean("信息化工程", R.mipmap.item7));
        data.add(new HomePrjCraItemBean.DataBean("科研项目", R.mipmap.item8));
        new CommonProtocol().getTmpls(this);
    }

    @Override
    public void onHttpSuccess(int id, Message msg) {
        // Responses with any other id are ignored, leaving mTmplsBean null and the dialog still
        // showing.
        if(id==45){
            mTmplsBean = (TmplsBean) msg.obj;
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpError(int i, String msg) {
        // Only the dialog is closed; no message is shown and the request is not retried.
        dismissProgressDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_stencil_setting;
    }
}
