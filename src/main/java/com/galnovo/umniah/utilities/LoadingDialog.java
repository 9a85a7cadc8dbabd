package com.galnovo.umniah.utilities;

/**
 * The loading dialog under the name the team screens use (show, isShowing, dismiss): the same
 * dialog as LoadingHelper and AppUtils2.
 */
public class LoadingDialog extends LoadingHelper {
}
