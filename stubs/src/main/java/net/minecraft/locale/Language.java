// Stand-in for Minecraft's Language (1.20.1): the game's part, reading dravotor's en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class Language {
    private static final JsonObject LANG = load();

    private static JsonObject load() {
        try (Reader r = new InputStreamReader(
            Language.class.getResourceAsStream("/assets/dravotor/lang/en_us.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A key with no translation shows as itself.
    public static String get(String key) {
        return LANG.has(key) ? LANG.get(key).getAsString() : key;
    }
}
