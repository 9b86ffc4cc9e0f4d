/*
 * ViewPager whose touch paging can be switched off with swipeDisabled. When it is set, the pager
 * neither intercepts nor consumes touches, so child views keep them. Exceptions from the base
 * touch handling are printed, and the event is then reported as unhandled.
 */
package com.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public Boolean swipeDisabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try{
            // Short-circuit: while swipeDisabled is true, the base method is not called at all.
            return !swipeDisabled && super.onInterceptTouchEvent(event);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return !swipeDisabled && super.onTouchEvent(event);
        } catch ( IllegalArgumentException e){
            e.printStackTrace();

        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }


}
