/*
 * Shows a wallpaper choice as a card, or an add tile when no item is set, and turns touches into
 * taps and upward swipes. onTouchEvent records the press point and moves the inner frame with the
 * finger. On release it reports a short tap through onItemClick. Past a threshold it instead
 * animates the frame away and reports onItemSwipedUp to the listener set by
 * setAdapterViewPagerLSCustomListener.
 */
package app.view;

import notifications.SwipeHost;

import settings.AppPreferences;
import settings.HomeIntentFactory;
import settings.WidgetConfig;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WallpaperDBItem;

import utils.DisplayUtils;
import utils.Logger;

import app.binding.AvatarCardBinding;

public class WallpaperItemView extends FrameLayout {

    private AvatarCardBinding binding;

    private SwipeHost.SwipeHostListener pagerListener;

    private WallpaperDBItem wallpaper;
    /**
     * Set once the finger moves more than 36 px in either axis, and stays set until the next
     * press.
     */
    private boolean dragging = false;
    /**
     * Raw screen coordinates of the press, used both for the drag offset and for the tap test.
     */
    private float touchStartX;
    private float touchStartY;

    public WallpaperItemView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        binding = AvatarCardBinding.inflate(inflater);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(binding.getRootView(), params);

        // setTextSize with a float uses sp units. The clock and date are written once here, and
        // nothing in this class refreshes them.
        binding.contentBinding.subtitleText.setTextSize(12);
        binding.contentBinding.titleText.setTextSize(48);

        binding.contentBinding.titleText.setText(AppPreferences.getInstance().getCurrentTime());
        binding.contentBinding.subtitleText.setText(AppPreferences.getInstance().getDateText());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Device-style wallpapers don't move, so their translation stays 0 and the swipe
                // branch on release is skipped.
                if (wallpaper != null && wallpaper.getLsWallpaperStyle() != WidgetConfig.WallpaperMode.DEVICE) {
                    binding.frameLayout.setTranslationY(event.getRawY() - touchStartY);
                }
                if (!dragging) {
                    int dxd = (int) (event.getRawX() - touchStartX);
                    int dyd = (int) (event.getRawY() - touchStartY);
                    // A move of 40 px sideways and 5 px down marks a drag, which then rules out a
                    // tap on release.
                    if (Math.abs(dxd) > 36f || Math.abs(dyd) > 36f) {
                        dragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // a tap is only reported on release, not on cancel
                if (event.getAction() == MotionEvent.ACTION_UP && !dragging) {
                    int dx = Math.abs((int) (event.getRawX() - touchStartX));
                    int dy = Math.abs((int) (event.getRawY() - touchStartY));
                    // A tap also needs the release to land within 36 px of the press and a
                    // listener to report to.
                    if (dx < 36f && dy < 36f && pagerListener != null) {
                        Logger.log("onClick " + wallpaper);
                        pagerListener.onItemClick(wallpaper);
                    }
                }
                // Runs on both release and cancel, so an interrupted drag still settles.
                if (binding.frameLayout.getTranslationY() != 0) {
                    // Dragging up 150 dp gives -150 dp, which is past -104 dp. The frame then
                    // slides off the top by its height plus 100 dp, and only after that is the
                    // swipe reported. A shorter drag snaps back.
                    if (binding.frameLayout.getTranslationY() <= -DisplayUtils.dpToPx(getContext(), 104)) {
                        binding.frameLayout.animate()
                                .translationY(-binding.frameLayout.getHeight() - DisplayUtils.dpToPx(getContext(), 100))
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        if (pagerListener != null) {
                                            pagerListener.onItemSwipedUp(wallpaper);
                                        }
                                    }
                                }).start();
                    } else {
                        binding.frameLayout.animate()
                                .translationY(0)
                                .setListener(null)
                                .start();
                    }
                }
                break;
        }

        // Consuming every event keeps the view receiving the rest of the gesture after the press.
        return true;
    }

    public void setAdapterViewPagerLSCustomListener(SwipeHost.SwipeHostListener listener) {
        this.pagerListener = listener;
    }

    /**
     * A null item turns the card into the add tile with a plus icon and shows imageView. Otherwise
     * the stored bitmap and a mode label are shown and imageView is hidden.
     */
    public void setWallpaperDBItem(WallpaperDBItem item) {
        this.wallpaper = item;
        if (item != null) {
            binding.avatarImage.setImageBitmap(HomeIntentFactory.getWallpaperBitmap(getContext(), item));
            switch (item.getLsWallpaperStyle()) {
                case DEVICE:
                    binding.titleText.setText(R.string.widget_system);
                    break;
                case SHUFFLE:
                    binding.titleText.setText(R.string.widget_shuffle);
                    break;
                case SINGLE:
                    binding.titleText.setText(R.string.widget_single);
                    break;
            }
            binding.imageView.setVisibility(GONE);
        } else {
            binding.titleText.setText(R.string.btn_add_wallpaper);
            binding.avatarImage.setImageResource(R.drawable.ic_add_24dp);
            binding.imageView.setVisibility(VISIBLE);
        }
    }

}
