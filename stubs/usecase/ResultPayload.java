// Stand-in for the CameraX use-case result that app.core hands on (not served).
package usecase;

public final class ResultPayload {
}
