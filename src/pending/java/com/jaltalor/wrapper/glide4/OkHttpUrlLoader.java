/*
 * Serves every GlideUrl to Glide as an InputStream. Each load gets a new helper from a_2.a, and
 * the fetcher gives it the URL's headers and string form in loadData and calls its no-argument a()
 * in cleanup. Streams pass through the callback given to a_2.a, which wraps them in Glide's
 * ContentLengthInputStream.
 */
package com.jaltalor.wrapper.glide4;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.jaltalor.a.e.a.a_2;
import com.jaltalor.a.e.a.b_2;

import java.io.IOException;
import java.io.InputStream;

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl glideUrl, int i, int i1, Options options) {
        // ContentLengthInputStream uses the given content length for available() and checks that
        // the reads return at least that many bytes.
        b_2 streamFetcher = a_2.a(new a_2.a_3(){
            public InputStream wrapper(InputStream stream, long contentLength){
                return ContentLengthInputStream.obtain(stream, contentLength);
            }
        });
        // The GlideUrl itself is the cache key; the requested width, height and options do not
        // affect the load.
        return new LoadData<>(glideUrl, new OkHttpStreamFetcher(glideUrl, streamFetcher));
    }

    @Override
    public boolean handles(GlideUrl glideUrl) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader with no shared state, so teardown has nothing to
            // release.
            return new OkHttpUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }

    public static class OkHttpStreamFetcher implements DataFetcher<InputStream> {

        private final GlideUrl url;
        private b_2 streamFetcher;

        public OkHttpStreamFetcher(GlideUrl url, b_2 streamFetcher) {
            this.url = url;
            this.streamFetcher = streamFetcher;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
            if (streamFetcher != null)
                streamFetcher.a();
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the bytes came from a remote source, and Glide's disk cache
            // strategies take this into account when deciding what to store.
            return DataSource.REMOTE;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                // An IOException is printed and then reported through onLoadFailed; no other
                // exception is caught here.
                callback.onDataReady(streamFetcher.a(url.getHeaders(), url.toStringUrl()));
            } catch (IOException e) {
                e.printStackTrace();
                callback.onLoadFailed(e);
            }
        }
    }
}
