/*
 * Holds a textured rectangle for OpenGL ES 1.0 (GL10) that can be moved, scaled, rotated, animated
 * through named texture regions and hit-tested against touches. The constructor converts position
 * and size through Mesh once and takes the texture and the shared region map from Sprite's graphic
 * system. After that, the Attribute holds the position used for both drawing and touch tests.
 * Callers render it each frame with onRender or onRenderDefault. onAnimation and onAnimationEnd
 * only change which region name the next render draws.
 */
package com.calvivex.engine.object.baseobject;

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

public class BaseObject {
	/*Bien*/
	private Attribute mAtt;
	/*Rect*/
	private Rectangle mRect;
	/*Texture*/
	private Texture mTex;
	/**
	 * Shared map of texture regions; strNameCoor picks the entry drawn, and a name missing from
	 * the map gives null, so the draw call throws NullPointerException.
	 */
	private HashMap<String, TextureCoor> mTextureCoor;
	private String strNameCoor;
	/*Hoat hinh*/
	private long time;
	/**
	 * Set while a frame timer runs from time; the animation methods clear it after each frame
	 * switch so the next call restarts the timer.
	 */
	private boolean isTime;
	private int curFrame;
	/*Ve*/
	private boolean isOnRender;
	/*Toa do hien tai*/
	private float realX;
	private float realY;
	/*Rong va cao*/
	private float width;
	private float height;
	/*Xoay*/
	private float rotate;
	/*Scale*/
	private float xScale;
	private float yScale;
	/*Buffer*/
	private float bufferX;
	private float bufferY;

	public BaseObject(float x, float y, float width, float height, String nametexture,
			String namecoor) {
		//x,y là điểm bắt đầu toa độ thường (định vị). width, height la rộng và cao toa độ thường.
		x = Mesh.convertToVertX((int) x);
		y = Mesh.convertToVertY((int) y);
		width = Mesh.convertPointX((int) width);
		height = Mesh.convertPointY((int) height);
		//---
		rotate = 0.0f;// Xác định góc quay
		isTime = false;
		curFrame = 0;
		isOnRender = true;
		
		mRect = new Rectangle(width, height);
		mTextureCoor = Sprite.getGraphicSystem().getTexCoor();
		mTex = Sprite.getGraphicSystem().getTexture().get(nametexture);
		strNameCoor = namecoor;
		mAtt = new Attribute(x, y);
		
		// Stored sizes are the converted values truncated to int, while the Rectangle above
		// received them untruncated.
		this.width = (int) width;
		this.height = (int) height;
		xScale = 1.0f;
		yScale = 1.0f;
		rotate = 0.0f;
		//Invert scale
		getAttribute().setXVert(getAttribute().getXVert() + (width-width*xScale)/2);
		getAttribute().setYVert(getAttribute().getYVert() - (height-height*yScale)/2);	
		realX = getAttribute().getXVert();
		realY = getAttribute().getYVert();
	}
	
	public void onRender(GL10 gl)
	{
		bufferX = getAttribute().getXVert();
		bufferY = getAttribute().getYVert();
		//Invert scale
		getAttribute().setXVert(getAttribute().getXVert() + (width-width*xScale)/2);
		getAttribute().setYVert(getAttribute().getYVert() - (height-height*yScale)/2);	
		realX = getAttribute().getXVert();
		realY = getAttribute().getYVert();
		//Hien thi object
		if(isOnRender)
		{
			mTex.onBind(gl);
			mTextureCoor.get(strNameCoor).onDraw(gl);
			// The matrix is rebuilt as translate, scale, rotate, so vertices are rotated about the
			// object's own origin first, then scaled, then moved into place.
			gl.glLoadIdentity();
			gl.glTranslatef(mAtt.getXVert(), mAtt.getYVert(), 0.0f);//Xac dinh toa do
			gl.glScalef(xScale, yScale, 0.0f);//Scale object
			gl.glRotatef(rotate, 0.0f, 0.0f, 1.0f);//Quay object
			mRect.onRender(gl);
		}
		// Restoring the saved position keeps the centring offset from accumulating across frames.
		getAttribute().setXVert(bufferX);
		getAttribute().setYVert(bufferY);
	}
	
	public void onRenderDefault(GL10 gl)
	{
		mTex.onBind(gl);
		mTextureCoor.get(strNameCoor).onDraw(gl);
		gl.glLoadIdentity();
		gl.glTranslatef(mAtt.getXVert(), mAtt.getYVert(), 0.0f);//Xac dinh toa do
		gl.glScalef(xScale, yScale, 0.0f);//Scale object
		gl.glRotatef(rotate, 0.0f, 0.0f, 1.0f);//Quay object
		mRect.onRender(gl);
	}
	
	/**
	 * Meant to be called every frame. Once timeOneFrame ms have passed since the timer started, it
	 * advances curFrame and selects nameSprite+curFrame. With "run" and numberFrame 3 it shows
	 * run1, run2, run3, then curFrame wraps to 0, so the next switch shows run1 again and run0 is
	 * never selected. Each new interval starts at the call after a switch.
	 */
	public void onAnimation(String nameSprite,int numberFrame,int timeOneFrame)
	{//Ham dung de render hoat hinh
		if(!isTime)
		{
			time = System.currentTimeMillis();
			isTime = true;
		}
		if(isTime)
		{
			if(System.currentTimeMillis() - time >= timeOneFrame)
			{
				curFrame++;
				setTexture(nameSprite + curFrame);
				if(curFrame >= numberFrame)
					curFrame = 0;
				isTime = false;
			}
		}
	}
	
	/**
	 * Steps the same way as onAnimation but returns true on the call that selects the last frame;
	 * on that path isTime stays true, so the following call still measures from the old timestamp.
	 */
	public boolean onAnimationEnd(String nameSprite,int numberFrame,int timeOneFrame)
	{//Ham dung de render hoat hinh
		if(!isTime)
		{
			time = System.currentTimeMillis();
			isTime = true;
		}
		if(isTime)
		{
			if(System.currentTimeMillis() - time >= timeOneFrame)
			{
				curFrame++;
				setTexture(nameSprite + curFrame);
				if(curFrame >= numberFrame)
				{
					curFrame = 0;
					return true;
				}	
				isTime = false;
			}
		}
		return false;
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
		// Touch Y is flipped against the screen height: with screen height 800, YVert 600 and
		// height 100, touches with Y from 200 to 300 hit.
		if(event.getX() >= mAtt.getXVert() && event.getY()>= ConfigDevice.getHeightScreen()-mAtt.getYVert()
		&& event.getX() <= mAtt.getXVert() + width && event.getY()<=ConfigDevice.getHeightScreen()-(mAtt.getYVert() - height))
			return true;
		return false;
	}
	
	public boolean onTouchMultiDown(MotionEvent event,int pointid)
	{
		// pointid goes to getX/getY as a pointer index.
		if(event.getX(pointid) >= mAtt.getXVert() && event.getY(pointid)>= ConfigDevice.getHeightScreen()-mAtt.getYVert()
		&& event.getX(pointid) <= mAtt.getXVert() + width && event.getY(pointid)<=ConfigDevice.getHeightScreen()-(mAtt.getYVert() - height))
			return true;
		return false;
	}
	
	public void setScale(float x, float y)
	{
		xScale = x;
		yScale = y;
	}
	
	public void setRotate(float rotate)
	{
		this.rotate = rotate;
	}
	
	public float getWidthVert()
	{
		return width;
	}
	
	public float getHeightVert()
	{
		return height;
	}
	
	public float getWidth()
	{
		return Mesh.convertVertX(width);
	}
	
	public float getHeight()
	{
		return Mesh.convertVertY(height);
	}
	
	public int getCurrentFrame()
	{
		return curFrame;
	}
	
	public float getScaleX()
	{
		return xScale;
	}
	
	public float getScaleY()
	{
		return yScale;
	}
	
	public float getRealXVert()
	{
		return Mesh.convertToPointX(realX);
	}
	
	public float getRealYVert()
	{
		return Mesh.convertToPointY(realY);
	}
	
	public float getRealX()
	{
		return realX;
	}
	
	public float getRealY()
	{
		return realY;
	}
	
	public void setCurrentFrame(int currentFrame)
	{
		curFrame = currentFrame;
	}
	
	public void setOnRender(boolean on)
	{
		isOnRender = on;
	}
	
	public void setTextureSystem(Texture tex)
	{
		mTex = tex;
	}
	
	public void changeHeight(float height)
	{
		this.height = Mesh.convertPointY(height);
		mRect.changeHeight(height);
	}
	
	public void changeWidth(float width)
	{
		this.width = Mesh.convertPointX(width);
		mRect.changeWidth(width);
	}
}
