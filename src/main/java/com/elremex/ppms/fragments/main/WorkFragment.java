/*
 * Builds the work menu as a grouped list: three fixed groups made in code, plus a group of
 * document directories fetched from the server when the user's main role is not 9. The binding
 * must fill mRecyView and mPullRefreshLayout first. initData must build mWorkRootBean before
 * initView hands its list to the adapter, and initView must run before initListener, which uses
 * that adapter. Each pull to refresh re-reads the role and requests again, and the response merges
 * its group into the list the adapter holds.
 */
package com.elremex.ppms.fragments.main;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.CompanyAddressBookActivity;
import com.elremex.ppms.activitys.CustomerManagementActivity;
import com.elremex.ppms.activitys.DocumentActivity;
import com.elremex.ppms.activitys.ProjectTempManageActivity;
import com.elremex.ppms.adapter.WorkListAdapter;
import com.elremex.ppms.bean.DocumentListBean;
import com.elremex.ppms.bean.WorkRootBean;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

/**
 * 工作列表页面的Fragment
 */

public class WorkFragment extends BaseFragment {
    PullRefreshLayout mPullRefreshLayout;
    private WorkListAdapter mWorkListAdapter;
    private LinearLayoutManager mLayoutManager;
    private SimpleFooterView mSimpleFooterView;
    private SimpleHeaderView mSimpleHeaderView;
    RecyclerView mRecyView;
    /**
     * Last directory response; null until the first successful request, and it stays null for role
     * 9.
     */
    private DocumentListBean.DataBean mData;
    /**
     * Parsed from the user's main role on each requestData call; the value 9 turns off the server
     * group, the directory lookup and the address book.
     */
    private int mRoleCode;
    
    /**
     * Its data list is the same object given to the adapter, so the response handler edits it in
     * place and then calls setDatas.
     */
    private WorkRootBean mWorkRootBean;
    
    @Override
    public void initView() {
        initPullLoadMoreRecy();
        
        
    }
    
    /**
     * Builds three groups of three, three and two items, each item with a local drawable; every
     * group id comes from createList's first argument.
     */
    private WorkRootBean initializationFakeData() {
        WorkRootBean workRootBean = new WorkRootBean();
        ArrayList<WorkRootBean.DataBean> data = new ArrayList<>();
        workRootBean.setData(data);
        
        ArrayList<WorkRootBean.DataBean.ListBean> list = new ArrayList<>();
        list.add(createItem(false, "0", R.drawable.work_week_plan, "week_plan", "", "一周工作计划"));
        list.add(createItem(false, "0", R.drawable.work_project_progress, "project_progress", "", "项目进度汇报"));
        list.add(createItem(false, "0", R.drawable.work_quality_report, "quality_report", "", "质量安全月报"));
        
        data.add(createList("", "计划与总结", list));
        
        ArrayList<WorkRootBean.DataBean.ListBean> list1 = new ArrayList<>();
        list1.add(createItem(false, "0", R.drawable.work_company_address_book, "address_book", "", "公司通讯录"));
        list1.add(createItem(false, "0", R.drawable.work_clent_manager, "clent_manager", "", "外部联系人"));
        list1.add(createItem(false, "0", R.drawable.work_project_model_manager, "model_manager", "", "项目模版管理"));
        
        data.add(createList("", "综合管理", list1));
        
        ArrayList<WorkRootBean.DataBean.ListBean> list2 = new ArrayList<>();
        list2.add(createItem(false, "0", R.drawable.work_examination, "address_book", "", "安全规范考试"));
        list2.add(createItem(false, "0", R.drawable.work_examination, "clent_manager", "", "全面质量管理考试"));
        
        data.add(createList("", "考试", list2));
        
        return workRootBean;
    }
    
    
    /**
     * The first argument is stored as the group id, not used as an icon; onHttpSuccess matches
     * groups on this id.
     */
    private WorkRootBean.DataBean createList(String iconUrl, String name, ArrayList<WorkRootBean.DataBean.ListBean> list) {
        WorkRootBean.DataBean dataBean = new WorkRootBean.DataBean();
        dataBean.setId(iconUrl);
        dataBean.setName(name);
        dataBean.setList(list);
        return dataBean;
    }
    
    /**
     * Copies all six arguments into a new item, with resId stored as its drawable resource id; for
     * server items, iconUrl and id both carry the directory id.
     */
    private WorkRootBean.DataBean.ListBean createItem(boolean isEmpty, String iconUrl, int resId, String id, String parentId, String name) {
        WorkRootBean.DataBean.ListBean listBean = new WorkRootBean.DataBean.ListBean();
        listBean.setEmpty(isEmpty);
        listBean.setIconUrl(iconUrl);
        listBean.setId(id);
        listBean.setName(name);
        listBean.setParentId(parentId);
        listBean.setDrawResId(resId);
        return listBean;
    }
    
    @Override
    public void initListener() {
        
        mWorkListAdapter.setOnClickListener(new WorkListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View v, Object data) {
                // The cast throws ClassCastException if data is anything other than a single list
                // item.
                WorkRootBean.DataBean.ListBean rootData = ((WorkRootBean.DataBean.ListBean) data);
                String itemName = rootData.getName();
                
                // Role 9 never loads mData, so it skips the directory lookup. Any other role skips
                // it too until a response has arrived.
                if (mRoleCode != 9 && mData != null) {
                    // Matches on the item's name, not its id; the first directory with an equal
                    // name wins, and the item's own id is what goes to DocumentActivity.
                    for (DocumentListBean.DataBean.DirectoryListBean bean : mData.getDirectoryList()) {
                        String name = bean.getName();
                        if (itemName.equals(name)) {
                            String id = rootData.getId();
                            
                            Intent intent = new Intent(getActivity(), DocumentActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("name", itemName);
                            startActivity(intent);
                            return;
                        }
                    }
                }
                
                // Reached only when no directory matched, so the remaining items are told apart by
                // their display names.
                if ("项目模版管理".equals(itemName)) {
                    startActivity(new Intent(getActivity(), ProjectTempManageActivity.class));
                } else if ("外部联系人".equals(itemName)) {
                    startActivity(new Intent(getActivity(), CustomerManagementActivity.class));
                } else if ("公司通讯录".equals(itemName)) {
                    if (mRoleCode == 9) {
                        showToast("暂无权限访问");
                        return;
                    }
                    startActivity(new Intent(getActivity(), CompanyAddressBookActivity.class));
                } else {
                    showToast("新功能即将登场，敬请期待！");
                }
            }
        });
    }
    
    @Override
    public void initData() {
        mWorkRootBean = initializationFakeData();
        
        requestData();
    }
    
    private void requestData() {
        // Integer.parseInt throws NumberFormatException if the stored role is not a whole number.
        mRoleCode = Integer.parseInt(PPMSApplication.getUser_2().getData().getMainRole());
        if (mRoleCode == 9) {
            return;
        }
        new CommonProtocol().getWorkList(this);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_work_new;
    }
    
    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        // The progress dialog is dismissed for any request code, but only 134 is handled below.
        dismissProgressDialog();
        switch (requestCode) {
            case 134:
                DocumentListBean data = (DocumentListBean) msg.obj;
                mData = data.getData();
                ArrayList<WorkRootBean.DataBean.ListBean> list = new ArrayList<>();
                
                // Each directory becomes an item whose id and iconUrl are the directory id and
                // whose drawable is the file icon.
                for (DocumentListBean.DataBean.DirectoryListBean bean : mData.getDirectoryList()) {
                    list.add(createItem(bean.isEmpty(), bean.getId(), R.drawable.work_file, bean.getId(), bean.getParentId(), bean.getName()));
                }
                String name = "规范";
                WorkRootBean.DataBean guiFan = createList(mData.getCurPathId(), name, list);
                ArrayList<WorkRootBean.DataBean> listBeen = mWorkRootBean.getData();
                // Example: a first response with path id P, where P differs from the fixed groups'
                // ids, finds no match and falls through to append a fourth group; a later refresh
                // returning P again finds that group and only swaps its list and name, so the
                // group is not duplicated.
                for (WorkRootBean.DataBean bean : listBeen) {
                    String id = bean.getId();
                    String curParentId = guiFan.getId();
                    if (id.equals(curParentId)) {
                        bean.setList(guiFan.getList());
                        bean.setName(guiFan.getName());
                        mWorkListAdapter.setDatas(mWorkRootBean.getData());
                        
                        mPullRefreshLayout.refreshComplete();
                        return;
                    }
                }
                mWorkRootBean.getData().add(guiFan);
                
                mWorkListAdapter.setDatas(mWorkRootBean.getData());
                
                mPullRefreshLayout.refreshComplete();
                return;
        }
    }
    
    @Override
    public void onHttpError(int requestCode, String error) {
        dismissProgressDialog();
        // Completes the refresh here too, so a failed pull does not leave the header in its
        // refreshing state.
        mPullRefreshLayout.refreshComplete();
        mActivity.showErrorToast(error);
    }
    
    private void initPullLoadMoreRecy() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(mLayoutManager);
        mWorkListAdapter = new WorkListAdapter(getActivity(), mWorkRootBean.getData());
        mRecyView.setAdapter(mWorkListAdapter);
        
        mSimpleHeaderView = new SimpleHeaderView(getActivity());
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setHeaderShowGravity(1);
        
        
        //设置是否开启下拉刷新功能
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For role 9, requestData returns without a request, so no callback will end the
                // refresh and it is ended here; for other roles it ends in onHttpSuccess or
                // onHttpError.
                requestData();
                if (mRoleCode == 9) {
                    mPullRefreshLayout.refreshComplete();
                }
            }
            
            @Override
            public void onLoading() {
                
            }
        });
    }
    
    
}
