// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): a plain stand-in, the callback
// of XXPermissions.request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
