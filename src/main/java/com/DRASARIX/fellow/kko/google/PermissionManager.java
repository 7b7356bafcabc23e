/*
 * Static helpers that check and request Android runtime permissions through Unity's current
 * activity. Below API 23 every permission counts as granted, so requestPermission does nothing
 * there.
 */
package com.DRASARIX.fellow.kko.google;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

public class PermissionManager{

    public static void requestPermission(String permissionStr) {

        if(!hasPermission(permissionStr) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // The request is asynchronous and uses code 0 for every permission, so callers must
            // check again with hasPermission.
            UnityPlayer.currentActivity.requestPermissions(new String[] {permissionStr},0);
        }
    }

    public static boolean hasPermission(String permissionStr) {
        boolean granted = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context applicationContext = UnityPlayer.currentActivity.getApplicationContext();
            granted = (applicationContext.checkCallingOrSelfPermission(permissionStr) == PackageManager.PERMISSION_GRANTED);
        }
        else {
            granted = true;
        }

        return granted;
    }
}
