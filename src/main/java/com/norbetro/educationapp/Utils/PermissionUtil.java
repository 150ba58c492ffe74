/*
 * Checks Android runtime permissions on API 23 and later and, when a needed one is missing, asks
 * the system for it from a Fragment or an Activity. Each public check method reads the grant state
 * through the application context from EducationApplication.getInstance(). On a miss it calls its
 * private request method, which builds the permission array and tags it with a request code, and
 * then returns false. The caller must receive the answer in onRequestPermissionsResult, match the
 * request code and pass the grant array to isPermissionsGranted. Below API 23 every check returns
 * true and checkPermission returns an empty list.
 */
package com.norbetro.educationapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norbetro.educationapp.Application.EducationApplication;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Describe:权限管理类
 */
public class PermissionUtil {

    /**
     * Request codes travel with each request and come back in onRequestPermissionsResult, so the
     * receiver can tell which request is being answered.
     */
    public static final int PERMISSION_ALL_REQUEST_CODE = 1000;

    /**
     * Sent with the storage-plus-camera request by both requestPhotoPermission overloads.
     */
    public static final int PERMISSION_SCAN_REQUEST_CODE = 1001;

    public static final int PERMISSION_MAP_REQUEST_CODE = 1002;

    public static final int PERMISSION_FILE_REQUEST_CODE = 1003;

    /**
     * Unlike the constants around them, this field and the next are mutable statics, so code
     * elsewhere can reassign them.
     */
    public static int LINKMAN_PERMISSION_REQUEST_CODE = 1004;

    public static int CALL_PERMISSION_REQUEST_CODE = 1005;

    public static final int PERMISSION_LOCATION_REQUEST_CODE = 1004;

    /**
     * API 23 is the first level with runtime permission prompts, so below it every check here
     * treats permissions as granted.
     */
    public static boolean checkSDK() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Reports, without requesting, which of storage write, camera, fine location and phone state
     * are not granted, in that order. For example, with only camera granted the result is
     * [WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, READ_PHONE_STATE]. The list is empty when all
     * four are granted.
     */
    public static List<String> checkPermission() {
        List needRequestPermissionList = new ArrayList();
        if (checkSDK()) {
            int writePermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), WRITE_EXTERNAL_STORAGE);
            int cameraPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), CAMERA);
            int locationPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), ACCESS_FINE_LOCATION);
            int callPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), READ_PHONE_STATE);
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(WRITE_EXTERNAL_STORAGE);
            }
            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(CAMERA);
            }
            if (locationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(ACCESS_FINE_LOCATION);
            }
            if (callPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(READ_PHONE_STATE);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检查求拍照权限
     */
    public static boolean checkPhotoPermission(Fragment ac) {
        // Storage and camera must both be granted. If either is missing, both are requested and
        // false is returned at once, before the user answers, so the caller has to retry the photo
        // action once the result arrives.
        if (checkSDK()) {
            int writePermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), WRITE_EXTERNAL_STORAGE);
            int cameraPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), CAMERA);
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED
                    || cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPhotoPermission(ac);
                return false;
            }
       }
        return true;
    }

    /**
     * Same check as the Fragment overload, but the request goes through ActivityCompat, so the
     * context passed in must be an Activity.
     */
    public static boolean checkPhotoPermission(Context context) {
       if (checkSDK()) {
           int writePermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), WRITE_EXTERNAL_STORAGE);
           int cameraPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), CAMERA);
           if (writePermissionCheck != PackageManager.PERMISSION_GRANTED
                   || cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
               requestPhotoPermission(context);
               return false;
           }
       }
       return true;
   }

    /**
     * 请求拍照权限
     */
    private static void requestPhotoPermission(Fragment ac) {
        // Both permissions are always listed, so the result array delivered for
        // PERMISSION_SCAN_REQUEST_CODE has two entries in this order.
        List needRequestPermissionList = new ArrayList();
        needRequestPermissionList.add(WRITE_EXTERNAL_STORAGE);
        needRequestPermissionList.add(CAMERA);
        String[] permissions = (String[]) needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
        // Fragment.requestPermissions delivers the answer to this Fragment's
        // onRequestPermissionsResult rather than only to its Activity.
        ac.requestPermissions(permissions, PERMISSION_SCAN_REQUEST_CODE);
    }

    private static void requestPhotoPermission(Context context) {
        List needRequestPermissionList = new ArrayList();
        needRequestPermissionList.add(WRITE_EXTERNAL_STORAGE);
        needRequestPermissionList.add(CAMERA);
        String[] permissions = (String[]) needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
        // The cast needs an Activity; an application or service context throws ClassCastException
        // here.
        ActivityCompat.requestPermissions((Activity) context, permissions, PERMISSION_SCAN_REQUEST_CODE);
    }

    /**
     * 检查定位权限
     */
    public static boolean checkMapPermission(Fragment ac) {
        // Only fine location is checked; a miss requests it with PERMISSION_MAP_REQUEST_CODE and
        // returns false.
        if (checkSDK()) {
            int locationPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), ACCESS_FINE_LOCATION);
            if (locationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestMapPermission(ac);
                return false;
            }
        }
        return true;
    }

    /**
     * 请求定位权限
     */
    private static void requestMapPermission(Fragment ac) {
        List needRequestPermissionList = new ArrayList();
        needRequestPermissionList.add(ACCESS_FINE_LOCATION);
        String[] permissions = (String[]) needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
        ac.requestPermissions(permissions, PERMISSION_MAP_REQUEST_CODE);
    }

    /**
     * 检查定位权限
     */
    public static boolean checkLocationPermission(Context context) {
        // Activity counterpart of checkMapPermission, but it tags the request with
        // PERMISSION_LOCATION_REQUEST_CODE rather than the map code, so the result handler must
        // match that value.
        if (checkSDK()) {
            int locationPermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), ACCESS_FINE_LOCATION);
            if (locationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(context);
                return false;
            }
        }
        return true;
    }

    /**
     * 请求定位权限
     */
    private static void requestLocationPermission(Context context) {
        List needRequestPermissionList = new ArrayList();
        needRequestPermissionList.add(ACCESS_FINE_LOCATION);
        String[] permissions = (String[]) needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
        // As with the photo request, context must be an Activity for this cast to succeed.
        ActivityCompat.requestPermissions((Activity) context, permissions, PERMISSION_LOCATION_REQUEST_CODE);
    }

    /**
     * 检查文件读写权限
     */
    public static boolean checkFilePermission(Fragment ac) {
        // Only storage write is checked; a miss requests just WRITE_EXTERNAL_STORAGE and returns
        // false.
        if (checkSDK()) {
            int writePermissionCheck = ContextCompat.checkSelfPermission(EducationApplication.getInstance().getApplicationContext(), WRITE_EXTERNAL_STORAGE);
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestFilePermission(ac);
                return false;
            }
        }
        return true;
    }

    /**
     * 请求读写权限
     */
    private static void requestFilePermission(Fragment ac) {
        List needRequestPermissionList = new ArrayList();
        needRequestPermissionList.add(WRITE_EXTERNAL_STORAGE);
        String[] permissions = (String[]) needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
        // The answer reaches this Fragment with PERMISSION_FILE_REQUEST_CODE.
        ac.requestPermissions(permissions, PERMISSION_FILE_REQUEST_CODE);
    }


    /**
     * 判断权限是否允许
     */
    public static boolean isPermissionsGranted(int[] grantResults) {
        // Takes the grantResults array from onRequestPermissionsResult. Summing instead of
        // stopping at the first denial gives the same answer because denials are negative and
        // never cancel out, e.g. {-1, -1} sums to -2.
        boolean isGranted = false;
        int totalResult = 0;
        for (int result : grantResults) {
            totalResult += result;
        }
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when every
        // entry is granted. For example, {0, -1} sums to -1 and returns false. An empty array means
        // the request was cancelled and returns false.
        if (totalResult == 0 && grantResults.length > 0) {
            isGranted = true;
        }
        return isGranted;
    }


}
