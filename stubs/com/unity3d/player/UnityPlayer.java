// Stand-in for the Unity engine's player, which is not rebuilt here: it only makes the activity
// that creates it the current one, as the engine does.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        currentActivity = activity;
    }
}
