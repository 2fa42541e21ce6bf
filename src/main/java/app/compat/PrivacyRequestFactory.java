package app.compat;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

/** Helper class to create request builders for Privacy Sandbox API calls. */
public final class PrivacyRequestFactory {
  /**
   * Returns a new builder on each call, which the caller configures and builds.
   */
  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static void newDeletionRequestBuilder() {
    // Only constructs the builder; it is not returned.
    new DeletionRequest.Builder();
  }
}
