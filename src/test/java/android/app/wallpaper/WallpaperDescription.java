package android.app.wallpaper;

/**
 * Test-only placeholder for an API 36 class. Robolectric 4.18.1's ShadowWallpaperManager names it
 * in a method for newer SDKs, so reading the shadow's methods under sdk 35 (whose android-all lacks
 * it) fails with NoClassDefFoundError and WallpaperManager can't be used at all. With this empty
 * class on the test class path the shadow loads; the sdk 35 code never calls that method.
 */
public final class WallpaperDescription {
}
