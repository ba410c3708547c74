/*
 * Mutable holder for one OrientationParcel; value stays null until assigned.
 */
package app.model;

import app.sdk.config.OrientationParcel;

public class EntryHolder {

    public OrientationParcel value;
}
