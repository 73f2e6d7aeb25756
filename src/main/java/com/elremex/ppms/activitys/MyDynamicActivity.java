/*
 * Shows a pull-to-refresh, paged list of posts fetched through CommonProtocol.getMyDynamicList ten
 * at a time, and lets the user comment on, reply to and delete them, delete their own comments and
 * preview attached photos. Clicks from FollowAdapter open a comment bar described by a
 * CommentConfig, and the send button turns that config into an AddCommentInVo request. Server
 * replies come back into onHttpSuccess or onHttpError, keyed by an integer result code, and update
 * mDataBeans, the adapter or the refresh layout. A global layout listener reads the keyboard
 * height and scrolls the list so the chosen post stays above the bar. initListener relies on
 * mFollowAdapter, which initView creates, and commentConfig, pagerNum and the measured heights are
 * shared between these paths.
 */
package com.elremex.ppms.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.FollowAdapter;
import com.elremex.ppms.bean.AddCommentInVo;
import com.elremex.ppms.bean.CommentConfig;
import com.elremex.ppms.bean.CommentListbean;
import com.elremex.ppms.bean.MsgFeedbackBean;
import com.elremex.ppms.bean.UpdatePwdInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.base.DeleteCommentInterface;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.dialog.CommentDialog;
import com.elremex.ppms.holder.FollowHolder;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyDynamicActivity extends BaseActivity implements BaseView, EasyPermissions.PermissionCallbacks, DeleteCommentInterface {


    @BindView(R.id.recy_view)
    RecyclerView mRecyView;

    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;

    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    ConstraintLayout edittextbody;
    @BindView(R.id.fab_create_msg)
    FloatingActionButton mFabCreateMsg;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    /*********************************************************空列表视图***/
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;
    /************************************************头**********************/

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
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
    /***************************************************业务******************/

    private int currentKeyboardH;
    /**
     * Screen and input bar heights captured by the layout listener when the keyboard height
     * changes; getListviewOffset reads them.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    /**
     * One-based page index. Reset to 1 on refresh, raised before a load-more, and stepped back
     * when a later page comes back empty or fails.
     */
    private int pagerNum = 1;
    private static final int PRC_PHOTO_PREVIEW = 1;
    /**
     * Height of the tapped post's row, kept from the last measurement if that row is off screen.
     */
    private int selectCircleItemH;
    /**
     * For a reply, the distance from the bottom of the tapped comment row to the bottom of its
     * post row; getListviewOffset adds it.
     */
    private int selectCommentItemOffset;

    private LinearLayoutManager mLayoutManager; //布局管理器
    private FollowAdapter         mFollowAdapter; //适配器
    private List<CommentListbean.DataBean> mDataBeans; //数据
    private SimpleFooterView mSimpleFooterView; //尾部
    private SimpleHeaderView mSimpleHeaderView; //头部
    private BGANinePhotoLayout mCurrentClickNpl; /// 点击的九宫格视图
    private CommentConfig      commentConfig; //评论配置
    /**
     * Copied from commentConfig when a comment is sent, because hiding the bar right after sets
     * commentConfig to null while the server reply still needs the index.
     */
    private int mCirclePosition; //被评论动态的位置

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        setPageTitle("我的动态");
        mFabCreateMsg.setVisibility(View.GONE);
        // Creates mFollowAdapter, which initListener later registers its click listener on.
        initPullLoadMoreRecy();
        requestData();

        // Keyboard show and hide are detected from layout changes, not from a callback.
        setViewTreeObserver();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_dynamic;
    }

    private void requestData() {
        // Requests page pagerNum with a page size of 10; this activity is passed as the BaseView
        // that receives the result.
        new CommonProtocol().getMyDynamicList(this, pagerNum, 10);
    }

    @Override
    public void initListener() {
        mRecyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the comment bar is open, a touch on the list only closes it; returning
                // true consumes that touch so the list does not react to it.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of whitespace is rejected as empty.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("评论内容不能为空");
                    return;
                }
                // Saved before updateEditTextBodyVisible(GONE, null) clears commentConfig below.
                mCirclePosition = commentConfig.circlePosition;
                CommentListbean.DataBean             dataBean             = mDataBeans.get(mCirclePosition);
                String                               dynamicId            = dataBean.getId();
                AddCommentInVo                       addCommentInVo       = new AddCommentInVo();
                CommentListbean.DataBean.CommentItemOutVosBean toCommentBean;
                addCommentInVo.setContent(content);
                addCommentInVo.setDynamicId(dynamicId);
                // A public comment sends reply id "0"; a reply targets the chosen comment by its
                // id and carries that comment's author as the recipient.
                switch (commentConfig.commentType) {
                    case PUBLIC:
                        addCommentInVo.setReplyId(0 + "");
                        break;
                    case REPLY:
                        toCommentBean = dataBean.getCommentItemOutVos().get(commentConfig.commentPosition);
                        addCommentInVo.setReplyId(toCommentBean.getId());
                        addCommentInVo.setToUid(toCommentBean.getFromUid());
                        addCommentInVo.setToUname(toCommentBean.getFromUname());
                        break;
                }
                new CommonProtocol().addComment(MyDynamicActivity.this, addCommentInVo);
                // Closes the bar and clears commentConfig, so the send button depends on a new bar
                // being opened before it is used again.
                updateEditTextBodyVisible(View.GONE, null);
                editText.setText("");
                showProgressDialog("请稍等……");
            }
        });
        mFollowAdapter.setOnClickListener(new FollowHolder.FollowListener() {
            @Override
            public void onPhotoClick(BGANinePhotoLayout photoLayout, View itemView, int position, String model, List<String> models) {
                mCurrentClickNpl = photoLayout;
                photoPreviewWrapper();
            }

            @Override
            public void itemClick(View view, final int position) {
            }

            @Override
            public void projectClick(View view, int position) {

            }

            @Override
            public void deleteClick(View view, final int position) {
                // The position is captured now, and the post id is read from mDataBeans only when
                // the user confirms.
                showDialog("提示", "是否确认删除该动态", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialogInterface) {
                        String id = mDataBeans.get(position).getId();
                        new CommonProtocol().deleteDynamic(MyDynamicActivity.this, id);
                        showProgressDialog("请稍等……");
                    }

                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });

            }

            @Override
            public void commentClick(View view, int position) {
                // Local config that shadows the field; updateEditTextBodyVisible stores it into
                // the field.
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.circlePosition = position;
                commentConfig.commentType = CommentConfig.Type.PUBLIC;
                updateEditTextBodyVisible(View.VISIBLE, commentConfig);
            }

            @Override
            public void commentListClick(CommentListbean.DataBean.CommentItemOutVosBean bean, int circlePos, int commentPos) {
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.circlePosition = circlePos;
                commentConfig.commentPosition = commentPos;
                // A comment whose author id equals the logged-in user's id opens CommentDialog,
                // with this activity as its delete callback; any other comment opens the bar as a
                // reply.
                long id = PPMSApplication.getUser_2().getData().getId();
                if (id == bean.getFromUid()) {
                    //自己的评论：弹出删除对话框
                    final CommentDialog commentDialog = new CommentDialog(MyDynamicActivity.this, bean, MyDynamicActivity.this, commentConfig);
                    commentDialog.show();
                    return;
                }
                commentConfig.commentType = CommentConfig.Type.REPLY;
                updateEditTextBodyVisible(View.VISIBLE, commentConfig);
            }
        });
    }

    /**
     * 显示或隐藏评论输入框，并弹出或隐藏键盘
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Passing null when hiding clears the target post, and the measurement below then returns
        // early.
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            Utils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            Utils.hideSoftInput(editText.getContext(), editText);
        }
    }

    /**
     * 测量评论区域的偏移位置
     *
     * @param commentConfig
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        // A null config means the bar is closing, so nothing needs measuring.
        if (commentConfig == null) {
            return;
        }
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = mLayoutManager.findViewByPosition(commentConfig.circlePosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //偏移的高度从点击回复的地方到这个Item的底部，即这个Item下方不可见的高度
            //还有点击的评论的高度也要偏移
            LinearLayout selectCommentItem = selectCircleItem.findViewById(R.id.ll_reply);
            if (selectCommentItem != null) {
                // Comment rows are direct children of the ll_reply container, indexed by
                // commentPosition.
                View selectCommentItemChild = selectCommentItem.getChildAt(commentConfig.commentPosition);
                if (selectCommentItemChild != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView;
                    // Walks from the comment row up to the post row, adding at each level the
                    // space between the child's bottom and its parent's height. Example: a row
                    // ending at 80 in a 100-high reply list adds 20, and that list ending at 300
                    // in a 320-high post row adds 20, giving 40.
                    do {
                        int subItemBottom = selectCommentItemChild.getBottom();
                        parentView = (View) selectCommentItemChild.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                            selectCommentItemChild = parentView;
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * 监听布局变化以判断软键盘的弹出和收起
     */
    private void setViewTreeObserver() {
        mClRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The visible frame shrinks from the bottom when the keyboard is shown.
                Rect r = new Rect();
                mClRoot.getWindowVisibleDisplayFrame(r);//获取当前界面可视部分
                int statusBarH = Global.getStatusBarHeight(MyDynamicActivity.this);//获取状态栏高度
                int screenH = mClRoot.getRootView().getHeight();//获取屏幕的高度
                // The status bar height from Global is used as the top in place of the measured
                // frame top.
                if (r.top != statusBarH) {
                    //r.top与状态栏高度不一致时，以getStatusBarHeight获取的状态栏高度为准
                    r.top = statusBarH;
                }
                // Example: screenH 1920, top 72, bottom 1100 gives 1920 - 1028 = 892. With no
                // keyboard and bottom 1920, the result is 72, the status bar alone.
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d("keyboardH ", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                // Layout passes that leave the keyboard height unchanged are ignored.
                if (keyboardH == currentKeyboardH) {
                    //有变化时才处理
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                // A height under 150 px counts as no keyboard, which closes the bar and clears
                // commentConfig.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (mLayoutManager != null && commentConfig != null) {
                    // Puts the top of the chosen post at the computed offset from the top of the
                    // list.
                    mLayoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 软键盘弹出后，被选择项的偏移位置
     *
     * @param commentConfig
     * @return
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        //额外减去42dp的偏移量
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - Global.dp2px(42);
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset += selectCommentItemOffset;
        }
        Log.i("listviewOffset", "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    @Override
    public void initData() {
        // Empty list that initPullLoadMoreRecy hands to the adapter.
        mDataBeans = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Closed for every result code, including ones that never opened a dialog.
        dismissProgressDialog();
        // Code 119 carries a MsgFeedbackBean. Its fields are copied into a new comment appended to
        // the post at mCirclePosition, so the list updates without reloading. A null payload
        // leaves the list unchanged.
        if (what == 119) {
            if (msg.obj == null) return;
            CommentListbean.DataBean dataBean = mDataBeans.get(mCirclePosition);
            CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVosBean = new CommentListbean.DataBean.CommentItemOutVosBean();
            MsgFeedbackBean.DataBean data      = ((MsgFeedbackBean) msg.obj).getData();
            String                   content   = data.getContent();
            long                     fromUid   = data.getFromUid();
            String                   fromUname = data.getFromUname();
            String                   id        = data.getId();
            long                     toUid     = data.getToUid();
            String                   toUname   = data.getToUname();
            commentItemOutVosBean.setContent(content);
            commentItemOutVosBean.setFromUid(fromUid);
            commentItemOutVosBean.setFromUname(fromUname);
            commentItemOutVosBean.setId(id);
            commentItemOutVosBean.setToUid(toUid);
            commentItemOutVosBean.setToUname(toUname);
            dataBean.getCommentItemOutVos().add(commentItemOutVosBean);
            mFollowAdapter.setDatas(mDataBeans);
            // Posts an UpdatePwdInVo event on the default EventBus for any subscribers.
            EventBus.getDefault().post(new UpdatePwdInVo());
        }
        // Codes 121 and 120 start a refresh of the whole list through the refresh layout and post
        // the same event.
        if (what == 121) {
            mPullRefreshLayout.autoRefresh();
            EventBus.getDefault().post(new UpdatePwdInVo());
        }
        if (what == 120) {
            mPullRefreshLayout.autoRefresh();
            EventBus.getDefault().post(new UpdatePwdInVo());
        }
        // Code 130 carries a page of posts for the current pagerNum.
        if (what == 130) {
            CommentListbean commentListbean = (CommentListbean) msg.obj;
            if (commentListbean.getData().size() == 0) {
                // An empty later page undoes the increment and flags the footer, keeping the posts
                // already shown.
                if (pagerNum != 1) {
                    pagerNum--;
                    mSimpleFooterView.nullData = true;
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                    return;
                }
                // An empty first page swaps the list for the empty-list view.
                mPullRefreshLayout.loadMoreComplete();
                mPullRefreshLayout.refreshComplete();
                mClEmptyList.setVisibility(View.VISIBLE);
                mPullRefreshLayout.setVisibility(View.GONE);
                return;
            }
            mPullRefreshLayout.setVisibility(View.VISIBLE);
            mClEmptyList.setVisibility(View.GONE);
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
            // Page 1 replaces the list; later pages append to it.
            if (pagerNum == 1) {
                mDataBeans = commentListbean.getData();
            } else {
                mDataBeans.addAll(commentListbean.getData());
            }
            mFollowAdapter.setDatas(mDataBeans);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Closes the progress dialog and shows the error. A failed list request steps a later
        // page back and closes both loading states.
        dismissProgressDialog();
        showErrorToast(error);
        if (what == 130) {
            if (pagerNum != 1) {
                pagerNum--;
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Null until a photo has been tapped; the method is also re-run after the permission is
        // granted and uses the last tapped layout.
        if (mCurrentClickNpl == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Folder on external storage the preview screen saves images into.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "FollowPhoto");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(downloadDir); // 保存图片的目录
            // A single image previews just the tapped item; several images preview the whole set,
            // opened at the tapped index.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData()).currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // After the user answers, EasyPermissions re-runs this method through
            // @AfterPermissionGranted or reports the refusal.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            showToast("您拒绝了「图片预览」所需要的相关权限!");
        }
    }

    // 初始化列表与下拉刷新/上拉加载
    private void initPullLoadMoreRecy() {
        //初始化布局
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(mLayoutManager);
        mFollowAdapter = new FollowAdapter(this, mDataBeans);
        mRecyView.setAdapter(mFollowAdapter);
        mRecyView.addItemDecoration(new SpacesItemDecoration(1,1));
        mSimpleFooterView = new SimpleFooterView(this);
        mSimpleHeaderView = new SimpleHeaderView(this);
        mPullRefreshLayout.setFooterView(mSimpleFooterView);
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(1, 1);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always reloads from the first page.
                pagerNum = 1;
                requestData();
            }

            @Override
            public void onLoading() {
                // Raised before the request; onHttpSuccess or onHttpError lowers it again when
                // that page is empty or fails.
                pagerNum++;
                requestData();
            }
        });
    }

    @Override
    public void DeleteComment(Object object, CommentConfig commentConfig) {
        // Only comment beans start a delete; any other object is ignored.
        if (object instanceof CommentListbean.DataBean.CommentItemOutVosBean) {
            CommentListbean.DataBean.CommentItemOutVosBean bean = (CommentListbean.DataBean.CommentItemOutVosBean) object;
            new CommonProtocol().deleteComment(MyDynamicActivity.this, bean.getId());
        }

    }

    public void refresh() {
        mPullRefreshLayout.autoRefresh();
    }
}
