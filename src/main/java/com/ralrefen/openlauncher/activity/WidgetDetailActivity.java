/*
 * Builds its screen in code: a vertical column inside a scroll view. The column holds one 180dp
 * image for each extra whose key is "bg" plus digits, loaded through Glide with a placeholder, and
 * then a full-width download button. The button is enabled only when the "link" extra is
 * non-empty. A click opens that link with whatever app can view it, and does nothing when no app
 * can.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrefen.openlauncher.R;

/**
 * A widget of the store: its backgrounds, one per category it belongs to ("bg0", "bg1", ...), and
 * a download button that opens its "link".
 */
public class WidgetDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("link");
        // Every size below is a dp value times the density; for example, at density 2.0 the 16dp
        // padding becomes 32 px.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (16 * d), (int) (32 * d), (int) (16 * d), (int) (16 * d));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Images follow the bundle's key iteration order, not the number in the key.
            for (String key : extras.keySet()) {
                // The whole key must match: bg0 and bg12 pass, while bg, bgx and link are skipped.
                if (!key.matches("bg\\d+")) continue;
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(extras.getString(key))
                        .apply(new RequestOptions().placeholder(R.drawable.se_ic_image_placeholder))
                        .into(image);
                // -1 is MATCH_PARENT, so each image is full width and 180dp tall.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, (int) (180 * d));
                lp.bottomMargin = (int) (12 * d);
                root.addView(image, lp);
            }
        }
        TextView download = new TextView(this);
        download.setId(R.id.themes_widget_download);
        download.setText(R.string.download);
        download.setGravity(Gravity.CENTER);
        download.setTextColor(0xffffffff);
        download.setBackgroundResource(R.drawable.button_background);
        // A null or empty link leaves the button disabled, so the click handler never runs with no
        // link to parse.
        download.setEnabled(!TextUtils.isEmpty(link));
        download.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checks for a handler first, because startActivity throws when no app matches the
            // intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });
        root.addView(download, new LinearLayout.LayoutParams(-1, (int) (48 * d)));
        // The column sits in a ScrollView, so a long list of backgrounds can scroll past the
        // screen height.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
