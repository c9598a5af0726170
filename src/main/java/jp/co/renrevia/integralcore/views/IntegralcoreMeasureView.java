package jp.co.renrevia.integralcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import jp.co.renrevia.integralcore.Integralcore;

/**
 * IntegralcoreMeasure 計測用View
 */
public class IntegralcoreMeasureView extends View {
    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param attrs    属性設定
     * @param defStyle defStyle
     */
    public IntegralcoreMeasureView(Context context, AttributeSet attrs, int defStyle) {
        // Unlike the one- and two-argument constructors, this one does not call Integralcore.send,
        // so a view built through it sends nothing.
        super(context, attrs, defStyle);
    }

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param attrs    属性設定
     * @param defStyle defStyle
     * @param defStyleRes defStyleRes
     */
    public IntegralcoreMeasureView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Also skips Integralcore.send, so measurement fires only for the code and XML-inflation
        // constructors.
        super(context, attrs, defStyle,defStyleRes);
    }

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public IntegralcoreMeasureView(Context context) {
        super(context);
        // Sends on every construction, so each new instance of this view triggers one send with
        // its context.
        Integralcore.send(getContext());
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs   属性設定
     */
    public IntegralcoreMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the constructor used by XML layout inflation, so placing the view in a layout is
        // enough to trigger the send.
        Integralcore.send(getContext());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
