// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.filter;

/** A selection with one placeholder and the value bound to it. */
public final class Filter {

    private final String selection;
    private final Object value;

    public Filter(String selection, Object value) {
        this.selection = selection;
        this.value = value;
    }

    public String getSelection() {
        return selection;
    }

    public String[] getArgs() {
        return new String[] {String.valueOf(value)};
    }
}
