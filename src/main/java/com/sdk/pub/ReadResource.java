/*
 * Reads an asset text file of key=value lines into a JSON object and returns it as a string.
 */
package com.sdk.pub;

import android.content.res.AssetManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadResource {
    public static String read(String name) {
        AssetManager assets = UnityPlayer.currentActivity.getResources().getAssets();
        JSONObject jo = new JSONObject();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(name)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                String[] li = line.split("=");
                // Only lines with exactly two parts count: "a=b=c" splits into three and "a=" into
                // one, so both are logged and skipped. When a key repeats, the last value wins.
                if (li.length == 2)
                    jo.put(li[0], li[1]);
                else {
                    Log.w("ReadResource", String.format("%s,length=1", line));
                }
            }
            return jo.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // On a read or JSON error, the pairs gathered so far are returned, or "{}" if there are
        // none.
        return jo.toString();
    }
}
