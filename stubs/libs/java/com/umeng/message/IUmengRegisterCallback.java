// Stand-in for Umeng push (com.umeng.message.IUmengRegisterCallback): result of registering the
// device for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
