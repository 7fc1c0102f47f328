// Stand-in for com.igexin.sdk.message.GTCmdMessage (个推 push SDK): a command result; the app reads
// nothing from it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
