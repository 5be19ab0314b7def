/*
 * Shows a full-screen splash that lists the device's accounts and its manufacturer and model, then
 * animates an image. After three seconds it opens MainActivity and finishes itself. The delayed
 * hand-over is posted on the Handler hd, which onBackPressed clears so the switch does not happen
 * after the user leaves.
 */
package com.zalvilix.ktailings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends Activity{

   ImageView splashimg1;
   TextView whatsmodel;
    TextView whosyou;
   Handler hd;
   BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    String model = Build.MODEL;
    String manufacturer = Build.MANUFACTURER;
   private static SharedPreferences pref;
   private static SharedPreferences.Editor editor;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_splash);
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      AccountManager accountManager = AccountManager.get(this);
      Account[] acc = accountManager.getAccounts();
      String accountText = "";

      // Each account adds one line of name and type to the text. With no accounts the text stays
      // empty, so whosyou shows nothing.
      for (Account ac: acc) {
         Log.d("ACCT", "eclair account - name=" + ac.name + ", type=" + ac.type );
         accountText = accountText + "acct.name : " + ac.name + ", acct.type : " + ac.type + "\n";

      }

      splashimg1 = findViewById(R.id.splashimg1);
      whatsmodel = findViewById(R.id.whatsmodel);
       whosyou = findViewById(R.id.whosyou);
       whosyou.setText(accountText);
       whatsmodel.setText("귀하의 스마트폰 모델은 \n " + manufacturer + " : " + model  + " 입니다.");
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate);
       splashimg1.startAnimation(anim);
       // Hides both the navigation bar and the status bar on top of the fullscreen window flag set
       // earlier.
       getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
               View.SYSTEM_UI_FLAG_FULLSCREEN);
       // Splash Handler의 생성
       hd = new Handler();
       // 3000ms(3초) 후에 run()을 실행.
       hd.postDelayed(new SplashHandler(), 3000);
   }
   
   /**
    * Runs on the thread that created hd. It finishes the splash so that going back from
    * MainActivity does not return here.
    */
   private class SplashHandler implements Runnable{
      public void run() {
         startActivity(new Intent(getApplication(), MainActivity.class)); // 로딩이 끝난후 이동할 Activity
         SplashActivity.this.finish(); // 로딩페이지 Activity Stack에서 제거
      }
   }
   /**
    * Back cancels the hand-over and finishes this activity; the default back navigation is not used.
    */
   @Override
   public void onBackPressed() { //안드로이드 백버튼 막기  
      // A null token removes every pending callback and message, including the posted
      // SplashHandler.
      hd.removeCallbacksAndMessages(null);
      finish();
   }
}
