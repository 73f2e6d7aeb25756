/*
 * Holds one card's text; the constructor and setTextResource both write the field that getText
 * returns.
 */
package com.elremex.ppms.adapter;

public class CardItem {

    public void setTextResource(String textResource) {
        mTextResource = textResource;
    }

    private String mTextResource;

    public CardItem(String text) {
        mTextResource = text;
    }

    public String getText() {
        return mTextResource;
    }
}
