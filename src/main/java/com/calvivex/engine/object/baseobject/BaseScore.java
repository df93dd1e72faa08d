package com.calvivex.engine.object.baseobject;

import com.calvivex.engine.object.interfaceobject.InterfaceObject;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fixed-width number display. Each digit is an InterfaceObject whose texture name is namebf +
 * digit + nameaf.
 */
public class BaseScore {
	/*point*/
	private InterfaceObject[] score;//point
	private int[] bufferScore;//buffer point
	private int countNumber;//so ki tu
	private String namebf;//ten bat dau
	private String nameaf;//ten ket thuc
	
	public BaseScore(int n,String namebf,String nameaf,float space,float x,float y,float width,float height,String nametexture)
	{
		score = new InterfaceObject[n];//point
		countNumber = n;//so ki tu
		bufferScore = new int[n];//buffer point
		this.namebf = namebf;//ten bat dau
		this.nameaf = nameaf;//ten ket thuc
		for(int i=0;i<n;i++)// add chu so 0
		{
			// Digits sit width + space apart, and all start at 0.
			score[i] = new InterfaceObject(i*width+x+i*space, y, width, height, nametexture,namebf+0+nameaf);	
		}
	}
	
	public void onRender(GL10 gl)// ve object
	{
		for(int i=0;i<countNumber;i++)
			score[i].onRender(gl);
	}
	
	public void onUpdate(int score)// update
	{
		// For 3 digits and a score of 472: 472/100 = 4, 472%100/10 = 7, 472%10 = 2. The leading
		// digit is not reduced, so 1234 puts "12" there.
		bufferScore[0] = score/onMath(countNumber);
		this.score[0].setTexture(namebf + bufferScore[0] + nameaf);
		for(int i = 1; i <= countNumber-2; i++)
		{
			bufferScore[i] = score % onMath(countNumber - i + 1) / onMath(countNumber-i);
			this.score[i].setTexture(namebf + bufferScore[i] + nameaf);
		}
		bufferScore[countNumber-1] = score%10;
		this.score[countNumber-1].setTexture(namebf + bufferScore[countNumber-1] + nameaf);

	}
	
	/**
	 * Returns 10 to the power n-1 for n of 2 or more, and 10 otherwise, e.g. onMath(4) = 1000.
	 */
	private int onMath(int n)
	{
		int number = 10;
		for(int i = 0; i <= n-3; i++)
		{
			number = number * 10;
		}
		return number;
	}
	
}
