/*
 * Tracks one Item's visibility as the state it started with and a current state that can change.
 * The two are kept apart so changeToVisible can return to the default, or to Visible when the
 * default hides the item.
 */
package com.ralrefen.openlauncher.model;

import settings.HideAppConfig.VisibilityState;

public class HideAppItem {

    private Item item;
    private VisibilityState defaultState;
    private VisibilityState currentState;

    public HideAppItem(Item item, VisibilityState defaultState){
        this.item = item;
        this.defaultState = defaultState;
        currentState = defaultState;
    }
    public HideAppItem(Item item, int defaultState){
        this.item = item;
        // The int is used as an index into VisibilityState.values(), so a value outside that range
        // throws ArrayIndexOutOfBoundsException.
        this.defaultState = VisibilityState.values()[defaultState];
        currentState = VisibilityState.values()[defaultState];
    }
    public VisibilityState getDefaultState() {
        return defaultState;
    }

    public VisibilityState getCurrentState() {
        return currentState;
    }

    public Item getItem() {
        return item;
    }

    public void changeToVisible(){
        // A default of Gone becomes Visible, and any other default is restored as it is.
        if (defaultState == VisibilityState.Gone){
            this.currentState = VisibilityState.Visible;
        }else{
            this.currentState = defaultState;
        }
    }

    public void setCurrentState(VisibilityState currentState) {
        this.currentState = currentState;
    }
}
