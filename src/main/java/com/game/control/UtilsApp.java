/*
 * Singleton that receives numbered commands from the Unity game and turns them into UI actions.
 * Command 0 sets isBack, command 1 opens MoneyFragment, and other commands may show an
 * interstitial ad. It also holds helpers for random ad chances, removing a splash view and a
 * delayed gold reward.
 */
package com.game.control;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.sdk.pub.Game;
import com.sdk.pub.GameInterface;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class UtilsApp implements GameInterface {

    public  static final String TAG = UtilsApp.class .getSimpleName();
    private static UtilsApp instance = new UtilsApp();
    public static UtilsApp getInstance() { return instance; }

    public static boolean isBack=false;

    public static boolean isgameCenter=false;

    private final String NOT_POPU = "Game;Armory;";
    public boolean canShow= true;
    private boolean isFirst=true;
    public boolean showtips=false;

    public static int backCode;

    public UnityPlayer mUnityPlayer;

    public void showAD(boolean Finishing) {
    }


    public View view=null;
    /**
     * Posts to the UI thread because views can only be removed there; it does nothing when view is
     * null or not attached.
     */
    public void removeSplash(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                if(view!=null){
                    if(view.getParent()!= null){
                        // The cast assumes the splash view was added directly into the UnityPlayer
                        // view.
                        UnityPlayer parent = (UnityPlayer) view.getParent();
                        parent.removeView(view);
                    }
                }
            }
        });
    }
    public View icon;

    public String gameMessage(int Cmd, String Data) {
        Log.w("UtilsApp","gameMessage: 游戏消息"+Cmd+" ====="+Data);
        // Command 0 sets isBack; 1 clears it and opens the money dialog; any other command clears
        // it and then checks Data.
        switch (Cmd){
            case 0:
                isBack=true;
                break;
            case 1:
                isBack=false;
                MoneyFragment moneyFragment = new MoneyFragment();
                moneyFragment.show(UnityPlayer.currentActivity.getFragmentManager(),"Money");
                break;
            default:
                isBack=false;
                // && binds tighter than ||, so the ad shows for Cmd 3 with "Win", or for any other
                // command when Data is "pause" or "Game".
                if (Cmd == 3 && Data.equals("Win") || Data.equals("pause") || Data.equals("Game")){
                    //展示插屏
                    Game.playerInsertAd();
                }
                break;
        }
        // The reply is "ok" for every command, and Game.U3dToSdk passes it back to Unity.
        return "ok";
    }
    private void delayedReward(){
       // new Handler() binds to the calling thread's Looper, so the caller needs one; the gold
       // arrives 1.2 seconds later.
       new Handler().postDelayed(new Runnable() {
                public void run() {
                    Game.addGold(100);//发钱
                }
            }, 1200);
    }
    //是否显示广告
    public static boolean needShow(int reward) {
        // nextInt(100) yields 0 to 99, so the chance is (reward+1)%: 30 matches 31 of the 100
        // values, and 99 or more is always true.
        return new Random().nextInt(100)<=reward;
    }

    public void gameCenterStart() { }
    public void jumpGameCenter(){ }
    private void hideGameCenter() {

    }

    /**
     * 控制概率
     */
    private static int showChance(int i) {
        // Maps a level to a percentage: 2 gives 30, 3 and 4 give 50, 5 gives 70, and anything else
        // gives 0.
        int num = 0;
        switch (i) {
            case 2:
                num = 30;
                break;
            case 3:
            case 4:
                num = 50;
                break;
            case 5:
                num = 70;
                break;
        }
        return num;
    }

}
