// Stand-in for castorflex VerticalViewPager: an androidx ViewPager whose pages move vertically
// (each page is shifted by a page transformer and touch events swap x and y).
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // undo the horizontal slide and slide vertically instead
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // give the children the original coordinates
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
