// Stand-in for Umeng push (com.umeng.message.PushAgent): no push service is reached. register()
// hands back a device token kept for this install; deliverMessage() and clickNotification() are
// how a message reaches the handlers the app set, as the push service would.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler mClickHandler = new UmengNotificationClickHandler();
    private int mDisplayNumber;
    private int mNextId;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Answers on the main thread with this install's device token (made once, then kept). */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        mMain.post(() -> {
            if (callback != null) callback.onSuccess(deviceToken);
        });
    }

    public void setAlias(final String alias, String type, final UTrack.ICallBack callback) {
        mMain.post(() -> {
            if (callback != null) callback.onMessage(true, "alias " + alias + " set");
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    /** Notifications are posted as messages are delivered; there is no quiet interval. */
    public void setMuteDurationSeconds(int seconds) {
    }

    public void setDisplayNotificationNumber(int number) {
        mDisplayNumber = number;
    }

    /** Delivered messages are always shown, in the foreground too. */
    public void setNotificaitonOnForeground(boolean show) {
    }

    /** A message arrives: the message handler builds its notification, which is posted. */
    public Notification deliverMessage(UMessage msg) {
        Notification notification = mMessageHandler.getNotification(mContext, msg);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            int slots = mDisplayNumber > 0 ? mDisplayNumber : Integer.MAX_VALUE;
            manager.notify(mNextId++ % slots, notification);
        }
        return notification;
    }

    /** The user taps a message's notification: the click handler acts on it. */
    public void clickNotification(UMessage msg) {
        mClickHandler.dealWithCustomAction(mContext, msg);
    }
}
