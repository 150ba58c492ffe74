// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions that are granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions that are denied; never is true when one of them was denied for good. */
    void onDenied(List<String> permissions, boolean never);
}
