// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch;

/** Identifies one stored entity by its class and id. */
public final class Key {

    public final Class type;
    public final Long id;

    Key(Class type, Long id) {
        this.type = type;
        this.id = id;
    }
}
