/*
 * Lets the user review the stages of one project, then reorder, rename, add or delete them and
 * submit the result. initData reads the project id and requests the stage list. A response with
 * code 24 sorts the list by stage number and builds the adapter and drag helper around mData. The
 * right title button works as a two-state switch: first it puts every row into edit mode, then it
 * validates the names and sends each stage's new position and old number. A response with code 25
 * shows the server message, posts an UpdataEvent, reloads the list and returns the screen to view
 * mode.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.PrjStageEditAdapter;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.ModifyEditStageBean;
import com.elremex.ppms.bean.StageEditBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.PrjStageEditHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrjStageEditActivity extends BaseActivity{

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.cl_add)
    ConstraintLayout mClAdd;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    private Display mDisplay;
    /**
     * Stage list from the latest load. It stays null until a code 24 response arrives, which is
     * why the edit and add handlers return early on null. Dragging reorders this list in place,
     * and deleting removes from it.
     */
    private List<StageEditBean.DataBean> mData;
    private PrjStageEditAdapter mPrjStageEditAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private SpacesItemDecoration mSpacesItemDecoration;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Read from the "projectId" intent extra, with -1 when the extra is absent. It is used for
     * both the load request and the modify request.
     */
    private int mProjectId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_prj_stage_edit;
    }

    @Override
    public void initView() {
        initTitle();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay = getWindowManager().getDefaultDisplay();
        mDisplay.getMetrics(metrics);

    }


    /**
     * Runs after every successful load, so each reload gets a new adapter and layout manager. The
     * item decoration is created only once because the RecyclerView keeps the decorations it was
     * given, and adding a new one on each reload would stack the spacing.
     */
    private void initAdapter() {
        mPrjStageEditAdapter = new PrjStageEditAdapter(this, mData);
        mRecyView.setAdapter(mPrjStageEditAdapter);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyView.setLayoutManager(mLinearLayoutManager);
        if (mSpacesItemDecoration == null) {
            mSpacesItemDecoration = new SpacesItemDecoration(Global.dp2px(1), 1);
            mRecyView.addItemDecoration(mSpacesItemDecoration);
        }
        mPrjStageEditAdapter.setOnClickListener(new PrjStageEditHolder.PrjOnClickListener() {
            @Override
            public void onClick(View v,int position) {
            }

            @Override
            public void onDraw(View v, int position) {
                // Turning isDraw on makes isLongPressDragEnabled in the touch callback return
                // true, so a long press on a row can then start a drag.
                isDraw = true;

            }

            @Override
            public void onUndraw(View v, int position) {
                isDraw = true;

            }

            @Override
            public void onDeleteItem(View v, int position) {
                // Scrolls the row's content 50 dp horizontally inside its own view, without
                // changing the list data.
                v.scrollBy(Global.dp2px(50),0);
            }

            @Override
            public void onDelete(View v, int position) {
                // isDelete is false from the moment a deletion is confirmed until its animation
                // ends, so a second delete cannot start while a row is still sliding out.
                if (isDelete) {
                    showDialog("", "删除后，该阶段所有工作子项及其数据将被清除，请谨慎操作。确定要删除该阶段？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            isDelete = false;
                            dialog.dismiss();
                            // Slides the row 5000 px to the left over 500 ms. The item is removed
                            // from the data only in onAnimationEnd, so the row visibly leaves
                            // before the list is re-rendered.
                            TranslateAnimation translateAnimation =  new TranslateAnimation(0, -5000, 0, 0);
                            translateAnimation.setDuration(500);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // position is the index captured when delete was tapped.
                                    // Removing it shifts every later stage up by one before
                                    // setDatas redraws the list.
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
        });

        initTouch();
    }



    /**
     * Read by isLongPressDragEnabled on each gesture. It starts false, so dragging stays off until
     * a row reports onDraw or onUndraw.
     */
    public boolean isDraw = false;
    /**
     * Guard for the delete flow. It is true when a new delete confirmation may be shown.
     */
    public boolean isDelete = true;
    private void initTouch() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows only vertical drags. With swipe flags at 0 and isItemViewSwipeEnabled
                // returning false, no swipe gesture reaches onSwiped.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return isDraw;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the item by swapping adjacent neighbours, so the items in between keep
                // their order. For example, moving from 1 to 3 runs swap(1,2) and then swap(2,3):
                // the dragged item ends at 3, and the old items at 2 and 3 move up to 1 and 2.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mData, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mData, i, i - 1);
                    }
                }
                mPrjStageEditAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {


            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //获取系统震动服务
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // When a drag starts (any non-idle state), the phone vibrates for 100 ms and
                    // the held row is darkened. Every visible child is also raised, but
                    // setElevation exists only from Lollipop on, hence the version check.
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  // 震动100ms
                    vib.vibrate(100);
                    viewHolder.itemView.setBackgroundColor(Color.DKGRAY);
                    for (int i = 0; i < mRecyView.getChildCount(); i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            mRecyView.getChildAt(i).setElevation(Global.dp2px(1));
                    }
                }


                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // When the row is released, its background is reset to the light grey used at
                // rest, undoing the dark highlight set when the drag started.
                viewHolder.itemView.setBackgroundColor(0xffdedede);
            }
        };
        // initAdapter runs again on every reload, so the previous helper is detached first.
        // Otherwise two helpers would handle the same gestures on mRecyView.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyView);
        mItemTouchHelper = itemTouchHelper;
    }

    /**
     * Sets the title and shows the back button and the right button in view mode, with the right
     * button labelled "编辑".
     */
    private void initTitle() {
        setPageTitle("项目阶段");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button's label is the mode state. "确定" means submit the edited list,
                // and "编辑" means switch every row into edit mode.
                if (mTvRight.getText().equals("确定")) {
                    showProgressDialog("请稍候，正在提交");
                    // Validates the adapter's listData, not mData. Any name that is blank after
                    // trimming aborts at once. A name longer than 16 characters (counted
                    // untrimmed) is flagged, and the submit aborts after the loop.
                    List<StageEditBean.DataBean> dataBeans = mPrjStageEditAdapter.listData;
                    boolean isEdit = false;
                    for (StageEditBean.DataBean bean : dataBeans) {
                        if (TextUtils.isEmpty(bean.getName().trim())) {
                            showToast("阶段名称不能为空，请填写后再确定");
                            dismissProgressDialog();
                            return;
                        }
                        if (bean.getName().length() > 16) {
                            isEdit = true;
                        }
                    }
                    if (isEdit) {
                        showToast("提交失败：阶段名称过长");
                        dismissProgressDialog();
                        return;
                    }
                    // Builds one payload entry per row. The new stage number is the 1-based list
                    // position, and the old number comes from the bean, where stages added on this
                    // screen carry 0. For example, rows [stage 2, stage 1, new] give (1, old 2),
                    // (2, old 1), (3, old 0).
                    ArrayList<ModifyEditStageBean.StageItemVosBean> stageItemVosBeans = new ArrayList<>();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        StageEditBean.DataBean bean = dataBeans.get(i);
                        ModifyEditStageBean.StageItemVosBean stageItemVosBean = new ModifyEditStageBean.StageItemVosBean();
                        stageItemVosBean.setNewName(bean.getName());
                        stageItemVosBean.setNewStageNum(i+1);
                        stageItemVosBean.setOldStageNum(bean.getStageNum());
                        stageItemVosBeans.add(stageItemVosBean);
                    }
                    // The progress dialog stays up until either the code 25 response or
                    // onHttpError dismisses it.
                    new CommonProtocol().modifyStage(PrjStageEditActivity.this, mProjectId, stageItemVosBeans);

                }else if (mTvRight.getText().equals("编辑")) {
                    if (mData == null) {
                        return;
                    }
                    //编辑状态
                    for (StageEditBean.DataBean bean : mData) {
                        bean.setEdit(true);
                    }
                    mPrjStageEditAdapter.setDatas(mData);
                    mClAdd.setVisibility(View.VISIBLE);
                    mTitlebarTvBackUp.setVisibility(View.GONE);
                    mTvRight.setText("确定");
                }
            }
        });

        mClAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    return;
                }
                // Caps the list at ten stages, counting both loaded and newly added ones.
                if (mData.size() >= 10) {
                    showToast("项目阶段最多只能创建十个");
                    return;
                }
                StageEditBean.DataBean dataBean = new StageEditBean.DataBean();
                // A new stage starts with stage number 0 and an empty name. An empty name would
                // block submit until the user fills it in.
                dataBean.setStageNum(0);
                dataBean.setName("");
                dataBean.setEdit(true);
                mData.add(dataBean);
                mPrjStageEditAdapter.setDatas(mData);
                // The 100 ms delay lets the RecyclerView lay out the new row before the lookup.
                // The last visible position is the new row only when the list shows its end. If no
                // view is found at that position, focus is left unchanged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int position = mLinearLayoutManager.findLastVisibleItemPosition();
                        // position 是适配器位置，需按位置查找条目视图
                        View childAt = mLinearLayoutManager.findViewByPosition(position);
                        if (childAt == null) {
                            return;
                        }
                        EditText edtStage = (EditText) childAt.findViewById(R.id.edt_stage);
                        edtStage.setFocusable(true);
                        edtStage.setFocusableInTouchMode(true);
                        edtStage.requestFocus();
                    }
                },100);
            }
        });

    }

    @Override
    public void initData() {
        mProjectId = getIntent().getIntExtra("projectId", -1);
        // The progress dialog opened here is closed by the code 24 response or by onHttpError.
        new CommonProtocol().getEditStage(this, PPMSApplication.token(), mProjectId);
        showProgressDialog("正在加载，请稍等");
    }

    /**
     * 请求接口成功回调
     *
     * @param what    网络请求码
     * @param message
     */
    @Override
    public void onHttpSuccess(int what, Message message) {
        if (what == 24) {
            StageEditBean stageEditBean = (StageEditBean) message.obj;
            // The response list replaces mData outright, so any unsaved local edits are discarded
            // on reload.
            mData = stageEditBean.getData();
            //正序排列
            for (int i = 0; i < mData.size() - 1; i++) {
                for (int j = i; j < mData.size(); j++) {
                    if (mData.get(i).getStageNum() > mData.get(j).getStageNum()) {
                        Collections.swap(mData, i, j);
                    }
                }
            }

            initAdapter();
            dismissProgressDialog();
        }

        if (what == 25) {
            final EmptyBean emptyBean = (EmptyBean) message.obj;
            showToast(emptyBean.getDesc());
            dismissProgressDialog();
            // Posts an UpdataEvent with msg 1 on the default EventBus, so that its subscribers see
            // that the stages changed.
            UpdataEvent updataEvent = new UpdataEvent();
            updataEvent.setMsg(1);
            EventBus.getDefault().post(updataEvent);
            // Reloading goes back through the code 24 branch, which rebuilds the adapter from the
            // server's numbering. The lines after this reset the title bar to view mode.
            initData();
            mClAdd.setVisibility(View.GONE);
            mTitlebarTvBackUp.setVisibility(View.VISIBLE);
            mTvRight.setText("编辑");
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Handles failures of both the load and the submit request, and in either case closes the
        // progress dialog those requests opened.
        showErrorToast(error);
        dismissProgressDialog();
    }




}
