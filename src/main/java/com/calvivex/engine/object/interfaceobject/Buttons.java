/*
 * Draws a push button that shows one texture region while pressed and another otherwise, and
 * reports a click through a press, drag and release sequence. The constructor converts position
 * and size through Mesh and keeps int copies for hit tests. Later changes to the protected
 * Attribute therefore move the drawing but not the touch area. Callers feed onTouchDown,
 * onTouchMove and onTouchUp in event order, and isTouch carries the press between them.
 */
package com.calvivex.engine.object.interfaceobject;

import android.view.MotionEvent;

import com.calvivex.engine.basesystem.graphic.Texture;
import com.calvivex.engine.basesystem.graphic.TextureCoor;
import com.calvivex.engine.basesystem.object.Attribute;
import com.calvivex.engine.basesystem.object.Rectangle;
import com.calvivex.engine.config.ConfigDevice;
import com.calvivex.engine.mesh.Mesh;
import com.calvivex.engine.resource.graphic.Sprite;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class Buttons {
	/*Bien*/
	protected Attribute mAtt;
	/*Rect*/
	private Rectangle mRect;
	/*Texture*/
	private Texture mTex;
	private HashMap<String, TextureCoor> mTextureCoor;
	/*Xac dinh hinh 1 hay 2*/
	private String strNameCoorN;
	private String strNameCoorA;
	/*Touch*/
	private int x;
	private int y;
	private int width;
	private int height;
	private boolean isTouch;
	
	public Buttons(float x, float y, float width, float height, String nametexture,
			String namecoorN,String namecoorA) {
		isTouch = false;
		x = Mesh.convertToVertX((int) x);
		y = Mesh.convertToVertY((int) y);
		width = Mesh.convertPointX((int) width);
		height = Mesh.convertPointY((int) height);
		
		mRect = new Rectangle(width, height);
		mTextureCoor = Sprite.getGraphicSystem().getTexCoor();
		mTex = Sprite.getGraphicSystem().getTexture().get(nametexture);
		strNameCoorN = namecoorN;
		strNameCoorA = namecoorA;
		mAtt = new Attribute(x, y);
		
		this.width = (int) width;
		this.height = (int) height;
		this.x = (int) x;
		this.y = (int) y;
	}
	
	public void onRender(GL10 gl)
	{
		mTex.onBind(gl);
		if(isTouch)
			mTextureCoor.get(strNameCoorA).onDraw(gl);//ve texture 1
		else
			mTextureCoor.get(strNameCoorN).onDraw(gl);//ve texture 2
		gl.glLoadIdentity();
		gl.glTranslatef(mAtt.getXVert(), mAtt.getYVert(), 0.0f);//Xac dinh toa do
		mRect.onRender(gl);
	}
	
	public void setTouch(boolean touch)
	{
		isTouch = touch;
	}
	
	public boolean onTouchDown(MotionEvent event)
	{
		// A press outside the box returns false and leaves isTouch as it was.
		if(event.getX() >= x && event.getY()>= ConfigDevice.getHeightScreen()-y
		&& event.getX() <= x + width && event.getY()<=ConfigDevice.getHeightScreen()-(y-height))
			isTouch = true;
		else
			return false;
		return true;
	}
	
	public boolean onTouchMove(MotionEvent event)
	{
		// Moving outside the box, or moving without a prior press, clears isTouch, which cancels
		// the pending click.
		if(event.getX() >= x && event.getY()>= ConfigDevice.getHeightScreen()-y
		&& event.getX() <= x + width && event.getY()<=ConfigDevice.getHeightScreen()-(y-height)&&isTouch)
			return true;
		else
			isTouch = false;
		return false;
	}
	
	public boolean onTouchUp(MotionEvent event)
	{
		// Returns true only for a release inside the box while still pressed; a release outside
		// returns false and leaves isTouch unchanged.
		if(event.getX() >= x && event.getY()>= ConfigDevice.getHeightScreen()-y
		&& event.getX() <= x + width && event.getY()<=ConfigDevice.getHeightScreen()-(y-height)&&isTouch)
		{
			isTouch = false;
			return true;
		}
		return false;
	}
	
	public boolean isTouch()
	{
		return isTouch;
	}
}
