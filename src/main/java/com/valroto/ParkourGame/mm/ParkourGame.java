/*
 * Cocos2d-x activity that hosts the game and wires payment, statistics and the LionSdk bar into
 * its lifecycle. The static block loads the cocos2dcpp native library when the class is first
 * loaded, before onCreate runs.
 */
package com.valroto.ParkourGame.mm;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.garnorio.lionbarsdk.LionSdkApplication;
import com.ralsator.pay.PayHelper;
import com.ralsator.pay.PayHelper1;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ParkourGame extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		 super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,LayoutParams.FLAG_KEEP_SCREEN_ON);
		 
		// Constructing PayHelper1 already sets payHelper and activity through start, so later
		// static payment calls find them in place.
		PayHelper1.payHelper = new PayHelper1(this);
		PayHelper1.getSign(this.getApplicationContext());
		LionSdkApplication.getInstance().initLionSdk(this);
	}	
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView()
	{
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
    static {
        System.loadLibrary("cocos2dcpp");
    }
    
    public static void SMSExit(){		
	}
	public static void moreGame(){
	}
    
    @Override
	public void onPause() {
		super.onPause();
		// The call is guarded because payHelper is a static that only onCreate sets.
		if(PayHelper.payHelper!=null)PayHelper.payHelper.onPause();
		LionSdkApplication.getInstance().closeBar(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		if(PayHelper.payHelper!=null)PayHelper.payHelper.onResume();
		LionSdkApplication.getInstance().openBar(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LionSdkApplication.getInstance().removeBar();
		if(PayHelper.payHelper!=null)PayHelper.payHelper.onDestory();
	}
}
