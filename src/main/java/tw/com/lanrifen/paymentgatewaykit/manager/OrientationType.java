/*
 * Pairs each orientation with an int code and maps codes back to constants.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public enum OrientationType {
    Portrait(0),
    Landscape(1),
    Unspecified(2),
    Unknown(-1);

    private final int type;

    OrientationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the constant whose code matches. Any code other than 0, 1, 2 or -1, such as 5,
     * yields Unknown, never null.
     */
    public static OrientationType getByteValue(int type) {
        for (OrientationType orientationType : values()) {
            if (orientationType.type == type) {
                return orientationType;
            }
        }
        return Unknown;
    }
}
