/*
 * Application subclass that holds process-wide static state: the current user, device and app
 * identifiers, screen size, the current teaching id and a locally ticking server clock. onCreate
 * initialises the utility, refresh, QR and image libraries and registers a connectivity receiver.
 * Only when the stored user's USER_AUTH is 2 does it also set up Realm, crash reporting, Umeng
 * push, the shared OkHttp client and the screen size. Activity lifecycle callbacks track the last
 * activity seen and a started-activity count, and they send explicit online-status broadcasts
 * around the course screens. Push clicks are routed to screens from the push's extra fields, using
 * the same package checks that isRun and isTopActivity perform.
 */
package com.norbetro.educationapp.Application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.multidex.MultiDex;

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
import com.norbetro.educationapp.LaunchActivity;
import com.norbetro.educationapp.Model.UserInfo;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.BroadcastReceiver.NetBroadcastReceiver;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserMessageActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserNoticeActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class EducationApplication extends Application {

    private static UserInfo mUserInfo;
    /**
     * Timer that currently advances servertime; replaced on every setServertime call and compared
     * by identity in the tick task to ignore ticks from a cancelled timer.
     */
    private static Timer severTimer;
    /**
     * Server time in milliseconds: each one-second tick adds 1000, so a value of 1000000 reads
     * 1003000 three ticks later.
     */
    private static Long servertime;
    /**
     * Empty means no teaching session; onActivityStarted sends the online broadcast only when this
     * is non-empty.
     */
    private static String mTeachingid = "";
    private static EducationApplication mApplication;

    private static int screenWidth;
    private static int screenHeight;
    private static String mImei = "";
    private static String deviceid="";
    private static String osversion="";
    private static String mobilemodel="";
    private static String loginequipment ="1";
    private static String umengdevicetoken="";//友盟推送的token ，用来推送
    private static String appversion="";  //应用版本
    private static String appcode="";    //应用版本号
    private static int isUpdate = 1;

    /**
     * Number of activities that are started and not yet stopped. It is incremented in
     * onActivityStarted after the check and decremented in onActivityStopped, so 0 at that check
     * means the app is coming back to the foreground.
     */
    public int count;
    private boolean onlinestatus = true;
    /**
     * Overwritten by every lifecycle callback except onActivitySaveInstanceState, so it holds the
     * activity that got the latest callback, even if that activity has just been stopped or
     * destroyed.
     */
    private Activity topActivity = null;

    public static EducationApplication getInstance() {
        return mApplication;
    }

    public static synchronized Long getServertime(){return servertime;};
    /**
     * Setting a new time cancels and drops the running timer before starting a fresh one, so the
     * new value gets a full second before its first tick and only one timer ever adds to it.
     */
    public static synchronized void setServertime(Long servertime) {
        EducationApplication.servertime = servertime;
        if (severTimer!=null){
            severTimer.cancel();
            severTimer.purge();
            severTimer = null;
        }
        startTimer();
    }

    public static String getmTeachingid() {
        return mTeachingid;
    }

    public static void setmTeachingid(String mTeachingid) {
        EducationApplication.mTeachingid = mTeachingid;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by any later code.
        MultiDex.install(this);
    }

    /**
     * Creates a timer only when none exists, so repeated calls do not stack extra ticks.
     */
    public static synchronized void startTimer(){
        if (severTimer==null){
            final Timer timer = new Timer();
            severTimer = timer;
            severTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (EducationApplication.class) {
                        // A cancelled timer's task can already be running when setServertime swaps
                        // timers; the identity check under the class lock makes that stale tick
                        // add nothing.
                        if (severTimer == timer) {
                            servertime+=1000;
                        }
                    }
                }
            },1000,1000);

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

    public Activity getTopActivity() {
        return topActivity;
    }

    public void setTopActivity(Activity topActivity) {
        this.topActivity = topActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for any code reached during the rest of onCreate.
        mApplication = this;
        Utils.init(this);
        // Initialises both the blankj utility library and the app's own Utils class.
        com.norbetro.educationapp.Utils.Utils.init(this);
        initRefreshViewLayout();
        ZXingLibrary.initDisplayOpinion(this);
        Fresco.initialize(this);
        // Connectivity changes reach only receivers registered at run time (Android 7 and later).
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The extra setup runs only for USER_AUTH 2; getUserInfo creates an empty UserInfo when
        // none is stored, so this call never sees null.
        if (getUserInfo().getUSER_AUTH() == 2) {
            initRealm();
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            initUmeng();
            initOkGo();
            getAndroiodScreenProperty();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                topActivity = activity;
                // The check uses count before the increment below, so the broadcast is sent only
                // when a course screen is the first activity started from the background and a
                // teaching id is set. Matching uses the class-name suffix, so any activity whose
                // name ends that way qualifies.
                if (count == 0 && (activity.getClass().getName().endsWith("OnCourseActivity") || activity.getClass().getName().endsWith("CourseBaseActivity")) && !TextUtils.isEmpty(getmTeachingid())){
                    final Intent intent = new Intent();
                    intent.setAction("com.norbetro.educationapp.onlinestatus");
                    intent.putExtra("status", "1");
                    // The explicit component delivers the broadcast straight to that receiver
                    // class in this package.
                    intent.setComponent(new ComponentName("com.norbetro.educationapp", "com.norbetro.educationapp.MyOnCourseLineReceiver"));
                    sendBroadcast(intent);
                }
                count ++;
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
			    PrintUtils.Out("onActivityStopped==="+activity.getClass().getName());
                count --;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                topActivity = activity;
                // Status "2" goes out whenever an activity ending in OnCourseActivity is
                // destroyed, whatever the count or the teaching id.
                if (activity.getClass().getName().endsWith("OnCourseActivity")){
                    final Intent intent = new Intent();
                    intent.setAction("com.norbetro.educationapp.onlinestatus");
                    intent.putExtra("status", "2");
                    intent.setComponent(new ComponentName("com.norbetro.educationapp", "com.norbetro.educationapp.MyOnCourseLineReceiver"));
                    sendBroadcast(intent);
                }
            }
        });
    }

    public void initRefreshViewLayout() {
        EducationRefreshLayout.init();
    }

    /**
     * The next getUserInfo call returns a new, empty UserInfo.
     */
    public static void clearUser() {
        mUserInfo = null;
    }

    /**
     * Lazily creates the user object, so callers always get a non-null value; the creation is not
     * synchronized.
     */
    public static UserInfo getUserInfo() {
        if (null == mUserInfo) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    /**
     * Umeng push: registers the device (the token goes into the register and equipment calls and
     * the user id is bound as alias), shows builder_id 1 messages with the push_dialog layout, and
     * routes a tapped notification. A logged-in user named in the push's "jid" list, with the app
     * running in the background, goes to the screen for the push "type"; with the app in front
     * nothing opens; otherwise LaunchActivity starts.
     */
    public void initUmeng() {
        UMService.initUmeng(this);
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                setUmengdevicetoken(deviceToken);
                // The alias is bound only if a user id is already present when registration
                // succeeds.
                if (!TextUtils.isEmpty(getUserInfo().getUSER_ID())) {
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
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder_id 1 gets the custom push_dialog layout; every other message uses
                // the push SDK's default notification.
                if (msg.builder_id == 1) {
                    RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.push_dialog);
                    view.setTextViewText(R.id.notification_title1, msg.title);
                    view.setTextViewText(R.id.notification_text1, msg.text);
                    view.setImageViewBitmap(R.id.notification_large_icon1, getLargeIcon(context, msg));
                    Notification notification = new Notification.Builder(context).setContent(view).build();
                    // The content view is assigned on the built notification as well as through
                    // setContent.
                    notification.contentView = view;
                    return notification;
                }
                return super.getNotification(context, msg);
            }
        });
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String userId = getUserInfo().getUSER_ID();
                // The "jid" extra is parsed only for a logged-in user; without a user id, jid
                // stays null and the click opens LaunchActivity.
                List jid = TextUtils.isEmpty(userId) ? null : Convert.fromJson(msg.extra.get("jid"), List.class);
                // LaunchActivity is chosen when there is no list, the user is not in it, or isRun
                // finds no task of this package.
                if (jid == null || !jid.contains(userId) || !isRun(getApplicationContext())) {
                    intent.setClass(getApplicationContext(), LaunchActivity.class);
                } else if (isTopActivity(getApplicationContext())) {
                    return;
                } else {
                    String type = msg.extra.get("type");
                    // coursetype 1..5 to the study tab: 1→1, 2→3, 3→2, 4→6, 5→5.
                    String tab = pushTab(msg.extra.get("coursetype"));
                    if ("1".equals(type)) {
                        intent.setClass(getApplicationContext(), UserMessageActivity.class);
                    } else if ("3".equals(type)) {
                        intent.setClass(getApplicationContext(), UserNoticeActivity.class);
                    } else if ("0".equals(type) || ("2".equals(type) && tab != null)) {
                        if (tab != null) {
                            intent.putExtra("whichtab", tab);
                        }
                        intent.setClass(getApplicationContext(), MainActivity.class);
                    } else if ("4".equals(type) || "5".equals(type)) {
                        // Types "4" and "5" always open MainActivity on tab "4", ignoring
                        // coursetype.
                        intent.putExtra("whichtab", "4");
                        intent.setClass(getApplicationContext(), MainActivity.class);
                    } else {
                        return;
                    }
                    // Only screens reached through this branch get the pushState extra; the
                    // LaunchActivity path does not.
                    intent.putExtra("pushState", "pushState");
                }
                // Starting from the application context depends on the FLAG_ACTIVITY_NEW_TASK
                // added above; any exception from the start is caught and ignored.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // Sets the push SDK's mute duration to 60 seconds, caps the displayed notifications at 3,
        // and allows notifications while the app is in the foreground.
        mPushAgent.setMuteDurationSeconds(60);
        mPushAgent.setDisplayNotificationNumber(3);
        mPushAgent.setNotificaitonOnForeground(true);
    }

    /**
     * Returns null for any other value, including null, because the string literal is always the
     * receiver of equals.
     */
    private static String pushTab(String coursetype) {
        if ("1".equals(coursetype) || "5".equals(coursetype)) {
            return coursetype;
        } else if ("2".equals(coursetype)) {
            return "3";
        } else if ("3".equals(coursetype)) {
            return "2";
        } else if ("4".equals(coursetype)) {
            return "6";
        }
        return null;
    }

    public void initRealm() {
        // Realm.init must run before the configuration is built and set as the default.
        Realm.init(this);

        //创建RealmConfiguration对象，配置Realm
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();

        // With deleteRealmIfMigrationNeeded, a schema change deletes the local database instead of
        // migrating it, so stored data is lost on such a change.
        Realm.setDefaultConfiguration(realmConfig);
    }

    /**
     * Builds the one OkHttp client that OkGo uses for every request: at most 64 concurrent
     * requests and 8 per host, read, write and connect timeouts of 1200000 ms (20 minutes), no
     * proxy even if the system sets one, and a retry count of 0 so OkGo does not retry failed
     * requests.
     */
    public void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(64);
        dispatcher.setMaxRequestsPerHost(8);


        builder.readTimeout(1200000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(1200000,TimeUnit.MILLISECONDS);
        builder.connectTimeout(1200000,TimeUnit.MILLISECONDS);
        builder.proxy(Proxy.NO_PROXY);
        builder.dispatcher(dispatcher);
        OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setRetryCount(0);     //全局参数设置
    }

    /**
     * Reads the default display's metrics and stores the pixel width and height in the static
     * fields; the density values are read but not stored.
     */
    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        int height = dm.heightPixels; // 屏幕高度（像素）
        float density = dm.density; // 屏幕密度
        int densityDpi = dm.densityDpi; // 屏幕密度dpi
        setScreenWidth(width);
        setScreenHeight(height);
    }



    /**
     * 判断app是否在运行的任务中
     *
     */
    public  boolean isRun(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isAppRunning = false;
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals("com.norbetro.educationapp") || info.baseActivity.getPackageName().equals("com.norbetro.educationapp")) {
                isAppRunning = true;
                Log.i("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        Log.i("ActivityService isRun()", "com.ad 程序   ...isAppRunning......" + isAppRunning);

        return isAppRunning;
    }



    /**
     * Looks only at the most recent task and returns true when its top activity belongs to this
     * package; an empty task list gives false.
     */
    private boolean isTopActivity(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if(runningTaskInfos.size() > 0){
            if("com.norbetro.educationapp".equals(runningTaskInfos.get(0).topActivity.getPackageName())){
                return true;
            }
        }
        return false;
    }

}
