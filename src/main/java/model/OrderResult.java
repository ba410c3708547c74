/*
 * An empty serializable type with no fields of its own.
 */
package model;

import java.io.Serializable;

public class OrderResult implements Serializable {
}
