/*
 * Shows a project summary: name, days executed, expected end, a clickable row per stage, and the
 * latest feedback with its replies. initData reads a serialized DataBean and a project id from the
 * arguments, and showInfo builds the stage and comment views from them. Taps route through
 * onViewClicked or per-view listeners, and each submit goes through CommonProtocol with this
 * fragment as callback. onHttpSuccess has the host BaseActivity reload after write requests and
 * redraws replies when they arrive.
 */
package com.elremex.ppms.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.ProjectInfoDetailActivity;
import com.elremex.ppms.activitys.StageBriefActivity;
import com.elremex.ppms.bean.CommentConfig;
import com.elremex.ppms.bean.InfoBriefBean;
import com.elremex.ppms.bean.RefreshFeedbackBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.DeleteCommentInterface;
import com.elremex.ppms.common.protocol.BaseProtocol;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.FatherCommentDialog;
import com.elremex.ppms.view.CommentView;
import com.elremex.ppms.view.ReplyView;
import com.elremex.ppms.view.StageItemView;

import org.greenrobot.eventbus.EventBus;

public class ProjectInformationFragment extends BaseFragment implements BaseProtocol.HttpCallback,
    DeleteCommentInterface {

    private static final String TAG = "PRJ_INFO";
    TextView mTvPrjName;
    TextView mTvDayNum;
    TextView mTvOverTime;
    LinearLayout mLlStageItem;
    LinearLayout mLlFatherComment;
    ImageView mIvDelete;
    ImageView mIvUpload;
    TextView mTvUnderstandMore;
    LinearLayout mLlLine;
    TextView mTv;
    TextView mTvComment;
    TextView mTvMore;
    ConstraintLayout mClRootLayout;
    ScrollView mSvRootLayout;
    ImageView mIvStars;
    ImageView mIvComment;
    ConstraintLayout mClNoFatherComment;
    Unbinder unbinder;
    /**
     * Starts false and flips on each tap of mIvStars; it only changes the icon locally.
     */
    public boolean stars = false;
    private int mProjectId;
    private View mRootView;
    /**
     * Latest feedback from the last showInfo call; the reply dialog, delete and the code 35
     * handler call getFeedbackId on it.
     */
    private InfoBriefBean.DataBean.FeedbackVoBean mFeedbackVo;
    private CommentView mCommentView;
    private BaseActivity mBaseActivity;
    /**
     * Copied from data.getCanEdit() in showInfo; 0 hides the delete icon, and the value is passed
     * on to stage screens and the comment view.
     */
    private int mCanEdit;
    private int mCompanyCode;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_project_information;
    }

    @Override
    public void initView() {
    }

    @Override public void initListener() {
        mIvStars.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // When stars is true the tap restores the black icon, otherwise it shows the amber
                // one; the flag flips afterwards, so the first tap shows amber.
                if(stars) {
                    mIvStars.setImageResource(R.drawable.ic_stars_black_24dp);
                }else{
                    mIvStars.setImageResource(R.drawable.ic_stars_amber_a400_24dp);
                }
                stars = !stars;
            }
        });
    }

    /**
     * The host must be a BaseActivity. Arguments must carry "data" and "projectId", and a null
     * data throws inside showInfo.
     */
    @Override public void initData() {
        mBaseActivity = (BaseActivity) getActivity();
        Bundle bundle = getArguments();
        InfoBriefBean.DataBean data = (InfoBriefBean.DataBean) bundle.getSerializable("data");
        mProjectId = bundle.getInt("projectId");
        showInfo(data);
    }

    /**
     * Called by the binding's debounced listeners for delete, upload, understand-more, comment and
     * more; only three of these ids have cases, so taps on upload and more do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                mActivity.showDialog("删除项目","请联系管理员删除");
                break;
            case R.id.tv_understand_more:
                Intent intent = new Intent(getActivity(), ProjectInfoDetailActivity.class);
                intent.putExtra("projectId",mProjectId);
                startActivity(intent);
                break;
            case R.id.tv_comment:
                FatherCommentDialog fatherCommentDialog = new FatherCommentDialog(getContext(),R.style.dialog);
                fatherCommentDialog.show();
                fatherCommentDialog.setTitle("反馈");
                fatherCommentDialog.setHind("写反馈...");
                fatherCommentDialog.setOnSendListener(new FatherCommentDialog.OnSendListener() {
                    // Dismisses the dialog first and submits 500 ms later on a Handler tied to the
                    // current thread's looper; the result arrives in onHttpSuccess or onHttpError.
                    @Override public void onSend(String content) {
                        fatherCommentDialog.dismiss();
                        new Handler().postDelayed( new Runnable() {
                            @Override public void run() {
                                CommonProtocol commonProtocol = new CommonProtocol();
                                commonProtocol.submitFeedback(ProjectInformationFragment.this,mProjectId,content);
                            }
                        }, 500);
                    }
                });

                break;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * data.getStages() must be non-null. Nothing is removed first, so calling this again appends
     * more stage rows and comment views rather than replacing them.
     */
    public void showInfo(InfoBriefBean.DataBean data) {
        String name = data.getName();
        mTvPrjName.setText(name);
        mCanEdit = data.getCanEdit();
        if (data.getCanEdit() == 0){
            mIvDelete.setVisibility(View.GONE);
        }else {
            mIvDelete.setVisibility(View.VISIBLE);
        }
        if (data.getCanFeedback() == 0){
            mTvComment.setVisibility(View.GONE);
            mIvComment.setVisibility(View.GONE);
        }else{
            mTvComment.setVisibility(View.VISIBLE);
            mIvComment.setVisibility(View.VISIBLE);
        }
        mTvDayNum.setText("已执行 " + data.getExecuteDays() + " 天");
        if (data.getEndDate() == null){
            mTvOverTime.setText("");
        }else{
            // Only the text before the first space is shown; a value with no space is shown whole.
            mTvOverTime.setText("预计结束时间：" + data.getEndDate().split(" ")[0]);
        }
        for (final InfoBriefBean.DataBean.StagesBean itemData : data.getStages()) {
            StageItemView stageItemView = new StageItemView(getContext());
            stageItemView.setPercent(itemData.getProgress());
            stageItemView.setStageName(itemData.getName());
            // A finished stage (progress 100) gets -1 for display, while the click intent still
            // sends the real getStageNum().
            if (itemData.getProgress() == 100){
                stageItemView.setStageNum(-1);
            }else{
                stageItemView.setStageNum(itemData.getStageNum());
            }
            // The listener captures itemData and data, so each row opens StageBriefActivity for
            // its own stage with the project name and edit right.
            stageItemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Intent intent = new Intent(getActivity(),StageBriefActivity.class);
                    intent.putExtra("projectId",mProjectId);
                    intent.putExtra("stageNum",itemData.getStageNum());
                    intent.putExtra("stageName",itemData.getName());
                    intent.putExtra("projectName",data.getName());
                    intent.putExtra("canEdit",mCanEdit);
                    startActivity(intent);
                }
            });
            mLlStageItem.addView(stageItemView);
        }

        mFeedbackVo = data.getFeedbackVo();
        // Without feedback the placeholder shows and the method returns before any CommentView is
        // built, so mCommentView keeps its previous value.
        if (mFeedbackVo == null){
            mClNoFatherComment.setVisibility(View.VISIBLE);
            return;
        }else{
            mClNoFatherComment.setVisibility(View.GONE);
        }
        String authorName = mFeedbackVo.getAuthorName();
        String content = mFeedbackVo.getContent();
        String time = "";
        if (mFeedbackVo.getUpdateTime() != null){

            time = mFeedbackVo.getUpdateTime().split(" ")[0];
        }
        mCommentView = new CommentView(getContext());
        mCommentView.setFatherName(authorName);
        mCommentView.setCommentTime(time);
        mCommentView.setCommentContent(content);
        mCommentView.setCanEdit(mCanEdit);
        mCommentView.setOnReplyClickListener(new CommentView.OnReplyClickListener() {
            @Override public void onClick(View view) {
                FatherCommentDialog replyDialog = new FatherCommentDialog(getContext(),R.style.dialog);
                replyDialog.show();
                replyDialog.setTitle("回复");
                replyDialog.setHind("写回复...");
                replyDialog.setOnSendListener(new FatherCommentDialog.OnSendListener() {
                    // Posts the reply right after dismissing, unlike top-level feedback, which
                    // waits 500 ms.
                    @Override public void onSend(String reply) {
                        replyDialog.dismiss();
                        new CommonProtocol().submitFeedbackComment(ProjectInformationFragment.this,mProjectId,mFeedbackVo.getFeedbackId(),reply);
                    }
                });
            }

            @Override public void onDelete(View view) {
                // Only the feedback id is used; DeleteComment does not read the null config.
                DeleteComment(mFeedbackVo, null);
            }
        });
        // A null or empty reply list hides the reply area; otherwise the replies are fetched and
        // drawn on code 48.
        if (mFeedbackVo.getCommentVos() == null || mFeedbackVo.getCommentVos().size() == 0){
            mCommentView.hintReply();
        }else{
            new CommonProtocol().getFeedbackRefresh(this,mProjectId,mFeedbackVo.getFeedbackId());
        }
        mLlFatherComment.addView(mCommentView);

    }


    /**
     * Each code has its own if, so only its block runs. Codes 33, 34, 35, 37, 38 and 39 close the
     * progress dialog and have the host reload through initData.
     */
    @Override public void onHttpSuccess(int requestCode, Message msg) {
        if(requestCode == 33) {
            dismissProgressDialog();
            mBaseActivity.initData();
        }
        if(requestCode == 34) {
            dismissProgressDialog();
            mBaseActivity.initData();
        }
        if(requestCode == 35) {
            dismissProgressDialog();
            mBaseActivity.initData();
            // Code 35 also refetches the replies of the current feedback, which reads mFeedbackVo.
            CommonProtocol commonProtocol = new CommonProtocol();
            commonProtocol.getFeedbackRefresh(this,mProjectId,mFeedbackVo.getFeedbackId());

        }
        if (requestCode == 37 || requestCode == 38 || requestCode == 39){
            dismissProgressDialog();
            mBaseActivity.initData();
        }
        if (requestCode == 48){
            // msg.obj must be a RefreshFeedbackBean. Existing replies are removed first, so a
            // refetch replaces them instead of duplicating them; each item becomes a ReplyView in
            // the comment view's ll_reply container.
            RefreshFeedbackBean resulteBean = (RefreshFeedbackBean) msg.obj;
            mCommentView.removeAllReply();
            for (InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean item : resulteBean.getData()) {
                ReplyView replyView = new ReplyView(getContext());
                replyView.setFromName(item.getFromUname());
                replyView.setReply(item.getContent());
                ((LinearLayout) mCommentView.findViewById(R.id.ll_reply)).addView(replyView);
            }
        }
    }

    @Override public void onHttpError(int requestCode, String msg) {
        // Shows the error through the activity and closes the progress dialog, whatever the
        // request code.
        mActivity.showErrorToast(msg);
        dismissProgressDialog();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The base class inflates the layout, and binding to that root gives the unbinder that
        // onDestroyView releases.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound view fields, so none of them may be used after the view is destroyed.
        unbinder.unbind();
    }

    @Override public void DeleteComment(Object feed, CommentConfig commentConfig) {
        // Casts feed to FeedbackVoBean, so any other type throws ClassCastException.
        new CommonProtocol().deleteFeedback(this,mProjectId,((InfoBriefBean.DataBean.FeedbackVoBean) feed).getFeedbackId());
    }
}
