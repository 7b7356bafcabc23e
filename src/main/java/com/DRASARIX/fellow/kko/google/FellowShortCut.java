package com.DRASARIX.fellow.kko.google;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity, which push notifications open.
 */
public class FellowShortCut extends UnityPlayerActivity {
}
