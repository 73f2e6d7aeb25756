package com.elremex.ppms.bean;

import com.liulishuo.okdownload.DownloadTask;

/**
 * 用于UI显示
 */
public class TasksQueueEntry  {
    /**
     * Public fields with no accessors. task and position are set and read directly. No row view is
     * kept, as rows are reused for other documents.
     */
    public DownloadTask task;
    public int position;
}
