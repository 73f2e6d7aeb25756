/*
 * Declares a single no-argument close callback for implementers to provide.
 */
package com.elremex.ppms.view;

public interface ICloseListener {

    void close();
}
