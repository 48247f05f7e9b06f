// Stand-in for the Unity engine's player view, which is not rebuilt here. The activity that
// creates the player becomes currentActivity; UnitySendMessage has no engine to reach, so it logs
// each message.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
