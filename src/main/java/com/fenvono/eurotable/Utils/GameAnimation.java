/*
 * Wraps Android view animations. Instance methods slide one stored view by the difference between
 * two coordinates and forward an optional listener. A static helper pulses any view by scaling it
 * up and back. The listener can be given in a constructor or set later, and it applies to moves
 * started after it is set. The pulse chains its steps through end callbacks, so each step starts
 * only when the previous one finishes.
 */
package com.fenvono.eurotable.Utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class GameAnimation
{
	/**
	 * The pulse grows the view from normal size to 20% larger.
	 */
	public static final float startScale = 1.0f, endScale = 1.2f;
	public static final int scaleDuration = 100;
	private View view;
	private Animation.AnimationListener listener;

	public GameAnimation(View view)
	{
		this.view = view;
		listener = null;
	}

	public GameAnimation(View view, Animation.AnimationListener listener)
	{
		this.view = view;
		this.listener = listener;
	}

	public void setAnimationListener(Animation.AnimationListener listener)
	{
		this.listener = listener;
	}

	public void moveView(float fromX, float toX, float fromY, float toY, int duration)
	{
		// TranslateAnimation offsets are relative to the view's current place, so only the deltas
		// matter; for example, fromX 10 and toX 50 move it 40 pixels right.
		TranslateAnimation anim = new TranslateAnimation(0.0f, toX - fromX, 0.0f, toY - fromY);
		anim.setDuration(duration);
		// Keeps the moving view drawn above other content while it animates.
		anim.setZAdjustment(Animation.ZORDER_TOP);
		anim.setAnimationListener(listener);
		view.startAnimation(anim);
	}

	public void moveView(float fromX, float toX, float fromY, float toY, int duration, boolean fill)
	{
		TranslateAnimation anim = new TranslateAnimation(0.0f, toX - fromX, 0.0f, toY - fromY);
		anim.setDuration(duration);
		anim.setZAdjustment(Animation.ZORDER_TOP);
		// Passing true keeps the view at the end offset rather than snapping back.
		anim.setFillEnabled(fill);
		anim.setFillAfter(fill);
		anim.setAnimationListener(listener);
		view.startAnimation(anim);
	}

	/**
	 * Lets callers of hintScale run code once the whole pulse sequence has finished.
	 */
	public static interface AnimCallback
	{
		void onEnd();
	}

	// Scales the view up and back down; when callProgramm is false the pulse runs once more before the callback
	public static void hintScale(final View target, final AnimCallback callback, final boolean callProgramm)
	{
		// Pivots of 0.5 relative to the view itself scale around its centre. Each half lasts 100
		// ms, so one pulse takes about 200 ms and a double pulse about 400 ms.
		Animation anim = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(scaleDuration);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				Animation reverseAnim = new ScaleAnimation(endScale, startScale, endScale, startScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				reverseAnim.setDuration(scaleDuration);
				reverseAnim.setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationStart(Animation animation)
					{

					}

					@Override
					public void onAnimationEnd(Animation animation)
					{
						// The recursive call passes true, so it stops after the second pulse; the
						// callback runs only at the very end, and may be null.
						if (!callProgramm)
							hintScale(target, callback, true);
						else if (callback != null)
							callback.onEnd();
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{

					}
				});
				target.startAnimation(reverseAnim);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		target.startAnimation(anim);
	}
}
