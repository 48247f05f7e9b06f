// Stand-in for the ad layer's callback, which is not rebuilt here.
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean valide);
}
