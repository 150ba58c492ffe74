package com.norbetro.educationapp.Utils.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Utils.NetUtils;

/**
 * On a connectivity change, tells the most recently created BaseActivity whether a network is
 * available.
 */
public class NetBroadcastReceiver extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.evevt != null) {
            BaseActivity.evevt.onNetChange(NetUtils.isNetworkAvailable(context));
        }
    }

    public interface NetEvevt {
        void onNetChange(boolean netMobile);
    }
}
