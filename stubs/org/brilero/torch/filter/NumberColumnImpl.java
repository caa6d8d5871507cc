// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.filter;

public final class NumberColumnImpl implements NumberColumn {

    private final String name;

    public NumberColumnImpl(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Filter equalTo(Number value) {
        return new Filter(name + " = ?", value);
    }
}
