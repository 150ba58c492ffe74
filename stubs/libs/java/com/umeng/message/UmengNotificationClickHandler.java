// Stand-in for Umeng push (com.umeng.message.UmengNotificationClickHandler): acts on a tapped push
// notification. Every message here is a custom action, handed to dealWithCustomAction.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public UmengNotificationClickHandler() {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
