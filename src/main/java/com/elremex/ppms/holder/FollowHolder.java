/*
 * Binds one post of a feed: author name, content, project, relative time, a photo grid, a list of
 * reply views, and comment, delete and project actions. onFindViews caches the views and creates
 * the photo list once, and onRefreshView rebuilds the grid data and reply views from a
 * CommentListbean.DataBean on each bind. Clicks go to a FollowListener with the position given at
 * bind time, and reply clicks also pass the reply's index within the post. The delete action is
 * shown only when the post's userId matches the logged-in user from PPMSApplication.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.CommentListbean;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.view.ReplyView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowHolder extends BaseHolderRV{
    /**
     * Receives the row's clicks and may be null, in which case this class forwards nothing beyond
     * the base class's item handling.
     */
    FollowListener mListener;

    public void setListener(FollowListener listener) {
        mListener = listener;
    }

    private CommentListbean.DataBean mDataBean;
    /**
     * Image paths for the grid, created once in onFindViews and cleared and refilled on each bind;
     * it is an ArrayList, which the cast in setData relies on.
     */
    private List<String> mPhotos;
    TextView mTvMember;
    TextView mTvName;
    TextView mTvContent;
    TextView mTvProjectName;
    TextView mTvDate;
    TextView mTvDelete;
    TextView mTvComment;
    LinearLayout mLlReply;
    private BGANinePhotoLayout mBgaNinePhotoLayout;
    ConstraintLayout mClWorkContent;
    private ImageView mIvComment;

    public FollowHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(context, parent, adapter, layoutId, itemType);
    }

    @Override
    public void onFindViews(View itemView) {
        mTvMember = itemView.findViewById(R.id.tv_member);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvProjectName = itemView.findViewById(R.id.tv_project_name);
        mTvDate = itemView.findViewById(R.id.tv_date);
        mTvDelete = itemView.findViewById(R.id.tv_delete);
        mTvComment = itemView.findViewById(R.id.tv_comment);
        mLlReply = itemView.findViewById(R.id.ll_reply);
        mBgaNinePhotoLayout = itemView.findViewById(R.id.npl_item_moment_photos);
        mClWorkContent = itemView.findViewById(R.id.cl_work_content);
        mIvComment = itemView.findViewById(R.id.iv_comment);

        mPhotos = new ArrayList<>();
    }

    @Override
    protected void onRefreshView(Object data, final int position) {
        final CommentListbean.DataBean dataBean = (CommentListbean.DataBean) data;
        mDataBean = dataBean;
        String content = dataBean.getContent();
        final String creatureTime = dataBean.getCreateTime();
        String projectName = dataBean.getProjectName();
        String ucName = dataBean.getUcName();
        final long userId = dataBean.getUserId();
        List<CommentListbean.DataBean.ImgAndThnPathsBean> imgAndThnPaths = dataBean.getImgAndThnPaths();
        List<CommentListbean.DataBean.CommentItemOutVosBean> commentItemOutVos = dataBean.getCommentItemOutVos();
        // imgAndThnPaths must be non-null, since size() is called on it. The grid is shown
        // whenever there is an image and hidden for 0.
        int size = imgAndThnPaths.size();
        if (size !=0){
            mBgaNinePhotoLayout.setVisibility(View.VISIBLE);
        }else {
            mBgaNinePhotoLayout.setVisibility(View.GONE);
        }

        // Clearing first keeps paths from a previously bound post out of the grid, and the full
        // image path rather than the thumbnail is collected for each entry.
        mPhotos.clear();
        for (CommentListbean.DataBean.ImgAndThnPathsBean imgAndThnPath : imgAndThnPaths) {
            String imgPath = imgAndThnPath.getImgPath();
            mPhotos.add(imgPath);
        }
        mBgaNinePhotoLayout.setData((ArrayList<String>) mPhotos);
        if (commentItemOutVos == null || commentItemOutVos.size() == 0){
            mLlReply.setVisibility(View.GONE);

        }else {
            mLlReply.setVisibility(View.VISIBLE);
        }

        // Reply views are removed and rebuilt on each bind, and a null reply list is treated as
        // empty so the loop below adds nothing.
        mLlReply.removeAllViews();
        if (commentItemOutVos == null) commentItemOutVos = new ArrayList<>();
        for (CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVo : commentItemOutVos) {
        }
        for (int i = 0; i < commentItemOutVos.size(); i++) {
            CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVosBean = commentItemOutVos.get(i);
            ReplyView replyView = new ReplyView(context);
            replyView.setContent(commentItemOutVosBean);
            // Copied into a final local so each anonymous listener keeps its own reply index; the
            // third reply of the post at position 5 reports (bean, 5, 2).
            final int childIndex = i;
            replyView.setOnReplyListener(new ReplyView.OnReplyListener() {
                @Override
                public void onReplyClick(CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVosBean) {
                    if (mListener!=null){
                        mListener.commentListClick(commentItemOutVosBean,position,childIndex);
                    }
                }

                @Override
                public void onFromNameClick(String fromName, long fromId) {

                }

                @Override
                public void onToNameClick(String toName, long toId) {

                }
            });
            mLlReply.addView(replyView);
        }

        mTvName.setText(ucName);
        mTvMember.setText(ucName);
        mTvContent.setText(content);
        // Parses createTime with the pattern "yyyy-MM-dd HH:mm:ss" and shows the text from
        // Utils.showTimeText. If the string does not match the pattern, the error is logged and
        // the raw string is shown instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = format.parse(creatureTime);
            String showTime = Utils.showTimeText(parse);
            mTvDate.setText(showTime);
        } catch (ParseException e) {
            Log.e("ParseExcepion","解析朋友圈字符串出现错误");
            mTvDate.setText(creatureTime);
            e.printStackTrace();
        }
        mTvProjectName.setText(projectName);
        // A grid click passes the photo index, the clicked path and the full path list, so the
        // listener can open a viewer at that photo.
        mBgaNinePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                if (mListener!=null){
                    mListener.onPhotoClick(ninePhotoLayout, view, position, model, models);
                }
            }
        });
        // Compares the logged-in user's id with the post's userId, so only the author's own posts
        // show delete; getUser_2() and its data must be non-null here.
        if (PPMSApplication.getUser_2().getData().getId() != userId){
            mTvDelete.setVisibility(View.GONE);
        }else {
            mTvDelete.setVisibility(View.VISIBLE);
        }
        // The comment text and the comment icon both report commentClick, so either one starts a
        // comment on this post.
        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.commentClick(v,position);
                }
            }
        });
        mIvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.commentClick(v,position);
                }
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.deleteClick(v,position);
                }
            }
        });
        mTvProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.projectClick(v,position);
                }
            }
        });
        // A click on the content area and a click on the whole row (onItemClick below) both report
        // itemClick with the same position.
        mClWorkContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.itemClick(v,position);
                }
            }
        });
    }

    @Override
    protected void onItemClick(View v, int position, Object data) {
        super.onItemClick(v, position, data);
        if (mListener!=null){
            mListener.itemClick(v,position);
        }
    }

    /**
     * Callbacks for the actions in a feed row, where position is the row's position captured at
     * bind time.
     */
    public interface FollowListener {
        public void itemClick(View view,int position);
        public void commentClick(View view,int position);
        public void deleteClick(View view,int position);
        public void projectClick(View view,int position);
        public void commentListClick(CommentListbean.DataBean.CommentItemOutVosBean commentItemOutVosBean,int position,int childIndex);
        public void onPhotoClick(BGANinePhotoLayout ninePhotoLayout, View view,int photoIndex ,String model, List<String> models);
    }
}
