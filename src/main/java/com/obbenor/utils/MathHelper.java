/*
 * Computes the end point of an arc of a given radius at an angle in degrees from a center, and
 * stores it in posX and posY for later reads through getPosX and getPosY. Callers must read both
 * getters after calcArcEndPointXY and before the next call on the same object. getInstance returns
 * one lazily created shared instance, whose stored point any caller using it can overwrite.
 */
package com.obbenor.utils;

public class MathHelper {
	private float posX;
	private float posY;
	private static MathHelper instance = null;
	public MathHelper()
	{
		posX = 0; posY = 0;
	}
	public synchronized static MathHelper getInstance() {
		if (instance == null) {
				instance = new MathHelper();
			}
		return instance;
	}
	/**
	 * Each branch works from the reference angle to the horizontal axis and sets the signs by
	 * hand, matching x = cx + r·cos(a), y = cy + r·sin(a). For example, 30° with radius 10 from
	 * (0,0) gives (8.66, 5). Negative angles take the first branch and angles of 360 or more the
	 * last; both still match that formula.
	 */
	public void calcArcEndPointXY(float centerX, float centerY, float raius, float angle)
	{
		float result = 0;
		float cos = 0;
		float sin = 0;
		float rad = 0.0f;
		if(angle<90.0f)
		{
			rad = (float) (angle*Math.PI/180.0);
			cos = (float) Math.cos(rad);
			result = centerX + raius*cos;
			this.posX = result;
			sin = (float) Math.sin(rad);
			result = centerY + raius*sin;
			this.posY = result;
		}
		else if(angle == 90.0f)
		{
			this.posX = centerX;
			this.posY =centerY + raius ;
		}
		else if(angle>90.0f&&angle<180.0f)
		{
			rad = (float) ((180-angle)*Math.PI/180.0);
			cos = (float) Math.cos(rad);
			result = centerX - raius*cos;
			this.posX = result;
			sin = (float) Math.sin(rad);
			result = centerY + raius*sin;
			this.posY = result;
		}
		else if(angle == 180.0f)
		{
			this.posX = centerX  - raius;
			this.posY = centerY ;
		}
		else if(angle>180.0f&&angle<270.0f)
		{
			rad = (float) ((angle-180)*Math.PI/180.0);
			cos = (float) Math.cos(rad);
			result = centerX - raius*cos;
			this.posX = result;
			sin = (float) Math.sin(rad);
			result = centerY - raius*sin;
			this.posY = result;
		}
		else if(angle == 270.0f)
		{
			this.posX = centerX;
			this.posY = centerY - raius;
		}
		else
		{
			rad = (float) ((360-angle)*Math.PI/180.0);
			cos = (float) Math.cos(rad);
			result = centerX + raius*cos;
			this.posX = result;
			sin = (float) Math.sin(rad);
			result = centerY - raius*sin;
			this.posY = result;
		}
	}
	public float getPosX()
	{
		return this.posX;
	}
	public float getPosY()
	{
		return this.posY;
	}
}
