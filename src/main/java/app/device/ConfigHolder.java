/*
 * Process-wide holder for a SettingsConfig, which stays null until assigned.
 */
package app.device;

import app.settings.SettingsConfig;

/**
 * Holds Config values.
 */
public class ConfigHolder {

    public static ConfigHolder instance = new ConfigHolder();

    public SettingsConfig config = null;
}
