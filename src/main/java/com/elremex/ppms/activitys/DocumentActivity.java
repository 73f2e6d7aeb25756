/*
 * Shows one folder's subfolders and documents fetched from the server, opens a subfolder as a new
 * instance of the same screen, and lets each document be downloaded, opened, or taken off the
 * download line depending on its state. Downloads run one at a time: clicking a document that is
 * not downloaded appends an entry to taskQueue and starts it only when isDownloading is false, and
 * each task's end callback updates its row and bean, drops itself from the head of the queue and
 * starts the next head. Download state lives on each document bean (0 not downloaded, 1
 * downloaded, 2 downloading, 3 waiting), and rows are looked up afresh through rowText on every
 * update. Finished files are written to the "rootPath" directory under the name returned by
 * localFileName, and viewers are given that same joined path.
 */
package com.elremex.ppms.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DocumentAdapter;
import com.elremex.ppms.bean.DocumentListBean;
import com.elremex.ppms.bean.TasksQueueEntry;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.mob.tools.utils.FileUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report back the outcome of the
 * storage permission request made for photo preview.
 */
public class DocumentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    ConstraintLayout mClRoot;
    EditText mEdtSearch;
    ImageView mIvEmpty;
    TextView mTvEmptyText;
    RecyclerView mRecyView;
    ConstraintLayout mClEmptyList;
    PullRefreshLayout mPullRefreshLayout;
    /**
     * Holds every DirectoryListBean first and then every DocumentVoListBean, in that order, as
     * added in onHttpSuccess. Adapter positions index straight into this list, and the click
     * handlers cast by entry kind, so a directory click has to land on a directory entry and a
     * file click on a document entry.
     */
    private List<Object> mData;
    private DocumentAdapter mDocumentAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Request code that links the storage permission request in photoPreviewWrapper to the denial
     * toast in onPermissionsDenied.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;
    private String mId;
    private String mName;
    //要下载到的文件夹
    private File mRootFile;
    /**
     * Directory path read from the global "rootPath" value. Downloads are saved into it, and the
     * viewers are handed mFilePath + "/" + local name, so both sides depend on localFileName
     * returning the same name for the same document.
     */
    private String mFilePath;
    //存放下载任务的队列
    List<TasksQueueEntry> taskQueue;
    //是否有任务正在下载
    private boolean isDownloading = false;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_document;
    }

    @Override
    public void initView() {
        setPageTitle(mName);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // This creates mDocumentAdapter and mLayoutManager; initListener dereferences the adapter,
        // and rowText uses the layout manager, so this setup has to run before either of them.
        initPullLoadMoreRecy();
    }

    @Override
    public void initListener() {

        // A directory click opens another DocumentActivity with the folder's id and name, which
        // initData reads back as mId and mName. Nested folders are therefore shown as a stack of
        // screens.
        mDocumentAdapter.setOnClickListener(new DocumentAdapter.OnClickListener() {
            @Override
            public void onDirectoryClick(int position, View itemView) {
                DocumentListBean.DataBean.DirectoryListBean directoryListBean =
                        (DocumentListBean.DataBean.DirectoryListBean) mData.get(position);
                String id = directoryListBean.getId();
                String name = directoryListBean.getName();
                Intent intent = new Intent(DocumentActivity.this, DocumentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                startActivity(intent);
            }

            @Override
            public void onFileClick(int position, View itemView) {
                // The download URL is the configured server address followed by "work/d/find/" and
                // the document's stored file-system name, so the address from Const.getIp() must
                // end with a slash.
                String ip = Const.getIp();
                final DocumentListBean.DataBean.DocumentVoListBean documentVoListBean = (DocumentListBean.DataBean.DocumentVoListBean)
                        mData.get(position);
                String url = ip + "work/d/find/" + documentVoListBean.getFileFSName();

                //todo okDownLoad断点下载:各种情况的处理
                //TODO 不同的文件格式使用不同的app打开

                int downloadStatus = documentVoListBean.getDownloadStatus();
                // Status 1 means the file is already on disk, so it is opened instead of being
                // downloaded again.
                if (downloadStatus == 1) {
                    //已下载的文件保存在 mFilePath 目录下,以文件真实名称命名
                    String fileSuffix = documentVoListBean.getFileSuffix();
                    // fileSuffix must be non-null, because a switch on a null String throws
                    // NullPointerException. The match is case-sensitive, so "JPG" falls to the
                    // default branch and is checked by the reader instead.
                    switch (fileSuffix) {
                        case "png":
                        case "jpg":
                        case "bmp":
                        case "jpeg":
                        case "gif":
                            startReadOfficeActivity(documentVoListBean);
                            break;
                        default:
                            // The reader view is created only so that preOpen can report whether
                            // the reader can display this suffix. Its callback does nothing.
                            TbsReaderView tbsReaderView = new TbsReaderView(DocumentActivity.this, new TbsReaderView.ReaderCallback() {
                                @Override
                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                }
                            });
                            boolean isSupport = tbsReaderView.preOpen(fileSuffix, false);
                            if (isSupport) {
                                startReadOfficeActivity(documentVoListBean);
                            } else {
                                //不支持的格式,询问是否使用外部应用打开
                                final String fileRealName = documentVoListBean.getFileRealName();
                                final String localName = localFileName(fileRealName);
                                // A real name that reduces to no usable file name, such as "..",
                                // stops the click here before any path is built.
                                if (fileRealName != null && localName == null) return;

                                // The confirm action passes the same saved-file path to
                                // QbSdk.openFileReader, which can hand the file to an outside app;
                                // cancel only closes the dialog.
                                showDialog("不支持该文件", "暂不支持" + fileSuffix + "文件格式的打开,是否需要使用外部应用打开文件？", new OnDialogClickListener() {
                                    @Override
                                    public void onConfirm(DialogInterface dialog) {
                                        //filePathString：需要打开的文件路径 bridgeArg:跟TbsReaderView的实例化相同
                                        QbSdk.openFileReader(DocumentActivity.this,
                                                mFilePath + "/" + localName, null, new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String s) {
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                            break;
                    }
                } else if (downloadStatus == 2) {
                    //正在下载的文件,点击取消下载,
                    showSelecterDialog(DocumentActivity.this, "提示",
                            new String[]{"取消下载"}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The dialog has a single item, so position 0 is the only case
                                    // to handle.
                                    switch (position) {
                                        case 0:
                                            // The head of the queue is taken to be the running
                                            // download, because entries are appended in click
                                            // order and taskEnd removes the head before starting
                                            // the next one.
                                            if (taskQueue.size() == 0) return;
                                            TasksQueueEntry removeQueueEntry = taskQueue.get(0);
                                            if (removeQueueEntry == null) return;
                                            // Tasks built on this screen set
                                            // passIfAlreadyCompleted to false, so for them this
                                            // check lets cancel() run. The cancel then comes back
                                            // through taskEnd as CANCELED, which resets the row,
                                            // deletes the partial file and starts the next queued
                                            // entry.
                                            if (!removeQueueEntry.task.isPassIfAlreadyCompleted()) {
                                                removeQueueEntry.task.cancel();
                                            }
                                            break;
                                    }
                                }
                            });

                } else if (downloadStatus == 3) {
                    //正在等待下载的文件,点击后可从队列中移除
                    showSelecterDialog(DocumentActivity.this, "提示",
                            new String[]{"取消下载"}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int item_position, long id) {

                                    switch (item_position) {
                                        case 0:
                                            //在最底下的对话框界面点击 取消下载的时候如果请求特定地址文件的下载要可以取消
                                            TasksQueueEntry removeQueueEntry = null;
                                            // The loop compares each entry with the clicked row's
                                            // position, not with the dialog's item_position. When
                                            // several entries share that position, the last one
                                            // found is removed.
                                            for (TasksQueueEntry tasksQueueEntry : taskQueue) {
                                                if (tasksQueueEntry.position == position) {
                                                    removeQueueEntry = tasksQueueEntry;
                                                }
                                            }
                                            if (removeQueueEntry != null) {
                                                // A waiting entry was never enqueued with
                                                // okdownload, so taking it off the list and
                                                // resetting its row is enough and nothing needs to
                                                // be cancelled.
                                                removeTasksToQueue(removeQueueEntry);
                                            }
                                            break;
                                    }
                                }
                            });

                } else if (downloadStatus == 0) {
                    //未下载的文件,点击开始下载
                    String fileRealName = documentVoListBean.getFileRealName();
                    String localName = localFileName(fileRealName);
                    if (fileRealName != null && localName == null) return;
                    // If the target directory can neither be found nor created, the click does
                    // nothing and no entry is queued.
                    boolean mkdirs = FileUtils.createOrExistsDir(mRootFile);
                    if (!mkdirs) return;
                    // The task writes into mRootFile and sends the app token as the Authorization
                    // header on its requests.
                    DownloadTask.Builder mTaskBuild = new DownloadTask.Builder(url, mRootFile);
                    mTaskBuild.addHeader("Authorization", PPMSApplication.token());
                    // The saved name comes from localFileName so that it matches the path that
                    // startReadOfficeActivity and the outside-app dialog build later. Progress
                    // callbacks arrive at most every 30 ms.
                    DownloadTask downloadTask = mTaskBuild.setFilename(localName)
                            .setMinIntervalMillisCallbackProcess(30)
                            .setPassIfAlreadyCompleted(false)
                            .build();
                    downloadTask.cancel();
                    final TasksQueueEntry entry = new TasksQueueEntry();
                    entry.task = downloadTask;
                    entry.position = position;
                    // The entry is appended before addTasksToQueue runs, so when it starts at once
                    // it is already at the head, where taskEnd and the cancel handler look for it.
                    taskQueue.add(entry);
                    addTasksToQueue(entry);
                }

            }
        });
    }

    /**
     * Opens the internal viewer with the full saved-file path under request code 1028.
     * onActivityResult watches that code and reloads the list when the viewer returns result 808.
     */
    private void startReadOfficeActivity(DocumentListBean.DataBean.DocumentVoListBean documentVoListBean) {
        String fileRealName = documentVoListBean.getFileRealName();
        String localName = localFileName(fileRealName);
        if (fileRealName != null && localName == null) return;
        Intent documentDisplayIntent = new Intent(DocumentActivity.this, ReadOfficeActivity.class);
        //需要传完整路径,不然获取不到文件
        documentDisplayIntent.putExtra("FilePath", mFilePath + "/" + localName);
        startActivityForResult(documentDisplayIntent, 1028);
    }

    /**
     * Keeps only the last path segment of the server-given name, so the file always lands directly
     * in the download directory. For example, "docs/2/report.pdf" gives "report.pdf", while "a/.."
     * gives ".." and an empty name gives "", and both of those return null.
     */
    private static String localFileName(String fileRealName) {
        if (fileRealName == null) return null;
        String name = new File(fileRealName).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) return null;
        return name;
    }

    /**
     * Takes a waiting entry off the line and puts its row and bean back to not downloaded (status
     * 0), so the next click on the row starts a new download.
     */
    private void removeTasksToQueue(TasksQueueEntry entry) {
        final int position = entry.position;
        DownloadTask downloadTask = entry.task;
        final DocumentListBean.DataBean.DocumentVoListBean documentVoListBean = (DocumentListBean.DataBean.DocumentVoListBean)
                mData.get(position);
        TextView tvDownPercent = rowText(position, R.id.tv_down_percent);
        final TextView tvDownStatus = rowText(position, R.id.tv_down_status);
        tvDownStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvDownStatus.setText("未下载");
        tvDownStatus.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        tvDownPercent.setVisibility(View.GONE);
        documentVoListBean.setDownloadStatus(0);
        taskQueue.remove(entry);
    }

    /**
     * Marks the entry's row as downloading and starts the task when nothing is running; otherwise
     * it shows the row as waiting with status 3. taskEnd calls this method again for the new head,
     * which is how waiting entries are started later.
     */
    private void addTasksToQueue(TasksQueueEntry mTasksQueueEntry) {
        // 取消的时候找到正在执行的任务,调用cancel()就行了, 然后要及时调整listView的item的下载状态,包括
        // 下载和已下载的状态,而且要把这个任务从队列中清除,在正在执行的任务从队列中消失的时候清除掉自己,因为
        // 必须要等到方法返回回调被执行之后,才能拿到任务执行完毕的状态
        final int position = mTasksQueueEntry.position;
        final DownloadTask task = mTasksQueueEntry.task;

        final DocumentListBean.DataBean.DocumentVoListBean documentVoListBean = (DocumentListBean.DataBean.DocumentVoListBean) mData.get(position);
        TextView tvDownPercent = rowText(position, R.id.tv_down_percent);
        final TextView tvDownStatus = rowText(position, R.id.tv_down_status);
        tvDownStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        // isDownloading is the only gate, so at most one task started through this method runs at
        // a time.
        if (!isDownloading) {
            tvDownPercent.setVisibility(View.VISIBLE);
            tvDownPercent.setText("0%");
            documentVoListBean.setDownloadStatus(2);
            startTask(task, position);
        } else {
            tvDownStatus.setText("等待下载");
            documentVoListBean.setDownloadStatus(3);
        }
    }

    /**
     * A text view of the row that shows the document at position now. Rows are reused for other
     * documents as the list scrolls, so none is kept; a row scrolled away gets a spare view.
     */
    private TextView rowText(int position, int id) {
        View row = mLayoutManager.findViewByPosition(position);
        return row == null ? new TextView(this) : (TextView) row.findViewById(id);
    }

    /**
     * Enqueues the task with a listener that keeps row i and its bean in step with the download,
     * and that starts the next queued entry when the task ends.
     */
    private void startTask(final DownloadTask task, final int i) {
        final DocumentListBean.DataBean.DocumentVoListBean documentVoListBean =
                (DocumentListBean.DataBean.DocumentVoListBean) mData.get(i);
        // The flag is set before enqueue rather than only in taskStart, so a click that arrives
        // before the callback still queues behind this task.
        isDownloading = true;
        task.enqueue(new DownloadListener4WithSpeed() {
            private long totalLength;
            private String readableTotalLength;

            @Override
            public void taskStart(DownloadTask task) {
                // Status 2 is set again here in case the bean was changed between the click and
                // the real start.
                isDownloading = true;
                rowText(i, R.id.tv_down_status).setText("下载中");
                documentVoListBean.setDownloadStatus(2);
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            // Takes the total size from the breakpoint info. A resumed download starts from the
            // offset already saved, so a 512 KB offset on a 2 MB file shows 25% right away.
            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                // 文件总大小
                totalLength = info.getTotalLength();
                // 文件总大小格式化
                readableTotalLength = Util.humanReadableBytes(totalLength, true);
                int currentProgress = calcProgressToView(info.getTotalOffset(), totalLength);
                rowText(i, R.id.tv_down_percent).setText(currentProgress + "%");
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

            }

            // Only the percentage reaches the row. It is computed against the totalLength that
            // infoReady stored, which is still 0 if no info has arrived yet.
            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                String progressStatus = Util.humanReadableBytes(currentOffset, true) + "/" + readableTotalLength;
                String progressStatusWithSpeed = progressStatus + "(" + taskSpeed.speed() + ")";
                int currentProgress = calcProgressToView(currentOffset, totalLength);
                rowText(i, R.id.tv_down_percent).setText(currentProgress + "%");
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

            }

            // Each known end cause resets the row and the bean status. Any other cause leaves them
            // unchanged, but it still clears isDownloading and moves the queue on.
            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                //todo 当下载完毕 cause 等于  EndCause.COMPLE 可以发送一个通知
                TextView tvDownStatus = rowText(i, R.id.tv_down_status);
                TextView tvDownPercent = rowText(i, R.id.tv_down_percent);
                // Only COMPLETED sets status 1, which later opens the file on click instead of
                // downloading it again.
                if (cause == EndCause.COMPLETED) {
                    tvDownStatus.setText("已下载");
                    tvDownStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvDownPercent.setVisibility(View.GONE);
                    documentVoListBean.setDownloadStatus(1);
                } else if (cause == EndCause.PRE_ALLOCATE_FAILED) {
                    tvDownStatus.setText("未下载");
                    tvDownStatus.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    tvDownPercent.setVisibility(View.GONE);
                    showToast("空间分配错误，请检查您手机内部存储是否有足够空间后再次进行下载");
                    documentVoListBean.setDownloadStatus(0);
                    // After a failed pre-allocation or a cancel, the partial file is deleted when
                    // the task has a path that is a regular file. After ERROR the file is kept.
                    File file = task.getFile();
                    boolean isExists = false;
                    if (file != null) {
                        isExists = true;
                    }
                    boolean isFile = isExists && file.isFile();
                    if (isExists & isFile) {
                        file.delete();
                    }
                } else if (cause == EndCause.ERROR) {
                    tvDownStatus.setText("未下载");
                    tvDownStatus.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    tvDownPercent.setVisibility(View.GONE);
                    // realCause is assumed non-null when the cause is ERROR.
                    showToast("下载过程出现错误：" + realCause.getMessage());
                    documentVoListBean.setDownloadStatus(0);
                } else if (cause == EndCause.CANCELED) {
                    tvDownStatus.setText("未下载");
                    tvDownStatus.setTextColor(getResources().getColor(R.color.not_edit_text_color));
                    tvDownPercent.setVisibility(View.GONE);
                    documentVoListBean.setDownloadStatus(0);
                    File file = task.getFile();
                    boolean isExists = false;
                    if (file != null) {
                        isExists = true;
                    }
                    boolean isFile = isExists && file.isFile();
                    if (isExists & isFile) {
                        file.delete();
                    }
                }
                // The flag is cleared before the next head is handed to addTasksToQueue, which is
                // what lets that entry start now instead of being marked as waiting again.
                isDownloading = false;
                // This removes the head when it is the task that just ended.
                if (taskQueue.size() > 0 && taskQueue.get(0).task == task) taskQueue.remove(0);
                if (taskQueue.size() == 0) return;
                // The new head is started, or resumed from its waiting state, and its own taskEnd
                // will advance the queue again in turn.
                TasksQueueEntry nextTask = taskQueue.get(0);
                addTasksToQueue(nextTask);

            }
        });
    }

    @Override
    public void initData() {
        // initData also runs again from onActivityResult, and each run replaces mData with an
        // empty list, so the reloaded entries are not appended to the old ones.
        showProgressDialog("");
        mData = new ArrayList<>();
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        //请求网络数据
        CommonProtocol mCommonProtocol = new CommonProtocol();
        // The list request returns asynchronously, and its result arrives in onHttpSuccess or
        // onHttpError, each of which closes the progress dialog.
        mCommonProtocol.getDocumentList(this, mId);
        //设置好Pdf Word 文件存放的目录
        mFilePath = (String) Global.getData("rootPath");
        mRootFile = new File(mFilePath);
        taskQueue = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        // Only the document-list response (case 129) is handled; any other code just closes the
        // progress dialog.
        switch (what) {
            case 129:
                //获取公文列表成功
                DocumentListBean documentListBean = (DocumentListBean) msg.obj;
                DocumentListBean.DataBean data = documentListBean.getData();
                List<DocumentListBean.DataBean.DirectoryListBean> directoryList = data.getDirectoryList();
                List<DocumentListBean.DataBean.DocumentVoListBean> documentVoList = data.getDocumentVoList();
                //列表为空时显示空视图
                if (directoryList.size() == 0 && documentVoList.size() == 0) {
                    // When both lists are empty, the empty view replaces the pull-to-refresh list.
                    mClEmptyList.setVisibility(View.VISIBLE);
                    mPullRefreshLayout.setVisibility(View.GONE);
                } else {
                    mClEmptyList.setVisibility(View.GONE);
                    mPullRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Directories go in before documents, which fixes the position layout that the
                // adapter clicks and the queue entries rely on.
                mData.addAll(directoryList);
                mData.addAll(documentVoList);
                //刷新数据
                mDocumentAdapter.setDatas(mData);
                break;
        }
    }


    @Override
    public void onHttpError(int what, String error) {
        // On any request error, the dialog is closed and the server's error text is shown as a
        // toast.
        dismissProgressDialog();
        showErrorToast(error);
    }


    //初始化列表控件
    private void initPullLoadMoreRecy() {
        //设置为LinearLayoutManager布局，并设置为VERTICAL纵向滚动
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        mRecyView.setLayoutManager(mLayoutManager);
        //初始化adapter
        mDocumentAdapter = new DocumentAdapter(this, mData);
        // The layout manager is kept in a field because rowText later asks it for the row
        // currently showing a given position.
        mRecyView.setAdapter(mDocumentAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of the photo-preview request shows a message; other request codes are
        // ignored.
        switch (requestCode) {
            case PRC_PHOTO_PREVIEW:
                showToast("您拒绝了「图片预览」所需要的相关权限!");
                break;
        }
    }

    /**
     * When storage permission is already held, this opens the photo preview for imgPath without
     * saving images; otherwise it asks for the permission under PRC_PHOTO_PREVIEW.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(final String imgPath) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            BGAPhotoPreviewActivity.IntentBuilder mIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null);
            mIntentBuilder.previewPhoto(imgPath);
            startActivity(mIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * The context argument is not used; items, title and listener go to the base class's
     * showSelectionDialog, in that order.
     */
    public void showSelecterDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener listener) {
        showSelectionDialog(items, title, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //当阅读完文件,需要再次修改公文列表
        if (requestCode == 1028) {
            if (resultCode == 808) {
                //刷新公文列表视图
                initData();
            }
        }
    }

    /**
     * 计算一个百分比，输出到View
     *
     * @param progress 进度
     * @param max      最大值
     * @return 百分比
     */

    public int calcProgressToView(long progress, long max) {
        // Casting progress to float avoids integer division, so 512 of 2048 gives 0.25 * 100 = 25.
        // When max is 0, the float result is NaN (for 0/0) or Infinity, and the int cast turns
        // these into 0 and Integer.MAX_VALUE.
        return (int) ((float) progress / max * 100.0f);
    }
}
