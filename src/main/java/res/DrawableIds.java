/*
 * Collects six drawable ids from R, in toggle pairs: favorite filled or outlined, mute or volume,
 * and play or pause.
 */
package res;

import com.ralrefen.openlauncher.R;

/** Button icons of the photo viewer. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int icFavorite = R.drawable.ic_favorite;
    public static final int icFavoriteBorder = R.drawable.ic_favorite_border;
    public static final int icMute = R.drawable.ic_mute;
    public static final int icVolume = R.drawable.ic_volume;
    public static final int icPlay = R.drawable.ic_play;
    public static final int icPause = R.drawable.ic_pause;
}
