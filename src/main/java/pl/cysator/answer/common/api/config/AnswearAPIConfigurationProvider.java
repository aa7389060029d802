package pl.cysator.answer.common.api.config;

public interface AnswearAPIConfigurationProvider {

    /**
     * Settings of the shop for the given locale ("pl", "cs", "ro"). With fallbackToDefault a null
     * or unknown locale gets the default settings; without it, null.
     */
    AnswearAPIConfigurationInfo getConfiguration(String locale, boolean fallbackToDefault);
}
