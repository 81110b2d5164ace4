/*
 * Shows a welcome image that fades in over three seconds, then opens MainActivity and closes
 * itself. When the fade starts, a network check runs; without a connection, a dialog offers to
 * open the wireless settings or to dismiss. The back key uses a two-press exit. The first press
 * arms isExit and shows a hint, and mHandler clears the flag four seconds later, so only a second
 * press inside that window finishes the activity.
 */
package com.seltera.xbk.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import com.seltera.xbk.utils.NetUtils;

/**
 * 
 *欢迎界面
 */
public class HomeActivity extends ActionBarActivity implements Animation.AnimationListener {

	private ImageView start;
	private Animation myAnimation;
	private AlertDialog.Builder bu;
	private boolean isExit = false;  
	/**
	 * Any message it receives resets isExit; onKeyDown posts one with a 4000 ms delay.
	 */
	Handler mHandler = new Handler() {  
	  
	    @Override  
	    public void handleMessage(Message msg) {  
	        super.handleMessage(msg);  
	        isExit = false;  
	    }  
	      
	};  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features have to be requested before
		// content is added.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_welcome);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);// 动画效果
		alphaAnimation.setDuration(3000);// 持续时间
		 
		start = (ImageView) findViewById(R.id.iv_welcome);
		start.setAnimation(alphaAnimation);
		 
		// This activity's own callbacks drive both the network check when the fade starts and the
		// navigation when it ends.
		alphaAnimation.setAnimationListener(this);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the welcome screen from the back stack, so going back from
		// MainActivity does not return here.
		finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (NetUtils.checkNet(this) == false) {
			bu = new AlertDialog.Builder(this)
					.setTitle("没有可用的网络").setMessage("是否对网络进行设置？");
			bu.setPositiveButton("是",
					new DialogInterface.OnClickListener() {
 
						public void onClick(DialogInterface dialog,
								int whichButton) {
							Intent intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
							HomeActivity.this.startActivity(intent);

						}
					}).setNeutralButton("否", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					// Dropping the builder reference after dismissal; a later onAnimationStart
					// creates a fresh one if the network is still down.
					bu = null;

				}

			}).show();
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    if (keyCode == KeyEvent.KEYCODE_BACK) {  
	        if (isExit == false) {  
	            isExit = true; // 准备退出  
	            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();  
	            mHandler.sendEmptyMessageDelayed(0, 4000);  
	        } else {  
	            finish();  
	              
	            return false;  
	        }  
	    }  
	    // Returning true consumes every key event, back or not, while the activity stays open.
	    return true;  
	}  

}
