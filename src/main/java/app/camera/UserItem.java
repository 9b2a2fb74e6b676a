package app.camera;

import java.io.Serializable;

/**
 * Immutable pair. The list adapter shows and filters on name only; details is not read there.
 */
public final class UserItem implements Serializable {

    public final String name;
    public final String details;

    public UserItem(String name, String details) {
        this.name = name;
        this.details = details;
    }
}
