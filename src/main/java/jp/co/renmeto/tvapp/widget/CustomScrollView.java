/*
 * Extends ScrollView to forward every scroll change to an optional ScrollViewListener. When the
 * vertical offset changes by more than SCROLLLIMIT pixels in one callback, it also reports a
 * direction flag to an optional ScrollListener.
 */
package jp.co.renmeto.tvapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * スクロール対応のスクロールビュー
 * 縦方向の範囲はSCROLLLIMITの範囲とする。
 */
public class CustomScrollView extends ScrollView {
	/**
	 * Smallest vertical change, in pixels, that is still ignored; a change must be greater than
	 * this to be reported.
	 */
	private static final int SCROLLLIMIT = 5;
	
	/**
	 * Distinct bit values, so a caller can test the reported direction with a mask.
	 */
	public static final int SCROLL_UP = 0x00000001;
	public static final int SCROLL_DOWN = 0x00000010;
	
	private ScrollViewListener scrollViewListener = null;
	private ScrollListener mListener;
	
	public CustomScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public CustomScrollView(Context context) {
		super(context);
		
	}

	public void setScrollViewListener(ScrollViewListener listener){
		this.scrollViewListener = listener;
	}
	
	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		super.onScrollChanged(newX, newY, oldX, oldY);
		if (scrollViewListener != null) {
        	scrollViewListener.onScrollChanged(this, newX, newY, oldX, oldY);
		}
		
		// The offset shrank, reported as SCROLL_DOWN. For example, oldY 100 and newY 90 differ by
		// 10 > 5 and are reported, while 100 and 95 are not.
		if (oldY > newY && oldY - newY> SCROLLLIMIT) {				
			if (mListener != null) {
				mListener.scrollOritention(SCROLL_DOWN);
			}
		} else if (oldY < newY && newY -oldY > SCROLLLIMIT) {				
			if (mListener != null) {
				mListener.scrollOritention(SCROLL_UP);
			}
		}
	}
	
	public void setScrollListener(ScrollListener listener) {
		this.mListener = listener;
	}
	
	public static interface ScrollViewListener {
        void onScrollChanged(CustomScrollView scrollView, int newX, int newY, int oldX, int oldY);
	}
	
	public interface ScrollListener {
		/**
		 * スクロールの方向を通知します。
		 * @param oritention 方向
		 */
		void scrollOritention(int oritention);
		
	}

}
