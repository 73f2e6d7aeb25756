package com.elremex.ppms.bean;

import android.view.View;

import com.liulishuo.okdownload.DownloadTask;

/**
 * 用于UI显示
 */
public class TasksQueueEntry  {
    /**
     * Public fields with no accessors. itemView, task and position are set and read directly.
     */
    public View itemView;
    public DownloadTask task;
    public int position;
}
