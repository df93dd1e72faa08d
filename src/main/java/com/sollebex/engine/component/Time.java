/*
 * Runs a countdown from 2:59 and draws it as a minute digit, a separator and two second digits.
 * onUpdate must be called repeatedly: the first call only records the start time, and each later
 * call that finds a second has passed steps the clock and retextures the digits. isFinish reports
 * when it has run out.
 */
package com.sollebex.engine.component;

import android.util.Log;

import com.calvivex.engine.object.interfaceobject.InterfaceObject;

import javax.microedition.khronos.opengles.GL10;

public class Time {
	private InterfaceObject number1,cham2,number2,number3;
	private boolean isStart;
	private int sec,minutes;
	private long buftime;
	private boolean isFinish;
	public Time(float x, float y) {
		isStart = true;
		sec = 59;
		minutes = 2;
		// This value is replaced by the first onUpdate before any comparison uses it.
		buftime = 36;
		isFinish = false;
		number1 = new InterfaceObject(x, y, 32, 37,"ingame", "0");
		number2 = new InterfaceObject(50+x, y, 32, 37,"ingame", "0");
		number3 = new InterfaceObject(90+x, y, 32, 37,"ingame", "0");
		cham2 = new InterfaceObject(39+x, y-10, 10, 18,"ingame", "2cham");
	}
	public void onRender(GL10 gl){
		cham2.onRender(gl);
		number1.onRender(gl);
		number2.onRender(gl);
		number3.onRender(gl);
	}
	public void onUpdate(){
		if(isStart){
			buftime = System.currentTimeMillis();
			isStart = false;
		}else{
			if(System.currentTimeMillis()-buftime >= 1000){
				// Seconds wrap to 59 while minutes remain; at zero minutes isFinish is set instead
				// and the clock stays at 0:00.
				if(sec<=0){
					if(minutes<=0){
						isFinish = true;
					}else{
						sec = 59;
						minutes--;
					}
					
				}else{
					sec--;
				}
				// The reference time restarts from now rather than adding 1000, so any lag past
				// the second is not carried over.
				buftime = System.currentTimeMillis();
				// Digits keep their initial "0" textures until the first tick, which already shows
				// 2:58.
				number1.setTexture(""+minutes);
				number2.setTexture(""+((sec)/10));
				number3.setTexture(""+((sec)%10));
				Log.d("Time", "Time Clock : " + minutes + " : "+ sec);
			}
		}
		
	}
	public boolean isFinish(){
		return isFinish;
	}
}
