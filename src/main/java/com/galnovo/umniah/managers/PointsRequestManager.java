/*
 * Builds the requests for the points gateway and the sports backend and turns each JSON reply into
 * its model. Each method except submitVote passes a parameter map to a fresh ConnectionManager, as
 * a GET query or a form POST. It also wraps the caller's callback in parsing, which converts the
 * body with Gson before calling onSuccess. submitVote alone posts JSON through postJson and
 * answers an OrderCallback. No state is kept between calls.
 */
package com.galnovo.umniah.managers;

import android.app.Activity;
import android.content.Context;

import com.galnovo.umniah.callbacks.OrderCallback;
import com.galnovo.umniah.callbacks.ResponseCallback;
import com.galnovo.umniah.models.CategoryResponse;
import com.galnovo.umniah.models.PollVoteRequest;
import com.galnovo.umniah.models.PollVoteResponse;
import com.galnovo.umniah.models.RedeemptionMatrixSubModel;
import com.galnovo.umniah.models.cities.CitiesResponse;
import app.model.match.MatchesResponse;
import com.galnovo.umniah.models.response.SearchForStarResponse;
import com.galnovo.umniah.models.schoollocations.GetSchoolLocationResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Client of the points gateway (redemption matrix, customer-care categories) and of the sports
 * backend's search-for-star, widget and poll calls. Each reply is parsed into its model and handed
 * to onSuccess(model, status message); errors reach onError unchanged.
 */
public class PointsRequestManager {

    public PointsRequestManager() {
    }

    public void getCities(Activity activity, ResponseCallback callback) {
        // The cities list takes no filter, so an empty map gives a bare GET.
        new ConnectionManager().get(activity, "https://sportsapi.example/v1/searchforstar/cities",
                new HashMap<String, String>(), parsing(CitiesResponse.class, callback));
    }

    public void getLocations(Activity activity, String cityId, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The id picked from the cities reply narrows the locations to that city.
        params.put("city_id", cityId);
        new ConnectionManager().get(activity, "https://sportsapi.example/v1/searchforstar/locations",
                params, parsing(GetSchoolLocationResponse.class, callback));
    }

    /**
     * The form's fields as sent by the screen: spinner values are their selected positions.
     */
    public void sendSearchForStarRequest(Activity activity, String fullName, String nationality, String idNo,
                                         String cityIndex, String phone, String sonName, String bornIn,
                                         String birthday, String positionIndex, String tshirtIndex,
                                         String userType, String schoolId, String programId,
                                         ResponseCallback<SearchForStarResponse> callback) {
        // All thirteen values go as form fields under the register endpoint's keys, in a POST body
        // rather than a query.
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", fullName);
        params.put("nationality", nationality);
        params.put("id_no", idNo);
        params.put("city", cityIndex);
        params.put("phone", phone);
        params.put("son_name", sonName);
        params.put("born_in", bornIn);
        params.put("birthday", birthday);
        params.put("position", positionIndex);
        params.put("tshirt_size", tshirtIndex);
        params.put("user_type", userType);
        params.put("school_id", schoolId);
        params.put("program_id", programId);
        new ConnectionManager().post(activity, "https://sportsapi.example/v1/searchforstar/register",
                params, parsing(SearchForStarResponse.class, callback));
    }

    public void fetchRedemptionMatrix(Context context, String msisdn, String language, String version,
                                      ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The subscriber number, language and version go as form fields, and the reply is parsed
        // into RedeemptionMatrixSubModel.
        params.put("BILLING_NUMBER", msisdn);
        params.put("LANGUAGE", language);
        params.put("VERSION", version);
        new ConnectionManager().post(context, "https://appsgw.example/points/GetRedemptionMatrix",
                params, parsing(RedeemptionMatrixSubModel.class, callback));
    }

    public void getWidgetMatches(String teamId, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        // A null context is accepted here. In ConnectionManager a plain get reads the context only
        // for the 401 logout, which it never enables.
        new ConnectionManager().get(null, "https://sportsapi.example/v1/game/widget-matches",
                params, parsing(MatchesResponse.class, callback));
    }

    /**
     * A null code (no category or sub-category picked yet) is left out of the request.
     */
    public void getCategories(String servicePhone, String categoryCode, String subcategoryCode,
                              ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SERVICE_PHONE", servicePhone);
        if (categoryCode != null)
            params.put("CATEGORY_CODE", categoryCode);
        if (subcategoryCode != null)
            params.put("SUBCATEGORY_CODE", subcategoryCode);
        new ConnectionManager().post(null, "https://appsgw.example/customercare/GetCategories",
                params, parsing(CategoryResponse.class, callback));
    }

    public void fetchVotes(Context context, int pollId, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The int becomes its decimal text; for example, poll 7 is sent as poll_id=7.
        params.put("poll_id", "" + pollId);
        new ConnectionManager().get(context, "https://sportsapi.example/v1/poll/votes",
                params, parsing(PollVoteResponse.class, callback));
    }

    public void submitVote(PollVoteRequest request, OrderCallback callback) {
        // The vote goes as a JSON body. The OrderCallback gets the parsed reply on 2xx,
        // onFailure("") on any other status, and the exception text when the request fails.
        new ConnectionManager().postJson("https://sportsapi.example/v1/poll/savevote", request, callback);
    }

    /**
     * Adapts ConnectionManager's listeners.ResponseCallback to the app's ResponseCallback. The raw
     * body is parsed into type and passed on with the status message. Errors pass through
     * unchanged: empty text for a non-2xx status, the throwable text for a failed request.
     */
    private static listeners.ResponseCallback parsing(final Class<?> type, final ResponseCallback callback) {
        return new listeners.ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                Object model;
                try {
                    // Gson reports malformed JSON or a mismatched shape as a RuntimeException,
                    // which becomes onError with its text, so onSuccess is not reached for that
                    // reply.
                    model = new Gson().fromJson(response.toString(), type);
                } catch (RuntimeException e) {
                    callback.onError(e.toString());
                    return;
                }
                // This call sits outside the try so that an exception thrown by the caller's own
                // onSuccess is not reported back as a parse error.
                callback.onSuccess(model, message);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        };
    }
}
