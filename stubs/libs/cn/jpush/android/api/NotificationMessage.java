// Plain stand-in for the JPush client's NotificationMessage, written from this app's calls (it reads no field).
package cn.jpush.android.api;

public class NotificationMessage {
}
