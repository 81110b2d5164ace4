/*
 * Remembers where each touch went down; on a move that is more horizontal than vertical it returns
 * false, so the child keeps the gesture.
 */
package com.seltera.xbk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that leaves horizontal swipes to the pager inside it.
 */
public class ScrollViewExtend extends ScrollView {
	private float downX;
	private float downY;

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Down at (10,10), move to (40,20): dx 30 > dy 10, so the child keeps it; equal
			// distances fall to ScrollView's own rule.
			if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
