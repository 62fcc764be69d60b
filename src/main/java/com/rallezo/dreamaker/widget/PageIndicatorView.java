/*
 * Draws a row of page dots in raw pixels: each dot is 20 px with a 20 px gap, and the current page
 * uses the gray icon. Callers set totalPage before currentPage, because setCurrentPage rejects
 * pages outside 0 to totalPage minus 1.
 */
package com.rallezo.dreamaker.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.rallezo.dreamaker.R;

public class PageIndicatorView extends View {

	/**
	 * -1 means no dot is highlighted until a valid setCurrentPage.
	 */
	private int currentPage = -1;
	private int totalPage = 0;
	private int type = 0;//0靠右，其他居中
	public PageIndicatorView(Context context) {
		super(context);
	}
	
	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public void setTotalPage(int totalPages) {
		this.totalPage = totalPages;
		// Pulls currentPage back inside the new range. It does not call invalidate, so the change
		// shows on the next draw.
		if(currentPage >= totalPage){
			currentPage = totalPage - 1;
		}
	}
	public void setType(int type){
		this.type = type;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	
	public void setCurrentPage(int page) {
		if(page < 0 || page >= totalPage){
			return;
		}
		// Redraws only when the page actually changes.
		if(currentPage != page){
			currentPage = page;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setStyle(Paint.Style.FILL);
	    paint.setColor(Color.BLACK);
		
		Rect rect = new Rect();
		
		this.getDrawingRect(rect);
		int left;
		int top;
		if(type == 0){
			// The row is totalPage*20 + (totalPage-1)*20 wide. For example, 5 pages give 180 px,
			// so in a 300 px wide view the row starts at 120 and ends at the right edge. The
			// centered layout starts at (300-180)/2 = 60.
			left = rect.width() - (totalPage* 20 + (totalPage - 1) * 20);
			top = rect.height() - 20;
		}else{
			left = (rect.width() - (totalPage* 20 + (totalPage - 1) * 20))/2;
			// Centered dots sit 40 px up, occupying the band from height-40 to height-20, while
			// right-aligned dots touch the bottom edge.
			top = rect.height() - 40;
		}
		
		for(int i = 0; i < totalPage; i++){
			int resId = R.mipmap.ic_dot_white;
			if(i == currentPage){
				resId = R.mipmap.ic_dot_gray;
			}
			Rect rectBitmap = new Rect();
			rectBitmap.left = left;
			rectBitmap.top = top;
			rectBitmap.right = left + 20;
			rectBitmap.bottom = top + 20;
			canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), resId), null, rectBitmap, paint);
			// Advances by one dot plus one gap.
			left = left + 20 + 20;
		}
	}
}
