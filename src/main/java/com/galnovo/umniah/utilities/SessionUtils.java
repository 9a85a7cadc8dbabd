package com.galnovo.umniah.utilities;

import android.content.Context;

/**
 * The user's id and team for the team screens.
 */
public class SessionUtils {

    /**
     * -1 while the user has no team.
     */
    public static int teamId = -1;

    public static int getUserId(Context context) {
        return ImageUtils.getUserId(context);
    }
}
