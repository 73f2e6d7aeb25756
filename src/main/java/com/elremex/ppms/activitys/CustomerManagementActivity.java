/*
 * Shows a list of external contacts loaded through CommonProtocol. The list can be filtered by
 * tag, opened row by row, and reloaded after a contact is added. initData creates the working
 * lists and sends the request. onHttpSuccess stores the response in mOriginalData and hands it to
 * the adapter. onEvent rebuilds mFilterData from mOriginalData each time a LinkMenTypeEvent
 * arrives on the main thread. The activity is registered with EventBus from onCreate until
 * onDestroy.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.LinkMenAdapter;
import com.elremex.ppms.bean.LinkMenTypeEvent;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.holder.LinkMenHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外部联系人管理
 */
public class CustomerManagementActivity extends BaseActivity {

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
    @BindView(R.id.ll_line)
    LinearLayout mLlLine;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_how_many_people)
    TextView mTvHowManyPeople;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.cl_search)
    ConstraintLayout mClSearch;
    @BindView(R.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.iv_null_project_type)
    ImageView mIvNullProjectType;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.empty)
    ConstraintLayout mEmpty;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout mClBottomView;
    /**
     * Created in initView. The HTTP and event callbacks replace its rows with either the full list
     * or the filtered list.
     */
    private LinkMenAdapter mAdapter;
    /**
     * The full list from the last successful response. Each filter pass starts from this list, not
     * from the earlier filtered result.
     */
    private List<LkmListBean.DataBean> mOriginalData;
    /**
     * A reused buffer for filter output. It is cleared at the start of each pass, so results from
     * earlier passes do not pile up.
     */
    private List<LkmListBean.DataBean> mFilterData;
    private List<LkmListBean.DataBean> mSelectData;
    /**
     * The current filter criteria. A criterion equal to 0 accepts any value. initData replaces it
     * with a fresh instance, which resets the filter.
     */
    private LinkMenTypeEvent mEvent;


    /**
     * Starts the screen in browse mode. The selection count, submit button and bottom bar are
     * hidden, submit is disabled, and the right side of the title bar shows an add action.
     */
    @Override
    public void initView() {
        setPageTitle("外部联系人");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setVisibility(View.GONE);
        mTvSelectNum.setVisibility(View.GONE);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LinkMenAdapter(this, mOriginalData, -1);
        mRecyView.setAdapter(mAdapter);
        mClBottomView.setVisibility(View.GONE);
    }

    private int selectNum = 0;

    @Override
    public void initListener() {
        //搜索
        mClSearch.setOnClickListener(v -> {
            // Opens search with the selection list and request code 1028. onActivityResult here
            // does nothing for that code.
            Intent intent = new Intent(CustomerManagementActivity.this, SearchLkmActivity.class);
            intent.putExtra("data", (Serializable) mSelectData);
            intent.putExtra("type", 202);
            startActivityForResult(intent, 1028);

        });
        //筛选
        mClFilter.setOnClickListener(v -> {
            Intent intent = new Intent(CustomerManagementActivity.this, LinkMenLabalActivity.class);
            // Passes the criteria in effect. No result is awaited; this screen filters again only
            // when a LinkMenTypeEvent reaches onEvent.
            intent.putExtra("event", mEvent);
            startActivity(intent);
        });

        mTvRight.setOnClickListener(view -> {
            Intent intent = new Intent(CustomerManagementActivity.this, AddLinkMenActivity.class);
            // Request code 1 is the code onActivityResult reloads on.
            startActivityForResult(intent, 1);
        });

        mAdapter.setOnClickListener(new LinkMenHolder.OnClickListener() {

            @Override
            public void onClick(View v, int position) {
                // position indexes the adapter's current rows, which may be the filtered list. The
                // item is therefore read from the adapter and not from mOriginalData.
                LkmDetailsActivity.startLkmDetailActivity(CustomerManagementActivity.this, ((LkmListBean.DataBean) mAdapter.getItem(position)).getLkmId());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on return from the add screen whatever resultCode is, so the list is fetched
        // again even if nothing was added.
        if (requestCode == 1) {
            // Clears the rows and hides the empty view first, so stale data is not shown while the
            // new request runs. initData then also resets the lists and the filter criteria.
            mOriginalData.clear();
            mAdapter.setDatas(mOriginalData);
            dismissEmpty(mRecyView);
            initData();
        }
    }


    @Override
    public void initData() {
        mOriginalData = new ArrayList<>();
        mFilterData = new ArrayList<>();
        mSelectData = new ArrayList<>();
        mEvent = new LinkMenTypeEvent();
        new CommonProtocol().getLkmList(this);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Only responses tagged 80 are handled here. Other tags are ignored.
        if (what == 80) {
            LkmListBean bean = (LkmListBean) msg.obj;
            // An empty list shows the placeholder but does not return. The count then reads 共0人
            // and the adapter receives the empty list. A null bean returns right after the
            // placeholder and keeps the previous rows.
            if (bean == null ||  bean.getData().size() == 0) {
                showEmpty(mRecyView, "暂无客户");
            }
            if (bean == null) {
                return;
            }
            // Replaces the full list but leaves mEvent as it is, so an active filter is not
            // applied again until the next event arrives.
            mOriginalData = bean.getData();
            mTvHowManyPeople.setText("共" + mOriginalData.size() + "人");
            mAdapter.setDatas(mOriginalData);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        showErrorToast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkMenTypeEvent event) {
        // Example: status 0, level 2, type 0 keeps every contact with level 2, whatever its status
        // or type. All three set to 0 keeps every contact.
        mEvent = event;
        mFilterData.clear();
        for (int i = 0; i < mOriginalData.size(); i++) {
            int lkmTagLevel = mOriginalData.get(i).getLkmTagLevel();
            int lkmTagStatus = mOriginalData.get(i).getLkmTagStatus();
            int lkmTagType = mOriginalData.get(i).getLkmTagType();

            boolean status = (mEvent.tagStatus == 0 || mEvent.tagStatus == lkmTagStatus);
            boolean level = (mEvent.tagLevel == 0 || mEvent.tagLevel == lkmTagLevel);
            boolean type = (mEvent.tagType == 0 || mEvent.tagType == lkmTagType);
            if (status && level && type) mFilterData.add(mOriginalData.get(i));
        }
        mAdapter.setDatas(mFilterData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers right after super.onCreate. The bus can then deliver to onEvent until
        // onDestroy unregisters the activity, which lets it be released.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_link_men;
    }
}
