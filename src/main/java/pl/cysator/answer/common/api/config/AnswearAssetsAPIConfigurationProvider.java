/*
 * Parses the whole configuration asset once, in the constructor, into a map keyed by locale. Each
 * lookup is then answered from that map: the locale's own entry, or the "default" entry when
 * fallback is requested and the locale has none.
 */
package pl.cysator.answer.common.api.config;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads the settings of every shop from the asset api_configuration.json: an object whose keys
 * are locales plus "default", each holding url, id, password and messagesPath.
 */
public class AnswearAssetsAPIConfigurationProvider implements AnswearAPIConfigurationProvider {

    private static final String CONFIGURATION_ASSET = "api_configuration.json";
    private static final String DEFAULT_KEY = "default";

    private final Map<String, AnswearAPIConfigurationInfo> configurations;

    public AnswearAssetsAPIConfigurationProvider(Application application, Gson gson) {
        Type type = new TypeToken<Map<String, AnswearAPIConfigurationInfo>>() {}.getType();
        try (Reader reader = new InputStreamReader(application.getAssets().open(CONFIGURATION_ASSET), StandardCharsets.UTF_8)) {
            configurations = gson.fromJson(reader, type);
        } catch (IOException e) {
            // A missing or unreadable asset stops construction, so no provider ever exists without
            // having parsed the file.
            throw new IllegalStateException("Missing asset " + CONFIGURATION_ASSET, e);
        }
    }

    @Override
    public AnswearAPIConfigurationInfo getConfiguration(String locale, boolean fallbackToDefault) {
        // For example, "cs" present returns its entry; "de" absent with fallback returns the
        // "default" entry, without fallback null; and with no "default" key even the fallback
        // gives null.
        AnswearAPIConfigurationInfo configuration = locale != null ? configurations.get(locale) : null;
        if (configuration == null && fallbackToDefault) {
            configuration = configurations.get(DEFAULT_KEY);
        }
        return configuration;
    }
}
