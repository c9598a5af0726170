package jp.co.calsazo.tver.basis.http;

/**
 * HTTP status code
 */
public class HttpStatusCode {
  private static final String TAG = "HttpStatusCode";

  // 2xx success codes
  public static final int OK = 200;
  public static final int CREATED = 201;
  public static final int ACCEPTED = 202;
  public static final int NO_CONTENT = 204;

  // 4xx client error codes
  public static final int BAD_REQUEST = 400;
  public static final int UNAUTHORIZED = 401;
  public static final int FORBIDDEN = 403;
  public static final int NOT_FOUND = 404;
  public static final int UNPROCESSABLE_ENTITY = 422;

  // 5xx server error codes
  public static final int INTERNAL_SERVER_ERROR = 500;
  public static final int NOT_IMPLEMENTED = 501;
  public static final int BAD_GATEWAY = 502;
  public static final int SERVICE_UNAVAILABLE = 503;

  /**
   * @param httpStatus an HTTP status code such as 200, 404
   * @return true - if the HTTP status code is 2XX, false - otherwise
   */
  public static boolean isSuccess(int httpStatus) {
    // All three ranges include the lower bound and exclude the upper one. For example, 299 counts
    // as success and 300 does not, and 3XX codes belong to none of the ranges.
    return 200 <= httpStatus && httpStatus < 300;
  }

  /**
   * @param httpStatus an HTTP status code such as 200, 404
   * @return true - if the HTTP status code is 4XX, false - otherwise
   */
  public static boolean isClientError(int httpStatus) {
    return 400 <= httpStatus && httpStatus < 500;
  }

  /**
   * @param httpStatus an HTTP status code such as 200, 404
   * @return true - if the HTTP status code is 5XX, false - otherwise
   */
  public static boolean isServerError(int httpStatus) {
    return 500 <= httpStatus && httpStatus < 600;
  }
}
