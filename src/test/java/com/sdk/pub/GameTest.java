/*
 * Drives the SDK's Unity bridge under Robolectric as the game would: JSON commands go through
 * Game.U3dToSdk, and the tests check the replies, dialogs, toasts, SharedPreferences counters and
 * messages sent back. The stub UnityPlayer and middleClass only log, so outgoing Unity messages
 * and ad requests are read back from ShadowLog under each stub's tag. Each test starts from a
 * fresh activity whose content is a UnityPlayer.
 */
package com.sdk.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.b.c.middleClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.game.control.UtilsApp;
import com.game.vivo.R;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Activity activity;
    private UnityPlayer player;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Creating the player makes this activity UnityPlayer.currentActivity for the code under
        // test.
        player = new UnityPlayer(activity);
        activity.setContentView(player);
    }

    /**
     * Cmd and Data both go in as JSON strings, with data pasted in unescaped, so it must hold no
     * quotes or backslashes; command(3, "Win") sends {"Cmd":"3","Data":"Win"}.
     */
    private static String command(int cmd, String data) {
        return Game.U3dToSdk("{\"Cmd\":\"" + cmd + "\",\"Data\":\"" + data + "\"}");
    }

    /**
     * Messages logged under one tag, oldest first.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static Dialog openDiamonds() {
        command(1, "");
        // The dialog from Cmd 1 is read only after the main looper has run its queued tasks.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static CustomDialog tapDiamonds() {
        openDiamonds().findViewById(R.id.diamonds).performClick();
        // The tap leaves its prompt in the static CustomDialog.cd, which is what gets returned.
        return CustomDialog.cd;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void commandChannel() {
        assertEquals("ok", command(0, ""));
        assertTrue(UtilsApp.isBack);
        assertEquals("ok", command(2, ""));
        assertFalse(UtilsApp.isBack);
        // A truncated JSON string makes U3dToSdk return null rather than throw.
        assertNull(Game.U3dToSdk("{\"Cmd\":"));
    }

    @Test
    public void cmdOneShowsDiamondsDialogImmersive() {
        Dialog dialog = openDiamonds();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.diamonds) instanceof Button);
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void dailyClaimCap() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SharedPreferences pre = activity.getSharedPreferences("Day_info", Context.MODE_PRIVATE);
        // A count stored under an old date: one tap must drop that key and start today's count at
        // 1.
        pre.edit().putInt("2000-01-01", 3).commit();
        tapDiamonds();
        assertEquals(1, pre.getInt(today, 0));
        assertFalse(pre.contains("2000-01-01"));

        // With 25 claims already made today the tap is refused: a toast shows, the dialog closes,
        // no prompt opens and the count stays 25.
        pre.edit().putInt(today, 25).commit();
        Dialog money = openDiamonds();
        money.findViewById(R.id.diamonds).performClick();
        assertEquals("今日领取次数已达到上限，请明天再来！", ShadowToast.getTextOfLatestToast());
        assertFalse(money.isShowing());
        assertEquals(money, ShadowDialog.getLatestDialog());
        assertEquals(25, pre.getInt(today, 0));
    }

    @Test
    public void rewardPrompt() {
        CustomDialog prompt = tapDiamonds();
        assertTrue(prompt.isShowing());
        assertEquals("消息提示", text(prompt, R.id.title));
        assertEquals("观看完整视频即可获取100钻石奖励！", text(prompt, R.id.message));
        assertEquals("取消", text(prompt, R.id.no));
        assertEquals("确定", text(prompt, R.id.yes));
        prompt.findViewById(R.id.yes).performClick();
        assertEquals(List.of("UnitySendMessage Main Camera NoticePlusGems 100"), logged("UnityPlayer"));

        // With the video reported as unfinished, Yes must send nothing; the finally block restores
        // the static so later tests get a finished video.
        middleClass.watchedToEnd = false;
        try {
            tapDiamonds().findViewById(R.id.yes).performClick();
        } finally {
            middleClass.watchedToEnd = true;
        }
        prompt = tapDiamonds();
        prompt.findViewById(R.id.no).performClick();
        assertFalse(prompt.isShowing());
        // Still only the first NoticePlusGems message, so neither the unfinished video nor No sent
        // another.
        assertEquals(1, logged("UnityPlayer").size());

        // A prompt built with nothing set still shows, with its linear view hidden.
        CustomDialog bare = CustomDialog.builder(activity);
        bare.show();
        assertEquals(View.GONE, bare.findViewById(R.id.linear).getVisibility());
    }

    @Test
    public void interstitials() {
        command(3, "Win");
        command(2, "pause");
        command(2, "Win");
        // Three commands yield exactly two interstitial requests, each with false.
        assertEquals(List.of("InsertAD false", "InsertAD false"), logged("middleClass"));
    }

    @Test
    public void addGoldToTarget() {
        Game.addGold(50, "Shop", "OnGold");
        // Unlike command(), the message sent to Unity carries Cmd and Data as JSON numbers.
        assertEquals(List.of("UnitySendMessage Shop OnGold {\"Cmd\":3,\"Data\":50}"), logged("UnityPlayer"));
    }

    @Test
    public void readResource() {
        assertEquals("{\"level\":\"3\",\"music\":\"on\"}", ReadResource.read("game.txt"));
        // An absent asset reads as an empty JSON object instead of failing.
        assertEquals("{}", ReadResource.read("missing.txt"));
    }

    @Test
    public void removeSplash() {
        View splash = new View(activity);
        player.addView(splash);
        // removeSplash acts on the view held by the UtilsApp singleton, so the splash is placed
        // there as well as inside the player.
        UtilsApp.getInstance().view = splash;
        UtilsApp.getInstance().removeSplash();
        assertNull(splash.getParent());
    }

    @Test
    public void needShowBounds() {
        assertTrue(UtilsApp.needShow(99));
        assertFalse(UtilsApp.needShow(-1));
    }
}
