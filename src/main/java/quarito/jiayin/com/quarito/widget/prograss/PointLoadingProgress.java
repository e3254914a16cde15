/*
 * Draws a square loading spinner of circleCount dots evenly spaced on a ring, with two animators
 * running together. The rotation animator turns the whole view through 360 degrees every
 * rotateSpeed ms. The scale animator grows one dot from half to full size over scaleSpeed ms while
 * the previous dot shrinks back, then moves on to the next dot. onSizeChanged rebuilds the dots
 * and restarts both animators, each of which restarts itself from its end listener. stopAnimation,
 * also run on detach, removes the listeners and cancels both animators, which ends the loops.
 */
package quarito.jiayin.com.quarito.widget.prograss;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import quarito.jiayin.com.quarito.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 菊花换成小点组成的
 */
public class PointLoadingProgress extends View {

    /**
     * 最小宽度
     */
    private int miniWidth = 100;
    /**
     * 点个数
     */
    private int circleCount = 8;
    /**
     * 点的颜色
     */
    private int pointColor = Color.BLUE;
    /**
     * 旋转速度
     */
    private int rotateSpeed = 5000;
    /**
     * 缩放速度
     */
    private int scaleSpeed = 300;


    /**
     * 画笔属性
     */
    private Paint paint;

    /**
     * 圆心坐标
     */
    private int cirx, ciry;

    /**
     * 小点集合
     */
    List<XChartCalc> xChartCalcs = new ArrayList<>();

    /**
     * 戳记声明
     */
    int currentIndex = 0;
    /**
     * Index of the dot that shrinks during the current round, paired with currentIndex, the dot
     * that grows.
     */
    int last = 0;
    /**
     * True only for the first round, when no dot has grown yet, so nothing is shrunk.
     */
    boolean isFirst = true;

    /**
     * 渐变动画属性
     */
    private ValueAnimator valueAnimator;
    /**
     * Full dot radius, 10% of the view width; radius below is the resting size, half of it.
     */
    private float maxRadius;
    private float radius;

    /**
     * 旋转动画属性
     */
    private ValueAnimator rotAni;

    public PointLoadingProgress(Context context) {
        super(context);
        initAttr(null);
    }

    public PointLoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public PointLoadingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes the layout leaves unset keep the field defaults; the color falls back to
            // blue.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.point_progress);
            pointColor = typedArray.getColor(R.styleable.point_progress_point_progress_pointColor, Color.BLUE);
            rotateSpeed = typedArray.getInt(R.styleable.point_progress_point_progress_rotateSpeed, rotateSpeed);
            circleCount = typedArray.getInt(R.styleable.point_progress_point_progress_circleCount, circleCount);
            scaleSpeed = typedArray.getInt(R.styleable.point_progress_point_progress_scaleSpeed, scaleSpeed);
            typedArray.recycle();
        }
        // The paint is created after the attributes are read, so it uses the resolved point color.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(pointColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec decides the size, and the height spec is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 正方形输出
        int width = measureWidth(widthMeasureSpec);
        // The view is made square, so a non-exact width gives 100 by 100.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cirx = getWidth() / 2;
        ciry = getHeight() / 2;
        xChartCalcs.clear();
        // The ring sits at 80% of the half-width, leaving room for a full dot. Width 200 gives a
        // ring of 80 and maxRadius 20, so dot edges reach exactly 100 from the center.
        float radius = cirx - cirx * 0.2f;
        // This uses integer division and circleCount must be above zero. 8 dots give 45 degrees; 7
        // give 51, leaving a wider gap before the last dot.
        int angleStep = 360 / circleCount;
        for (int i = 0; i < circleCount; i++) {
            XChartCalc xChartCalc = new XChartCalc();
            // Angles run from angleStep up to circleCount * angleStep, for example 45, 90, and so
            // on up to 360 for 8 dots.
            xChartCalc.CalcArcEndPointXY(cirx, ciry, radius, (i + 1) * angleStep);
            setSize(xChartCalc);
            xChartCalcs.add(xChartCalc);
        }
        // Each size change restarts both animations; each start method first cancels its previous
        // animator.
        animationProgress();
        startRotion();
    }

    private void startRotion() {
        if (rotAni != null) {
            // Listeners go first, so the cancel does not restart the rotation from its end callback.
            rotAni.removeAllListeners();
            rotAni.cancel();
        }
        rotAni = ValueAnimator.ofFloat(0, 1);
        rotAni.setDuration(rotateSpeed);
        rotAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                // setRotation turns the whole view, dots included, about its pivot.
                setRotation(360 * animatedValue);

            }
        });
        rotAni.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The finished animator drops its listener, and startRotion then builds a fresh
                // animator, giving an endless loop.
                rotAni.removeListener(this);
                startRotion();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rotAni.start();
    }

    /**
     * 获取每个点的园取多大
     *
     * @param xChartCalc
     */
    public void setSize(XChartCalc xChartCalc) {
        // Recomputed for each dot from the current width; all dots get the same value.
        maxRadius = (getWidth() * 0.5f) * 0.2f;
        xChartCalc.setMaxRadius(maxRadius);
        try {
            // Dots start at half their full size, the resting radius used by setPointParams.
            radius = maxRadius * 0.5f;
            xChartCalc.setRadius(radius);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private int measureWidth(int widthMeasureSpec) {

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Any mode other than EXACTLY, including AT_MOST with a smaller limit, falls back to
        // miniWidth.
        if (mode == MeasureSpec.EXACTLY) {// xml中的确切大小
            return MeasureSpec.getSize(widthMeasureSpec);
        }
        return miniWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCirlce(canvas);
    }

    /**
     * 画点
     */
    private void drawCirlce(Canvas canvas) {
        // The list stays empty until the first onSizeChanged, so nothing is drawn before layout.
        if (!xChartCalcs.isEmpty()) {
            XChartCalc xChartCalc;
            for (int i = 0; i < xChartCalcs.size(); i++) {
                xChartCalc = xChartCalcs.get(i);
                canvas.drawCircle(xChartCalc.getPosX(), xChartCalc.getPosY(), xChartCalc.getRadius(), paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both animators restart themselves, so they keep running until they are stopped here.
        stopAnimation();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        if (rotAni != null) {
            rotAni.removeAllListeners();
            rotAni.cancel();
        }
        // Nulling both lets the next onSizeChanged build fresh animators without cancelling old
        // ones again.
        rotAni = null;
        valueAnimator = null;
    }

    /**
     * 动画
     */
    private void animationProgress() {

        if (valueAnimator != null) {
            // Listeners are removed before the cancel so the end callback does not start a second
            // loop.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(scaleSpeed);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                setPointParams(animatedValue);

            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // As with rotation, each finished round starts a new scale round, which keeps the
                // point cycle going.
                valueAnimator.removeListener(this);
                animationProgress();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.start();
    }

    /**
     * 设置每个点的大小
     *
     * @param animatedValue
     */
    private void setPointParams(float animatedValue) {
        // 当前的
        XChartCalc xChartCalc = xChartCalcs.get(currentIndex);
        // Because radius is half of maxRadius, offset equals radius, and the current dot grows
        // from radius to maxRadius.
        float offset = maxRadius - radius;
        xChartCalc.setRadius(radius + offset * animatedValue);
        try {
            if (last >= 0 && !isFirst) {
                // 之前点
                XChartCalc lastXChartCalc = xChartCalcs.get(last);
                // The previous dot shrinks from maxRadius back to radius. With maxRadius 20 and a
                // value of 0.5, both dots are at 15.
                lastXChartCalc.setRadius((radius - offset * animatedValue) + radius);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // postInvalidate asks for a redraw whichever thread delivers the animator update.
        postInvalidate();
        // 一轮缩放结束，切换到下一个点
        if (animatedValue == 1) {
            currentIndex++;
            if (currentIndex > 0) {
                last = currentIndex - 1;
            }
            // With 8 dots, currentIndex 7 becomes 8, which wraps to 0 with last set to 7, so dot 7
            // shrinks while dot 0 grows.
            if (currentIndex > xChartCalcs.size() - 1) {
                currentIndex = 0;
                last = xChartCalcs.size() - 1;
            }
            isFirst = false;
        }
    }

    /**
     * 辅助位置定位
     */
    public class XChartCalc {
        /**
         * 半径
         */
        private float radius;
        /**
         * 定位
         */
        private float posX = 0.0f;
        /**
         * The dot center, set by CalcArcEndPointXY.
         */
        private float posY = 0.0f;
        /**
         * 最大半径
         */
        private float maxRadius;

        /**
         * 计算 扇形结束点座标
         *
         * @param cirX   中心坐标X
         * @param cirY   中心坐标Y
         * @param radius 半径
         * @param cirAngle 角度
         */
        public void CalcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle) {
            // 将角度转换为弧度
            float arcAngle = (float) (Math.PI * cirAngle / 180.0);
            // Screen y grows downward, so increasing angles step clockwise. Each branch reduces to
            // cirX + cos(angle) * radius and cirY + sin(angle) * radius, and 90, 180 and 270 are
            // set exactly.
            if (cirAngle < 90.0f) {
                this.posX = cirX + (float) Math.cos(arcAngle) * radius;
                this.posY = cirY + (float) Math.sin(arcAngle) * radius;
            } else if (cirAngle == 90.0f) {
                this.posX = cirX;
                this.posY = cirY + radius;
            } else if (cirAngle > 90.0f && cirAngle < 180.0f) {
                // For 135 degrees the reference angle is 45, giving posX = cirX - 0.707 * radius
                // and posY = cirY + 0.707 * radius.
                arcAngle = (float) (Math.PI * (180.0f - cirAngle) / 180.0);
                this.posX = cirX - (float) Math.cos(arcAngle) * radius;
                this.posY = cirY + (float) Math.sin(arcAngle) * radius;
            } else if (cirAngle == 180.0f) {
                this.posX = cirX - radius;
                this.posY = cirY;
            } else if (cirAngle > 180.0f && cirAngle < 270.0f) {
                arcAngle = (float) (Math.PI * (cirAngle - 180.0f) / 180.0);
                this.posX = cirX - (float) Math.cos(arcAngle) * radius;
                this.posY = cirY - (float) Math.sin(arcAngle) * radius;
            } else if (cirAngle == 270.0f) {
                this.posX = cirX;
                this.posY = cirY - radius;
            } else {
                // Angles from 270 up to 360 land here; 360 gives a reference angle of 0, placing
                // the dot at cirX + radius on the center line.
                arcAngle = (float) (Math.PI * (360.0f - cirAngle) / 180.0);
                this.posX = cirX + (float) Math.cos(arcAngle) * radius;
                this.posY = cirY - (float) Math.sin(arcAngle) * radius;
            }
        }

        public float getPosX() {
            return posX;
        }

        public float getPosY() {
            return posY;
        }

        public float getRadius() {
            return radius;
        }

        public void setMaxRadius(float maxRadius) {
            this.maxRadius = maxRadius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public float getMaxRadius() {
            return maxRadius;
        }

    }
}
