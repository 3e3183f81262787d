/*
 * STAND-IN for the app's backend: an error answer of the stand-in server, sent flat as
 * {"code","displayMsg","message"} (the app reads ResponseErrorDto at the top level). displayMsg is
 * a string-resource name that the app has; code 5 makes the app log out, so it is used only for an
 * unknown token.
 */
package stubs.backend;

final class ApiError extends RuntimeException {

    static final String TRY_AGAIN = "Generic_Error_Try_Again_Later";
    static final String MOBILE_FORMAT = "Generic_Error_Mobile_Format";

    final int status;
    final int code;
    final String displayMsg;

    ApiError(int status, int code, String displayMsg, String message) {
        super(message);
        this.status = status;
        this.code = code;
        this.displayMsg = displayMsg;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, 1, TRY_AGAIN, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, 2, TRY_AGAIN, message);
    }

    static ApiError conflict(String message) {
        return new ApiError(409, 3, TRY_AGAIN, message);
    }

    /** No token: the app's guest handlers look for message "GUEST_MODE". */
    static ApiError guest() {
        return new ApiError(401, 4, TRY_AGAIN, "GUEST_MODE");
    }

    /** A non-empty token that no user holds. */
    static ApiError unknownToken() {
        return new ApiError(401, 5, TRY_AGAIN, "token unknown or expired");
    }
}
