/*
 * Shows a dialog with one diamonds button for a limited daily reward. A tap counts today's claims
 * in SharedPreferences and refuses once 25 are reached. Otherwise it offers a video through
 * CustomDialog, and Game.playerVideo rewards the video when it completes. UtilsApp opens this
 * dialog when the game sends command 1.
 */
package com.game.control;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.game.vivo.R;
import com.sdk.pub.CustomDialog;
import com.sdk.pub.Game;
import com.sdk.pub.OnNoOnclickListener;
import com.sdk.pub.OnYesOnclickListener;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class MoneyFragment extends DialogFragment implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style takes effect before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
        // Acts on the window of the Unity activity behind this dialog, not on the dialog's own
        // window.
        NavigationBarStatusBar(UnityPlayer.currentActivity, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_fragment, container, false);
        Button diamonds = view.findViewById(R.id.diamonds);
        diamonds.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        UtilsApp.needShow(30);
        UtilsApp.needShow(30);
        if (v.getId() == R.id.diamonds) {
            // at most 25 claims per day; counts of earlier days are dropped
            SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = ymd.format(new Date());
            SharedPreferences pre = UnityPlayer.currentActivity.getSharedPreferences("Day_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pre.edit();
            // A stored 24 becomes 25 and passes; the next tap reads 25 and is refused.
            number = pre.getInt(currentDate, 0);
            Map<String, ?> allContent = pre.getAll();
            for (Map.Entry<String, ?> entry : allContent.entrySet()) {
                if (!currentDate.equals(entry.getKey())){
                    edit.remove(entry.getKey());
                }
            }
            if (number >= 25) {
                this.dismiss();
                Toast.makeText(UnityPlayer.currentActivity, "今日领取次数已达到上限，请明天再来！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The claim is committed before the video is offered, so it counts even if the player
            // cancels or gets no reward.
            number++;
            edit.putInt(currentDate, number);
            edit.commit();
            //领取奖励
            if (UtilsApp.backCode == 0) {
                CustomDialog cd = CustomDialog.builder(UnityPlayer.currentActivity);
                cd.setTitle("消息提示");
                cd.setMessage("观看完整视频即可获取100钻石奖励！");
                cd.setYesOnclickListener("确定", new OnYesOnclickListener() {
                    @Override
                    public void onYesClick(CustomDialog dialog) {
                        Log.d(Game.TAG, "onYesClick 观看完整视频即可获取100钻石奖励");
                        // Game.playerVideo adds 100 gold only when the ad callback reports a valid
                        // view.
                        Game.playerVideo();
                        dialog.dismiss();
                    }
                });
                cd.setNoOnclickListener("取消", new OnNoOnclickListener() {
                    @Override
                    public void onNoClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                });
                cd.show();
            }
            // CustomDialog is tied to the activity rather than this fragment, so it stays on
            // screen after the fragment closes.
            this.dismiss();
        }
    }

    /**
     * Today's claim count, reloaded from preferences on each tap.
     */
    int number;

    /**
     * The flags apply only when hasNavigationBar is true and the API level is at least 19, where
     * immersive sticky mode exists.
     */
    public static void NavigationBarStatusBar(Activity context, boolean hasNavigationBar) {
        if (hasNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // immersive sticky fullscreen, navigation bar hidden
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
