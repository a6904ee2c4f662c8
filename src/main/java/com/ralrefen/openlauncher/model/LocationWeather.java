/*
 * A mutable Serializable record of a place: every field but id can change, so an entry keeps its
 * key while its name, coordinates and address are updated. Because no serialVersionUID is
 * declared, renaming or retyping a field stops older serialized copies from being read back.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * A saved weather place. The id "1" is the device-location entry, whose coordinates follow the
 * current fix; other ids are "name-state-country" of a searched city. Latitude and longitude are
 * kept as the strings the weather requests put into their URLs.
 */
public class LocationWeather implements Serializable {
    /**
     * The only field without a setter, since it is the entry's fixed key.
     */
    private String id;
    private String name;
    private String latitude;
    private String longitude;
    private String address;

    public LocationWeather(String id, String name, String latitude, String longitude, String address) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
