package com.sdk.pub;

/**
 * The command entry that Game.U3dToSdk calls with the Cmd and Data of the game's JSON.
 */
public interface GameInterface {
    String gameMessage(int Cmd, String Data);
}
