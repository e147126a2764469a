/*
 * Supplies the chapter-content ReaderApi for ReadModelImpl's lazy field. ApiFactory.configure
 * receives ApiClientConfigurer to set the converter, adapter, client and base URL, and the service
 * is then created.
 */
package app.reader.model;

import app.net.ApiFactory;
import app.reader.api.ReaderApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReaderApiLoader extends Lambda<ReaderApi> implements Function0<ReaderApi> {
    public static final ReaderApiLoader INSTANCE = new ReaderApiLoader();

    public ReaderApiLoader() {
        super(0);
    }

    @Override
    public final ReaderApi invoke() {
        return ApiFactory.configure(ApiClientConfigurer.INSTANCE).create(ReaderApi.class);
    }
}
