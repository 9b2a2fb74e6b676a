package app.camera;

import java.io.Serializable;

/**
 * Immutable pair. The list adapter shows and filters on name only; number is not read there.
 */
public final class UserItem implements Serializable {

    public final String name;
    public final String number;

    public UserItem(String content, String details) {
        this.name = content;
        this.number = details;
    }
}
