/*
 * Draws one launcher icon with an optional label straight onto the canvas and sizes itself to one
 * grid cell. The constructor styles the label paint from the shared preferences, onMeasure fixes
 * the size, and each onDraw recomputes the static offsets that drawLabel and drawIcon then read. A
 * tap opens the bound app through HomeIntentFactory. A long press shows the item popup only when
 * an Item is attached, which the builder's placeApp does and setApp does not.
 */
package app.view;

import settings.ItemDialogHelper;
import settings.HomeIntentFactory;
import settings.AppPreferences;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.huyanh.base.dao.BaseTypeface;

import utils.DisplayUtils;
import utils.Logger;
import ui.LabelDimens;

public class AppIconView extends View implements Drawable.Callback {

    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Static, so every instance shares one value. Each onDraw overwrites it just before drawing,
     * and LabelDimens.labelOffset gets the same number.
     */
    public static float offsetY;
    public static float offsetX;
    private Drawable icon;
    private String label;
    private Item item;
    private boolean showLabel = true;
    /**
     * Starts as the preference cell width and sets both the measured width and the square icon
     * bounds.
     */
    private float iconSize;

    public AppIconView(Context context) {
        this(context, null);
    }

    public AppIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(AppPreferences.getInstance().getScaledTextSize());
        labelPaint.setColor(AppPreferences.getInstance().getIconTint());
        labelPaint.setTypeface(BaseTypeface.getMedium());
        labelPaint.setLetterSpacing(Application.getInstance().getMarginRatio());
        iconSize = AppPreferences.instance.getCellWidth();
        setOnLongClickListener(this::showItemOptions);
    }

    private void drawIcon(Canvas canvas) {
        try {
            if (icon == null)
                return;
            canvas.save();
            canvas.translate(offsetX, offsetY);
            // After the translate, bounds from zero put the square icon at the centring offset.
            // Any failure while drawing is logged and the icon is skipped.
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            icon.draw(canvas);
            canvas.restore();
        } catch (Throwable e) {
            Logger.logThrowable("drawIconDefault", e);
        }
    }

    private void drawLabel(Canvas canvas) {
        if (TextUtils.isEmpty(label) || !showLabel)
            return;
        Rect rect = new Rect();
        labelPaint.getTextBounds(label, 0, label.length(), rect);
        if (rect.width() <= 0 || label.length() == 0)
            return;
        int maxSize = getWidth() - 16;
        // Text wider than the view minus 8 px on each side is cut with an ellipsis and drawn from
        // x = 8. Shorter text is centred: a view 200 wide with text 120 wide gives x = 40.
        if (rect.width() > maxSize) {
            String txtShow = TextUtils.ellipsize(label, labelPaint, maxSize, TextUtils.TruncateAt.END).toString();
            // With the onDraw offset, height minus offsetY equals the icon's bottom plus the dock
            // height. The baseline therefore falls that far plus the margin below the icon.
            canvas.drawText(txtShow, 8, (getHeight() - offsetY + getResources().getDimension(R.dimen.margin_xxx_large)), labelPaint);
        } else {
            canvas.drawText(label, (getWidth() - rect.width()) / 2f, (getHeight() - offsetY + getResources().getDimension(R.dimen.margin_xxx_large)), labelPaint);
        }
    }

    private void drawContent(Canvas canvas) {
        // The label is painted first, so the icon covers it wherever the two overlap.
        drawLabel(canvas);
        drawIcon(canvas);
    }

    /**
     * Returns true when the popup is shown, so the long press is consumed and the release does not
     * also open the app.
     */
    private boolean showItemOptions(View view) {
        boolean ret = false;
        if (item != null && Home.instance != null) {
            ItemDialogHelper.showPopup(Home.instance, this, item, new IconDropCallback(this), true, false);
            ret = true;
        }
        return ret;
    }

    public float getIconSize() {
        return iconSize;
    }

    public Item getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the icon together with the label space below it. Height 300, icon 150 and dock
        // height 50 give offsetY = (300 - 150 - 50) / 2 = 50. Without a label the dock height is
        // left out.
        LabelDimens.labelOffset = offsetY = ((getHeight() - iconSize - (showLabel ? AppPreferences.getInstance().getDockHeight() : 0f)) / 2);
        offsetX = (getWidth() - iconSize) / 2;
        drawContent(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from the shared cell height. Only while that is still 0 does it fall
        // back to the icon size, plus the dock height when a label is shown, plus 140 dp.
        float w = iconSize, h = Application.getInstance().cellHeight;
        if (h == 0)
            h = iconSize + (showLabel ? AppPreferences.getInstance().getDockHeight() : 0f) + DisplayUtils.dpToPx(getContext(), 140);
        setMeasuredDimension((int) Math.ceil(w), (int) Math.ceil((int) h));
    }

    /**
     * Binds the label, the icon and a click that opens the app, but leaves item unset, so a long
     * press shows no popup until setItem is called.
     */
    public void setApp(final App app) {
        setLabel(app.getLabel());
        setIcon(app.getIconApp());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeIntentFactory.openApp(getContext(), app, AppIconView.this);
            }
        });
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public static class AppIconViewBuilder {

        private AppIconView view;

        public AppIconViewBuilder(Context context) {
            view = new AppIconView(context);
        }

        public AppIconView build() {
            return this.view;
        }

        public AppIconViewBuilder placeApp(App app, int x, int y) {
            // Stores x and y on a new app Item, which showItemOptions needs before it will show
            // the popup.
            view.setItem(Item.newAppItem(app));
            view.getItem().setX(x);
            view.getItem().setY(y);
            view.setLabel(app.getLabel());
            view.setIcon(app.getIconApp());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view1) {
                    HomeIntentFactory.openApp(view.getContext(), app, view);
                }
            });
            return this;
        }
    }
}
