/*
 * Draws a bar that widens with VarGlobal.counteat until it spans its full length, then flashes
 * between two textures while shaking the shared PosGlobal.rShake rectangle; reset empties both the
 * bar and the counter.
 */
package com.sollebex.engine.objects;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.sollebex.engine.resource.PosGlobal;
import com.sollebex.engine.resource.Resource;
import com.sollebex.engine.resource.VarGlobal;

public class ProgressBar {
	private Rect pRect;
	private Rect mRect;
	private boolean isFull;
	private int length = PosGlobal.lengthProgress;
	private int wave = 50;
	private int frame = 0;

	public ProgressBar(Rect Rect) {
		this.pRect = Rect;
		// Changes the caller's Rect so the bar starts at zero width.
		this.pRect.right = this.pRect.left;
		this.mRect = Resource.mRectIngame.get("progress_bar");
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(Resource.bmIngame, this.mRect, this.pRect, null);
	}

	public void update() {
		if(isFull){
			frame++;
			// A ten-call cycle shifts rShake 2 pixels right on calls 1 to 5 and back left on calls
			// 6 to 10, so there is no net drift.
			if(frame <= 5){
				mRect = Resource.mRectIngame.get("progress_bar");
				PosGlobal.rShake.left = PosGlobal.rShake.left + 2;
				PosGlobal.rShake.right = PosGlobal.rShake.right + 2;
			}
			if(frame > 5){
				mRect = Resource.mRectIngame.get("progress_bar_full");
				PosGlobal.rShake.left = PosGlobal.rShake.left - 2;
				PosGlobal.rShake.right = PosGlobal.rShake.right - 2;
				if(frame == 10){
					frame = 0;
				}
			}	
		}else{
			// The width is length times counteat over 50, so a length of 300 and a counteat of 25
			// give 150.
			this.pRect.right = this.pRect.left + (int) (length * ((float) VarGlobal.counteat
					/ wave));
			if (this.pRect.right >= this.pRect.left + length) {
				isFull = true;
			}
		}
	}

	public boolean getFull() {
		return this.isFull;
	}

	public void reset(){
		this.isFull = false;
		VarGlobal.counteat = 0;
		this.mRect = Resource.mRectIngame.get("progress_bar");
	}
}
