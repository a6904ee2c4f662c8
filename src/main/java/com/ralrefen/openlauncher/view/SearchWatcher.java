/*
 * Filters the launcher's shown apps and the device contacts by the text typed into the slide
 * menu's search field, and fills the menu's two result lists. afterTextChanged bumps a generation
 * counter on the UI thread. It then either restores the menu's recent view when the field is empty
 * or hands runSearch to a background thread. runSearch builds the app and contact lists off the UI
 * thread and posts applyResults back through the menu view, dropping the batch when another edit
 * came in meanwhile. The menu's binding and both adapters are shared with SlideMenuNew, so its
 * initialize must have run first.
 */
package com.ralrefen.openlauncher.view;

import settings.AppManager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;

import utils.DisplayUtils;
import utils.Logger;
import util.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs a search on every edit. Results are computed on a background thread and applied through
 * post(). Results of a search that was superseded by a later edit are discarded.
 */
class SearchWatcher implements TextWatcher {
    /**
     * Owning menu, whose binding, adapters and post() queue this watcher reads and writes.
     */
    final SlideMenuNew slideMenu;
    /**
     * Incremented on the UI thread for every edit. A search copies it when it starts and applies
     * its results only if the value still matches, so a search overtaken by a later edit is
     * dropped. Volatile so the background thread sees the latest count.
     */
    private volatile int searchGeneration;

    SearchWatcher(SlideMenuNew slideMenu) {
        this.slideMenu = slideMenu;
    }

    /**
     * Runs on the UI thread with the lists built by runSearch. It replaces the app list and hides
     * the app section when that list is empty; otherwise it shows an inline completion built from
     * the first app's label. It then does the same for contacts. Returns before touching anything
     * when the app adapter or binding is missing.
     */
    private void applyResults(ArrayList<App> recent, ArrayList<ContactItem> favorites) {
        if (slideMenu.appAdapter == null || slideMenu.binding == null) return;
        slideMenu.appAdapter.getList().clear();
        slideMenu.appAdapter.getList().addAll(recent);
        slideMenu.appAdapter.refresh(false);

        if (slideMenu.appAdapter.getList().size() == 0) {
            slideMenu.binding.iconLayout.setVisibility(View.GONE);
            slideMenu.binding.recyclerPrimary.setVisibility(View.GONE);
            slideMenu.binding.hintText.setText("");
        } else {
            slideMenu.binding.iconLayout.setVisibility(View.VISIBLE);
            slideMenu.binding.recyclerPrimary.setVisibility(View.VISIBLE);
            slideMenu.binding.titleText.setText(slideMenu.getContext().getString(R.string.result_app_title));
            // The grid has four columns, so the expand icon only appears once results spill into a
            // second row.
            if (slideMenu.appAdapter.getList().size() > 4) {
                slideMenu.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                slideMenu.binding.iconImage.setVisibility(View.GONE);
            }

            // Raw field text, not normalised, so the prefix test below is case-sensitive on the
            // query side. With label "Camera", the query "ca" gives the completion "mera", while
            // "Ca" misses index 0 and falls back to " Camera". Queries of 20 or more characters
            // get no hint.
            String q = slideMenu.binding.searchInput.getText().toString();
            if (!TextUtils.isEmpty(q) && q.length() < 20) {
                String s1 = recent.get(0).getLabel();
                String s2 = " - " + slideMenu.getContext().getString(R.string.search_result_hint) + " ";
                try {
                    // Any index other than 0, including -1 for no match, is routed through the
                    // catch like any other exception, so both cases end in the space-prefixed full
                    // label.
                    int fIndex = s1.toLowerCase().indexOf(q);
                    if (fIndex == 0) {
                        s1 = s1.substring(fIndex + q.length());
                    } else {
                        throw new RuntimeException("index " + fIndex + " kh\u00e1c 0");
                    }
                } catch (Exception ignored) {
                    s1 = " " + s1;
                }
                // Completion followed by the hint suffix; the suffix is coloured with colorLink
                // from the end of the completion to the end of the text.
                SpannableString spannable = new SpannableString(s1 + s2);
                // When the label equals the query the completion is empty, so only the suffix span
                // is set.
                if (s1.length() >= 1) {
                    // Each part is coloured up to its last character.
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s1.length(), 0);
                }
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(slideMenu.getContext(), R.color.colorLink)), s1.length(), spannable.length(), 0);
                slideMenu.binding.hintText.setText(spannable);
            } else {
                slideMenu.binding.hintText.setText("");
            }
        }

        // A missing contact adapter leaves the app section updated alone.
        if (slideMenu.contactAdapter == null || slideMenu.binding == null) return;
        slideMenu.contactAdapter.getList().clear();
        slideMenu.contactAdapter.getList().addAll(favorites);
        slideMenu.contactAdapter.notifyDataSetChanged();

        if (slideMenu.contactAdapter.getList().size() == 0) {
            slideMenu.binding.arrowLayout.setVisibility(View.GONE);
        } else {
            slideMenu.binding.arrowLayout.setVisibility(View.VISIBLE);
            slideMenu.binding.subtitleText.setText(slideMenu.getContext().getString(R.string.result_contact_title));
            // The expand arrow appears only for more than three contacts.
            if (slideMenu.contactAdapter.getList().size() > 3) {
                slideMenu.binding.arrowImage.setVisibility(View.VISIBLE);
            } else {
                slideMenu.binding.arrowImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on a background thread and copies the generation before doing any work. If normalising
     * throws, the query stays empty; every label contains the empty string, so the first eight
     * shown apps all match.
     */
    private void runSearch() {
        final int gen = searchGeneration;
        String q = "";
        try {
            q = DisplayUtils.normalize(slideMenu.binding.searchInput.getText().toString(), true, true);
        } catch (Exception e) {
            Logger.error("qValue SM", e);
        }
        ArrayList<App> recent = new ArrayList<>();
        // Takes matches in getShowApps order and stops at eight before sorting, so the sort only
        // reorders those first eight matches.
        for (App app : AppManager.getInstance(slideMenu.getContext()).getShowApps()) {
            if (recent.size() >= 8) break;
            if (app.get_labelSearch().contains(q)) {
                recent.add(app);
            }
        }
        Collections.sort(recent, new SearchResultComparator(this));

        // Scans every contact and keeps those whose normalised display name contains the query and
        // that have a phone number. It adds one item per non-empty number until six items exist.
        // Any exception, such as a refused contacts permission, stops the scan and keeps what was
        // collected.
        ArrayList<ContactItem> favorites = new ArrayList<>();
        try {
            String[] projection = null; // Trả về tất cả các cột
            String selection = null;
            String[] selectionArgs = null;

            ContentResolver cr = slideMenu.getContext().getContentResolver();
            Cursor cursorC = cr.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursorC != null) {
                if (cursorC.moveToFirst()) {
                    do {
                        String id = cursorC.getString(cursorC.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursorC.getString(cursorC.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String displayName = DisplayUtils.normalize(name, true, true);
                        if (displayName.contains(q)) {
                            int hasPhone = cursorC.getInt(cursorC.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            if (hasPhone > 0) {
                                Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                if (phones != null) {
                                    if (phones.moveToFirst()) {
                                        do {
                                            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                            if (!TextUtils.isEmpty(phoneNumber)) {
                                                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                                                favorites.add(new ContactItem(name, phoneNumber, contactUri, Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)));
                                                // This break only leaves the phone loop; the check
                                                // after it ends the contact loop too.
                                                if (favorites.size() >= 6) break;
                                            }
                                        } while (phones.moveToNext());
                                    }
                                    phones.close();
                                }
                            }
                            if (favorites.size() >= 6) break;
                        }
                    } while (cursorC.moveToNext());
                }
                cursorC.close();
            }
        } catch (Exception ignored) {
        }

        // Back on the UI thread, results are dropped if another edit happened, the view lost its
        // binding, or the field was emptied meanwhile. This keeps a late search from overwriting
        // the recent view restored by afterTextChanged.
        slideMenu.post(() -> {
            if (gen != searchGeneration || slideMenu.binding == null
                    || slideMenu.binding.searchInput.getText().length() == 0) return;
            applyResults(recent, favorites);
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counted before either branch, so an edit that empties the field also invalidates any
        // search still running.
        searchGeneration++;
        // An empty field brings back the recent apps and starred contacts instead of searching.
        if (slideMenu.binding.searchInput.getText().toString().isEmpty()) {
            slideMenu.refreshSearchState();
            slideMenu.binding.hintText.setText("");
            slideMenu.binding.searchInput.setHint(R.string.input_hint);
            return;
        }
        // Reveals the footer that refreshSearchState hides, and clears the placeholder while text
        // is present.
        slideMenu.binding.footerLayout.setVisibility(View.VISIBLE);
        slideMenu.binding.searchInput.setHint("");

        ThreadUtils.runInBackground("smn afterTextChanged", this::runSearch);
    }
}
