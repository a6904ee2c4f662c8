/*
 * Pairs a numeric default-app slot with the App chosen for it. The static getIntent maps slot ids
 * 1 to 10 to a generic system intent for one kind of task: viewing a web page, editing a calendar
 * event, capturing an image, setting an alarm, browsing images, picking a file, recording sound,
 * composing email, dialling, or viewing contacts. getName maps the same ids to display strings.
 */
package com.ralrefen.openlauncher.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;

public class AppDefaultItem {

    private int id;
    private App app;

    public AppDefaultItem(int id, App app){
        this.id = id;
        this.app = app;
    }

    public static Intent getIntent(int appDefaultId){
        // Any id outside 1 to 10 matches no case, so null is returned.
        Intent intent = null;
        switch (appDefaultId){
            case 1:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.google.com"));
                break;
            case 2:
                // Edit action on a calendar event item type, with title and description extras
                // filled in.
                intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("title", "Some title");
                intent.putExtra("description", "Some description");
                break;
            case 3:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                break;
            case 4:
                intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                break;
            case 5:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                break;
            case 6:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
                break;
            case 7:
                intent = new Intent(Audio.Media.RECORD_SOUND_ACTION);
                break;
            case 8:
                // SENDTO with a bare mailto URI limits resolution to email handlers; recipient,
                // subject and body go in as extras.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, "emailaddress@emailaddress.com");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "I'm email body.");
                break;
            case 9:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+34666777888", null));
                break;
            case 10:
                intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                break;
        }
        return intent;
    }

    public App getApp() {
        return app;
    }

    public int getId() {
        return id;
    }

    public String getName(Context context) {
        // Ids follow the numbering in getIntent; any other id, including 0, gets the fallback
        // string below.
        switch (id) {
            case 1:
                return context.getString(2132018460);
            case 2:
                return context.getString(2132018461);
            case 3:
                return context.getString(2132018462);
            case 4:
                return context.getString(2132018464);
            case 5:
                return context.getString(2132018468);
            case 6:
                return context.getString(2132018467);
            case 7:
                return context.getString(2132018471);
            case 8:
                return context.getString(2132018466);
            case 9:
                return context.getString(2132018470);
            case 10:
                return context.getString(2132018465);
        }
        return context.getString(2132018469);
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setId(int id) {
        this.id = id;
    }
}
