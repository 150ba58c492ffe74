/*
 * Sends app-wide requests through BasePresenter.requestGet: it fetches the server time into
 * EducationApplication, reports online status and equipment info, and checks for a version update.
 * Each call passes an EducationResp callback and a name string as the third argument. Only
 * getServerTime and updateVersion read the reply; the other two ignore both success and error.
 */
package com.norbetro.educationapp.Presenter;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.ILaunchView;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.CommonVersionResp;
import com.norbetro.educationapp.Utils.Convert;

public class CommonPresenter extends BasePresenter {
    private ILaunchView mView;

    /**
     * Leaves mView null. getServerTime (on a non-200 code) and updateVersion call the view, so
     * they need the one-argument constructor.
     */
    public CommonPresenter() {

    }

    public CommonPresenter(ILaunchView mView) {
        this.mView = mView;
    }

    public void getServerTime() {
        requestGet(CourseApi.currentTime(), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp commonResp = Convert.fromJson(result, CommonResp.class);
                if (commonResp != null) {
                    if (commonResp.getCode() == 200) {
                        try {
                            // If this conversion throws, the empty catch swallows the exception
                            // and the stored server time is left as it was.
                            EducationApplication.setServertime(Long.valueOf(commonResp.getData()));
                        } catch (Exception e) {

                        }
                    } else {
                        // Any non-200 code, not only 401, sends the user to login. A null parse
                        // does nothing.
                        mView.goLogin();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        }, "getServerTime");
    }

    public void saveOnlineStatus(String id) {
        requestGet(CommonApi.saveOnlineStatus(id), new EducationResp() {
            @Override
            public void onResp(String result) {

            }

            @Override
            public void onError(Throwable ex) {

            }
        }, "saveOnlineStatus");
    }

    public void updateEquipment() {
        requestGet(CommonApi.saveEquipment(), new EducationResp() {
            @Override
            public void onResp(String result) {

            }

            @Override
            public void onError(Throwable ex) {

            }
        }, "updateEquipment");
    }

    public void updateVersion() {
        requestGet(CommonApi.versionupdate(), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonVersionResp commonResp = Convert.fromJson(result, CommonVersionResp.class);
                if (commonResp != null) {
                    // A null parse and a non-200 code both end in versionFailed. A network error
                    // goes to onError, which reports neither outcome.
                    if (commonResp.getCode() != 200) {
                        mView.versionFailed();
                    } else {
                        mView.versionSuccess(commonResp);
                    }
                } else {
                    mView.versionFailed();
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        }, "updateEquipment");
    }
}
