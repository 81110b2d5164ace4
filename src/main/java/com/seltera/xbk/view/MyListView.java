package com.seltera.xbk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.seltera.xbk.app.R;

/**
 * A ListView whose first row is a pull-to-refresh header, so the adapter's rows start at
 * position 1. Pulled down past the header's height and let go, it shows its refreshing state and
 * calls OnRefreshListener.onRefresh(); onRefreshComplete() hides the header again.
 */
public class MyListView extends ListView {
	private TextView header;
	private int headerHeight;
	private int startY;
	private boolean isRefreshing;
	private OnRefreshListener refreshListener;

	public interface OnRefreshListener {
		public void onRefresh();
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = (TextView) LayoutInflater.from(context).inflate(
				R.layout.refresh_header, this, false);
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		header.setPadding(0, -headerHeight, 0, 0);
		addHeaderView(header, null, false);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void onRefreshComplete() {
		isRefreshing = false;
		header.setText("下拉刷新");
		header.setPadding(0, -headerHeight, 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = (int) ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!isRefreshing && getFirstVisiblePosition() == 0) {
				// The header follows half the finger's way down.
				int pull = ((int) ev.getY() - startY) / 2;
				header.setPadding(0, pull - headerHeight, 0, 0);
				header.setText(pull > headerHeight ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!isRefreshing) {
				if (header.getPaddingTop() > 0) {
					isRefreshing = true;
					header.setPadding(0, 0, 0, 0);
					header.setText("正在刷新...");
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				} else {
					header.setPadding(0, -headerHeight, 0, 0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
