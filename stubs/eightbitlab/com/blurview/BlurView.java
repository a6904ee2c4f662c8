// Stand-in for BlurView of Dimezis BlurView 2.x (eightbitlab.com.blurview.BlurView), which no
// reachable registry serves. It does what the library does, plainly: before each frame it draws the
// root view, scaled down, into a bitmap, blurs it with the given algorithm and draws that behind its
// own children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private Bitmap blurred;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnPreDrawListener updater = () -> {
        update();
        return true;
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        if (isAttachedToWindow()) {
            rootView.getViewTreeObserver().addOnPreDrawListener(updater);
        }
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    private void update() {
        if (rootView == null || algorithm == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = algorithm.scaleFactor();
        int w = Math.max(1, (int) (getWidth() / scale));
        int h = Math.max(1, (int) (getHeight() / scale));
        // A new bitmap is made on every pre-draw pass here, while BlurView's own controller
        // allocates its bitmap once and reuses it until the view's size changes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] own = new int[2];
        int[] root = new int[2];
        getLocationOnScreen(own);
        rootView.getLocationOnScreen(root);
        canvas.scale(1f / scale, 1f / scale);
        canvas.translate(root[0] - own[0], root[1] - own[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        // Runs before the frame is drawn, so the new blur shows in this frame.
        blurred = algorithm.blur(bitmap, blurRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is being captured this view leaves itself out.
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null) {
            canvas.save();
            canvas.scale((float) getWidth() / blurred.getWidth(), (float) getHeight() / blurred.getHeight());
            canvas.drawBitmap(blurred, 0, 0, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(updater);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(updater);
        }
        if (algorithm != null) {
            algorithm.destroy();
        }
    }
}
