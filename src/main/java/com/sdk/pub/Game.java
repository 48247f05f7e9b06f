/*
 * Static bridge between Unity and the ad layer. U3dToSdk parses a JSON command from Unity and
 * hands it to UtilsApp. The other methods show ads or send gold back to Unity through
 * UnitySendMessage.
 */
package com.sdk.pub;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.util.Log;

import com.game.control.UtilsApp;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class Game {
    public static final String TAG="GDSDK_mobad";
	/**
	 * Expects JSON such as {"Cmd":"1","Data":"x"}; returns null when either key is missing or the
	 * text is not JSON.
	 */
	public static String U3dToSdk(String str) {
		Log.d(TAG, "U3dToSdk: "+str);
		try {
			JSONObject res = new JSONObject(str);
			String Cmd = res.getString("Cmd");
			String Data = res.getString("Data");
			return UtilsApp.getInstance().gameMessage(Integer.parseInt(Cmd), Data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

    public static void addGold(int gold){
        UnityPlayer.UnitySendMessage("Main Camera", "NoticePlusGems", String.valueOf(gold));
    }
    /*
        插屏广告
     */
    public static void playerInsertAd(){
        Log.d(TAG, "展示过关插屏");
        middleClass.getInstance().InsertAD(false);
    }
    /*
        视频广告
     */
    public static void playerVideo(){
        middleClass.getInstance().Video(true, new MiddleADCallBack() {
            @Override
            public void ADreward(boolean valide) {
                // Gold is granted only for a reward that the ad callback marks as valid.
                if (valide){
                    Game.addGold(100);
                }
            }
        });
    }
	
	
	/**
	 * Sends {"Cmd":3,"Data":gold} to the given object and method instead of the fixed camera
	 * target.
	 */
	public static void addGold(int gold,String target, String backfunc){
		try {
			JSONObject s  = new JSONObject();
			s.put("Cmd",3);
			s.put("Data",gold);
			UnityPlayer.UnitySendMessage(target, backfunc,s.toString() );
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
