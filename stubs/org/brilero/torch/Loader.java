// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch;

/** Starts a query; returned by TorchService.load(). */
public final class Loader {

    private final TorchService service;

    Loader(TorchService service) {
        this.service = service;
    }

    public <T> Query<T> type(Class<T> type) {
        return new Query<T>(service.database(), service.metadata(type), type);
    }
}
