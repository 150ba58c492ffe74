/*
 * Loads option lists for a selection screen: provinces, cities, schools, subjects, categories and
 * specialities. getProvinceList and getSubjectList take no argument, and the other four take an
 * id. Every method follows one pattern: show progress, call requestGet with a CommonApi URL, hide
 * progress on reply or error, parse a RegionResp, then either hand it to ISelectView.getSelectData
 * or show a message. Because every list arrives through the same getSelectData callback, the view
 * must track which list it asked for; this class adds no marker to the reply.
 */
package com.norbetro.educationapp.Presenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.infoResp.RegionResp;
import com.norbetro.educationapp.Ui.Select.ISelectView;
import com.norbetro.educationapp.Utils.Convert;

public class SelectPresenter extends BasePresenter {
    private ISelectView mView;

    public SelectPresenter(ISelectView mView) {
        this.mView = mView;
    }

    /**
     * Takes no argument, like getSubjectList; the other four methods need an id.
     */
    public void getProvinceList() {
        mView.showProgress();
        requestGet(CommonApi.getProvinceList(), new EducationResp() {
            @Override
            public void onResp(String result) {
                // Progress is hidden first, so it ends whichever branch follows.
                mView.hideProgress();
                RegionResp regionResp = Convert.fromJson(result, RegionResp.class);
                if (regionResp != null) {
                    // Only 200 counts as success. There is no 401 branch as in SearchPresenter, so
                    // an expired login shows the server message instead of calling goLogin; for
                    // example, code 401 with msg set shows that msg.
                    if (regionResp.getCode() != 200) {
                        mView.showMsg(regionResp.getMsg());
                    } else {
                        mView.getSelectData(regionResp);
                    }
                } else {
                    // fromJson returned null, so a fixed internal-server-error text is shown.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Errors only hide progress, so the view gets no message and no data.
                mView.hideProgress();
            }
        }, mView);
    }


    /**
     * id is passed unchanged to CommonApi.getCityList. Nothing here checks it for null or empty.
     */
    public void getCityList(String id) {
        mView.showProgress();
        requestGet(CommonApi.getCityList(id), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                RegionResp regionResp = Convert.fromJson(result, RegionResp.class);
                if (regionResp != null) {
                    if (regionResp.getCode() != 200) {
                        mView.showMsg(regionResp.getMsg());
                    } else {
                        mView.getSelectData(regionResp);
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        }, mView);
    }

    public void getSchoolList(String id) {
        mView.showProgress();
        requestGet(CommonApi.getSchoolList(id), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                RegionResp regionResp = Convert.fromJson(result, RegionResp.class);
                if (regionResp != null) {
                    if (regionResp.getCode() != 200) {
                        mView.showMsg(regionResp.getMsg());
                    } else {
                        mView.getSelectData(regionResp);
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        }, mView);
    }


    public void getSubjectList() {
        mView.showProgress();
        requestGet(CommonApi.getSubjectList(), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                RegionResp regionResp = Convert.fromJson(result, RegionResp.class);
                if (regionResp != null) {
                    if (regionResp.getCode() != 200) {
                        mView.showMsg(regionResp.getMsg());
                    } else {
                        mView.getSelectData(regionResp);
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * Same flow as getCityList. The result is still a RegionResp even though categories are not
     * regions, so the view reads every list through one type.
     */
    public void getCateList(String id) {
        mView.showProgress();
        requestGet(CommonApi.getCateList(id), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                RegionResp regionResp = Convert.fromJson(result, RegionResp.class);
                if (regionResp != null) {
                    if (regionResp.getCode() != 200) {
                        mView.showMsg(regionResp.getMsg());
                    } else {
                        mView.getSelectData(regionResp);
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * Same flow again. The parsed type and callback are identical, so if the view expects a
     * different list than the one that arrives, nothing here signals it.
     */
    public void getSpecilityList(String id) {
        mView.showProgress();
        requestGet(CommonApi.getSpecilityList(id), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                RegionResp regionResp = Convert.fromJson(result, RegionResp.class);
                if (regionResp != null) {
                    if (regionResp.getCode() != 200) {
                        mView.showMsg(regionResp.getMsg());
                    } else {
                        mView.getSelectData(regionResp);
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.hideProgress();
            }
        }, mView);
    }

}
