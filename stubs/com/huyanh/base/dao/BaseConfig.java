// Stand-in for com.huyanh.base.dao.BaseConfig of the maker's base library (com.huyanh.base), which no registry serves: called members only, doing their work plainly.
package com.huyanh.base.dao;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's base library remote configuration (com.huyanh.base, not served by any
 * registry). It is read plainly from files/base_config.json when that file exists (Gson, the field
 * names below); otherwise every list is empty and the tool folder is off.
 */
public class BaseConfig {
    public static final String FILE_NAME = "base_config.json";

    private config_apps config_apps = new config_apps();
    private referer_link referer_link = new referer_link();
    private List<more_apps> more_apps = new ArrayList<>();
    private List<more_apps> more_tool = new ArrayList<>();

    /** The stored configuration, or the defaults when there is none or it can't be read. */
    public static BaseConfig load(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                BaseConfig config = new Gson().fromJson(reader, BaseConfig.class);
                if (config != null) {
                    return config.withDefaults();
                }
            } catch (Exception ignored) {
                // An unreadable file gives the defaults.
            }
        }
        return new BaseConfig();
    }

    private BaseConfig withDefaults() {
        if (config_apps == null) config_apps = new config_apps();
        if (referer_link == null) referer_link = new referer_link();
        if (more_apps == null) more_apps = new ArrayList<>();
        if (more_tool == null) more_tool = new ArrayList<>();
        return this;
    }

    public config_apps getConfig_apps() {
        return config_apps;
    }

    public referer_link getReferer_link() {
        return referer_link;
    }

    /** Other apps of the maker, shown in the gift screen and the tool folder. */
    public List<more_apps> getMore_apps() {
        return more_apps;
    }

    /** Tool apps of the maker, shown in the tool folder and the gift screen. */
    public List<more_apps> getMore_tool() {
        return more_tool;
    }

    /** App switches. */
    public static class config_apps {
        private boolean show_icon_folder;

        public boolean isShowIconFolder() {
            return show_icon_folder;
        }
    }

    /** Banner image URLs of the theme store. */
    public static class referer_link {
        private List<String> banner = new ArrayList<>();

        public List<String> getBanner() {
            return banner == null ? new ArrayList<>() : banner;
        }
    }

    /** One promoted app. */
    public static class more_apps implements java.io.Serializable {
        private String title = "";
        private String description = "";
        private String icon = "";
        private String packagename = "";

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackagename() {
            return packagename;
        }
    }
}
