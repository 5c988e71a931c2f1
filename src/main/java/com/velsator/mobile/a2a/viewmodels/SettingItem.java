/*
 * Immutable value holder for one settings row. Every field is public, final and set only in the
 * constructor, so a row cannot change once built.
 */
package com.velsator.mobile.a2a.viewmodels;

/**
 * One row of the settings screen. action is the navigation action id, or null for a row that
 * navigates nowhere.
 */
public final class SettingItem {
    public final SettingType type;
    public final String text;
    public final boolean hasInfo;
    public final Integer action;

    public SettingItem(SettingType type, String text, boolean hasInfo, Integer action) {
        this.type = type;
        this.text = text;
        this.hasInfo = hasInfo;
        this.action = action;
    }

    public enum SettingType {
        ADDRESS_LIST,
        NOTIFICATIONS,
        SUPPORT,
        INTRO,
        PRIVACY
    }
}
