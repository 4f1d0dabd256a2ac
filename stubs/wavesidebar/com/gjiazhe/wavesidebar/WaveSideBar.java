// Stand-in for WaveSideBar: a side index bar of the letters A–Z and # that reports the letter under a touch.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the fixed letters A–Z and # in a column on one side of the view and, while it is touched,
 * pushes the letters within maxOffset of the finger outward by up to maxOffset. onTouchEvent turns
 * the touch's height into a letter index, clamped to the list, and ignores presses that start
 * outside the letter column. The index then goes through select and report to the listener, either
 * each time the letter changes or, when lazy, once as the touch is lifted.
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    // setPosition values: the side the letters sit on (the wave bulges towards the other side)
    private static final int POSITION_RIGHT = 0;
    private static final int POSITION_LEFT = 1;
    // setTextAlign values: the letters' alignment within their column
    private static final int TEXT_ALIGN_CENTER = 0;
    private static final int TEXT_ALIGN_LEFT = 1;
    private static final int TEXT_ALIGN_RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxOffset;
    private int position = POSITION_RIGHT;
    private int textAlign = TEXT_ALIGN_CENTER;
    private boolean lazyRespond;
    private OnSelectIndexItemListener onSelectIndexItemListener;
    private int currentIndex = -1;
    private boolean touching;
    private float touchY;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        maxOffset = (int) (80 * getResources().getDisplayMetrics().density);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setMaxOffset(int offset) {
        maxOffset = offset;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setTextAlign(int align) {
        textAlign = align;
        invalidate();
    }

    /** When lazy, the letter is reported only when the touch is lifted. */
    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        onSelectIndexItemListener = listener;
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }

    private void updateTextSize() {
        paint.setTextSize(Math.min(getItemHeight() * 0.8f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
    }

    private float getColumnWidth() {
        return paint.measureText("W") * 2;
    }

    private float getColumnLeft() {
        return position == POSITION_LEFT ? getPaddingLeft() : getWidth() - getPaddingRight() - getColumnWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateTextSize();
        float itemHeight = getItemHeight();
        float columnLeft = getColumnLeft();
        float x;
        if (textAlign == TEXT_ALIGN_LEFT) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = columnLeft;
        } else if (textAlign == TEXT_ALIGN_RIGHT) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = columnLeft + getColumnWidth();
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = columnLeft + getColumnWidth() / 2;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * (i + 0.5f);
            // While touched, the letters within maxOffset of the touch move out by up to maxOffset.
            float offset = 0;
            float distance = Math.abs(touchY - centerY);
            if (touching && distance < maxOffset) {
                offset = maxOffset - distance;
            }
            float letterX = position == POSITION_LEFT ? x + offset : x - offset;
            canvas.drawText(INDEX_ITEMS[i], letterX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
        index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches beside the letter column go to the views underneath.
                updateTextSize();
                float columnLeft = getColumnLeft();
                if (event.getX() < columnLeft || event.getX() > columnLeft + getColumnWidth()) {
                    return false;
                }
                touching = true;
                currentIndex = -1;
                select(index, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                select(index, event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (lazyRespond) {
                    report(index);
                }
                touching = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private void select(int index, float y) {
        touchY = y;
        if (index != currentIndex) {
            currentIndex = index;
            if (!lazyRespond) {
                report(index);
            }
        }
    }

    private void report(int index) {
        if (onSelectIndexItemListener != null) {
            onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
        }
    }
}
