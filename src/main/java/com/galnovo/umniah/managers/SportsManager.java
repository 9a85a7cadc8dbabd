/*
 * Wraps the sports backend's HTTP endpoints as asynchronous-style calls that report through a
 * caller-supplied ResponseCallback. Each method builds a fresh HashMap of string parameters and
 * obtains a new connection object: a ConnectionManager, a ConnectionManagerChannel for the
 * user-account endpoints, or the connection returned by an AppUtils helper. It then sends the
 * request with an anonymous ResponseCallback. On success that inner callback usually parses the
 * payload's text with Gson into a model class and forwards it with the server message. Errors are
 * relayed unchanged. The class keeps no fields, so calls share no state here and need no
 * particular order.
 */
package com.galnovo.umniah.managers;

import android.app.Activity;
import android.content.Context;

import com.galnovo.umniah.models.InvitationWrapper;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.models.TeamModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.google.gson.Gson;

import java.util.HashMap;

import api.models.CategoryResponse;
import api.models.GameListResponse;
import api.models.ListResponse;
import api.models.NewsResponse;
import api.models.ObjectResponse;
import api.models.StatisticsResponse;
import api.models.SubCategoryResponse;
import api.models.SubscriberResponse;
import api.models.TeamsResponse;
import app.network.team.PlayerListResponse;
import app.util.AppUtils;
import listeners.ResponseCallback;
import comments.CommentListResponse;
import app.imagedata.ImageDataResponse;
import game.GameResponse;
import api.tournaments.GamesResponse;
import player.PlayerResponse;
import profile.ProfileVerificationResponse;

public class SportsManager {


    /**
     * Empty constructor; with no fields, any instance behaves the same as any other.
     */
    public SportsManager() {

    }

    /**
     * Sends the username under the key msisdn through postSecure and hands the caller a
     * SubscriberResponse built from the reply text.
     */
    public void getUserDetails(final Context context, String username, final ResponseCallback callback) {
        HashMap<String, String> params = AppUtils.mapOfPair("msisdn", username);
        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.postSecure(context, "https://sportsapi.example/v1/details/getuser", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                // The raw payload is turned into a string before parsing, so a null payload would
                // throw NullPointerException before the caller is notified, and malformed JSON
                // makes Gson throw from inside this onSuccess.
                SubscriberResponse subscriberResponse = gson.fromJson(object.toString(), SubscriberResponse.class);
                callback.onSuccess(subscriberResponse, msg);
            }

            @Override
            public void onError(String errorMsg) {

                // The error text is passed through as received; this layer adds no wrapping or
                // retry.
                callback.onError(errorMsg);

            }
        });

    }


    public void getCategories(final Context context, int appID, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The empty map and the key name app_id go to AppUtils.putAndCreateConnection together
        // with appID, and the same map is then given to get on the connection that helper returns.
        AppUtils.putAndCreateConnection(appID, "", params, "app_id").get(context, "https://sportsapi.example/v1/category/list", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                CategoryResponse response = gson.fromJson(object.toString(), CategoryResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getContentIndex(Context context, String page, String catId, String subcatId, int counter, int contentType, final ResponseCallback callback) {
        // With page "2", catId "5", subcatId "9", counter 10 and contentType 1, the query map
        // holds page=2, cat=5, sub_cat=9, per-page=10 and content_type=1. The ints are turned into
        // text by concatenating them with an empty string.
        HashMap<String, String> params = AppUtils.mapOfTwo("page", page, "cat", catId);
        params.put("sub_cat", subcatId);
        params.put("per-page", counter + "");
        params.put("content_type", contentType + "");

        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.get(context, "https://sportsapi.example/v1/content/index", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                ImageDataResponse response = gson.fromJson(object.toString(), ImageDataResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);

            }
        });
    }

    /**
     * Page, app id and teamshowinapp are all ints sent as decimal text; teamshowinapp goes under
     * the tournament flag key rather than a name matching the parameter.
     */
    public void getTournaments(Context context, int page, int appId, int teamshowinapp, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("app_id", appId + "");
        params.put("is_umniah_tournament", teamshowinapp + "");

        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.get(context, "https://sportsapi.example/v1/tournament/index", params, new ResponseCallback() {

            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                ListResponse response = gson.fromJson(object.toString(), ListResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);

            }
        });
    }

    /**
     * The getsubcategoryURL argument is sent as the catId query value, next to app_id.
     */
    public void getSubcategories(final Context context, int app_id, String getsubcategoryURL, final ResponseCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", app_id + "");
        params.put("catId", getsubcategoryURL);

        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.get(context, "https://sportsapi.example/v1/category/getsubcategory", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                SubCategoryResponse response = gson.fromJson(object.toString(), SubCategoryResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {

                callback.onError(errorMsg);

            }
        });

    }

    /**
     * Account-side call that goes through ConnectionManagerChannel. It takes no Context for the
     * request itself and posts a form instead of calling a full URL.
     */
    public void verifyProfile (Context context, String username, String code, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The username is normalised by AppUtils2.formatUsername with the context returned by
        // prepareContext. VERSION, LANGUAGE and device_id are fixed literals sent on every
        // verification request.
        params.put("username", AppUtils2.formatUsername(username, AppUtils2.prepareContext(context)));
        params.put("VERSION", "android_149");
        params.put("LANGUAGE", "ar");
        params.put("code", code);
        params.put("device_id", "android");

        ConnectionManagerChannel connectionManagerChannel = new ConnectionManagerChannel();
        // Only a path is given here, so the host is whatever ConnectionManagerChannel resolves it
        // against.
        connectionManagerChannel.sendFormPost("/api/users/profile_verification", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                ProfileVerificationResponse response = gson.fromJson(object.toString(), ProfileVerificationResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });


    }

    /**
     * Only this method wraps parsing in a try block. Whatever that block catches is passed on to
     * the caller's onError.
     */
    public void getTeam(final Context context, final int id, final ResponseCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        // The team id is handed to the helper under the key id; the reply is expected to map
        // directly onto TeamModel rather than a response wrapper.
        AppUtils.putAndCreateConnection(id, "", params, "id").get(context, "https://sportsapi.example/v1/team/view", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                String json = object.toString();
                TeamModel response = null;
                try {
                    response = gson.fromJson(json, TeamModel.class);
                    // Because the caller's onSuccess runs inside the try, an exception thrown by
                    // the caller's own handler is also routed to its onError. A caller could
                    // therefore see onSuccess followed by onError for one request.
                    callback.onSuccess(response, msg);

                } catch (Exception e) {
                    // getMessage can be null for some exceptions, so callers should not assume
                    // onError always receives text.
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * role_id is sent under the key status, and both ints become decimal strings.
     */
    public void getTeamPlayers(final Context context, final int id, int role_id, final ResponseCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("status", "" + role_id);
        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.get(context, "https://sportsapi.example/v1/team/players", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                PlayerListResponse response = gson.fromJson(object.toString(), PlayerListResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getGame(final Context context, int id, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // Looks up one game by its id and parses the reply into GameResponse.
        AppUtils.putAndCreateConnection(id, "", params, "id").get(context, "https://sportsapi.example/v1/game/view", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                GameResponse response = gson.fromJson(object.toString(), GameResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getTeamRole(final Context context, int user_id, final ResponseCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        // This request is given the relative string team/role rather than a full URL. How it is
        // resolved depends on the connection returned by AppUtils.putAndCreateConnection.
        AppUtils.putAndCreateConnection(user_id, "", params, "user_id").get(context, "team/role", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                RoleWrapper response = gson.fromJson(object.toString(), RoleWrapper.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });

    }

    /**
     * Same pattern as getTeamRole: user_id goes through the helper, a relative path
     * team/getinvitations is used, and the reply is parsed into InvitationWrapper.
     */
    public void getTeamInvitations(final Context context, int user_id, final ResponseCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        AppUtils.putAndCreateConnection(user_id, "", params, "user_id").get(context, "team/getinvitations", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                InvitationWrapper response = gson.fromJson(object.toString(), InvitationWrapper.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getSportPlayers(final Context context, String page, String teamId, final ResponseCallback callback) {
        // The value returned by prepareContext is not kept; the original context is what reaches
        // the request below.
        AppUtils2.prepareContext(context);
        // The query is built into the URL string itself, so the params map stays empty. With page
        // "12" and teamId "3" the URL ends in game_id=12&tournament_id=3&sort_by=1&sort_type=2.
        // The sort_by value 1 and sort_type value 2 are fixed here.
        String url = "https://sportsapi.example/v1/getsportplayers/index?game_id=" + page + "&tournament_id=" + teamId
                + "&sort_by=1&sort_type=2";

        HashMap<String, String> params = new HashMap<>();
        ConnectionManager connectionManager = new ConnectionManager();
        // fetch is used instead of get, with the full query already in the URL.
        connectionManager.fetch(context, url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                StatisticsResponse response = gson.fromJson(object.toString(), StatisticsResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getSortedSportPlayers(final Context context, String page, String teamId, String sortBy, String sortType, final ResponseCallback callback) {
        AppUtils2.prepareContext(context);
        // The StringBuilder carries the URL up to sort_by=, and AppUtils.appendThreeAndBuild
        // receives sortBy, the literal &sort_type= and sortType as the remaining pieces. These are
        // the same two positions that getSportPlayers fills with 1 and 2.
        String url = AppUtils.appendThreeAndBuild(new StringBuilder()
                        .append("https://sportsapi.example/v1/getsportplayers/index?game_id=")
                        .append(page)
                        .append("&tournament_id=")
                        .append(teamId)
                        .append("&sort_by="),
                sortBy, "&sort_type=", sortType);

        HashMap<String, String> params = new HashMap<>();
        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.fetch(context, url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                StatisticsResponse response = gson.fromJson(object.toString(), StatisticsResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getComments(final Context context, int contentId, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The comment list is requested with post, not get, even though it only reads; content_id
        // is supplied through the helper.
        AppUtils.putAndCreateConnection(contentId, "", params, "content_id").post(context, "https://sportsapi.example/v2/comments", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                CommentListResponse response = gson.fromJson(object.toString(), CommentListResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void likeContent(Context context, String user_id, String content_id, final ResponseCallback callback) {

        // user_id and content_id identify the like, and is_secure is set to the literal yes.
        HashMap<String, String> params = AppUtils.mapOfTwo("user_id", user_id, "content_id", content_id);
        params.put("is_secure", "yes");
        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.postWithContext(context, "https://sportsapi.example/v2/likes", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                // No parsing happens here; the caller receives the connection's raw success object
                // as is.
                callback.onSuccess(object, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });


    }

    public void postComment(Context context, String contentId, String user_id, String description, final ResponseCallback callback) {
        HashMap<String, String> params = AppUtils.mapOfTwo("content_id", contentId, "user_id", user_id);
        // After content_id and user_id, the helper adds description and is_secure=yes to the same
        // map, and postWithContext is called on the connection it returns. The reply is parsed
        // into ObjectResponse.
        AppUtils.putTwoAndCreateConnection(params, "description", description, "is_secure", "yes")
                .postWithContext(context, "https://sportsapi.example/v2/comments", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                ObjectResponse response = gson.fromJson(object.toString(), ObjectResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);

            }
        });
    }


    public void getContent(final Context context, int content_id, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The content id is sent under the key id; the reply is parsed into NewsResponse.
        AppUtils.putAndCreateConnection(content_id, "", params, "id").get(context, "https://sportsapi.example/v1/content/view", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                NewsResponse response = gson.fromJson(object.toString(), NewsResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getUserTeam(Context context, String msisdn, final ResponseCallback callback) {

        // The msisdn argument is sent as user_id, and the reply is parsed into TeamsResponse.
        HashMap<String, String> params = AppUtils.mapOfPair("user_id", msisdn);

        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.get(context, "https://sportsapi.example/v1/team/getuserteam", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                TeamsResponse response = gson.fromJson(object.toString(), TeamsResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);

            }
        });
    }

    public void updatePlayer(Activity context, String name_en, String description_en, String description_ar,
                             String main_img_path, String name_ar, String number, String team_id, String user_id,
                             String player_id, final ResponseCallback callback) {
        // Builds the full update form from the string arguments; a duplicate key would simply
        // overwrite the earlier value in the HashMap.
        HashMap<String, String> params = AppUtils.mapOfTwo("name_en", name_en, "description_en", description_en);
        params.put("description_ar", description_ar);
        params.put("main_img_path", main_img_path);
        params.put("name_ar", name_ar);
        params.put("number", number);
        params.put("team_id", team_id);
        params.put("user_id", user_id);
        // player_id and is_secure=yes are added last by the helper, and the post is made through
        // postSecure on the connection it returns.
        AppUtils.putTwoAndCreateConnection(params, "player_id", player_id, "is_secure", "yes")
                .postSecure(context, "https://sportsapi.example/v1/player/update", params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // Like likeContent, the update result is forwarded unparsed.
                        callback.onSuccess(object, msg);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }

    public void forgotPassword(Context context, String msisdn, String source, final ResponseCallback callback) {
        HashMap<String, String> params = AppUtils.mapOfTwo("VERSION", "android_149", "LANGUAGE", "ar");
        // Unlike createProfile and verifyProfile, the context is passed straight to formatUsername
        // without going through prepareContext.
        params.put("username", AppUtils2.formatUsername(msisdn, context));
        // Concatenating with an empty string means a null source is sent as the text null rather
        // than omitted.
        params.put("OTP_SOURCE", "" + source);

        ConnectionManagerChannel connectionManagerChannel = new ConnectionManagerChannel();
        connectionManagerChannel.sendFormPost("/api/users/forgot_password", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {

                callback.onSuccess(object, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);

            }
        });


    }

    public void createProfile(Context context, String msisdn, String source, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // Same form as forgotPassword, but posted to create_profile, and the username's context
        // comes from prepareContext.
        params.put("username", AppUtils2.formatUsername(msisdn, AppUtils2.prepareContext(context)));
        params.put("LANGUAGE", "ar");
        params.put("VERSION", "android_149");
        params.put("OTP_SOURCE", "" + source);

        ConnectionManagerChannel connectionManagerChannel = new ConnectionManagerChannel();
        connectionManagerChannel.sendFormPost("/api/users/create_profile", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {

                // The caller always receives a String here, whatever type the channel produced,
                // because toString is applied before forwarding.
                callback.onSuccess(object.toString(), msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);

            }
        });

    }

    /**
     * whichType is sent as content_id and user_id as decimal text. description and is_secure=yes
     * are added by the helper, and the reply is parsed into ObjectResponse.
     */
    public void addContentComment(Activity context, int whichType, int user_id, String comment, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content_id", "" + whichType);
        params.put("user_id", "" + user_id);

        AppUtils.putTwoAndCreateConnection(params, "description", comment, "is_secure", "yes")
                .postSecure(context, "https://sportsapi.example/v1/wall/save-content-comment", params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        ObjectResponse response = new Gson().fromJson(object.toString(), ObjectResponse.class);
                        callback.onSuccess(response, msg);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });

    }

    public void createTeam(Activity context, String msisdn, String mainImgPath, String name_en, String name_ar, String desc_en, String desc_ar, String historyEn, final ResponseCallback callback) {
        // The server receives each value under the key written here, not under its parameter's
        // name. For example, mainImgPath is sent as city_id, name_en as image_path and desc_ar as
        // history_ar.
        HashMap<String, String> params = AppUtils.mapOfTwo("user_id", msisdn, "city_id", mainImgPath);
        params.put("image_path", name_en);
        params.put("description_ar", name_ar);
        params.put("description_en", desc_en);
        params.put("history_ar", desc_ar);
        AppUtils.putTwoAndCreateConnection(params, "history_en", historyEn, "is_secure", "yes")
                .postSecure(context, "https://sportsapi.example/v1/team/create", params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // A successful team creation is parsed into PlayerResponse.
                        PlayerResponse response = new Gson().fromJson(object.toString(), PlayerResponse.class);
                        callback.onSuccess(response, msg);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });

    }

    public void createPlayer(Activity context, String name, String position, String historyEn, String mainImgPath,
                             String msisdn, String playerName, String number, String team_id, final ResponseCallback callback) {
        // As with createTeam, the keys written here decide the fields. name is sent as name_en,
        // position as history_ar, msisdn as user_id and playerName as name_ar, with team_id and
        // is_secure added by the helper.
        HashMap<String, String> params = AppUtils.mapOfTwo("name_en", name, "history_ar", position);
        params.put("history_en", historyEn);
        params.put("image_path", mainImgPath);
        params.put("user_id", msisdn);
        params.put("name_ar", playerName);
        params.put("number", number);
        AppUtils.putTwoAndCreateConnection(params, "team_id", team_id, "is_secure", "yes")
                .postSecure(context, "https://sportsapi.example/v1/player/create", params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        PlayerResponse response = new Gson().fromJson(object.toString(), PlayerResponse.class);
                        callback.onSuccess(response, msg);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });

    }

    public void addUserExpectation(Activity context, int contentId, int applicationID, int msisdn,
                                     int teameA, int teamB, int mainImgPath, String msisdn2, String userId,
                                   int status, String submitDate, final ResponseCallback callback) {
        // All int arguments become decimal strings. contentId is sent as user_id, msisdn as
        // game_id and mainImgPath as expectations_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", "" + contentId);
        params.put("application_id", "" + applicationID);
        params.put("game_id", "" + msisdn);
        params.put("teama_score", "" + teameA);
        params.put("teamb_score", "" + teamB);
        params.put("expectations_id", "" + mainImgPath);
        params.put("description_ar", msisdn2);
        params.put("description_en", userId);
        params.put("status", "" + status);
        // submit_date is sent as given, without formatting here. The reply is parsed into
        // GameListResponse.
        AppUtils.putTwoAndCreateConnection(params, "submit_date", submitDate, "is_secure", "yes")
                .postSecure(context, "https://sportsapi.example/v1/expectation/add-user-expectation", params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        GameListResponse response = new Gson().fromJson(object.toString(), GameListResponse.class);
                        callback.onSuccess(response, msg);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });

    }

    public void getGamesByTournament(Context context, int msisdn, String tournament_id, final ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The int msisdn is sent under id and tournament_id under team_id. The reply is parsed
        // into GamesResponse.
        params.put("id", "" + msisdn);
        params.put("team_id", tournament_id);

        ConnectionManager connectionManager = new ConnectionManager();
        connectionManager.get(context, "https://sportsapi.example/v1/game/games-by-tournament", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                Gson gson = new Gson();
                GamesResponse response = gson.fromJson(object.toString(), GamesResponse.class);
                callback.onSuccess(response, msg);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }
}
