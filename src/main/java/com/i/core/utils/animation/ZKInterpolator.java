/*
 * Supplies Android animation easing curves chosen by a name string. The constructor looks up a
 * package-private method of that name that takes one Float, and getInterpolation calls it through
 * reflection on each frame with the animation fraction. Most curves map t from 0 to 1 onto an
 * output that starts at 0 and ends at or near 1, some overshooting or bouncing on the way. The
 * in-out variants join two half curves that meet at 0.5.
 */
package com.i.core.utils.animation;

import android.view.animation.Interpolator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 按名称通过反射调用对应插值函数的插值器
 */
public class ZKInterpolator implements Interpolator {
	/**
	 * These values spell method names below and are meant to be passed to the constructor, whose
	 * lookup matches them exactly, case included.
	 */
	public static final String BackEaseIn = "BackEaseIn";
	public static final String BackEaseInOut = "BackEaseInOut";
	public static final String BackEaseOut = "BackEaseOut";
	public static final String BackMiddleEaseOut = "BackMiddleEaseOut";
	public static final String BackMinScaleOut = "BackMinScaleOut";
	public static final String BackMiniEaseOut = "BackMiniEaseOut";
	public static final String BackMiniScaleOutMax = "BackMiniScaleOutMax";
	public static final String BounceEaseIn = "BounceEaseIn";
	public static final String BounceEaseInOut = "BounceEaseInOut";
	public static final String BounceEaseOut = "BounceEaseOut";
	public static final String CircularEaseIn = "CircularEaseIn";
	public static final String CircularEaseInOut = "CircularEaseInOut";
	public static final String CircularEaseOut = "CircularEaseOut";
	public static final String CubicEaseIn = "CubicEaseIn";
	public static final String CubicEaseInOut = "CubicEaseInOut";
	public static final String CubicEaseOut = "CubicEaseOut";
	public static final String EaseInEaseOut = "EaseInEaseOut";
	public static final String ElasticEaseIn = "ElasticEaseIn";
	public static final String ElasticEaseInOut = "ElasticEaseInOut";
	public static final String ElasticEaseOut = "ElasticEaseOut";
	public static final String ExponentialEaseIn = "ExponentialEaseIn";
	public static final String ExponentialEaseInOut = "ExponentialEaseInOut";
	public static final String ExponentialEaseOut = "ExponentialEaseOut";
	public static final String HalfBackEaseInOut = "HalfBackEaseInOut";
	public static final String HalfBackSwitch = "HalfBackSwitch";
	public static final String HalfBounceEaseOut = "HalfBounceEaseOut";
	public static final String HalfLinearInterpolation = "HalfLinearInterpolation";
	public static final String LinearInterpolation = "LinearInterpolation";
	public static final String QuadraticEaseIn = "QuadraticEaseIn";
	public static final String QuadraticEaseInOut = "QuadraticEaseInOut";
	public static final String QuadraticEaseOut = "QuadraticEaseOut";
	public static final String QuarticEaseIn = "QuarticEaseIn";
	public static final String QuarticEaseInOut = "QuarticEaseInOut";
	public static final String QuarticEaseOut = "QuarticEaseOut";
	public static final String QuinticEaseIn = "QuinticEaseIn";
	public static final String QuinticEaseInOut = "QuinticEaseInOut";
	public static final String QuinticEaseOut = "QuinticEaseOut";
	public static final String SineEaseIn = "SineEaseIn";
	public static final String SineEaseInOut = "SineEaseInOut";
	public static final String SineEaseOut = "SineEaseOut";
	public static final String stayHalfLinearInterpolation = "stayHalfLinearInterpolation";

	private static final String className = "com.eico.weico.animation.WeicoInterpolator";
	
	/**
	 * Resolved once in the constructor and reused on every frame, so the name lookup is not
	 * repeated per call.
	 */
	private Method method;
	/**
	 * A float copy of pi, so the angle products stay in float arithmetic before Math.sin promotes
	 * them.
	 */
	private static final float PI = (float) Math.PI;
	
	/**
	 * 
	 * @param functionName 插值函数名
	 */
	public ZKInterpolator(String functionName){
		// getClass returns the runtime class, and getDeclaredMethod sees only methods declared on
		// that exact class, including package-private ones, with exactly one boxed Float
		// parameter.
		Class c = this.getClass();
		try {
			method = c.getDeclaredMethod(functionName, Float.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}


	@Override
	public float getInterpolation(float input){
		float output = 0f;
		try {
			// The caller is this class, so package-private methods can be invoked without
			// setAccessible. The input is boxed to Float, and the result is read back as a Number.
			// On a reflection exception the output stays 0.
			output = ((Number)method.invoke(this, input)).floatValue();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		
		return output;
	}

	/**
	 * Runs twice as fast as linear and holds at 1 for the second half, for example t=0.25 gives
	 * 0.5.
	 */
	float HalfLinearInterpolation(Float t) {
		return t < 0.5f ? 2f * t : 1f;
	}

	/**
	 * 通过f(t) = -2*(t-1)^2 + 1实现，t小于0.292时保持为0
	 * 
	 * @param t 实数时间序列
	 */
	float stayHalfLinearInterpolation(Float t) {
		// The switch point barely jumps: at t=0.292 the parabola gives about -2*0.708^2+1 =
		// -0.0025.
		return t < 292f / 1000 ? 0 : (-2 * (t - 1) * (t - 1) + 1);
	}

	float HalfBackEaseInOut(Float t) {
		if (t < 0.5) {
			return t;
		} else {
			// f runs from 1 down to 0 over the second half. At t=0.5 the result is 0.5, matching
			// the linear first half, and at t=1 it is 1.
			float f = 1 - (2 * t - 1);
			return (float) ((1 - (f * f * f - f * Math.sin(f * PI))) * 0.5 + + 0.5);
		}
	}

	/**
	 * 该函数的速度在不断加速
	 */
	float QuadraticEaseIn(Float t) {
		return t * t;
	}

	/**
	 * 不断减速，先快后慢
	 */
	float QuadraticEaseOut(Float t) {
		return -(t * (t - 2));
	}
	
	/**
	 * 前半段加速，后半段减速
	 */
	float QuadraticEaseInOut(Float t) {
  	    if (t < 0.5) {  
  	        return 2 * t * t;  
  	    } else {  
  	        // At t=0.5 this gives -0.5+2-1 = 0.5, the same value as the first branch.
  	        return (-2 * t * t) + (4 * t) - 1;  
  	    } 
	}

	/**
	 * 不断加速
	 */
	float CubicEaseIn(Float t) {
		return t * t * t;
	}
	
	/**
	 * 不断减速
	 */
	float CubicEaseOut(Float t) {
		float f = t - 1;
		return f * f * f + 1;
	}
	
	/**
	 * 前半段加速，后半段减速
	 */
	float CubicEaseInOut(Float t) {
	     if (t < 0.5){  
	        return 4 * t * t * t;  
	    } else {  
	        float f = (2 * t) - 2;  
	        // With f = -1 at t=0.5 this gives 0.5, meeting the 4t^3 half.
	        return 0.5f * f * f * f + 1;  
	    }  
	}
	
	float SineEaseIn(Float t) {
		return (float) (Math.sin((t - 1) * PI / 2) + 1);
	}

	float SineEaseOut(Float t) {
		return (float) (Math.sin(t * PI / 2));
	}
	
	float SineEaseInOut(Float t) {
		return (float) (0.5 * (1 - Math.cos(t * PI)));
	}


	float BounceEaseOut(Float t) {
		// Four parabolic arcs that each touch 1 at their ends. For example, at t=4/11 the first
		// gives 121/16*16/121 = 1, and at t=1 the last gives 10.8-20.52+10.72 = 1.
		if (t < 4 / 11.0f) {
			return 121f * t * t / 16f;
		} else if (t < 8 / 11.0f) {
			return 363f / 40.0f * t * t - 99f / 10.0f * t + 17f / 5.0f;
		} else if (t < 9 / 10.0) {
			return 4356f / 361f * t * t - 35442f / 1805f * t + 16061f / 1805f;
		} else {
			return 54f / 5.0f * t * t - 513f / 25.0f * t + 268f / 25.0f;
		}
	}

	float HalfBounceEaseOut(Float t) {
		if (t < 0.36363637f) {
			// Written as 1 minus an inverted arc. The arcs dip to 0.75, 0.9375 and 0.984375 at
			// their centres, and the first reaches 1 at t of about 0.3636.
			return 1 - (-7.5624995f * t * t + 1f);
		} else if (t < 0.72727275f) {
			float st = t - 0.54545456f;
			return 1 - (-7.5624995f * st * st + 0.25f);
		} else if (t < 0.90909094f){
			float st = t - 0.8181819f;
			return 1 - (-7.5624943f * st * st + 0.0625f);
		}else {
			float st = t - 0.9545455f;
			return 1 - (-7.5624943f * st * st + 0.015625f);
		}
	}

	float BounceEaseIn(Float t) {
		// Mirrors the ease-out in time and value, so the bounces come at the start.
		return 1.0f - BounceEaseOut(1.0f - t);
	}

	float BounceEaseInOut(Float t) {
		// Each half squeezes the whole curve into half the time and half the range, for example
		// t=0.25 gives BounceEaseIn(0.5)*0.5.
		return t < 0.5f ? BounceEaseIn(t * 2) * 0.5f : BounceEaseOut(t * 2 - 1) * 0.5f + 0.5f;
	}

	/**
	 * Alternating parabolas with peaks 1.5, -0.8, 0.6, -0.4 and 0.2 that decay towards 0. After
	 * each shift, temp falls below 0.2, so the later range checks fail and one input sets c once.
	 * Inputs above 1 return 0.
	 */
	float JellyValueAnimation(float t) {
		float c = 0f;
		float temp = t;

		if (temp < 0.2) {
			c = -24.999998f * temp * temp + 1.5f;
		}

		if (temp >= 0.2 && temp < 0.4) {
			temp -= 0.3f;
			c = 80f * temp * temp + -0.8f;
		}
		if (temp >= 0.4 && temp < 0.6) {
			temp -= 0.5f;
			c = -60f * temp * temp + 0.6f;
		}
		if (temp >= 0.6 && temp < 0.8) {
			temp -= 0.7f;
			c = 40f * temp * temp + -0.4f;
		}
		if (temp >= 0.8 && temp <= 1) {
			temp -= 0.9f;
			c = -20f * temp * temp + 0.2f;
		}
		return c;
	}

	float BackEaseIn(Float t) {
		// Dips below 0 before rising, for example t=0.5 gives 0.125-0.5 = -0.375, and it reaches 1
		// at t=1 because sin(pi) is about 0.
		return (float) (t * t * t - t * Math.sin(t * PI));
	}

	float BackEaseOut(Float t) {
		float f = 1 - t;
		return (float) (1 - (f * f * f - f * Math.sin(f * PI)));
	}

	float BackEaseInOut(Float t) {
		if (t < 0.5) {
			float f = t * 2;
			return (float) ((f * f * f - f * Math.sin(f * PI)) * 0.5);
		} else {
			float f = 1 - (2 * t - 1);
			return (float) ((1 - (f * f * f - f * Math.sin(f * PI))) * 0.5 + + 0.5);
		}
	}

	float ElasticEaseIn(Float t) {
		// The 2^(10(t-1)) envelope grows from about 0.001 at t=0 to 1 at t=1, so the oscillation
		// swells towards the end.
		return (float) (Math.sin(20.420352f * t) * Math.pow(2, 10 * (t - 1)));
	}

	float ElasticEaseOut(Float t) {
		return (float) (Math.sin(-20.420352f * (t+1)) * Math.pow(2, -10 * t) + 1);

	}

	float ElasticEaseInOut(Float t) {
		if (t < 0.5) {
			return (float) (0.5 * Math.sin(20.420352f * (2 * t)) * Math.pow(2, 10 * ((2 * t) - 1)));
		} else {
			return (float) (0.5 * (Math.sin(-20.420352f * ((2 * t - 1) + 1)) * Math.pow(2, -10 * (2 * t - 1)) + 2));
		}
	}

	float ExponentialEaseIn(Float t) {
		// Returns 0 exactly at t=0, because the formula alone would give 2^-10, about 0.001.
		return (t == 0.0) ? t : (float) Math.pow(2, 10 * (t - 1));
	}

	/**
	 * Returns a double, and the Number conversion in getInterpolation narrows it to float.
	 */
	double ExponentialEaseOut(Float t) {
		return (t == 1.0) ? t : (1 - Math.pow(2, -10 * t));
	}

	float ExponentialEaseInOut(Float t) {
		// The endpoints are returned exactly, because the exponential halves never reach 0 or 1 on
		// their own.
		if (t == 0.0 || t == 1.0) return t;
			
		if (t < 0.5) {
			return (float) (0.5 * Math.pow(2, (20 * t) - 10));
		} else {
			return (float) (-0.5 * Math.pow(2, (-20 * t) + 10) + 1);
		}
	}

	float CircularEaseIn(Float t) {
		return (float) (1 - Math.sqrt(1 - (t * t)));
	}

	float CircularEaseOut(Float t) {
		// Equals sqrt(1-(t-1)^2), a quarter circle. Math.sqrt returns NaN if its argument goes
		// negative, which happens for t above 2 here and for t beyond 1 in CircularEaseIn.
		return (float) (Math.sqrt((2 - t) * t));
	}

	float CircularEaseInOut(Float t) {
		if (t < 0.5) {
			return (float) (0.5 * (1 - Math.sqrt(1 - 4 * (t * t))));
		} else {
			return (float) (0.5 * (Math.sqrt(-((2 * t) - 3) * ((2 * t) - 1)) + 1));
		}
	}

	float QuarticEaseIn(Float t) {
		return t * t * t * t;
	}

	/**
	 * 先快再慢
	 */
	float QuarticEaseOut(Float t) {
		float f = t - 1;
		// Because f^3*(1-t) = -f^4, this is 1-(t-1)^4.
		return f * f * f * (1 - t) + 1;
	}

	float QuarticEaseInOut(Float t) {
		if (t < 0.5){  
			return 8 * t * t * t * t;  
		} else {  
			float f = t - 1;  
			return -8 * f * f * f * f + 1;  
		}  
	}

	float QuinticEaseIn(Float t) {
		return t * t * t * t * t;
	}

	float QuinticEaseOut(Float t) {
		float f = (t - 1);
		return f * f * f * f * f + 1;
	}

	float QuinticEaseInOut(Float t) {
		if (t < 0.5) {
			return 16 * t * t * t * t * t;
		} else {
			float f = ((2 * t) - 2);
			// With f = -1 at t=0.5 this gives 0.5, meeting 16*0.5^5.
			return (float) (0.5 * f * f * f * f * f + 1);
		}
	}

	float LinearInterpolation(Float t) {
		return t;
	}
	
	float EaseInEaseOut(Float t){
		// 3.12 is a little below pi, so the curve ends short of 1: at t=1 it gives
		// 1-0.5*sin(3.12), about 0.989.
		return t < 0.5f ? (float) (1/2f * Math.sin(t * 3.12f)) : (float) (-1/2f * Math.sin(t * 3.12f) +1);
	}
	
	float BackMiniScaleOutMax(Float t){
		float pitch = 2.2222223f;
		// The value reaches 1 at t=0.45 (0.45*2.2222223) and is clamped there for the rest of the
		// animation.
		float r = t * pitch;
		
		return r > 1 ? 1 : r;
	}
	
	float BackMiniEaseOut(Float t){
		float s = 0.5175f;
		// The division and multiplication by 1 leave the values unchanged. f runs from -1 to 0, so
		// the output goes from 0 at t=0 to 1 at t=1, rising above 1 on the way by an amount that
		// grows with s.
		float f = t / 1 - 1;
		float f2 = f * f;
		
		return f2 * ((s + 1) * f + s) * 1 + 1;
	}
	
	float BackMiddleEaseOut(Float t){
		// Uses a smaller s than BackMiniEaseOut, so it overshoots less.
		float s = 0.1175f;
		float f = t / 1 - 1;
		float f2 = f * f;
		
		return f2 * ((s + 1) * f + s) * 1 + 1;
	}
	
	float BackMinScaleOut(Float t){
		// Holds at 1 until t=0.45, then follows a parabola that meets 1 again at 0.45 and 0.725
		// and peaks at 1.025 at t=0.5875. After that it stays at 1, and t itself is returned from
		// t=1.
		if(t < 0.45f)
			return 1.0f;
		else if(t < 0.72499996f){
			return -1.3223143f * ((t - 0.5875f) * (t - 0.5875f)) + 1.025f;
		}else if(t < 1){
			return -0.0f * ((t - 0.8625f) * (t - 0.8625f)) + 1;
		}
		else 
			return t;
	}
}
