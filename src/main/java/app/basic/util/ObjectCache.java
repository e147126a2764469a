/*
 * Stores objects as Gson JSON in files named after their key under the objects folder of the cache
 * directory; get reads one back as the given type, and put writes it. One static lock serialises
 * every read and write across all instances, JsonCache ones included.
 */
package app.basic.util;

import com.google.gson.Gson;
import com.junyue.basic.app.App;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Objects kept as JSON files under the app's cache folder, one a key.
 */
public class ObjectCache {
    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();

    private File dir() {
        return new File(App.getInstance().getCacheDir(), "objects");
    }

    /**
     * The object kept under key, read as type; null when there is none.
     */
    public <T> T get(String key, Type type) {
        // The key becomes the file name, so key 12 maps to objects/12.json.
        File file = new File(dir(), key + ".json");
        synchronized (LOCK) {
            if (!file.exists()) {
                return null;
            }
            try {
                return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
            } catch (IOException e) {
                // Only IOException gives null; exceptions Gson throws on malformed JSON reach the
                // caller.
                return null;
            }
        }
    }

    public void put(String key, Object value) {
        File dir = dir();
        synchronized (LOCK) {
            try {
                dir.mkdirs();
                File temp = new File(dir, key + ".tmp");
                Files.write(temp.toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
                // The text is written to a .tmp file first and then moved into place, so a failed
                // write leaves the earlier .json intact.
                Files.move(temp.toPath(), new File(dir, key + ".json").toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // A cache that cannot be written only costs a later request.
            }
        }
    }
}
