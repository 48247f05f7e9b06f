/*
 * Runs the bridge once end to end as the game would, printing each reply of Game.U3dToSdk, the
 * diamonds dialog's state, the asset reads and whether the splash was removed; it only prints and
 * asserts nothing.
 */
package com.sdk.pub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.game.control.UtilsApp;
import com.game.vivo.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the Unity game's part under Robolectric (an activity whose content is the
 * UnityPlayer) and prints what this code answers and sends back. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends every Log line to standard output, so the stubs' UnitySendMessage and InsertAD
        // lines print alongside the replies.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer player = new UnityPlayer(activity);
        activity.setContentView(player);
        View splash = new View(activity);
        player.addView(splash);
        // removeSplash later detaches whichever view the UtilsApp singleton holds, so the splash
        // is put both in the player and there.
        UtilsApp.getInstance().view = splash;

        System.out.println("Cmd 0 -> " + Game.U3dToSdk("{\"Cmd\":\"0\",\"Data\":\"\"}"));
        System.out.println("Cmd 1 -> " + Game.U3dToSdk("{\"Cmd\":\"1\",\"Data\":\"\"}"));
        // The diamonds dialog is read only after the main looper's queued tasks have run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("showing: " + dialog.isShowing() + ", button "
                + ((Button) dialog.findViewById(R.id.diamonds)).getText());
        System.out.println("Cmd 3 Win -> " + Game.U3dToSdk("{\"Cmd\":\"3\",\"Data\":\"Win\"}"));
        // A cut-off JSON string prints null as the reply.
        System.out.println("malformed -> " + Game.U3dToSdk("{\"Cmd\":"));

        System.out.println("game.txt -> " + ReadResource.read("game.txt"));
        System.out.println("missing.txt -> " + ReadResource.read("missing.txt"));
        Game.addGold(50, "Shop", "OnGold");
        UtilsApp.getInstance().removeSplash();
        System.out.println("splash removed: " + (splash.getParent() == null));
    }
}
