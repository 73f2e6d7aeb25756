/*
 * Shows a paged feed of posts with their comments in a pull-to-refresh RecyclerView, optionally
 * filtered by project. requestData asks for 10 items per page. Results come back through
 * onHttpSuccess or onHttpError, keyed by a request code: they replace or extend mDataBeans and
 * hand it to FollowAdapter. Clicks reported by the adapter open an inline comment box.
 * updateEditTextBodyVisible stores a CommentConfig and measures the target item, then a
 * global-layout listener reads the keyboard height and scrolls that item to sit just above the
 * box. Codes 120 and 121 and an EventBus UpdatePwdInVo event each restart the pull-to-refresh, and
 * photo taps open a preview once storage permission is held.
 */
package com.elremex.ppms.fragments.main;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.adapter.FollowAdapter;
import com.elremex.ppms.bean.AddCommentInVo;
import com.elremex.ppms.bean.CommentConfig;
import com.elremex.ppms.bean.CommentListbean;
import com.elremex.ppms.bean.MsgFeedbackBean;
import com.elremex.ppms.bean.UpdatePwdInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.BaseFragment;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Function : 主界面的“动态”
 */
public class MsgFragment extends BaseFragment implements BaseView, EasyPermissions.PermissionCallbacks, DeleteCommentInterface {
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
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;

    //标记当前第几页
    private int pagerNum = 1;
    /**
     * Loaded posts, indexed by the adapter positions used in every click handler; page one
     * replaces this reference with the response list and later pages are appended to it.
     */
    private List<CommentListbean.DataBean> mDataBeans;
    private FollowAdapter mFollowAdapter;
    private LinearLayoutManager mLayoutManager;
    private SimpleFooterView mSimpleFooterView;
    private SimpleHeaderView mSimpleHeaderView;
    /**
     * Describes the item and comment the box is targeting; it is null while the box is hidden,
     * which stops the layout listener from scrolling.
     */
    private CommentConfig commentConfig;
    /**
     * These four measurements are cached by the global-layout listener and
     * measureCircleItemHighAndCommentItemOffset, and are consumed only by getListviewOffset.
     */
    private int screenHeight;//屏幕高度
    private int editTextBodyHeight;//评论框高度
    private int currentKeyboardH;//键盘高度
    private int selectCircleItemH;//选择的要评论的itembuju
    private int selectCommentItemOffset;//选择的要评论的item键盘的偏移量
    /**
     * Copied from commentConfig when a comment is sent, so the success handler can still find the
     * post after the box is hidden and commentConfig is cleared.
     */
    private int mCirclePosition;  //动态位置

    private static final int PRC_PHOTO_PREVIEW = 1;

    /**
     * Kept in a field because photoPreviewWrapper takes no arguments and may be re-invoked by
     * EasyPermissions after the permission dialog.
     */
    private BGANinePhotoLayout mCurrentClickNpl; // 图片预览的上下文对象
    private MainActivity mActivity;
    /**
     * Null means the unfiltered feed; screenDy sets it and requestData switches endpoints on it.
     */
    Long mProjectId;
    private ArrayList mList;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_msg;
    }

    /**
     * The list and adapter are built before the first request, and the layout listener is attached
     * afterwards; no keyboard work happens until a comment box opens.
     */
    @Override
    public void initView() {
        mFabCreateMsg.setVisibility(View.GONE);//隐藏发布按钮
        initPullLoadMoreRecy();
        requestData();
        setViewTreeObserver();
    }

    /**
     * 请求网络，获取动态列表
     */
    private void requestData() {
        // Both endpoints take the current pagerNum with a page size of 10, so page 3 asks for
        // items 21 to 30.
        if (mProjectId != null) {
            new CommonProtocol().getDynamicListByProject(this, pagerNum, 10, mProjectId);
        } else {
            new CommonProtocol().getDynamicList(this, pagerNum, 10);
        }
    }

    @Override
    public void initListener() {
        // While the comment box is open, the first touch on the list only closes it; returning
        // true consumes that touch so it neither scrolls nor clicks an item.
        mRecyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                //发送评论
                String content = editText.getText().toString().trim();
                // Content is trimmed first, so whitespace-only input is rejected as empty.
                if (TextUtils.isEmpty(content)) {
                    showToast("评论内容不能为空");
                    return;
                }
                // commentConfig must have been set by a VISIBLE call to updateEditTextBodyVisible;
                // the send button is only reachable while the box is shown.
                mCirclePosition = commentConfig.circlePosition;
                CommentListbean.DataBean dataBean = mDataBeans.get(mCirclePosition);
                String dynamicId = dataBean.getId();
                AddCommentInVo inVo = new AddCommentInVo();
                inVo.setContent(content);
                inVo.setDynamicId(dynamicId);
                // A top-level comment uses replyId "0"; a reply takes the id of the tapped comment
                // and addresses that comment's author through toUid and toUname.
                switch (commentConfig.commentType) {
                    case PUBLIC:
                        inVo.setReplyId("0");//发布评论
                        break;

                    case REPLY:
                        CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVosBean = dataBean.getCommentItemOutVos().get(commentConfig.commentPosition);
                        inVo.setReplyId(commentItemOutVosBean.getId());
                        inVo.setToUid(commentItemOutVosBean.getFromUid());
                        inVo.setToUname(commentItemOutVosBean.getFromUname());
                        break;
                }
                // The request is sent before the box is hidden, because hiding passes null and
                // clears commentConfig; the progress dialog is dismissed in onHttpSuccess or
                // onHttpError.
                new CommonProtocol().addComment(MsgFragment.this, inVo);
                updateEditTextBodyVisible(View.GONE, null);
                editText.setText("");
                showProgressDialog("请稍等……");
            }
        });

        mFollowAdapter.setOnClickListener(new FollowHolder.FollowListener() {
            /**
             * 其他操作
             *
             * @param position
             */
            @Override
            public void itemClick(View v, int position) {

            }

            /**
             * 点击删除动态
             *
             * @param position
             */
            @Override
            public void deleteClick(View view, int position) {
                // The post id is looked up only on confirm, using the position captured when the
                // delete icon was tapped.
                mActivity.showDialog("提示", "是否确认删除该动态？", new BaseActivity.OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        //点击确定，才删除动态
                        String id = mDataBeans.get(position).getId();
                        new CommonProtocol().deleteDynamic(MsgFragment.this, id);
                        dialog.dismiss();
                        showProgressDialog("请稍等……");
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });

            }

            /**
             * 点击评论
             *
             * @param position
             */
            @Override
            public void commentClick(View v, int position) {
                // A fresh config is built for each tap, so a previous reply target does not leak
                // into a new top-level comment.
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.circlePosition = position;
                commentConfig.commentType = CommentConfig.Type.PUBLIC;
                updateEditTextBodyVisible(View.VISIBLE, commentConfig);
            }

            /**
             * 点击评论列表
             *
             * @param commentItemOutVosBean
             * @param circlePosition
             * @param position
             */
            @Override
            public void commentListClick(CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVosBean, int circlePosition, int position) {
                CommentConfig commentConfig = new CommentConfig();
                commentConfig.circlePosition = circlePosition;
                commentConfig.commentPosition = position;
                //条目是自己的，可以进行删除，否则回复，区别dialog
                if (PPMSApplication.getUser_2().getData().getId() == commentItemOutVosBean.getFromUid()) {
                    CommentDialog dialog = new CommentDialog(getActivity(), commentItemOutVosBean, MsgFragment.this, commentConfig);
                    dialog.show();
                } else {
                    commentConfig.commentType = CommentConfig.Type.REPLY;
                    updateEditTextBodyVisible(View.VISIBLE, commentConfig);
                }

            }

            /**
             * 设置图片预览的上下文对象
             *
             * @param ninePhotoLayout
             * @param view
             * @param position
             * @param model
             * @param models
             */
            @Override
            public void onPhotoClick(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                // The tapped layout is stored before the permission check so the preview can
                // resume after the permission is granted.
                mCurrentClickNpl = ninePhotoLayout;
                photoPreviewWrapper();
            }

            /**
             * 点击项目
             *
             * @param view
             * @param position
             */
            @Override
            public void projectClick(View view, int position) {

            }
        });
    }

    /**
     * 更新编辑框状态
     */
    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        // The config is stored before measuring, and a null config on hide clears the target so
        // later layout passes do not scroll.
        commentConfig = config;
        edittextbody.setVisibility(visibility);
        // Measuring happens now, before the keyboard resizes the window, so the values are ready
        // when the layout listener fires.
        measureCircleItemHighAndCommentItemOffset(config);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            Utils.showSoftInput(editText.getContext(), editText);
            // The host's bottom navigation is hidden while typing and restored on hide, so the box
            // sits directly above the keyboard.
            mActivity.mNavigation.setVisibility(View.GONE);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            Utils.hideSoftInput(editText.getContext(), editText);
            mActivity.mNavigation.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 测量偏移量
     *
     * @param config
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig config) {
        if (config == null)
            return;


        mLayoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = mLayoutManager.findViewByPosition(config.circlePosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        // For a reply, the distance from the tapped comment row down to the bottom of the post
        // item is added so the row, not the item bottom, lands above the box.
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            LinearLayout ll_reply = (LinearLayout) selectCircleItem.findViewById(R.id.ll_reply);
            if (ll_reply != null) {
                View selectCommentItem = ll_reply.getChildAt(config.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView;
                    // Walks up the parents, adding the gap below each child inside its parent
                    // until the post item is reached. Example: a row whose bottom is at 100 in
                    // ll_reply of height 180 adds 80, then ll_reply ending at 500 in an item of
                    // height 560 adds 60, for 140.
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                            selectCommentItem = parentView;
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    private void setViewTreeObserver() {
        final ViewTreeObserver swipeRefreshLayoutVTO = mClRoot.getViewTreeObserver();
        // Fires on every layout pass of the root; the keyboard is detected as the part of the root
        // height not covered by the visible window frame.
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                mClRoot.getWindowVisibleDisplayFrame(r);
                int statusBarH = Global.getStatusBarHeight(getContext());//状态栏高度
                int screenH = mClRoot.getRootView().getHeight();
                // Forcing top to the status-bar height makes the formula work both with and
                // without a translucent status bar. Example: root 1920, bottom 1220, top 60 gives
                // 1920 - (1220 - 60) = 760 for the keyboard.
                if (r.top != statusBarH) {
                    //在这个demo中r.top代表的是状态栏高度，在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarH;
                }
                //键盘高度
                int keyboardHeight = screenH - (r.bottom - r.top);
                // Logs the raw measurements of each layout pass to logcat.
                Log.d("keyboardH ", "screenH＝ " + screenH

                        + " &keyboardH = " + keyboardHeight

                        + " &r.bottom=" + r.bottom

                        + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardHeight == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                // The screen and box heights are refreshed only when the keyboard height changes.
                currentKeyboardH = keyboardHeight;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();


                // With no keyboard the frame covers nearly all of the root, so the result is about
                // the status-bar height, well under 150 px; that case closes the comment box.
                if (keyboardHeight < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (mLayoutManager != null && commentConfig != null) {
                    // Scrolls the target post so that its top sits at the offset computed by
                    // getListviewOffset.
                    mLayoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }

            }
        });

    }
    /**
     * Offset from the list top at which the post's top must sit so that its bottom touches the
     * box. Example: 1920 - 400 item - 760 keyboard - 120 box - 126 (42dp at 3x) = 514, and a reply
     * with a 140 comment offset gives 654.
     */
    private int getListviewOffset(CommentConfig config) {
        if (config == null)
            return 0;
        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headerview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH
                - editTextBodyHeight - Global.dp2px(42);
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i("listviewOffset", "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    @Override
    public void initData() {
        //初始化数据
        mDataBeans = new ArrayList<>();

        // The cast requires the host to be MainActivity; the listeners use it for dialogs, error
        // toasts and the navigation bar.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    public void onHttpSuccess(int mWhat, Message msg) {
        // Every response closes the progress dialog, whether or not one was shown for it.
        dismissProgressDialog();
        // Code 119 carries a MsgFeedbackBean; its data is copied into a new comment and appended
        // to the post at mCirclePosition locally, without reloading the list.
        if (mWhat == 119) {
            if (msg.obj == null) return;
            CommentListbean.DataBean dataBean = mDataBeans.get(mCirclePosition);

            CommentListbean.DataBean.CommentItemOutVosBean itemOutVosBean = new CommentListbean.DataBean.CommentItemOutVosBean();
            MsgFeedbackBean.DataBean content = ((MsgFeedbackBean) msg.obj).getData();
            String contentContent = content.getContent();
            long fromUid = content.getFromUid();
            String fromUname = content.getFromUname();
            String id = content.getId();
            long toUid = content.getToUid();
            String toUname = content.getToUname();

            itemOutVosBean.setContent(contentContent);
            itemOutVosBean.setFromUid(fromUid);
            itemOutVosBean.setFromUname(fromUname);
            itemOutVosBean.setId(id);
            itemOutVosBean.setToUid(toUid);
            itemOutVosBean.setToUname(toUname);
            dataBean.getCommentItemOutVos().add(itemOutVosBean);
            mFollowAdapter.setDatas(mDataBeans);
        }

        // Codes 120 and 121 restart the pull-to-refresh, which reloads the feed from page one.
        if (mWhat == 121) {
            mPullRefreshLayout.autoRefresh();
        }
        if (mWhat == 120) {
            mPullRefreshLayout.autoRefresh();
        }
        // Codes 116 and 131 carry a CommentListbean page; which endpoint produced it is not
        // tracked, only pagerNum.
        if (mWhat == 116 || mWhat == 131) {
            CommentListbean bean = (CommentListbean) msg.obj;
            if (bean.getData().size() == 0) {
                //如果返回是空集合
                //先判断请求是第几页

                if (pagerNum != 1) {
                    //后面的页调用，说明已加载完毕
                    pagerNum--;
                    // An empty later page undoes the increment from onLoading (page 3 goes back to
                    // 2) and marks the footer as having no more data.
                    mSimpleFooterView.nullData = true;
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                } else {
                    //首页就为空的时候，显示空列表
                    mPullRefreshLayout.refreshComplete();
                    // An empty first page clears the list and swaps the list view for the
                    // empty-state layout.
                    mDataBeans.clear();
                    mFollowAdapter.setDatas(mDataBeans);
                    mClEmptyList.setVisibility(View.VISIBLE);
                    mPullRefreshLayout.setVisibility(View.GONE);
                }
                return;
            } else {
                // A non-empty page resets the no-more-data flag and restores the list view in case
                // an empty first page had hidden it.
                mSimpleFooterView.nullData = false;
                mPullRefreshLayout.setVisibility(View.VISIBLE);
                mClEmptyList.setVisibility(View.GONE);
                //即使为空，也要调用，否则一直转圈
                mPullRefreshLayout.loadMoreComplete();
                mPullRefreshLayout.refreshComplete();
                //配置完之后，填充数据，先判断是home刷新、
                if (pagerNum == 1) {
                    // Page one replaces the whole list, so posts removed on the server disappear
                    // on refresh.
                    mDataBeans = bean.getData();
                } else {
                    mDataBeans.addAll(bean.getData());
                }
                mFollowAdapter.setDatas(mDataBeans);
            }
        }
    }

    @Override
    public void onHttpError(int mWhat, String msg) {
        dismissProgressDialog();
        if (mWhat == 116 || mWhat == 131) {
            // A failed load-more is rolled back the same way, so the next pull-up asks for the
            // same page again; page 1 is never decremented.
            if (pagerNum > 1) {
                pagerNum--;
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
        }
        // The toast is shown for every failure, including failed comment sends and deletes.
        mActivity.showErrorToast(msg);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * EasyPermissions calls this again once the storage permission is granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Passing this directory turns on saving in the preview screen; images are stored
            // under a FollowPhoto folder on external storage.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "FollowPhoto");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                    .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

            // A single image is previewed alone; several images open as a gallery starting at the
            // tapped index.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for onPermissionsGranted, onPermissionsDenied and the annotated
        // retry to be invoked.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the preview request is handled; a denial just shows a toast, and the preview is not
        // opened.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            showToast("您拒绝了「图片预览」所需要的相关权限!");
        }
    }

    private void initPullLoadMoreRecy() {
        // The same layout manager is used by measureCircleItemHighAndCommentItemOffset and the
        // keyboard listener to find and scroll the item.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(mLayoutManager);
        mFollowAdapter = new FollowAdapter(getActivity(), mDataBeans);
        mRecyView.setAdapter(mFollowAdapter);
        mRecyView.addItemDecoration(new SpacesItemDecoration(1, 1));

        mSimpleFooterView = new SimpleFooterView(getActivity());
        mSimpleHeaderView = new SimpleHeaderView(getActivity());
        mPullRefreshLayout.setFooterView(mSimpleFooterView);
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(1, 1);
        // 设置支持滑动加载更多
        mPullRefreshLayout.setLoadMoreEnable(true);
        // 设置支持滑动刷新
        mPullRefreshLayout.setRefreshEnable(true);
        // 设置下拉和上拉监听事件
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新接口调用
                pagerNum = 1;
                // Pull-down resets to page one before requesting, so onHttpSuccess replaces the
                // list.
                requestData();

            }

            @Override
            public void onLoading() {
                //加载接口调用
                pagerNum++;
                // Pull-up advances the page before requesting; onHttpSuccess and onHttpError step
                // it back if that page is empty or fails.
                requestData();
            }
        });
    }

    /**
     * 删除评论
     */
    @Override
    public void DeleteComment(Object bean, CommentConfig config) {
        // Only comment beans are acted on; the result arrives in onHttpSuccess or onHttpError
        // under the request's code.
        if (bean instanceof CommentListbean.DataBean.CommentItemOutVosBean) {
            CommentListbean.DataBean.CommentItemOutVosBean bean1 = (CommentListbean.DataBean.CommentItemOutVosBean) bean;
            new CommonProtocol().deleteComment(this, bean1.getId());
        }

    }

    public void refresh() {
        // Public entry point for the host to restart the pull-to-refresh.
        mPullRefreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with unregistration in onDestroyView, so events stop once the
        // views they touch are gone.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePwdInVo vo) {
        // Restarts the pull-to-refresh with the same animated call as screenDy.
        if (vo != null) {
            //刷新消息列表
            mPullRefreshLayout.autoRefresh(true);
        }

    }

    /**
     * 根据项目刷新页面
     *
     * @param projectId
     */
    public void screenDy(Long projectId) {
        // Setting the filter and page before refreshing makes requestData pick the project
        // endpoint; passing null returns to the full feed.
        mProjectId = projectId;
        pagerNum = 1;
        mPullRefreshLayout.autoRefresh(true);
    }


}
