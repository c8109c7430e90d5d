/*
 * Base Cocos2d-x activity for the game: it loads the native library, then in onCreate runs
 * subclass hooks around setup of MobClickCppHelper, MetaInfo, TestinAgent, SnsEnterManager and
 * optional JPush messaging. Subclasses set usePureVersion, useJPush and useDebug in
 * beforeOncreate, which runs before any setup reads them. The pure version skips push setup and
 * passes a flag to native code. isForeground is shared static state toggled by onResume and
 * onPause.
 */
package com.gardalix.game.mwmmx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.gardalix.game.mwmmx.basesystem.MetaInfo;
import com.gardalix.game.mwmmx.basesystem.SnsEnterManager;
import com.testin.agent.TestinAgent;
import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public abstract class MeiWeiMMX extends Cocos2dxActivity {
	public boolean usePureVersion = false;
	public boolean useJPush = false;
	public boolean useDebug = false;
	public static boolean isForeground = true;
	private MessageReceiver mMessageReceiver;
	public static final String MESSAGE_RECEIVED_ACTION = "com.tencent.tmgp.adwo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	static {
		// The native library is loaded when the class initialises, before any native method below
		// can be called.
		System.loadLibrary("beva");
	}

	public abstract void beforeOncreate();
	public abstract void afterOncreate();

	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the subclass flags are set before they are checked below.
		beforeOncreate();
		super.onCreate(savedInstanceState);
		
		MobClickCppHelper.init(this);
		MetaInfo.init(this);
		
		if (usePureVersion == false) {
			if (useJPush) {
				JPushInterface.init(this);
				JPushInterface.setDebugMode(true);
				// The receiver is kept in a field so onDestroy can unregister it; it stays null
				// when push is not used.
				mMessageReceiver = new MessageReceiver();
				IntentFilter filter = new IntentFilter();
				filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
				filter.addAction(MESSAGE_RECEIVED_ACTION);
				registerReceiver(mMessageReceiver, filter);
				
				try{
					JPushInterface.init( getApplicationContext() ); //Init message service, capture the exception when the sdk dosen't setup.
				}catch(Exception e) {
					Log.d("aa", "aaaaaa");
				}
			}	
		}else {
			// Tells native code this is the pure build; JPush is never initialised on this path.
			setPureVersionFlag();
		}
		
		if (useDebug) {
			setDebugMode();
		}
		
		//if using agent method
		TestinAgent.init(this, "YOUR_TESTIN_APP_KEY",  "adwo");
		SnsEnterManager.getInstance().setMainActivity(this);
		afterOncreate();
	}
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Requests a 16-bit RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	protected void onResume() {
		isForeground = true;
		super.onResume();
		// The JPush lifecycle calls depend on usePureVersion only, so they also run when useJPush
		// is false.
		if (usePureVersion == false) {
			JPushInterface.onResume(this);
		}
	}
	
	protected void onPause() {
		isForeground = false;
		super.onPause();
		if (usePureVersion == false) {
			JPushInterface.onPause(this);
		}
	}
		


	protected void onDestroy()
	{
		// Checked because the receiver is only created on the JPush path.
		if (mMessageReceiver != null) {
			unregisterReceiver(mMessageReceiver);
		}
		super.onDestroy();
	}
	
	private static native void setDebugMode();
	private static native void setPureVersionFlag();

	private static native void setVoiceFlag(boolean flag);
	public void setGameVoiceFlag (boolean flag) {
		// Public wrapper that exposes the private native voice-flag setter to callers.
		setVoiceFlag (flag);
	}
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
                    if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

						String message = intent.getStringExtra(KEY_MESSAGE);
						String extras = intent.getStringExtra(KEY_EXTRAS);
						StringBuilder showMsg = new StringBuilder();
						showMsg.append("message : " + message + "\n");
                    }
        }
	}
	

	
}
