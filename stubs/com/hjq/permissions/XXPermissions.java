// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): a plain stand-in with only the
// members this app calls. It asks Android for the permissions and reports through the callback:
// - all already granted: onGranted(all, true) at once;
// - otherwise it asks through the activity's ActivityResultRegistry (no helper fragment needed) and,
//   when the answer arrives, reports the refused ones with onDenied(refused, doNotAskAgain), where
//   doNotAskAgain means Android would show no rationale for one of them any more, then the granted
//   ones, if any, with onGranted(granted, false).
// POST_NOTIFICATIONS is no runtime permission before Android 13: it counts as granted when the
// app's notifications are enabled. unchecked() (skip the manifest check) changes nothing here.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // The context must be a ComponentActivity or this cast throws; the library finds the
        // activity behind a context wrapper.
        ComponentActivity activity = (ComponentActivity) context;
        if (granted(activity).size() == permissions.size()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    List<String> granted = granted(activity);
                    List<String> denied = new ArrayList<>(permissions);
                    denied.removeAll(granted);
                    if (denied.isEmpty()) {
                        callback.onGranted(granted, true);
                        return;
                    }
                    boolean doNotAskAgain = false;
                    for (String permission : denied) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            doNotAskAgain = true;
                        }
                    }
                    callback.onDenied(denied, doNotAskAgain);
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, false);
                    }
                });
        // Special permissions such as SYSTEM_ALERT_WINDOW go through the runtime dialog too and
        // come back refused; the library opens their settings page instead.
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    private List<String> granted(Context context) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            boolean isGranted;
            if (Manifest.permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33) {
                isGranted = NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (isGranted) {
                granted.add(permission);
            }
        }
        return granted;
    }
}
