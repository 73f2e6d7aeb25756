/*
 * Groups the screen types under BaseProtocol's HTTP callback contract without adding members.
 */
package com.elremex.ppms.common.base;

import com.elremex.ppms.common.protocol.BaseProtocol;

public interface BaseView extends BaseProtocol.HttpCallback {

}
