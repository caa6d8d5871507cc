// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch;

public final class KeyFactory {

    private KeyFactory() {
    }

    public static Key create(Class type, Long id) {
        return new Key(type, id);
    }
}
