/*
 * Shows one project discussion with its comment thread, and lets the user comment, reply or
 * delete. initData requests the detail through CommonProtocol, and onHttpSuccess routes each
 * response by its integer tag. Tag 143 fills the header and rebuilds the comment rows, while the
 * other handled tags either close the screen or request the detail again. One bottom input bar
 * serves both new comments and replies; replyType and selectBean, set by whichever view was
 * tapped, decide what the send button posts. A global layout listener estimates the keyboard
 * height and hides the input bar when the keyboard goes away.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddCommentInVo;
import com.elremex.ppms.bean.CommentConfig;
import com.elremex.ppms.bean.DiscussCommentBean;
import com.elremex.ppms.bean.DiscussDetailsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.Utils;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

public class DiscussDetailsActivity extends BaseActivity implements BaseView{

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
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.cl_work_content)
    ConstraintLayout mClWorkContent;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_member)
    TextView mTvMember;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ll_reply)
    LinearLayout mLlReply;
    @BindView(R.id.ll_root)
    ConstraintLayout mLlRoot;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    /**
     * Created in initData; each request passes this activity so that results come back to
     * onHttpSuccess or onHttpError.
     */
    private CommonProtocol mCommonProtocol;
    private int mCirclePosition;
    /**
     * Parses server times of the form yyyy-MM-dd HH:mm:ss. It is set in initData, and both time
     * formatters below depend on it.
     */
    private SimpleDateFormat mSdf;
    /**
     * The discussion from the latest tag 143 response. It stays null until that response arrives,
     * which is why the comment send path checks it.
     */
    private DiscussDetailsBean.DataBean mData;
    private List<DiscussDetailsBean.DataBean.CommentItemOutVosBean> mCommentItemOutVos;
    /**
     * Values of replyType: IS_COMMENT posts a top-level comment on the discussion, and IS_REPLY
     * answers the comment held in selectBean.
     */
    private static final int IS_COMMENT = 0xfff1;
    private static final int IS_REPLY = 0xfff2;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.send_iv)
    ImageView sendIv;
    private int replyType = IS_COMMENT;
    /**
     * The comment being answered. It is set when another user's comment row is tapped and is read
     * only in the IS_REPLY send path.
     */
    DiscussDetailsBean.DataBean.CommentItemOutVosBean selectBean;
    @BindView(R.id.edittextbody)
    ConstraintLayout edittextbody;

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        setPageTitle("项目讨论与反馈");
        // Installs the keyboard watcher that closes the input bar once the keyboard hides.
        setViewTreeObserver();
    }

    @Override
    public void initListener() {
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs confirmation: confirming sends the delete request for mData's id,
                // and cancelling does nothing.
                showDialog("删除项目讨论", "请确认是否删除本条讨论？", new OnDialogClickListener() {

                    @Override
                    public void onConfirm(DialogInterface dailog) {
                        showProgressDialog();
                        String discussId = mData.getId();
                        mCommonProtocol.deleteDiscussion(DiscussDetailsActivity.this,discussId);
                    }

                    @Override
                    public void onCancel(DialogInterface dailog) {

                    }
                });
            }
        });
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (replyType == IS_COMMENT) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                  showErrorToast("评论不能为空");
                  return;
                }
                if (mData == null) {
                  return;
                }
                showProgressDialog();
                String discussId = mData.getId();
                long toUid = mData.getUserId();
                String toUname = mData.getUcName();
                String content = editText.getText().toString().trim();
                AddCommentInVo addCommentInVo = new AddCommentInVo();
                addCommentInVo.setDiscussionId(discussId);
                addCommentInVo.setContent(content);
                addCommentInVo.setToUid(toUid);
                addCommentInVo.setToUname(toUname);
                // A top-level comment carries reply id "0" and is addressed to the discussion's
                // author through userId and ucName.
                addCommentInVo.setReplyId("0");
                mCommonProtocol.addDiscussionComment(DiscussDetailsActivity.this, addCommentInVo);
              } else if (replyType == IS_REPLY) {
                if (selectBean == null) {
                  return;
                }
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                  showErrorToast("回复不能为空");
                  return;
                }
                showProgressDialog();
                String content = editText.getText().toString().trim();
                // A reply is addressed to the author of the selected comment and carries that
                // comment's id as replyId.
                long toUid = selectBean.getFromUid();
                String toUname = selectBean.getFromUname();
                String replyId = selectBean.getId();
                String discussId = mData.getId();
                AddCommentInVo addCommentInVo = new AddCommentInVo();
                addCommentInVo.setToUname(toUname);
                addCommentInVo.setToUid(toUid);
                addCommentInVo.setReplyId(replyId);
                addCommentInVo.setDiscussionId(discussId);
                addCommentInVo.setContent(content);
                mCommonProtocol.addDiscussionComment(DiscussDetailsActivity.this, addCommentInVo);
              }


            }
        });
        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment button always switches back to top-level mode, even if a
                // reply target was picked earlier.
                replyType = IS_COMMENT;
                updateEditTextBodyVisible(View.VISIBLE);
            }
        });

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input bar is open, a touch on the content only closes the bar and the
                // keyboard. Returning true consumes the touch, so it does not also scroll.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A value other than VISIBLE or GONE only changes visibility and leaves the keyboard alone.
     * Focus is requested before the keyboard opens so that typing goes to this field.
     */
    public void updateEditTextBodyVisible(int visibility) {
        edittextbody.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            Utils.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            Utils.hideSoftInput(editText.getContext(), editText);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) is intercepted. With the input bar open,
        // back closes the bar and keyboard and keeps the activity; otherwise back is handled
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
                edittextbody.setVisibility(View.GONE);
                updateEditTextBodyVisible(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pixel sizes read by getListviewOffset. The layout listener caches screenHeight,
     * editTextBodyHeight and currentKeyboardH.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int selectCommentItemOffset;
    private int selectCircleItemH;

    private void setViewTreeObserver() {
        final ViewTreeObserver swipeRefreshLayoutVTO = mLlRoot.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass of the root. The window's visible frame shrinks
                // while the soft keyboard covers part of it.
                Rect r = new Rect();
                mLlRoot.getWindowVisibleDisplayFrame(r);
                int statusBarH = Global.getStatusBarHeight(DiscussDetailsActivity.this);//获取状态栏高度
                int screenH = mLlRoot.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //以状态栏高度作为可见区域的顶部
                    r.top = statusBarH;
                }
                // Keyboard height is the screen height minus the visible height. Example: screenH
                // 1920, statusBarH 60 and r.bottom 1200 give 1920 - (1200 - 60) = 780. With no
                // keyboard and r.bottom 1920, the result is 60, which is under the 150 threshold
                // below.
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d("keyboardH ", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }

                // Storing the new height first means the hide below runs once per height change,
                // not on every layout pass.
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                }
            }
        });
    }

    /**
     * Returns screenHeight minus selectCircleItemH, the keyboard height, the input bar height and
     * Global.dp2px(42), and for a REPLY config adds selectCommentItemOffset. Example: 1920 - 300 -
     * 780 - 120 - 126 = 594 when dp2px(42) is 126. A null config returns 0.
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) return 0;
        int listviewOffset = screenHeight
                - selectCircleItemH
                - currentKeyboardH
                - editTextBodyHeight - Global.dp2px(42);

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {//回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        Log.i("listviewOffset", "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public void initData() {
        // RESULT_OK is set before the request goes out, and it is set again on every reload
        // through initData.
        setResult(RESULT_OK);
        showProgressDialog();
        Intent intent = getIntent();
        String discussId = intent.getStringExtra("discussId");

        mCommonProtocol = new CommonProtocol();
        // A new CommonProtocol is created on each call, including the reloads triggered from
        // onHttpSuccess.
        mCommonProtocol.getDiscussDetail(this, discussId);
        mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void onHttpSuccess(int tag, Message msg) {
        // The tags are checked independently, not with else-if, and the progress dialog is
        // dismissed first for all of them.
        dismissProgressDialog();
        if (tag == 145) {
            finish();
        }

        // Tags 146 and 144 reload the whole detail through initData rather than patching the list;
        // tag 144 also clears the input text.
        if (tag == 146) {
            initData();
        }

        if (tag == 144) {
            DiscussCommentBean data = (DiscussCommentBean) msg.obj;
            initData();
            editText.setText("");
        }

        if (tag == 143) {
            DiscussDetailsBean data = (DiscussDetailsBean) msg.obj;
            mData = data.getData();
            String ucName = mData.getUcName();
            String content = mData.getContent();
            String createTime = mData.getCreateTime();
            long userId = mData.getUserId();
            mCommentItemOutVos = mData.getCommentItemOutVos();

            mTvMember.setText(ucName);
            mTvName.setText(ucName);
            mTvContent.setText(content);
            setParseTime(createTime, mTvDate);
            //如果是本人的讨论,多显示一个 删除
            long id = PPMSApplication.getUser_2().getData().getId();
            // The delete button appears only when the signed-in user's id from PPMSApplication
            // equals the discussion author's userId.
            if (id == userId) {
                mTvDelete.setVisibility(View.VISIBLE);
            } else {
                mTvDelete.setVisibility(View.GONE);
            }

            // Rows are cleared first so each reload rebuilds the thread instead of appending
            // duplicates. A null or empty comment list hides the container.
            mLlReply.removeAllViews();
            if (mCommentItemOutVos != null && mCommentItemOutVos.size() != 0) {

                mLlReply.setVisibility(View.VISIBLE);
                for (DiscussDetailsBean.DataBean.CommentItemOutVosBean item : mCommentItemOutVos) {

                    View view = commentViewGenerate(item);
                    mLlReply.addView(view);

                }
            } else {
                mLlReply.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Inflates one comment row and fills in its name, time and text. It also wires the row's
     * click: the signed-in user's own comment offers deletion, and anyone else's comment switches
     * the input bar to reply to it.
     */
    private View commentViewGenerate(final DiscussDetailsBean.DataBean.CommentItemOutVosBean commentItemOutVo) {
        String content = commentItemOutVo.getContent();
        String createTime = commentItemOutVo.getCreateTime();
        String fromUname = commentItemOutVo.getFromUname();
        String toUname = commentItemOutVo.getToUname();
        // With a null parent, attachToRoot is ignored and the row comes back unattached for the
        // caller to add. The root's layout_* attributes are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.recy_discuss_comment, null, true);
        TextView tvMember = (TextView) view.findViewById(R.id.tv_member);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        tvMember.setText(fromUname);
        tvName.setText(fromUname);
        setCommentParseTime(createTime, tvDate);
        //回复一部分标注蓝色
        String replayContent;
        // When the comment answers someone, the text reads 回复, then the name in blue, then ：and
        // the content. For example, toUname "X" and content "ok" render as 回复X：ok. A null toUname
        // shows the content alone.
        if (toUname != null) {
            replayContent = "回复<font color='#1D78BF'>" + toUname + "</font>：" + content;
        } else {
            replayContent = content;
        }
        CharSequence sequence = Html.fromHtml(replayContent);
        tvContent.setText(sequence);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = PPMSApplication.getUser_2().getData().getId();
                if (commentItemOutVo.getFromUid() == id) {
                    showSelecterDialog(DiscussDetailsActivity.this, "删除评论操作", new String[]{"删除"}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chooser has a single entry, so position 0 is the delete choice.
                            if (position == 0) {
                                showProgressDialog();
                                mCommonProtocol.deleteDiscussionComment(DiscussDetailsActivity.this, commentItemOutVo.getId());
                            }

                        }
                    });

                } else {
                    // The tapped row's bean is kept so that the send button can address the reply
                    // to its author.
                    selectBean = commentItemOutVo;
                    replyType = IS_REPLY;
                    updateEditTextBodyVisible(View.VISIBLE);
                }

            }
        });

        return view;
    }


    private void setParseTime(String createTime, TextView tvDate) {
        try {
            Date parse = mSdf.parse(createTime);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            int hour = instance.get(Calendar.HOUR_OF_DAY);

            String a = "";
            // Hours 0–5, 6–11, and 12–23 get the three labels. Chinese characters are not
            // pattern letters, so the label is printed literally, e.g. hour 9 gives "上午09:30".
            if (hour >= 0 && hour <= 5) {
                a = "凌晨";
            } else if (hour >= 6 && hour <= 11) {
                a = "上午";
            } else if (hour >= 12 && hour <= 24) {
                a = "下午";
            }

            // HH keeps 24-hour digits after the label, so 15:05 shows as 下午15:05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 " + a + "HH:mm");
            String format = simpleDateFormat.format(parse);

            tvDate.setText(format);
        } catch (ParseException e) {
            // Text that mSdf cannot parse is shown as 未知 instead of a date.
            tvDate.setText("未知");
        }


    }

    /**
     * Formats a comment time relative to today. Same year and same day of year shows only the
     * label and time; the same year on another day adds MM月dd日; a different year adds the full
     * date. Unlike setParseTime, hh is the 12-hour clock, so 15:05 today shows 下午03:05 and 00:30
     * shows 凌晨12:30.
     */
    private void setCommentParseTime(String createTime, TextView tvDate) {

        try {
            Date parse = mSdf.parse(createTime);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int a = instance.get(Calendar.DAY_OF_YEAR);
            String b = "";
            // These buckets are 0–5, 6–11, and 12–23, the same as in setParseTime.
            if (hour >= 0 && hour < 6) {
                b = "凌晨";
            }
            if (hour >= 6 && hour < 12) {
                b = "上午";
            }
            if (hour >= 12 && hour < 24) {
                b = "下午";
            }

            Calendar instance1 = Calendar.getInstance();
            int year = instance1.get(Calendar.YEAR);
            int k = instance.get(Calendar.YEAR);
            String str = "";
            // Both the year and the day of year must match to count as today, so the same date in
            // an earlier year still gets its full date.
            if (year == k) {
                int l = instance1.get(Calendar.DAY_OF_YEAR);
                if (l == a) {
                    str = b + "";
                } else {
                    str = "MM月dd日 " + b;
                }
            } else {
                str = "yyyy年MM月dd日 " + b;
            }
            // The time part is appended after whichever date prefix was chosen.
            str += "hh:mm";

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
            String format = simpleDateFormat.format(parse);

            tvDate.setText(format);
        } catch (ParseException e) {
            tvDate.setText("未知");
        }

    }

    @Override
    public void onHttpError(int tag, String errorMsg) {
        // An error only closes the progress dialog and shows the message; the content already
        // shown stays as it was.
        dismissProgressDialog();
        showErrorToast(errorMsg);
    }


    public void refresh() {
        mPullRefreshLayout.autoRefresh();
    }

    /**
     * Takes the title before the items and passes them in the reverse order to the inherited
     * showSelectionDialog; ctx is not passed on.
     */
    public void showSelecterDialog(Context ctx, String title, String[] items, AdapterView.OnItemClickListener listener) {
        showSelectionDialog(items, title, listener);
    }


}
