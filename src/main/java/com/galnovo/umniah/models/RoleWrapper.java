package com.galnovo.umniah.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the user's team role (team/role): whether the team button is offered, whether
 * players may be added, and the text shown when not.
 */
public class RoleWrapper implements Serializable {

    @SerializedName("role")
    @Expose
    private Role role;

    public Role getRole() {
        return role;
    }

    public static class Role implements Serializable {

        @SerializedName("main_button")
        @Expose
        private boolean mainButton;
        @SerializedName("add_player")
        @Expose
        private boolean addPlayer;
        @SerializedName("message")
        @Expose
        private String message;

        public boolean isMainButton() {
            return mainButton;
        }

        public boolean isAddPlayer() {
            return addPlayer;
        }

        public String getMessage() {
            return message;
        }
    }
}
