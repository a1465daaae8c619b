/*
 * Draws horizontal divider lines across the RecyclerView's attached children using one shared
 * Paint, whose color and width the setters change. The lines are drawn after the children, so they
 * cover item content. Inner dividers use leftMargin/rightMargin, while the top and last lines use
 * their own inset pairs.
 */
package com.lib.gas.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends RecyclerView.ItemDecoration
{
	private int leftMargin  = 0;
	private int rightMargin = 0;
	private boolean drawTop	= true;
	private boolean drawBottom = true;
	
	private int topLeftMargin = 0;
	private int topRightMargin = 0;
	private int bottomLeftMargin = 0;
	private int bottomRightMargin = 0;
	
	public ColorItemDecoration() {
		paint = new Paint();
		paint.setAntiAlias(true);//是否抗锯齿
	}
	
	public void setLeftMargin(int left) {
		this.leftMargin = left;
	}
	
	public void setRightMargin(int right) {
		this.rightMargin = right;
	}
	
	Paint paint;
	
	public void setColor(int color) {
		paint.setColor(color);
	}
	

	public void setLineWidth(float width) {
		paint.setStrokeWidth(width);
	}
	
	public void setDrawTop(boolean drawTop) {
		this.drawTop = drawTop;
	}
	
	public void setDrawBottom(boolean drawBottom) {
		this.drawBottom = drawBottom;
	}
	
	public void setTopLeftMargin(int leftMargin) {
		topLeftMargin = leftMargin;
	}

	public void setTopRightMargin(int rightMargin) {
		topRightMargin = rightMargin;
	}
	public void setBottomLeftMargin(int leftMargin) {
		bottomLeftMargin = leftMargin;
	}

	public void setBottomRightMargin(int rightMargin) {
		bottomRightMargin = rightMargin;
	}
	
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);
		// Works on attached children, not adapter positions, so child 0 is the first visible row
		// and the top line moves with it while scrolling.
		int count = parent.getChildCount();
		for(int i=0; i<count; i++) {
			View view = parent.getChildAt(i);
			
			if (drawTop && i == 0) {
				c.drawLine(view.getLeft()+topLeftMargin, view.getTop(),
		                view.getRight()-topRightMargin, view.getTop(), paint);
			}
			// With three children: a top line above child 0, inner lines under children 0 and 1,
			// and a bottom line under child 2; a single child gets both the top and the bottom
			// line.
			if(i == count - 1) {
				if(drawBottom) {
					c.drawLine(view.getLeft()+bottomLeftMargin, view.getBottom(),
			                view.getRight()-bottomRightMargin, view.getBottom(), paint);
				}
				
			} else {
				c.drawLine(view.getLeft()+leftMargin, view.getBottom(),
		                view.getRight()-rightMargin, view.getBottom(), paint);
			}
			
		}
	}
}
