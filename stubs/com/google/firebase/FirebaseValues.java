// Stand-in for Firebase's value mapping (CustomClassMapper; not served here).
package com.google.firebase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns what the app writes into the plain values Firebase stores (String, Boolean, Long, Double,
 * Map, List), maps stored values back onto the app's model classes (through Gson, by their fields),
 * and keeps a store's values in a JSON file.
 */
public final class FirebaseValues {
    private static final Gson GSON = new Gson();

    private FirebaseValues() {}

    public static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        // Enums become toString() here; Firebase stores name(), which differs when toString is
        // overridden.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // Non-String keys are turned into strings here; Firebase rejects maps with such keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put(String.valueOf(e.getKey()), toPlain(e.getValue()));
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toPlain(o));
            return out;
        }
        return fromJson(GSON.toJsonTree(value));
    }

    public static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            String n = p.getAsNumber().toString();
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        if (json.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) out.add(fromJson(e));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) out.put(e.getKey(), fromJson(e.getValue()));
        return out;
    }

    /** Maps a stored value onto type (a model class, a boxed number, a String...). */
    public static <T> T convert(Object plain, Type type) {
        if (plain == null) return null;
        return GSON.fromJson(GSON.toJsonTree(plain), type);
    }

    public static Object load(File file) {
        if (!file.exists()) return null;
        try (Reader r = new FileReader(file)) {
            return fromJson(GSON.fromJson(r, JsonElement.class));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void save(File file, Object plain) {
        file.getParentFile().mkdirs();
        try (Writer w = new FileWriter(file)) {
            GSON.toJson(plain, w);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The folder under the app's files dir where the stand-ins keep their data. */
    public static File dataDir() {
        return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase");
    }
}
