/*
 * Sets up process-wide services when the app starts and keeps device, user and timing values in
 * static fields that other classes read and write through plain accessors. onCreate always
 * initializes the utility, refresh-layout, QR-scanning and image libraries, but runs the database,
 * crash-report, push, HTTP and screen-size setup only when the cached user's auth value is 2. It
 * then registers lifecycle callbacks that record the last activity seen and count started
 * activities, and use that count to broadcast an online-status intent. The push setup registers
 * the device, builds custom notifications and routes notification clicks to screens by their
 * extras. A server clock is seeded by setServertime and advanced by 1000 ms each second on a
 * Timer, with servertime and the timer guarded by the class lock.
 */
package com.belnedex.edu.Application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.multidex.MultiDex;

import com.belnedex.edu.LaunchActivity;
import com.belnedex.edu.Model.UserInfo;
import com.belnedex.edu.R;
import com.belnedex.edu.UMService;
import com.belnedex.edu.Ui.MainActivity;
import com.belnedex.edu.Ui.UserCenter.UserMessageActivity;
import com.belnedex.edu.Ui.UserCenter.UserNoticeActivity;
import com.belnedex.edu.Utils.Convert;
import com.belnedex.edu.Utils.PrintUtils;
import com.belnedex.edu.View.EducationRefreshLayout;
import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.Proxy;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Description：自定义Application
 */

public class EducationApplication extends Application {
    /**
     * Instance state, reached through getInstance(); nothing here changes it except its setter.
     */
    private boolean onlinestatus = true;//在线状态是true
    /**
     * Activities started but not yet stopped: onActivityStarted reads it and then increments it,
     * and onActivityStopped decrements it. A value of 0 at that check means no activity of this
     * process was started. The field is public, so outside writes change that check.
     */
    public int count;
    /**
     * Set by every lifecycle callback except onActivitySaveInstanceState, including pause, stop
     * and destroy. It therefore holds the activity of the latest event, not necessarily the
     * visible one, and keeps a strong reference to it.
     */
    private Activity topActivity = null;
    /**
     * Assigned at the start of onCreate, so getInstance() returns null before then.
     */
    private static EducationApplication mApplication;
    /**
     * Created lazily by getUserInfo() and dropped by clearUser().
     */
    private static UserInfo mUserInfo;
    private static int isUpdate = 1;
    private static String mImei = "";
    private static String deviceid = "";
    private static String osversion = "";
    private static String mobilemodel = "";
    /**
     * Starts at "1", while the other device strings start empty.
     */
    private static String loginequipment = "1";
    /**
     * Filled only by the push registration's onSuccess; stays empty before it finishes or if
     * registration fails.
     */
    private static String umengdevicetoken = "";
    private static String appversion = "";
    private static String appcode = "";
    /**
     * Both screen sizes stay 0 unless getAndroiodScreenProperty() runs, which onCreate does only
     * for auth value 2.
     */
    private static int screenWidth;
    private static int screenHeight;//屏幕高度
    private static PushAgent mPushAgent;
    /**
     * Boxed and null until setServertime; each timer tick unboxes it for the addition, so a value
     * must be seeded before the first tick.
     */
    private static Long servertime;   //服务器时间
    /**
     * The one live ticking timer, or null; replaced only under the class lock so ticks and
     * reseeding never interleave.
     */
    private static Timer severTimer;
    /**
     * A non-empty value is one of the conditions for the status "1" broadcast in
     * onActivityStarted.
     */
    private static String mTeachingid = "";   //是否在课堂

    public static String getmTeachingid() {
        return mTeachingid;
    }

    public static void setmTeachingid(String mTeachingid) {
        EducationApplication.mTeachingid = mTeachingid;
    }

    public static EducationApplication getInstance() {
        return mApplication;
    }

    public static Long getServertime() {
        return servertime;
    }

    /**
     * Holds the same class lock as startTimer and the tick task, so the new seed and the timer
     * swap look atomic to ticks. Example: with 50000 set, the old timer is cancelled, a new one is
     * started, and one second later the value reads 51000.
     */
    public static synchronized void setServertime(Long servertime) {
        EducationApplication.servertime = servertime;
        if (severTimer != null) {
            //取消之前的timer
            severTimer.cancel();
            // Cancel stops further runs and purge drops the cancelled task from the queue. Nulling
            // the field is what lets startTimer build a new timer, because it only creates one
            // when the field is null.
            severTimer.purge();
            severTimer = null;
        }
        startTimer();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can already be loaded when
        // onCreate initializes the libraries.
        MultiDex.install(this);
    }


    /**
     * Does nothing while a timer exists, so repeated calls never add a second tick and double the
     * rate.
     */
    public static synchronized void startTimer() {
        if (severTimer == null) {
            //设置一个定时器，每秒让服务器时间加一秒
            final Timer timer = new Timer();
            // Stored before scheduling so the task's identity check compares against this timer.
            severTimer = timer;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    synchronized (EducationApplication.class) {
                        // A tick from a timer that setServertime already replaced finds a
                        // different field value and skips. This keeps an old timer from advancing
                        // the newly seeded time.
                        if (severTimer == timer) {
                            servertime = servertime + 1000;
                        }
                    }
                }
            };
            // With a delay of 1000, the first tick runs one second after scheduling. A value set to
            // 10000 reads 11000 after one second. Ticks then follow at fixed 1000 ms delays, so the value
            // only tracks real elapsed time, and small lags add up.
            severTimer.schedule(task, 1000, 1000);
        }
    }

    public static int getIsUpdate() {
        return isUpdate;
    }

    public static void setIsUpdate(int isUpdate) {
        EducationApplication.isUpdate = isUpdate;
    }

    public static String getmImei() {
        return mImei;
    }

    public static void setmImei(String mImei) {
        EducationApplication.mImei = mImei;
    }

    public static String getDeviceid() {
        return deviceid;
    }

    public static void setDeviceid(String deviceid) {
        EducationApplication.deviceid = deviceid;
    }

    public static String getOsversion() {
        return osversion;
    }

    public static void setOsversion(String osversion) {
        EducationApplication.osversion = osversion;
    }

    public static String getMobilemodel() {
        return mobilemodel;
    }

    public static void setMobilemodel(String mobilemodel) {
        EducationApplication.mobilemodel = mobilemodel;
    }

    public static String getLoginequipment() {
        return loginequipment;
    }

    public static void setLoginequipment(String loginequipment) {
        EducationApplication.loginequipment = loginequipment;
    }

    public static String getUmengdevicetoken() {
        return umengdevicetoken;
    }

    public static void setUmengdevicetoken(String umengdevicetoken) {
        EducationApplication.umengdevicetoken = umengdevicetoken;
    }

    public static String getAppversion() {
        return appversion;
    }

    public static void setAppversion(String appversion) {
        EducationApplication.appversion = appversion;
    }

    public static String getAppcode() {
        return appcode;
    }

    public static void setAppcode(String appcode) {
        EducationApplication.appcode = appcode;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        EducationApplication.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        EducationApplication.screenHeight = screenHeight;
    }

    public boolean isOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(boolean onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public static PushAgent getmPushAgent() {
        return mPushAgent;
    }

    public static void setmPushAgent(PushAgent mPushAgent) {
        EducationApplication.mPushAgent = mPushAgent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance() already works in any code reached from the
        // initialization calls below.
        mApplication = this;
        //Utils初始化
        Utils.init(this);
        com.belnedex.edu.Utils.Utils.init(this);
        //刷新界面初始化
        initRefreshViewLayout();
        ZXingLibrary.initDisplayOpinion(this);
        //fresco初始化图片加载控件
        Fresco.initialize(this);
        // getUserInfo() never returns null, so this reads the auth value of the cached user or of
        // a freshly created one.
        if (getUserInfo().getUSER_AUTH() == 2) {
            //数据库初始化
            initRealm();
            //全局异常监听
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            //友盟初始化
            initUmeng();
            //ok3网络请求框架初始化
            initOkGo();
            //获取屏幕信息,留以后使用
            getAndroiodScreenProperty();
        }
        // These callbacks fire for every activity in this process from now on, updating
        // topActivity and count.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                topActivity = activity;
                // The names are matched with endsWith on the full class name, so any package
                // counts. Example: with count 0 and a teaching id set, starting a class whose name
                // ends in OnCourseActivity sends status "1". A second activity starting while the
                // first is still started sees count 1 and sends nothing.
                if (count == 0 && (activity.getClass().getName().endsWith("OnCourseActivity")
                        || activity.getClass().getName().endsWith("CourseBaseActivity"))
                        && !TextUtils.isEmpty(getmTeachingid())) {
                    Intent intent = new Intent();
                    intent.setAction("com.belnedex.edu.onlinestatus");
                    intent.putExtra("status", "1");
                    // The intent names an explicit component in the "com.norbetro.educationapp"
                    // package, so it reaches only that package's receiver, if one is installed.
                    ComponentName component = new ComponentName("com.norbetro.educationapp", "com.belnedex.edu.MyOnCourseLineReceiver");
                    intent.setComponent(component);
                    sendBroadcast(intent);
                }
                // Incremented after the check, so the check sees the count from before this
                // activity.
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                topActivity = activity;
                PrintUtils.Out("onActivityStopped===" + activity.getClass().getName());
                // Only decrements; going back to 0 sends no broadcast.
                count--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                topActivity = activity;
                // Status "2" is sent for names ending in OnCourseActivity alone, without the count
                // or teaching-id conditions used for status "1", and it targets the same
                // component.
                if (activity.getClass().getName().endsWith("OnCourseActivity")) {
                    Intent intent = new Intent();
                    intent.setAction("com.belnedex.edu.onlinestatus");
                    intent.putExtra("status", "2");
                    ComponentName component = new ComponentName("com.norbetro.educationapp", "com.belnedex.edu.MyOnCourseLineReceiver");
                    intent.setComponent(component);
                    sendBroadcast(intent);
                }
            }
        });
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public void setTopActivity(Activity topActivity) {
        this.topActivity = topActivity;
    }

    //初始化友盟
    public void initUmeng() {
        UMService.initUmeng(this);
        //注册推送服务
        mPushAgent = PushAgent.getInstance(this);
        // Registration completes asynchronously. On success the token is stored and, when a user
        // id exists, that id is bound as the push alias. Failure is ignored, so the token stays
        // empty.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                setUmengdevicetoken(deviceToken);
                if (!TextUtils.isEmpty(getUserInfo().getUSER_ID())) {
                    // The result of binding the alias is only logged through PrintUtils.E; nothing
                    // is retried.
                    mPushAgent.setAlias(getUserInfo().getUSER_ID(), "whosyourdaddy", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            PrintUtils.E(message);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder id 1 gets the push_dialog layout with title, text and large icon;
                // every other id uses the handler's default notification.
                switch (msg.builder_id) {
                    case 1:
                        //自定义布局的通知
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.push_dialog);
                        myNotificationView.setTextViewText(R.id.notification_title1, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text1, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon1, getLargeIcon(context, msg));
                        builder.setContent(myNotificationView);
                        Notification mNotification = builder.build();
                        // The RemoteViews is also assigned to contentView directly after build(),
                        // in addition to setContent.
                        mNotification.contentView = myNotificationView;
                        return mNotification;
                    default:
                        return super.getNotification(context, msg);
                }
            }
        };
        //自定义消息的点击处理：用来处理自定义通知栏中的消息被点击时的事件
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                //程序集合
                if (getUserInfo() != null && getUserInfo().getUSER_ID() != null && !TextUtils.isEmpty(getUserInfo().getUSER_ID())) {
                    String jid = msg.extra.get("jid");
                    // The "jid" extra is parsed by Convert.fromJson into a List and copied into a
                    // set. The click is routed by type only if that set contains the current user
                    // id and isRun reports the app running.
                    HashSet<String> jidlist = new HashSet<>(Convert.fromJson(jid, List.class));
                    if (jidlist.contains(getUserInfo().getUSER_ID()) && isRun(getApplicationContext())) {
                        //程序在运行且不在前台时按消息类型跳转，在前台时什么都不做
                        if (!isTopActivity(getApplicationContext())) {
                            // For type 0, coursetype values 1 to 5 pick tabs 1, 3, 2, 6 and 5. Any
                            // other coursetype still opens MainActivity, without a whichtab extra.
                            // Every route here adds the pushState extra.
                            if ("0".equals(msg.extra.get("type"))) {
                                //根据课程类型选择tab
                                try {
                                    String coursetype = msg.extra.get("coursetype");
                                    Intent intent = new Intent();
                                    if ("1".equals(coursetype)) {
                                        intent.putExtra("whichtab", "1");
                                    } else if ("2".equals(coursetype)) {
                                        intent.putExtra("whichtab", "3");
                                    } else if ("3".equals(coursetype)) {
                                        intent.putExtra("whichtab", "2");
                                    } else if ("4".equals(coursetype)) {
                                        intent.putExtra("whichtab", "6");
                                    } else if ("5".equals(coursetype)) {
                                        intent.putExtra("whichtab", "5");
                                    }
                                    intent.putExtra("pushState", "pushState");
                                    // Needed because the activity is started from the application
                                    // context, not from an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    //Intent意图异常
                                }
                            } else if ("1".equals(msg.extra.get("type"))) {
                                //我的消息
                                try {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("pushState", "pushState");
                                    intent.setClass(getApplicationContext(), UserMessageActivity.class);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    //Intent意图异常
                                }
                            } else if ("2".equals(msg.extra.get("type"))) {
                                //根据课程类型选择tab
                                String coursetype = msg.extra.get("coursetype");
                                // Type 2 uses the same coursetype-to-tab mapping as type 0. An
                                // unmatched coursetype here starts nothing, unlike type 0.
                                if ("1".equals(coursetype)) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.putExtra("whichtab", "1");
                                        intent.putExtra("pushState", "pushState");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        //Intent意图异常
                                    }
                                } else if ("2".equals(coursetype)) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.putExtra("whichtab", "3");
                                        intent.putExtra("pushState", "pushState");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        //Intent意图异常
                                    }
                                } else if ("3".equals(coursetype)) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.putExtra("whichtab", "2");
                                        intent.putExtra("pushState", "pushState");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        //Intent意图异常
                                    }
                                } else if ("4".equals(coursetype)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("whichtab", "6");
                                    intent.putExtra("pushState", "pushState");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                } else if ("5".equals(coursetype)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("whichtab", "5");
                                    intent.putExtra("pushState", "pushState");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                }
                            } else if ("3".equals(msg.extra.get("type"))) {
                                //系统消息
                                try {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("pushState", "pushState");
                                    intent.setClass(getApplicationContext(), UserNoticeActivity.class);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    //Intent意图异常
                                }
                            } else if ("4".equals(msg.extra.get("type"))) {
                                // Types 4 and 5 both open MainActivity on tab 4; a type outside 0
                                // to 5 starts nothing.
                                try {
                                    Intent intent = new Intent();
                                    intent.putExtra("whichtab", "4");
                                    intent.putExtra("pushState", "pushState");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    //Intent意图异常
                                }
                            } else if ("5".equals(msg.extra.get("type"))) {
                                try {
                                    Intent intent = new Intent();
                                    intent.putExtra("whichtab", "4");
                                    intent.putExtra("pushState", "pushState");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClass(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    //Intent意图异常
                                }
                            }
                        }
                    } else {
                        //用户不在集合中或程序未运行时跳转到启动界面
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(getApplicationContext(), LaunchActivity.class);
                        startActivity(intent);
                    }
                } else {
                    //如果未登录的话走这个
                    //跳转到启动界面
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(getApplicationContext(), LaunchActivity.class);
                    startActivity(intent);
                }
            }
        };
        //设置自定义的消息处理和点击处理
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        //通知免打扰间隔60秒
        mPushAgent.setMuteDurationSeconds(60);
        //最多显示3条通知
        mPushAgent.setDisplayNotificationNumber(3);
        //应用在前台时也显示通知
        mPushAgent.setNotificaitonOnForeground(true);
    }

    //刷新界面初始化
    public void initRefreshViewLayout() {
        EducationRefreshLayout.init();
    }

    //销毁用户信息
    public static void clearUser() {
        mUserInfo = null;
    }

    //获取用户信息
    public static UserInfo getUserInfo() {
        //如果用户信息为空就初始化个新的
        if (mUserInfo == null) {
            // After clearUser() the next call returns a new, empty UserInfo rather than null, so
            // callers never need a null check.
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    //初始化数据库
    public void initRealm() {
        // Realm.init must precede building the configuration. Schema version 1 with
        // deleteRealmIfMigrationNeeded means a schema change without a migration discards stored
        // data instead of failing.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
    }

    //初始化网络请求框架
    public void initOkGo() {
        //初始化网络请求框架，必须首先执行初始化
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        Dispatcher dispatcher = new Dispatcher();
        // At most 64 calls run at once and 8 per host; further calls wait in the dispatcher's
        // queue.
        dispatcher.setMaxRequests(64);
        dispatcher.setMaxRequestsPerHost(8);
        /* 设置读的超时时间 */
        okHttpClientBuilder.readTimeout(1200000L, TimeUnit.MILLISECONDS);
        /* 设置写的超时时间 */
        okHttpClientBuilder.writeTimeout(1200000L, TimeUnit.MILLISECONDS);
        /* 设置链接超时时间 */
        okHttpClientBuilder.connectTimeout(1200000L, TimeUnit.MILLISECONDS);
        /* 不使用代理 */
        okHttpClientBuilder.proxy(Proxy.NO_PROXY);
        /* 设置分发器 */
        okHttpClientBuilder.dispatcher(dispatcher);
        // OkGo uses the client built here. A retry count of 0 means OkGo never re-sends a failed
        // request.
        OkGo.getInstance().init(this)
                .setOkHttpClient(okHttpClientBuilder.build())
                .setRetryCount(0);
    }

    //获取设备的屏幕长和宽
    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the default display; only widthPixels and heightPixels are stored in the
        // static fields.
        wm.getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度（像素）
        int width = dm.widthPixels;
        // 屏幕高度（像素）
        int height = dm.heightPixels;
        // 屏幕密度（0.75 / 1.0 / 1.5）
        float density = dm.density;
        // 屏幕密度dpi（120 / 160 / 240）
        int densityDpi = dm.densityDpi;
        //设置长和宽
        setScreenWidth(width);
        setScreenHeight(height);
    }

    /**
     * 判断程序是否在运行
     */
    public boolean isRun(Context context) {
        boolean isAppRunning = false;
        String MY_PKG_NAME = "com.belnedex.edu";
        ActivityManager am = (ActivityManager) (context
                .getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(MY_PKG_NAME) || info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                isAppRunning = true;
                // find it, break
                Log.i("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        Log.i("ActivityService isRun()", "com.ad 程序   ...isAppRunning......" + isAppRunning);
        return isAppRunning;
    }

    /**
     * Looks only at the first entry from getRunningTasks(1) and checks whether its top activity
     * belongs to this package; an empty list gives false.
     */
    private boolean isTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list.size() > 0) {
            return "com.belnedex.edu".equals(list.get(0).topActivity.getPackageName());
        }
        return false;
    }
}
