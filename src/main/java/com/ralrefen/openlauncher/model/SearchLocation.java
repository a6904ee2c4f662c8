/*
 * Has no constructor or setters: the private fields are filled by reflection when the JSON is
 * read. Coord is a nested Serializable so the whole object can go into an Intent extra. The
 * coordinate getters turn the doubles into strings and return an empty string when coord is
 * missing.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * One city from the city search: an entry of the form {id, name, state, country, coord:{lon, lat}},
 * read with Gson and handed back from the search screen as a Serializable extra.
 */
public class SearchLocation implements Serializable {
    private long id;
    private String name;
    private String state;
    private String country;
    private Coord coord;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCoord_lat() {
        return coord == null ? "" : String.valueOf(coord.lat);
    }

    public String getCoord_lon() {
        return coord == null ? "" : String.valueOf(coord.lon);
    }

    /** "Name, State, Country", leaving out the parts the entry has not got. */
    public String getAddress() {
        // For example, name Paris with no state and country FR gives "Paris, FR"; a null name with
        // country FR gives "FR" with no leading comma.
        StringBuilder address = new StringBuilder(name == null ? "" : name);
        for (String part : new String[]{state, country}) {
            if (part != null && !part.isEmpty()) {
                address.append(address.length() > 0 ? ", " : "").append(part);
            }
        }
        return address.toString();
    }

    public static class Coord implements Serializable {
        private double lat;
        private double lon;
    }
}
