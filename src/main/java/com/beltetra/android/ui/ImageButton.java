package com.beltetra.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button drawn from images stretched over the view: the disabled one while disabled, the clicked
 * one while pressed, else the normal one.
 */
public class ImageButton extends View {
	private Drawable normalDrawable, clickedDrawable, disabledDrawable;

	public ImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setNormalDrawable(Drawable drawable) {
		normalDrawable = drawable;
	}

	public void setClickedDrawable(Drawable drawable) {
		clickedDrawable = drawable;
	}

	public void setDisabledDrawable(Drawable drawable) {
		disabledDrawable = drawable;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = !isEnabled() ? disabledDrawable : isPressed() ? clickedDrawable : normalDrawable;
		if (drawable != null) {
			drawable.setBounds(0, 0, getWidth(), getHeight());
			drawable.draw(canvas);
		}
	}
}
