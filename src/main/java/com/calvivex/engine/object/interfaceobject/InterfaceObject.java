/*
 * Draws a static textured rectangle showing one named texture region, at a position converted
 * through Mesh, and tests touches against a box fixed at construction. setTexture changes the
 * region drawn on the next onRender, which BaseScore uses to show digits.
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

public class InterfaceObject {
	/*Bien*/
	protected Attribute mAtt;
	/*Rect*/
	private Rectangle mRect;
	/*Texture*/
	private Texture mTex;
	private HashMap<String, TextureCoor> mTextureCoor;
	private String strNameCoor;
	/*Touch*/
	private int x;
	private int y;
	private int width;
	private int height;
	
	public InterfaceObject(float x, float y, float width, float height, String nametexture,
			String namecoor) {
		
		x = Mesh.convertToVertX((int) x);
		y = Mesh.convertToVertY((int) y);
		width = Mesh.convertPointX((int) width);
		height = Mesh.convertPointY((int) height);

		mRect = new Rectangle(width, height);
		mTextureCoor = Sprite.getGraphicSystem().getTexCoor();
		mTex = Sprite.getGraphicSystem().getTexture().get(nametexture);
		strNameCoor = namecoor;
		mAtt = new Attribute(x, y);
		
		this.width = (int) width;
		this.height = (int) height;
		this.x = (int) x;
		this.y = (int) y;
	}
	
	public void onRender(GL10 gl)
	{
		mTex.onBind(gl);
		mTextureCoor.get(strNameCoor).onDraw(gl);
		// Unlike the other draw methods in these classes, this one selects the modelview matrix
		// before resetting it.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(mAtt.getXVert(), mAtt.getYVert(), 0.0f);
		mRect.onRender(gl);
	}
	
	public void setTexture(String name)
	{
		strNameCoor = name;
	}
	
	public Attribute getAttribute() 
	{
		 return mAtt; 
	}
	
	public boolean onTouchDown(MotionEvent event)
	{
		if(event.getX() >= x && event.getY()>= ConfigDevice.getHeightScreen()-y
		&& event.getX() <= x + width && event.getY()<=ConfigDevice.getHeightScreen()-(y-height))
			return true;
		return false;
	}
	
	public boolean onTouchDown(MotionEvent event,float scale)
	{
		// Grows the hit box by scale, converted through Mesh, on each side: with screen height
		// 800, y 600, height 100 and a converted margin of 10, touches with Y from 190 to 310 hit.
		if(event.getX() >= x-Mesh.convertPointX(scale) && event.getY()>= ConfigDevice.getHeightScreen()-(y+Mesh.convertPointY(scale))
		&& event.getX() <= x + width + Mesh.convertPointX(scale) && event.getY()<=ConfigDevice.getHeightScreen()-(y-height- Mesh.convertPointY(scale)))
			return true;
		return false;
	}
}
