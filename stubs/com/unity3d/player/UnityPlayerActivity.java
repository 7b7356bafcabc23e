// Stand-in for the Unity engine's activity, which is not rebuilt here: it creates the player.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set here, unlike Unity's activity, which shows the player view as its
        // content.
        new UnityPlayer(this);
    }
}
