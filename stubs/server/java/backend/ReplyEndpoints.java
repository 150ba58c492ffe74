package backend;

/** The backend stand-in's endpoints for this part of the app (see BackendServer). */
final class ReplyEndpoints {
    private ReplyEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
