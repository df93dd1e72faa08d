/*
 * Draws one region of a shared bitmap into a fixed screen rectangle and switches to another source
 * region while the touched flag is set, so one sprite sheet holds both button looks.
 */
package com.sollebex.engine.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Button {
    public boolean isTouch = false;
    private Bitmap mBitmap;
    private Rect nRect, aRect, pRect ;

    public Button(Bitmap sBitmap, Rect rRectN, Rect rRectA,
            Rect rRectPos) {
        this.mBitmap = sBitmap;
        this.nRect = rRectN;
        this.aRect = rRectA;
        this.pRect = rRectPos;
    }

    public void draw(Canvas canvas) {
        // aRect is the touched look and nRect the normal one, and both scale into pRect.
        if (isTouch == true) {
            canvas.drawBitmap(this.mBitmap, this.aRect,  
            		this.pRect, null);
        } else {
            canvas.drawBitmap(this.mBitmap, this.nRect, 
            		this.pRect, null);
        }
    }

    public void setTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

}
