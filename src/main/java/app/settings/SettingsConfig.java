package app.settings;

/**
 * The settings held by {@link app.device.ConfigHolder}.
 */
public class SettingsConfig {
}
