/*
 * Builds its layout in code from a serialized BaseConfig.more_apps extra. The layout holds an icon
 * that Glide loads, the title, the description and an install button. The button fires ACTION_VIEW
 * on a market URI made from the app's package name. Without the extra it finishes at once.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.huyanh.base.dao.BaseConfig;

/**
 * Shows the promoted app it is given under "more_app": its icon, title and description, and a
 * button that opens its store page.
 */
public class MoreAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseConfig.more_apps moreApp = (BaseConfig.more_apps) getIntent().getSerializableExtra("more_app");
        if (moreApp == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(this);
        Glide.with(this).load(moreApp.getIcon()).into(icon);
        // 192 is in raw pixels, not dp, so the icon's size on screen changes with screen density.
        root.addView(icon, new LinearLayout.LayoutParams(192, 192));
        TextView title = new TextView(this);
        title.setText(moreApp.getTitle());
        root.addView(title);
        TextView description = new TextView(this);
        description.setText(moreApp.getDescription());
        root.addView(description);
        Button install = new Button(this);
        install.setText(com.ralrefen.openlauncher.R.string.more_app_install);
        install.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + moreApp.getPackagename()))));
        root.addView(install);
        setContentView(root);
    }
}
