/*
 * Builds viewer pages on demand from a shared media list: photos become ImageViews loaded by
 * Glide, and videos become VideoPage views. Every page is tagged with its item's path and forwards
 * taps to the PagerCallback. Playback is driven through the default EventBus: the viewer posts
 * PlayerEvents with a position, and each attached VideoPage acts only on events for its own
 * position, pausing on others. After the list changes, only the selected page survives, and only
 * if it still shows the same path.
 */
package pager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import listener.PagerCallback;
import model.MediaItem;
import model.PlayerEvent;

/**
 * The viewer's pages: an image page per photo, a video page per video. Video pages follow the
 * viewer's {@link PlayerEvent}s for their position.
 */
public class DetailPagerAdapter extends PagerAdapter {
    private final Fragment fragment;
    private final List<MediaItem> items;
    private final PagerCallback callback;
    /**
     * -1 until selectPosition is called; while it stays -1, every page is rebuilt on a data
     * change.
     */
    private int selected = -1;

    public DetailPagerAdapter(Fragment fragment, List<MediaItem> items, PagerCallback callback) {
        this.fragment = fragment;
        this.items = items;
        this.callback = callback;
    }

    /** The page now shown: the video page there, if any, keeps playing when the list is rebuilt. */
    public void selectPosition(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MediaItem item = items.get(position);
        View page;
        if (item.isVideo()) {
            page = new VideoPage(container.getContext(), position, item, callback);
        } else {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(fragment).load(item.getPath()).into(image);
            page = image;
        }
        // getItemPosition compares this path tag to recognise a page after the list changes.
        page.setTag(item.getPath());
        // Photos and videos alike report a tap to the viewer through onTap.
        page.setOnClickListener(v -> callback.onTap());
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The list changes in place, so pages are built again on a change, except the page shown
        // when it still shows the same item.
        Object path = ((View) object).getTag();
        // Example: the list was a, b, c with c shown at 2. After a is removed and
        // selectPosition(1) is called, the page tagged with c's path matches items[1] and moves to
        // 1, while every other page returns POSITION_NONE and is rebuilt.
        if (selected >= 0 && selected < items.size() && path != null
                && path.equals(items.get(selected).getPath())) {
            // A kept video page also takes its new index, since it filters PlayerEvents by
            // position; without this it would keep answering events for its old index.
            if (object instanceof VideoPage) {
                ((VideoPage) object).position = selected;
            }
            return selected;
        }
        return POSITION_NONE;
    }

    /** A video page; it listens to the viewer's player events while it is attached. */
    public static class VideoPage extends FrameLayout {
        /**
         * The index this page answers to in PlayerEvents; getItemPosition rewrites it when the
         * page moves.
         */
        private int position;
        private final VideoView videoView;
        private MediaPlayer player;
        /**
         * Starts muted; a "start" event sets the state from the event, and "mute" or "nomute"
         * change it afterwards.
         */
        private boolean muted = true;

        VideoPage(Context context, int position, MediaItem item, PagerCallback callback) {
            super(context);
            this.position = position;
            videoView = new VideoView(context);
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Plays from the item's URI when it has one, otherwise from its path.
            videoView.setVideoURI(Uri.parse(item.getUri() != null ? item.getUri() : item.getPath()));
            videoView.setOnPreparedListener(mp -> {
                // The MediaPlayer exists only after preparation, so the volume is applied here
                // too. Before then, mute changes only set the flag, because applyVolume does
                // nothing while player is null.
                player = mp;
                applyVolume();
            });
            // The end of a video is reported to the viewer through onReset.
            videoView.setOnCompletionListener(mp -> callback.onReset());
        }

        private void applyVolume() {
            if (player != null) {
                float volume = muted ? 0f : 1f;
                player.setVolume(volume, volume);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PlayerEvent event) {
            // For events at another position, a start or exit there pauses this page so only one
            // video plays; other actions meant for other pages are ignored.
            if (event.getPosition() != position) {
                // Another page was started or left: this one stops.
                if ("start".equals(event.getAction()) || "exit".equals(event.getAction())) {
                    videoView.pause();
                }
                return;
            }
            // "playing" resumes without touching the volume, unlike "start"; unknown actions do
            // nothing.
            switch (event.getAction()) {
                case "start":
                    muted = event.isMuted();
                    applyVolume();
                    videoView.start();
                    break;
                case "playing":
                    videoView.start();
                    break;
                case "pause":
                case "exit":
                    videoView.pause();
                    break;
                case "mute":
                    muted = true;
                    applyVolume();
                    break;
                case "nomute":
                    muted = false;
                    applyVolume();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // A page can be attached again after a detach, and EventBus throws when an already
            // registered subscriber registers again, so registration is checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Detached pages stop receiving events and release their playback, so a page that has
            // left the pager no longer plays.
            EventBus.getDefault().unregister(this);
            videoView.stopPlayback();
        }
    }
}
