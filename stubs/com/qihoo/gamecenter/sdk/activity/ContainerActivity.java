/*
 * Stand-in for the 360 game SDK's screen activity (stubs/, never shipped): the real SDK shows its
 * login, pay and quit screens here. Intents name it; the stand-in Matrix starts nothing.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
