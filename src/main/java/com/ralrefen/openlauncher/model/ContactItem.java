/*
 * Immutable value: the constructor sets the name, the number and the contact and photo URIs once,
 * and the getters only read them. Any of them may be null, since nothing here checks.
 */
package com.ralrefen.openlauncher.model;

import android.net.Uri;

/** One phone number of a contact, as listed in the slide menu. */
public class ContactItem {
    private final String name;
    private final String phoneNumber;
    private final Uri contactUri;
    private final Uri photoUri;

    public ContactItem(String name, String phoneNumber, Uri contactUri, Uri photoUri) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.contactUri = contactUri;
        this.photoUri = photoUri;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getContactUri() {
        return contactUri;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }
}
