/*
 * Holds a single description string with a getter and no setter, so it stays null unless
 * reflection or deserialization assigns it.
 */
package com.elremex.ppms.bean;

public class MobSmsSdkError {
    private String description;

    public String getDescription() {
        return description;
    }
}
