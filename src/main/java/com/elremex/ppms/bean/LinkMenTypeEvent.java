/*
 * Serializable set of four byte tag filters, each starting at 0.
 */
package com.elremex.ppms.bean;

import java.io.Serializable;

public class LinkMenTypeEvent implements Serializable {
    public byte tagType = 0;//类型
    public byte tagLevel = 0;//级别
    public byte tagStatus = 0;//状态
    public byte tagHr = 0;//Hr
}
