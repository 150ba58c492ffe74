package com.norbetro.educationapp.View;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down from the given number of milliseconds once a second, handing the time left to the
 * listener as "HH:mm:ss" on each tick, and calls onFinish when it reaches zero.
 */
public class EducationCountDown extends CountDownTimer {

    private CountDownListener listener;

    public EducationCountDown(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        listener.onTick(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }

    public interface CountDownListener {
        void onTick(String time);

        void onFinish();
    }
}
