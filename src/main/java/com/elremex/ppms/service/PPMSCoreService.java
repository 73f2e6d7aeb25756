package com.elremex.ppms.service;

import cn.jpush.android.service.JCommonService;

/***********
 * 用于自定义jpush推送服务
 */
public class PPMSCoreService extends JCommonService {
}
