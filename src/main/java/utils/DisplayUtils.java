/*
 * Stateless static helpers: density conversion through TypedValue, date formatting with a new
 * SimpleDateFormat for each call, Unicode normalising for search keys, UTF-8 file reads and writes
 * that log failures instead of throwing, and intents started with NEW_TASK so any context can use
 * them.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Small helpers for display and text: dp conversion, date/time formatting, label normalising for
 * search, text files, vibration, and opening links or store pages.
 */
public final class DisplayUtils {
    /**
     * Matches runs of combining marks, which NFD splits off accented letters.
     */
    private static final Pattern MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private DisplayUtils() {
    }

    /**
     * Rounded to the nearest pixel: at density 2.75, 8 dp is 22 px and 5 dp is 13.75, so 14 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** Formats a time with a SimpleDateFormat pattern in the default zone. */
    public static String formatDate(long timeMillis, String pattern) {
        // A new formatter for each call, because SimpleDateFormat is not thread-safe; an invalid
        // pattern makes the constructor throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Formats a time with a SimpleDateFormat pattern in the given zone. */
    public static String formatTime(TimeZone timeZone, long timeMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(timeMillis));
    }

    /**
     * Text for matching: with stripAccents, diacritics are removed (đ/Đ become d/D); with
     * lowerCase, it is lower-cased. A null text gives "".
     */
    public static String normalize(String text, boolean stripAccents, boolean lowerCase) {
        if (text == null) {
            return "";
        }
        String result = text;
        if (stripAccents) {
            // NFD splits a letter such as "é" into "e" plus a combining accent, which the pattern
            // removes. "đ" has no decomposition, so it is mapped by hand. Example: "Đà Nẵng"
            // becomes "Da Nang", and then "da nang" when lowerCase is set.
            result = MARKS.matcher(Normalizer.normalize(result, Normalizer.Form.NFD)).replaceAll("")
                    .replace('đ', 'd').replace('Đ', 'D');
        }
        if (lowerCase) {
            // Locale.ROOT keeps the result the same whatever the device language; under a Turkish
            // locale, for example, "I" would otherwise not become "i".
            result = result.toLowerCase(Locale.ROOT);
        }
        return result;
    }

    /** The same as {@link #normalize(String, boolean, boolean)}. */
    public static String normalizeText(String text, boolean stripAccents, boolean lowerCase) {
        return normalize(text, stripAccents, lowerCase);
    }

    /** A system label as shown under an icon: no-break spaces made plain, trimmed. */
    public static String cleanLabel(String label) {
        if (label == null) {
            return "";
        }
        // Zero-width spaces are also removed, and the trim comes last, so a space, "Mail" and a
        // zero-width space become "Mail".
        return label.replace('\u00a0', ' ').replace("\u200b", "").trim();
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(File file) {
        try {
            // Reads the whole file into memory at once.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.warn("readFile " + file + ": " + e);
            return null;
        }
    }

    /** Writes the text (UTF-8), creating the parent folders. */
    public static void writeFile(File file, String text) {
        try {
            // A bare file name has a null parent, so no folder is made.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // Replaces any existing content. A failure, including a folder that could not be made,
            // is only logged, so the caller never learns of it; the text must not be null.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error("writeFile " + file, e);
        }
    }

    public static void vibrate(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A device without a vibrator returns quietly.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // API 26 and above use a VibrationEffect; older releases use the plain millisecond
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 asks only for basic package info; the result is not used, only whether the
            // lookup throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openLink(Context context, String url) {
        // Any exception, such as having no app for the link, is logged and dropped.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("openLink " + url, e);
        }
    }

    /** Opens the package's store page in the store app, else in the browser. */
    public static void openStorePage(Context context, String packageName) {
        // The market scheme is handled by an installed store app; without one, startActivity
        // throws ActivityNotFoundException and the web page opens instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openLink(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
