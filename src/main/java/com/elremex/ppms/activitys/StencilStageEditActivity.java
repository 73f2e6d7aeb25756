/*
 * Loads the stages of a template, shows them in a reorderable list, and lets the user edit, add,
 * delete and open stages. initData reads the template bean from the Intent and starts the stage
 * request. onHttpSuccess sorts the returned rows by stage number and then calls initAdapter, which
 * wires the row callbacks and the drag helper. All of these paths share and mutate mData, and the
 * adapter is refreshed with setDatas after each change. initTitle reads mDataBean, so initData
 * must have run first.
 */
package com.elremex.ppms.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.PrjStageEditAdapter;
import com.elremex.ppms.bean.StageEditBean;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.PrjStageEditHolder;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;

public class StencilStageEditActivity extends BaseActivity {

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
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    /**
     * Stage rows in display order; it is null until the stage response arrives, and the edit
     * toggle checks for that null.
     */
    private List<StageEditBean.DataBean> mData;
    private PrjStageEditAdapter mPrjStageEditAdapter;
    private TmplsBean.DataBean mDataBean;

    /**
     * Set by the row's onDraw callback and consumed by isLongPressDragEnabled, so one onDraw
     * allows a single long-press drag check.
     */
    public boolean isDraw = false;
    /**
     * Cleared while a delete animation runs and set again after the row is removed, so a second
     * delete cannot start in between.
     */
    public boolean isDelete = true;

    @Override
    public void initView() {
        initTitle();
    }

    private void initAdapter() {
        mPrjStageEditAdapter = new PrjStageEditAdapter(this, mData);
        mRecyView.setAdapter(mPrjStageEditAdapter);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mRecyView.addItemDecoration(new SpacesItemDecoration(Global.dp2px(1), 1));
        mPrjStageEditAdapter.setOnClickListener(new PrjStageEditHolder.PrjOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(StencilStageEditActivity.this, StencilStageBriefActivity.class);
                // Stage numbers passed on are 1-based, so row position 0 opens stage 1.
                intent.putExtra("stageNum", position + 1);
                intent.putExtra("databean", mDataBean);
                startActivity(intent);
            }

            @Override
            public void onDeleteItem(View view, int position) {
                // A positive x offset to scrollBy shifts the row's content 50 dp to the left.
                view.scrollBy(Global.dp2px(50), 0);

            }

            @Override
            public void onDelete(final View v, final int position) {
                if (isDelete) {
                    showDialog("", "删除后，该阶段已经分配好的工作子项模版将被清除，请谨慎操作。确定要删除该阶段？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            // Locks out further deletes until onAnimationEnd has removed this row.
                            isDelete = false;
                            dialog.dismiss();
                            // Slides the row 5000 px to the left over 1000 ms; the data is only
                            // changed once the slide ends.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, -5000, 0, 0);
                            translateAnimation.setDuration(1000);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // position was captured when the delete was requested, and the
                                    // row at that index is removed.
                                    if (mData.get(position) != null) {
                                        mData.remove(position);
                                        mPrjStageEditAdapter.setDatas(mData);
                                        isDelete = true;
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            v.startAnimation(translateAnimation);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onDraw(View view, int position) {
                isDraw = true;
            }

            @Override
            public void onUndraw(View view, int position) {
                isDraw = false;
            }
        });
        initTouch();
    }

    private void initTouch() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Rows can be dragged only up or down, and the 0 passed for swipe flags disables
                // swiping.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }


            @Override
            public boolean isLongPressDragEnabled() {
                // Returning true resets isDraw, so the next long press needs a fresh onDraw before
                // it can drag.
                if (isDraw) {
                    isDraw = false;
                    return true;
                }
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = target.getAdapterPosition();
                // Swaps neighbours one step at a time, so the dragged item moves and the rows
                // between shift by one. For example, moving index 0 to 2 in [A,B,C] gives [B,A,C]
                // and then [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mData, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mData, i, i - 1);
                    }
                }
                // Only the move is announced, so the adapter animates it without rebinding the
                // list.
                mPrjStageEditAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // On any non-idle state, such as the start of a drag, the phone vibrates for 100
                // ms, the held row turns dark grey and each visible row gets 1 dp elevation.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    viewHolder.itemView.setBackgroundColor(Color.DKGRAY);
                    for (int i = 0; i < mRecyView.getChildCount(); i++) {
                        // setElevation exists only from Lollipop onward, so older devices skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mRecyView.getChildAt(i).setElevation(Global.dp2px(1));
                        }
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // When the drag ends, the dark highlight is replaced by the list's light grey row
                // colour.
                viewHolder.itemView.setBackgroundColor(0xFFDEDEDE);
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyView);
    }

    private void initTitle() {
        setPageTitle(mDataBean.getName());
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
    }

    /**
     * Current list mode, toggled by the right title button and copied into every row's edit flag.
     */
    boolean isEdit = false;

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    return;
                }
                // Each tap flips the mode, which swaps the button label and shows or hides the add
                // button.
                isEdit = !isEdit;
                if (isEdit) {
                    mIvSave.setVisibility(View.VISIBLE);
                    mTvRight.setText("完成");

                } else {
                    mIvSave.setVisibility(View.GONE);
                    mTvRight.setText("编辑");
                }
                // Each row's flag is set from isEdit, so rows added later follow the list's mode.
                for (StageEditBean.DataBean bean : mData) {
                    bean.setEdit(isEdit);
                }
                mPrjStageEditAdapter.setDatas(mData);
            }
        });
        mIvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is refused once 10 rows exist, so the list never grows past ten stages.
                if (mData.size() >= 10) {
                    showToast("项目阶段无法创建十个以上");
                } else {
                    StageEditBean.DataBean dataBean = new StageEditBean.DataBean();
                    // A new row starts with stage number 0 and an empty name, and it is placed at
                    // the end of the list.
                    dataBean.setStageNum(0);
                    dataBean.setName("");
                    mData.add(dataBean);
                    mPrjStageEditAdapter.setDatas(mData);
                }

            }
        });
    }

    @Override
    public void initData() {
        mDataBean = (TmplsBean.DataBean) getIntent().getSerializableExtra("databean");
        CommonProtocol protocol = new CommonProtocol();
        // The request uses the template's type and template numbers and passes this activity to
        // it. The progress dialog shown below is dismissed in onHttpSuccess or onHttpError.
        protocol.getTmplStages(this, mDataBean.getTypeNum(), mDataBean.getTmplNum());
        showProgressDialog("正在加载，请稍等");
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        // Only the response with request code 46 is handled; any other code leaves the progress
        // dialog open.
        if (requestCode == 46) {
            mData = ((StageEditBean) msg.obj).getData();
            // Exchange sort ascending by stage number. For [3,1,2], i=0 swaps 3 and 1 to give
            // [1,3,2], and i=1 swaps 3 and 2 to give [1,2,3]. An empty list skips the loop.
            for (int i = 0; i < mData.size() - 1; i++) {
                for (int j = i; j < mData.size(); j++) {
                    if (mData.get(i).getStageNum() > mData.get(j).getStageNum()) {
                        Collections.swap(mData, i, j);
                    }
                }
            }
            // Every fetched row starts out of edit mode, matching isEdit's initial false.
            for (StageEditBean.DataBean dataBean : mData) {
                dataBean.setEdit(false);
            }
            // The adapter and the touch helper are created only here, after the data exists. Each
            // successful response with code 46 builds them again.
            initAdapter();
            dismissProgressDialog();
        }

    }

    @Override
    public void onHttpError(int requestCode, String error) {
        // Every failed request, whatever its code, shows the error and closes the progress dialog.
        showErrorToast(error);
        dismissProgressDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_stencil_stage_edit;
    }
}
