/*
 * Shows the subitems of one project subitem in a RecyclerView, lets the user reorder them by
 * long-press drag, and sends the new order to the server. initData reads projectId and subitemId
 * from the launching intent and requests the list; the reply arrives in onHttpSuccess, which hands
 * it to the adapter. Drags go through an ItemTouchHelper callback that swaps entries in mData.
 * Long-press dragging is allowed only while isDraw is true, and the row holder's callbacks toggle
 * that flag. Tapping the right title text turns mData's order into 1-based sort numbers and posts
 * them; on success the screen returns result 1285 and finishes.
 */
package com.elremex.ppms.activitys;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.SubitemOrderAdapter;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.SubitemOrderBean;
import com.elremex.ppms.bean.UpdateSbmSortInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.holder.SubitemOrderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 子项排序
 */
public class SubitemModifyOrderActivity extends BaseActivity {

    /**
     * Assigned by SubitemModifyOrderActivity_ViewBinding, which looks them up by id;
     * package-private so that class can write them.
     */
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    ConstraintLayout mClAdd;
    RecyclerView mRecyView;
    private SubitemOrderAdapter mSubitemOrderAdapter;
    /**
     * List that is shown and reordered; its current order is exactly what the finish click sends.
     * onHttpSuccess replaces it with the server's list.
     */
    private List<SubitemOrderBean.DataBean> mData;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * -1 when the intent carries no projectId extra.
     */
    private long mProjectId;
    private String mSubitemId;
    private Display mDisplay;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_prj_stage_edit;
    }

    @Override
    public void initView() {
        initTitle();
        initAdapter();
        initTouch();
        DisplayMetrics dm = new DisplayMetrics();
        mDisplay = getWindowManager().getDefaultDisplay();
        mDisplay.getMetrics(dm);

    }

    /**
     * Passes mData as it is at this moment; later lists reach the adapter through setDatas.
     */
    private void initAdapter() {
        this.mSubitemOrderAdapter = new SubitemOrderAdapter(this, mData);
        this.mRecyView.setAdapter(mSubitemOrderAdapter);
        this.mLinearLayoutManager = new LinearLayoutManager(this);
        this.mRecyView.setLayoutManager(mLinearLayoutManager);
        // Plain row clicks do nothing. onDraw and onUnDraw switch isDraw, which
        // isLongPressDragEnabled reads, so a drag starts only after the holder reports onDraw.
        mSubitemOrderAdapter.setOnClickListener(new SubitemOrderHolder.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onDraw(View view, int position) {
                isDraw = true;
            }

            @Override
            public void onUnDraw(View view, int position) {
                isDraw = false;
            }
        });
    }

    private void initTouch() {
        ItemTouchHelper.Callback callBack = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Vertical drag only; 0 turns off swiping in both directions, matching
                // isItemViewSwipeEnabled.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }


            /**
             *  用于监听长按是否开启拖拽,返回为true时说明开启拖拽
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return isDraw;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Moves the item by adjacent swaps so every row in between shifts by one place.
                // Example: from 1 to 3 swaps (1,2) then (2,3), which puts the dragged item at 3
                // and the old items at 2 and 3 at 1 and 2. notifyItemMoved describes that same
                // single move, and returning true accepts every move.
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(mData, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(mData, i, i - 1);
                    }
                }
                mSubitemOrderAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state vibrates for 100 ms and darkens the row as drag feedback;
                // with swiping off, that state can only be a drag.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vib.vibrate(100);
                    viewHolder.itemView.setBackgroundColor(Color.DKGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            // Runs when the drag ends and sets a fixed opaque background, replacing the dark gray
            // set on selection.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0xffdedede);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(mRecyView);
    }

    /**
     * Shared by the row callbacks and the touch helper. It starts false, so no drag is possible
     * until the holder reports onDraw.
     */
    public boolean isDraw = false;


    private void initTitle() {
        setPageTitle("子项列表");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("取消");
        // Removes the back drawable and insets the cancel text 15 dp from the left edge.
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
        mTitlebarTvBackUp.setPadding(Global.dp2px(15), 0, 0, 0);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");

    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort value is the list index plus one. For example, three rows give their
                // ids in on-screen order with sorts 1, 2 and 3, and an empty mData sends an empty
                // item list.
                UpdateSbmSortInVo userVoIn = new UpdateSbmSortInVo();
                List<UpdateSbmSortInVo.SbmSortItemInVosBean> sbmSortItemInVos = new ArrayList<>();
                userVoIn.setSbmSortItemInVos(sbmSortItemInVos);
                for (int i = 0; i < mData.size(); i++) {
                    SubitemOrderBean.DataBean dataBean = mData.get(i);
                    UpdateSbmSortInVo.SbmSortItemInVosBean sortItemInVosBean = new UpdateSbmSortInVo.SbmSortItemInVosBean();
                    sortItemInVosBean.setId(dataBean.getId());
                    sortItemInVosBean.setSort(i + 1);
                    sbmSortItemInVos.add(sortItemInVosBean);
                }
                CommonProtocol commonProtocol = new CommonProtocol();
                commonProtocol.updateSubitemSort(SubitemModifyOrderActivity.this, userVoIn, mProjectId, mSubitemId);
            }
        });
    }

    @Override
    public void initData() {
        mProjectId = getIntent().getLongExtra("projectId", -1);
        this.mSubitemId = getIntent().getStringExtra("subitemId");
        this.mData = new ArrayList<>();
        CommonProtocol commonProtocol = new CommonProtocol();
        commonProtocol.getBaseSubitemList(SubitemModifyOrderActivity.this, mProjectId, mSubitemId);

    }

    @Override
    public void onHttpSuccess(int action, Message msg) {
        // Action 95 carries a SubitemOrderBean. Its data list becomes mData, so later drags and
        // the finish click work on the server's list.
        if (action == 95) {
            SubitemOrderBean baseBean = (SubitemOrderBean) msg.obj;
            this.mData = baseBean.getData();
            mSubitemOrderAdapter.setDatas(this.mData);
        }
        // Action 96 carries an EmptyBean: the screen shows its desc, returns result code 1285 with
        // an empty intent and closes.
        if (action == 96) {
            EmptyBean baseBean = (EmptyBean) msg.obj;
            showToast(baseBean.getDesc());
            Intent intent = new Intent();
            setResult(1285, intent);
            finish();
        }

    }

    /**
     * Any failed request shows the error text and closes the progress dialog; the screen stays
     * open.
     */
    @Override
    public void onHttpError(int action, String errorEvent) {
        showErrorToast(errorEvent);
        dismissProgressDialog();
    }


}
