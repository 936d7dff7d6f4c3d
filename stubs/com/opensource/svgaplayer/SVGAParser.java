// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (not served). It reads an animation from
// the app's assets, a stream or a URL and takes its header (view box, fps, frames) from the 2.x format
// (deflated protobuf) or the 1.x format (zip with movie.spec); the vector frames are not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;
import com.opensource.svgaplayer.utils.SVGARect;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (context == null) {
            MAIN.post(callback::onError);
            return;
        }
        try {
            parse(context.getAssets().open(name), "asset:///" + name, callback);
        } catch (IOException e) {
            MAIN.post(callback::onError);
        }
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        parse(inputStream, cacheKey, callback);
    }

    /** Closing the stream when done. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        parse(inputStream, cacheKey, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        IO.execute(() -> {
            try {
                InputStream in = url.openStream();
                deliver(read(in, url.toString()), callback);
            } catch (Exception e) {
                MAIN.post(callback::onError);
            }
        });
    }

    private void parse(InputStream in, String source, ParseCompletion callback) {
        IO.execute(() -> {
            try {
                deliver(read(in, source), callback);
            } catch (Exception e) {
                MAIN.post(callback::onError);
            }
        });
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        MAIN.post(() -> callback.onComplete(entity));
    }

    static SVGAVideoEntity read(InputStream in, String source) throws Exception {
        byte[] bytes;
        try (InputStream input = in) {
            bytes = readAll(input);
        }
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            return readZip(bytes, source);
        }
        return readMovie(inflate(bytes), source);
    }

    private static SVGAVideoEntity readZip(byte[] bytes, String source) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith("movie.binary")) {
                    return readMovie(readAll(zip), source);
                }
                if (entry.getName().endsWith("movie.spec")) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject box = movie.getJSONObject("viewBox");
                    return new SVGAVideoEntity(source, new SVGARect(box.getDouble("width"), box.getDouble("height")),
                        movie.optInt("fps", 20), movie.optInt("frames", 0));
                }
            }
        }
        throw new IOException("no movie in " + source);
    }

    /** MovieEntity: 2 = params { 1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames }. */
    private static SVGAVideoEntity readMovie(byte[] bytes, String source) throws IOException {
        CodedInputStream movie = CodedInputStream.newInstance(bytes);
        int tag;
        while ((tag = movie.readTag()) != 0) {
            if (tag == (2 << 3 | 2)) {
                CodedInputStream params = CodedInputStream.newInstance(movie.readByteArray());
                float width = 0f, height = 0f;
                int fps = 20, frames = 0;
                int t;
                while ((t = params.readTag()) != 0) {
                    switch (t >>> 3) {
                        case 1: width = params.readFloat(); break;
                        case 2: height = params.readFloat(); break;
                        case 3: fps = params.readInt32(); break;
                        case 4: frames = params.readInt32(); break;
                        default: params.skipField(t);
                    }
                }
                return new SVGAVideoEntity(source, new SVGARect(width, height), fps, frames);
            }
            movie.skipField(tag);
        }
        throw new IOException("no movie params in " + source);
    }

    private static byte[] inflate(byte[] bytes) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("truncated animation");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
