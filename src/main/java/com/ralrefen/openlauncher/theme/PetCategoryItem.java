/*
 * Gson data holder for one pet-store category and its pets, with read-only getters.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the pet store, parsed with Gson from the "category" text of pet_launcher.php.
 */
public class PetCategoryItem implements Serializable {
    private int id;
    private String name;
    private List<PetApiItem> list_pets = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PetApiItem> getList_pets() {
        // Never null: a null field yields a fresh empty list that is not stored.
        return list_pets == null ? new ArrayList<>() : list_pets;
    }
}
