/*
 * Event holding one package-private int, updata, that defaults to 0.
 */
package com.elremex.ppms.bean;

public class WorkUpdataEvent {

    int updata;

}
