// Stand-in for com.igexin.sdk.message.GTNotificationMessage (个推 push SDK): a notification event; the
// app reads nothing from it.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
