// Stand-in for the ad layer, which is not rebuilt here: it shows no ad and logs each request.
package a.b.c;

import android.util.Log;

public class middleClass {
    private static final middleClass instance = new middleClass();

    /** Whether a rewarded video reports that it was watched to the end; only a test sets it false. */
    public static boolean watchedToEnd = true;

    public static middleClass getInstance() {
        return instance;
    }

    public void InsertAD(boolean b) {
        Log.i("middleClass", "InsertAD " + b);
    }

    public void Video(boolean b, MiddleADCallBack callBack) {
        Log.i("middleClass", "Video " + b + ", watched to the end: " + watchedToEnd);
        callBack.ADreward(watchedToEnd);
    }
}
