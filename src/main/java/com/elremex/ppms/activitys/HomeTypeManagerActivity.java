/*
 * Lets the user reorder and tick a list of categories that is stored as JSON under the preference
 * key PROJECT-TYPE. initData parses that JSON, appends a 发电工程 entry when the list lacks one, and
 * then builds the adapter over mDataBeans, which the check callback and the drag callback both
 * change in place. Dragging is armed one gesture at a time: the holder's onDraw callback sets
 * isDraw, and isLongPressDragEnabled consumes it. The confirm button writes mHomePrjCraItemBean
 * back as JSON, posts an UpdataEvent carrying 5 on the default EventBus and closes the screen.
 */
package com.elremex.ppms.activitys;

import android.app.Service;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elremex.ppms.R;
import com.elremex.ppms.adapter.HomeTypeManagerAdapter;
import com.elremex.ppms.bean.HomePrjCraItemBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.util.SpUtil;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.HomeTypeEditHolder;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

public class HomeTypeManagerActivity extends BaseActivity {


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
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.tv)
    TextView mTv;
    private HomeTypeManagerAdapter mHomeTypeManagerAdapter;
    /**
     * This is the list that onMove and onCheckChange change. The confirm handler saves
     * mHomePrjCraItemBean, so these edits reach storage only if this list is the one that bean
     * holds.
     */
    private List<HomePrjCraItemBean.DataBean> mDataBeans;
    private HomePrjCraItemBean mHomePrjCraItemBean;

    @Override
    public void initView() {
        initTitle();
    }

    private void initAdapter() {

        mHomeTypeManagerAdapter = new HomeTypeManagerAdapter(this,mDataBeans);
        mRecyView.setAdapter(mHomeTypeManagerAdapter);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.addItemDecoration(new SpacesItemDecoration(Global.dp2px(1), LinearLayoutManager.VERTICAL));
        mHomeTypeManagerAdapter.setOnClickListener(new HomeTypeEditHolder.HomeTypeClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onDraw(View view, int position) {
                // Arms a single long-press drag; isLongPressDragEnabled switches it back off the
                // first time it reads it.
                isDraw=true;
            }

            @Override
            public void onUndraw(View view, int position) {

            }

            @Override
            public void onCheckChange(boolean isChecked, int position) {
                // Stores the tick on the bean at that position in mDataBeans. Because onMove
                // reorders the same list, position must be the row's current position.
                mDataBeans.get(position).setCheck(isChecked);
            }
        });
        // The touch helper is attached only after the adapter exists, because its callbacks index
        // mDataBeans and notify that adapter.
        initTouch();
    }

    private void initTouch() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //returns the drag and swipe flags
                // dragFlags：用来标识刚按住开始拖拽的时候，拖拽的方向
                //swipeFlags：用来标识拖拽手指细一点滑动的方向
                //如果不需要就置0 即可。
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是否允许拖动 手指长久按住的时候是否需要拖动
                if (isDraw) {
                    isDraw=false;
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean isItemViewSwipeEnabled() {

                //是否允许滑动
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //拖拽中会回调（重要回调）
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Moves the item by adjacent swaps so the rows in between shift by one place. For
                // example, moving from 1 to 3 swaps 1 with 2 and then 2 with 3, leaving the
                // dragged item at 3 and the old items 2 and 3 at 1 and 2. Upward moves run the
                // same walk in reverse.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换

                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mDataBeans, i, i + 1);
                    }

                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mDataBeans, i, i - 1);
                    }
                }
                // Reports a single move so the adapter animates one row instead of rebinding them
                // all; returning true tells ItemTouchHelper the move was accepted.
                mHomeTypeManagerAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Runs when a drag begins. It gives a 100 ms vibration and a dark grey background
                // on the dragged row, and on API 21 and above sets 1dp elevation on every child
                // currently attached to the RecyclerView.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    viewHolder.itemView.setBackgroundColor(Color.DKGRAY);
                    //拖动时抬高所有子项
                    for (int i = 0; i < mRecyView.getChildCount(); i++) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            mRecyView.getChildAt(i).setElevation(Global.dp2px(1));
                        }
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Paints the released row opaque light grey in place of the drag colour.
                viewHolder.itemView.setBackgroundColor(0xffdedede);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyView);
    }

    private void initTitle() {
        setPageTitle("首页管理");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
    }
    public boolean isDraw = false;
    public boolean isDelete=true;
    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // Serializes the whole bean, not just mDataBeans, under the same key initData
                // reads, so the next opening of this screen starts from the saved state.
                SpUtil.put(HomeTypeManagerActivity.this, "PROJECT-TYPE", gson.toJson(mHomePrjCraItemBean));
                UpdataEvent updataEvent = new UpdataEvent();
                updataEvent.setMsg(5);
                // Subscribers on the default EventBus receive the UpdataEvent carrying 5 before
                // this screen finishes.
                EventBus.getDefault().post(updataEvent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_manager;
    }

    @Override
    public void initData() {
        // Because the default is an empty string, a missing key takes the else branch.
        String type = SpUtil.get(this, "PROJECT-TYPE","");
        if (!TextUtils.isEmpty(type)) {
            Gson gson = new Gson();
             mHomePrjCraItemBean = gson.fromJson(type, HomePrjCraItemBean.class);
          mDataBeans = mHomePrjCraItemBean.getDataBeans();
            HomePrjCraItemBean.DataBean dataBean=new HomePrjCraItemBean.DataBean("发电工程", R.mipmap.item9);
            dataBean.setCheck(false);
            // The 发电工程 entry is added unchecked, and only when contains finds no match. contains
            // uses DataBean's equals, so whether a saved copy counts as already present depends on
            // that method.
            if (!mDataBeans.contains(dataBean)){
                mDataBeans.add(dataBean);
            }
        } else {
            showToast("获取数据错误");
            finish();
        }

        initAdapter();

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {

    }

    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        // This screen makes no request of its own here; the handler only shows the error and
        // closes any progress dialog.
        showErrorToast(errorMsg);
        dismissProgressDialog();
    }
}
