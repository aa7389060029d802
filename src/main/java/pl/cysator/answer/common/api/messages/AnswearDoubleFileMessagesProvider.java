/*
 * Every lookup holds this object's lock and first calls loadMessages. That method resolves the
 * messagesPath of the selected shop and re-reads the bundled asset only when the path changed, and
 * the downloaded file when the path or the file's modification time changed. Lookups then check
 * the downloaded maps before the bundled ones, key by key, so a key absent from the download still
 * comes from the asset. Null means neither file has the key.
 */
package pl.cysator.answer.common.api.messages;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.helpers.LocaleManager;

import timber.log.Timber;

/**
 * Looks each text up in two files named by the selected shop's messagesPath: first the internal
 * file that the dashboard writes after GET messages, then the asset bundled with the app. The
 * files are read again when the shop or the internal file changes.
 */
public class AnswearDoubleFileMessagesProvider implements AnswearMessagesProvider {

    private final Context context;
    private final AnswearAPIConfigurationProvider configurationProvider;
    private final LocaleManager localeManager;
    private final Gson gson = new Gson();

    /**
     * Null before the first load, so the first lookup reads both files; loadedFileTime 0 stands
     * for no downloaded file.
     */
    private String loadedPath;
    private long loadedFileTime;
    private AnswearMessages downloadedMessages;
    private AnswearMessages bundledMessages;

    public AnswearDoubleFileMessagesProvider(Context context,
                                             AnswearAPIConfigurationProvider configurationProvider,
                                             LocaleManager localeManager) {
        this.context = context;
        this.configurationProvider = configurationProvider;
        this.localeManager = localeManager;
    }

    @Override
    public String getActionMessage(String key) {
        // Only the lookup is locked; the title and message getters read the returned object
        // afterwards.
        AnswearMessages.ActionMessage action = findAction(key);
        return action != null ? action.getMessage() : null;
    }

    @Override
    public String getActionTitle(String key) {
        AnswearMessages.ActionMessage action = findAction(key);
        return action != null ? action.getTitle() : null;
    }

    @Override
    public String getActionNegativeTitle(String key) {
        AnswearMessages.ActionMessage action = findAction(key);
        return action != null ? action.getNegativeTitle() : null;
    }

    @Override
    public synchronized String getErrorMessage(int code) {
        loadMessages();
        String key = String.valueOf(code);
        // For example, code 404 looks up the key "404" in the downloaded errors, then in the
        // bundled ones.
        String message = find(downloadedMessages == null ? null : downloadedMessages.getErrors(), key);
        return message != null ? message : find(bundledMessages == null ? null : bundledMessages.getErrors(), key);
    }

    private synchronized AnswearMessages.ActionMessage findAction(String key) {
        loadMessages();
        AnswearMessages.ActionMessage action = find(downloadedMessages == null ? null : downloadedMessages.getActions(), key);
        return action != null ? action : find(bundledMessages == null ? null : bundledMessages.getActions(), key);
    }

    private <T> T find(Map<String, T> map, String key) {
        return map != null ? map.get(key) : null;
    }

    private void loadMessages() {
        String path = configurationProvider.getConfiguration(localeManager.getSelectedLocale(), true).getMessagesPath();
        File file = context.getFileStreamPath(path);
        // File.lastModified also returns 0 when the time cannot be read, which is treated the same
        // as no file.
        long fileTime = file.exists() ? file.lastModified() : 0;
        // True on the first call, because loadedPath is still null.
        boolean pathChanged = !path.equals(loadedPath);

        try {
            if (pathChanged) {
                // Opening an asset that does not exist throws IOException, which leaves
                // bundledMessages null.
                bundledMessages = read(context.getAssets().open(path));
            }
        } catch (IOException e) {
            bundledMessages = null;
            Timber.e("No bundled messages " + path);
        }
        try {
            if (pathChanged || fileTime != loadedFileTime) {
                // For example, after the dashboard rewrites the file its time changes and it is
                // read again; after the file is deleted, fileTime is 0 and the downloaded messages
                // become null.
                downloadedMessages = fileTime != 0 ? read(new FileInputStream(file)) : null;
            }
        } catch (IOException e) {
            downloadedMessages = null;
        }
        // Recorded even when a read failed, so a broken file is not read again until the path or
        // its time changes.
        loadedPath = path;
        loadedFileTime = fileTime;
    }

    /**
     * Closing the reader also closes the stream. Malformed JSON is logged and returned as null,
     * the same as having no messages, while an IOException goes to the caller's catch.
     */
    private AnswearMessages read(InputStream inputStream) throws IOException {
        try (Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, AnswearMessages.class);
        } catch (JsonParseException e) {
            Timber.e(e.getMessage());
            return null;
        }
    }
}
